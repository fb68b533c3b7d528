/*
 * Overrides three callback methods from its superclass: a() and b() ignore their calls, and c()
 * sets interstitialAd on the host's mainActivity to null.
 */
package com.garnero.all_about_vitamins;

public class MainActivityCallback extends k2.i_2 {

    public final MainActivity.InterstitialAdCallback host;

    public MainActivityCallback(MainActivity.InterstitialAdCallback host) {
        this.host = host;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(k2.a_2 error) {

    }

    @Override
    public void c() {
        host.mainActivity.interstitialAd = null;
    }
}
