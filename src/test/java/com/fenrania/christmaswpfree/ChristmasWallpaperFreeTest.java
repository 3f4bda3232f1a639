package com.fenrania.christmaswpfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChristmasWallpaperFreeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void engineResumesAndPausesThePlayerWithItsVisibility() {
        ServiceController<ChristmasWallpaperFree> service =
                Robolectric.buildService(ChristmasWallpaperFree.class).create();
        WallpaperService.Engine engine = service.get().onCreateEngine();
        // Android reports the engine visible before it calls onVisibilityChanged.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        // The assertion expects this call to log the first "resume".
        engine.onVisibilityChanged(true);
        // The assertion expects the surface creation to log the second "resume".
        engine.onSurfaceCreated(null);
        // With the flag cleared, the engine counts as not visible. The test expects a "pause" from
        // the next call and nothing from the later true.
        ReflectionHelpers.setField(engine, "mReportedVisible", false);
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        // Destroying the service is expected to log the final "quit".
        service.destroy();

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            calls.add(item.msg);
        }
        assertEquals(Arrays.asList("resume", "resume", "pause", "quit"), calls);
    }

    @Test
    public void doubleTapOpensTheLiveWallpapersSettingsInANewTask() throws Exception {
        // The permission is granted first so that setWallpaperComponent is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        // Setting this service as the live wallpaper is the one difference from the test with no
        // live wallpaper.
        WallpaperManager.getInstance(app).setWallpaperComponent(
                new ComponentName(app, ChristmasWallpaperFree.class));
        doubleTap();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, ChristmasWallpaperFreeSettings.class),
                started.getComponent());
        // The intent is recorded on the application rather than on an activity, and Android needs
        // the new-task flag to start an activity from such a context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void doubleTapWithNoLiveWallpaperStartsNothing() {
        doubleTap();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void doubleTap() {
        WallpaperService.Engine engine =
                Robolectric.setupService(ChristmasWallpaperFree.class).onCreateEngine();
        // The taps are downs at t and t+150 with an up at t+50. That gives two taps close
        // together, and no final up is sent.
        long t = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        engine.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        engine.onTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }
}
