package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup), which no registry serves. */
public interface OnConfirmListener {
    void onConfirm();
}
