/*
 * Plays the video named by the out_file extra in a loop and offers edit, save and share. Leaving
 * asks for confirmation while saved is false. Saving first checks storage permission, then offers
 * the default folder or a new one in a bottom sheet. Sharing goes through a FileProvider URI, so
 * the receiving app can read the file.
 */
package com.elvevex.glitch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;

import org.michaelbel.bottomsheet.BottomSheet;

import java.io.File;

/**
 * Plays a rendered or recorded video with edit, save and share actions.
 */
public class PreviewVideoActivity extends PremiumBaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate; it is null before that call.
     */
    VideoView mVideoView;

    File videoFile;
    File savedFile;
    /**
     * Read by onBackPressed: while false, leaving asks whether to discard.
     */
    boolean saved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        ButterKnife.bind(this);

        // The extra must be present, because a null path makes the File constructor throw a
        // NullPointerException.
        videoFile = new File(getIntent().getStringExtra("out_file"));
        // Plays once prepared and loops by restarting at the end.
        mVideoView.setOnPreparedListener(new PreviewVideoResumeListener(this));
        mVideoView.setOnCompletionListener(new PreviewVideoStopListener(this));
        mVideoView.setVideoURI(Uri.fromFile(videoFile));
    }

    void back() {
        onBackPressed();
    }

    void editVideo() {
        Intent intent = new Intent(this, VideoEffectActivity.class);
        // Passes the same file on, as an absolute path, under the video_file key.
        intent.putExtra("video_file", videoFile.getAbsolutePath());
        startActivity(intent);
    }

    void saveToGallery() {
        if (PermissionHelper.hasStoragePermission(this)) {
            String defaultPath = PrefUtils.getDefaultSavePath(this);
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.setTitle("Save Video to " + defaultPath + "/");
            builder.setDarkTheme(true);
            // Labels and icons pair up by position; the listener is given defaultPath along with
            // the chosen item.
            builder.setItems(new String[]{"Save", "Change default path & save ..."}, new int[]{R.drawable.ic_save_black, R.drawable.ic_more_black}, new SaveDialogClickListener(this, defaultPath));
            builder.setWindowDimming(200);
            builder.show();
        } else {
            Toast.makeText(this, "Storage permission is needed to save the videos", Toast.LENGTH_SHORT).show();
            requestStoragePermission();
        }
    }

    /**
     * Shares the saved copy when there is one, else the rendered file.
     */
    void buttonShare() {
        // The authority string must match a provider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.elvevex.glitch.provider", savedFile == null ? videoFile : savedFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content URI for this share.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.text_share)));
    }

    @Override
    public void onBackPressed() {
        if (!saved) {
            MediaHelper.showConfirmDialog(
                    this,
                    getString(R.string.text_unsaved) + " video?",
                    getResources().getString(R.string.discard),
                    getResources().getString(android.R.string.no),
                    new PreviewVideoFinishRunnable(this),
                    new NoOpPreviewRunnable(this), true);
        } else {
            super.onBackPressed();
        }
    }
}
