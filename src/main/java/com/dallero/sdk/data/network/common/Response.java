package com.dallero.sdk.data.network.common;

/**
 * An HTTP answer: its status code and body.
 */
public class Response {

    private final int responseCode;
    private final String response;

    public Response(int responseCode, String response) {
        this.responseCode = responseCode;
        this.response = response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Response{code=" + responseCode + ", body=" + response + "}";
    }
}
