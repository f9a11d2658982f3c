/*
 * Draws a stroked circle that fits inside a square view. The constructor reads a color and a
 * stroke width from the Ring styleable attributes and builds one anti-aliased stroke Paint from
 * them; onMeasure forces the view square, and onDraw centers the circle in that square and pulls
 * its radius in by the stroke width.
 */
package com.pelmebex.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelmebex.android.R;

public class Ring extends View {

    private int color;
    private float strokeWidth;
    private Paint paint;

    public Ring(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,R.styleable.Ring,0,0
        );

        try {
            // Reads by index into the styleable array; the defaults are white and a width of 1
            // when an attribute is absent.
            color = a.getColor(0, Color.WHITE);
            strokeWidth = a.getDimension(1, 1f);

            initPaint();

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }

    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Worked example: a 200 by 200 view with a stroke of 4 gives center (100, 100) and radius
        // 96; the stroke straddles the circle's path, so its outer edge sits at 98, 2 pixels
        // inside the view.
        canvas.drawCircle(
                Math.min(getMeasuredWidth()/2,getMeasuredHeight()/2),
                Math.min(getMeasuredWidth()/2,getMeasuredHeight()/2),
                Math.min(getMeasuredWidth()/2,getMeasuredHeight()/2) - strokeWidth,
                paint
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int chosenWidth = widthSize;
        int chosenHeight = heightSize;

        // Every mode takes the smaller of the two sizes, and chosenHeight still equals heightSize
        // at this point, so a 300 by 200 spec measures 200 by 200.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                chosenWidth = Math.min(chosenHeight, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                chosenWidth = Math.min(chosenHeight, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                chosenWidth = Math.min(chosenHeight, widthSize);
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                chosenHeight = Math.min(heightSize, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                chosenHeight = Math.min(heightSize, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                chosenHeight = Math.min(heightSize, widthSize);
                break;
        }

        setMeasuredDimension(chosenWidth, chosenHeight);
    }


}
