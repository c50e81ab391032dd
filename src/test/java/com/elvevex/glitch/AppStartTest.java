/*
 * Checks under Robolectric that the running application's image folder is images under its cache
 * folder and already exists. It also checks that clearImageCache deletes both nested and top-level
 * files but leaves the folder itself in place.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startLeavesAnImageFolderThatClearingEmptiesAndKeeps() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        File dir = app.getImageDir();
        assertEquals(new File(app.getCacheDir(), "images"), dir);
        assertTrue(dir.isDirectory());

        File nested = new File(dir, "sub");
        nested.mkdir();
        assertTrue(new File(nested, "a.jpg").createNewFile());
        assertTrue(new File(dir, "b.gif").createNewFile());

        app.clearImageCache();
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
        // Creating a new file afterwards proves the folder survived the clearing and is still
        // writable.
        assertTrue(new File(dir, "c.jpg").createNewFile());
    }
}
