/*
 * Runs one full app start under Robolectric, prints what it sees, and lends its steps to
 * SplashJavaActivityTest. start serves stubs/data.json from a local StandInServer, points
 * app.config.url at it, launches the splash, taps agree, grants both permissions, then waits for
 * the next started activity. idleFor moves the main looper's clock forward, so delayed splash work
 * runs only when a helper calls it.
 */
package com.syrifen.template;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;

import com.template.user.R;
import com.template.user.activity.SplashJavaActivity;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The app's start under Robolectric (not a test): a user agrees and grants; it prints what shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Results passed to answerPermissions pair with these by position, so (GRANTED, DENIED) grants
     * storage writing and denies the camera.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(0, Paths.get("stubs/data.json"));
        // App's supplier reads this property on each call, so setting it here still reaches the
        // config request made after launch.
        System.setProperty("app.config.url", server.address() + "/jz8PPoz4.mock/appconfig");
        SplashJavaActivity splash = launch();
        // On a fresh start the privacy dialog is the latest dialog Robolectric saw shown.
        Button agree = ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree);
        System.out.println("Shows the privacy dialog: " + agree.isShown() + ", with " + agree.getText());
        tap(R.id.btn_agree);
        answerPermissions(splash, PERMISSION_GRANTED, PERMISSION_GRANTED);
        Intent next = nextActivity();
        System.out.println("Lands on " + next.getComponent().getClassName() + " with " + next.getExtras());
        server.stop();
    }

    /**
     * setup() drives create, start, postCreate, resume and visible, so the splash is fully up and
     * its dialog shown.
     */
    public static SplashJavaActivity launch() {
        return Robolectric.buildActivity(SplashJavaActivity.class).setup().get();
    }

    /**
     * Clicks a view in whichever dialog was shown last, which is the privacy dialog in these
     * flows.
     */
    public static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Lets the splash delay pass, then answers its permission request. */
    public static void answerPermissions(SplashJavaActivity splash, int... results) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Taking this intent off the queue makes nextActivity return the screen chosen after the
        // config, not the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the request's own screen
        splash.onRequestPermissionsResult(0, PERMISSIONS, results);
    }

    /** Runs the main looper while the config downloads; the activity started next, or null. */
    public static Intent nextActivity() throws InterruptedException {
        // At most 50 rounds: each moves looper time 1.5 s, checks for a started activity, then
        // sleeps 100 ms of real time so the download can progress off the main thread; about 5 s
        // of real waiting in all before null.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
