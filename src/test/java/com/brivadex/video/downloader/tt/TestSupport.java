package com.brivadex.video.downloader.tt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.media.download.AppPrefs;
import stub.backend.BackendServer;
import stub.media.MediaStoreProvider;

/**
 * Shared set-up for the tests: the device parts Robolectric lacks, the stub backend with media
 * made by ffmpeg at run time, the app started through its launcher intent, and looper helpers.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Registers the providers Android would create from the manifests; fresh prefs per test. */
    public static Context prepareDevice() {
        resetProcessLifecycle(RuntimeEnvironment.getApplication());
        forgetFileProviderRoots();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Context app = RuntimeEnvironment.getApplication();
        // As on a device where the user allowed storage at the first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppPrefs.INSTANCE = new AppPrefs(app);
        return app;
    }

    /**
     * ProcessLifecycleOwner is one per Robolectric sandbox, which test classes share: earlier tests
     * leave it started, counting their never-stopped activities, with their Apps observing it. Put
     * it back as a process that has just started, observed only by this test's App.
     */
    @SuppressWarnings("unchecked")
    private static void resetProcessLifecycle(Object app) {
        try {
            Object owner = ProcessLifecycleOwner.get();
            LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            Field map = LifecycleRegistry.class.getDeclaredField("mObserverMap");
            map.setAccessible(true);
            List<LifecycleObserver> stale = new ArrayList<>();
            for (Map.Entry<LifecycleObserver, ?> e : (Iterable<Map.Entry<LifecycleObserver, ?>>) map.get(registry)) {
                if (e.getKey() != app) {
                    stale.add(e.getKey());
                }
            }
            stale.forEach(registry::removeObserver);
            registry.setCurrentState(Lifecycle.State.CREATED);
            for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                Field f = owner.getClass().getDeclaredField(name);
                f.setAccessible(true);
                f.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * FileProvider keeps the roots it resolved in a static map, but each test gets new app
     * folders: forget them, as a new process would.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs ffmpeg (or ffprobe) and fails the test when it fails. */
    public static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        java.util.Scanner scanner = new java.util.Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A");
        String out = scanner.hasNext() ? scanner.next() : "";
        if (p.waitFor() != 0) {
            throw new AssertionError("ffmpeg failed: " + out);
        }
    }

    /** A small real video NAME.mp4 (test pattern + tone) of the given length. */
    public static File makeVideo(File dir, String name, int seconds) throws Exception {
        File out = new File(dir, name + ".mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=15",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-shortest", "-pix_fmt", "yuv420p", "-metadata", "title=Clip " + name,
                "-metadata", "artist=Stub Author", out.getPath());
        return out;
    }

    /** NAME.mp3, the sound of a video. */
    public static File makeSound(File dir, String name, int seconds) throws Exception {
        File out = new File(dir, name + ".mp3");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=660:duration=" + seconds, out.getPath());
        return out;
    }

    /** Starts the stub backend over the folder and points the app's settings at it. */
    public static BackendServer startBackend(File media) throws Exception {
        BackendServer server = new BackendServer();
        int port = server.start(0, media);
        String base = "http://127.0.0.1:" + port + "/";
        AppPrefs.INSTANCE.editor.putString("KEY_BASE_URL", base)
                .putString("KEY_RATE_URL", base + "add_rate").commit();
        return server;
    }

    /** The base URL the app was pointed at. */
    public static String baseUrl() {
        return AppPrefs.INSTANCE.preferences.getString("KEY_BASE_URL", "");
    }

    /** Starts MainActivity the way the launcher does. */
    public static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the root and lets the main looper run (Butter Knife's debouncer re-arms there). */
    public static void click(View root, int id) {
        idle();
        root.findViewById(id).performClick();
        idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            Thread.sleep(20);
        }
    }

    public static File tempDir(String prefix) throws Exception {
        return Files.createTempDirectory(prefix).toFile();
    }
}
