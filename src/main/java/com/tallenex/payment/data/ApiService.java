package com.tallenex.payment.data;

import com.google.gson.JsonObject;
import com.tallenex.payment.model.Pay;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The payment server's REST calls.
 */
public interface ApiService {

    /** The payment of {reference_code, amount} (made on the first call) with the user's saved cards. */
    @POST("pay/")
    Call<Pay> getCards(@Header("Authorization") String authToken, @Body JsonObject body);

    /** Pays the payment of this trace number with the card data, encrypted by the payment's public key. */
    @POST("pay/{trace_number}/")
    Call<Pay> startPay(@Header("Authorization") String authToken, @Path("trace_number") String referenceCode,
                       @Body RequestBody data);
}
