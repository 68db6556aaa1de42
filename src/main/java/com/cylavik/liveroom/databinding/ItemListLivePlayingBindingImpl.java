/*
 * Binds a live-list item onto a card for a broadcast in progress: card visibility, cover image,
 * city label, a pop container shown when the item wants comments, and a comment text filled from
 * the item's title. Four included bindings (living, pop, and two messages layouts) each own one
 * dirty bit. setItem and invalidateAll use their own bits. executeBindings takes and clears all
 * the bits under the lock, updates this card's views only when the item or invalidate bit is set,
 * then executes the four included bindings.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class ItemListLivePlayingBindingImpl extends ItemListLivePlayingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root frame container, which includes the pop layout at slot 7; 1
        // is the cover; 2 and 3 are the city row and label, with the living layout included under
        // slot 2 at slot 6; 4 is the comment text; 5 is the pop container, which holds both
        // messages layouts at slots 8 and 9.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_live_list_pop"},
            new int[] {7},
            new int[] {R.layout.layout_live_list_pop});
        sIncludes.setIncludes(2, 
            new String[] {"layout_live_list_living"},
            new int[] {6},
            new int[] {R.layout.layout_live_list_living});
        sIncludes.setIncludes(5, 
            new String[] {"layout_live_list_messages", "layout_live_list_messages"},
            new int[] {8, 9},
            new int[] {R.layout.layout_live_list_messages, R.layout.layout_live_list_messages});
        // The bottom row is found by its view id R.id.layout_bottom_content and placed in slot 10.
        // It is the only slot located this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_content, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemListLivePlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemListLivePlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 pop, 1 messages, 2 living and 3 extra messages, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[5]
            , (LayoutLiveListMessagesBinding) bindings[8]
            , (LayoutLiveListMessagesBinding) bindings[9]
            , (LayoutLiveListPopBinding) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (LayoutLiveListLivingBinding) bindings[6]
            );
        this.frameContainer.setTag(null);
        this.coverImage.setTag(null);
        this.popContainer.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The binding tags are cleared from each mapped view now that the fields hold the
        // references.
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x20 is the full-invalidate bit, because bits 0x1 to 0x8 belong to the
                // includes and 0x10 to the item.
                mDirtyFlags = 0x20L;
        }
        // All four included bindings are invalidated as well, so a full refresh covers every part
        // of the card.
        includedLiving.invalidateAll();
        includedPop.invalidateAll();
        includedMessages.invalidateAll();
        includedMessagesExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each include in turn. The first one with
        // pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLiving.hasPendingBindings()) {
            return true;
        }
        if (includedPop.hasPendingBindings()) {
            return true;
        }
        if (includedMessages.hasPendingBindings()) {
            return true;
        }
        if (includedMessagesExtra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled; other ids return false.
        if (BR.item == variableId) {
            setItem((LiveListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveListItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 marks the item dirty; notification and the rebind request follow outside
            // the lock.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is forwarded to each of the four includes.
        super.setLifecycleOwner(lifecycleOwner);
        includedLiving.setLifecycleOwner(lifecycleOwner);
        includedPop.setLifecycleOwner(lifecycleOwner);
        includedMessages.setLifecycleOwner(lifecycleOwner);
        includedMessagesExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each watched field maps to its own bit: pop 0x1, messages 0x2, living 0x4, extra
        // messages 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangePop((LayoutLiveListPopBinding) object, fieldId);
            case 1 :
                return onChangeMessages((LayoutLiveListMessagesBinding) object, fieldId);
            case 2 :
                return onChangeLiving((LayoutLiveListLivingBinding) object, fieldId);
            case 3 :
                return onChangeExtraMessages((LayoutLiveListMessagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePop(LayoutLiveListPopBinding Pop, int fieldId) {
        // Only whole-object changes (BR._all) are recorded. The other three handlers below follow
        // the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessages(LayoutLiveListMessagesBinding Messages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiving(LayoutLiveListLivingBinding Living, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraMessages(LayoutLiveListMessagesBinding ExtraMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock keeps bits set during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveListItemModel item = mItem;
        java.lang.String itemCityName = null;
        java.lang.String itemCoverPageUrl = null;
        boolean itemShowComment = false;
        int frameContainerViewVISIBLEViewGONE = 0;
        int popContainerViewGONEViewVISIBLE = 0;
        java.lang.String itemTitle = null;
        boolean itemIsNull = false;
        boolean itemCityNameIsEmpty = false;
        int textViewVisibility = 0;

        // 0x30 combines the item bit 0x10 and the invalidate bit 0x20. For example, a change in
        // the extra messages layout sets 0x8, and 0x8 & 0x30 = 0, so this block is skipped and
        // only the includes rerun.
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null item, showComment stays false and the strings stay null, so the pop
                // container is GONE along with the card.
                if (item != null) {
                    // read item.cityName
                    itemCityName = item.cityName;
                    // read item.coverPageUrl
                    itemCoverPageUrl = item.coverPageUrl;
                    // read item.showComment()
                    itemShowComment = item.showComment();
                    // read item.title
                    itemTitle = item.title;
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(itemShowComment) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read item == null
                itemIsNull = (item) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(itemIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(item.cityName)
                itemCityNameIsEmpty = android.text.TextUtils.isEmpty(itemCityName);
                // read item.showComment() ? View.VISIBLE : View.GONE
                popContainerViewGONEViewVISIBLE = ((itemShowComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item == null ? View.GONE : View.VISIBLE
                frameContainerViewVISIBLEViewGONE = ((itemIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            if((dirtyFlags & 0x30L) != 0) {
                if(itemCityNameIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
                textViewVisibility = ((itemCityNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The card is GONE exactly when the item is null.
            this.frameContainer.setVisibility(frameContainerViewVISIBLEViewGONE);
            DraweeViewBindingAdapter.loadImage(this.coverImage, itemCoverPageUrl, 2, "img@live_list", (java.lang.String) null);
            // The pop container is visible only when item.showComment() returned true.
            this.popContainer.setVisibility(popContainerViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCityName);
            // The city label is hidden when cityName is null or empty.
            this.mboundView3.setVisibility(textViewVisibility);
            // The comment text shows the item's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, itemTitle);
        }
        // These calls run regardless of the mask, so each include applies its own pending work
        // even when this card's views were skipped.
        executeBindingsOn(includedLiving);
        executeBindingsOn(includedPop);
        executeBindingsOn(includedMessages);
        executeBindingsOn(includedMessagesExtra);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): messages
        flag 2 (0x4L): living
        flag 3 (0x8L): extraMessages
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): item == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (item == null) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): item.showComment() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.showComment() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
