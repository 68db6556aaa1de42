/*
 * Shows a banner carousel of BannerInfo items from the arguments, in one of two layouts chosen by
 * the boolean stored under KEY_FROM. In the top layout, the view is sized from the screen width
 * and pulled up unless the screen has a notch. A click opens the banner's link. With no link, the
 * click writes the banner's conditions into the shared Options params and asks a HomePageFragment
 * parent to apply them.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.component.imageloader.BannerFrescoImageLoader;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import common.mvvm.view.BaseUiFragment;
import common.utils.NotchScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeTopBannerFragment extends BaseUiFragment implements OnBannerListener {
    /**
     * Argument key; true picks the middle-banner layout and skips the top-layout sizing.
     */
    public static final String KEY_FROM = "from";
    /**
     * Kept across refreshes and read by OnBannerClick, so click positions map to the list that was
     * last shown.
     */
    private ArrayList<BannerInfo> mBannerInfos = new ArrayList<>();
    private boolean from;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle data = getArguments();
        // Missing arguments count as false, which selects the top layout.
        from = (data != null) && data.getBoolean(KEY_FROM);
        return inflater.inflate(from ? R.layout.layout_home_middle_banner : R.layout.layout_home_top_banner, container, false);
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle savedInstanceState) {
        displayBanner();
    }

    @Override
    public void onRefreshImpl() {
        displayBanner();
    }

    private void displayBanner() {
        View contentView = getRealContentView();
        Bundle data = getArguments();
        if (data == null || contentView == null) return;

        if (!from) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            // The height keeps a 642:1125 ratio to the screen width; for example, a 1080 px wide
            // screen gives 1080*642/1125 = 616 px after integer division.
            mlp.height = DisplayUtil.getScreenWidth() * 642 / 1125;
            // Without a notch, the view is pulled up by 72/1125 of the screen width, for example
            // -69 px on a 1080 px screen; with a notch, the top margin is 0.
            int topMargin = NotchScreenUtil.hasNotch(getContext()) ? 0 : -(DisplayUtil.getScreenWidth() * 72 / 1125);
            mlp.setMargins(0, topMargin, 0, 0);
            contentView.setLayoutParams(mlp);
        }
        ArrayList<Parcelable> list = data.getParcelableArrayList("key_data");
        // An empty list from the arguments keeps the banners from the previous display.
        if (!Utils.isEmpty(list)) {
            mBannerInfos.clear();
            mBannerInfos.addAll((ArrayList<BannerInfo>) (ArrayList<?>) list);
        }
        List<String> mResImgList = new ArrayList<>();
        for (BannerInfo model : mBannerInfos) {
            mResImgList.add(model.mImgUrl);
        }

        if (contentView instanceof Banner) {
            Banner banner = (Banner) contentView;

            // With banners, the carousel gets the image URLs, this fragment as its click listener
            // and the Fresco loader; the top layout uses the loader built with true. Without
            // banners, the carousel is hidden.
            if (mBannerInfos != null && mBannerInfos.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.b(mResImgList)
                        .b(1)
                        .setOnBannerListener(this)
                        .a(6)
                        .setImageLoader(from ? new BannerFrescoImageLoader() : new BannerFrescoImageLoader(true))
                        .a();
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Positions past the end of the list are ignored.
        if (position >= mBannerInfos.size()) return;
        BannerInfo banner = mBannerInfos.get(position);
        String tagId = banner.mGe;
        // A click track is sent only when the banner has a tag id.
        if (!TextUtils.isEmpty(tagId)) {
            new AdClickTrack(getParentFragment(), PageType.INDEX)
                    .setEventId(tagId)
                    .commit();
        }
        if (!TextUtils.isEmpty(banner.mLink)) {
            OpenPageHelper.open(getSafeActivity(), banner.mLink, banner.mTitle, "");
        } else {
            // With no link, the banner's conditions replace the shared filter params, and the home
            // page is asked to apply them. A null condition list leaves the params untouched.
            List<BannerInfo.BannerCondition> list = banner.mList;
            if (list == null) return;
            HashMap<String, NValue> mParams = Options.getInstance().getParams();
            mParams.clear();
            for (BannerInfo.BannerCondition condition : list) {
                mParams.put(condition.mType, new NValue(condition.mName, condition.mValue));
            }
            transferInfo();
        }
    }

    public void transferInfo() {
        Fragment fragment = getParentFragment();
        // Only a HomePageFragment parent is asked to apply the params; with any other parent, the
        // params stay changed but nothing is applied.
        if (fragment instanceof HomePageFragment) {
            ((HomePageFragment) fragment).transferInfo(false);
            return;
        }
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
