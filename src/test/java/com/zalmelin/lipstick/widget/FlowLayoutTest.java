/*
 * Builds FlowLayout in a Robolectric activity with no attributes and checks two paths. A label tap
 * reports the label's position and text and selects that label alone, and its delete icon reports
 * the position. Children laid out at a tight width wrap one to a row, with 4 px gaps in both
 * directions.
 */
package com.zalmelin.lipstick.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelin.lipstick.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void tappedLabelIsReportedAndSelectedAndItsDeleteIconGivesItsWord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity, null);
        final List<String> reports = new ArrayList<>();
        flow.setOnLabelClickListener(new FlowLayout.OnLabelItemClickListener() {
            @Override
            public void onLabelItemClick(int position, boolean isCheck, String str) {
                reports.add(position + " " + str);
            }
        });
        flow.setDeletable(true);
        flow.setOnLabelItemDeleteClickListener(new FlowLayout.OnLabelDeleteListener() {
            @Override
            public void onLabelDelete(int position) {
                reports.add("delete " + position);
            }

            @Override
            public void onLabelSelected(int position) {
            }
        });
        flow.setLabels(Arrays.asList("雾港", "长安", "刀客"));

        // Clicking the child view, rather than calling the listener, runs the layout's own click
        // handling, which both reports the tap and clears the selection of the other labels.
        flow.getChildAt(1).performClick();
        assertEquals("1 长安", reports.get(0));
        assertTrue(flow.getChildAt(1).isSelected());
        assertFalse(flow.getChildAt(0).isSelected());

        // The delete icon is found inside the label at 2. After its report, getContent(2) still
        // gives 刀客, so the word stays readable by its position.
        flow.getChildAt(2).findViewById(R.id.del_layout_label_iv).performClick();
        assertEquals("delete 2", reports.get(1));
        assertEquals("刀客", flow.getContent(2));
    }

    @Test
    public void wrappedRowsKeepTheWidestRowAndEachRowItsOwnHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity, null);
        int[][] sizes = {{90, 50}, {60, 20}, {50, 20}};
        for (int[] size : sizes) {
            flow.addView(new View(activity), new ViewGroup.LayoutParams(size[0], size[1]));
        }
        // 100 px to fill after the 10 px reserve: one child a row, 4 px apart
        flow.measure(View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // getTop reads positions that only layout sets, so measuring alone is not enough here.
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        // 94 is the widest row, 90, plus one 4 px gap. Both 90 + 4 + 60 = 154 and 60 + 4 + 50 =
        // 114 pass 100, so each child goes on a row of its own.
        assertEquals(94, flow.getMeasuredWidth());
        // The third row starts after 50 and then 20, each row's own height, each followed by a 4
        // px gap: 78, not the 108 that rows all 50 tall would give.
        assertEquals(50 + 4 + 20 + 4, flow.getChildAt(2).getTop());
    }
}
