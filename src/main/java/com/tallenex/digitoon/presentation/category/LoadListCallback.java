/*
 * Callbacks that load a list, or set up a given view-more TextView.
 */
package com.tallenex.digitoon.presentation.category;

import android.widget.TextView;

public interface LoadListCallback {
    void loadList(int viewType, TextView viewmorebutton,int ds);
    void initialize(TextView viewmorebutton);
}
