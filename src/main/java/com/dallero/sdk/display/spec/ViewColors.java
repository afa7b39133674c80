package com.dallero.sdk.display.spec;

/**
 * List of colors using in display layouts in one place
 */
public class ViewColors {

    /**
     * progress bar background color
     */
    public static final String progress_background = "#CCCCCC";
    /**
     * progress bar line color
     */
    public static final String PROGRESS_indicator = "#1D4477";

    /**
     * default gray color
     */
    public static final String GRAY_D = "#DDDDDD";

    /**
     * dark gray color
     */
    public static final String GRAY_3 = "#333333";

    /**
     * primary color
     */
    public static final String COLOR_PRIMARY = "#209C6C";

    /**
     * white color
     */
    public static final String WHITE = "#FFFFFF";




    /**
     * Values are #RRGGBB strings rather than color ints, so each one has to be parsed into an int
     * before a view can use it.
     */
    public static final String video_player_background = "#000000";

    public static final String loading_view_background = "#000000";


    public static final String image_stroke = "#FFFFFF";

    public static final String remaining_time = "#EEEEEE";

    public static final String WAITING_TEXT_COLOR = "#c5c8cb";
    /**
     * Same gray as GRAY_D.
     */
    public static final String end_pic_background = "#DDDDDD";

}
