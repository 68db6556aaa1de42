/*
 * Shows a read-only list of past deal records that arrives ready-made in the fragment arguments
 * rather than being loaded here. safeCreate reads the filter map, config model and query result
 * from the arguments. Once the view exists, bindListView fills the header texts from the filters,
 * shows the average price, and shows either the list or a no-data layout. createAdapter builds the
 * row adapter, which formats each record's summary line and opens its detail page on tap. Clicks,
 * page visibility and items left fully visible after a scroll each send a tracking event.
 */
package com.cylavik.querycondition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.oblalor.android.network.model.deal.DealConfigModel;
import com.oblalor.android.network.model.deal.DealQueryResultModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.querycondition.databinding.FragmentNewDealListBinding;
import com.cylavik.querycondition.databinding.ItemNewDealRecordListBinding;
import com.cylavik.querycondition.track.NewRecordItemBeseenTrack;
import com.cylavik.querycondition.track.NewRecordItemClickTrack;

import java.util.List;
import java.util.Map;

public class NewDealRecordsFragment extends BaseListFragment<DealQueryResultModel.DealCarModel> {

    /**
     * Supplies the evaluation entry's url and event id; it stays null when the argument is absent,
     * which openEvaluation checks for.
     */
    private DealConfigModel configModel;

    /**
     * Filter values under keys such as brandId, tagId, licenseYear, licenseMonth and roadHaul; the
     * values are shown directly as header text.
     */
    private Map<String, String> filterParams;

    /**
     * Set from queryResult in bindListView and read by the row adapter to mark the final row.
     */
    private List<DealQueryResultModel.DealCarModel> dealCarList;

    private SingleTypeAdapter<DealQueryResultModel.DealCarModel> adapter10;

    private DealQueryResultModel queryResult;

    /**
     * Assigned in createContainerView; bindListView does nothing while it is still null.
     */
    private FragmentNewDealListBinding binding;

    @Override
    public void safeCreate(Bundle arguments) {
        super.safeCreate(arguments);
        // Clears flag 2048 and sets flag 256 in the base class flags; getContentTopMargin reads
        // 256 to decide whether to push content below the title bar and header.
        clearFlags(2048);
        setFlags(256);

        loadArguments();
    }

    private void loadArguments() {

        // Without arguments all three fields stay null; later code checks queryResult and
        // configModel for null before using them.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // This is an unchecked cast, so the stored value must be a Serializable String-to-String
        // map; getSerializable returns null when the key is missing.
        filterParams = (Map<String, String>) arguments.getSerializable("filter_param");

        configModel = (DealConfigModel) arguments.getSerializable("config_model");

        queryResult = (DealQueryResultModel) arguments.getSerializable("query_result_model");
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("历史成交记录");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(view1 -> onBackClick(view1));
        // Needs the binding from createContainerView and the fields read in safeCreate.
        bindListView();
    }


    private void onBackClick(View view) {
        // The click event is committed before popSelf, so it is still sent even though the page
        // closes.
        new CommonClickTrack(PageType.DEAL_LIST, NewDealRecordsFragment.class)
                .setEventId("901577073492")
                .commit();

        popSelf();
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // A page-load event is sent every time the fragment becomes visible, not only the first
        // time.
        if (visibility == View.VISIBLE) {
            new DefaultPageLoadTrack(PageType.DEAL_LIST, this).commit();
        }
    }

    private void bindListView() {

        if (binding == null) {
            return;
        }

        // Routes clicks from views in the layout to onSafeClick, which handles the evaluate
        // button.
        binding.setClickListener(this);
        binding.setConfigModel(configModel);

        binding.dealList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is tracked only when scrolling stops, so items that pass by during a
                // fling are not counted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        bindFilterText();

        // With no query result, the visibility of the list and of the no-data layout is left
        // unchanged.
        if (queryResult != null) {
            binding.setAveragePrice(queryResult.mAveragePrice);
            dealCarList = queryResult.mDealCarModelList;
            // An empty or missing list shows the no-data layout and hides the base class empty
            // view, so only one placeholder appears.
            if (EmptyUtil.isEmpty(dealCarList)) {
                binding.noDataLayout.noDataContainer.setVisibility(View.VISIBLE);
                binding.dealList.setVisibility(View.GONE);
                getEmptyView().hide();
            } else {
                binding.noDataLayout.noDataContainer.setVisibility(View.GONE);
                binding.dealList.setVisibility(View.VISIBLE);
                updateData(dealCarList);
            }
        }
    }

    private void trackVisibleItems() {
        if (null == adapter10 || binding.dealList == null || !(binding.dealList.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager manager = (LinearLayoutManager) binding.dealList.getLayoutManager();
        // If no row is fully visible, both positions are RecyclerView.NO_POSITION (-1), so no
        // index in the loop falls in range and nothing is tracked.
        int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
        // Example: with 10 items and rows 2 to 4 fully visible, three separate events are sent,
        // with indexes 2, 3 and 4.
        for (int i = 0; i < adapter10.getItemCount(); i++) {
            if (i >= firstCompletelyVisibleItemPosition && i <= lastCompletelyVisibleItemPosition) {
                Object obj = adapter10.getItem(i);
                if (obj instanceof DealQueryResultModel.DealCarModel) {
                    DealQueryResultModel.DealCarModel dealCarModel = (DealQueryResultModel.DealCarModel) obj;
                    new NewRecordItemBeseenTrack(this)
                            .addCarId(i, dealCarModel.puid)
                            .commit();
                }
            }
        }
    }

    private void bindFilterText() {

        // With no filters, both header texts keep whatever value the binding already had.
        if (EmptyUtil.isEmpty(filterParams)) {
            return;
        }

        // Car name is the brand and tag values joined by one space: brandId A and tagId B give "A
        // B", and either one alone is used as it is.
        StringBuilder sb = new StringBuilder();
        String brandName = filterParams.get("brandId");
        String carName = filterParams.get("tagId");

        if (!TextUtils.isEmpty(brandName)) {
            sb.append(brandName);
        }
        if (!TextUtils.isEmpty(carName)) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(" ");
            }
            sb.append(carName);
        }
        binding.setCarName(sb.toString());

        // Year and month are appended with no separator, then the mileage follows after a space
        // with the 公里 unit: year Y, month M and roadHaul 12 give "YM 12公里", and with no year or
        // month the result is just "12公里".
        sb = new StringBuilder();
        String licenseYear = filterParams.get("licenseYear");
        String licenseMouth = filterParams.get("licenseMonth");
        String roadHaul = filterParams.get("roadHaul");
        if (!TextUtils.isEmpty(licenseYear)) {
            sb.append(licenseYear);
        }
        if (!TextUtils.isEmpty(licenseMouth)) {
            sb.append(licenseMouth);
        }
        if (!TextUtils.isEmpty(roadHaul)) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(" ");
            }
            sb.append(roadHaul);
            sb.append("公里");
        }

        binding.setLicenseRoadHaul(sb.toString());
    }

    private void openEvaluation() {
        if (configModel == null || configModel.mEvalConfigModel == null) {
            return;
        }
        String eventId = configModel.mEvalConfigModel.eventId;
        // The click event is sent only when an event id is configured, but the page is opened
        // either way.
        if (!TextUtils.isEmpty(eventId)) {
            new CommonClickTrack(PageType.DEAL_LIST, NewDealRecordsFragment.class)
                    .setEventId(eventId)
                    .commit();
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), configModel.mEvalConfigModel.url, "", "");
    }

    /**
     * The whole list arrives in the arguments, so no load-more footer is shown, and hasMoreData
     * likewise reports no further pages.
     */
    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

    @Override
    protected ViewGroup createContainerView() {
        // Inflated without a parent; the root becomes the container, and the binding is kept for
        // bindListView and getContentTopMargin.
        binding = FragmentNewDealListBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected Animation createEnterAnimation() {
        // 不支持动画
        return null;
    }

    @Override
    protected boolean hasMoreData(List<DealQueryResultModel.DealCarModel> data) {
        return false;
    }

    /**
     * Lazy load only re-lays out the children and makes no request, because the data is already in
     * the arguments.
     */
    @Override
    protected void onLazyLoad() {
        relayoutChildren();
    }

    @Override
    protected MultiTypeAdapter<DealQueryResultModel.DealCarModel> createAdapter() {
        // The adapter is built only once, but the click listener below is set again on every call
        // and replaces the earlier one.
        if (adapter10 == null) {
            adapter10 = new SingleTypeAdapter<DealQueryResultModel.DealCarModel>(getContext(),
                    R.layout.item_new_deal_record_list) {
                @Override
                protected void convert(ViewHolder holder, DealQueryResultModel.DealCarModel data, int position) {
                    if (holder == null || data == null) {
                        return;
                    }

                    // The record is stored on the holder so that the click listener can read it
                    // back with getData.
                    holder.setData(data);

                    ((ItemNewDealRecordListBinding) holder.getBinding()).setModel(data);

                    // True only for the row at the last index of dealCarList; false when the list
                    // is null or empty.
                    boolean isLast = !EmptyUtil.isEmpty(dealCarList) && (position + 1 == dealCarList.size());
                    ((ItemNewDealRecordListBinding) holder.getBinding()).setIsLast(isLast);

                    // The summary joins up to three parts with " / ", adding the separator only
                    // when something comes before it: licenseDate X, roadHaul R and sellingDays D
                    // give "X年 / R / D", and with no licenseDate the result is "R / D".
                    String licenseDate = "";
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(data.licenseDate)) {
                        licenseDate = data.licenseDate + "年";
                    }
                    String roadHaul = data.roadHaul;
                    String dayInfo = data.sellingDays;
                    if (!TextUtils.isEmpty(licenseDate)) {
                        sb.append(licenseDate);
                    }
                    if (!TextUtils.isEmpty(roadHaul)) {
                        if (!TextUtils.isEmpty(sb)) {
                            sb.append(" / ");
                        }
                        sb.append(roadHaul);
                    }
                    if (!TextUtils.isEmpty(dayInfo)) {
                        if (!TextUtils.isEmpty(sb)) {
                            sb.append(" / ");
                        }
                        sb.append(dayInfo);
                    }
                    ((ItemNewDealRecordListBinding)holder.getBinding()).carInfoText.setText(sb.toString());
                }
            };
        }

        adapter10.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                if (holder == null) {
                    return;
                }

                DealQueryResultModel.DealCarModel data = (DealQueryResultModel.DealCarModel) holder.getData();
                if (data == null) {
                    return;
                }

                // Tracking needs the puid, so rows without one skip the event but still open their
                // detail url.
                if (!TextUtils.isEmpty(data.puid)) {
                    new NewRecordItemClickTrack(NewDealRecordsFragment.this)
                            .addCarId(position, data.puid)
                            .commit();
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), data.detailUrl, "", "");
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });

        return adapter10;
    }

    @Override
    protected int getContentTopMargin() {
        // Flag 256 is set in safeCreate, so the content starts below the title bar plus the
        // header, whose height is read at the time of the call.
        if ((flags & 256) == 256) {
            return getTitleBar().getTitleBarHeight() + binding.headerLayout.getHeight();
        }
        return 0;
    }

    @Override
    public String getTagName() {
        return PageType.DEAL_LIST.getPageType();
    }

    @Override
    public boolean onSafeClick(View v) {
        // Only the evaluate button is handled here; the click is still passed to the base class,
        // and its result is returned.
        if (v.getId() == R.id.tv_evaluate) {
            openEvaluation();
        }

        return super.onSafeClick(v);
    }
}
