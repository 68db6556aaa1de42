/*
 * Lists each package from PackageManager.getPackageVersions as a debug card and opens
 * PackageDetailTabFragment when an enabled package is tapped. On view creation, initData sets up
 * the title bar and the RecyclerView and creates the adapter before loadPackages runs, since
 * loadPackages pushes its result into that adapter. loadPackages builds one PackageDebugEntity per
 * non-null package. It sizes the package's zip and unpacked folder under WVCache.getCacheDir and
 * tallies its resources from PackageManager.getResourceMap by file extension. Status 1 is treated
 * as enabled: only those cards show version, sizes and counts, and only they open the detail
 * screen.
 */
package com.torsavex.awesome.wvcache.tools.resouce.hint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.wvcache.PackageManager;
import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.monitor.H5ResourceEntity;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.wvcache.tools.R;
import com.torsavex.awesome.wvcache.tools.TitleBar;
import com.torsavex.awesome.wvcache.tools.base.BaseAdapter;
import com.torsavex.awesome.wvcache.tools.base.BaseFragment;
import com.torsavex.awesome.wvcache.tools.base.BaseViewHolder;
import com.torsavex.awesome.wvcache.utils.FileUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageListFragment extends BaseFragment {
    /**
     * Reused across loads; loadPackages clears and refills it, then hands this same list to the
     * adapter.
     */
    private final List<PackageDebugEntity> packageEntities = new ArrayList<>();

    private PackageListAdapter adapter;

    private void loadPackages() {
        packageEntities.clear();

        for (int i=0; i<PackageManager.getPackageVersions().size(); i++) {
            PackageAndVersionEntity.PackageAndVersion packageAndVersion = PackageManager.getPackageVersions().get(i);
            // Null slots are skipped, so the card list can be shorter than the version list.
            if (null == packageAndVersion) {
                continue;
            }

            PackageDebugEntity entity = new PackageDebugEntity();
            entity.packageName = packageAndVersion.packageName;
            entity.version = packageAndVersion.version;
            entity.status = packageAndVersion.status;
            entity.statusContent = Package.getStatusContent(entity.status);
            entity.downloadTimestamp = System.currentTimeMillis();
            // Archive and folder both sit directly under the cache dir; for a package named "home"
            // this sizes "<cacheDir>/home.zip" and "<cacheDir>/home".
            entity.zipSize = FileUtil.getFormattedSize(String.format("%s/%s.zip", WVCache.getCacheDir(), packageAndVersion.packageName));
            entity.dirSize = FileUtil.getFormattedSize(String.format("%s/%s", WVCache.getCacheDir(), packageAndVersion.packageName));

            // The resource map is keyed by package name and its value is cast to a HashMap of
            // resources; with no entry, all three counts stay 0.
            HashMap<String, H5ResourceEntity> resourceEntityMap = (HashMap) PackageManager.getResourceMap().get(packageAndVersion.packageName);
            if (resourceEntityMap != null) {
                int htmlCnt = 0;
                int jsCnt = 0;
                int otherCnt = 0;

                for (Map.Entry<String, H5ResourceEntity> entry : resourceEntityMap.entrySet()) {
                    // Entries with no resource or an empty local path are left out of every count.
                    if (entry == null
                            || entry.getValue() == null
                            || TextUtils.isEmpty(entry.getValue().localPath)) {
                        continue;
                    }
                    String localPath = entry.getValue().localPath;
                    // Classification uses the suffix only and is case-sensitive: "a.js" counts as
                    // js and "index.html" as html, while "a.JS", "page.htm" or "style.css" count
                    // as other.
                    if (localPath.endsWith(".js")) {
                        jsCnt++;
                    } else if (localPath.endsWith(".html")) {
                        htmlCnt++;
                    } else {
                        otherCnt++;
                    }
                }

                entity.htmlFileCount = htmlCnt;
                entity.jsFileCount = jsCnt;
                entity.otherFileCount = otherCnt;
            }
            packageEntities.add(entity);
        }

        // Needs adapter to exist already, which initData ensures by creating it before calling
        // loadPackages.
        adapter.setData(packageEntities);
    }

    private void initData() {
        TitleBar titleBar = (TitleBar) findView(R.id.packageListHeaderLayout);
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBack() {
                goBack();
            }
        });

        // The adapter holds this fragment only weakly, and a click that comes after the fragment
        // is gone is ignored.
        adapter = new PackageListAdapter(this);

        RecyclerView recyclerView = (RecyclerView) findView(R.id.packageListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        loadPackages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wvcache_debug_fragment_package_list;
    }

    @Override
    protected boolean onBackPressed() {
        goBack();
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Binds PackageDebugEntity cards and turns a tap on an enabled card into navigation to the
     * detail tabs.
     */
    private static class PackageListAdapter extends BaseAdapter<BaseViewHolder<PackageDebugEntity>, PackageDebugEntity> {
        private final WeakReference<BaseFragment> fragmentRef;

        public PackageListAdapter(BaseFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @NonNull
        @Override
        public BaseViewHolder<PackageDebugEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder<PackageDebugEntity> viewHolder = new BaseViewHolder<>(parent, R.layout.wvcache_debug_item_package_list);
            // The position is read when the click happens, so the tap maps to the row the holder
            // shows at that moment, not the one it showed when it was created.
            viewHolder.itemView.setOnClickListener(v -> onPackageClick(viewHolder, v));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
            PackageDebugEntity packageEntity = getItem(viewHolder.getAdapterPosition());

            viewHolder.setText(R.id.itemPackageListTitleTv, String.format("[离线包名称]: %s", packageEntity.packageName));
            viewHolder.setText(R.id.itemPackageListStatusTv, String.format("[离线包状态]: %s", packageEntity.statusContent));

            // Only status 1 counts as enabled. Other statuses hide the version, size and count
            // rows, and these rows are shown again when a recycled holder binds an enabled item.
            boolean isEnable = packageEntity.status == 1;
            viewHolder.setVisible(R.id.itemPackageListVersionTv, isEnable);
            viewHolder.setVisible(R.id.itemPackageListFileSizeTv, isEnable);
            viewHolder.setVisible(R.id.itemPackageListFileCountTv, isEnable);

            if (isEnable) {
                viewHolder.setText(R.id.itemPackageListVersionTv, String.format("[离线包版本]: %s", packageEntity.version));
                viewHolder.setText(R.id.itemPackageListFileSizeTv, String.format("[文件大小]: 压缩包: %s, 文件夹: %s", packageEntity.zipSize, packageEntity.dirSize));
                viewHolder.setText(R.id.itemPackageListFileCountTv, String.format("[文件概述]: %s个html文件，%s个js文件, %s个其他文件", packageEntity.htmlFileCount,packageEntity.jsFileCount,packageEntity.otherFileCount));
            }
        }

        private void onPackageClick(BaseViewHolder viewHolder, View view) {
            final PackageDebugEntity entity = getItem(viewHolder.getAdapterPosition());
            // A package that is not enabled only produces a toast and never opens the detail
            // screen.
            if (entity.status != 1) {
                Toast.makeText(view.getContext(), "当前包未[启用]；", Toast.LENGTH_SHORT).show();
                return;
            }

            if (fragmentRef.get() == null) {
                return;
            }

            // The detail screen reads this same OFFLINE_PACKAGE_NAME key from its arguments and
            // passes it on to its pages.
            Bundle bundle = new Bundle();
            bundle.putString("OFFLINE_PACKAGE_NAME", entity.packageName);
            fragmentRef.get().startFragment(PackageDetailTabFragment.class, bundle);
        }
    }
}
