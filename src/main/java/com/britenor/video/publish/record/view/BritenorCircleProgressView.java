/*
 * Draws a circular progress ring: a full background circle in progressBackgroundColor and, over
 * it, an arc in progressColor that starts at twelve o'clock and sweeps clockwise by
 * progressValue/maxValue of 360 degrees. The constructor reads both colors from styled attributes,
 * onMeasure derives radius and arcBounds from the measured width, and onDraw uses them, so drawing
 * depends on a measure pass having run first. setProgress redraws at once, while setMax only
 * changes the ratio used by the next draw.
 */
package com.britenor.video.publish.record.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.publish.StyleableRes;
import app.ui.UiUtils;

public class BritenorCircleProgressView extends View {

    public Paint paint;

    public int viewWidth;
    public int viewHeight;
    public RectF arcBounds;

    /**
     * Denominator of the sweep ratio in onDraw; setMax replaces it.
     */
    public int maxValue = 60000;
    public long progressValue = 0;

    public int progressColor;
    public int progressBackgroundColor;
    public int strokeWidth = UiUtils.dpToPx(3.0f);

    public int radius;

    public BritenorCircleProgressView(Context context) {
        this(context, null);
    }

    public BritenorCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BritenorCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        TypedArray attribute = context.obtainStyledAttributes(attrs, StyleableRes.circularProgress);
        // An absent attribute falls back to 0, a fully transparent color, so that layer draws
        // nothing visible.
        progressColor = attribute.getColor(StyleableRes.circularProgress_progressColor, 0);
        progressBackgroundColor = attribute.getColor(StyleableRes.circularProgress_progressBackgroundColor, 0);
        attribute.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Move the origin to the center of the view
        canvas.translate(viewWidth / 2, viewHeight / 2);

        //画底色
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressBackgroundColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(0, 0, radius, paint);
        //画当前进度
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);

        // Multiplying by 1.0f makes the division floating point, so partial progress is not
        // truncated to zero; for example 15000 of 60000 gives 0.25 * 360 = 90 degrees, a quarter
        // ring.
        float sweepAngle = progressValue * 1.0f / maxValue * 360;
        // Android measures angles from three o'clock, so -90 moves the start to the top of the
        // ring.
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);

        // The stroke is centered on the path, so pulling the radius in by half the stroke width
        // keeps the ring inside the view; only the width is used, so the ring fits the view
        // horizontally whatever its height.
        radius = viewWidth / 2 - strokeWidth / 2;
        arcBounds = new RectF(-radius, -radius, radius, radius);
    }

    public void setMax(int max) {
        maxValue = max;
    }

    public void setProgress(long progress) {
        progressValue = progress;
        invalidate();
    }

}
