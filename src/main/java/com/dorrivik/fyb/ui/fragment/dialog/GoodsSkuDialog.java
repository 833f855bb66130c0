/*
 * A bottom dialog for choosing one SKU of a product and a quantity, then passing both to the
 * caller. The product arrives as a serialized ResultBean under the "bean" argument. onCreateView
 * shows its name and the first SKU's price, stock and image, and onResume styles the window and
 * builds the tag list of SKU names. Tapping a tag updates those details, may lower num based on
 * the SKU name, and stores the SKU in skuBean. The plus and minus buttons change num within limits
 * set by proType, skuType and the name in tvName. Confirm needs a tapped tag and sends the
 * quantity text together with skuBean.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuDialog extends DialogFragment implements View.OnClickListener{

    View frView;
    Unbinder unbinder;
    Window window;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSkuStock)
    TextView tvSkuStock;
    @BindView(R.id.skuFlowLayout)
    TagFlowLayout skuFlowLayout;
    /**
     * Starts as an empty list so setSkuList always has something to show, even for a product
     * without SKUs.
     */
    List<DataListBean> skuList = new ArrayList<>();
    @BindView(R.id.ivSkuImage)
    RoundedImageView ivSkuImage;
    @BindView(R.id.tvReduce)
    TextView tvReduce;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    OnConfirmClick onConfirmClick;
    /**
     * Stays null until a tag is tapped; the first SKU shown on open does not count as selected.
     */
    private DataListBean skuBean;
    ResultBean bean;

    private String proType;

    /**
     * Current quantity. It starts at 1, and every change to it also writes tvNum.
     */
    int num = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_sku, null);
        unbinder = ButterKnife.bind(this, frView);

        tvAdd.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // Needs arguments that contain a "bean" entry, which the caller supplies before the dialog
        // is shown.
        bean = (ResultBean) getArguments().getSerializable("bean");
        tvName.setText(bean.name);
        // With no SKUs, price, stock and image keep their layout defaults and the tag list stays
        // empty, so confirm can never pass.
        if (bean.skuList != null && !bean.skuList.isEmpty()) {
            skuList = bean.skuList;
            tvSkuPrice.setText("¥" + skuList.get(0).skuPrice);
            tvSkuStock.setText("剩余库存：" + skuList.get(0).skuStock);
            // proType is set only when the product has SKUs. Otherwise it stays null and the limit
            // of 10 in onClick never applies.
            proType = bean.proType;
            PicassoUtil.setImag(getContext(), skuList.get(0).skuImage, ivSkuImage);
        }

        return frView;
    }

    public GoodsSkuDialog setOnConfirmClick( OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    private void initData() {
        // Runs from onResume, so every resume builds a new adapter and clears the tag highlight,
        // while skuBean keeps the last tapped SKU.
        setSkuList(skuList);

    }

    private void setSkuList(List<DataListBean> skuList) {
        // Inflates one TextView per SKU, labelled with skuName; the selection callbacks only defer
        // to the base adapter.
        TagAdapter<DataListBean> tagAdapter = new TagAdapter<DataListBean>(skuList) {
            @Override
            public View getView(FlowLayout parent, int position, DataListBean bean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_sku_goods, null, false);
                tv.setText(bean.skuName);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };

        skuFlowLayout.setAdapter(tagAdapter);
        skuFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tvSkuPrice.setText("¥" + skuList.get(position).skuPrice);
                tvSkuStock.setText("剩余库存：" + skuList.get(position).skuStock);
                String skuName = skuList.get(position).skuName;
                // tvName now holds the SKU name, and tvAdd reads this text for its limits, so
                // those limits follow the last tapped tag.
                tvName.setText(skuName);
                // Lowers an existing quantity to the new SKU's cap. For example, num 7 becomes 5
                // on a "10套" tag and num 12 becomes 9 on a "1套" tag. "1套" is not a prefix of
                // "10套", so the branch order does not matter.
                if (skuName.startsWith("1套")) {
                    if (num >= 9) {
                        num = 9;
                        tvNum.setText(""+num);
                    }
                } else if (skuName.startsWith("10套")) {
                    if (num >= 5) {
                        num = 5;
                        tvNum.setText("" + num);
                    }
                }
                PicassoUtil.setImag(getContext(), skuList.get(position).skuImage, ivSkuImage);
                skuBean = skuList.get(position);
                // Copies the product's proType onto the chosen list element itself, so the caller
                // gets it along with the SKU.
                skuBean.proType = bean.proType;
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());// 宽度
        window.setAttributes(params);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvAdd:
                //proType为1时数量不能超过10
                if ("1".equals(proType)) {
                    // At 10 the toast appears and num stays at 10; below that it goes up by one.
                    if (num >= 10) {
                        ToastUtil.show("可提货数量最大不超过10");
                        return;
                    }
                    num++;
                    tvNum.setText("" + num);
                } else {//skuType为1时按规格名称(1套/10套)限制最大数量
                    // Tag taps already hold num at or below 9 or 5, so counting up one at a time
                    // stops exactly at the cap. While tvName still shows the product name, neither
                    // name matches and num has no upper limit.
                    if (bean.skuType == 1) {
                        String skuName = tvName.getText().toString().trim();
                        if (skuName.contains("1套")) {
                            if (num == 9) {
                                ToastUtil.show("可选数量最大不超过9");
                                return;
                            }
                        } else if (skuName.contains("10套")) {
                            if (num == 5) {
                                ToastUtil.show("可选数量最大不超过5");
                                return;
                            }
                        }
                    }
                    num++;
                    tvNum.setText("" + num);
                }
                break;
            case R.id.tvReduce:
                // The quantity never drops below 1; the text is rewritten even when num does not
                // change.
                if (num > 1) {
                    num--;
                }
                tvNum.setText("" + num);
                break;
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:
                // A SKU has to be tapped first; showing the first SKU on open is not enough.
                if (skuBean == null) {
                    ToastUtil.show("请选择商品规格！");
                    return;
                }
                // Sends the displayed text, which always matches num, together with the tapped SKU
                // and its copied proType.
                onConfirmClick.onConform(tvNum.getText().toString(), skuBean);
                dismiss();
                break;
        }
    }

    public interface OnConfirmClick {
        /**
         * Implemented by the caller; num is the quantity as text and skuBean is the chosen SKU.
         */
        void onConform(String num, DataListBean skuBean);
    }

}
