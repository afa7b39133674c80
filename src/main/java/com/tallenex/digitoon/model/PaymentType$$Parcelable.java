/*
 * Moves a single PaymentType through an Android Parcel with the Parceler runtime. It writes an
 * identity key and then the constant's name, and reads them back in that same order. A PaymentType
 * repeated within one parcel is written in full once and afterwards only by its key.
 */
package com.tallenex.digitoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentType$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentType>
{

    private PaymentType paymentType$$0;
    /**
     * Each createFromParcel starts with an empty IdentityCollection, so keys from other parcels
     * are never reused.
     */
    public final static Creator<PaymentType$$Parcelable> CREATOR = new Creator<PaymentType$$Parcelable>() {


        public PaymentType$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentType$$Parcelable(PaymentType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PaymentType$$Parcelable[] newArray(int size) {
            return new PaymentType$$Parcelable[size] ;
        }

    }
    ;

    public PaymentType$$Parcelable(PaymentType paymentType) {
        paymentType$$0 = paymentType;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(paymentType$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The first time a constant is seen, its new key and its name are written; later occurrences
     * write only the key.
     */
    public static void write(PaymentType paymentType, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(paymentType);
        if (identity != -1 ) {
            parcel .writeInt(identity);
        } else {
            identity = identityCollection .put(paymentType);
            parcel .writeInt(identity);
            Enum<?> paymentTypeEnum = ((PaymentType) paymentType);
            parcel .writeString((paymentTypeEnum == null?null:paymentTypeEnum.name()));
        }
    }

    public int describeContents() {
        return  0;
    }

    public PaymentType getParcel() {
        return paymentType$$0;
    }

    /**
     * Unlike Movie$$Parcelable.read, no slot is reserved first, because an enum has no nested
     * records that could refer back to it before it is stored.
     */
    public static PaymentType read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PaymentType) identityCollection .get(identity));
        }
        PaymentType paymentType;
        String string = parcel .readString();
        // A null string gives a null result; a name that PaymentType lacks makes Enum.valueOf
        // throw IllegalArgumentException.
        paymentType = ((PaymentType)((string == null)?null:Enum.valueOf(PaymentType.class, string)));
        identityCollection .put(identity, paymentType);
        return paymentType;
    }

}
