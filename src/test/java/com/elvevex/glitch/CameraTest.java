/*
 * Drives the camera screen under Robolectric with two cameras registered in setUp and checks its
 * behavior end to end. It covers permission handling, the pipeline from camera input through the
 * chosen effect filter to the recording filter, preview size choice, and picking effects with
 * their settings, banner and tutorial. It also covers slider and touch input, switching camera,
 * flash and mic, recording and stopping, and the hide and back controls. Each test builds a fresh
 * activity; open grants both permissions first, and tapEffect picks an effect from the activity's
 * private list.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.ezandroid.ezfilter.camera.CameraInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /**
     * The order matters, because the permission test compares this array element by element with
     * the activity's request.
     */
    private static final String[] CAMERA_AND_MIC = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private Application app;

    @Before
    public void setUp() {
        // The shared Host helper, which the tests use for clicks, touches, dialogs and waiting, is
        // prepared before the application is fetched.
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        // The device stand-in: a back and a front camera.
        ShadowCamera.clearCameraInfo();
        // facing equals the id, so camera 0 faces back (CAMERA_FACING_BACK is 0) and camera 1
        // faces front (1); the switch test expects id 1 to be the one opened next.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    private CameraFilterActivity open() {
        // Granting before setup lets the activity open the camera during creation instead of
        // asking for permission.
        shadowOf(app).grantPermissions(CAMERA_AND_MIC);
        return Robolectric.buildActivity(CameraFilterActivity.class).setup().get();
    }

    private static void tapEffect(CameraFilterActivity camera, EffectType type) {
        // effectItems is private, so reflection reads it, and Host gets both the list view and the
        // items it shows.
        Host.tapEffect(camera.mEffectList, ReflectionHelpers.getField(camera, "effectItems"), type);
    }

    @Test
    public void openingShowsTheCameraThroughTheFilterAndTheRecorder() {
        CameraFilterActivity camera = open();
        // The pipeline must start at a CameraInput that wraps the exact camera object the activity
        // opened.
        assertSame(camera.camera, ((CameraInput) camera.pipeline.getStartPointRender()).getCamera());
        assertTrue(shadowOf(camera.camera).isPreviewing());
        assertTrue(camera.pipeline.getFilterRenders().contains(camera.currentFilter));
        assertSame(camera.recordFilter, camera.pipeline.getEndPointRenders().get(0));
        assertTrue(camera.recordFilter.isRecordAudio());
        List<EffectType> effects = ReflectionHelpers.getField(camera, "effectItems");
        assertEquals(camera.getFilteredCategories(true, false, EffectCategory.ALL), effects);
        // The category bar holds one child fewer than EffectCategory has values.
        assertEquals(EffectCategory.values().length - 1, camera.mCategoryLayout.getChildCount());
    }

    @Test
    public void withoutPermissionItAsksAndOpensOnceGranted() {
        // No permissions are granted here, so the activity requests both and leaves camera null.
        CameraFilterActivity camera = Robolectric.buildActivity(CameraFilterActivity.class).setup().get();
        assertNull(camera.camera);
        assertArrayEquals(CAMERA_AND_MIC, shadowOf(camera).getLastRequestedPermission().requestedPermissions);
        // With no camera yet, record does nothing and an effect can still be picked.
        Host.click(camera.mRecordButton);
        tapEffect(camera, EffectType.EFFECT_TYPE_PINCH);
        assertNull(camera.recordFilter);
        shadowOf(app).grantPermissions(CAMERA_AND_MIC);
        // Both grant results are 0, which is PERMISSION_GRANTED; the pinch effect picked before
        // the camera existed must still be selected in the newly built pipeline.
        camera.onRequestPermissionsResult(9222, CAMERA_AND_MIC, new int[]{0, 0});
        assertTrue(shadowOf(camera.camera).isPreviewing());
        assertSame(EffectType.EFFECT_TYPE_PINCH, camera.selectedEffect);
        assertTrue(camera.pipeline.getFilterRenders().contains(camera.currentFilter));
    }

    @Test
    public void thePreviewSizeIsTheSupportedOneNearest720p() {
        Camera.Parameters parameters = Camera.open(0).getParameters();
        shadowOf(parameters).addSupportedPreviewSize(1920, 1080);
        shadowOf(parameters).addSupportedPreviewSize(1280, 768);
        // Of the two added sizes, 1280x768 is off from 1280x720 by only 48 in height, while
        // 1920x1080 is off by 640 and 360, so the nearer 1280x768 is chosen.
        CameraSizeHelper.setPreviewSize(parameters, 1280, 720);
        assertEquals(1280, parameters.getPreviewSize().width);
        assertEquals(768, parameters.getPreviewSize().height);
    }

    @Test
    public void pickingAnEffectSwapsTheFilterWithItsSettingsBannerAndTutorial() {
        CameraFilterActivity camera = open();
        // Keeps the starting filter so the test can prove the new pick replaced it instead of
        // adding a second filter.
        Object first = camera.currentFilter;
        tapEffect(camera, EffectType.EFFECT_TYPE_PINCH);
        assertFalse(camera.pipeline.getFilterRenders().contains(first));
        assertTrue(camera.pipeline.getFilterRenders().contains(camera.currentFilter));
        assertEquals(View.VISIBLE, camera.mTutorialView.getVisibility());
        assertEquals(View.GONE, camera.mUnlockProLayout.getVisibility());

        tapEffect(camera, EffectType.EFFECT_TYPE_POLARPIXELATE);
        assertEquals(View.GONE, camera.mTutorialView.getVisibility());
        assertEquals(View.VISIBLE, camera.mUnlockProLayout.getVisibility());
        // Polar pixelate fills the settings area with two children, and the first one holds the
        // slider used below.
        assertEquals(2, ((ViewGroup) camera.mEffectSettingLayout).getChildCount());

        tapEffect(camera, EffectType.EFFECT_TYPE_PINCH);
        // Don't show stores dont_show_tutorial in the package-named preferences, after which
        // picking mirror leaves the tutorial hidden.
        Host.click(camera.findViewById(R.id.button_dont_show));
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("dont_show_tutorial", false));
        tapEffect(camera, EffectType.EFFECT_TYPE_MIRROR);
        assertEquals(View.GONE, camera.mTutorialView.getVisibility());
    }

    @Test
    public void slidersAndTouchesReachTheFilterAndTheTouchIsKept() {
        CameraFilterActivity camera = open();
        tapEffect(camera, EffectType.EFFECT_TYPE_PIXELATE);
        List<?> queued = ReflectionHelpers.getField(camera.currentFilter, "pendingTasks");
        // A slider change must add exactly one entry to the filter's private pendingTasks list.
        int before = queued.size();
        ((SeekBar) ((LinearLayout) ((ViewGroup) camera.mEffectSettingLayout).getChildAt(0)).getChildAt(1)).setProgress(80);
        assertEquals(before + 1, queued.size());

        tapEffect(camera, EffectType.EFFECT_TYPE_PINCH);
        View view = camera.mRenderView;
        // A touch at a quarter of the width and three quarters of the height from the top gives
        // centerX 0.25 and centerY 1 - 0.75 = 0.25, so the y axis is flipped.
        Host.touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * 0.25f, view.getHeight() * 0.75f);
        assertEquals(0.25f, (float) ReflectionHelpers.getField(camera.currentFilter, "centerX"), 0.01);
        assertEquals(0.25f, (float) ReflectionHelpers.getField(camera.currentFilter, "centerY"), 0.01);
        // The pinch effect's processor keeps the same flipped point, so the touch outlives the
        // filter it was made on.
        assertEquals(0.25f, EffectType.EFFECT_TYPE_PINCH.getProcessor().getPosition().y, 0.01);
    }

    @Test
    public void switchFlashAndMicChangeTheCameraAndTheRecording() {
        CameraFilterActivity camera = open();
        Camera back = camera.camera;
        // Switching releases the back camera and opens id 1, the front one.
        Host.click(camera.findViewById(R.id.rotatecamera_button));
        assertNotSame(back, camera.camera);
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        shadowOf(camera.camera.getParameters()).setSupportedFlashModes("off", "on", "torch");
        Host.click(camera.mFlashButton);
        // With torch supported, one click turns the torch on with the flash-on icon, and the next
        // click sets flash off with the off icon.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.icon_flash_on, shadowOf(camera.mFlashButton.getDrawable()).getCreatedFromResId());
        Host.click(camera.mFlashButton);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.icon_flash_off, shadowOf(camera.mFlashButton.getDrawable()).getCreatedFromResId());

        Host.click(camera.mMicButton);
        // The mic click stops the recorder from taking audio and shows the mic-off icon.
        assertFalse(camera.recordFilter.isRecordAudio());
        assertEquals(R.drawable.icon_mic_off, shadowOf(camera.mMicButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recordingCountsItsSecondsAndStopOpensThePreview() {
        CameraFilterActivity camera = open();
        tapEffect(camera, EffectType.EFFECT_TYPE_3DSCENE);
        Host.click(camera.mRecordButton);
        // Recording with the 3D scene effect shows the unlock dialog and does not start.
        assertTrue(camera.unlockDialog.isShowing());
        assertFalse(camera.recordFilter.isRecording());

        tapEffect(camera, EffectType.EFFECT_TYPE_MIRROR);
        Host.click(camera.mRecordButton);
        assertTrue(camera.recordFilter.isRecording());
        assertEquals(View.VISIBLE, camera.mProgressRecord.getVisibility());
        assertEquals(View.GONE, camera.mRotateCameraButton.getVisibility());
        assertEquals(View.GONE, camera.mMicButton.getVisibility());
        // Waiting for 00:01 and then 00:02 shows that the duration counts up second by second in
        // mm:ss form while recording.
        Host.waitUntil(() -> camera.mDurationText.getText().toString().equals("00:01"));
        Host.waitUntil(() -> camera.mDurationText.getText().toString().equals("00:02"));

        Host.click(camera.mRecordButton);
        assertFalse(camera.recordFilter.isRecording());
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The clip's path travels in the out_file extra; the file lies in the app's image folder
        // and is named GLITCHO_VID_ followed by digits and .mp4.
        File clip = new File(preview.getStringExtra("out_file"));
        assertEquals(camera.app.getImageDir(), clip.getParentFile());
        assertTrue(clip.getName().matches("GLITCHO_VID_\\d+\\.mp4"));
        // The controls come back some time after stopping, so the test waits for them instead of
        // asserting at once.
        Host.waitUntil(() -> camera.mRotateCameraButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void whenTheRecorderStopsByItselfTheControlsComeBack() {
        CameraFilterActivity camera = open();
        Host.click(camera.mRecordButton);
        // Stopping the recorder directly, not through the button, must still hide the progress,
        // show flash and mic again and reset the duration to 00:00.
        camera.recordFilter.stopRecording();
        Host.waitUntil(() -> camera.mProgressRecord.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, camera.mFlashButton.getVisibility());
        assertEquals(View.VISIBLE, camera.mMicButton.getVisibility());
        assertEquals("00:00", camera.mDurationText.getText().toString());
    }

    @Test
    public void theMenuHidesAndBackAsksFirst() {
        CameraFilterActivity camera = open();
        // The hide button toggles the record controls: the first click hides them and the second
        // shows them again.
        Host.click(camera.mHideButton);
        assertEquals(View.GONE, camera.mRecordLayout.getVisibility());
        Host.click(camera.mHideButton);
        assertEquals(View.VISIBLE, camera.mRecordLayout.getVisibility());
        Host.click(camera.findViewById(R.id.button_back));
        // Back asks "Are you sure?" first, and only a yes answer finishes the activity.
        assertEquals("Are you sure?", ((TextView) Host.latestDialog().findViewById(R.id.text)).getText().toString());
        Host.answer(true);
        assertTrue(camera.isFinishing());
    }
}
