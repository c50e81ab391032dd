package cn.ezandroid.ezfilter.video;

import android.content.Context;
import android.net.Uri;

import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.video.player.DefaultMediaPlayer;
import cn.ezandroid.ezfilter.video.player.IMediaPlayer;

/**
 * Stand-in for EZFilter's video input: plays the clip (Android's MediaPlayer), whose frames the
 * pipeline would draw.
 */
public class VideoInput extends GLRender {

    private final DefaultMediaPlayer player;

    public VideoInput(Context context, Uri uri, boolean loop, IMediaPlayer.OnPreparedListener onPrepared,
                      IMediaPlayer.OnCompletionListener onCompletion) {
        player = new DefaultMediaPlayer(context, uri, loop, onPrepared, onCompletion);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public DefaultMediaPlayer getMediaPlayer() {
        return player;
    }
}
