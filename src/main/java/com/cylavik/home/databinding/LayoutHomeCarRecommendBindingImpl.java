/*
 * Binds a search recommendation card: an image, an arrow that appears only when the model has a
 * link, and a container whose background and margins follow an observable visibility flag. Setters
 * set bits in mDirtyFlags (0x1 flag, 0x2 fragment, 0x8 model, 0x10 full pass) and request a
 * rebind; executeBindings takes and clears the bits, computes values for each mask and then writes
 * the views. The flag is also watched through observer slot 0, so a change inside the
 * ObservableField sets bit 0x1 without any setter call. Tapping the container passes the model's
 * link to the fragment.
 */
package com.cylavik.home.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.home.BR;
import com.cylavik.home.HomeChannelFragment;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;

public class LayoutHomeCarRecommendBindingImpl extends LayoutHomeCarRecommendBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title_tv and flow_layout take slots 5 and 6, which the constructor passes to the base
        // class as its public fields.
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.flow_layout, 6);
    }
    // views
    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final LinearLayout mboundView2;
    private final SimpleDraweeView mboundView3;
    private final ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback4;

    public LayoutHomeCarRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots (0 to 6) are mapped. Slots 0 to 4 become the private views below and must
        // keep these types for the casts to succeed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeCarRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the visibility flag that
        // setVisibleFlag registers.
        super(bindingComponent, root, 1
            , (FlowLayoutWithFixdCellHeight) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 satisfies every mask below (0x18, 0x11 and 0x10), so the first pass sets
                // the arrow, image, margins, background and click listener.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The fragment arrives under the fragment id and goes to setChannelFragment. Unknown ids
        // return false, and a value of the wrong type fails its cast.
        if (BR.fragment == variableId) {
            setChannelFragment((HomeChannelFragment) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.recommendModel == variableId) {
            setRecommendModel((SearchRecommendModel) variable);
        }
        else if (BR.visibleFlag == variableId) {
            setVisibleFlag((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no mask tested by executeBindings, so a new fragment changes no view; the
     * fragment is read only when a click arrives.
     */
    @Override
    public void setChannelFragment(HomeChannelFragment ChannelFragment) {
        this.mChannelFragment = ChannelFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Stored without a dirty bit or a rebind request, and no binding step reads it.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setRecommendModel(SearchRecommendModel RecommendModel) {
        this.mRecommendModel = RecommendModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.recommendModel);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observer slot 0 from any earlier field to this one, so only changes
     * in the current field reach onFieldChange. A bit is then set so the new value is drawn even
     * if it is unchanged.
     */
    public void setVisibleFlag(ObservableField<Boolean> VisibleFlag) {
        updateRegistration(0, VisibleFlag);
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibleFlag);
        super.requestRebind();
    }

    /**
     * Slot 0 is the visibility flag; any other slot is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleFlagChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported under BR._all sets bit 0x1 and returns true, which lets the base
     * class schedule a rebind. Other property ids return false and leave the views as they are.
     */
    private boolean onVisibleFlagChanged(ObservableField<Boolean> VisibleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a setter call or flag change that
            // arrives during the pass sets its bit again for a later pass.
            mDirtyFlags = 0;
        }
        HomeChannelFragment channelFragment = mChannelFragment;
        SearchRecommendModel recommendModel = mRecommendModel;
        ObservableField<Boolean> visibleFlag = mVisibleFlag;
        String recommendModelLinkUrl = null;
        String recommendModelImageUrl = null;
        int arrowVisibility = 0;
        Drawable moduleBackground = null;
        int verticalMargin = 0;
        int dividerMargin = 0;
        int horizontalMargin = 0;

        // Runs when the model changed or on a full pass. A null model leaves both URLs null, and
        // so it also hides the arrow.
        if ((dirtyFlags & 0x18L) != 0) {
                if (recommendModel != null) {
                    recommendModelLinkUrl = recommendModel.mLinkUrl;
                    recommendModelImageUrl = recommendModel.mImageUrl;
                }

                boolean linkUrlEmpty = TextUtils.isEmpty(recommendModelLinkUrl);
            if((dirtyFlags & 0x18L) != 0) {
                if(linkUrlEmpty) {
                        // These high bits stay in the local copy, and no block below tests them.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // the arrow is shown only when there is a link to open
                arrowVisibility = linkUrlEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
                Boolean visibleFlagGet = null;
                if (visibleFlag != null) {
                    visibleFlagGet = visibleFlag.get();
                }
                // get() returns the field's Boolean and safeUnbox turns null into false, so an
                // unset field or a null value gets the not-visible styling.
                boolean visible = ViewDataBinding.safeUnbox(visibleFlagGet);
            if((dirtyFlags & 0x11L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // For example, visible true gives the bg_home_module background, ds20 top and
                // bottom margins, ds20 divider side margins and ds20 container side margins. False
                // gives no background, ds40 top and bottom and divider margins, and ds0 container
                // side margins.
                moduleBackground = visible ? getDrawableFromResource(mboundView2, R.drawable.bg_home_module) : null;
                // getDimension returns a float pixel size, and the int cast drops its fraction.
                verticalMargin = (int) (visible ? mboundView2.getResources().getDimension(R.dimen.ds20)
                        : mboundView2.getResources().getDimension(R.dimen.ds40));
                dividerMargin = (int) (visible ? mboundView1.getResources().getDimension(R.dimen.ds20)
                        : mboundView1.getResources().getDimension(R.dimen.ds40));
                horizontalMargin = (int) mboundView2.getResources().getDimension(visible ? R.dimen.ds20 : R.dimen.ds0);
        }
        // The container's background and all four of its margins change together with the flag,
        // while mboundView1 only gets left and right margins.
        if ((dirtyFlags & 0x11L) != 0) {
            MarginBindingAdapter.setMarginLeft(this.mboundView1, dividerMargin);
            MarginBindingAdapter.setMarginRight(this.mboundView1, dividerMargin);
            MarginBindingAdapter.setMarginLeft(this.mboundView2, horizontalMargin);
            MarginBindingAdapter.setMarginRight(this.mboundView2, horizontalMargin);
            ViewBindingAdapter.setBackground(this.mboundView2, moduleBackground);
            MarginBindingAdapter.setMarginTop(this.mboundView2, verticalMargin);
            MarginBindingAdapter.setMarginBottom(this.mboundView2, verticalMargin);
        }
        // The click listener is attached only on a full pass, since mCallback4 never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The image reloads and the arrow visibility is updated whenever the model changes or
            // a full pass runs.
            DraweeViewBindingAdapter.loadImage(this.mboundView3, recommendModelImageUrl, 0, "schedule@home", (String) null);
            this.mboundView4.setVisibility(arrowVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The fragment and model are read at click time, so setter calls made after binding take
        // effect without a rebind.
        SearchRecommendModel recommendModel = mRecommendModel;
        HomeChannelFragment channelFragment = mChannelFragment;
        boolean channelFragmentJavaLangObjectNull = false;
        boolean recommendModelJavaLangObjectNull = false;

        channelFragmentJavaLangObjectNull = (channelFragment) != (null);
        recommendModelJavaLangObjectNull = (recommendModel) != (null);
        // Both the fragment and the model must be non-null, or the click does nothing. The link is
        // passed even when it is empty, though in that case the arrow is hidden.
        if (channelFragmentJavaLangObjectNull) {
            if (recommendModelJavaLangObjectNull) {
                channelFragment.openRecommendUrl(recommendModel.mLinkUrl);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
