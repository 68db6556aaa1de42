/*
 * Binds a detail-page ad banner, made of a root LinearLayout, a slot-1 view used as a divider and
 * a SimpleDraweeView in slot 2, to an ad model, a click listener and an expanded flag. The setters
 * set dirty bits 1, 2 and 4, and invalidateAll sets 8. executeBindings uses the combined masks 9
 * (ad model or refresh), 12 (expanded or refresh) and 13 (either, or refresh) to choose which view
 * properties to recompute. The ad model decides the image URL and whether the banner shows, the
 * expanded flag picks the bottom margin, and the two together decide the divider's visibility.
 * Clicks reach the current listener through mCallback4.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;
import com.cylavik.framework.core.service.BannerService;

public class LayoutDetailNewBannerBindingImpl extends LayoutDetailNewBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    private long mDirtyFlags;

    public LayoutDetailNewBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutDetailNewBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[2]);
        // Assigned after the super constructor, so the field is 0 until here. invalidateAll below
        // then narrows it to 8.
        this.mDirtyFlags = -1;
        this.bannerImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-refresh bit. Masks 9, 12 and 13 all include 8, so every property is
            // rebuilt.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setAdModel(@Nullable BannerService.AdModel adModel) {
        this.adModel = adModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.r0);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BannerService.AdModel adModel = this.adModel;
        boolean expanded = this.expanded;
        boolean showDivider = true;
        boolean adModelNotNull;
        boolean adModelNull;
        String adModelImgUrl;
        if ((dirtyFlags & 13) != 0) {
            // adModelNotNull is kept for the divider decision further down. The URL part runs only
            // under mask 9, so a change to expanded alone does not reread the ad model.
            adModelNotNull = adModel != null;
            if ((dirtyFlags & 13) != 0) {
                if (adModelNotNull) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (adModel != null) {
                    adModelImgUrl = adModel.imgUrl;
                } else {
                    adModelImgUrl = null;
                }
                adModelNull = adModel == null;
                if ((dirtyFlags & 9) != 0) {
                    if (adModelNull) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            } else {
                adModelNull = false;
                adModelImgUrl = null;
            }
        } else {
            adModelNull = false;
            adModelImgUrl = null;
            adModelNotNull = false;
        }
        int margin;
        if ((dirtyFlags & 12) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (expanded) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Uses ds0 when expanded and ds28 otherwise. getDimension returns pixels and the cast
            // truncates them, so 27.75 becomes 27.
            margin = (int) this.bannerImage.getResources().getDimension(expanded ? R.dimen.ds0 : R.dimen.ds28);
        } else {
            margin = 0;
        }
        boolean bannerImageImgUrlEmpty;
        // Bit 64 is set only above, when the ad model is non-null under mask 9. So the URL is
        // tested for emptiness only when there is a model to read it from.
        if ((dirtyFlags & 64) != 0) {
            bannerImageImgUrlEmpty = TextUtils.isEmpty(adModelImgUrl);
        } else {
            bannerImageImgUrlEmpty = false;
        }
        if ((dirtyFlags & 4096) != 0 && (dirtyFlags & 12) != 0) {
            if (expanded) {
                dirtyFlags |= 512;
            } else {
                dirtyFlags |= 256;
            }
        }
        int bannerVisibility;
        if ((dirtyFlags & 9) != 0) {
            // a missing ad model hides the banner just like an empty image url
            if (adModelNull) {
                bannerImageImgUrlEmpty = true;
            }
            if ((dirtyFlags & 9) != 0) {
                if (bannerImageImgUrlEmpty) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // Example: a model whose imgUrl is "" gives GONE, a non-empty URL gives VISIBLE, and a
            // null model also gives GONE through the check above.
            bannerVisibility = bannerImageImgUrlEmpty ? View.GONE : View.VISIBLE;
        } else {
            bannerVisibility = 0;
        }
        int dividerVisibility;
        if ((dirtyFlags & 13) != 0) {
            // the divider shows when there is an ad model or the layout is expanded
            if (!adModelNotNull) {
                // Example: a null model with expanded false hides the divider. A null model with
                // expanded true, or any non-null model, shows it.
                showDivider = expanded;
            }
            if ((dirtyFlags & 13) != 0) {
                if (showDivider) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = 0;
        }
        if ((12 & dirtyFlags) != 0) {
            // Applied only when expanded changed or on a full refresh, so an ad model change alone
            // keeps the previous margin.
            MarginBindingAdapter.setBottomMargin(this.bannerImage, margin);
        }
        if ((8 & dirtyFlags) != 0) {
            // Set only on a full refresh, since mCallback4 is fixed after construction.
            this.bannerImage.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 9) != 0) {
            this.bannerImage.setVisibility(bannerVisibility);
            // Called even when the banner is hidden, with a null URL when the model is null. The
            // numeric and string arguments are fixed.
            DraweeViewBindingAdapter.loadImage(this.bannerImage, adModelImgUrl, 2, "banner@detail", null);
        }
        if ((13 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(dividerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View.OnClickListener clickListener = this.clickListener;
        // The listener is read at click time, so a later setClickListener takes effect without a
        // rebind. A null listener makes the click a no-op.
        if ((clickListener != null ? 1 : 0) != 0) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.expanded == variableId) {
            // Unboxing a null Boolean throws NullPointerException, so expanded must be passed
            // non-null.
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
