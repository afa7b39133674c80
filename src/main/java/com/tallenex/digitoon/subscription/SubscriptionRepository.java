/*
 * Runs the app's payment requests over HTTP: it builds a Retrofit ApiService with the current API
 * token, sends the gateway-list, Fino request/verify and VAS purchase calls asynchronously, and
 * turns each reply into a ResponseStatus passed to LoadGatewaysCallback or PaymentCallback. Each
 * request method enqueues its call with its own inner Callback class. These map a usable 2xx to
 * RECEIVED, an empty one to EMPTY_RESPONSE, a non-2xx to BAD_RESPONSE and a transport failure to
 * NO_CONNECTION. All requests share the apiService field, which refreshData replaces. A Fino
 * payment takes two steps: requestFinoPay yields an order id, which the caller then hands to
 * verifyFino.
 */
package com.tallenex.digitoon.subscription;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.model.Collection;
import com.tallenex.digitoon.model.Gateway;
import com.tallenex.digitoon.model.PurchaseResponse;
import com.tallenex.digitoon.model.ResponseStatus;
import com.tallenex.digitoon.model.TargetType;
import com.tallenex.digitoon.repository.UserRepository;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionRepository {
    private static final String TAG = "SubscriptionRepository";

    /**
     * Holds the token read when it was built, so a later token change reaches requests only after
     * refreshData runs.
     */
    private ApiService apiService;

    /**
     * Calls refreshData so that apiService is non-null before any request method can use it.
     */
    SubscriptionRepository() {
        refreshData();
    }

    /**
     * Builds a new service with whatever token UserRepository returns now; later requests use it.
     */
    void refreshData() {
        apiService = ServiceGenerator.createService(ApiService.class, UserRepository.getApiToken());
    }

    /**
     * The list arrives later, on GatewayListCallback, as a non-empty list or as null with a status
     * saying why.
     */
    void getGateways(Long productId, LoadGatewaysCallback callback) {
        apiService.getAvailableGateways(8, productId).enqueue(
                new GatewayListCallback(callback)
        );
    }

    /**
     * Sends {"sku": sku}; on success onFinoRequested gets the server's order_id, otherwise an
     * empty id with BAD_RESPONSE or NO_CONNECTION.
     */
    void requestFinoPay(String sku, PaymentCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("sku", sku);

        Log.d(TAG, "attemptRequestFinoPay: body: " + body.toString());

        apiService.requestFinoPay(body).enqueue(new RequestFinoCallback(callback));
    }

    /**
     * Second Fino step: sends {"order_id": orderId}, normally the id that requestFinoPay
     * delivered.
     */
    void verifyFino(String orderId, PaymentCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("order_id", orderId);

        apiService.verifyFinaPay(body).enqueue(new VerifyFinoCallback(callback));
    }

    /**
     * can_debt is always sent as false; the gateway's value picks the payment type, and the
     * purchase targets the product id under the TargetType.Product name.
     */
    public void callVasApi(Collection product, Gateway gateway, PaymentCallback callback) {
        JsonObject content = new JsonObject();
        content.addProperty("can_debt", false);
        content.addProperty("payment_type", gateway.getValue());

        apiService.purchase(8, UserRepository.getDeviceId(), product.getId(),
                TargetType.Product.name(), content)
                .enqueue(new VasResponseCallback(callback));
    }

    interface LoadGatewaysCallback {
        void onGatewaysLoaded(List<Gateway> data, ResponseStatus status);
    }

    interface PaymentCallback {
        void onFinoRequested(String orderId, ResponseStatus status);

        void finoVerified();

        void finoVerifyFailed(ResponseStatus status);

        void onVasPaymentFinished(PurchaseResponse purchaseResponse, ResponseStatus status);
    }

    private class GatewayListCallback implements Callback<JsonObject> {
        private LoadGatewaysCallback callback;

        GatewayListCallback(LoadGatewaysCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            Log.d(TAG, "onResponse() called with: response = [" + response.code() + "]");
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                // Reads only the "payments" member of the body; if that key is absent Gson returns
                // null here instead of throwing.
                List<Gateway> gateways = gson.fromJson(
                        response.body().get("payments"),
                        new TypeToken<List<Gateway>>() {
                        }.getType());

                // A missing key and an empty array both become EMPTY_RESPONSE with a null list, so
                // callers get a list only when it holds at least one gateway.
                if (gateways == null || gateways.isEmpty()) {
                    callback.onGatewaysLoaded(null, ResponseStatus.EMPTY_RESPONSE);
                } else {
                    callback.onGatewaysLoaded(gateways, ResponseStatus.RECEIVED);
                }
            } else {
                // The error body is read only for the log; any exception is printed and swallowed
                // so the callback below still runs.
                try {
                    Log.d(TAG, "onResponse: errorBody: " + response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.onGatewaysLoaded(null, ResponseStatus.BAD_RESPONSE);
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // Reached when no HTTP response arrived at all, for example with no network.
            Log.wtf(TAG, "onFailure: ", t);
            callback.onGatewaysLoaded(null, ResponseStatus.NO_CONNECTION);
        }
    }

    private class VasResponseCallback implements Callback<PurchaseResponse> {
        private PaymentCallback callback;

        VasResponseCallback(PaymentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
            Log.d(TAG, "onResponse() called with: response = [" + response.code() + "]");
            if (response.isSuccessful()) {
                PurchaseResponse purchaseResponse = response.body();
                // A 2xx with no body is reported as EMPTY_RESPONSE, not RECEIVED.
                if (purchaseResponse == null) {
                    callback.onVasPaymentFinished(null, ResponseStatus.EMPTY_RESPONSE);
                } else {
                    callback.onVasPaymentFinished(purchaseResponse, ResponseStatus.RECEIVED);
                }
            } else {
                ResponseStatus status = ResponseStatus.BAD_RESPONSE;

                // The error body is parsed as a PurchaseResponse only to log it and copy its
                // message onto status; if reading or parsing fails, the exception is printed and
                // the callback still runs.
                try {
                    Gson gson = new Gson();
                    PurchaseResponse purchaseResponse = gson.fromJson(response.errorBody().string(), PurchaseResponse.class);
                    Log.d(TAG, "onResponse: " + purchaseResponse);
                    status.setMessage(purchaseResponse.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.onVasPaymentFinished(null, ResponseStatus.BAD_RESPONSE);
            }
        }

        @Override
        public void onFailure(Call<PurchaseResponse> call, Throwable t) {
            Log.wtf(TAG, "onFailure: ", t);
            callback.onVasPaymentFinished(null, ResponseStatus.NO_CONNECTION);
        }
    }

    private class RequestFinoCallback implements Callback<ResponseBody> {
        private PaymentCallback callback;

        RequestFinoCallback(PaymentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            Log.d(TAG, "onResponse() called with: response = [" + response.code() + "]");
            if (response.isSuccessful()) {
                try {
                    // Needs a JSON body with a string "order_id". An empty body makes Gson return
                    // null, and a missing key makes get return null. Either way the next call
                    // throws, which lands in the catch as BAD_RESPONSE.
                    String body = response.body().string();
                    JsonObject object = new Gson().fromJson(body, JsonObject.class);
                    String id = object.get("order_id").getAsString();
                    callback.onFinoRequested(id, ResponseStatus.RECEIVED);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure path passes "" rather than null as the order id.
                    callback.onFinoRequested("", ResponseStatus.BAD_RESPONSE);
                }


            } else {
                try {
                    Log.d(TAG, "onResponse: errorBody : " + response.errorBody().string());
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                callback.onFinoRequested("", ResponseStatus.BAD_RESPONSE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.wtf(TAG, "onFailure: ", t);
            callback.onFinoRequested("", ResponseStatus.NO_CONNECTION);
        }
    }

    private class VerifyFinoCallback implements Callback<ResponseBody> {
        private PaymentCallback callback;

        VerifyFinoCallback(PaymentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            Log.d(TAG, "onResponse() called with: response = [" + response.code() + "]");
            // Any 2xx counts as verified; the response body is never read.
            if (response.isSuccessful()) {
                callback.finoVerified();
            } else {
                try {
                    Log.d(TAG, "onResponse: errorBody : " + response.errorBody().string());
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // Non-2xx replies all become BAD_RESPONSE, whatever the server's error body says.
                callback.finoVerifyFailed(ResponseStatus.BAD_RESPONSE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.wtf(TAG, "onFailure: ", t);
            callback.finoVerifyFailed(ResponseStatus.NO_CONNECTION);
        }
    }
}
