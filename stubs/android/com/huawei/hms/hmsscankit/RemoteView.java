package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for the scan kit's RemoteView (com.huawei.hms.hmsscankit), which no registry serves. The
 * camera is a device: frames are handed to scanFrame, which decodes them through ZXing while the
 * view is resumed, reports found codes to the result callback, and reports a dark frame (or a lit
 * torch) to the light callback. The torch is a state only.
 */
public class RemoteView extends View {
    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private final int format;
    private boolean light, resumed;
    private OnLightVisibleCallBack lightCallback;
    private OnResultCallback resultCallback;

    private RemoteView(Activity activity, int format) {
        super(activity);
        this.format = format;
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {
        private Activity activity;
        private int format;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The rect is ignored here, so the whole frame is decoded, while the scan kit limits
         * scanning to this box.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, format);
        }
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightCallback = callback;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public HmsScan[] scanFrame(Bitmap frame) {
        if (!resumed) return new HmsScan[0];
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        long sum = 0;
        for (byte b : source.getMatrix()) sum += b & 0xFF;
        if (lightCallback != null) lightCallback.onVisibleChanged(light || sum < 60L * w * h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, true);
        if (format == HmsScan.QRCODE_SCAN_TYPE) hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
        HmsScan[] scans = new HmsScan[results.length];
        for (int i = 0; i < results.length; i++) scans[i] = new HmsScan(results[i].getText());
        if (resultCallback != null) resultCallback.onResult(scans);
        return scans;
    }

    /**
     * Empty in this stub, as are onStart and onStop; in the scan kit these lifecycle calls drive
     * the camera, while this stub only tracks resume and pause.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        lightCallback = null;
        resultCallback = null;
    }
}
