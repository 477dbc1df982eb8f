package com.belmelia.lota.spinner;

import android.content.Context;

/**
 * The time-frame spinner's rows: the same icon and label rows as CustomAdapter.
 */
public class CustomAdapter2 extends CustomAdapter {

    public CustomAdapter2(Context context, int[] icons, String[] labels) {
        super(context, icons, labels);
    }
}
