/*
 * Records tagged events as JSON in a local store and uploads them in batches. Each call to
 * internalSendEvent stores the event under a random UUID. Then, if a user token exists and no
 * upload is in flight, it sets a flag and starts an asynchronous chain through the inner
 * callbacks: fetch a batch, mark it SENDING, post it with the app id and version, and then either
 * delete the SENDING events or return the batch to QUEUE. Every end point of that chain clears the
 * flag, and while it is set new events are only stored.
 */
package app.ahelp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AHelpEvent {

    private final String appVersionName;
    private Context context;
    private String appId;
    private int appVersionCode;
    private PrefManager mPrefManager;
    private LocalRepository mLocalRepository;
    private RemoteRepository mRemoteRepository;

    /**
     * Set by internalSendEvent before an upload chain starts and cleared by whichever callback
     * ends the chain; while true, events are stored but start no upload.
     */
    private boolean isAHelpLock = false;


    public AHelpEvent(Context context, PrefManager mPrefManager, String appId, int appVersionCode,
               String appVersionName) {
        this.context = context;
        this.appId = appId;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.mPrefManager = mPrefManager;
        mRemoteRepository = new RemoteRepository();
        mLocalRepository = new LocalRepository(context);
    }


    /**
     * Puts the payment fields under "p_" keys as the event's data and calls internalSendEvent
     * directly, since mainSendEvent would reject the empty action, label and screen name used
     * here.
     */
    public void sendPaymentEvent(@NonNull String sku,
                                 @NonNull long amount,
                                 @NonNull String token,
                                 String uPrice,
                                 @NonNull String gateway,
                                 @NonNull String type) {

        JSONObject data = null;

        try {

            data = new JSONObject();
            data.put("p_sku", sku);
            data.put("p_amount", amount);
            data.put("p_token", token);
            // org.json removes a key when put is given a null value, so a null uPrice leaves
            // p_uprice out of the data.
            data.put("p_uprice", uPrice);
            data.put("p_gateway", gateway);
            data.put("p_type", type);

            internalSendEvent(EventKeys.ReserveCatValue.PAYMENT_CAT.getValue(),
                    "",
                    "",
                    0,
                    data,
                    "");

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void mainSendEvent(@NonNull String cat,
                              @NonNull String action,
                              @NonNull String label,
                              int value,
                              @NonNull String screenName) {

        mainSendEvent(cat, action, label, value, null, screenName);
    }

    public void mainSendEvent(@NonNull String cat,
                              @NonNull String action,
                              @NonNull String label,
                              int value, JSONObject data,
                              @NonNull String screenName) {

        // TextUtils.isEmpty is true for both null and "", so either one drops the event after a
        // debug log; value is not checked and may be zero or negative.
        if (TextUtils.isEmpty(cat) || TextUtils.isEmpty(action) ||
                TextUtils.isEmpty(label) || TextUtils.isEmpty(screenName)) {
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.DEBUG, "category & action & label & screenName must not be empty or null");
            return;
        }

        internalSendEvent(cat, action, label, value, data, screenName);
    }


    public void internalSendEvent(@NonNull String cat,
                                  @NonNull String action,
                                  @NonNull String label,
                                  int value,
                                  JSONObject data,
                                  @NonNull String screenName) {

        Event event;


        try {

            event = new Event();


            // Example: cat "ui", action "tap", label "ok", value 2, data null and screen "home"
            // give {"cat":"ui","action":"tap","label":"ok","value":2,"s_name":"home"}, with no
            // data key.
            JSONObject json = new JSONObject();
            json.put("cat", cat);
            json.put("action", action);
            json.put("label", label);
            json.put("value", value);
            if (data != null)
                json.put("data", data);
            json.put("s_name", screenName);

            event.setValue(json.toString());

            event.setUuid(UUID.randomUUID().toString());


            // Stored before the token and flag checks, so an event raised without a token or
            // during an upload stays in the local store for a later upload.
            mLocalRepository.insertEvent(event);

            final String userToken = getUserToken();
            if (TextUtils.isEmpty(userToken)) {
                return;
            }
            if (isAHelpLock()) {
                return;
            }
            // Set before the asynchronous fetch so that calls arriving meanwhile do not start a
            // second chain.
            lockAHelp();

            // Passes 10 to the local store's batch fetch and carries the token read here through
            // the rest of the chain.
            mLocalRepository.getNumberOfEventsAsync(10, new GetEventListResultCallback(userToken));

        } catch (JSONException e) {
            e.printStackTrace();
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.DEBUG, e.toString() + "");
        }


    }


    private String getUserToken() {
        return mLocalRepository.getUserToken();
    }


    /**
     * First link: marks the fetched batch SENDING; a failed fetch ends the chain and clears the
     * flag.
     */
    private class GetEventListResultCallback implements LocalRepository.ResultCallback<List<Event>> {
        private final String userToken;

        public GetEventListResultCallback(String userToken) {
            this.userToken = userToken;
        }

        @Override
        public void onSuccess(List<Event> result) {

            final List<Event> eventList = result;

            mLocalRepository.changeEventsStatusAsync(eventList,
                    Event.EventStatus.SENDING,
                    new ChangeEventStatusToSendingCallback(eventList, userToken));
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            unLockAHelp();
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
        }
    }

    /**
     * Second link: once the batch is SENDING, posts it with the app id from mPrefManager, the
     * version code and name, and the token; if the marking fails, the chain ends with the flag
     * cleared.
     */
    private class ChangeEventStatusToSendingCallback implements LocalRepository.ResultCallback<Boolean> {
        private final List<Event> eventList;
        private final String userToken;

        public ChangeEventStatusToSendingCallback(List<Event> eventList, String userToken) {
            this.eventList = eventList;
            this.userToken = userToken;
        }

        @Override
        public void onSuccess(Boolean result) {

            mRemoteRepository.sendEventsToServer(mPrefManager.getAppId(),
                    userToken,
                    appVersionCode,
                    appVersionName,
                    eventList,
                    new SendEventToServerCallback(eventList));

        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            unLockAHelp();
        }
    }

    /**
     * Third link: keeps the batch list so that an upload that is refused or fails can return those
     * same events to QUEUE.
     */
    private class SendEventToServerCallback implements RemoteRepository.ResultCallback<Boolean> {
        private final List<Event> eventList;

        public SendEventToServerCallback(List<Event> eventList) {
            this.eventList = eventList;
        }


        @Override
        public void onSuccess(Boolean result) {
            if (result) {
                // Deletes by status, so every stored event in SENDING status is removed, not only
                // the events in eventList.
                mLocalRepository.deleteEventsWithStatusAsync(Event.EventStatus.SENDING, new DeleteSendingEventCallback());

            } else {
                mLocalRepository.changeEventsStatusAsync(eventList,
                        Event.EventStatus.QUEUE,
                        new SendingEventToQueueCallback());
            }
        }

        @Override
        public void onFailure(RemoteRepository.ResultStatus resultStatus) {
            mLocalRepository.changeEventsStatusAsync(eventList,
                    Event.EventStatus.QUEUE,
                    new SendingEventToQueueCallback());
        }
    }

    /**
     * Final link after a batch returns to QUEUE; both outcomes clear the flag so the next event
     * can start a new upload.
     */
    private class SendingEventToQueueCallback implements LocalRepository.ResultCallback<Boolean> {
        @Override
        public void onSuccess(Boolean result) {
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.DEBUG, "onSuccess() called with: result = [" + result + "]");
            unLockAHelp();
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
            unLockAHelp();

        }
    }

    /**
     * Final link after sent events are deleted; both outcomes clear the flag.
     */
    private class DeleteSendingEventCallback implements LocalRepository.ResultCallback<Boolean> {
        @Override
        public void onSuccess(Boolean result) {
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.DEBUG, "onSuccess() called with: result = [" + result + "]");
            unLockAHelp();
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
            unLockAHelp();
        }
    }

    private boolean isAHelpLock() {
        return isAHelpLock;
    }

    private void lockAHelp() {
        isAHelpLock = true;
    }

    private void unLockAHelp() {
        isAHelpLock = false;
    }

}
