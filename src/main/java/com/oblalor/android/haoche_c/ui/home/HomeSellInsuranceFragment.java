/*
 * Fills a home page module made of a colored title bar and three ad slots, using the CommonModule
 * stored in the arguments under "key_data". displayUI styles the title and passes the module's
 * items to displayHotLabel. For slot i, displayHotLabel finds the view with id hot_car_tag{i},
 * binds it, and fills it with the item whose position string is i. The binding type picks the left
 * or right template, and the item's subtitle picks either a full image in a view stub or a card
 * with a background and a small image. Clicking a filled slot sends a click track and opens the
 * item's link; the more button opens the URL carried in its view tag.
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

public class HomeSellInsuranceFragment extends BaseUiFragment {

    /**
     * Number of ad slots; slot view ids and drawables are named with the suffixes 0 to 2.
     */
    private static final int IMAGE_COUNT = 3;

    private FragmentHomeNewCarBinding mModuleBinding;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new_car, container, false);
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle savedInstanceState) {

        // The first display and every refresh run the same rebuild.
        displayUI();
    }


    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * 实际显示
     * 包括标题、商家活动信息
     */
    private void displayUI() {
        Bundle data = getArguments();
        // Without arguments nothing is shown; a missing module leaves the title bar unset.
        if (data == null) return;
        CommonModule module = data.getParcelable("key_data");
        // 标题栏
        if (module != null) {

            GradientDrawable gradientDrawable = new GradientDrawable();
            float radius = DisplayUtil.dip2px(15);
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the right corners are rounded, each by 15 dp.
            gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
            // Color.parseColor throws on a string it cannot parse, so module.color must be a value
            // such as #RRGGBB.
            gradientDrawable.setColor(Color.parseColor(module.color));
            mModuleBinding.moduleTitle.titleBackground.setBackground(gradientDrawable);
            mModuleBinding.moduleTitle.titleIcon.setImageURI(module.icon);
            mModuleBinding.moduleTitle.setFragment(this);
            mModuleBinding.moduleTitle.setModule(module);

            displayHotLabel(module.items);
        }
    }

    /**
     * 查看更多点击
     */
    @Override
    public boolean onClickImpl(View view) {
        // Only the more button is handled here, and only when its tag is a BaseModuleItem; any
        // other tag opens nothing. The base handler still runs for every click.
        switch (view.getId()) {
            case R.id.used_car_more:
                Object tag = view.getTag();
                if (tag instanceof BaseModuleItem) {
                    BaseModuleItem more = (BaseModuleItem) tag;
                    OpenPageHelper.open(getSafeActivity(), more.more.url, more.more.name, "");
                }
                break;
            default:
                break;
        }
        return super.onClickImpl(view);
    }

    private void displayHotLabel(List<CellItem> items) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getSafeActivity().getResources());
        //查询三张图片附加额外信息，选择不同的模板进行填充
        for (int i = 0; i < IMAGE_COUNT; i++) {
            // A new placeholder drawable and hierarchy are built for each slot, so no two slots
            // share them.
            GenericDraweeHierarchy picturePlaceholderImage = builder.setPlaceholderImage(new PlaceholderDrawable(getContext())).build();
            // For i = 1, this gives the view id name hot_car_tag1 and the drawable name
            // icon_sellinsurance_img1, which getIdentifier resolves at runtime.
            String tagId = "hot_car_tag" + String.valueOf(i);
            String imageBackgroundId = "icon_sellinsurance_img" + String.valueOf(i);
            //tagview id
            int tagViewId = getResource().getIdentifier(tagId, "id", getContext().getPackageName());
            //背景图id
            int backgroundImageId = getResource().getIdentifier(imageBackgroundId, "drawable", getContext().getPackageName());

            // Null when no item has a position equal to i; for example, items only for positions 0
            // and 2 leave slot 1 empty.
            CellItem bannerInfo = getTargetBanner(i, items);
            // 采用data binding的编码方式
            ViewDataBinding binding = DataBindingUtil.bind(mModuleBinding.newCarModule.getRoot().findViewById(tagViewId));
            // The bound layout type decides the template; a binding of any other type leaves the
            // slot as it was.
            if (binding instanceof LayoutHomeAdLeftForSellNewBinding) {
                final LayoutHomeAdLeftForSellNewBinding model = (LayoutHomeAdLeftForSellNewBinding) binding;
                if (bannerInfo != null) {
                    model.setItem(bannerInfo);
                    //整图占位图
                    if (withoutSubTitle(bannerInfo)) {
                        // Without a subtitle, the item is shown as a full image in the inflated
                        // big stub.
                        SimpleDraweeView view =  getViewByStub(model.adBigStub);
                        displayImg(model.getRoot(), view, picturePlaceholderImage, bannerInfo);
                    } else {
                        //卡片状占位图
                        model.leftAdContainer.setBackgroundResource(backgroundImageId);
                        displayImg(model.getRoot(), model.hotCarImage, picturePlaceholderImage, bannerInfo);
                    }
                } else {
                    // An empty slot still inflates the big stub, which shows only the placeholder.
                    SimpleDraweeView view = getViewByStub(model.adBigStub);
                    view.setHierarchy(picturePlaceholderImage);
                }
            } else if (binding instanceof LayoutHomeAdRightForSellNewBinding) {
                final LayoutHomeAdRightForSellNewBinding model = (LayoutHomeAdRightForSellNewBinding) binding;
                if (bannerInfo != null) {
                    model.setItem(bannerInfo);
                    //整图占位图
                    if (withoutSubTitle(bannerInfo)) {
                        SimpleDraweeView view = getViewByStub(model.adBigStub);
                        displayImg(model.getRoot(), view, picturePlaceholderImage, bannerInfo);
                    } else {
                        //卡片状占位图
                        delaySetParams(model);
                        // Unlike the left template, the right card also resizes its text container
                        // after a delay; see delaySetParams.
                        model.rightAdContainer.setBackgroundResource(backgroundImageId);
                        displayImg(model.getRoot(), model.hotCarImage, picturePlaceholderImage, bannerInfo);
                    }
                } else {
                    SimpleDraweeView view = getViewByStub(model.adBigStub);
                    view.setHierarchy(picturePlaceholderImage);
                }
            }
        }
    }

    private SimpleDraweeView getViewByStub(ViewStubProxy adBigStub) {
        // A ViewStub can be inflated only once, so later calls, such as on a refresh, return the
        // view that is already inflated.
        if (adBigStub.isInflated()) {
            return (SimpleDraweeView) adBigStub.getRoot();
        }
        return (SimpleDraweeView) adBigStub.getViewStub().inflate();
    }

    private void delaySetParams(final LayoutHomeAdRightForSellNewBinding model) {
        // The widths are read 100 ms later instead of at once, since a view reports a width of 0
        // until it has been laid out. The container gets the root width minus the image width, for
        // example 600 - 240 = 360 px.
        ThreadManager.postDelayed(() -> {
            ViewGroup.LayoutParams params = model.container.getLayoutParams();
            params.width = model.getRoot().getWidth() - model.hotCarImage.getWidth();
            model.container.setLayoutParams(params);
        }, 100);
    }

    private CellItem getTargetBanner(int position, List<CellItem> banners) {
        // Returns the first item whose position string equals the slot index, or null when there
        // are no items or no match.
        if (Utils.isEmpty(banners))
            return null;
        for (CellItem bannerInfo : banners) {
            if (TextUtils.equals(String.valueOf(position), bannerInfo.position)) {
                return bannerInfo;
            }
        }
        return null;
    }

    private boolean withoutSubTitle(CellItem bannerInfo) {
        // A missing other block counts as having no subtitle.
        return bannerInfo.other == null || TextUtils.isEmpty(bannerInfo.other.subtitle);
    }

    private void displayImg(View root, SimpleDraweeView targetView, GenericDraweeHierarchy hierarchy, CellItem bannerInfo) {
        // Loads the item's image into the target view; the slot's root view, not just the image,
        // takes the click.
        DraweeViewBindingAdapter.loadImage(targetView, bannerInfo.imgUrl, 2, "sell_insurance_home");
        //图片的点击事件
        root.setOnClickListener(view -> {
            String tagId = bannerInfo.ge;
            // A click track is sent only when that value is non-empty; the link is opened either
            // way.
            if (!TextUtils.isEmpty(tagId)) {
                new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                        .setEventId(tagId)
                        .commit();
            }
            OpenPageHelper.open(getSafeActivity(), bannerInfo.link, bannerInfo.title, "");
        });
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}
