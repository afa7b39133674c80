/*
 * Stand-in for the store's in-app billing service (Cafe Bazaar's IAB v3 service, an outside
 * service: a phone's app binds it with an Intent and calls it over AIDL: isBillingSupported,
 * getSkuDetails, getBuyIntent, getPurchases, consumePurchase). This one lives in the app's process,
 * is reached through bind(context), and answers "unpaid": billing is supported, the user owns
 * nothing, and its purchase screen answers "cancelled by the user" (RESULT_CANCELED).
 *
 * Only a test's own call to completeNextPurchase(sku) makes the next purchase of that SKU end as
 * bought. That purchase carries no store signature (this stand-in has no store key), so the app's
 * signature check still decides about it.
 *
 * The purchase screen is not shown: BUY_INTENT holds the plain Intent of the store's purchase
 * screen (the real store hands a PendingIntent). The app starts it with startActivityForResult; a
 * test answers it as the store would with reply(intent) and hands the answer to the activity, e.g.
 * Robolectric's ShadowActivity.receiveResult(intent, answer.getResultCode(), answer.getResultData()).
 */
package stubs.billing;

import android.app.Instrumentation;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StoreBillingStandIn {

    /** Action of the purchase screen's Intent; its extras name the package, SKU, type and payload. */
    public static final String ACTION_PURCHASE = "stubs.billing.PURCHASE";

    // IAB v3 bundle keys and response codes
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String BUY_INTENT = "BUY_INTENT";
    private static final String DETAILS_LIST = "DETAILS_LIST";
    private static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    private static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    private static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final StoreBillingStandIn INSTANCE = new StoreBillingStandIn();

    /** SKUs whose next purchase a test has set to succeed. */
    private static final Set<String> completeNext = new HashSet<>();
    /** Bought and not yet consumed: item type, purchase JSON, purchase token, SKU. */
    private static final List<String[]> owned = new ArrayList<>();
    private static int orders = 0;

    private StoreBillingStandIn() {
    }

    /** The billing service, as the app's helper gets it once it has connected. */
    public static StoreBillingStandIn bind(Context context) {
        return INSTANCE;
    }

    /** Both item types ("inapp" and "subs") are supported. */
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    /** The store lists no item details. */
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, RESULT_OK);
        bundle.putStringArrayList(DETAILS_LIST, new ArrayList<String>());
        return bundle;
    }

    /**
     * Always RESULT_OK here, even for an item already owned; the store's service then answers item
     * already owned (7).
     */
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent purchaseScreen = new Intent(ACTION_PURCHASE)
                .putExtra("packageName", packageName)
                .putExtra("sku", sku)
                .putExtra("type", type)
                .putExtra("developerPayload", developerPayload);
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, RESULT_OK);
        bundle.putParcelable(BUY_INTENT, purchaseScreen);
        return bundle;
    }

    /** The owned (bought, not consumed) purchases of one item type; none unless a test set one. */
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        synchronized (StoreBillingStandIn.class) {
            for (String[] p : owned) {
                if (p[0].equals(type)) {
                    skus.add(p[3]);
                    data.add(p[1]);
                    signatures.add("");
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, RESULT_OK);
        bundle.putStringArrayList(INAPP_PURCHASE_ITEM_LIST, skus);
        bundle.putStringArrayList(INAPP_PURCHASE_DATA_LIST, data);
        bundle.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, signatures);
        return bundle;
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        synchronized (StoreBillingStandIn.class) {
            for (String[] p : owned) {
                if (p[2].equals(purchaseToken)) {
                    owned.remove(p);
                    return RESULT_OK;
                }
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    // --- called by tests only ---

    /** Makes the next purchase of this SKU end as bought instead of cancelled. */
    public static synchronized void completeNextPurchase(String sku) {
        completeNext.add(sku);
    }

    /**
     * The store's answer to its purchase screen's Intent: RESULT_CANCELED with "user cancelled",
     * or, for a SKU set by completeNextPurchase, RESULT_OK with the purchase data and an empty
     * signature; that purchase is then owned until it is consumed.
     */
    public static synchronized Instrumentation.ActivityResult reply(Intent purchaseScreen) {
        String sku = purchaseScreen.getStringExtra("sku");
        Intent data = new Intent();
        if (!completeNext.remove(sku)) {
            data.putExtra(RESPONSE_CODE, RESULT_USER_CANCELED);
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
        }
        orders++;
        String token = "stand-in-token-" + orders;
        String json;
        try {
            json = new JSONObject()
                    .put("orderId", "stand-in-order-" + orders)
                    .put("packageName", purchaseScreen.getStringExtra("packageName"))
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", purchaseScreen.getStringExtra("developerPayload"))
                    .put("purchaseToken", token)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.add(new String[]{purchaseScreen.getStringExtra("type"), json, token, sku});
        data.putExtra(RESPONSE_CODE, RESULT_OK);
        data.putExtra(INAPP_PURCHASE_DATA, json);
        data.putExtra(INAPP_DATA_SIGNATURE, "");
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }

    /** Forgets set purchases and owned items. */
    public static synchronized void reset() {
        completeNext.clear();
        owned.clear();
        orders = 0;
    }
}
