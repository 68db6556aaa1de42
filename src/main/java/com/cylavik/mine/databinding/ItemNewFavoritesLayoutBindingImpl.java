/*
 * Binds one favorites list row to a NewFavoritesModel.DataBean and sends clicks on the root row
 * and on the price/button view to one shared click handler. setBean and setClickHandler store
 * their value, set a bit in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits under the lock and reads the bean's fields. From them it works out whether the
 * image tags, the button and the tag list are shown, and pushes text, images and visibility to the
 * views. onClick reads the current handler at click time, so the listeners attached during the
 * full-invalidate pass keep working when the handler changes.
 */
package com.cylavik.mine.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

import java.util.List;

public class ItemNewFavoritesLayoutBindingImpl extends ItemNewFavoritesLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the two views that have ids but no binding expression under slots 13 and 14,
        // so mapBindings can find them by id; the 15 passed below covers slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pic_rl, 13);
        sViewsWithIds.put(R.id.title_ll, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView priceRelateView;
    @NonNull
    private final android.widget.FrameLayout imgTopTagContainer;
    @NonNull
    private final android.widget.TextView imgTopTagView;
    @NonNull
    private final android.widget.FrameLayout imgBottomTagContainer;
    @NonNull
    private final android.widget.TextView imgBottomTextView;
    @NonNull
    private final android.widget.TextView carDescView;
    @NonNull
    private final android.widget.TextView priceView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNewFavoritesLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 15 view slots, which the
        // private constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemNewFavoritesLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings finds bound views by their tags; once they are mapped, the tags are cleared
        // so no marker is left on the views.
        this.llRoot.setTag(null);
        this.ivPic.setTag(null);
        this.tvPrice.setTag(null);
        this.flowTags.setTag(null);
        this.priceRelateView = (android.widget.TextView) bindings[10];
        this.priceRelateView.setTag(null);
        this.imgTopTagContainer = (android.widget.FrameLayout) bindings[2];
        this.imgTopTagContainer.setTag(null);
        this.imgTopTagView = (android.widget.TextView) bindings[4];
        this.imgTopTagView.setTag(null);
        this.imgBottomTagContainer = (android.widget.FrameLayout) bindings[5];
        this.imgBottomTagContainer.setTag(null);
        this.imgBottomTextView = (android.widget.TextView) bindings[6];
        this.imgBottomTextView.setTag(null);
        this.carDescView = (android.widget.TextView) bindings[8];
        this.carDescView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[9];
        this.priceView.setTag(null);
        this.ivTag.setTag(null);
        this.tvTitle.setTag(null);
        // Attaching the binding to the root view lets it be looked up from that view later.
        setRootTag(root);
        // listeners
        callback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        callback2 = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        // Only bit 0x4 is set here, but it lies inside the 0x6 mask, so the first pass also binds
        // the bean; with no bean yet, texts are cleared and both image tags are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough because every mask that
                // executeBindings tests (0x6 and 0x4) contains it.
                mDirtyFlags = 0x4L;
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
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler, but executeBindings never tests it, because onClick reads
            // clickHandler each time a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.oblalor.android.network.model.NewFavoritesModel.DataBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean and is part of the 0x6 mask that gates every field read and
            // view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids that don't belong to this layout, so a caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (BR.bean == variableId) {
            setBean((NewFavoritesModel.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewFavoritesModel.DataBean bean = this.bean;
        // 0x6 combines the bean bit 0x2 and the full-invalidate bit 0x4.
        long beanDirtyFlags = dirtyFlags & 0x6L;
        String beanPriceRelateText;
        String beanImgTopTag;
        String beanImgUrl;
        String beanImgBottomText;
        String beanCarDesc;
        List<NewFavoritesModel.DataBean.TagMode> beanTagList;
        boolean beanButtonNull;
        boolean beanTagListNull;
        String beanButtonText;
        int imgTopTagVisibility;
        String beanTitle;
        String beanTagBackground;
        int imgBottomTextVisibility;
        String beanPriceText;

        if (beanDirtyFlags != 0) {
            NewFavoritesModel.DataBean.BtnModel beanButton;
            // With a null bean every field is null, so texts are cleared and
            // TextUtils.isEmpty(null) hides both image-tag containers.
            if (bean != null) {
                // read bean.priceText
                beanPriceText = bean.priceText;
                // read bean.priceRelateText
                beanPriceRelateText = bean.priceRelateText;
                // read bean.button
                beanButton = bean.button;
                // read bean.tagList
                beanTagList = bean.tagList;
                // read bean.imgTopTag
                beanImgTopTag = bean.imgTopTag;
                // read bean.img
                beanImgUrl = bean.img;
                // read bean.tagBackground
                beanTagBackground = bean.tagBackground;
                // read bean.title
                beanTitle = bean.title;
                // read bean.carDesc
                beanCarDesc = bean.carDesc;
                // read bean.imgBottomText
                beanImgBottomText = bean.imgBottomText;
            } else {
                beanImgBottomText = null;
                beanPriceText = null;
                beanCarDesc = null;
                beanImgTopTag = null;
                beanImgUrl = null;
                beanTagBackground = null;
                beanTitle = null;
                beanButton = null;
                beanTagList = null;
                beanPriceRelateText = null;
            }

            // read bean.button == null
            beanButtonNull = beanButton == null;
            // read bean.tagList == null
            beanTagListNull = beanTagList == null;
            // read TextUtils.isEmpty(bean.imgTopTag)
            boolean imgTopTagEmpty = TextUtils.isEmpty(beanImgTopTag);
            // read TextUtils.isEmpty(bean.imgBottomText)
            boolean imgBottomTextEmpty = TextUtils.isEmpty(beanImgBottomText);
            if (beanDirtyFlags != 0) {
                // Bits 0x8 to 0x4000 record which branch each condition took. They live only in
                // this local copy and are never written back to mDirtyFlags.
                dirtyFlags |= beanButtonNull ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (beanTagListNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= imgTopTagEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= imgBottomTextEmpty ? 0x40L : 0x20L;
            }
            // read bean.button.text
            if (beanButton != null) {
                beanButtonText = beanButton.text;
            } else {
                beanButtonText = null;
            }
            // Example: imgTopTag "" or null gives GONE for the top tag container, while any
            // non-empty string gives VISIBLE; the bottom text follows the same rule.
            imgTopTagVisibility = imgTopTagEmpty ? View.GONE : View.VISIBLE;
            imgBottomTextVisibility = imgBottomTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            beanImgBottomText = null;
            beanPriceText = null;
            beanCarDesc = null;
            beanImgTopTag = null;
            beanImgUrl = null;
            beanButtonText = null;
            // These zeros are never applied, because the update block below is gated by the same
            // 0x6 mask.
            imgTopTagVisibility = 0;
            beanTagBackground = null;
            beanTitle = null;
            imgBottomTextVisibility = 0;
            beanButtonNull = false;
            beanTagList = null;
            beanPriceRelateText = null;
            beanTagListNull = false;
        }
        // the size is only read when the tag list is present (flag 0x800)
        boolean tagListEmpty = (dirtyFlags & 0x800L) != 0 && (beanTagList != null ? beanTagList.size() : 0) == 0;
        // the button text is only read when the button is present (flag 0x80)
        boolean buttonTextEmpty;
        // The button text is read only when the button exists (0x80); otherwise the value stays
        // false until the null-button override below.
        if ((dirtyFlags & 0x80L) != 0) {
            buttonTextEmpty = TextUtils.isEmpty(beanButtonText);
        } else {
            buttonTextEmpty = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x6L;
        int buttonVisibility;
        int tagsVisibility;
        if (bindDirtyFlags != 0) {
            // A missing button or tag list forces the hidden state even though its text or size
            // was never read. Example: bean.button null sets 0x100, so buttonTextEmpty becomes
            // true and tvPrice goes GONE.
            if (beanButtonNull) {
                buttonTextEmpty = true;
            }
            if (beanTagListNull) {
                tagListEmpty = true;
            }
            if (bindDirtyFlags != 0) {
                dirtyFlags |= buttonTextEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= tagListEmpty ? 0x4000L : 0x2000L;
            }
            buttonVisibility = buttonTextEmpty ? View.GONE : View.VISIBLE;
            tagsVisibility = tagListEmpty ? View.GONE : View.VISIBLE;
        } else {
            tagsVisibility = 0;
            buttonVisibility = 0;
        }
        // Listeners are attached only on a full-invalidate pass; ordinary bean updates leave them
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llRoot.setOnClickListener(callback1);
            this.tvPrice.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.ivPic, beanImgUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.tvPrice, beanButtonText);
            this.tvPrice.setVisibility(buttonVisibility);
            // The tag container's visibility is set before bindFavoritesTags fills it from the
            // same list, which may be null.
            this.flowTags.setVisibility(tagsVisibility);
            OrderLabelBindingAdapter.bindFavoritesTags(this.flowTags, beanTagList);
            TextViewBindingAdapter.setText(this.priceRelateView, beanPriceRelateText);
            this.imgTopTagContainer.setVisibility(imgTopTagVisibility);
            // The top tag goes through the project's HTML text adapter; the other texts use the
            // plain setText adapter.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.imgTopTagView, beanImgTopTag);
            this.imgBottomTagContainer.setVisibility(imgBottomTextVisibility);
            TextViewBindingAdapter.setText(this.imgBottomTextView, beanImgBottomText);
            TextViewBindingAdapter.setText(this.carDescView, beanCarDesc);
            TextViewBindingAdapter.setText(this.priceView, beanPriceText);
            DraweeViewBindingAdapter.loadImage(this.ivTag, beanTagBackground, 0, null, null);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int viewId, android.view.View callbackArg_0) {
        // Both ids reach the same handler; the clicked view is passed along so the handler can
        // tell the root row from the price view.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                // Clicks that arrive before a handler is set, or after it is cleared to null, do
                // nothing.
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                return;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                return;
            }
        }
    }
}
