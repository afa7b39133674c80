/*
 * Registers the device with the backend and keeps the stored user token that the rest of the SDK
 * waits on. idsAvailable calls run one at a time through currentTaskCompleteObservable: a call
 * runs at once when idle or forced; otherwise it is wrapped in a PendingTaskRunnable and queued.
 * Each true on that flag hands the next queued task to a single-thread executor. When there is no
 * stored token, the device registers through RemoteRepository, and the result is saved through
 * LocalRepository and published on userTokenObservable. Observers on that token start push
 * registration, send the install event, handle topics and, once set, send the setOneSignalUser id.
 */
package app.ahelp;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUser {
    /**
     * Set once a push token has been registered with status 1, so later activity callbacks no
     * longer ask for a new one.
     */
    private boolean isGcmTokenSync = false;
    /**
     * Keys that tell apart the observers attached to the two observables.
     */
    private final int KEY_OBSERVABLE_REGISTER_COMPLETE = 128;
    private final int KEY_REGISTER_GCM = 136;
    private final int KEY_UPDATE_USER = 145;
    private final int KEY_INSTALL_EVENT = 154;
    private final int KEY_TOPIC = 164;
    private final int ALLOW_TRY_REGISTER_TIME = 3;
    private final long HOUR_48 = 172800L;
    /**
     * Counts registration attempts in a run of back-to-back tasks; it returns to zero only when a
     * task completes and the queue is empty.
     */
    private int tryRegisterCount = 0;
    /**
     * Created lazily when queued tasks exist, and shut down and cleared once the last queued task
     * has run.
     */
    private ExecutorService pendingTaskExecutor;
    private RemoteRepository mRemoteRepository;
    private LocalRepository mLocalRepository;
    private PrefManager mPrefManager;
    private PushRegistratorFCM pushRegistratorGPS;
    private String appId;
    private int appVersionCode;
    private String appVersionName;
    private Context context;
    /**
     * Id of the most recently queued task; onTaskRan compares against it to know when the queue
     * has drained.
     */
    private AtomicLong lastTaskId = new AtomicLong();
    /**
     * Holds idsAvailable calls made while another one is in progress.
     */
    private ConcurrentLinkedQueue<Runnable> taskQueueWaitingForInit = new ConcurrentLinkedQueue<>();
    /**
     * False while an idsAvailable task runs; non-forced idsAvailable calls queue until it reports
     * completion.
     */
    private Observable<Boolean> currentTaskCompleteObservable = new Observable<>(true);
    /**
     * Carries the current user token; observers skip empty values, so only a real token starts
     * push, install and topic work.
     */
    private Observable<String> userTokenObservable = new Observable<>("");

    RegisterUser(Context context, PrefManager prefManager, int appVersionCode, String appVersionName) {
        this.context = context;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.pushRegistratorGPS = new PushRegistratorFCM();
        this.mPrefManager = prefManager;
        this.appId = prefManager.getAppId();
        this.mRemoteRepository = new RemoteRepository();
        this.mLocalRepository = new LocalRepository(context);
        this.getAdId();

        // Each true on the flag releases exactly one queued task. The attempt counter resets only
        // when nothing is waiting, so failures across a chain of queued calls add up.
        this.currentTaskCompleteObservable.addObserver(KEY_OBSERVABLE_REGISTER_COMPLETE, new Observer<Boolean>() {
            public void onChange(Boolean data) {
                if (data) {
                    if (RegisterUser.this.isQueueEmpty()) {
                        RegisterUser.this.tryRegisterCount = 0;
                    }

                    RegisterUser.this.startPendingTasks();
                }
            }
        });
        // Seeded from local storage before the observers are attached; a new token from
        // registration is later published through setData.
        this.userTokenObservable.setData(this.getUserToken());
        this.userTokenObservable.addObserver(KEY_REGISTER_GCM, new RegisterGcmObserver(this.mPrefManager.getSenderId()));
        this.userTokenObservable.addObserver(KEY_INSTALL_EVENT, new InstalEventObserver(context));
        // Drop stored events older than 48 hours
        this.mLocalRepository.deleteOldEventsWithTime(System.currentTimeMillis() / 1000L - 172800L);
        // Topic handling listens on the same token stream and gets the remote repository, the
        // messaging instance and the app id.
        this.userTokenObservable.addObserver(KEY_TOPIC, new TopicHandler(this.mRemoteRepository, FirebaseAppUtils.getFirebaseMessaging(), this.mPrefManager.getAppId()));
    }

    /**
     * Delivers the user token to the handler on the main thread, registering the device first if
     * none is stored. The handler may be null; the registration still runs.
     */
    public void idsAvailable(final AHelp.IdsAvailableHandler idsAvailableHandler, boolean force) {
        Runnable runnable = new Runnable() {
            public void run() {
                // Marks a task as running before the main-thread work is posted, so calls made in
                // between are queued.
                RegisterUser.this.currentTaskCompleteObservable.setData(false);
                AHelpUtils.runOnMainUIThread(new Runnable() {
                    public void run() {
                        String userToken = RegisterUser.this.getUserToken();
                        if (!TextUtils.isEmpty(userToken)) {
                            if (idsAvailableHandler != null) {
                                idsAvailableHandler.idsAvailable(userToken);
                            }

                            // A token is already stored, so no network call is needed and the next
                            // queued task can start at once.
                            RegisterUser.this.currentTaskCompleteObservable.setData(true);
                        } else {
                            RegisterUser.this.registerUser(idsAvailableHandler);
                        }

                    }
                });
            }
        };
        // Runs on the caller's thread, which only flips the flag and posts to the main thread. A
        // forced call skips the queue even while another task is still running.
        if (force || this.currentTaskCompleteObservable.getValue()) {
            runnable.run();
        } else {
            this.addTaskToQueue(new RegisterUser.PendingTaskRunnable(runnable, this.lastTaskId.incrementAndGet()));
        }

    }

    private void registerUser(final AHelp.IdsAvailableHandler idsAvailableHandler) {
        // For example, with four queued calls and a failing server, attempts 1 to 3 reach the
        // server and the fourth reports idsUnAvailable at once. The count then resets because the
        // queue is empty.
        ++this.tryRegisterCount;
        if (this.tryRegisterCount > 3) {
            this.runIdsUnAvailableOnMainThread(idsAvailableHandler);
            this.currentTaskCompleteObservable.setData(true);
        } else {
            // Device model names longer than 64 characters are cut: a 70-character model sends
            // only its first 64.
            this.mRemoteRepository.registerUser(this.mPrefManager.getAppId(), AHelpUtils.getGsfAndroidId(this.context), this.mPrefManager.getAdId(), AHelpUtils.getAndroidId(this.context), AHelpUtils.getAndroidApiVersion(), AHelpUtils.getDeviceModel().length() > 64 ? AHelpUtils.getDeviceModel().substring(0, 64) : AHelpUtils.getDeviceModel(), this.getExtraDataForRegister(), new RemoteRepository.ResultCallback<User>() {
                public void onSuccess(User user) {
                    // The token is published to observers from the insert callback, once the
                    // insert has reported back.
                    RegisterUser.this.mLocalRepository.insertUserAsync(user, new RegisterUser.InsertUserCallback(idsAvailableHandler, user));
                }

                // A network or response failure ends this task; the handler is told no ids are
                // available and the queue moves on.
                public void onFailure(RemoteRepository.ResultStatus resultStatus) {
                    AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG, "registerUser onFailure status=" + resultStatus.toString());
                    RegisterUser.this.runIdsUnAvailableOnMainThread(idsAvailableHandler);
                    RegisterUser.this.currentTaskCompleteObservable.setData(true);
                }
            });
        }

    }

    /**
     * A null handler is skipped; the caller still has to release the task flag.
     */
    private void runIdsUnAvailableOnMainThread(final AHelp.IdsAvailableHandler idsAvailableHandler) {
        if (idsAvailableHandler == null) {
            return;
        }
        AHelpUtils.runOnMainUIThread(new Runnable() {
            public void run() {
                idsAvailableHandler.idsUnAvailable();
            }
        });
    }

    /**
     * Used from the insert callback, which may not run on the main thread, so delivery is posted
     * there.
     */
    private void runIdsAvailableOnMainThread(final AHelp.IdsAvailableHandler idsAvailableHandler, final String userId) {
        if (idsAvailableHandler == null) {
            return;
        }
        AHelpUtils.runOnMainUIThread(new Runnable() {
            public void run() {
                idsAvailableHandler.idsAvailable(userId);
            }
        });
    }

    private boolean isQueueEmpty() {
        if (this.taskQueueWaitingForInit.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Submits only the head of the queue. The next task waits until this one's work sets the flag
     * true again, so tasks never overlap on the executor.
     */
    private void startPendingTasks() {
        if (this.taskQueueWaitingForInit.isEmpty()) {
            return;
        }
        if (this.pendingTaskExecutor == null) {
            this.pendingTaskExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                public Thread newThread(@NonNull Runnable r) {
                    Thread thread = new Thread(r);
                    // The thread id is put into the name so each executor thread can be told apart
                    // in logs.
                    thread.setName("OS_PENDING_EXECUTOR_" + thread.getId());
                    return thread;
                }
            });
        }

        this.pendingTaskExecutor.submit(this.taskQueueWaitingForInit.poll());
    }

    /**
     * Builds the extra_data object sent with registration. If any put throws, the keys added
     * before it are kept and this partial object is still returned.
     */
    private JSONObject getExtraDataForRegister() {
        JSONObject extra = new JSONObject();

        try {
            extra.put("carrier", AHelpUtils.getCarrierName(this.context));
            extra.put("pkg", this.context.getPackageName());
            extra.put("app_ver", this.appVersionCode);
            extra.put("app_ver_n", this.appVersionName);
            extra.put("sdk_ver", 125);
            extra.put("sdk_ver_n", "1.2.5");
            extra.put("lang", AHelpUtils.getCorrectedLanguage());
            extra.put("display_size", AHelpUtils.getDisplaySize(this.context));
            extra.put("density", AHelpUtils.getDisplayDensity(this.context));
            extra.put("gsf_uid", AHelpUtils.getGsfAndroidId(this.context));
            extra.put("adv_uid", this.mPrefManager.getAdId());
            extra.put("dev_uid", AHelpUtils.getAndroidId(this.context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extra;
    }

    /**
     * Reads the token straight from local storage on each call; an empty value means the device
     * has not registered yet.
     */
    public String getUserToken() {
        return this.mLocalRepository.getUserToken();
    }

    private void addTaskToQueue(RegisterUser.PendingTaskRunnable task) {
        this.taskQueueWaitingForInit.add(task);
    }

    /**
     * Empty tokens are dropped. Otherwise only the fcm field is sent, leaving the other token
     * untouched on the server.
     */
    void setFcmToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        this.updateUser(null, token);
    }

    /**
     * Does nothing until a user token is stored, so a token given before registration is not sent.
     * Only non-empty token arguments end up in the request body.
     */
    private void updateUser(final String onesignal, final String fcm) {
        String userToken = this.getUserToken();
        if (TextUtils.isEmpty(userToken)) {
            return;
        }
        this.mRemoteRepository.updateUser(this.mPrefManager.getAppId(), userToken, onesignal, fcm, new RemoteRepository.ResultCallback<User>() {
            public void onSuccess(User user) {
                RegisterUser.this.mLocalRepository.updateLocalUserAsync(user, new RegisterUser.UpdateLocalUserResultCallback());
            }

            public void onFailure(RemoteRepository.ResultStatus resultStatus) {
                AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG, resultStatus.toString());
            }
        });
    }

    /**
     * The id is sent only when the user token changes to a non-empty value, and only through the
     * observer. Registering it before the device has a token therefore defers the update until
     * registration publishes one.
     */
    public void setOneSignalUser(final String oneSignalId) {
        this.userTokenObservable.addObserver(KEY_UPDATE_USER, new Observer<String>() {
            public void onChange(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                RegisterUser.this.updateUser(oneSignalId, null);
            }
        });
    }

    /**
     * Compares with the latest queued id: if a newer task was queued meanwhile, the executor is
     * kept alive for it. Clearing the field makes startPendingTasks build a fresh executor next
     * time.
     */
    private void onTaskRan(long id) {
        if (this.lastTaskId.get() == id) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.INFO, "Last Pending Task has ran, shutting down");
            this.pendingTaskExecutor.shutdown();
            this.pendingTaskExecutor = null;
        }
    }

    /**
     * Push registration waits until an activity is available. Each time one is, it retries until a
     * registration reports status 1 and sets isGcmTokenSync.
     */
    private void registerGcm(final String googleProjectId) {
        ActivityLifecycleHandler.setActivityAvailableListener(new ActivityLifecycleHandler.ActivityAvailableListener() {
            public void available(Activity activity) {
                if (!RegisterUser.this.isGcmTokenSync) {
                    RegisterUser.this.pushRegistratorGPS.registerForPush(RegisterUser.this.context, googleProjectId, new PushRegistrator.RegisteredHandler() {
                        public void complete(String deviceToken, int status) {
                            // 1 means the push token was registered
                            if (status == 1) {
                                RegisterUser.this.isGcmTokenSync = true;
                                RegisterUser.this.setFcmToken(deviceToken);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetched asynchronously into preferences; registration and its extra data read the ad id at
     * request time, so they carry whatever has been stored by then.
     */
    private void getAdId() {
        AdvertisingIdClient.getAdvertiseID(this.context, new GoogleIDListener() {
            public void onGoogleIdReady(String gaid) {
                RegisterUser.this.mPrefManager.storeAdId(gaid);
            }
        });
    }
    /**
     * Only logs the outcome of saving an updated user; callers get no result back.
     */
    private class UpdateLocalUserResultCallback implements LocalRepository.ResultCallback<Boolean> {
        private UpdateLocalUserResultCallback() {
        }

        @Override
        public void onSuccess(Boolean result) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG, "update local user onsuccess -> result = " + result);
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG, "update local user onfailure -> result = " + resultStatus);
        }
    }


    /**
     * Finishes a registration task after the new user has been saved locally. In both outcomes the
     * task flag is set true last, so the next queued call starts only after the token has been
     * published.
     */
    private class InsertUserCallback implements LocalRepository.ResultCallback<Boolean> {
        private final AHelp.IdsAvailableHandler idsAvailableHandler;
        private final User user;

        public InsertUserCallback(AHelp.IdsAvailableHandler idsAvailableHandler, User user) {
            this.idsAvailableHandler = idsAvailableHandler;
            this.user = user;
        }

        @Override
        public void onSuccess(Boolean result) {
            // Published before the handler call, so the token observers start whether or not the
            // insert reported true.
            RegisterUser.this.userTokenObservable.setData(this.user.getToken());
            if (result) {
                RegisterUser.this.runIdsAvailableOnMainThread(this.idsAvailableHandler, this.user.getToken());
            }
            RegisterUser.this.currentTaskCompleteObservable.setData(true);
        }

        @Override
        public void onFailure(LocalRepository.ResultStatus resultStatus) {
            // The token from the server is published even though saving failed, so the observers
            // still run.
            RegisterUser.this.userTokenObservable.setData(this.user.getToken());
            RegisterUser.this.currentTaskCompleteObservable.setData(true);
        }
    }

    /**
     * Starts push registration once a token exists, but only if no local user is stored or the
     * stored user has no FCM token.
     */
    private class RegisterGcmObserver implements Observer<String> {
        private String googleProjectId;

        public RegisterGcmObserver(String googleProjectId) {
            this.googleProjectId = googleProjectId;

        }

        @Override
        public void onChange(String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            User user = RegisterUser.this.mLocalRepository.getUser();
            if (user == null) {
                RegisterUser.this.registerGcm(googleProjectId);
            }
            else if (TextUtils.isEmpty(user.getFcmToken())) {
                RegisterUser.this.registerGcm(googleProjectId);
            }

        }
    }

    /**
     * Ties a queued task to its id. onTaskRan runs right after the inner task returns, which is
     * once its main-thread work has been posted, not finished.
     */
    private class PendingTaskRunnable implements Runnable {
        private Runnable innerTask;
        private long taskId;

        PendingTaskRunnable(Runnable innerTask, long id) {
            this.innerTask = innerTask;
            this.taskId = id;
        }

        public void run() {
            this.innerTask.run();
            RegisterUser.this.onTaskRan(this.taskId);
        }
    }

    /**
     * Sends the install event on the main thread each time a non-empty user token is published.
     */
    private class InstalEventObserver implements Observer<String> {
        private final Context context;

        public InstalEventObserver(Context context) {
            this.context = context;
        }

        @Override
        public void onChange(final String userToken) {
            if (TextUtils.isEmpty(userToken)) {
                return;
            }
            AHelpUtils.runOnMainUIThread(new Runnable() {
                @Override
                public void run() {
                    TrackEvent.sendInstallEvent(mPrefManager, context, userToken);
                }
            });

        }
    }
}
