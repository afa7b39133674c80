package com.tallenex.digitoon.presentation.payment.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item's details as the store's billing service lists them (a JSON object per SKU).
 */
public class SkuDetails {
    private final String mItemType;
    private final String mSku;
    private final String mJson;

    /**
     * Throws JSONException when the text is not a JSON object; the raw text is kept as given for
     * toString.
     */
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        // optString yields an empty string when "productId" is absent, so the SKU is never null.
        mSku = o.optString("productId");
    }

    public String getSku() {
        return mSku;
    }

    @Override
    public String toString() {
        return "SkuDetails(type:" + mItemType + "):" + mJson;
    }
}
