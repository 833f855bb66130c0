/*
 * A two-button dialog with a message and left and right button texts given at construction and
 * bound in onCreate. Each button dismisses the dialog first and then calls its listener method,
 * tvLeft calling OnLeftClick and tvRight OnRightClick; without a listener both only close it.
 */
package com.dorrivik.fyb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.R;

/**
 * A question with a left (cancel) and a right (confirm) button; either button closes it.
 */
public class NormalDialog extends Dialog {

    public interface OnButtonClick {
        void OnRightClick();

        void OnLeftClick();
    }

    private final String message;
    private final String left;
    private final String right;
    private OnButtonClick onButtonClick;

    /**
     * Only cancelable takes effect here; cancelling with the back key calls neither listener
     * method.
     */
    public NormalDialog(Context context, String message, String left, String right, boolean cancelable) {
        super(context);
        this.message = message;
        this.left = left;
        this.right = right;
        setCancelable(cancelable);
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    public void setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        ((TextView) findViewById(R.id.tvMessage)).setText(message);
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        tvLeft.setText(left);
        tvRight.setText(right);
        tvLeft.setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) {
                onButtonClick.OnLeftClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) {
                onButtonClick.OnRightClick();
            }
        });
    }
}
