// Stand-in for the AppBrain SDK (not served here): the members this app calls, no ad network.
package com.appbrain;

public class AdId {

    public static final AdId DEFAULT = new AdId();
    public static final AdId EXIT = new AdId();
}
