/*
 * Binds one recommended car card: thumbnail, title, name, price, description, tag label and two
 * alternative similar buttons. Setters for car, compact and similarEnabled set bits in mDirtyFlags
 * and request a rebind. executeBindings takes a snapshot of the mask and works out text,
 * visibilities and tag margins only for the groups whose input bits changed. The car's url gates
 * the similar buttons, the brand series chooses between series and title text, and compact chooses
 * the tag margins.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemNewRecommendCarBindingImpl extends ItemNewRecommendCarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no views bound only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 compact, 0x2 similarEnabled, 0x4 car, 0x8 all
    private long mDirtyFlags = -1L;

    public ItemNewRecommendCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped, and every one becomes a public field through the super
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNewRecommendCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed here, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[0]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clearing the tags removes the binding markers from the views after mapping.
        this.tvSimilar.setTag(null);
        this.tvSimilarNew.setTag(null);
        this.llRoot.setTag(null);
        this.sdvImage.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvTag.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit, so every group recomputes on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCompact(@Nullable Boolean Compact) {
        // Each setter stores the value, sets its own bit and requests a rebind.
        this.compact = Compact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.compact);
        super.requestRebind();
    }

    @Override
    public void setSimilarEnabled(@Nullable Boolean similarEnabled) {
        this.similarEnabled = similarEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.similarEnabled);
        super.requestRebind();
    }

    @Override
    public void setCar(@Nullable RecommendListModel.RecommendCar Car) {
        this.car = Car;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.compact == variableId) {
            setCompact((Boolean) variable);
        } else if (BR.similarEnabled == variableId) {
            setSimilarEnabled((Boolean) variable);
        } else if (BR.car == variableId) {
            setCar((RecommendListModel.RecommendCar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset of the mask happen together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean compact = this.compact;
        Boolean similarEnabled = this.similarEnabled;
        RecommendListModel.RecommendCar car = this.car;

        int tagMarginLeft;
        int tagMarginBottom;
        int tagMarginTop;
        // 0x9 is compact or all, the only bits that affect the tag margins.
        long compactFlags = dirtyFlags & 0x9L;
        if (compactFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a null compact gives the non-compact
            // margins.
            boolean compactValue = ViewDataBinding.safeUnbox(compact);
            if (compactFlags != 0) {
                if (compactValue) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L | 0x400000L;
                }
            }
            // Compact gives left ds5, top ds4 and bottom 0, while non-compact gives left 0, top 0
            // and bottom ds4. getDimension returns pixels, truncated here to int.
            tagMarginLeft = (int) tvTag.getResources().getDimension(compactValue ? R.dimen.ds5 : R.dimen.no_dp);
            tagMarginTop = (int) tvTag.getResources().getDimension(compactValue ? R.dimen.ds4 : R.dimen.no_dp);
            tagMarginBottom = (int) tvTag.getResources().getDimension(compactValue ? R.dimen.no_dp : R.dimen.ds4);
        } else {
            // These zeros are never applied, because the margin step below uses the same 0x9 test.
            tagMarginBottom = 0;
            tagMarginLeft = 0;
            tagMarginTop = 0;
        }

        String name;
        String price;
        int tagVisibility;
        boolean seriesEmpty;
        boolean urlEmpty;
        String tag;
        String thumbImg;
        int nameVisibility;
        String brandCarSeries;
        String clueId;
        String desc;
        // 0xe is similarEnabled, car or all: any of these can change the button visibilities.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xc is car or all. Car fields are only read when one of these bits is set.
            long carFlags = dirtyFlags & 0xcL;
            if (carFlags != 0) {
                // A null car yields null texts, so the tag and name both become GONE.
                if (car != null) {
                    name = car.mName;
                    price = car.mPrice;
                    tag = car.getTag();
                    brandCarSeries = car.mBrandCarSeries;
                    clueId = car.getClueId();
                    thumbImg = car.mThumbImg;
                    desc = car.mDesc;
                } else {
                    name = null;
                    price = null;
                    brandCarSeries = null;
                    thumbImg = null;
                    desc = null;
                    tag = null;
                    clueId = null;
                }
                boolean tagEmpty = TextUtils.isEmpty(tag);
                seriesEmpty = TextUtils.isEmpty(brandCarSeries);
                if (carFlags != 0) {
                    if (tagEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (seriesEmpty) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE: an empty tag or an empty brand series
                // hides its view.
                tagVisibility = tagEmpty ? 8 : 0;
                nameVisibility = seriesEmpty ? 8 : 0;
            } else {
                name = null;
                price = null;
                brandCarSeries = null;
                thumbImg = null;
                tag = null;
                clueId = null;
                desc = null;
                seriesEmpty = false;
                tagVisibility = 0;
                nameVisibility = 0;
            }
            // A null car and an empty url both count as "no url".
            urlEmpty = TextUtils.isEmpty(car != null ? car.mUrl : null);
            if ((dirtyFlags & 0xeL) != 0) {
                if (urlEmpty) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100000L;
                }
            }
        } else {
            thumbImg = null;
            tag = null;
            name = null;
            price = null;
            desc = null;
            clueId = null;
            brandCarSeries = null;
            urlEmpty = false;
            seriesEmpty = false;
            nameVisibility = 0;
            tagVisibility = 0;
        }

        boolean similarValue;
        boolean hideSimilarNew;
        // 0x10 and 0x100000 are only set when the url is non-empty, so the similar flag is only
        // read in that case. A null flag unboxes to false.
        if ((dirtyFlags & 0x100010L) != 0) {
            similarValue = ViewDataBinding.safeUnbox(similarEnabled);
            if ((dirtyFlags & 0x10L) != 0) {
                hideSimilarNew = !similarValue;
            } else {
                hideSimilarNew = false;
            }
        } else {
            similarValue = false;
            hideSimilarNew = false;
        }
        // 0x80 is only set when the brand series is empty, so the title is read only when it will
        // replace the series.
        String title = (dirtyFlags & 0x80L) != 0 && car != null ? car.mTitle : null;

        // both similar buttons stay hidden without a url; otherwise exactly one of them is shown
        long visibilityFlags = dirtyFlags & 0xeL;
        int similarNewVisibility;
        int similarVisibility;
        // With a url and similarEnabled true, tvSimilarNew shows and tvSimilar is GONE; with
        // similarEnabled false or null, it is the other way round.
        if (visibilityFlags != 0) {
            boolean hideSimilar = true;
            if (urlEmpty) {
                hideSimilarNew = true;
            }
            if (!urlEmpty) {
                hideSimilar = similarValue;
            }
            if (visibilityFlags != 0) {
                if (hideSimilarNew) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (hideSimilar) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            similarNewVisibility = hideSimilarNew ? 8 : 0;
            similarVisibility = hideSimilar ? 8 : 0;
        } else {
            similarVisibility = 0;
            similarNewVisibility = 0;
        }

        long carBindFlags = dirtyFlags & 0xcL;
        // A non-empty brand series is shown in tvTitle, otherwise the car's title is. For example,
        // series "" and title "X" shows "X".
        String titleText = carBindFlags != 0 ? (seriesEmpty ? title : brandCarSeries) : null;
        if ((dirtyFlags & 0xeL) != 0) {
            tvSimilar.setVisibility(similarVisibility);
            tvSimilarNew.setVisibility(similarNewVisibility);
        }
        if (carBindFlags != 0) {
            // The thumbnail is loaded here with the "small@list" type, keyed by the clue id.
            DraweeViewBindingAdapter.loadImage(sdvImage, thumbImg, 0, "small@list", clueId);
            TextViewBindingAdapter.setText(tvDesc, desc);
            TextViewBindingAdapter.setText(tvPrice, price);
            TextViewBindingAdapter.setText(tvName, name);
            tvName.setVisibility(nameVisibility);
            tvTag.setVisibility(tagVisibility);
            // The tag text goes through the project's own bindText adapter, not the framework
            // setText used for the other text views.
            com.oblalor.android.view.binding.TextViewBindingAdapter.bindText(tvTag, tag);
            TextViewBindingAdapter.setText(tvTitle, titleText);
        }
        // Margins are written only when compact or all changed, because that is the only time they
        // were computed.
        if ((dirtyFlags & 0x9L) != 0) {
            MarginBindingAdapter.setMarginLeft(tvTag, tagMarginLeft);
            MarginBindingAdapter.setMarginTop(tvTag, tagMarginTop);
            MarginBindingAdapter.setMarginBottom(tvTag, tagMarginBottom);
        }
    }
}
