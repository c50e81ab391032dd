/*
 * Scatters small pixel tiles near the touched point. For each of tileCount passes it picks a
 * random source spot and a random target spot, each within half a tile size of the touch and
 * clamped into the image. It then copies a tile of 1 to about a fifth of tileSize pixels per side
 * from the working bitmap and draws it at the target.
 */
package com.elvevex.glitch.effects2;

import android.graphics.Bitmap;

public class HackerEffect extends BaseEffect {
    private int tileSize = 50;
    private int tileCount = 1;
    private Bitmap tile;
    public HackerEffect(Bitmap originalImage) {
        super(originalImage);
    }

    @Override
    public void onTouch(float x, float y, int action) {
        int centerX = 0;
        int centerY = 0;

        for(int i = 0; i < tileCount; i++) {
            // Random offset in [-tileSize/2, tileSize/2) around the touch: with tileSize 50 and
            // x*width 300, centerX falls in 275..324 before clamping to 0..width-1.
            centerX = (int)(x * width + Math.random() * tileSize - tileSize / 2);
            if (centerX < 0) {
                centerX = 0;
            }

            if (centerX >= width) {
                centerX = width - 1;
            }

            centerY = (int) (y * height + Math.random() * tileSize - tileSize / 2);

            if (centerY < 0) {
                centerY = 0;
            }

            if (centerY >= height) {
                centerY = height - 1;
            }

            int rectX = (int) (x * width + Math.random() * tileSize - tileSize / 2);

            if(rectX < 0) {
                rectX = 0;
            }

            if(rectX >= width) {
                rectX = width - 1;
            }

            int rectY = (int) (y * height + Math.random() * tileSize - tileSize / 2);
            if(rectY < 0) {
                rectY = 0;
            }

            if(rectY >= height) {
                rectY = height - 1;
            }

            int sizeX = (int) (Math.random() * tileSize / 5) + 1;
            int sizeY = (int) (Math.random() * tileSize / 5) + 1;

            // Shrinks the tile so it stays inside the bitmap, as createBitmap requires; centerX is
            // at most width-1, so sizeX stays at least 1.
            if(centerX + sizeX > width) {
                sizeX = width - centerX;
            }

            if(centerY + sizeY > height) {
                sizeY = height - centerY;
            }

            tile = Bitmap.createBitmap(bitmap, centerX, centerY, sizeX, sizeY);
            canvas.drawBitmap(tile, rectX, rectY, null);
        }
    }

    @Override
    public void setFloatParam(String name, float value) {
        if(name.equals("size")) {
            int smallerSide = Math.min(width, height);
            // Size is a fraction of the shorter side: 0.1 on a 720x1280 image gives tileSize 72,
            // and tiles of 1 to 15 pixels.
            tileSize = (int) (smallerSide * value);
        } else if(name.equals("count")) {
            // Count arrives as a float and is truncated, so 2.9 draws two tiles per touch.
            tileCount = (int) value;
        }
    }

    @Override
    public void setIntParam(String name, int value) {
    }

    @Override
    public void setFloatArrayParam(String name, float[] value) {
    }
}
