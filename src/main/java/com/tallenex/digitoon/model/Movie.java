/*
 * Holds the movie-specific parts of a Product: producer, director and cast lists, playable files
 * and the last checked file. Gson fills these fields from the JSON keys given by SerializedName.
 * The Parcel annotation lets Parceler move the object between Android components, and Parceler
 * reaches these private fields by reflection.
 */
package com.tallenex.digitoon.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Movie extends Product {

    /**
     * Movie$$Parcelable looks these private fields up by their names as strings, so renaming a
     * field here must be matched there. The JSON key comes from SerializedName and is not affected
     * by such a rename.
     */
    @SerializedName("movie_producer")
    private List<Person> movieProducers;
    @SerializedName("director")
    private List<Person> movieDirectors;
    @SerializedName("cast")
    private List<Person> movieCast;
    @SerializedName("files")
    private List<ProductFile> files;
    @SerializedName("last_checked_file")
    private LastCheckedFile lastCheckedFile;

    public List<Person> getMovieProducers() {
        return movieProducers;
    }

    public void setMovieProducers(List<Person> movieProducers) {
        this.movieProducers = movieProducers;
    }

    public List<Person> getMovieDirectors() {
        return movieDirectors;
    }

    public void setMovieDirectors(List<Person> movieDirectors) {
        this.movieDirectors = movieDirectors;
    }

    public List<Person> getMovieCast() {
        return movieCast;
    }

    public void setMovieCast(List<Person> movieCast) {
        this.movieCast = movieCast;
    }

    public List<ProductFile> getFiles() {
        return files;
    }

    public void setFiles(List<ProductFile> files) {
        this.files = files;
    }

    public LastCheckedFile getLastCheckedFile() {
        return lastCheckedFile;
    }

    public void setLastCheckedFile(LastCheckedFile lastCheckedFile) {
        this.lastCheckedFile = lastCheckedFile;
    }

    /**
     * Lists only the fields declared here; inherited Product fields such as name and price are
     * left out.
     */
    @Override
    public String toString() {
        return "Movie{" +
                "movieProducers=" + movieProducers +
                ", movieDirectors=" + movieDirectors +
                ", movieCast=" + movieCast +
                ", files=" + files +
                ", lastCheckedFile=" + lastCheckedFile +
                '}';
    }
}
