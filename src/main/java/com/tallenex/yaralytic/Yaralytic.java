/*
 * Keeps one process-wide analytics instance that registers the device as a user, stores events
 * locally and uploads them in batches. Builder.init builds it, and the constructor either finds a
 * stored user token and marks init done at once, or registers through Repository, whose callbacks
 * store the user and then mark init done. Calls to idsAvailable made before init is done wait in a
 * queue and are replayed on a single-thread executor once setInitDone runs. Each event is stored
 * by mainSendEvent; if a token exists and no upload is running, a chain of callbacks fetches,
 * marks, posts, then deletes or requeues a batch.
 */
package com.tallenex.yaralytic;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class Yaralytic {

    /**
     * Set only by init, and getInstance throws until then; a second init replaces it and registers
     * another lifecycle callback on the application.
     */
    private static Yaralytic instance;

    private Application mApplication;

    private Repository mRepository;
    private boolean isDebugEnable;
    private String appVersionName;
    private int appVersionCode;
    /**
     * Id of the most recently queued pending task; onTaskRan compares finished ids against it to
     * decide when the executor can shut down.
     */
    private AtomicLong lastTaskId = new AtomicLong();
    /**
     * True while an upload chain is in flight, so mainSendEvent starts at most one at a time; each
     * final callback of the chain clears it.
     */
    private boolean isYaralyticLock = false;

    /**
     * Gates idsAvailable: while false its work waits in taskQueueWaitingForInit, which
     * startPendingTasks later drains into pendingTaskExecutor.
     */
    private boolean initDone = false;
    private ConcurrentLinkedQueue<Runnable> taskQueueWaitingForInit = new ConcurrentLinkedQueue<>();
    private ExecutorService pendingTaskExecutor;

    /**
     * Receives the user token once it is stored or registered, or idsUnAvailable when registering
     * or storing the user fails.
     */
    public interface IdsAvailableHandler {
        void idsAvailable(String UserToken);

        void idsUnAvailable();
    }


    /**
     * Version data is read first because Repository and the registration extras both need it. With
     * a stored token the handler runs synchronously here, before instance is assigned, so a
     * handler that calls getInstance during the first init gets IllegalStateException; otherwise
     * it is called later from the registration callbacks.
     */
    private Yaralytic(Application application, boolean isDebugEnable, String appId, final IdsAvailableHandler idsAvailableHandler) {
        this.mApplication = application;
        this.isDebugEnable = isDebugEnable;
        appVersionCode = YaralyticUtils.getAppVersionCode(application.getApplicationContext());
        appVersionName = YaralyticUtils.getAppVersionName(application.getApplicationContext());
        this.mRepository = new Repository(application.getApplicationContext(), appId, appVersionCode, appVersionName);
        String userToken = getUserToken();
        if (!TextUtils.isEmpty(userToken)) {
            setInitDone();
            if (idsAvailableHandler != null) {
                idsAvailableHandler.idsAvailable(userToken);
            }
        } else {
            registerUser(idsAvailableHandler);
        }
        // From here on every activity start is stored as a screen view.
        this.mApplication.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    public static Yaralytic getInstance() {
        if (instance == null) {
            throw new IllegalStateException("you should use startInit or init method before using this method");
        }
        return instance;
    }

    /**
     * Entry point: configure the returned Builder, then call its init to create the instance.
     */
    public static Builder startInit(Application application, String appId) {
        return new Builder(application, appId);
    }


    private static void init(Builder builder) {
        init(builder.getApplication(), builder.isDebugEnable(), builder.getAppId(), builder.getIdsAvailableHandler());
    }

    private static void init(Application application, boolean isDebugEnable, String appId, final IdsAvailableHandler idsAvailableHandler) {
        instance = new Yaralytic(application, isDebugEnable, appId, idsAvailableHandler);
    }

    /**
     * Hands the token to the handler on the main thread. Before init is done the work is queued;
     * afterwards it runs on the calling thread, which only posts to the main thread. If no token
     * is stored by then, initDone is cleared and registration runs again, so later calls queue
     * until that registration ends.
     */
    public void idsAvailable(final IdsAvailableHandler idsAvailableHandler) {
        Runnable runIdsAvailable = new Runnable() {
            public void run() {
                YaralyticUtils.runOnMainUIThread(new Runnable() {
                    @Override
                    public void run() {
                        String userToken = getUserToken();
                        if (!TextUtils.isEmpty(userToken)) {
                            if (idsAvailableHandler != null) {
                                idsAvailableHandler.idsAvailable(userToken);
                            }
                        } else {
                            initDone = false;
                            registerUser(idsAvailableHandler);
                        }
                    }
                });
            }
        };


        if (!initDone)
            addTaskToQueue(new PendingTaskRunnable(runIdsAvailable, lastTaskId.incrementAndGet()));
        else {
            runIdsAvailable.run();
        }
    }

    /**
     * Before startPendingTasks creates the executor, tasks wait in the queue; afterwards they go
     * to the executor, and once it is shut down a new task is not run.
     */
    private void addTaskToQueue(PendingTaskRunnable pendingTaskRunnable) {
        if (pendingTaskExecutor == null) {
            taskQueueWaitingForInit.add(pendingTaskRunnable);
        } else if (!pendingTaskExecutor.isShutdown())
            pendingTaskExecutor.submit(pendingTaskRunnable);
    }

    /**
     * Runs after each pending task and shuts the executor down only when the finished task has the
     * newest id; with tasks 1 and 2 queued, task 2 finishing shuts it down and task 1 finishing
     * does not.
     */
    private void onTaskRan(long taskId) {
        if (lastTaskId.get() == taskId) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.INFO, "Last Pending Task has ran, shutting down");
            pendingTaskExecutor.shutdown();
        }
    }


    /**
     * The activity's fully qualified class name becomes the screen name; a reserved category or
     * action is rejected with a warning and nothing is stored.
     */
    public void sendEvent(@NonNull Activity activity, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        if (activity == null)
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.WARN, "please set activity");
        else if (EventKeys.ReserveCatValue.isCategoryReserved(category) || EventKeys.ReserveActionValue.isActionReserved(action)) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.WARN, "you can not use reserved keys for category and action");
        } else {
            mainSendEvent(category, action, label, value, activity.getClass().getName());
        }

    }


    /**
     * Same as the Activity overload, with the fragment's fully qualified class name as the screen
     * name.
     */
    public void sendEvent(@NonNull Fragment fragment, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        if (fragment == null)
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.WARN, "please set fragment");
        else if (EventKeys.ReserveCatValue.isCategoryReserved(category) || EventKeys.ReserveActionValue.isActionReserved(action)) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.WARN, "you can not use from reserve value");
        } else {
            mainSendEvent(category, action, label, value, fragment.getClass().getName());
        }
    }


    /**
     * Here the caller supplies the screen name, and a reserved key is reported at DEBUG rather
     * than WARN.
     */
    public void sendEvent(@NonNull String screenName, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        if (EventKeys.ReserveCatValue.isCategoryReserved(category) || EventKeys.ReserveActionValue.isActionReserved(action)) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "you can not use from reserve value");
        } else {
            mainSendEvent(category, action, label, value, screenName);
        }
    }

    /**
     * Uses the reserved screen category, action and label with value 0, and does not go through
     * the reserved-key check that the public sendEvent overloads apply.
     */
    public void setScreenView(@NonNull String screenName) {
        mainSendEvent(EventKeys.ReserveCatValue.SCREEN_CAT.getValue(), EventKeys.ReserveActionValue.SCREEN_ACTION.getValue(), EventKeys.ReserveLabelValue.SCREEN_LABEL.getValue(), 0, screenName);
    }

    /**
     * An empty or null string stops the event before storing. Otherwise the event is stored
     * whether or not a token exists, so events made before registration wait in the repository;
     * category c, action a, label l, value 5 and screen Main are stored as
     * {"cat":"c","action":"a","label":"l","value":5,"s_name":"Main"}.
     */
    private void mainSendEvent(@NonNull String category, @NonNull String action, @NonNull String label, int value, @NonNull String screenName) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action) || TextUtils.isEmpty(label) || TextUtils.isEmpty(screenName)) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "category & action & label & screenName must not be empty or null");
            return;
        }
        try {
            Event event = new Event();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cat", category);
            jsonObject.put("action", action);
            jsonObject.put("label", label);
            jsonObject.put("value", value);
            jsonObject.put("s_name", screenName);
            event.setValue(jsonObject.toString());
            event.setUuid(UUID.randomUUID().toString());
            mRepository.insertEvent(event);
            String UserToken = getUserToken();
            // The lock is set before the async fetch, so an event arriving while an upload runs is
            // only stored and waits for a later event to trigger the next upload.
            if (!TextUtils.isEmpty(UserToken) && !isYaralyticLock()) {
                lockYaralytic();
                // One batch holds at most 100 stored events; any beyond that stay stored until a
                // later upload.
                mRepository.getNumberOfEventsAsync(100, new GetEventListResultCallback(UserToken));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "" + e.toString());
        }

    }

    private boolean isYaralyticLock() {
        return isYaralyticLock;
    }

    private void lockYaralytic() {
        isYaralyticLock = true;
    }

    private void unLockYaralytic() {
        isYaralyticLock = false;
    }


    /**
     * Ends registration: the handler gets the token only when the insert reports true, and init is
     * marked done on success or failure, so queued tasks run either way.
     */
    private class InsertUserCallback implements Repository.ResultCallback<Boolean> {
        private final IdsAvailableHandler idsAvailableHandler;
        private final User user;

        public InsertUserCallback(IdsAvailableHandler idsAvailableHandler, User user) {
            this.idsAvailableHandler = idsAvailableHandler;
            this.user = user;
        }

        @Override
        public void onSuccess(Boolean result) {
            if (idsAvailableHandler != null && result) {
                idsAvailableHandler.idsAvailable(user.getToken());
            }
            setInitDone();
        }

        @Override
        public void onFailure(Repository.ResultStatus resultStatus) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "insertUser onFailure status=" + resultStatus);
            if (idsAvailableHandler != null) {
                idsAvailableHandler.idsUnAvailable();
            }
            setInitDone();
        }
    }

    private void registerUser(final IdsAvailableHandler idsAvailableHandler) {
        // The device model is cut to its first 64 characters. On failure the handler is told ids
        // are unavailable and init is still marked done, releasing queued idsAvailable tasks,
        // which then find no token and start registration again.
        mRepository.registerUser(YaralyticUtils.getAndroidId(mApplication), YaralyticUtils.getAndroidApiVersion(), YaralyticUtils.getDeviceModel().length() > 64 ? YaralyticUtils.getDeviceModel().substring(0, 64) : YaralyticUtils.getDeviceModel(), getExtraDataForRegister(), new Repository.ResultCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mRepository.insertUserAsync(user, new InsertUserCallback(idsAvailableHandler, user));
            }

            @Override
            public void onFailure(Repository.ResultStatus resultStatus) {
                YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "registerUser onFailure status=" + resultStatus.toString());
                if (idsAvailableHandler != null) {
                    idsAvailableHandler.idsUnAvailable();
                }
                setInitDone();
            }
        });
    }

    private void setInitDone() {
        // Set before draining, so idsAvailable calls made from now on run directly instead of
        // joining the queue.
        this.initDone = true;
        startPendingTasks();
    }

    /**
     * Only when tasks are waiting does it create a new single-thread executor, submit them in
     * queue order and shut it down; shutdown still lets every submitted task finish in turn.
     */
    private void startPendingTasks() {
        if (!taskQueueWaitingForInit.isEmpty()) {
            pendingTaskExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(@NonNull Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setName("OS_PENDING_EXECUTOR_" + thread.getId());
                    return thread;
                }
            });

            while (!taskQueueWaitingForInit.isEmpty())
                pendingTaskExecutor.submit(taskQueueWaitingForInit.poll());

            pendingTaskExecutor.shutdown();
        }
    }

    private String getUserToken() {
        return mRepository.getUserToken();
    }


    /**
     * Builds the registration extras; on JSONException the keys added before the failing put
     * remain and the object is still returned. The SDK version is always 101, named "1.0.1".
     */
    private JSONObject getExtraDataForRegister() {
        JSONObject extra = new JSONObject();
        try {
            extra.put("carrier", YaralyticUtils.getCarrierName(mApplication));
            extra.put("pkg", mApplication.getApplicationContext().getPackageName());
            extra.put("app_ver", appVersionCode);
            extra.put("app_ver_n", appVersionName);
            extra.put("sdk_ver", 101);
            extra.put("sdk_ver_n", "1.0.1");
            extra.put("lang", YaralyticUtils.getCorrectedLanguage());
            extra.put("display_size", YaralyticUtils.getDisplaySize(mApplication.getApplicationContext()));
            extra.put("density", YaralyticUtils.getDisplayDensity(mApplication.getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Collects init options; debug starts as false and the handler as null until set.
     */
    public static class Builder {
        private boolean isDebugEnable = false;
        private Application mApplication;
        private String mAppId;
        private IdsAvailableHandler idsAvailableHandler;

        private Builder(Application application, String appId) {
            mApplication = application;
            mAppId = appId;
        }

        Application getApplication() {
            return mApplication;
        }

        boolean isDebugEnable() {
            return isDebugEnable;
        }

        public Builder setDebugEnable(boolean debugEnable) {
            isDebugEnable = debugEnable;
            return this;
        }

        String getAppId() {
            return mAppId;
        }

        public Builder idsAvailable(IdsAvailableHandler idsAvailableHandler) {
            this.idsAvailableHandler = idsAvailableHandler;
            return this;
        }

        IdsAvailableHandler getIdsAvailableHandler() {
            return idsAvailableHandler;
        }

        public void init() {
            Yaralytic.init(this);
        }
    }

    /**
     * Only onActivityStarted stores data, a screen view named by the activity's class name; the
     * other callbacks only log.
     */
    private class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, activity.getClass().getSimpleName() + " Created");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setScreenView(activity.getClass().getName());
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, activity.getClass().getSimpleName() + " Started");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, activity.getClass().getSimpleName() + " Resumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, activity.getClass().getSimpleName() + " Paused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, activity.getClass().getSimpleName() + " Stopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, activity.getClass().getSimpleName() + " SaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, activity.getClass().getSimpleName() + " Destroyed");
        }
    }


    /**
     * First upload step: marks the fetched batch SENDING, carrying on the token captured when the
     * upload began; a fetch failure releases the lock.
     */
    private class GetEventListResultCallback implements Repository.ResultCallback<List<Event>> {
        private final String UserToken;

        public GetEventListResultCallback(String UserToken) {
            this.UserToken = UserToken;
        }

        @Override
        public void onSuccess(List<Event> eventList) {
            mRepository.changeEventsStatusAsync(eventList, Event.EventStatus.SENDING, new ChangeEventStatusToSendingCallback(eventList, UserToken));
        }

        @Override
        public void onFailure(Repository.ResultStatus resultStatus) {
            unLockYaralytic();
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
        }
    }

    /**
     * Second step: posts the batch with that token; if marking SENDING fails, the lock is released
     * and the events keep their state.
     */
    private class ChangeEventStatusToSendingCallback implements Repository.ResultCallback<Boolean> {
        private final List<Event> eventList;
        private final String UserToken;

        public ChangeEventStatusToSendingCallback(List<Event> eventList, String UserToken) {
            this.eventList = eventList;
            this.UserToken = UserToken;
        }

        @Override
        public void onSuccess(Boolean result) {
            mRepository.sendEventsToServer(eventList, UserToken, new SendEventToServerCallback(eventList));
        }

        @Override
        public void onFailure(Repository.ResultStatus resultStatus) {
            unLockYaralytic();
        }
    }

    /**
     * Last step: releases the lock, then on a true result deletes every event in SENDING, while a
     * false result or a failure sets this batch back to QUEUE for a later upload.
     */
    private class SendEventToServerCallback implements Repository.ResultCallback<Boolean> {
        private final List<Event> eventList;

        public SendEventToServerCallback(List<Event> eventList) {
            this.eventList = eventList;

        }

        @Override
        public void onSuccess(Boolean result) {
            unLockYaralytic();
            if (result)
                mRepository.deleteEventsWithStatusAsync(Event.EventStatus.SENDING, new DeleteSendingEventCallback());
            else {
                mRepository.changeEventsStatusAsync(eventList, Event.EventStatus.QUEUE, new SendingEventToQueueCallback());
            }

        }

        @Override
        public void onFailure(Repository.ResultStatus resultStatus) {
            unLockYaralytic();
            mRepository.changeEventsStatusAsync(eventList, Event.EventStatus.QUEUE, new SendingEventToQueueCallback());

        }
    }

    /**
     * Only logs the outcome of moving a batch back to QUEUE.
     */
    private class SendingEventToQueueCallback implements Repository.ResultCallback<Boolean> {
        @Override
        public void onSuccess(Boolean result) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "onSuccess() called with: result = [" + result + "]");
        }

        @Override
        public void onFailure(Repository.ResultStatus resultStatus) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");

        }
    }

    /**
     * Only logs the outcome of deleting the sent events.
     */
    private class DeleteSendingEventCallback implements Repository.ResultCallback<Boolean> {
        @Override
        public void onSuccess(Boolean result) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "onSuccess() called with: result = [" + result + "]");
        }

        @Override
        public void onFailure(Repository.ResultStatus resultStatus) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "onFailure() called with: resultStatus = [" + resultStatus + "]");
        }
    }

    /**
     * Wraps a queued task with its id so that onTaskRan can tell when the newest one has finished.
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
            innerTask.run();
            onTaskRan(taskId);
        }
    }


}
