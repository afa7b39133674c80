package app.ahelp;

/**
 * The declaration order matches codes 1 to 4 used by the conversion switches in Topic.
 */
enum TopicStatus {
    to_be_added, // in 1
    added, // in 2
    to_be_removed, // in 3
    removed // in 4
}
