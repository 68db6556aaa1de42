/*
 * Shows a looping pager of car-service progress tasks. The tasks come from the card that the
 * parent fragment's NewMineViewModel holds for this fragment's arguments. On refresh, bindModel
 * copies the card's tasks into taskList and sets the isShow binding. setupIndicator then builds
 * one page per task, plus a copy of the last task in front and a copy of the first task at the
 * end. registerPageListener maps pager positions back onto taskList to keep selectedTask current.
 * Tapping a page opens that task's url and tracks the click, and tapping the title opens the
 * progress model's own url.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.owner.CarServiceProgressModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.ui.viewpager.NewViewPagerIndicator;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentCarServiceProgressBinding;
import com.cylavik.mine.databinding.LayoutOwnerCarServiceProgressBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCarServiceProgressFragment extends ExpandFragment {
    private FragmentCarServiceProgressBinding binding;
    private NewMineViewModel viewModel;

    private NewViewPagerIndicator indicator;
    /**
     * Filled by bindModel and read by both the page builder and the page listener; it is cleared
     * and refilled in place, so it stays the same list instance.
     */
    private List<CarServiceProgressModel.CarServiceProgressTask> taskList = new ArrayList<>();
    /**
     * Set only from onPageSelected, so it stays null until the pager reports a selection.
     */
    private CarServiceProgressModel.CarServiceProgressTask selectedTask;

    /**
     * Kept from the last card that had a progress model; openMoreDetail opens its url.
     */
    private CarServiceProgressModel serviceProgressModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated once, and later calls return the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_service_progress, container, false);
            binding.setFragment(this);
        }
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        refresh();

    }

    @Override
    public void doRefresh() {
        // With no binding yet there is no view to fill, so the refresh is skipped.
        if (binding == null) {
            return;
        }
        canGoBack();
    }

    /**
     * Order matters: bindModel fills taskList before setupIndicator builds pages from it, and the
     * listener then reads the same list.
     */
    private void canGoBack() {
        bindModel();

        setupIndicator();

        registerPageListener();
    }


    private void registerPageListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions include the two extra loop pages, so they are mapped to a
                // taskList index before lookup.
                int currentItem = getRealPosition(position);

                if (!EmptyUtil.isEmpty(taskList) && taskList.size() > currentItem) {
                    selectedTask = taskList.get(currentItem);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Shifts out the leading extra page and wraps with modulo: with 3 tasks, position 0 gives (-1
     * % 3) + 3 = 2 (the last task), position 4 gives 3 % 3 = 0 (the first task), and position 2
     * gives 1. An empty list returns 0.
     */
    private int getRealPosition(int position) {
        if (!EmptyUtil.isEmpty(taskList)) {
            int taskSize = taskList.size();
            if (taskSize == 0) {
                return position;
            }

            int currentItem = (position - 1) % taskSize;
            // Java's % keeps the sign of the dividend, so position 0 yields -1 and must be wrapped
            // by adding taskSize.
            if (currentItem < 0) {
                currentItem = currentItem + taskSize;
            }
            return currentItem;
        }


        return 0;
    }

    private void bindModel() {
        // Without a parent there is no shared view model to read the card from, so the card is
        // hidden.
        if (getParentFragment() == null) {
            binding.setIsShow(false);
            return;
        }
        if (viewModel == null) {
            // The view model is scoped to the parent fragment, so this fragment reads the same
            // instance as its parent.
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        PageCardModel cardModel = viewModel.getCardFromBundle(getArguments());
        if (cardModel == null) {
            binding.setIsShow(false);
            return;
        }
        if (cardModel.carServiceProgressModel == null) {
            binding.setIsShow(false);
            return;
        }
        this.serviceProgressModel = cardModel.carServiceProgressModel;
        // The card is shown only when the task list is non-empty, and the head is bound only in
        // that case.
        if (!EmptyUtil.isEmpty(cardModel.carServiceProgressModel.carServiceProgressTaskList)) {
            binding.setIsShow(true);
            taskList.clear();
            taskList.addAll(cardModel.carServiceProgressModel.carServiceProgressTaskList);
            binding.setHead(cardModel.head);
        } else {
            binding.setIsShow(false);
        }
    }


    /**
     * Builds one pager page for a task. The whole task layout opens the task's url on click. Each
     * progress info becomes a 13sp, 20dp-high line reading "title : content", so a title Status
     * with content Done shows "Status : Done". The progress area is hidden when the task has no
     * infos.
     */
    private View createTaskView(CarServiceProgressModel.CarServiceProgressTask carServiceProgressTask, int position) {
        LayoutOwnerCarServiceProgressBinding progressBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_owner_car_service_progress, null, false);
        progressBinding.layoutTask.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                Common.getInstance().getService(OpenAPIService.class).openPage(getCurrentActivity(), carServiceProgressTask.url, "", "");
                String key = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "transaction", "detail", "");
                Map<String, String> kv = new HashMap<>();
                // The tracked id and status come from selectedTask, which the page listener sets,
                // rather than from the task this listener was built for. Empty strings are sent
                // when nothing has been selected yet.
                kv.put("id", selectedTask != null ? selectedTask.task_id : "");
                kv.put("status", selectedTask != null ? selectedTask.taskStateDesc : "");
                // The map is sent in its toString form under anls_info.
                new CommonClickTrack(PageType.MY, MineCarServiceProgressFragment.class).setMti(key).putParams("anls_info", kv.toString()).commit();

            }
        });
        progressBinding.setTask(carServiceProgressTask);
        if (!EmptyUtil.isEmpty(carServiceProgressTask.progressInfos)) {

            for (int i = 0; i < carServiceProgressTask.progressInfos.size(); i++) {
                TextView textView = new TextView(getCurrentActivity());
                textView.setTextColor(getCurrentActivity().getResources().getColor(R.color.common_black_light1));
                textView.setTextSize(13f);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER);
                // The line matches the parent's width.
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setHeight(DisplayUtil.dip2px(20f));
                textView.setText(carServiceProgressTask.progressInfos.get(i).title +
                        " : " +
                        carServiceProgressTask.progressInfos.get(i).content);
                progressBinding.layoutProgressInfo.addView(textView);

            }
            progressBinding.layoutProgressInfo.setVisibility(View.VISIBLE);

        } else {
            progressBinding.layoutProgressInfo.setVisibility(View.GONE);
        }
        return progressBinding.getRoot();
    }


    /**
     * Builds taskSize + 2 pages so the pager can wrap: 3 tasks give 5 views, ordered last, first,
     * second, third, first. The indicator is created once, then given the real task count and the
     * full view list on every call.
     */
    private void setupIndicator() {
        if (binding == null || EmptyUtil.isEmpty(taskList)) {
            binding.setIsShow(false);
            return;
        }
        int taskSize = taskList.size();
        if (taskSize == 0) {
            return;
        }

        List<View> viewList = new ArrayList<>();
        // The bound is inclusive, so positions 0 through taskSize + 1 are all built.
        for (int i = 0; i <= taskSize + 1; i++) {
            viewList.add(createTaskView(getTaskForPosition(i, taskSize), i));
        }
        if (indicator == null) {
            indicator = new NewViewPagerIndicator(getCurrentActivity(), binding.viewPager, binding.layoutIndicator);
        }
        indicator.setPages(taskSize, viewList);
    }

    /**
     * The first page shows the last task and the page after the last shows the first one, so the pager can loop.
     */
    private CarServiceProgressModel.CarServiceProgressTask getTaskForPosition(int position, int taskSize) {
        CarServiceProgressModel.CarServiceProgressTask carServiceProgressTask = null;
        if (position == 0) {
            carServiceProgressTask = taskList.get(taskSize - 1);

        } else if (position == taskSize + 1) {
            carServiceProgressTask = taskList.get(0);
        } else {
            carServiceProgressTask = taskList.get(position - 1);

        }
        return carServiceProgressTask;
    }

    @Override
    public boolean onSafeClick(View view) {
        int id = view.getId();
        if (R.id.layout_car_service_title == id) {
            openMoreDetail();
        }
        return super.onSafeClick(view);
    }

    private void openMoreDetail() {
        if (serviceProgressModel != null) {
            Common.getInstance().getService(OpenAPIService.class).openPage(getCurrentActivity(), serviceProgressModel.url, "", "");
        }

        // The click is tracked even when no progress model has been bound.
        String key = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "transaction", "more", "");
        new CommonClickTrack(PageType.MY, MineCarServiceProgressFragment.class).setMti(key).commit();
    }
}
