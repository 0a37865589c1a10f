// Stand-in for AppUpdate's NumberProgressBar: a bar filled to progress out of 100, with the percentage.
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reached = barWidth * progress / MAX;
        float centerY = getHeight() / 2f;
        float left = getPaddingLeft();
        paint.setStrokeWidth(centerY / 4);
        paint.setColor(Color.parseColor("#FF4081"));
        canvas.drawLine(left, centerY, left + reached, centerY, paint);
        canvas.drawText(text, left + reached, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left + reached + textWidth, centerY, left + barWidth + textWidth, centerY, paint);
    }
}
