/*
 * Sends payment requests through a Retrofit ApiService and reports each outcome to a
 * LoadPayCallback. Both request methods wrap the raw token with PaymentUtils.getAuthToken, enqueue
 * the call asynchronously and use GetPayCallback for the reply. GetPayCallback turns an HTTP
 * error, an empty body or a transport failure into an ErrorResponse. The service is built in the
 * constructor and can be rebuilt with refreshData.
 */
package com.tallenex.payment.data;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tallenex.payment.model.ErrorResponse;
import com.tallenex.payment.model.Pay;
import com.tallenex.payment.utils.PaymentUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayRepositoryIml implements PayRepository {
    private final static String TAG = PayRepositoryIml.class.getSimpleName();
    private ApiService apiService;

    public PayRepositoryIml() {
        refreshData();
    }

    @Override
    public void refreshData() {
        apiService = ServiceGenerator.createService(ApiService.class);
    }

    @Override
    public void startPay(String authToken, String referenceCode, String amount, LoadPayCallback callback) {
        // The amount goes out as a plain-text request body built from the string, not as a number.
        RequestBody amount_ = RequestBody.create(MediaType.parse("text/plain"), amount);
        Call<Pay> payCall = apiService.startPay(PaymentUtils.getAuthToken(authToken), referenceCode, amount_);
        payCall.enqueue(new GetPayCallback(callback));
    }

    @Override
    public void getPayData(String authToken, String referenceCode, int amount, LoadPayCallback callback) {
        // The body is a JSON object holding reference_code and an integer amount, sent through
        // getCards.
        JsonObject json = new JsonObject();
        json.addProperty("reference_code", referenceCode);
        json.addProperty("amount",amount);
        Call<Pay> payCall = apiService.getCards(PaymentUtils.getAuthToken(authToken), json);
        payCall.enqueue(new GetPayCallback(callback));
    }

    /**
     * Each response or failure ends in exactly one call to the wrapped callback: onPayDataLoaded
     * or onLoadPayFailed.
     */
    private class GetPayCallback implements Callback<Pay> {

        private LoadPayCallback callback;

        GetPayCallback(LoadPayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Pay> call, Response<Pay> response) {
            Log.d(TAG, "onResponse() called with: response = [" + response.code() + "]");
            if (!response.isSuccessful()) {
                ErrorResponse errorResponse = null;
                // Reading or parsing the error body can throw, including when the body is absent.
                // Any throwable leaves errorResponse null, so a blank one is used instead.
                try {
                    String errorJson = response.errorBody().string();
                    Log.d(TAG, "onResponse() returned: errorBody:" + errorJson);
                    errorResponse = new Gson().fromJson(errorJson, ErrorResponse.class);
                } catch (Throwable e) {
                    Log.wtf(TAG, "onResponse: ", e);
                }

                if (null == errorResponse) {
                    errorResponse = new ErrorResponse();
                }
                // A parsed code of 0 is taken as no code, so the HTTP status fills in. For
                // example, a 401 whose body lacks a code is reported with code 401.
                if (errorResponse.getCode() == 0) {
                    errorResponse.setCode(response.code());
                }

                callback.onLoadPayFailed(errorResponse);

                return;
            }

            Pay data = response.body();
            // A successful status with no body is reported as code -1, the same code used for
            // transport failures below.
            if (data == null) {
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCode(-1);
                callback.onLoadPayFailed(errorResponse);
            } else {
                callback.onPayDataLoaded(data);
            }
        }

        @Override
        public void onFailure(Call<Pay> call, Throwable t) {
            // Transport failures such as a lost connection carry no HTTP status, so -1 is used.
            Log.wtf(TAG, "onFailure: ", t);
            ErrorResponse error = new ErrorResponse();
            error.setCode(-1);
            callback.onLoadPayFailed(error);
        }
    }
}
