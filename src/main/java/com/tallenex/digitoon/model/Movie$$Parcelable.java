/*
 * Flattens a Movie, including the fields it inherits from Product, into an Android Parcel and
 * rebuilds it, using the Parceler runtime. write and read are a matched pair: read consumes values
 * in exactly the order write produced them, so any field added, removed or reordered in one must
 * be changed the same way in the other. Both share an IdentityCollection that maps each object to
 * an integer key, so an object met twice in one parcel is written once and afterwards referenced
 * only by its key. Private fields are reached by reflection through InjectionUtil; visible ones
 * are read and assigned directly.
 */
package com.tallenex.digitoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Movie so it can travel as a Parcelable; getParcel hands back the wrapped instance.
 */
public class Movie$$Parcelable
    implements Parcelable, ParcelWrapper<com.tallenex.digitoon.model.Movie>
{

    private com.tallenex.digitoon.model.Movie movie$$0;
    /**
     * Android calls this to rebuild the wrapper; each createFromParcel starts with an empty
     * IdentityCollection, so keys never carry over between parcels.
     */
    public final static Creator<Movie$$Parcelable> CREATOR = new Creator<Movie$$Parcelable>() {


        public Movie$$Parcelable createFromParcel(Parcel parcel) {
            return new Movie$$Parcelable(Movie$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Movie$$Parcelable[] newArray(int size) {
            return new Movie$$Parcelable[size] ;
        }

    }
    ;

    public Movie$$Parcelable(com.tallenex.digitoon.model.Movie movie) {
        movie$$0 = movie;
    }

    /**
     * Starts a fresh IdentityCollection for each top-level write, matching the fresh one CREATOR
     * uses when reading.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(movie$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the movie's key first. A movie already in identityCollection is emitted as that key
     * alone; otherwise it is registered and all its fields follow in the fixed order that read
     * mirrors.
     */
    public static void write(com.tallenex.digitoon.model.Movie movie, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(movie);
        // A key of -1 means this movie has not yet been written into this parcel.
        if (identity != -1 ) {
            parcel .writeInt(identity);
        } else {
            identity = identityCollection .put(movie);
            parcel .writeInt(identity);
            // Each list is written as -1 when null, otherwise as its size followed by one record
            // per element. Two producers write 2 and then two Person records. An empty list writes
            // 0, so read restores an empty list rather than null.
            if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieProducers")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieProducers").size());
                for (Person person : (List<Person>) InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieProducers")) {
                    com.tallenex.digitoon.model.Person$$Parcelable.write(person, parcel, flags, identityCollection);
                }
            }
            if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<ProductFile>>(), com.tallenex.digitoon.model.Movie.class, movie, "files")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ProductFile>>(), com.tallenex.digitoon.model.Movie.class, movie, "files").size());
                for (ProductFile productFile : (List<ProductFile>) InjectionUtil.getField(new InjectionUtil.GenericType<List<ProductFile>>(), com.tallenex.digitoon.model.Movie.class, movie, "files")) {
                    com.tallenex.digitoon.model.ProductFile$$Parcelable.write(productFile, parcel, flags, identityCollection);
                }
            }
            if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieDirectors")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieDirectors").size());
                for (Person person : (List<Person>) InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieDirectors")) {
                    com.tallenex.digitoon.model.Person$$Parcelable.write(person, parcel, flags, identityCollection);
                }
            }
            // Nested single objects delegate to their own writers with the same
            // identityCollection, so an object shared with another part of the graph is written
            // once.
            com.tallenex.digitoon.model.LastCheckedFile$$Parcelable.write((InjectionUtil.getField(com.tallenex.digitoon.model.LastCheckedFile.class, com.tallenex.digitoon.model.Movie.class, movie, "lastCheckedFile")), parcel, flags, identityCollection);
            if ((InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieCast")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieCast").size());
                for (Person person : (List<Person>) InjectionUtil.getField(new InjectionUtil.GenericType<List<Person>>(), com.tallenex.digitoon.model.Movie.class, movie, "movieCast")) {
                    com.tallenex.digitoon.model.Person$$Parcelable.write(person, parcel, flags, identityCollection);
                }
            }
            // englishName and the other fields fetched with Product.class are private in Product,
            // so the reflective lookup must name the declaring class, not Movie.
            parcel .writeString((InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.Product.class, movie, "englishName")));
            com.tallenex.digitoon.model.DetailAction$$Parcelable.write((InjectionUtil.getField(com.tallenex.digitoon.model.DetailAction.class, com.tallenex.digitoon.model.Product.class, movie, "detailAction")), parcel, flags, identityCollection);
            parcel .writeInt(movie .totalInstalled);
            // Fetched as Integer.TYPE, so discountPrice is a primitive int and is written without
            // a null marker.
            parcel .writeInt((InjectionUtil.getField(java.lang.Integer.TYPE, com.tallenex.digitoon.model.Product.class, movie, "discountPrice")));
            parcel .writeString(movie .description);
            // Enums travel as their constant name, or as a null string when unset; read turns the
            // name back into a constant with Enum.valueOf.
            Enum<?> typeEnum = ((ProductType) movie .type);
            parcel .writeString((typeEnum == null?null:typeEnum.name()));
            parcel .writeString((InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.Product.class, movie, "customJson")));
            parcel .writeString((InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.Product.class, movie, "totalView")));
            parcel .writeInt(movie .price);
            if (movie .ratings == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(movie .ratings.size());
                for (Rating rating : movie .ratings) {
                    com.tallenex.digitoon.model.Rating$$Parcelable.write(rating, parcel, flags, identityCollection);
                }
            }
            if (movie .promotionals == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(movie .promotionals.size());
                for (PromotionalContainer promotionalContainer : movie .promotionals) {
                    com.tallenex.digitoon.model.PromotionalContainer$$Parcelable.write(promotionalContainer, parcel, flags, identityCollection);
                }
            }
            parcel .writeFloat(movie .rank);
            // The boxed Long id needs its own marker because writeLong cannot carry null: -1 means
            // null, while 1 is followed by the long value.
            if (movie .id == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeLong(movie .id);
            }
            if (movie .paymentTypes == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(movie .paymentTypes.size());
                // Payment types are written inline as names rather than through
                // PaymentType$$Parcelable, so the elements carry no identity keys.
                for (PaymentType paymentType : movie .paymentTypes) {
                    Enum<?> paymentTypeEnum = ((PaymentType) paymentType);
                    parcel .writeString((paymentTypeEnum == null?null:paymentTypeEnum.name()));
                }
            }
            if (movie .categories == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(movie .categories.size());
                for (Category category : movie .categories) {
                    com.tallenex.digitoon.model.Category$$Parcelable.write(category, parcel, flags, identityCollection);
                }
            }
            com.tallenex.digitoon.model.Avatar$$Parcelable.write(movie .featureAvatar, parcel, flags, identityCollection);
            parcel .writeString(movie .sku);
            parcel .writeString((InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.Product.class, movie, "priceUnit")));
            // Booleans become 1 or 0.
            parcel .writeInt((movie .bookmarked?1 : 0));
            parcel .writeString(movie .producerName);
            com.tallenex.digitoon.model.Avatar$$Parcelable.write(movie .avatar, parcel, flags, identityCollection);
            parcel .writeString(movie .shortDescription);
            parcel .writeInt(movie .commentNums);
            parcel .writeInt((movie .purchased?1 : 0));
            parcel .writeString(movie .name);
            com.tallenex.digitoon.model.Producer$$Parcelable.write(movie .producer, parcel, flags, identityCollection);
            parcel .writeString((InjectionUtil.getField(java.lang.String.class, com.tallenex.digitoon.model.Product.class, movie, "shareUrl")));
            // The int array follows the same rule as the lists, -1 or length then values; an array
            // {3, 7} writes 2, 3, 7.
            if (movie .category == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(movie .category.length);
                for (int categoryId : movie .category) {
                    parcel .writeInt(categoryId);
                }
            }
        }
    }

    /**
     * Returns 0, declaring no file descriptors among the contents.
     */
    public int describeContents() {
        return  0;
    }

    public com.tallenex.digitoon.model.Movie getParcel() {
        return movie$$0;
    }

    /**
     * Reads one Movie in exactly the order write produced it. For a key seen before it returns the
     * instance already built. If that key is still only reserved, the movie is being requested
     * while its own construction is unfinished, and reading stops with ParcelerRuntimeException.
     */
    public static com.tallenex.digitoon.model.Movie read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.tallenex.digitoon.model.Movie) identityCollection .get(identity));
        }
        // The reservation holds a slot in identityCollection for this movie until it is fully
        // read.
        int reservation = identityCollection .reserve();
        com.tallenex.digitoon.model.Movie movie;
        List<Person> producers;
        int size;
        List<ProductFile> files;
        List<Person> directors;
        List<Person> cast;
        List<Rating> ratings;
        List<PromotionalContainer> promotionals;
        List<PaymentType> paymentTypes;
        List<Category> categories;
        int idMarker;
        // The empty movie is stored under the reservation before any field is read. Nested records
        // that point back to it by key then receive this instance instead of tripping the
        // reserved-slot error.
        movie = new com.tallenex.digitoon.model.Movie();
        identityCollection .put(reservation, movie);
        // A negative size is write's null marker; any size of 0 or more builds a new ArrayList and
        // reads that many elements one after another.
        size = parcel .readInt();
        if (size < 0) {
            producers = null;
        } else {
            producers = new ArrayList<Person>();
            for (int i = 0; (i <size); i ++) {
                Person person = null;
                person = com.tallenex.digitoon.model.Person$$Parcelable.read(parcel, identityCollection);
                producers .add(person);
            }
        }
        InjectionUtil.setField(com.tallenex.digitoon.model.Movie.class, movie, "movieProducers", producers);
        size = parcel .readInt();
        if (size < 0) {
            files = null;
        } else {
            files = new ArrayList<ProductFile>();
            for (int i = 0; (i <size); i ++) {
                ProductFile productFile = null;
                productFile = com.tallenex.digitoon.model.ProductFile$$Parcelable.read(parcel, identityCollection);
                files .add(productFile);
            }
        }
        InjectionUtil.setField(com.tallenex.digitoon.model.Movie.class, movie, "files", files);
        size = parcel .readInt();
        if (size < 0) {
            directors = null;
        } else {
            directors = new ArrayList<Person>();
            for (int i = 0; (i <size); i ++) {
                Person person = null;
                person = com.tallenex.digitoon.model.Person$$Parcelable.read(parcel, identityCollection);
                directors .add(person);
            }
        }
        InjectionUtil.setField(com.tallenex.digitoon.model.Movie.class, movie, "movieDirectors", directors);
        // The cast keeps the nested result typed as LastCheckedFile before the reflective set,
        // which accepts any Object.
        InjectionUtil.setField(com.tallenex.digitoon.model.Movie.class, movie, "lastCheckedFile", (com.tallenex.digitoon.model.LastCheckedFile.class.cast(com.tallenex.digitoon.model.LastCheckedFile$$Parcelable.read(parcel, identityCollection))));
        size = parcel .readInt();
        if (size < 0) {
            cast = null;
        } else {
            cast = new ArrayList<Person>();
            for (int i = 0; (i <size); i ++) {
                Person person = null;
                person = com.tallenex.digitoon.model.Person$$Parcelable.read(parcel, identityCollection);
                cast .add(person);
            }
        }
        InjectionUtil.setField(com.tallenex.digitoon.model.Movie.class, movie, "movieCast", cast);
        InjectionUtil.setField(com.tallenex.digitoon.model.Product.class, movie, "englishName", parcel .readString());
        InjectionUtil.setField(com.tallenex.digitoon.model.Product.class, movie, "detailAction", (com.tallenex.digitoon.model.DetailAction.class.cast(com.tallenex.digitoon.model.DetailAction$$Parcelable.read(parcel, identityCollection))));
        // Fields visible to this package are assigned directly, without reflection.
        movie .totalInstalled = parcel .readInt();
        InjectionUtil.setField(com.tallenex.digitoon.model.Product.class, movie, "discountPrice", parcel .readInt());
        movie .description = parcel .readString();
        String typeName = parcel .readString();
        // Enum.valueOf throws IllegalArgumentException for a name that ProductType does not have,
        // so renaming a constant breaks reading any parcel written before the rename.
        movie .type = ((ProductType)((typeName == null)?null:Enum.valueOf(ProductType.class, typeName)));
        InjectionUtil.setField(com.tallenex.digitoon.model.Product.class, movie, "customJson", parcel .readString());
        InjectionUtil.setField(com.tallenex.digitoon.model.Product.class, movie, "totalView", parcel .readString());
        movie .price = parcel .readInt();
        size = parcel .readInt();
        if (size < 0) {
            ratings = null;
        } else {
            ratings = new ArrayList<Rating>();
            for (int i = 0; (i <size); i ++) {
                Rating rating = null;
                rating = com.tallenex.digitoon.model.Rating$$Parcelable.read(parcel, identityCollection);
                ratings .add(rating);
            }
        }
        movie .ratings = ratings;
        size = parcel .readInt();
        if (size < 0) {
            promotionals = null;
        } else {
            promotionals = new ArrayList<PromotionalContainer>();
            for (int i = 0; (i <size); i ++) {
                PromotionalContainer promotionalContainer = null;
                promotionalContainer = com.tallenex.digitoon.model.PromotionalContainer$$Parcelable.read(parcel, identityCollection);
                promotionals .add(promotionalContainer);
            }
        }
        movie .promotionals = promotionals;
        movie .rank = parcel .readFloat();
        Long id = null;
        // Any negative marker means a null id; otherwise exactly one long follows.
        idMarker = parcel .readInt();
        if (idMarker < 0) {
            id = null;
        } else {
            id = parcel .readLong();
        }
        movie .id = id;
        size = parcel .readInt();
        if (size < 0) {
            paymentTypes = null;
        } else {
            paymentTypes = new ArrayList<PaymentType>();
            for (int i = 0; (i <size); i ++) {
                PaymentType paymentType = null;
                String paymentTypeName = parcel .readString();
                // An element written as a null string comes back as a null entry in the list.
                paymentType = ((PaymentType)((paymentTypeName == null)?null:Enum.valueOf(PaymentType.class, paymentTypeName)));
                paymentTypes .add(paymentType);
            }
        }
        movie .paymentTypes = paymentTypes;
        size = parcel .readInt();
        if (size < 0) {
            categories = null;
        } else {
            categories = new ArrayList<Category>();
            for (int i = 0; (i <size); i ++) {
                Category category = null;
                category = com.tallenex.digitoon.model.Category$$Parcelable.read(parcel, identityCollection);
                categories .add(category);
            }
        }
        movie .categories = categories;
        movie .featureAvatar = com.tallenex.digitoon.model.Avatar$$Parcelable.read(parcel, identityCollection);
        movie .sku = parcel .readString();
        InjectionUtil.setField(com.tallenex.digitoon.model.Product.class, movie, "priceUnit", parcel .readString());
        // Only 1 reads as true; any other int gives false.
        movie .bookmarked = (parcel .readInt() == 1);
        movie .producerName = parcel .readString();
        movie .avatar = com.tallenex.digitoon.model.Avatar$$Parcelable.read(parcel, identityCollection);
        movie .shortDescription = parcel .readString();
        movie .commentNums = parcel .readInt();
        movie .purchased = (parcel .readInt() == 1);
        movie .name = parcel .readString();
        movie .producer = com.tallenex.digitoon.model.Producer$$Parcelable.read(parcel, identityCollection);
        InjectionUtil.setField(com.tallenex.digitoon.model.Product.class, movie, "shareUrl", parcel .readString());
        // A negative count leaves category null; a count of 0 gives an empty array.
        int categoryCount = parcel .readInt();
        int[] categoryIds = null;
        if (categoryCount >= 0) {
            categoryIds = new int[categoryCount];
            for (int i = 0; (i <categoryCount); i ++) {
                categoryIds [i] = parcel .readInt();
            }
        }
        movie .category = categoryIds;
        com.tallenex.digitoon.model.Movie result = movie;
        // The finished movie is also stored under the key read from the parcel, so later
        // references to that key in this parcel return this same instance.
        identityCollection .put(identity, result);
        return result;
    }

}
