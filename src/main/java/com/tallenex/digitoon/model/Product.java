/*
 * Holds one catalog product as Gson fills it from the server's JSON, with each field bound to the
 * key named in its @SerializedName, and turns those raw values into display text. Prices stay as
 * integers and are formatted on demand, either in the server's own unit or divided by ten for the
 * Toman variants. The view count, share text and file type are derived again from their fields on
 * every call. The detail action is the only cached value: it is parsed from the custom_json string
 * on first request and kept afterwards.
 */
package com.tallenex.digitoon.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tallenex.digitoon.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public abstract class Product {

    private static final String TAG = Product.class.getSimpleName();

    /**
     * Return values of getFileType: GENERIC_PRODUCT maps to FILE_TYPE_GENERIC, and MUSIC and MOVIE
     * both map to FILE_TYPE_MUSIC.
     */
    private static final String FILE_TYPE_GENERIC = "generic_file";
    private static final String FILE_TYPE_MUSIC = "music";


    @SerializedName("id")
    protected Long id;
    @SerializedName("name")
    protected String name;
    @SerializedName("producer")
    protected Producer producer;
    @SerializedName("producer_name")
    protected String producerName;
    @SerializedName("product_type")
    protected ProductType type;
    /**
     * Full category objects come from "category_model", while the "category" field below keeps
     * bare integer ids; the two are set independently and nothing here keeps them in step.
     */
    @SerializedName("category_model")
    protected List<Category> categories;
    @SerializedName("category")
    protected int[] category;
    /**
     * The JSON key is spelled "comments_summery" and must match the payload exactly, or the list
     * stays null after parsing.
     */
    @SerializedName("comments_summery")
    protected List<Rating> ratings;
    @SerializedName("payment_type")
    protected List<PaymentType> paymentTypes;
    @SerializedName("is_bookmarked")
    protected boolean bookmarked;
    @SerializedName("is_purchased")
    protected boolean purchased;
    @SerializedName("price")
    protected int price;
    @SerializedName("avatar")
    protected Avatar avatar;
    @SerializedName("feature_avatar")
    protected Avatar featureAvatar;
    @SerializedName("rank")
    protected float rank;
    @SerializedName("totalInstalled")
    protected int totalInstalled;
    @SerializedName("short_description")
    protected String shortDescription;
    @SerializedName("description")
    protected String description;
    @SerializedName("promotionalContainers")
    protected List<PromotionalContainer> promotionals;
    /**
     * A count read from the "comments" key, not the comments themselves.
     */
    @SerializedName("comments")
    protected int commentNums;
    @SerializedName("sku")
    protected String sku;
    @SerializedName("name_english")
    private String englishName;
    @SerializedName("total_view")
    private String totalView;
    @SerializedName("price_unit")
    private String priceUnit;
    /**
     * Bound to "price_show"; this is the amount the Toman discount getters format.
     */
    @SerializedName("price_show")
    private int discountPrice;
    private String shareUrl;
    @SerializedName("custom_json")
    private String customJson;
    /**
     * Has no annotation; it is normally left null by parsing and filled lazily by getDetailAction
     * from customJson.
     */
    private DetailAction detailAction;

    /**
     * A zero price yields a fixed label instead of a number. Otherwise the raw price is grouped by
     * thousands and followed by the server-sent unit, so 12500 with unit U becomes "12,500 U". new
     * DecimalFormat(pattern) uses the default locale, so grouping and digit characters can vary by
     * device, and a null priceUnit prints as "null".
     */
    public String getFormattedPrice() {
        if (getPrice() == 0) return "رایگان";
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(getPrice()) + " " + getPriceUnit();
    }

    /**
     * The zero test is on the raw price, not the divided one, so a price of 5 passes it and prints
     * as "0" plus the suffix; 125000 prints as "12,500" plus the suffix.
     */
    public String getTomanFormattedPrice() {
        if (getPrice() == 0) return "رایگان";
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(getTomanPrice()) + " تومان";
    }

    /**
     * There is no zero check here: a discountPrice of 0 prints as "0" with the suffix rather than
     * the free label, and 49990 becomes "4,999".
     */
    public String getTomanFormattedDiscountPrice() {
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(getTomanDiscountPrice()) + " تومان";
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProductType getType() {
        return type;
    }

    public void setType(ProductType type) {
        this.type = type;
    }

    public Producer getProducer() {
        return producer;
    }

    public void setProducer(Producer producer) {
        this.producer = producer;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentType(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Integer division truncates toward zero, so 12345 gives 1234.
     */
    public int getTomanPrice() {
        return price / 10;
    }

    public int getTomanDiscountPrice() {
        return discountPrice / 10;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int[] getCategory() {
        return category;
    }

    public void setCategory(int[] category) {
        this.category = category;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public Avatar getFeatureAvatar() {
        return featureAvatar;
    }

    public void setFeatureAvatar(Avatar featureAvatar) {
        this.featureAvatar = featureAvatar;
    }

    public float getRank() {
        return rank;
    }

    public void setRank(float rank) {
        this.rank = rank;
    }

    public int getTotalInstalled() {
        return totalInstalled;
    }

    public void setTotalInstalled(int totalInstalled) {
        this.totalInstalled = totalInstalled;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean hasDescription() {
        return !TextUtils.isEmpty(description);
    }

    public List<PromotionalContainer> getPromotionals() {
        return promotionals;
    }

    public void setPromotionals(List<PromotionalContainer> promotionals) {
        this.promotionals = promotionals;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Rating> getRatings() {
        return ratings;
    }

    public void setRatings(List<Rating> ratings) {
        this.ratings = ratings;
    }

    public String getTotalView() {
        return totalView;
    }

    /**
     * totalView must hold a decimal integer in int range, or Integer.parseInt throws
     * NumberFormatException, and it also throws when the field is null. The thresholds are strict
     * and the division truncates: 2,500,000 gives "2M", 1,000,000 gives "1000K", 15,300 gives
     * "15K", and 1000 or less returns the stored string unchanged.
     */
    public String getTotalViewFormatted() {
        long totalView = Integer.parseInt(this.totalView);
        String formattedTotalView;
        if (totalView > 1000000) {
            formattedTotalView = String.valueOf(totalView / 1000000) + "M";
        } else if (totalView > 1000) {
            formattedTotalView = String.valueOf(totalView / 1000) + "K";
        } else {
            formattedTotalView = this.totalView;
        }
        return formattedTotalView;
    }

    public void setTotalView(String totalView) {
        this.totalView = totalView;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getShareText(Context context) {
        String shareMessage = getName() +
                "\n" +
                "http://" +
                context.getString(R.string.filter_domain) +
                context.getString(R.string.filter_prefix) +
                "/" +
                getId();
        Log.d(TAG, "getShareText: " + shareMessage);
        return shareMessage;
    }

    /**
     * Any enum constant other than the three listed falls through to the empty string. A null type
     * throws NullPointerException at the switch, so type must be set first.
     */
    public String getFileType() {
        switch (type) {
            case MUSIC:
            case MOVIE:
                return FILE_TYPE_MUSIC;
            case GENERIC_PRODUCT:
                return FILE_TYPE_GENERIC;
        }
        return "";
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getCustomJson() {
        return customJson;
    }

    public void setCustomJson(String customJson) {
        this.customJson = customJson;
    }

    /**
     * Parses customJson with a new Gson instance on the first call and caches the result. If
     * parsing yields null, as it does for a null customJson, nothing is cached and the next call
     * parses again. Malformed JSON makes Gson throw JsonSyntaxException. setCustomJson does not
     * clear the cache, so a changed string is ignored once an action is stored.
     */
    public DetailAction getDetailAction() {
        if (detailAction == null) {
            setDetailAction(new Gson().fromJson(customJson, DetailAction.class));
        }
        return detailAction;
    }

    public void setDetailAction(DetailAction detailAction) {
        this.detailAction = detailAction;
    }

    /**
     * detailAction shows null until getDetailAction has run. Arrays.toString prints the category
     * ids instead of the array reference.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", producer=" + producer +
                ", producerName='" + producerName + '\'' +
                ", paymentTypes=" + paymentTypes +
                ", price=" + price +
                ", category=" + Arrays.toString(category) +
                ", avatar=" + avatar +
                ", featureAvatar=" + featureAvatar +
                ", rank=" + rank +
                ", totalInstalled=" + totalInstalled +
                ", shortDescription='" + shortDescription + '\'' +
                ", description='" + description + '\'' +
                ", promotionals=" + promotionals +
                ", purchased=" + purchased +
                ", commentNums=" + commentNums +
                ", bookmarked=" + bookmarked +
                ", sku='" + sku + '\'' +
                ", categories=" + categories +
                ", ratings=" + ratings +
                ", englishName='" + englishName + '\'' +
                ", totalView='" + totalView + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", discountPrice=" + discountPrice +
                ", shareUrl='" + shareUrl + '\'' +
                ", customJson='" + customJson + '\'' +
                ", detailAction=" + detailAction +
                '}';
    }
}
