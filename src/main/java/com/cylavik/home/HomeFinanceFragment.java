/*
 * Fills a home-page finance module, a title bar plus three fixed cell slots, from the CommonModule
 * that the parent's HomeViewModel returns from getFinance. bindModule runs on lazy load and on
 * every doRefresh: it styles the title, then bindCellItems fills slots 0 to 2 with the cell whose
 * position string equals the slot index. A cell click reports the cell's ge event and opens its
 * link. canGoBack and onItemsVisible report exposure of up to the first three cells while the
 * cells layout is visible. createContentView must run first because it creates the binding and the
 * view model.
 */
package com.cylavik.home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.FragmentHomeFinanceBinding;
import com.cylavik.home.databinding.LayoutHomeAdForFinanceBinding;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.List;

public class HomeFinanceFragment extends ExpandFragment {
    private FragmentHomeFinanceBinding binding;
    private HomeViewModel viewModel;
    /**
     * Last list handed to bindCellItems; canGoBack reads it for exposure reports.
     */
    private List<CellItem> items;

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentHomeFinanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_finance,container,false);
        // The cells layout root is registered with the parent's exposure tracking; onItemsVisible
        // later matches against this same view.
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment)getParentFragment()).trackExposure(binding.cellsLayout.getRoot());
        }
        ensureViewModel();
        return binding.getRoot();
    }

    private void ensureViewModel() {
        if (viewModel == null) {
            // Scoped to the parent fragment, so the module data comes from the parent's view
            // model.
            viewModel = ViewModelProviders.of(getParentFragment()).get(HomeViewModel.class);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        bindModule();
    }

    @Override
    public void doRefresh() {

        bindModule();
    }

    private void bindModule() {
        // A null module leaves the views from any earlier bind untouched.
        CommonModule commonModule = viewModel.getFinance();
        if (commonModule != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            float radius = DisplayUtil.dip2px(15f);
            // Radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
            // the left corners stay square and the right ones round by 15dp.
            gradientDrawable.setCornerRadii(new float[]{0,0,radius,radius,radius,radius,0,0});

            // Without a colour string the drawable keeps no fill; a colour string Color.parseColor
            // cannot read makes it throw.
            if (!TextUtils.isEmpty(commonModule.color)) {
                gradientDrawable.setColor(Color.parseColor(commonModule.color));
            }
            binding.titleLayout.titleContainer.setBackground(gradientDrawable);
            binding.titleLayout.iconView.setImageURI(commonModule.icon);
            // Title clicks reach onSafeClick below.
            binding.titleLayout.setOnClickListener(this);
            binding.titleLayout.setModule(commonModule);
            bindCellItems(commonModule.items);
            // A show event is committed on every successful bind, refreshes included.
            new CommonShowTrack(PageType.INDEX, HomeFinanceFragment.class)
                    .setEventId("901545643149")
                    .asyncCommit();
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        // Only the view with id used_car_more opens a page, and only when its tag is a
        // BaseModuleItem; every click then goes on to the base class.
        if (v.getId() == R.id.used_car_more) {
            Object tag = v.getTag();
            if (tag instanceof BaseModuleItem) {
                BaseModuleItem item = (BaseModuleItem) tag;
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.more.url, item.more.name, "");
            }
        }
        return super.onSafeClick(v);
    }

    private void bindCellItems(List<CellItem> items) {
        this.items = items;
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources2());
        // Three slots, whose view ids are looked up by name at run time: "hot_car_tag0" to
        // "hot_car_tag2".
        for (int i = 0; i < 3; i++) {
            //统一占位图
            GenericDraweeHierarchy draweeHierarchy = builder.setPlaceholderImage(new PlaceholderDrawable(getContext())).build();
            String xmlName = "hot_car_tag" + String.valueOf(i);
            int resId = getResources2().getIdentifier(xmlName, "id", getContext().getPackageName());
            LayoutHomeAdForFinanceBinding tagBinding = DataBindingUtil.bind(
                    binding.cellsLayout.getRoot().findViewById(resId));
            CellItem cellItem = findCellByPosition(i, items);
            if (cellItem != null) {
                tagBinding.setCellItem(cellItem);
                // A cell without a subtitle gets its image in the inflated stub view. A cell with
                // one gets the drawable named "icon_loan_img" plus the slot index as background,
                // and its image in the bound imageView.
                if (hasNoSubtitle(cellItem)) {
                    SimpleDraweeView imageView = inflateImageStub(tagBinding.viewStub);
                    bindCellView(tagBinding.getRoot(), imageView, draweeHierarchy, cellItem);
                } else {
                    String bgId = "icon_loan_img" + String.valueOf(i);
                    int bgResId = getResources2().getIdentifier(bgId, "drawable", getContext().getPackageName());
                    tagBinding.frameLayout.setBackgroundResource(bgResId);
                    bindCellView(tagBinding.getRoot(), tagBinding.imageView, draweeHierarchy, cellItem);
                }
            } else {
                // A slot with no matching cell gets only the placeholder and no click listener.
                inflateImageStub(tagBinding.viewStub).setHierarchy(draweeHierarchy);
            }
        }
    }

    private SimpleDraweeView inflateImageStub(ViewStubProxy stubProxy) {
        // The stub inflates once; later binds reuse the inflated view.
        if (stubProxy.isInflated()) {
            return (SimpleDraweeView) stubProxy.getRoot();
        }
        return (SimpleDraweeView) stubProxy.getViewStub().inflate();
    }

    private CellItem findCellByPosition(int position, List<CellItem> items) {
        if (EmptyUtil.isEmpty(items)) {
            return null;
        }
        for (CellItem item:items) {
            // Positions match as strings: slot 1 matches "1" but not "01", and the first matching
            // cell wins.
            if (TextUtils.equals(String.valueOf(position), item.position)) {
                return item;
            }
        }
        return null;
    }

    private boolean hasNoSubtitle(CellItem item) {
        // An absent other block counts as having no subtitle.
        return item.other == null || TextUtils.isEmpty(item.other.subtitle);
    }

    private void bindCellView(View view, SimpleDraweeView simpleDraweeView, GenericDraweeHierarchy hierarchy, CellItem item) {
        DraweeViewBindingAdapter.loadImageWithDefaultSuffix(simpleDraweeView, item.imgUrl, 2, "finance_home");
        // The listener captures this item, so a rebind replaces it with the new cell.
        view.setOnClickListener(v -> onCellClick(item, v));
    }

    private void onCellClick(CellItem item, View v) {
        String ge = item.ge;
        if (!TextUtils.isEmpty(ge)) {
            // The click track uses the parent fragment's class as its page class.
            new CommonClickTrack(PageType.INDEX, getParentFragment().getClass()).setEventId(ge).asyncCommit();
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(
                getCurrentActivity(), item.link, item.title, "");
    }

    public void canGoBack() {
        if (binding != null && ViewExposureUtils.isViewVisible(binding.cellsLayout.getRoot())) {
            if (!EmptyUtil.isEmpty(items)) {
                // Capped by list index, not by the position field. Example: five cells give
                // reports for indexes 0, 1 and 2 only.
                int size = items.size() > 3 ? 3 : items.size();
                for (int i = 0; i < size; i++) {
                    CellItem cellItem = items.get(i);
                    if (cellItem != null && !TextUtils.isEmpty(cellItem.ge)) {
                        new CommonBeseenTrack(PageType.INDEX, HomeFinanceFragment.class)
                                .setEventId(cellItem.ge)
                                .asyncCommit();
                    }
                }
            }
        }
    }

    public void onItemsVisible(View expandParent, List<Integer> nums) {
        // Exposure is reported only when the visible parent is this fragment's cells layout and at
        // least one position is visible.
        if (binding != null && expandParent == binding.cellsLayout.getRoot() && nums != null && nums.size() != 0) {
            canGoBack();
        }
    }
}
