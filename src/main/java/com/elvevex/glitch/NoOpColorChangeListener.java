/*
 * Receives live color changes from the picker wheel and ignores them, so only
 * ColorPickedListener's OK handler applies a color.
 */
package com.elvevex.glitch;

import com.flask.colorpicker.OnColorSelectedListener;

class NoOpColorChangeListener implements OnColorSelectedListener {
    final ColorButtonClickListener owner;

    NoOpColorChangeListener(ColorButtonClickListener colorButtonClickListener) {
        this.owner = colorButtonClickListener;
    }

    @Override
    public void onColorSelected(int color) {
    }
}
