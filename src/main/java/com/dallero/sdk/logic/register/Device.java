package com.dallero.sdk.logic.register;

/**
 * What Collector gathers of the device for its registration.
 */
public class Device {

    private String androidId, androidVersion, brand, googleID, gsfID, model, operatorName, screenSize, serial;
    private int apiVersion, screenWidth, screenHeight;

    public String getAndroidId() { return androidId; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
    public String getAndroidVersion() { return androidVersion; }
    public void setAndroidVersion(String androidVersion) { this.androidVersion = androidVersion; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getGoogleID() { return googleID; }
    public void setGoogleID(String googleID) { this.googleID = googleID; }
    public String getGsfID() { return gsfID; }
    public void setGsfID(String gsfID) { this.gsfID = gsfID; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getOperatorName() { return operatorName; }
    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }
    public String getScreenSize() { return screenSize; }
    public void setScreenSize(String screenSize) { this.screenSize = screenSize; }
    public String getSerial() { return serial; }
    public void setSerial(String serial) { this.serial = serial; }
    public int getApiVersion() { return apiVersion; }
    public void setApiVersion(int apiVersion) { this.apiVersion = apiVersion; }
    public int getScreenWidth() { return screenWidth; }
    public void setScreenWidth(int screenWidth) { this.screenWidth = screenWidth; }
    public int getScreenHeight() { return screenHeight; }
    public void setScreenHeight(int screenHeight) { this.screenHeight = screenHeight; }
}
