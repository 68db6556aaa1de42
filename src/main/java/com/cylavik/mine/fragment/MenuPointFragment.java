/*
 * Shows a card of shortcut options as a four-column grid and keeps a badge view for each option in
 * step with message events. canGoBack reads the card from a NewMineViewModel scoped to the parent
 * fragment, copies its options into optionList and sets bigIcon, which changes the item spacing
 * and each item's selected state. Binding an item records its divider view under the option alias
 * in viewsByAlias, caches it in the view model and registers it with MessageCenterImpl as a badge
 * view. The fragment registers with EventBusService in safeCreate and unregisters in safeDestroy.
 * While registered, a MessageNewEvent shows or hides those views and a logout hides them all.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.component.message.MessageCenterImpl;
import com.oblalor.android.haoche_c.ui.event.MessageNewEvent;
import com.oblalor.android.network.model.CheckNewUpdateModel;
import com.oblalor.android.network.model.owner.HeadModel;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentCommonUseBinding;
import com.cylavik.mine.databinding.ItemCommonUseListBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuPointFragment extends BaseListFragment<OptionModel> {

    private NewMineViewModel viewModel;
    private FragmentCommonUseBinding binding;
    private LayoutOwnerModuleTitleBinding titleBinding;
    private HeadModel head;
    private SingleTypeAdapter<OptionModel> adapter;
    private List<OptionModel> optionList = new ArrayList<>();
    /**
     * Holds the divider view per option alias from the most recent bind; a later bind of the same
     * alias replaces the earlier view, so events reach only the latest one.
     */
    private final Map<String, View> viewsByAlias = new HashMap<>();
    /**
     * Handed to the layout through the binding, so setting it updates the view without a rebind.
     */
    private ObservableField<Boolean> visibleFlag = new ObservableField<>();
    /**
     * True only when the card's bigIcon equals 1.
     */
    private boolean bigIcon = false;

    @Override
    public void safeCreate(final Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        clearFlags(2048);
        setFlags(1);
        // Matched by the unregister in safeDestroy; the subscriber methods below receive events
        // only between the two.
        EventBusService.getInstance().register(this);
    }

    /**
     * Loads the card on view creation and on refresh; without a parent fragment or a card it
     * returns early and leaves the last bound data in place.
     */
    private void canGoBack() {
        if (getParentFragment() == null) {
            return;
        }
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        PageCardModel mPageCardModel = viewModel.getCardFromBundle(getArguments());
        if (mPageCardModel == null) {
            return;
        }
        head = mPageCardModel.head;
        bigIcon = mPageCardModel.bigIcon == 1;
        // The list is cleared before the refill, so a card with no options leaves the grid empty
        // instead of showing old items.
        if (!EmptyUtil.isEmpty(optionList)) {
            optionList.clear();
        }
        if (!EmptyUtil.isEmpty(mPageCardModel.optionList)) {
            optionList.addAll(mPageCardModel.optionList);
        }
        binding.setPageCard(mPageCardModel);
        binding.setVisibleFlag(visibleFlag);
        binding.setBigIcon(bigIcon);
        titleBinding.setHeadModel(head);
        updateData(optionList);
    }

    /**
     * Writes the observable shared with the layout; a logout also resets it to false.
     */
    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag.set(visibleFlag);
    }

    @Override
    public void safeViewCreated(View v, Bundle savedInstanceState) {
        super.safeViewCreated(v, savedInstanceState);
        canGoBack();
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        canGoBack();
    }

    @Override
    protected ViewGroup createContainerView() {
        binding = FragmentCommonUseBinding.inflate(LayoutInflater.from(getContext()));
        titleBinding = DataBindingUtil.bind(binding.titleBinding.getRoot());
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Without big icons the third spacing is screen width times 2/75, e.g. 20 px on a 750 px
        // wide screen; the last spacing is 26 dp with big icons and 16 dp without.
        return new RecyclerViewDecoration(0, 0,
                bigIcon ? 0 : DisplayUtil.getScreenWidth() * 2 / 75, ScreenUtil.dip2px(bigIcon ? 26.0F : 16.0F));
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(getContext(), 4);
        mLinearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return mLinearLayoutManager;
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected MultiTypeAdapter<OptionModel> createAdapter() {
        if (adapter == null) {
            adapter = new SingleTypeAdapter<OptionModel>(getContext(), R.layout.item_common_use_list) {
                @Override
                protected void convert(ViewHolder viewHolder, OptionModel item, int position) {
                    if (viewHolder == null || item == null) {
                        return;
                    }
                    viewHolder.setItem(item);
                    ItemCommonUseListBinding mBinding = (ItemCommonUseListBinding) viewHolder.getBinding();
                    if (mBinding == null) {
                        return;
                    }
                    // The big-icon flag is passed to the item as its selected state.
                    mBinding.setSelected(bigIcon);
                    mBinding.setOption(item);
                    // The same divider view is registered in three places by alias: this map for
                    // message events, the view model cache and the message center badge registry.
                    viewsByAlias.put(item.alias, mBinding.divider);
                    viewModel.cacheView(item.alias, mBinding.divider);
                    MessageCenterImpl.getInstance().registerBadgeView(item.alias, mBinding.divider);
                    mBinding.executePendingBindings();
                }
            };
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int position) {
                    // Rapid repeated taps are dropped by ViewClickDoubleChecker before any
                    // tracking or action runs.
                    if (ViewClickDoubleChecker.getInstance().isDoubleClick() || viewHolder == null) {
                        return;
                    }
                    OptionModel item = (OptionModel) viewHolder.getItem();
                    if (item == null) {
                        return;
                    }
                    // The track key includes the grid position, and anls_info carries the map's
                    // toString, e.g. {button_name=Title}.
                    String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "common_func", "button",
                            String.valueOf(position));
                    Map<String, String> pv = new HashMap<String, String>();
                    pv.put("button_name", item.title);

                    String eventId = item.eventId;
                    // Tracking runs only when the item has an event id and the view model is
                    // loaded; the option action always runs.
                    if (!TextUtils.isEmpty(eventId) && viewModel != null) {
                        CommonClickTrack track = new CommonClickTrack(PageType.MY, MenuPointFragment.class);
                        track.setMti(mti)
                                .putParams("anls_info", pv.toString())
                                .putParams("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                                .setEventId(eventId).asyncCommit();
                    }

                    // Passes the grid position to the shared option handler.
                    PersonDataHelper.handleOptionClick(MenuPointFragment.this, item, position);
                }

                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                    return false;
                }
            });
        }
        return adapter;
    }

    /**
     * Runs on the main thread, so it can change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageNewEvent eventObj) {
        final List<CheckNewUpdateModel> mInfos = eventObj.updates;

        if (EmptyUtil.isEmpty(mInfos)) {
            return;
        }

        for (CheckNewUpdateModel info : mInfos) {
            // Update titles are matched against option aliases; a title with no bound view is
            // skipped.
            if (viewsByAlias.get(info.title) == null) {
                continue;
            }
            // A value of 0 hides the view with INVISIBLE, which keeps its space in the layout; any
            // other value, such as 3, shows it.
            if (info.value == 0) {
                viewsByAlias.get(info.title).setVisibility(View.INVISIBLE);
            } else {
                viewsByAlias.get(info.title).setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent logout) {
        visibleFlag.set(false);
        for (View view : viewsByAlias.values()) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public boolean onSafeClick(View v) {
        super.onSafeClick(v);
        switch (v.getId()) {

        }
        return true;
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }
}
