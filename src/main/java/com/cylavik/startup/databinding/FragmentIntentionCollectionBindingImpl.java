/*
 * Binds an IntentionCollectionCalServiceModel and one View.OnClickListener to a fourteen-view
 * fragment layout. Each setter stores its value, sets a bit in dirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits, then pushes the
 * model's title and message text and the title row's visibility to the views. The three click
 * listeners are attached only on a full invalidation, and each routes back through onClick, which
 * reads the current listener at click time, so replacing the listener needs no rewiring. Bits: 0x1
 * listener, 0x2 model, 0x4 full invalidation.
 */
package com.cylavik.startup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.startup.IntentionCollectionCalServiceModel;
import com.cylavik.startup.BR;
import com.cylavik.startup.R;
import com.cylavik.startup.generated.callback.OnClickListener;

public class FragmentIntentionCollectionBindingImpl extends FragmentIntentionCollectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id through this table, which puts them in
        // slots 7 to 13 of the bindings array; mapBindings fills slots 0 to 6 from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_ll, 7);
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.user_title, 9);
        sViewsWithIds.put(R.id.user_recyclerView, 10);
        sViewsWithIds.put(R.id.questionTitle, 11);
        sViewsWithIds.put(R.id.answer_recyclerView, 12);
        sViewsWithIds.put(R.id.intention_checkBox, 13);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout titleLayout;
    @NonNull
    private final TextView tvHint;
    /**
     * Each of the three listener fields wraps this binding with a source id (2, 3 or 1), and
     * onClick switches on that id to tell the clicks apart.
     */
    @Nullable
    private final android.view.View.OnClickListener optionContainerClick;
    @Nullable
    private final android.view.View.OnClickListener tvTitleClick;
    @Nullable
    private final android.view.View.OnClickListener openOrCloseClick;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public FragmentIntentionCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the size of the bindings array, one more than the highest slot (13) used
        // by sViewsWithIds and the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentIntentionCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass in its parameter order, so each cast's index must match
        // the view it becomes; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.cylavik.startup.view.MaxHeightScrollView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Views located by binding tag have that tag cleared once mapped; views located by id
        // through sViewsWithIds are left alone.
        this.actionButton.setTag(null);
        this.optionContainer.setTag(null);
        this.hintView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[2];
        this.titleLayout.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[5];
        this.tvHint.setTag(null);
        this.titleView.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // it.
        setRootTag(root);
        // listeners
        optionContainerClick = new OnClickListener(this, 2);
        tvTitleClick = new OnClickListener(this, 3);
        openOrCloseClick = new OnClickListener(this, 1);
        // Sets bit 0x4, which falls inside both the 0x6 text mask and the 0x4 listener mask, so
        // the first executeBindings fills the text and attaches all three click listeners.
        invalidateAll();
    }

    @Override
    public void setCalServiceModel(@Nullable IntentionCollectionCalServiceModel CalServiceModel) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads mCalServiceModel after taking the bits.
        this.mCalServiceModel = CalServiceModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.calServiceModel);
        // The views are not touched here; the new model appears only when the requested
        // executeBindings pass runs.
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x1 is in no mask tested by executeBindings; a new listener takes effect because
        // onClick reads mClickListener on each click.
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits, and again after any
            // setter or invalidateAll.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which loses nothing since 0x4 alone satisfies every mask
            // tested in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // marks a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // calServiceModel
        com.oblalor.android.network.model.startup.IntentionCollectionCalServiceModel calServiceModel = mCalServiceModel;
        // calServiceModel.mActionMsg with the escaped "\n" turned into line breaks
        java.lang.String calServiceModelMActionMsgReplace = null;
        // calServiceModel.mActionTitle
        java.lang.String calServiceModelMActionTitle = null;
        // calServiceModel.mActionMsg
        java.lang.String calServiceModelMActionMsg = null;
        // calServiceModel == null
        boolean calServiceModelNull = false;

        // Mask 0x6 is true when the model was set (0x2) or after invalidateAll (0x4); with a null
        // model both strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (calServiceModel != null) {
                    // read calServiceModel.mActionMsg
                    calServiceModelMActionMsg = calServiceModel.mActionMsg;
                    // read calServiceModel.mActionTitle
                    calServiceModelMActionTitle = calServiceModel.mActionTitle;
                }

                calServiceModelNull = (calServiceModel) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(calServiceModelNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (calServiceModelMActionMsg != null) {
                    // Turns each two-character sequence backslash-n in the message into a real
                    // line break, so a message holding a, backslash, n, b shows as two lines, a
                    // and b.
                    calServiceModelMActionMsgReplace = calServiceModelMActionMsg.replace("\\n", "\n");
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, calServiceModelMActionTitle);
            // A null model hides the whole title row with GONE and clears both texts, so after
            // setCalServiceModel(null) the button and hint show nothing.
            this.titleLayout.setVisibility(((calServiceModelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            TextViewBindingAdapter.setText(this.tvHint, calServiceModelMActionMsgReplace);
        }
        // Only a full invalidation attaches the listeners, so they are set once after construction
        // rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.optionContainer.setOnClickListener(optionContainerClick);
            this.hintView.setOnClickListener(openOrCloseClick);
            this.titleView.setOnClickListener(tvTitleClick);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 come from the constructor's listener wrappers; all three cases forward
        // the click the same way and differ only in which view was clicked.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean hasClickListener = false;

                // The listener is read into a local once so the null check and the call use the
                // same reference; with no listener set, the click is ignored.
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
                }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener1 = mClickListener;
                boolean hasClickListener1 = false;

                hasClickListener1 = (clickListener1) != (null);
                if (hasClickListener1) {
                    clickListener1.onClick(callbackArg_0);
                }
                break;
                }
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener2 = mClickListener;
                boolean hasClickListener2 = false;

                hasClickListener2 = (clickListener2) != (null);
                if (hasClickListener2) {
                    clickListener2.onClick(callbackArg_0);
                }
                break;
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not applied.
        if (com.cylavik.startup.BR.calServiceModel == variableId) {
            setCalServiceModel((IntentionCollectionCalServiceModel) variable);
        }
        else if (com.cylavik.startup.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
