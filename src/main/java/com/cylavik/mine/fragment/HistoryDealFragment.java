/*
 * Shows a card of past deals: a header, a row of tappable text items and a vertical list of car
 * sources. bindData reads the card from a NewMineViewModel scoped to the parent fragment, looking
 * it up with this fragment's arguments. It copies the card's text items and car sources into lists
 * the fragment owns and hands the car list to the base list through updateData. Item taps and the
 * exposure reports sent from canGoBack both read carSourceList and eventId from the last
 * successful bind, so they act on what the list currently shows.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.oblalor.android.network.model.owner.HeadModel;
import com.oblalor.android.network.model.owner.HistoryDealModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.network.model.owner.TextItemModel;
import com.oblalor.android.statistic.track.new_mine.HistoryDealBeSeenTrack;
import com.oblalor.android.statistic.track.new_mine.HistoryDealClickTrack;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentHistoryDealBinding;
import com.cylavik.mine.databinding.ItemHistoryOrderLayoutBinding;
import com.cylavik.mine.databinding.ItemTextDescBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryDealFragment extends BaseListFragment<BaseCarSourceModel> {

    private NewMineViewModel viewModel;
    private FragmentHistoryDealBinding binding;
    private LayoutOwnerModuleTitleBinding titleBinding;
    private HeadModel head;
    private SingleTypeAdapter<BaseCarSourceModel> adapter;
    /**
     * Event id from the last bound card; click and exposure tracking are skipped while it is
     * empty.
     */
    private String eventId;

    private List<TextItemModel> textItems = new ArrayList<>();
    /**
     * Both lists are copies of the card's lists, refilled on each successful bind; carSourceList
     * is indexed by adapter position in the click handler and in the exposure report.
     */
    private List<BaseCarSourceModel> carSourceList = new ArrayList<>();

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        clearFlags(2048);
        setFlags(1);
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        // Rebinds from the view model after the base refresh has run.
        bindData();
    }

    private void bindData() {
        // The view model is scoped to the parent fragment, so without a parent there is nothing to
        // read from.
        if (getParentFragment() == null) {
            return;
        }
        if (viewModel == null) {
            // Resolved on first use and kept, so later binds reuse the same instance.
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        PageCardModel mPageCardModel = viewModel.getCardFromBundle(getArguments());
        if (mPageCardModel == null) {
            return;
        }
        eventId = mPageCardModel.eventId;
        HistoryDealModel mHistoryDealModel = mPageCardModel.mHistoryDealModel;
        // With no history model or an empty car list the method stops here and leaves the
        // previously bound lists, header and rows untouched.
        if (mHistoryDealModel == null || EmptyUtil.isEmpty(mHistoryDealModel.mCarSourceList)) {
            return;
        }

        // Clearing and refilling keeps the same list objects, so the click handler and exposure
        // report see the new contents without holding new references.
        textItems.clear();
        textItems.addAll(mHistoryDealModel.mTextItemModelList);
        carSourceList.clear();
        carSourceList.addAll(mHistoryDealModel.mCarSourceList);

        head = mPageCardModel.head;
        // titleBinding and binding are assigned in createContainerView, so this path depends on
        // the container view having been created first.
        titleBinding.setHeadModel(head);
        binding.setHistoryDeal(mHistoryDealModel);
        renderTextItems();

        updateData(carSourceList);
    }

    private void renderTextItems() {
        if (EmptyUtil.isEmpty(textItems)) {
            return;
        }
        // Old children are removed first so a refresh does not append duplicate rows; an empty
        // list returns above and leaves the old rows in place.
        binding.flowLayout.removeAllViews();
        for (TextItemModel item : textItems) {
            ItemTextDescBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_text_desc, null, false);
            // Each row captures its own item and opens that item's link through OpenAPIService.
            itemBinding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.link, "", "");
                }
            });
            // The item's title feeds the row's subtitle, and its desc feeds the row's title.
            itemBinding.setSubtitle(item.title);
            itemBinding.setTitle(item.desc);
            binding.flowLayout.addView(itemBinding.getRoot());
        }
    }

    @Override
    public void safeViewCreated(View v, Bundle savedInstanceState) {
        super.safeViewCreated(v, savedInstanceState);
        bindData();
    }

    @Override
    protected ViewGroup createContainerView() {
        binding = FragmentHistoryDealBinding.inflate(LayoutInflater.from(getContext()));
        // Binds the included title layout to its own binding so bindData can set the header model
        // on it.
        titleBinding = DataBindingUtil.bind(binding.moduleTitleBinding.getRoot());
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Only the third spacing argument is non-zero: half a dip, converted to pixels.
        return new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(0.5F), 0);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return mLinearLayoutManager;
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }


    @Override
    protected MultiTypeAdapter<BaseCarSourceModel> createAdapter() {
        if (adapter == null) {
            // Created once and cached, so repeated calls return the same adapter with the same
            // click listener.
            adapter = new SingleTypeAdapter<BaseCarSourceModel>(getContext(), R.layout.item_history_order_layout) {
                @Override
                protected void convert(ViewHolder viewHolder, BaseCarSourceModel item, int position) {
                    if (viewHolder == null || item == null) {
                        return;
                    }
                    viewHolder.setItem(item);
                    ItemHistoryOrderLayoutBinding binding = (ItemHistoryOrderLayoutBinding) viewHolder.getBinding();
                    if (binding == null) {
                        return;
                    }
                    binding.setCarSourceModel(item);
                    bindSubtitle(binding, item);
                    // Flushes the bindings now, so a recycled row shows this item's values before
                    // layout instead of waiting for the next frame.
                    binding.executePendingBindings();
                }
            };
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int position) {
                    // The position is checked against carSourceList, so a tap whose position falls
                    // outside the copied list does nothing.
                    if (!EmptyUtil.isEmpty(carSourceList) && position >= 0 && position <= carSourceList.size() - 1) {
                        BaseCarSourceModel item = carSourceList.get(position);
                        if (item != null) {
                            if (!TextUtils.isEmpty(eventId)) {
                                // The click track carries the item's clueId and its position and
                                // is sent only when the card had an event id; opening the detail
                                // page does not depend on it.
                                new HistoryDealClickTrack(getParentFragment(), item.clueId, position).setEventId(eventId).asyncCommit();
                            }
                            String puid = item.puid;
                            if (!TextUtils.isEmpty(puid)) {
                                // Without a puid no detail page is opened.
                                DetailUtil.openDetailByPuidOnly(getCurrentActivity(), puid);
                            }
                        }
                    }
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
     * Joins licenseDate, roadHaul and cityName with " / " and skips empty parts; for example
     * "2019", "" and "CityA" give "2019 / CityA", all three present give "a / b / c", and only
     * roadHaul gives that value alone.
     */
    private void bindSubtitle(ItemHistoryOrderLayoutBinding viewHolder, BaseCarSourceModel item) {
        if (item == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.licenseDate)) {
            builder.append(item.licenseDate);
        }
        // A separator after licenseDate is needed only when one of the later parts follows it.
        if (!TextUtils.isEmpty(item.licenseDate) && (!TextUtils.isEmpty(item.roadHaul) || !TextUtils.isEmpty(item.cityName))) {
            builder.append(" / ");
        }
        if (!TextUtils.isEmpty(item.roadHaul)) {
            builder.append(item.roadHaul);
        }
        if (!TextUtils.isEmpty(item.roadHaul) && !TextUtils.isEmpty(item.cityName)) {
            builder.append(" / ");
        }
        if (!TextUtils.isEmpty(item.cityName)) {
            builder.append(item.cityName);
        }
        // When every part is empty, setOrderSubtitle is not called.
        if (!TextUtils.isEmpty(builder.toString())) {
            viewHolder.setOrderSubtitle(builder.toString());
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        super.onSafeClick(v);
        switch (v.getId()) {

        }
        return true;
    }

    /**
     * Sends the card-level exposure first and then the per-item one; each checks its own
     * preconditions and may send nothing.
     */
    public void canGoBack() {
        reportBeSeen();
        reportVisibleItemsBeSeen();
    }

    private void reportBeSeen() {
        if (binding == null) {
            return;
        }
        // The card counts as seen only if ViewExposureUtils reports its content layout as exposed.
        if (!ViewExposureUtils.isExposed(binding.contentLayout)) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        new HistoryDealBeSeenTrack(getParentFragment()).setEventId(eventId).asyncCommit();
    }

    private void reportVisibleItemsBeSeen() {
        if (binding == null) {
            return;
        }
        if (EmptyUtil.isEmpty(carSourceList)) {
            return;
        }
        if (getRecyclerView() == null || getRecyclerView().getVisibility() != View.VISIBLE) {
            return;
        }
        // The cast relies on the list using the LinearLayoutManager made in createLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Only fully visible rows count; both calls return RecyclerView.NO_POSITION (-1) when no
        // row qualifies, and the checks below reject that.
        int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
        if (firstPos < 0 || firstPos > carSourceList.size() - 1) {
            return;
        }
        if (lastPos < 0 || lastPos > carSourceList.size() - 1) {
            return;
        }
        List<String> ids = new ArrayList<>();
        // Each candidate row is also checked for exposure through its own view; for example first
        // 1 and last 3 check rows 1 to 3, and only the exposed ones add their clueId formatted
        // with their index.
        for (int i = firstPos; i <= lastPos; i++) {
            BaseCarSourceModel cardModel = carSourceList.get(i);
            if (cardModel == null) {
                continue;
            }
            View targetView = layoutManager.findViewByPosition(i);
            if (ViewExposureUtils.isExposed(targetView)) {
                ids.add(HistoryDealBeSeenTrack.formatWithIndex(cardModel.clueId, i));
            }
        }
        if (EmptyUtil.isEmpty(ids) || TextUtils.isEmpty(eventId)) {
            return;
        }
        // All exposed rows go out in a single track, with their ids joined together.
        new HistoryDealBeSeenTrack(getParentFragment(), HistoryDealBeSeenTrack.joinIds(ids)).setEventId(eventId).asyncCommit();
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }
}
