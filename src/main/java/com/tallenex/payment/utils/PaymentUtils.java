package com.tallenex.payment.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public class PaymentUtils {

    /** The Authorization header of the user's token. */
    public static String getAuthToken(String authToken) {
        // For example, abc becomes "Token abc".
        return "Token " + authToken;
    }

    /** Hides the soft keyboard of the view that has the focus, if any. */
    public static void closeKeyboard(FragmentActivity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (focus == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
