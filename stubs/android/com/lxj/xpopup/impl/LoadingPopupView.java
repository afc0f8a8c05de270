package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup), which no registry serves: a centred
 * layout whose tv_title shows the title; a null title keeps the layout's own text.
 */
public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner }

    private final int layoutId;
    private CharSequence title;

    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setTitle(title);
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        TextView tv = findViewByName("tv_title");
        if (tv != null && title != null) tv.setText(title);
    }
}
