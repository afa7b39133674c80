/*
 * Holds one row of ad statistics in memory, moving between the app and the stat table through
 * StatModel, which fills it from a cursor or turns it into ContentValues. A new instance starts
 * with zeroed counters and flags, an empty JSON event list and a creation timestamp. The row id is
 * set only when the item is read back from the database.
 */
package com.dallero.sdk.data.local.db.stat;

import com.dallero.sdk.data.model.StoreParent;
import com.dallero.sdk.display.spec.UIHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StatItems extends StoreParent {


    /**
     * Database row id; addNewStat returns the new id without writing it here, so it stays 0 until
     * the item is loaded from a cursor.
     */
    private long id;
    private String unitCode;
    private int advId;
    private int isTestMode;
    private int positionViewed;
    private int viewPercent;
    private int actionCode;
    private int state;
    /**
     * The int flags from here on are stored in INTEGER columns; StatModel sets skipClicked and
     * isForceClick to 1 when those clicks are recorded.
     */
    private int skipClicked;
    private int adClosed;
    private int adMuted;
    private int quality;
    private int isForceClick ;
    private String adToken;
    private String createdAt;
    /**
     * Text of a JSON array of event strings, appended to by StatModel.updateStat_addEvent.
     */
    private String events;


    public StatItems() {

        this.positionViewed = 0;
        this.viewPercent = 0;
        this.actionCode = 0;
        this.state =0;
        this.skipClicked =0;
        this.adClosed =0;
        this.adMuted=0;
        this.isForceClick=0;
        // Starts as the empty array text "[]" so the first appended event parses cleanly and
        // yields a one-element array.
        this.events="[]";
        // Builds the timestamp as the yyyy-MM-dd date, three spaces, then the HH:mm:ss time, and
        // passes the joined text through UIHandler.convertPersianNumbers before storing it.
        setCreatedAt(UIHandler.convertPersianNumbers((new SimpleDateFormat("yyyy-MM-dd")).format(new Date()) + "   " + (new SimpleDateFormat("HH:mm:ss")).format(new Date())));

    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public int getAdvId() {
        return advId;
    }

    public void setAdvId(int advId) {
        this.advId = advId;
    }

    public int getViewPercent() {
        return viewPercent;
    }

    public void setViewPercent(int viewPercent) {
        this.viewPercent = viewPercent;
    }

    public int getPositionViewed() {
        return positionViewed;
    }

    public void setPositionViewed(int positionViewed) {
        this.positionViewed = positionViewed;
    }

    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public int getAdMuted() {
        return adMuted;
    }

    public void setAdMuted(int adMuted) {
        this.adMuted = adMuted;
    }

    public int getAdClosed() {
        return adClosed;
    }

    public void setAdClosed(int adClosed) {
        this.adClosed = adClosed;
    }

    public int getIsTestMode() {
        return isTestMode;
    }

    public void setIsTestMode(int isTestMode) {
        this.isTestMode = isTestMode;
    }

    public String getAdToken() {
        return adToken;
    }

    public void setAdToken(String adToken) {
        this.adToken = adToken;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getIsForceClick() {
        return isForceClick;
    }

    public void setIsForceClick(int isForceClick) {
        this.isForceClick = isForceClick;
    }

    public int getSkipClicked() {
        return skipClicked;
    }

    public void setSkipClicked(int skipClicked) {
        this.skipClicked = skipClicked;
    }

    public String getEvents() {
        return events;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    /**
     * Appends the parent class's toString output after the closing brace, so log lines show both
     * parts.
     */
    @Override
    public String toString() {
        return "StatItems{" +
                "id=" + id +
                ", unitCode='" + unitCode + '\'' +
                ", advId=" + advId +
                ", isTestMode=" + isTestMode +
                ", positionViewed=" + positionViewed +
                ", viewPercent=" + viewPercent +
                ", actionCode=" + actionCode +
                ", state=" + state +
                ", skipClicked=" + skipClicked +
                ", adClosed=" + adClosed +
                ", adMuted=" + adMuted +
                ", quality=" + quality +
                ", isForceClick=" + isForceClick +
                ", adToken='" + adToken + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", events='" + events + '\'' +
                "} " + super.toString();
    }
}
