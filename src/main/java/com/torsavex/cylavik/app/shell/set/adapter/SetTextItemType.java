/*
 * Binds settings rows whose itemType is 1 through data binding. For "clear" and "about" rows,
 * convert works out the right-hand text, then sets the red-dot flag and the title alignment. Taps
 * on the content area go to the listener set through setItemClickListener. The context is held
 * weakly, and binding is skipped once it has been cleared.
 */
package com.torsavex.cylavik.app.shell.set.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.databinding.SettingModuleItemBinding;
import com.torsavex.cylavik.app.shell.set.model.SetItemModel;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;

import java.lang.ref.WeakReference;

/**
 * 设置文本布局
 */
public class SetTextItemType implements ItemViewType<SetItemModel> {
    private WeakReference<Context> contextRef;
    /**
     * When this is null, taps on bound rows do nothing.
     */
    private OnItemClickListener itemClickListener;

    public SetTextItemType(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public boolean isForViewType(SetItemModel itemData, int position) {
        return itemData != null && itemData.itemType == 1;
    }

    @Override
    public void convert(final ViewHolder holder, final SetItemModel itemData, final int position) {
        if (holder == null || itemData == null) {
            return;
        }
        // A cleared context makes convert return before touching the holder, so the row keeps
        // whatever it showed before.
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null) {
            return;
        }

        holder.setData(itemData);
        final SettingModuleItemBinding viewBinding = (SettingModuleItemBinding) holder.getBinding();
        if (viewBinding == null) {
            return;
        }
        // The model's rightTitle is overwritten on every bind, so the cache size and version name
        // are read again each time the row is bound.
        if ("clear".equals(itemData.type)) {
            itemData.rightTitle = AppUtil.getImageCacheSize();
        } else if ("about".equals(itemData.type)) {
            itemData.rightTitle = PackageUtil.getVersionName();
        }
        viewBinding.setSetItemModel(itemData);
        // Both the "upgrade" and "about" rows show the red dot whenever automatic update is
        // enabled. Every other type clears it, so a reused holder does not keep a stale dot.
        if ("upgrade".equals(itemData.type) || "about".equals(itemData.type)) {
            viewBinding.setShowRed(Common.getService(IAppUpdateService.class).isAutoUpdateEnabled());
        } else {
            viewBinding.setShowRed(false);
        }
        // Gravity is set in both branches so a reused holder never keeps the centered alignment of
        // a previous "exit" row.
        if ("exit".equals(itemData.type)) {
            viewBinding.tvTitle.setGravity(Gravity.CENTER);
        } else {
            viewBinding.tvTitle.setGravity(Gravity.LEFT);
        }
        viewBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Passes the right-hand TextView along with the item, so the listener can
                    // reach that view directly.
                    itemClickListener.onItemClick(itemData, viewBinding.tvRightTitle, position);
                }
            }
        });
        // Applies the pending binding variables at once instead of on the next frame, so the row
        // shows the new values before it is drawn.
        viewBinding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_module_item;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(SetItemModel data, TextView targetView, int position);
    }
}
