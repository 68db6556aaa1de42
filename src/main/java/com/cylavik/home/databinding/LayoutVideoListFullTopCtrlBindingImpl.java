/*
 * Binds the full-screen video top control bar to a click listener, a pop-filter model whose two
 * observable strings supply button labels, and a full-screen switch. Each setter and each observed
 * field change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, then updates only the views whose masks match. Four
 * click callbacks, each tagged with a source id, all end in onClickCallback, which forwards to
 * whatever listener is set at click time. The constructor must finish with invalidateAll so the
 * first pass fills every view.
 */
package com.cylavik.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutVideoListFullTopCtrlBindingImpl extends LayoutVideoListFullTopCtrlBinding implements com.cylavik.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the prompt text and right button are listed, at binding slots 5 and 6, so they get
        // view references but no bound values; the other slots are found through view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prompt_text, 5);
        sViewsWithIds.put(R.id.right_btn, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public LayoutVideoListFullTopCtrlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the number of binding slots mapBindings fills, matching the indexes 0 to 6 cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVideoListFullTopCtrlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding can watch, the local ids 0 and 1
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootLayout.setTag(null);
        this.mBackIcon.setTag(null);
        this.mActionLayout.setTag(null);
        this.mFavorText.setTag(null);
        this.mGiftText.setTag(null);
        setRootTag(root);
        // Source ids are attached to views in executeBindings: 1 to the action layout, 2 to the
        // favor text, 3 to the gift text and 4 to the back icon. Because onClickCallback treats
        // all four alike, every one reaches the same listener.
        mCallback7 = new com.cylavik.home.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.cylavik.home.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.cylavik.home.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.cylavik.home.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any other bits are dropped. Bit 0x20 alone
                // matches every mask in executeBindings (0x29, 0x2a, 0x2b, 0x30 and 0x20), so one
                // full pass follows.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change and the executeBindings pass
            // that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x4 appears in no mask of executeBindings, so the next pass changes no view; the new
        // listener still takes effect because onClickCallback reads mClickListener on each click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPopFilterModel(@Nullable com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel PopFilterModel) {
        // Bit 0x8 lies inside both 0x29 and 0x2a, so a new model causes both text fields to be
        // reread and re-registered; a null model makes both buttons show their default strings.
        this.mPopFilterModel = PopFilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.popFilterModel);
        super.requestRebind();
    }
    @Override
    public void setFullScreen(boolean FullScreen) {
        // Bit 0x10 falls within mask 0x30, which recomputes only the visibility of the back icon,
        // favor text and gift text.
        this.mFullScreen = FullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fullScreen);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 0 for lookCarText and 1 for
        // askWatchCarText. Any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangePopFilterModelLookCarText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePopFilterModelAskWatchCarText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopFilterModelLookCarText(android.databinding.ObservableField<java.lang.String> PopFilterModelLookCarText, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true; any other property id causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopFilterModelAskWatchCarText(android.databinding.ObservableField<java.lang.String> PopFilterModelAskWatchCarText, int fieldId) {
        // Same rule as above, but this marks bit 0x2 for the ask-watch text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a change arriving during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel popFilterModel = mPopFilterModel;
        boolean fullScreen = mFullScreen;
        int fullScreenVisibility = 0;
        android.databinding.ObservableField<java.lang.String> popFilterModelLookCarText = null;
        android.databinding.ObservableField<java.lang.String> popFilterModelAskWatchCarText = null;
        java.lang.String popFilterModelLookCarTextGet = null;
        java.lang.String popFilterModelAskWatchCarTextGet = null;
        boolean lookCarTextNotNull = false;
        boolean askWatchCarTextNotNull = false;
        java.lang.String lookCarTextOrDefault = null;
        java.lang.String askWatchCarTextOrDefault = null;

        // 0x2b is the union of the two text masks: 0x29 (look text, model, all) and 0x2a (ask
        // text, model, all).
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                    if (popFilterModel != null) {
                        // read popFilterModel.lookCarText
                        popFilterModelLookCarText = popFilterModel.lookCarText;
                    }
                    // Registering even a null field drops the listener on any earlier field, so
                    // only the current model's field can mark bit 0x1.
                    updateRegistration(0, popFilterModelLookCarText);

                    if (popFilterModelLookCarText != null) {
                        // read popFilterModel.lookCarText.get()
                        popFilterModelLookCarTextGet = popFilterModelLookCarText.get();
                    }
                    // read popFilterModel.lookCarText.get() != null
                    lookCarTextNotNull = (popFilterModelLookCarTextGet) != (null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(lookCarTextNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (popFilterModel != null) {
                        // read popFilterModel.askWatchCarText
                        popFilterModelAskWatchCarText = popFilterModel.askWatchCarText;
                    }
                    updateRegistration(1, popFilterModelAskWatchCarText);

                    if (popFilterModelAskWatchCarText != null) {
                        // read popFilterModel.askWatchCarText.get()
                        popFilterModelAskWatchCarTextGet = popFilterModelAskWatchCarText.get();
                    }
                    // read popFilterModel.askWatchCarText.get() != null
                    askWatchCarTextNotNull = (popFilterModelAskWatchCarTextGet) != (null);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(askWatchCarTextNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                    if (fullScreen) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }

                // read fullScreen ? View.VISIBLE : View.GONE
                fullScreenVisibility = ((fullScreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: with no model, the field stays null, the read value is null, lookCarTextNotNull
        // is false, and the gift text shows the lbl_video_look_car string; an empty string is
        // non-null and is shown as is.
        if ((dirtyFlags & 0x29L) != 0) {
            // fall back to the default text when popFilterModel.lookCarText.get() is null
            lookCarTextOrDefault = lookCarTextNotNull ? popFilterModelLookCarTextGet : mGiftText.getResources().getString(R.string.lbl_video_look_car);
        }
        // The same fallback applies to the favor text, whose default is the ask_watch_car string.
        if ((dirtyFlags & 0x2aL) != 0) {
            // fall back to the default text when popFilterModel.askWatchCarText.get() is null
            askWatchCarTextOrDefault = askWatchCarTextNotNull ? popFilterModelAskWatchCarTextGet : mFavorText.getResources().getString(R.string.ask_watch_car);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on the full pass, because the callback objects are final
            // and never need replacing.
            this.mBackIcon.setOnClickListener(mCallback8);
            this.mActionLayout.setOnClickListener(mCallback5);
            this.mFavorText.setOnClickListener(mCallback6);
            this.mGiftText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mBackIcon.setVisibility(fullScreenVisibility);
            this.mFavorText.setVisibility(fullScreenVisibility);
            this.mGiftText.setVisibility(fullScreenVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mFavorText, askWatchCarTextOrDefault);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mGiftText, lookCarTextOrDefault);
        }
    }

    @Override
    public final void onClickCallback(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // reference; with no listener set, the click is ignored.
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popFilterModel.lookCarText
        flag 1 (0x2L): popFilterModel.askWatchCarText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): popFilterModel
        flag 4 (0x10L): fullScreen
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): popFilterModel.lookCarText.get() == null
        flag 7 (0x80L): popFilterModel.lookCarText.get() != null
        flag 8 (0x100L): popFilterModel.askWatchCarText.get() == null
        flag 9 (0x200L): popFilterModel.askWatchCarText.get() != null
        flag 10 (0x400L): !fullScreen
        flag 11 (0x800L): fullScreen
    flag mapping end*/
}
