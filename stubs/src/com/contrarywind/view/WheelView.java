// Stand-in for the WheelView library (com.contrarywind), which no registry serves: a vertical wheel
// of items where the one in the middle is current.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Dragging or flinging turns the wheel; a tap on an item turns it there. When the wheel comes to
 * rest after the user moved it, the middle item becomes current and the listener is told its index.
 * setCurrentItem moves the wheel without telling the listener.
 */
public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int visibleCount = 7;
    private int currentItem;
    private int textColorCenter = 0xFF2A2A2A;
    private final int textColorOut = 0xFFA8A8A8;
    private final int dividerColor = 0xFFD5D5D5;
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    /** How far the wheel is turned, in pixels: item i is in the middle at i * itemHeight. */
    private int scrollPos;
    private float lastY;
    private float downY;
    private boolean moving;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Apart from what the superclass does with attrs, this stub reads no styled attributes from
     * it. The library's WheelView takes its text colours, text size and gravity from those
     * attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = count();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, currentItem));
        scroller.forceFinished(true);
        moving = false;
        scrollPos = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scroller.forceFinished(true);
        moving = false;
        scrollPos = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** An even count is raised by one, so that one item sits in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemAt(int step) {
        int count = count();
        if (cyclic) {
            return count == 0 ? -1 : ((step % count) + count) % count;
        }
        return step >= 0 && step < count ? step : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, paint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int padding = getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        setMeasuredDimension(resolveSize((int) width + padding, widthMeasureSpec),
                resolveSize(itemHeight * visibleCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int middle = Math.round(scrollPos / (float) itemHeight);
        for (int step = middle - visibleCount / 2 - 1; step <= middle + visibleCount / 2 + 1; step++) {
            int item = itemAt(step);
            if (item < 0) {
                continue;
            }
            float y = centerY + step * itemHeight - scrollPos;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(item)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    private int minScroll() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxScroll() {
        return cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, count() - 1) * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                moving = false;
                downY = lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollPos = Math.max(minScroll(), Math.min(maxScroll(), scrollPos + (int) (lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = true;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int target = Math.max(minScroll(), Math.min(maxScroll(), (Math.round(scrollPos / (float) itemHeight) + steps) * itemHeight));
                    scroller.startScroll(0, scrollPos, 0, target - scrollPos, 200);
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    scroller.fling(0, scrollPos, 0, (int) -velocityTracker.getYVelocity(), 0, 0, minScroll(), maxScroll());
                }
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (!moving) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
        if (!scroller.isFinished()) {
            return;
        }
        int step = Math.round(scrollPos / (float) itemHeight);
        if (scrollPos != step * itemHeight) {
            scroller.startScroll(0, scrollPos, 0, step * itemHeight - scrollPos, 150);
            postInvalidateOnAnimation();
            return;
        }
        moving = false;
        currentItem = itemAt(step);
        scrollPos = currentItem * itemHeight;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
