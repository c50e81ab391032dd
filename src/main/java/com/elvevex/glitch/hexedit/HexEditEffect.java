/*
 * Corrupts the JPEG bytes held by JpegEffect. apply clones them, overwrites flipCount randomly
 * chosen bytes at or after dataOffset with random values, and decodes the damaged copy into
 * result. The "count" parameter sets flipCount.
 */
package com.elvevex.glitch.hexedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.Random;

public class HexEditEffect extends JpegEffect {

    private int flipCount = 10;
    private Random r = new Random();


    public HexEditEffect(Bitmap original) {
        super(original);
    }

    @Override
    public void applyAt(float x, float y) {

    }

    @Override
    public void setFloatParam(String id, float value) {

        if (id.equals("count")){
            flipCount = (int)value;            Log.d("TestMe", "count = " + flipCount);
        }
    }

    @Override
    public void setIntParam(String id, int value) {

    }

    @Override
    public void setArrayParam(String id, float[] values) {

    }

    @Override
    public void apply() {

        if (original == null) {
            result = null;
        }
        // Working on a clone means each apply starts from the undamaged bytes, so damage never
        // accumulates.
        byte[] copy = original.clone();

        // overwrite random bytes past the header, then decode the damaged JPEG
        for (int i = 0; i < flipCount; i++) {
            // The index range is dataOffset up to length minus 2. For example, length 1000 with
            // offset 600 picks indices 600 to 998.
            int bIndex = r.nextInt(copy.length - dataOffset - 1) + dataOffset;
            byte v = (byte) r.nextInt(255);
            copy[bIndex] = v;
        }
        // The constructor left bounds-only decoding on, which yields no bitmap, so it is switched
        // off here.
        options.inJustDecodeBounds = false;
        result = BitmapFactory.decodeByteArray(copy, 0, copy.length, options);
    }
}
