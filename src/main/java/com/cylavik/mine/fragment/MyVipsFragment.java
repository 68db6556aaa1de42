/*
 * Shows a grid of option entries under a title, taken from the card that the parent fragment's
 * NewMineViewModel holds for this fragment's arguments. bindOptions runs when the view is created
 * and on each refresh. It copies the card's options into optionList and hides the whole root when
 * there are none. Otherwise it sets the grid's columns to the option count, capped at three, binds
 * the head to the title, and hands the list to the base list fragment. Tapping an item tracks the
 * click and opens the option's link, and canGoBack logs a seen event for each option that has an
 * event id.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.oblalor.android.network.model.owner.HeadModel;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentMyVipsBinding;
import com.cylavik.mine.databinding.ItemMyVipListBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVipsFragment extends BaseListFragment<OptionModel> {

    private FragmentMyVipsBinding binding;
    private LayoutOwnerModuleTitleBinding titleBinding;
    private NewMineViewModel viewModel;

    private HeadModel headModel;
    private List<OptionModel> optionList = new ArrayList<>();

    private SingleTypeAdapter<OptionModel> adapter;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        setListFlags(2048);
        setListMode(1);
    }

    private void bindOptions() {

        // Without a parent or a binding there is no view model or view to use, so the section is
        // hidden; hideOptions itself does nothing when binding is null.
        if (getParentFragment() == null || binding == null) {
            hideOptions();
            return;
        }
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }

        PageCardModel cardModel = viewModel.getCardFromBundle(getArguments());
        if (cardModel == null) {
            hideOptions();
            return;
        }
        this.headModel = cardModel.head;
        // The list is cleared and refilled in place, so a card with no options leaves it empty and
        // the section hidden.
        if (!EmptyUtil.isEmpty(optionList)) {
            optionList.clear();
        }
        if (!EmptyUtil.isEmpty(cardModel.optionList)) {
            optionList.addAll(cardModel.optionList);
        }
        if (EmptyUtil.isEmpty(optionList)) {
            hideOptions();
            return;
        }
        // Columns equal the option count up to three: 2 options give 2 columns across the width,
        // and 5 options give 3 columns over two rows. Only a GridLayoutManager, which
        // createLayoutManager returns, is changed.
        if (optionList.size() < 3) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanCount(optionList.size());
            }
        } else {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanCount(3);
            }
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        titleBinding.setHeadModel(headModel);
        // updateData hands the filled list to the base list fragment for display.
        updateData(optionList);
    }

    private void hideOptions() {
        if (binding == null) {
            return;
        }
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Commits one seen-track per option with a non-empty eventId; null options and those without
     * an id are skipped, and an empty list does nothing.
     */
    public void canGoBack() {
        if (EmptyUtil.isEmpty(optionList)) {
            return;
        }
        for (OptionModel optionModel : optionList) {
            if (optionModel != null && !TextUtils.isEmpty(optionModel.eventId)) {
                new CommonBeseenTrack(PageType.MY, MyVipsFragment.class)
                        .setEventId(optionModel.eventId).commit();
            }
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        // Options are bound after the base setup; if binding is not yet set, bindOptions only
        // returns through hideOptions.
        super.safeViewCreated(view, savedInstanceState);
        bindOptions();

    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        bindOptions();
    }

    @Override
    protected ViewGroup createContainerView() {
        // Inflated without a parent; titleBinding is bound to the included title layout's root so
        // the head model can be set on it separately.
        binding = FragmentMyVipsBinding.inflate(LayoutInflater.from(getContext()));
        this.titleBinding = DataBindingUtil.bind(binding.layoutTitle.getRoot());
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDecoration(0, ScreenUtil.dip2px(16f), ScreenUtil.dip2px(4f), ScreenUtil.dip2px(4f));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Starts with 3 columns; bindOptions narrows this when there are fewer options.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected MultiTypeAdapter<OptionModel> createAdapter() {
        // The adapter is built once and reused on later calls.
        if (adapter == null) {
            adapter = new SingleTypeAdapter<OptionModel>(getContext(), R.layout.item_my_vip_list) {
                @Override
                protected void convert(ViewHolder holder, OptionModel data, int position) {
                    if (holder == null || data == null) {
                        return;
                    }
                    // Storing the option on the holder lets the click listener read it back with
                    // getItem.
                    holder.setItem(data);
                    ItemMyVipListBinding binding = (ItemMyVipListBinding) holder.getBinding();
                    if (binding == null) {
                        return;
                    }
                    binding.setOption(data);
                    // Applies the bound option immediately instead of on the next frame, so a
                    // reused row shows its new option at once.
                    binding.executePendingBindings();
                }
            };
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View rootView, ViewHolder holder, int position) {
                    // Repeated fast taps are dropped before any tracking or navigation happens.
                    if (ViewClickDoubleChecker.getInstance().isFastClick() || holder == null) {
                        return;
                    }
                    OptionModel data = (OptionModel) holder.getItem();
                    if (data == null) {
                        return;
                    }
                    // The event-id click is sent only when the option has an id and bindOptions
                    // has already obtained the view model.
                    if (!TextUtils.isEmpty(data.eventId) && viewModel != null) {
                        new CommonClickTrack(PageType.MY, MyVipsFragment.class)
                                .setEventId(data.eventId).commit();
                    }
                    Map<String, String> kv = new HashMap<>();
                    kv.put("title", data.subTitle);
                    // The item position goes into the tracking key, and the subtitle is sent as
                    // the map's toString under anls_info.
                    String key = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "benefit", "button", String.valueOf(position));
                    new CommonClickTrack(PageType.MY, MyVipsFragment.class).setMti(key)
                            .putParams("anls_info", kv.toString()).commit();
                    // The link is opened last, after both click tracks are committed.
                    Common.getInstance().getService(OpenAPIService.class).openPage(getCurrentActivity(), data.link, "", "");
                }

                @Override
                public boolean onItemLongClick(View rootView, ViewHolder holder, int position) {
                    // Long clicks are not consumed.
                    return false;
                }
            });
        }
        return adapter;
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

}
