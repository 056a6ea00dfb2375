/*
 * Robolectric tests of the splash flow, reusing StartApp's helpers. Each test gets an empty
 * temporary JSON file served by its own StandInServer and points app.config.url at it; route
 * writes a config there and reports which screen the splash starts: H5Activity,
 * ForceUpdateActivity or MainActivity. Robolectric resets app state between tests, so each test
 * starts without a stored agreement.
 */
package com.template.user.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.syrifen.template.StartApp.answerPermissions;
import static com.syrifen.template.StartApp.launch;
import static com.syrifen.template.StartApp.nextActivity;
import static com.syrifen.template.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syrifen.template.MainActivity;
import com.syrifen.template.StartApp;
import com.template.user.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashJavaActivityTest {
    private Path data;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempFile("config", ".json");
        server = new StandInServer(0, data);
        // Set per test because servedConfigSelectsScreen switches it to a path the server does not
        // know.
        System.setProperty("app.config.url", server.address() + "/appconfig");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstRunShowsDialogAndCancelFinishes() {
        SplashJavaActivity splash = launch();
        // With no agreement stored, launch shows the privacy dialog at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cancel dismisses the dialog, and the splash then finishes itself.
        tap(R.id.btn_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementIsRemembered() {
        // The first launch's agreement is stored, so the second launch shows no dialog: one shown
        // dialog in total.
        launch();
        tap(R.id.btn_agree);
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void deniedPermissionStillLoadsConfig() throws Exception {
        SplashJavaActivity splash = launch();
        tap(R.id.btn_agree);
        // The second result denies the camera, yet the flow still ends on MainActivity, with the
        // data file still empty.
        answerPermissions(splash, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void servedConfigSelectsScreen() throws Exception {
        // isWapxx 3 wins over isUpdatexx 3: the web page opens, with wapUrlxx as its url extra.
        Intent h5 = route("{\"isWapxx\":\"3\",\"wapUrlxx\":\"http://127.0.0.1/h5\",\"isUpdatexx\":\"3\"}");
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5", h5.getStringExtra("url"));

        // With isWapxx 0 and isUpdatexx 3 the update screen opens, and the whole config travels as
        // JSON in the result extra.
        Intent update = route("{\"isWapxx\":\"0\",\"isUpdatexx\":\"3\",\"updateUrlxx\":\"http://127.0.0.1/app.apk\"}");
        assertEquals(ForceUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app.apk", new JSONObject(update.getStringExtra("result")).getString("updateUrlxx"));

        // Neither flag at 3 leads to MainActivity.
        assertEquals(MainActivity.class.getName(), route("{\"isWapxx\":\"3\",\"isUpdatexx\":\"0\"}").getComponent().getClassName());
        // A path the server answers with 404 also leads to MainActivity, whatever the file holds.
        System.setProperty("app.config.url", server.address() + "/missing");
        assertEquals(MainActivity.class.getName(), route("{}").getComponent().getClassName());
    }

    private Intent route(String config) throws Exception {
        // Wraps the config under appconfig, the key the server returns for /appconfig.
        Files.writeString(data, "{\"appconfig\":" + config + "}");
        // Granting both permissions in advance lets route reach the config without an
        // answerPermissions step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        launch();
        // Only the first launch in a test shows the dialog; later ones find the agreement stored
        // and the latest dialog already closed.
        if (ShadowDialog.getLatestDialog().isShowing()) {
            tap(R.id.btn_agree);
        }
        return nextActivity();
    }
}
