// Stand-in for the AppBrain SDK (not served here): the members this app calls, no ad network.
package com.appbrain;

public class AppBrain {

    private static final AdService ADS = new AdService();

    public static AdService getAds() {
        return ADS;
    }
}
