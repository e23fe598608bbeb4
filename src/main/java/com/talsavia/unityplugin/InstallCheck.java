/*
 * Answers whether an app package is installed by asking the package manager of the activity Unity
 * is currently running.
 */
package com.talsavia.unityplugin;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

// インストールチェック
public class InstallCheck {
    public boolean isInstalled(String packagename) {
        Log.d("com.talsavia.unityplugin.InstallCheck", "Start ");

        Activity activity = UnityPlayer.currentActivity;
        PackageManager packageManager = activity.getPackageManager();

        boolean ret = false;
        try {
            // Only the thrown NameNotFoundException matters here; the returned info is discarded,
            // and reaching the next line means the package exists.
            packageManager.getApplicationInfo(packagename, 0);
            Log.d("com.talsavia.unityplugin.InstallCheck", "package is found name = " + packagename);
            ret = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("com.talsavia.unityplugin.InstallCheck", "package is not found name = " + packagename);
        }

        return ret;
    }

}
