package com.tallenex.digitoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenex.digitoon.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;

/**
 * The app's start as a phone runs it (the README's start command): the launcher's splash registers the
 * device, reads the server's config and hands over to the main screen, whose visible texts are printed and whose
 * picture is saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashRegistersTheDeviceReadsTheConfigAndOpensTheMainScreen() throws IOException {
        Intent next = TestSupport.startApp();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Device registration must be a POST to get-dg-id; the config read is matched by its path
        // only.
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.startsWith("POST") && r.contains("get-dg-id")));
        assertTrue(Backend.requestLog().stream().anyMatch(r -> r.contains("configs/8/BAZAR")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A first start has nobody logged in: the main screen opens its login on top of itself.
        TestSupport.waitFor("the main screen", () -> main.getSupportFragmentManager().findFragmentByTag("loginStepOne") != null);
        // One more second of main-looper time lets delayed work settle before the texts and the
        // picture are taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        visibleTexts(screen, texts);
        System.out.println("Screen reached: " + main.getClass().getSimpleName() + "\n  " + String.join("\n  ", texts));
        // An empty list means no text was shown on the screen at all.
        assertFalse(texts.isEmpty());

        // The decor view's size after setup; NATIVE graphics mode makes draw render real pixels,
        // so the file shows the screen as drawn.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the test run's working directory; FileOutputStream
        // throws if target/ does not exist.
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    /**
     * Collects the text of shown TextViews, depth first; isShown is false when an ancestor is
     * hidden, so a hidden subtree is skipped whole.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            // An empty field falls back to its hint, so empty inputs still list what they ask for.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
