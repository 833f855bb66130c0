/*
 * Collects up to six digits in an EditText and paints its own face instead of the text: a grey
 * outlined strip cut into six cells, with a black dot in each filled cell. Callers read the digits
 * with getCode and test isComplete before using them.
 */
package com.dorrivik.fyb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit code entry drawn as six boxes, each typed digit shown as a dot.
 */
public class ActivationCodeBox extends AppCompatEditText {

    public static final int LENGTH = 6;

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ActivationCodeBox(Context context) {
        this(context, null);
    }

    public ActivationCodeBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // This filter keeps the text at most LENGTH long, which is why isComplete can test for
        // equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2);
        line.setColor(Color.GRAY);
        dot.setColor(Color.BLACK);
    }

    /** The digits typed so far. */
    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    /** True once all six digits are typed. */
    public boolean isComplete() {
        return getCode().length() == LENGTH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the digits themselves are never drawn. A 600 × 80 view
        // gives cells 100 wide, dots centred at x 50, 150 and so on, and a radius of min(100, 80)
        // / 8 = 10.
        float cell = getWidth() / (float) LENGTH;
        int h = getHeight();
        canvas.drawRect(1, 1, getWidth() - 1, h - 1, line);
        for (int i = 0; i < LENGTH; i++) {
            if (i > 0) {
                canvas.drawLine(cell * i, 0, cell * i, h, line);
            }
            if (i < getCode().length()) {
                canvas.drawCircle(cell * i + cell / 2, h / 2f, Math.min(cell, h) / 8, dot);
            }
        }
    }
}
