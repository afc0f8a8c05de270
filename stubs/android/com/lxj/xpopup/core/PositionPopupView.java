package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stand-in for XPopup's PositionPopupView (com.lxj.xpopup), which no registry serves: content at the top. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
}
