/*
 * Binds the main fragment layout. It resolves the layout's views into nineteen slots, sends clicks
 * on logoImage and clickLayout to one replaceable click listener, and shows or hides centerIcon
 * from two Boolean observable fields on the model. Setters and observed-field callbacks only OR
 * bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and does only the work they select. The two click wrappers are attached once, so
 * changing the listener never touches a view.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array handed to the private constructor. Slots 4 to
     * 18 are found by id; slots 0 to 3 have no entry here and are found through their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_main_container, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.fl_tab, 6);
        sViewsWithIds.put(R.id.radioGroup, 7);
        sViewsWithIds.put(R.id.radio_home, 8);
        sViewsWithIds.put(R.id.radio_buy, 9);
        sViewsWithIds.put(R.id.radio_sell, 10);
        sViewsWithIds.put(R.id.radio_message_center, 11);
        sViewsWithIds.put(R.id.radio_my, 12);
        sViewsWithIds.put(R.id.fl_bubble, 13);
        sViewsWithIds.put(R.id.fl_count, 14);
        sViewsWithIds.put(R.id.bg_ll, 15);
        sViewsWithIds.put(R.id.main_banner, 16);
        sViewsWithIds.put(R.id.main_banner_time_text, 17);
        sViewsWithIds.put(R.id.main_banner_skip, 18);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // bit set of pending changes to rebind
    private long dirtyFlags = -1;
    /**
     * Click wrapper attached to clickLayout that calls onItemClick with source id 2; being final,
     * it is created and attached only once.
     */
    private final View.OnClickListener clickListenerTwo;
    /**
     * Click wrapper attached to logoImage that calls onItemClick with source id 1.
     */
    private final View.OnClickListener clickListenerOne;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 sizes the bindings array for slots 0 to 18, the highest being
        // main_banner_skip in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields the base class tracks; ids 0 and 1 are
        // the ones used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.oblalor.android.view.FixImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.oblalor.android.view.MyViewPager) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            );
        // Removes the binding tags that were used to locate these views and the root; setRootTag
        // then records this binding on the root view.
        this.centerIcon.setTag(null);
        this.logoImage.setTag(null);
        this.clickLayout.setTag(null);
        this.rootLayout =  (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new OnClickListener(this, 2);
        clickListenerOne = new OnClickListener(this, 1);
        // Schedules the first pass, which attaches the click wrappers and computes centerIcon's
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a full refresh discards any
                // individual bits. That loses nothing: 0x10 alone passes both masks tested against
                // stored bits, 0x1b and 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that stands
            // before the constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than clickListener and observableModel. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.observableModel == variableId) {
            setObservableModel((com.oblalor.android.haoche_c.ui.main.model.MainObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Bit 0x4 is in no mask in executeBindings, because the wrappers read this field when a
        // click happens. A new listener takes effect on the next click without any view update.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setObservableModel(@Nullable com.oblalor.android.haoche_c.ui.main.model.MainObservableModel observableModel) {
        // Bit 0x8 passes mask 0x1b, so the next pass reads showLogin, and possibly showSubscribe,
        // from the new model and re-registers observation. With a null model both values are null,
        // safeUnbox turns them into false, and centerIcon becomes GONE.
        this.observableModel = observableModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.observableModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 holds showSubscribe and local field 1 holds showLogin, as registered in
        // executeBindings. Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFieldA((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelFieldB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFieldA(androidx.databinding.ObservableField<java.lang.Boolean> ModelFieldA, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, marks the
        // field dirty. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 lies in mask 0x1b, so a showSubscribe change recomputes centerIcon's
                // visibility.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFieldB(androidx.databinding.ObservableField<java.lang.Boolean> ModelFieldB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 also lies in 0x1b, so a showLogin change reruns the same visibility
                // computation.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of dirtyFlags: 0x1 is local field 0, 0x2 is local field 1, 0x4 is clickListener, 0x8 is
     * observableModel and 0x10 is a full refresh. Bits 0x20, 0x40, 0x80 and 0x100 are set only on
     * the local copy here, to record which branch was taken.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean modelFieldBGet1 = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean androidDatabindingViewDataBindingSafeUnboxModelFieldAShowLoginAndroidDatabindingViewDataBindingSafeUnboxModelFieldBShowSubscribe = false;
        com.oblalor.android.haoche_c.ui.main.model.MainObservableModel observableModel = this.observableModel;
        boolean androidDatabindingViewDataBindingSafeUnboxModelFieldAGet1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewDatabindingInt0 = 0;
        java.lang.Boolean modelFieldAGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelFieldB = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelFieldA = null;

        // Mask 0x1b covers both observed fields, a new model and a full refresh; a change of
        // clickListener alone (0x4) skips this whole block.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (observableModel != null) {
                    // read ModelFieldA
                    modelFieldA = observableModel.showLogin;
                }
                // Observes showLogin as local field 1, so its later set calls reach onFieldChange
                // with id 1. Passing null when there is no model drops any earlier observation in
                // that slot.
                updateRegistration(1, modelFieldA);


                if (modelFieldA != null) {
                    // read ModelFieldA.get()
                    modelFieldAGet1 = modelFieldA.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ModelFieldA.get())
                androidDatabindingViewDataBindingSafeUnboxModelFieldAGet1 = androidx.databinding.ViewDataBinding.safeUnbox(modelFieldAGet1);
            // Records the branch on the local copy: 0x40 when showLogin is true, and 0x20 when it
            // is false or null. The next block uses this to decide whether showSubscribe must be
            // read.
            if((dirtyFlags & 0x1bL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxModelFieldAGet1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
            // showSubscribe is fetched and observed only when showLogin is not true; when
            // showLogin is true, showSubscribe cannot change the outcome.
            if ((dirtyFlags & 0x20L) != 0) {

                    if (observableModel != null) {
                        // read ModelFieldB
                        modelFieldB = observableModel.showSubscribe;
                    }
                    updateRegistration(0, modelFieldB);


                    if (modelFieldB != null) {
                        // read ModelFieldB.get()
                        modelFieldBGet1 = modelFieldB.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ModelFieldB.get())
                    androidDatabindingViewDataBindingSafeUnboxModelFieldAShowLoginAndroidDatabindingViewDataBindingSafeUnboxModelFieldBShowSubscribe = androidx.databinding.ViewDataBinding.safeUnbox(modelFieldBGet1);
            }

        // The result short-circuits to true when showLogin is true and is otherwise showSubscribe
        // unboxed. Example: showLogin null and showSubscribe true give true; both false give
        // false.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(ModelFieldA.get()) ? true : androidx.databinding.ViewDataBinding.safeUnbox(ModelFieldB.get())
                androidDatabindingViewDataBindingSafeUnboxModelFieldAShowLoginAndroidDatabindingViewDataBindingSafeUnboxModelFieldBShowSubscribe = (androidDatabindingViewDataBindingSafeUnboxModelFieldAGet1) ? (true) : (androidDatabindingViewDataBindingSafeUnboxModelFieldAShowLoginAndroidDatabindingViewDataBindingSafeUnboxModelFieldBShowSubscribe);
            if((dirtyFlags & 0x1bL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxModelFieldAShowLoginAndroidDatabindingViewDataBindingSafeUnboxModelFieldBShowSubscribe) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // True maps to View.VISIBLE and false to View.GONE, so a hidden centerIcon takes no layout
        // space.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(ModelFieldA.get()) ? true : androidx.databinding.ViewDataBinding.safeUnbox(ModelFieldB.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewDatabindingInt0 = ((androidDatabindingViewDataBindingSafeUnboxModelFieldAShowLoginAndroidDatabindingViewDataBindingSafeUnboxModelFieldBShowSubscribe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.centerIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewDatabindingInt0);
        }
        // Only a full refresh attaches the wrappers. Because they are final and read the listener
        // lazily, attaching them once after construction is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.logoImage.setOnClickListener(clickListenerOne);
            this.clickLayout.setOnClickListener(clickListenerTwo);
        }
    }

    /**
     * Dispatches by the source id fixed when each wrapper was built: 1 comes from logoImage and 2
     * from clickLayout. Both pass the clicked view to whatever clickListener is current, and a
     * click is dropped while it is null; any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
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
}
