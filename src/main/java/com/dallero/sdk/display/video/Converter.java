/*
 * Turns integer codes reported by the video pipeline into readable constant names for log output.
 * Each method is a plain switch over a fixed set of codes. Any code not listed returns an empty
 * string instead of throwing.
 */
package com.dallero.sdk.display.video;

public class Converter {

    /**
     * Package-private, so only classes in this package use it. For example, 4 gives
     * DATA_TYPE_MANIFEST and 7 gives an empty string.
     */
    static String getDataType(int code) {
        switch (code) {
            case 0:
                return "DATA_TYPE_UNKNOWN";
            case 1:
                return "DATA_TYPE_MEDIA";
            case 2:
                return "DATA_TYPE_MEDIA_INITIALIZATION";
            case 3:
                return "DATA_TYPE_DRM";
            case 4:
                return "DATA_TYPE_MANIFEST";
            case 5:
                return "DATA_TYPE_TIME_SYNCHRONIZATION";
            case 10000:
                return "DATA_TYPE_CUSTOM_BASE";
            default:
                return "";
        }
    }

    static String getTrackSelectionReason(int code) {
        switch (code) {
            case 0:
                return "SELECTION_REASON_UNKNOWN";
            case 1:
                return "SELECTION_REASON_INITIAL";
            case 2:
                return "SELECTION_REASON_MANUAL";
            case 3:
                return "SELECTION_REASON_ADAPTIVE";
            case 4:
                return "SELECTION_REASON_TRICK_PLAY";
            case 10000:
                return "SELECTION_REASON_CUSTOM_BASE";

            default:
                return "";
        }
    }

    /**
     * -1 is the only negative code mapped. 0 maps to the default track type, not to unknown.
     */
    static String getTrackType(int code) {
        switch (code) {
            case 0:
                return "TRACK_TYPE_DEFAULT";
            case 1:
                return "TRACK_TYPE_AUDIO";
            case 2:
                return "TRACK_TYPE_VIDEO";
            case 3:
                return "TRACK_TYPE_TEXT";
            case 4:
                return "TRACK_TYPE_METADATA";
            case 10000:
                return "TRACK_TYPE_CUSTOM_BASE";
            case -1:
                return "TRACK_TYPE_UNKNOWN";
            default:
                return "";
        }
    }
}
