/*
 * Describes one ad placement and its display options, read from a server JSON reply and passed
 * between Android components as a Parcel. parse builds a new instance: integer flags become true
 * only when equal to 1, the type string picks REWARD or INTERSTITIAL, and a nested value object
 * supplies the placement value. For interstitials, that nested object also decides whether the
 * value is a time. Separate try blocks keep a bad type or value from undoing the other fields.
 */
package com.dallero.sdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallero.sdk.data.network.ad.AdUnitTypes;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUnit extends PublicResponse  {


    /**
     * Tag passed to errorHandler.registerErrors by parse.
     */
    private String className = "AdUnit";

    private int id;
    private String name;
    private String unitId;
    private boolean closeEnable, popupEnable, skipEnable, closeTimerEnable, hasForceLink;
    /**
     * Set by parse to REWARD or INTERSTITIAL, or left null when the type key is missing.
     * writeToParcel calls name() on it, so it must be set before the unit is parceled.
     */
    private AdUnitTypes type;
    private int adType;
    /**
     * value holds the inner value string of the nested value object, while sub_type is copied from
     * the top-level sub_type key.
     */
    private String value;
    private String sub_type;

    /**
     * isTimeSet is true only for interstitial units whose nested value type is time. isFullScreen
     * comes from full_screen but is not written to the Parcel.
     */
    private boolean isTimeSet = false, isFullScreen = false;

    private String createdAt;
    private String dateString;
    private int count ;

    public AdUnit() {}

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public AdUnitTypes getType() {
        return type;
    }

    public void setType(AdUnitTypes type) {
        this.type = type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isTimeSet() {
        return isTimeSet;
    }

    public void setTimeSet(boolean timeSet) {
        isTimeSet = timeSet;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public boolean isSkipEnable() {
        return skipEnable;
    }

    public void setSkipEnable(boolean skipEnable) {
        this.skipEnable = skipEnable;

    }

    public boolean isCloseTimerEnable() {
        return closeTimerEnable;
    }

    public void setCloseTimerEnable(boolean closeTimerEnable) {
        this.closeTimerEnable = closeTimerEnable;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCloseEnable() {
        return closeEnable;
    }

    public void setCloseEnable(boolean closeEnable) {
        this.closeEnable = closeEnable;

    }

    public boolean isPopupEnable() {
        return popupEnable;
    }

    public void setPopupEnable(boolean popupEnable) {
        this.popupEnable = popupEnable;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public boolean isHasForceLink() {
        return hasForceLink;
    }

    public void setHasForceLink(boolean hasForceLink) {
        this.hasForceLink = hasForceLink;

    }

    /**
     * Reads the fields in the order writeToParcel wrote them. It does not call super(in), which
     * matches writeToParcel skipping the superclass, so responseCode comes back as 0. id,
     * isFullScreen, dateString and count are not restored either.
     */
    private AdUnit(Parcel in) {
        name = in.readString();
        unitId = in.readString();
        // valueOf turns the enum name written by writeToParcel back into its constant; text that
        // names no constant throws IllegalArgumentException.
        type = AdUnitTypes.valueOf(in.readString());
        sub_type = in.readString();
        value = in.readString();
        isTimeSet = in.readByte() == 1;
        closeEnable = in.readByte() == 1;
        adType = in.readInt();
        popupEnable = in.readByte() == 1;
        skipEnable = in.readByte() == 1;
        closeTimerEnable = in.readByte() == 1;
        createdAt = in.readString();
        hasForceLink = in.readByte() == 1;
    }

    public static final Creator<AdUnit> CREATOR = new Creator<AdUnit>() {
        @Override
        public AdUnit createFromParcel(Parcel in) {
            return new AdUnit(in);
        }

        @Override
        public AdUnit[] newArray(int size) {
            return new AdUnit[size];
        }
    };

    @Override
    public AdUnit parse(ErrorHandler errorHandler , String result){
        AdUnit adUnit = new AdUnit();
        String response = result.replaceFirst("^null","");

        try {
            JSONObject adUnitJson = new JSONObject(response);
            MrLog.printLog(adUnitJson .toString());
            adUnit.setId(adUnitJson.optInt("id"));
            adUnit.setName(adUnitJson.optString("name"));
            adUnit.setAdType(adUnitJson.optInt("ad_type"));
            adUnit.setUnitId(adUnitJson.optString("unit_code"));
            adUnit.setSub_type(adUnitJson.optString("sub_type"));
            // Each flag is true only for the integer 1. A missing key gives 0 through optInt, and
            // a value such as 2 also gives false.
            adUnit.setCloseEnable(adUnitJson.optInt("close_enable") == 1);
            adUnit.setPopupEnable(adUnitJson.optInt("popup_enable") == 1);
            adUnit.setFullScreen(adUnitJson.optInt("full_screen") == 1);
            adUnit.setSkipEnable(adUnitJson.optInt("skip_enable") == 1);
            adUnit.setCloseTimerEnable(adUnitJson.optInt("timer_on_close") == 1);
            adUnit.setHasForceLink(adUnitJson.optInt("has_forcelink") == 1);
            try {
                // getString throws if the type key is absent, which skips setType and leaves type
                // null. Any other value is compared ignoring case, so Rewarded gives REWARD and
                // banner gives INTERSTITIAL.
                if ("rewarded".equalsIgnoreCase(adUnitJson.getString("type"))) {
                    adUnit.setType(AdUnitTypes.REWARD);
                } else {
                    adUnit.setType(AdUnitTypes.INTERSTITIAL);
                }
            }catch (JSONException e){
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 11134 ------>>>", 5);
                errorHandler.registerErrors(e,className,"parse");
            }

            // This block must run after the type block, because isTimeSet depends on the type
            // already chosen. For example, value {"type":"time","value":"30"} on an interstitial
            // sets isTimeSet true and value to 30, while on a rewarded unit isTimeSet stays false.
            // A missing inner type on an interstitial throws before setValue, so value stays null.
            try {
                JSONObject value = adUnitJson.getJSONObject("value");
                if (AdUnitTypes.INTERSTITIAL.equals(adUnit.getType())) {
                    adUnit.setTimeSet("time".equals(value.getString("type")));
                }
                adUnit.setValue(value.getString("value"));
            } catch (JSONException e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 11137 ------>>>", 5);
                errorHandler.registerErrors(e, className, "parse");
            }
        } catch (JSONException e) {
            // Reached only when the text is not a JSON object, since the opt reads never throw and
            // the inner blocks catch their own errors. The unit then keeps all its defaults.
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11139 ------>>>", 5);
            errorHandler.registerErrors(e, className, "parse");
        }

        return adUnit;
    }

    @Override
    public String toString() {
        return "AdUnit{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", unitId='" + unitId + '\'' +
                ", closeEnable=" + closeEnable +
                ", popupEnable=" + popupEnable +
                ", skipEnable=" + skipEnable +
                ", closeTimerEnable=" + closeTimerEnable +
                ", hasForceLink=" + hasForceLink +
                ", type=" + type +
                ", adType=" + adType +
                ", value='" + value + '\'' +
                ", sub_type='" + sub_type + '\'' +
                ", isTimeSet=" + isTimeSet +
                ", isFullScreen=" + isFullScreen +
                ", createdAt='" + createdAt + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, so a field added here needs a
        // read at the same position there.
        dest.writeString(name);
        dest.writeString(unitId);
        dest.writeString(type.name());
        dest.writeString(sub_type);
        dest.writeString(value);
        dest.writeByte((byte) (isTimeSet ? 1 : 0));
        dest.writeByte((byte) (closeEnable ? 1 : 0));
        dest.writeInt(adType);
        dest.writeByte((byte) (popupEnable ? 1 : 0));
        dest.writeByte((byte) (skipEnable ? 1 : 0));
        dest.writeByte((byte) (closeTimerEnable ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeByte((byte) (hasForceLink ? 1 : 0));

    }
}
