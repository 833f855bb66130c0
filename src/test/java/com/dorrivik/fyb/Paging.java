/*
 * Supports the paged-list tests. copies adds rows to the backend's store until a list needs a
 * second page, and failedPageComesAgain checks that a page whose request failed is loaded on the
 * next pull-up. Every step waits on the layout's RefreshState through AppTest.settle, because
 * SmartRefreshLayout loads and animates on delayed looper work.
 */
package com.dorrivik.fyb;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.LinkedHashMap;
import java.util.Map;

/** For the paged lists' tests: rows enough for a second page, and a pull-up whose page fails once. */
public final class Paging {

    private Paging() {
    }

    /** Adds n copies of the first row of the table whose column holds value. */
    public static void copies(String table, String column, String value, int n) {
        // Throws IndexOutOfBoundsException if no row in the table matches. The copies are inserted
        // straight into the store, with no request involved.
        Map<String, Object> first = AppTest.BACKEND.store().where(table, column, value).get(0);
        for (int i = 0; i < n; i++) {
            // Each copy is its own map, in the same column order. The "id" entry is removed so
            // that no copy carries the first row's id.
            Map<String, Object> row = new LinkedHashMap<>(first);
            row.remove("id");
            AppTest.BACKEND.store().insert(table, row);
        }
    }

    /** Pulls up while the call fails, then again: the page that failed comes, and the list holds rows items. */
    public static void failedPageComesAgain(SmartRefreshLayout layout, RecyclerView list, String call, int rows) {
        // Only the next call of that name fails, so the first pull-up gets an error and the second
        // one asks for the same page again.
        AppTest.BACKEND.failNext(call);
        pullUp(layout);
        pullUp(layout);
        // rows is the total the list should hold afterwards. A page added twice, or lost, keeps
        // the count from matching and the wait ends in a timeout.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private static void pullUp(SmartRefreshLayout layout) {
        // Starts from a resting layout so that this load-more does not overlap the previous one's
        // footer animation.
        AppTest.settle(() -> layout.getState() == RefreshState.None);
        layout.autoLoadMore();
        // Waits for the load and the footer's closing animation to finish before the next pull-up
        // or the final count check.
        AppTest.settle(() -> layout.getState() == RefreshState.None);
    }
}
