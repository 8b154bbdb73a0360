/*
 * Switches the app between the default skin and a night skin through the skin manager from
 * SkinLoader. A singleton built from the application context reads the persisted identifier once
 * to seed defaultSkin. init then loads that skin, and toggleNightMode flips the flag and loads the
 * other one. Each load reports through SkinLoadCallback, which clears loading and then either
 * persists the identifier or reverts the flag. It also posts the caller's listener to the main
 * thread.
 */
package com.zalmelin.common.skinloader.switcher;

import android.content.Context;
import android.widget.Toast;

import com.zalmelin.common.skinloader.SkinLoader;
import com.zalmelin.common.skinloader.resource.impl.SuffixResourceLoader;
import com.zalmelin.common.skinloader.resource.impl.UiModeResourceLoader;
import com.zalmelin.common.skinloader.util.MainHandler;
import com.zalmelin.common.util.Utils;

import java.io.File;

public class SkinSwitcher {
    private static final String TAG = "SkinChangeHelper";

    /**
     * Read outside the lock in getInstance; volatile makes the published instance visible to other
     * threads.
     */
    private static volatile SkinSwitcher inst;

    private static final int MODE_TYPE_1 = 0x0001;
    private static final int MODE_TYPE_2 = 0x0002;
    private static final int MODE_TYPE_3 = 0x0003;


    /**
     * Never reassigned in this class, so applySkin always takes the MODE_TYPE_1 branches: the
     * built-in default skin, or the "_night" suffix skin.
     */
    private int skinMode = MODE_TYPE_1;

    private Context mContext;

    // true 表示当前为默认皮肤
    private volatile boolean defaultSkin = false;

    // 是否在换肤
    private volatile boolean loading = false;

    private SkinSwitcher() {
        mContext = Utils.getAppContext();
        // Seeds the in-memory flag from the stored identifier, so init reloads the skin chosen in
        // an earlier run.
        defaultSkin = SkinPreferences.isDefaultSkin();
    }

    public static SkinSwitcher getInstance() {
        if (inst == null) {
            synchronized (SkinSwitcher.class) {
                if (inst == null) {
                    inst = new SkinSwitcher();
                }
            }
        }

        return inst;
    }

    /**
     * Forwards the context to the skin manager and loads the kept skin. mContext stays the
     * application context taken in the constructor.
     */
    public void init(Context mContext) {
        SkinLoader.getSkinManager().init(mContext);
        // Passing null means no caller is told of the result; the callback still persists the
        // identifier or reverts the flag.
        applySkin(null);
    }

    public void toggleNightMode(SkinChangeListener nightModeListener) {
        loading = true;

        // Flipped before loading starts, so isDefaultSkin already returns the requested state while
        // the load runs; a failed load flips it back.
        defaultSkin = !defaultSkin;

        applySkin(nightModeListener);
    }

    /**
     * Picks the loader on two axes: defaultSkin selects day or night, and skinMode selects how
     * each skin is found. Callers set the flag to its target state before calling.
     */
    public void applySkin(SkinChangeListener nightModeListener) {
        if (defaultSkin) {
            switch (skinMode) {
                case MODE_TYPE_1:
                case MODE_TYPE_2:
                    // 加载内置皮肤
                    SkinLoader.getSkinManager().loadSkin(SkinConstants.DEFAULT_SKIN, new SkinLoadCallback(nightModeListener));
                    break;
                case MODE_TYPE_3:
                    // 使用不同的皮肤
                    loadSkinByName("day", nightModeListener);
                    break;
            }
        } else {
            switch (skinMode) {
                case MODE_TYPE_1:
                    applyNightSkin(nightModeListener);
                    break;
                case MODE_TYPE_2:
                    loadSkinFromFile(nightModeListener);
                    break;
                case MODE_TYPE_3:
                    // 使用不同的皮肤
                    loadSkinByName("night", nightModeListener);
                    break;
            }
        }
    }

    public boolean isDefaultSkin() {
        return defaultSkin;
    }

    public boolean isLoading() {
        return loading;
    }

    public interface SkinChangeListener {

        void onSuccess();

        void onError();
    }

    private class SkinLoadCallback implements com.zalmelin.common.skinloader.SkinChangeListener {

        private final SkinChangeListener listener;

        public SkinLoadCallback(SkinChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSkinSuccess(String tag) {
            loading = false;

            // Stores the tag the manager reports; on the next start SkinPreferences.isDefaultSkin
            // compares it with DEFAULT_SKIN, so this tag decides which skin the constructor seeds.
            SkinPreferences.saveCustomSkinIdentifier(tag);

            // Posted to the main looper so the listener can touch views, whichever thread reports
            // the result.
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
        }

        @Override
        public void onSkinFailed(String tag) {
            loading = false;
            // The skin that was applied stays, so the flag goes back to it.
            defaultSkin = !defaultSkin;

            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            });
        }

        @Override
        public void onSkinStart(String tag) {

        }
    }

    private void loadSkinFromFile(SkinChangeListener nightModeListener) {
        // Writes the skin file before checking that it exists; if it is still missing, a toast is
        // shown and nothing is loaded.
        SkinFileHelper.prepareSkinFile(mContext);
        File skinFile = new File(SkinFileHelper.getSkinFilePath(mContext));
        if (!skinFile.exists()) {
            Toast.makeText(mContext, "皮肤初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }

        SkinLoader.getSkinManager().loadSkinFromPath(skinFile.getAbsolutePath(), new SkinLoadCallback(nightModeListener));

    }

    private void applyNightSkin(SkinChangeListener nightModeListener) {
        SkinLoader.getSkinManager().loadSkinWithLoader("_night", new SuffixResourceLoader(mContext),
                new SkinLoadCallback(nightModeListener));
    }

    private void loadSkinByName(String skinName, SkinChangeListener nightModeListener) {
        // Mode 3 passes "day" or "night" as the skin name to a UiModeResourceLoader instead of
        // using a suffix or a file.
        SkinLoader.getSkinManager().loadSkinWithLoader(skinName, new UiModeResourceLoader(mContext),
                new SkinLoadCallback(nightModeListener));
    }

}
