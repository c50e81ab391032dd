/*
 * Shows the stored image resolution and video quality as checked radio buttons and saves each new
 * choice through a listener, and one button opens the category reorder screen. Both settings are
 * stored as 0, 1 or 2.
 */
package com.elvevex.glitch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.elvevex.glitch.ads.PrefUtils;

/**
 * Settings: the editor's image resolution, the video export's quality, and the order of the
 * effect categories.
 */
public class SettingActivity extends Activity {

    RadioGroup mImageResGroup;
    RadioGroup mVideoQualityGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        int resolution = PrefUtils.getImageResolution(this);
        // check runs before the listener is attached, so showing the stored value does not save it
        // again. Any value other than 0 or 2 shows as good; a stored 5, for example, fails both
        // tests and checks image_res_good.
        mImageResGroup.check(resolution == 0 ? R.id.image_res_normal : resolution == 2 ? R.id.image_res_best : R.id.image_res_good);
        mImageResGroup.setOnCheckedChangeListener(new SettingImageResListener(this));

        int quality = PrefUtils.getVideoBitrate(this);
        mVideoQualityGroup.check(quality == 0 ? R.id.video_quality_normal : quality == 2 ? R.id.video_quality_best : R.id.video_quality_good);
        mVideoQualityGroup.setOnCheckedChangeListener(new SettingVideoQualityListener(this));
    }

    void showReorder() {
        startActivity(new Intent(this, ReorderEffectsActivity.class));
    }

    void back() {
        onBackPressed();
    }
}
