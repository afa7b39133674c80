package com.tallenex.digitoon.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How DisposeObservable turns an HTTP answer into onSuccess or an ApiError. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisposeObservableTest {

    /**
     * Records whichever callback fires; the other field stays null.
     */
    private static class Recorder implements ApiResult<String> {
        String data;
        ApiError error;

        @Override
        public void onSuccess(String data) {
            this.data = data;
        }

        @Override
        public void onError(ApiError error) {
            this.error = error;
        }
    }

    /**
     * Sends a failed response with this code and body through onNext and returns the error;
     * asserts that onSuccess did not fire as well.
     */
    private static ApiError errorFor(int code, String body) {
        Recorder recorder = new Recorder();
        ResponseBody errorBody = ResponseBody.create(MediaType.get("application/json"), body);
        // onNext gets the whole Response, so a non-2xx code is turned into onError here rather
        // than arriving as an exception.
        new DisposeObservable<>(recorder).onNext(Response.<String>error(code, errorBody));
        assertNull(recorder.data);
        return recorder.error;
    }

    @Test
    public void successPassesTheBodyOn() {
        Recorder recorder = new Recorder();
        new DisposeObservable<>(recorder).onNext(Response.success("ok"));
        assertEquals("ok", recorder.data);
        assertNull(recorder.error);
    }

    @Test
    public void badRequestAndNotFoundCarryTheServerMessage() {
        ApiError error = errorFor(400, "{\"message\": \"wrong code\"}");
        assertEquals(ApiError.ErrorStatus.BAD_REQUEST, error.getStatus());
        assertEquals("wrong code", error.getMessage());
        assertEquals(400, error.getStatusCode());

        // 404 maps to BAD_REQUEST just like 400.
        assertEquals(ApiError.ErrorStatus.BAD_REQUEST, errorFor(404, "{\"message\": \"x\"}").getStatus());
    }

    @Test
    public void tokenUsedByOtherUserIsRecognisedOn400And404() {
        // The message is matched regardless of case, as the second call shows.
        assertEquals(ApiError.ErrorStatus.USED_BY_OTHER_USER,
                errorFor(400, "{\"message\": \"Token already used by other user\"}").getStatus());
        assertEquals(ApiError.ErrorStatus.USED_BY_OTHER_USER,
                errorFor(404, "{\"message\": \"token ALREADY used by other user\"}").getStatus());
    }

    @Test
    public void unauthorizedAndForbiddenMeanUnauthorized() {
        // 403 is treated the same as 401.
        assertEquals(ApiError.ErrorStatus.UNAUTHORIZED, errorFor(401, "{}").getStatus());
        assertEquals(ApiError.ErrorStatus.UNAUTHORIZED, errorFor(403, "{}").getStatus());
    }

    @Test
    public void lockedDependsOnErrorCode103() {
        // A 423 is split by error_code in the body: 103 gives the product lock, 104 the time
        // limit.
        assertEquals(ApiError.ErrorStatus.PARENT_RULE_PRODUCT_LOCK,
                errorFor(423, "{\"error_code\": 103}").getStatus());
        assertEquals(ApiError.ErrorStatus.PARENT_RULE_TIME_LIMIT,
                errorFor(423, "{\"error_code\": 104}").getStatus());
    }

    @Test
    public void throttledAgeLimitAndServerErrors() {
        assertEquals(ApiError.ErrorStatus.THROTTLED, errorFor(429, "{}").getStatus());
        assertEquals(ApiError.ErrorStatus.AGE_LIMIT, errorFor(451, "{}").getStatus());
        assertEquals(ApiError.ErrorStatus.INTERNAL_ERROR, errorFor(500, "{}").getStatus());
        // An empty body still maps by its status code alone.
        assertEquals(ApiError.ErrorStatus.INTERNAL_ERROR, errorFor(503, "").getStatus());
    }

    @Test
    public void otherCodesUseTheBodyMessage() {
        ApiError error = errorFor(409, "{\"message\": \"conflict\"}");
        assertEquals(ApiError.ErrorStatus.OTHER, error.getStatus());
        assertEquals("conflict", error.getMessage());
        // A body that is not JSON falls back to this fixed message.
        assertEquals("response not successful", errorFor(409, "not json").getMessage());
    }

    @Test
    public void timeoutHasNoStatusCode() {
        Recorder recorder = new Recorder();
        // A failure before any answer arrives goes through onError, not onNext.
        new DisposeObservable<>(recorder).onError(new SocketTimeoutException("slow"));
        assertEquals(ApiError.ErrorStatus.TIMEOUT, recorder.error.getStatus());
        // -1 because no HTTP answer came back.
        assertEquals(-1, recorder.error.getStatusCode());
    }
}
