/*
 * Selects a category tab: it resets every tab in the list to the unselected color, highlights its
 * own tab, then asks the editor to show that category.
 */
package com.elvevex.glitch;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class TabSelectClickListener implements View.OnClickListener {
    final PremiumBaseActivity editor;
    final List<TextView> tabs;
    final TextView tabView;
    final EffectCategory category;

    TabSelectClickListener(PremiumBaseActivity premiumBaseActivity, List<TextView> list, TextView textView, EffectCategory effectCategory) {
        this.editor = premiumBaseActivity;
        this.tabs = list;
        this.tabView = textView;
        this.category = effectCategory;
    }

    @Override
    public void onClick(View view) {
        for (TextView tab : this.tabs) {
            this.editor.setCategoryTextColor(tab, false);
        }
        // The highlight comes after the loop; if tabView is also in tabs, the loop would otherwise
        // clear it.
        this.editor.setCategoryTextColor(this.tabView, true);
        this.editor.onCategorySelected(this.category, true);
    }
}
