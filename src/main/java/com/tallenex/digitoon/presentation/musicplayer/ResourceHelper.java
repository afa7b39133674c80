/*
 * Reads a color attribute from the theme that the app's own manifest declares, not from whatever
 * theme the passed context carries. It builds a context for the app's own package, applies the
 * theme id taken from its ApplicationInfo, and resolves the attribute through a one-entry
 * styled-attribute array.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;

public class ResourceHelper {
    public static int getThemeColor(Context context, int attr, int defaultColor) {
        // Stays 0 when the package lookup throws, so a failed lookup returns 0 rather than
        // defaultColor.
        int themeColor = 0;
        String packageName = context.getPackageName();
        try {
            Context packageContext = context.createPackageContext(packageName, 0);
            ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            packageContext.setTheme(packageInfo.theme);
            Resources.Theme theme = packageContext.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(new int[]{attr});
            // Index 0 refers to the only attribute requested; defaultColor is returned when that
            // attribute resolves to no color in the theme.
            themeColor = ta.getColor(0, defaultColor);
            // Recycling hands the array back for reuse, so it must not be read after this line.
            ta.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return themeColor;
    }
}
