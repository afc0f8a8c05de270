/*
 * Shows XPopup dialogs and tracks them so they can be closed later: one loading popup is held in a
 * field, and tagged dialogs are held in a map keyed by tag. Each tagged show method first
 * dismisses any popup under the same tag, then shows the new one and registers it through addPop.
 * addPop removes the entry again when the popup's view leaves the window. The state lives in the
 * single instance from getInstance, so callers must go through it to reach the same loading popup
 * and map. The bottom list popup is shown but not tracked.
 */
package com.sollerel.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.bridetro.operate.R
import com.sollerel.widget.QrImagePopup
import com.sollerel.widget.TopDropPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import java.util.HashMap

class DialogUtils {
    companion object {
        private var mUtils: DialogUtils? = null
        /**
         * Creates the instance on first call; the second null check inside the lock stops two
         * threads that both passed the first check from each creating one.
         */
        fun getInstance(): DialogUtils {
                if (mUtils == null) {
                    synchronized(DialogUtils::class.java) {
                        if (mUtils == null) {
                            mUtils = DialogUtils()
                        }
                    }
                }
                return mUtils!!
            }
    }

    /**
     * Set by showLoading and cleared by dismissLoading, so at most one loading popup is referenced
     * at a time.
     */
    private var loadingPop: LoadingPopupView? = null
    /**
     * Passed to isViewMode in every builder here except the top drop and bottom list popups.
     */
    private val mPopMode = true

    fun showLoading(ac: Activity, msg: String? = null) {
        // A loading popup already on screen is reused: a non-null msg replaces its title, while a
        // null msg keeps the old title. Otherwise a new popup is built and replaces the field.
        if (loadingPop?.isShow == true) {
            msg?.run { loadingPop?.title = this }
            return
        } else {
            loadingPop = XPopup.Builder(ac)
                .isViewMode(mPopMode)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .isDarkTheme(true)
                .asLoading(msg, R.layout.base_loading_dialog, LoadingPopupView.Style.Spinner)
                .show() as LoadingPopupView
        }
    }

    fun dismissLoading() {
        loadingPop?.dismiss()
        // Not kept once dismissed, so the popup and its activity can be collected.
        loadingPop = null
    }

    /**
     * One popup per tag. Calls that keep the default tag "" share one slot, so a second such
     * dialog dismisses the first.
     */
    private val popMap: HashMap<String, BasePopupView> = HashMap()
    fun closeDialogByTag(tag: String) {
        // Does nothing for an unknown tag; the map entry is removed later by the detach listener,
        // not here.
        popMap[tag]?.run { dismiss() }
    }

    private fun addPop(tag: String, pop: BasePopupView) {
        popMap[tag] = pop
        // Dropped once off the screen (dismissed, or its activity gone), so the map keeps no popup
        // of a finished activity.
        pop.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // Removes the entry only if the tag still maps to this popup. A newer popup under
                // the same tag may already be stored when the old one finishes detaching, and a
                // plain remove(tag) would drop it.
                popMap.remove(tag, pop)
            }
        })
    }

    fun showSingleBtnDialog(
        tag: String = "",
        ac: Context,
        title: String? = ac.getString(R.string.dialog_title_hint),
        content: String,
        confirmBtnText: String? = ac.getString(R.string.dialog_btn_ok),
        confirmListener: OnConfirmListener? = null
    ): BasePopupView {
        // Any earlier dialog with this tag is dismissed before the new one is shown.
        closeDialogByTag(tag)
        // In asConfirm the boolean after the listeners hides the cancel button; this call passes
        // true and no cancel text, while showTwoBtnDialog passes false.
        val pop = XPopup.Builder(ac).run {
            isViewMode(mPopMode)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
        }
            .asConfirm(
                title, content, null, confirmBtnText,
                confirmListener, null,
                true, R.layout.base_confirm_dialog
            )
        val view = pop.show()
        addPop(tag, view)
        return view
    }

    fun showTwoBtnDialog(
        tag: String = "",
        ac: Context,
        title: String? = ac.getString(R.string.dialog_title_hint),
        content: String,
        cancelBtnText: String? = ac.getString(R.string.dialog_btn_cancel),
        confirmBtnText: String? = ac.getString(R.string.dialog_btn_ok),
        cancelListener: OnCancelListener? = null,
        confirmListener: OnConfirmListener? = null
    ): BasePopupView {
        closeDialogByTag(tag)
        val pop = XPopup.Builder(ac).run {
            isViewMode(mPopMode)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
        }
            .asConfirm(
                title, content, cancelBtnText,
                confirmBtnText, confirmListener, cancelListener,
                false, R.layout.base_confirm_dialog
            )
        val view = pop.show()
        addPop(tag, view)
        return view
    }

    /**
     * Wraps the caller's own popup view. The builder turns off soft input, focus requests and the
     * status and navigation bars, and the popup cannot be closed by back or outside touch.
     */
    fun showCustomDialog(tag: String = "", ac: Context, pop: BasePopupView): BasePopupView {
        closeDialogByTag(tag)
        val popupView = XPopup.Builder(ac).run {
            isViewMode(mPopMode)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .isRequestFocus(false)
                .autoFocusEditText(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
        }
            .asCustom(pop)
            .show()
        addPop(tag, popupView)
        return popupView
    }

    /**
     * Uses no view mode and sets no back or outside-touch rule, so the library's defaults apply.
     */
    fun showTopDropDialog(tag: String = "", ac: Context, title: String, content: String): BasePopupView {
        closeDialogByTag(tag)
        val pop = XPopup.Builder(ac)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop) //从顶部弹出
            .asCustom(TopDropPopup(ac, title, content))
            .show()
        addPop(tag, pop)
        return pop
    }

    fun showBottomListPop(
        context: Context,
        title: CharSequence? = null,
        list: List<String>,
        selectListener: OnSelectListener
    ) {
        // Never added to popMap, so closeDialogByTag cannot close it; -1 as the checked position
        // marks no item as selected.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asBottomList(
                title,
                list.toTypedArray(),
                null,
                -1,
                selectListener,
                R.layout.dialog_list_bottom,
                R.layout.dialog_list_bottom_item
            )
            .show()
    }

    fun showQrImagePop(ac: Context, title: String, qr: String): BasePopupView {
        // The fixed tag allows only one QR popup at a time. Unlike the dialogs above, it closes on
        // back press or an outside touch.
        closeDialogByTag("show_qr_image")
        val popupView = XPopup.Builder(ac)
            .isViewMode(mPopMode)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(QrImagePopup(ac, title, qr))
            .show()
        addPop("show_qr_image", popupView)
        return popupView
    }

}
