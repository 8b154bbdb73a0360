/*
 * Gives the data binding runtime the binding class for each inflated layout of this module. A
 * layout resource id is first turned into a small local code through layoutIdToCode. getDataBinder
 * then switches on that code, checks that the root view's tag is the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId does the reverse, turning such a tag string
 * back into a resource id through LayoutTagMap, and convertBrIdToString turns binding variable ids
 * into names. collectDependencies returns mappers for two other modules, which the data binding
 * library consults alongside this one.
 */
package com.zalmelin.lipstick;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelin.lipstick.databinding.AdvertSearchItemBindingImpl;
import com.zalmelin.lipstick.databinding.BookItemBindingImpl;
import com.zalmelin.lipstick.databinding.CommonNavigationBarBindingImpl;
import com.zalmelin.lipstick.databinding.DialogChapterListLayoutBindingImpl;
import com.zalmelin.lipstick.databinding.DialogReadSettingBindingImpl;
import com.zalmelin.lipstick.databinding.DialogSelectIconBindingImpl;
import com.zalmelin.lipstick.databinding.FragmentLoginPhoneBindingImpl;
import com.zalmelin.lipstick.databinding.FragmentMyBindingImpl;
import com.zalmelin.lipstick.databinding.FragmentRankingBindingImpl;
import com.zalmelin.lipstick.databinding.FragmentSearchBindingImpl;
import com.zalmelin.lipstick.databinding.FragmentSearchDefaultBindingImpl;
import com.zalmelin.lipstick.databinding.ShelfFragmentBindingImpl;
import com.zalmelin.lipstick.databinding.TagFragmentBindingImpl;
import com.zalmelin.lipstick.databinding.TrendingFragmentBindingImpl;
import com.zalmelin.lipstick.databinding.TrendingHotFragmentBindingImpl;
import com.zalmelin.lipstick.databinding.TrendingCFragmentBindingImpl;
import com.zalmelin.lipstick.databinding.HotSectionBindingImpl;
import com.zalmelin.lipstick.databinding.VerifyCodeFragmentBindingImpl;
import com.zalmelin.lipstick.databinding.FullBookItemBindingImpl;
import com.zalmelin.lipstick.databinding.TagHeaderSelectViewBindingImpl;
import com.zalmelin.lipstick.databinding.TagItemBindingImpl;
import com.zalmelin.lipstick.databinding.TrendingGiftBindingImpl;
import com.zalmelin.lipstick.databinding.ListDialogBindingImpl;
import com.zalmelin.lipstick.databinding.ReadTypeBindingImpl;
import com.zalmelin.lipstick.databinding.ActivityBookInfoBindingImpl;
import com.zalmelin.lipstick.databinding.ActivityBookEndingBindingImpl;
import com.zalmelin.lipstick.databinding.ActivityBookShelfManagerBindingImpl;
import com.zalmelin.lipstick.databinding.CategoryActivityBindingImpl;
import com.zalmelin.lipstick.databinding.FeedBackActivityBindingImpl;
import com.zalmelin.lipstick.databinding.LoginActivityBindingImpl;
import com.zalmelin.lipstick.databinding.MainActivityBindingImpl;
import com.zalmelin.lipstick.databinding.MoreActivityBindingImpl;
import com.zalmelin.lipstick.databinding.NameChangeActivityBindingImpl;
import com.zalmelin.lipstick.databinding.ActivityRankingBindingImpl;
import com.zalmelin.lipstick.databinding.ActivityReadBindingImpl;
import com.zalmelin.lipstick.databinding.ActivityReadHistoryLayoutBindingImpl;
import com.zalmelin.lipstick.databinding.SearchBindingImpl;
import com.zalmelin.lipstick.databinding.SettingBindingImpl;
import com.zalmelin.lipstick.databinding.SplashBindingImpl;
import com.zalmelin.lipstick.databinding.TagBindingImpl;
import com.zalmelin.lipstick.databinding.UserInfoBindingImpl;
import com.zalmelin.lipstick.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places: a LAYOUT_ constant, an entry in layoutIdToCode, a case in
 * getDataBinder and a tag entry in LayoutTagMap. Adding, renaming or removing a layout means
 * changing all four in step, or lookups for it return null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run consecutively from 1 to 43, and 0 is never used. SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads any code that is not above 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBOOKDETAILLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYBOOKENDINGLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYBOOKSHELFMANAGERLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYCATEGORY = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMORE = 9;

  private static final int LAYOUT_ACTIVITYNAMECHANGE = 10;

  private static final int LAYOUT_ACTIVITYRANKING = 11;

  private static final int LAYOUT_ACTIVITYREAD = 12;

  private static final int LAYOUT_ACTIVITYREADHISTORYLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYSEARCH = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYTAG = 17;

  private static final int LAYOUT_ACTIVITYUSERINFO = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  private static final int LAYOUT_ADVERTSEARCHITEM = 20;

  private static final int LAYOUT_BOOKITEM = 21;

  private static final int LAYOUT_COMMONNAVIGATIONBAR = 22;

  private static final int LAYOUT_DIALOGCHAPTERLISTLAYOUT = 23;

  private static final int LAYOUT_DIALOGREADSETTING = 24;

  private static final int LAYOUT_DIALOGSELECTICON = 25;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 26;

  private static final int LAYOUT_FRAGMENTMY = 27;

  private static final int LAYOUT_FRAGMENTRANKING = 28;

  private static final int LAYOUT_FRAGMENTSEARCH = 29;

  private static final int LAYOUT_FRAGMENTSEARCHDEFAULT = 30;

  private static final int LAYOUT_FRAGMENTSHELF = 31;

  private static final int LAYOUT_FRAGMENTTAG = 32;

  private static final int LAYOUT_FRAGMENTTRENDING = 33;

  private static final int LAYOUT_FRAGMENTTRENDINGC = 34;

  private static final int LAYOUT_FRAGMENTTRENDINGHOT = 35;

  private static final int LAYOUT_FRAGMENTTRENDINGPEOPLE = 36;

  private static final int LAYOUT_FRAGMENTVERIFYCODE = 37;

  private static final int LAYOUT_FULLBOOKITEM = 38;

  private static final int LAYOUT_TAGHEADERSELECTVIEW = 39;

  private static final int LAYOUT_TAGITEM = 40;

  private static final int LAYOUT_TRENDINGHEAD = 41;

  private static final int LAYOUT_WIDGETLISTDIALOGLAYOUT = 42;

  /**
   * This is the highest code, and it matches the initial capacity of 43 given to layoutIdToCode
   * and tagToLayoutId, one slot per layout.
   */
  private static final int LAYOUT_WIDGETREADTYPELAYOUT = 43;

  /**
   * Keyed by the R.layout resource id and valued by the local code. A SparseIntArray stores both
   * as primitive ints, so lookups in getDataBinder involve no boxing. The capacity equals the
   * number of entries put below.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(43);

  static {
    // Runs once, when the class is loaded, before any getDataBinder call can read the table. The
    // order of the puts does not affect lookup, because SparseIntArray keeps its keys sorted and
    // searches them itself.
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_book_detail_layout, LAYOUT_ACTIVITYBOOKDETAILLAYOUT);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_book_ending_layout, LAYOUT_ACTIVITYBOOKENDINGLAYOUT);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_book_shelf_manager_layout, LAYOUT_ACTIVITYBOOKSHELFMANAGERLAYOUT);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_name_change, LAYOUT_ACTIVITYNAMECHANGE);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_read_history_layout, LAYOUT_ACTIVITYREADHISTORYLAYOUT);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_tag, LAYOUT_ACTIVITYTAG);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.advert_search_item, LAYOUT_ADVERTSEARCHITEM);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.book_item, LAYOUT_BOOKITEM);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.common_navigation_bar, LAYOUT_COMMONNAVIGATIONBAR);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.dialog_chapter_list_layout, LAYOUT_DIALOGCHAPTERLISTLAYOUT);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.dialog_read_setting, LAYOUT_DIALOGREADSETTING);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.dialog_select_icon, LAYOUT_DIALOGSELECTICON);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_search_default, LAYOUT_FRAGMENTSEARCHDEFAULT);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_shelf, LAYOUT_FRAGMENTSHELF);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_tag, LAYOUT_FRAGMENTTAG);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_trending_c, LAYOUT_FRAGMENTTRENDINGC);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_trending_hot, LAYOUT_FRAGMENTTRENDINGHOT);
    // This layout's code (36) is served by HotSectionBindingImpl in getDataBinder. The binding
    // class name does not follow the layout name, so only the switch case ties the two together.
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_trending_people, LAYOUT_FRAGMENTTRENDINGPEOPLE);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.fragment_verify_code, LAYOUT_FRAGMENTVERIFYCODE);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.full_book_item, LAYOUT_FULLBOOKITEM);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.tag_header_select_view, LAYOUT_TAGHEADERSELECTVIEW);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.tag_item, LAYOUT_TAGITEM);
    // This layout's code (41) is served by TrendingGiftBindingImpl in getDataBinder. Here too the
    // class name does not follow the layout name.
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.trending_head, LAYOUT_TRENDINGHEAD);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.widget_list_dialog_layout, LAYOUT_WIDGETLISTDIALOGLAYOUT);
    layoutIdToCode.put(com.zalmelin.lipstick.R.layout.widget_read_type_layout, LAYOUT_WIDGETREADTYPELAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. For example, the id R.layout.activity_main maps
   * to code 8. The view's tag must then equal "layout/activity_main_0", and the result is a new
   * MainActivityBindingImpl. A layout id missing from the table gets code 0, and the method
   * returns null so that other mappers can handle it. A known layout with no tag throws
   * RuntimeException. A known layout with any other tag throws IllegalArgumentException naming
   * both the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id that was never put into layoutIdToCode comes back as 0, the not-found value,
    // and skips the whole block.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views inflated from
      // other modules' layouts are never checked by this method.
      final Object tag = view.getTag();
      // A missing tag is reported with its own message before any case runs. Without this check, a
      // null tag would reach its case, fail the equals test and be reported as an invalid tag
      // "null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in either a return or a throw, so control never falls through to the next
      // case even though there are no break statements. Codes 1 to 43 each have a case, so only a
      // code outside that range could leave the switch and reach the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The string literal is on the left of equals, so the comparison works on the Object tag
          // whatever its type. A tag that is not a String with exactly this content, including a
          // different "_<n>" suffix, fails the check.
          if ("layout/activity_about_us_0".equals(tag)) {
            // This binding class is named with its full package name instead of an import, unlike
            // the others.
            return new com.zalmelin.lipstick.databinding.ActivityAboutBindingImpl(bindingComponent, view);
          }
          // Reached when the layout id is known but the root view carries some other tag. That
          // happens, for instance, if a view inflated from a different layout is passed in with
          // this layout's id.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKDETAILLAYOUT: {
          if ("layout/activity_book_detail_layout_0".equals(tag)) {
            // The layout name (book detail) and the binding class name (book info) differ; this
            // case alone sets the pairing.
            return new ActivityBookInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKENDINGLAYOUT: {
          if ("layout/activity_book_ending_layout_0".equals(tag)) {
            return new ActivityBookEndingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_ending_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKSHELFMANAGERLAYOUT: {
          if ("layout/activity_book_shelf_manager_layout_0".equals(tag)) {
            return new ActivityBookShelfManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_shelf_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORY: {
          if ("layout/activity_category_0".equals(tag)) {
            return new CategoryActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new FeedBackActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new MoreActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAMECHANGE: {
          if ("layout/activity_name_change_0".equals(tag)) {
            return new NameChangeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANKING: {
          if ("layout/activity_ranking_0".equals(tag)) {
            return new ActivityRankingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADHISTORYLAYOUT: {
          if ("layout/activity_read_history_layout_0".equals(tag)) {
            return new ActivityReadHistoryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            // For this case and the next five, the binding class name leaves out the "Activity"
            // part of the layout name; the switch case fixes the pairing.
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAG: {
          if ("layout/activity_tag_0".equals(tag)) {
            return new TagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new UserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVERTSEARCHITEM: {
          if ("layout/advert_search_item_0".equals(tag)) {
            return new AdvertSearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for advert_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKITEM: {
          if ("layout/book_item_0".equals(tag)) {
            return new BookItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONNAVIGATIONBAR: {
          if ("layout/common_navigation_bar_0".equals(tag)) {
            return new CommonNavigationBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_navigation_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHAPTERLISTLAYOUT: {
          if ("layout/dialog_chapter_list_layout_0".equals(tag)) {
            return new DialogChapterListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chapter_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREADSETTING: {
          if ("layout/dialog_read_setting_0".equals(tag)) {
            return new DialogReadSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_read_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTICON: {
          if ("layout/dialog_select_icon_0".equals(tag)) {
            return new DialogSelectIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPHONE: {
          if ("layout/fragment_login_phone_0".equals(tag)) {
            return new FragmentLoginPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKING: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new FragmentRankingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDEFAULT: {
          if ("layout/fragment_search_default_0".equals(tag)) {
            return new FragmentSearchDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELF: {
          if ("layout/fragment_shelf_0".equals(tag)) {
            // The words of the layout name are reversed in the binding class name (ShelfFragment
            // for fragment_shelf); the same happens for fragment_tag and fragment_trending below.
            return new ShelfFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAG: {
          if ("layout/fragment_tag_0".equals(tag)) {
            return new TagFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDING: {
          if ("layout/fragment_trending_0".equals(tag)) {
            return new TrendingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDINGC: {
          if ("layout/fragment_trending_c_0".equals(tag)) {
            return new TrendingCFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDINGHOT: {
          if ("layout/fragment_trending_hot_0".equals(tag)) {
            return new TrendingHotFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_hot is invalid. Received: " + tag);
        }
        // Tag "layout/fragment_trending_people_0" produces a HotSectionBindingImpl, matching the
        // entry in layoutIdToCode.
        case  LAYOUT_FRAGMENTTRENDINGPEOPLE: {
          if ("layout/fragment_trending_people_0".equals(tag)) {
            return new HotSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYCODE: {
          if ("layout/fragment_verify_code_0".equals(tag)) {
            return new VerifyCodeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLBOOKITEM: {
          if ("layout/full_book_item_0".equals(tag)) {
            return new FullBookItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for full_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGHEADERSELECTVIEW: {
          if ("layout/tag_header_select_view_0".equals(tag)) {
            return new TagHeaderSelectViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tag_header_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGITEM: {
          if ("layout/tag_item_0".equals(tag)) {
            return new TagItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRENDINGHEAD: {
          if ("layout/trending_head_0".equals(tag)) {
            // Tag "layout/trending_head_0" produces a TrendingGiftBindingImpl.
            return new TrendingGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trending_head is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLISTDIALOGLAYOUT: {
          if ("layout/widget_list_dialog_layout_0".equals(tag)) {
            // The "widget_" prefix and "_layout" suffix of the layout name are dropped in this
            // binding class name and the next.
            return new ListDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_list_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETREADTYPELAYOUT: {
          if ("layout/widget_read_type_layout_0".equals(tag)) {
            return new ReadTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_read_type_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no code here. Returning null instead of throwing signals
    // "not mine", so lookup can go on to the dependency mappers.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. A null or empty array gives null.
   * For a layout of this module, only the first view's tag is checked, and a missing tag throws.
   * After that, every path returns null, because no layout here is handled by this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null both for layouts not in this module and for tagged views of layouts that are in
    // it.
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id. For example, "layout/book_item_0"
   * gives R.layout.book_item. A null tag, or a tag not in the map, gives 0, the same not-found
   * value used by layoutIdToCode.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 directly, without being looked up in the HashMap.
    if (tag == null) {
      return 0;
    }
    // The first access here loads LayoutTagMap and fills its map. HashMap.get returns null for an
    // unknown tag.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for the id passed in. Only BindingConstants.ALL_ID (0) is
   * registered, so 0 gives "_all" and every other id gives null, which SparseArray.get returns for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return LayoutNameMap.layoutNamesById.get(localizedLayoutId);
  }

  /**
   * Returns the mappers of the library's base adapters module and of the com.zalmelin.common
   * module, so their layouts and variable ids can be resolved alongside this one's. New instances
   * are built on each call, and the list is sized for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalmelin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the reverse map. Java initializes a nested class on its first use, so the map
   * is filled on the first getLayoutId call rather than when the outer class loads.
   */
  private static class LayoutTagMap {

    /**
     * Keys are exactly the tag strings that getDataBinder compares against, and values are exactly
     * the resource ids keyed in layoutIdToCode. If either table changes without the other,
     * getLayoutId and getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(43);

    static {
      // Each tag has the form "layout/<layout name>_0". The "_0" suffix must match the literal in
      // the corresponding switch case.
      tagToLayoutId.put("layout/activity_about_us_0", com.zalmelin.lipstick.R.layout.activity_about_us);
  tagToLayoutId.put("layout/activity_book_detail_layout_0", com.zalmelin.lipstick.R.layout.activity_book_detail_layout);
  tagToLayoutId.put("layout/activity_book_ending_layout_0", com.zalmelin.lipstick.R.layout.activity_book_ending_layout);
  tagToLayoutId.put("layout/activity_book_shelf_manager_layout_0", com.zalmelin.lipstick.R.layout.activity_book_shelf_manager_layout);
  tagToLayoutId.put("layout/activity_category_0", com.zalmelin.lipstick.R.layout.activity_category);
  tagToLayoutId.put("layout/activity_feed_back_0", com.zalmelin.lipstick.R.layout.activity_feed_back);
  tagToLayoutId.put("layout/activity_login_0", com.zalmelin.lipstick.R.layout.activity_login);
  tagToLayoutId.put("layout/activity_main_0", com.zalmelin.lipstick.R.layout.activity_main);
  tagToLayoutId.put("layout/activity_more_0", com.zalmelin.lipstick.R.layout.activity_more);
  tagToLayoutId.put("layout/activity_name_change_0", com.zalmelin.lipstick.R.layout.activity_name_change);
  tagToLayoutId.put("layout/activity_ranking_0", com.zalmelin.lipstick.R.layout.activity_ranking);
  tagToLayoutId.put("layout/activity_read_0", com.zalmelin.lipstick.R.layout.activity_read);
  tagToLayoutId.put("layout/activity_read_history_layout_0", com.zalmelin.lipstick.R.layout.activity_read_history_layout);
  tagToLayoutId.put("layout/activity_search_0", com.zalmelin.lipstick.R.layout.activity_search);
  tagToLayoutId.put("layout/activity_setting_0", com.zalmelin.lipstick.R.layout.activity_setting);
  tagToLayoutId.put("layout/activity_splash_0", com.zalmelin.lipstick.R.layout.activity_splash);
  tagToLayoutId.put("layout/activity_tag_0", com.zalmelin.lipstick.R.layout.activity_tag);
  tagToLayoutId.put("layout/activity_userinfo_0", com.zalmelin.lipstick.R.layout.activity_userinfo);
  tagToLayoutId.put("layout/activity_web_0", com.zalmelin.lipstick.R.layout.activity_web);
  tagToLayoutId.put("layout/advert_search_item_0", com.zalmelin.lipstick.R.layout.advert_search_item);
  tagToLayoutId.put("layout/book_item_0", com.zalmelin.lipstick.R.layout.book_item);
  tagToLayoutId.put("layout/common_navigation_bar_0", com.zalmelin.lipstick.R.layout.common_navigation_bar);
  tagToLayoutId.put("layout/dialog_chapter_list_layout_0", com.zalmelin.lipstick.R.layout.dialog_chapter_list_layout);
  tagToLayoutId.put("layout/dialog_read_setting_0", com.zalmelin.lipstick.R.layout.dialog_read_setting);
  tagToLayoutId.put("layout/dialog_select_icon_0", com.zalmelin.lipstick.R.layout.dialog_select_icon);
  tagToLayoutId.put("layout/fragment_login_phone_0", com.zalmelin.lipstick.R.layout.fragment_login_phone);
  tagToLayoutId.put("layout/fragment_my_0", com.zalmelin.lipstick.R.layout.fragment_my);
  tagToLayoutId.put("layout/fragment_ranking_0", com.zalmelin.lipstick.R.layout.fragment_ranking);
  tagToLayoutId.put("layout/fragment_search_0", com.zalmelin.lipstick.R.layout.fragment_search);
  tagToLayoutId.put("layout/fragment_search_default_0", com.zalmelin.lipstick.R.layout.fragment_search_default);
  tagToLayoutId.put("layout/fragment_shelf_0", com.zalmelin.lipstick.R.layout.fragment_shelf);
  tagToLayoutId.put("layout/fragment_tag_0", com.zalmelin.lipstick.R.layout.fragment_tag);
  tagToLayoutId.put("layout/fragment_trending_0", com.zalmelin.lipstick.R.layout.fragment_trending);
  tagToLayoutId.put("layout/fragment_trending_c_0", com.zalmelin.lipstick.R.layout.fragment_trending_c);
  tagToLayoutId.put("layout/fragment_trending_hot_0", com.zalmelin.lipstick.R.layout.fragment_trending_hot);
  tagToLayoutId.put("layout/fragment_trending_people_0", com.zalmelin.lipstick.R.layout.fragment_trending_people);
  tagToLayoutId.put("layout/fragment_verify_code_0", com.zalmelin.lipstick.R.layout.fragment_verify_code);
  tagToLayoutId.put("layout/full_book_item_0", com.zalmelin.lipstick.R.layout.full_book_item);
  tagToLayoutId.put("layout/tag_header_select_view_0", com.zalmelin.lipstick.R.layout.tag_header_select_view);
  tagToLayoutId.put("layout/tag_item_0", com.zalmelin.lipstick.R.layout.tag_item);
  tagToLayoutId.put("layout/trending_head_0", com.zalmelin.lipstick.R.layout.trending_head);
  tagToLayoutId.put("layout/widget_list_dialog_layout_0", com.zalmelin.lipstick.R.layout.widget_list_dialog_layout);
  tagToLayoutId.put("layout/widget_read_type_layout_0", com.zalmelin.lipstick.R.layout.widget_read_type_layout);
    }
  }
  /**
   * Holder class for the variable-name table. It is filled the first time convertBrIdToString
   * runs.
   */
  private static class LayoutNameMap {

    /**
     * Capacity 2 leaves room beyond the single entry put below.
     */
    static final SparseArray<String> layoutNamesById = new SparseArray<String>(2);

    static {

    // ALL_ID is 0, so looking up 0 gives "_all", the name used for the catch-all binding variable
    // id.
    layoutNamesById.put(BindingConstants.ALL_ID, "_all");
    }
  }
}
