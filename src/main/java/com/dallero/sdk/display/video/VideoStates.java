/*
 * Integer codes for the ad video's playback state, with a helper that turns a code into its
 * constant name.
 */
package com.dallero.sdk.display.video;

public class VideoStates {

    static final int VIDEO_STATE_IDLE = 0;
    static final int VIDEO_STATE_INITIALIZE = 1;
    static final int VIDEO_STATE_PREPARED = 2;
    static final int VIDEO_STATE_STARTED = 3;
    static final int VIDEO_STATE_PAUSED = 4;
    static final int VIDEO_STATE_STOPPED = 5;
    /**
     * Only COMPLETED and SCREEN_LOCKED are public; the other codes are visible only inside this
     * package.
     */
    public static final int VIDEO_STATE_COMPLETED = 6;
    public static final int SCREEN_LOCKED = 7;

    /**
     * Codes 0 to 6 each map to their own name; SCREEN_LOCKED (7) and any other value return
     * <UNKNOWN>, so convertVideoState(7) gives <UNKNOWN>.
     */
    static String convertVideoState(int videoState) {
        switch (videoState) {
            case VIDEO_STATE_IDLE:
                return "VIDEO_STATE_IDLE";
            case VIDEO_STATE_INITIALIZE:
                return "VIDEO_STATE_INITIALIZE";
            case VIDEO_STATE_PREPARED:
                return "VIDEO_STATE_PREPARED";
            case VIDEO_STATE_STARTED:
                return "VIDEO_STATE_STARTED";
            case VIDEO_STATE_PAUSED:
                return "VIDEO_STATE_PAUSED";
            case VIDEO_STATE_STOPPED:
                return "VIDEO_STATE_STOPPED";
            case VIDEO_STATE_COMPLETED:
                return "VIDEO_STATE_COMPLETED";

            default:
                return "<UNKNOWN>";
        }
    }
}
