/*
 * Tests the install check and the alert plug-in, each against a fresh Robolectric activity set as
 * UnityPlayer.currentActivity. Each alert request gets its own AlertServer holding id 7 (JSON with
 * a message and URL) and id 8 (plain text). The test waits for the plug-in's log, reads the newest
 * dialog and presses Yes; UnityHostExample reuses these helpers.
 */
package com.talsavia.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import example.alerts.AlertServer;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginTest {
    @Before
    public void startGame() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // Idles the main looper until the plug-in has logged its request's answer, 5 s at most.
    static AlertDialog awaitAlert() throws InterruptedException {
        // Sleeps 50 ms and then idles, up to 100 times, so posted main-thread work such as showing
        // the dialog runs. The loop ends once the plug-in's tag holds 3 log entries.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("com.talsavia.unityplugin").size() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static Intent pressYes(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the button's handler run before the started activity is
        // read; null comes back if it started none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
    }

    private static AlertDialog showAlert(String aid) throws Exception {
        Properties alerts = new Properties();
        alerts.setProperty("7", "{\"alertmessage\": \"New stage!\", \"alerturl\": \"http://alerts.example/stage\"}");
        alerts.setProperty("8", "no alert today");
        AlertServer server = new AlertServer(alerts);
        try {
            // Clearing the log keeps entries from an earlier call from ending awaitAlert's wait
            // early.
            ShadowLog.clear();
            new NativeAlertPlugin().showAlert(aid);
            return awaitAlert();
        } finally {
            // Stopping in finally frees port 443 so the next call can bind it again.
            server.stop();
        }
    }

    @Test
    public void tellsInstalledAppsFromUnknownNames() {
        InstallCheck check = new InstallCheck();

        assertTrue(check.isInstalled(UnityPlayer.currentActivity.getPackageName()));
        assertFalse(check.isInstalled("no.such.app"));
    }

    @Test
    public void showsTheServersAlertAndOpensItsUrl() throws Exception {
        // Id 9 has no entry, so the server answers 404, and id 8 gets a 200 with a non-JSON body;
        // neither is expected to show a dialog.
        assertNull(showAlert("9"));
        assertNull(showAlert("8"));

        AlertDialog dialog = showAlert("7");
        assertEquals("New stage!", shadowOf(dialog).getMessage());
        Intent intent = pressYes(dialog);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://alerts.example/stage", intent.getDataString());
    }
}
