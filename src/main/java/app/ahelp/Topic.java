/*
 * Holds one messaging topic from the server list: an id, a detail string, the slug passed to
 * subscribe and unsubscribe calls, and a status. The status can be set from an enum or from an
 * integer code, and the two private helpers convert between the codes 1 to 4 and the enum so the
 * number can go to and come back from the server.
 */
package app.ahelp;

class Topic {
    static final String GLOBAL_TOPIC = "ahelp_all";
    private int id;
    private String sDetail;
    private String slug;
    private TopicStatus status; // 1 = to be added , 2 = added , 3 = to be removed , 4 = removed

    public int getId ()
    {
        return id;
    }

    public void setId (int id)
    {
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

    void setStatus(int enumInteger) {
        this.status = intToEnum(enumInteger);
    }

    void setStatus(TopicStatus status) {
        this.status = status;
    }

    /**
     * Unknown codes fall back to added, so setStatus(0) or setStatus(9) stores added, and
     * getStatusNumber then returns 2.
     */
    private TopicStatus intToEnum(int enumInteger){
        switch (enumInteger) {
            case 1:
                return TopicStatus.to_be_added;
            case 2:
                return TopicStatus.added;
            case 3:
                return TopicStatus.to_be_removed;
            case 4:
                return TopicStatus.removed;
        }
        return TopicStatus.added;
    }

    private int enumToInt(TopicStatus status){
        switch (status) {
            case to_be_added:
                return 1;
            case added:
                return 2;
            case to_be_removed:
                return 3;
            case removed:
                return 4;
        }
        return 2;
    }
}
