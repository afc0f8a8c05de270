package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape), which no registry serves: sets the
 * view's background to rounded solid shapes, the pressed colour while pressed.
 */
public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private Integer pressedColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(Integer color) {
        pressedColor = color;
        return this;
    }

    public void intoBackground() {
        StateListDrawable background = new StateListDrawable();
        if (pressedColor != null) background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        background.addState(new int[0], shape(solidColor));
        view.setBackground(background);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // The corner radius is fixed at 4dp in this stub, while the ShapeView library takes it
        // from the view's attributes or its radius setters.
        shape.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        return shape;
    }
}
