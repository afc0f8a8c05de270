/*
 * Debounced click helpers store each view's last accepted click time in a view tag, so each view
 * has its own window.
 */
package com.sollerel.base.ktx

import android.view.View
import android.widget.Checkable
import com.sollerel.base.R

/**
 * 扩展View添加点击事件
 */
inline fun <T : View> T.singleClick(
    time: Long = 800, // 防抖的时长
    crossinline block: (it: T) -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // Checkable views bypass the window. Example with time 800: a click at 1000 runs, one
            // at 1500 is dropped, and one at 1900 runs since 900 > 800. Dropped clicks don't reset
            // the timer.
            if ((currentTime - this@singleClick.lastClickTime > time) || (this@singleClick is Checkable)) {
                this@singleClick.lastClickTime = currentTime
                block(this@singleClick)
            }
        }
    })
}

inline fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 800) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - this.lastClickTime > time) || (this is Checkable)) {
            this.lastClickTime = currentTime
            onClickListener.onClick(this)
        }
    }
}

var <T : View> T.lastClickTime: Long
    set(value) {
        this.setTag(R.id.single_click_anim_tag_key, value)
    }
    get() {
        // A missing or non-Long tag reads as 0, so the first click always passes.
        return this.getTag(R.id.single_click_anim_tag_key) as? Long ?: 0L
    }
