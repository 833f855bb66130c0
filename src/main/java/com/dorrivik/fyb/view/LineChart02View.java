/*
 * Draws a monthly line chart by hand on a Canvas, taking only colours, points and dot style from
 * the xclcharts LineData objects. chartDataSet copies the lines, stores the axis max and grid step
 * and asks for a repaint; onDraw paints grid and value labels, then month labels, then each line
 * on top. One Paint serves every phase, so each phase sets its own colour and stroke width.
 */
package com.dorrivik.fyb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A line chart of twelve monthly points: the value axis runs from 0 to max with a grid line every
 * step, the category axis is labelled 1月 to 12月, and each LineData is a line in its colour.
 */
public class LineChart02View extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<LineData> lines = new ArrayList<>();
    private double max;
    private double step;

    public LineChart02View(Context context) {
        super(context);
    }

    public LineChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void chartDataSet(LinkedList<LineData> chartData, double max, double step) {
        lines.clear();
        // The elements are copied into this view's list, so later changes to the caller's list
        // show only after another chartDataSet.
        lines.addAll(chartData);
        this.max = max;
        this.step = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float left = 40 * density;
        float right = getWidth() - 10 * density;
        float top = 10 * density;
        float bottom = getHeight() - 20 * density;
        // Stops when the margins leave no plot area or max is not positive, which also keeps the
        // divisions by max below from dividing by zero.
        if (right <= left || bottom <= top || max <= 0) {
            return;
        }
        paint.setTextSize(10 * density);
        paint.setStrokeWidth(1);
        paint.setColor(Color.LTGRAY);
        // A step of zero or less would never advance v, so the grid is skipped then. With max 100,
        // step 25 and a plot 200 pixels tall, lines fall 0, 50, 100, 150 and 200 pixels above
        // bottom.
        if (step > 0) {
            for (double v = 0; v <= max; v += step) {
                float y = (float) (bottom - (bottom - top) * v / max);
                canvas.drawLine(left, y, right, y, paint);
                paint.setColor(Color.GRAY);
                canvas.drawText(String.format("%.0f", v), 2 * density, y, paint);
                paint.setColor(Color.LTGRAY);
            }
        }
        // Eleven gaps for twelve points, so point 0 sits on left and point 11 on right; a series
        // with more points runs past the right margin.
        float dx = (right - left) / 11;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 12; i++) {
            canvas.drawText((i + 1) + "月", left + dx * i - 6 * density, getHeight() - 4 * density, paint);
        }
        paint.setStrokeWidth(2 * density);
        for (LineData line : lines) {
            paint.setColor(line.getLineColor());
            List<Double> points = line.getLinePoint();
            float px = 0;
            float py = 0;
            for (int i = 0; i < points.size(); i++) {
                float x = left + dx * i;
                // Values above max land above top.
                float y = (float) (bottom - (bottom - top) * points.get(i) / max);
                // px and py hold the previous point, so the first point gets only its dot, never a
                // segment.
                if (i > 0) {
                    canvas.drawLine(px, py, x, y, paint);
                }
                if (line.getDotStyle() == XEnum.DotStyle.DOT) {
                    canvas.drawCircle(x, y, 3 * density, paint);
                }
                px = x;
                py = y;
            }
        }
    }
}
