package com.talsavia.unityplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallCheckTest {
    @Test
    public void tellsInstalledAppsFromUnknownNames() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        InstallCheck check = new InstallCheck();

        assertTrue(check.isInstalled(UnityPlayer.currentActivity.getPackageName()));
        assertFalse(check.isInstalled("no.such.app"));
    }
}
