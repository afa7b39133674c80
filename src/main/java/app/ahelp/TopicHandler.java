/*
 * Keeps this device's messaging topic subscriptions in line with a list held on the server. A
 * non-empty token passed to onChange is stored and posts a message to the inner handler, which
 * runs getTopics. The returned list is checked, each pending topic is subscribed or unsubscribed,
 * and the updated list is reported back through sendResult. One processLock flag, set in getTopics
 * and cleared on the callback paths, stops a second fetch from starting while one is in flight,
 * and an empty reply schedules a delayed retry.
 */
package app.ahelp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

public class TopicHandler implements Observer<String> {
    private static final int GET_TOPIC = 1;
    private String mToken;
    private RemoteRepository remoteRepository;
    private FirebaseMessaging firebaseMessaging;
    private String mAppId;
    /**
     * Bounds retries after an empty reply. The first empty reply sets retryCount to 1 and reposts
     * GET_TOPIC after SLEEP_TIME[1] = 3000 ms. A second empty reply reaches 2, which is not below
     * the limit, so the counter resets to 0 and no retry is posted.
     */
    private final int MAX_RETRY_COUNT = 2;
    private final int[] SLEEP_TIME = {0, 3000};
    private MessageHandler handler;
    private int retryCount = 0;
    private boolean processLock = false;

    public TopicHandler(RemoteRepository remoteRepository, FirebaseMessaging firebaseMessaging, String appId) {
        this.remoteRepository = remoteRepository;
        this.firebaseMessaging = firebaseMessaging;
        this.mAppId = appId;
        // The no-argument Handler constructor binds to the calling thread's Looper, so getTopics
        // later runs on that thread. The global topic is subscribed here, apart from the server
        // list.
        handler = new MessageHandler();
        firebaseMessaging.subscribeToTopic(Topic.GLOBAL_TOPIC);
    }


    /**
     * Only to_be_added and to_be_removed topics change a subscription. Their status is moved to
     * added or removed in place, so the list sent afterwards shows which changes were applied.
     */
    private void syncTopics(List<Topic> list) {
        for (Topic topic: list) {
            if (topic.getStatus()==TopicStatus.to_be_added) {
                firebaseMessaging.subscribeToTopic(topic.getSlug());
                topic.setStatus(TopicStatus.added);
                AHelpLog.printLog(AHelpLog.LOG_LEVEL.INFO,"ToBeAdded");
            } else if (topic.getStatus()==TopicStatus.to_be_removed) {
                firebaseMessaging.unsubscribeFromTopic(topic.getSlug());
                topic.setStatus(TopicStatus.removed);
                AHelpLog.printLog(AHelpLog.LOG_LEVEL.INFO,"ToBeRemoved");
            } else {
                AHelpLog.printLog(AHelpLog.LOG_LEVEL.INFO,"NoWorkToDo");
            }
        }
        sendResult(list);
    }

    /**
     * A null list unlocks and stops. An empty list unlocks but is still reported. While the lock
     * is held, reporting is skipped; otherwise either callback releases the lock.
     */
    private void sendResult (List<Topic> list) {
        if (list == null) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"Topic List is null");
            unLockProcess();
            return;
        } else if (list.size() == 0) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"Topic List is Empty");
            unLockProcess();
        }
        if (processLock) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"process is running...");
            return;
        }

        remoteRepository.sendTopicResult(mToken, mAppId, list, new RemoteRepository.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                unLockProcess();
            }

            @Override
            public void onFailure(RemoteRepository.ResultStatus resultStatus) {
                unLockProcess();
                AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"onFailure() called with: resultStatus = [" + resultStatus + "]");
            }
        });
    }

    @Override
    public void onChange(String newValue) {
        if (TextUtils.isEmpty(newValue)) {
            return;
        }
        if (firebaseMessaging == null) return;
        // A token that arrives during a fetch is dropped, not queued, so mToken keeps the value
        // the running request used.
        if (processLock) return;

        mToken = newValue;
        handler.sendEmptyMessage(GET_TOPIC);
    }


    private void getTopics() {
        // The lock is taken before the asynchronous request and released by checkResponse or
        // onFailure, so overlapping handler messages fall through here.
        if (processLock) return;
        processLock = true;
        remoteRepository.getTopicList(mToken, mAppId, new RemoteRepository.ResultCallback<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> result) {
                checkResponse(result);
            }

            @Override
            public void onFailure(RemoteRepository.ResultStatus resultStatus) {
                unLockProcess();
                AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"onFailure() called with: resultStatus = [" + resultStatus + "]");
            }
        });

    }

    /**
     * The lock is released first, so both the delayed retry and the report in syncTopics can go
     * ahead.
     */
    private void checkResponse(List<Topic> list) {
        unLockProcess();
        if (list.size() == 0) {
            retryCount++;
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"TRY AGAIN IN NUMBER : ->" + retryCount);
            if (retryCount < MAX_RETRY_COUNT) {
                handler.sendEmptyMessageDelayed(GET_TOPIC, SLEEP_TIME[retryCount]);
            } else {
                AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"Failed to send topics to server.");
                retryCount = 0;
            }
        } else {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG,"TOPIC SIZE IS ->" + list.size());
            syncTopics(list);
        }
    }

    private void unLockProcess() {
        processLock = false;
    }

    class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            getTopics();
            super.handleMessage(msg);
        }
    }

}
