/*
 * Smears a square patch of the image where it is touched. onTouch converts the normalised touch
 * point to pixels, crops a square reaching radius pixels each way, clamped to the image, runs
 * smear on the crop and draws the result back at the same spot. It uses the bitmap, canvas, paint,
 * width and height held by BaseEffect.
 */
package com.elvevex.glitch.effects2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.elvevex.glitch.ads.RectClamper;

public class PixelSmear extends BaseEffect {

    private Bitmap region;
    private int radius = 200;
    private int lineCount = 4;

    public PixelSmear(Bitmap bitmap) {
        super(bitmap);
    }

    // Adds each sampled row's pixel onto the following pixels, producing smeared bands.
    private Bitmap smear(Bitmap b) {

        // Rows are sampled every h rows, so lineCount bands fit the height; a lineCount above the
        // height samples every row.
        int h = Math.max(1, b.getHeight() / lineCount);
        // The pixel array receives the output, but source colours are read from b with getPixel,
        // so earlier additions never feed later ones.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());

        for (int i = 0; i < b.getHeight() - 1; i += h) {
            for (int j = 0; j < b.getWidth() - 1; j++) {
                int c = b.getPixel(j, i);
                for (int line = 0; line < h; line++) {
                    if (b.getWidth() * i + j + line < pixels.length) {
                        // Additions run along the flattened array and can spill into the next row.
                        // The sums are on packed ARGB ints, so carries cross channel bytes. For
                        // example, with width 200 and h 25, row 25 at column 10 is index 5010, so
                        // pixels 5010 to 5034 each get c added.
                        pixels[b.getWidth() * i + j + line] += c;
                    }
                }

            }
        }

        Bitmap t = Bitmap.createBitmap(b.getWidth(), b.getHeight(),
                b.getConfig() == null ? Bitmap.Config.ARGB_8888 : b.getConfig());
        t.setPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The input is recycled once its replacement exists, so callers must keep only the
        // returned bitmap.
        if (t != b)
            b.recycle();
        return t;
    }

    @Override
    public void onTouch(float x, float y, int pointerIndex) {
        int cx = (int) (x * width);
        int cy = (int) (y * height);
        Rect region = new Rect(cx - radius, cy - radius,
                cx + radius, cy + radius);
        region = RectClamper.clamp(region, width, height);
        if (region.width() > 0 && region.height() > 0) {
            this.region = Bitmap.createBitmap(bitmap, region.left, region.top,
                    region.width(), region.height());
            this.region = smear(this.region);
            canvas.drawBitmap(this.region, region.left, region.top, paint);
        }
    }


    @Override
    public void setFloatParam(String id, float value) {
        if (id.equals("radius")) {
            // Radius is a fraction of the smaller side: 0.1 on a 1000 by 800 image gives 80
            // pixels.
            radius = (int) (Math.min(width, height) * value);
        } else if (id.equals("numLines")) {
            lineCount = (int) (value);
        }
    }

    @Override
    public void setIntParam(String id, int value) {

    }

    @Override
    public void setFloatArrayParam(String id, float[] value) {

    }
}
