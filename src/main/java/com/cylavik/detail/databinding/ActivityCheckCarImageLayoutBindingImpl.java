/*
 * Binds a photo viewer screen whose root relative layout holds a multi-touch pager, a thumbnail
 * list, a guide, a page label, a bottom bar and a title bar, plus four clickable controls: three
 * text views and one image. Construction maps the tree into a twelve-slot array and clears tags on
 * the root and the clickable views. It then builds four listeners with ids 1 to 4 and schedules a
 * first pass through invalidateAll. That pass attaches the listeners, and later clicks go through
 * _internalCallbackOnClick to the current clickHandler.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ActivityCheckCarImageLayoutBindingImpl extends ActivityCheckCarImageLayoutBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so each slot is either a tagged view (0 to 4) or a view
        // found by id (5 to 11).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mvp_car_img, 5);
        sViewsWithIds.put(R.id.ll_guide, 6);
        sViewsWithIds.put(R.id.tv_img_page, 7);
        sViewsWithIds.put(R.id.rv_small_img, 8);
        sViewsWithIds.put(R.id.ll_car_bottom, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.tv_title_name, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    // pending rebind bits: 1 = click handler set, 2 = rebind everything
    private long dirtyFlags = -1L;

    public ActivityCheckCarImageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCheckCarImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.oblalor.android.view.photodraweeview.MultiTouchViewPager) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.thirdActionImage.setTag(null);
        this.rootLayout.setTag(null);
        this.fourthActionText.setTag(null);
        this.firstActionText.setTag(null);
        this.secondActionText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        fourthClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 4);
        thirdClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        firstClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial -1 with bit 2, the only bit executeBindings acts on.
                dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 1 only marks a pass as pending; the listeners need not be reattached because
            // they read clickHandler when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a handler set during the pass sets its bit again and
        // requests another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, so a new clickHandler takes effect without
        // touching the views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.thirdActionImage.setOnClickListener(thirdClickListener);
            this.fourthActionText.setOnClickListener(fourthClickListener);
            this.firstActionText.setOnClickListener(firstClickListener);
            this.secondActionText.setOnClickListener(secondClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // One read into a local keeps the null check and the call on the same reference, even if
        // clickHandler is replaced concurrently.
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);



        // All four ids go to one handler, which must tell the controls apart by the view passed
        // in; a null handler or an id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
