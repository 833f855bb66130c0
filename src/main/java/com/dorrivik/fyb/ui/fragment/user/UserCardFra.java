/*
 * Manages the user's bank cards on one screen. getList fetches them into listBeans, saveCard adds
 * one from the two input fields, and delCard removes one after a confirm dialog. Both saving and
 * deleting fetch the list again on success. The type argument, read once in initView, decides
 * whether tapping a card returns it to the caller.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.user.adapter.CardAdapter;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * My bank cards: the list, adding one and deleting one. Opened with type "select", a tapped card
 * goes back to the caller with result 1 under "bean".
 */
public class UserCardFra extends TitleFragment {
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    Unbinder unbinder;

    /**
     * type is null when there are no arguments or no "type" key. Only the exact string "select"
     * enables returning a card.
     */
    private String type;
    /**
     * This list is created once and is only cleared and refilled, never reassigned, because the
     * adapter is built on it.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private CardAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initView uses the bound view fields, so it must run after ButterKnife.bind.
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() can be null, so it is checked before the read; getTitleName repeats the
        // same check.
        type = getArguments() == null ? null : getArguments().getString("type");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                if ("select".equals(type)) {
                    Intent intent = new Intent();
                    // The whole DataListBean goes back under "bean" with result code 1. For
                    // putExtra to accept it, DataListBean must be Serializable or Parcelable.
                    intent.putExtra("bean", listBeans.get(pos));
                    act.setResult(1, intent);
                    act.finishSelf();
                }
            }

            @Override
            public void OnDeleteClick(int pos) {
                NormalDialog dialog = new NormalDialog(mContext, "确定删除该银行卡吗？", "取消", "删除", true);
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        // The card id is read from listBeans at the moment the user confirms. The
                        // left-hand button's handler does nothing.
                        delCard(listBeans.get(pos).cardId);
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                });
                dialog.show();
            }
        });
        xRecyclerView.setAdapter(adapter);
        tvAdd.setOnClickListener(v -> saveCard());
        // Cards are loaded once when the view is created; after that, loads only follow a
        // successful save or delete.
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // This call uses a plain BaseCallback instead of SpotsCallBack, and only onSuccess does
        // anything. A failed fetch leaves the current list unchanged.
        mOkHttpHelper.post_json(getContext(), Url.cardList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Clearing before adding replaces the rows rather than appending to them. A null
                // dataList leaves the list empty.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // With no cards, the RecyclerView is hidden entirely.
                xRecyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void saveCard() {
        String bankName = etBankName.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();
        // Both inputs are trimmed and must be non-empty. The bank name is checked first, so when
        // both are empty only its prompt shows. The card number's format is not checked here.
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.show("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(cardNum)) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("bankName", bankName);
        map.put("cardNum", cardNum);
        mOkHttpHelper.post_json(getContext(), Url.saveCard, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
                // The inputs are cleared only after the server accepts the card, so a failed save
                // keeps what was typed.
                etBankName.setText("");
                etCardNum.setText("");
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void delCard(String cardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("cardId", cardId);
        mOkHttpHelper.post_json(getContext(), Url.delCard, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The server's note is shown and the list is fetched again, so a removed card
                // disappears only after the server confirms.
                ToastUtil.show(resultBean.getResultNote());
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        // This reads the argument directly rather than the type field, so the title does not
        // depend on initView having run.
        return "select".equals(getArguments() == null ? null : getArguments().getString("type")) ? "选择银行卡" : "我的银行卡";
    }
}
