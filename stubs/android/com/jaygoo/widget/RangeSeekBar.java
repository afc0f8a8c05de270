package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves: one thumb on a track,
 * with an indicator text drawn above it; dragging moves the thumb and reports to the listener.
 */
public class RangeSeekBar extends View {
    public static class SeekBar {
        private float progress;

        public float getProgress() {
            return progress;
        }
    }

    private final SeekBar left = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private float min = 0, max = 100;
    private String indicatorText;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        left.progress = Math.max(min, Math.min(max, left.progress));
        invalidate();
    }

    public void setProgress(float value) {
        update(value, false);
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void update(float value, boolean fromUser) {
        left.progress = Math.max(min, Math.min(max, value));
        invalidate();
        // Both values passed are the single thumb's progress, since this stub has no right thumb;
        // the library's range mode reports two thumbs' values.
        if (listener != null) listener.onRangeChanged(this, left.progress, left.progress, fromUser);
    }

    private float trackStart() {
        return getPaddingLeft() + 10 * dp;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - 10 * dp - trackStart());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(56 * dp) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 14 * dp;
        float x = trackStart() + (max > min ? (left.progress - min) / (max - min) : 0) * trackWidth();
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(3 * dp);
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint);
        paint.setColor(Color.rgb(0xFC, 0x9B, 0x71));
        canvas.drawLine(trackStart(), y, x, y, paint);
        canvas.drawCircle(x, y, 10 * dp, paint);
        if (indicatorText != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(indicatorText, x, y - 18 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // isLeft is always true here, as this is the only thumb; the same holds for the
                // stop callback.
                if (listener != null) listener.onStartTrackingTouch(this, true);
                // falls through: the press also moves the thumb
            case MotionEvent.ACTION_MOVE:
                update(min + (event.getX() - trackStart()) / trackWidth() * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
