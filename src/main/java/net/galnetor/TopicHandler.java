/*
 * Keeps this device's messaging topic subscriptions in step with a server list. A new token
 * through onChange posts a message, and its handler fetches the list from RemoteRepository. Each
 * topic marked to_be_added or to_be_removed is then subscribed or unsubscribed through
 * FirebaseMessaging one at a time, and each task callback moves on via nextStep. When the walk
 * passes the end, the updated list is sent back to the server. The fields processLock, index and
 * retryCount are shared across these callbacks, and a failed or null fetch is retried once after a
 * delay.
 */
package net.galnetor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class TopicHandler implements Observer<String>, TopicListener {
    private RemoteRepository remoteRepository;
    private FirebaseMessaging firebaseMessaging;
    private List<Topic> topicList;
    private String mToken;
    private String mAppId;
    /**
     * The only message code used; release removes any pending copy, which cancels a scheduled
     * retry.
     */
    private static final int GET_TOPIC = 1;
    private MessageHandler handler;
    /**
     * SLEEP_TIME is indexed by retryCount after its increment, so the first failed fetch sets
     * retryCount to 1 and waits SLEEP_TIME[1] = 3000 ms; the second reaches 2 and gives up.
     */
    private final int MAX_RETRY_COUNT = 2;
    private int retryCount = 0;
    private final int[] SLEEP_TIME = new int[]{0, 3000};
    /**
     * Position in topicList of the topic being synced; unLockProcess puts it back to 0.
     */
    private int index = 0;
    /**
     * True from the start of a fetch until the fetch fails, its list comes back empty or the report
     * finishes; it blocks overlapping fetches.
     */
    private boolean processLock = false;

    TopicHandler(RemoteRepository remoteRepository, FirebaseMessaging firebaseMessaging, String mAppId) {
        this.remoteRepository = remoteRepository;
        this.firebaseMessaging = firebaseMessaging;
        this.mAppId = mAppId;
        topicList = new ArrayList<>();
        handler = new MessageHandler();
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates it; every message, whatever its what field, triggers a fetch.
     */
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            getTopics();
            super.handleMessage(msg);
        }
    }

    @Override
    public void onChange(String token) {
        if (TextUtils.isEmpty(token) || firebaseMessaging == null) return;
        // A new token that arrives while a fetch or sync is running is dropped, not queued.
        if (!processLock) {
            mToken = token;
            // release nulls the handler after each run, so it is rebuilt here.
            if (handler == null) handler = new MessageHandler();
            handler.sendEmptyMessage(GET_TOPIC);
        }
    }

    @Override
    public void onSuccessful(int index) {
        TopicStatus currentStatus = topicList.get(index).getStatus();
        if (currentStatus == TopicStatus.to_be_added) {
            topicList.get(index).setStatus(TopicStatus.added);
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.INFO, "<ADDED> " + topicList.get(index).getSlug());
            nextStep();
        } else if (currentStatus == TopicStatus.to_be_removed) {
            topicList.get(index).setStatus(TopicStatus.removed);
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.INFO, "<REMOVED> " + topicList.get(index).getSlug());
            nextStep();
        }
    }

    @Override
    public void onFailure(int index, Exception e) {
        // The topic's status stays unchanged, so the report still shows it as pending; the walk
        // goes on to the next topic.
        Topic topic = topicList.get(index);
        sendFailedTopicEvent(topic, e);
        nextStep();
    }

    @Override
    public void onCanceled(int index) {
        Topic topic = topicList.get(index);
        sendCanceledTopicEvent(topic);
        nextStep();
    }

    /**
     * Walks topicList from index; the async task callbacks call nextStep, which re-enters here.
     * For example, with [added, to_be_added], index 0 logs NoWorkToDo and moves on at once, index
     * 1 subscribes, its success marks it added, and index 2 triggers sendResult.
     */
    private void syncTopics() {
        if (index >= topicList.size()) {
            sendResult();
            return;
        }
        Topic topic = topicList.get(index);
        if (topic.getStatus() == TopicStatus.to_be_added) {
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.INFO, "<ToBeAdded> " + topic.getSlug());
            addToTopic(topic, index);
        } else if (topic.getStatus() == TopicStatus.to_be_removed) {
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.INFO, "<ToBeRemoved> " + topic.getSlug());
            removeFromTopic(topic, index);
        } else {
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.INFO, "NoWorkToDo");
            nextStep();
        }
    }

    /**
     * The listeners capture the index parameter, so each callback updates the topic that this call
     * started.
     */
    private void addToTopic(final Topic topic, final int index) {
        firebaseMessaging.subscribeToTopic(topic.getSlug())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        onSuccessful(index);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        TopicHandler.this.onFailure(index, e);
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        TopicHandler.this.onCanceled(index);
                    }
                });
    }

    private void removeFromTopic(final Topic topic, final int index) {
        firebaseMessaging.unsubscribeFromTopic(topic.getSlug())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        TopicHandler.this.onSuccessful(index);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        TopicHandler.this.onFailure(index, e);
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        TopicHandler.this.onCanceled(index);
                    }
                });
    }

    private void nextStep() {
        index++;
        syncTopics();
    }

    /**
     * Reports the whole list with the statuses set during the walk; the lock stays held until the
     * report callback unlocks it.
     */
    private void sendResult() {
        if (this.topicList == null) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "Topic List is null");
            unLockProcess();
            return;
        }

        if (this.topicList.size() == 0) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "Topic List is Empty");
            unLockProcess();
        }

        remoteRepository.sendTopicResult(mToken, mAppId, this.topicList, new RemoteRepository.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                unLockProcess();
                // After the report the handler is discarded, so a later onChange builds a new
                // one.
                release();
            }

            @Override
            public void onFailure(RemoteRepository.ResultStatus resultStatus) {
                unLockProcess();
                release();
                GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
            }
        });
    }

    private void getTopics() {
        // The lock is set before the request, so a second message delivered meanwhile returns here
        // at once.
        if (processLock) return;
        processLock = true;
        remoteRepository.getTopicList(mToken, mAppId, new RemoteRepository.ResultCallback<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> response) {
                checkResponse(response);
            }

            @Override
            public void onFailure(RemoteRepository.ResultStatus resultStatus) {
                // Unlocking first lets the delayed retry's getTopics pass the lock check.
                unLockProcess();
                retryConnection();
                GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
            }
        });
    }

    /**
     * The lock is kept while this list is synced and reported, so a new token cannot start a
     * fetch mid-walk.
     */
    private void checkResponse(List<Topic> response) {
        // A null list counts as a failure and is retried; an empty one just ends the run with no
        // retry.
        if (response == null) {
            unLockProcess();
            retryConnection();
        } else {
            if (response.size() == 0) {
                unLockProcess();
                GalnetorLog.Log(GalnetorLog.LOG_LEVEL.INFO, "LIST is Empty");
                release();
            } else {
                GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "TOPIC SIZE IS ->" + response.size());
                // Replacing the list rather than appending keeps the previous run's topics out of
                // this walk.
                topicList.clear();
                topicList.addAll(response);
                syncTopics();
            }
        }
    }

    private void retryConnection() {
        retryCount++;
        GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "TRY AGAIN IN NUMBER : ->" + retryCount);
        if (retryCount < MAX_RETRY_COUNT) {
            handler.sendEmptyMessageDelayed(GET_TOPIC, SLEEP_TIME[retryCount]);
        } else {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "Failed to send topics to server.");
            // Resetting gives a later token a fresh retry budget.
            retryCount = 0;
            release();
        }
    }

    private void sendFailedTopicEvent(Topic topic, Exception e) {
        Galnetor.getInstance().failedTopic(topic, e);
    }

    private void sendCanceledTopicEvent(Topic topic) {
        Galnetor.getInstance().canceledTopic(topic);
    }

    private void unLockProcess() {
        // Each walk starts from 0; without this reset the next list would be read from the old
        // position.
        index = 0;
        processLock = false;
    }

    private void release() {
        // Dropping the pending message cancels a scheduled retry.
        handler.removeMessages(GET_TOPIC);
        handler = null;
    }
}
