/*
 * Drives the install check, the alert plug-in and the ad wrapper once in a Robolectric activity
 * and prints what they give rather than asserting it. The alerts come from stubs/alerts.properties
 * and are served by a local AlertServer. The system properties package and aid pick the second
 * package to check and the alert id.
 */
package com.talsavia.unityplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import example.alerts.AlertServer;

import java.io.FileReader;
import java.util.Properties;

import jp.pridabex.goodad.GoodAdUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Example run: plays the Unity game's part (README).
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() throws Exception {
        // Set first because the package name read below and pressYes both go through
        // currentActivity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Echoes Android log lines, including the Unity stub's messages to the game, to standard
        // output.
        ShadowLog.stream = System.out;
        Properties alerts = new Properties();
        alerts.load(new FileReader("stubs/alerts.properties"));
        AlertServer server = new AlertServer(alerts);

        InstallCheck check = new InstallCheck();
        String own = UnityPlayer.currentActivity.getPackageName();
        String other = System.getProperty("package", "no.such.app");
        System.out.println("isInstalled(" + own + ") = " + check.isInstalled(own));
        System.out.println("isInstalled(" + other + ") = " + check.isInstalled(other));

        new NativeAlertPlugin().showAlert(System.getProperty("aid", "1"));
        AlertDialog dialog = UnityPluginTest.awaitAlert();
        System.out.println("alert: " + (dialog == null ? "none" : shadowOf(dialog).getMessage()));
        // Yes is pressed only when awaitAlert found a dialog within its wait; otherwise it
        // returned null.
        if (dialog != null) {
            Intent intent = UnityPluginTest.pressYes(dialog);
            System.out.println("Yes starts " + intent.getAction() + " " + intent.getData());
        }

        GoodAdUnity ad = new GoodAdUnity();
        ad.Init();
        ad.NativeGoodAdShow();
        System.out.println("IsShowGoodAd() = " + ad.IsShowGoodAd());
        ad.NativeGoodAdClose();
        System.out.println("IsShowGoodAd() = " + ad.IsShowGoodAd());
        server.stop();
    }
}
