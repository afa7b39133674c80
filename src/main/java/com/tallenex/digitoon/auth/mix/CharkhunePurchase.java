/*
 * Plain data holder for a purchase: item type, SKU, package name and token, each with a getter and
 * setter that store and return values without any checks.
 */
package com.tallenex.digitoon.auth.mix;

public class CharkhunePurchase {

    public String mItemType;

    /**
     * SKU of the purchased item
     */
    private String mSku;
    /**
     * Application package from which the purchase originated.
     */
    private String mPackageName;
    /**
     * Purchase token, set and returned exactly as given.
     */
    private String mToken;

    public String getItemType() {
        return mItemType;
    }

    public void setItemType(String itemType) {
        mItemType = itemType;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        mSku = sku;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
