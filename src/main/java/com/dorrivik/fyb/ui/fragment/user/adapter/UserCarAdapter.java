/*
 * Lists the user's cars. Each new row inflates item_user_car, and its Holder looks up six text
 * views once. onBindViewHolder then copies the fields of one DataListBean into those views, with a
 * fixed label in front of each. The row count follows the list passed in, which is kept by
 * reference, and rows take no clicks.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;

import java.util.List;

/**
 * The user's uploaded cars: plate, owner, brand, service point, registration date and review state.
 */
public class UserCarAdapter extends RecyclerView.Adapter<UserCarAdapter.Holder> {

    private final Context context;
    private final List<DataListBean> list;

    public UserCarAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_user_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvCarNumber.setText(bean.carnumber);
        holder.tvName.setText("车主：" + bean.name);
        holder.tvBrand.setText("品牌：" + bean.typename);
        holder.tvPoint.setText("服务点：" + bean.pname);
        holder.tvTime.setText("注册日期：" + bean.adtime);
        // Only a state of exactly "1" shows 已通过; every other value, null included, shows 审核中.
        holder.tvState.setText("1".equals(bean.state) ? "已通过" : "审核中");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Its views are found once here and reused on
     * every bind, which is why they are final.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvCarNumber;
        final TextView tvName;
        final TextView tvBrand;
        final TextView tvPoint;
        final TextView tvTime;
        final TextView tvState;

        Holder(View view) {
            super(view);
            tvCarNumber = view.findViewById(R.id.tvCarNumber);
            tvName = view.findViewById(R.id.tvName);
            tvBrand = view.findViewById(R.id.tvBrand);
            tvPoint = view.findViewById(R.id.tvPoint);
            tvTime = view.findViewById(R.id.tvTime);
            tvState = view.findViewById(R.id.tvState);
        }
    }
}
