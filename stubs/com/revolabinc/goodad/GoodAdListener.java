// Stand-in for the ad SDK's listener, which is not rebuilt: the callbacks that GoodAdUnity implements.
package com.revolabinc.goodad;

public interface GoodAdListener {
    void onPlayGoodAdMovie();

    void onEndedGoodAdMovie();

    void onReturnNoAd();
}
