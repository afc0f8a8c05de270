package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupAnimation (com.lxj.xpopup), which no registry serves; popups show without animation. */
public enum PopupAnimation { TranslateFromTop }
