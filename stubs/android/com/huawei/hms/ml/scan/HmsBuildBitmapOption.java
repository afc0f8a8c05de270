package com.huawei.hms.ml.scan;

import android.graphics.Color;

/** Stand-in for the scan kit's HmsBuildBitmapOption (com.huawei.hms.ml.scan), which no registry serves: colours and margin of a drawn code. */
public class HmsBuildBitmapOption {
    public final int bitmapBackgroundColor, bitmapColor, bitmapMargin;

    private HmsBuildBitmapOption(Creator c) {
        bitmapBackgroundColor = c.backgroundColor;
        bitmapColor = c.color;
        bitmapMargin = c.margin;
    }

    /**
     * The scan kit's Creator also takes a logo bitmap for QR codes, which this stub lacks.
     */
    public static class Creator {
        private int backgroundColor = Color.WHITE, color = Color.BLACK, margin = 1;

        public Creator setBitmapBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
