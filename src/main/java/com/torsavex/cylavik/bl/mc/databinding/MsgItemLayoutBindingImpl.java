/*
 * Binds one message list row from three inputs: a MsgItemModel, a last-message string and a time
 * string. Each setter stores its value, sets its own dirty bit and requests a rebind, and
 * executeBindings later copies and clears the bits and updates only the views whose inputs
 * changed. Every value read from the model, including the nested chatTheme fields, is recomputed
 * together whenever the model bit or the full-rebind bit is set, while the time and last-message
 * texts are bound on their own. Views without an id are kept here as private fields; those with an
 * id come through the base class.
 */
package com.torsavex.cylavik.bl.mc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.mc.BR;
import com.torsavex.cylavik.bl.mc.R;
import com.torsavex.cylavik.bl.mc.model.CarThemeModel;
import com.cylavik.message.model.MsgItemModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class MsgItemLayoutBindingImpl extends MsgItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Of the 16 slots, views reached only by id take 12 to 15, and slots 0 to 11 are the views
        // that take bound values.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_msg_info, 12);
        viewsWithIds.put(R.id.ll_msg_desc, 13);
        viewsWithIds.put(R.id.iv_point, 14);
        viewsWithIds.put(R.id.tv_left, 15);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView tvPrice;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvGroupName;
    @NonNull
    private final SimpleDraweeView ivIcon;
    @NonNull
    private final TextView tvTime;
    @NonNull
    private final TextView tvLastMsg;
    @NonNull
    private final LinearLayout llCarTheme;
    @NonNull
    private final SimpleDraweeView ivCarTheme;

    public MsgItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }
    private MsgItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the inputs are plain values, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (SimpleDraweeView) bindings[1]
            );
        // Views that take bound values have their tags cleared after mapping; the id-only views in
        // slots 12 to 15 keep theirs.
        this.ivArrowUp.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice = (TextView) bindings[11];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[10];
        this.tvTitle.setTag(null);
        this.tvGroupName = (TextView) bindings[2];
        this.tvGroupName.setTag(null);
        this.ivIcon = (SimpleDraweeView) bindings[3];
        this.ivIcon.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvLastMsg = (TextView) bindings[5];
        this.tvLastMsg.setTag(null);
        this.llCarTheme = (LinearLayout) bindings[8];
        this.llCarTheme.setTag(null);
        this.ivCarTheme = (SimpleDraweeView) bindings[9];
        this.ivCarTheme.setTag(null);
        this.tvUnread.setTag(null);
        this.viewAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; executeBindings includes it in every mask (0x9, 0xc,
                // 0xa), so every bound view is refreshed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter; a non-null value of the wrong type throws
        // ClassCastException at the cast, and unknown ids return false.
        if (BR.model == variableId) {
            setModel((MsgItemModel) variable);
        }
        else if (BR.lastMsg == variableId) {
            setLastMsg((String) variable);
        }
        else if (BR.time == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MsgItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model, so the next pass recomputes every view derived from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setLastMsg(@Nullable String LastMsg) {
        this.mLastMsg = LastMsg;
        synchronized(this) {
            // Bit 0x2 marks lastMsg; on its own it rebinds only tvLastMsg.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lastMsg);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x4 marks time; on its own it rebinds only tvTime.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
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
            // Copying and clearing under the lock means setter calls made during this pass set new
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgItemModel model = mModel;
        String lastMsg = mLastMsg;
        String time = mTime;
        // These defaults (false, null, 0) stay in place when the model branch is skipped, and in
        // that case the views that would use them are not touched either.
        boolean modelCarTheme = false;
        String modelGroupName = null;
        int modelHasCarThemeViewVISIBLEViewGONE = 0;
        String modelChatThemeTitle = null;
        String modelChatThemePrice = null;
        String modelChatThemeImageUrl = null;
        CarThemeModel modelChatTheme = null;
        int tvIconEmptystringViewGONEViewVISIBLE = 0;
        boolean tvIconEmptyiconUrl = false;
        boolean modelChatThemeImageUrlEmpty = false;
        int modelChatThemeImageUrlViewGONEViewVISIBLE = 0;
        String modelUnReadContent = null;
        String modelGroupIcon = null;
        String modelIconUrl = null;

        // Mask 0x9 is the model bit or the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null model every derived value keeps its default: strings stay null and
                // hasCarTheme stays false, so the theme views end up GONE.
                if (model != null) {
                    // read model.groupName
                    modelGroupName = model.groupName;
                    // read model.hasCarTheme()
                    modelCarTheme = model.hasCarTheme();
                    // read model.chatTheme
                    modelChatTheme = model.chatTheme;
                    // read model.unReadContent
                    modelUnReadContent = model.unReadContent;
                    // read model.groupIcon
                    modelGroupIcon = model.groupIcon;
                    // read model.iconUrl
                    modelIconUrl = model.iconUrl;
                }
            // The branch bits set here and further down (0x100/0x200, 0x10/0x20, 0x40/0x80) go
            // only into the local copy and record which side of each condition was taken.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelCarTheme) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read model.hasCarTheme() ? View.VISIBLE : View.GONE
            modelHasCarThemeViewVISIBLEViewGONE = ((modelCarTheme) ? (View.VISIBLE) : (View.GONE));

                // TextUtils.isEmpty is true for null as well as zero length, so a missing iconUrl
                // makes ivIcon GONE and any other value makes it VISIBLE.
                tvIconEmptyiconUrl = (TextUtils.isEmpty(modelIconUrl));
            if((dirtyFlags & 0x9L) != 0) {
                if(tvIconEmptyiconUrl) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // chatTheme is checked separately because a non-null model may still have no theme, in
            // which case title, price and imageUrl stay null.
            if (modelChatTheme != null) {
                // read model.chatTheme.imageUrl
                modelChatThemeImageUrl = modelChatTheme.imageUrl;
                // read model.chatTheme.price
                modelChatThemePrice = modelChatTheme.price;
                // read model.chatTheme.title
                modelChatThemeTitle = modelChatTheme.title;
            }

                // read TextUtils.isEmpty(model.iconUrl) ? View.GONE : View.VISIBLE
                tvIconEmptystringViewGONEViewVISIBLE = ((tvIconEmptyiconUrl) ? (View.GONE) : (View.VISIBLE));

                // The theme image is hidden whenever its URL is null or empty, which covers the
                // case of no chatTheme at all.
                modelChatThemeImageUrlEmpty = (TextUtils.isEmpty(modelChatThemeImageUrl));
            if((dirtyFlags & 0x9L) != 0) {
                if(modelChatThemeImageUrlEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read TextUtils.isEmpty(model.chatTheme.imageUrl) ? View.GONE : View.VISIBLE
                modelChatThemeImageUrlViewGONEViewVISIBLE = ((modelChatThemeImageUrlEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // ivArrowUp and llCarTheme share one visibility value, and both follow
            // model.hasCarTheme().
            this.ivArrowUp.setVisibility(modelHasCarThemeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTitle, modelChatThemeTitle);
            TextViewBindingAdapter.setText(this.tvPrice, modelChatThemePrice);
            TextViewBindingAdapter.setText(this.tvGroupName, modelGroupName);
            this.ivIcon.setVisibility(tvIconEmptystringViewGONEViewVISIBLE);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivIcon, modelIconUrl, 0, null, null);
            this.llCarTheme.setVisibility(modelHasCarThemeViewVISIBLEViewGONE);
            this.ivCarTheme.setVisibility(modelChatThemeImageUrlViewGONEViewVISIBLE);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarTheme, modelChatThemeImageUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.tvUnread, modelUnReadContent);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.viewAvatar, modelGroupIcon, 0, null, null);
        }
        // 0xc is the time bit or the full-rebind bit. For example, setTime alone leaves 0x4: 0x4 &
        // 0xc is nonzero and 0x4 & 0x9 is zero, so only tvTime changes.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, time);
        }
        // 0xa is the lastMsg bit or the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvLastMsg, lastMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): lastMsg
        flag 2 (0x4L): time
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(model.iconUrl) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(model.iconUrl) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(model.chatTheme.imageUrl) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(model.chatTheme.imageUrl) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): model.hasCarTheme() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.hasCarTheme() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
