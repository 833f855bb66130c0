/*
 * A dialog docked to the bottom of the screen at full width with the ani_bottom window animation.
 * The two target views pass the tags wx and pyq to confirm, which dismisses the dialog and then
 * calls OnConfirmClick with that tag; the cancel view only dismisses.
 */
package com.dorrivik.fyb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorrivik.fyb.R;

/**
 * A bottom sheet with the share targets: WeChat friends ("wx") and moments ("pyq"). A tap closes it
 * and hands the target's tag to the listener.
 */
public class ShareDialog extends Dialog {

    public interface OnButtonClick {
        void OnConfirmClick(String tag);
    }

    private OnButtonClick onButtonClick;

    public ShareDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        // Cancelling by tapping outside follows the same flag as cancelling with the back key.
        setCanceledOnTouchOutside(cancelable);
    }

    public void setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        // getWindow can be null, in which case the default centred layout is kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.ani_bottom);
        }
        findViewById(R.id.tvWx).setOnClickListener(v -> confirm("wx"));
        findViewById(R.id.tvPyq).setOnClickListener(v -> confirm("pyq"));
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    private void confirm(String tag) {
        dismiss();
        if (onButtonClick != null) {
            onButtonClick.OnConfirmClick(tag);
        }
    }
}
