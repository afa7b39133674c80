/*
 * Parceler-serializable banner that Gson fills from the bg_img, bg_color and url keys. Helpers
 * turn the relative image path into a full media-host URL and the color string into an Android
 * color int. getBackgroundColorInt delegates to the static getColor, which other code can also
 * call directly.
 */
package com.tallenex.digitoon.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Banner {

    @SerializedName("bg_img")
    private String backgroundImage;

    @SerializedName("bg_color")
    private String backgroundColor;

    @SerializedName("url")
    private String actionUrl;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBackgroundImageUrl() {
        // Returns an empty string rather than null when no image is set.
        if (TextUtils.isEmpty(backgroundImage))
            return "";
        return "http://api.media-host.example/" + backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @return integer mode of hex color of {@link #backgroundColor}
     */
    public int getBackgroundColorInt() {
        return getColor(getBackgroundColor());
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "backgroundImage='" + backgroundImage + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                '}';
    }

    /**
     * Falls back to white for null or empty input and adds a missing leading #, so ff0000 and
     * #ff0000 parse to the same int. Color.parseColor throws IllegalArgumentException on any other
     * text it cannot parse.
     */
    public static int getColor(String color) {
        if (TextUtils.isEmpty(color)) {
            // default color
            color = "#ffffff";
        }

        if (!color.startsWith("#")) {
            color = "#" + color;
        }

        return Color.parseColor(color);
    }
}
