/*
 * Holds a set of alternative video streams and the index of the one currently chosen; each
 * SingleVideo carries an id, type, url, title, subtitles, a VideoLog and a watched length. Both
 * classes carry Parceler's @Parcel annotation, and their $$Parcelable wrappers read and write
 * these private fields by their names as strings, so renaming a field or changing its type must be
 * matched in those wrappers.
 */
package com.tallenex.digitoon.model;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class VideoSource {

    private List<SingleVideo> video;
    /**
     * A primitive int, so it defaults to 0 and is never null even though its accessors take and
     * return Integer.
     */
    private int selectedSourceIndex ;

    /**
     * The parcel reader creates the object with this constructor and then fills its fields
     * directly, so the setters never run during unparceling.
     */
    @ParcelConstructor
    public VideoSource() {
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through getVideo.
     */
    public VideoSource(List<SingleVideo> video, int selectedSourceIndex) {
        this.video = video;
        this.selectedSourceIndex = selectedSourceIndex;
    }

    public List<SingleVideo> getVideo() {
        return video;
    }

    public void setVideo(List<SingleVideo> video) {
        this.video = video;
    }


    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setSelectedSourceIndex(Integer selectedSourceIndex){
        this.selectedSourceIndex = selectedSourceIndex;
    }

    public Integer getSelectedSourceIndex() {
        return selectedSourceIndex;
    }

    @Parcel
    public static class SingleVideo {

        private Long id;
        private int type;
        private String url;
        private String title;
        private VideoLog videoLog;
        private boolean isFree;
        private List<Subtitle> subtitles;
        /**
         * Starts at 0L for objects built with the no-argument constructor; the parcel reader then
         * overwrites it, with null when its flag was negative, and the full constructor stores
         * whatever it is given, including null.
         */
        private Long watchedLength = 0L;

        @ParcelConstructor
        public SingleVideo() {
        }

        public SingleVideo(Long id, int type, String url, String title, VideoLog videoLog, boolean isFree, List<Subtitle> subtitles, Long watchedLength) {
            this.id = id;
            this.type = type;
            this.url = url;
            this.title = title;
            this.videoLog = videoLog;
            this.isFree = isFree;
            this.subtitles = subtitles;
            this.watchedLength = watchedLength;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public VideoLog getVideoLog() {
            return videoLog;
        }

        public void setVideoLog(VideoLog videoLog) {
            this.videoLog = videoLog;
        }

        public boolean isFree() {
            return isFree;
        }

        public void setFree(boolean free) {
            isFree = free;
        }

        public List<Subtitle> getSubtitles() {
            return subtitles;
        }

        public void setSubtitles(List<Subtitle> subtitles) {
            this.subtitles = subtitles;
        }

        public Long getWatchedLength() {
            return watchedLength;
        }

        public void setWatchedLength(Long watchedLength) {
            this.watchedLength = watchedLength;
        }

        /**
         * Two SingleVideos are equal when their ids are equal and their titles are equal or both
         * null; url, type, subtitles, videoLog, isFree and watchedLength are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SingleVideo video = (SingleVideo) o;

            if (!id.equals(video.id)) return false;
            return title != null ? title.equals(video.title) : video.title == null;

        }

        /**
         * Combines the same two fields as equals, id first and then title with the usual
         * multiplier of 31, so equal objects hash alike; a null title adds 0.
         */
        @Override
        public int hashCode() {
            int result = id.hashCode();
            result = 31 * result + (title != null ? title.hashCode() : 0);
            return result;
        }
    }
}
