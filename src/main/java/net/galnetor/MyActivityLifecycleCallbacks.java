/*
 * Relays activity lifecycle events for the whole app. Each callback logs the activity's simple
 * class name. Creation also reports the fully qualified class name as a screen view through the
 * Galnetor singleton. Start, resume, pause, stop and destroy are forwarded to the static
 * ActivityLifecycleHandler methods after logging. Saving instance state is only logged.
 */
package net.galnetor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import static net.galnetor.GalnetorLog.LOG_LEVEL.DEBUG;

public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private PrefManager mPrefManager;
    private RegisterUser registerUser;
    private String packageName;

    public MyActivityLifecycleCallbacks(PrefManager prefManager, RegisterUser user, String packageName){
        this.mPrefManager = prefManager;
        this.registerUser = user;
        this.packageName = packageName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        GalnetorLog.Log(DEBUG,activity.getClass().getSimpleName()+" Created");
        // Set the screen name when page is viewed
        try {
            // The screen view uses the full class name, such as "com.example.MainActivity", while
            // the logs use the simple name "MainActivity". Any exception is ignored so a failed
            // report cannot break activity creation.
            Galnetor.getInstance().setScreenView(activity.getClass().getName());
        }catch (Exception ignored){}
    }

    @Override
    public void onActivityStarted(Activity activity) {
        GalnetorLog.Log(DEBUG,activity.getClass().getSimpleName()+" Started");
        ActivityLifecycleHandler.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        GalnetorLog.Log(DEBUG,activity.getClass().getSimpleName()+" Resumed");
        ActivityLifecycleHandler.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        GalnetorLog.Log(DEBUG,activity.getClass().getSimpleName()+" Paused");
        ActivityLifecycleHandler.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        GalnetorLog.Log(DEBUG,activity.getClass().getSimpleName()+" Stopped");
        ActivityLifecycleHandler.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Only logged; ActivityLifecycleHandler is not told about saved state.
        GalnetorLog.Log(DEBUG,activity.getClass().getSimpleName()+" SaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        GalnetorLog.Log(DEBUG,activity.getClass().getSimpleName()+" Destroyed");
        ActivityLifecycleHandler.onActivityDestroyed(activity);
    }
}
