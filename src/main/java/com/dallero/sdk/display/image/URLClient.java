/*
 * Holds plain mutable fields describing a link: an integer type, a close flag and five strings,
 * each exposed by a getter and setter with no validation. Every field keeps its default of 0,
 * false or null until it is set.
 */
package com.dallero.sdk.display.image;

public class URLClient {

    private int urlType;
    private boolean needClose; // once run action, we need close parent page
    /**
     * Each string is declared here but has its own getter and setter; body is the one field that
     * toString leaves out.
     */
    private String destination, action, packageRequested, event, body; // event is a variable that we change parent event count

    public boolean isNeedClose() {
        return needClose;
    }

    public void setNeedClose(boolean needClose) {
        this.needClose = needClose;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPackageRequested() {
        return packageRequested;
    }

    public void setPackageRequested(String packageRequested) {
        this.packageRequested = packageRequested;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as the text null
        // between quotes; body is not included.
        return "URLClient{" +
                "urlType=" + urlType +
                ", needClose=" + needClose +
                ", destination='" + destination + '\'' +
                ", action='" + action + '\'' +
                ", packageRequested='" + packageRequested + '\'' +
                ", event='" + event + '\'' +
                '}';
    }
}
