/*
 * Generates view IDs, using View.generateViewId on API 17 and later and otherwise a shared atomic
 * counter advanced with compare-and-set, retrying until the swap succeeds.
 */
package com.dallero.sdk.display.spec;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class IDHandler {
    /**
     * Its high byte is nonzero, so it never equals an ID from the pre-17 counter, which stays
     * within 1 to 0x00FFFFFF.
     */
    public static final int MAIN_FRAME_LAYOUT = 0x90000001;
    private static final AtomicInteger sNextGeneratedId;
    static {
        sNextGeneratedId = new AtomicInteger(1);
    }

    public static int generateViewId() {
        int result;
        do {
            if (Build.VERSION.SDK_INT < 17) {
                result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            } else {
                return View.generateViewId();
            }
        } while (true);
    }

}
