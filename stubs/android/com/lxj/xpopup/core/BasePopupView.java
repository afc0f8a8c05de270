package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry serves: a full-screen
 * overlay added to the activity's content view, holding the popup's content at its gravity.
 */
public abstract class BasePopupView extends FrameLayout {
    public boolean hasShadowBg = true, dismissOnBackPressed = true, dismissOnTouchOutside = true;
    public View atView;
    private final int gravity;
    private boolean created;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (dismissOnBackPressed) dismiss();
        }
    };

    protected BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected <T extends View> T findViewByName(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    public BasePopupView show() {
        if (isShow()) return this;
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) throw new IllegalStateException("a popup needs an Activity context");
        Activity activity = (Activity) c;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            onCreate();
            View content = getChildAt(0);
            content.setClickable(true);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.gravity = gravity;
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : 0);
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (atView != null) placeNear(root);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown during a layout pass, the overlay's layout request is swallowed: ask again once attached.
        post(this::requestLayout);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback((ComponentActivity) activity, back);
        }
        return this;
    }

    private void placeNear(ViewGroup root) {
        int[] a = new int[2], r = new int[2];
        atView.getLocationInWindow(a);
        root.getLocationInWindow(r);
        int x = a[0] - r[0], y = a[1] - r[1], w = atView.getWidth(), h = atView.getHeight();
        boolean right = x + w / 2 > root.getWidth() / 2, below = y + h / 2 <= root.getHeight() / 2;
        LayoutParams lp = (LayoutParams) getChildAt(0).getLayoutParams();
        lp.gravity = (right ? Gravity.RIGHT : Gravity.LEFT) | (below ? Gravity.TOP : Gravity.BOTTOM);
        lp.setMargins(right ? 0 : x, below ? y + h : 0, right ? root.getWidth() - x - w : 0, below ? 0 : root.getHeight() - y);
    }

    /**
     * Removes the overlay at once, while XPopup animates the dismissal and calls hooks such as
     * onDismiss, which this stub lacks.
     */
    public void dismiss() {
        back.remove();
        if (isShow()) ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return getParent() != null;
    }
}
