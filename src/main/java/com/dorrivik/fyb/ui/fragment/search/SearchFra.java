/*
 * Collects a search name and ends the hosting activity with result code 4, carrying the trimmed
 * text under "name". The search button and the keyboard's search action both lead to search().
 */
package com.dorrivik.fyb.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

/**
 * Asks for a name to search by and hands it back to the caller as result 4, under "name" (empty
 * to search for everything).
 */
public class SearchFra extends TitleFragment {

    private EditText etSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        etSearch = rootView.findViewById(R.id.etSearch);
        rootView.findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        // Consumes only the search action; returning false for other actions leaves them to the
        // editor's default handling.
        etSearch.setOnEditorActionListener((TextView v, int actionId, android.view.KeyEvent e) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        return rootView;
    }

    private void search() {
        Intent intent = new Intent();
        // Trimmed, so input of only spaces comes back the same as nothing typed. A caller must
        // check for result code 4 to read it.
        intent.putExtra("name", etSearch.getText().toString().trim());
        act.setResult(4, intent);
        act.finishSelf();
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }
}
