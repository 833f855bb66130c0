/*
 * Builds a purchase order for one SKU and quantity passed in as arguments, shows its price, and
 * fetches the user's default delivery address. When the SKU's proType is "1" it also shows one
 * pick-up card row per unit, and each row writes its input back into the shared picks list.
 * Submitting needs an address id and, for that type, a card id and password on every row. It then
 * posts the order to saveOrder and opens PayOrderFra with the returned amount and order id. A
 * pay-success event closes the host screen.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.PickUpCardBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.address.AddressListFra;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

// 订单提交界面
public class ConfirmOrderFra extends TitleFragment implements View.OnClickListener {

    /**
     * ButterKnife fills these views in onCreateView and sets them to null again in onDestroyView,
     * so they are only usable while the view exists.
     */
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.ivSkuImage)
    RoundedImageView ivSkuImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSkuName)
    TextView tvSkuName;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.rv_pick_up_card)
    RecyclerView rvPickUpCard;
    /**
     * Stays null until the default-address call returns one or the user picks an address; onClick
     * will not submit while it is null.
     */
    private String addrId;
    /**
     * Kept as the raw "num" argument string: it is shown, multiplied as a decimal and sent as is,
     * and parsed to an int only to size the card list.
     */
    private String qty;
    private String goodsName;
    private String skuId;

    DataListBean skuBean;

    /**
     * Created only for proType "1", holding one entry per unit; it is the adapter's data list, so
     * the row watchers' edits are what submit validates and sends.
     */
    List<PickUpCardBean> picks;

    BaseQuickAdapter adapter;

    Unbinder unbinder;

    /**
     * 视图创建调用方法
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm, container, false);
        // Binding must come before initView, which reads every bound field.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // Registers for pay-success so onEvent can close this screen once the order is paid.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);

        // Assumes arguments were supplied under "bean", "name" and "num"; a missing bean skips the
        // SKU section below.
        skuBean = (DataListBean) getArguments().getSerializable("bean");
        goodsName = getArguments().getString("name");
        qty = getArguments().getString("num");
        tvName.setText(goodsName);
        tvNum.setText("x " + qty);

        if (null != skuBean) {

            if ("1".equals(skuBean.proType)) {
                picks = new ArrayList<>();
                // parseInt throws on a null or non-numeric qty; a count of 0 leaves the list
                // empty, while "3" gives three blank card entries.
                int count = Integer.parseInt(qty);
                for (int i = 0; i < count; i++) {
                    picks.add(new PickUpCardBean());
                }
                // The card section is made visible only for this type; for others it keeps the
                // layout's own visibility.
                tvCardTitle.setVisibility(View.VISIBLE);
                rvPickUpCard.setVisibility(View.VISIBLE);
                rvPickUpCard.setLayoutManager(new LinearLayoutManager(rvPickUpCard.getContext()));
                // Each row's watchers write the trimmed text straight into its PickUpCardBean, so
                // picks always holds what was typed when submit reads it. A reused row first drops
                // the watchers of the item it showed before, then shows this item's text.
                adapter = new BaseQuickAdapter<PickUpCardBean, BaseViewHolder>(R.layout.item_order_pick_up_card, picks) {
                    @Override
                    protected void convert(@NotNull BaseViewHolder helper, PickUpCardBean item) {
                        EditText etPickCard = helper.getView(R.id.etPickCard);
                        EditText etPasswordCard = helper.getView(R.id.etPasswordCard);
                        // The tag holds the watchers added on this row's last bind; without
                        // removing them, the setText calls below would fire them and copy this
                        // item's text into the previously shown item's bean.
                        if (etPickCard.getTag() != null) {
                            etPickCard.removeTextChangedListener((TextWatcher) etPickCard.getTag());
                            etPasswordCard.removeTextChangedListener((TextWatcher) etPasswordCard.getTag());
                        }
                        // Text is set before the new watchers are attached, so filling the row
                        // does not trigger a write back into the bean.
                        etPickCard.setText(item.getCardId());
                        etPasswordCard.setText(item.getPwd());

                        TextWatcher cardWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Trimming means a card id of only spaces is stored as empty and
                                // fails the check at submit.
                                item.setCardId(s.toString().trim());
                            }
                        };
                        etPickCard.addTextChangedListener(cardWatcher);
                        // Storing the watcher in the tag is what lets the next bind of this row
                        // find and remove it.
                        etPickCard.setTag(cardWatcher);
                        TextWatcher pwdWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                item.setPwd(s.toString().trim());
                            }
                        };
                        etPasswordCard.addTextChangedListener(pwdWatcher);
                        etPasswordCard.setTag(pwdWatcher);
                    }
                };
                rvPickUpCard.setAdapter(adapter);
            }

            skuId = skuBean.skuId;
            tvSkuName.setText(skuBean.skuName);
            tvSkuPrice.setText("\u00a5" + skuBean.skuPrice);
            PicassoUtil.setImag(mContext, skuBean.skuImage, ivSkuImage);
            // The line total is the unit price times qty as decimals, for example 12.5 and "3"
            // give 37.5, and the same product is shown again as the order price.
            tvTotalPrice.setText("\u603b\u8ba1\uff1a\u00a5" + BigDecimalUtils.multiply(skuBean.skuPrice, qty));
            tvOrderPrice.setText("\u00a5" + BigDecimalUtils.multiply(skuBean.skuPrice, qty));
        }

        llAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // Runs last, once the views and click listeners are in place; the reply fills the address
        // section asynchronously.
        getAddressList();
    }

    /**
     * Asks findDefaultAddr for the user's default address; errors are ignored and leave the
     * section unchanged.
     */
    private void getAddressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.findDefaultAddr, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }

                // A non-null addrId in the reply means a default address exists; otherwise a
                // prompt is shown and addrId stays null, so submit is refused.
                if (null != resultBean.addrId) {
                    addrId = resultBean.addrId;
                    tvAddress.setText(resultBean.address);
                    tvUserName.setText(resultBean.name);
                    tvUserPhone.setText(resultBean.phone);
                } else {
                    tvAddress.setText("\u9009\u62e9\u60a8\u7684\u6536\u8d27\u5730\u5740");
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Collects user, SKU, address, quantity and remark into one JSON body; for card-type goods it
     * first checks every card row and stops with a toast on the first incomplete one, before any
     * request is made.
     */
    private void submitaddorder() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", userId);

            // anchorId is sent only when the app-wide value is set.
            if (null != AppConsts.anchorId) {
                params.put("anchorId", AppConsts.anchorId);
            }

            params.put("skuId", skuId);
            params.put("addrId", addrId);
            params.put("qty", qty);
            params.put("remark", etContent.getText().toString());

            if ("1".equals(skuBean.proType)) {
                Timber.i(Arrays.deepToString(picks.toArray()));

                for (PickUpCardBean pick : picks) {
                    if (TextUtils.isEmpty(pick.getCardId()) || TextUtils.isEmpty(pick.getPwd())) {
                        ToastUtil.show("\u8bf7\u8f93\u5165\u63d0\u8d27\u5361\u4fe1\u606f\uff01");
                        return;
                    }
                }

                // Card entries go as an array of the beans; other types send an empty array so the
                // "cardList" key is present in both cases.
                params.put("cardList", picks.toArray());
            } else {
                params.put("cardList", new Object[0]);
            }

            mOkHttpHelper.post_json(getContext(), Url.saveOrder, params, new SpotsCallBack<ResultBean>(mContext) {

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    Bundle bundle = new Bundle();

                    // The returned balance is kept app-wide before PayOrderFra opens, which
                    // receives the server's pay amount and order id.
                    AppConsts.blance = resultBean.balance;
                    bundle.putString("money", resultBean.payMoney);
                    bundle.putString("orderNum", resultBean.orderId);
                    ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);

                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        } catch (Exception e) {
            // Any exception while building or posting the request is only printed; the user sees
            // nothing and stays on this screen.
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves the current address as it was; requestCode is not checked, so any
        // result with data is read as an address.
        if (null != data) {
            DataListBean mAddressBean = (DataListBean) data.getSerializableExtra("data");
            addrId = mAddressBean.id;
            // The full address is the province, city, area and details joined with no separator.
            tvAddress.setText(mAddressBean.province + mAddressBean.city + mAddressBean.area + mAddressBean.details);
            tvUserName.setText(mAddressBean.name);
            tvUserPhone.setText(mAddressBean.phone);
        }
    }

    @Override
    public String getTitleName() {
        return "\u63d0\u4ea4\u8ba2\u5355";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind of the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddress:
                Bundle bu = new Bundle();
                bu.putBoolean("isSelect", true);
                // Opens the address list in select mode with request code 0; the chosen address
                // comes back through onActivityResult.
                ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bu, 0);
                break;
            case R.id.tvSubmit:
                if (null != addrId) {
                    submitaddorder();
                } else {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u6536\u8d27\u5730\u5740\uff01");
                }
                break;
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);

        switch (event.type) {
            case EVT_PaySuccess://支付成功
                // Closes the host activity once payment has succeeded.
                act.finishSelf();
                break;
        }
    }
}
