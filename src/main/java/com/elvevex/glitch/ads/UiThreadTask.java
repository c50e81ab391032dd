/*
 * Runnable that shows a short error toast on the given activity. Toast needs a Looper thread, so
 * run it on the main thread.
 */
package com.elvevex.glitch.ads;

import android.app.Activity;
import android.widget.Toast;

import com.elvevex.glitch.R;

final class UiThreadTask implements Runnable {

    final Activity activity;

    UiThreadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.text_an_error, Toast.LENGTH_SHORT).show();
    }
}
