// Stand-in for the ad SDK, which is not rebuilt: it plays a blank ad and tells the registered listener.
package com.revolabinc.goodad;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class goodADSDK {
    private static GoodAdEventNotify notify;
    private static final Set<Activity> showing = new HashSet<>();

    public static void setNotify(GoodAdEventNotify notify) {
        goodADSDK.notify = notify;
    }

    public static void showInterstitialV2(Activity activity) {
        showing.add(activity);
        if (notify != null) {
            notify.listener.onPlayGoodAdMovie();
        }
    }

    public static void closeInterstitial(Activity activity) {
        showing.remove(activity);
        if (notify != null) {
            notify.listener.onEndedGoodAdMovie();
        }
    }

    public static boolean isShowing(Activity activity) {
        return showing.contains(activity);
    }
}
