// Stand-in for the ad SDK's notify, which is not rebuilt: it holds the listener that the SDK calls.
package com.revolabinc.goodad;

public class GoodAdEventNotify {
    GoodAdListener listener;

    public void setListener(GoodAdListener listener) {
        this.listener = listener;
    }
}
