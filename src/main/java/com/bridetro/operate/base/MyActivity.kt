/*
 * Base activity for view-binding screens. It registers itself with ActivityManager through a weak
 * reference in onCreate and removes that same reference in onDestroy. During initView it switches
 * the window to full screen with hidden bars and dark status-bar font, and it also offers
 * short-toast helpers.
 */
package com.bridetro.operate.base

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.sollerel.base.activity.BaseViewBindingActivity
import com.sollerel.util.ActivityManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference

abstract class MyActivity<viewBinding: ViewBinding> : BaseViewBindingActivity<viewBinding>() {

    /**
     * The lazy delegate yields one instance, so addActivity and removeActivity receive the same
     * WeakReference object.
     */
    val weakReference: WeakReference<Activity> by lazy {WeakReference(this)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.instance.addActivity(weakReference)
    }

    override fun initView() {
        super.initView()
        // Runs after the base initView, so the full-screen bar settings are applied once the base
        // setup is done.
        setFullScreen()
    }

    fun setFullScreen(){
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .init()
    }

    fun showToast(@StringRes id: Int) {
        showToast(getString(id))
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.instance.removeActivity(weakReference)
    }
}
