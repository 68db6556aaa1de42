/*
 * Holds the menu state behind a MineFragment. requestMenu sends a request through
 * RepositoryGetUcMenu into menuLiveData, and loadCache fills the same LiveData from the local
 * cache or a default menu. observeMenu caches the menu data of resources with status 2 before
 * passing them to the caller's observer. setModules turns a module list into FragmentData entries
 * and hands them to the attached adapters. The fragment is held weakly and asked for its visible
 * positions, so visibility checks and exposure tracking only reach modules on screen.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.adapter.FragmentData;
import com.torsavex.awesome.common.mvvm.adapter.FragmentTypeAdapter;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleModel;
import com.torsavex.cylavik.bl.customer.uc.mine.base.MineCacheManager;
import com.torsavex.cylavik.bl.customer.uc.mine.base.MineDataProcessor;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineMenuModel;

import dagger.android.AndroidInjector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineViewModel extends BaseViewModel {
    /**
     * Final, so any result of mergeFragments has to land in this same list object; it is the list
     * given to the type adapter, and its indices are compared with the fragment's visible
     * positions.
     */
    private final List<FragmentData> fragmentDataList = new ArrayList<>();
    private FragmentTypeAdapter fragmentTypeAdapter;
    private final MutableLiveData<Resource<Model<MineMenuModel>>> menuLiveData = new MutableLiveData<>();
    private final RepositoryGetUcMenu repositoryGetUcMenu = new RepositoryGetUcMenu();
    private WeakReference<MineFragment> fragmentRef;
    private HeaderAndFooterAdapter headerAndFooterAdapter;
    private String moduleName;
    /**
     * Key-value store shared by observeMenu (writes) and loadCache (reads), both under the key
     * "key_mine_cache".
     */
    private Bra cache=Bra.getInstance("name_mine_cache");

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeMenu(LifecycleOwner owner, BaseObserver<Resource<Model<MineMenuModel>>> observer) {
        // Wraps the caller's observer so that caching happens before the caller sees each value.
        menuLiveData.observe(owner, new BaseObserver<Resource<Model<MineMenuModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<MineMenuModel>> mineMenuModelResource) {
                // Only a resource with status 2 and non-null data updates the object cache and the
                // stored head-image string; any other resource is forwarded unchanged.
                if (2 == mineMenuModelResource.status){
                    MineMenuModel data= mineMenuModelResource.model.data;
                    if (data!=null){
                        cache.putObject("key_mine_cache",data);
                        LogHelper.withTag("MineFragment").d("保存占位图： "+data.getHeadImage());
                        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("key_head_image",data.getHeadImage());
                    }
                }

                observer.onChanged(mineMenuModelResource);

            }
        });
    }

    public void requestMenu(String moduleName) {
        // Kept so that setModules can pass it to MineDataProcessor.mergeFragments.
        this.moduleName = moduleName;
        String buyerOrderReadTime=SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("key_order_read_time");
        Map<String, String> mParams = new HashMap<>();
        mParams.put("type", "buyer");
        mParams.put("simpleDetail", "1");
        mParams.put("detailVersion", "3");
        mParams.put("barABTest", "1");
        // Read as stored; if nothing was saved under that key, the value goes into the map as
        // whatever getString returns.
        mParams.put("buyerOrderReadTime",buyerOrderReadTime);
        // moduleName is sent only when it is non-empty; otherwise the request carries just the
        // fixed parameters.
        if (!TextUtils.isEmpty(moduleName)) {
            mParams.put("moduleName", moduleName);
        }
        repositoryGetUcMenu.fetchUcMenu(menuLiveData, mParams);
    }

    /**
     * 模块是否可见
     * 判断当前模块是否在当前屏幕内可见 {@link BaseModuleFragment}
     *
     * @param module 模块
     * @return true 可见 false 不可见
     */
    public boolean isInVisibleRange(BaseModuleModel module) {
        if (module == null) {
            return false;
        }
        // The module's index in fragmentDataList is compared directly with the positions the
        // fragment reports, so the two must count from the same start.
        int position = MineDataProcessor.indexOfModule(fragmentDataList, module);
        if (position < 0) {
            return false;
        }
        if (EmptyUtil.isEmpty(fragmentDataList)) {
            return false;
        }
        if (fragmentRef == null) {
            return false;
        }
        MineFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return false;
        }
        //整体不可见
        if (fragment.getVisibility2() != View.VISIBLE) {
            return false;
        }
        int start = fragment.getFirstVisiblePosition();
        int end = fragment.getLastVisiblePosition();

        // The fragment reports -1 when it has no visible item; an inverted range is also treated
        // as nothing visible.
        if (start == -1 || end == -1 || start > end) {
            return false;
        }
        // The range is inclusive: with start 2 and end 5, positions 2 to 5 return true, while 1 or
        // 6 return false.
        if (position < start || position > end) {
            return false;
        }
        return true;
    }

    /**
     * 设置Fragment适配器
     *
     * @param typeAdapter {@link FragmentTypeAdapter}
     */
    public void setFragmentTypeAdapter(FragmentTypeAdapter typeAdapter) {
        this.fragmentTypeAdapter = typeAdapter;
    }

    public void loadCache(Context context) {
        // A saved menu takes priority; the bundled default menu is used only when nothing is
        // cached.
        MineMenuModel data = cache.getObject("key_mine_cache",MineMenuModel.class);
        if (data == null) {
            data = MineCacheManager.loadDefaultMenu(context);
        }
        if (data != null) {
            // Marks the data so that consumers can tell cached content from a network result.
            data.isFromCache = true;
            Model<MineMenuModel> model = new Model<>();
            model.code = 0;
            model.data = data;
            Resource<Model<MineMenuModel>> menu = Resource.success(model);
            // LiveData.setValue must run on the main thread, so loadCache has to be called there.
            menuLiveData.setValue(menu);
        }
    }

    public void setFragment(MineFragment mineFragment) {
        // A weak reference, so the ViewModel does not keep a destroyed fragment alive; the checks
        // below treat a cleared reference as "nothing visible".
        this.fragmentRef = new WeakReference<>(mineFragment);
    }

    public void setHeaderAndFooterAdapter(HeaderAndFooterAdapter headerAndFooterAdapter) {
        this.headerAndFooterAdapter = headerAndFooterAdapter;
    }

    /**
     * 对当前屏幕内可见的模块触发曝光
     * forceRefresh 为 false 时跳过 shouldLoadOnStart 的模块
     */
    public void refreshVisibleFragments(boolean forceRefresh) {
        if (EmptyUtil.isEmpty(fragmentDataList)) {
            return;
        }
        if (fragmentRef == null) {
            return;
        }

        MineFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        if (fragment.getVisibility2() != View.VISIBLE) {
            return;
        }
        int start = fragment.getFirstVisiblePosition();
        int end = fragment.getLastVisiblePosition();

        if (start == -1 || end == -1) {
            return;
        }
        if (start > end) {
            return;
        }
        // Walks the visible range inclusively and skips indices past the end of the list; e.g.
        // start 3, end 7 with 5 entries checks only indices 3 and 4.
        for (int i = start; i <= end; i++) {
            if (i >= fragmentDataList.size()) {
                continue;
            }
            FragmentData data = fragmentDataList.get(i);
            ExpandFragment realFragment = data.getFragment();
            if (realFragment instanceof BaseModuleFragment) {
                // With forceRefresh every visible module fragment reports exposure; without it,
                // fragments whose shouldLoadOnStart returns true are skipped.
                if (forceRefresh) {
                    ((BaseModuleFragment) realFragment).trackExposure();
                } else {
                    if (!((BaseModuleFragment) realFragment).shouldLoadOnStart()) {
                        ((BaseModuleFragment) realFragment).trackExposure();
                    }
                }
            }
        }
    }

    public void setModules(List<BaseModuleModel> modules) {
        // A fresh list is built on each call; null or empty input still produces an empty list,
        // which is passed to the merge step.
        ArrayList<FragmentData> dataList = new ArrayList<>();
        if (!EmptyUtil.isEmpty(modules)) {
            MineDataProcessor.sortMenu(modules);
            for (int i = 0; i < modules.size(); i++) {
                BaseModuleModel module = modules.get(i);
                // Null entries are skipped; addModuleFragment also drops modules whose type has no
                // registered fragment class.
                if (module == null) {
                    continue;
                }
                addModuleFragment(module, dataList);
            }
        }
        // Merges the new entries into the held list, using the moduleName from the last
        // requestMenu call.
        MineDataProcessor.mergeFragments(moduleName, fragmentDataList, dataList);
        // The header/footer adapter is notified only when a type adapter has been set.
        if (fragmentTypeAdapter != null) {
            fragmentTypeAdapter.setData(fragmentDataList);
            headerAndFooterAdapter.notifyDataSetChanged();
        }
    }

    private void addModuleFragment(BaseModuleModel module, List<FragmentData> fragmentDataList) {
        if (fragmentDataList == null) {
            fragmentDataList = new ArrayList<>();
        }
        if (module == null) {
            return;
        }
        // Maps a module's type to the fragment class that renders it; if the map is empty or has
        // no class for the type, no entry is added.
        Map<String, Class> fragmentsMap = (Map) MineManager.fragmentsMap;
        if (EmptyUtil.isEmptyMap(fragmentsMap)) {
            return;
        }
        Class clazz = fragmentsMap.get(module.type);
        if (clazz == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The fragment receives its whole module as a serializable argument under "key_menu_data".
        bundle.putSerializable("key_menu_data", module);
        // The tag is built from the module's order, e.g. order 3 gives "tag3".
        FragmentData data = new FragmentData(clazz, "tag"+module.order).setArguments(bundle);
        fragmentDataList.add(data);
    }

}
