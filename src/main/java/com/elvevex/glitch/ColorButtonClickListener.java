package com.elvevex.glitch;

import android.view.View;

import com.elvevex.glitch.effect.ColorModel;

/**
 * Opens a colour picker that starts from the model's current RGB colour.
 */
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
        // Model channels are floats from 0 to 1, scaled to 0 to 255 here. For example, 0.5 becomes
        // 127.
        int initialColor = this.editor.argbColor((int) (this.colorModel.getColor()[0] * 255.0f), (int) (this.colorModel.getColor()[1] * 255.0f), (int) (this.colorModel.getColor()[2] * 255.0f));
        c.e.a.a.c_2 builder = c.e.a.a.c_2.a(this.editor);
        builder.b(initialColor);
        builder.a(c.e.a.e_2.a_2.FLOWER);
        builder.a(8);
        builder.b();
        builder.a(new NoOpColorChangeListener(this));
        // The positive button applies the colour, the negative button only closes the dialog.
        builder.a(this.editor.getResources().getString(17039370), new ColorPickedListener(this));
        builder.a(this.editor.getResources().getString(17039360), new NoOpDialogClickListener(this));
        builder.a().show();
    }
}
