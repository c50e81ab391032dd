/*
 * Base for effects that rewrite pixels of a bitmap. The constructor keeps the source and makes a
 * mutable copy in result, which apply edits and getResult returns. setCursor maps a normalised
 * point to a pixel inside the image. applySettings forwards an Effect's float, choice and colour
 * parameters to the abstract setters, then places the cursor at the settings' position. Callers
 * set parameters and the cursor before calling apply.
 */
package com.elvevex.glitch.pixelsort;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.elvevex.glitch.effect.ChoiceParam;
import com.elvevex.glitch.effect.ColorModel;
import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectParam;

import java.util.List;

public abstract class PixelEffect {
    protected Bitmap source;
    protected Bitmap result;
    protected int width;
    protected int height;
    protected int cursorX;
    protected int cursorY;

    public PixelEffect(Bitmap source) {
        this.source = source;
        Bitmap.Config bmpConfig = source.getConfig();
        // copy needs a concrete config, so a source with no config is copied as ARGB_8888.
        result = source.copy(bmpConfig == null ? Bitmap.Config.ARGB_8888 : bmpConfig, true);
        width = source.getWidth();
        height = source.getHeight();
    }

    public Bitmap getResult() {
        return result;
    }

    public void setCursor(float x, float y, int pointerIndex) {
    	// Coordinates are clamped into the image. On a width of 640, x 1.0 gives 640 and becomes
    	// 639, and a negative x becomes 0.
    	cursorX = (int) (x * width);
        if (cursorX >= width)
            cursorX = width -1;
        if (cursorX < 0)
            cursorX = 0;

        cursorY = (int) (y * height);
        if(cursorY >= height)
            cursorY = height -1;
        if (cursorY < 0)
            cursorY = 0;
    }

    public void applySettings(Effect settings) {
        if (settings == null) return;

        List<EffectParam>effectParams =  settings.getFloatParams();
        if (!effectParams.isEmpty()) {
            for (final EffectParam param : effectParams) {
                setFloatParam(param.getName(), param.getValue().floatValue());
            }
        }

        List<ChoiceParam> choiceParams = settings.getChoiceParams();
        if (!choiceParams.isEmpty()) {
            for (final ChoiceParam param : choiceParams) {
                String id = param.getName();
                int idx = param.getSelectedIndex();
                int value = param.getChoices().get(idx).getValue();
                setIntParam(id, value);
            }
        }

        List<ColorModel> colorModels = settings.getColorModels();
        if (!colorModels.isEmpty()) {
            for (final ColorModel colorModel : colorModels) {
                setArrayParam(colorModel.getName(), colorModel.getValues());
            }
        }

        PointF position = settings.getPosition();
        if (position!=null) {
            // The position is applied last, with pointer index -1, after every parameter has been
            // set.
            setCursor(position.x, position.y, -1);
        }
    }

    public abstract void setFloatParam(String id, float value);
    public abstract void setIntParam(String id, int value);
    public abstract void setArrayParam(String id, float[] values);

    public abstract void apply();
}
