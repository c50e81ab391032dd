package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker's OnColorSelectedListener: told of each colour the
 * user moves to.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
