/*
 * Applies the color confirmed in the picker dialog: it paints the preview view, stores the color
 * in the ColorModel as a float array, and passes the same array to the editor under the model's
 * name.
 */
package com.elvevex.glitch;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickedListener implements ColorPickerClickListener {
    final ColorButtonClickListener dialog;

    ColorPickedListener(ColorButtonClickListener colorButtonClickListener) {
        this.dialog = colorButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] allColors) {
        // Only the selected int color is used; allColors is ignored.
        this.dialog.preview.setBackgroundColor(color);
        this.dialog.colorModel.setColor(this.dialog.editor.colorToFloatArray(color));
        this.dialog.editor.onFloatArrayParamChanged(this.dialog.colorModel.getName(), this.dialog.editor.colorToFloatArray(color));
    }
}
