/*
 * Checks that LoadingStatusManager wraps a view in place and shows the loading, retry, empty and
 * content states on top of it. wrap puts a wrapper at the content's index in its parent. Each show
 * call puts a status view above the content, which top reads as the wrapper's last child, and the
 * retry view runs the runnable set on the holder.
 */
package com.zalmelin.common.widget.stateview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalmelin.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LoadingStatusManagerTest {

    @Test
    public void wrappedViewShowsEachStatusAndRetryRunsTheAction() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View content = new View(parent.getContext());
        parent.addView(content);
        final AtomicInteger retries = new AtomicInteger();
        // Supplies the status views; it is set on the class, not on the holder.
        LoadingStatusManager.setDefaultAdapter(new DefaultStatusAdapter());

        LoadingStatusManager.StatusHolder holder = LoadingStatusManager.getInstance().wrap(content)
                .setRetryRunnable(new Runnable() {
                    @Override
                    public void run() {
                        retries.incrementAndGet();
                    }
                });
        ViewGroup wrapper = holder.getWrapper();
        // The content was the parent's only child, so the wrapper took index 0.
        assertSame(wrapper, parent.getChildAt(0));

        holder.showLoading();
        assertEquals(LoadingStatusManager.STATUS_LOADING, top(wrapper).getTag());

        holder.showRetry();
        top(wrapper).performClick();
        assertEquals(1, retries.get());
        assertEquals(parent.getContext().getString(R.string.common_retry), ((TextView) top(wrapper)).getText().toString());

        holder.showEmpty();
        assertEquals(parent.getContext().getString(R.string.common_empty), ((TextView) top(wrapper)).getText().toString());

        holder.showContent();
        // After three statuses the wrapper still holds just two children: the content at index 0
        // and a single status view above it.
        assertEquals(2, wrapper.getChildCount());
        assertSame(content, wrapper.getChildAt(0));
        // showContent hides the status view with GONE rather than removing it.
        assertTrue(top(wrapper).getVisibility() == View.GONE && content.getVisibility() == View.VISIBLE);
    }

    /**
     * The last child is the topmost in drawing order, which is where status views go.
     */
    private static View top(ViewGroup wrapper) {
        return wrapper.getChildAt(wrapper.getChildCount() - 1);
    }
}
