// Stand-in for the NineGridView library, which no registry serves: a grid of up to nine images,
// loaded with Glide, that opens ImagePreviewActivity on the tapped image.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows up to nine of the adapter's images: one image in a cell two thirds of the width, four in
 * two rows of two, any other count in rows of three.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX = 9;
    private final int spacing;
    private NineGridViewAdapter adapter;
    private int columns = 3;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        int count = images == null ? 0 : Math.min(MAX, images.size());
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            imageView.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, index,
                    this.adapter.getImageInfo()));
            addView(imageView);
            // Thumbnails are loaded with Glide directly here, while NineGridView itself loads them
            // through the loader set with its static setImageLoader, a setter this stub does not
            // have.
            Glide.with(imageView).load(images.get(i).thumbnailUrl).into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            cellSize = count == 1 ? width * 2 / 3 : (width - spacing * 2) / 3;
            int rows = (count + columns - 1) / columns;
            height = cellSize * rows + spacing * (rows - 1);
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cellSize + spacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + spacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
