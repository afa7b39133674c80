package com.dallero.sdk.display.spec;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen facts for the ad views and requests.
 */
public class UIHandler {

    /**
     * ADOrientation's value for the screen's current orientation.
     */
    public static int computeScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ADOrientation.ORIENTATION_LANDSCAPE : ADOrientation.ORIENTATION_PORTRAIT;
    }

    /**
     * Writes Persian and Arabic-Indic digits as Latin ones, so "۱۴۰۲" becomes "1402".
     */
    public static String convertPersianNumbers(String text) {
        if (text == null)
            return null;
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9')
                out.append((char) ('0' + c - '\u06F0'));
            else if (c >= '\u0660' && c <= '\u0669')
                out.append((char) ('0' + c - '\u0660'));
            else
                out.append(c);
        }
        return out.toString();
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static int getScreenWidthSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
