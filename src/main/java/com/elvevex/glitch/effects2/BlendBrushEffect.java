/*
 * Brush that, at each touch, cuts a square of up to twice the radius around the touched point from
 * the working bitmap and draws it back at the same spot through a blending paint. Because SCREEN
 * and ADD both lighten, repeated touches brighten the area. The float and int setters supply the
 * radius, strength and blend mode.
 */
package com.elvevex.glitch.effects2;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.elvevex.glitch.ads.RectClamper;

public class BlendBrushEffect extends BaseEffect {
    private int radius = 50;
    private Bitmap patch;
    private final Paint blendPaint;

    public BlendBrushEffect(Bitmap originalImage) {
        super(originalImage);
        blendPaint = new Paint();
        blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        blendPaint.setAlpha(50);
    }

    @Override
    public void onTouch(float x, float y, int action) {
        // Touch coordinates are fractions of the image size: x = 0.5 on a 1000-pixel-wide image
        // gives centerX 500.
        int centerX = (int) (x * width);
        int centerY = (int) (y * height);

        Rect patchRect = new Rect(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        patchRect = RectClamper.clamp(patchRect, width, height);

        // A patch lying fully outside the image clamps to an empty rect, which createBitmap would
        // reject, so nothing is drawn.
        if (patchRect.width() <= 0 || patchRect.height() <= 0)
            return;
        patch = Bitmap.createBitmap(bitmap, patchRect.left, patchRect.top, patchRect.width(), patchRect.height());
        canvas.drawBitmap(patch, patchRect.left, patchRect.top, blendPaint);
    }

    @Override
    public void setFloatParam(String name, float value) {
        if(name.equals("radius")) {
            // Radius is a fraction of image width: 0.05 on a 1000-pixel width gives 50 pixels, a
            // patch up to 100 pixels across.
            radius = (int) (width * value);
        } else if(name.equals("amount")) {
            // Amount maps to paint alpha 0..100 out of 255, so even 1.0 blends at about 39%
            // opacity; 0.5 gives alpha 50.
            int alpha = (int) (100.0f * value);
            blendPaint.setAlpha(alpha);
        }
    }

    @Override
    public void setIntParam(String name, int value) {
        if(name.equals("blendMode")) {
            switch (value) {
                case 0:
                    blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                    break;
                case 1:
                    blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setFloatArrayParam(String name, float[] value) {
    }
}
