/*
 * Shows a viewer's icon and name given at construction, with two actions that each dismiss the
 * dialog and then call the matching listener method: tvRemove calls OnRemoveClick and tvJy calls
 * OnJyClick. With no listener set, both only close it.
 */
package com.dorrivik.fyb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.utils.PicassoUtil;

/**
 * What the anchor can do to a viewer of the live room: remove them or mute them. Either button
 * closes it.
 */
public class AndienceDoDialog extends Dialog {

    public interface OnButtonClick {
        void OnRemoveClick();

        void OnJyClick();
    }

    private final String icon;
    private final String name;
    private OnButtonClick onButtonClick;

    public AndienceDoDialog(Context context, String icon, String name, boolean cancelable) {
        super(context);
        this.icon = icon;
        this.name = name;
        setCancelable(cancelable);
    }

    /**
     * Read when a button is tapped, so it may be set after show; setting it again replaces the
     * earlier one.
     */
    public void setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_andience_do);
        // icon is passed to PicassoUtil.setImag together with the ivIcon view.
        PicassoUtil.setImag(getContext(), icon, findViewById(R.id.ivIcon));
        ((TextView) findViewById(R.id.tvName)).setText(name);
        findViewById(R.id.tvRemove).setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) {
                onButtonClick.OnRemoveClick();
            }
        });
        findViewById(R.id.tvJy).setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) {
                onButtonClick.OnJyClick();
            }
        });
    }
}
