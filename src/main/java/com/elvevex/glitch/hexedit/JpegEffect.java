/*
 * Holds an image as JPEG bytes for byte-level glitch effects. The constructor compresses the
 * bitmap at quality 100, records in dataOffset where scan data begins, and prepares decode options
 * by reading only the bounds. Subclasses alter the bytes in apply and store the decoded bitmap in
 * result, which getResult returns. applySettings passes an Effect's float, choice and colour
 * parameters to the abstract setters before applyAt.
 */
package com.elvevex.glitch.hexedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.elvevex.glitch.effect.ChoiceParam;
import com.elvevex.glitch.effect.ColorModel;
import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectParam;

import java.io.ByteArrayOutputStream;
import java.util.List;

public abstract class JpegEffect {

    protected byte[] original = null;
    protected int dataOffset = 0;

    protected Bitmap result;
    protected BitmapFactory.Options options;

    public JpegEffect(Bitmap orig){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        orig.compress(Bitmap.CompressFormat.JPEG, 100, out);
        original = out.toByteArray();
        // look for the start-of-scan marker (FF DA)
        for (int i = 0; i < original.length; i++) {
            if (original[i] == (byte) 0xFF && original[i+1] == (byte) 0xDA){
                // The offset points just past the two marker bytes, so a marker found at index 600
                // gives 602.
                dataOffset = i + 2;
                break;
            }
        }
        // fixed offset, only where no start-of-scan marker was found
        if (dataOffset == 0) dataOffset = 417;
        // If the bytes end at or before the offset, it falls back to 0 so that byte indices stay
        // inside the array.
        if (original.length - dataOffset < 1) dataOffset = 0;

        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inMutable = true;
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this call only fills the size fields of options and
        // allocates no bitmap. Subclasses must clear the flag before a real decode.
        BitmapFactory.decodeByteArray(original, 0, original.length, options);
    }



    public Bitmap getResult(){
        return result;
    }

    public abstract void setFloatParam(String id, float value);
    public abstract void setIntParam(String id, int value);
    public abstract void setArrayParam(String id, float[] values);
    public abstract void applyAt(float x, float y);

    public abstract void apply();


    public void applySettings(Effect settings) {
        if (settings == null) return;

        // Parameters are forwarded in a fixed order (floats, then choices, then colours), and the
        // position comes last, so applyAt sees every value already set.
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
                // A choice passes the value of its selected entry, not its index.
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
            applyAt(position.x, position.y);
        }
    }
}
