/*
 * Bottom dialog around an ActivationCodeBox for the pay password. ButterKnife binds the back, code
 * and done views in onCreateView, and they are unbound in onDestroyView. Done checks that the box
 * is complete, closes the dialog and hands the code to the OnInputDone set with setOnInputDone.
 * Back only closes the dialog.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.ActivationCodeBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Bottom dialog for the six-digit pay password; done hands the typed password to OnInputDone.
 */
public class InputPswDialogFra extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.activationCode)
    ActivationCodeBox activationCode;
    @BindView(R.id.tvDone)
    TextView tvDone;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    private OnInputDone onInputDone;

    public interface OnInputDone {
        void onDone(String psw);
    }

    /**
     * Returns this for chaining before show. Without a listener, done still closes the dialog but
     * reports nothing.
     */
    public InputPswDialogFra setOnInputDone(OnInputDone onInputDone) {
        this.onInputDone = onInputDone;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_input_psw, null);
        // Binding must come before the listeners are attached, since the bound fields are null
        // until then.
        unbinder = ButterKnife.bind(this, frView);
        ivBack.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // MATCH_PARENT width with bottom gravity. Unlike the live-room sheets, this one keeps the
        // default window background and animation.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                dismiss();
                break;
            case R.id.tvDone:
                // An incomplete code shows the toast and keeps the dialog open with what was
                // typed.
                if (!activationCode.isComplete()) {
                    ToastUtil.show("请输入6位支付密码");
                    return;
                }
                dismiss();
                if (onInputDone != null) {
                    onInputDone.onDone(activationCode.getCode());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
