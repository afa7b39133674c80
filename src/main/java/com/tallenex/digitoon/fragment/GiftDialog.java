/*
 * A full-screen dialog where the user types a gift code and redeems it through the API. Submitting
 * checks that the code is not empty, hides the keyboard, swaps the input for a spinner and
 * enqueues the redeem call. The callback reads a message from the JSON body, or from the error
 * body on an HTTP error, and shows it. On success it also sends analytics events, calls the host's
 * onSuccess and dismisses the dialog. The host's onDismiss runs on every dismissal.
 */
package com.tallenex.digitoon.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tallenex.digitoon.MainApplication;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.repository.UserRepository;
import com.tallenex.digitoon.util.AppConstants;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftDialog extends DialogFragment {

    private static final String TAG = "GiftDialog";

    public static final String FRAGMENT_NAME = GiftDialog.class.getName();

    private EditText editCode;

    /**
     * Holds the last submitted code so that showResponse can attach it to the analytics events.
     */
    private String code;

    private CardView cardSubmit;

    private Button btnSubmit;

    private ProgressBar mProgressBar;

    /**
     * Set by the host through setCallback. onDismiss checks it for null, but showResponse calls
     * onSuccess on it directly, so it has to be set before a redeem can succeed.
     */
    private GiftCallbak callback;

    private ApiService apiService;

    public static GiftDialog newInstance() {
        Bundle args = new Bundle();
        GiftDialog dialog = new GiftDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(GiftCallbak callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = ServiceGenerator.createService(ApiService.class, UserRepository.getApiToken());
    }

    /**
     * The content is built here rather than in onCreateView. The window is stretched to fill the
     * screen, and the title feature is requested before setContentView, which Android requires.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift, null);

        dialog.setContentView(view);

        mProgressBar = view.findViewById(R.id.gift_progress);
        // SRC_IN tints the spinner drawable solid white.
        mProgressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);

        editCode = view.findViewById(R.id.gift_edit_code);
        cardSubmit = view.findViewById(R.id.gift_submit_card);
        btnSubmit = view.findViewById(R.id.gift_submit);

        btnSubmit.setOnClickListener(new OnSubmitClickListener());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After a successful redeem the host receives onSuccess first, then this onDismiss from
        // dismiss().
        if (callback != null)
            callback.onDismiss();
    }

    /**
     * INVISIBLE keeps the input and button in the layout while they are hidden. While a request is
     * running they can't be tapped, so the code can't be submitted twice.
     */
    private void setProgressIndicator(boolean active) {
        if (active) {
            editCode.setVisibility(View.INVISIBLE);
            cardSubmit.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            editCode.setVisibility(View.VISIBLE);
            cardSubmit.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void attemptRedeem() {
        code = editCode.getText().toString();

        // Only an empty field is rejected; TextUtils.isEmpty lets a code made only of spaces
        // through.
        if (TextUtils.isEmpty(code)) {
            editCode.setError(getString(R.string.error_gift_code_empty));
            editCode.requestFocus();
            return;
        } else editCode.setError(null);

        AppConstants.closeKeyboard(editCode);

        setProgressIndicator(true);
        apiService.redeem(code).enqueue(new RedeemCallback());
    }

    private void showResponse(boolean success, String message) {
        // The server's message is always shown. When success is false the dialog stays open so
        // another code can be tried.
        if (!isAdded()) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        if (success) {
            ((MainApplication) getActivity().getApplication()).sendAnalyticsEvent("Purchase", "Redeem Gift", code, 0L);
            ((MainApplication) getActivity().getApplication()).sendAHelpEvent(GiftDialog.class.getSimpleName(), "Purchase", "Redeem Gift", code, 0L);
            Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_gift)));

            callback.onSuccess();

            dismiss();
        }
    }

    private class OnSubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            attemptRedeem();
        }
    }

    private class RedeemCallback implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (!isAdded()) return;
            setProgressIndicator(false);
            // The error message is taken from the error body's message field. Any failure while
            // reading or parsing is caught and leaves message empty, so the generic error text is
            // shown instead; for example, a body with no message field throws and falls back this
            // way.
            if(!response.isSuccessful()){
                String message = "";
                try {
                    String errorResponse = response.errorBody().string();
                    JsonObject errorJson = new Gson().fromJson(errorResponse, JsonObject.class);
                    message = errorJson.get("message").getAsString();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.error_response);
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                return;
            }

            // A 2xx body must contain both message and success, otherwise parsing throws and the
            // generic error toast is shown. A body with success false still goes to showResponse.
            try {
                String successResponse = response.body().string();
                JsonObject json = new Gson().fromJson(successResponse, JsonObject.class);
                String message = json.get("message").getAsString();
                boolean success = json.get("success").getAsBoolean();
                showResponse(success, message);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Toast.makeText(getContext(), R.string.error_response, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // The failure is printed even when the dialog has been detached; the UI is updated
            // only while it is attached.
            t.printStackTrace();
            if (!isAdded()) return;
            setProgressIndicator(false);
            Toast.makeText(getContext(), R.string.error_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Implemented by the host: onSuccess runs once after a successful redeem, and onDismiss runs
     * whenever the dialog closes.
     */
    public interface GiftCallbak {
        void onSuccess();

        void onDismiss();
    }
}
