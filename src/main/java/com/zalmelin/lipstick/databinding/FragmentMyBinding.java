/*
 * Holds typed references to the views of R.layout.fragment_my, with one public final field for
 * each view that carries an id. Static factories either inflate that layout or wrap a view already
 * inflated from it. Each factory hands the layout id to the data binding library, which returns
 * the concrete subclass; FragmentMyBindingImpl below fills every field through this class's
 * constructor. Overloads that take no DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent(). Fields are assigned once in the constructor and not
 * reassigned.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.CircleImageView;

/**
 * Abstract, so instances come only from the factories below or from a subclass such as
 * FragmentMyBindingImpl. ViewDataBinding supplies the rebind machinery.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Row container from R.id.about_us, slot 42 in FragmentMyBindingImpl. The button, icon and title
   * that follow come from about_us_button, about_us_iv and about_us_title. The advance, feedback,
   * invite, new user, question, setting and welfare rows follow the same pattern, and invite and
   * new user also carry a hint.
   */
  @NonNull
  public final ConstraintLayout aboutUsLayout;

  @NonNull
  public final Button aboutUsButton;

  @NonNull
  public final ImageView aboutUsIcon;

  @NonNull
  public final TextView aboutUsTitle;

  @NonNull
  public final ConstraintLayout advanceLayout;

  @NonNull
  public final Button advanceButton;

  @NonNull
  public final ImageView advanceIcon;

  @NonNull
  public final TextView advanceTitle;

  /**
   * From R.id.advert, slot 15.
   */
  @NonNull
  public final FrameLayout advertFrame;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * From R.id.gold, and goldNum from R.id.gold_num. readLayout and readNum below pair up the same
   * way with R.id.read and R.id.read_num.
   */
  @NonNull
  public final LinearLayout goldLayout;

  @NonNull
  public final TextView goldNum;

  /**
   * From R.id.head. headImage comes from R.id.head_iv and is typed as the app's CircleImageView
   * rather than a plain ImageView.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView inviteHint;

  @NonNull
  public final ImageView inviteIcon;

  @NonNull
  public final TextView inviteTitle;

  /**
   * From R.id.login, slot 14. noLoginLayout below comes from R.id.no_login, slot 13.
   */
  @NonNull
  public final Button loginButton;

  /**
   * The only RelativeLayout row, from R.id.money. moneyHint is an ImageView from R.id.money_hint,
   * while moneyNum and moneyTitle are TextViews.
   */
  @NonNull
  public final RelativeLayout moneyLayout;

  @NonNull
  public final ImageView moneyHint;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView moneyTitle;

  /**
   * From R.id.name. userHint further down comes from R.id.user_hint.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout newUserLayout;

  @NonNull
  public final Button newUserButton;

  @NonNull
  public final ImageView newUserGiftIcon;

  @NonNull
  public final TextView newUserHint;

  @NonNull
  public final TextView newUserTitle;

  @NonNull
  public final LinearLayout noLoginLayout;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final Button questionButton;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final TextView readNum;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView userHint;

  @NonNull
  public final ConstraintLayout welfareLayout;

  @NonNull
  public final Button welfareButton;

  @NonNull
  public final ImageView welfareIcon;

  @NonNull
  public final TextView welfareTitle;

  /**
   * First come the binding component, the root view and the count of observed local fields for
   * ViewDataBinding. Then come the views in field declaration order, which differs from their slot
   * order in the mapped array. Swapping two arguments of the same type still compiles but wires
   * the wrong views.
   */
  protected FragmentMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutUsLayout, Button aboutUsButton, ImageView aboutUsIcon,
      TextView aboutUsTitle, ConstraintLayout advanceLayout, Button advanceButton,
      ImageView advanceIcon, TextView advanceTitle, FrameLayout advertFrame,
      ConstraintLayout feedbackLayout, Button feedbackButton, ImageView feedbackIcon,
      TextView feedbackTitle, LinearLayout goldLayout, TextView goldNum, ConstraintLayout headLayout,
      CircleImageView headImage, ConstraintLayout inviteLayout, Button inviteButton,
      TextView inviteHint, ImageView inviteIcon, TextView inviteTitle, Button loginButton,
      RelativeLayout moneyLayout, ImageView moneyHint, TextView moneyNum, TextView moneyTitle,
      TextView nameText, ConstraintLayout newUserLayout, Button newUserButton,
      ImageView newUserGiftIcon, TextView newUserHint, TextView newUserTitle,
      LinearLayout noLoginLayout, ConstraintLayout questionLayout, Button questionButton,
      ImageView questionIcon, TextView questionTitle, LinearLayout readLayout, TextView readNum,
      ConstraintLayout settingLayout, Button settingButton, ImageView settingIcon,
      TextView settingTitle, TextView userHint, ConstraintLayout welfareLayout,
      Button welfareButton, ImageView welfareIcon, TextView welfareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, and nothing here checks it for null.
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUsButton = aboutUsButton;
    this.aboutUsIcon = aboutUsIcon;
    this.aboutUsTitle = aboutUsTitle;
    this.advanceLayout = advanceLayout;
    this.advanceButton = advanceButton;
    this.advanceIcon = advanceIcon;
    this.advanceTitle = advanceTitle;
    this.advertFrame = advertFrame;
    this.feedbackLayout = feedbackLayout;
    this.feedbackButton = feedbackButton;
    this.feedbackIcon = feedbackIcon;
    this.feedbackTitle = feedbackTitle;
    this.goldLayout = goldLayout;
    this.goldNum = goldNum;
    this.headLayout = headLayout;
    this.headImage = headImage;
    this.inviteLayout = inviteLayout;
    this.inviteButton = inviteButton;
    this.inviteHint = inviteHint;
    this.inviteIcon = inviteIcon;
    this.inviteTitle = inviteTitle;
    this.loginButton = loginButton;
    this.moneyLayout = moneyLayout;
    this.moneyHint = moneyHint;
    this.moneyNum = moneyNum;
    this.moneyTitle = moneyTitle;
    this.nameText = nameText;
    this.newUserLayout = newUserLayout;
    this.newUserButton = newUserButton;
    this.newUserGiftIcon = newUserGiftIcon;
    this.newUserHint = newUserHint;
    this.newUserTitle = newUserTitle;
    this.noLoginLayout = noLoginLayout;
    this.questionLayout = questionLayout;
    this.questionButton = questionButton;
    this.questionIcon = questionIcon;
    this.questionTitle = questionTitle;
    this.readLayout = readLayout;
    this.readNum = readNum;
    this.settingLayout = settingLayout;
    this.settingButton = settingButton;
    this.settingIcon = settingIcon;
    this.settingTitle = settingTitle;
    this.userHint = userHint;
    this.welfareLayout = welfareLayout;
    this.welfareButton = welfareButton;
    this.welfareIcon = welfareIcon;
    this.welfareTitle = welfareTitle;
  }

  /**
   * Uses the default component. The four-argument overload shows how root and attachToRoot are
   * applied.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates R.layout.fragment_my against root and, when attachToRoot is true,
   * adds the new view to root. The type argument fixes the return type, so no cast is needed.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
  }

  /**
   * The chain ends in a call with a null root and attachToRoot false, so the returned view has no
   * parent.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_my, using the default component.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind looks the binding up by layout id and returns the base type, hence the
    // cast.
    return (FragmentMyBinding)bind(bindingComponent, view, R.layout.fragment_my);
  }
}
