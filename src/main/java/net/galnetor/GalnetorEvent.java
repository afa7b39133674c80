/*
 * Turns app actions into JSON events, stores every event locally, and then, if a user token exists
 * and no batch is in flight, runs an asynchronous chain that uploads a batch of stored events. The
 * send helpers each build a fixed payload for one event kind and pass it to internalSendEvent;
 * mainSendEvent adds checks for caller-supplied values. The isLock flag is shared by the whole
 * chain: it is set before the batch fetch and cleared by each callback that ends the chain, so a
 * new chain starts only after the previous one ends. The steps run in order: fetch a batch, mark
 * it SENDING, upload it, then either delete the SENDING rows or put the batch back to QUEUE.
 */
package net.galnetor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds events, queues them locally and sends them to the server in batches.
 */
public class GalnetorEvent {

    /**
     * Persists every event before any upload is tried, and is the source of batches and of the
     * user token.
     */
    private LocalRepository mLocalRepository;
    private RemoteRepository mRemoteRepository;
    /**
     * True from the moment a batch chain starts until one of its ending callbacks runs; while
     * true, new events are only stored.
     */
    private boolean isLock = false;
    /**
     * Version code and name are passed with every upload batch, not stored inside each event.
     */
    private int appVersionCode;
    private String appVersionName;
    private PrefManager mPrefManager;

    public GalnetorEvent(Context context, PrefManager prefManager, int appVersionCode, String appVersionName) {
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.mPrefManager = prefManager;
        mRemoteRepository = new RemoteRepository();
        mLocalRepository = new LocalRepository(context);
    }

    /**
     * The cart, payment, wishlist, share, search and view helpers all follow one shape: fill a
     * JSONObject with short keys and send it with empty action and label, value 0 and an empty
     * screen name. For example, sendShareEvent("42", "link") stores {"cat": SHARE's value,
     * "action": "", "label": "", "value": 0, "data": {"i_id": "42", "method": "link"}, "s_name":
     * ""}. A JSONException is only printed, so that event is dropped.
     */
    void sendAddToCartEvent(@NonNull String itemId,
                            @NonNull String itemName,
                            long amount,
                            String unitPrice,
                            long quantity) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_id", itemId);
            data.put("i_name", itemName);
            data.put("p_amount", amount);
            data.put("p_uprice", unitPrice);
            data.put("p_quantity", quantity);

            internalSendEvent(EventKeys.ReserveCatValue.ADD_TO_CART.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendRemoveFromCartEvent(@NonNull String itemId,
                                 @NonNull String itemName,
                                 long amount,
                                 String unitPrice,
                                 long quantity) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_id", itemId);
            data.put("i_name", itemName);
            data.put("p_amount", amount);
            data.put("p_uprice", unitPrice);
            data.put("p_quantity", quantity);

            internalSendEvent(
                    EventKeys.ReserveCatValue.REMOVE_FROM_CART.getValue(), "", "", 0, data, ""
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    void sendCheckoutEvent(String checkOut) {
        try {
            JSONObject data = new JSONObject();
            data.put("p_checkout", checkOut);
            internalSendEvent(
                    EventKeys.ReserveCatValue.CHECKOUT_PROCESS.getValue(),
                    "", "", 0, data, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendPaymentEvent(@NonNull String sku,
                          @NonNull long amount,
                          @NonNull String token,
                          String unitPrice,
                          @NonNull String gateway,
                          @NonNull String type) {
        try {

            JSONObject data = new JSONObject();
            data.put("p_sku", sku);
            data.put("p_amount", amount);
            data.put("p_token", token);
            data.put("p_uprice", unitPrice);
            data.put("p_gateway", gateway);
            data.put("p_type", type);

            internalSendEvent(EventKeys.ReserveCatValue.PAYMENT_CAT.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendAddToWishListEvent(@NonNull String itemId,
                                @NonNull String itemName) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_id", itemId);
            data.put("i_name", itemName);
            internalSendEvent(EventKeys.ReserveCatValue.ADD_TO_WISHLIST.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty data object rather than null, so the stored event still carries a "data" key.
     */
    void sendTutorialCompleteEvent() {
        internalSendEvent(
                EventKeys.ReserveCatValue.TOTURIAL_COMPLETE.getValue(), "", "", 0, new JSONObject(), ""
        );
    }

    void sendShareEvent(@NonNull String itemId,
                        @NonNull String method) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_id", itemId);
            data.put("method", method);
            internalSendEvent(EventKeys.ReserveCatValue.SHARE.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller picks the category, so one helper serves every authentication kind the enum
     * offers.
     */
    void sendAuthenticationEvent(@NonNull String method, EventKeys.ReserveCatValue eventName) {
        try {

            JSONObject data = new JSONObject();
            data.put("method", method);
            internalSendEvent(eventName.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendAchievementUnlockEvent(@NonNull String itemName) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_name", itemName);
            internalSendEvent(EventKeys.ReserveCatValue.UNLOCK_ACHIEVEMENT.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendAchieveLevelEvent(@NonNull String itemName) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_name", itemName);
            internalSendEvent(EventKeys.ReserveCatValue.ACHIEVE_LEVEL.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendSearchKeyEvent(@NonNull String itemName) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_name", itemName);
            internalSendEvent(EventKeys.ReserveCatValue.SEARCH.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendViewItemEvent(@NonNull String itemId,
                           @NonNull String itemName) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_id", itemId);
            data.put("i_name", itemName);
            internalSendEvent(EventKeys.ReserveCatValue.VIEW_ITEM.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendViewListItemsEvent(@NonNull String itemId) {
        try {

            JSONObject data = new JSONObject();
            data.put("i_id", itemId);
            internalSendEvent(EventKeys.ReserveCatValue.VIEW_ITEMS.getValue(), "", "", 0, data, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both topic helpers share internalSendTopicEvent and differ only in the label and whether an
     * exception is attached.
     */
    void sendFailedTopic(Topic topic, Exception e) {
        internalSendTopicEvent(topic, e, EventKeys.ReserveLabelValue.TOPIC_FAILED_LABEL.getValue());
    }

    void sendCanceledTopic(Topic topic) {
        internalSendTopicEvent(topic, null, EventKeys.ReserveLabelValue.TOPIC_CANCEL_LABEL.getValue());
    }

    private void internalSendTopicEvent(Topic topic, Exception e, String label) {
        try {
            JSONObject data = new JSONObject();
            // The topic is stored as its toString() text, not as nested JSON.
            data.put("t_data", topic.toString());
            // A cancelled topic passes null, so only failed topics carry an "exp_d" entry.
            if (e != null) {
                data.put("exp_d", GalnetorUtils.exceptionToString(e));
            }
            String action = "";
            // Pending and finished states map to the same action, so add and remove are told apart
            // but not pending from done; any other status leaves the action empty.
            if (topic.getStatus() == TopicStatus.to_be_added || topic.getStatus() == TopicStatus.added) {
                action = EventKeys.ReserveActionValue.TOPIC_SUB_ACTION.getValue();
            } else if (topic.getStatus() == TopicStatus.to_be_removed || topic.getStatus() == TopicStatus.removed) {
                action = EventKeys.ReserveActionValue.TOPIC_UNSUB_ACTION.getValue();
            }
            internalSendEvent(EventKeys.ReserveCatValue.TOPIC_CAT.getValue(), action, label, 0, data, "");

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

    }


    /**
     * Entry point to send an event from developer
     *
     * @param category   Event category
     * @param action     Event action
     * @param label      Event label
     * @param value      Event value
     * @param screenName name of screen event occurs, it should not be null or empty
     */
    void mainSendEvent(@NonNull String category, @NonNull String action, @NonNull String label, int value, @NonNull String screenName) {
        // Passing null data means the stored event gets no "data" key at all.
        mainSendEvent(category, action, label, value, null, screenName);
    }

    /**
     * Entry point to send an event from developer
     *
     * @param category   Event category
     * @param action     Event action
     * @param label      Event label
     * @param value      Event value
     * @param jsonObject Event data
     * @param screenName name of screen event occurs, it should not be null or empty
     */
    void mainSendEvent(@NonNull String category, @NonNull String action, @NonNull String label, int value, JSONObject jsonObject, @NonNull String screenName) {
        // Events that fail this check are only logged and never stored. The internal helpers skip
        // this check, which is why they can send empty action, label and screen name.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action) || TextUtils.isEmpty(label) || TextUtils.isEmpty(screenName)) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "category & action & label & screenName must not be empty or null");
        } else {
            internalSendEvent(category, action, label, value, jsonObject, screenName);
        }
    }

    /**
     * Main event process occurred here
     *
     * @param category   Event category
     * @param action     Event action
     * @param label      Event label
     * @param value      Event value
     * @param jsonObject Event data
     * @param screenName name of screen event occurs
     */
    void internalSendEvent(@NonNull String category, @NonNull String action, @NonNull String label, int value, JSONObject jsonObject, @NonNull String screenName) {
        // Wraps the caller's fields in one envelope, stores it, and starts an upload only when a
        // token exists and no chain is running.
        try {

            Event event = new Event();

            JSONObject tempJsonObject = new JSONObject();
            tempJsonObject.put("cat", category);
            tempJsonObject.put("action", action);
            tempJsonObject.put("label", label);
            tempJsonObject.put("value", value);
            // Without this check a null payload would be left out anyway; the check keeps the
            // absence explicit.
            if (jsonObject != null) {
                tempJsonObject.put("data", jsonObject);
            }
            tempJsonObject.put("s_name", screenName);

            event.setValue(tempJsonObject.toString());
            // A random UUID gives each stored event its own identity, separate from its content.
            event.setUuid(UUID.randomUUID().toString());

            // Storing comes first, so an event is kept even when the upload below is skipped; it
            // waits for a later call that finds a token and a free lock.
            mLocalRepository.insertEvent(event);


            String userToken = getUserToken();
            // With no user token, events pile up locally and nothing is sent.
            if (TextUtils.isEmpty(userToken)) {
                return;
            }

            if (isLock()) {
                return;
            }

            // Locking before the async fetch keeps a second call from starting a parallel chain;
            // the fetch asks for a batch passing 10.
            lock();

            //Okay now we have some events to send to server
            mLocalRepository.getNumberOfEventsAsync(10, new GetEventListResultCallback(userToken));


        } catch (JSONException e) {
            e.printStackTrace();
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "" + e);
        }
    }

    /**
     * Read from the local repository on every send, so a token saved later takes effect on the
     * next event.
     */
    private String getUserToken() {
        return mLocalRepository.getUserToken();
    }

    private boolean isLock() {
        return isLock;
    }

    private void lock() {
        isLock = true;
    }

    private void unLock() {
        isLock = false;
    }


    /**
     * Step one of the chain: receives the fetched batch and the token captured when the chain
     * began.
     */
    private class GetEventListResultCallback implements LocalRepository.ResultCallback<List<Event>> {

        private final String userToken;

        GetEventListResultCallback(String userToken) {
            this.userToken = userToken;
        }

        @Override
        public void onSuccess(List<Event> result) {
            // Okay we are have some events now we should mark their flag Sending
            // so the next events won't participate in any bulk of events
            mLocalRepository.changeEventsStatusAsync(result, Event.EventStatus.SENDING, new ChangeEventStatusToSendingCallback(result, userToken));
        }

        /**
         * A failed fetch ends the chain, so the lock must be released here or no later event would
         * ever trigger an upload.
         */
        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            unLock();
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
        }
    }

    /**
     * Step two: after the status change, uploads with the app id and tracker token read from
     * preferences at that moment.
     */
    private class ChangeEventStatusToSendingCallback implements LocalRepository.ResultCallback<Boolean> {

        private final List<Event> eventList;
        private final String userToken;

        ChangeEventStatusToSendingCallback(List<Event> eventList, String userToken) {
            this.eventList = eventList;
            this.userToken = userToken;
        }

        @Override
        public void onSuccess(Boolean result) {
            // Send events to server through our remote repository
            mRemoteRepository.sendEventsToServer(mPrefManager.getAppId(),
                                                 mPrefManager.getTrackerToken(),
                                                 userToken,
                                                 appVersionCode,
                                                 appVersionName,
                                                 eventList,
                                                 new SendEventToServerCallback(eventList));
        }

        /**
         * The batch is not uploaded, and the lock is freed so a later event can retry.
         */
        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            unLock();
        }
    }

    /**
     * Step three: chooses between removing the sent batch and returning it to the queue.
     */
    private class SendEventToServerCallback implements RemoteRepository.ResultCallback<Boolean> {

        private final List<Event> eventList;

        SendEventToServerCallback(List<Event> eventList) {
            this.eventList = eventList;
        }

        @Override
        public void onSuccess(Boolean result) {
            // Delete goes by status, not by the list, removing every stored event marked SENDING.
            if (result) {
                mLocalRepository.deleteEventsWithStatusAsync(Event.EventStatus.SENDING, new DeleteSendingEventCallback());

            } else {
                // A false result is treated like a failure: the batch goes back to QUEUE so a
                // later chain can fetch it again.
                mLocalRepository.changeEventsStatusAsync(eventList, Event.EventStatus.QUEUE, new SendingEventToQueueCallback());

            }
        }

        @Override
        public void onFailure(RemoteRepository.ResultStatus resultStatus) {
            mLocalRepository.changeEventsStatusAsync(eventList, Event.EventStatus.QUEUE, new SendingEventToQueueCallback());
        }
    }

    /**
     * Ending callback after a successful upload; both outcomes only log and release the lock.
     */
    private class DeleteSendingEventCallback implements LocalRepository.ResultCallback<Boolean> {

        @Override
        public void onSuccess(Boolean result) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "onSuccess() called with: result = [" + result + "]");
            unLock();
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
            unLock();
        }
    }

    /**
     * Ending callback after a rejected or failed upload; the lock is released even if returning
     * the batch to QUEUE fails.
     */
    private class SendingEventToQueueCallback implements LocalRepository.ResultCallback<Boolean> {

        @Override
        public void onSuccess(Boolean result) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "onSuccess() called with: result = [" + result + "]");
            unLock();
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
            unLock();
        }
    }
}
