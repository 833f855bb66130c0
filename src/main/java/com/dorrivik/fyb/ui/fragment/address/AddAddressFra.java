/*
 * Form for one delivery address. When a "bean" argument is given, initView fills the six fields
 * from it. save collects the fields into a JSON post to Url.addOrUpdateAddr and closes the screen
 * on success. FIELDS and KEYS are parallel arrays, so the text of FIELDS[i] is sent under KEYS[i],
 * and initView fills the fields in the same order.
 */
package com.dorrivik.fyb.ui.fragment.address;

import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Adds a delivery address, or edits the one given as "bean".
 */
public class AddAddressFra extends CachableFrg {

    /**
     * Same length and order as KEYS and as the values array in initView; adding a field means
     * adding it to all three.
     */
    private static final int[] FIELDS = {R.id.etName, R.id.etPhone, R.id.etProvince, R.id.etCity, R.id.etArea, R.id.etDetails};
    private static final String[] KEYS = {"name", "phone", "province", "city", "area", "details"};

    private DataListBean bean;

    @Override
    protected int rootLayout() {
        return R.layout.fra_address_add;
    }

    @Override
    protected void initView() {
        // A null bean means add mode; it also decides whether save sends addrId.
        bean = getArguments() == null ? null : (DataListBean) getArguments().getSerializable("bean");
        if (bean != null) {
            String[] values = {bean.name, bean.phone, bean.province, bean.city, bean.area, bean.details};
            for (int i = 0; i < FIELDS.length; i++) {
                ((EditText) rootView.findViewById(FIELDS[i])).setText(values[i]);
            }
            ((CheckBox) rootView.findViewById(R.id.cbDefault)).setChecked("1".equals(bean.isDefault));
        }
        rootView.findViewById(R.id.tvSave).setOnClickListener(v -> save());
    }

    private void save() {
        Map<String, Object> params = new HashMap<>();
        // Stops at the first field that is blank after trimming. For example, a name of "  " shows
        // the toast and nothing is posted.
        for (int i = 0; i < FIELDS.length; i++) {
            String value = ((EditText) rootView.findViewById(FIELDS[i])).getText().toString().trim();
            if (value.isEmpty()) {
                ToastUtil.show("请填写完整的收货信息");
                return;
            }
            params.put(KEYS[i], value);
        }
        params.put("uid", userId);
        // Only an edit sends addrId; a new address is posted without one.
        if (bean != null) {
            params.put("addrId", bean.id);
        }
        params.put("isDefault", ((CheckBox) rootView.findViewById(R.id.cbDefault)).isChecked() ? "1" : "0");
        mOkHttpHelper.post_json(mContext, Url.addOrUpdateAddr, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Closing returns to AddressListFra, whose onResume reloads the list.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        // Reads the argument itself rather than the bean field, so the title is right whether or
        // not initView has run.
        return getArguments() != null && getArguments().getSerializable("bean") != null ? "编辑收货地址" : "新增收货地址";
    }
}
