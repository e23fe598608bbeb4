/*
 * Bridges an ad SDK to Unity. Init registers this object as the SDK's event listener. The show and
 * close calls run on the UI thread and act only when the SDK's showing state allows it. The three
 * callbacks forward ad start, ad end and no-ad events to the Unity object named GoodAd, each with
 * an empty argument.
 */
package jp.pridabex.goodad;

import android.app.Activity;

import com.revolabinc.goodad.GoodAdEventNotify;
import com.revolabinc.goodad.GoodAdListener;
import com.revolabinc.goodad.goodADSDK;
import com.unity3d.player.UnityPlayer;

public class GoodAdUnity implements GoodAdListener
{
	/** Activity */
	final Activity activity = UnityPlayer.currentActivity;

	/** 自身への参照(リスナーとして登録) */
	final GoodAdUnity self = this;
	
	/**
	 * グッド広告SDKを初期化します。
	 */
	public void Init()
	{
		this.activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				GoodAdEventNotify notify = new GoodAdEventNotify();
				notify.setListener(self);
				goodADSDK.setNotify(notify);
			}
		});
	}
	
	
	/**
	 * グッド広告SDKの動画を表示します。
	 */
	public void NativeGoodAdShow()
	{
		this.activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// A request made while an ad is already showing is ignored, so repeated calls open
				// at most one interstitial from here.
				if (!IsShowGoodAd())
				{
					goodADSDK.showInterstitialV2(activity);
				}
			}
		});
	}
	
	
	/**
	 * グッド広告SDKを終了します。
	 */
	public void NativeGoodAdClose()
	{
		this.activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (IsShowGoodAd())
				{
					goodADSDK.closeInterstitial(activity);
				}
			}
		});
	}
	
	
	/**
	 * グッド広告SDKが表示中か否か取得します。
	 */
	public boolean IsShowGoodAd()
	{
		// This call is not posted to the UI thread, so it runs on whichever thread calls it,
		// including inside the UI-thread checks of the show and close methods.
		return goodADSDK.isShowing(this.activity);
	}
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	// コールバック
	//
	///////////////////////////////////////////////////////////////////////////////
	
	/**
	 * グッド広告再生が開始された時のコールバック
	 */
	@Override
	public void onPlayGoodAdMovie()
	{
		UnityPlayer.UnitySendMessage("GoodAd", "PlayGoodAdMovie", "");
	}
	
	
	/**
	 * グッド広告再生が終了された時のコールバック
	 */
	@Override
	public void onEndedGoodAdMovie()
	{
		UnityPlayer.UnitySendMessage("GoodAd", "EndedGoodAdMovie", "");
	}
	
	
	/**
	 * 広告配信無しを受信した時のコールバック
	 */
	@Override
	public void onReturnNoAd()
	{
		UnityPlayer.UnitySendMessage("GoodAd", "ReturnNoAd", "");
	}
	
}
