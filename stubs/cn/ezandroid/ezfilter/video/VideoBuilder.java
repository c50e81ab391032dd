package cn.ezandroid.ezfilter.video;

import android.content.Context;
import android.net.Uri;

import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.video.player.IMediaPlayer;

/**
 * Stand-in for EZFilter's builder of a pipeline over a video clip.
 */
public class VideoBuilder extends EZFilter.Builder<VideoBuilder> {

    private final Uri uri;
    private boolean loop = true;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;

    public VideoBuilder(Uri uri) {
        this.uri = uri;
    }

    public VideoBuilder setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public VideoBuilder setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
        return this;
    }

    public VideoBuilder setCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        return this;
    }

    @Override
    protected GLRender getStartPointRender(Context context) {
        return new VideoInput(context, uri, loop, preparedListener, completionListener);
    }
}
