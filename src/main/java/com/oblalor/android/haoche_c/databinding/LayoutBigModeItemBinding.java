/*
 * Exposes the twenty-five views of the layout_big_mode_item layout as typed public fields,
 * together with five bindable variables: model, listener, tag info, position and sub tag info. The
 * setters for those variables are abstract and left to the subclass. The getters only read the
 * protected fields, which stay null, or 0 for the position, until some setter writes them. A
 * caller inflates or binds the layout through the static factories and then sets the variables.
 * Unlike LayoutBuyBubbleBinding, these factories take a DataBindingComponent and go through
 * DataBindingUtil.inflate rather than inflateInternal, and both bind overloads are marked
 * @NonNull.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.oblalor.android.haoche_c.R;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.service.AbTestServiceImpl;
import java.util.List;

/**
 * Binding for R.layout.layout_big_mode_item; LayoutBigModeItemBindingImpl fills the views and variables.
 */
public abstract class LayoutBigModeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bgContinueSlide;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mCpcAdIconView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mThumbView;

  @NonNull
  public final android.widget.FrameLayout flBrowseImage;

  @NonNull
  public final android.widget.ImageView mCollectImage;

  @NonNull
  public final android.widget.ImageView ivNewTag;

  /**
   * Typed as the custom flow layout class, so the layout must declare that class or the subclass's
   * cast of the mapped view fails.
   */
  @NonNull
  public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight mHotTagsView;

  @NonNull
  public final android.widget.RelativeLayout mContainerLayout;

  @NonNull
  public final android.widget.LinearLayout llFavorite;

  @NonNull
  public final android.widget.LinearLayout llPointContainer;

  @NonNull
  public final android.widget.RelativeLayout mFavoriteLayout;

  @NonNull
  public final android.widget.LinearLayout rlCarMsg;

  @NonNull
  public final android.widget.RelativeLayout rlContinueSlide;

  @NonNull
  public final android.widget.TextView tvCarBrand;

  @NonNull
  public final android.widget.TextView mCarSubtitleView;

  @NonNull
  public final android.widget.TextView mSubTagTitleText;

  @NonNull
  public final android.widget.TextView mSubTagTitleOverlay;

  @NonNull
  public final android.widget.TextView mLoanText;

  @NonNull
  public final android.widget.TextView tvContinueSlide;

  @NonNull
  public final android.widget.TextView mTagTitleText;

  @NonNull
  public final android.widget.TextView mInstalmentLabelView;

  /**
   * A RotateTextView, while the sub-tag overlay is a plain TextView, so the two overlay fields
   * can't be handled as the same type.
   */
  @NonNull
  public final com.oblalor.android.view.RotateTextView mTagTitleOverlay;

  @NonNull
  public final android.widget.TextView mCityText;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView videoIconSdv;

  /**
   * Typed as the support-library ViewPager, so the layout must declare that exact class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final android.support.v4.view.ViewPager vpBrowseImage;

  /**
   * Backs getModel. Nothing in this class assigns it, so it holds null until a setter does.
   */
  @Bindable
  protected com.oblalor.android.network.model.CarModel mModel;

  @Bindable
  protected com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener mListener;

  /**
   * Same type as mSubTagInfo, so passing a tag to the wrong setter compiles, and the two tags are
   * held in separate fields.
   */
  @Bindable
  protected com.oblalor.android.network.model.CarModel.Tag mTagInfo;

  /**
   * A primitive int, so it starts at 0 rather than null, and getPosition can't tell an unset
   * position from position 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.oblalor.android.network.model.CarModel.Tag mSubTagInfo;

  /**
   * Stores the views in parameter order. Three parameters are SimpleDraweeView and nine are
   * TextView, so a subclass that passes same-typed views out of order still compiles but connects
   * fields to the wrong views.
   */
  protected LayoutBigModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bgContinueSlide,
      com.facebook.drawee.view.SimpleDraweeView mCpcAdIconView,
      com.facebook.drawee.view.SimpleDraweeView mThumbView,
      android.widget.FrameLayout flBrowseImage,
      android.widget.ImageView mCollectImage,
      android.widget.ImageView ivNewTag,
      com.oblalor.android.view.FlowLayoutWithFixdCellHeight mHotTagsView,
      android.widget.RelativeLayout mContainerLayout,
      android.widget.LinearLayout llFavorite,
      android.widget.LinearLayout llPointContainer,
      android.widget.RelativeLayout mFavoriteLayout,
      android.widget.LinearLayout rlCarMsg,
      android.widget.RelativeLayout rlContinueSlide,
      android.widget.TextView tvCarBrand,
      android.widget.TextView mCarSubtitleView,
      android.widget.TextView mSubTagTitleText,
      android.widget.TextView mSubTagTitleOverlay,
      android.widget.TextView mLoanText,
      android.widget.TextView tvContinueSlide,
      android.widget.TextView mTagTitleText,
      android.widget.TextView mInstalmentLabelView,
      com.oblalor.android.view.RotateTextView mTagTitleOverlay,
      android.widget.TextView mCityText,
      com.facebook.drawee.view.SimpleDraweeView videoIconSdv,
      android.support.v4.view.ViewPager vpBrowseImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContinueSlide = bgContinueSlide;
    this.mCpcAdIconView = mCpcAdIconView;
    this.mThumbView = mThumbView;
    this.flBrowseImage = flBrowseImage;
    this.mCollectImage = mCollectImage;
    this.ivNewTag = ivNewTag;
    this.mHotTagsView = mHotTagsView;
    this.mContainerLayout = mContainerLayout;
    this.llFavorite = llFavorite;
    this.llPointContainer = llPointContainer;
    this.mFavoriteLayout = mFavoriteLayout;
    this.rlCarMsg = rlCarMsg;
    this.rlContinueSlide = rlContinueSlide;
    this.tvCarBrand = tvCarBrand;
    this.mCarSubtitleView = mCarSubtitleView;
    this.mSubTagTitleText = mSubTagTitleText;
    this.mSubTagTitleOverlay = mSubTagTitleOverlay;
    this.mLoanText = mLoanText;
    this.tvContinueSlide = tvContinueSlide;
    this.mTagTitleText = mTagTitleText;
    this.mInstalmentLabelView = mInstalmentLabelView;
    this.mTagTitleOverlay = mTagTitleOverlay;
    this.mCityText = mCityText;
    this.videoIconSdv = videoIconSdv;
    this.vpBrowseImage = vpBrowseImage;
  }

  /**
   * Left to the subclass, which decides what storing a new model triggers. getModel sees the value
   * only if that setter writes mModel.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.CarModel model);

  @Nullable
  public com.oblalor.android.network.model.CarModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener listener);

  @Nullable
  public com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener getListener() {
    return mListener;
  }

  public abstract void setTagInfo(@Nullable com.oblalor.android.network.model.CarModel.Tag tagInfo);

  @Nullable
  public com.oblalor.android.network.model.CarModel.Tag getTagInfo() {
    return mTagInfo;
  }

  /**
   * Takes a primitive, so there is no null here; an unset position and position 0 look the same to
   * getPosition.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setSubTagInfo(@Nullable com.oblalor.android.network.model.CarModel.Tag subTagInfo);

  @Nullable
  public com.oblalor.android.network.model.CarModel.Tag getSubTagInfo() {
    return mSubTagInfo;
  }

  @NonNull
  public static LayoutBigModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBigModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates through DataBindingUtil with this layout id, which is why the component must be a
    // DataBindingComponent rather than a plain Object.
    return DataBindingUtil.<LayoutBigModeItemBinding>inflate(inflater, R.layout.layout_big_mode_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutBigModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBigModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false attach mean the root gets no layout params from a parent and is not
    // attached to any view group.
    return DataBindingUtil.<LayoutBigModeItemBinding>inflate(inflater, R.layout.layout_big_mode_item, null, false, component);
  }

  @NonNull
  public static LayoutBigModeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBigModeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view tree came from layout_big_mode_item.
    return (LayoutBigModeItemBinding) bind(component, view, R.layout.layout_big_mode_item);
  }
}
