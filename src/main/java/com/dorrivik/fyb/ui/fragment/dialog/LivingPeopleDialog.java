/*
 * Bottom sheet of the viewers in a live room. onCreateView sets the title and builds a plain
 * RecyclerView adapter over users. It then posts the "roomId" argument to Url.roomUserList; on
 * success the list is replaced and the title shows the count. Tapping a row passes that user's
 * userid to the OnConfirmClick set with setOnConfirmClick, and the sheet stays open.
 * AnchorInfoDialog.bottomSheet places it on each resume.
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

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Bottom sheet listing the viewers online in the live room of the "roomId" argument
 * (Url.roomUserList). A tap on a viewer hands their uid to OnConfirmClick.
 */
public class LivingPeopleDialog extends DialogFragment {

    /**
     * Receives the tapped viewer's userid.
     */
    public interface OnConfirmClick {
        void onConform(String uid);
    }

    private OnConfirmClick onConfirmClick;
    /**
     * Filled only from the roomUserList answer; the adapter reads it by position.
     */
    private final List<DataListBean> users = new ArrayList<>();

    /** Returns this so that show can be chained. */
    public LivingPeopleDialog setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_living_list, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("在线观众");
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A local adapter is enough, since its only later use is in the request callback created
        // below, which captures it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_living_people, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DataListBean user = users.get(position);
                // Each row reads user_icon, nickName and userid from the shared DataListBean.
                PicassoUtil.setImag(getContext(), user.user_icon, holder.itemView.findViewById(R.id.ivIcon));
                ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(user.nickName);
                // Set on every bind, so a recycled row reports the user bound to it now, not the
                // one bound first.
                holder.itemView.setOnClickListener(v -> {
                    // Without a listener a tap does nothing.
                    if (onConfirmClick != null) {
                        onConfirmClick.onConform(user.userid);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        rv.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        // With no arguments an empty roomId is sent.
        map.put("roomId", getArguments() == null ? "" : getArguments().getString("roomId"));
        OkHttpHelper.getInstance().post_json(getContext(), Url.roomUserList, map, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean bean) {
                users.clear();
                if (bean.dataList != null) {
                    users.addAll(bean.dataList);
                }
                // The count comes from the list just filled, so three viewers give "在线观众（3）".
                // Until the answer arrives the title has no count.
                tvTitle.setText("在线观众（" + users.size() + "）");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnchorInfoDialog.bottomSheet(this);
    }
}
