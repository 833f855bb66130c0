/*
 * Offers five fixed price ranges and keeps the chosen one as a lower bound price1 and an upper
 * bound price2, where an empty string means no bound. The bounds passed in the arguments pick the
 * row highlighted at start. A tap highlights the row and posts the new bounds as a
 * SelectPinPaiEvent.
 */
package com.dorrivik.fyb.ui.fragment.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.event.SelectPinPaiEvent;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.order.adapter.PriceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PriceFra extends CachableFrg {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    PriceAdapter adapter;

    String price1;
    String price2;
    /**
     * Row index, 0 to 4, into the label list built in initView.
     */
    int selectPosition = 0;

    @Override
    protected int rootLayout() {
        return R.layout.fra_price;
    }

    @Override
    protected void initView() {

        price1 = getArguments().getString("price1");
        price2 = getArguments().getString("price2");


        List<String> list = new ArrayList<>();
        list.add("价格不限");
        list.add("￥150以下");
        list.add("￥150~￥300");
        list.add("￥300~￥500");
        list.add("￥500以上");
        adapter = new PriceAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PriceAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                selectPosition = position;
                adapter.setSelectPosition(position);
                doSelect(position);
            }
        });

        // Maps the incoming bounds back to a row. For example, price1 "150" with price2 "300"
        // reaches the "300" test and selects row 2. Bounds that match no branch leave row 0.
        if ("".equals(price1) && "".equals(price2)) {
            selectPosition = 0;
        } else if (price2.equals("150")) {
            selectPosition = 1;
        } else if (price2.equals("300")) {
            selectPosition = 2;
        } else if (price2.equals("500")) {
            selectPosition = 3;
        } else if (price1.equals("500") && "".equals(price2)) {
            selectPosition = 4;
        }
        adapter.setSelectPosition(selectPosition);
    }

    /**
     * Each case sets the bounds of its row's label, so row 3 gives "300" and "500". Any other
     * index keeps the previous bounds but still posts them.
     */
    private void doSelect(int selectPosition) {
        switch (selectPosition) {
            case 0:
                price1 = "";
                price2 = "";
                break;
            case 1:
                price1 = "";
                price2 = "150";
                break;
            case 2:
                price1 = "150";
                price2 = "300";
                break;
            case 3:
                price1 = "300";
                price2 = "500";
                break;
            case 4:
                price1 = "500";
                price2 = "";
                break;
        }
        EventBus.getDefault().post(new SelectPinPaiEvent(price1, price2));
    }

    /**
     * Only the highlight returns to row 0. price1 and price2 keep their values and nothing is
     * posted.
     */
    public void clear() {
        selectPosition = 0;
        adapter.setSelectPosition(selectPosition);
    }
}
