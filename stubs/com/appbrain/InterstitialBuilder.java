// Stand-in for the AppBrain SDK (not served here): showing an interstitial puts nothing on the
// screen; it tells the listener that it was presented and dismissed, then runs the done callback.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class InterstitialBuilder {

    private InterstitialListener listener;
    private Runnable onDoneCallback;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setFinishOnExit(Activity activity) {
        return this;
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDoneCallback) {
        this.onDoneCallback = onDoneCallback;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    public boolean show(Context context) {
        if (listener != null) {
            listener.onPresented();
            listener.onDismissed(false);
        }
        if (onDoneCallback != null) {
            onDoneCallback.run();
        }
        return true;
    }
}
