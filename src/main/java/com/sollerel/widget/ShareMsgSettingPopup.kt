/*
 * Shows a centered popup for editing three share-message settings kept on AutoHelper: period,
 * interval and loop. onCreate shows each current value with its default as the hint. Confirming
 * parses all three fields, stores them, calls the optional callback's onSubmit and then dismisses.
 * It follows the same pattern as AddGroupSettingPopup, with a third field.
 */
package com.sollerel.widget

import android.content.Context
import android.widget.EditText
import com.bridetro.operate.R
import com.bridetro.operate.ability.AutoHelper
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class ShareMsgSettingPopup(context: Context) : CenterPopupView(context) {

    /**
     * Typed by this class's own ConfigSaveCall, which is separate from
     * AddGroupSettingPopup.ConfigSaveCall, so a listener for one popup cannot be passed to the
     * other.
     */
    private var callback: ConfigSaveCall? = null

    val edt1: EditText by lazy { findViewById<EditText>(R.id.edt1) }
    val edt2: EditText by lazy { findViewById<EditText>(R.id.edt2) }
    val edt3: EditText by lazy { findViewById<EditText>(R.id.edt3) }
    val tvConfirm: ShapeTextView by lazy { findViewById<ShapeTextView>(R.id.tv_confirm) }

    override fun getImplLayoutId(): Int = R.layout.popup_setting_share_msg

    override fun onCreate() {
        super.onCreate()

        edt1.setText("${AutoHelper.shareMsgPeriod}")
        edt1.hint = "${AutoHelper.def_share_msg_period}"

        edt2.setText("${AutoHelper.shareMsgInterval}")
        edt2.hint = "${AutoHelper.def_share_msg_interval}"

        edt3.setText("${AutoHelper.shareMsgLoop}")
        edt3.hint = "${AutoHelper.def_share_msg_loop}"

        tvConfirm.setOnClickListener {
            // Each field falls back on its own: non-numeric or non-positive text stores that
            // field's default, so "-3" here gives def_share_msg_period while the other fields keep
            // their parsed values.
            AutoHelper.shareMsgPeriod = edt1.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: AutoHelper.def_share_msg_period
            AutoHelper.shareMsgInterval = edt2.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: AutoHelper.def_share_msg_interval
            AutoHelper.shareMsgLoop = edt3.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: AutoHelper.def_share_msg_loop
            callback?.onSubmit()
            dismiss()
        }
    }

    fun setCallback(callback: ConfigSaveCall?) {
        this.callback = callback
    }

    interface ConfigSaveCall {
        fun onSubmit()
    }

}
