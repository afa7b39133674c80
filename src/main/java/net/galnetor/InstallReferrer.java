/*
 * Reads the Play Store install referrer once per instance and reports it for tracking. The
 * constructor builds the referrer client and starts an asynchronous connection with this object as
 * the listener. The result arrives in onInstallReferrerSetupFinished. On success it logs the
 * referrer details, stores the URL-encoded referrer string through PrefManager, then sends the
 * referrer-source event. Any other response code, or an exception while storing or sending, falls
 * back to the plain install event in sendInNormalMode.
 */
package net.galnetor;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.net.URLEncoder;

import static net.galnetor.GalnetorLog.LOG_LEVEL.DEBUG;
import static net.galnetor.GalnetorLog.LOG_LEVEL.ERROR;
import static net.galnetor.GalnetorLog.LOG_LEVEL.WARN;

// This class registers for install referrer
public class InstallReferrer implements InstallReferrerStateListener {
    private static final String TAG = "InstallReferrer";
    private Context context;
    private InstallReferrerClient installReferrerClient;
    private PrefManager prefManager;
    private String deviceId;

    InstallReferrer(Context context, PrefManager prefManager, String deviceId){
        this.context = context;
        this.deviceId = deviceId;
        installReferrerClient = InstallReferrerClient.newBuilder(context).build();
        this.prefManager = prefManager;
        try {
            // startConnection returns at once, and the outcome is delivered later to the callbacks
            // below. Runtime exceptions from starting the connection are swallowed so that
            // building this object never throws.
            installReferrerClient.startConnection(this);
        }catch (RuntimeException ignored){
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    // getInstallReferrer can throw RemoteException, which is handled by the outer
                    // catch and leads to no fallback event.
                    ReferrerDetails response = installReferrerClient.getInstallReferrer();
                    GalnetorLog.Log(DEBUG,TAG+" [connected successfully]");
                    GalnetorLog.Log(DEBUG,TAG+" ["+response+"]");
                    GalnetorLog.Log(DEBUG,TAG+" InstallReferrer= ["+response.getInstallReferrer()+"]");
                    GalnetorLog.Log(DEBUG,TAG+" getInstallVersion= ["+response.getInstallVersion()+"]");
                    GalnetorLog.Log(DEBUG,TAG+" InstallBeginTimestamp= ["+response.getInstallBeginTimestampSeconds()+"]");
                    GalnetorLog.Log(DEBUG,TAG+" getInstallBeginTimestampServerSeconds= ["+response.getInstallBeginTimestampServerSeconds()+"]");
                    GalnetorLog.Log(DEBUG,TAG+" ReferrerClickTimestamp= ["+response.getReferrerClickTimestampSeconds()+"]");
                    GalnetorLog.Log(DEBUG,TAG+" getReferrerClickTimestampServerSeconds= ["+response.getReferrerClickTimestampServerSeconds()+"]");
                    try {
                        // The referrer is encoded as UTF-8 before it is stored. For example,
                        // "utm_source=a&utm_medium=b" becomes "utm_source%3Da%26utm_medium%3Db".
                        // It is stored before the source event is sent.
                        prefManager.storeGoogleReferrer(URLEncoder.encode(response.getInstallReferrer(), "UTF-8"));
                        TrackEvent.sendGoogleSourceEvent(prefManager,context,deviceId);
                    }catch (Exception e){
                        GalnetorLog.Log(ERROR,TAG+" [Something went wrong in getting data ["+e.getMessage()+"]]");
                        sendInNormalMode();
                        e.printStackTrace();
                    }
                    // The connection is closed only on this path, once the referrer details have
                    // been read without a RemoteException.
                    installReferrerClient.endConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // Every non-OK response, known or not, logs a warning and sends the plain install
            // event instead of a referrer-based one.
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                GalnetorLog.Log(WARN,TAG+" [is not supported]");
                sendInNormalMode();
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                GalnetorLog.Log(WARN,TAG+" [Unable to connect to the InstallReferrer service]");
                sendInNormalMode();
                break;
            default:
                GalnetorLog.Log(WARN,TAG+" [Response Code from InstallReferrer is not recognized!]");
                sendInNormalMode();
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        GalnetorLog.Log(DEBUG,TAG+" [Service is disconnected.]");
    }

    /**
     * This fallback reports the install without any referrer data.
     */
    private void sendInNormalMode(){
        TrackEvent.sendInstallEvent(prefManager,context,deviceId);
    }
}
