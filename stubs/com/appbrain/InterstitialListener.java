// Stand-in for the AppBrain SDK (not served here): the members this app calls, no ad network.
package com.appbrain;

public interface InterstitialListener {

    enum InterstitialError {
    }

    void onAdLoaded();

    void onAdFailedToLoad(InterstitialError interstitialError);

    void onPresented();

    void onClick();

    void onDismissed(boolean b);
}
