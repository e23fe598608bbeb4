/*
 * Checks that GoodAdUnity tells the game when an ad is shown, closed or missing, reading the log
 * lines the UnityPlayer stub writes under the Unity tag as object.method(message). A second show
 * or close in a row is expected to add no message.
 */
package jp.pridabex.goodad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoodAdUnityTest {
    private static String received() {
        // Joins messages with single spaces in logged order, so the expected strings list them in
        // call order.
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.joining(" "));
    }

    @Test
    public void showsAndClosesAnAdAndTellsTheGame() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodAdUnity ad = new GoodAdUnity();
        ad.Init();

        ad.NativeGoodAdShow();
        ad.NativeGoodAdShow();
        assertTrue(ad.IsShowGoodAd());
        assertEquals("GoodAd.PlayGoodAdMovie()", received());

        ad.NativeGoodAdClose();
        ad.NativeGoodAdClose();
        assertFalse(ad.IsShowGoodAd());
        ad.onReturnNoAd();
        assertEquals("GoodAd.PlayGoodAdMovie() GoodAd.EndedGoodAdMovie() GoodAd.ReturnNoAd()", received());
    }
}
