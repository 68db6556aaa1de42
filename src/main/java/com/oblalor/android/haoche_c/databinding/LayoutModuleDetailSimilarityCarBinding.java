/*
 * Data binding for the similar-cars module layout. The constructor maps eight views from the
 * inflated root into fields and then calls invalidateAll. The three setters (hasMore,
 * clickListener, titleModel) each store a value, set a dirty bit and request a rebind.
 * executeBindings later consumes those bits under a lock and applies visibility, text and image
 * updates to the views. Clicks on moreImage go through one generated callback to whatever
 * clickListener is current at click time.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.detail.SimilarityModel;

public class LayoutModuleDetailSimilarityCarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Maps the IDs of views that have no binding expressions to slots 5 to 7 of the array built by
     * mapBindings. The constructor reads those slots for spaceView, scrollView and recyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_space, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }


    @NonNull
    public final SimpleDraweeView carImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View spaceView;

    @NonNull
    private final RelativeLayout titleLayout;

    /**
     * Its visibility follows whether the title is empty, as computed in executeBindings, not
     * whether the car list is empty.
     */
    @NonNull
    private final RelativeLayout emptyLayout;


    /**
     * Changes are marked by bit 0x1 in dirtyFlags.
     */
    @Nullable
    private boolean hasMore;

    @Nullable
    private View.OnClickListener clickListener;

    @Nullable
    private SimilarityModel.TitleModel titleModel;

    /**
     * Generated listener with source ID 1 that forwards to _internalCallbackOnClick. It is created
     * once, so moreImage keeps the same listener even when clickListener is replaced.
     */
    @Nullable
    private final View.OnClickListener callback;

    /**
     * Bitmask of pending work: 0x1 is hasMore, 0x2 is clickListener, 0x4 is titleModel and 0x8 is
     * full invalidation. Bits 0x10 to 0x800 are only set on the local copy inside executeBindings.
     * The initial -1 is replaced with 0x8 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;


    public LayoutModuleDetailSimilarityCarBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // The 0 passed here means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // mapBindings fills an 8-slot array: tagged views go to slots 0 to 4 and ID-mapped views
        // go to slots 5 to 7. The casts below depend on that slot layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds);
        this.carImage = (SimpleDraweeView) bindings[3];
        // Clears the layout tag that mapBindings used to locate this view. Views found by ID
        // (slots 5 to 7) have no such tag, so they are not cleared.
        this.carImage.setTag(null);
        this.moreImage = (ImageView) bindings[4];
        this.moreImage.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.scrollView = (NestedScrollView) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.spaceView = (View) bindings[5];
        // Associates this binding with the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        // Runs last so every final field is assigned before the first rebind can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but 0x8 alone still enters every branch, because
                // each mask tested later (0x9, 0xc, 0x8) contains it.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any setter change or invalidation has not yet been applied by
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setHasMore(boolean HasMore) {
        this.hasMore = HasMore;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * No branch of executeBindings tests bit 0x2. The new listener takes effect because
     * _internalCallbackOnClick reads the field at click time.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the title text, car image and emptyLayout updates in the 0xc blocks.
     */
    public void setTitleModel(@Nullable SimilarityModel.TitleModel TitleModel) {
        this.titleModel = TitleModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hasMore = this.hasMore;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String titleModelTagImg = null;
        int moreImageVisibility = 0;
        java.lang.String titleModelTitle = null;
        boolean titleModelIsNull = false;
        com.oblalor.android.network.model.detail.SimilarityModel.TitleModel titleModel = this.titleModel;
        boolean titleModelImgIsEmpty = false;
        boolean titleIsEmpty = false;
        int carImageVisibility = 0;
        int titleModelRelLayoutVisibi = 0;

        // Entered when hasMore changed (0x1) or on full invalidation (0x8). The 0x40 and 0x80 bits
        // only record which branch was taken and are not read later.
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                        if(hasMore) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }


                        // read hasMore ? View.VISIBLE : View.GONE
                        moreImageVisibility = ((hasMore) ? (View.VISIBLE) : (View.GONE));
        }
        // Entered when titleModel changed (0x4) or on full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null model, the title and tag image stay null, so the text is cleared and
                // the car image is hidden.
                if (titleModel != null) {
                        titleModelTitle = titleModel.mTitle;
                        titleModelTagImg = titleModel.mTagImg;
                }
                        // read (titleModel) == null
                        titleModelIsNull = (titleModel) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                        if(titleModelIsNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                // Bit 0x10 is set only for a non-null model and gates the title
                                // emptiness check below.
                                dirtyFlags |= 0x10L;
                        }
                }

                        // read (TextUtils.isEmpty(titleModelTagImg)) ? View.GONE : View.VISIBLE
                        titleModelImgIsEmpty = TextUtils.isEmpty(titleModelTagImg);
                        // A null or "" tag image URL gives GONE; any non-empty URL gives VISIBLE.
                        carImageVisibility = ((titleModelImgIsEmpty) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0xcL) != 0) {
                        if(titleModelImgIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
        }

        // Only reached with a non-null model. For a null model, titleIsEmpty stays false until it
        // is forced to true below.
        if ((dirtyFlags & 0x10L) != 0) {
                titleIsEmpty = TextUtils.isEmpty(titleModelTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // a missing title model counts as an empty title
                if (titleModelIsNull) {
                        titleIsEmpty = true;
                }
                if((dirtyFlags & 0xcL) != 0) {
                        if(titleIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                // The default of 0 equals View.VISIBLE. For example, a title of "Similar cars"
                // leaves the layout VISIBLE, while an empty title or a null model gives GONE.
                if (titleIsEmpty) {
                        titleModelRelLayoutVisibi = View.GONE;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
                this.carImage.setVisibility(carImageVisibility);
                // The URL may be null here; it is passed to the image adapter together with fixed
                // extra arguments.
                DraweeViewBindingAdapter.loadImage(this.carImage, titleModelTagImg, 3, "tag_similrity_car@car_detail", (String) null);
                this.emptyLayout.setVisibility(titleModelRelLayoutVisibi);
                TextViewBindingAdapter.setText(this.titleText, titleModelTitle);
        }
        // Only full invalidation attaches the listener. In practice that happens once, from the
        // constructor, since callback never changes.
        if ((dirtyFlags & 0x8L) != 0) {
                this.moreImage.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.moreImage.setVisibility(moreImageVisibility);
        }
    }

    /**
     * sourceId is ignored because only callback 1 exists. Clicks that arrive before
     * setClickListener has been called do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
                clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on the BR ID and returns false for unknown IDs. A non-matching type throws
     * ClassCastException, and a null hasMore throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.hasMore == variableId) {
            setHasMore((Boolean) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.titleModel == variableId) {
            setTitleModel((SimilarityModel.TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
