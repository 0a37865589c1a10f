/*
 * Rotates everything the text view draws by mDegrees about its centre, and redraws whenever the
 * angle is set.
 */
package com.misanix.overman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text label drawn turned by setmDegrees degrees about its centre.
 */
public class LeanTextView extends AppCompatTextView {

    private int mDegrees;

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        // Without invalidate the new angle would not show until something else redraws.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation from carrying over to later drawing on the same
        // canvas.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
