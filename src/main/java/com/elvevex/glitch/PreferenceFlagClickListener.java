/*
 * Records in shared preferences that a dialog was answered, storing true under the given key
 * whichever button was pressed.
 */
package com.elvevex.glitch;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class PreferenceFlagClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final SharedPreferences sp;
    final String key;

    PreferenceFlagClickListener(MainActivity activity, SharedPreferences sp, String key) {
        this.activity = activity;
        this.sp = sp;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, true);
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read right after sees true.
        editor.apply();
    }
}
