/*
 * Binds a search title bar to a SearchTitleBarModel, an image URL and a fragment, and hosts an
 * included search mirror binding. Setters and watched fields set bits in mDirtyFlags;
 * executeBindings takes and clears them under a lock. It then sets the title text, uses the
 * expanded flag to choose which views show, loads the right image when the URL changes, and
 * finally runs the nested binding's pending work. Five click callbacks share one listener and are
 * told apart by id, each forwarding to the fragment current at click time.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.OnlineSearchMirrorLayoutBinding;
import com.cylavik.buy.BR;
import com.cylavik.buy.OnlineNativeBuyFragment;
import com.cylavik.buy.filter.SearchTitleBarModel;
import com.cylavik.buy.generated.callback.OnClickListener;
import com.cylavik.framework.core.views.SuperTitleBar;

public class OnlineBuycarPageSearchTitleBarLayoutBindingImpl extends OnlineBuycarPageSearchTitleBarLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen binding slots in all. Slot 4 (mboundView4) includes
        // online_search_mirror_layout, whose binding is placed in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, 
            new String[] {"online_search_mirror_layout"},
            new int[] {10},
            new int[] {R.layout.online_search_mirror_layout});
        // These views are found by id rather than by tag: slots 11, 12 and 13, which become
        // titleLayout, backIcon and viewCollectPoint.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.buy.R.id.buy_car_native_title_bar_layout, 11);
        sViewsWithIds.put(com.cylavik.buy.R.id.collectionIv, 12);
        sViewsWithIds.put(com.cylavik.buy.R.id.view_collect_point, 13);
    }
    // views
    private final SuperTitleBar mboundView0;
    private final RelativeLayout mboundView1;
    private final LinearLayout mboundView4;
    private final ImageView mboundView8;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    public OnlineBuycarPageSearchTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OnlineBuycarPageSearchTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots: onFieldChange treats slot 0 as the nested search mirror binding, slot
        // 1 as the title field and slot 2 as the expanded flag.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (OnlineSearchMirrorLayoutBinding) bindings[10]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[13]
            );
        // Slots 0 to 9 were found by tag and have their tags cleared. Slot 10 is the included
        // binding, and slots 11 to 13 were found by id.
        this.searchLayout.setTag(null);
        this.collectIcon.setTag(null);
        this.collectText.setTag(null);
        this.filterLayout.setTag(null);
        this.mboundView0 = (SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rightImageView.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Callback ids 1 to 5 are fixed here and matched in _internalCallbackOnClick;
        // invalidateAll then marks the first pass as full.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests, so it alone forces a full pass. The
                // nested binding is invalidated too because this binding's pass executes it.
                mDirtyFlags = 0x40L;
        }
        searchMirrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested search mirror binding counts as pending here, since
        // executeBindings runs it.
        if (searchMirrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than fragment, imageUrl and titleBarModel return false; a value of the wrong
        // type fails its cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((OnlineNativeBuyFragment) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.titleBarModel == variableId) {
            setTitleBarModel((SearchTitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(OnlineNativeBuyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. Clicks read mFragment when they happen, so
            // this bit only causes a rebind pass to occur.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // 0x10 falls only under mask 0x50, so a new URL reloads the right image and changes
            // nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setTitleBarModel(SearchTitleBarModel TitleBarModel) {
        this.mTitleBarModel = TitleBarModel;
        synchronized(this) {
            // 0x20 is in masks 0x66, 0x62 and 0x64, so a new model re-reads and re-registers both
            // the title and the expanded flag.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.titleBarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the nested binding's lifecycle-aware observers to the same
        // owner as this binding.
        searchMirrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchMirrorLayout((OnlineSearchMirrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleBarModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitleBarModelExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchMirrorLayout(OnlineSearchMirrorLayoutBinding SearchMirrorLayout, int fieldId) {
        // A whole-object change of the nested binding sets 0x1, which no mask tests. It only makes
        // a pass happen, and that pass ends by running the nested binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarModelTitle(ObservableField<String> TitleBarModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarModelExpanded(ObservableBoolean TitleBarModelExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes made during this pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineNativeBuyFragment fragment = mFragment;
        String imageUrl = mImageUrl;
        SearchTitleBarModel titleBarModel = mTitleBarModel;
        ObservableField<String> titleBarModelTitle = null;
        String titleBarModelTitleGet = null;
        ObservableBoolean titleBarModelExpanded = null;
        boolean titleBarModelExpandedBoolean = false;
        int titleBarModelExpandedViewVISIBLEViewGONE = 0;
        int titleBarModelExpandedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x66L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (titleBarModel != null) {
                    // read titleBarModel.title
                    titleBarModelTitle = titleBarModel.title;
                }
                // Moves slot 1's listener from any earlier title field to this one. With a null
                // model the slot is emptied and the text becomes null.
                updateRegistration(1, titleBarModelTitle);

                if (titleBarModelTitle != null) {
                    // read titleBarModel.title.get()
                    titleBarModelTitleGet = titleBarModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (titleBarModel != null) {
                    // read titleBarModel.expanded
                    titleBarModelExpanded = titleBarModel.expanded;
                }
                updateRegistration(2, titleBarModelExpanded);

                if (titleBarModelExpanded != null) {
                    // read titleBarModel.expanded.get()
                    titleBarModelExpandedBoolean = titleBarModelExpanded.get();
                }
                if (titleBarModelExpandedBoolean) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }

                // read titleBarModel.expanded.get() ? View.GONE : View.VISIBLE
                titleBarModelExpandedViewGONEViewVISIBLE = ((titleBarModelExpandedBoolean) ? (View.GONE) : (View.VISIBLE));
                // read titleBarModel.expanded.get() ? View.VISIBLE : View.GONE
                titleBarModelExpandedViewVISIBLEViewGONE = ((titleBarModelExpandedBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Clicks are wired only on a full pass: searchLayout gets id 5, collectIcon id 2,
            // collectText id 4, mboundView1 id 1 and rightText id 3.
            this.searchLayout.setOnClickListener(mCallback5);
            this.collectIcon.setOnClickListener(mCallback2);
            this.collectText.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback1);
            this.rightText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Example: expanded true shows collectIcon and hides filterLayout and mboundView8.
            // False, including a null model or field, does the reverse.
            this.collectIcon.setVisibility(titleBarModelExpandedViewVISIBLEViewGONE);
            this.filterLayout.setVisibility(titleBarModelExpandedViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(titleBarModelExpandedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs when imageUrl changes or on a full pass; a null URL is still passed to the
            // loader.
            DraweeViewBindingAdapter.loadImage(this.rightImageView, imageUrl, 2, (String) null, (String) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The title text is set only when the title field or the model changes, or on a full
            // pass. A missing model or field gives null text.
            TextViewBindingAdapter.setText(this.rightText, titleBarModelTitleGet);
        }
        // This call sits outside every mask, so the nested binding's pending bindings execute on
        // each pass of this one.
        executeBindingsOn(searchMirrorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceView, View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        OnlineNativeBuyFragment fragment;

        // Id 3 closes the activity; ids 2 and 4 toggle the favorite; a null fragment makes every click a no-op.
        switch(sourceView) {
            // Id 1 comes from mboundView1. Like every case, it re-reads mFragment at click time,
            // so a replaced fragment gets clicks without a rebind.
            case 1: {
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCityClick();
                }
                break;
            }
            case 2: {
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onFavoriteClick();
                }
                break;
            }
            case 3: {
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.closeActivity();
                }
                break;
            }
            case 4: {
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onFavoriteClick();
                }
                break;
            }
            case 5: {
                fragment = mFragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 5 comes from searchLayout; an id outside 1 to 5 matches no case and does
                    // nothing.
                    fragment.onSearchClick();
                }
                break;
            }
        }
    }
    // pending rebind flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
