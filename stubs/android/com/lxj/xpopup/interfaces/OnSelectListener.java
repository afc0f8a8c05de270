package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnSelectListener (com.lxj.xpopup), which no registry serves. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
