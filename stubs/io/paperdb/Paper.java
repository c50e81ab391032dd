package io.paperdb;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Paper, a key-value store on the app's files: init once, then read and write
 * through the book.
 */
public class Paper {

    private static File dir;

    public static void init(Context context) {
        dir = new File(context.getFilesDir(), "io.paperdb");
        dir.mkdirs();
    }

    public static Book book() {
        if (dir == null) {
            throw new IllegalStateException("Paper.init must be called first");
        }
        return new Book(dir);
    }
}
