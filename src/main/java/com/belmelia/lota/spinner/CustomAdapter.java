/*
 * Feeds a spinner from two parallel arrays: the row count is labels.length, getItem gives the
 * label, and getView shows icons[position] beside labels[position]. icons must therefore be at
 * least as long as labels, or getView throws ArrayIndexOutOfBoundsException.
 */
package com.belmelia.lota.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmelia.lota.R;

/**
 * Spinner rows of an icon and its label, paired by index.
 */
public class CustomAdapter extends BaseAdapter {
    private Context context;
    private int[] icons;
    private String[] labels;

    public CustomAdapter(Context context, int[] icons, String[] labels) {
        this.context = context;
        this.icons = icons;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A row handed back for reuse keeps its inflated layout; only its icon and its text are
        // set again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.spinner_row, parent, false);
        }
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.label)).setText(labels[position]);
        return view;
    }
}
