// Stand-in for Material's BottomAppBar (Material components are not served): a plain Toolbar.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public BottomAppBar(Context context) {
        super(context);
    }
}
