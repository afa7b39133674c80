/*
 * Builds the JSON bodies for the backend's device, event, topic and install-tracking calls and
 * sends them through GalnetorRestClient. Results come back through ResultCallback: body-building
 * errors become REQUEST_ERROR, unparseable or unexpected replies become RESPONSE_ERROR, and HTTP
 * failures are mapped by ResultStatus.getResultStatus. Registration and the user updates turn the
 * reply into a User, and the push-token and identifier updates both go through one private PUT
 * helper. The app token is passed to the client on each call except the install event, which
 * passes null.
 */
package net.galnetor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RemoteRepository {
    private static final String TAG = "net.galnetor.RemoteRepository";

    /**
     * An empty app id is rejected before any request, and REQUEST_ERROR is reported synchronously.
     * A reply counts as success only if it contains generated_uuid; the User is then built from
     * the whole payload.
     */
    void registerUser(String appId, String userId, String adId, String androidId, String clientOs, String clientModel, JSONObject extraData, final ResultCallback<User> resultCallback) {
        if (TextUtils.isEmpty(appId)) {
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.ERROR, "<< Oops, something went wrong. App Token is Empty >>");
            resultCallback.onFailure(ResultStatus.REQUEST_ERROR);
            return;
        }

        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("gsf_uid", userId);
            jsonBody.put("adv_uid", adId);
            jsonBody.put("dev_uid", androidId);
            jsonBody.put("client_os", clientOs);
            jsonBody.put("client_model", clientModel);
            jsonBody.put("extra_data", extraData);

            GalnetorRestClient.post("devices/register/", appId, jsonBody, new GalnetorRestClient.ResponseHandler() {
                @Override
                void onSuccess(String responseData) {
                    // Calls the base handler first, then parses; invalid JSON reports
                    // RESPONSE_ERROR instead of throwing out of the handler.
                    super.onSuccess(responseData);
                    try {
                        JSONObject jsonPayload = new JSONObject(responseData);
                        if (jsonPayload.has("generated_uuid")) {
                            User user = new User(jsonPayload);
                            resultCallback.onSuccess(user);
                        } else {
                            resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                    }
                }

                @Override
                void onFailure(int statusCode, String response, Throwable throwable) {
                    super.onFailure(statusCode, response, throwable);
                    // Example: 503 maps to SERVER_ERROR, 401 to UNAUTHORIZED and 404 to
                    // UNKNOWN_ERROR.
                    resultCallback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            resultCallback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * With an empty push token the body is an empty object, which is not null, so an update is
     * still sent.
     */
    void updateUserFcmToken(String appToken, String userToken, String fcmToken, ResultCallback<User> callback) {
        try {
            JSONObject data = new JSONObject();
            if (!TextUtils.isEmpty(fcmToken)) data.put("fcm_token", fcmToken);
            updateUser(appToken, userToken, data, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * An empty identifier returns without a request and without calling the callback.
     */
    void updateUserIdentifier(String appToken, String userToken, UserInfo key, String userIdentifier, ResultCallback<User> callback) {
        if (TextUtils.isEmpty(userIdentifier)) {
            return;
        }

        try {
            // {"extra_data": {"user_identifier": {<key name>: <identifier>}}}
            JSONObject userIdentifierData = new JSONObject();
            userIdentifierData.put(key.getName(), userIdentifier);

            JSONObject extraData = new JSONObject();
            extraData.put("user_identifier", userIdentifierData);

            JSONObject data = new JSONObject();
            data.put("extra_data", extraData);

            updateUser(appToken, userToken, data, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Sends a PUT to devices/update/<userToken>/ and parses the reply into a User without checking
     * for any field, unlike registration. An empty token or null data returns with no request and
     * no callback.
     */
    private void updateUser(String appToken, String userToken, JSONObject data, final ResultCallback<User> resultCallback) {
        if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(appToken) || data == null) {
            return;
        }

        GalnetorRestClient.put("devices/update/" + userToken + "/", appToken, data, new GalnetorRestClient.ResponseHandler() {
            @Override
            void onSuccess(String responseData) {
                super.onSuccess(responseData);
                try {
                    JSONObject jsonPayload = new JSONObject(responseData);
                    User user = new User(jsonPayload);
                    resultCallback.onSuccess(user);
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                }
            }

            @Override
            void onFailure(int statusCode, String response, Throwable throwable) {
                super.onFailure(statusCode, response, throwable);
                resultCallback.onFailure(ResultStatus.getResultStatus(statusCode));
            }
        });
    }

    /**
     * Uploads a batch of stored events in one POST. Each event's stored value is parsed as a JSON
     * object and stamped with SDK and app versions, its uuid and an ISO-formatted creation time.
     */
    void sendEventsToServer(final String appToken, String trackerToken, String deviceUuid,
                            int appVersionCode, String appVersionName, List<Event> events,
                            final ResultCallback<Boolean> resultCallback) {
        try {
            JSONObject tempEvent;
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("device_uuid", deviceUuid);
            JSONArray eventsArray = new JSONArray();

            for (int i = 0; i < events.size(); i++) {
                // A stored value that is not a valid JSON object throws here, and the outer catch
                // aborts the whole batch with REQUEST_ERROR, so no events are sent.
                tempEvent = new JSONObject(events.get(i).getValue());
                // Must match the SDK version pair sent at registration.
                tempEvent.put("sdk_ver", 136);
                tempEvent.put("sdk_ver_n", "1.3.6");
                tempEvent.put("app_ver", appVersionCode);
                tempEvent.put("app_ver_n", appVersionName);
                tempEvent.put("uuid",events.get(i).getUuid());

                // set event creation time
                tempEvent.put("c_at", GalnetorUtils.getIsoDate(events.get(i).getCreatedAt()));

                eventsArray.put(tempEvent);
            }

            jsonBody.put("event_data", eventsArray);
            jsonBody.put("tracker_token", trackerToken);

            GalnetorRestClient.post("devices/logger/", appToken, jsonBody, new GalnetorRestClient.ResponseHandler() {
                @Override
                void onSuccess(String responseData) {
                    super.onSuccess(responseData);
                    try {
                        JSONObject jsonPayload = new JSONObject(responseData);
                        // Success requires device_uuid in the reply; any other parseable body is
                        // reported as RESPONSE_ERROR.
                        if (jsonPayload.has("device_uuid")) {
                            resultCallback.onSuccess(true);
                        } else {
                            resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                    }
                }

                @Override
                void onFailure(int statusCode, String response, Throwable throwable) {
                    super.onFailure(statusCode, response, throwable);
                    resultCallback.onFailure(ResultStatus.getResultStatus(statusCode));
                }


            });

        } catch (JSONException e) {
            e.printStackTrace();
            resultCallback.onFailure(ResultStatus.REQUEST_ERROR);
        }

    }


    /**
     * Fetches the device's topics from push/device-topics/<token>/. A missing field falls back to
     * optInt's 0 or optString's empty string instead of failing.
     */
    void getTopicList(final String token, String appToken, final ResultCallback<List<Topic>> callback) {
        GalnetorRestClient.get("push/device-topics/" + token + "/", appToken, new GalnetorRestClient.ResponseHandler() {
            @Override
            void onSuccess(String responseData) {
                super.onSuccess(responseData);
                try {
                    // A reply that is not a JSON array, or that holds an element which is not an
                    // object, reports RESPONSE_ERROR.
                    JSONArray jsonTopics = new JSONArray(responseData);
                    List<Topic> topics = new ArrayList<>();

                    for (int i = 0; i < jsonTopics.length(); i++) {
                        JSONObject jsonTopic = jsonTopics.getJSONObject(i);
                        Topic topic = new Topic();

                        topic.setId(jsonTopic.optInt("topic"));
                        topic.setStatus(jsonTopic.optInt("status"));
                        topic.setSlug(jsonTopic.optString("topic_slug"));
                        topic.setsDetail(jsonTopic.optString("status_detail"));

                        topics.add(topic);
                    }

                    callback.onSuccess(topics);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(ResultStatus.RESPONSE_ERROR);
                }
            }

            @Override
            void onFailure(int statusCode, String response, Throwable throwable) {
                super.onFailure(statusCode, response, throwable);
                callback.onFailure(ResultStatus.getResultStatus(statusCode));
            }
        });
    }

    /**
     * Posts topic results to the same path the list is read from. Status goes out both as a number
     * and as the enum name in status_detail, and the reply body is not inspected.
     */
    void sendTopicResult(final String token, String appToken, List<Topic> topics, final ResultCallback<Boolean> callback) {
        JSONArray jsonTopics = new JSONArray();
        try {

            for (Topic topic : topics) {
                JSONObject jsonTopic = new JSONObject();
                jsonTopic.put("topic", topic.getId());
                jsonTopic.put("status", topic.getStatusNumber());
                jsonTopic.put("topic_slug", topic.getSlug());
                jsonTopic.put("status_detail", topic.getStatus().name());
                jsonTopics.put(jsonTopic);
            }

            GalnetorRestClient.post("push/device-topics/" + token + "/", appToken, jsonTopics, new GalnetorRestClient.ResponseHandler() {
                @Override
                void onSuccess(String responseData) {
                    super.onSuccess(responseData);
                    callback.onSuccess(true);
                }

                @Override
                void onFailure(int statusCode, String response, Throwable throwable) {
                    super.onFailure(statusCode, response, throwable);
                    callback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Static, unlike the other calls; the caller supplies the app and SDK versions instead of the
     * fixed SDK values used elsewhere, and the app token goes in the body.
     */
    static void sendInstallEvent(String advId, String referrer, String installTime,
                                 String packageName, String appToken,
                                 String trackerToken, int appVersionCode,
                                 String appVersionName, int sdkVersionCode,
                                 String sdkVersionName, final ResultCallback<Boolean> callback) {
        // we will set jsonBody
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("device_uuid", advId);
            jsonBody.put("referrer", referrer);
            jsonBody.put("install_time", installTime);
            jsonBody.put("package_name", packageName);
            jsonBody.put("app_token", appToken);
            jsonBody.put("tracker_token", trackerToken);

            jsonBody.put("app_ver", appVersionCode);
            jsonBody.put("app_ver_n", appVersionName);
            jsonBody.put("sdk_ver", sdkVersionCode);
            jsonBody.put("sdk_ver_n", sdkVersionName);

            // Absolute address with a null app token argument, unlike the relative device paths
            // that pass it.
            GalnetorRestClient.post("https://cdn.tracker-service.example/trackers/", null, jsonBody, new GalnetorRestClient.ResponseHandler() {
                @Override
                void onSuccess(String responseData) {
                    super.onSuccess(responseData);
                    callback.onSuccess(true);
                }

                @Override
                void onFailure(int statusCode, String response, Throwable throwable) {
                    super.onFailure(statusCode, response, throwable);
                    callback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Every request path that reaches the network reports through one of these, and body-building
     * errors are sent to onFailure instead of being thrown.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(ResultStatus result);
    }

    public enum ResultStatus {
        SUCCESS, TIMEOUT, SERVER_ERROR, UNAUTHORIZED, UNKNOWN_ERROR, RESPONSE_ERROR, REQUEST_ERROR;

        /**
         * 500 and above is SERVER_ERROR, 2xx is SUCCESS, 408 is TIMEOUT, and 401 or 403 is
         * UNAUTHORIZED. Anything else, including other 4xx codes, 3xx and 0, is UNKNOWN_ERROR; for
         * example, 404 gives UNKNOWN_ERROR.
         */
        public static ResultStatus getResultStatus(int statusCode) {
            if (statusCode >= 500) return ResultStatus.SERVER_ERROR;
            if (statusCode >= 200 && statusCode < 300) return ResultStatus.SUCCESS;
            if (statusCode == 408) return ResultStatus.TIMEOUT;
            if (statusCode == 401 || statusCode == 403) return ResultStatus.UNAUTHORIZED;
            return ResultStatus.UNKNOWN_ERROR;
        }
    }

}
