/*
 * A plain Dialog with a title, a text and one button. The three strings are kept from the
 * constructor and applied in onCreate, and the button only dismisses the dialog.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.R;

/**
 * A notice with a title, a text and one button that closes it.
 */
public class CustomHintDialog extends Dialog {

    private final String title;
    private final String content;
    private final String button;

    public CustomHintDialog(Context context, String title, String content, String button) {
        super(context);
        this.title = title;
        this.content = content;
        this.button = button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The texts are set after setContentView because the views exist only once the layout is
        // inflated.
        setContentView(R.layout.dialog_custom_hint);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        TextView tvButton = findViewById(R.id.tvButton);
        tvButton.setText(button);
        tvButton.setOnClickListener(v -> dismiss());
    }
}
