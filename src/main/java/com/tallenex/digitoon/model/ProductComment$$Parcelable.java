/*
 * Copies a ProductComment, including its nested tree of replies, into an Android Parcel and back,
 * reaching its private fields by name through Parceler's InjectionUtil. One IdentityCollection is
 * passed through every recursive call, so each instance gets an integer key. An instance met again
 * is written as that key alone and read back as the same object. write and read must keep the same
 * field order: key, score, addedDate, reply count and replies, userNickname, id, text, avatar,
 * likes. Reordering either side without the other shifts every later read.
 */
package com.tallenex.digitoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.InjectionUtil.GenericType;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductComment$$Parcelable
    implements Parcelable, ParcelWrapper<ProductComment>
{

    /**
     * The wrapped comment, returned by getParcel exactly as it was passed in or as read.
     */
    private ProductComment productComment$$0;
    /**
     * Each createFromParcel starts a fresh IdentityCollection, so shared instances are matched
     * only within one parcel.
     */
    public final static Parcelable.Creator<ProductComment$$Parcelable> CREATOR = new Creator<ProductComment$$Parcelable>() {


        public ProductComment$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductComment$$Parcelable(ProductComment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProductComment$$Parcelable[] newArray(int size) {
            return new ProductComment$$Parcelable[size] ;
        }

    }
    ;

    public ProductComment$$Parcelable(ProductComment comment) {
        productComment$$0 = comment;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(productComment$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet written. In that case put assigns a new key, which
     * is written before the fields. Replies are written recursively with the same identity, so a
     * comment with two replies writes its key, score and date, then 2, then each reply's full
     * record, or just its key if it was already written, then the remaining fields.
     */
    public static void write(ProductComment comment, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(comment);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(comment));
            parcel.writeInt(InjectionUtil.getField(int.class, ProductComment.class, comment, "score"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, ProductComment.class, comment, "addedDate"));
            // A size of -1 marks a null reply list
            if (InjectionUtil.getField(new GenericType<List<ProductComment>>(){}, ProductComment.class, comment, "replies")== null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new GenericType<List<ProductComment>>(){}, ProductComment.class, comment, "replies").size());
                Iterator<ProductComment> iterator = InjectionUtil.getField(new GenericType<List<ProductComment>>(){}, ProductComment.class, comment, "replies").iterator();
                while (iterator.hasNext()) {
                    ProductComment reply = iterator.next();
                    write(reply, parcel, flags, identity);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, ProductComment.class, comment, "userNickname"));
            parcel.writeInt(InjectionUtil.getField(int.class, ProductComment.class, comment, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, ProductComment.class, comment, "text"));
            parcel.writeString(InjectionUtil.getField(String.class, ProductComment.class, comment, "avatar"));
            parcel.writeInt(InjectionUtil.getField(int.class, ProductComment.class, comment, "likes"));
        }
    }

    public ProductComment getParcel() {
        return productComment$$0;
    }

    /**
     * A key already in the identity returns the object built earlier. A key that is still only
     * reserved throws, because that instance has not finished building. Otherwise a new comment is
     * registered under a freshly reserved key before its fields and replies are read. It is stored
     * under the parcel's key only after every field is set.
     */
    public static ProductComment read(Parcel parcel, IdentityCollection identity) {
        int readKey = parcel .readInt();
        if (identity.containsKey(readKey)) {
            if (identity.isReserved(readKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductComment) identity.get(readKey));
        } else {
            int reservedKey = identity.reserve();
            ProductComment productComment = new ProductComment();
            identity.put(reservedKey, productComment);
            InjectionUtil.setField(ProductComment.class, productComment, "score", parcel .readInt());
            InjectionUtil.setField(ProductComment.class, productComment, "addedDate", ((Date) parcel .readSerializable()));
            List<ProductComment> list = null;
            int size = parcel .readInt();
            // A size of -1 leaves replies null, while 0 gives an empty list, so null and empty
            // stay distinct after a round trip.
            if (size >= 0) {
                list = new ArrayList<ProductComment>(size);
                for (int count = 0; (count <size); count ++) {
                    list .add(read(parcel, identity));
                }
            }
            InjectionUtil.setField(ProductComment.class, productComment, "replies", list);
            InjectionUtil.setField(ProductComment.class, productComment, "userNickname", parcel .readString());
            InjectionUtil.setField(ProductComment.class, productComment, "id", parcel .readInt());
            InjectionUtil.setField(ProductComment.class, productComment, "text", parcel .readString());
            InjectionUtil.setField(ProductComment.class, productComment, "avatar", parcel .readString());
            InjectionUtil.setField(ProductComment.class, productComment, "likes", parcel .readInt());
            identity.put(readKey, productComment);
            return productComment;
        }
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
