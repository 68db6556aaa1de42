/*
 * Lists every bundle entry held by GRNBundleManager and lets the developer edit or delete each
 * one. The rows are the values of getBundleInfos() copied into a new list. They are loaded once in
 * initViews2 and loaded again each time resumeFragment runs. Edit opens GRnBundleEditFragment as a
 * sub-fragment, with the entry under "package_info". Delete reloads the list 100 ms after the row
 * has removed the bundle.
 */
package com.torsavex.awesome.grn.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.grn.R;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolFragRnDevBinding;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.grn.widget.base.GRNBaseUiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * RN多模块管理界面
 */
public class RnMultiBundleFragment extends GRNBaseUiFragment {

    private GrnDeveloperToolFragRnDevBinding binding;
    private MultiTypeAdapter<GRNBundleInfo> adapter;

    /**
     * Copies the map's values into a new list, so the adapter holds a snapshot rather than a live
     * view of the manager's map. Row order follows the map's value order.
     */
    private void refresh() {
        final List<GRNBundleInfo> bundleInfoList = new ArrayList<>(
                GRNBundleManager.getInstance().getBundleInfos().values());
        GRNLogger.logDebug("--bundleInfoList-size--" + bundleInfoList.size());
        adapter.setData(bundleInfoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View createContentView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because initViews2 reads its RecyclerView. This method must run
        // before initViews2.
        binding = DataBindingUtil.inflate(inflater, R.layout.grn_developer_tool_frag_rn_dev, container, false);
        return binding.getRoot();
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // Reloads the rows from the manager each time the fragment resumes. This needs the adapter
        // that initViews2 creates.
        refresh();
    }

    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        adapter = new MultiTypeAdapter<>(
                getHostActivity());
        adapter.addItemViewType(
                         new RNBundleViewType(new RNBundleViewType.RnBundleViewClickListener() {
                                 @Override
                                 public void onEdit(GRNBundleInfo bundleInfo) {
                                     // 进去编辑模式
                                     GRnBundleEditFragment rnBundleEditFragment = new GRnBundleEditFragment();
                                     Bundle args = new Bundle();
                                     // The key must match the one GRnBundleEditFragment reads. If
                                     // it does not, the form opens as a new, blank entry.
                                     args.putSerializable("package_info", bundleInfo);
                                     rnBundleEditFragment.setArguments(args);
                                     addSubFragment2(rnBundleEditFragment);
                                 }

                                 @Override
                                 public void onDelete(String bundleName) {
                                     // 删除后延迟刷新列表
                                     ThreadManager.postOnUiDelayed(() -> refreshOnUi(), 100);
                                 }

                                 private void refreshOnUi() {
                                     refresh();
                                 }
                              }
                         )
        );
        binding.developerToolRNDevRV.setLayoutManager(new LinearLayoutManager(
                getHostActivity()));
        binding.developerToolRNDevRV.setAdapter(adapter);

        // Same snapshot as refresh(), taken once here so the list is filled as soon as the views
        // are set up.
        List<GRNBundleInfo> bundleInfos = new ArrayList<>(
                GRNBundleManager.getInstance().getBundleInfos().values());
        adapter.setData(
                bundleInfos);
        adapter.notifyDataSetChanged();

    }

}
