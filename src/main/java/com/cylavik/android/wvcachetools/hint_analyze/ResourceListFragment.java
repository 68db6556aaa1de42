/*
 * Lists the cached resources of one offline package, filtered by hit count. onCreate reads IS_HINT
 * (default true) and OFFLINE_PACKAGE_NAME from the arguments. onCreateView builds the RecyclerView
 * and adapter. onViewCreated fills mResourceList from that package's map in
 * PackageManager.getMapJsons. With IS_HINT true only entries whose hintCount is above 0 are kept;
 * otherwise only entries whose hintCount equals 0 are kept. Each row shows the h5 URL and local
 * path, plus the hit count and last hit time when there is at least one hit.
 */
package com.cylavik.android.wvcachetools.hint_analyze;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.android.wvcachetools.R;
import com.cylavik.android.wvcachetools.base.BaseAdapter;
import com.cylavik.android.wvcachetools.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tech.cylavik.component.wvcache.PackageManager;
import tech.cylavik.component.wvcache.monitor.H5ResourceEntity;

public class ResourceListFragment extends Fragment {

    /**
     * Stays true when no arguments are given, so the fragment then acts as the hit list.
     */
    private boolean mIsHintList = true;
    private String mPackageName;

    private PackageDetailAdapter mAdapter;
    private final List<H5ResourceEntity> mResourceList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsHintList = bundle.getBoolean("IS_HINT", true);
            mPackageName = bundle.getString("OFFLINE_PACKAGE_NAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wvcache_debug_fragment_resource_list, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.resourceListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here because onViewCreated, which runs after onCreateView, calls setItems on it.
        mAdapter = new PackageDetailAdapter();
        recyclerView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty name or missing maps leave the adapter without items.
        if (TextUtils.isEmpty(mPackageName) || PackageManager.getMapJsons() == null) {
            return;
        }
        HashMap<String, H5ResourceEntity> resourceEntityMap =
            (HashMap) PackageManager.getMapJsons().get(mPackageName);
        if (resourceEntityMap == null) {
            return;
        }
        // Cleared so that a second view creation on the same instance does not duplicate entries.
        mResourceList.clear();
        // Hint list keeps resources hit at least once, the other list keeps never-hit ones
        for (H5ResourceEntity entity : resourceEntityMap.values()) {
            if (entity != null &&
                ((mIsHintList && entity.hintCount.get() > 0) || (!mIsHintList && entity.hintCount.get() == 0))) {
                mResourceList.add(entity);
            }
        }

        mAdapter.setItems(mResourceList);
    }

    private static class PackageDetailAdapter extends BaseAdapter {

        /**
         * Shared by all rows of this adapter; lastHintTimestamp is read as epoch milliseconds and
         * shown in the device's default locale and time zone.
         */
        private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindItem((BaseViewHolder) holder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
            return createItemViewHolder(group, i);
        }

        public BaseViewHolder<H5ResourceEntity> createItemViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder<H5ResourceEntity> holder = new BaseViewHolder<>(parent, R.layout.wvcache_debug_item_package_detail);
            return holder;
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Uses the position argument directly, unlike PackageListFragment's adapter, which
            // uses the holder's adapter position.
            H5ResourceEntity resourceEntity = (H5ResourceEntity) getItem(position);
            holder.setViewText(R.id.packageDetailItemKeyTv, String.format("[h5链接]: %s", resourceEntity.h5Url));
            holder.setViewText(R.id.packageDetailItemValueTv, String.format("[本地链接]: %s", resourceEntity.localPath));
            // Set on every bind so a recycled holder from a hit row does not show stale hit text
            // on an unhit row.
            boolean hasHint = resourceEntity.hintCount.get() != 0;
            holder.setViewVisible(R.id.packageDetailItemHintTv, hasHint);
            if (hasHint) {
                // hintCount is formatted through %s, so its toString value is what appears.
                holder.setViewText(R.id.packageDetailItemHintTv,
                    String.format("[命中次数]: %s, [最近命中]：%s", resourceEntity.hintCount,
                        dateFormat.format(new Date(resourceEntity.lastHintTimestamp))));
            }
        }

    }
}
