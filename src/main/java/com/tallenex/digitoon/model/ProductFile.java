/*
 * Holds one priced item whose fields Gson fills by their SerializedName keys and whose getters
 * satisfy the ASong contract. greenDAO attaches a session through __setDaoSession. After that,
 * getDownloadResult and getSubtitles lazily load related rows, and delete, refresh and update
 * forward to the entity's DAO. The DAO fields are transient and left out of parceling, so a copy
 * rebuilt from a Parcel is detached until a session is set again. TypeConverter maps ProductType
 * to and from an integer for greenDAO.
 */
package com.tallenex.digitoon.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.parceler.Parcel;

@Parcel
public class ProductFile extends ASong {

    /**
     * Set by __setDaoSession. While it is null, the calls that need a query or the DAO throw
     * DaoException.
     */
    private transient DaoSession daoSession;

    private transient ProductFileDao myDao;

    /**
     * Holds the downloadId value that downloadResult was last loaded or set for; when it differs
     * from downloadId, getDownloadResult reloads.
     */
    private transient Long downloadResult__resolvedKey;

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("file")
    private String file;

    @SerializedName("sku")
    private String sku;

    @SerializedName("sku_registered")
    private boolean skuRegistered;

    @SerializedName("sku_reg_date")
    private Date skuRegDate;

    @SerializedName("price")
    private int price;

    @SerializedName("is_purchased")
    private boolean purchased;

    @SerializedName("length")
    private int length;

    @SerializedName("description")
    private String description;

    @SerializedName("is_downloadable")
    private boolean downloadable;

    @SerializedName("price_unit")
    private String priceUnit;

    @SerializedName("img")
    private String image;

    @SerializedName("subtitles")
    private List<Subtitle> subtitles;

    /**
     * Key of the DownloadResult row, kept in step with downloadResult by setDownloadResult.
     */
    private Long downloadId;

    /**
     * Cached to-one target. getRealTimeDownloadResult and getDownloadPath read it directly,
     * without the reload check that getDownloadResult performs.
     */
    private DownloadResult downloadResult;

    private Long simpleProductId;

    private int audioType;

    @SerializedName("sub_en")
    private String subEn;

    @SerializedName("sub_fa")
    private String subFa;

    private ProductType type;

    /**
     * Converts between ProductType and the integer from ProductType.getValue. Null maps to null in
     * both directions. An integer that matches no constant reads as GENERIC_PRODUCT instead of
     * failing, so an unknown stored code does not break loading.
     */
    static class TypeConverter implements PropertyConverter<ProductType, Integer> {
        @Override
        public ProductType convertToEntityProperty(Integer dbValue) {
            if (dbValue == null) {
                return null;
            }
            // Scans the constants in declaration order, and the first whose value equals the
            // stored integer wins.
            for (ProductType product : ProductType.values()) {
                if (dbValue == product.getValue()) {
                    return product;
                }
            }
            return ProductType.GENERIC_PRODUCT;
        }

        @Override
        public Integer convertToDatabaseValue(ProductType entityProperty) {
            return entityProperty == null ? null : entityProperty.getValue();
        }
    }

    /**
     * Full constructor over the persisted columns. subtitles, downloadResult and the ASong fields
     * are not parameters and stay at their defaults, so subtitles is left to lazy loading.
     */
    public ProductFile(Long id, String name, String file, String sku, boolean skuRegistered, Date skuRegDate,
                       int price, boolean purchased, int length, String description, boolean downloadable,
                       String priceUnit, String image, Long downloadId, Long simpleProductId, int audioType,
                       ProductType type, String subFa, String subEn) {
        this.id = id;
        this.name = name;
        this.file = file;
        this.sku = sku;
        this.skuRegistered = skuRegistered;
        this.skuRegDate = skuRegDate;
        this.price = price;
        this.purchased = purchased;
        this.length = length;
        this.description = description;
        this.downloadable = downloadable;
        this.priceUnit = priceUnit;
        this.image = image;
        this.downloadId = downloadId;
        this.simpleProductId = simpleProductId;
        this.audioType = audioType;
        this.type = type;
        this.subFa = subFa;
        this.subEn = subEn;
    }

    /**
     * A zero price returns a fixed label instead of a number. Otherwise the price is grouped in
     * thousands with the default locale's separator: 15000 with unit U gives "15,000 U".
     */
    public String getFormattedPrice() {
        if (getPrice() == 0) {
            return "رایگان";
        }
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(getPrice()) + " " + getPriceUnit();
    }

    /**
     * Treats length as a count of seconds. clear resets every field, and the lenient calendar
     * rolls the oversized SECOND value into hours and minutes, so 3725 gives "1:2:5" with no zero
     * padding.
     */
    public String getUserFriendlyLength() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.SECOND, getLength());
        return calendar.get(Calendar.HOUR) + ":" + calendar
                .get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

    /**
     * An empty or null path gives an empty string; otherwise the path is appended to a fixed base
     * address.
     */
    private String getImageUrl(String path) {
        return !TextUtils.isEmpty(path) ? "http://api.media-app.example/" + path : "";
    }

    public String getImageUrl() {
        return getImageUrl(image);
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    /**
     * Returns the cached field without checking downloadId or touching the DAO, so the result can
     * be null or stale even when a matching row exists.
     */
    public DownloadResult getRealTimeDownloadResult() {
        return downloadResult;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSimpleProductId() {
        return simpleProductId;
    }

    public void setSimpleProductId(Long simpleProductId) {
        this.simpleProductId = simpleProductId;
    }

    @Override
    public String getCategory() {
        return null;
    }

    /**
     * Narrows the Long id to int. id must be set, because unboxing null throws
     * NullPointerException.
     */
    @Override
    public int getSongId() {
        return id.intValue();
    }

    @Override
    public ASong.Type getSongType() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSingerName() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getFeatureAvatar() {
        return getImageUrl();
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    @Override
    public String getSource() {
        return file;
    }

    @Override
    public int getAudioType() {
        return audioType;
    }

    /**
     * Reports simpleProductId, not id, as the product id.
     */
    @Override
    public Long getProductId() {
        return simpleProductId;
    }

    /**
     * Uses the cached downloadResult directly, so it must have been set or loaded first; if the
     * field is null, this throws NullPointerException.
     */
    @Override
    public String getDownloadPath() {
        return downloadResult.getUri();
    }

    /**
     * No-argument constructor for building an instance field by field, as the Parcel reader does.
     */
    public ProductFile() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }


    public boolean isSkuRegistered() {
        return skuRegistered;
    }

    public void setSkuRegistered(boolean skuRegistered) {
        this.skuRegistered = skuRegistered;
    }

    public Date getSkuRegDate() {
        return skuRegDate;
    }

    public void setSkuRegDate(Date skuRegDate) {
        this.skuRegDate = skuRegDate;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Applies the same zero-price test that getFormattedPrice uses.
     */
    public boolean isFree() {
        return price == 0;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    /**
     * Requires the downloadable flag and also either a purchase or a zero price. For example,
     * purchased false, price 0 and downloadable true gives true.
     */
    public boolean canBeDownloaded() {
        return (purchased || price == 0) && downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public boolean getSkuRegistered() {
        return this.skuRegistered;
    }

    public boolean getPurchased() {
        return this.purchased;
    }

    public boolean getDownloadable() {
        return this.downloadable;
    }

    public Long getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public ProductType getType() {
        return this.type;
    }

    public void setType(ProductType type) {
        this.type = type;
    }

    /**
     * Includes the transient DAO fields but leaves out subtitles, subEn, subFa and the ASong
     * fields. It reads downloadResult directly, so it never triggers a load.
     */
    @Override
    public String toString() {
        return "ProductFile{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", file='" + file + '\'' +
                ", sku='" + sku + '\'' +
                ", skuRegistered=" + skuRegistered +
                ", skuRegDate=" + skuRegDate +
                ", price=" + price +
                ", purchased=" + purchased +
                ", length=" + length +
                ", description='" + description + '\'' +
                ", downloadable=" + downloadable +
                ", priceUnit='" + priceUnit + '\'' +
                ", image='" + image + '\'' +
                ", downloadId=" + downloadId +
                ", simpleProductId=" + simpleProductId +
                ", downloadResult=" + downloadResult +
                ", audioType=" + audioType +
                ", type=" + type +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", downloadResult__resolvedKey=" + downloadResult__resolvedKey +
                '}';
    }

    /** To-one relationship, resolved on first access. */
    public DownloadResult getDownloadResult() {
        // Reloads only when nothing has been resolved yet or downloadId has changed since. A
        // detached entity then throws, while an unchanged key returns the cached value even
        // without a session.
        Long __key = this.downloadId;
        if (downloadResult__resolvedKey == null || !downloadResult__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DownloadResultDao targetDao = daoSession.getDownloadResultDao();
            // load runs outside the lock; only the two assignments are synchronized, so the object
            // and its key change together.
            DownloadResult downloadResultNew = targetDao.load(__key);
            synchronized (this) {
                downloadResult = downloadResultNew;
                downloadResult__resolvedKey = __key;
            }
        }
        return downloadResult;
    }

    /**
     * Sets downloadId and the resolved key to the new target's id, so the next getDownloadResult
     * returns this value without a query. Passing null clears both.
     */
    public void setDownloadResult(DownloadResult downloadResult) {
        synchronized (this) {
            this.downloadResult = downloadResult;
            downloadId = downloadResult == null ? null : downloadResult.getId();
            downloadResult__resolvedKey = downloadId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public String getSubFa() {
        return subFa;
    }

    public void setSubFa(String subFa) {
        this.subFa = subFa;
    }

    public String getSubEn() {
        return subEn;
    }

    public void setSubEn(String subEn) {
        this.subEn = subEn;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Subtitle> getSubtitles() {
        // Queries only while the list is null. A list set by setSubtitles or restored from a
        // Parcel is returned without needing a session.
        if (subtitles == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SubtitleDao targetDao = daoSession.getSubtitleDao();
            List<Subtitle> subtitlesNew = targetDao._queryProductFile_Subtitles(id);
            synchronized (this) {
                // Checks again under the lock, so a list another thread stored in the meantime is
                // kept and this query's result is dropped.
                if(subtitles == null) {
                    subtitles = subtitlesNew;
                }
            }
        }
        return subtitles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSubtitles() {
        subtitles = null;
    }

    /** Attaches this entity to a DAO session, or detaches it when the session is null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductFileDao() : null;
    }

}
