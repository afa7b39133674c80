/*
 * Fetches an intro message from the API and decides whether to show it as a dialog. request
 * enqueues the call with the user's API token and the flavor's operator code, and the callback
 * passes a successful body to checkMessage. checkMessage filters by last visible id and a per-id
 * view count kept in default SharedPreferences, then calls showMessage.
 */
package com.tallenex.digitoon.message;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tallenex.digitoon.BuildConfig;
import com.tallenex.digitoon.MainApplication;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.model.IntroMessage;
import com.tallenex.digitoon.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageHandler {

  private static final String TAG = MessageHandler.class.getSimpleName();

  private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance());

  private static MessageHandler instance;

  private MessageHandler() { }

  /**
   * Creates the single instance lazily on first call; later calls return the same object.
   */
  public static MessageHandler getInstance() {
    if(instance == null) {
      instance = new MessageHandler();
    }
    return instance;
  }

  public void request(FragmentActivity activity) {
    final ApiService service = ServiceGenerator.createService(ApiService.class, UserRepository.getApiToken());
    // The call runs asynchronously, and the callback keeps the activity so the dialog can be shown
    // when the response arrives.
    Call<IntroMessage> caller = service.getIntroMessage(8, getPreferredOperator());
    caller.enqueue(new IntroMessageCallback(activity));
  }

  /**
   * Any flavor not listed leaves the empty string as the operator.
   */
  private String getPreferredOperator() {

    String operator = "";

    switch (BuildConfig.FLAVOR) {
      case "cafebazaar":
        operator = "BAZAR";
        break;
      case "mci":
        operator = "MCI";
        break;
      case "irancell":
        operator = "MTN";
        break;
      case "tct":
        operator = "TCT";
        break;
    }
    return operator;
  }

  private class IntroMessageCallback implements Callback<IntroMessage> {

    private FragmentActivity activity;

    IntroMessageCallback (FragmentActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onResponse(Call<IntroMessage> call, Response<IntroMessage> response) {
      Log.d(TAG, "onResponse() called with: call = [" + call + "], response = [" + response.code() + "]");
      // A non-2xx response logs its error body and shows nothing; reading that body can throw,
      // which is only printed.
      if (!response.isSuccessful()) {
        try {
          Log.d(TAG, "onResponse: errorBody: " + response.errorBody().string());
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }
      checkMessage(response.body(), activity);

    }

    @Override
    public void onFailure(Call<IntroMessage> call, Throwable t) {
      t.printStackTrace();
    }
  }

  private void checkMessage(IntroMessage message, FragmentActivity activity) {
    Log.d(TAG, "checkMessage() called with: message = [" + message + "]");

    if (message == null) {
      return;
    }

    // A message whose id equals the stored last visible id is not shown again.
    if (preferences.getInt(MessageDialog.LAST_VISIBLE_MESSAGE, 0) == message.getId()) {
      return;
    }

    // A positive count caps showings per id: with count 3, stored counts 0, 1 and 2 become 1, 2
    // and 3 and the message shows, while a stored 3 returns. A count of 0 or less skips the cap.
    if (message.getCount() > 0) {
      int visitedCount = preferences.getInt(MessageDialog.VISITED_COUNT + message.getId(), 0);
      Log.d(TAG, "showIntroMessage: count: " + message.getCount() + " , visitedCount: " + visitedCount);
      if (visitedCount >= message.getCount())
        return;
      else {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MessageDialog.VISITED_COUNT + message.getId(), ++visitedCount);
        editor.apply();
      }
    }

    showMessage(message, activity);

  }

  public void showMessage(IntroMessage message, FragmentActivity activity) {
    // A finishing or destroyed activity cannot host the dialog, so the method returns; errors from
    // show are printed and swallowed.
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    try {
      MessageDialog.newInstance(message).show(activity.getSupportFragmentManager(), MessageDialog.FRAGMENT_NAME);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
