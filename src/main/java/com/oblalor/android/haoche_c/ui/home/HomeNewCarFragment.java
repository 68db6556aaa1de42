/*
 * Renders a home-page new-car module from the CommonModule stored in the arguments under
 * "key_data": a right-rounded title bar with an icon, then three ad slots. displayUI runs on view
 * creation and on every refresh, reusing existing bindings and stub views each time. Each slot is
 * bound by its resource id name, and the type of the resulting binding decides between left-layout
 * and right-layout handling. Slot i takes the CellItem whose position equals i. An item without a
 * subtitle shows a stub image, one with a subtitle gets an index-specific background, and on the
 * right layout one with a subtitle also has its text container resized after a delay. Clicking a
 * filled slot may submit a click track, then opens the item's link.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentHomeNewCarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeAdLeftForSellNewBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeAdRightForSellNewBinding;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.PlaceholderDrawable;

import common.base.ThreadManager;
import common.mvvm.view.BaseUiFragment;

import java.util.List;

public class HomeNewCarFragment extends BaseUiFragment {
    private FragmentHomeNewCarBinding mModuleBinding;
    /**
     * Number of ad slots; indices 0 to 2 map to views hot_car_tag0 to hot_car_tag2.
     */
    private static final int IMAGE_COUNT = 3;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Stored for displayUI, which must run only after the view is created.
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new_car, container, false);
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle bundle) {
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            CommonModule commonModule = (CommonModule) bundle.getParcelable("key_data");
            if (commonModule != null) {
                GradientDrawable backgroundDrawable = new GradientDrawable();
                float radius = DisplayUtil.dip2px(15.0F);
                // Four x/y corner pairs (top-left, top-right, bottom-right, bottom-left): the left
                // corners stay square and the right ones are rounded by 15dp.
                backgroundDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
                // Color.parseColor throws IllegalArgumentException when the module colour cannot
                // be parsed.
                backgroundDrawable.setColor(Color.parseColor(commonModule.color));
                mModuleBinding.moduleTitle.titleBackground.setBackground(backgroundDrawable);
                mModuleBinding.moduleTitle.icon.setImageURI(commonModule.icon);
                // Makes title-bar clicks reach onClickImpl.
                mModuleBinding.moduleTitle.setHandler(this);
                mModuleBinding.moduleTitle.setModule(commonModule);
                displayHotLabel(commonModule.items);
            }
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        // Opens the module's "more" page only when the tag is a BaseModuleItem, whose more field
        // is assumed non-null; the click is always passed on to the base class.
        if (id == R.id.used_car_more) {
            Object obj = view.getTag();
            if (obj instanceof BaseModuleItem) {
                BaseModuleItem moduleItem = (BaseModuleItem) obj;
                OpenPageHelper.open(getSafeActivity(), moduleItem.more.url, moduleItem.more.name, "");
            }
        }
        return super.onClickImpl(view);
    }

    /**
     * 动态加载 广告位 图片 数据
     */
    private void displayHotLabel(List<CellItem> items) {
        // A fresh hierarchy, with its own placeholder, is built for each slot so that no two views
        // share one.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResource());
        for (int i = 0; i < IMAGE_COUNT; i++) {
            GenericDraweeHierarchy hierarchy = builder.setPlaceholderImage(new PlaceholderDrawable(getContext())).build();
            // The background is resolved by name; for example, slot 1 uses icon_newcar_img1. It is
            // only used when the item has a subtitle.
            String imageName = "icon_newcar_img"+ i;
            String viewIdString = "hot_car_tag" + String.valueOf(i);
            int layoutId = getResource().getIdentifier(viewIdString, "id", getContext().getPackageName());
            int drawableId = getResource().getIdentifier(imageName, "drawable", getContext().getPackageName());
            CellItem targetBanner = getTargetBanner(i, items);
            // bind reuses an existing binding on refresh. Which binding class comes back depends
            // on the layout included for that slot, and a binding of any other type leaves the
            // slot untouched.
            ViewDataBinding adBinding = DataBindingUtil.bind(mModuleBinding.newCarModule.getRoot().findViewById(layoutId));
            if (adBinding instanceof LayoutHomeAdLeftForSellNewBinding) {
                LayoutHomeAdLeftForSellNewBinding leftBinding = (LayoutHomeAdLeftForSellNewBinding) adBinding;
                if (targetBanner != null) {
                    leftBinding.setItem(targetBanner);
                    if (withoutSubTitle(targetBanner)) {
                        SimpleDraweeView adImageView = getViewByStub(leftBinding.adBigStub);
                        displayImg(leftBinding.getRoot(), adImageView, hierarchy, targetBanner);
                    } else {
                        // The subtitle variant shows the index background behind the bound
                        // hotCarImage view rather than the stub image.
                        leftBinding.leftAdContainer.setBackgroundResource(drawableId);
                        SimpleDraweeView adImageView = leftBinding.hotCarImage;
                        displayImg(leftBinding.getRoot(), adImageView, hierarchy, targetBanner);
                    }
                } else {
                    // An empty slot shows only the placeholder in the stub image, with no click
                    // listener.
                    SimpleDraweeView view = getViewByStub(leftBinding.adBigStub);
                    view.setHierarchy(hierarchy);
                }
            } else if (adBinding instanceof LayoutHomeAdRightForSellNewBinding) {
                LayoutHomeAdRightForSellNewBinding rightBinding = (LayoutHomeAdRightForSellNewBinding) adBinding;
                if (targetBanner != null) {
                    rightBinding.setItem(targetBanner);
                    if (withoutSubTitle(targetBanner)) {
                        SimpleDraweeView adImageView = getViewByStub(rightBinding.adBigStub);
                        displayImg(rightBinding.getRoot(), adImageView, hierarchy, targetBanner);
                    } else {
                        // Scheduled before the background and image are set, because the resize
                        // runs later, after layout, when the widths are known.
                        delaySetParams(rightBinding);
                        rightBinding.rightAdContainer.setBackgroundResource(drawableId);
                        SimpleDraweeView adImageView = rightBinding.hotCarImage;
                        displayImg(rightBinding.getRoot(), adImageView, hierarchy, targetBanner);
                    }
                } else {
                    SimpleDraweeView view = getViewByStub(rightBinding.adBigStub);
                    view.setHierarchy(hierarchy);
                }
            }
        }
    }

    /**
     * A stub inflates only on the first call; later refreshes get back the view already inflated.
     */
    private SimpleDraweeView getViewByStub(ViewStubProxy adStub) {
        if (adStub.isInflated()) {
            return (SimpleDraweeView) adStub.getRoot();
        } else {
            return (SimpleDraweeView) adStub.getViewStub().inflate();
        }
    }

    /**
     * 100 ms 后将容器宽度设为根布局宽度减去图片宽度
     */
    private void delaySetParams(LayoutHomeAdRightForSellNewBinding rightBinding) {
        // Before layout, getWidth returns 0, so the widths are read after a delay. For example, a
        // root 540px wide with a 200px image gives the container a width of 340px.
        ThreadManager.postDelayed(() -> {
            ViewGroup.LayoutParams layoutParams = rightBinding.container.getLayoutParams();
            layoutParams.width = rightBinding.getRoot().getWidth() - rightBinding.hotCarImage.getWidth();
            rightBinding.container.setLayoutParams(layoutParams);
        },100);
    }

    /**
     * The first item whose position string equals the index, such as "2" for i = 2, is returned. A
     * null or empty list, or no match, gives null.
     */
    private CellItem getTargetBanner(int i, List<CellItem> items) {
        if (Utils.isEmpty(items)) {
            return null;
        }
        for (CellItem item : items) {
            if (TextUtils.equals(String.valueOf(i), item.position)) {
                return item;
            }
        }
        return null;
    }

    private boolean withoutSubTitle(CellItem item) {
        // No subtitle means other is null, or its subtitle is null or empty.
        return item.other == null || TextUtils.isEmpty(item.other.subtitle);
    }

    private void displayImg(View v, SimpleDraweeView adImageView, GenericDraweeHierarchy hierarchy, CellItem item) {
        // Unlike the finance module, the slot's hierarchy is applied here for both image paths,
        // before the image is loaded.
        adImageView.setHierarchy(hierarchy);
        DraweeViewBindingAdapter.loadImage(adImageView, item.imgUrl, 2, "newcar_home");
        // Set again on every refresh, replacing the previous listener. The parent fragment must
        // exist at click time whenever ge is non-empty.
        v.setOnClickListener(v1 -> {
            String ge = item.ge;
            if (!TextUtils.isEmpty(ge)) {
                new CommonClickTrack(PageType.INDEX, getParentFragment().getClass()).setEventId(ge).submit();
            }
            OpenPageHelper.open(getSafeActivity(), item.link, item.title, "");
        });
    }

    /**
     * Neither an enter nor an exit animation is supplied.
     */
    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}
