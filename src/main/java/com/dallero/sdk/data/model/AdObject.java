/*
 * Holds one ad's details, parsed from a server JSON reply, and lets them move between Android
 * components as a Parcel. parse first lets PublicResponse read response_code from the same text
 * and stamps the local creation time. It then cleans the text and copies the known JSON keys into
 * a fresh instance through its setters. writeToParcel and the Parcel constructor form a pair: the
 * superclass writes and reads responseCode first, then both walk the same field order, so a field
 * added to one must be added to the other at the same position.
 */
package com.dallero.sdk.data.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AdObject extends PublicResponse  {


    /**
     * Tag passed to errorHandler.registerErrors when parsing fails. It is not parceled, so an
     * instance rebuilt from a Parcel carries this default even if the long constructor had
     * replaced it.
     */
    private String className = "AdObject";
        
    private int mId;
    private String name;
    private Bitmap mEndPic;
    /**
     * mAdType comes from the type key and mActionType from action_type. Both are 0 when the key is
     * absent, because parse reads them with optInt.
     */
    private int mAdType;
    /**
     * Filled in parse from link, end_web, action, logo and market_logo; a missing key becomes an
     * empty string through optString.
     */
    private String mLink, webURL, mAction, mLogo, marketLogo;
    private int mActionType;
    private String packageName;
    private int versionCode;
    private boolean isRequired;
    /**
     * Kept as an int flag read from force_link with optInt, so a missing key yields 0.
     * isHasForceLink and getHasForceLink both return this same int.
     */
    private int hasForceLink;
    private String forceLinkText;
    private int mOrientation;
    private String token;
    private String unitCode;
    private boolean isCloseEnable;
    private boolean isPublicMessage;
    /**
     * Copied as plain text from last_update; no date parsing happens here.
     */
    private String lastChanged;
    /**
     * smsNumber is read from the destination key and mSmsTxt from purpose.
     */
    private String smsNumber, mSmsTxt;
    /**
     * Set by parse to the local time the reply was parsed, not to a value from the JSON.
     */
    private String createdAt;


    public AdObject() {
    

    }

   /**
    * Sets only the listed fields and replaces the default className tag. name, mLogo, marketLogo,
    * smsNumber and lastChanged stay null, versionCode stays 0, and isRequired and isPublicMessage
    * stay false.
    */
   public AdObject(int responseCode,String className,Bitmap mEndPic, int mId,  int mAdType, String mLink, String webURL, String mAction, String mSmsTxt, int mActionType, String packageName, int hasForceLink, String forceLinkText, int mOrientation, String createdAt, String token, String unitCode, boolean isCloseEnable) {
       super(responseCode);
       this.className = className;
       this.mEndPic = mEndPic;
       this.mId = mId;
       this.mAdType = mAdType;
       this.mLink = mLink;
       this.webURL = webURL;
       this.mAction = mAction;
       this.mSmsTxt = mSmsTxt;
       this.mActionType = mActionType;
       this.packageName = packageName;
       this.hasForceLink = hasForceLink;
       this.forceLinkText = forceLinkText;
       this.mOrientation = mOrientation;
       this.createdAt = createdAt;
       this.token = token;
       this.unitCode = unitCode;
       this.isCloseEnable = isCloseEnable;
   }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it, after PublicResponse reads
     * responseCode. mAdType is written twice and read twice, so both reads must stay paired with
     * their writes or every later field shifts.
     */
    private AdObject(Parcel in) {
        super(in);
        mId = in.readInt();
        name = in.readString();
        mOrientation = in.readInt();
        mLink = in.readString();
        mAdType = in.readInt();
        webURL = in.readString();
        mAdType = in.readInt();
        mActionType = in.readInt();
        mAction = in.readString();
        mSmsTxt = in.readString();
        packageName = in.readString();
        hasForceLink = in.readInt();
        mEndPic = in.readParcelable(Bitmap.class.getClassLoader());
        createdAt = in.readString();
        token = in.readString();
        unitCode = in.readString();
        // Booleans travel as single bytes of 0 or 1. Testing != 0 here and == 1 below gives the
        // same result for those two values.
        isCloseEnable = in.readByte() != 0;
        forceLinkText = in.readString();
        mLogo = in.readString();
        isPublicMessage = in.readByte() == 1;
        lastChanged = in.readString();
        marketLogo = in.readString();
        smsNumber = in.readString();
        versionCode = in.readInt();
        isRequired = in.readByte() == 1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setmAdType(int mType) {
        this.mAdType = mType;
    }

    public String getmLogo() {
        return mLogo;
    }

    public void setmLogo(String mLogo) {
        this.mLogo = mLogo;
    }

    public int getmAdType() {
        return mAdType;
    }

    public String getmLink() {
        return mLink;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public String getmAction() {
        return mAction;
    }

    public void setmAction(String mAction) {
        this.mAction = mAction;
    }

    public String getmSmsTxt() {
        return mSmsTxt;
    }

    public void setmSmsTxt(String mSmsTxt) {
        this.mSmsTxt = mSmsTxt;
    }

    public int getmActionType() {
        return mActionType;
    }

    public void setmActionType(int mActionType) {
        this.mActionType = mActionType;
    }

    /**
     * Returns the same int as getHasForceLink; neither method turns it into a boolean.
     */
    public int isHasForceLink() {
        return hasForceLink;
    }

    public void setHasForceLink(int hasForceLink) {
        this.hasForceLink = hasForceLink;
    }

    public int getmOrientation() {
        return mOrientation;
    }

    public void setmOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public boolean isCloseEnable() {
        return isCloseEnable;
    }

    public void setCloseEnable(boolean closeEnable) {
        isCloseEnable = closeEnable;
    }

    public boolean isPublicMessage() {
        return isPublicMessage;
    }

    public void setPublicMessage(boolean publicMessage) {
        isPublicMessage = publicMessage;
    }

    public String getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(String lastChanged) {
        this.lastChanged = lastChanged;
    }


    public int getHasForceLink() {
        return hasForceLink;
    }

    public String getForceLinkText() {
        return forceLinkText;
    }

    public void setForceLinkText(String forceLinkText) {
        this.forceLinkText = forceLinkText;
    }

    public String getMarketLogo() {
        return marketLogo;
    }

    public void setMarketLogo(String marketLogo) {
        this.marketLogo = marketLogo;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    @Override
    public String toString() {
        // Lists every field except className, then appends the PublicResponse text. The output
        // therefore ends with responseCode and Object's default class-and-hash form, reached
        // through StoreParent.
        return "AdObject{" +
                "mId=" + mId +
                ", name='" + name + '\'' +
                ", mEndPic=" + mEndPic +
                ", mAdType=" + mAdType +
                ", mLink='" + mLink + '\'' +
                ", webURL='" + webURL + '\'' +
                ", mAction='" + mAction + '\'' +
                ", mLogo='" + mLogo + '\'' +
                ", marketLogo='" + marketLogo + '\'' +
                ", mActionType=" + mActionType +
                ", packageName='" + packageName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", isRequired=" + isRequired +
                ", hasForceLink=" + hasForceLink +
                ", forceLinkText='" + forceLinkText + '\'' +
                ", mOrientation=" + mOrientation +
                ", token='" + token + '\'' +
                ", unitCode='" + unitCode + '\'' +
                ", isCloseEnable=" + isCloseEnable +
                ", isPublicMessage=" + isPublicMessage +
                ", lastChanged='" + lastChanged + '\'' +
                ", smsNumber='" + smsNumber + '\'' +
                ", mSmsTxt='" + mSmsTxt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                "} " + super.toString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass call must come first, because the Parcel constructor calls super(in)
        // before reading any of this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(mId);
        dest.writeString(name);
        dest.writeInt(mOrientation);
        dest.writeString(mLink);
        dest.writeInt(mAdType);
        dest.writeString(webURL);
        dest.writeInt(mAdType);
        dest.writeInt(mActionType);
        dest.writeString(mAction);
        dest.writeString(mSmsTxt);
        dest.writeString(packageName);
        dest.writeInt(hasForceLink);
        // The Bitmap is written through writeParcelable and read back with Bitmap's class loader
        // in the Parcel constructor.
        dest.writeParcelable(mEndPic, flags);
        dest.writeString(createdAt);
        dest.writeString(token);
        dest.writeString(unitCode);
        dest.writeByte((byte) (isCloseEnable ? 1 : 0));
        dest.writeString(forceLinkText);
        dest.writeString(mLogo);
        dest.writeByte((byte) (isPublicMessage ? 1 : 0));
        dest.writeString(lastChanged);
        dest.writeString(marketLogo);
        dest.writeString(smsNumber);
        dest.writeInt(versionCode);
        dest.writeByte((byte) (isRequired ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to recreate the object from a Parcel. It calls the
     * private Parcel constructor, so the result is an AdObject rather than a plain PublicResponse.
     */
    public static final Creator<AdObject> CREATOR = new Creator<AdObject>() {
        @Override
        public AdObject createFromParcel(Parcel in) {
            return new AdObject(in);
        }

        @Override
        public AdObject[] newArray(int size) {
            return new AdObject[size];
        }
    };

    @Override
    public AdObject parse(ErrorHandler errorHandler, String result) {
        AdObject ad;
        PublicResponse publicResponse = super.parse(errorHandler,result);
        // The pattern gives a two-digit day, an unpadded month and a 12-hour clock hour. It is
        // formatted in the device's default locale and time zone.
        String currentDateTimeString = new SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(new Date());
        ad = new AdObject();
        ad.setResponseCode(publicResponse.getResponseCode());
        ad.setCreatedAt(currentDateTimeString);

        // Removes a "null" only when it leads the text. For example,
        // "null{"ad":5}" becomes "{"ad":5}".
        String response = result.replaceFirst("^null","");
        // Turns an empty value into an empty string so the JSON constructor accepts it. For
        // example, {"title":,"type":2} becomes {"title":"","type":2}.
        response = response.replace(":,",":\"\",");

        try {
            // Every read below uses an opt method, which returns 0, false or an empty string for a
            // missing key instead of throwing. Only this constructor can reach the catch block,
            // and then the returned ad holds just its response code and creation time.
            JSONObject adObject = new JSONObject(response);
            ad.setmId(adObject.optInt("ad"));
            ad.setName(adObject.optString("title"));
            ad.setmAdType(adObject.optInt("type"));

            ad.setmActionType(adObject.optInt("action_type"));
            ad.setmOrientation(adObject.optInt("orientation"));
            ad.setHasForceLink(adObject.optInt("force_link"));
            ad.setForceLinkText(adObject.optString("force_txt"));
            ad.setPackageName(adObject.optString("package"));
            ad.setmLogo(adObject.optString("logo"));
            ad.setmAction(adObject.optString("action"));
            ad.setWebURL(adObject.optString("end_web"));
            ad.setmLink(adObject.optString("link"));
            ad.setToken(adObject.optString("token"));
            ad.setMarketLogo(adObject.optString("market_logo"));
            ad.setVersionCode(adObject.optInt("version_code"));
            // optBoolean accepts a JSON boolean or the strings true and false in any case.
            // Anything else, such as the number 1, gives false.
            ad.setRequired(adObject.optBoolean("required"));
            ad.setSmsNumber(adObject.optString("destination"));
            ad.setmSmsTxt(adObject.optString("purpose"));
            ad.setLastChanged(adObject.optString("last_update"));
            ad.setPublicMessage(adObject.optBoolean("is_public"));

        } catch (JSONException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11112 ------>>>", 5);
            errorHandler.registerErrors(e,className, "parse");
        }
        return ad;
    }

}
