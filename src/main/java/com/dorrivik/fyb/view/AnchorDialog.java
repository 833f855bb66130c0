/*
 * A one-button dialog that shows a label, an anchor name and an icon, all given at construction
 * and bound in onCreate. The button dismisses first and then calls OnBottomClick on the listener
 * if one is set; the listener is read at click time, so it can be set before or after show.
 */
package com.dorrivik.fyb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.utils.PicassoUtil;

/**
 * An anchor's place on the ranking: the label, the anchor's icon and name, and a button that closes
 * it and tells the listener (to enter the anchor's room).
 */
public class AnchorDialog extends Dialog {

    public interface OnButtonClick {
        void OnBottomClick();
    }

    private final String label;
    private final String anchorName;
    private final String anchorIcon;
    private OnButtonClick onButtonClick;

    /**
     * Only cancelable takes effect here; the strings are kept until onCreate.
     */
    public AnchorDialog(Context context, String label, String anchorName, String anchorIcon, boolean cancelable) {
        super(context);
        this.label = label;
        this.anchorName = anchorName;
        this.anchorIcon = anchorIcon;
        setCancelable(cancelable);
    }

    public void setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_anchor);
        ((TextView) findViewById(R.id.tvLabel)).setText(label);
        ((TextView) findViewById(R.id.tvAnchorName)).setText(anchorName);
        // The icon string and its ImageView are handed on to PicassoUtil.setImag with the dialog's
        // context.
        PicassoUtil.setImag(getContext(), anchorIcon, findViewById(R.id.ivAnchorIcon));
        findViewById(R.id.tvButton).setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) {
                onButtonClick.OnBottomClick();
            }
        });
    }
}
