/*
 * Runs the setup hooks each time the fragment's view is created, and observes LiveData against the
 * view's lifecycle.
 */
package com.sollerel.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * View和ViewModel响应联系Fragment
 *
 */
abstract class BaseFragment : Fragment() {

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    protected val mContext: Context
        get() = requireContext()

    open fun initArgs() {

    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun initEvent() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
        initEvent()
        //初始化数据
        initData()
    }

    protected inline fun <T> LiveData<T>.observeKt(
        crossinline block: (T) -> Unit
    ) {
        // viewLifecycleOwner removes observers in onDestroyView, so a recreated view does not pile
        // up duplicate observers.
        this.observe(viewLifecycleOwner, Observer { block(it) })
    }


}
