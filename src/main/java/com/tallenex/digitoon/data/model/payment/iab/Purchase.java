package com.tallenex.digitoon.data.model.payment.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as the store's billing service reports it: the item type ("inapp" or
 * "subs"), the purchase JSON and its signature. The JSON is parsed once, in the constructor.
 */
public class Purchase {
    /**
     * Every field but paymentType is fixed in the constructor, so a Purchase always matches the
     * JSON it was built from.
     */
    private final String mItemType;
    private final String mPackageName;
    private final String mSku;
    private final String mDeveloperPayload;
    private final String mToken;
    private final String mOriginalJson;
    private final String mSignature;

    /**
     * Which store the purchase came from, as the server's payment types number them; the store
     * flows set it (Bazaar 8, Myket 22).
     */
    private int paymentType;

    /**
     * Throws JSONException when jsonPurchaseInfo is not a JSON object. Missing keys read as empty
     * strings or zero; the token is taken from "token" and, failing that, "purchaseToken".
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        // A string that is not a JSON object throws here, and no Purchase is made.
        JSONObject o = new JSONObject(mOriginalJson);
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        // "token" wins when present. A JSON with only "purchaseToken" gives that value; with
        // neither key the token is an empty string.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    /**
     * Zero until setPaymentType is called.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        // Prints the raw JSON, not the parsed fields, so keys the class ignores show up too.
        return "PurchaseInfo(type:" + mItemType + "): " + mOriginalJson;
    }
}
