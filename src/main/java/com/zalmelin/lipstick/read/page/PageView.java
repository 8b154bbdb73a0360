/*
 * Reading page view that draws through a PageAnimation chosen by the page mode, passes touch
 * events to that animation, and links the animation's callbacks to a PageLoader and a
 * PageTouchListener. The size must be known before an animation can be built, and onSizeChanged
 * passes it to the loader. A touch listener has to be set before touch handling or page turning,
 * because the page checks call it without a null check. After detaching, the loader and the
 * animation are dropped.
 */
package com.zalmelin.lipstick.read.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.zalmelin.lipstick.read.animation.BitmapAnimation;
import com.zalmelin.lipstick.read.animation.CoverAnimation;
import com.zalmelin.lipstick.read.animation.NoneAnimation;
import com.zalmelin.lipstick.read.animation.PageAnimation;
import com.zalmelin.lipstick.read.animation.PageAnimation.AnimationListener;
import com.zalmelin.lipstick.read.animation.PageAnimation.PageDirection;
import com.zalmelin.lipstick.read.animation.ScrollAnimation;
import com.zalmelin.lipstick.read.animation.ScrollPageAnim;
import com.zalmelin.lipstick.read.animation.SimulationPageAnim;
import com.zalmelin.lipstick.read.bean.CollBookBean;

/**
 * 自定义的动画布局类
 */

public class PageView extends RelativeLayout {

  private static final String TAG = "BookPageWidget";
  //动画效果
  private PageAnimation pageAnimation;
  private PageTouchListener touchListener;
  private PageLoader pageLoader;
  //宽高
  private int viewWidth = 0;
  private int viewHeight = 0;
  //起始点
  private int mStartX = 0;
  private int mStartY = 0;
  //是否移动了
  private boolean isMoved = false;
  //初始化参数
  private int bgColor = 0xFFCEC29C;
  private PageMode pageMode = PageMode.SIMULATION;

  private boolean sizeReady;
  //是否允许点击
  private boolean touchEnabled = true;

  private RectF centerRect = null;

  /**
   * Connects the animation to the loader. Asking whether a previous or next page exists goes
   * through hasPrevPage or hasNextPage, so it first notifies the touch listener and then returns
   * the result of pageLoader.prev() or pageLoader.next().
   */
  private AnimationListener animationListener = new AnimationListener() {
    @Override
    public boolean hasPrev() {
      return hasPrevPage();
    }

    @Override
    public boolean hasNext() {
      return PageView.this.hasNextPage();
    }

    @Override
    public void cancelPageTurn() {
      PageView.this.cancelPageTurn();
    }

    @Override
    public void start(boolean next) {
      setNext(next);
    }

    @Override
    public void end() {
      pageLoader.onPageTurnEnd();
    }

    @Override
    public void onAnimationStart() {
      pageLoader.onPageTurnStart();
    }

    @Override
    public void onAnimationDraw(boolean isNext) {
      pageLoader.onPageTurnDraw(isNext);
    }
  };

  public void setNext(boolean next) {
    isNext = next;
  }

  public boolean isNext;

  public PageView(Context context) {
    this(context, null);
  }

  public PageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // A ViewGroup skips onDraw unless told otherwise; the page is drawn there.
    setWillNotDraw(false);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;
    sizeReady = true;
    if (pageLoader != null) {
      pageLoader.prepareDisplay(w, h);
    }
  }

  void setPageMode(PageMode pageMode) {
    this.pageMode = pageMode;
    // While the size is unknown only the mode is stored, and no animation exists yet.
    if (viewWidth ==0 || viewHeight == 0) {
      return;
    }
    switch (this.pageMode) {
      case SIMULATION:
        this.pageAnimation = new SimulationPageAnim(viewWidth, viewHeight, this, animationListener);
        break;
      case COVER:
        this.pageAnimation = new CoverAnimation(viewWidth, viewHeight, this, animationListener);
        break;
      case SLIDE:
        this.pageAnimation = new ScrollPageAnim(viewWidth, viewHeight, this, animationListener);
        break;
      case NONE:
        this.pageAnimation = new NoneAnimation(viewWidth, viewHeight, this, animationListener);
        break;
      case SCROLL:
        // Scroll mode takes the loader's margin height, so the loader must already exist when this
        // mode is chosen.
        this.pageAnimation = new ScrollAnimation(viewWidth, viewHeight, 0, pageLoader.getMarginHeight(), this, animationListener);
        break;
      default:
        this.pageAnimation = new SimulationPageAnim(viewWidth, viewHeight, this, animationListener);
    }
  }

  public Bitmap getNextBitmap() {
    if (pageAnimation == null)
      return null;
    return pageAnimation.getNextBitmap();
  }

  public Bitmap getBgBitmap() {
    if (pageAnimation == null)
      return null;
    return pageAnimation.getBgBitmap();
  }

  public boolean goToPrevPage() {
    // In scroll mode these programmatic turns return false and do nothing.
    if (pageAnimation instanceof ScrollAnimation) {
      return false;
    }
    startPageTurn(PageDirection.PRE);
    return true;
  }

  public boolean goToNextPage() {
    if (pageAnimation instanceof ScrollAnimation) {
      return false;
    }
    startPageTurn(PageDirection.NEXT);
    return true;
  }

  private void startPageTurn(PageDirection direction) {
    if (touchListener == null)
      return;
    // Any running animation is aborted first, so a new turn never overlaps an unfinished one.
    abortAnimation();
    boolean canStartAnimation;
    if (direction == PageDirection.NEXT) {
      // A next turn acts as if the page were touched at the bottom-right corner, (viewWidth,
      // viewHeight). A previous turn starts at the bottom-left corner, (0, viewHeight).
      int x = viewWidth;
      int y = viewHeight;
      pageAnimation.setStartPoint(x,y);
      pageAnimation.setTouchPoint(x, y);
      canStartAnimation = hasNextPage();
      pageAnimation.setDirection(direction);
    } else {
      int x = 0;
      int y = viewHeight;
      pageAnimation.setStartPoint(x,y);
      pageAnimation.setTouchPoint(x, y);
      pageAnimation.setDirection(direction);
      canStartAnimation = hasPrevPage();
    }

    // The animation only starts when the loader reports that a page exists in that direction.
    if (canStartAnimation) {
      pageAnimation.startAnimation();
      postInvalidate();
    } else {
      return;
    }
  }

  public void setBgColor(int color) {
    this.bgColor = color;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The background colour is filled first, so the animation draws on top of it.
    canvas.drawColor(bgColor);
    if (pageAnimation != null) {
      pageAnimation.draw(canvas);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    // While touch is disabled every event except ACTION_DOWN is swallowed. Each new down reads
    // canTouch() again.
    if (!touchEnabled && event.getAction() != MotionEvent.ACTION_DOWN) return true;
    // 获取当前坐标
    int x = (int) event.getX();
    int y = (int) event.getY();

    if (pageLoader.touchRect != null && pageLoader.touchRect.contains(x, y)) {

    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mStartX = x;
        mStartY = y;
        isMoved = false;
        touchEnabled = touchListener.canTouch();
        pageAnimation.onTouchEvent(event);
        break;
      case MotionEvent.ACTION_MOVE:
        final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // 判断是否移动了
        if (!isMoved) {
          // Once the finger passes the system touch slop, isMoved stays true for the rest of the
          // gesture, and only then do moves reach the animation.
          isMoved = Math.abs(mStartX - event.getX()) > slop || Math.abs(mStartY - event.getY()) > slop;
        }

        if (isMoved) {
          pageAnimation.onTouchEvent(event);
        }
        break;
      case MotionEvent.ACTION_UP:
        //没有移动元素
        if (!isMoved) {
          //点击屏幕中间区域
          if (centerRect == null) {
            // The centre region covers the middle three fifths of the width and the middle third
            // of the height. On a 1080 by 1920 view it spans x 216..864 and y 640..1280. It is
            // built once on the first tap.
            centerRect = new RectF(viewWidth / 5, viewHeight / 3, viewWidth * 4 / 5, viewHeight * 2 / 3);
          }
          // A tap in the centre goes to onCenterTap, and the animation never sees the up event, so
          // no page turns.
          if (centerRect.contains(x, y)) {
            if (touchListener != null) {
              touchListener.onCenterTap();
            }
            return true;
          }
        }
        pageAnimation.onTouchEvent(event);
        break;
    }
    return true;
  }

  private boolean hasPrevPage() {
    touchListener.beforePrev();
    return pageLoader.prev();
  }

  private boolean hasNextPage() {
    touchListener.beforeNext();
    return pageLoader.next();
  }

  private void cancelPageTurn() {
    touchListener.cancel();
    pageLoader.cancelPage();
  }

  @Override
  public void computeScroll() {
    //进行滑动
    if (pageAnimation != null) {
      // Runs on every frame the view draws, moving the animation's scroll forward.
      pageAnimation.scrollAnim();
    }
    super.computeScroll();
  }

  public void abortAnimation() {
    if (pageAnimation != null) {
      pageAnimation.abortAnim();
    }
  }

  public boolean isRunning() {
    if (pageAnimation == null) return false;
    return pageAnimation.isRunning();
  }

  public boolean isSizeReady() {
    return sizeReady;
  }

  public void setTouchListener(PageTouchListener listener) {
    this.touchListener = listener;
  }


  public void drawNextPage() {
    if (!sizeReady) return;

    // Bitmap animations call changePage before the loader draws into the next bitmap.
    if (pageAnimation instanceof BitmapAnimation) {
      ((BitmapAnimation) pageAnimation).changePage();
    }
    pageLoader.drawPage(getNextBitmap(), false);
  }

  public void drawPage(boolean next) {
    if (!sizeReady) return;

    if (!next) {
      // A backward redraw in scroll mode resets the scroll bitmaps first.
      if (pageAnimation instanceof ScrollAnimation) {
        ((ScrollAnimation) pageAnimation).resetBitmap();
      }
    }
    pageLoader.drawPage(getNextBitmap(), next);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The animation's resources are released, and both references are cleared once the view leaves
    // the window.
    pageAnimation.abortAnim();
    pageAnimation.clear();
    pageLoader = null;
    pageAnimation = null;
  }

  public PageLoader initPageLoader(CollBookBean bean) {
    // The loader is created only once, and later calls return it whatever bean they pass.
    if (pageLoader != null) {
      return pageLoader;
    }

    if (bean.isLocal()) {
      pageLoader = new LocalPageLoader(this, bean);
    } else {
      pageLoader = new PageFactory(this, bean);
    }

    // The loader is prepared right away if a size is already known; otherwise onSizeChanged
    // prepares it later.
    if (viewWidth != 0 || viewHeight != 0) {
      pageLoader.prepareDisplay(viewWidth, viewHeight);
    }
    return pageLoader;
  }

  public interface PageTouchListener {
    void onCenterTap();

    void beforePrev();

    void beforeNext();

    void cancel();

    /**
     * Checked at each ACTION_DOWN to decide whether the gesture that follows is handled.
     */
    boolean canTouch();
  }
}
