package com.elvevex.glitch;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Highlights the tapped category tab, dims all the others, and shows that category.
 */
class TabSelectClickListener implements View.OnClickListener {
    final PremiumBaseActivity editor;
    final List tabs;
    final TextView tabView;
    final EffectCategory panel;

    TabSelectClickListener(PremiumBaseActivity premiumBaseActivity, List list, TextView textView, EffectCategory effectCategory) {
        this.editor = premiumBaseActivity;
        this.tabs = list;
        this.tabView = textView;
        this.panel = effectCategory;
    }

    @Override
    public void onClick(View view) {
        // Every tab is reset first, so exactly one tab is highlighted afterwards.
        for (TextView tab : (List<TextView>) this.tabs) {
            this.editor.setCategoryTextColor(tab, false);
        }
        this.editor.setCategoryTextColor(this.tabView, true);
        this.editor.onCategorySelected(this.panel, true);
    }
}
