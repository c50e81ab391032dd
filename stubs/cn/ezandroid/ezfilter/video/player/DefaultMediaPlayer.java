package cn.ezandroid.ezfilter.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Stand-in for EZFilter's player over Android's own MediaPlayer: prepares the clip, starts it
 * once prepared and tells the listeners.
 */
public class DefaultMediaPlayer implements IMediaPlayer {

    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;

    public DefaultMediaPlayer(Context context, Uri uri, boolean loop, final OnPreparedListener onPrepared,
                              final OnCompletionListener onCompletion) {
        try {
            player.setDataSource(context, uri);
        } catch (IOException e) {
            throw new IllegalArgumentException("Can't play " + uri, e);
        }
        player.setLooping(loop);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            player.start();
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletion != null) {
                onCompletion.onCompletion(this);
            }
        });
        player.prepareAsync();
    }

    public void start() {
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }
}
