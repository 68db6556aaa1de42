/*
 * Keeps the consultation dialog's views in step with its five variables using a bit set of dirty
 * flags. Each setter stores its value, sets one bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits, rewrites only the views whose mask overlaps
 * them, and then runs the nested loading binding. Bit 64 comes from invalidateAll, which the
 * constructor calls, so the first pass writes every view. Clicks on the close icon, the submit
 * button and the action row all arrive at onCallbackClick and go to the single clickListener,
 * which is read at click time.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.appointment.ModelDetailAppointment;
import com.cylavik.framework.service.generated.callback.OnClickListener;

/**
 * 布局文件生成的 DataBinding 类。
 */
public class DialogAppointmentConsultBindingImpl
    extends DialogAppointmentConsultBinding implements OnClickListener.Listener {
  private final static int VISIBILITY_VISIBLE = View.VISIBLE;
  private final static int VISIBILITY_GONE = View.GONE;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Eighteen binding slots. Slot 0, the root, includes the loading layout, whose binding is
    // placed in slot 14.
    includes = new ViewDataBinding.IncludedLayouts(18);
    includes.setIncludes(
        0
        , new String[] { "dialog_appointment_loading_layout" }
        , new int[] { 14 }
        , new int[] { R.layout.dialog_appointment_loading_layout});
    // Views located by id are mapped to slots 15, 16 and 17. They have no binding expressions here
    // but are still exposed through the base-class fields.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ll_sub_title, 15);
    viewsWithIds.put(R.id.recycler_view, 16);
    viewsWithIds.put(R.id.ll_time_range_container, 17);
  }

  // 视图
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  private final android.widget.TextView titleText;
  @NonNull
  private final android.widget.TextView timeSubText;
  @NonNull
  private final android.widget.TextView cityLabelText;
  @NonNull
  private final android.widget.TextView citySubLabelText;
  @NonNull
  private final android.widget.ImageView locationIcon;
  @NonNull
  private final android.widget.TextView timeRangeText;
  @NonNull
  private final android.widget.TextView appointTimeText;

  // OnClickListener
  @Nullable
  private final android.view.View.OnClickListener closeListener;
  @Nullable
  private final android.view.View.OnClickListener confirmListener;
  @Nullable
  private final android.view.View.OnClickListener submitListener;

  // 脏标志
  private long dirtyFlags = -1;
  /**
   * mapBindings walks the inflated tree and fills an 18-element array, using the includes and id
   * tables to place each view. The private constructor then casts each slot to its view type.
   */
  public DialogAppointmentConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
  }
  private DialogAppointmentConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves one observed field, the nested loading binding, as local
    // field 0 (see onFieldChange). The slot indexes here must match the includes and id tables
    // above.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[13]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (DialogAppointmentLoadingLayoutBinding) bindings[14]
        , (android.support.v7.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tag that marked each view for mapBindings, leaving the tag empty once the view is
    // found.
    this.closeIcon.setTag(null);
    this.headImage.setTag(null);
    this.actionLayout.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.timeSubText = (android.widget.TextView) bindings[10];
    this.timeSubText.setTag(null);
    this.cityLabelText = (android.widget.TextView) bindings[2];
    this.cityLabelText.setTag(null);
    this.citySubLabelText = (android.widget.TextView) bindings[3];
    this.citySubLabelText.setTag(null);
    this.locationIcon = (android.widget.ImageView) bindings[5];
    this.locationIcon.setTag(null);
    this.timeRangeText = (android.widget.TextView) bindings[8];
    this.timeRangeText.setTag(null);
    this.appointTimeText = (android.widget.TextView) bindings[9];
    this.appointTimeText.setTag(null);
    this.submitButton.setTag(null);
    this.locationLabel.setTag(null);
    this.locationSubLabel.setTag(null);
    // Ties the root view to this binding, so the binding can later be looked up from the root.
    setRootTag(root);
    // Each listener carries a source id that onCallbackClick switches on: 1 for the action row, 2
    // for the submit button and 3 for the close icon.
    this.closeListener = new OnClickListener(this, 3);
    this.confirmListener = new OnClickListener(this, 1);
    this.submitListener = new OnClickListener(this, 2);
    // Sets bit 64 so the first executeBindings writes every view, and also invalidates the nested
    // loading binding.
    invalidateAll();
  }

  // 接口
  @Override
  public void setAppointment(@Nullable ModelDetailAppointment appointment) {
    // The value is stored before the view is marked dirty, so the pass triggered by requestRebind
    // reads the new value. Bit 2 selects the image and text block (mask 66). Passing null clears
    // those views to null text and image.
    this.appointment = appointment;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.appointment);
    super.requestRebind();
  }
  @Override
  public void setLocationSelected(boolean locationSelected) {
    // Bit 32 selects the block for the location icon and the visibility of the two location labels
    // (mask 96).
    this.locationSelected = locationSelected;
    synchronized(this) {
      dirtyFlags |= 32;
    }
    notifyPropertyChanged(BR.locationSelected);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean loading) {
    // Bit 4 selects only the loading block (mask 68), which forwards the value to the nested
    // binding.
    this.loading = loading;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }
  @Override
  public void setTimeRangeShown(boolean timeRangeShown) {
    // Bit 8 selects the time-range block (mask 72), which sets whether the action row is clickable
    // and whether timeRangeText is visible.
    this.timeRangeShown = timeRangeShown;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(BR.timeRangeShown);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    // Bit 16 is in none of the masks, so no view is rewritten. The new listener still takes effect
    // because onCallbackClick reads this field when a click happens.
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if any of this binding's own bits is set, or if the nested loading
    // binding has pending work of its own.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // 刷新
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: any pending bits are replaced by 64, which every mask in
      // executeBindings includes, so the next pass rewrites everything.
      dirtyFlags = 64;
    }
    loadingLayout.invalidateAll();
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the nested loading binding; every other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onLoadingLayoutChanged((DialogAppointmentLoadingLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingLayoutChanged(DialogAppointmentLoadingLayoutBinding LoadingLayout, int fieldId) {
    // Only a whole-object change (BR._all) of the nested binding sets bit 1. Bit 1 is in no view
    // mask, but it keeps hasPendingBindings true until the next pass, and that pass runs
    // executeBindingsOn for the child.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          dirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a setter called during this pass sets bits for
    // the next pass. Bit meanings: 1 nested layout, 2 appointment, 4 loading, 8 timeRangeShown, 16
    // clickListener, 32 locationSelected, 64 full refresh.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each variable is read once into a local, so every view written in this pass sees the same
    // value for it even if a setter runs meanwhile.
    ModelDetailAppointment appointment = this.appointment;
    boolean loading = this.loading;
    boolean timeRangeShown = this.timeRangeShown;
    boolean locationSelected = this.locationSelected;
    java.lang.String headIcon = null;
    java.lang.String serviceCityLabel = null;
    java.lang.String serviceCitySubLabel = null;
    java.lang.String appointTimeSubLabel = null;
    java.lang.String appointTimeLabel = null;
    java.lang.String btnText = null;
    java.lang.String title = null;
    int timeRangeTextVisibility = 0;
    Drawable locationIconDrawable = null;
    int locationLabelVisibility = 0;
    int locationSubLabelVisibility = 0;

    // Example: after setAppointment alone, dirtyFlags is 2. Since 2 & 66 is nonzero, the strings
    // are read; since 2 & 72 and 2 & 96 are zero, visibility and the location icon are left alone.
    // A null appointment leaves every string null.
    if ((dirtyFlags & 66) != 0) {
      if (appointment != null) {
        // 读取 appointment.headIcon
        headIcon = appointment.headIcon;
        // 读取 appointment.serviceCityLabel
        serviceCityLabel = appointment.serviceCityLabel;
        // 读取 appointment.serviceCitySubLabel
        serviceCitySubLabel = appointment.serviceCitySubLabel;
        // 读取 appointment.appointTimeSubLabel
        appointTimeSubLabel = appointment.appointTimeSubLabel;
        // 读取 appointment.appointTimeLabel
        appointTimeLabel = appointment.appointTimeLabel;
        // 读取 appointment.btnText
        btnText = appointment.btnText;
        // 读取 appointment.title
        title = appointment.title;
      }
    }
    // A true timeRangeShown gives VISIBLE. False gives GONE, which also removes timeRangeText from
    // the layout rather than leaving blank space.
    if ((dirtyFlags & 72) != 0) {
      if ((dirtyFlags & 72) != 0) {
        if (timeRangeShown) {
          dirtyFlags |= 4096;
          dirtyFlags |= 65536;
        } else {
          dirtyFlags |= 2048;
          dirtyFlags |= 32768;
        }
      }
      // 读取 timeRangeShown ? VISIBLE : GONE
      timeRangeTextVisibility = timeRangeShown ? VISIBILITY_VISIBLE : VISIBILITY_GONE;
    }
    // The drawable is looked up through locationIcon's context on every pass that covers bit 32 or
    // 64. The two labels are exclusive: when selected, locationLabel shows and locationSubLabel is
    // GONE; when not selected, the reverse.
    if ((dirtyFlags & 96) != 0) {
      if ((dirtyFlags & 96) != 0) {
        if (locationSelected) {
          dirtyFlags |= 256;
          dirtyFlags |= 1024;
          dirtyFlags |= 16384;
        } else {
          dirtyFlags |= 128;
          dirtyFlags |= 512;
          dirtyFlags |= 8192;
        }
      }
      // 读取 locationSelected ? location_icon : location_prey_icon
      locationIconDrawable = locationSelected ? getDrawableFromResource(this.locationIcon, R.drawable.location_icon) : getDrawableFromResource(this.locationIcon, R.drawable.location_prey_icon);
      // 读取 locationSelected ? VISIBLE : GONE
      locationLabelVisibility = locationSelected ? VISIBILITY_VISIBLE : VISIBILITY_GONE;
      // 读取 locationSelected ? GONE : VISIBLE
      locationSubLabelVisibility = locationSelected ? VISIBILITY_GONE : VISIBILITY_VISIBLE;
    }

    // The three click listeners are fixed objects, so they are attached only on a full refresh
    // (bit 64).
    if ((dirtyFlags & 64) != 0) {
      // 点击事件
      this.closeIcon.setOnClickListener(this.closeListener);
      this.submitButton.setOnClickListener(this.submitListener);
    }
    // The submit button's text comes from btnText, while its clicks still go through
    // submitListener, which was attached earlier in this pass.
    if ((dirtyFlags & 66) != 0) {
      // 图片地址
      com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.setImageUri(this.headImage, headIcon, 0, null, null);
      // 文本赋值
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.timeSubText, appointTimeSubLabel);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.cityLabelText, serviceCityLabel);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.citySubLabelText, serviceCitySubLabel);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.appointTimeText, appointTimeLabel);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, btnText);
    }
    // setOnClick attaches confirmListener and also sets clickable to timeRangeShown. When
    // timeRangeShown is false, the action row is not clickable even though the listener stays
    // attached.
    if ((dirtyFlags & 72) != 0) {
      // 点击事件，仅在 timeRangeShown 时可点击
      ViewBindingAdapter.setOnClick(this.actionLayout, this.confirmListener, timeRangeShown);
      // 可见性赋值
      this.timeRangeText.setVisibility(timeRangeTextVisibility);
    }
    // loading is boxed into a Boolean for the nested binding, whose own pass turns it into the
    // container's visibility.
    if ((dirtyFlags & 68) != 0) {
      // loading 控件赋值
      this.loadingLayout.setVisible(loading);
    }
    if ((dirtyFlags & 96) != 0) {
      // 图片赋值
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.locationIcon, locationIconDrawable);
      // 可见性赋值
      this.locationLabel.setVisibility(locationLabelVisibility);
      this.locationSubLabel.setVisibility(locationSubLabelVisibility);
    }
    // Runs the nested binding's pending work now, so a setVisible made in this pass is applied in
    // the same frame instead of waiting for the child's own rebind.
    executeBindingsOn(loadingLayout);
  }

  @Override
  public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
    // All three source ids behave the same way: they read clickListener now and, if it is set,
    // pass it the clicked view, so the listener tells close, submit and the action row apart by
    // view. While the listener is null, clicks do nothing.
    boolean clickListenerNotNull = false;
    switch(sourceId) {
      case 1 : {
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        clickListenerNotNull = (clickListener) != (null);
        if (clickListenerNotNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2 : {
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        clickListenerNotNull = (clickListener) != (null);
        if (clickListenerNotNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 3 : {
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        clickListenerNotNull = (clickListener) != (null);
        if (clickListenerNotNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on BR ids and returns false for any id this layout does not declare. The
        // boolean casts unbox, so a null value or a value of the wrong type for those ids throws.
        boolean variableSet = true;
        if (com.cylavik.framework.service.BR.appointment == variableId) {
            setAppointment((ModelDetailAppointment) variable);
        }
        else if (com.cylavik.framework.service.BR.locationSelected == variableId) {
            setLocationSelected((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.timeRangeShown == variableId) {
            setTimeRangeShown((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
