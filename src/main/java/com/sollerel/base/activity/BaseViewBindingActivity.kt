/*
 * Creates the binding by reflection from this class's type argument and sets its root as the
 * content view.
 */
package com.sollerel.base.activity

import androidx.viewbinding.ViewBinding
import com.sollerel.base.ktx.buildViewBinding

/**
 * ViewBinding响应联系Activity
 *
 */
abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {

    protected lateinit var mBinding: T

    final override fun initLayout() {
        // A null result throws NullPointerException here.
        mBinding = buildViewBinding(javaClass, layoutInflater)!!
        setContentView(mBinding.root)
    }

}
