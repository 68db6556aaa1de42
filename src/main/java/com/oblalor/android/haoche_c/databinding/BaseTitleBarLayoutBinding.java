/*
 * Binds a title bar whose root RelativeLayout holds an image, a right-hand text and a title text.
 * It switches the image and the right text between shown and hidden from an observable Boolean,
 * and forwards clicks on either one to a single supplied listener. Setters store the new value,
 * set a bit in dirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and touches only the views whose bits are set. Changes inside the observed
 * field arrive through onFieldChange, which sets the same bit as setVisible.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.startup.R;

public class BaseTitleBarLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The title text is located by its resource id and stored at index 3 of the array that
        // mapBindings returns.
        viewIds.put(R.id.tv_title, 3);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;
    /**
     * Bits of pending work: 0x1 means visible changed, 0x2 the listener changed, 0x4 a full
     * rebind. It starts as all ones and is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private View.OnClickListener onClickListener;
    @Nullable
    private final View.OnClickListener textClickListener;
    @Nullable
    private ObservableField<Boolean> visible;
    @Nullable
    private final View.OnClickListener imageClickListener;

    public BaseTitleBarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields; slot 0 is the visible field
        // registered in setVisible.
        super(bindingComponent, root, 1);
        // An array length of 4 covers indices 0 to 3: root, image, right text and title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightText = (TextView) bindings[2];
        this.rightText.setTag(null);
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        // The ids 2 and 1 come back as sourceId in _internalCallbackOnClick, and both ids lead to
        // the same listener.
        this.textClickListener = new OnClickListener(this, 2);
        this.imageClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone already makes executeBindings run
            // both its 0x4 and its 0x5 branches.
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }


    public void setVisible(@Nullable ObservableField<Boolean> Visible) {
        // Moves the observer in slot 0 from the previous field to this one, so later set() calls
        // on the field reach onFieldChange.
        updateRegistration(0, Visible);
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }


    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<Boolean> Visible, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports on set(). Other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a setter that runs during the
            // view updates sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean textVisible = null;
        ObservableField<Boolean> visible = this.visible;
        View.OnClickListener onClickListener = this.onClickListener;
        int imageVisibility = 0;
        int textVisibility = 0;
        boolean textImageIs = false;

        // Runs when visible changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            if (visible != null) {
                textVisible = visible.get();
            }
            // A null field, or a null value inside it, unboxes to false, which shows the image and
            // hides the right text.
            textImageIs = ViewDataBinding.safeUnbox(textVisible);
            if ((dirtyFlags & 0x5L) != 0) {
                if (textImageIs) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // The image and the right text are shown alternately
            imageVisibility = (textImageIs) ? View.GONE : View.VISIBLE;
            // Example: a field holding true gives the image GONE and the right text VISIBLE.
            textVisibility = (textImageIs) ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full rebind, which the constructor always triggers. A
        // later setOnClickListener sets only 0x2 and needs no rebind, because the attached
        // callbacks look up the listener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(this.imageClickListener);
            this.rightText.setOnClickListener(this.textClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setVisibility(imageVisibility);
            this.rightText.setVisibility(textVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 1 is the image and 2 is the right text. Both forward the clicked view to the
        // same listener, and both do nothing while it is null.
        switch (sourceId) {
            case 1: {
                View.OnClickListener onClickListener = this.onClickListener;
                boolean onClickListenerOnCl = (onClickListener != null);
                if (onClickListenerOnCl) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener onClickListener = this.onClickListener;
                boolean onClickListenerOnCl = (onClickListener != null);
                if (onClickListenerOnCl) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id fails the cast with a ClassCastException.
        if (com.oblalor.android.haoche_c.BR.visible == variableId) {
            setVisible((ObservableField<Boolean>) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
