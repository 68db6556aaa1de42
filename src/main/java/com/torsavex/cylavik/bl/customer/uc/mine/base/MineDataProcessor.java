/*
 * Merges and orders the fragments shown for menu modules, matching them by the BaseModuleModel
 * stored under KEY_MENU_DATA in each FragmentData's arguments. mergeFragments keeps each existing
 * fragment whose type and order match a new entry and hands it the new menu data. It then adds the
 * unmatched new entries and sorts everything by order. indexOfModule finds a module's position
 * with the same type-and-order rule, and sortMenu and both comparators sort ascending.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.base;

import static com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment.KEY_MENU_DATA;

import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.common.mvvm.adapter.FragmentData;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MineDataProcessor {

    /**
     * 合并
     *
     * @param now          需要刷新的模块名称，为空时刷新全部匹配的模块
     * @param uiFragments  当前已有的页面对象
     * @param newFragments 新准备合并的页面对象
     */
    public static void mergeFragments(final String now,final List<FragmentData> uiFragments,final List<FragmentData> newFragments) {
        // No new modules means the shown list is emptied; an empty shown list instead takes all
        // new entries, sorted by order.
        if (EmptyUtil.isEmpty(newFragments)) {
            uiFragments.clear();
            return;
        }
        if (EmptyUtil.isEmpty(uiFragments)) {
            // 如果已经没数据了，直接使用返回数据代替
            uiFragments.addAll(newFragments);
            Collections.sort(uiFragments, new ModuleComparator());
            return;
        }
        List<FragmentData> temp = new ArrayList<>();
        // Walks the new entries from the end so that removing index i below does not shift entries
        // not yet visited.
        for (int i = newFragments.size() - 1; i >= 0; i--) {
            final FragmentData newData = newFragments.get(i);
            if (newData == null) {
                continue;
            }
            final Bundle arg = newData.getArguments();
            if (arg == null) {
                continue;
            }
            BaseModuleModel newModel = (BaseModuleModel) arg.getSerializable(KEY_MENU_DATA);
            if (newModel == null) {
                continue;
            }
            // Pairs each new entry with shown entries of the same non-empty type and the same
            // order; new entries with an empty type never match and are later added as new
            // fragments.
            for (FragmentData uiData : uiFragments) {
                if (uiData == null) {
                    continue;
                }
                final Bundle uiArg = uiData.getArguments();
                if (uiArg == null) {
                    continue;
                }
                BaseModuleModel uiModel = (BaseModuleModel) uiArg.getSerializable(KEY_MENU_DATA);
                if (uiModel == null) {
                    continue;
                }
                if (TextUtils.isEmpty(newModel.type)) {
                    continue;
                }
                if (newModel.type.equals(uiModel.type) && newModel.order == uiModel.order) {
                    // 匹配成功
                    ExpandFragment fragment = uiData.getFragment();
                    if (fragment instanceof BaseModuleFragment) {
                        BaseModuleFragment<?,?> moduleFragment = (BaseModuleFragment) fragment;

                        // 将新的菜单数据设置为Fragment的参数
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(KEY_MENU_DATA, newModel);
                        // Only a fragment whose binding already exists gets the new arguments, and
                        // it calls safeInvoke when now is empty or names this module.
                        if (moduleFragment.getBinding() != null) {
                            moduleFragment.setArguments(bundle);
                            if (TextUtils.isEmpty(now) || now.equals(newModel.name)) {
                                moduleFragment.safeInvoke();
                            }
                        }
                    }
                    // The matched shown entry is kept in place of the new one, which is dropped
                    // from newFragments.
                    temp.add(uiData);
                    // 从newFragments中移除该对象
                    newFragments.remove(i);
                }
            }
        }
        // 将newFragments中剩余的添加到周转的临时拷贝变量中
        temp.addAll(newFragments);
        // Shown entries that matched nothing are dropped. For example, shown [A/1, B/2] and new
        // [A/1, C/3] end as [shown A/1, new C/3], with B/2 removed.
        uiFragments.clear();
        uiFragments.addAll(temp);
        Collections.sort(uiFragments, new ModuleComparator());
    }

    /**
     * 从集合中匹配出在页面中所在索引
     *
     * @param uiFragments 页面中数据
     * @param model       匹配值
     * @return index
     */
    public static int indexOfModule(final List<FragmentData> uiFragments, final BaseModuleModel model) {
        // Returns the first index whose model has the same order and an equal non-empty type.
        // Entries without arguments are skipped, but an entry whose arguments hold no model ends
        // the search with -1.
        if (model == null) {
            return -1;
        }
        if (EmptyUtil.isEmpty(uiFragments)) {
            return -1;
        }
        for (int i = 0; i < uiFragments.size(); i++) {
            FragmentData uiData = uiFragments.get(i);
            if (uiData == null) {
                continue;
            }
            final Bundle uiArg = uiData.getArguments();
            if (uiArg == null) {
                continue;
            }
            BaseModuleModel uiModel = (BaseModuleModel) uiArg.getSerializable(KEY_MENU_DATA);
            if (uiModel == null) {
                return -1;
            }
            if (uiModel.order == model.order) {
                // 匹配成功
                if (!TextUtils.isEmpty(uiModel.type) && uiModel.type.equals(model.type)) {
                    // 匹配成功
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 是否有订单数据的事件
     */
    public static class OrderDataEvent {
        public boolean hasOrder;

        public OrderDataEvent(final boolean hasOrder) {
            this.hasOrder = hasOrder;
        }
    }

    /**
     * 对Model集合进行排序
     *
     * @param models 菜单数据
     */
    public static void sortMenu(List<BaseModuleModel> models) {
        // A null or empty list is left as it is; otherwise models are sorted in place by ascending
        // order.
        if (EmptyUtil.isEmpty(models)) {
            return;
        }
        Collections.sort(models, new MenuComparator());
    }

    /**
     * 菜单数据排序比较器
     */
    private static class MenuComparator implements Comparator<BaseModuleModel> {
        @Override
        public int compare(BaseModuleModel o1, BaseModuleModel o2) {
            // Null models compare equal to anything.
            if (o1 == null || o2 == null) {
                return 0;
            }
            if (o1.order > o2.order) {
                return 1;
            } else if (o1.order < o2.order) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 对FragmentData的集合进行比较
     */
    private static class ModuleComparator implements Comparator<FragmentData> {
        @Override
        public int compare(FragmentData o1, FragmentData o2) {
            // Entries lacking arguments or a stored model compare equal to anything; otherwise
            // ascending order decides, as in MenuComparator.
            if (o1 == null || o2 == null) {
                return 0;
            }
            Bundle args1 = o1.getArguments();
            if (args1 == null) {
                return 0;
            }
            Bundle args2 = o2.getArguments();
            if (args2 == null) {
                return 0;
            }
            BaseModuleModel model1 = (BaseModuleModel) args1.getSerializable(KEY_MENU_DATA);
            BaseModuleModel model2 = (BaseModuleModel) args2.getSerializable(KEY_MENU_DATA);
            if (model1 == null || model2 == null) {
                return 0;
            }
            if (model1.order > model2.order) {
                return 1;
            } else if (model1.order == model2.order) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
