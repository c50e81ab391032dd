/*
 * Previews a JPEG or GIF file named in the intent, with buttons to edit (images only), save to a
 * chosen path, share or go back. Leaving while saved is false asks the user to confirm discarding.
 * The file is loaded with Glide memory and disk caching off, so a file rewritten at the same path
 * is read fresh each time. Interstitial and banner ads are requested at the end of onCreate.
 */
package com.elvevex.glitch;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elvevex.glitch.ads.MediaHelper;
import com.elvevex.glitch.ads.PrefUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.michaelbel.bottomsheet.BottomSheet;

import java.io.File;

public class PreviewImageAndGifActivity extends PremiumBaseActivity {

    String imagePath;
    boolean isGif;
    /**
     * While false, a back press asks for confirmation before leaving.
     */
    boolean saved;

    void back() {
        onBackPressed();
    }

    void buttonShare() {
        shareMedia();
    }

    /**
     * When set, this file is shared instead of the file at imagePath.
     */
    File exportFile;

    Button mEditButton;

    ImageView mImageView;

    /**
     * Opens the image filter screen on the same file; the edit button is hidden for GIFs, so this
     * is reached only for images.
     */
    void editPhoto() {
        Intent intent = new Intent(this, ImageFilterActivity.class);
        intent.putExtra("selected_image_path", imagePath);
        startActivity(intent);
    }

    /**
     * The prompt reads the unsaved text plus "GIF" or the lower-cased photo word. Choosing discard
     * runs PreviewImageFinishRunnable, and "no" passes a null action.
     */
    @Override
    public void onBackPressed() {
        if (!saved) {
            MediaHelper.showConfirmDialog(
                    this,
                    getString(R.string.text_unsaved) + " "  + (isGif ? "GIF" : getResources().getString(R.string.text_photo).toLowerCase()) + "?",
                    getResources().getString(R.string.discard),
                    getResources().getString(android.R.string.no),
                    new PreviewImageFinishRunnable(this),
                    null, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);

        imagePath = getIntent().getStringExtra("image_path");
        isGif = getIntent().getBooleanExtra("is_gif", false);

        // A missing or empty path ends the screen at once; the return skips image loading and ads.
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }

        if (isGif) {
            mEditButton.setVisibility(View.GONE);
        }

        RequestBuilder<Drawable> builder = Glide.with(this).load(new File(imagePath));
        // Both caches are skipped so that a temp file overwritten under the same name is never
        // served stale.
        builder.apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));
        builder.into(mImageView);

        showInterstitialAd();
        loadBannerAd(false);
    }

    /**
     * With storage permission, a dark bottom sheet offers saving to the stored default path or
     * changing it first; SaveDialogListener receives that path. Without permission, a toast is
     * shown and permission is requested.
     */
    void saveToGallery() {
        if (PermissionHelper.hasStoragePermission(this)) {
            String defaultPath = PrefUtils.getDefaultSavePath(this);
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.setTitle("Save " + (isGif ? "GIF" : "Image") + " to " + defaultPath + "/");
            builder.setDarkTheme(true);
            builder.setItems(new String[]{"Save", "Change default path & save ..."}, new int[]{R.drawable.ic_save_black, R.drawable.ic_more_black}, new SaveDialogListener(this, defaultPath));
            builder.setWindowDimming(200);
            builder.show();
        } else {
            Toast.makeText(this, "Storage permission is needed to save the videos", Toast.LENGTH_SHORT).show();
            requestStoragePermission();
        }
    }

    /**
     * The file is exposed through the app's FileProvider authority as a content URI. The MIME type
     * follows isGif, and the read grant lets the chosen app open the URI.
     */
    void shareMedia() {
        Uri uri;
        if (exportFile == null) {
            uri = FileProvider.getUriForFile(this, "com.elvevex.glitch.provider", new File(imagePath));
        } else {
            uri = FileProvider.getUriForFile(this, "com.elvevex.glitch.provider", exportFile);
        }
        final Intent shareIntent;
        if (isGif) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/gif");
        } else {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.text_share)));
    }
}
