/*
 * Cycles a Button through a ChoiceParam's choices on each click, keeping the current index in the
 * button's tag and pushing the chosen value to the editor.
 */
package com.elvevex.glitch;

import android.view.View;
import android.widget.Button;

import com.elvevex.glitch.effect.ChoiceParam;

class EffectOptionClickListener implements View.OnClickListener {
    final PremiumBaseActivity editor;
    final ChoiceParam option;

    EffectOptionClickListener(PremiumBaseActivity premiumBaseActivity, ChoiceParam choiceParam) {
        this.editor = premiumBaseActivity;
        this.option = choiceParam;
    }

    @Override
    public void onClick(View view) {
        int next = 0;
        Button button = (Button) view;
        // The tag must already hold an Integer index. With three choices, clicks move the tag 0,
        // 1, 2 and then wrap back to 0.
        int current = (Integer) button.getTag();
        if (current < this.option.getChoices().size() - 1) {
            next = current + 1;
        }
        button.setTag(next);
        button.setText(this.option.getChoices().get(next).getLabel().toUpperCase());
        button.setTextColor(this.editor.choiceTextColor(this.option, next));
        // The index is stored on the parameter, but the editor receives the choice's int value
        // rather than its index.
        this.option.setSelectedIndex(next);
        this.editor.onIntParamChanged(this.option.getName(), this.option.getChoices().get(next).getValue());
    }
}
