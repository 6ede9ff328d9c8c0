// Stand-in for the AppBrain SDK (not served here): lists keep their own rows, and the offer wall
// opens nothing.
package com.appbrain;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;

public class AdService {

    public AdListAdapter wrapListAdapter(Context context, ListAdapter adapter) {
        return new AdListAdapter(adapter);
    }

    public AdListAdapter wrapListAdapter(Context context, ListAdapter adapter, AdListAdapter.AdLayoutCreator adLayoutCreator,
                                         int iconId, int titleId, int descriptionId) {
        return new AdListAdapter(adapter);
    }

    /** From now on a click on the view goes to the offer wall, which this stand-in doesn't have. */
    public void setOfferWallClickListener(Context context, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
