package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnCancelListener (com.lxj.xpopup), which no registry serves. */
public interface OnCancelListener {
    void onCancel();
}
