/*
 * Exercises SkinSwitcher night mode from end to end. SkinLoader's lifecycle hooks an activity's
 * layout inflater, and a view created through that inflater's factory is then tracked. Each toggle
 * recolours the view and records the choice in SkinPreferences. The switch finishes through the
 * main looper, so the test idles it after each toggle before it checks colours, the listener count
 * and the stored state.
 */
package com.zalmelin.common.skinloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalmelin.common.skinloader.switcher.SkinPreferences;
import com.zalmelin.common.skinloader.switcher.SkinSwitcher;
import com.zalmelin.common.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NightModeTest {

    /** Hooks the skin lifecycle before super.onCreate, as BaseActivity does for ReadActivity. */
    public static class ReaderActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // This must come before super.onCreate: AppCompat installs its own inflater factory
            // there when none is set, and a LayoutInflater accepts a factory only once.
            SkinLoader.getLifecycle().applyActivity(this);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void toggleTakesTheNightTwinThenTheDayColourAndKeepsTheChoice() {
        Utils.init(RuntimeEnvironment.getApplication());
        SkinSwitcher switcher = SkinSwitcher.getInstance();
        switcher.init(RuntimeEnvironment.getApplication());
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@color/color_e0e5e8_1a1a1a")
                .addAttribute(android.R.attr.textColor, "@android:color/white")
                .build();
        // What the activity's inflater does for each tag of a layout.
        TextView view = (TextView) activity.getLayoutInflater().getFactory2()
                .onCreateView(null, "TextView", activity, attrs);
        // Before any toggle the default skin is in force, so the background is the resource's own
        // colour.
        assertEquals(0xffe0e5e8, ((ColorDrawable) view.getBackground()).getColor());
        AtomicInteger successes = new AtomicInteger();
        // Counts successful switches; onError does nothing, so a failed switch shows up only as a
        // missing count.
        SkinSwitcher.SkinChangeListener listener = new SkinSwitcher.SkinChangeListener() {
            @Override
            public void onSuccess() {
                successes.incrementAndGet();
            }

            @Override
            public void onError() {
            }
        };

        switcher.toggleNightMode(listener);
        // Runs what the switch posted to the main thread; without it the colour and listener
        // checks would run too early.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(switcher.isDefaultSkin());
        assertEquals(0xff1a1a1a, ((ColorDrawable) view.getBackground()).getColor());
        // No white_night twin: the app's own colour stays.
        assertEquals(0xffffffff, view.getCurrentTextColor());
        // The night suffix is stored as the custom skin identifier, so the choice is kept beyond
        // this call.
        assertEquals("_night", SkinPreferences.getCustomSkinIdentifier());

        switcher.toggleNightMode(listener);
        shadowOf(Looper.getMainLooper()).idle();
        // A second toggle returns to the default skin and restores the day colour.
        assertTrue(switcher.isDefaultSkin());
        assertEquals(0xffe0e5e8, ((ColorDrawable) view.getBackground()).getColor());
        assertTrue(SkinPreferences.isDefaultSkin());
        // There is one success per toggle, and no switch is still loading afterwards.
        assertEquals(2, successes.get());
        assertFalse(switcher.isLoading());
    }
}
