/*
 * Handles the color dialog's cancel button by doing nothing, which leaves the color model and
 * preview unchanged when the user cancels.
 */
package com.elvevex.glitch;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final ColorButtonClickListener owner;

    NoOpDialogClickListener(ColorButtonClickListener colorButtonClickListener) {
        this.owner = colorButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
