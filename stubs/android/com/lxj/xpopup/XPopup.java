package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;

/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a builder that makes confirm,
 * loading, bottom-list and attach-list popups with plain views. The app's view ids are looked up
 * by name. Focus, soft input, bar and animation settings are accepted and have no effect here.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean shadow = true, back = true, outside = true, autoDismiss = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean b) { shadow = b; return this; }
        public Builder dismissOnBackPressed(boolean b) { back = b; return this; }
        public Builder dismissOnTouchOutside(boolean b) { outside = b; return this; }
        public Builder autoDismiss(boolean b) { autoDismiss = b; return this; }
        public Builder atView(View v) { atView = v; return this; }
        public Builder isViewMode(boolean b) { return this; }
        public Builder isDestroyOnDismiss(boolean b) { return this; }
        public Builder isDarkTheme(boolean b) { return this; }
        public Builder autoOpenSoftInput(boolean b) { return this; }
        public Builder isRequestFocus(boolean b) { return this; }
        public Builder autoFocusEditText(boolean b) { return this; }
        public Builder hasStatusBar(boolean b) { return this; }
        public Builder hasNavigationBar(boolean b) { return this; }
        public Builder popupAnimation(PopupAnimation a) { return this; }

        public BasePopupView asCustom(BasePopupView pop) {
            pop.hasShadowBg = shadow;
            pop.dismissOnBackPressed = back;
            pop.dismissOnTouchOutside = outside;
            pop.atView = atView;
            return pop;
        }

        /**
         * The layout must hold views named tv_title, tv_content, tv_cancel and tv_confirm; a zero
         * layoutId inflates nothing here, while XPopup falls back to its built-in confirm layout.
         */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel, int layoutId) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected int getImplLayoutId() {
                    return layoutId;
                }

                @Override
                protected void onCreate() {
                    text("tv_title", title);
                    text("tv_content", content);
                    TextView cancel = text("tv_cancel", cancelText);
                    if (isHideCancel) cancel.setVisibility(GONE);
                    cancel.setOnClickListener(v -> {
                        if (cancelListener != null) cancelListener.onCancel();
                        if (autoDismiss) dismiss();
                    });
                    text("tv_confirm", confirmText).setOnClickListener(v -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                        if (autoDismiss) dismiss();
                    });
                }

                private TextView text(String id, CharSequence s) {
                    TextView tv = findViewByName(id);
                    if (s != null) tv.setText(s);
                    return tv;
                }
            });
        }

        /**
         * The style is ignored here; XPopup uses it to choose the loading indicator.
         */
        public LoadingPopupView asLoading(String title, int layoutId, LoadingPopupView.Style style) {
            LoadingPopupView pop = new LoadingPopupView(context, layoutId);
            pop.setTitle(title);
            return (LoadingPopupView) asCustom(pop);
        }

        /**
         * The iconIds and checkedPosition are ignored, so items show no icons and none is marked
         * checked, unlike XPopup.
         */
        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                OnSelectListener listener, int layoutId, int itemLayoutId) {
            return asCustom(new BasePopupView(context, Gravity.BOTTOM) {
                @Override
                protected int getImplLayoutId() {
                    return layoutId;
                }

                @Override
                protected void onCreate() {
                    TextView tv = findViewByName("tv_title");
                    if (title == null || title.length() == 0) tv.setVisibility(GONE);
                    else tv.setText(title);
                    RecyclerView list = findViewByName("recyclerView");
                    if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(context));
                    int textId = getResources().getIdentifier("tv_text", "id", context.getPackageName());
                    list.setAdapter(new CommonAdapter<String>(context, itemLayoutId, Arrays.asList(data)) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(textId, s);
                            holder.itemView.setOnClickListener(v -> {
                                listener.onSelect(position, s);
                                if (autoDismiss) dismiss();
                            });
                        }
                    });
                }
            });
        }

        /**
         * The iconIds are ignored, and the items are plain text rows built in code rather than
         * XPopup's attach-list layout.
         */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return asCustom(new BasePopupView(context, Gravity.NO_GRAVITY) {
                @Override
                protected void onCreate() {
                    LinearLayout list = new LinearLayout(context);
                    list.setOrientation(LinearLayout.VERTICAL);
                    list.setBackgroundColor(Color.WHITE);
                    list.setElevation(8 * getResources().getDisplayMetrics().density);
                    int pad = Math.round(12 * getResources().getDisplayMetrics().density);
                    for (int i = 0; i < data.length; i++) {
                        int position = i;
                        TextView item = new TextView(context);
                        item.setText(data[i]);
                        item.setTextColor(Color.BLACK);
                        item.setPadding(2 * pad, pad, 2 * pad, pad);
                        item.setOnClickListener(v -> {
                            listener.onSelect(position, data[position]);
                            if (autoDismiss) dismiss();
                        });
                        list.addView(item);
                    }
                    addView(list, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
        }
    }
}
