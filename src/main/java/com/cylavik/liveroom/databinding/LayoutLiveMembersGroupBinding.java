/*
 * Holds the views and the bindable state of the members-group layout: five view references and
 * seven variables. The variables are a click listener, a title, three member items and two
 * visibility flags. A concrete subclass passes the views to the protected constructor and
 * implements every setter, all of which are abstract here. No getters or inflate methods are
 * declared, so callers must already hold an instance and can only push values in.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.liveroom.model.LiveThumbRankingListModel;

/**
 * Binding of the live room's members group: the group title and up to three member avatars, each
 * shown by its own visibility flag, with every click going to one listener.
 */
public abstract class LayoutLiveMembersGroupBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarFirst;

  @NonNull
  public final SimpleDraweeView avatarSecond;

  @NonNull
  public final SimpleDraweeView avatarThird;

  @NonNull
  public final LinearLayout membersLayout;

  @NonNull
  public final TextView groupTitleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mGroupTitle;

  @Bindable
  protected LiveThumbRankingListModel.LiveThumbItem mFirstMember;

  @Bindable
  protected LiveThumbRankingListModel.LiveThumbItem mSecondMember;

  @Bindable
  protected LiveThumbRankingListModel.LiveThumbItem mThirdMember;

  /**
   * Boxed Boolean, so each flag can be null as well as true or false; the setters accept null.
   */
  @Bindable
  protected Boolean mFirstVisible;

  @Bindable
  protected Boolean mSecondVisible;

  /**
   * Stores only the views; every bindable field stays null until its setter runs.
   */
  protected LayoutLiveMembersGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatarFirst, SimpleDraweeView avatarSecond,
      SimpleDraweeView avatarThird, LinearLayout membersLayout, TextView groupTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFirst = avatarFirst;
    this.avatarSecond = avatarSecond;
    this.avatarThird = avatarThird;
    this.membersLayout = membersLayout;
    this.groupTitleText = groupTitleText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setGroupTitle(@Nullable String groupTitle);

  public abstract void setFirstMember(@Nullable LiveThumbRankingListModel.LiveThumbItem firstMember);

  public abstract void setSecondMember(@Nullable LiveThumbRankingListModel.LiveThumbItem secondMember);

  public abstract void setThirdMember(@Nullable LiveThumbRankingListModel.LiveThumbItem thirdMember);

  public abstract void setFirstVisible(@Nullable Boolean firstVisible);

  public abstract void setSecondVisible(@Nullable Boolean secondVisible);
}
