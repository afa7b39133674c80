/*
 * Builds the JSON requests for the device backend: register, update, event logging, topic fetch
 * and report, and the install tracker. Each one goes through AHelpRestClient and reports back
 * through ResultCallback. A JSONException while building gives REQUEST_ERROR. Unparseable bodies
 * or missing expected keys give RESPONSE_ERROR. HTTP failures are mapped through
 * ResultStatus.getResultStatus.
 */
package app.ahelp;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RemoteRepository {
    private static final String TAG = "app.ahelp.RemoteRepository";

    /**
     * Sends the device ids, OS, model and extra data to devices/register/. The call succeeds only
     * if the response has generated_uuid, and the whole response object is then turned into a
     * User.
     */
    public void registerUser(String appId, String gsfAndroidId, String advId, String androidId, String clientOs
            , String clientModel, JSONObject extraData, final ResultCallback<User> callback) {

        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("gsf_uid", gsfAndroidId);
            deviceInfo.put("adv_uid", advId);
            deviceInfo.put("dev_uid", androidId);
            deviceInfo.put("client_os", clientOs);
            deviceInfo.put("client_model", clientModel);
            deviceInfo.put("extra_data", extraData);
            AHelpRestClient.post("devices/register/", appId, deviceInfo, new AHelpRestClient.ResponseHandler() {
                @Override
                void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A 2xx body without generated_uuid is treated as a failed registration,
                        // not as a user with no id.
                        if (jsonResponse.has("generated_uuid")) {
                            User user = new User(jsonResponse);
                            callback.onSuccess(user);
                        } else {
                            callback.onFailure(ResultStatus.RESPONSE_ERROR);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(ResultStatus.RESPONSE_ERROR);
                    }
                }

                @Override
                void onFailure(int statusCode, String errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, errorResponse, throwable);
                    callback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }


    }

    /**
     * Adds only the tokens that are non-empty; with both empty the body is an empty object. userId
     * is put into the path as given.
     */
    public void updateUser(String appId, String userId, String onesignal, final String fcm, final ResultCallback<User> callback) {
        try {
            JSONObject body = new JSONObject();
            if (!TextUtils.isEmpty(onesignal)) {
                body.put("onesignal_token", onesignal);
            }
            if (!TextUtils.isEmpty(fcm)) {
                body.put("fcm_token", fcm);
            }
            AHelpRestClient.put("devices/update/" + userId + "/", appId, body, new AHelpRestClient.ResponseHandler() {
                @Override
                void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // Success needs at least one token key in the response; the user built
                        // from it replaces the local copy through the caller.
                        if (jsonResponse.has("onesignal_token")||jsonResponse.has("fcm_token")) {
                            User user = new User(jsonResponse);
                            callback.onSuccess(user);
                        } else {
                            callback.onFailure(ResultStatus.RESPONSE_ERROR);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(ResultStatus.RESPONSE_ERROR);
                    }
                }

                @Override
                void onFailure(int statusCode, String errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, errorResponse, throwable);
                    callback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Sends a batch of stored events to devices/logger/. Each event's stored value must parse as a
     * JSON object; one bad value throws and stops the whole batch with REQUEST_ERROR.
     */
    public void sendEventsToServer(String appId, String userUuid, int oSRegisterCount, String appVer, List<Event> events, final ResultCallback<Boolean> callback) {
        //sdk_ver, sdk_ver_n, app_ver, app_ver_n
        try {
            JSONObject body = new JSONObject();
            body.put("device_uuid", userUuid);
            JSONArray eventArray = new JSONArray();
            for (int i = 0; i < events.size(); i++) {
                // The stored payload is the base, and the fields below are added or overwritten on
                // it; oSRegisterCount goes into app_ver.
                JSONObject temp = new JSONObject(events.get(i).getValue());
                temp.put("sdk_ver", 125);
                temp.put("sdk_ver_n", "1.2.5");
                temp.put("app_ver", oSRegisterCount);
                temp.put("app_ver_n", appVer);
                temp.put("uuid", events.get(i).getUuid());
                // c_at is the event's creation time, formatted as an ISO date by AHelpUtils.
                temp.put("c_at", AHelpUtils.getIsoDate(events.get(i).getCreatedAt()));
                eventArray.put(temp);
            }
            body.put("event_data", eventArray);
            AHelpRestClient.post("devices/logger/", appId, body, new AHelpRestClient.ResponseHandler() {
                @Override
                void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // The server echoes device_uuid on acceptance; any other body counts as a
                        // failed send.
                        if (object.has("device_uuid")) {
                            callback.onSuccess(true);
                        } else {
                            callback.onFailure(ResultStatus.RESPONSE_ERROR);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(ResultStatus.RESPONSE_ERROR);
                    }
                }

                @Override
                void onFailure(int statusCode, String errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, errorResponse, throwable);
                    callback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Fetches the device's topics. The response must be a JSON array, or a JSONException gives
     * RESPONSE_ERROR. Missing fields in an element become 0 or an empty string because of optInt
     * and optString.
     */
    public void getTopicList(String userUuid, String appId, final ResultCallback<List<Topic>> callback) {
        AHelpRestClient.get("push/device-topics/" + userUuid + "/", appId, new AHelpRestClient.ResponseHandler() {
            @Override
            void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONArray array = new JSONArray(response);
                    List<Topic> topics = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Topic topic = new Topic();
                        topic.setId(object.optInt("topic"));
                        topic.setStatus(object.optInt("status"));
                        topic.setSlug(object.optString("topic_slug"));
                        topic.setsDetail(object.optString("status_detail"));
                        topics.add(topic);
                    }
                    callback.onSuccess(topics);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(ResultStatus.RESPONSE_ERROR);
                }
            }

            @Override
            void onFailure(int statusCode, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, errorResponse, throwable);
                callback.onFailure(ResultStatus.getResultStatus(statusCode));
            }
        });
    }

    /**
     * Posts the topics as a JSON array to the same device-topics path. Any successful response
     * counts as success without its body being read. An empty list sends an empty array.
     */
    public void sendTopicResult(String userUuid, String appId, List<Topic> topics, final ResultCallback<Boolean> callback) {
        JSONObject object;
        JSONArray body = new JSONArray();
        try {
            for (Topic topic : topics) {
                object = new JSONObject();
                object.put("topic", topic.getId());
                object.put("status", topic.getStatusNumber());
                object.put("topic_slug", topic.getSlug());
                object.put("status_detail", topic.getsDetail());
                body.put(object);
            }
            AHelpRestClient.post("push/device-topics/" + userUuid + "/", appId, body, new AHelpRestClient.ResponseHandler() {
                @Override
                void onSuccess(String response) {
                    super.onSuccess(response);
                    callback.onSuccess(true);
                }

                @Override
                void onFailure(int statusCode, String errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, errorResponse, throwable);
                    callback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Static and tied to no app: it posts to an absolute tracker address instead of an API path
     * and passes a null app id.
     */
    public static void sendInstallEvent(String userUuid, String googleReferrer, String installTime, String packageName, final ResultCallback<Boolean> callback) {
        try {
            JSONObject body = new JSONObject();
            body.put("device_uuid", userUuid);
            body.put("referrer", googleReferrer);
            body.put("install_time", installTime);
            body.put("package_name", packageName);
            AHelpRestClient.post("https://cdn1.tracking.example/trackers/", null, body, new AHelpRestClient.ResponseHandler() {
                @Override
                void onSuccess(String response) {
                    super.onSuccess(response);
                    callback.onSuccess(true);
                }

                @Override
                void onFailure(int statusCode, String errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, errorResponse, throwable);
                    callback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(ResultStatus resultStatus);
    }

    public enum ResultStatus {
        SUCCESS, TIMEOUT, SERVER_ERROR, UNAUTHORIZED, UNKNOWN_ERROR,
        RESPONSE_ERROR, REQUEST_ERROR;

        /**
         * The checks run in order, so server errors win first: 503 gives SERVER_ERROR, 204 gives
         * SUCCESS, 408 gives TIMEOUT, 401 or 403 gives UNAUTHORIZED, and anything else, such as
         * 404 or 0, gives UNKNOWN_ERROR.
         */
        public static ResultStatus getResultStatus(int statusCode) {
            if (statusCode >= 500) {
                return SERVER_ERROR;
            } else if (statusCode >= 200 && statusCode < 300) {
                return SUCCESS;
            } else if (statusCode == 408) {
                return TIMEOUT;
            } else if (statusCode == 401 || statusCode == 403) {
                return UNAUTHORIZED;
            } else {
                return UNKNOWN_ERROR;
            }
        }
    }
}
