/*
 * Loads an image file as a Bitmap that is scaled down to fit a target size and turned upright from
 * its EXIF orientation tag. loadBitmap chains the two steps. decodeSampledBitmap reads the bounds,
 * picks a sample factor and decodes. rotateBitmap then asks getExifOrientation for the tag and
 * applies a matching Matrix. Failures degrade instead of throwing: an unreadable tag counts as
 * normal orientation, and running out of memory while rotating returns the unrotated bitmap.
 */
package com.elvevex.glitch.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public class ImageLoader {

    /**
     * Reads the tag through reflection, so any reflective failure is printed and
     * ORIENTATION_NORMAL is returned. An I/O error from the ExifInterface constructor arrives
     * wrapped in InvocationTargetException, so an unreadable file also counts as normal.
     */
    private static int getExifOrientation(String path) {
        int result = ExifInterface.ORIENTATION_NORMAL;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                Class<?> exifClass = Class.forName("android.media.ExifInterface");

                Object exifObject = exifClass.getConstructor(new Class[] {String.class}).newInstance(path);

                Integer val = (Integer)exifClass.getMethod("getAttributeInt", String.class, int.class)
                        .invoke(exifObject, exifClass.getField("TAG_ORIENTATION").get(null), ExifInterface.ORIENTATION_NORMAL);

                result = val;
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        // This calculates the inSampleSize value so the decoded bitmap fits the given size.
        // This helps reduce memory use.

        BitmapFactory.Options options = new BitmapFactory.Options();

        // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        if (options.outWidth > width || options.outHeight > height) {
            double ratioWidth = options.outWidth * 1.0 / width;
            double ratioHeight = options.outHeight * 1.0 / height;

            // The larger ratio wins so that both sides fit. For example, a 4000x3000 image into
            // 1080x1080 gives ratios 3.70 and 2.78, so ratio = ceil(3.70) = 4 and the result is
            // about 1000x750.
            int ratio = (int) Math.ceil(ratioWidth > ratioHeight ? ratioWidth : ratioHeight);

            options.inSampleSize = ratio;
        }

        // This must be cleared before the second decode, or that call would again return null.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns the bitmap transformed to match its EXIF orientation. When a new bitmap is made, the
     * input is recycled, so callers must use only the returned bitmap.
     */
    public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        int orientation = getExifOrientation(path);

        if (orientation == ExifInterface.ORIENTATION_NORMAL) {
            return bitmap;
        }

        Log.e("ffff", "rotate bitmap " + orientation);
        Matrix matrix = new Matrix();

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // A 180 degree turn followed by a horizontal mirror amounts to a vertical flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            // Tags outside the handled set, such as ORIENTATION_UNDEFINED, leave the bitmap as it
            // is.
            default:
                return bitmap;
        }

        try {
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is recycled only after the rotated copy exists. On OutOfMemoryError it
            // stays intact and is returned unrotated.
            bitmap.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * A null result from decoding passes straight through rotateBitmap.
     */
    public static Bitmap loadBitmap(String path, int width, int height) {
        return rotateBitmap(path, decodeSampledBitmap(path, width, height));
    }
}
