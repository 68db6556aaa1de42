/*
 * Binds a car item model and an observable selection flag onto the views of one list row. The
 * setters store their input, set a bit in a shared dirty-flag word under a lock and request a
 * rebind. Later changes to the observable flag come back through onFieldChange. executeBindings
 * snapshots and clears that word, derives texts, image URLs, colours and VISIBLE/GONE values from
 * the model and the selection, then writes them to the views in three groups keyed by which inputs
 * changed. Along the way, extra bits ORed into the local copy record which branch each derived
 * value took, so later steps read only the model fields they need.
 */
package com.cylavik.collect.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.mvvm.CommonBindingAdapter;
import com.cylavik.collect.BR;
import com.cylavik.collect.R;
import com.cylavik.collect.model.CollectCarItemModel;
import com.cylavik.collect.model.CollectCarPriceExtraModel;
import com.cylavik.collect.model.CollectTipModel;
import com.cylavik.framework.core.views.TextViewBindingAdapter;

import java.util.List;

/**
 * Keeps the six row views that the base class does not expose as fields, and owns the dirty-flag
 * word that decides which view groups executeBindings rewrites.
 */
public class ItemCollectCarLayoutBindingImpl extends ItemCollectCarLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by resource id and placed at slots 19, 20 and 21 of the
        // bindings array that mapBindings fills; those slots are then handed to the base
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_img, 19);
        sViewsWithIds.put(R.id.layout_left_tag, 20);
        sViewsWithIds.put(R.id.ll_car_info, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView backgroundImage;
    @NonNull
    private final android.widget.TextView tagText;

    /**
     * Bit set of pending changes: 0x1 marks the selection flag, 0x4 the item and 0x8 a full
     * invalidation. It starts with every bit set, and the constructor's invalidateAll replaces
     * that with 0x8. Every later access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemCollectCarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the length of the bindings array: the highest slot index used, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemCollectCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one setSelectedState registers as local field 0.
        // The casts take the 16 shared views from fixed array slots, so slot numbers and view
        // types must agree with the inflated layout.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[17]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[16]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            );
        // Clears the view tags that mapBindings read while locating each view.
        this.photoOne.setTag(null);
        this.photoTwo.setTag(null);
        this.photoThree.setTag(null);
        this.photoFour.setTag(null);
        this.badgeImage.setTag(null);
        this.tagsTopLayout.setTag(null);
        this.tagsBottomLayout.setTag(null);
        // These six views are held only by this class, so they are cast from their slots here
        // rather than passed to the base constructor.
        this.contentText = (android.widget.TextView) bindings[11];
        this.contentText.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[3];
        this.frameContainer.setTag(null);
        this.backgroundImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.backgroundImage.setTag(null);
        this.tagText = (android.widget.TextView) bindings[5];
        this.tagText.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[8];
        this.infoLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[9];
        this.titleText2.setTag(null);
        this.carList.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        this.divider.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules a first full bind, so the views show whatever item and selection are set
        // before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone passes every 0xc, 0x9 and 0xd test in
                // executeBindings, so all three view groups are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter. A matched id with the wrong object
        // type fails at the cast; an unknown id changes nothing and returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.cylavik.collect.model.CollectCarItemModel) variable);
        }
        else if (BR.selectedState == variableId) {
            setSelectedState((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setItem(@Nullable com.cylavik.collect.model.CollectCarItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 makes executeBindings recompute every item-derived value. It also recomputes
            // the selection-driven visibilities, because their mask 0xd includes 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelectedState(@Nullable androidx.databinding.ObservableBoolean SelectedState) {
        // Registers a listener on the new observable as local field 0, so its later changes arrive
        // in onFieldChange; updateRegistration also detaches the listener from any previously set
        // observable.
        updateRegistration(0, SelectedState);
        this.mSelectedState = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only registered observable; any other id returns false, so no
            // rebind follows.
            case 0 :
                return onBooleanFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanFieldChanged(androidx.databinding.ObservableBoolean BooleanField, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so only a whole-value change marks the
        // selection dirty. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits a setter sets
            // during this pass survive and trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works on one item and one selection
        // object.
        CollectCarItemModel item = this.mItem;
        ObservableBoolean selectedState = this.mSelectedState;
        // 0xc means the item was set or everything was invalidated; the same test gates the
        // item-driven view writes at the end.
        long itemDirty = dirtyFlags & 0xcL;
        boolean priceIconHidden = true;
        FunctionTagModel itemMidTag;
        List<HotParamsBean> itemContentBottomTagList;
        CollectCarPriceExtraModel itemPriceExtraModel;
        boolean itemNull;
        boolean itemNotNull;
        String midTagIcon;
        String collectTipIcon;
        CollectTipModel itemCollectTipModel;
        String collectTipContent;
        String itemCarImg;
        String priceExtraIcon;
        String itemCarDesc;
        String itemPriceText;
        int titleTextColor;
        int priceTextColor;
        String collectTipTitle;
        // When neither bit is set, every item-derived value keeps a neutral default and none of
        // them is written to the views.
        if (itemDirty != 0) {
            int itemStatus;
            if (item != null) {
                itemPriceText = item.priceText;
                itemStatus = item.status;
                itemCarDesc = item.carDesc;
                itemMidTag = item.midTag;
                itemContentBottomTagList = item.contentBottomTagList;
                itemCarImg = item.carImg;
                itemCollectTipModel = item.collectTipModel;
                itemPriceExtraModel = item.priceExtraModel;
            } else {
                itemCarDesc = null;
                itemMidTag = null;
                itemContentBottomTagList = null;
                itemCarImg = null;
                itemPriceText = null;
                itemCollectTipModel = null;
                itemPriceExtraModel = null;
                itemStatus = 0;
            }
            // Bits ORed from here on go into the local copy only. For example, 0x400000000 later
            // enables the price-extra null check and 0x1000000000 the content-bottom-tag emptiness
            // check, and both are set only for a non-null item.
            itemNull = (item == null);
            itemNotNull = (item != null);
            if (itemDirty != 0) {
                if (itemNull) {
                    dirtyFlags |= 0x20000000L | 0x800000000L | 0x2000000000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x10000000L | 0x400000000L | 0x1000000000L | 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemNotNull) {
                    // 0x8000000000000 gates the later read of bottomTagList, so that list is
                    // examined only for a non-null item.
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            // Status 0 counts as normal. A null item also gets status 0 and so the normal colours.
            // Example: status 2 gives common_black_light2 for both the title and the price.
            boolean statusNormal = (itemStatus == 0);
            if ((dirtyFlags & 0xcL) != 0) {
                if (statusNormal) {
                    dirtyFlags |= 0x80L | 0x20000L;
                } else {
                    dirtyFlags |= 0x40L | 0x10000L;
                }
            }
            // Each nested model may be null independently; its fields then fall back to null,
            // which later hides the matching icon.
            midTagIcon = (itemMidTag != null) ? itemMidTag.icon : null;
            if (itemCollectTipModel != null) {
                collectTipContent = itemCollectTipModel.content;
                collectTipTitle = itemCollectTipModel.title;
                collectTipIcon = itemCollectTipModel.icon;
            } else {
                collectTipIcon = null;
                collectTipContent = null;
                collectTipTitle = null;
            }
            priceExtraIcon = (itemPriceExtraModel != null) ? itemPriceExtraModel.icon : null;
            // getColorFromResource resolves each colour through the given view's context.
            titleTextColor = getColorFromResource(this.titleText,
                    statusNormal ? R.color.common_black : R.color.common_black_light2);
            priceTextColor = getColorFromResource(this.priceText,
                    statusNormal ? R.color.common_orange_light7 : R.color.common_black_light2);
        } else {
            priceExtraIcon = null;
            collectTipIcon = null;
            itemMidTag = null;
            itemContentBottomTagList = null;
            itemCarDesc = null;
            midTagIcon = null;
            itemPriceText = null;
            itemCarImg = null;
            collectTipContent = null;
            collectTipTitle = null;
            itemPriceExtraModel = null;
            itemCollectTipModel = null;
            titleTextColor = 0;
            priceTextColor = 0;
            itemNull = false;
            itemNotNull = false;
        }

        // 0xd includes the item bit, so setting an item alone also re-reads the selection and
        // recomputes the visibilities that depend on it.
        long selectedDirty = dirtyFlags & 0xdL;
        boolean selected;
        int badgeImageVisibility;
        if (selectedDirty != 0) {
            // A null observable counts as not selected.
            selected = (selectedState != null) ? selectedState.get() : false;
            if (selectedDirty != 0) {
                // Only the unselected branch sets 0x10 and 0x40000, which enable the btnList and
                // marketList checks below; when the row is selected those lists are never
                // examined.
                if (selected) {
                    dirtyFlags |= 0x20L | 0x80000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x10L | 0x40000L | 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= selected ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the badge shows only while selected.
                // When neither 0x1 nor 0x8 is set the value stays 0, but the badge write at the
                // end is skipped as well.
                badgeImageVisibility = selected ? 0 : 8;
            } else {
                badgeImageVisibility = 0;
            }
        } else {
            selected = false;
            badgeImageVisibility = 0;
        }

        boolean marketListEmpty;
        boolean btnListEmpty;
        boolean collectTipModelNull;
        boolean bottomTagsNotEmpty;
        List<ImageTagItem> itemBottomTagList;
        // The mask joins the bits that enable each list or tip-model check below; if none is set,
        // all results keep false.
        if ((dirtyFlags & 0x8000110040010L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0) {
                marketListEmpty = EmptyUtil.isEmpty(item != null ? item.marketList : null);
            } else {
                marketListEmpty = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                btnListEmpty = EmptyUtil.isEmpty(item != null ? item.btnList : null);
            } else {
                btnListEmpty = false;
            }
            // True only when one of its gating bits is set and the tip model is null. For a null
            // item the fallback itemCollectTipModel is null as well, so the result is true.
            collectTipModelNull = (dirtyFlags & 0x110000000L) != 0
                    && (item != null ? item.collectTipModel : itemCollectTipModel) == null;
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                itemBottomTagList = (item != null) ? item.bottomTagList : null;
                bottomTagsNotEmpty = !EmptyUtil.isEmpty(itemBottomTagList);
            } else {
                itemBottomTagList = null;
                bottomTagsNotEmpty = false;
            }
        } else {
            itemBottomTagList = null;
            collectTipModelNull = false;
            bottomTagsNotEmpty = false;
            marketListEmpty = false;
            btnListEmpty = false;
        }
        // Both gating bits are set only for a non-null item; for a null item these flags stay
        // false here and are forced true further down.
        boolean priceExtraModelNull = (dirtyFlags & 0x400000000L) != 0 && itemPriceExtraModel == null;
        boolean midTagNull = (dirtyFlags & 0x40000000000L) != 0 && itemMidTag == null;
        boolean contentBottomTagsEmpty;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            contentBottomTagsEmpty = EmptyUtil.isEmpty(itemContentBottomTagList);
        } else {
            contentBottomTagsEmpty = false;
        }

        long selectedDirty2 = dirtyFlags & 0xdL;
        int carListVisibility;
        int infoLayoutVisibility;
        int tagsTopVisibility;
        if (selectedDirty2 != 0) {
            // Selection overrides the list checks. A selected row hides carList, tagsTopLayout and
            // the info layout whatever the item's lists or tip model hold.
            if (selected) {
                btnListEmpty = true;
            }
            if (selected) {
                marketListEmpty = true;
            }
            // Example: an unselected row with a null collectTipModel gives hideInfo true, so
            // infoLayout becomes GONE.
            boolean hideInfo = selected ? true : collectTipModelNull;
            if (selectedDirty2 != 0) {
                dirtyFlags |= btnListEmpty ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= marketListEmpty ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= hideInfo ? 0x2000000000000L : 0x1000000000000L;
            }
            // Example: an unselected item with an empty btnList gives carList GONE, and one with
            // buttons gives VISIBLE.
            carListVisibility = btnListEmpty ? 8 : 0;
            tagsTopVisibility = marketListEmpty ? 8 : 0;
            infoLayoutVisibility = hideInfo ? 8 : 0;
        } else {
            carListVisibility = 0;
            infoLayoutVisibility = 0;
            tagsTopVisibility = 0;
        }

        long itemDirty2 = dirtyFlags & 0xcL;
        int tagsBottomVisibility;
        int frameContainerVisibility;
        if (itemDirty2 != 0) {
            // For a null item each check takes its empty result, so the tip icon, price-extra
            // icon, mid-tag icon, content tags and bottom-tag frame all end up GONE.
            if (itemNull) {
                collectTipModelNull = true;
            }
            if (itemNull) {
                priceExtraModelNull = true;
            }
            if (itemNull) {
                contentBottomTagsEmpty = true;
            }
            if (itemNull) {
                midTagNull = true;
            }
            if (!itemNotNull) {
                bottomTagsNotEmpty = false;
            }
            if (itemDirty2 != 0) {
                dirtyFlags |= collectTipModelNull ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= priceExtraModelNull ? 0x80000000000000L : 0x40000000000000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= contentBottomTagsEmpty ? 0x20000000000000L : 0x10000000000000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= midTagNull ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Only the non-empty branch sets 0x800, 0x2000 and 0x200000000000, which allow
                // reading the first bottom tag below.
                if (bottomTagsNotEmpty) {
                    dirtyFlags |= 0x800L | 0x2000L | 0x200000000000L | 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L | 0x100000000000L | 0x400000000000L;
                }
            }
            // The senses differ: content tags hide when their list is empty, while the frame shows
            // only when bottom tags exist.
            tagsBottomVisibility = contentBottomTagsEmpty ? 8 : 0;
            frameContainerVisibility = bottomTagsNotEmpty ? 0 : 8;
        } else {
            tagsBottomVisibility = 0;
            frameContainerVisibility = 0;
            priceExtraModelNull = false;
            midTagNull = false;
            collectTipModelNull = false;
            bottomTagsNotEmpty = false;
        }

        // Checked only when the price-extra model was found non-null, which sets bit
        // 0x40000000000000.
        boolean priceExtraIconEmpty = (dirtyFlags & 0x40000000000000L) != 0 ? TextUtils.isEmpty(priceExtraIcon) : false;
        boolean collectTipIconEmpty;
        // 0x100000 is set only when the tip model is present, so the icon string is checked only
        // then.
        if ((dirtyFlags & 0x100000L) != 0) {
            collectTipIconEmpty = TextUtils.isEmpty(collectTipIcon);
        } else {
            collectTipIconEmpty = false;
        }
        boolean midTagIconEmpty;
        if ((dirtyFlags & 0x1000000L) != 0) {
            midTagIconEmpty = TextUtils.isEmpty(midTagIcon);
        } else {
            midTagIconEmpty = false;
        }

        // first entry of the bottom tag list feeds the tag background and text
        boolean hasTagBackground;
        String tagBackground;
        String bottomTagText;
        // Every bit in this mask comes from the non-empty branch above, so get(0) runs only after
        // EmptyUtil reported the bottom tag list non-empty.
        if ((dirtyFlags & 0x200000002800L) != 0) {
            if (item != null) {
                itemBottomTagList = item.bottomTagList;
            }
            ImageTagItem firstBottomTag = (itemBottomTagList != null) ? itemBottomTagList.get(0) : null;
            if ((dirtyFlags & 0x2800L) != 0) {
                tagBackground = (firstBottomTag != null) ? firstBottomTag.background : null;
                if ((dirtyFlags & 0x2000L) != 0) {
                    hasTagBackground = !TextUtils.isEmpty(tagBackground);
                } else {
                    hasTagBackground = false;
                }
            } else {
                tagBackground = null;
                hasTagBackground = false;
            }
            // A null first entry leaves both the background URL and the tag text null.
            bottomTagText = (dirtyFlags & 0x200000000000L) != 0 && firstBottomTag != null ? firstBottomTag.text : null;
        } else {
            bottomTagText = null;
            tagBackground = null;
            hasTagBackground = false;
        }

        long itemDirty3 = dirtyFlags & 0xcL;
        int midTagIconVisibility;
        int collectTipIconVisibility;
        int backgroundImageVisibility;
        int priceExtraIconVisibility;
        if (itemDirty3 != 0) {
            // Without bottom tags, the background URL and tag text become empty strings and the
            // background is marked absent. This overwrites values left by a previous item.
            if (!bottomTagsNotEmpty) {
                tagBackground = "";
            }
            if (!bottomTagsNotEmpty) {
                hasTagBackground = false;
            }
            if (collectTipModelNull) {
                collectTipIconEmpty = true;
            }
            if (midTagNull) {
                midTagIconEmpty = true;
            }
            if (!bottomTagsNotEmpty) {
                bottomTagText = "";
            }
            // The price-extra icon stays hidden unless the model exists, and then hides only if
            // its icon string is empty. Example: model present with an empty icon gives GONE;
            // model present with an icon gives VISIBLE.
            if (!priceExtraModelNull) {
                priceIconHidden = priceExtraIconEmpty;
            }
            if (itemDirty3 != 0) {
                dirtyFlags |= hasTagBackground ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= collectTipIconEmpty ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= midTagIconEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= priceIconHidden ? 0x200L : 0x100L;
            }
            midTagIconVisibility = midTagIconEmpty ? 8 : 0;
            collectTipIconVisibility = collectTipIconEmpty ? 8 : 0;
            backgroundImageVisibility = hasTagBackground ? 0 : 8;
            priceExtraIconVisibility = priceIconHidden ? 8 : 0;
        } else {
            bottomTagText = null;
            tagBackground = null;
            collectTipIconVisibility = 0;
            midTagIconVisibility = 0;
            backgroundImageVisibility = 0;
            priceExtraIconVisibility = 0;
        }

        // Item-driven writes run only when bit 0x4 or 0x8 was set; a missing value reaches
        // loadImage or setText as null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.photoOne.setVisibility(collectTipIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.photoOne, collectTipIcon, 3, (String) null, (String) null);
            this.photoTwo.setVisibility(midTagIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.photoTwo, midTagIcon, 0, (String) null, (String) null);
            this.photoThree.setVisibility(priceExtraIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.photoThree, priceExtraIcon, 3, (String) null, (String) null);
            // The car image gets no visibility change here, so it keeps whatever visibility the
            // layout or an earlier bind gave it.
            DraweeViewBindingAdapter.loadImage(this.photoFour, itemCarImg, 0, (String) null, (String) null);
            this.tagsBottomLayout.setVisibility(tagsBottomVisibility);
            // The list is passed as it is, null included; in that case the layout was already set
            // to GONE just above.
            CommonBindingAdapter.bindHotParamsWithIcons(this.tagsBottomLayout, itemContentBottomTagList);
            TextViewBindingAdapter.setText(this.contentText, collectTipContent);
            this.frameContainer.setVisibility(frameContainerVisibility);
            this.backgroundImage.setVisibility(backgroundImageVisibility);
            DraweeViewBindingAdapter.loadImage(this.backgroundImage, tagBackground, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tagText, bottomTagText);
            TextViewBindingAdapter.setText(this.titleText2, collectTipTitle);
            this.titleText.setTextColor(titleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPriceText);
            this.priceText.setTextColor(priceTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemCarDesc);
            // The divider reuses the mid-tag icon's visibility, so it appears only together with
            // that icon.
            this.divider.setVisibility(midTagIconVisibility);
        }
        // The badge is written only for a selection change or a full invalidation, not for an item
        // change alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.badgeImage.setVisibility(badgeImageVisibility);
        }
        // These three views depend on both inputs, so any of bits 0x1, 0x4 or 0x8 rewrites them.
        if ((dirtyFlags & 0xdL) != 0) {
            this.tagsTopLayout.setVisibility(tagsTopVisibility);
            this.infoLayout.setVisibility(infoLayoutVisibility);
            this.carList.setVisibility(carListVisibility);
        }
    }
}
