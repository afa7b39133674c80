/*
 * Turns a click on a displayed ad into an Android action described by a URLClient, then reports
 * the click. doActionClicked first runs checkByClient, which records the client's event on the
 * current stat row, builds an Intent from the client's url type and starts it. Only when that
 * returns true does doActionClicked send stats and move the ad's state. setClient must run before
 * any click, since checkByClient and convertAction read the client field on every path.
 * checkByActionType and openUrl build the same kinds of Intent from the AdObject's own action
 * fields instead of the client.
 */
package com.dallero.sdk.display.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;

import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.logic.MainHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.logic.SendMessage;
import com.dallero.sdk.utils.Utils;

public class ActionInterceptor {

    /**
     * Click description read by checkByClient and convertAction; null until setClient runs.
     */
    private URLClient client = null;

    public void setClient(URLClient client) {
        this.client = client;
    }

    /**
     * Stats and the state change happen only when checkByClient returns true. That needs the
     * client's close flag and, except for type 6, a successful startActivity, so a click that
     * leaves the activity open is counted as an event but never marked clicked. In both outcomes
     * the state is keyed by the ad's token.
     */
    public void doActionClicked(Activity mParentActivity, AdObject object, MainProcessor mProcessor, boolean completed) {
        boolean actionCheck = checkByClient(mParentActivity, object, mProcessor);
        if (actionCheck) {
            MainHandler.sendAdStats(mProcessor, mProcessor.getStatId());
            if (completed) // full view click
                MainProcessor.getInstance(mParentActivity).changeAdState(ADResultListener.ADResult.adClicked, object.getToken());
            else // skipped video or image ad clicked
                MainProcessor.getInstance(mParentActivity).changeAdState(ADResultListener.ADResult.skipAndClicked, object.getToken());
        }
    }

    private boolean checkByClient(Activity mParentActivity, AdObject object, MainProcessor processor) {
        Intent intent = new Intent();
        //increase ad click event status
        processor.getDb().getStatModel().updateStat_addEvent(processor.getStatId(), client.getEvent());
        // Type codes are the ones produced by URLConverter.getType.
        switch (client.getUrlType()) {
            case 0: // plain intent: nothing to start
                return false;
            case 2: // intent with a requested action and package
                // convertAction returns null when the client has no action string, leaving only
                // the data and package on the intent.
                intent.setAction(convertAction());
                intent.setData(Uri.parse(client.getDestination()));
                // Setting the package restricts resolution to that app; if it is not installed,
                // startActivity throws ActivityNotFoundException and the click returns false.
                intent.setPackage(client.getPackageRequested());
                break;
            case 1: // link
            case 3: // browser
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(client.getDestination()));
                break;
            case 4: // call
                intent.setAction(Intent.ACTION_VIEW);
                // The destination gets a tel: prefix, e.g. destination 123 becomes tel:123.
                intent.setData(Uri.parse("tel:" + client.getDestination()));
                break;
            case 5: // sms
                intent = sendSms(mParentActivity, client.getDestination(), client.getBody());
                break;
            case 6: // message sent by the sdk itself
                new SendMessage(mParentActivity, object, true).send();
                // Type 6 starts no activity and does not finish this one, so its result depends
                // only on the close flag.
                return client.isNeedClose();
            default:
                break;
        }
        try {
            // A missing handler makes the click return false, so neither finish nor the stats in
            // doActionClicked run.
            mParentActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        if (client.isNeedClose())
            mParentActivity.finish();
        // With close=1 the activity finishes and the click is counted; with close absent or 0 it
        // stays open and doActionClicked reports nothing.
        return client.isNeedClose();
    }

    private String convertAction() {
        // A null or empty action yields null, while any unknown non-empty word falls to the
        // default below, e.g. "foo" becomes ACTION_VIEW.
        if (client.getAction() == null || "".equals(client.getAction()))
            return null;
        switch (client.getAction()) {
            case "view":
                return Intent.ACTION_VIEW;
            case "edit":
                return Intent.ACTION_EDIT;
            case "pick":
                return Intent.ACTION_PICK;
            case "chooser":
                return Intent.ACTION_CHOOSER;
            case "dial":
                return Intent.ACTION_DIAL;
            case "get_content":
                return Intent.ACTION_GET_CONTENT;
            case "call":
                return Intent.ACTION_CALL;
            case "send":
                return Intent.ACTION_SEND;
            case "sendto":
                return Intent.ACTION_SENDTO;
            case "answer":
                return Intent.ACTION_ANSWER;
            case "insert":
                return Intent.ACTION_INSERT;
            case "delete":
                return Intent.ACTION_DELETE;
            case "run":
                return Intent.ACTION_RUN;
            case "sync":
                return Intent.ACTION_SYNC;
            case "search":
                return Intent.ACTION_SEARCH;
            case "pick_activity":
                return Intent.ACTION_PICK_ACTIVITY;
            case "web_search":
                return Intent.ACTION_WEB_SEARCH;
            case "factory_test":
                return Intent.ACTION_FACTORY_TEST;
            default:
                return Intent.ACTION_VIEW;
        }
    }

    /**
     * @param mParentActivity context to call for intent
     * @param object          ad object
     * @return false for the sdk-sent message type, otherwise true after closing the parent Activity
     */
    private boolean checkByActionType(Activity mParentActivity, AdObject object) {
        // Types 1 to 3 go through openUrl, 4 becomes a tel: view and 5 an SMS intent; all of them
        // then start the intent and finish the activity, with no ActivityNotFoundException
        // handling here.
        int type = object.getmActionType();
        String distPath = object.getmAction();
        object.getToken();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (type) {
            case 1:
            case 2:
            case 3:
                openUrl(mParentActivity, object.getPackageName(), distPath, intent);
                break;
            case 4:
                intent.setData(Uri.parse("tel:" + object.getmAction()));
                break;
            case 5:
                intent = sendSms(mParentActivity, distPath, object.getmSmsTxt());
                break;
            case 6:
                new SendMessage(mParentActivity, object, true).send();
                return false;
            default:
                break;
        }
        mParentActivity.startActivity(intent);
        mParentActivity.finish();
        return true;
    }

    /**
     * Both branches carry the number and text in the address and sms_body extras; only the action,
     * type and optional target package differ by API level.
     */
    private static Intent sendSms(final Activity activity, String number, String body) {
        Intent smsIntent;
        // di chat ha tarkib e sms ra dar yek matn namayesh midahad va
        // dasti bar sar k ersal ra ersal mikonad
        // intaha zamani migirad k app e default e sms mobile tamin shode bashad
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getDefaultSmsPackage needs API 19, which is why it sits inside the KitKat check.
            String myPackageName = Telephony.Sms.getDefaultSmsPackage(activity);
            smsIntent = new Intent(Intent.ACTION_SEND);
            smsIntent.setType("text/plain");
            smsIntent.putExtra("address", number);
            smsIntent.putExtra("sms_body", body);
            if (myPackageName != null) { // Can be null in case that there is no default, then the user would be able to choose
                // any app that support this intent.
                smsIntent.setPackage(myPackageName);
            }
        } else {
            smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("address", number);
            smsIntent.putExtra("sms_body", body);
        }
        return smsIntent;
    }


    /**
     * opens the link in a matching installed app store, otherwise as a plain link
     *
     * @param mParentActivity parent activity
     * @param pack            package name inside application
     * @param link            destination link
     * @param intent          intent that open link
     */
    private static void openUrl(Activity mParentActivity, String pack, String link, Intent intent) {
        // An empty package means the link is used unchanged.
        if ("".equals(pack))
            intent.setData(Uri.parse(link));
        else {
            // Each store branch needs both that store app installed and the link pointing at that
            // store's domain. The store's own scheme is then built from the package, e.g. pack
            // com.example.app gives details?id=com.example.app. The intent is started right here
            // and also left set for the caller.
            if (Utils.isPackageExists(mParentActivity, "com.farsitel.bazaar") && link.contains("cafebazaar.ir")) {
                intent.setData(Uri.parse("bazaar://details?id=" + pack));
                intent.setPackage("com.farsitel.bazaar");
                mParentActivity.startActivity(intent);
            } else if (Utils.isPackageExists(mParentActivity, "ir.mservices.market") && link.contains("myket.ir")) {
                intent.setData(Uri.parse("myket://details?id=" + pack));
                intent.setPackage("ir.mservices.market");
                mParentActivity.startActivity(intent);
            } else if (Utils.isPackageExists(mParentActivity, "ir.tgbs.android.iranapp") && link.contains("iranapps.ir")) {
                intent.setData(Uri.parse("iranapps://app/" + pack));
                intent.setPackage("ir.tgbs.android.iranapp");
                mParentActivity.startActivity(intent);
            } else {
                // With no matching installed store, the plain link is used.
                intent.setData(Uri.parse(link));
            }
        }
    }
}
