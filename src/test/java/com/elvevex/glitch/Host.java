package com.elvevex.glitch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.elvevex.glitch.ads.PrefUtils;
import com.elvevex.glitch.effect.Effect;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part in the tests: the device stand-in's settings, test files, and waiting for the
 * app's background work.
 */
final class Host {

    /**
     * Each effect's animated flag as first made, so setUp can put it back after a test has changed
     * it.
     */
    private static final Map<EffectType, Boolean> LOCKS = new EnumMap<>(EffectType.class);
    private static final Map<EffectType, Class<? extends Effect>> SETTINGS = new EnumMap<>(EffectType.class);

    static {
        for (EffectType type : EffectType.values()) {
            LOCKS.put(type, type.isAnimated());
            // Only the class is kept; setUp builds a new processor from it, so no settings carry
            // over from an earlier test.
            SETTINGS.put(type, type.getProcessor().getClass());
        }
    }

    private Host() {
    }

    /** The device reports OpenGL ES 2; the app starts unpaid, every effect as first made. */
    static void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in the upper 16 bits, so 0x20000 reads as OpenGL
        // ES 2.0.
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        // Without Google Play services the advertising-id service answers nothing; Facebook's SDK
        // waits on a background thread for it to connect.
        ShadowApplication device = shadowOf((Application) context);
        ComponentName adIdService = new ComponentName("com.google.android.gms", "AdvertisingIdService");
        // With this set, a bind to a registered component calls onServiceConnected at once, with
        // no looper step.
        device.setBindServiceCallsOnServiceConnectedDirectly(true);
        device.setComponentNameAndServiceForBindServiceForIntent(new Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage("com.google.android.gms"), adIdService, new Binder());
        // Connections bound earlier in the process are answered too. The loop walks a copy, so a
        // callback that unbinds does not disturb it.
        for (ServiceConnection connection : new ArrayList<>(device.getBoundServiceConnections())) {
            connection.onServiceConnected(adIdService, new Binder());
        }
        PremiumBaseActivity.isPremium = false;
        // A debounced click re-enables clicks from a posted task; a test may end before it runs.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Screens of earlier tests stay registered with the bus; each test starts a new bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The app reads its settings once per process; each test is a fresh start.
        for (String cached : new String[]{"defaultSavePath", "imageResolution", "videoBitrate"}) {
            ReflectionHelpers.setStaticField(PrefUtils.class, cached, null);
        }
        // Restores every effect to its first state, since tests select, unlock and reconfigure
        // effects.
        for (EffectType type : EffectType.values()) {
            type.setAnimated(LOCKS.get(type));
            type.setSelected(false);
            type.setProcessor(ReflectionHelpers.callConstructor(SETTINGS.get(type)));
        }
    }

    /**
     * Writes a gradient as a quality-95 JPEG and returns the same file.
     */
    static File writePhoto(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            EnginesTest.gradient(width, height).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds; background threads go on meanwhile. */
    static void waitUntil(BooleanSupplier condition) {
        // The 20-second limit is wall-clock time, because the work being awaited runs on real
        // threads.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails only after the condition has been checked once more past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view and lets the UI thread finish what the tap posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the app's yes/no dialog. */
    static void answer(boolean yes) {
        click(latestDialog().findViewById(yes ? R.id.button_ok : R.id.button_cancel));
    }

    /** Taps the list's row that shows the effect. */
    static void tapEffect(RecyclerView list, java.util.List<EffectType> effects, EffectType type) {
        int position = effects.indexOf(type);
        assertTrue(type + " not listed", position >= 0);
        list.scrollToPosition(position);
        // Measuring and laying out at 1080 x 400 attaches the scrolled-to row. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view in the tree that shows the text. */
    static View withText(View root, String text) {
        // Depth-first search that returns the first match, or null when no view shows the text.
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0. The event goes back to the pool once it
        // has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
