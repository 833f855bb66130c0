/*
 * A one-button dialog whose title, content and button text are given at construction and set in
 * onCreate. The button dismisses the dialog and then calls OnBottomClick if a listener is set, so
 * the listener runs while the dialog is already closing.
 */
package com.dorrivik.fyb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.R;

/**
 * A notice: its title, its text and one button that closes it and tells the listener.
 */
public class HintDialog extends Dialog {

    public interface OnButtonClick {
        void OnBottomClick();
    }

    private final String content;
    private final String title;
    private final String button;
    private OnButtonClick onButtonClick;

    /**
     * Note the argument order: content comes before title. cancelable is applied at once; the
     * strings wait for onCreate.
     */
    public HintDialog(Context context, String content, String title, String button, boolean cancelable) {
        super(context);
        this.content = content;
        this.title = title;
        this.button = button;
        setCancelable(cancelable);
    }

    public void setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_hint);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        TextView tvButton = findViewById(R.id.tvButton);
        tvButton.setText(button);
        tvButton.setOnClickListener(v -> {
            dismiss();
            if (onButtonClick != null) {
                onButtonClick.OnBottomClick();
            }
        });
    }
}
