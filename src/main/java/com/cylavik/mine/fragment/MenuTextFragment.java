/*
 * Shows a card of text options as a four-column grid, with a count value for each option and a
 * header shown only when the card has a title. Data loads only when the arguments set head_pos to
 * true. canGoBack then reads the card from a NewMineViewModel scoped to the parent fragment and
 * passes its options to updateData. Each bound item gets a value from
 * PersonDataHelper.bindOptionCount, based on the BrowseService browse count. A tap sends tracking
 * and then hands the option to PersonDataHelper.handleOptionClick.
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
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentTextMenuBinding;
import com.cylavik.mine.databinding.ItemTextMenuListBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuTextFragment extends BaseListFragment<OptionModel> {

    private FragmentTextMenuBinding binding;
    private LayoutOwnerModuleTitleBinding titleBinding;
    private NewMineViewModel viewModel;
    private HeadModel head;
    private SingleTypeAdapter<OptionModel> adapter;
    /**
     * Read once in safeCreate; false when the arguments or the head_pos key are missing, which
     * keeps canGoBack from loading anything.
     */
    private boolean headPos = false;

    private List<OptionModel> optionList = new ArrayList<>();

    @Override
    public void safeCreate(final Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        clearFlags(2048);
        setFlags(1);
        if (getArguments() != null) {
            headPos = getArguments().getBoolean("head_pos");
        }
    }

    private void canGoBack() {
        if (getParentFragment() == null) {
            return;
        }
        // Without head_pos the card is never loaded, so the grid keeps whatever data it already
        // had.
        if (!headPos) {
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
        // The card's list is assigned by reference, not copied, so the fragment and the card share
        // one list.
        optionList = mPageCardModel.optionList;
        binding.setPageCard(mPageCardModel);
        // The header menu is visible only when the head exists and has a non-empty title.
        binding.setMenuVisible(head != null && !TextUtils.isEmpty(head.title));
        titleBinding.setHeadModel(head);
        updateData(optionList);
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
        binding = FragmentTextMenuBinding.inflate(LayoutInflater.from(getContext()));
        // The title layout is already a generated binding field here, so no separate bind call is
        // needed.
        titleBinding = binding.title;
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Only the last spacing is set: 6 dp, converted to pixels.
        return new RecyclerViewDecoration(0, 0,
                0, ScreenUtil.dip2px(6.0F));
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
            adapter = new SingleTypeAdapter<OptionModel>(getContext(), R.layout.item_text_menu_list) {
                @Override
                protected void convert(ViewHolder viewHolder, OptionModel item, int position) {
                    if (viewHolder == null || item == null) {
                        return;
                    }
                    viewHolder.setItem(item);
                    ItemTextMenuListBinding mBinding = (ItemTextMenuListBinding) viewHolder.getBinding();
                    if (mBinding == null) {
                        return;
                    }
                    mBinding.setOption(item);
                    // The browse count is read on every bind, so a rebind picks up the current
                    // value.
                    int browseCount = Common.getInstance().getService(BrowseService.class).getBrowseCount();
                    // Reuses the binding's existing value field when it has one, so only the first
                    // bind of a view creates a new field.
                    ObservableField<String> value = mBinding.getValueField();
                    if (value == null) {
                        value = new ObservableField<>();
                    }
                    // The helper fills value from the option and the browse count before the field
                    // is set on the binding.
                    PersonDataHelper.bindOptionCount(item, browseCount, value);
                    mBinding.setValueField(value);
                    mBinding.executePendingBindings();
                }
            };
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int position) {
                    OptionModel item = (OptionModel) viewHolder.getItem();
                    if (item == null) {
                        return;
                    }
                    String eventId = item.eventId;
                    // This event-id track is sent only when there is an event id and a loaded view
                    // model.
                    if (!TextUtils.isEmpty(eventId) && viewModel != null) {
                        new CommonClickTrack(PageType.MY, MenuTextFragment.class)
                                .setEventId(eventId).asyncCommit();
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("title", item.title);
                    // A second track is always sent, keyed by grid position, with anls_info such
                    // as {title=Title}.
                    new CommonClickTrack(PageType.MY, MenuTextFragment.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "personal", "button", String.valueOf(position)))
                            .putParams("anls_info", map.toString())
                            .asyncCommit();
                    // Passes -1 as the position to the shared handler, unlike MenuPointFragment,
                    // which passes the grid position.
                    PersonDataHelper.handleOptionClick(MenuTextFragment.this, item, -1);
                }

                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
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

}
