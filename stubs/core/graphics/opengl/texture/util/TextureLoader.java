package core.graphics.opengl.texture.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the texture loader library: loads the bitmap that a "drawable://<id>" path names.
 */
public class TextureLoader {

    private static final String DRAWABLE = "drawable://";

    public static Bitmap load(Context context, String path) {
        if (!path.startsWith(DRAWABLE)) {
            throw new IllegalArgumentException("Not a drawable path: " + path);
        }
        int id = Integer.parseInt(path.substring(DRAWABLE.length()));
        return BitmapFactory.decodeResource(context.getResources(), id);
    }
}
