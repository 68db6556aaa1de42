/*
 * Renders a home-page finance module from the CommonModule stored in the fragment arguments under
 * "key_data". It draws a title bar with a right-rounded coloured background and an icon, then
 * fills three ad slots. displayUI runs when the view is created and again on every refresh, so
 * each step reuses existing bindings and inflated stubs. Slot i is filled with the CellItem whose
 * position string equals i. An item with a subtitle gets a per-index background and the bound
 * image view, one without gets an image inflated from a stub, and a slot with no item shows only a
 * placeholder.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.databinding.DataBindingUtil;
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
import com.oblalor.android.haoche_c.databinding.FragmentHomeFinanceBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeAdForFinanceBinding;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.PlaceholderDrawable;

import common.mvvm.view.BaseUiFragment;

import java.util.List;

public class HomeFinanceFragment extends BaseUiFragment {
    private FragmentHomeFinanceBinding mModuleBinding;
    /**
     * Number of ad slots; indices 0 to 2 are looked up as views named hot_car_tag0 to
     * hot_car_tag2.
     */
    private static final int IMAGE_COUNT = 3;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Kept in a field because displayUI reads it, so the view must be created before displayUI
        // runs.
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_finance, container, false);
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
                // The array holds four x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so only the right side is rounded, by 15dp.
                backgroundDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
                // Color.parseColor throws IllegalArgumentException if the module colour is not a
                // parseable colour string such as "#RRGGBB".
                backgroundDrawable.setColor(Color.parseColor(commonModule.color));
                mModuleBinding.moduleTitle.titleBackground.setBackground(backgroundDrawable);
                mModuleBinding.moduleTitle.icon.setImageURI(commonModule.icon);
                // Passing this as the handler routes clicks in the title bar to onClickImpl.
                mModuleBinding.moduleTitle.setHandler(this);
                mModuleBinding.moduleTitle.setModule(commonModule);
                displayHotLabel(commonModule.items);
            }
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        // Only the "more" view is handled here, and only when its tag is a BaseModuleItem; every
        // click still falls through to the base class.
        if (id == R.id.used_car_more) {
            Object obj = view.getTag();
            if (obj instanceof BaseModuleItem) {
                BaseModuleItem moduleItem = (BaseModuleItem) obj;
                // Assumes the item's more field is non-null.
                OpenPageHelper.open(getSafeActivity(), moduleItem.more.url, moduleItem.more.name, "");
            }
        }
        return super.onClickImpl(view);
    }

    /**
     * 动态加载 广告位 图片 数据
     */
    private void displayHotLabel(List<CellItem> items) {
        // One builder is shared, but every pass builds a fresh hierarchy with its own placeholder,
        // so no two slot views share a hierarchy.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResource());
        for (int i = 0; i < IMAGE_COUNT; i++) {
            GenericDraweeHierarchy hierarchy = builder.setPlaceholderImage(new PlaceholderDrawable(getContext())).build();
            String viewIdString = "hot_car_tag" + String.valueOf(i);
            // The id is resolved by name at run time; for example, i = 1 looks up "hot_car_tag1".
            int layoutId = getResource().getIdentifier(viewIdString, "id", getContext().getPackageName());
            // DataBindingUtil.bind returns the existing binding when the view is already bound, so
            // a refresh reuses the same slot bindings.
            LayoutHomeAdForFinanceBinding adBinding = DataBindingUtil.bind(mModuleBinding.financeModule.getRoot().findViewById(layoutId));
            CellItem targetBanner = getTargetBanner(i, items);
            if (targetBanner != null) {
                adBinding.setItem(targetBanner);
                // With no subtitle, the slot shows only a picture, taken from the stub image.
                if (withoutSubTitle(targetBanner)) {
                    SimpleDraweeView adImageView = getViewByStub(adBinding.adStub);
                    displayImg(adBinding.getRoot(), adImageView, hierarchy, targetBanner);
                } else {
                    // Background drawable chosen by index; for example, slot 2 uses
                    // icon_loan_img2.
                    String imageName = "icon_loan_img" + i;
                    int drawableId = getResource().getIdentifier(imageName, "drawable", getContext().getPackageName());
                    adBinding.container.setBackgroundResource(drawableId);
                    SimpleDraweeView adImageView = adBinding.hotCarImage;
                    displayImg(adBinding.getRoot(), adImageView, hierarchy, targetBanner);
                }
            } else {
                // No item for this slot: the stub image shows only the placeholder, and no click
                // listener is attached.
                SimpleDraweeView adImageView = getViewByStub(adBinding.adStub);
                adImageView.setHierarchy(hierarchy);
            }
        }
    }

    /**
     * A ViewStub inflates only once, so later calls (on refresh) return the view that was already
     * inflated.
     */
    private SimpleDraweeView getViewByStub(ViewStubProxy adStub) {
        if (adStub.isInflated()) {
            return (SimpleDraweeView) adStub.getRoot();
        } else {
            return (SimpleDraweeView) adStub.getViewStub().inflate();
        }
    }

    /**
     * Matches the decimal form of the index against each item's position string, and the first
     * match wins. For example, i = 0 picks the first item whose position is "0". A null or empty
     * list, or no match, gives null.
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
        // True when other is missing or its subtitle is null or empty.
        return item.other == null || TextUtils.isEmpty(item.other.subtitle);
    }

    private void displayImg(View v, SimpleDraweeView adImageView, GenericDraweeHierarchy hierarchy, CellItem item) {
        // Loads imgUrl into the given view through the shared binding adapter, tagged
        // "finance_home".
        DraweeViewBindingAdapter.loadImage(adImageView, item.imgUrl, 2, "finance_home");
        // Replaces any earlier listener on each refresh, and the lambda keeps the item it was
        // built with.
        v.setOnClickListener(v1 -> {
            String ge = item.ge;
            if (!TextUtils.isEmpty(ge)) {
                // Tracking is sent only when the item has a non-empty ge event id, and it needs a
                // parent fragment at click time.
                new CommonClickTrack(PageType.INDEX, getParentFragment().getClass()).setEventId(ge).submit();
            }
            OpenPageHelper.open(getSafeActivity(), item.link, item.title, "");
        });
    }

    /**
     * Both animation hooks return null, so no animation is supplied for this fragment.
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
