/*
 * Shows the owner page's customer-service entries as a three-column grid of tappable items,
 * filling BaseListFragment's hooks for the container, layout manager, decoration, empty view and
 * adapter. The data comes from the NewMineViewModel shared with the parent fragment. After view
 * creation and after each refresh, canGoBack finds this fragment's card through its arguments,
 * copies the service list into items, binds the header and hands the list to updateData. When the
 * parent, binding, card or service model is missing, the whole view is hidden instead.
 */
package com.cylavik.mine.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.oblalor.android.network.model.owner.ClientServiceItemModel;
import com.oblalor.android.network.model.owner.ClientServiceModel;
import com.oblalor.android.network.model.owner.HeadModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentClientServiceBinding;
import com.cylavik.mine.databinding.ItemClientServiceListBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新首页-我的-常见问题
 */
public class ClientServiceFragment extends BaseListFragment<ClientServiceItemModel> {

    /**
     * Inflated in createContainerView, which also binds the module title layout nested inside it.
     */
    private FragmentClientServiceBinding binding;
    private NewMineViewModel mineViewModel;
    /**
     * List reused for updateData; it is cleared and refilled on every canGoBack.
     */
    private List<ClientServiceItemModel> items = new ArrayList<>();
    private SingleTypeAdapter<ClientServiceItemModel> adapter;
    private LayoutOwnerModuleTitleBinding titleBinding;
    private HeadModel head;

    @Override
    protected ViewGroup createContainerView() {
        binding = FragmentClientServiceBinding.inflate(LayoutInflater.from(getContext()));
        titleBinding = DataBindingUtil.bind(binding.moduleTitleBinding.getRoot());
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDecoration(0, ScreenUtil.dp2px(16f), ScreenUtil.dp2px(4f), ScreenUtil.dp2px(5f));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three items per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected MultiTypeAdapter<ClientServiceItemModel> createAdapter() {

        // The adapter is built once and returned on later calls, so its click listener is
        // registered only once.
        if (adapter == null) {
            adapter = new SingleTypeAdapter<ClientServiceItemModel>(getContext(), R.layout.item_client_service_list) {
                @Override
                protected void convert(ViewHolder holder, ClientServiceItemModel item, int pos) {
                    if (holder == null || item == null) {
                        return;
                    }
                    // The item is stored on the holder so the click listener can read it back.
                    holder.setItem(item);
                    ItemClientServiceListBinding binding = (ItemClientServiceListBinding) holder.getBinding();
                    if (binding == null) {
                        return;
                    }
                    binding.setServiceItem(item);

                    // 背景色
                        GradientDrawable drawable = new GradientDrawable();
                        // Each item gets a rounded background filled with bgColor. An alpha string
                        // is read as a fraction of full opacity, so "0.5" gives (int)(0.5 * 255) =
                        // 127.
                        drawable.setCornerRadius(ScreenUtil.dp2px(4f));
                        String color = item.bgColor;
                        // With an empty bgColor no background is set here.
                        if (!TextUtils.isEmpty(color)) {
                            // Any parse failure is swallowed. A bad colour leaves the view's
                            // existing background, and a bad alpha leaves the new background fully
                            // opaque.
                            try {
                                drawable.setColor(Color.parseColor(color));
                                binding.rootLayout.setBackground(drawable);
                                if (!TextUtils.isEmpty(item.alpha)) {
                                    double alpha = Double.parseDouble(item.alpha);
                                    binding.rootLayout.getBackground().setAlpha((int) (alpha * 255));
                                }
                            } catch (Exception e) {
                            }
                        }

                    // Applies the bindings right away so the cell shows its values during this
                    // pass.
                    binding.executePendingBindings();
                }
            };

            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, ViewHolder viewHolder, int position) {
                    // Taps the shared double-click checker reports as repeats are dropped.
                    if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                        return;
                    }
                    if (viewHolder == null) {
                        return;
                    }
                    final ClientServiceItemModel itemModel = (ClientServiceItemModel) viewHolder.getItem();
                    if (itemModel == null) {
                            return;
                    }

                    Map<String, String> map = new HashMap<>();
                    // The track key combines the page type, two fixed segments and the tapped
                    // adapter position.
                    final String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(),
                            "customer_service", "problem", String.valueOf(position));
                    // anls_info is sent as the map's toString form, such as {button_name=Title}.
                    map.put("button_name", itemModel.title);
                    new CommonClickTrack(PageType.MY, ClientServiceFragment.this.getClass())
                            .putParams("mti", mti)
                            .putParams("anls_info", map.toString())
                            .asyncCommit();

                    // The item's title is passed along with its link when the page is opened.
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), itemModel.link, itemModel.title, "");
                }

                @Override
                public boolean onItemLongClick(View v, ViewHolder viewHolder, int position) {
                    // Long presses are not consumed.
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
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        clearFlags(2048);
        setFlags(1);
    }

    @Override
    protected boolean shouldShowFooter() {
        // The grid shows no footer.
        return false;
    }

    /**
     * Binds the shared card into the grid, or hides the view when any step lacks data.
     */
    private void canGoBack() {

        if (getParentFragment() == null || binding == null) {
            hideContent();
            return;
        }

        if (mineViewModel == null) {
            mineViewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }

        PageCardModel pageCardModel = mineViewModel.getCardFromBundle(getArguments());
        if (pageCardModel == null) {
            hideContent();
            return;
        }
        // head is taken before the service model is checked, so it changes even when the card is
        // then hidden.
        head = pageCardModel.head;
        ClientServiceModel model = pageCardModel.clientServiceModel;
        if (model == null) {
            hideContent();
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);

        // Clearing before refilling keeps repeated refreshes from duplicating entries; an empty
        // service list leaves items empty.
        if (!EmptyUtil.isEmpty(items)) {
            items.clear();
        }
        if (!EmptyUtil.isEmpty(model.clientServiceList)) {
            items.addAll(model.clientServiceList);
        }

        binding.setPageCard(pageCardModel);

        titleBinding.setHeadModel(head);

        updateData(items);
    }

    private void hideContent() {
        if (binding == null) {
            return;
        }
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void safeViewCreated(View contentView, Bundle savedInstanceState) {
        super.safeViewCreated(contentView, savedInstanceState);
        // Binding runs after the base class has set up the list.
        canGoBack();
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        // Rebinds from the current card after the base refresh.
        canGoBack();
    }
}
