/*
 * Writes the progress into the processing dialog's text view; for example, 42 shows the processing
 * string followed by " 42%". It does nothing when the dialog is null or not showing.
 */
package com.elvevex.glitch;

import android.widget.TextView;

class ProgressTextRunnable implements Runnable {
    final VideoProgressListener owner;
    final int progress;

    ProgressTextRunnable(VideoProgressListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (owner.owner.activity.processingDialog != null && owner.owner.activity.processingDialog.isShowing()) {
            ((TextView) owner.owner.activity.processingDialog.findViewById(R.id.text))
                    .setText(owner.owner.activity.getResources().getString(R.string.text_processing) + " " + progress + "%");
        }
    }

}
