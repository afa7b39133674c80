package com.example.tallenex.androidcustomkeyboard;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app number keyboard as the login screen, which a logged-out user meets at start, uses it. */
@RunWith(RobolectricTestRunner.class)
public class AndroidCustomKeyboardTest {

    private static void press(View key) {
        long now = SystemClock.uptimeMillis();
        // A touch-down then a touch-up 50 ms later, at the key's corner, as a finger's tap.
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void keysWriteTheNumberIntoTheLoginField() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        // The login fragment and its view appear only after start-up has run, so the test waits
        // for both.
        TestSupport.waitFor("the login screen", () -> {
            Fragment login = main.getSupportFragmentManager().findFragmentByTag("loginStepOne");
            return login != null && login.getView() != null;
        });
        View screen = main.getSupportFragmentManager().findFragmentByTag("loginStepOne").requireView();
        View keyboard = screen.findViewById(R.id.login_step_one_keyboard);

        // Five presses leave three digits in the field.
        for (int key : new int[]{R.id.eleventh_button, R.id.ninth_button, R.id.first_button, R.id.second_button, R.id.twelfth_button}) {
            press(keyboard.findViewById(key));
        }

        assertEquals("091", ((TextView) screen.findViewById(R.id.number_et_login_step_one)).getText().toString());
    }
}
