/*
 * Runs VideoEffectActivity under Robolectric on real MPEG-4 clips that ffmpeg writes to the cache
 * folder, so ffmpeg and ffprobe must be on the path. makeClip registers each clip's 2000 ms
 * duration with ShadowMediaPlayer; a file made any other way, like the turned and broken clips
 * below, is registered by hand. Each test opens the activity on a clip through the video_file
 * extra and picks a mode in the dialog shown at start. It then checks the filter pipeline, touch
 * recording, export or an error path, using waitUntil and an idled main looper to let background
 * work finish. Exported files come back through the out_file extra of the PreviewVideoActivity
 * intent and are inspected with ffprobe.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvevex.glitch.ads.PrefUtils;

import cn.ezandroid.ezfilter.video.VideoInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoEffectTest {

    private Application app;

    @Before
    public void setUp() {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** A two-second clip made by ffmpeg, which the device stand-in's player knows. */
    static File makeClip(String name, String... extra) throws Exception {
        // Written to the cache folder; -y lets a later call with the same name overwrite it.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // lavfi's testsrc makes 20 frames, 10 per second for 2 seconds, at 320 by 240.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10:duration=2"));
        // extra goes between the first input and the output options, so it can add a second input
        // and its own codec settings, as clipWithSound does.
        command.addAll(List.of(extra));
        command.addAll(List.of("-c:v", "mpeg4", clip.getAbsolutePath()));
        // inheritIO sends ffmpeg's error output to the test log, and any exit code other than 0
        // fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        // MediaInfo(2000, 0) gives ShadowMediaPlayer a 2000 ms duration and no preparation delay
        // for this file's URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(clip)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        return clip;
    }

    static File clipWithSound() throws Exception {
        // Adds a 2-second 440 Hz tone as AAC audio; -shortest ends the output with the shorter
        // stream, and both streams are 2 seconds here.
        return makeClip("clip.mp4", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-c:a", "aac", "-shortest");
    }

    private VideoEffectActivity open(File clip) {
        Intent intent = new Intent(app, VideoEffectActivity.class).putExtra("video_file", clip.getAbsolutePath());
        return Robolectric.buildActivity(VideoEffectActivity.class, intent).setup().get();
    }

    /**
     * mode is a view id inside the mode dialog, such as R.id.layout_all_video or
     * R.id.layout_touch.
     */
    private static void chooseMode(int mode) {
        Host.click(Host.latestDialog().findViewById(mode));
    }

    private static VideoInput input(VideoEffectActivity video) {
        // The pipeline's start render is a VideoInput, whose media player shows whether the clip
        // is playing.
        return (VideoInput) video.player.getStartPointRender();
    }

    private static String streams(File file) throws Exception {
        // ffprobe prints one codec_type per stream, and csv=p=0 drops the section name, so a clip
        // with sound gives the lines video and audio.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", file.getAbsolutePath()).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()));
        StringBuilder types = new StringBuilder();
        // Reads until ffprobe closes its output and joins the lines with spaces, so the example
        // above becomes "video audio".
        for (String line; (line = reader.readLine()) != null; ) {
            types.append(line).append(' ');
        }
        return types.toString().trim();
    }

    private static Intent waitForStart(VideoEffectActivity video) {
        // A one-element array lets the lambda hand back the intent it finds.
        Intent[] started = new Intent[1];
        Host.waitUntil(() -> {
            // Each poll advances the main looper by 500 ms, running posted callbacks, before it
            // checks for a started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen only once.
            started[0] = shadowOf(video).getNextStartedActivity();
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void openingReadsTheClipAndAsksForTheMode() throws Exception {
        VideoEffectActivity video = open(clipWithSound());
        // The 2000 ms registered in makeClip is expected back as 2 seconds.
        assertEquals(2f, video.videoDuration, 0.01);
        // The 320 by 240 frame from makeClip is expected as an output of 960 by 720; the rotated
        // clip below expects the two sizes swapped.
        assertEquals(960f, (float) ReflectionHelpers.getField(video, "outputWidth"), 0.01);
        assertEquals(720f, (float) ReflectionHelpers.getField(video, "outputHeight"), 0.01);
        Dialog mode = Host.latestDialog();
        assertTrue(mode.isShowing());
        // At first open the mode dialog shows no cancel button.
        assertEquals(View.GONE, mode.findViewById(R.id.button_cancel).getVisibility());

        // A clip shown turned a quarter, as phones record portrait video.
        File turned = new File(app.getCacheDir(), "turned.mp4");
        // -c copy keeps the frames unchanged and only adds rotate=90 metadata to the video stream.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", makeClip("flat.mp4").getAbsolutePath(),
                "-c", "copy", "-metadata:s:v", "rotate=90", turned.getAbsolutePath()).start().waitFor());
        // turned.mp4 was not made by makeClip, so its duration is registered here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(turned)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        VideoEffectActivity portrait = open(turned);
        assertEquals(720f, (float) ReflectionHelpers.getField(portrait, "outputWidth"), 0.01);
        assertEquals(960f, (float) ReflectionHelpers.getField(portrait, "outputHeight"), 0.01);

        // An activity started without the video_file extra finishes at once and shows the generic
        // error toast.
        VideoEffectActivity none = Robolectric.buildActivity(VideoEffectActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(app.getString(R.string.text_an_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWholeVideoPlaysThroughTheChosenFilterAndTheBarFollowsIt() throws Exception {
        VideoEffectActivity video = open(clipWithSound());
        chooseMode(R.id.layout_all_video);
        // In whole-clip mode touch control is off, the chosen filter is in the pipeline, and no
        // end point such as a recorder is attached.
        assertFalse(video.touchMode);
        assertTrue(video.player.getFilterRenders().contains(video.filter));
        assertTrue(video.player.getEndPointRenders().isEmpty());
        Host.waitUntil(() -> input(video).getMediaPlayer().isPlaying());

        // Picking another effect still leaves exactly one filter render, and it is the object that
        // video.filter now holds.
        Host.tapEffect(video.mEffectList, ReflectionHelpers.getField(video, "effects"), EffectType.EFFECT_TYPE_PINCH);
        assertEquals(1, video.player.getFilterRenders().size());
        assertSame(video.filter, video.player.getFilterRenders().get(0));
        View view = video.mRenderView;
        // A touch a quarter of the way down the view gives centerY 0.75, so the vertical position
        // is counted from the bottom: 1 - 0.25.
        Host.touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * 0.5f, view.getHeight() * 0.25f);
        assertEquals(0.75f, (float) ReflectionHelpers.getField(video.filter, "centerY"), 0.01);
        // The pinch processor is expected to hold the same position as the filter.
        assertEquals(0.75f, EffectType.EFFECT_TYPE_PINCH.getProcessor().getPosition().y, 0.01);

        // Idles the looper in 100 ms steps until the progress bar has moved past 0.
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.mVideoProgressBar.getProgress() > 0;
        });
    }

    @Test
    public void touchModeRecordsOnlyWhileTouchedAndTheEndOfTheClipFinishesIt() throws Exception {
        VideoEffectActivity video = open(clipWithSound());
        chooseMode(R.id.layout_touch);
        assertTrue(video.touchMode);
        // The encoder may not exist right after the mode is chosen, so the test waits for it.
        Host.waitUntil(() -> video.videoEncoder != null);
        // Before any touch, neither playback nor recording runs.
        assertFalse(input(video).getMediaPlayer().isPlaying());
        assertFalse(video.videoEncoder.isRecording());

        View view = video.mRenderView;
        // ACTION_DOWN starts both the clip and the recording; the coordinates play no part in this
        // check.
        Host.touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        assertTrue(input(video).getMediaPlayer().isPlaying());
        assertTrue(video.videoEncoder.isRecording());
        assertFalse(video.videoEncoder.isPaused());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Releasing stops playback and pauses the encoder rather than stopping it, and the next
        // touch resumes the same recording.
        Host.touch(view, MotionEvent.ACTION_UP, 10, 10);
        assertFalse(input(video).getMediaPlayer().isPlaying());
        assertTrue(video.videoEncoder.isPaused());
        Host.touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        assertFalse(video.videoEncoder.isPaused());

        // Left touched, the clip runs to its end, which stops the encoder and opens the preview on
        // the saved file.
        Intent preview = waitForStart(video);
        assertFalse(video.videoEncoder.isRecording());
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("out_file")).getName().matches("GLITCHO_VID_\\d+\\.mp4"));
    }

    @Test
    public void doneExportsTheClipWithItsSoundAtTheChosenQuality() throws Exception {
        // Quality setting 2 is expected to give a bitrate of 16000000.
        PrefUtils.setVideoBitrate(app, 2);
        VideoEffectActivity video = open(clipWithSound());
        chooseMode(R.id.layout_all_video);
        Host.click(video.findViewById(R.id.button_done));
        assertEquals(16000000, video.bitrate);
        Dialog processing = video.processingDialog;
        Intent preview = waitForStart(video);
        assertFalse(processing.isShowing());
        // The dialog is closed once the preview starts, but its text keeps the last progress
        // value, 100%.
        assertEquals("Processing… 100%", ((TextView) processing.findViewById(R.id.text)).getText().toString());
        File out = new File(preview.getStringExtra("out_file"));
        assertEquals(video.app.getImageDir(), out.getParentFile());
        assertTrue(out.getName().matches("GLITCHO_VID_\\d+\\.mp4"));
        // ffprobe must list both a video and an audio stream, so the sound survives export.
        assertEquals("video audio", streams(out));
    }

    @Test
    public void aSilentClipIsCopiedAsItIs() throws Exception {
        // makeClip without extra options gives a clip with only a video stream.
        File silent = makeClip("silent.mp4");
        VideoEffectActivity video = open(silent);
        chooseMode(R.id.layout_all_video);
        Host.click(video.findViewById(R.id.button_done));
        File out = new File(waitForStart(video).getStringExtra("out_file"));
        // Exporting a clip with no audio gives a byte-identical copy of the input.
        assertArrayEquals(Files.readAllBytes(silent.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void lockedOrProTouchEffectsAskToUnlockAndBrokenClipsReportTheCodec() throws Exception {
        VideoEffectActivity video = open(clipWithSound());
        chooseMode(R.id.layout_all_video);
        // Choosing polar pixelate and pressing done shows the unlock dialog instead of starting
        // export, so processingDialog stays null.
        Host.tapEffect(video.mEffectList, ReflectionHelpers.getField(video, "effects"), EffectType.EFFECT_TYPE_POLARPIXELATE);
        Host.click(video.findViewById(R.id.button_done));
        assertTrue(video.unlockDialog.isShowing());
        assertNull(video.processingDialog);

        // With proRequested set, choosing mirror and pressing done still starts no export.
        video.proRequested = true;
        Host.tapEffect(video.mEffectList, ReflectionHelpers.getField(video, "effects"), EffectType.EFFECT_TYPE_MIRROR);
        Host.click(video.findViewById(R.id.button_done));
        assertNull(video.processingDialog);

        // Four bytes make a file that is no valid MP4; it is registered with ShadowMediaPlayer so
        // the activity can open it and fail later, at export.
        File broken = new File(app.getCacheDir(), "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(broken)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        VideoEffectActivity bad = open(broken);
        chooseMode(R.id.layout_all_video);
        Host.click(bad.findViewById(R.id.button_done));
        // Waits for the processing dialog to close, after which the codec error toast is expected.
        Host.waitUntil(() -> !bad.processingDialog.isShowing());
        assertEquals("Video/Audio codec is not supported!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theModeButtonOffersCancelAndBackAsksFirst() throws Exception {
        VideoEffectActivity video = open(clipWithSound());
        chooseMode(R.id.layout_all_video);
        // Opening the mode dialog again after a mode was picked shows a cancel button, which
        // closes it.
        Host.click(video.findViewById(R.id.button_mode));
        Dialog mode = Host.latestDialog();
        assertEquals(View.VISIBLE, mode.findViewById(R.id.button_cancel).getVisibility());
        Host.click(mode.findViewById(R.id.button_cancel));
        assertFalse(mode.isShowing());

        // The hide button collapses the effects panel.
        Host.click(video.findViewById(R.id.button_hide));
        assertEquals(View.GONE, video.mEffectsLayout.getVisibility());
        // Back asks first: no keeps the activity and yes finishes it.
        Host.click(video.findViewById(R.id.button_back));
        Host.answer(false);
        assertFalse(video.isFinishing());
        Host.click(video.findViewById(R.id.button_back));
        Host.answer(true);
        assertTrue(video.isFinishing());
        // player is still set after the activity finishes.
        assertNotNull(video.player);
    }
}
