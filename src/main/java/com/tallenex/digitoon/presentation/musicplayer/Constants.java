/*
 * Formats a millisecond count as a minutes-and-seconds timer string.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

public class Constants {

    public static String formatMillis(long millis) {

        long minutes;
        long seconds;
        StringBuilder timer = new StringBuilder(20);
        if (millis < 0) {
            millis = Math.abs(millis);
            timer.append("-");
        }
        // Minutes are not capped at 59: 125000 ms gives 02:05, 3600000 gives 60:00, and -65000
        // gives -01:05 through the sign prefix added above.
        minutes = millis / TimeUnit.MINUTES.toMillis(1);
        seconds = millis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1);
        timer.append(String.format("%02d", minutes)).append(String.format(":%02d", seconds));
        try {
            byte[] bytes = timer.toString().getBytes();
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "00:00";
    }
}
