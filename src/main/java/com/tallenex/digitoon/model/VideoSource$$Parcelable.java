/*
 * Carries a VideoSource across an Android Parcel by reading and writing its private fields by name
 * through InjectionUtil instead of calling its getters and setters. write and read must handle the
 * data in the same order: an identity int, then the video list length (-1 for null), then each
 * SingleVideo through its own wrapper, then selectedSourceIndex. One IdentityCollection is passed
 * down each write or read call chain, so an object that has already been seen is written as its
 * identity number alone and comes back as the same instance. writeToParcel and CREATOR each start
 * with a fresh collection, so the numbering begins again for every top-level parcel.
 */
package com.tallenex.digitoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoSource$$Parcelable
    implements Parcelable, ParcelWrapper<com.tallenex.digitoon.model.VideoSource>
{

  /**
   * The wrapped instance; writeToParcel serializes it and getParcel returns it unchanged.
   */
  private com.tallenex.digitoon.model.VideoSource videoSource$$0;
  /**
   * Rebuilds a wrapper when Android reads the parcel; because each createFromParcel call gets its
   * own IdentityCollection, identity numbers never carry over between separate parcels.
   */
  public final static Parcelable.Creator<VideoSource$$Parcelable> CREATOR = new Creator<VideoSource$$Parcelable>() {


    @Override
    public com.tallenex.digitoon.model.VideoSource$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.tallenex.digitoon.model.VideoSource$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.tallenex.digitoon.model.VideoSource$$Parcelable[] newArray(int size) {
      return new com.tallenex.digitoon.model.VideoSource$$Parcelable[size] ;
    }

  };

  /**
   * Holds the reference it is given; nothing is serialized until writeToParcel runs.
   */
  public VideoSource$$Parcelable(com.tallenex.digitoon.model.VideoSource videoSource$$2) {
    videoSource$$0 = videoSource$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(videoSource$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Appends one VideoSource to the parcel. If identityMap already holds the object, only its
   * identity number is written; otherwise put registers it and returns a new number, which is
   * written ahead of the fields. The same map goes to the nested SingleVideo writes, so a
   * reference repeated anywhere in the tree collapses to one identity.
   */
  public static void write(com.tallenex.digitoon.model.VideoSource videoSource$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(videoSource$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(videoSource$$1));
      // A null list is written as length -1 and read turns any negative length back into null, so
      // null stays distinct from an empty list, which is written as 0.
      if (InjectionUtil.getField(new InjectionUtil.GenericType(), com.tallenex.digitoon.model.VideoSource.class, videoSource$$1, "video") == null) {
        parcel$$1 .writeInt(-1) ;
      } else {
        // The count comes before the elements so read knows how many records follow; for example,
        // two videos give the int 2 followed by two SingleVideo records.
        parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.tallenex.digitoon.model.VideoSource.SingleVideo>>(), com.tallenex.digitoon.model.VideoSource.class, videoSource$$1, "video").size());
         Iterator<com.tallenex.digitoon.model.VideoSource.SingleVideo> iterator$$0 = InjectionUtil.getField(new InjectionUtil.GenericType<List<com.tallenex.digitoon.model.VideoSource.SingleVideo>>(), com.tallenex.digitoon.model.VideoSource.class, videoSource$$1, "video").iterator() ;
        while (iterator$$0 .hasNext()) {
           com.tallenex.digitoon.model.VideoSource.SingleVideo singleVideo$$0 = iterator$$0 .next() ;
          VideoSource$SingleVideo$$Parcelable.write(singleVideo$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Written after the whole list, and read takes it only after consuming every element.
      parcel$$1 .writeInt(InjectionUtil.getField(int.class, com.tallenex.digitoon.model.VideoSource.class, videoSource$$1, "selectedSourceIndex").intValue());
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.tallenex.digitoon.model.VideoSource getParcel() {
    return videoSource$$0;
  }

  /**
   * Rebuilds a VideoSource in exactly the order write produced. An identity that has already been
   * read returns the earlier instance; an identity that is still only reserved means the object
   * refers back to itself while it is being built, and this raises ParcelerRuntimeException.
   */
  public static com.tallenex.digitoon.model.VideoSource read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt() ;
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.tallenex.digitoon.model.VideoSource) identityMap$$1 .get(identity$$1));
    } else {
      // Registers the empty object under a newly reserved key before any field is read, so it is
      // already in identityMap$$1 while the nested SingleVideo reads run.
      int reservation$$0 = identityMap$$1 .reserve() ;
      com.tallenex.digitoon.model.VideoSource videoSource$$3 = new com.tallenex.digitoon.model.VideoSource();
      identityMap$$1.put(reservation$$0, videoSource$$3);
      List<com.tallenex.digitoon.model.VideoSource.SingleVideo> list$$0 ;
      int int$$0 = parcel$$2 .readInt() ;
      // A negative length is the null marker that write puts out.
      if (int$$0 < 0) {
        list$$0 = null ;
      } else {
        list$$0 = new ArrayList<com.tallenex.digitoon.model.VideoSource.SingleVideo> (int$$0) ;
        for (int int$$1 = 0 ; int$$1 < int$$0; int$$1 ++) {
           com.tallenex.digitoon.model.VideoSource.SingleVideo singleVideo$$1 ;
          singleVideo$$1 = VideoSource$SingleVideo$$Parcelable.read(parcel$$2, identityMap$$1);
          list$$0 .add(singleVideo$$1);
        }
      }
      InjectionUtil.setField(com.tallenex.digitoon.model.VideoSource.class, videoSource$$3, "video", list$$0);
      int selectedSourceIndex = parcel$$2.readInt();
      InjectionUtil.setField(com.tallenex.digitoon.model.VideoSource.class, videoSource$$3, "selectedSourceIndex", selectedSourceIndex);
      // Also stores the object under the identity read from the parcel, so a later reference to
      // that number resolves to this same instance.
      identityMap$$1.put(identity$$1, videoSource$$3);
      return videoSource$$3;
    }
  }
}
