/*
 * Shows a paged feed of share materials in a RecyclerView, each row with an image, a
 * day/month/year date, a time and a title that switches between a 51-character preview and the
 * full text. The refresh layout drives paging: a pull refresh resets page to 1 and load-more
 * advances it, and both call getList, whose callback replaces or appends to listBeans and stops
 * the indicators. The adapter renders listBeans directly, and each bean's isSpreaded flag decides
 * which title form convert shows. The share button copies the title to the clipboard and posts the
 * image and text to SHARE_MEDIA.WEIXIN_CIRCLE, with a progress dialog open while the share runs.
 */
package com.dorrivik.fyb.ui.fragment.source;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.SourceListBean;
import com.dorrivik.fyb.bean.SourceResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.DateUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.view.ShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/*
 * 朋友圈素材  一级列表用recyclerView 实现
 * */
public class SourceRvFragment extends TitleFragment {

    /**
     * Unbinder returned by ButterKnife.bind in onCreateView for the bound views below.
     */
    Unbinder bind;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    /**
     * Created on first use in showShare and reused after that; onDestroy dismisses it and sets it
     * back to null.
     */
    ShareDialog dialog; //分享Dialog
    /**
     * Indeterminate progress dialog, built on the first showLoading call and shown while a share
     * runs.
     */
    private ProgressDialog loadingDialog;
    /**
     * The adapter is given this same list instance in initView, so getList must clear and append
     * in place for notifyDataSetChanged to show the new rows.
     */
    List<SourceListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page last requested from the server, starting at 1; onLoadMore raises it before the request
     * and both failure paths lower it again.
     */
    private int page = 1;
    /**
     * Page count from the last successful response that carried one; onLoadMore stops requesting
     * once page reaches it.
     */
    private int totalPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Views must be bound before initView, which uses xRecyclerView and refreshLayout straight
        // away.
        bind = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    /**
     * Sets up the adapter, the row-button handling and the paging listener, then starts the first
     * load with autoRefresh, which triggers onRefresh.
     */
    protected void initView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter = new BaseQuickAdapter<SourceListBean, BaseViewHolder>(R.layout.item_source_rv1, listBeans) {

            @Override
            protected void convert(@NotNull BaseViewHolder helper, SourceListBean bean) {
                // An exception while filling a row is printed, leaving that row partly filled
                // rather than ending the bind.
                try {
                    ImageView imageView = helper.getView(R.id.iv_rv1);
                    PicassoUtil.setImag(imageView.getContext(), bean.img, imageView);
                    // “日，月， 年”装在数组里面
                    String[] str = DateUtil.getYmd(bean.adtime);
                    // When getYmd returns null, the three date views are not set for this row.
                    if (str != null) {
                        helper.setText(R.id.tv_day, str[0]);
                        helper.setText(R.id.tv_mouth, str[1]);
                        helper.setText(R.id.tv_year, str[2]);
                    }

                    helper.setText(R.id.tv_time, bean.recommend_adtime);

                    // An expanded row shows the full title with "收起" and an up arrow; a collapsed
                    // row shows getStr's preview with "展开" and a down arrow.
                    if (bean.isSpreaded) { //展开
                        helper.setText(R.id.tv_content, bean.title);

                        TextView textView = helper.getView(R.id.btn_spread);
                        textView.setText("收起");
                        Drawable drawable = textView.getContext().getResources().getDrawable(R.drawable.source_up);
                        // setCompoundDrawables draws with the bounds already set on the drawable,
                        // so they are set to its minimum size first; without them the arrow would
                        // have zero size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    } else { //收起,显示固定字数
                        helper.setText(R.id.tv_content, getStr(bean.title));
                        TextView textView = helper.getView(R.id.btn_spread);
                        textView.setText("展开");
                        Drawable drawable = textView.getContext().getResources().getDrawable(R.drawable.source_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only these two ids are routed to the child-click listener below.
        adapter.addChildClickViewIds(R.id.btn_spread, R.id.btn_share);

        adapter.setOnItemChildClickListener((adapter, v, position) -> {
            switch (v.getId()) {
                case R.id.btn_spread: //展开/收起
                    // Toggles this bean's flag and rebinds only its row, so convert redraws it in
                    // the other title form.
                    SourceListBean bean = listBeans.get(position);
                    if (bean.isSpreaded) {
                        bean.isSpreaded = false;
                    } else {
                        bean.isSpreaded = true;
                    }
                    adapter.notifyItemChanged(position);
                    break;
                case R.id.btn_share: //分享到朋友圈
                    share(position);
                    break;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //加载更多
                // Example: with totalPage 3 and page 3, no request is sent and the footer shows no
                // more data; with page 2, page becomes 3 and page 3 is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //刷新
                // A refresh always restarts at page 1, and clearing the no-more-data flag lets
                // load-more work again after an earlier end of list.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.autoRefresh();

    }

    //获取素材列表
    private void getList() {
        // Sends the user id and the current page as strings; the callback reads page again when
        // the response arrives to decide between replacing and appending.
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.sourceMaterial, params, new BaseCallback<SourceResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure both indicators stop, and page goes back from the value onLoadMore
                // set, so the next load-more asks for the same page again.
                try {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(Response response, SourceResultBean resultBean) {
                // An empty totalPage leaves the previous count unchanged.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                refreshLayout.finishLoadMore();  //停止刷新
                refreshLayout.finishRefresh();
                // Page 1 replaces the whole list, as on a refresh; any later page is appended.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) { //设置为收起状态，为了展开收起字数区分
                    listBeans.addAll(resultBean.dataList);
                    // The loop covers every bean in the list, including those loaded earlier, so
                    // any expanded row collapses after each load.
                    for (SourceListBean bean : listBeans
                    ) {
                        bean.isSpreaded = false;
                    }
                }
                // The list view is hidden when there are no items; llNoData is not changed here.
                if (listBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same handling as onFailure, without the try-catch: stop both indicators and step
                // page back so the failed page is requested again.
                refreshLayout.finishLoadMore();  //停止刷新
                refreshLayout.finishRefresh();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "朋友圈素材";
    }

    //根据折叠状态返回字数
    private String getStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // 收起状态显示固定字数
        if (str.length() > 51) {
            return str.substring(0, 51) + "...";
        }
        return str;
    }

    //分享弹框
    private void showShare(int position) {
        if (dialog == null) {
            dialog = new ShareDialog(getContext(), true);
        }
        SourceListBean bean = listBeans.get(position);
        dialog.setOnButtonClickListener(new ShareDialog.OnButtonClick() {

            @Override
            public void OnConfirmClick(String type) {
                switch (type) {
                    case "wx":
                        break;
                    case "pyq":
                        break;
                }
            }
        });
        dialog.show();
    }

    //友盟一步分享
    private void share(int position) {
        // The title goes onto the clipboard before the share begins, and the same image URL serves
        // as both the image and its thumbnail.
        SourceListBean bean = listBeans.get(position);
        String shareContent = bean.title;
        clipResource(shareContent);

        String imgUrl = bean.img;
        UMImage image = new UMImage(getActivity(), imgUrl);//网络图片
        UMImage thumb = new UMImage(getActivity(), imgUrl);
        image.setThumb(thumb);
        image.setTitle(shareContent);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(shareContent)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    // The loading dialog opens when the share starts and closes on result, error
                    // or cancel.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showLoading();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        dismissLoading();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        dismissLoading();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        dismissLoading();
                    }
                }).share();
    }

    //复制到剪贴板
    private void clipResource(String result) {
        // Replaces the system clipboard's primary clip with the plain text, using the label
        // "Label".
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", result); //文本复制
        clipboardManager.setPrimaryClip(clipData);
    }

    private void showLoading() {
        // Built only once and then reused; it is cancelable, so the user can close it with back.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setMessage("处理中，请稍候...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        // Does nothing if the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Both dialogs are closed before the fragment goes away; setting the fields to null makes
        // the next showShare or showLoading build new ones.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }
}
