/*
 * Static entry points that forward to the shared Amaroid instance. trackEvent and trackViewSubject
 * catch and log any exception from it, while trackFatalException lets it propagate.
 * trackViewSubject first turns its subject into a page name. It uses a class's TrackName value
 * when the class has one, and its simple class name otherwise.
 */
package net.melsafen.amaroidsdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.util.Log;

public class TrackHelper {
    /**
     * سفارشی‌سازی ردیابی
     *
     * @param context  مقصد
     * @param product  محصول
     */
    public static void trackEvent(Context context, Long product, String category, String action, String label) {
        try {
            // Arguments are passed through in order, so product, category, action and label fill
            // submitEvent's four value slots.
            Amaroid.getInstance().submitEvent(context, product, category, action, label);
        } catch (Exception e) {
            Log.e("Amaroid", "Unable to Track Event", e);
        }
    }

    /**
     * ردیابی تصادف‌های برنامه
     *
     * @param context   مقصد
     * @param throwable پرتاب کننده
     */
    public static void trackFatalException(Context context, Throwable throwable) {
        // There is no try here, so an exception from submitEventException reaches the caller.
        Amaroid.getInstance().submitEventException(context, throwable);
    }

    /**
     * تنظیمات برای پایش صفحه
     *
     * @param context مقصد
     * @param subject نام یا اکتیوتی یا فرگمنتی که در صفحه استفاده می‌شود
     */
    public static void trackViewSubject(Context context, Object subject) {
        // Example: a HomeFragment annotated with TrackName("home") inside an unannotated
        // MainActivity gives "MainActivity#home".
        String trackSubject;
        if (subject instanceof Activity && subject.getClass() != null) {
            TrackName classAnnotation = subject.getClass().getAnnotation(TrackName.class);
            if (classAnnotation != null)
                trackSubject = classAnnotation.value();
            else
                trackSubject = subject.getClass().getSimpleName();
        } else if (subject instanceof Fragment &&
                ((Fragment) subject).getActivity() != null &&
                ((Fragment) subject).getActivity().getClass() != null) {
            TrackName classAnnotation = ((Fragment) subject).getActivity().getClass().getAnnotation(TrackName.class);
            String activityName;
            if (classAnnotation != null)
                activityName = classAnnotation.value();
            else
                activityName = ((Fragment) subject).getActivity().getClass().getSimpleName();

            TrackName fragAnnotation = subject.getClass().getAnnotation(TrackName.class);
            String fragmentName;
            if (fragAnnotation != null)
                fragmentName = fragAnnotation.value();
            else
                fragmentName = subject.getClass().getSimpleName();

            trackSubject = activityName + "#" + fragmentName;
        } else if (subject instanceof androidx.fragment.app.Fragment &&
                ((androidx.fragment.app.Fragment) subject).getActivity() != null &&
                ((androidx.fragment.app.Fragment) subject).getActivity().getClass() != null) {
            TrackName classAnnotation = ((androidx.fragment.app.Fragment) subject).getActivity().getClass().getAnnotation(TrackName.class);
            String activityName;
            if (classAnnotation != null)
                activityName = classAnnotation.value();
            else
                activityName = ((androidx.fragment.app.Fragment) subject).getActivity().getClass().getSimpleName();

            TrackName fragAnnotation = subject.getClass().getAnnotation(TrackName.class);
            String fragmentName;
            if (fragAnnotation != null)
                fragmentName = fragAnnotation.value();
            else
                fragmentName = subject.getClass().getSimpleName();

            trackSubject = activityName + "#" + fragmentName;
        } else if (subject instanceof String) {
            trackSubject = (String) subject;
        } else {
            // A null subject matches no branch, and getClass() here then throws
            // NullPointerException.
            throw new IllegalArgumentException("Invalid trackSubject type: " + subject.getClass().getName());
        }

        try {
            Amaroid.getInstance().submitEventPageView(context, trackSubject);
        } catch (Exception e) {
            Log.e("Amaroid", "Unable to Track View", e);
        }
    }
}
