// Stand-in for Google Mobile Ads (not served here): the members this app calls, no ad network.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
