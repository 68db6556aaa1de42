/*
 * Binds a query-condition screen to three observable strings, a title string and one click
 * listener. The setters record a dirty bit and request a rebind, and the observable fields are
 * watched through local registrations 0 to 2. executeBindings then takes and clears the pending
 * bits and updates only the views whose bits are set: firstField goes to titleView, secondField to
 * priceView and thirdField to subtitleView, while title is passed to the image loader for
 * imageView. Five clickable views share one internal listener that passes each click on to
 * whatever clickListener is bound at click time.
 */
package com.cylavik.querycondition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.querycondition.BR;
import com.cylavik.querycondition.R;
import com.cylavik.querycondition.generated.callback.OnClickListener;

public class FragmentNewQueryConditionLayoutBindingImpl extends FragmentNewQueryConditionLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps three layout ids to the binding-array slots 9, 10 and 11, so mapBindings can place
     * those views by id.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_fl, 9);
        viewIdMap.put(R.id.ll, 10);
        viewIdMap.put(R.id.brand_recyclerView, 11);
    }

    // views
    private final android.widget.TextView titleView;
    /**
     * Holds bindings[5]; executeBindings writes the secondField text here.
     */
    private final android.widget.TextView priceView;
    private final android.widget.TextView subtitleView;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each wrapper carries this object and an id from 1 to 5, and a click arrives in onItemClick
     * with that id: 1 is imageView, 2 llSecond, 3 llThird, 4 llFourth and 5 titleText.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentNewQueryConditionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11, cover the nine tagged views plus the three located by id
        // through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private FragmentNewQueryConditionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registrations; ids 0, 1 and 2 are used by the three
        // field setters.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.imageView.setTag(null);
        this.frameLayoutFirst.setTag(null);
        this.llSecond.setTag(null);
        this.llThird.setTag(null);
        this.llFourth.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[5];
        this.priceView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.cylavik.querycondition.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.cylavik.querycondition.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.cylavik.querycondition.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.cylavik.querycondition.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.querycondition.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-refresh bit pending, so the first executeBindings attaches the
        // click wrappers and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in each of the masks 0x21, 0x22, 0x24 and 0x30 that
                // executeBindings tests, so this one bit rebinds every view.
                mDirtyFlags = 0x20L;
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
        if (BR.firstField == variableId) {
            setFirstField((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.thirdField == variableId) {
            setThirdField((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.secondField == variableId) {
            setSecondField((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstField(androidx.databinding.ObservableField<java.lang.String> FirstField) {
        // Moves the observer to this field under local id 0, which is the id onFieldChange later
        // receives for changes to it.
        updateRegistration(0, FirstField);
        this.firstField = FirstField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstField);
        // Schedules executeBindings instead of updating the views at once, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setThirdField(androidx.databinding.ObservableField<java.lang.String> ThirdField) {
        updateRegistration(1, ThirdField);
        this.thirdField = ThirdField;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.thirdField);
        super.requestRebind();
    }
    @Override
    public void setSecondField(androidx.databinding.ObservableField<java.lang.String> SecondField) {
        updateRegistration(2, SecondField);
        this.secondField = SecondField;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondField);
        super.requestRebind();
    }
    /**
     * Only sets bit 0x8, which executeBindings never tests, because onItemClick reads
     * this.clickListener when a click happens rather than at bind time.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // Sets bit 0x10, which falls under the 0x30 mask, so the next pass reloads the image with
        // the new string.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleSourceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPriceSourceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleSourceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleSourceChanged(androidx.databinding.ObservableField<java.lang.String> TitleSource, int fieldId) {
        // Only a whole-object notification marks the field dirty; any other fieldId returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceSourceChanged(androidx.databinding.ObservableField<java.lang.String> PriceSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleSourceChanged(androidx.databinding.ObservableField<java.lang.String> SubtitleSource, int fieldId) {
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
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and asks for another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> firstField = this.firstField;
        java.lang.String thirdFieldGet = null;
        java.lang.String title = this.title;
        java.lang.String secondFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> thirdField = this.thirdField;
        androidx.databinding.ObservableField<java.lang.String> secondField = this.secondField;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: after setThirdField alone the bits are 0x2, so only the 0x22 tests pass,
        // thirdField is read, and only subtitleView is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            // read firstField.get()
            firstFieldGet = firstField != null ? firstField.get() : null;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read thirdField.get()
            thirdFieldGet = thirdField != null ? thirdField.get() : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read secondField.get()
            secondFieldGet = secondField != null ? secondField.get() : null;
        }
        // Click wrappers are attached only on a full refresh; they never change, because the bound
        // listener is looked up at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.llSecond.setOnClickListener(mCallback2);
            this.llThird.setOnClickListener(mCallback3);
            this.llFourth.setOnClickListener(mCallback4);
            this.titleText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The title string is passed as the image source together with fixed remaining
            // arguments; a null title still reaches the loader.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, title, 2, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, firstFieldGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, secondFieldGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, thirdFieldGet);
        }
    }
    // callback impls
    // every clickable view forwards its click to the bound click listener
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // All five ids share one branch; if no listener is bound, the click is dropped.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackView);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstField
        flag 1 (0x2L): thirdField
        flag 2 (0x4L): secondField
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
