package jp.pridabex.goodad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoodAdUnityTest {
    private static List<String> received() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void showsAndClosesAnAdAndTellsTheGame() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodAdUnity ad = new GoodAdUnity();
        ad.Init();

        ad.NativeGoodAdShow();
        ad.NativeGoodAdShow();
        assertTrue(ad.IsShowGoodAd());
        assertEquals(List.of("GoodAd.PlayGoodAdMovie()"), received());

        ad.NativeGoodAdClose();
        ad.NativeGoodAdClose();
        assertFalse(ad.IsShowGoodAd());
        assertEquals(List.of("GoodAd.PlayGoodAdMovie()", "GoodAd.EndedGoodAdMovie()"), received());

        ad.onReturnNoAd();
        assertEquals("GoodAd.ReturnNoAd()", received().get(2));
    }
}
