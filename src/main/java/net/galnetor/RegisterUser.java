/*
 * Registers the device with the backend and runs the work that depends on the resulting user
 * token. idsAvailable either answers from the locally stored token or calls registerUser, which
 * posts device data through RemoteRepository, saves the returned User through LocalRepository and
 * publishes its token on userTokenObservable. currentTaskCompleteObservable works as a busy flag:
 * while it is false, further idsAvailable calls are queued, and each time it turns true the next
 * queued task goes to a single-thread executor. Observers keyed on the user token then request
 * push registration, handle the install referrer, start the topic handler and send user
 * identifiers.
 */
package net.galnetor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUser {
    /**
     * Keys passed to addObserver; the completion key is used on currentTaskCompleteObservable, and
     * the GCM, referrer, topic and identifier keys on userTokenObservable.
     */
    private final int KEY_OBSERVABLE_REGISTER_COMPLETE = 128;
    private final int KEY_INSTALL_REFERRER = 125;
    private final int KEY_REGISTER_GCM = 136;
    private final int KEY_UPDATE_USER = 145;
    private final int KEY_INSTALL_EVENT = 154;
    private final int KEY_TOPIC = 163;
    private final int KEY_USER_IDENTIFIER = 172;
    /**
     * Upper bound on registration attempts. The counter is incremented before the check, so
     * attempts 1 to 3 reach the server and a fourth attempt without a reset reports idsUnAvailable
     * with no request.
     */
    private final int ALLOW_TRY_REGISTER_TIME = 3;
    /**
     * 48 hours in seconds (48 × 3600 = 172800), subtracted from the current Unix time in seconds
     * to get the cutoff for old events.
     */
    private final long HOUR_48 = 172800L;

    /**
     * Set once a push registration completes with status 1; after that, later activity-available
     * callbacks skip registering.
     */
    private boolean isGcmTokenSync = false;
    /**
     * Registration attempts since the last completion that found the queue empty; compared against
     * ALLOW_TRY_REGISTER_TIME in registerUser.
     */
    private int tryRegisterCount = 0;
    private int appVersionCode;
    private String appId;
    private String appVersionName;
    /**
     * Id of the most recently queued task; onTaskRan compares against it to decide when the
     * executor can be shut down.
     */
    private AtomicLong lastTaskId = new AtomicLong();
    private RemoteRepository mRemoteRepository;
    private LocalRepository mLocalRepository;
    private PrefManager mPrefManager;
    private PushRegistratorFCM pushRegistratorGPS;
    /**
     * idsAvailable tasks deferred while another task is running, taken out one at a time as tasks
     * complete.
     */
    private ConcurrentLinkedQueue<Runnable> taskQueueWaitingForInit = new ConcurrentLinkedQueue<>();
    /**
     * Created lazily when a queued task is waiting, and shut down and set to null after the task
     * with the latest id runs.
     */
    private ExecutorService pendingTaskExecutor;
    /**
     * Busy flag: false while an idsAvailable task is running, true once it has finished. It starts
     * true so that the first call runs at once.
     */
    private Observable<Boolean> currentTaskCompleteObservable = new Observable<>(true);
    /**
     * Carries the current user token and starts empty; every token observer here returns early on
     * an empty value.
     */
    private Observable<String> userTokenObservable = new Observable<>("");
    private Context context;

    /**
     * Reads the app id from prefs once, starts the advertising-id lookup, and wires the completion
     * flag so that each completion starts the next queued task.
     */
    RegisterUser(Context context, PrefManager prefManager, int appVersionCode, String appVersionName) {
        this.context = context;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.pushRegistratorGPS = new PushRegistratorFCM();
        this.mPrefManager = prefManager;
        this.appId = prefManager.getAppId();
        this.mRemoteRepository = new RemoteRepository();
        this.mLocalRepository = new LocalRepository(context);
        getAdId();
        currentTaskCompleteObservable.addObserver(KEY_OBSERVABLE_REGISTER_COMPLETE, new Observer<Boolean>() {
            @Override
            public void onChange(Boolean aBoolean) {
                // Only completion (true) releases queued work; false marks a task as starting.
                if (aBoolean == false) return;
                // The attempt counter resets only when nothing is waiting, so queued calls that
                // run back to back share one attempt limit.
                if (isQueueEmpty()) {
                    tryRegisterCount = 0;
                }
                startPendingTasks();
            }
        });
    }

    /**
     * Publishes the stored token, attaches the token-driven workers and prunes local events older
     * than 48 hours. Each observer returns early on an empty token, so nothing is sent until a
     * non-empty token reaches it.
     */
    void updateUserBasedWorks() {
        // get User Token
        String userToken = getUserToken();
        // Seeds the observable with the locally stored token, which is empty if no user has been
        // saved yet.
        userTokenObservable.setData(userToken);

        // register for push notification, GCM Push
        userTokenObservable.addObserver(KEY_REGISTER_GCM, new RegisterGcmObserver(mPrefManager.getSenderId()));

        // handle install referrer
        userTokenObservable.addObserver(KEY_INSTALL_REFERRER, new InstallReferrerObserver(context));

        // delete events older than 48 hours
        mLocalRepository.deleteOldEventsWithTime((System.currentTimeMillis() / 1000L - HOUR_48));

        // start the topic handler
        userTokenObservable.addObserver(KEY_TOPIC, new TopicHandler(mRemoteRepository, FirebaseAppUtils.getFirebaseMessaging(), mPrefManager.getAppId()));

    }

    /**
     * Starts install-referrer handling for a non-empty user token; the InstallReferrer constructor
     * does the work and the instance is not kept.
     */
    private class InstallReferrerObserver implements Observer<String> {
        private final Context context;

        public InstallReferrerObserver(Context context) {
            this.context = context;
        }

        @Override
        public void onChange(String key) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            new InstallReferrer(context, mPrefManager, key);
        }
    }

    /**
     * Runs the lookup at once when no task is in progress or forceRefresh is set; otherwise it
     * wraps the lookup with a new task id and queues it. forceRefresh bypasses the queue even
     * while another task is running.
     */
    public void idsAvailable(final Galnetor.IdsAvailableHandler idsAvailableHandler, boolean forceRefresh) {
        Runnable taskToRun = new Runnable() {
            @Override
            public void run() {
                // Marks a task as running so that concurrent calls get queued. Every path below
                // sets the flag back to true (token found, attempt limit hit, remote failure,
                // local insert success or failure); a path that did not would leave queued tasks
                // waiting forever.
                currentTaskCompleteObservable.setData(false);
                // The token check and the handler callback run on the main thread.
                GalnetorUtils.runOnMainUIThread(new Runnable() {
                    @Override
                    public void run() {
                        String userToken = getUserToken();
                        if (!TextUtils.isEmpty(userToken)) {
                            if (idsAvailableHandler != null) {
                                idsAvailableHandler.idsAvailable(userToken);
                            }
                            currentTaskCompleteObservable.setData(true);
                        } else {
                            // No stored token: the registration callbacks notify the handler and
                            // clear the busy flag.
                            registerUser(idsAvailableHandler);
                        }
                    }
                });
            }
        };

        // Example: a first call runs immediately and sets the flag false; a second call arriving
        // before completion gets task id 1 from incrementAndGet and waits in the queue.
        if (!forceRefresh && !currentTaskCompleteObservable.getValue()) {
            PendingTaskRunnable pendingTaskRunnable = new PendingTaskRunnable(taskToRun, lastTaskId.incrementAndGet());
            addTaskToQueue(pendingTaskRunnable);
            return;
        }
        taskToRun.run();
    }

    /**
     * Counts this attempt before checking the limit; once over the limit it reports idsUnAvailable
     * and clears the busy flag without contacting the server.
     */
    private void registerUser(final Galnetor.IdsAvailableHandler idsAvailableHandler) {
        tryRegisterCount++;
        if (tryRegisterCount > ALLOW_TRY_REGISTER_TIME) {
            runIdsUnAvailableOnMainThread(idsAvailableHandler);
            currentTaskCompleteObservable.setData(true);
            return;
        }

        // The device model is cut to its first 64 characters. The GSF id, advertising id and
        // Android id are sent both as top-level fields and again inside the extra data.
        mRemoteRepository.registerUser(
                mPrefManager.getAppId(),
                GalnetorUtils.getGsfAndroidId(context),
                mPrefManager.getAdId(),
                GalnetorUtils.getAndroidId(context),
                GalnetorUtils.getAndroidApiVersion(),
                GalnetorUtils.getDeviceModel().length() > 64 ? GalnetorUtils.getDeviceModel().substring(0, 64) : GalnetorUtils.getDeviceModel(),
                getExtraDataForRegister(),
                new RemoteRepository.ResultCallback<User>() {
                    @Override
                    public void onSuccess(final User user) {
                        // The handler is told only after the user is saved locally, while the
                        // token is published at once so the token observers can start.
                        mLocalRepository.insertUserAsync(user, new InsertUserCallback(idsAvailableHandler, user));
                        userTokenObservable.setData(user.getToken());
                    }

                    @Override
                    public void onFailure(RemoteRepository.ResultStatus result) {
                        GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "registerUser onFailure status=" + result.toString());
                        // A failed request is not retried here; the caller gets idsUnAvailable and
                        // the completion lets the next queued task run.
                        runIdsUnAvailableOnMainThread(idsAvailableHandler);
                        currentTaskCompleteObservable.setData(true);
                    }
                }
        );
    }

    /**
     * Both notify helpers accept a null handler and then post nothing; otherwise the callback runs
     * on the main thread.
     */
    private void runIdsUnAvailableOnMainThread(final Galnetor.IdsAvailableHandler idsAvailableHandler) {
        if (idsAvailableHandler == null) return;
        GalnetorUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                idsAvailableHandler.idsUnAvailable();
            }
        });
    }

    private void runIdsAvailableOnMainThread(final Galnetor.IdsAvailableHandler idsAvailableHandler, final String userId) {
        if (idsAvailableHandler == null) return;
        GalnetorUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                idsAvailableHandler.idsAvailable(userId);
            }
        });
    }

    private boolean isQueueEmpty() {
        if (taskQueueWaitingForInit.isEmpty()) return true;
        return false;
    }

    /**
     * Submits one queued task per completion. That task sets the busy flag false again, so the
     * task after it waits for its completion.
     */
    private void startPendingTasks() {
        // run the next task waiting on idsAvailable
        if (taskQueueWaitingForInit.isEmpty()) {
            return;
        }

        if (pendingTaskExecutor == null) {
            // A single thread keeps queued tasks in submission order; each thread is named with
            // its own thread id.
            pendingTaskExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(@NonNull Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setName("OS_PENDING_EXECUTOR_" + thread.getId());
                    return thread;
                }
            });
        }
        // Takes the oldest queued task, since the queue is first in, first out.
        pendingTaskExecutor.submit(taskQueueWaitingForInit.poll());
    }

    /**
     * Builds the extra_data object for registration; a JSONException stops filling at the failing
     * key, and the partly filled object is still returned.
     */
    private JSONObject getExtraDataForRegister() {
        JSONObject extraData = new JSONObject();
        try {
            extraData.put("carrier", GalnetorUtils.getCarrierName(context));
            extraData.put("pkg", context.getPackageName());
            extraData.put("app_ver", appVersionCode);
            extraData.put("app_ver_n", appVersionName);
            // The SDK version goes out as the integer 136 and the name 1.3.6; RemoteRepository's
            // event upload sends the same pair, so the two must change together.
            extraData.put("sdk_ver", 136);
            extraData.put("sdk_ver_n", "1.3.6");
            extraData.put("lang", GalnetorUtils.getCorrectedLanguage());
            extraData.put("display_size", GalnetorUtils.getDisplaySize(context));
            extraData.put("density", GalnetorUtils.getDisplayDensity(context));
            extraData.put("gsf_uid", GalnetorUtils.getGsfAndroidId(context));
            extraData.put("adv_uid", mPrefManager.getAdId());
            extraData.put("dev_uid", GalnetorUtils.getAndroidId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extraData;
    }

    /**
     * Reads from local storage on every call; callers treat a null or empty result as not
     * registered.
     */
    public String getUserToken() {
        return mLocalRepository.getUserToken();
    }

    private void addTaskToQueue(PendingTaskRunnable taskToRun) {
        taskQueueWaitingForInit.add(taskToRun);
    }

    /**
     * Sends a push token only when it and the stored user token are both non-empty, then saves the
     * returned user locally; failures are only logged.
     */
    void setFcmToken(String fcmToken) {
        if (TextUtils.isEmpty(fcmToken)) return;
        String userToken = getUserToken();
        if (TextUtils.isEmpty(userToken)) return;
        mRemoteRepository
                .updateUserFcmToken(mPrefManager.getAppId(), userToken, fcmToken, new RemoteRepository.ResultCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        mLocalRepository.updateLocalUserAsync(user, new UpdateLocalUserResultCallback());
                    }

                    @Override
                    public void onFailure(RemoteRepository.ResultStatus result) {
                        GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, result.toString());
                    }
                });

    }

    /**
     * Shuts the executor down once the task with the latest issued id has run. A task queued later
     * gets a higher id, and startPendingTasks creates a new executor for it.
     */
    private void onTaskRan(long taskId) {
        if (lastTaskId.get() == taskId) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.INFO, "Last Pending Task has ran, shutting down");
            pendingTaskExecutor.shutdown();
            pendingTaskExecutor = null;
        }
    }

    /**
     * Finishes a registration: notifies the handler with the new token only if the insert reported
     * true, and clears the busy flag on success or failure.
     */
    private class InsertUserCallback implements LocalRepository.ResultCallback<Boolean> {
        private final Galnetor.IdsAvailableHandler idsAvailableHandler;
        private final User user;

        public InsertUserCallback(Galnetor.IdsAvailableHandler idsAvailableHandler, User user) {
            this.idsAvailableHandler = idsAvailableHandler;
            this.user = user;
        }

        @Override
        public void onSuccess(Boolean isDone) {
            if (isDone) {
                runIdsAvailableOnMainThread(idsAvailableHandler, this.user.getToken());
            }
            currentTaskCompleteObservable.setData(true);
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus result) {
            currentTaskCompleteObservable.setData(true);
        }
    }

    /**
     * Only logs the outcome of saving a user returned by the server.
     */
    private class UpdateLocalUserResultCallback implements LocalRepository.ResultCallback<Boolean> {

        @Override
        public void onSuccess(Boolean result) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "update local user onsuccess -> result = " + result);
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus result) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "update local user onfailure -> result = " + result);
        }
    }

    /**
     * Wraps a queued task with its id so that onTaskRan runs after the task body.
     */
    private class PendingTaskRunnable implements Runnable {
        private Runnable innerTask;
        private long taskId;

        PendingTaskRunnable(Runnable innerTask, long taskId) {
            this.innerTask = innerTask;
            this.taskId = taskId;
        }

        @Override
        public void run() {
            // innerTask only sets the flag and posts the lookup to the main thread, so onTaskRan
            // runs after posting, not after the lookup finishes.
            innerTask.run();
            onTaskRan(taskId);

        }
    }

    /**
     * Registers for push through the FCM registrator when ActivityLifecycleHandler reports an
     * available activity. Status 1 counts as success; it marks the token synced and forwards the
     * id to the server.
     */
    private void registerGcm(final String googleProjectNumber) {
        ActivityLifecycleHandler.setActivityAvailableListener(new ActivityLifecycleHandler.ActivityAvailableListener() {
            @Override
            public void available(Activity activity) {
                if (isGcmTokenSync) return;

                pushRegistratorGPS.registerForPush(context, googleProjectNumber, new PushRegistrator.RegisteredHandler() {
                    @Override
                    public void complete(String id, int status) {
                        if (status != 1) return;
                        isGcmTokenSync = true;
                        setFcmToken(id);
                    }
                });
            }
        });
    }

    /**
     * Requests push registration for a non-empty user token when no user is stored locally or the
     * stored user has no push token.
     */
    private class RegisterGcmObserver implements Observer<String> {

        private String googleProjectId;

        public RegisterGcmObserver(String googleProjectId) {
            this.googleProjectId = googleProjectId;
        }

        @Override
        public void onChange(String utid) {
            if (TextUtils.isEmpty(utid)) return;

            User user = mLocalRepository.getUser();
            if (user == null) {
                registerGcm(googleProjectId);
                return;
            }

            if (TextUtils.isEmpty(user.getFcmToken())) {
                registerGcm(googleProjectId);
            }
        }
    }

    /**
     * Fetches the advertising id asynchronously and stores it in prefs. Registration reads it from
     * prefs at request time, so a request sent before the lookup ends carries whatever was stored
     * earlier.
     */
    private void getAdId() {
        AdvertisingIdClient.getAdvertiseID(context, new GoogleIDListener() {
            @Override
            public void onGoogleIdReady(String userId) {
                mPrefManager.storeAdId(userId);
            }
        });
    }

    /**
     * Registers an observer that, given a non-empty user token, sends the identifier under the
     * key's name and saves the returned user; each call registers under the same key.
     */
    public void setUserIdentifier(final UserInfo key, final String userIdentifier) {
        userTokenObservable.addObserver(KEY_USER_IDENTIFIER, new Observer<String>() {

            @Override
            public void onChange(String userToken) {
                if (TextUtils.isEmpty(userToken)) {
                    return;
                }
                mRemoteRepository
                        .updateUserIdentifier(mPrefManager.getAppId(), userToken, key, userIdentifier, new RemoteRepository.ResultCallback<User>() {
                            @Override
                            public void onSuccess(User user) {
                                mLocalRepository.updateLocalUserAsync(user, new UpdateLocalUserResultCallback());
                            }

                            @Override
                            public void onFailure(RemoteRepository.ResultStatus result) {
                                GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, result.toString());
                            }
                        });
            }
        });
    }

}
