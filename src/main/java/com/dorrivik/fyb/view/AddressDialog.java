/*
 * Keeps four strings from construction and, when the dialog is first created, puts each into its
 * own TextView after a fixed label prefix; the confirm view only dismisses it and reports nothing
 * back to the caller.
 */
package com.dorrivik.fyb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.R;

/**
 * Shows where an exchange is posted: consignee, address, phone and postcode; the button closes it.
 */
public class AddressDialog extends Dialog {

    private final String consignee;
    private final String address;
    private final String tel;
    private final String zipcode;

    /**
     * cancelable goes straight to setCancelable; a null string would show as the text null after
     * its label, as string concatenation does.
     */
    public AddressDialog(Context context, String consignee, String address, String tel, String zipcode, boolean cancelable) {
        super(context);
        this.consignee = consignee;
        this.address = address;
        this.tel = tel;
        this.zipcode = zipcode;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jf_address);
        ((TextView) findViewById(R.id.tvConsignee)).setText("收件人：" + consignee);
        ((TextView) findViewById(R.id.tvAddress)).setText("地址：" + address);
        ((TextView) findViewById(R.id.tvTel)).setText("电话：" + tel);
        ((TextView) findViewById(R.id.tvZipcode)).setText("邮编：" + zipcode);
        findViewById(R.id.tvConfirm).setOnClickListener(v -> dismiss());
    }
}
