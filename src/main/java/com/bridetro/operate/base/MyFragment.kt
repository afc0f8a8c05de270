/*
 * Base fragment for view-binding screens that adds helpers showing a short toast from a string
 * resource or plain text.
 */
package com.bridetro.operate.base

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.sollerel.base.fragment.BaseViewBindingFragment

abstract class MyFragment<viewBinding: ViewBinding> : BaseViewBindingFragment<viewBinding>() {

    fun showToast(@StringRes id: Int) {
        showToast(getString(id))
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }
}
