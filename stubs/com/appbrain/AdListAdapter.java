// Stand-in for the AppBrain SDK (not served here): shows the wrapped adapter's rows, with no ads
// among them.
package com.appbrain;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class AdListAdapter extends BaseAdapter {

    public interface AdLayoutCreator {
        View createLayout();
    }

    private final ListAdapter adapter;

    AdListAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // The count equals the wrapped adapter's, so list positions match its rows; AppBrain's
        // real adapter also counts the ad rows it inserts.
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
