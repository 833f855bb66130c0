/*
 * Binds each CityBean of a list to an item_city row and forwards the city string of a tapped row
 * to the one registered listener; the list is held by reference and read at each count and bind.
 */
package com.dorrivik.fyb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.CityBean;

import java.util.List;

/**
 * The cities of the city picker, one row each; a tap hands the city's name to the listener.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {

    private final Context context;
    private List<CityBean> datas;
    private onCityChooseListener listener;

    public interface onCityChooseListener {
        void onCityChoose(String city);
    }

    public CityAdapter(Context context, List<CityBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Only swaps the list; the rows change once the adapter is notified, for example with
     * notifyDataSetChanged.
     */
    public void setDatas(List<CityBean> datas) {
        this.datas = datas;
    }

    public void setOnCityChooseListener(onCityChooseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The name is read at bind time and captured in the click lambda, so a rebind after
        // setDatas gives the row its new city.
        String city = datas.get(position).getCity();
        holder.tvCity.setText(city);
        holder.itemView.setOnClickListener(v -> {
            // Taps made before a listener is set are dropped.
            if (listener != null) {
                listener.onCityChoose(city);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvCity;

        Holder(View view) {
            super(view);
            tvCity = view.findViewById(R.id.tvCity);
        }
    }
}
