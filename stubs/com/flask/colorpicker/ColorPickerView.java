package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the QuadFlask colour picker's view. Instead of a painted wheel it picks hue and
 * saturation with two sliders (the wheel's rings become the saturation steps), and the
 * brightness with the lightness slider; a swatch shows the colour.
 */
public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    public enum WHEEL_TYPE {
        FLOWER
    }

    private final SeekBar hue;
    private final SeekBar saturation;
    private final SeekBar lightness;
    private final View swatch;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int initialColor, int density, boolean lightnessSlider) {
        super(context);
        setOrientation(VERTICAL);
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        swatch = new View(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
        hue = slider(360, Math.round(hsv[0]));
        saturation = slider(density, Math.round(hsv[1] * density));
        lightness = slider(100, Math.round(hsv[2] * 100));
        lightness.setVisibility(lightnessSlider ? VISIBLE : GONE);
        swatch.setBackgroundColor(getSelectedColor());
        hue.setOnSeekBarChangeListener(this);
        saturation.setOnSeekBarChangeListener(this);
        lightness.setOnSeekBarChangeListener(this);
    }

    private SeekBar slider(int max, int progress) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setProgress(progress);
        addView(bar);
        return bar;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(new float[]{hue.getProgress(),
                saturation.getProgress() * 1f / saturation.getMax(), lightness.getProgress() / 100f});
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(getSelectedColor());
        if (listener != null) {
            listener.onColorSelected(getSelectedColor());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
