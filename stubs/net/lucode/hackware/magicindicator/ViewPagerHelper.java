package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/** Stand-in for MagicIndicator: makes an indicator follow a ViewPager's page. */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        // Unlike the library, this stub drops scroll offsets and scroll state.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
