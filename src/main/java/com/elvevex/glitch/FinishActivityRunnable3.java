package com.elvevex.glitch;

/**
 * "Yes" action of the back confirm dialog. It closes the activity.
 */
class FinishActivityRunnable3 implements Runnable {
    final VideoEffectActivity activity;

    FinishActivityRunnable3(VideoEffectActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
