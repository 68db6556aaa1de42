/*
 * Binds a SilenceDetailModel and a click listener to a dialog layout: a title, a content icon and
 * text, a reminder row and two buttons. The setters record bits in mDirtyFlags (0x1 listener, 0x2
 * model, 0x4 everything) and request a rebind. executeBindings then takes and clears those bits
 * and derives the display values from the model. It falls back to string resources for an empty
 * title or empty button text, and it hides the reminder row when its text is empty. Clicks from
 * five views go through numbered OnClickListener wrappers into handleClickCallback, which forwards
 * them to whichever listener is set at click time.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.network.model.detail.SilenceDetailModel;

public class DialogBetaCollectionLayoutBindingImpl extends DialogBetaCollectionLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The checkbox icon is found by id rather than by a binding tag, and it fills index 11 of
        // the 12-slot bindings array.
        sViewsWithIds.put(R.id.checkbox_icon, 11);
    }
    @NonNull
    private final LinearLayout mContentLayout;
    @NonNull
    private final SimpleDraweeView mTitleIcon;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final SimpleDraweeView mContentIcon;
    @NonNull
    private final TextView mContentText;
    @NonNull
    private final TextView mReminderText;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces that with 0x4. Bits
     * above 0x4 are only set on the local copy inside executeBindings, to mark which branch a
     * value took.
     */
    private long mDirtyFlags = -1L;

    public DialogBetaCollectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 tagged views (indices 0 to 10) plus the checkbox icon found by id (index 11), all read
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogBetaCollectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[11]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // only the root keeps a binding tag.
        this.titleImage.setTag(null);
        this.reminderImage.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.mTitleIcon = (SimpleDraweeView) bindings[1];
        this.mTitleIcon.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mContentIcon = (SimpleDraweeView) bindings[4];
        this.mContentIcon.setTag(null);
        this.mContentText = (TextView) bindings[5];
        this.mContentText.setTag(null);
        this.mReminderText = (TextView) bindings[8];
        this.mReminderText.setTag(null);
        this.reminderLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // Sets 0x4 so that the first executeBindings both attaches the listeners and fills every
        // model-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR, but 0x4 alone passes both the listener check (0x4) and
            // the model check (0x6), so every view is still refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x1 after setClickListener alone, even though
            // executeBindings updates no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is read when a click arrives, not during binding, so bit 0x1 only schedules
        // a rebind that changes nothing on screen.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable SilenceDetailModel Model) {
        // Bit 0x2 falls inside the 0x6 mask that gates every model read and view update below.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A setter that runs
        // during this pass sets new bits and requests another rebind, rather than losing its
        // change.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean haocheModelNull = false;
        java.lang.String haocheModelReminderContent = null;
        java.lang.String haocheModelTitleIcon = null;
        java.lang.String haocheModelContentIcon = null;
        java.lang.String haocheModelContent = null;
        java.lang.String haocheModelLeftButton = null;
        java.lang.String haocheModelRightButton = null;
        boolean haocheModelLeftButtonEmpty = false;
        boolean haocheModelRightButtonEmpty = false;
        SilenceDetailModel Model = mModel;
        java.lang.String javaLangStringModelLeftButton = null;
        java.lang.String modelTitle = null;
        java.lang.String modelTitleText = null;
        java.lang.String javaLangStringModelRightButton = null;
        boolean modelTitleEmpty = false;
        int reminderVisibility = 0;
        boolean modelReminderContentEmpty = false;

        // Runs when the model changed (0x2) or on a full invalidate (0x4). With a null model,
        // every string read here stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Model != null) {
                // read model.reminderContent
                haocheModelReminderContent = Model.mReminderContent;
                // read model.titleIcon
                haocheModelTitleIcon = Model.mTitleIcon;
                // read model.contentIcon
                haocheModelContentIcon = Model.mContentIcon;
                // read model.content
                haocheModelContent = Model.mContent;
                // read model.leftButton
                haocheModelLeftButton = Model.mLeftButton;
                // read model.rightButton
                haocheModelRightButton = Model.mRightButton;
            }


            // read model == null
            haocheModelNull = ((Model) == (null));
            // A non-null model sets 0x20 and 0x800, which gate the title and reminder emptiness
            // checks below. The null-model bits 0x40 and 0x1000 are not tested again.
            if ((dirtyFlags & 0x6L) != 0) {
                if (haocheModelNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }


            // read TextUtils.isEmpty(model.leftButton)
            haocheModelLeftButtonEmpty = TextUtils.isEmpty(haocheModelLeftButton);
            if ((dirtyFlags & 0x6L) != 0) {
                if (haocheModelLeftButtonEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read TextUtils.isEmpty(model.rightButton)
            haocheModelRightButtonEmpty = TextUtils.isEmpty(haocheModelRightButton);
            if ((dirtyFlags & 0x6L) != 0) {
                if (haocheModelRightButtonEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // The title and its emptiness are read only for a non-null model. The null case is settled
        // later by forcing modelTitleEmpty to true.
        if ((dirtyFlags & 0x20L) != 0) {
            if (Model != null) {
                // read model.title
                modelTitle = Model.mTitle;
            }
            // read TextUtils.isEmpty(model.title)
            modelTitleEmpty = TextUtils.isEmpty(modelTitle);
        }
        // For a null model this stays false here and is forced to true in the next block.
        if ((dirtyFlags & 0x800L) != 0) {
            // read TextUtils.isEmpty(model.reminderContent)
            modelReminderContentEmpty = TextUtils.isEmpty(haocheModelReminderContent);
        }

        // For example, a model with title "", leftButton null, rightButton "OK" and
        // reminderContent null shows the add_success string as the title, confirm_cancel on the
        // left button and "OK" on the right, and sets the reminder row INVISIBLE. INVISIBLE keeps
        // its space, unlike GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            // read TextUtils.isEmpty(model.leftButton) ? @string/confirm_cancel : model.leftButton
            javaLangStringModelLeftButton = (haocheModelLeftButtonEmpty) ? leftButton.getResources().getString(R.string.confirm_cancel) : haocheModelLeftButton;
            // read TextUtils.isEmpty(model.rightButton) ? @string/confirm_price_ok : model.rightButton
            javaLangStringModelRightButton = (haocheModelRightButtonEmpty) ? rightButton.getResources().getString(R.string.confirm_price_ok) : haocheModelRightButton;

            // read model == null ? true : TextUtils.isEmpty(model.title)
            modelTitleEmpty = (haocheModelNull) ? true : modelTitleEmpty;
            // read model == null ? true : TextUtils.isEmpty(model.reminderContent)
            modelReminderContentEmpty = (haocheModelNull) ? true : modelReminderContentEmpty;

            // 0x80 marks a non-empty title and gates the title re-read that follows. 0x100 marks
            // the fallback case.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelTitleEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelReminderContentEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read reminder empty ? View.INVISIBLE : View.VISIBLE
            reminderVisibility = (modelReminderContentEmpty) ? View.INVISIBLE : View.VISIBLE;
        }

        // Reads mTitle again for a non-empty title. This gives the same value as the earlier read,
        // since both happen in the same pass.
        if ((dirtyFlags & 0x80L) != 0) {
            if (Model != null) {
                // read model.title
                modelTitle = Model.mTitle;
            }
        }

        // For a null model modelTitle is null, but modelTitleEmpty is true, so the resource string
        // is used.
        if ((dirtyFlags & 0x6L) != 0) {
            // read title empty ? @string/add_success : model.title
            modelTitleText = (modelTitleEmpty) ? mTitleText.getResources().getString(R.string.add_success) : modelTitle;
        }

        // The listeners are final and never change, so they are attached only on a full
        // invalidation and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleImage.setOnClickListener(mCallback1);
            this.reminderImage.setOnClickListener(mCallback3);
            this.reminderLayout.setOnClickListener(mCallback2);
            this.leftButton.setOnClickListener(mCallback4);
            this.rightButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All model-derived views are updated together. A null model still goes through here:
            // the title falls back, the reminder row is hidden, and the other views receive the
            // null values.
            DraweeViewBindingAdapter.loadImage(this.mTitleIcon, haocheModelTitleIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.mTitleText, modelTitleText);
            DraweeViewBindingAdapter.loadImage(this.mContentIcon, haocheModelContentIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.mContentText, haocheModelContent);
            TextViewBindingAdapter.setText(this.mReminderText, haocheModelReminderContent);
            this.reminderLayout.setVisibility(reminderVisibility);
            TextViewBindingAdapter.setText(this.leftButton, javaLangStringModelLeftButton);
            TextViewBindingAdapter.setText(this.rightButton, javaLangStringModelRightButton);
        }
    }

    // every source forwards the click to the bound click listener
    @Override
    public final void handleClickCallback(int sourceId, android.view.View callbackArg0) {
        // Every case reads mClickListener at the moment of the click, so a listener set after
        // binding still receives clicks. With no listener set, the click is ignored.
        switch (sourceId) {
            case 3: {
                android.view.View.OnClickListener ClickListener = mClickListener;
                if (ClickListener != null) {
                    ClickListener.onClick(callbackArg0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener ClickListener = mClickListener;
                if (ClickListener != null) {
                    ClickListener.onClick(callbackArg0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener ClickListener = mClickListener;
                if (ClickListener != null) {
                    ClickListener.onClick(callbackArg0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener ClickListener = mClickListener;
                if (ClickListener != null) {
                    ClickListener.onClick(callbackArg0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener ClickListener = mClickListener;
                if (ClickListener != null) {
                    ClickListener.onClick(callbackArg0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was not applied. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((SilenceDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
