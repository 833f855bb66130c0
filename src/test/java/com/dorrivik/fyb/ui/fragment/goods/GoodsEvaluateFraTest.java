/*
 * Tests the product review list: reviews are seeded into the shared test backend, the fragment
 * opens with a product's goodsid argument, and the list is handed to the shared paging check once
 * its first page has arrived. A second test closes the screen before the backend has answered.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class GoodsEvaluateFraTest extends AppTest {

    /**
     * Names product 201, the productId every seeded review carries, so those are the reviews the
     * list asks for.
     */
    private static Bundle product() {
        Bundle args = new Bundle();
        args.putString("goodsid", "201");
        return args;
    }

    @Test
    public void reviewsPastTheFirstPageLoadOnMore() {
        for (int i = 0; i < 20; i++) {
            Map<String, Object> e = new HashMap<>();
            e.put("productId", "201");
            e.put("nickName", "买家" + i);
            e.put("star", "5");
            e.put("content", "好评" + i);
            BACKEND.store().insert("evaluations", e);
        }
        BaseFragAct act = openFragment(GoodsEvaluateFra.class, product());
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        // The first page holds 20 rows. The 23 passed below is higher than the twenty seeded here,
        // so the count the list must reach also includes reviews the store already held for
        // product 201.
        settle(() -> rv.getAdapter().getItemCount() == 20);
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "evaluateList", 23);
    }

    @Test
    public void reviewsLeftBeforeTheyArrive() {
        leaveBeforeAnswers(GoodsEvaluateFra.class, product());
    }
}
