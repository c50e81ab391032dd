package com.elvevex.glitch;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.elvevex.glitch.drag.DragRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the effect categories in their saved order; a long-press drag moves one and the new
 * order is stored for every screen's tabs.
 */
public class ReorderEffectsActivity extends Activity {

    DragRecyclerView mCategoryList;
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder_effects);
        ButterKnife.bind(this);

        // A copy, so the list returned by getCategoryOrder is not edited here.
        List<Integer> order = new ArrayList<>(PremiumBaseActivity.getCategoryOrder());
        List<EffectCategory> categories = new ArrayList<>();
        // One category per code in the saved order, so the categories stay index-aligned with
        // order.
        for (int code : order) {
            categories.add(EffectCategory.fromCode(code));
        }
        adapter = new CategoryAdapter(this, categories);
        // The drag listener works on the code list built above, which has the same order as the
        // adapter's rows.
        adapter.setDragListener(new ReorderDragListener(this, order));
        mCategoryList.setLayoutManager(new LinearLayoutManager(this));
        mCategoryList.setAdapter(adapter);
        // Categories are only moved here; a swipe removes none.
        adapter.setDragEnabled(false);
    }

    void back() {
        onBackPressed();
    }
}
