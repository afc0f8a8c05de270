/*
 * Inflates the binding by reflection in onCreateView and clears it in onDestroyView, so the
 * binding lives only as long as the view.
 */
package com.sollerel.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sollerel.base.ktx.buildViewBinding

/**
 * View和ViewModel响应联系Fragment
 *
 */
abstract class BaseViewBindingFragment<T : ViewBinding> : BaseFragment() {

    private var binding: T? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val mBinding: T
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = buildViewBinding(javaClass, inflater, container)!!
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
