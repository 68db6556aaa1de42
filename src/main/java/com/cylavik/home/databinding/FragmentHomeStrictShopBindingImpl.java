/*
 * Fills a home layout from two data sources, a shop and a door-to-door service module, and
 * switches which frames are shown. Each of the four setters stores its value, sets its own bit in
 * mDirtyFlags (0x1 shop, 0x2 service, 0x4 visible, 0x8 listener) and requests a rebind;
 * invalidateAll sets 0x10 for a full refresh. executeBindings takes and clears those bits, works
 * out texts, image addresses and visibilities, then writes only the views whose inputs changed.
 * Four click wrappers, attached on full refresh, send clicks through _internalCallbackOnClick to
 * whatever listener is set at click time.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.HomeDoorToDoorServiceModule;
import com.oblalor.android.network.model.home.StrictShop;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentHomeStrictShopBindingImpl extends FragmentHomeStrictShopBinding implements com.cylavik.home.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 23 is reached only through its id and receives no bound values here.
        sViewsWithIds.put(R.id.drawee_icon, 23);
    }
    private final android.widget.LinearLayout mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final SimpleDraweeView mboundView13;
    private final SimpleDraweeView mboundView15;
    private final TextView mboundView18;
    private final LinearLayout mboundView19;
    private final TextView mboundView20;
    private final View mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView5;
    private final View mboundView6;
    private final TextView mboundView7;
    /**
     * The click wrappers are created once and kept, so each full refresh gives the views the same
     * listener objects.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;

    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only 0x10; bits above
     * 0x10 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeStrictShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots: most views are found by their index tag, and drawee_icon comes from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHomeStrictShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[23]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        // Each setTag(null) clears the marker that mapBindings used to find the view.
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.serviceImage.setTag(null);
        this.orderImage.setTag(null);
        this.strictImage.setTag(null);
        this.playLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.facebook.drawee.view.SimpleDraweeView) bindings[13];
        this.mboundView13.setTag(null);
        // The field named mboundView15 is read from slot 15, while slot 16 goes to orderImage.
        this.mboundView15 = (com.facebook.drawee.view.SimpleDraweeView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.playText.setTag(null);
        this.nameText.setTag(null);
        this.listText.setTag(null);
        setRootTag(root);
        // These ids come back as sourceId in _internalCallbackOnClick: firstFrame uses 3,
        // secondFrame 4, thirdFrame 1 and playLayout 2.
        mCallback32 = new com.cylavik.home.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.cylavik.home.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.cylavik.home.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.cylavik.home.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Dispatches on the property id; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.strictShop == variableId) {
            setStrictShop((com.oblalor.android.network.model.home.StrictShop) variable);
        }
        else if (BR.doorToDoorService == variableId) {
            setDoorToDoorService((com.oblalor.android.network.model.home.HomeDoorToDoorServiceModule) variable);
        }
        else if (BR.visible == variableId) {
            // The value is unboxed, so this path needs a Boolean.
            setVisible(((Boolean) variable).booleanValue());
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrictShop(StrictShop StrictShop) {
        this.mStrictShop = StrictShop;
        synchronized(this) {
            // Each setter ORs in its own bit, so several setters called before one rebind are all
            // applied in a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.strictShop);
        super.requestRebind();
    }

    @Override
    public void setDoorToDoorService(HomeDoorToDoorServiceModule DoorToDoorService) {
        this.mDoorToDoorService = DoorToDoorService;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.doorToDoorService);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // The listener bit is set, but executeBindings does not test 0x8; the new listener
            // takes effect because the click wrappers read mClickListener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock; the work that follows changes only the
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so one pass works on a consistent set even if a setter
        // runs meanwhile.
        StrictShop strictShop = mStrictShop;
        HomeDoorToDoorServiceModule doorToDoorService = mDoorToDoorService;
        boolean visible = mVisible;
        android.view.View.OnClickListener clickListener = mClickListener;
        // visibility values: 0 is visible, 8 is gone
        String strictShopMPlayText = null;
        String strictShopMName = null;
        String strictShopMDistrictName = null;
        String strictShopMNumbers = null;
        int playLayoutVisibility = 0;
        int districtVisibility = 0;
        int serviceTagVisibility = 0;
        int shopInfoVisibility = 0;
        // Stays false when neither shop nor service is pending; it is then unused, because the
        // writes that depend on it sit under the same 0x13 mask.
        boolean strictShopNotNull = false;

        // Mask 0x13 means shop, service or full refresh; everything derived from the shop is
        // computed inside it.
        if ((dirtyFlags & 0x13L) != 0) {
            // Mask 0x11 means the shop changed or a full refresh; a null shop leaves all four
            // strings null.
            if ((dirtyFlags & 0x11L) != 0) {
                if (strictShop != null) {
                    strictShopMPlayText = strictShop.mPlayText;
                    strictShopMDistrictName = strictShop.mDistrictName;
                    strictShopMNumbers = strictShop.mNumbers;
                    strictShopMName = strictShop.mName;
                }
                // read TextUtils.isEmpty(strictShop.mPlayText)
                boolean playTextEmpty = TextUtils.isEmpty(strictShopMPlayText);
                // read TextUtils.isEmpty(strictShop.mDistrictName)
                boolean districtNameEmpty = TextUtils.isEmpty(strictShopMDistrictName);
                if((dirtyFlags & 0x11L) != 0) {
                    if(playTextEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(districtNameEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // TextUtils.isEmpty is true for null or empty. Example: a play text of "" or a
                // null shop gives 8 and hides playLayout, while a play text of "Try" gives 0.
                playLayoutVisibility = playTextEmpty ? 8 : 0;
                districtVisibility = districtNameEmpty ? 8 : 0;
            }
            // Computed whenever the shop or service changed, because the choice of list text and
            // order image below depends on it even when only the service changed.
            strictShopNotNull = strictShop != null;
            if((dirtyFlags & 0x11L) != 0) {
                if(strictShopNotNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // These markers steer the reads below: a present shop sets 0x400 and 0x10000 to read
            // the shop's name and pack image, and an absent shop sets 0x200 and 0x8000 to read the
            // service's name and image.
            if((dirtyFlags & 0x13L) != 0) {
                if(strictShopNotNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // A present shop hides the service tag views (8) and shows the shop info (0); a
                // null shop does the opposite.
                serviceTagVisibility = strictShopNotNull ? 8 : 0;
                shopInfoVisibility = strictShopNotNull ? 0 : 8;
            }
        }

        // Declared null, so outside the 0x12 and 0x8200 reads the fallbacks below see null.
        String doorToDoorServiceText = null;
        String doorToDoorServiceImg = null;
        String doorToDoorServiceTag = null;
        String doorToDoorServiceName = null;
        // Service fields are read only when the service or a full refresh is pending and the
        // service is non-null.
        if ((dirtyFlags & 0x12L) != 0 && doorToDoorService != null) {
            doorToDoorServiceText = doorToDoorService.text;
            doorToDoorServiceImg = doorToDoorService.img;
            doorToDoorServiceTag = doorToDoorService.tag;
            doorToDoorServiceName = doorToDoorService.name;
        }

        // Both frame visibility values default to 0 but are applied only under the same 0x14
        // check.
        int secondFrameVisibility = 0;
        int frameVisibility = 0;
        // Mask 0x14 means visible changed or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // read visible ? View.VISIBLE : View.GONE
            secondFrameVisibility = visible ? 0 : 8;
            // read visible ? View.GONE : View.VISIBLE
            frameVisibility = visible ? 8 : 0;
        }

        // Mask 0x8200 covers either service marker, set only when the shop is null. These reads
        // fill the service name and image even when 0x12 was not pending, for example after only
        // the shop was cleared.
        if ((dirtyFlags & 0x8200L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0 && doorToDoorService != null) {
                doorToDoorServiceImg = doorToDoorService.img;
            }
            if ((dirtyFlags & 0x200L) != 0 && doorToDoorService != null) {
                doorToDoorServiceName = doorToDoorService.name;
            }
        }
        String strictShopMPackStaticImg = null;
        // When a shop is present (0x10000 or 0x400), its pack image and name are read here. This
        // covers passes where only the service changed and the 0x11 block above did not run.
        if ((dirtyFlags & 0x10000L) != 0 && strictShop != null) {
            strictShopMPackStaticImg = strictShop.mPackStaticImg;
        }
        if ((dirtyFlags & 0x400L) != 0 && strictShop != null) {
            strictShopMName = strictShop.mName;
        }

        // the shop's data is shown when present, otherwise the door-to-door service's
        String listTextValue = null;
        String orderImageUrl = null;
        // Example: a present shop named "A" gives list text "A" and its pack image; a null shop
        // with service name "B" gives "B" and the service image; if both are null, both values are
        // null.
        if ((dirtyFlags & 0x13L) != 0) {
            listTextValue = strictShopNotNull ? strictShopMName : doorToDoorServiceName;
            orderImageUrl = strictShopNotNull ? strictShopMPackStaticImg : doorToDoorServiceImg;
        }

        // The click wrappers and the strictImage load run only on full refresh, so they are set
        // after inflation and again after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstFrame.setOnClickListener(mCallback32);
            this.secondFrame.setOnClickListener(mCallback31);
            this.thirdFrame.setOnClickListener(mCallback29);
            DraweeViewBindingAdapter.loadImage(this.strictImage, (String) null, 0, "strict@home", (String) null);
            this.playLayout.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The first and third frames share one visibility and the second gets the opposite:
            // visible true shows only the second frame, false shows the first and third.
            this.firstFrame.setVisibility(frameVisibility);
            this.secondFrame.setVisibility(secondFrameVisibility);
            this.thirdFrame.setVisibility(frameVisibility);
        }
        // Mask 0x12 means the service changed or a full refresh; a null service passes null to
        // every text and image here.
        if ((dirtyFlags & 0x12L) != 0) {
            // Slots 13 and 15 both show the service tag image; only slot 15 is also hidden when a
            // shop is present.
            DraweeViewBindingAdapter.loadImage(this.serviceImage, doorToDoorServiceImg, 0, "door_to_door_service@home", (String) null);
            TextViewBindingAdapter.setText(this.mboundView10, doorToDoorServiceName);
            TextViewBindingAdapter.setText(this.mboundView11, doorToDoorServiceText);
            DraweeViewBindingAdapter.loadImage(this.mboundView13, doorToDoorServiceTag, 0, (String) null, (String) null);
            DraweeViewBindingAdapter.loadImage(this.mboundView15, doorToDoorServiceTag, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.mboundView18, doorToDoorServiceText);
        }
        // Uses the values picked by the shop-or-service choice above.
        if ((dirtyFlags & 0x13L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.orderImage, orderImageUrl, 0, "order@list", (String) null);
            TextViewBindingAdapter.setText(this.listText, listTextValue);
        }
        // Mask 0x11: every shop text and its visibility is rewritten together, so a null shop
        // clears the texts and hides the district views.
        if ((dirtyFlags & 0x11L) != 0) {
            this.playLayout.setVisibility(playLayoutVisibility);
            this.mboundView15.setVisibility(serviceTagVisibility);
            // mboundView15 and mboundView18 are the service tag views that are hidden when a shop
            // exists.
            this.mboundView18.setVisibility(serviceTagVisibility);
            this.mboundView19.setVisibility(shopInfoVisibility);
            // District name and numbers are written to two pairs of views (20/22 and 5/7). Each
            // district text and its neighbouring view in slots 21 and 6 share districtVisibility.
            TextViewBindingAdapter.setText(this.mboundView20, strictShopMDistrictName);
            this.mboundView20.setVisibility(districtVisibility);
            this.mboundView21.setVisibility(districtVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, strictShopMNumbers);
            TextViewBindingAdapter.setText(this.mboundView5, strictShopMDistrictName);
            this.mboundView5.setVisibility(districtVisibility);
            this.mboundView6.setVisibility(districtVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, strictShopMNumbers);
            TextViewBindingAdapter.setText(this.playText, strictShopMPlayText);
            TextViewBindingAdapter.setText(this.nameText, strictShopMName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerNull = false;



                clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerNull = false;



                clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerNull = false;



                clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerNull = false;



                clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
