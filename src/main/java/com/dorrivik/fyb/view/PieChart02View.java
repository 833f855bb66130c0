/*
 * Draws a pie in the left half of the view and a legend to its right from xclcharts PieData
 * objects set with chartDataSet, which copies them and asks for a repaint. Slices follow list
 * order clockwise from twelve o'clock, each taking percentage × 3.6 degrees; percentages are used
 * as given, not scaled to their sum.
 */
package com.dorrivik.fyb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.chart.PieData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A pie chart: one slice per PieData, its share in percent, in its colour, with a legend of the
 * labels and shares beside it.
 */
public class PieChart02View extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<PieData> data = new ArrayList<>();

    public PieChart02View(Context context) {
        super(context);
    }

    public PieChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void chartDataSet(LinkedList<PieData> chartData) {
        data.clear();
        data.addAll(chartData);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The pie's side is the smaller of half the width and the full height, less 20dp. At
        // density 1, 400 × 300 gives min(200, 300) − 20 = 180, with top (300 − 180) / 2 = 60.
        float size = Math.min(getWidth() / 2f, getHeight()) - 20 * density;
        if (size <= 0) {
            return;
        }
        float left = 10 * density;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        paint.setTextSize(12 * density);
        float legendX = left + size + 20 * density;
        float legendY = top + 14 * density;
        for (PieData d : data) {
            float sweep = (float) (d.getPercentage() * 3.6);
            paint.setColor(d.getSliceColor());
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
            // The swatch is drawn while the paint still holds the slice colour; it switches to
            // dark grey only for the text, and %.0f shows 33.3 as 33%.
            canvas.drawRect(legendX, legendY - 10 * density, legendX + 10 * density, legendY, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(d.getKey() + " " + String.format("%.0f%%", d.getPercentage()),
                    legendX + 16 * density, legendY, paint);
            legendY += 20 * density;
        }
    }
}
