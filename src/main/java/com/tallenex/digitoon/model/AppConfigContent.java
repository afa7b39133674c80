/*
 * Holds app configuration parsed by Gson: a purchase title plus one AppOperator block for each of
 * the JSON keys MTN, MCI, TCT and OTHER. Each block carries a SKU, a price, display texts and a
 * short code. Data flows one way, from JSON into these fields. The outer class exposes only
 * getters, while AppOperator also has setters, so its values can be changed after parsing. Any key
 * missing from the JSON leaves its field null, so callers must check each operator and its price
 * before use.
 */
package com.tallenex.digitoon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigContent {

    @SerializedName("purchase_title")
    private String purchaseTitle;
    @SerializedName("MTN")
    private AppOperator mtnOperator;
    @SerializedName("MCI")
    private AppOperator mciOperator;
    @SerializedName("TCT")
    private AppOperator tctOperator;
    @SerializedName("OTHER")
    private AppOperator otherOperator;

    public String getPurchaseTitle() {
        return purchaseTitle;
    }

    public AppOperator getMtnOperator() {
        return mtnOperator;
    }

    public AppOperator getMciOperator() {
        return mciOperator;
    }

    public AppOperator getTctOperator() {
        return tctOperator;
    }

    public AppOperator getOtherOperator() {
        return otherOperator;
    }

    @Override
    public String toString() {
        // Nested operators print through AppOperator.toString, and an absent operator prints as
        // null.
        return "AppConfigContent{" +
                "purchaseTitle='" + purchaseTitle + '\'' +
                ", mtnOperator=" + mtnOperator +
                ", mciOperator=" + mciOperator +
                ", tctOperator=" + tctOperator +
                ", otherOperator=" + otherOperator +
                '}';
    }

    public class AppOperator {

        @SerializedName("sku")
        @Expose
        private String sku;
        /**
         * Boxed Integer, so an absent price stays null rather than 0; unboxing it without a check
         * throws NullPointerException.
         */
        @SerializedName("price")
        @Expose
        private Integer price;
        @SerializedName("skuTitle")
        @Expose
        private String skuTitle;
        @SerializedName("verifyText")
        @Expose
        private String verifyText;
        @SerializedName("phoneText")
        @Expose
        private String phoneText;
        @SerializedName("short_code")
        @Expose
        private String shortCode;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public String getVerifyText() {
            return verifyText;
        }

        public void setVerifyText(String verifyText) {
            this.verifyText = verifyText;
        }

        public String getPhoneText() {
            return phoneText;
        }

        public void setPhoneText(String phoneText) {
            this.phoneText = phoneText;
        }

        public String getShortCode() {
            return shortCode;
        }

        public void setShortCode(String shortCode) {
            this.shortCode = shortCode;
        }

        @Override
        public String toString() {
            return "AppOperator{" +
                    "sku='" + sku + '\'' +
                    ", price=" + price +
                    ", skuTitle='" + skuTitle + '\'' +
                    ", verifyText='" + verifyText + '\'' +
                    ", phoneText='" + phoneText + '\'' +
                    ", shortCode='" + shortCode + '\'' +
                    '}';
        }
    }

}
