/*
 * Callbacks for the outcome of one topic operation, each keyed by list index.
 */
package net.galnetor;

public interface TopicListener {
    void onSuccessful(int index);

    void onFailure(int index, Exception e);

    void onCanceled(int index);
}
