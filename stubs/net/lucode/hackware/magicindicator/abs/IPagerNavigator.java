package net.lucode.hackware.magicindicator.abs;

/** Stand-in for MagicIndicator: what a MagicIndicator shows. */
public interface IPagerNavigator {
    /**
     * The library interface also has scroll and attach callbacks.
     */
    void onPageSelected(int position);

    void notifyDataSetChanged();
}
