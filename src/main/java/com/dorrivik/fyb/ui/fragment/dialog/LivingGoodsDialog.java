/*
 * Bottom sheet of an anchor's goods from Url.anchorProductList. onCreateView fixes the side once
 * in anchorSide, builds a plain RecyclerView adapter over goods and starts the load; the rows
 * differ by side. On the anchor side each row's shelf button posts Url.updateIsShelf; on success
 * the item's isShelf is flipped in place and the list redrawn. On the viewer side tapping a row
 * opens GoodsDetailFra with the item's productId.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.BaseBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.goods.GoodsDetailFra;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Bottom sheet with the goods of the live room's anchor (Url.anchorProductList). Opened with a
 * "tag" argument it is a viewer's: the goods on the shelf of the "anchorId" argument, each opening
 * its product page. Without one it is the anchor's own (AppConsts.anchorId): every good, each with
 * a button that puts it on or takes it off the shelf (Url.updateIsShelf).
 */
public class LivingGoodsDialog extends DialogFragment {

    /** The answer of Url.anchorProductList. */
    static class GoodsBean extends BaseBean {
        /**
         * Null when the answer carries no list; onSuccess checks for that.
         */
        List<Goods> dataList;
    }

    /**
     * id is what updateIsShelf sends; productId is what the product page receives as "goodsid".
     */
    static class Goods {
        String id;
        String productId;
        String productName;
        String productImage;
        String price;
        /** "1" on the shelf, "0" off it. */
        String isShelf;
    }

    /**
     * Shared by the adapter and the request callbacks; changed in place and then redrawn with
     * notifyDataSetChanged.
     */
    private final List<Goods> goods = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private boolean anchorSide;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_living_list, null);
        // Only whether "tag" is present matters, not its value; having no arguments at all also
        // means the anchor side.
        anchorSide = getArguments() == null || getArguments().getString("tag") == null;
        ((TextView) view.findViewById(R.id.tvTitle)).setText(anchorSide ? "我的商品" : "主播好物");
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough, because onBindViewHolder looks the row's
                // views up from itemView on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_living_goods, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Goods g = goods.get(position);
                View item = holder.itemView;
                PicassoUtil.setImag(getContext(), g.productImage, item.findViewById(R.id.ivImage));
                ((TextView) item.findViewById(R.id.tvName)).setText(g.productName);
                ((TextView) item.findViewById(R.id.tvPrice)).setText("¥" + g.price);
                TextView tvShelf = item.findViewById(R.id.tvShelf);
                // The shelf button gets a listener on every row but is hidden on the viewer side,
                // so there it cannot be tapped.
                tvShelf.setVisibility(anchorSide ? View.VISIBLE : View.GONE);
                // The label names the action: "下架" for an item that is on the shelf, "上架"
                // otherwise.
                tvShelf.setText("1".equals(g.isShelf) ? "下架" : "上架");
                tvShelf.setOnClickListener(v -> updateIsShelf(g));
                // The row listener is set on every bind, null on the anchor side, so a recycled
                // view never keeps an earlier row's listener.
                item.setOnClickListener(anchorSide ? null : v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsid", g.productId);
                    ActivitySwitcher.startFragment(getActivity(), GoodsDetailFra.class, bundle);
                });
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        };
        rv.setAdapter(adapter);
        anchorProductList();
        return view;
    }

    private void anchorProductList() {
        Map<String, Object> map = new HashMap<>();
        // The viewer side reads the "anchorId" argument; getArguments is non-null there because
        // the "tag" was found in it.
        map.put("anchorId", anchorSide ? AppConsts.anchorId : getArguments().getString("anchorId"));
        map.put("isShelf", anchorSide ? "" : "1");
        OkHttpHelper.getInstance().post_json(getContext(), Url.anchorProductList, map, new BaseCallback<GoodsBean>() {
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
            public void onSuccess(Response response, GoodsBean bean) {
                // Cleared first, so a null dataList empties the sheet.
                goods.clear();
                if (bean.dataList != null) {
                    goods.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void updateIsShelf(Goods g) {
        // The requested state is the opposite of the current one: "1" becomes "0", and any other
        // value becomes "1".
        String shelf = "1".equals(g.isShelf) ? "0" : "1";
        Map<String, Object> map = new HashMap<>();
        map.put("id", g.id);
        map.put("isShelf", shelf);
        OkHttpHelper.getInstance().post_json(getContext(), Url.updateIsShelf, map, new BaseCallback<BaseBean>() {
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
            public void onSuccess(Response response, BaseBean bean) {
                // The item changes only after the backend accepts the request, and it takes the
                // value computed before the post. A failed request leaves the label as it was.
                g.isShelf = shelf;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same bottom placement as AnchorInfoDialog.
        AnchorInfoDialog.bottomSheet(this);
    }
}
