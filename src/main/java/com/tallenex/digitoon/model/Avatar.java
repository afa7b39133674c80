/*
 * Parceler-serializable holder of one avatar image path per screen density. Each getXUrl method
 * passes its stored relative path through getUrl to build a full address on a fixed media host.
 * Paths are stored relative and turned into URLs only on demand, so the setters and the
 * one-argument constructor take relative paths.
 */
package com.tallenex.digitoon.model;

import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class Avatar {

    private String mdpi;
    private String hdpi;
    private String xhdpi;
    private String xxhdpi;
    private String xxxdpi;

    public Avatar() {
    }

    public Avatar(String xhdpi) {
        this.xhdpi = xhdpi;
    }

    /**
     * Returns an empty string, never null, when the path is null or empty; otherwise it prefixes
     * the fixed host, so a/b.png becomes host plus a/b.png.
     */
    private String getUrl(String avatarImage) {
        if (TextUtils.isEmpty(avatarImage))
            return "";
        return "http://api.media-host.example/" + avatarImage;
    }

    public String getMdpi() {
        return mdpi;
    }

    public String getMdpiUrl() {
        return getUrl(getMdpi());
    }

    public void setMdpi(String mdpi) {
        this.mdpi = mdpi;
    }

    public String getHdpi() {
        return hdpi;
    }

    public String getHdpiUrl() {
        return getUrl(getHdpi());
    }

    public void setHdpi(String hdpi) {
        this.hdpi = hdpi;
    }

    public String getXhdpi() {
        return xhdpi;
    }

    public String getXhdpiUrl() {
        return getUrl(getXhdpi());
    }

    public void setXhdpi(String xhdpi) {
        this.xhdpi = xhdpi;
    }

    public String getXxhdpi() {
        return xxhdpi;
    }

    public String getXxhdpiUrl() {
        return getUrl(getXxhdpi());
    }

    public void setXxhdpi(String xxhdpi) {
        this.xxhdpi = xxhdpi;
    }

    public String getXxxdpi() {
        return xxxdpi;
    }

    /**
     * Reads the xxxdpi field, so the value passed to setXxxdpi is what feeds this URL.
     */
    public String getXxxhdpiUrl() {
        return getUrl(getXxxdpi());
    }

    public void setXxxdpi(String xxxdpi) {
        this.xxxdpi = xxxdpi;
    }

    @Override
    public String toString() {
        return "Avatar{" +
                "mdpi='" + mdpi + '\'' +
                ", hdpi='" + hdpi + '\'' +
                ", xhdpi='" + xhdpi + '\'' +
                ", xxhdpi='" + xxhdpi + '\'' +
                ", xxxdpi='" + xxxdpi + '\'' +
                '}';
    }
}
