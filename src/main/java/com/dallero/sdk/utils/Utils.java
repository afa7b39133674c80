package com.dallero.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dallero.sdk.logic.MainProcessor;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * Whole minutes from first to second; negative when second is earlier.
     */
    public static long dateDiffInMin(Date first, Date second) {
        return TimeUnit.MILLISECONDS.toMinutes(second.getTime() - first.getTime());
    }

    /**
     * The time from start to end as {days, hours, minutes, seconds}, each the whole elapsed time in
     * that unit: 1 day and 2 hours gives {1, 26, 1560, 93600}.
     */
    public static long[] printDifference(Date start, Date end) {
        long millis = end.getTime() - start.getTime();
        return new long[]{TimeUnit.MILLISECONDS.toDays(millis), TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis)};
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPackageExists(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean stringIsEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void registerErrors(Context context, Throwable error, String className, String method) {
        MainProcessor.getInstance(context).getErrorHandler().registerErrors(error, className, method);
    }

    public static void registerErrors(Context context, Throwable error) {
        MainProcessor.getInstance(context).getErrorHandler().registerErrors(error);
    }
}
