/*
 * Carries the response_code shared by server replies and is the Parcelable base for the ad models.
 * parse reads that code from JSON text into a new instance. writeToParcel and the Parcel
 * constructor move only that one int, which AdObject writes and reads before its own fields.
 */
package com.dallero.sdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallero.sdk.utils.ErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicResponse extends StoreParent implements Parcelable {

    private String className = "PublicResponse";
    private int responseCode;

    public PublicResponse() {}

    public PublicResponse(int responseCode) {
        this.responseCode = responseCode;
    }

    protected PublicResponse(Parcel in) {
        responseCode = in.readInt();
    }

    public static final Creator<PublicResponse> CREATOR = new Creator<PublicResponse>() {
        @Override
        public PublicResponse createFromParcel(Parcel in) {
            return new PublicResponse(in);
        }

        @Override
        public PublicResponse[] newArray(int size) {
            return new PublicResponse[size];
        }
    };

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PublicResponse{" +
                ", responseCode=" + responseCode +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(responseCode);
    }

    /**
     * Returns a new object and never changes this one. If the text is not valid JSON the exception
     * is dropped and the code stays 0, and a missing key also gives 0; for example,
     * {"response_code":200} gives 200.
     */
    public PublicResponse parse(ErrorHandler errorHandler , String result){
        PublicResponse publicResponse = new PublicResponse();
        String response = result.replaceFirst("^null","");

        try {
            JSONObject adObject = new JSONObject(response);
            publicResponse.setResponseCode(adObject.optInt("response_code"));

        } catch (JSONException e) {

        }

        return publicResponse;
    }


}
