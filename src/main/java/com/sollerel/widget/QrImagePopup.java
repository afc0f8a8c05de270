/*
 * Shows a centered popup with a title and a QR code image generated from a given string. The
 * constructor stores both strings. onCreate fills the title and renders the code into the image
 * view of the popup_qr_image layout.
 */
package com.sollerel.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bridetro.operate.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lxj.xpopup.core.CenterPopupView;

public class QrImagePopup extends CenterPopupView {

    /**
     * Set once in the constructor and read in onCreate, where the views are bound.
     */
    String titleStr,qrStr;
    public QrImagePopup(@NonNull Context context, String title, String qrStr) {
        super(context);
        this.titleStr = title;
        this.qrStr = qrStr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_qr_image;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(titleStr);
        ImageView imageView = findViewById(R.id.iv_qr);
        int qrcodeType = HmsScan.QRCODE_SCAN_TYPE;
        // The code is drawn black on white with a margin of 3, at the 400 by 400 size passed
        // below.
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.WHITE).setBitmapColor(Color.BLACK).setBitmapMargin(3).create();
        try {
            // If encoding throws WriterException, the stack trace is printed and the image view
            // keeps no QR bitmap, while the title still shows.
            imageView.setImageBitmap(ScanUtil.buildBitmap(qrStr, qrcodeType, 400, 400, options));
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }
}
