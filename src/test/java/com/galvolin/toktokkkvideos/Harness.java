package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;


import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;
import com.galvolin.toktokkkvideos.local_ads.MyApp;
import com.galvolin.toktokkkvideos.local_ads.XX_Player_Start_Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the ad-service stand-in (stubs/adservice) as a child process, and drives the app's screens
 * the way Android would.
 */
final class Harness {
    static final String PACKAGE = "com.galvolin.toktokkkvideos";
    /** The "impression <package> <count>" lines the stand-in printed. */
    static final List<String> impressions = new CopyOnWriteArrayList<>();
    private static Path data;
    private static String shipped;

    /** Starts the stand-in once, then gives each test its shipped data and the app fresh state. */
    static void reset() throws Exception {
        // data stays set across tests in one JVM, so the child process starts only once.
        if (data == null) {
            shipped = new String(Files.readAllBytes(Paths.get("stubs/adservice/data.json")));
            data = Files.createTempFile("adservice", ".json");
            Files.write(data, shipped.getBytes());
            // Runs the single source file with this JVM's own java launcher.
            Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/adservice/AdService.java", data.toString()).redirectErrorStream(true).start();
            // Nothing else stops the child, so it is destroyed when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            String line;
            // Echoes startup output until the ready line; reaching the end of the stream first
            // means the process died.
            while ((line = out.readLine()) != null && !line.startsWith("AdService listening")) {
                System.out.println(line);
            }
            assertTrue("the ad-service stand-in did not start", line != null);
            // Keeps reading output after startup, so the child is not blocked by a full pipe, and
            // keeps only the impression lines.
            Thread reader = new Thread(() -> {
                try {
                    for (String l; (l = out.readLine()) != null; ) {
                        if (l.startsWith("impression ")) {
                            impressions.add(l);
                        }
                    }
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
        }
        // Rewritten for every test, because the helpers below edit the file in place.
        Files.write(data, shipped.getBytes());
        impressions.clear();
        MyApp.saxplayer_data.clear();
        MyApp.arrAdDataStart.clear();
        XX_Player_Start_Activity.arrAdDataMain.clear();
        XX_Player_Start_Activity.arrTrendingApps.clear();
        NIKTECHO_AppHelper.activity = "";
        NIKTECHO_AppHelper.acti_vity = "";
    }

    /** Sets one ad setting of this app in the stand-in's data. */
    static void setting(String key, String value) throws Exception {
        String now = new String(Files.readAllBytes(data));
        // Matches only string values written as "key": "value" with one space after the colon, so
        // setting("x", "1") turns "x": "0" into "x": "1". The key is read as a regex and the value
        // as a replacement, so dots, $ and backslashes in them act specially.
        Files.write(data, now.replaceAll("\"" + key + "\": \"[^\"]*\"", "\"" + key + "\": \"" + value + "\"").getBytes());
    }

    /** Makes the stand-in forget this app's package. */
    static void unknownPackage() throws Exception {
        // A plain replace, so every quoted occurrence of the package name changes.
        Files.write(data, shipped.replace("\"" + PACKAGE + "\"", "\"com.example.other\"").getBytes());
    }

    /** Gives the stand-in its shipped data with each match of the pattern replaced. */
    static void shippedWith(String regex, String replacement) throws Exception {
        Files.write(data, shipped.replaceAll(regex, replacement).getBytes());
    }

    /** Makes the stand-in answer with a server error (it cannot read its data). */
    static void serverError() throws Exception {
        Files.write(data, "not json".getBytes());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A connected Wi-Fi network (fast) or EDGE mobile network (slow), and the storage permissions. */
    static void online(boolean fast) {
        // Wi-Fi counts as fast, while EDGE is not among the mobile subtypes that Connectivity
        // treats as fast.
        NetworkInfo info = fast
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, android.telephony.TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED);
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper, letting the clock move on with the wall clock, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Fails after 15 seconds of wall time. Each round runs 20 ms of looper time, then sleeps
        // 20 ms so the child process and background threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time, as the clock moves on. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** How many posts of the runnable wait in the main looper's queue. */
    static int pending(Runnable r) {
        int n = 0;
        // Walks the queue's private linked list by reflection and counts only messages whose
        // callback is r itself.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == r) {
                n++;
            }
        }
        return n;
    }

    /** Sends one touch event to the activity, as the window would. */
    static void touch(Activity a, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The last argument is metaState; the event is recycled after dispatch, so handlers must
        // not keep it.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        a.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    static Intent nextStarted(Activity from) {
        waitFor("a screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        // The peek waits without consuming the intent, and get then consumes it so the next call
        // sees the following start.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(app(), type));
    }

    /** Follows the screens from the launcher until one of the given type is reached. */
    static <T extends Activity> T launchUntil(Class<T> target) {
        // Every screen on the way must start another one, or nextStarted times out.
        Activity screen = open(app().getPackageManager().getLaunchIntentForPackage(PACKAGE));
        while (!target.isInstance(screen)) {
            screen = open(nextStarted(screen));
        }
        return target.cast(screen);
    }
}
