/*
 * Page-turn animation styles, each mapped to an animation by PageView.setPageMode.
 */
package com.zalmelin.lipstick.read.page;

/**
 * 动画类型
 */


public enum PageMode {
  SIMULATION, COVER, SLIDE, NONE, SCROLL
}
