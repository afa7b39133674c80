package com.tallenex.digitoon.data.local.database.user;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The device's user row in tb_user. The table holds one row: it is created with the device id at
 * first start and filled in on login. token and refreshToken are stored with their "Token "
 * prefix. On logout the row is replaced by one keeping only the device id, DG id and campaign.
 */
@Entity(tableName = "tb_user")
public class UserEntity {

    /**
     * Null before the first insert so Room assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;

    @ColumnInfo(name = "user_id")
    public Integer userId;

    public String mobile;

    public String email;

    public String token;

    @ColumnInfo(name = "refresh_token")
    public String refreshToken;

    @ColumnInfo(name = "device_id")
    public String deviceId;

    @ColumnInfo(name = "dg_id")
    public String DGId;

    public String campaign;

    public String nickname;

    @ColumnInfo(name = "first_name")
    public String firstName;

    @ColumnInfo(name = "last_name")
    public String lastName;

    public String gender;

    @ColumnInfo(name = "profile_image_uri")
    public String profileImageUri;

    public UserEntity() {
    }

    /**
     * The row kept after logout: only what identifies the device.
     */
    @Ignore
    public UserEntity(String deviceId, String DGId, String campaign) {
        // Every other field stays null, so the token, refresh token, user id and profile are
        // dropped with the old row.
        this.deviceId = deviceId;
        this.DGId = DGId;
        this.campaign = campaign;
    }

    /**
     * Kotlin callers read this as dgId, Java callers through the getter.
     */
    public String getDGId() {
        // DGId is a public field as well, so Room can read the dg_id column through either.
        return DGId;
    }

    public void setDGId(String DGId) {
        this.DGId = DGId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }
}
