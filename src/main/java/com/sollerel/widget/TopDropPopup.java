/*
 * Shows a popup at a set position, with a title and content text from the popup_notification_msg
 * layout. It is sized to the full screen width. The constructor stores both strings, and onCreate
 * writes them into their text views.
 */
package com.sollerel.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.bridetro.operate.R;
import com.lxj.xpopup.core.PositionPopupView;

public class TopDropPopup extends PositionPopupView {

    String titleStr,contentStr;

    public TopDropPopup(@NonNull Context context, String title,String content) {
        super(context);
        titleStr = title;
        contentStr = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView)findViewById(R.id.tv_top)).setText(contentStr);
        ((TextView)findViewById(R.id.tv_top_title)).setText(titleStr);
    }


    @Override
    protected int getPopupWidth() {
        // Fills the whole screen width instead of the width the popup would otherwise take.
        return ScreenUtils.getScreenWidth();
    }
}
