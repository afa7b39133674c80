/*
 * Lists the payment methods, each with the integer code it carries, and maps a code to a label
 * string for event reporting. Gson matches the quoted codes in SerializedName, so a JSON value "3"
 * becomes CREDIT. The codes skip 9, and getNameForEvent works from the raw int rather than from a
 * constant.
 */
package com.tallenex.digitoon.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public enum PaymentType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    MCI_VAS(1),
    @SerializedName("2")
    SHAPARAK(2),
    @SerializedName("3")
    CREDIT(3),
    @SerializedName("4")
    MAGIC_CREDIT(4),
    @SerializedName("5")
    CHARKHUNE(5),
    @SerializedName("6")
    TCT(6),
    @SerializedName("7")
    RAAD(7),
    @SerializedName("8")
    CAFEBAZAAR(8),
    @SerializedName("10")
    FINO(10),
    @SerializedName("11")
    MCI_SMS(11),
    @SerializedName("12")
    MTN_SMS(12);

    /**
     * Holds the code set by each constant; getValue returns it, for example 3 for CREDIT.
     */
    int value;

    PaymentType(int value) {
        this.value = value;
    }

    PaymentType() {
        this.value = 0;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Looks up the label from the code alone. Code 0 and any code not listed, such as 9 or -1,
     * give an empty string. For example, getNameForEvent(CREDIT.getValue()) passes 3 and returns
     * "CREDIT".
     */
    public static String getNameForEvent(int val) {
        String eventName;

        switch (val) {
            case 0:
                eventName = "";
                break;
            case 1:
                eventName = "MCI";
                break;
            case 2:
                eventName = "SHAPARAK";
                break;
            case 3:
                eventName = "CREDIT";
                break;
            case 4:
                eventName = "MAGIC_CREDIT";
                break;
            case 5:
                eventName = "MTN";
                break;
            case 6:
                eventName = "TCT";
                break;
            case 7:
                eventName = "RAAD";
                break;
            case 8:
                eventName = "CAFEBAZAAR";
                break;
            case 10:
                eventName = "FINO";
                break;
            case 11:
                eventName = "MCI_SMS";
                break;
            case 12:
                eventName = "MTN_SMS";
                break;
            default:
                eventName = "";
                break;
        }
        return eventName;
    }
}
