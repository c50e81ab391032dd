/*
 * Base for effects drawn on a canvas. The constructor copies the source image into a mutable
 * bitmap with its own Canvas, and subclasses paint onto that copy in onTouch, which getBitmap
 * returns. applySettings turns an Effect's parameters into calls on the three abstract setters:
 * float ranges first, then each choice's selected integer value, then color arrays. Finally it
 * replays the stored position through onTouch with action -1, so the effect draws once with the
 * new values.
 */
package com.elvevex.glitch.effects2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.elvevex.glitch.effect.ChoiceParam;
import com.elvevex.glitch.effect.ColorModel;
import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.EffectParam;

import java.util.List;

public abstract class BaseEffect {
    protected int width;
    protected int height;
    protected Bitmap bitmap;
    protected Canvas canvas;
    protected Paint paint;

    public BaseEffect(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // Bitmap.getConfig can return null for some bitmaps; ARGB_8888 is used then so
        // createBitmap gets a valid config.
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        this.bitmap = Bitmap.createBitmap(width, height, config);
        this.canvas = new Canvas(this.bitmap);
        // Drawing the source with an identity matrix and no paint copies its pixels unchanged, so
        // effects modify this copy rather than the caller's bitmap.
        canvas.drawBitmap(bitmap, new Matrix(), null);
        paint = new Paint();
    }

    public abstract void onTouch(float x, float y, int action);

    public Bitmap getBitmap() {
        return bitmap;
    }

    public abstract void setFloatParam(String name, float value);
    public abstract void setIntParam(String name, int value);
    public abstract void setFloatArrayParam(String name, float[] value);

    public void applySettings(Effect settings){
        if(settings == null)
            return;

        List<EffectParam> floatParams = settings.getFloatParams();
        if(!floatParams.isEmpty())
        {
            for(EffectParam floatParam: floatParams){
                setFloatParam(floatParam.getName(), floatParam.getValue().floatValue());
            }
        }

        List<ChoiceParam> choiceParams = settings.getChoiceParams();
        if(!choiceParams.isEmpty())
        {
            for(ChoiceParam choiceParam: choiceParams)
            {
                String name = choiceParam.getName();
                int selectedIndex = choiceParam.getSelectedIndex();
                // The selected index picks the choice, and the choice's own value, not the index,
                // is what reaches setIntParam; an index outside the list makes get throw.
                EffectChoice choice = choiceParam.getChoices().get(selectedIndex);
                int value = choice.getValue();
                setIntParam(name, value);
            }
        }

        List<ColorModel> colorModels = settings.getColorModels();
        if(!colorModels.isEmpty())
        {
            for(ColorModel model: colorModels)
            {
                setFloatArrayParam(model.getName(), model.getValues());
            }
        }

        PointF centerPoint = settings.getPosition();
        if(centerPoint != null)
        {
            // BlendBrushEffect and HackerEffect draw whatever the action is, while RepeatEffect's
            // switch matches no case for -1 and draws nothing.
            onTouch(centerPoint.x, centerPoint.y, -1);
        }

    }
}
