package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Stand-in for MagicIndicator: gives a CommonNavigator its page count and title views. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * The library adapter also requires getIndicator.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}
