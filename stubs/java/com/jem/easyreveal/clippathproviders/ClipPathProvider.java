/*
 * Stand-in for com.jem.easyreveal.clippathproviders.ClipPathProvider (the EasyReveal library; only
 * on JitPack, not served by Maven Central): gives the path that a reveal layout clips its children
 * to when a given percent of it is shown.
 */
package com.jem.easyreveal.clippathproviders;

import android.graphics.Path;
import android.view.View;

public abstract class ClipPathProvider {

    /** The region of view to draw when percent (0..100) of it is revealed. */
    public abstract Path getPath(float percent, View view);
}
