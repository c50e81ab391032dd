/*
 * Opens a color picker dialog seeded from a ColorModel, and through ColorPickedListener writes the
 * confirmed color back to the model, the preview view and the editor. Live wheel changes and the
 * cancel button get no-op listeners, so only the OK button applies a color.
 */
package com.elvevex.glitch;

import android.view.View;

import com.elvevex.glitch.effect.ColorModel;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class ColorButtonClickListener implements View.OnClickListener {
    final PremiumBaseActivity editor;
    final ColorModel colorModel;
    final View preview;

    ColorButtonClickListener(PremiumBaseActivity premiumBaseActivity, ColorModel model, View view) {
        this.editor = premiumBaseActivity;
        this.colorModel = model;
        this.preview = view;
    }

    @Override
    public void onClick(View view) {
        // Each of the first three model values is multiplied by 255 and truncated, so 0.5 becomes
        // 127, and the three results go to argbColor in model order to build the starting color.
        int initialColor = this.editor.argbColor((int) (this.colorModel.getValues()[0] * 255.0f), (int) (this.colorModel.getValues()[1] * 255.0f), (int) (this.colorModel.getValues()[2] * 255.0f));
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this.editor);
        builder.initialColor(initialColor);
        // The dialog uses a flower wheel with density 8 and offers a lightness slider only.
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(8);
        builder.lightnessSliderOnly();
        builder.setOnColorSelectedListener(new NoOpColorChangeListener(this));
        builder.setPositiveButton(this.editor.getResources().getString(android.R.string.ok), new ColorPickedListener(this));
        builder.setNegativeButton(this.editor.getResources().getString(android.R.string.cancel), new NoOpDialogClickListener(this));
        builder.build().show();
    }
}
