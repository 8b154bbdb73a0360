/*
 * Runs the full-screen book reader. It reads a CollBookBean from the launching intent and hands it
 * to the PageView's PageLoader. It then loads the catalogue from the local ReadRepository or
 * through the presenter, and the presenter's callbacks feed chapters back into the loader and the
 * chapter list dialog. Taps, the seek bar, volume keys and menu buttons drive the loader, while
 * battery and clock broadcasts and a system-brightness observer keep the page header and screen
 * brightness in step. The isOnShelf flag decides whether leaving prompts to add the book or saves
 * progress and reports it; initData relies on the collBook and pageController that initView
 * creates.
 */
package com.zalmelin.lipstick.read;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalmelin.common.base.BaseActivity;
import com.zalmelin.common.util.StatusBarUtil;
import com.zalmelin.common.util.ToastUtils;
import com.zalmelin.common.util.UserUtils;
import com.zalmelin.common.widget.dialog.SimpleDialog;
import com.zalmelin.common.logging.Logger;
import com.zalmelin.common.skinloader.switcher.SkinSwitcher;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.config.ReadTimerManager;
import com.zalmelin.lipstick.databinding.ActivityReadBinding;
import com.zalmelin.lipstick.download.NetWorkHelper;
import com.zalmelin.lipstick.plugin.Analytics;
import com.zalmelin.lipstick.util.RequestBodyHelper;
import com.zalmelin.lipstick.event.ShelfEvent;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.model.BookDetailBean;
import com.zalmelin.lipstick.model.ShareModel;
import com.zalmelin.lipstick.model.post.BookShelfAddBean;
import com.zalmelin.lipstick.model.post.ReportChapterBean;
import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.read.ui.ChapterListDialog;
import com.zalmelin.lipstick.read.ui.SettingsDialog;
import com.zalmelin.lipstick.read.utils.BrightnessUtils;
import com.zalmelin.lipstick.read.util.DateFormatter;
import com.zalmelin.lipstick.read.utils.ReadSettings;
import com.zalmelin.lipstick.read.util.ScreenUtils;
import com.zalmelin.lipstick.read.utils.SystemUiUtils;
import com.zalmelin.lipstick.read.mvp.ReadContract;
import com.zalmelin.lipstick.read.mvp.ReadPresenter;
import com.zalmelin.lipstick.read.page.PageLoader;
import com.zalmelin.lipstick.read.page.PageView;
import com.zalmelin.lipstick.read.page.TxtChapter;
import com.zalmelin.lipstick.widget.dialog.ListDialog;
import com.zalmelin.lipstick.widget.dialog.ShareDialog;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.BiConsumer;

/**
 * Registered under this ARouter path so the reader can be opened by path; the book itself arrives
 * as the parcelable extra named book.
 */
@Route(path = "/app/book_read")
public class ReadActivity extends BaseActivity<ReadPresenter, ActivityReadBinding> implements ReadContract.ReadView {

    /**
     * Request code checked in onActivityResult; only a result carrying this code makes the reader
     * reread the full-screen setting.
     */
    public static final int REQUEST_CODE_READ_SETTINGS = 1;
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    /**
     * Message codes for mHandler below; onDestroy removes both before the loader is released.
     */
    private static final int MSG_SYNC_CHAPTER = 1;
    private static final int MSG_REFRESH_PAGE = 2;
    private static final String TAG = "ReadActivity";
    Toolbar mToolbar;
    View nightModeMask;
    TextView titleView;
    TextView shareView;
    PageView pageView;
    TextView progressHint;
    private Book book;
    private CollBookBean collBook;
    LinearLayout bottomMenu;
    TextView bottomTitleView;
    SeekBar progressBar;
    TextView hintView;
    TextView contentsButton;
    TextView nightModeButton;
    TextView settingsButton;
    AppBarLayout appBarLayout;
    private SettingsDialog settingsDialog;
    private PageLoader pageController;
    private Animation topInAnim;
    private Animation topOutAnim;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private ChapterListDialog chapterListDialog;
    /**
     * System settings watched by brightnessObserver, which compares the changed Uri against each
     * of these three to choose its action.
     */
    private final Uri brightnessModeUri = Settings.System
            .getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri brightnessUri = Settings.System
            .getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * Looked up by its raw setting name rather than through a Settings constant.
     */
    private final Uri autoBrightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Screen-dim wake lock created in initView, acquired in onResume and released in onPause so
     * the screen stays on while reading.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Reading timer, created only for a logged-in user; every use below checks it for null first.
     */
    private ReadTimerManager readHelper;
    /**
     * Governs leaving: when false, back and the toolbar arrow ask to add the book; when true,
     * onPause saves the reading record and finish reports the position.
     */
    private boolean isOnShelf;
    /**
     * Bound to the thread that builds the activity, so both messages run on the UI thread after
     * the current work finishes.
     */
    private Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SYNC_CHAPTER:
                    getChapterListDialog().setChapterIndex(pageController.getChapterPos());
                    break;
                case MSG_REFRESH_PAGE:
                    pageController.refreshPage();
                    break;
            }
        }
    };
    /**
     * Handles the two actions registered in initView; isUpdatingInfo is raised around each loader
     * update and cleared at the end of every call.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Raw level extra, 0 when missing, passed to the loader as is.
                int level = intent.getIntExtra("level", 0);
                pageController.isUpdatingInfo = true;
                pageController.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                pageController.isUpdatingInfo = true;
                pageController.updateTime();
            }
            pageController.isUpdatingInfo = false;
        }
    };
    /**
     * Its Handler ties the callbacks to the creating thread; registered in onStart and removed in
     * onStop through the two helpers below.
     */
    private ContentObserver brightnessObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Single-argument calls are routed to the two-argument form with a null Uri, which
            // matches none of the three Uris, so only the saved brightness and the dialog are
            // refreshed.
            this.onChange(selfChange, (Uri) null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Changes made by this observer itself are ignored, as are all changes while a
            // settings dialog exists but is not ready.
            if (!selfChange) {
                if (settingsDialog == null || settingsDialog.isReady()) {
                    // A brightness-mode change skips both branches. A brightness change in manual
                    // mode copies the system value to this window; an auto-adjust change in auto
                    // mode reapplies auto brightness.
                    if (!brightnessModeUri.equals(uri)) {
                        if (brightnessUri.equals(uri)
                                && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                            BrightnessUtils.setBrightness(
                                    ReadActivity.this,
                                    BrightnessUtils
                                            .getSystemBrightness(ReadActivity.this));
                        } else if (autoBrightnessAdjUri.equals(uri) &&
                                BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                            BrightnessUtils.setAutoBrightness(ReadActivity.this);
                        }
                    }
                    // Every accepted change, whichever Uri it came from, stores the current system
                    // brightness as the reader's setting.
                    ReadSettings.getInstance().saveBrightness(
                            BrightnessUtils.getSystemBrightness(ReadActivity.this));
                    if (settingsDialog != null) {
                        settingsDialog.refreshBrightness();
                    }
                }
            }
        }
    };
    private boolean isCollected = false; //是否已收藏
    private boolean isNightMode = false; //是否夜间模式
    /**
     * Copy of the full-screen setting, compared with the stored value in onActivityResult to
     * detect a change.
     */
    private boolean isFullScreenMode = false;
    /**
     * Keeps registration and removal of the observer balanced across repeated onStart and onStop
     * calls.
     */
    private boolean isObserverRegistered = false;
    /**
     * Empty until initView reads the id from collBook; every presenter call and shelf request uses
     * it.
     */
    private String bookId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //窗口像素格式设为半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 去掉窗口背景
        getWindow().setBackgroundDrawable(null);
        // The window feature and flags are set before super.onCreate because Android requires a
        // window feature to be requested before any content is added.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The loading view stays up until the loader reports onLoadFinished.
        showLoading();

        //绑定控件
        bindViews();
        // Makes the status bar translucent and transparent so the page draws behind it;
        // setupStatusBarPadding then pushes the app bar below it.
        StatusBarUtil.setTranslucent(this, false);
        StatusBarUtil.setColor(this, Color.TRANSPARENT);
        //低版本关闭硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On API 11 to 17 the page view draws in a software layer; for example API 16 takes
            // this path, while API 18 keeps the default.
            pageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        collBook = getIntent().getParcelableExtra("book");
        // Without a book extra a blank bean is used, its id set to bookId, which still holds its
        // initial value at this point.
        if (null == collBook) {
            collBook = new CollBookBean();
            collBook.setTitle("");
            collBook.set_id(bookId);
        }
        bookId = collBook.get_id();
        // Initial shelf state; onBookDetailLoaded later replaces it with the server's answer.
        isOnShelf = collBook.isHasShelf();
        //加载页面
        pageController = pageView.initPageLoader(collBook);
        // The loader is built by the PageView from collBook, so both share it, and every page
        // action below goes through this object.
        pageController.setContext(this);
        onPageLoaderCreated();

        //监听电量和时间变化
        IntentFilter filter = new IntentFilter();
        // ACTION_TIME_TICK, sent once a minute, reaches only receivers registered in code like
        // this one; the receiver is removed in onDestroy.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryReceiver, filter);

        //初始化屏幕亮度
        if (ReadSettings.getInstance().isAutoBrightness()) {
            // Applies the reader's stored brightness choice, auto or a fixed value, to this window
            // at start.
            BrightnessUtils.setAutoBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, ReadSettings.getInstance().getBrightness());
        }

        //常亮
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on but lets it dim; it is held only between
        // onResume and onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");

        // Posted so the bars are hidden on a later pass of the UI thread rather than in the middle
        // of initView.
        pageView.post(new Runnable() {
            @Override
            public void run() {
                hideSystemBars();
            }
        });

        setupStatusBarPadding();
        updateBottomMargin();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // readHelper exists only for a logged-in user, so guest reading starts no timers.
        if (UserUtils.getInstance().isLogin()) {
            readHelper = new ReadTimerManager(this);
        }
        // No caller sets the extra: a book on the shelf is the collected one.
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, collBook.isHasShelf());
        isNightMode = ReadSettings.getInstance().isNightMode();
        // Light status-bar mode is used only outside night mode.
        StatusBarUtil.setLightMode(this, !isNightMode);
        isFullScreenMode = ReadSettings.getInstance().isFullScreen();

        // Defaults to -1 when the intent carries no skipPosition; the value goes to the loader
        // unchanged.
        int skipPosition = getIntent().getIntExtra("skipPosition", -1);
        pageController.openAtPosition(skipPosition);
        //加载列表
        setupPageView();
        // Runs after setupPageView so the loader listener is in place before any catalogue result
        // arrives.
        loadChapters();
        // Creates the chapter dialog now so listener callbacks can feed it before it is first
        // shown.
        getChapterListDialog();
        updateNightModeUi();
    }

    private void setupStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on the status bar is translucent over the app bar, so the app bar is
            // padded by its height to keep the toolbar below it.
            appBarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    private void updateBottomMargin() {
        // In full-screen mode the bottom menu is lifted by the navigation bar's height; otherwise
        // its bottom margin is reset to 0.
        if (ReadSettings.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bottomMenu.getLayoutParams();
            lp.bottomMargin = ScreenUtils.getNavigationBarHeight();
            bottomMenu.setLayoutParams(lp);
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bottomMenu.getLayoutParams();
            lp.bottomMargin = 0;
            bottomMenu.setLayoutParams(lp);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void updateNightModeUi() {
        // In night mode the button offers the day mode and the mask is hidden; in day mode it
        // offers night mode and the mask is shown.
        if (isNightMode) {
            nightModeButton.setText(DateFormatter.getString(R.string.mode_morning));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.light_24_night);
            nightModeButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            nightModeMask.setVisibility(View.GONE);
        } else {
            nightModeButton.setText(DateFormatter.getString(R.string.mode_night));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.turntonight_24);
            nightModeButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            nightModeMask.setVisibility(View.VISIBLE);
        }
    }

    private void registerBrightnessObserver() {
        try {
            // The flag makes repeated calls do nothing; the unregister call clears any earlier
            // registration before the three Uris are added, each without descendants.
            if (brightnessObserver != null && !isObserverRegistered) {
                ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(brightnessObserver);
                resolver.registerContentObserver(brightnessModeUri, false,
                        brightnessObserver);
                resolver.registerContentObserver(brightnessUri, false,
                        brightnessObserver);
                resolver.registerContentObserver(autoBrightnessAdjUri, false,
                        brightnessObserver);
                isObserverRegistered = true;
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "register mBrightObserver error! " + throwable);
        }
    }

    private void unregisterBrightnessObserver() {
        try {
            // Only a registered observer is removed, and the flag is reset so the next onStart
            // registers again.
            if (brightnessObserver != null && isObserverRegistered) {
                getContentResolver().unregisterContentObserver(brightnessObserver);
                isObserverRegistered = false;
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "unregister BrightnessObserver error! " + throwable);
        }
    }

    /**
     * 设置翻页、进度条与菜单按钮的监听
     */
    protected void setupPageView() {
        // Loader callbacks tie page state to the UI: load completion hides the loading view,
        // chapter changes sync the list dialog, and page count and progress drive the seek bar.
        pageController.setListener(
                new PageLoader.Listener() {
                    @Override
                    public void onLoadFinished(boolean firstLoad) {
                        hideLoading();
                        // The shelf timer starts on the first load only, and only when readHelper
                        // exists.
                        if (firstLoad && null != readHelper) {
                            readHelper.startShelfTimer();
                        }
                    }

                    @Override
                    public void onPageFlipped(boolean forward) {
                        // Each flip counts a page for the reading timer, then logs a direction
                        // label to analytics.
                        if (null != readHelper) {
                            readHelper.newPage();
                        }
                        String flipText;
                        if (forward) {
                            flipText = "\u5411\u53f3\u7ffb\u9875";
                        } else {
                            flipText = "\u5411\u5de6\u7ffb\u9875";
                        }
                        Analytics.onEvent(ReadActivity.this, "reader_flip", flipText);
                    }

                    @Override
                    public void onChapterChanged(int index) {
                        getChapterListDialog().setChapterIndex(index);
                    }

                    @Override
                    public void onChaptersNeeded(List<TxtChapter> chapters) {
                        // Chapters the loader asks for are passed to the presenter to fetch and
                        // store; the list dialog is resynced through the handler and the seek hint
                        // is hidden.
                        presenter.saveChapters(bookId, chapters);
                        mHandler.sendEmptyMessage(MSG_SYNC_CHAPTER);
                        progressHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onChapterListLoaded(List<TxtChapter> chapters) {
                        // Titles are rewritten in place through DateFormatter.formatTitle, so the
                        // loader's TxtChapter objects keep the formatted titles too.
                        for (TxtChapter txtChapter : chapters) {
                            txtChapter.setTitle(
                                    DateFormatter.formatTitle(
                                            txtChapter.getTitle(), pageView.getContext()));
                        }
                        getChapterListDialog().refreshItems(chapters);
                    }

                    @Override
                    public void onPageCountChanged(int count) {
                        // The bar spans page indexes 0 to count minus 1, e.g. 10 pages give max 9,
                        // while 0 or 1 pages give max 0; progress resets to the first page.
                        progressBar.setMax(Math.max(0, count - 1));
                        progressBar.setProgress(0);
                        // The seek bar is disabled while the chapter is loading or failed to load.
                        if (pageController.getPageStatus() == PageLoader.STATUS_LOADING ||
                                pageController.getPageStatus() == PageLoader.STATUS_ERROR) {
                            progressBar.setEnabled(false);
                        } else {
                            progressBar.setEnabled(true);
                        }
                    }

                    @Override
                    public void onProgressChanged(final int progress) {
                        // Posted to the bar so the update runs on the UI thread whichever thread
                        // the loader calls from.
                        progressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progress);
                            }
                        });
                    }
                }
        );
        //进度条拖动事件
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The hint shows one-based positions, e.g. progress 4 with max 9 reads 5/10, and
                // appears only while the bottom menu is visible.
                if (bottomMenu.getVisibility() == View.VISIBLE) {
                    progressHint.setText((progress + 1) + "/" + (progressBar.getMax() + 1));
                    progressHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The loader seeks only when the drag ends on a page other than the current one.
                int progress = progressBar.getProgress();
                if (progress != pageController.getPagePos()) {
                    pageController.seekToPage(progress);
                }
                progressHint.setVisibility(View.GONE);
            }
        });
        //页面点击事件
        pageView.setTouchListener(new PageView.PageTouchListener() {
            @Override
            public boolean canTouch() {
                // A touch that closes the menu or the settings dialog is consumed; page turning
                // goes ahead only when nothing was open.
                return !dismissOverlays();
            }

            @Override
            public void onCenterTap() {
                // A centre tap opens or closes the menu, hiding the system bars when it closes.
                toggleMenu(true);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void beforePrev() {
            }

            @Override
            public void beforeNext() {
            }
        });
        //设置点击事件
        contentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(ReadActivity.this, "reader_contents");
                getChapterListDialog().show(getSupportFragmentManager(), "tag");
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes without hiding the system bars; they are hidden when the
                // settings dialog is dismissed.
                toggleMenu(false);
                showSettingsDialog();
                Analytics.onEvent(ReadActivity.this, "reader_settings");
            }
        });
        binding.preChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No range check here: at chapter 0 this passes -1 to the loader.
                pageController.skipToChapter(pageController.getChapterPos() - 1);
            }
        });
        binding.nextChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No range check here: at the last chapter this passes the chapter count to the
                // loader.
                pageController.skipToChapter(pageController.getChapterPos() + 1);
            }
        });
        nightModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the skin switch so the analytics label and onSuccess both
                // see the new mode.
                if (isNightMode) {
                    isNightMode = false;
                } else {
                    isNightMode = true;
                }
                String nightMode;
                if (!isNightMode) {
                    nightMode = "\u5173\u95ed\u591c\u95f4\u6a21\u5f0f";
                } else {
                    nightMode = "\u5207\u5230\u591c\u95f4\u6a21\u5f0f";
                }
                Analytics.onEvent(ReadActivity.this, "reader_nightmode", nightMode);
                // The loader, buttons, back icon and status bar change only after the skin switch
                // succeeds. isNightMode is flipped before the switch, and back when it fails.
                SkinSwitcher.getInstance().toggleNightMode(new SkinSwitcher.SkinChangeListener() {
                    @Override
                    public void onSuccess() {
                        pageController.setNightMode(isNightMode);
                        updateNightModeUi();
                        updateBackIcon();
                        StatusBarUtil.setLightMode(ReadActivity.this, !isNightMode);
                    }

                    @Override
                    public void onError() {
                        isNightMode = !isNightMode;
                    }
                });
            }
        });
    }

    /**
     * Hides the system bars on every touch check, then closes the menu if shown, else the settings
     * dialog if shown; it returns true only when it closed one.
     */
    private boolean dismissOverlays() {
        hideSystemBars();
        if (appBarLayout.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
            return true;
        }
        return false;
    }

    private void showSystemBars() {
        // FLAG_FORCE_NOT_FULLSCREEN lets the status bar show over FLAG_FULLSCREEN while the menu
        // is open; full-screen mode also calls SystemUiUtils.showSystemUi.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (isFullScreenMode) {
            SystemUiUtils.showSystemUi(this);
        }
    }

    private void hideSystemBars() {
        // Undoes showSystemBars by clearing the force flag and setting FLAG_FULLSCREEN again;
        // full-screen mode also calls SystemUiUtils.hideSystemUi.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isFullScreenMode) {
            SystemUiUtils.hideSystemUi(this);
        }
    }

    /**
     * Shows or hides the app bar and bottom menu together with slide animations. hideStatusBar
     * matters only when closing; opening always shows the system bars and logs a menu event.
     */
    private void toggleMenu(boolean hideStatusBar) {
        loadAnimations();
        if (appBarLayout.getVisibility() == View.VISIBLE) {
            appBarLayout.startAnimation(topOutAnim);
            bottomMenu.startAnimation(bottomOutAnim);
            // Visibility goes to GONE right after the out animations start, and the seek hint is
            // hidden with them.
            appBarLayout.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
            progressHint.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBars();
            }
        } else {
            Analytics.onEvent(this, "reader_menu");
            appBarLayout.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
            appBarLayout.startAnimation(topInAnim);
            bottomMenu.startAnimation(bottomInAnim);
            showSystemBars();
        }
    }

    private void loadAnimations() {
        // Only topInAnim is checked because all four animations are loaded together; the out
        // slides are shortened to 200 ms.
        if (topInAnim != null) {
            return;
        }
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        topOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        topOutAnim.setDuration(200);
        bottomOutAnim.setDuration(200);
    }

    /**
     * 加载目录
     */
    public void loadChapters() {
        // The book detail request always goes out, alongside the catalogue load below.
        presenter.fetchBookDetail(bookId);

        //已收藏的书先从本地读取目录
        if (isCollected) {
            // A collected book loads its stored catalogue first. Unless the book is local, the
            // network fetch follows when that load fails or collBook is flagged for update.
            // Uncollected books always fetch from the network.
            ReadRepository.getInstance().loadLocalChapters(bookId)
                    .compose(NetWorkHelper.Companion.<List<BookChapterBean>>ioToMain())
                    .subscribe(new BiConsumer<List<BookChapterBean>, Throwable>() {
                        @Override
                        public void accept(List<BookChapterBean> result, Throwable throwable) throws Exception {
                            handleChapters(result, throwable);
                        }

                        private void handleChapters(List<BookChapterBean> result, Throwable throwable) throws Exception {
                            // Whatever the local load yielded is given to the loader's book as is,
                            // and the loader rebuilds its chapters from it.
                            pageController.getCollBook().setBookChapters(result);
                            pageController.refreshChapters();
                            // For example, a failed local load of a network book, or a book
                            // flagged for update, triggers presenter.fetchChapters; a local book
                            // never does.
                            if ((throwable != null || collBook.isUpdate()) && !collBook.isLocal()) {
                                presenter.fetchChapters(bookId);
                            }
                        }
                    });
        } else {
            presenter.fetchChapters(bookId);
        }
    }

    @Override
    public void onBookDetailLoaded(BookDetailBean bookDetail) {
        // The server's shelf answer replaces the intent's, and the book is kept for sharing; a
        // null detail leaves everything as it was.
        if (null != bookDetail) {
            isOnShelf = bookDetail.getOn_bookshelf();
            collBook.setAddShelf(isOnShelf);
            book = bookDetail.getBook();
            getChapterListDialog().setFullflag(book.getFullflag());
        }
    }

    @Override
    public void onChaptersLoaded(List<BookChapterBean> chapters) {
        // Network chapters replace the loader's catalogue and the loader rebuilds from them.
        pageController.getCollBook().setBookChapters(chapters);
        pageController.refreshChapters();
        //已收藏且需要更新时，存储目录数据
        if (collBook.isUpdate() && isCollected) {
            ReadRepository.getInstance().saveChapters(chapters);
        }
    }

    @Override
    public void onChaptersUpdated() {
        // A refresh is requested only while the chapter is loading.
        if (pageController.getPageStatus() == PageLoader.STATUS_LOADING) {
            // Going through the handler defers the page refresh to a later UI-thread pass; the
            // chapter dialog is refreshed in every status.
            mHandler.sendEmptyMessage(MSG_REFRESH_PAGE);
        }
        getChapterListDialog().refresh();
    }

    @Override
    public void onChaptersError() {
        // Only a loading chapter is retried. In any other status the error is dropped.
        if (pageController.getPageStatus() == PageLoader.STATUS_LOADING) {
            pageController.retryLoad();
        }
    }

    @Override
    public void onBackPressed() {
        // With the menu open, back closes it unless full-screen is set, in which case it goes
        // straight to exit. Otherwise an open settings dialog is closed, and a book not on the
        // shelf prompts first.
        if (appBarLayout.getVisibility() == View.VISIBLE) {
            if (!ReadSettings.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
            return;
        } else if(!isOnShelf) {
            showAddShelfDialog();
            return;
        }
        exit();
    }

    /**
     * Single exit path for back; the finish override handles the shelf sync.
     */
    private void exit() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Brightness changes are watched only between onStart and onStop, while the reader is
        // visible.
        registerBrightnessObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the release in onPause, so the lock is held only while the reader is in the
        // foreground.
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
        // The reading record is saved locally only for shelf books.
        if (isOnShelf) {
            pageController.saveRecord();
        }
        if (null != pageView) {
            // Stops any page-turn animation in progress as the activity leaves the foreground.
            pageView.abortAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightnessObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are removed before pageController is released and nulled, as
        // both message cases dereference it.
        unregisterReceiver(batteryReceiver);
        mHandler.removeMessages(MSG_SYNC_CHAPTER);
        mHandler.removeMessages(MSG_REFRESH_PAGE);
        pageController.release();
        pageController = null;
        // The read cache is cleared and the reading timer stopped as the reader closes.
        ReadCache.getInstance().clear();
        if (null != readHelper) {
            readHelper.cancelTimer();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the volume-key setting on, up turns back and down turns forward, and the loader's
        // result is returned without calling super; otherwise every key falls through to super.
        boolean isVolumeTurnPage = ReadSettings.getInstance().isVolumeKeyTurn();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return pageController.turnPrevPage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return pageController.turnNextPage();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // System UI is reset after any returned activity; only the read-settings request rereads
        // the full-screen setting.
        SystemUiUtils.resetSystemUi(this);
        if (requestCode == REQUEST_CODE_READ_SETTINGS) {
            boolean settingFullScreen = ReadSettings.getInstance().isFullScreen();
            // The bottom margin is recomputed only when the setting actually changed; the bars are
            // then hidden or restored to match it.
            if (isFullScreenMode != settingFullScreen) {
                isFullScreenMode = settingFullScreen;
                updateBottomMargin();
            }
            if (isFullScreenMode) {
                SystemUiUtils.hideSystemUi(this);
            } else {
                SystemUiUtils.restoreSystemUi(this);
            }
        }
    }

    /**
     * 目录对话框（首次使用时创建）
     */
    private ChapterListDialog getChapterListDialog() {
        // One dialog for the activity's life; each call rebinds it to pageController and resets
        // its index to the current chapter, so callers that pass an index override that reset.
        if (chapterListDialog == null) {
            chapterListDialog = new ChapterListDialog();
        }
        chapterListDialog.setMPageLoader(pageController);
        chapterListDialog.setChapterIndex(pageController.getChapterPos());
        return chapterListDialog;
    }

    private void bindViews() {
        nightModeMask = binding.view;
        appBarLayout = binding.appBarLayout;
        titleView = binding.title;
        shareView = binding.brief;
        pageView = binding.pageView;
        progressHint = binding.progressHint;
        bottomMenu = binding.bottomMenu;
        bottomTitleView = binding.bottomTitle;
        progressBar = binding.progressBar;
        hintView = binding.hint;
        contentsButton = binding.contents;
        nightModeButton = binding.nightMode;
        settingsButton = binding.settings;
        mToolbar = binding.toolbar;
        // The toolbar arrow follows the shelf rule of onBackPressed but ignores an open menu or
        // dialog.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isOnShelf) {
                    showAddShelfDialog();
                    return;
                }
                finish();
            }
        });
        updateBackIcon();
        // Opens a bottom share dialog with reporting on; the chosen item's position is sent as the
        // report type for the current chapter.
        binding.brief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel model = new ShareModel();
                model.setShareBookDetail(book);
                new ShareDialog().setOnItemClick(new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        reportChapter(position);
                    }
                }).setShareModel(model).setIsNight(true).setShowReport(true).setGravity(Gravity.BOTTOM).show(getSupportFragmentManager(), "");
            }
        });
    }

    private void updateBackIcon() {
        int backIcon = R.drawable.back_24;
        // back_24_night is used when the skin is not the default, and back_24 when it is.
        if (!SkinSwitcher.getInstance().isDefaultSkin()) {
            backIcon = R.drawable.back_24_night;
        }
        mToolbar.setNavigationIcon(backIcon);
    }

    /**
     * 显示设置面板
     */
    private void showSettingsDialog() {
        // A new dialog is built on every open. Its dismiss handler hides the system bars and
        // clears the field, which the brightness observer and back handling read as no dialog.
        settingsDialog = new SettingsDialog(this, pageController);
        settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemBars();
                settingsDialog = null;
            }
        });
        settingsDialog.show();
    }

    /**
     * Confirm adds the book and leaves once the server answers; refuse leaves at once without
     * adding.
     */
    private void showAddShelfDialog() {
        new SimpleDialog(ReadActivity.this)
                .setTitleText(getResources().getString(R.string.title_shelf))
                .setContentText(getResources().getString(R.string.shelf_content))
                .setConfirmButton(getResources().getString(R.string.sure2), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addBookToShelf();
                    }
                })
                .setCancelButton(getResources().getString(R.string.refuse), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * When no request body can be built, nothing is sent and onAddShelfResult, which closes the
     * reader, is not reached from here.
     */
    private void addBookToShelf() {
        RequestBody requestBody = buildShelfRequestBody();
        if (null != requestBody) {
            presenter.addToShelf(requestBody);
        }
    }

    @Override
    public void onAddShelfResult(boolean isSucess) {
        // isOnShelf is set before finish, so the finish override also sends the shelf update and
        // posts another ShelfEvent. The reader closes whether adding succeeded or not.
        if (isSucess) {
            ToastUtils.showToast(getResources().getString(R.string.add_book_shelf_success));
            isOnShelf = true;
            setResult(Activity.RESULT_OK);
            //更新书架
            EventBus.getDefault().post(new ShelfEvent());
        } else {
            ToastUtils.showToast(getResources().getString(R.string.add_book_shelf_fail));
        }
        finish();
    }

    /**
     * Sends the current book and chapter, marked as reading, through the presenter; finish calls
     * it for shelf books.
     */
    public void submitBookShelfUpdate() {
        RequestBody requestBody = buildShelfRequestBody();
        if (null != requestBody) {
            presenter.updateShelf(requestBody);
        }
    }

    /**
     * Serialises the bean to JSON and wraps it in an OkHttp RequestBody; returns null when no bean
     * could be made.
     */
    private RequestBody buildShelfRequestBody() {
        BookShelfAddBean addBean = createShelfAddBean();
        if (null != addBean) {
            return RequestBodyHelper.Companion.jsonToRequestBody(RequestBodyHelper.Companion.modelToJson(addBean));
        } else {
            return null;
        }
    }

    public BookShelfAddBean createShelfAddBean() {
        // The chapter position indexes the chapter list. A negative or out-of-range position gives
        // null, and callers then send no request.
        int chapterPos = pageController.getChapterPos();
        if (chapterPos < 0) {
            return null;
        }
        List<TxtChapter> chapterList = pageController.getChapterList();
        if (null != chapterList && chapterPos < chapterList.size()) {
            // For example, position 3 in a 10-chapter list sends the id of the fourth entry, while
            // with 3 chapters position 3 gives null.
            String chapterId = chapterList.get(chapterPos).getId();
            BookShelfAddBean addBean = new BookShelfAddBean();
            addBean.setBook_id(bookId);
            addBean.setChapter_id(chapterId);
            addBean.setReading(true);
            return addBean;
        }
        return null;
    }

    /**
     * type is the item position chosen in the share dialog; book and chapter come from
     * createShelfAddBean, so nothing is reported when that returns null.
     */
    private void reportChapter(int type) {
        BookShelfAddBean addBean = createShelfAddBean();
        if (null != addBean) {
            ReportChapterBean reportChapterBean = new ReportChapterBean();
            reportChapterBean.setBook_id(addBean.getBook_id());
            reportChapterBean.setChapter_id(addBean.getChapter_id());
            reportChapterBean.setType(type);
            RequestBody requestBody = RequestBodyHelper.Companion.jsonToRequestBody(RequestBodyHelper.Companion.modelToJson(reportChapterBean));
            presenter.reportChapter(requestBody);
        }
    }

    @Override
    public void onReportResult(boolean success) {
        String message = getResources().getString(R.string.post_sucess);
        if (!success) {
            message = getResources().getString(R.string.post_fail);
        }
        showToast(message);
    }

    @Override
    public void finish() {
        // super.finish runs first; the shelf sync then still has pageController, which is released
        // only in onDestroy.
        super.finish();
        // When the book is on the shelf, every finish tells the server where it was left and posts
        // a ShelfEvent, whether from back, the toolbar or the shelf prompt.
        if (isOnShelf){
            submitBookShelfUpdate();
            // 更新书架
            EventBus.getDefault().post(new ShelfEvent());
        }
    }

    private void onPageLoaderCreated() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public boolean isSkinEnabled() {
        return true;
    }
}
