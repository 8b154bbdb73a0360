/*
 * Fills WheelView with four areas, selects the first and attaches the view. It then scrolls by
 * hand and releases a touch, checking that the row the wheel settles on is reported with its
 * index, its name and its code behind a plus sign.
 */
package com.zalmelin.lipstick.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zalmelin.lipstick.config.CountryCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /**
     * Sets only the name and the international code, the two values onSelected reports.
     */
    private static CountryCodes.CountryCode area(String name, String code) {
        CountryCodes.CountryCode area = new CountryCodes.CountryCode();
        area.setName(name);
        area.setInternationalCode(code);
        return area;
    }

    @Test
    public void wheelComingToRestReportsTheAreaInTheMiddleRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        final List<String> reports = new ArrayList<>();
        final int[] itemHeight = new int[1];
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String item, String code) {
                reports.add(index + " " + item + " " + code);
            }

            @Override
            public void onViewCreated(int height) {
                itemHeight[0] = height;
            }
        });
        List<CountryCodes.CountryCode> areas = new ArrayList<>();
        areas.add(area("中国", "86"));
        areas.add(area("香港地区", "852"));
        areas.add(area("日本", "81"));
        areas.add(area("韩国", "82"));
        wheel.setAreas(areas);
        wheel.setSeletion(0);
        activity.setContentView(wheel);
        // Runs the main-looper work that attaching posted; the item height and the first selection
        // report arrive only after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(itemHeight[0] > 0);
        assertEquals("0 中国 +86", reports.get(reports.size() - 1));

        // The finger lets go a third of a row past 日本; the wheel settles on 日本.
        wheel.scrollTo(0, itemHeight[0] * 2 + itemHeight[0] / 3);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP, with no down event before it, is enough to start the settle.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Advances the looper clock by 500 ms, so settle work posted with delays up to then gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2 日本 +81", reports.get(reports.size() - 1));
    }
}
