/*
 * Shows the home channel section: a list of channel entry cells, a flipper of headline articles
 * and an order progress entry. Cells and articles are read on each refresh from the arguments
 * "key_data" and KEY_TOUTIAO. The order schedule is fetched through HomeViewModel for logged-in
 * users, and the result sets isShowSchedule, which the layout binds to. Login events refetch it
 * and logout hides it; clicks open links through OpenPageHelper and send click tracks with ids
 * from the data.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutHomeChannelAdBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeChannelBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeChannelItemBinding;
import com.oblalor.android.haoche_c.ui.home.viewmodel.HomeViewModel;
import com.oblalor.android.network.model.home.Article;
import com.oblalor.android.network.model.home.ArticleModule;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.home_page.OrderScheduleClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;

import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页频道入口
 */

public class HomeChannelFragment extends BaseUiFragment {

    /**
     * 资讯
     */
    public static final String KEY_TOUTIAO = "key_toutiao";
    private LayoutHomeChannelBinding mChannelBinding;
    /**
     * Kept so articlePress can fall back to the module's link, name and tracking id.
     */
    private ArticleModule mHeadLine;
    /**
     * Bound as the layout flag; true only after a response with status 2 whose order field is "1".
     */
    private final ObservableBoolean isShowSchedule = new ObservableBoolean(false);
    private final HomeViewModel mHomeViewModel = new HomeViewModel();

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered for login and logout events; onDestroyImpl unregisters.
        EventBusService.getInstance().register(this);
        mChannelBinding = DataBindingUtil.inflate(inflater, R.layout.layout_home_channel, container, false);
        mChannelBinding.setFragment(this);
        mChannelBinding.setClickListener(this);
        mChannelBinding.setFlag(isShowSchedule);
        return mChannelBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        // The observer is attached before the first refresh, which may request the schedule.
        bindOrderScheduleLiveData();
        onRefresh();
    }

    private void bindOrderScheduleLiveData() {
        mHomeViewModel.observe(this, new BaseObserver<Resource<Model<OrderScheduleModel>>>() {
            @Override
            protected void onResourceChanged(@NonNull Resource<Model<OrderScheduleModel>> data) {
                // Only status 2 goes on to read the data; any other status hides the entry.
                if (data.status != 2) {
                    isShowSchedule.set(false);
                    return;
                }
                OrderScheduleModel orderBean = data.data.data;
                if (orderBean == null) {
                    isShowSchedule.set(false);
                    return;
                }
                // Only an order value of "1" shows the entry; anything else, including null, hides
                // it.
                if ("1".equals(orderBean.order)) {
                    mChannelBinding.setOrderSchedule(data.data.data);
                    isShowSchedule.set(true);
                } else {
                    isShowSchedule.set(false);
                }
            }
        });
    }

    @Override
    public void onRefreshImpl() {
        displayChannel();
        // Logged-out users send no request, so the entry keeps its false state.
        if (UserHelper.getInstance().isLoggedIn()) {
            mHomeViewModel.refresh();
        }
    }

    private void displayChannel() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        ArrayList<CellItem> cellItems = bundle.getParcelableArrayList("key_data");
        // An empty or missing list leaves any earlier adapter in place.
        if (!Utils.isEmpty(cellItems)) {
            ChannelAapter adapter = new ChannelAapter(cellItems);
            mChannelBinding.channelList.setAdapter(adapter);
        }

        mHeadLine = bundle.getParcelable(KEY_TOUTIAO);
        // Without a headline module the icon and flipper keep what they showed before.
        if (mHeadLine == null) {
            return;
        }

        DraweeViewBindingAdapter.loadImage(mChannelBinding.imgCylavik, mHeadLine.icon, 2, "channel_home");

        List<Article> headLineList = mHeadLine.articles;
        if (Utils.isEmpty(headLineList)) {
            return;
        }

        // 每页显示两条资讯，不足两条时只设置一条
        mChannelBinding.flipper.removeAllViews();
        // Steps by two so each flipper page holds two articles; with 5 articles the pages are
        // (0,1), (2,3) and (4).
        for (int i = 0; i < headLineList.size(); i += 2) {
            LayoutHomeChannelAdBinding adBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.layout_home_channel_ad, null, false);
            adBinding.setSecondItem(headLineList.get(i));
            adBinding.setFragment(this);
            // True unless i is the last index, which only happens with an odd article count.
            if (i < headLineList.size() - 1) {
                adBinding.setItem(headLineList.get(i + 1));
            }
            mChannelBinding.flipper.addView(adBinding.getRoot());
        }
    }

    @Override
    public boolean onClickImpl(final View view) {
        // A click on the flipper as a whole passes null, so articlePress uses the module's link
        // and id.
        if (view.getId() == R.id.viewFlipper) {
            articlePress(null);
        }
        return super.onClickImpl(view);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void articlePress(Article article) {
        // Tracking id is the article's ge when set, else the module's; nothing is sent if both are
        // empty.
        String posId = "";
        if (article != null && !TextUtils.isEmpty(article.ge)) {
            posId = article.ge;
        } else if (mHeadLine != null) {
            posId = mHeadLine.ge;
        }
        if (!TextUtils.isEmpty(posId)) {
            // The track is tagged with the parent fragment's class, so this needs a parent
            // fragment.
            new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                    .setPosId(posId)
                    .send();
        }

        // An article with a link opens it with its own title; otherwise the module's link and name
        // are used.
        if (article != null && !TextUtils.isEmpty(article.link)) {
            OpenPageHelper.open(getSafeActivity(), article.link, article.title, "");
        } else if (mHeadLine != null) {
            OpenPageHelper.open(getSafeActivity(), mHeadLine.link, mHeadLine.name, "");
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void orderScheduleClick(OrderScheduleModel scheduleModel) {
        // A null model neither tracks nor opens anything.
        if (scheduleModel != null) {
            new OrderScheduleClickTrack(this, PageType.INDEX).send();
            OpenPageHelper.open(getSafeActivity(), scheduleModel.url, "", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Refetches on every login, whatever was shown before.
        mHomeViewModel.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Logout hides the entry without any request.
        isShowSchedule.set(false);
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Adapter over the channel cells that reuses item views by storing their binding in the view
     * tag.
     */
    private final class ChannelAapter extends BaseAdapter {
        /**
         * Holds whichever binding getView last used; read only within that one call.
         */
        private LayoutHomeChannelItemBinding itemBinding;
        private final LayoutInflater inflater;
        private final ArrayList<CellItem> items;

        ChannelAapter(ArrayList<CellItem> cellItems) {
            items = cellItems;
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // Null or empty lists give zero items.
            return !Utils.isEmpty(items) ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getCellItem(position);
        }

        public CellItem getCellItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            // New views are inflated and tagged with their binding; recycled views get it back
            // from the tag.
            if (converView == null) {
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_home_channel_item, parent, false);
                converView = itemBinding.getRoot();
                converView.setTag(itemBinding);
            } else {
                itemBinding = (LayoutHomeChannelItemBinding) converView.getTag();
            }
            CellItem item = getCellItem(position);
            itemBinding.setItem(item);
            // Applies the binding now, so a recycled view shows its new item before it is drawn.
            itemBinding.executePendingBindings();
            // Set on every call so a recycled view's listener captures the item for its current
            // position.
            itemBinding.getRoot().setOnClickListener(v -> openItem(item));
            return converView;
        }

        private void openItem(CellItem item) {
            if (item == null) {
                return;
            }
            // The page opens even when no tracking id exists; the click track is sent only when ge
            // is set.
            OpenPageHelper.open(getSafeActivity(), item.link, item.title, "");
            if (!TextUtils.isEmpty(item.ge)) {
                new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                        .setPosId(item.ge)
                        .send();
            }
        }
    }
}
