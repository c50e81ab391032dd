/*
 * Single-method callback that hands a chosen File back to the caller.
 */
package com.elvevex.glitch.ads;

import java.io.File;

public interface DownloadCallback {
    void onFileSelected(File file);
}
