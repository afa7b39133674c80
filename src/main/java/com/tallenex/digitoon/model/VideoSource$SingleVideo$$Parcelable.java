/*
 * Writes and rebuilds one VideoSource.SingleVideo in an Android Parcel; the VideoSource wrapper
 * calls it for each list element, and it can also be used on its own through CREATOR. The fields
 * go out in a fixed order that read mirrors: identity, subtitles, watchedLength, isFree, videoLog,
 * id, type, title, url. Nullable lists and Longs carry a marker int before their data. Subtitle
 * and VideoLog values go to their own wrappers with the same IdentityCollection, so an object
 * reached twice is written once and read back as one shared instance.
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

public class VideoSource$SingleVideo$$Parcelable
    implements Parcelable, ParcelWrapper<VideoSource.SingleVideo>
{

  /**
   * The wrapped instance that writeToParcel serializes and getParcel returns.
   */
  private VideoSource.SingleVideo singleVideo$$0;
  /**
   * Every createFromParcel call starts a new IdentityCollection, so each parcel is decoded
   * independently.
   */
  public final static Parcelable.Creator<VideoSource$SingleVideo$$Parcelable> CREATOR = new Creator<VideoSource$SingleVideo$$Parcelable>() {


    @Override
    public VideoSource$SingleVideo$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new VideoSource$SingleVideo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public VideoSource$SingleVideo$$Parcelable[] newArray(int size) {
      return new VideoSource$SingleVideo$$Parcelable[size] ;
    }

  };

  public VideoSource$SingleVideo$$Parcelable(VideoSource.SingleVideo singleVideo$$2) {
    singleVideo$$0 = singleVideo$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(singleVideo$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the identity number, and writes the fields only when the object is new to identityMap.
   * For example, if the same SingleVideo appears twice in a VideoSource list, the second
   * occurrence writes just the int that put returned the first time.
   */
  public static void write(VideoSource.SingleVideo singleVideo$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(singleVideo$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(singleVideo$$1));
      // -1 marks a null subtitle list; otherwise the size comes before the Subtitle records, each
      // written by its own wrapper.
      if (InjectionUtil.getField(new InjectionUtil.GenericType(), VideoSource.SingleVideo.class, singleVideo$$1, "subtitles") == null) {
        parcel$$1 .writeInt(-1) ;
      } else {
        parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.tallenex.digitoon.model.Subtitle>>(), VideoSource.SingleVideo.class, singleVideo$$1, "subtitles").size());
         Iterator<com.tallenex.digitoon.model.Subtitle> iterator$$0 = InjectionUtil.getField(new InjectionUtil.GenericType<List<com.tallenex.digitoon.model.Subtitle>>(), VideoSource.SingleVideo.class, singleVideo$$1, "subtitles").iterator() ;
        while (iterator$$0 .hasNext()) {
           com.tallenex.digitoon.model.Subtitle subtitle$$0 = iterator$$0 .next() ;
          Subtitle$$Parcelable.write(subtitle$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // The boxed Long gets a flag int, -1 for null or 1 followed by the long; read checks only
      // whether this flag is negative.
      if (InjectionUtil.getField(Long.class, VideoSource.SingleVideo.class, singleVideo$$1, "watchedLength") == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(InjectionUtil.getField(Long.class, VideoSource.SingleVideo.class, singleVideo$$1, "watchedLength").longValue());
      }
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, VideoSource.SingleVideo.class, singleVideo$$1, "isFree")?1:0);
      // videoLog is handed as it is to the VideoLog wrapper, which writes its own identity and
      // fields at this point; read calls the matching reader at the same position.
      VideoLog$$Parcelable.write(InjectionUtil.getField(VideoLog.class, VideoSource.SingleVideo.class, singleVideo$$1, "videoLog"), parcel$$1, flags$$0, identityMap$$0);
      // Uses the same -1 or 1 flag scheme as watchedLength.
      if (InjectionUtil.getField(Long.class, VideoSource.SingleVideo.class, singleVideo$$1, "id") == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(InjectionUtil.getField(Long.class, VideoSource.SingleVideo.class, singleVideo$$1, "id").longValue());
      }
      parcel$$1 .writeInt(InjectionUtil.getField(int.class, VideoSource.SingleVideo.class, singleVideo$$1, "type"));
      // title is written before url and read sets them in that same order; swapping the order on
      // only one side would put each string into the other's field.
      parcel$$1 .writeString(InjectionUtil.getField(String.class, VideoSource.SingleVideo.class, singleVideo$$1, "title"));
      parcel$$1 .writeString(InjectionUtil.getField(String.class, VideoSource.SingleVideo.class, singleVideo$$1, "url"));
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public VideoSource.SingleVideo getParcel() {
    return singleVideo$$0;
  }

  /**
   * Mirrors write step by step. Any change to the field order on one side must also be made on the
   * other, or every later value is taken from the wrong position in the parcel.
   */
  public static VideoSource.SingleVideo read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt() ;
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((VideoSource.SingleVideo) identityMap$$1 .get(identity$$1));
    } else {
      // Registers the blank object under a reserved key before reading nested Subtitle and
      // VideoLog data, so it is already present in identityMap$$1 while those reads run.
      int reservation$$0 = identityMap$$1 .reserve() ;
      VideoSource.SingleVideo singleVideo$$3 = new VideoSource.SingleVideo();
      identityMap$$1.put(reservation$$0, singleVideo$$3);
      List<com.tallenex.digitoon.model.Subtitle> list$$0 ;
      int int$$0 = parcel$$2 .readInt() ;
      if (int$$0 < 0) {
        list$$0 = null ;
      } else {
        list$$0 = new ArrayList<com.tallenex.digitoon.model.Subtitle> (int$$0) ;
        for (int int$$1 = 0 ; int$$1 < int$$0; int$$1 ++) {
           com.tallenex.digitoon.model.Subtitle subtitle$$1 ;
          subtitle$$1 = Subtitle$$Parcelable.read(parcel$$2, identityMap$$1);
          list$$0 .add(subtitle$$1);
        }
      }
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "subtitles", list$$0);
      Long long$$0;
      // Any negative flag means null; otherwise a long follows.
      if (parcel$$2 .readInt() < 0) {
        long$$0 = null ;
      } else {
        long$$0 = parcel$$2 .readLong();
      }
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "watchedLength", long$$0);
      // Any value other than 1 reads as false.
      boolean boolean$$0 = parcel$$2 .readInt() == 1;
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "isFree", boolean$$0);
      // Reads the nested VideoLog at the point where write placed it, sharing identityMap$$1 so
      // shared log instances are restored once.
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "videoLog", VideoLog$$Parcelable.read(parcel$$2, identityMap$$1));
      Long long$$1;
      if (parcel$$2 .readInt() < 0) {
        long$$1 = null ;
      } else {
        long$$1 = parcel$$2 .readLong();
      }
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "id", long$$1);
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "type", (parcel$$2 .readInt()));
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "title", (parcel$$2 .readString()));
      InjectionUtil.setField(VideoSource.SingleVideo.class, singleVideo$$3, "url", (parcel$$2 .readString()));
      // Also stores the object under the identity from the parcel, so later references to that
      // number return this instance.
      identityMap$$1.put(identity$$1, singleVideo$$3);
      return singleVideo$$3;
    }
  }
}
