/*
 * A home-page fragment base that shows one CommonModule from a subclass as a title bar and three
 * fixed cells. Each lazy load, refresh or configuration change rebuilds the title and rebinds all
 * three cells. Cell i uses the view "hot_car_tag"+i, the drawable getDrawablePrefix()+i and the
 * item whose position is i; its binding type picks the left or right layout. The view model is
 * shared with the parent fragment, and subclasses supply the module, names, image tag, loading and
 * view hooks.
 */
package com.cylavik.home;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.FragmentHomeNewCarBinding;
import com.cylavik.home.databinding.LayoutHomeAdLeftForSellNewBinding;
import com.cylavik.home.databinding.LayoutHomeAdRightForSellNewBinding;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.List;

public abstract class BaseMDAndYXFragment extends ExpandFragment {

    protected FragmentHomeNewCarBinding binding;
    protected HomeViewModel homeViewModel;
    /**
     * 每一个Cell的实际数据
     */
    protected List<CellItem> cellItems;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding stays null until this runs, and refreshModule and the exposure checks read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new_car, container, false);
        // Exposure tracking is set up only when the parent is a HomePageFragment.
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment()).trackExposure(binding.adLayout.getRoot());
        }
        initViewModel();
        return binding.getRoot();
    }

    protected abstract void attachBannerView(View v);

    private void initViewModel() {
        if (homeViewModel == null) {
            // Scoped to the parent fragment, so sibling children of that parent share one
            // HomeViewModel; this requires a parent fragment.
            homeViewModel = ViewModelProviders.of(getParentFragment()).get(HomeViewModel.class);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshModule();
    }

    @Override
    public void doRefresh() {
        refreshModule();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshModule();
    }

    private void refreshModule() {
        // Does nothing when the subclass has no module yet.
        CommonModule model = getCommonModule();
        if (model != null) {
            final GradientDrawable drawable = new GradientDrawable();
            float radius = DisplayUtil.dip2px(15f);
            // Values come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the top-left corner stays square and the rest round by 15dp.
            drawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
            if (!TextUtils.isEmpty(model.color)) {
                // parseColor throws on a malformed string; an empty color leaves the background
                // without a fill.
                drawable.setColor(Color.parseColor(model.color));
            }

            binding.moduleTitle.titleLayout.setBackground(drawable);
            binding.moduleTitle.titleIcon.setImageURI(model.icon);
            binding.moduleTitle.setClickListener(this);
            binding.moduleTitle.setModuleItem(model);
            bindCells(model.items);
            onModuleBound();
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        // Only the "more" view with a BaseModuleItem tag opens that item's more URL; every click
        // still reaches super.
        if (v.getId() == R.id.used_car_more) {
            Object tag = v.getTag();
            if (tag instanceof BaseModuleItem) {
                BaseModuleItem moduleItem = (BaseModuleItem) tag;
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), moduleItem.more.url, moduleItem.more.name, "");
            }
        }
        return super.onSafeClick(v);
    }

    protected abstract void onModuleBound();

    protected abstract CommonModule getCommonModule();


    private void bindCells(List<CellItem> items) {
        cellItems = items;
        adjustBannerSize();
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources2());
        // Always binds exactly three cells (positions 0 to 2), each with its own placeholder and
        // hierarchy.
        for (int i = 0; i < 3; i++) {
            GenericDraweeHierarchy hierarchy = hierarchyBuilder.setPlaceholderImage(new PlaceholderDrawable(getContext()))
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                    .build();

            // With prefix "tag_" and i = 1 this looks up drawable "tag_1" and view "hot_car_tag1";
            // getIdentifier returns 0 for a missing name.
            String drawableStr = getDrawablePrefix() + i;
            String ids = "hot_car_tag" + i;
            int viewId = getResources2().getIdentifier(ids, "id", getContext().getPackageName());
            int drawableId = getResources2().getIdentifier(drawableStr, "drawable", getContext().getPackageName());
            bindCellView(hierarchy, viewId, drawableId, findCellByPosition(i, items));
        }
    }

    protected abstract String getDrawablePrefix();

    private void adjustBannerSize() {
        if (binding != null && binding.adLayout != null && binding.adLayout.banner != null) {
            View banner = binding.adLayout.banner;
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            if (params == null) {
                return;
            }
            // 宽为屏宽的 710/750，宽高比 710:400
            params.width = DisplayUtil.getScreenWidth() * 710 / 750;
            params.height = params.width * 400 / 710;
            banner.setLayoutParams(params);
        }
    }

    private void bindCellView(GenericDraweeHierarchy hierarchy, int id, int tagId, CellItem cellItem) {
        // The binding class generated for the found view decides which branch runs; other binding
        // types are left untouched.
        ViewDataBinding innerBinding = DataBindingUtil.bind(binding.adLayout.getRoot().findViewById(id));
        if (innerBinding instanceof LayoutHomeAdLeftForSellNewBinding) {
            LayoutHomeAdLeftForSellNewBinding leftBinding = (LayoutHomeAdLeftForSellNewBinding) innerBinding;
            if (cellItem != null) {
                leftBinding.setCellItem(cellItem);
                // Without a subtitle the image goes into the stub view instead of the regular
                // image, and no tag background is set.
                if (hasEmptySubtitle(cellItem)) {
                    SimpleDraweeView draweeView = inflateStub(leftBinding.imageStub);
                    bindImageClick(leftBinding.getRoot(), draweeView, hierarchy, cellItem);
                } else {
                    leftBinding.tagView.setBackgroundResource(tagId);
                    attachBannerView(leftBinding.image);
                    bindImageClick(leftBinding.getRoot(), leftBinding.image, hierarchy, cellItem);
                }
            } else {
                // No item for this position: only the placeholder is shown, with no image load or
                // click handler.
                inflateStub(leftBinding.imageStub).setHierarchy(hierarchy);
            }
        } else if (innerBinding instanceof LayoutHomeAdRightForSellNewBinding) {
            LayoutHomeAdRightForSellNewBinding rightBinding = (LayoutHomeAdRightForSellNewBinding) innerBinding;
            if (cellItem != null) {
                rightBinding.setCellItem(cellItem);
                if (hasEmptySubtitle(cellItem)) {
                    SimpleDraweeView draweeView = inflateStub(rightBinding.imageStub);
                    bindImageClick(rightBinding.getRoot(), draweeView, hierarchy, cellItem);
                } else {
                    //宽度的计算需要放在view绘制完成之后，延时100ms，保证能拿到准确的宽度
                    scheduleRightLayout(rightBinding);
                    rightBinding.tagView.setBackgroundResource(tagId);
                    attachHeaderView(rightBinding.tagView);
                    attachFooterView(rightBinding.image);
                    bindImageClick(rightBinding.getRoot(), rightBinding.image, hierarchy, cellItem);
                }
            } else {
                inflateStub(rightBinding.imageStub).setHierarchy(hierarchy);
            }
        }
    }

    private SimpleDraweeView inflateStub(ViewStubProxy stubProxy) {
        // A ViewStub can be inflated only once, and cells are rebound on every refresh, so later
        // calls reuse the inflated view.
        if (stubProxy.isInflated()) {
            return (SimpleDraweeView) stubProxy.getRoot();
        } else {
            return (SimpleDraweeView) stubProxy.getViewStub().inflate();
        }
    }

    private void scheduleRightLayout(LayoutHomeAdRightForSellNewBinding rightBinding) {
        ThreadManager.postDelayed(() -> adjustRightWidth(rightBinding),  100);
    }

    private static void adjustRightWidth(LayoutHomeAdRightForSellNewBinding rightBinding) {
        ViewGroup.LayoutParams params = rightBinding.infoLayout.getLayoutParams();
        // The info area takes the rest of the row, e.g. root 600px minus image 220px gives 380px.
        params.width = rightBinding.getRoot().getWidth() - rightBinding.image.getWidth();
        rightBinding.infoLayout.setLayoutParams(params);
    }

    protected abstract void attachHeaderView(View v);

    protected abstract void attachFooterView(View v);

    /**
     * Matches by string, so position "2" matches index 2 but "02" does not; the first match wins,
     * and a null or empty list gives null.
     */
    private CellItem findCellByPosition(int position, List<CellItem> items) {
        if (EmptyUtil.isEmpty(items)) {
            return null;
        }
        for (CellItem it : items) {
            if (TextUtils.equals(String.valueOf(position), it.position)) {
                return it;
            }
        }
        return null;
    }

    private boolean hasEmptySubtitle(CellItem item) {
        return item.other == null || TextUtils.isEmpty(item.other.subtitle);
    }

    private void bindImageClick(View parent, SimpleDraweeView view, GenericDraweeHierarchy hierarchy, CellItem cellItem) {
        // The hierarchy is set before loading so its placeholder and scale type apply; the click
        // goes on the whole cell root, not only the image.
        view.setHierarchy(hierarchy);
        DraweeViewBindingAdapter.loadImage(view, cellItem.imgUrl, 2, getImageTag());
        parent.setOnClickListener(v -> onCellClick(cellItem, v));
    }

    protected abstract String getImageTag();

    private void onCellClick(CellItem item, View v) {
        // Tracks only when ge is non-empty; the page opens either way.
        if (!TextUtils.isEmpty(item.ge)) {
            new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                    .setGe(item.ge)
                    .submit();
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.link, item.title, "");
    }

    public void canGoBack(){
        loadData();
    }

    /**
     * Scroll idle and exposure changes both go through canGoBack, which only calls the subclass's
     * loadData.
     */
    public void onScrollIdle() {
        canGoBack();
    }

    protected abstract void loadData();

    public void onExposureChanged(View view, List<Integer> unExposures) {
        // Reloads only for this fragment's ad layout and only when at least one unexposed index is
        // reported.
        if (binding != null && view == binding.adLayout.getRoot() && unExposures != null && unExposures.size() != 0) {
            canGoBack();
        }
    }
}
