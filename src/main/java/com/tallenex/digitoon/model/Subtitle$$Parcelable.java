/*
 * Converts a Subtitle to and from an Android Parcel with Parceler, writing only a back-reference
 * key when the same subtitle was already written in the pass. The static write and read must keep
 * the same field order: productFileId with its presence flag, then source, title and type. All
 * four fields are private, so they are reached through reflection.
 */
package com.tallenex.digitoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subtitle$$Parcelable
    implements Parcelable, ParcelWrapper<Subtitle>
{

    private Subtitle subtitle$$0;
    /**
     * Each parcel decoded by createFromParcel gets a fresh identity collection.
     */
    public final static Parcelable.Creator<Subtitle$$Parcelable> CREATOR = new Parcelable.Creator<Subtitle$$Parcelable>() {


        public Subtitle$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Subtitle$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Subtitle$$Parcelable[] newArray(int size) {
            return new Subtitle$$Parcelable[size] ;
        }

    }
    ;

    public Subtitle$$Parcelable(Subtitle subtitle$$2) {
        subtitle$$0 = subtitle$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(subtitle$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Subtitle subtitle$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(subtitle$$1);
        // An existing key means this subtitle was written earlier in this pass, so only its key is
        // written.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(subtitle$$1));
            // productFileId is a boxed Long: -1 marks null, otherwise 1 is written followed by the
            // value.
            if (((Long) InjectionUtil.getField(Long.class, Subtitle.class, subtitle$$1, "productFileId")) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(((long)((Long) InjectionUtil.getField(Long.class, Subtitle.class, subtitle$$1, "productFileId"))));
            }
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Subtitle.class, subtitle$$1, "source")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Subtitle.class, subtitle$$1, "title")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Subtitle.class, subtitle$$1, "type")));
        }
    }

    public Subtitle getParcel() {
        return subtitle$$0;
    }

    public static Subtitle read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        Subtitle subtitle$$3;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key refers to an instance still under construction, which is treated as a
            // loop that cannot be resolved.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Subtitle) identityMap$$1 .get(identity$$1));
            }
        } else {
            int key$$1 = identityMap$$1 .reserve();
            subtitle$$3 = new Subtitle();
            // Registering the empty subtitle first lets back-references met while reading resolve
            // to this instance.
            identityMap$$1 .put(key$$1, subtitle$$3);
            int int$$5 = parcel$$2 .readInt();
            // The flag is read first, and a long follows in the parcel only when the flag is not
            // negative.
            InjectionUtil.setField(Subtitle.class, subtitle$$3, "productFileId", ((int$$5 <0)?null:Long.valueOf(parcel$$2 .readLong())));
            InjectionUtil.setField(Subtitle.class, subtitle$$3, "source", parcel$$2 .readString());
            InjectionUtil.setField(Subtitle.class, subtitle$$3, "title", parcel$$2 .readString());
            InjectionUtil.setField(Subtitle.class, subtitle$$3, "type", parcel$$2 .readString());
            // Stores the built subtitle under the parcel's key for later back-references.
            identityMap$$1 .put(identity$$1, subtitle$$3);
        }
        return subtitle$$3;
    }

}
