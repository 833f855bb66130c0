/*
 * Reads the caller's image list, held by reference, at every count and view, so the caller changes
 * the list and then calls notifyDataSetChanged; add and delete taps go to the listeners together
 * with this adapter, whose getNumber returns the number given at construction.
 */
package com.dorrivik.fyb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ImageItem;

import java.util.List;

/**
 * A grid of picked images, each with a delete button, followed by an add cell while fewer than
 * maxSize are picked.
 */
public class GridImgAdapter extends BaseAdapter {

    public interface AddImageListencer {
        void addImageClicked(GridImgAdapter adapter);
    }

    public interface DelImageListencer {
        void delImageAtPostion(int position, GridImgAdapter adapter);
    }

    private final Context context;
    private final List<ImageItem> images;
    /** The image being shown large, or -1 for none: a delete is taken only while it is -1. */
    private final int number;
    /**
     * Defaults to 9; lowering it below the picked count shows every picked image and no add cell.
     */
    private int maxSize = 9;
    private AddImageListencer addImageListencer;
    private DelImageListencer delImageListencer;

    public GridImgAdapter(Context context, List<ImageItem> images, int number) {
        this.context = context;
        this.images = images;
        this.number = number;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getNumber() {
        return number;
    }

    public void setAddImageListencer(AddImageListencer addImageListencer) {
        this.addImageListencer = addImageListencer;
    }

    public void setDelImageListencer(DelImageListencer delImageListencer) {
        this.delImageListencer = delImageListencer;
    }

    @Override
    public int getCount() {
        // With maxSize 9, three images give four cells, the fourth being the add cell; nine images
        // give nine cells and no add cell.
        return images.size() < maxSize ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it returns null.
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_img, parent, false);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        View ivDelete = view.findViewById(R.id.ivDelete);
        // Positions below the list size are image cells; the one position past them, present only
        // while the list is under maxSize, is the add cell.
        if (position < images.size()) {
            Glide.with(context).load(images.get(position).getThumbnailPath()).centerCrop().into(ivImage);
            ivDelete.setOnClickListener(v -> {
                if (delImageListencer != null) {
                    // Reports only the position; removing the image and refreshing the grid is the
                    // listener's job.
                    delImageListencer.delImageAtPostion(position, this);
                }
            });
        } else {
            ivImage.setImageResource(R.drawable.bg_add_image);
            // The add cell has no delete button, and the whole cell takes the tap instead.
            ivDelete.setVisibility(View.GONE);
            view.setOnClickListener(v -> {
                if (addImageListencer != null) {
                    addImageListencer.addImageClicked(this);
                }
            });
        }
        return view;
    }
}
