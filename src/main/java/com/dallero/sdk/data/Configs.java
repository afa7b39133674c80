package com.dallero.sdk.data;

public class Configs {
    /**
     * Version string that Dallero.getDalleroVersion returns to callers.
     */
    public static final String DalleroSDKVersion = "3.0.0";
}
