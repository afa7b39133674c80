/*
 * Runs one in-app purchase through the bazaar billing helper for either a Collection or a
 * CreditItem passed in the launching intent, then reports the outcome to the caller as the
 * activity result. onCreate builds the API service and the IabHelper and starts setup
 * asynchronously; the setup listener launches the purchase flow, and the purchase listener sends
 * the purchase details to the backend. The backend reply decides whether the purchase is consumed
 * and whether the activity finishes with RESULT_OK or RESULT_CANCELED. The helper is shared by
 * every callback and is disposed and nulled in onDestroy, which the setup listener checks before
 * continuing.
 */
package com.tallenex.digitoon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.model.Collection;
import com.tallenex.digitoon.model.CreditItem;
import com.tallenex.digitoon.repository.UserRepository;
import com.tallenex.digitoon.util.bazaar.IabHelper;
import com.tallenex.digitoon.util.bazaar.IabResult;
import com.tallenex.digitoon.util.bazaar.Purchase;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CafebazaarActivity extends AppCompatActivity {
    private final static String TAG = "CafebazaarActivity";
    /**
     * Passed to launchPurchaseFlow so that handleActivityResult can recognise the market's reply
     * in onActivityResult.
     */
    private final static int REQUEST_CODE = 1253;
    private ApiService apiService;
    private IabHelper mHelper;
    private ProgressBar mProgressBar;
    private CreditItem creditItem;
    private Collection collection;

    /**
     * Wraps the credit item with Parceler under its class name, the same key onCreate uses to
     * unwrap it.
     */
    public static Intent getNewIntent(Context context, CreditItem creditItem) {
        Intent intent = new Intent(context, CafebazaarActivity.class);
        intent.putExtra(CreditItem.class.getName(), Parcels.wrap(CreditItem.class, creditItem));
        return intent;
    }

    public static Intent getNewIntent(Context context, Collection collection) {
        Intent intent = new Intent(context, CafebazaarActivity.class);
        intent.putExtra(Collection.class.getName(), Parcels.wrap(Collection.class, collection));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen flags are applied before super.onCreate and setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cafebazaar);
        mProgressBar = (ProgressBar) findViewById(R.id.charkhune_pb);
        // Billing is started only when the intent carries extras; otherwise the activity shows
        // just its layout.
        if (getIntent().getExtras() != null) {
            creditItem = (CreditItem) Parcels.unwrap(getIntent().getExtras().getParcelable(CreditItem.class.getName()));
            collection = (Collection) Parcels.unwrap(getIntent().getExtras().getParcelable(Collection.class.getName()));

            // The service is authenticated with the stored API token and is used later by
            // afterPurchased to report the purchase.
            apiService = ServiceGenerator.createService(
                    ApiService.class,
                    UserRepository.getApiToken()
            );
            Log.d(TAG, "Creating IAB helper.");
            // The helper checks purchase data against the key from getPublicKey; setup is
            // asynchronous and its outcome arrives in CafeOnIabSetupFinishedListener.
            mHelper = new IabHelper(this, getPublicKey());
            mHelper.enableDebugLogging(true);
            Log.d(TAG, "Starting setup.");
            mHelper.startSetup(new CafeOnIabSetupFinishedListener());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Let the IAB helper handle the purchase result first
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        super.onDestroy();

        // very important:
        if (mHelper != null) {
            // Disposing releases the billing connection, and nulling the field lets a late setup
            // callback see that the activity is gone.
            mHelper.dispose();
        }
        mHelper = null;
    }

    /**
     * A failed setup ends the activity as cancelled without showing a message.
     */
    private void onMarketSetupFailed() {
        Log.d(TAG, "onMarketSetupFailed:");
        sendResult(false);
    }

    private void onMarketSetupSuccessful() {
        launchPurchase();
    }

    private void progress(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The collection takes precedence, then the credit item's charkhune sku, and an empty string
     * if neither is set; with both extras present the collection's sku is used.
     */
    private String getSku() {
        String sku = "";
        if (collection != null) {
            sku = collection.getSku();
        } else if (creditItem != null) {
            sku = creditItem.getCharkhuneSku();
        }
        return sku;
    }

    /**
     * Shows the message and immediately finishes with RESULT_CANCELED.
     */
    private void complain(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        sendResult(false);
    }

    private void launchPurchase() {
        progress(true);
        Log.d(TAG, "launchPurchase: sku : " + getSku());

        // Only a collection whose isRenew is true is bought as a subscription; credit items and
        // non-renewing collections are one-time in-app items.
        String itemType = collection != null && collection.isRenew() ? IabHelper.ITEM_TYPE_SUBS : IabHelper.ITEM_TYPE_INAPP;
        CafeOnIabPurchaseFinishedListener listener = new CafeOnIabPurchaseFinishedListener();
        // Any exception while starting the flow shows a connection error and ends the activity as
        // cancelled.
        try {
            mHelper.launchPurchaseFlow(this, getSku(), itemType, REQUEST_CODE, listener, getPayload());
        } catch (Exception e) {
            complain(getString(R.string.error_cafebazaar_connection));
            progress(false);
            Log.e(TAG, "launchPurchase", e);
        }
    }

    /**
     * Callers read RESULT_OK or RESULT_CANCELED as the purchase outcome; finish closes the
     * activity in both cases.
     */
    void sendResult(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /**
     * The purchase is only reported here; ConsumeResponseCallback decides from the backend reply
     * whether to consume it.
     */
    private void afterPurchased(final Purchase purchase) {
        Log.d(TAG, "afterPurchased: " + purchase.getSku());
        Call<ResponseBody> consumeCall = apiService.consumeCafebazaar(getRequestBody(purchase));
        consumeCall.enqueue(new ConsumeResponseCallback(purchase));
    }

    /**
     * For a credit item, product_sku uses getSku while the purchased item matched getCharkhuneSku,
     * so the backend receives both the product sku and the market's ba_product_id separately.
     */
    private JsonObject getRequestBody(Purchase purchase) {
        JsonObject jsonObject = new JsonObject();
        String sku = "";
        if (collection != null) {
            sku = collection.getSku();
        } else if (creditItem != null) {
            sku = creditItem.getSku();
        }
        jsonObject.addProperty("product_sku", sku);
        jsonObject.addProperty("ba_package_name", purchase.getPackageName());
        jsonObject.addProperty("ba_product_id", purchase.getSku());
        jsonObject.addProperty("ba_purchase_token", purchase.getToken());
        jsonObject.addProperty("ba_item_type", purchase.getItemType());
        Log.d(TAG, "getRequestBody: " + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Sent as the developer payload when launching the purchase flow.
     */
    private String getPayload() {
        return "payload";
    }

    /**
     * Base64 public key handed to the IabHelper constructor in onCreate.
     */
    private String getPublicKey() {
        return "MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwCr4M1md2q0Er8JKDrcCtDuNcoVROHu+9hne3kumizs/QqXKKsrgNoVS9w/mS8GO2K4lWPy0yoyFFe+ykLoNQjhYCHWaqem6XmH6p2tYPZDicOhoFgJstcEDxjzqRm7mH3HmiIhkT0+Ho8rWE5I2moFj6LFGNtQynehSBLxtwt8kQk55KHd3Zleh4OA2GD9kKBKfMtWLhq19k9xe5BYP2btA8nhskZ6Bp3bRBBO+qcCAwEAAQ==";
    }

    /**
     * Failed setup ends the activity as cancelled; successful setup goes straight to
     * launchPurchase.
     */
    private class CafeOnIabSetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
        public void onIabSetupFinished(IabResult result) {
            Log.d(TAG, "onIabSetupFinished() called with: result = [" + result + "]");
            Log.d(TAG, "Setup finished.");

            if (!result.isSuccess()) {
                // Oh noes, there was a problem.
                onMarketSetupFailed();
                return;
            }

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            onMarketSetupSuccessful();
            Log.d(TAG, "Setup successful.");
        }
    }


    /**
     * Maps each failure code to its own message and ends as cancelled; a successful purchase is
     * forwarded to the backend only when its sku equals the one requested.
     */
    private class CafeOnIabPurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Log.e(TAG, "purchase failed: " + result);
                if (result.getResponse() == IabHelper.IABHELPER_VERIFICATION_FAILED) {
                    complain(getString(R.string.error_charkhune_verification));
                } else if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ERROR) {
                    complain(getString(R.string.error_cafebazaar_connection));
                } else if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE) {
                    complain(getString(R.string.error_charkhune_item_unavailable));
                } else {
                    complain(getString(R.string.message_charkhune_error));
                }
                // Hides the progress bar shown by launchPurchase before the activity ends.
                progress(false);
                sendResult(false);
                return;
            }
            // Compared with getSku, the same value used to launch the flow, so a successful
            // purchase of the requested item always reaches afterPurchased.
            if (purchase.getSku().equals(getSku())) {
                Log.d(TAG, "Purchase is premium upgrade.");
                afterPurchased(purchase);
            }
        }
    }

    /**
     * Keeps the purchase so that it can be consumed once the backend has answered.
     */
    private class ConsumeResponseCallback implements Callback<ResponseBody> {

        private Purchase purchase;

        ConsumeResponseCallback(Purchase purchase) {
            this.purchase = purchase;
        }

        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            // Once the activity is finishing or destroyed, neither the views nor the helper are
            // touched.
            if (isFinishing() || isDestroyed())
                return;
            // On a 500 reply the purchase is still consumed, but the user is asked to try again
            // and the result is cancelled.
            if (response.code() == 500) {
                mHelper.consumeAsync(purchase, new OnCafebazaarConsumeErrorListener());
                return;
            }
            // Any other non-success reply leaves the purchase unconsumed and ends as cancelled
            // after logging the error body.
            if (!response.isSuccessful()) {
                progress(false);
                Toast.makeText(CafebazaarActivity.this, R.string.message_charkhune_error, Toast.LENGTH_LONG).show();
                sendResult(false);
                try {
                    Log.d(TAG, "onResponse: " + response.code() + " , " + response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Only a successful backend reply leads to RESULT_OK, set in
            // OnCafebazaarConsumeFinishedListener after consumption.
            mHelper.consumeAsync(purchase, new OnCafebazaarConsumeFinishedListener());
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            if (isFinishing() || isDestroyed())
                return;
            progress(false);
        }

        /**
         * Shows the try-again message and finishes as cancelled once consumption after a 500 reply
         * completes.
         */
        private class OnCafebazaarConsumeErrorListener implements IabHelper.OnConsumeFinishedListener {
            @Override
            public void onConsumeFinished(Purchase purchase, IabResult result) {
                progress(false);
                Toast.makeText(CafebazaarActivity.this, R.string.message_cafebazaar_payment_tryagain, Toast.LENGTH_LONG).show();
                sendResult(false);
            }
        }

        /**
         * Shows the success message and finishes with RESULT_OK once consumption after a
         * successful backend reply completes.
         */
        private class OnCafebazaarConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
            @Override
            public void onConsumeFinished(Purchase purchase, IabResult result) {
                progress(false);
                Toast.makeText(CafebazaarActivity.this, R.string.message_charkhune_payment_success, Toast.LENGTH_LONG).show();
                sendResult(true);
            }
        }
    }
}
