/*
 * Creates the content view from getResLayout through DataBindingUtil in initLayout, stores the
 * binding, and unbinds it in onDestroy.
 */
package com.sollerel.base.activity

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.sollerel.base.ktx.buildDataBinding

/**
 * DataBinding响应联系Activity
 *
 */
abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {

    protected lateinit var mBinding: T

    override fun onDestroy() {
        super.onDestroy()
        // The guard skips unbind if mBinding was never assigned, which avoids an
        // uninitialized-property exception.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
    }

    @LayoutRes
    abstract fun getResLayout(): Int

    final override fun initLayout() {
        mBinding = buildDataBinding(getResLayout())
    }

}
