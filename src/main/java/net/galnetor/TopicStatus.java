/*
 * States of a topic subscription; Topic maps them to the codes 1 to 4.
 */
package net.galnetor;

enum TopicStatus {
    to_be_added,
    added,
    to_be_removed,
    removed
}
