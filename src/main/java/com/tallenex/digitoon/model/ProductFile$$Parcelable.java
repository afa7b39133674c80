/*
 * Flattens a ProductFile into an Android Parcel and rebuilds it, reading and writing its private
 * fields, including those inherited from ASong, by reflection through InjectionUtil. write and
 * read must handle exactly the same fields in exactly the same order, since the Parcel carries no
 * field names. An IdentityCollection shared across one whole write or read gives each object a
 * number. An object reached twice is then written once and afterwards emitted as just that number.
 * Nested Subtitle and DownloadResult values go through their own wrapper classes, which receive
 * the same collection.
 */
package com.tallenex.digitoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single ProductFile so it can be passed where a Parcelable is needed; getParcel hands
 * back the wrapped instance.
 */
public class ProductFile$$Parcelable implements Parcelable, ParcelWrapper<com.tallenex.digitoon.model.ProductFile> {

    private com.tallenex.digitoon.model.ProductFile productFile$$0;

    public ProductFile$$Parcelable(com.tallenex.digitoon.model.ProductFile productFile$$2) {
        productFile$$0 = productFile$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh identity table, so numbering begins anew and matches
        // the fresh table createFromParcel uses on the reading side.
        write(productFile$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the object's identity number first. Only on the object's first appearance in this
     * identity table does it then write every field, so a repeated object costs a single int.
     */
    public static void write(com.tallenex.digitoon.model.ProductFile productFile$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(productFile$$2);
        // Already written earlier in this pass: emit only the number, and read will return the
        // instance it built for that number.
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            // put assigns the next number and records the object before its fields are written, so
            // a nested reference back to it is written as a number instead of recursing.
            identity$$0 = identityCollection$$0.put(productFile$$2);
            parcel$$0.writeInt(identity$$0);
            // Booleans travel as an int of 1 or 0, and read treats only 1 as true.
            parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "skuRegistered") ? (byte) 1 : (byte) 0);
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "priceUnit"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "image"));
            // A null list is written as -1, and a list as its size followed by each element. This
            // lets read tell null from empty: an empty list writes 0 and comes back as an empty
            // ArrayList.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.tallenex.digitoon.model.Subtitle>>(), com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "subtitles") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(((java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.tallenex.digitoon.model.Subtitle>>(), com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "subtitles")).size());
                for (com.tallenex.digitoon.model.Subtitle subtitle$$2 : ((java.util.List<com.tallenex.digitoon.model.Subtitle>) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.tallenex.digitoon.model.Subtitle>>(), com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "subtitles"))) {
                    Subtitle$$Parcelable.write(subtitle$$2, parcel$$0, flags$$0, identityCollection$$0);
                }
            }
            parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "downloadable") ? (byte) 1 : (byte) 0);
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "subEn"));
            // The Date is written with Java serialization and read back with readSerializable at
            // the same position.
            parcel$$0.writeSerializable((java.io.Serializable) InjectionUtil.getField(java.util.Date.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "skuRegDate"));
            // The linked download record is written inline by its own writer, sharing this
            // identity table, and is read back at this same point in the stream.
            DownloadResult$$Parcelable.write((com.tallenex.digitoon.model.DownloadResult) InjectionUtil.getField(com.tallenex.digitoon.model.DownloadResult.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "downloadResult"), parcel$$0, flags$$0, identityCollection$$0);
            parcel$$0.writeInt((int) InjectionUtil.getField(int.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "audioType"));
            parcel$$0.writeInt((int) InjectionUtil.getField(int.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "length"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "description"));
            // Nullable Long layout: -1 alone for null, otherwise 1 followed by the long value. The
            // same layout is used for simpleProductId and id below.
            if (InjectionUtil.getField(java.lang.Long.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "downloadId") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeLong(((java.lang.Long) InjectionUtil.getField(java.lang.Long.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "downloadId")).longValue());
            }
            // The enum is stored by constant name, not ordinal. Reordering ProductType is
            // therefore harmless, but renaming a constant makes parcels written before the rename
            // fail in Enum.valueOf.
            com.tallenex.digitoon.model.ProductType type$$0 = InjectionUtil.getField(com.tallenex.digitoon.model.ProductType.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "type");
            parcel$$0.writeString(type$$0 == null ? null : type$$0.name());
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "subFa"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "file"));
            parcel$$0.writeInt(InjectionUtil.getField(boolean.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "purchased") ? (byte) 1 : (byte) 0);
            parcel$$0.writeInt((int) InjectionUtil.getField(int.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "price"));
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "name"));
            if (InjectionUtil.getField(java.lang.Long.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "simpleProductId") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeLong(((java.lang.Long) InjectionUtil.getField(java.lang.Long.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "simpleProductId")).longValue());
            }
            if (InjectionUtil.getField(java.lang.Long.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "id") == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeLong(((java.lang.Long) InjectionUtil.getField(java.lang.Long.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "id")).longValue());
            }
            parcel$$0.writeString((String) InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.ProductFile.class, productFile$$2, "sku"));
            // duration, currentPosition and playingPercent are declared on ASong, so the
            // reflective access names ASong as their declaring class.
            parcel$$0.writeLong((long) InjectionUtil.getField(long.class, com.tallenex.digitoon.model.ASong.class, productFile$$2, "duration"));
            parcel$$0.writeLong((long) InjectionUtil.getField(long.class, com.tallenex.digitoon.model.ASong.class, productFile$$2, "currentPosition"));
            // isPlay is reached directly rather than by reflection, so it must stay accessible
            // from this package.
            parcel$$0.writeInt(productFile$$2.isPlay ? (byte) 1 : (byte) 0);
            parcel$$0.writeInt((int) InjectionUtil.getField(int.class, com.tallenex.digitoon.model.ASong.class, productFile$$2, "playingPercent"));
        }
    }

    @Override
    public com.tallenex.digitoon.model.ProductFile getParcel() {
        return productFile$$0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper on the receiving side.
     */
    public static final Parcelable.Creator<com.tallenex.digitoon.model.ProductFile$$Parcelable> CREATOR = new Parcelable.Creator<com.tallenex.digitoon.model.ProductFile$$Parcelable>() {
                @Override
        public com.tallenex.digitoon.model.ProductFile$$Parcelable createFromParcel(Parcel parcel$$1) {
            // The fresh identity table mirrors the one writeToParcel starts, so the numbers in the
            // stream line up.
            return new com.tallenex.digitoon.model.ProductFile$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }
    
                @Override
        public com.tallenex.digitoon.model.ProductFile$$Parcelable[] newArray(int size) {
            return new com.tallenex.digitoon.model.ProductFile$$Parcelable[size];
        }
    };

    /**
     * Mirrors write step for step. When the identity number was already seen earlier in this read,
     * it returns the instance built then instead of reading fields.
     */
    public static com.tallenex.digitoon.model.ProductFile read(Parcel parcel$$1, IdentityCollection identityCollection$$0) {
        int identity$$1 = parcel$$1.readInt();
        if (identityCollection$$0.containsKey(identity$$1)) {
            // A number that is reserved but not yet filled is a back-reference to an object still
            // being built that cannot be resolved, so reading aborts.
            if (identityCollection$$0.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.tallenex.digitoon.model.ProductFile) identityCollection$$0.get(identity$$1);
        }
        // Reserves a slot and fills it with the empty object at once, before any field is read, so
        // a back-reference met while reading the nested values resolves to this instance.
        int reservation$$0 = identityCollection$$0.reserve();
        com.tallenex.digitoon.model.ProductFile productFile$$1 = new com.tallenex.digitoon.model.ProductFile();
        identityCollection$$0.put(reservation$$0, productFile$$1);
        boolean boolean$$3 = parcel$$1.readInt() == 1;
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "skuRegistered", boolean$$3);
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "priceUnit", parcel$$1.readString());
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "image", parcel$$1.readString());
        // A negative count means the list was null; otherwise exactly that many Subtitle records
        // follow.
        int int$$3 = parcel$$1.readInt();
        java.util.List list$$1;
        if (int$$3 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList(int$$3);
            for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                com.tallenex.digitoon.model.Subtitle subtitle$$1 = (com.tallenex.digitoon.model.Subtitle) Subtitle$$Parcelable.read(parcel$$1, identityCollection$$0);
                list$$1.add(subtitle$$1);
            }
        }
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "subtitles", list$$1);
        boolean boolean$$4 = parcel$$1.readInt() == 1;
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "downloadable", boolean$$4);
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "subEn", parcel$$1.readString());
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "skuRegDate", (java.util.Date) parcel$$1.readSerializable());
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "downloadResult", DownloadResult$$Parcelable.read(parcel$$1, identityCollection$$0));
        int int$$5 = parcel$$1.readInt();
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "audioType", int$$5);
        int int$$6 = parcel$$1.readInt();
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "length", int$$6);
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "description", parcel$$1.readString());
        // Reads the marker first and reads the long only when the marker is not negative, matching
        // write's -1 or 1-plus-long layout.
        java.lang.Long local$$1 = parcel$$1.readInt() < 0
            ? null : parcel$$1.readLong();
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "downloadId", local$$1);
        String name$$0 = parcel$$1.readString();
        // A null name yields a null type, while a name that matches no ProductType constant throws
        // from Enum.valueOf.
        com.tallenex.digitoon.model.ProductType type$$1 = name$$0 == null ? null : Enum.valueOf(com.tallenex.digitoon.model.ProductType.class, name$$0);
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "type", type$$1);
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "subFa", parcel$$1.readString());
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "file", parcel$$1.readString());
        boolean boolean$$5 = parcel$$1.readInt() == 1;
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "purchased", boolean$$5);
        int int$$7 = parcel$$1.readInt();
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "price", int$$7);
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "name", parcel$$1.readString());
        java.lang.Long local$$3 = parcel$$1.readInt() < 0
            ? null : parcel$$1.readLong();
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "simpleProductId", local$$3);
        java.lang.Long local$$5 = parcel$$1.readInt() < 0
            ? null : parcel$$1.readLong();
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "id", local$$5);
        InjectionUtil.setField(com.tallenex.digitoon.model.ProductFile.class, productFile$$1, "sku", parcel$$1.readString());
        // The inherited ASong fields come last, in the same order write emits them.
        long long$$0 = parcel$$1.readLong();
        InjectionUtil.setField(com.tallenex.digitoon.model.ASong.class, productFile$$1, "duration", long$$0);
        long long$$1 = parcel$$1.readLong();
        InjectionUtil.setField(com.tallenex.digitoon.model.ASong.class, productFile$$1, "currentPosition", long$$1);
        productFile$$1.isPlay = parcel$$1.readInt() == 1;
        int int$$8 = parcel$$1.readInt();
        InjectionUtil.setField(com.tallenex.digitoon.model.ASong.class, productFile$$1, "playingPercent", int$$8);
        // Records the object under the number read from the stream, so later references carrying
        // that number return this same instance.
        identityCollection$$0.put(identity$$1, productFile$$1);
        // Only the parceled fields are restored. The transient DAO session, DAO and resolved key
        // stay null, so the result is detached: getDownloadResult throws DaoException until a
        // session is set.
        return productFile$$1;
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
