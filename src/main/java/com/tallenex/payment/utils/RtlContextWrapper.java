package com.tallenex.payment.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Lays the payment screens out right to left, whatever the phone's language.
 */
public class RtlContextWrapper extends ContextWrapper {

    private RtlContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context context) {
        // Copied so that the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Only the layout direction is taken from the fa locale. The locale used for resources is
        // kept.
        configuration.setLayoutDirection(new Locale("fa"));
        return new RtlContextWrapper(context.createConfigurationContext(configuration));
    }
}
