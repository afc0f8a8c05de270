/*
 * Shows a centered popup where the user edits two positive integer settings kept on AutoHelper,
 * the add-group period and interval. onCreate fills each field with the current value and uses the
 * default as its hint. The confirm button parses both fields, writes them back, notifies the
 * optional callback and then dismisses.
 */
package com.sollerel.widget

import android.content.Context
import android.widget.EditText
import com.bridetro.operate.R
import com.bridetro.operate.ability.AutoHelper
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class AddGroupSettingPopup(context: Context) : CenterPopupView(context) {

    private var callback: ConfigSaveCall? = null

    val edt1: EditText by lazy { findViewById<EditText>(R.id.edt1) }
    val edt2: EditText by lazy { findViewById<EditText>(R.id.edt2) }
    val tvConfirm: ShapeTextView by lazy { findViewById<ShapeTextView>(R.id.tv_confirm) }

    override fun getImplLayoutId(): Int = R.layout.popup_setting_add_group

    override fun onCreate() {
        super.onCreate()

        edt1.setText("${AutoHelper.addGroupPeriod}")
        edt1.hint = "${AutoHelper.def_add_group_period}"

        edt2.setText("${AutoHelper.addGroupInterval}")
        edt2.hint = "${AutoHelper.def_add_group_interval}"

        tvConfirm.setOnClickListener {
            // Empty, non-numeric, zero or negative text falls back to the default, so "abc" or "0"
            // stores def_add_group_period while "5" stores 5.
            AutoHelper.addGroupPeriod = edt1.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: AutoHelper.def_add_group_period
            AutoHelper.addGroupInterval = edt2.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: AutoHelper.def_add_group_interval
            // Runs after both values are stored, so onSubmit already sees the new settings.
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
