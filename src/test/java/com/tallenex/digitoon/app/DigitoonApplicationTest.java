package com.tallenex.digitoon.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tallenex.digitoon.data.local.pref.DefaultPreference;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The Application's onCreate, as Robolectric runs it when the process starts. */
@RunWith(RobolectricTestRunner.class)
public class DigitoonApplicationTest {

    @Test
    public void onCreateStartsTrackingTheLifecycleAndThePersianLocale() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's application class and runs its onCreate before the
        // test starts.
        assertTrue(app instanceof DigitoonApplication);
        assertSame(app, DigitoonApplication.Companion.getInstance());

        // Metrix hands its ids to the listeners that onCreate set, and they keep them for later code.
        DefaultPreference tracker = ExtenstionsKt.getAppPrefOf(app).getTrackerPreference();
        // The empty default here would mean the listeners never stored the ids.
        assertFalse(((String) tracker.getValue("KEY_METRIX_SESSION_ID", "")).isEmpty());
        assertFalse(((String) tracker.getValue("KEY_METRIX_USER_ID", "")).isEmpty());

        // The process-wide observer that times the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // At least one, not exactly one: other libraries may add their own observers.
        assertTrue(process.getObserverCount() >= 1);

        // Only the language is checked; the default locale is process-wide after onCreate.
        assertEquals("fa", Locale.getDefault().getLanguage());
    }
}
