package cn.ezandroid.ezfilter.video.player;

/**
 * Stand-in for EZFilter's IMediaPlayer, the player behind a video input.
 */
public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    int getCurrentPosition();
}
