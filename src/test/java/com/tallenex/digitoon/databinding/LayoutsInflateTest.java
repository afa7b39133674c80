package com.tallenex.digitoon.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.DataBinderMapperImpl;
import com.tallenex.digitoon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the build inflates under the app's theme: a data-binding layout through DataBindingUtil
 * into the binding class that the mapper names (its Impl finds each tag and id it maps), the rest plainly.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws IllegalAccessException {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Digitoon);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        // R.layout of the app also holds every library layout, so each public field here is a
        // layout id; the library ones are filtered only when they fail.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            // A data-binding layout's root is tagged "layout/<name>_0"; a tag the mapper does not
            // know gives 0, and that layout is inflated plainly.
            boolean bound = mapper.getLayoutId("layout/" + name + "_0") != 0;
            try {
                if (!bound) {
                    // The FrameLayout gives the root its layout params while attachToRoot false
                    // keeps it detached, as a list or dialog would inflate it.
                    inflater.inflate(id, new FrameLayout(context), false);
                    continue;
                }
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                // For example "item_video_row" must yield ItemVideoRowBindingImpl, the generated
                // subclass of the binding.
                String expected = bindingName(name) + "Impl";
                String actual = binding == null ? "null" : binding.getClass().getSimpleName();
                if (!expected.equals(actual)) failures.add(name + ": " + actual);
            } catch (RuntimeException e) {
                // Only a plain layout with a library prefix may fail; a data-binding layout that
                // throws always counts as a failure.
                if (!bound && isLibraryLayout(name)) continue;
                failures.add(name + ": " + e);
            }
        }
        // Comparing the joined list with "" makes one run report every failing layout, not only
        // the first.
        assertEquals("", String.join("\n", failures));
    }

    private static String bindingName(String layout) {
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            // Each part between underscores gets its first letter upper-cased, so "item_video"
            // becomes "ItemVideo".
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.append("Binding").toString();
    }

    /** The libraries' own layouts share the app's R; only the app's are checked. */
    private static boolean isLibraryLayout(String name) {
        return name.startsWith("abc_") || name.startsWith("design_") || name.startsWith("mtrl_")
                || name.startsWith("material_") || name.startsWith("m3_") || name.startsWith("exo_")
                || name.startsWith("notification_") || name.startsWith("select_dialog_")
                || name.startsWith("support_simple_") || name.startsWith("custom_dialog")
                || name.startsWith("ime_") || name.startsWith("browser_actions_") || name.startsWith("test_")
                || name.startsWith("text_view_") || name.startsWith("common_") || name.startsWith("sentry_");
    }
}
