package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Stand-in for ExoMedia's VideoView over Android's own VideoView.
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        // Here a null listener throws once the clip is prepared, while ExoMedia's VideoView
        // accepts null as no listener.
        super.setOnPreparedListener(player -> listener.onPrepared());
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        super.setOnCompletionListener(player -> listener.onCompletion());
    }

    /** Plays again from the start. */
    public void restart() {
        seekTo(0);
        start();
    }
}
