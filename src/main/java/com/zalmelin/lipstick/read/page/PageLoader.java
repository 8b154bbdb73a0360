/*
 * Turns a book's chapters into drawable pages and moves the reader through them. Subclasses fill
 * chapterList, then call locateChapter and openChapter. openChapter splits the current chapter
 * through loadPageList, which caches the split in ReadCache keyed by book, chapter, font size and
 * visible area. It then picks a page and has the page view redraw, which calls back into drawPage.
 * The page view turns pages with prev, next and cancelPage and reports a finished turn with
 * onPageTurnEnd; the fields keepForCancel fills are what a cancelled turn restores.
 */
package com.zalmelin.lipstick.read.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.read.ReadCache;
import com.zalmelin.lipstick.read.ReadRepository;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalmelin.lipstick.config.RouterPaths;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.read.util.DateFormatter;
import com.zalmelin.lipstick.read.util.ScreenUtils;
import com.zalmelin.lipstick.read.utils.ReadSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The reader's engine: splits a chapter's text into pages that fit the page view at the reader's
 * font size and margins, draws a page (title, text, battery, time, page number) in the reader's
 * colours, and moves between pages and chapters for the page view, the menus and the chapter list.
 * Subclasses say where the chapter list and the chapter texts come from.
 */
public abstract class PageLoader {

    /** A chapter is being fetched (or waits to be). */
    public static final int STATUS_LOADING = 1;
    /** The current chapter is split into pages. */
    public static final int STATUS_FINISH = 2;
    /** The chapter could not be fetched. */
    public static final int STATUS_ERROR = 3;
    /** The chapter has no text. */
    public static final int STATUS_EMPTY = 4;
    /** The book has no chapters. */
    public static final int STATUS_CATEGORY_EMPTY = 5;

    /**
     * Put in front of every paragraph before it is broken into lines, so it takes width on the
     * first line of each paragraph.
     */
    private static final String INDENT = "\u3000\u3000";

    protected CollBookBean collBook;
    protected List<TxtChapter> chapterList = new ArrayList<>();
    protected boolean chapterListReady;
    protected Listener pageChangeListener;
    protected int pendingChapterPos = -1;
    /**
     * Starts as STATUS_LOADING so the first draw shows the loading tip; only openChapter,
     * parseCurChapter, retryLoad and cancelPage change it.
     */
    protected int pageStatus = STATUS_LOADING;
    /**
     * Index into chapterList; it stays 0 until locateChapter, skipToChapter or a turn across
     * chapters moves it.
     */
    protected int currentChapterPos;
    /** Set by the activity while it hands over the battery level or the time. */
    public boolean isUpdatingInfo;
    /** A region of the page with a touch action of its own (none yet). */
    RectF touchRect;

    private final PageView pageView;
    private Context context;
    /**
     * The current chapter's pages, or null while its text is not at hand; it may be the list held
     * by ReadCache, and this class replaces it rather than editing it.
     */
    List<PageItem> curPageList;
    /**
     * Null until a chapter is opened; an empty PageItem stands for a chapter that is not ready,
     * and canTurnPage still accepts it.
     */
    private PageItem curPage;
    /** The page, chapter and pages a turn left, to go back to if the turn is taken back. */
    private PageItem cancelPage;
    private int cancelChapterPos;
    private List<PageItem> cancelPageList;
    /**
     * Set by keepForCancel and cleared by cancelPage or onPageTurnEnd; onPageTurnEnd reports a
     * flip only while this is set.
     */
    private boolean turnPending;
    private boolean turnForward;
    /**
     * True once openChapter has split a chapter. It decides whether openChapter reports a first
     * load and whether prepareDisplay re-splits or opens.
     */
    private boolean chapterOpen;
    /** The page of the chapter to open first (the kept position). */
    private int pendingPagePos;

    private PageMode pageMode;
    private boolean nightMode;
    private int textColor;
    private int bgColor;
    /**
     * Read as a percent that scales the fill inside the battery outline; it stays 100 until
     * updateBattery is called.
     */
    private int batteryLevel = 100;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    /**
     * textSize and the sizes below are in pixels and are all derived in applyTextSize from the one
     * font size in sp.
     */
    private int textSize;
    private int titleSize;
    private int textInterval;
    private int titleInterval;
    private int textPara;
    private int titlePara;
    private final int marginWidth = ScreenUtils.dpToPx(16);
    private final int marginHeight = ScreenUtils.dpToPx(28);
    private int displayWidth;
    private int displayHeight;
    /**
     * The display minus both margins; this is the area the page split fills, and it is part of the
     * ReadCache key.
     */
    private int visibleWidth;
    private int visibleHeight;

    public PageLoader(PageView pageView, CollBookBean collBook) {
        this.pageView = pageView;
        this.collBook = collBook;
        // applyTheme resolves colours through context, so context must be set before applyTextSize
        // and applyTheme run.
        this.context = pageView.getContext();
        ReadSettings settings = ReadSettings.getInstance();
        pageMode = settings.getPageMode();
        nightMode = settings.isNightMode();
        tipPaint.setTextSize(ScreenUtils.spToPx(12));
        titlePaint.setFakeBoldText(true);
        applyTextSize(settings.getTextSize());
        applyTheme();
        // The kept position: the chapter last read and the page in it, unless the book is opened
        // at another chapter.
        CollBookBean kept = ReadRepository.getInstance().getCollBook(collBook.get_id());
        // Example: the kept record has chapter "c5" at page 3. If the book is opened with no
        // chapter or with "c5", pendingPagePos becomes 3. If it is opened at "c7", pendingPagePos
        // stays 0 and "c7" opens at its first page.
        if (kept != null && kept.getLastReadChapterId() != null
                && (TextUtils.isEmpty(collBook.getLastReadChapterId())
                || collBook.getLastReadChapterId().equals(kept.getLastReadChapterId()))) {
            collBook.setLastReadChapterId(kept.getLastReadChapterId());
            pendingPagePos = kept.getLastReadPage();
        }
    }

    // ---- what subclasses provide

    /** Takes the chapter list from collBook and opens the chapter to read. */
    public abstract void refreshChapters();

    /** The chapter's text, a paragraph a line; null when it is not at hand. */
    protected abstract BufferedReader getChapterReader(TxtChapter txtChapter) throws Exception;

    /**
     * Called before getChapterReader; false makes loadPageList return null, so the chapter shows
     * as loading.
     */
    protected abstract boolean hasChapterData(TxtChapter txtChapter);

    // ---- for the activity and the dialogs

    public void setContext(Context context) {
        // Colours are resolved through the context, so the theme is applied again; the page is not
        // redrawn here.
        this.context = context;
        applyTheme();
    }

    public void setListener(Listener listener) {
        pageChangeListener = listener;
    }

    /** The chapter to open when the list arrives, or -1 for the one last read. */
    public void openAtPosition(int chapterPos) {
        pendingChapterPos = chapterPos;
    }

    public int getChapterPos() {
        return currentChapterPos;
    }

    public List<TxtChapter> getChapterList() {
        return chapterList;
    }

    public CollBookBean getCollBook() {
        return collBook;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    public int getPagePos() {
        // Gives 0 while no page is open, and saveRecord then keeps that 0.
        return curPage == null ? 0 : curPage.position;
    }

    public int getMarginHeight() {
        return marginHeight;
    }

    /** Opens the current chapter again, once its text has arrived. */
    public void refreshPage() {
        // pendingPagePos is still unused if the earlier open failed, so a chapter whose text
        // arrives late still opens at the kept page.
        openChapter();
    }

    /**
     * The chapter could not be fetched: says so on the page; the next turn asks for it again.
     */
    public void retryLoad() {
        // Besides choosing the error tip, STATUS_ERROR makes canTurnPage split the chapter again
        // before allowing a turn.
        pageStatus = STATUS_ERROR;
        pageView.drawPage(false);
        if (pageChangeListener != null) pageChangeListener.onLoadFinished(false);
    }

    public void skipToChapter(int chapterPos) {
        // Out-of-range positions are ignored, and so is every position while the list is empty.
        if (chapterPos < 0 || chapterPos >= chapterList.size()) return;
        currentChapterPos = chapterPos;
        // A jump always opens at the first page, overriding any kept page not yet used.
        pendingPagePos = 0;
        openChapter();
    }

    public void seekToPage(int pos) {
        // Only a split chapter has pages. getPage clamps pos, so asking for 99 in a 10-page
        // chapter shows index 9, the last page.
        if (pageStatus != STATUS_FINISH) return;
        curPage = getPage(pos);
        pageView.drawPage(false);
    }

    public boolean turnPrevPage() {
        return pageView.goToPrevPage();
    }

    public boolean turnNextPage() {
        return pageView.goToNextPage();
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        // Stored before applyTheme, which reads nightMode from the field but the day theme from
        // ReadSettings.
        ReadSettings.getInstance().setNightMode(nightMode);
        applyTheme();
        pageView.drawPage(false);
    }

    public void setReadTheme(ReadTheme theme) {
        // Stored first because applyTheme reads the theme back from ReadSettings; while night mode
        // is on, the night colours stay.
        ReadSettings.getInstance().setReadTheme(theme);
        applyTheme();
        pageView.drawPage(false);
    }

    public void setPageMode(PageMode mode) {
        pageMode = mode;
        ReadSettings.getInstance().setPageMode(mode);
        pageView.setPageMode(mode);
        pageView.drawPage(false);
    }

    /** The font size in sp: the chapter is split again, the page kept as near as it fits. */
    public void setTextSize(int sp) {
        ReadSettings.getInstance().setTextSize(sp);
        applyTextSize(sp);
        if (pageStatus == STATUS_FINISH) {
            // The cache key includes textSize, so the chapter is split fresh. The page index is
            // kept but clamped: page index 7 in a chapter that is now 5 pages long becomes 4.
            int pos = getPagePos();
            curPageList = loadPageList(currentChapterPos);
            curPage = getPage(pos);
            pageCountChanged();
        }
        pageView.drawPage(false);
    }

    public void updateBattery(int level) {
        batteryLevel = level;
        // No redraw while pageView.isRunning(); isUpdatingInfo picks a redraw of only the status
        // line.
        if (!pageView.isRunning()) pageView.drawPage(isUpdatingInfo);
    }

    public void updateTime() {
        if (!pageView.isRunning()) pageView.drawPage(isUpdatingInfo);
    }

    /** Keeps the chapter and page being read in collBook. */
    public void saveRecord() {
        // Nothing is recorded before the list is ready or when it is empty, so collBook keeps its
        // earlier position.
        if (!chapterListReady || chapterList.isEmpty()) return;
        collBook.setLastReadChapterId(chapterList.get(currentChapterPos).getId());
        // This only sets fields on collBook; nothing is written anywhere else here.
        collBook.setLastReadPage(getPagePos());
    }

    public void release() {
        // Without a listener, a late onPageTurnEnd reports nothing; the empty chapter list makes
        // later turns fail canTurnPage.
        pageChangeListener = null;
        chapterList = new ArrayList<>();
        curPageList = null;
        cancelPageList = null;
    }

    // ---- for the page view

    void prepareDisplay(int w, int h) {
        displayWidth = w;
        displayHeight = h;
        // Example at three pixels per dp: the margins are 48 and 84 px, so a 1080 by 1920 display
        // leaves 984 by 1752 to split into.
        visibleWidth = w - marginWidth * 2;
        visibleHeight = h - marginHeight * 2;
        pageView.setPageMode(pageMode);
        // A new size changes the cache key, so an open chapter is split again for it and keeps its
        // page index, clamped.
        if (chapterOpen && pageStatus == STATUS_FINISH) {
            int pos = getPagePos();
            curPageList = loadPageList(currentChapterPos);
            curPage = getPage(pos);
            pageCountChanged();
        } else if (chapterListReady && !chapterOpen) {
            openChapter();
            return;
        }
        pageView.drawPage(false);
    }

    /** Moves to the page before, into the chapter before at its first page; false at the start. */
    boolean prev() {
        if (!canTurnPage()) return false;
        // Inside a split chapter the turn steps back one page; on the first page, or when the
        // chapter is not split, it moves to the chapter before.
        if (pageStatus == STATUS_FINISH && curPage.position > 0) {
            keepForCancel(false);
            curPage = curPageList.get(curPage.position - 1);
            pageView.drawNextPage();
            return true;
        }
        // At chapter 0 nothing comes before, and no cancel state is recorded.
        if (currentChapterPos <= 0) return false;
        keepForCancel(false);
        // On success the reader lands on the last page of the chapter before. If that chapter is
        // not ready, an empty PageItem makes its status tip show instead of text.
        curPage = parsePrevChapter() ? curPageList.get(curPageList.size() - 1) : new PageItem();
        pageView.drawNextPage();
        return true;
    }

    /** Moves to the next page, past the last one into the next chapter; false at the end. */
    boolean next() {
        if (!canTurnPage()) return false;
        if (pageStatus == STATUS_FINISH && curPage.position < curPageList.size() - 1) {
            keepForCancel(true);
            curPage = curPageList.get(curPage.position + 1);
            pageView.drawNextPage();
            return true;
        }
        // On the last chapter there is no next one. The ending screen opens only if this chapter
        // is split, so a last chapter that is still loading just refuses the turn.
        if (currentChapterPos + 1 >= chapterList.size()) {
            // Past the last page of the last chapter: the book's ending screen.
            if (pageStatus == STATUS_FINISH) {
                ARouter.getInstance().build(RouterPaths.BOOK_END).withString("id", collBook.get_id()).navigation(context);
            }
            return false;
        }
        keepForCancel(true);
        // Lands on page 0 of the next chapter; if that chapter is not ready, an empty page shows
        // its status tip.
        curPage = parseNextChapter() ? curPageList.get(0) : new PageItem();
        pageView.drawNextPage();
        return true;
    }

    /** Goes back to the page (and chapter) the last turn left. */
    void cancelPage() {
        // No turn has been made yet, so there is nothing to restore.
        if (cancelPage == null) return;
        // Cleared first, so onPageTurnEnd reports no flip for a cancelled turn.
        turnPending = false;
        // Only a turn that crossed into another chapter needs this. The old page list and
        // STATUS_FINISH are put back, and the listener hears of the chapter and page count again.
        if (currentChapterPos != cancelChapterPos) {
            currentChapterPos = cancelChapterPos;
            curPageList = cancelPageList;
            pageStatus = STATUS_FINISH;
            chapterChanged();
        }
        curPage = cancelPage;
    }

    /** Draws the page being read into the bitmap; an update redraws only the status line. */
    void drawPage(Bitmap bitmap, boolean isUpdate) {
        // The background and status line go into the page view's background bitmap, and the text
        // goes into the given bitmap.
        drawBackground(pageView.getBgBitmap(), isUpdate);
        if (!isUpdate) {
            drawContent(bitmap);
        }
        pageView.invalidate();
    }

    /** Nothing to prepare: a page is drawn when the loader moves to it. */
    void onPageTurnStart() {
    }

    /** Tells the listener of a turn that was not taken back (it may come from a timer thread). */
    void onPageTurnEnd() {
        // Listener and page are read once into locals, so a release or a turn on another thread
        // cannot change them partway through this call.
        Listener listener = pageChangeListener;
        PageItem page = curPage;
        // Reports at most once per turn, and only while a turn is pending.
        if (!turnPending || listener == null || page == null) return;
        turnPending = false;
        listener.onPageFlipped(turnForward);
        listener.onProgressChanged(page.position);
    }

    /** Nothing to draw besides the pages the animation holds. */
    void onPageTurnDraw(boolean isNext) {
    }

    // ---- chapters, for subclasses

    /** Makes the chapter with this id the current one (the first when not found). */
    void locateChapter(String chapterId) {
        // When no id matches, including when chapterId is null, currentChapterPos is left as it
        // was.
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterList.get(i).getId().equals(chapterId)) {
                currentChapterPos = i;
                return;
            }
        }
    }

    boolean isChapterOpen() {
        return chapterOpen;
    }

    /** Opens the current chapter: at the kept page the first time, else at its first page. */
    void openChapter() {
        // Page sizes are unknown until the view is measured; prepareDisplay calls this again once
        // they are known.
        if (!pageView.isSizeReady()) return;
        if (chapterList.isEmpty()) {
            // An empty list after loading means the book has no chapters; before loading has
            // finished, it means still loading.
            pageStatus = chapterListReady ? STATUS_CATEGORY_EMPTY : STATUS_LOADING;
            pageView.drawPage(false);
            return;
        }
        if (parseCurChapter()) {
            // The kept page is used once and then reset, so later chapters open at page 0; getPage
            // clamps it to the chapter's length.
            curPage = getPage(pendingPagePos);
            pendingPagePos = 0;
            // firstLoad is true only for the first chapter this loader opens.
            boolean firstLoad = !chapterOpen;
            chapterOpen = true;
            pageView.drawPage(false);
            if (pageChangeListener != null) {
                pageChangeListener.onProgressChanged(curPage.position);
                pageChangeListener.onLoadFinished(firstLoad);
            }
        } else {
            // The chapter is not ready and pendingPagePos is left alone, so refreshPage can still
            // open at the kept page once the text arrives.
            curPage = new PageItem();
            pageView.drawPage(false);
        }
    }

    boolean parsePrevChapter() {
        // The index moves before the split even if the split fails; the chapter then shows its
        // status tip, and cancelPage can still move back.
        currentChapterPos--;
        return parseCurChapter();
    }

    boolean parseCurChapter() {
        curPageList = loadPageList(currentChapterPos);
        // Null means the text is not at hand, which is shown as loading; an empty list means the
        // text had no non-blank lines.
        if (curPageList == null) {
            pageStatus = STATUS_LOADING;
        } else {
            pageStatus = curPageList.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        }
        // The listener hears of the chapter and page count on every parse, whether the chapter is
        // ready or not.
        chapterChanged();
        return pageStatus == STATUS_FINISH;
    }

    boolean parseNextChapter() {
        currentChapterPos++;
        return parseCurChapter();
    }

    // ---- the page split

    /** The chapter's pages, or null when its text is not at hand. */
    private List<PageItem> loadPageList(int chapterPos) {
        TxtChapter chapter = chapterList.get(chapterPos);
        // Checked first, so a missing chapter costs no cache lookup and no read.
        if (!hasChapterData(chapter)) return null;
        // The key covers everything the split depends on apart from the text, for example
        // "b1/c3/48/984x1752".
        String key = collBook.get_id() + "/" + chapter.getId() + "/" + textSize + "/" + visibleWidth + "x" + visibleHeight;
        List<PageItem> pages = ReadCache.getInstance().get(key);
        if (pages != null) return pages;
        try {
            BufferedReader reader = getChapterReader(chapter);
            // A null reader is treated as text not at hand.
            if (reader == null) return null;
            try {
                pages = loadPages(chapter, reader);
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            // Any failure is reported as not at hand, so the status becomes loading rather than
            // error.
            return null;
        }
        // Only finished splits reach the cache, so a failed read is tried again on the next open.
        ReadCache.getInstance().put(key, pages);
        return pages;
    }

    /**
     * Breaks each paragraph (a line of the text, indented) into lines as wide as the page, and
     * the lines into pages as high as it: the title takes the top of the first page. The last line
     * of a paragraph ends in "\n".
     */
    List<PageItem> loadPages(TxtChapter chapter, BufferedReader reader) throws IOException {
        List<PageItem> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int titleLines = breakLines(titlePaint, chapter.getTitle()).size();
        // The first page has less room because of the title. With titleSize 60, titleInterval 30,
        // titlePara 60 and two title lines, the title takes 2*90-30+60 = 210 px.
        int rest = visibleHeight - (titleLines * (titleSize + titleInterval) - titleInterval + titlePara);
        String paragraph;
        while ((paragraph = reader.readLine()) != null) {
            paragraph = paragraph.trim();
            // Blank lines are skipped, so they neither start paragraphs nor take space.
            if (paragraph.isEmpty()) continue;
            String text = INDENT + paragraph;
            while (text.length() > 0) {
                // A new page starts when less than one text line of height is left; every page
                // after the first gets the full visibleHeight.
                if (rest < textSize) {
                    pages.add(newPage(pages.size(), chapter, lines));
                    lines = new ArrayList<>();
                    rest = visibleHeight;
                }
                // breakText gives how many characters fit in visibleWidth. At least one is always
                // taken, so a glyph wider than the page cannot stall the loop.
                int count = Math.max(1, textPaint.breakText(text, true, visibleWidth, null));
                lines.add(text.substring(0, count));
                text = text.substring(count);
                rest -= textSize + textInterval;
            }
            // The "\n" marks the paragraph's end for drawContent. The last line's gap becomes
            // textPara instead of textInterval: with textSize 48, that is 48 instead of 24, so 24
            // more px are used.
            lines.set(lines.size() - 1, lines.get(lines.size() - 1) + "\n");
            rest -= textPara - textInterval;
        }
        // The remaining lines make the final page; a chapter with no non-blank lines gives an
        // empty list, which becomes STATUS_EMPTY.
        if (!lines.isEmpty()) {
            pages.add(newPage(pages.size(), chapter, lines));
        }
        return pages;
    }

    private static PageItem newPage(int position, TxtChapter chapter, List<String> lines) {
        PageItem page = new PageItem();
        // position is the page's index in the chapter; drawContent draws the title only on
        // position 0.
        page.position = position;
        page.type = PageItem.CONTENT;
        page.title = chapter.getTitle();
        page.lines = lines;
        return page;
    }

    private List<String> breakLines(Paint paint, String text) {
        List<String> lines = new ArrayList<>();
        text = DateFormatter.nonNull(text);
        while (text.length() > 0) {
            int count = Math.max(1, paint.breakText(text, true, visibleWidth, null));
            lines.add(text.substring(0, count));
            text = text.substring(count);
        }
        return lines;
    }

    // ---- drawing

    private void drawBackground(Bitmap bitmap, boolean isUpdate) {
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        bgPaint.setColor(bgColor);
        if (isUpdate) {
            // A status update repaints only the top and bottom margins, so the text area of the
            // bitmap is left as it was.
            canvas.drawRect(0, 0, displayWidth, marginHeight, bgPaint);
            canvas.drawRect(0, displayHeight - marginHeight, displayWidth, displayHeight, bgPaint);
        } else {
            canvas.drawColor(bgColor);
        }
        Paint.FontMetrics fm = tipPaint.getFontMetrics();
        // Baseline that centres the tip text vertically in the top margin; the bottom tip sits at
        // the same offset inside the bottom margin.
        float tipTop = (marginHeight - (fm.bottom - fm.top)) / 2 - fm.top;
        float tipBottom = displayHeight - marginHeight + tipTop;
        // The top line shows the current chapter's title, cut to what fits on one line.
        if (!chapterList.isEmpty() && currentChapterPos < chapterList.size()) {
            String title = chapterList.get(currentChapterPos).getTitle();
            int count = tipPaint.breakText(DateFormatter.nonNull(title), true, visibleWidth, null);
            canvas.drawText(DateFormatter.nonNull(title).substring(0, count), marginWidth, tipTop, tipPaint);
        }
        if (pageStatus == STATUS_FINISH && curPage != null) {
            // The page number is the 1-based position over the page count, for example 3/12, and
            // is shown only for a split chapter.
            canvas.drawText((curPage.position + 1) + "/" + curPageList.size(), marginWidth, tipBottom, tipPaint);
        }
        // Battery: an outline with a cap, filled by the level; the time on its left.
        int batteryWidth = ScreenUtils.dpToPx(20);
        int batteryHeight = ScreenUtils.dpToPx(10);
        float right = displayWidth - marginWidth;
        // Places the battery so its middle sits about half an ascent above the bottom baseline,
        // level with the tip text.
        float top = tipBottom + fm.ascent / 2 - batteryHeight / 2f;
        Paint battery = new Paint(tipPaint);
        battery.setStyle(Paint.Style.STROKE);
        canvas.drawRect(right - batteryWidth, top, right - 2, top + batteryHeight, battery);
        battery.setStyle(Paint.Style.FILL);
        // The cap is 2 px wide at the right edge and covers the middle third of the height.
        canvas.drawRect(right - 2, top + batteryHeight / 3f, right, top + batteryHeight * 2 / 3f, battery);
        // The fill is inset 2 px, and its width scales with batteryLevel: a 60 px battery at 50
        // gives (60-6)*0.5 = 27 px.
        canvas.drawRect(right - batteryWidth + 2, top + 2,
                right - batteryWidth + 2 + (batteryWidth - 6) * batteryLevel / 100f, top + batteryHeight - 2, battery);
        String time = DateFormatter.format(System.currentTimeMillis(), "HH:mm");
        // The time ends 6 dp to the left of the battery outline.
        canvas.drawText(time, right - batteryWidth - ScreenUtils.dpToPx(6) - tipPaint.measureText(time), tipBottom, tipPaint);
    }

    private void drawContent(Bitmap bitmap) {
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        boolean scroll = pageMode == PageMode.SCROLL;
        // In scroll mode the content bitmap gets its own background and text starts at y 0 instead
        // of below the top margin.
        if (scroll) {
            canvas.drawColor(bgColor);
        }
        // Any state without a split page shows one centred status line; in scroll mode the
        // vertical centre comes from the bitmap's height.
        if (pageStatus != STATUS_FINISH || curPage == null || curPage.lines == null) {
            String tip = context.getString(statusTip());
            float x = (displayWidth - textPaint.measureText(tip)) / 2;
            float y = (scroll ? bitmap.getHeight() : displayHeight) / 2f;
            canvas.drawText(tip, x, y, textPaint);
            return;
        }
        float top = scroll ? 0 : marginHeight;
        // Only a chapter's first page carries the title, which matches the smaller room loadPages
        // gave that page.
        if (curPage.position == 0) {
            // -top is the distance from a line's top to its baseline, so each line's top lands at
            // top.
            float titleAscent = -titlePaint.getFontMetrics().top;
            for (String line : breakLines(titlePaint, curPage.title)) {
                float x = marginWidth + (visibleWidth - titlePaint.measureText(line)) / 2;
                canvas.drawText(line, x, top + titleAscent, titlePaint);
                top += titleSize + titleInterval;
            }
            // Uses the same gap arithmetic as loadPages, so the text starts where the split
            // assumed it would.
            top += titlePara - titleInterval;
        }
        float ascent = -textPaint.getFontMetrics().top;
        for (String line : curPage.lines) {
            boolean paragraphEnd = line.endsWith("\n");
            canvas.drawText(paragraphEnd ? line.substring(0, line.length() - 1) : line, marginWidth, top + ascent, textPaint);
            // Advances by exactly what loadPages subtracted, so the lines fit on the page they
            // were assigned to.
            top += textSize + (paragraphEnd ? textPara : textInterval);
        }
    }

    private int statusTip() {
        switch (pageStatus) {
            case STATUS_ERROR:
                return R.string.reader_load_error;
            case STATUS_EMPTY:
                return R.string.reader_chapter_empty;
            case STATUS_CATEGORY_EMPTY:
                return R.string.reader_catalog_empty;
            // STATUS_LOADING and any other value show the loading text.
            default:
                return R.string.reader_loading;
        }
    }

    // ---- helpers

    private void applyTextSize(int sp) {
        textSize = ScreenUtils.spToPx(sp);
        // Example: 16 sp at 3 px per sp gives textSize 48 and titleSize 60, line gaps of 24 and
        // 30, and paragraph gaps of 48 and 60.
        titleSize = textSize + ScreenUtils.spToPx(4);
        textInterval = textSize / 2;
        titleInterval = titleSize / 2;
        textPara = textSize;
        titlePara = titleSize;
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(titleSize);
    }

    private void applyTheme() {
        // Night mode overrides the chosen theme, which stays stored in settings for when night
        // mode ends.
        ReadTheme theme = nightMode ? ReadTheme.NIGHT : ReadSettings.getInstance().getReadTheme();
        textColor = ContextCompat.getColor(context, theme.getFontColor());
        bgColor = ContextCompat.getColor(context, theme.getBgColor());
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        tipPaint.setColor(textColor);
        // Tips use the text colour at partial alpha, so they read lighter than the text.
        tipPaint.setAlpha(0x99);
        pageView.setBgColor(bgColor);
    }

    private boolean canTurnPage() {
        // No turns before openChapter has set curPage, or when the book has no chapters.
        if (!chapterListReady || chapterList.isEmpty() || curPage == null) return false;
        if (pageStatus == STATUS_ERROR) {
            // The turn asks for the chapter again (a subclass fetches what is missing).
            parseCurChapter();
            // The turn goes ahead only if the chapter can be split now; otherwise the status stays
            // whatever parseCurChapter set.
            return pageStatus == STATUS_FINISH;
        }
        return true;
    }

    private void keepForCancel(boolean forward) {
        // Stores the state the turn is about to leave, so it must run before curPage or the
        // chapter index changes.
        cancelPage = curPage;
        cancelChapterPos = currentChapterPos;
        cancelPageList = curPageList;
        turnPending = true;
        turnForward = forward;
    }

    private PageItem getPage(int pos) {
        // An empty PageItem has no lines, so drawContent shows the status tip for it.
        if (curPageList == null || curPageList.isEmpty()) return new PageItem();
        return curPageList.get(Math.max(0, Math.min(pos, curPageList.size() - 1)));
    }

    private void chapterChanged() {
        if (pageChangeListener != null) {
            pageChangeListener.onChapterChanged(currentChapterPos);
        }
        pageCountChanged();
    }

    private void pageCountChanged() {
        if (pageChangeListener != null) {
            // 0 unless the chapter is split.
            pageChangeListener.onPageCountChanged(pageStatus == STATUS_FINISH ? curPageList.size() : 0);
        }
    }

    /**
     * What the loader tells the screen.
     */
    public interface Listener {
        /** A chapter opened; firstLoad for the first one of the book. */
        void onLoadFinished(boolean firstLoad);

        /** A turn was made (not taken back). */
        void onPageFlipped(boolean forward);

        /** The chapter being read changed to this index. */
        void onChapterChanged(int index);

        /** These chapters' texts are wanted. */
        void onChaptersNeeded(List<TxtChapter> chapters);

        /**
         * LocalPageLoader calls this once chapterList has been replaced and before the chapter is
         * opened.
         */
        void onChapterListLoaded(List<TxtChapter> chapters);

        /** The current chapter has this many pages (0 while it is not ready). */
        void onPageCountChanged(int count);

        /** The page within the chapter. */
        void onProgressChanged(int page);
    }
}
