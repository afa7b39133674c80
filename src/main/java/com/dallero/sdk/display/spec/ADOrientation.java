package com.dallero.sdk.display.spec;

/**
 * Orientation codes are plain ints, 0 for landscape and 1 for portrait; nothing here rejects other
 * values.
 */
public class ADOrientation {
    /**
     * The <code>ADOrientation.ORIENTATION_LANDSCAPE</code> value indicates that ADView
     * use a landscape orientation.
     */
    public static final int ORIENTATION_LANDSCAPE = 0;
    /**
     * The <code>ADOrientation.ORIENTATION_PORTRAIT</code> value indicates that
     * ADView use a portrait orientation.
     */
    public static final int ORIENTATION_PORTRAIT = 1;
}
