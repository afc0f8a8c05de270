/*
 * Shows a centered popup with two policy links and exit and enter buttons. Each link opens a fixed
 * page in WebActivity. The exit and enter buttons only forward to the callback set through
 * setCallback, so closing the popup or acting on the choice is left to that callback.
 */
package com.sollerel.widget

import android.content.Context
import android.widget.TextView
import com.bridetro.operate.R
import com.bridetro.operate.ui.WebActivity
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class PolicyPopup(context: Context) : CenterPopupView(context) {

    private var callback: OptCall? = null

    val tvPolicy1: TextView by lazy { findViewById<TextView>(R.id.tv_policy_1) }
    val tvPolicy2: TextView by lazy { findViewById<TextView>(R.id.tv_policy_2) }

    val tvExit: ShapeTextView by lazy { findViewById<ShapeTextView>(R.id.tv_exit) }
    val tvEnter: ShapeTextView by lazy { findViewById<ShapeTextView>(R.id.tv_enter) }

    override fun getImplLayoutId(): Int = R.layout.popup_policy

    override fun onCreate() {
        super.onCreate()

        tvPolicy1.setOnClickListener {
            WebActivity.launch(context, "https://app.example/law/pmsService.html")
        }

        tvPolicy2.setOnClickListener {
            WebActivity.launch(context, "https://app.example/law/pms.html")
        }

        // Neither button calls dismiss here, unlike the settings popups, so without a callback the
        // popup stays open.
        tvExit.setOnClickListener {
            callback?.onExit()
        }

        tvEnter.setOnClickListener {
            callback?.onEnter()
        }

    }

    fun setCallback(callback: OptCall?) {
        this.callback = callback
    }

    interface OptCall {
        fun onExit()
        fun onEnter()
    }
}
