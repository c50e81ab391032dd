/*
 * Sorts runs of pixels that start at the cursor and run toward one image edge. For each column or
 * row in a band around the cursor, apply reads the line into an int array and hands it to sortRun.
 * sortRun splits the line into runs by hue and sorts each one. apply then writes back only the
 * prefix that sortRun reports as processed. The settings choose the direction, the hue threshold,
 * the band half-width, the order, and whether to sort one run or all of them.
 */
package com.elvevex.glitch.pixelsort;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

public class PixelSortEffect extends PixelEffect {
    private int side = 0;
    private int diff = 80;
    private int size = 1;
    private boolean isAscending = false;
    private boolean isRepeat = true;

    public PixelSortEffect(Bitmap bitmap) {
        super(bitmap);
    }

    // Sorts runs whose hue stays within diff of the run's first element's hue; returns the sorted length.
    private int sortRun(int[]array, boolean isAscending, boolean isRepeat) {
        int n = 0;
        while (n < array.length - 1) {
        	int color = array[n];
        	float[] hsv = new float[3];
        	Color.colorToHSV(color, hsv);
        	// Hue from colorToHSV lies in 0 to 360 and is truncated to an int for the comparison.
        	int colorH = (int)hsv[0];
            int i = n + 1;
            while (i < array.length) {
            	color = array[i];
            	hsv = new float[3];
            	Color.colorToHSV(color, hsv);
                // Each hue is compared with the run's first hue, not with its neighbour, so a slow
                // hue drift still ends the run.
                if (Math.abs((int) hsv[0] - colorH) > diff) {
                    break;
                }
                i++;
            }

            // Arrays.sort orders the packed ARGB int values, not the hues.
            Arrays.sort(array, n, i);
            if (!isAscending)
                reverseRange(array, n, i);
            // Reaching the last or second-to-last element ends the loop by setting n to the array
            // length.
            if (i >= array.length - 1)
                n = array.length;
            else
                n = i;

            // In once mode the result is the end of the first run. For example, if the first run
            // ends at 4 in a line of 10, apply writes back only 4 pixels.
            if (!isRepeat) return n;
        }
        return n;
    }

    private void reverseRange(int[] array, int start, int end) {
        // Pairs are swapped inward over the half-open range. For start 2 and end 6 this swaps 2
        // with 5 and 3 with 4.
        int middle = (start + end) / 2;
        for (int offset = 0; offset < middle - start; offset++) {

            int temp = array[start + offset];
            array[start + offset] = array[end - 1 - offset];
            array[end - 1 - offset] = temp;
        }
    }

    @Override
    public void setFloatParam(String id, float value) {
        if (id.equals("diff")) {
            diff = (int) value;
        } else if (id.equals("size")) {
            // The size value is a fraction of the width, used as the band's half-width. For
            // example, 0.005 on width 1000 gives 5, so the band covers cursorX minus 5 to cursorX
            // plus 4.
            size = (int) (value * width);
        }
    }

    @Override
    public void setIntParam(String id, int value) {
        if (id.equals("side")) {
            side = value;
        } else if (id.equals("isAscending")) {
            // Choice values of 1 switch these options on; any other value switches them off.
            isAscending = value == 1;
        } else if (id.equals("isRepeat")) {
            isRepeat = value == 1;
        }
    }

    @Override
    public void setArrayParam(String id, float[] value) {

    }


    @Override
    public void apply() {
        int[] colors;
        if (side == 0) { // down
            // Downward sort: each column of the band is read from cursorY to the bottom edge. A
            // stride of 1 places one column's pixels in consecutive array entries.
            colors = new int[height - cursorY];
            // The band spans cursorX-size to just under cursorX+size, clipped to the image.
            for (int x = cursorX - size > 0 ? cursorX - size : 0;
                 x < (cursorX + size < width ? cursorX + size : width);
                 x += 1) {

                result.getPixels(colors, 0, 1, x, cursorY, 1, colors.length);
                int len = sortRun(colors, isAscending, isRepeat);
                result.setPixels(colors, 0, 1, x, cursorY, 1, len);
            }
        } else if (side == 1){ // up
            for (int x = cursorX - size > 0 ? cursorX - size : 0;
                 x < (cursorX + size < width ? cursorX + size : width);
                 x += 1) {

                // Upward sort covers rows 0 up to, but not including, cursorY.
                colors = new int[cursorY];
                result.getPixels(colors, 0, 1, x, 0, 1, colors.length);
                int len = sortRun(colors, isAscending, isRepeat);
                result.setPixels(colors, 0, 1, x, 0, 1, len);
            }
        } else if (side == 2) { // left
            for (int y = cursorY - size > 0 ? cursorY - size : 0;
                 y < (cursorY + size < height ? cursorY + size : height);
                 y += 1) {
                colors = new int[cursorX];
                // The left and right sorts read a single row segment, so a stride of width is
                // enough for it.
                result.getPixels(colors, 0, width, 0, y, colors.length, 1);
                int len = sortRun(colors, isAscending, isRepeat);
                result.setPixels(colors, 0, width, 0, y, len, 1);
            }
        } else { // right
            for (int y = cursorY - size > 0 ? cursorY - size : 0;
                 y < (cursorY + size < height ? cursorY + size : height);
                 y += 1) {
                colors = new int[width - cursorX];
                result.getPixels(colors, 0, width, cursorX, y, colors.length, 1);
                int len = sortRun(colors, isAscending, isRepeat);
                result.setPixels(colors, 0, width, cursorX, y, len, 1);
            }
        }
    }




}
