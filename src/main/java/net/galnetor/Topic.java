/*
 * Holds one topic record: a numeric id, the slug that TopicHandler uses as the messaging topic
 * name, a detail string and a TopicStatus. The status can be set or read either as the enum or as
 * an integer code, and the two private mappers convert between them. toString renders JSON-like
 * text with the numeric status.
 */
package net.galnetor;

class Topic {

    private int id;
    private String slug;
    private String sDetail;
    private TopicStatus status;

    public Topic() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    String getsDetail() {
        return sDetail;
    }

    void setsDetail(String sDetail) {
        this.sDetail = sDetail;
    }

    String getSlug() {
        return slug;
    }

    void setSlug(String slug) {
        this.slug = slug;
    }

    int getStatusNumber() {
        return enumToInt(status);
    }

    TopicStatus getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = intToEnum(status);
    }

    void setStatus(TopicStatus status) {
        this.status = status;
    }

    /**
     * Codes 2, 3 and 4 map to added, to_be_removed and removed; 1 and any other value, say 7, fall
     * to to_be_added.
     */
    private TopicStatus intToEnum(int status) {
        switch (status) {
            case 2:
                return TopicStatus.added;
            case 3:
                return TopicStatus.to_be_removed;
            case 4:
                return TopicStatus.removed;
            default:
                return TopicStatus.to_be_added;
        }
    }

    /**
     * Inverse of intToEnum, so a code from 1 to 4 round-trips, while setStatus(7) reads back as 1.
     * Status must be set before this runs, since a switch on null throws.
     */
    private int enumToInt(TopicStatus topicStatus) {
        switch (topicStatus) {
            case added:
                return 2;
            case to_be_removed:
                return 3;
            case removed:
                return 4;
            case to_be_added:
            default:
                return 1;
        }
    }

    @Override
    public String toString() {
        return "{" +
                "id:" + id +
                ", status:" + enumToInt(status) +
                ", slug:\"" + slug + "\"" +
                ", sDetail:\"" + sDetail + "\"" +
                '}';
    }
}
