/*
 * Binds a recommended-car list item. A RecommendCar fills the image, name, title, price,
 * description and HTML tag views. A compact flag sets the tag view's margins, and a favorite flag
 * combined with whether the car has a URL decides which of the two favorite views shows. Each
 * setter stores its variable, ORs a bit into dirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits under the lock and writes only the view groups those bits
 * affect. Bits 0x1, 0x2 and 0x4 mark the three variables and 0x8 marks a full refresh.
 */
package com.oblalor.android.haoche_c.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.RecommendListModel;

public class ItemNewRecommendCarBindingImpl extends ItemNewRecommendCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Pending-change bits guarded by synchronized(this): 0x1 recommendCar, 0x2 compact, 0x4
   * favorite, 0x8 everything. Higher bits only ever appear in executeBindings' local copy.
   */
  private long dirtyFlags;

  public ItemNewRecommendCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Nine views are mapped from the layout; the array indexes below follow the layout's binding
    // tags, with index 0 being the root LinearLayout.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }

  private ItemNewRecommendCarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // A local field count of 0 means no observable fields are watched, so onFieldChange has
    // nothing to handle.
    super(bindingComponent, view, 0, (android.widget.TextView) objects[7]
        , (android.widget.TextView) objects[8]
        , (android.widget.LinearLayout) objects[0]
        , (com.facebook.drawee.view.SimpleDraweeView) objects[1]
        , (android.widget.TextView) objects[2]
        , (android.widget.TextView) objects[6]
        , (android.widget.TextView) objects[5]
        , (android.widget.TextView) objects[3]
        , (android.widget.TextView) objects[4]);
    this.dirtyFlags = -1;
    // Clears the placeholder tags that mapBindings used to find each view before the root receives
    // the binding tag.
    this.tvFavorite.setTag(null);
    this.tvFavorited.setTag(null);
    this.llRoot.setTag(null);
    this.ivThumb.setTag(null);
    this.tvDesc.setTag(null);
    this.tvPrice.setTag(null);
    this.tvName.setTag(null);
    this.tvTag.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(view);
    // Replaces the -1 set above with the single full-refresh bit, so the first executeBindings
    // writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 alone satisfies every mask tested in executeBindings (0x9,
        // 0xa, 0xd), so earlier variable bits add nothing.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an unknown id so the caller can tell the variable was not taken; a value
    // of the wrong type for a known id makes the cast throw.
    boolean variableSet = true;
    if (BR.recommendCar == variableId) {
      setRecommendCar((RecommendListModel.RecommendCar) variable);
    }
    else if (BR.compact == variableId) {
      setCompact((Boolean) variable);
    }
    else if (BR.favorite == variableId) {
      setFavorite((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRecommendCar(@Nullable RecommendListModel.RecommendCar recommendCar) {
    this.mRecommendCar = recommendCar;
    synchronized(this) {
      // Marks the car group; this bit is also in the 0xd mask because the favorite views depend on
      // the car's URL.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.recommendCar);
    super.requestRebind();
  }

  @Override
  public void setCompact(@Nullable Boolean compact) {
    this.mCompact = compact;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.compact);
    super.requestRebind();
  }

  @Override
  public void setFavorite(@Nullable Boolean favorite) {
    this.mFavorite = favorite;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.favorite);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot-and-clear under the lock means a setter running during this pass leaves a fresh bit
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecommendListModel.RecommendCar recommendCar = this.mRecommendCar;
    java.lang.Boolean compact = this.mCompact;
    java.lang.Boolean favorite = this.mFavorite;
    java.lang.String carName;
    java.lang.String price;
    boolean brandCarSeriesEmpty;
    boolean urlEmpty;
    java.lang.String thumbImg;
    int tagVisibility;
    java.lang.String tag;
    int nameVisibility;
    java.lang.String desc;
    java.lang.String brandCarSeries;
    java.lang.String clueId;

    // 0xd means the car, the favorite flag or a full refresh is pending; everything computed here
    // feeds the car views or the favorite views.
    if ((dirtyFlags & 0xdL) != 0) {
        if ((dirtyFlags & 0x9L) != 0) {
          // A null car yields null for every value, so all text views are cleared and the tag and
          // name views become GONE because their text is empty.
          if (recommendCar != null) {
            // read recommendCar.mName
            carName = recommendCar.mName;
            // read recommendCar.mPrice
            price = recommendCar.mPrice;
            // read recommendCar.getClueId()
            clueId = recommendCar.getClueId();
            // read recommendCar.getTag()
            tag = recommendCar.getTag();
            // read recommendCar.mThumbImg
            thumbImg = recommendCar.mThumbImg;
            // read recommendCar.mBrandCarSeries
            brandCarSeries = recommendCar.mBrandCarSeries;
            // read recommendCar.mDesc
            desc = recommendCar.mDesc;
          }
          else {
            brandCarSeries = null;
            desc = null;
            carName = null;
            price = null;
            thumbImg = null;
            clueId = null;
            tag = null;
          }

          // read TextUtils.isEmpty(tag)
          boolean tagEmpty = TextUtils.isEmpty(tag);
          // read TextUtils.isEmpty(brandCarSeries)
          brandCarSeriesEmpty = TextUtils.isEmpty(brandCarSeries);
          if ((dirtyFlags & 0x9L) != 0) {
            if(tagEmpty) {
                  // These higher bits go only into the local copy and record which branch was
                  // taken; later reads test them, e.g. 0x200 gates reading mTitle.
                  dirtyFlags |= 0x2000L;
            }
            else {
                  dirtyFlags |= 0x1000L;
            }
          }

          if ((dirtyFlags & 0x9L) != 0) {
            if(brandCarSeriesEmpty) {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
            }
            else {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
            }
          }
          // read tagEmpty ? View.GONE : View.VISIBLE
          tagVisibility = tagEmpty ? View.GONE : View.VISIBLE;
          // read brandCarSeriesEmpty ? View.GONE : View.VISIBLE
          nameVisibility = brandCarSeriesEmpty ? View.GONE : View.VISIBLE;
        }
        else {
          // Only the favorite flag changed: car values are not recomputed and the 0x9-gated view
          // writes below are skipped, so these defaults never reach a view.
          thumbImg = null;
          brandCarSeries = null;
          carName = null;
          price = null;
          clueId = null;
          tag = null;
          desc = null;
          brandCarSeriesEmpty = false;
          tagVisibility = 0;
          nameVisibility = 0;
        }

        // read TextUtils.isEmpty(recommendCar.mUrl)
        urlEmpty = TextUtils.isEmpty(recommendCar != null ? recommendCar.mUrl : null);
        // An empty or missing URL sets 0x20/0x80000, a non-empty one sets 0x10/0x40000, and only
        // the latter lets the favorite flag be read below.
        if((dirtyFlags & 0xdL) != 0) {
            if(urlEmpty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40000L;
            }
        }
    }
    else {
        clueId = null;
        carName = null;
        price = null;
        tag = null;
        thumbImg = null;
        brandCarSeries = null;
        desc = null;
        nameVisibility = 0;
        brandCarSeriesEmpty = false;
        urlEmpty = false;
        tagVisibility = 0;
    }

    int tagMarginLeft;
    int tagMarginRight;
    int tagMarginTop;
    if ((dirtyFlags & 0xaL) != 0) {
        // read ViewDataBinding.safeUnbox(compact)
        boolean compactValue = ViewDataBinding.safeUnbox(compact);
        if((dirtyFlags & 0xaL) != 0) {
            // Example: compact true gives left ds4, right no_dp, top ds5; false gives left no_dp,
            // right ds4, top no_dp. The getDimension results are truncated to int pixels.
            if(compactValue) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
            }
        }
        // compact ? @dimen/ds4 : @dimen/no_dp
        tagMarginLeft = (int) this.tvTag.getResources().getDimension(compactValue ? R.dimen.ds4 : R.dimen.no_dp);
        // compact ? @dimen/no_dp : @dimen/ds4
        tagMarginRight = (int) this.tvTag.getResources().getDimension(compactValue ? R.dimen.no_dp : R.dimen.ds4);
        // compact ? @dimen/ds5 : @dimen/no_dp
        tagMarginTop = (int) this.tvTag.getResources().getDimension(compactValue ? R.dimen.ds5 : R.dimen.no_dp);
    }
    else {
        tagMarginLeft = 0;
        tagMarginRight = 0;
        tagMarginTop = 0;
    }

    // read recommendCar.mTitle
    java.lang.String title = (dirtyFlags & 0x200L) != 0 && recommendCar != null ? recommendCar.mTitle : null;

    boolean hideFavorite;
    boolean hideFavorited;
    // 0x40010 is set only when the car has a non-empty URL, so favorite is read only then, with
    // null unboxed to false. Example: favorite true hides tvFavorite and leaves tvFavorited
    // visible.
    if ((dirtyFlags & 0x40010L) != 0) {
        // read ViewDataBinding.safeUnbox(favorite)
        hideFavorite = ViewDataBinding.safeUnbox(favorite);
        if((dirtyFlags & 0x10L) != 0) {
            // read !favorite
            hideFavorited = !hideFavorite;
        }
        else {
            hideFavorited = false;
        }
    }
    else {
        hideFavorite = false;
        hideFavorited = false;
    }

    int favoritedVisibility;
    int favoriteVisibility;
    if ((dirtyFlags & 0xdL) != 0) {
        // an empty url hides both favorite views
        if (urlEmpty) {
            hideFavorited = true;
        }
        if (urlEmpty) {
            hideFavorite = true;
        }
        if((dirtyFlags & 0xdL) != 0) {
            if(hideFavorited) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0xdL) != 0) {
            if(hideFavorite) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        favoritedVisibility = hideFavorited ? View.GONE : View.VISIBLE;
        favoriteVisibility = hideFavorite ? View.GONE : View.VISIBLE;
    }
    else {
        favoriteVisibility = 0;
        favoritedVisibility = 0;
    }

    // read brandCarSeriesEmpty ? recommendCar.mTitle : brandCarSeries
    java.lang.String seriesText = (dirtyFlags & 0x9L) != 0 ? (brandCarSeriesEmpty ? title : brandCarSeries) : null;
    // batch finished

    if ((dirtyFlags & 0xdL) != 0) {
        // Both favorite views are written when the car, the favorite flag or a full refresh is
        // pending, since their visibility depends on both the URL and the flag.
        this.tvFavorite.setVisibility(favoriteVisibility);
        this.tvFavorited.setVisibility(favoritedVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Loads the thumbnail through the Drawee adapter with the "small@list" setting and the
        // clue id.
        DraweeViewBindingAdapter.loadImage(this.ivThumb, thumbImg, 0, "small@list", clueId);
        TextViewBindingAdapter.setText(this.tvDesc, desc);
        TextViewBindingAdapter.setText(this.tvPrice, price);
        TextViewBindingAdapter.setText(this.tvName, carName);
        this.tvName.setVisibility(nameVisibility);
        this.tvTag.setVisibility(tagVisibility);
        // The tag text goes through an HTML text adapter instead of a plain setText.
        com.cylavik.framework.core.views.TextViewBindingAdapter.setHtmlText(this.tvTag, tag);
        // tvTitle shows brandCarSeries, or mTitle when brandCarSeries is empty (mTitle is read
        // only then, via bit 0x200); e.g. an empty series with title X shows X while tvName is
        // GONE.
        TextViewBindingAdapter.setText(this.tvTitle, seriesText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Margins are written only when compact or a full refresh is pending.
        MarginBindingAdapter.setMarginTop(this.tvTag, tagMarginTop);
        MarginBindingAdapter.setMarginLeft(this.tvTag, tagMarginLeft);
        MarginBindingAdapter.setMarginRight(this.tvTag, tagMarginRight);
    }
  }
}
