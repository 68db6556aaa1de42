/*
 * Binds one row of the bundle list. The GRNBundleInfo is shown through data binding, and the row's
 * edit and delete buttons are wired up. Edit passes the entry to the listener. Delete first
 * removes the bundle from GRNBundleManager, using its luna package name and bundle name, and then
 * tells the listener the bundle name so the host can reload.
 */
package com.torsavex.awesome.grn.tools;

import android.view.View;
import android.widget.Toast;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.grn.R;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolItemRnDevBinding;
import com.torsavex.awesome.grn.model.GRNBundleInfo;

/**
 * RN模块类型
 */
class RNBundleViewType implements ItemViewType<GRNBundleInfo> {

    interface RnBundleViewClickListener {
        /**
         * 当编辑事件
         *
         * @param bundleInfo
         */
        void onEdit(GRNBundleInfo bundleInfo);

        /**
         * 删除事件
         *
         * @param bundleName
         */
        void onDelete(String bundleName);
    }

    /**
     * Set by the host list. It gets the edit and delete events for every row this type binds.
     */
    private RnBundleViewClickListener clickListener;

    public RNBundleViewType(RnBundleViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.grn_developer_tool_item_rn_dev;
    }

    @Override
    public void convert(ViewHolder viewHolder, GRNBundleInfo bundleInfo, int position) {
        // A null holder or entry leaves the row unbound, with no click handlers.
        if (viewHolder != null && bundleInfo != null) {
            viewHolder.setItem(bundleInfo);
            GrnDeveloperToolItemRnDevBinding binding = (GrnDeveloperToolItemRnDevBinding) viewHolder.getBinding();
            binding.developerToolRNDevEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onEdit(bundleInfo);
                }
            });
            binding.developerToolRNDevDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(viewHolder.getConvertView().getContext(), "删除 ", Toast.LENGTH_LONG).show();
                    // The manager removes the bundle before onDelete is called. The entry is
                    // already gone when the listener reloads the list.
                    GRNBundleManager.getInstance().removeBundle(bundleInfo.lunaPackageName, bundleInfo.getBundleName());
                    clickListener.onDelete(bundleInfo.getBundleName());
                }
            });
            binding.setBundleInfo(bundleInfo);
            binding.executePendingBindings();
        }
    }

    @Override
    public boolean isForViewType(GRNBundleInfo bundleInfo, int position) {
        // This is the list's only row type, so it accepts every item.
        return true;
    }
}
