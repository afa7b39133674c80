/*
 * Callback pair through which a request reports either its typed result or an ApiError.
 */
package com.tallenex.digitoon.data.remote;

public interface ApiResult<T> {
    void onSuccess(T data);
    void onError(ApiError error);
}
