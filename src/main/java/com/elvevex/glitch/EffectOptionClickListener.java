package com.elvevex.glitch;

import android.view.View;
import android.widget.Button;

import com.elvevex.glitch.effect.ChoiceParam;
import com.elvevex.glitch.effect.EffectChoice;

/**
 * Cycles a choice button through its options on each tap and wraps back to the first option after
 * the last.
 */
class EffectOptionClickListener implements View.OnClickListener {
    final PremiumBaseActivity editor;
    final ChoiceParam option;

    EffectOptionClickListener(PremiumBaseActivity premiumBaseActivity, ChoiceParam choiceParam) {
        this.editor = premiumBaseActivity;
        this.option = choiceParam;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        Button button = (Button) view;
        int intValue = ((Integer) button.getTag()).intValue();
        // The button tag holds the current index and must be an Integer, or the cast fails.
        if (intValue < this.option.getChoices().size() - 1) {
            i = intValue + 1;
        }
        button.setTag(Integer.valueOf(i));
        button.setText(((EffectChoice) this.option.getChoices().get(i)).getLabel().toUpperCase());
        button.setTextColor(this.editor.choiceTextColor(this.option, i));
        // The selection is stored before the editor is told about the choice's integer value.
        this.option.setSelectedIndex(Integer.valueOf(i));
        this.editor.onIntParamChanged(this.option.getName(), ((EffectChoice) this.option.getChoices().get(i)).getValue().intValue());
    }
}
