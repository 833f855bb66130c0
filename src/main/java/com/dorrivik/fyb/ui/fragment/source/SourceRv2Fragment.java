/*
 * Shows a paged list of material images loaded from Url.sourceUrl, with pull-to-refresh and
 * load-more. Paging runs on page and totalPage: a refresh resets page to 1, and load-more
 * increments it while it is below totalPage. getList posts the user id and page, then replaces the
 * list on page 1 or appends to it otherwise. A failed request steps page back so the same page is
 * requested next time. Tapping an item opens WebShareFra with its link, or shows a toast when the
 * item has none.
 */
package com.dorrivik.fyb.ui.fragment.source;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.SourceListBean;
import com.dorrivik.fyb.bean.SourceResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.system.WebShareFra;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class SourceRv2Fragment extends TitleFragment {
  @BindView(R.id.ivNoData)
  ImageView ivNoData;
  @BindView(R.id.tvNoData)
  TextView tvNoData;
  @BindView(R.id.llNoData)
  LinearLayout llNoData;
  @BindView(R.id.xRecyclerView)
  RecyclerView xRecyclerView;
  /**
   * page is the 1-based page of the last request. totalPage comes from the server and stays 1
   * until a response carries a value.
   */
  private int page = 1;
  private int totalPage = 1;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  Unbinder unbind;
  /**
   * The adapter is built on this same list object, so changing the list and then calling
   * notifyDataSetChanged updates the screen.
   */
  List<SourceListBean> listBeans = new ArrayList<>();
  private BaseQuickAdapter adapter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
    unbind = ButterKnife.bind(this, rootView);
    initView();
    return rootView;
  }

  protected void initView() {
    xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    xRecyclerView.setAdapter(
        adapter = new BaseQuickAdapter<SourceListBean, BaseViewHolder>(R.layout.item_source_rv2,
            listBeans) {
          @Override protected void convert(@NotNull BaseViewHolder helper, SourceListBean item) {
            ImageView imageView = helper.getView(R.id.iv_rv2);
            PicassoUtil.setImag(imageView.getContext(), item.img, imageView);
          }
        });
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with totalPage 3, the first two pulls fetch pages 2 and 3, and the third pull
        // only marks the footer as having no more data.
        if (page >= totalPage) {
          refreshLayout.setNoMoreData(true);
        } else {
          page++;
          getList();
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The no-more-data flag has to be cleared, because an earlier load-more may have set it.
        page = 1;
        getList();
        refreshLayout.setNoMoreData(false);
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view,
          int position) {
        SourceListBean sourceListBean = listBeans.get(position);
        if (!TextUtils.isEmpty(sourceListBean.tLinkUrl)) {
          Bundle bundle = new Bundle();
          bundle.putString("url", sourceListBean.tLinkUrl);
          bundle.putSerializable("data", sourceListBean);
          ActivitySwitcher.startFragment(getActivity(), WebShareFra.class, bundle);
        } else {
          ToastUtil.show("无法跳转");
        }
      }
    });
    // autoRefresh triggers onRefresh through the listener above, and that makes the first request.
    refreshLayout.autoRefresh();
  }

  private void getList() {
    Map<String, String> param = new HashMap<>();
    param.put("uid", userId);
    param.put("nowPage", page + "");
    mOkHttpHelper.post_json(getContext(), Url.sourceUrl, param, new BaseCallback<SourceResultBean>() {

      @Override
      public void onBeforeRequest(Request request) {

      }

      @Override
      public void onFailure(Request request, Exception e) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // This undoes the increment made in onLoadMore, so the next pull asks for the same page
        // again; page never goes below 1.
        if (page > 1) {
          page--;
        }
      }

      @Override
      public void onSuccess(Response response, SourceResultBean resultBean) {
        // An empty totalPage keeps the last known count.
        if (!StringUtil.isEmpty(resultBean.totalPage)) {
          totalPage = Integer.parseInt(resultBean.totalPage);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the list and later pages append to it. A null dataList adds nothing, but
        // on page 1 the list is still cleared.
        if (page == 1) listBeans.clear();
        if (resultBean.dataList != null) listBeans.addAll(resultBean.dataList);

        // Visibility depends on the whole accumulated list, not on this page alone.
        if (listBeans.size() == 0) {
          xRecyclerView.setVisibility(View.GONE);
        } else {
          xRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onError(Response response, int errorCode, Exception e) {
        refreshLayout.finishLoadMore();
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
    return "BOSS商学院";
  }
}
