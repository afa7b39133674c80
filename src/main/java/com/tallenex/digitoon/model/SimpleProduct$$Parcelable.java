/*
 * Converts a SimpleProduct to and from an Android Parcel using Parceler's IdentityCollection, so
 * an object reached twice in one graph is written once and afterwards referenced by its integer
 * key. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read. Nested model types are handled by their own write and read methods, which
 * receive the same collection. write and read must visit the fields in exactly the same order and
 * with the same encodings, because the parcel carries no field names. Private fields declared on
 * Product are reached by reflection through InjectionUtil.
 */
package com.tallenex.digitoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleProduct$$Parcelable
    implements Parcelable, ParcelWrapper<SimpleProduct>
{

    /**
     * The wrapped product, set only by the constructor and returned by getParcel.
     */
    private SimpleProduct simpleProduct$$0;
    /**
     * Android uses this to rebuild instances from a parcel. Each createFromParcel call decodes
     * with its own new identity collection, so back-references are resolved only within that one
     * parcel.
     */
    public final static Parcelable.Creator<SimpleProduct$$Parcelable> CREATOR = new Parcelable.Creator<SimpleProduct$$Parcelable>() {


        public SimpleProduct$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new SimpleProduct$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public SimpleProduct$$Parcelable[] newArray(int size) {
            return new SimpleProduct$$Parcelable[size] ;
        }

    }
    ;

    public SimpleProduct$$Parcelable(SimpleProduct simpleProduct$$2) {
        simpleProduct$$0 = simpleProduct$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new identity collection for each top-level write. The same collection is then
        // passed into every nested write, so shared objects are emitted as back-references.
        write(simpleProduct$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference or a full record. A full record is a fresh key from put
     * followed by every field, and nested model objects are written through their own write
     * methods with the same collection.
     */
    public static void write(SimpleProduct simpleProduct$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(simpleProduct$$1);
        // The product was already written in this pass, so only its key goes out, and read returns
        // the instance it already built for that key.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the product before its fields are written, so a nested object that
            // points back to it is emitted as a key rather than recursing forever.
            parcel$$1 .writeInt(identityMap$$0 .put(simpleProduct$$1));
            // englishName is private to Product, so it is fetched by reflection with Product.class
            // as the declaring class. The matching setField in read does the same.
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Product.class, simpleProduct$$1, "englishName")));
            DetailAction$$Parcelable.write(((DetailAction) InjectionUtil.getField(DetailAction.class, Product.class, simpleProduct$$1, "detailAction")), parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeInt(simpleProduct$$1 .totalInstalled);
            parcel$$1 .writeInt(((int) InjectionUtil.getField(int.class, Product.class, simpleProduct$$1, "discountPrice")));
            parcel$$1 .writeString(simpleProduct$$1 .description);
            ProductType productType$$0 = simpleProduct$$1 .type;
            // Enums travel as their constant name or as null. read turns them back with
            // Enum.valueOf, which throws for a name the enum does not declare.
            parcel$$1 .writeString(((productType$$0 == null)?null:productType$$0 .name()));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Product.class, simpleProduct$$1, "customJson")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Product.class, simpleProduct$$1, "totalView")));
            parcel$$1 .writeInt(simpleProduct$$1 .price);
            // Lists are written as a size followed by each element, with -1 marking null. For
            // example, two ratings give 2 and then two Rating records. An empty list gives 0 and
            // reads back as an empty list, not as null.
            if (simpleProduct$$1 .ratings == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(simpleProduct$$1 .ratings.size());
                for (Rating rating$$5 : simpleProduct$$1 .ratings) {
                    Rating$$Parcelable.write(rating$$5, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            if (simpleProduct$$1 .promotionals == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(simpleProduct$$1 .promotionals.size());
                for (PromotionalContainer promotionalContainer$$1 : simpleProduct$$1 .promotionals) {
                    PromotionalContainer$$Parcelable.write(promotionalContainer$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1 .writeFloat(simpleProduct$$1 .rank);
            // A boxed Long needs a presence flag: -1 for null, otherwise 1 followed by the long
            // value.
            if (simpleProduct$$1 .id == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(simpleProduct$$1 .id);
            }
            if (simpleProduct$$1 .paymentTypes == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(simpleProduct$$1 .paymentTypes.size());
                for (PaymentType paymentType$$0 : simpleProduct$$1 .paymentTypes) {
                    // Each payment type is written by name, so a null element inside the list is
                    // kept as a null string and read back as null.
                    parcel$$1 .writeString(((paymentType$$0 == null)?null:paymentType$$0 .name()));
                }
            }
            if (simpleProduct$$1 .categories == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(simpleProduct$$1 .categories.size());
                for (Category category$$1 : simpleProduct$$1 .categories) {
                    Category$$Parcelable.write(category$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            Avatar$$Parcelable.write(simpleProduct$$1 .featureAvatar, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(simpleProduct$$1 .sku);
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Product.class, simpleProduct$$1, "priceUnit")));
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(((simpleProduct$$1 .bookmarked)?1 :0));
            parcel$$1 .writeString(simpleProduct$$1 .producerName);
            Avatar$$Parcelable.write(simpleProduct$$1 .avatar, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(simpleProduct$$1 .shortDescription);
            parcel$$1 .writeInt(simpleProduct$$1 .commentNums);
            parcel$$1 .writeInt(((simpleProduct$$1 .purchased)?1 :0));
            parcel$$1 .writeString(simpleProduct$$1 .name);
            Producer$$Parcelable.write(simpleProduct$$1 .producer, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Product.class, simpleProduct$$1, "shareUrl")));
            // The int array uses the same length-prefix scheme: [3, 7] writes 2, 3, 7, and null
            // writes -1.
            if (simpleProduct$$1 .category == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(simpleProduct$$1 .category.length);
                int[] arr$$1 = simpleProduct$$1 .category;
                int len$$1 = arr$$1 .length;
                for (int i$$1 = 0; (i$$1 <len$$1); i$$1 ++) {
                    int i$$2 = arr$$1[i$$1];
                    parcel$$1 .writeInt(i$$2);
                }
            }
        }
    }

    public SimpleProduct getParcel() {
        return simpleProduct$$0;
    }

    /**
     * Rebuilds a product by reading values in the order write produced them. The leading int is
     * the identity key: a known key returns the instance already built, and a new key triggers a
     * full field read.
     */
    public static SimpleProduct read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        SimpleProduct simpleProduct$$3;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to an object that is still being built, so its instance
            // cannot be handed out and the read is aborted.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((SimpleProduct) identityMap$$1 .get(identity$$1));
            }
        } else {
            // The empty product is registered before any field is read, so nested records that
            // refer back to it resolve to this same instance.
            int key$$1 = identityMap$$1 .reserve();
            simpleProduct$$3 = new SimpleProduct();
            identityMap$$1 .put(key$$1, simpleProduct$$3);
            InjectionUtil.setField(Product.class, simpleProduct$$3, "englishName", parcel$$2 .readString());
            InjectionUtil.setField(Product.class, simpleProduct$$3, "detailAction", DetailAction$$Parcelable.read(parcel$$2, identityMap$$1));
            simpleProduct$$3 .totalInstalled = parcel$$2 .readInt();
            InjectionUtil.setField(Product.class, simpleProduct$$3, "discountPrice", parcel$$2 .readInt());
            simpleProduct$$3 .description = parcel$$2 .readString();
            String string$$0 = parcel$$2 .readString();
            simpleProduct$$3 .type = ((string$$0 == null)?null:((ProductType) Enum.valueOf(ProductType.class, string$$0)));
            InjectionUtil.setField(Product.class, simpleProduct$$3, "customJson", parcel$$2 .readString());
            InjectionUtil.setField(Product.class, simpleProduct$$3, "totalView", parcel$$2 .readString());
            simpleProduct$$3 .price = parcel$$2 .readInt();
            int count$$8 = parcel$$2 .readInt();
            // A negative count is the -1 null marker from write, while zero yields an empty list.
            if (count$$8 <0) {
                simpleProduct$$3 .ratings = null;
            } else {
                ArrayList<Rating> list$$5 = new ArrayList<Rating>(count$$8);
                for (int i$$9 = 0; (i$$9 <count$$8); i$$9 ++) {
                    list$$5 .add(Rating$$Parcelable.read(parcel$$2, identityMap$$1));
                }
                simpleProduct$$3 .ratings = list$$5;
            }
            int count$$9 = parcel$$2 .readInt();
            if (count$$9 <0) {
                simpleProduct$$3 .promotionals = null;
            } else {
                ArrayList<PromotionalContainer> arrayList$$14 = new ArrayList<PromotionalContainer>(count$$9);
                for (int i$$10 = 0; (i$$10 <count$$9); i$$10 ++) {
                    arrayList$$14 .add(PromotionalContainer$$Parcelable.read(parcel$$2, identityMap$$1));
                }
                simpleProduct$$3 .promotionals = arrayList$$14;
            }
            simpleProduct$$3 .rank = parcel$$2 .readFloat();
            int int$$10 = parcel$$2 .readInt();
            // The flag int is always consumed. The long follows only when the flag is not
            // negative, matching the -1 or 1 prefix that write emits.
            simpleProduct$$3 .id = ((int$$10 <0)?null:parcel$$2 .readLong());
            int count$$10 = parcel$$2 .readInt();
            if (count$$10 <0) {
                simpleProduct$$3 .paymentTypes = null;
            } else {
                ArrayList<PaymentType> arrayList$$15 = new ArrayList<PaymentType>(count$$10);
                for (int i$$11 = 0; (i$$11 <count$$10); i$$11 ++) {
                    String string$$1 = parcel$$2 .readString();
                    arrayList$$15 .add(((string$$1 == null)?null:((PaymentType) Enum.valueOf(PaymentType.class, string$$1))));
                }
                simpleProduct$$3 .paymentTypes = arrayList$$15;
            }
            int count$$11 = parcel$$2 .readInt();
            if (count$$11 <0) {
                simpleProduct$$3 .categories = null;
            } else {
                ArrayList<Category> arrayList$$16 = new ArrayList<Category>(count$$11);
                for (int i$$12 = 0; (i$$12 <count$$11); i$$12 ++) {
                    arrayList$$16 .add(Category$$Parcelable.read(parcel$$2, identityMap$$1));
                }
                simpleProduct$$3 .categories = arrayList$$16;
            }
            simpleProduct$$3 .featureAvatar = Avatar$$Parcelable.read(parcel$$2, identityMap$$1);
            simpleProduct$$3 .sku = parcel$$2 .readString();
            InjectionUtil.setField(Product.class, simpleProduct$$3, "priceUnit", parcel$$2 .readString());
            // Only exactly 1 decodes as true, matching the 1 or 0 that write emits.
            simpleProduct$$3 .bookmarked = (parcel$$2 .readInt() == 1);
            simpleProduct$$3 .producerName = parcel$$2 .readString();
            simpleProduct$$3 .avatar = Avatar$$Parcelable.read(parcel$$2, identityMap$$1);
            simpleProduct$$3 .shortDescription = parcel$$2 .readString();
            simpleProduct$$3 .commentNums = parcel$$2 .readInt();
            simpleProduct$$3 .purchased = (parcel$$2 .readInt() == 1);
            simpleProduct$$3 .name = parcel$$2 .readString();
            simpleProduct$$3 .producer = Producer$$Parcelable.read(parcel$$2, identityMap$$1);
            InjectionUtil.setField(Product.class, simpleProduct$$3, "shareUrl", parcel$$2 .readString());
            int count$$12 = parcel$$2 .readInt();
            if (count$$12 <0) {
                simpleProduct$$3 .category = null;
            } else {
                int[] arr$$2 = new int[count$$12] ;
                for (int i$$13 = 0; (i$$13 <arr$$2 .length); i$$13 ++) {
                    arr$$2[i$$13] = parcel$$2 .readInt();
                }
                simpleProduct$$3 .category = arr$$2;
            }
            // Records the finished instance under the key read from the parcel, so later
            // back-references with that key return it.
            identityMap$$1 .put(identity$$1, simpleProduct$$3);
        }
        return simpleProduct$$3;
    }

}
