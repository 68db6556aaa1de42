/*
 * Shows the user's car subscriptions in a pull-to-refresh list, where each row has condition
 * labels, a few matching cars, and delete, edit and view-updates actions. initViews finds the
 * views, registers on the event bus, binds the view-model observers and starts the first load.
 * List, update, post and delete results come back through those observers into
 * mMySubscribeModelList, which the inner adapter reads. Tapping a label removes that condition and
 * sends the rebuilt parameters as an update; the code then re-queries that subscription's cars and
 * swaps the row in place. mMySubscribeModel, mParamsJson and mPosition carry state from a user
 * action to its later result.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.SubscribeListActivity;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.subscribe.event.ModifySubscribeEvent;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.MySubscribeViewModel;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.MySubscribeModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubAddTrack;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubCarClickTrack;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubCheckCarListClickTrack;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubDelParamClickTrack;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubDeleteTrack;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubEditTrack;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubSettingTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.LableLayout;
import com.oblalor.android.view.notification_action.NotificationActionView;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.com.message_center.MessageCenterManager;
import tech.cylavik.com.message_center.network.model.MessagelistModel;
import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;

/**
 * 我的订阅界面
 */
public class MySubscriptionActivity extends GZBaseActivity implements View.OnClickListener {
    public static final String TAG = "MySubscriptionActivity";
    public static final int DIALOG_MARGIN = 44;
    /**
     * Fixed values that createParamMap writes after copying the condition parameters. A post query
     * therefore always asks for page 1 with pageSize 3, and these keys replace any condition keys
     * with the same name.
     */
    private static final String PAGE = "1";
    private static final String ORDER = "7";
    private static final String PAGE_SIZE = "3";
    /**
     * Static join-point descriptions filled by ajc$preClinit at class load; onResume and onDestroy
     * each build a per-call join point from one of them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Single backing list read by SubscriptionAdapter; every structural change to it is followed
     * by notifyDataSetChanged or, in replaceModel, by refreshItem.
     */
    private final List<MySubscribeModel> mMySubscribeModelList = new ArrayList<>();
    View mErrorLayout;
    private SubscriptionAdapter mAdapter;
    ListView mLvSubscription;
    ImageView mIvBack;
    // 修改的模型
    private MySubscribeModel mMySubscribeModel;
    // 更新的筛选参数
    private JSONObject mParamsJson;
    // 待删除订阅的位置
    private int mPosition;
    /**
     * Obtained in initViews(Bundle); every network request goes through it, and its results come
     * back only through the observers bound in bindData.
     */
    private MySubscribeViewModel mViewModel;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    TextView mTvSubSetting;
    TextView mTvAddSub;
    private NotificationActionView mNotificationActionView;

    static {
        // Runs at class load so both static parts exist before the first onResume.
        ajc$preClinit();
    }

    // 初始化切面连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("MySubscriptionActivity.java", MySubscriptionActivity.class);
        // Describes onResume as a method-execution join point; onResume passes this static part to
        // Factory.makeJP on every call.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.oblalor.android.haoche_c.ui.subscribe.MySubscriptionActivity", "", "", "",
                "void"), 299);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.oblalor.android.haoche_c.ui.subscribe.MySubscriptionActivity", "", "",
                "", "void"), 786);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The status bar is made transparent before the layout is set; the event bus registration
        // made next is undone in onDestroy_aroundBody2.
        SystemBarUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_my_subscription_layout);
        EventBusService.getInstance().safeRegister(this);
        mViewModel = ViewModelProviders.of(this).get(MySubscribeViewModel.class);
        // Order matters: the views must be found before registerClick and initRefresh touch them.
        // refreshData creates the loading helper and the adapter and starts the first load, so it
        // runs last, when every observer is already in place for its result.
        initViews();
        bindData();
        initRefresh();
        registerClick();
        refreshData();
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SUBSCRIPTION;
    }

    /**
     * Finds every view the rest of the class dereferences; registerClick, initRefresh and
     * refreshData all assume these fields are set.
     */
    void initViews() {
        mIvBack = findViewById(R.id.iv_back);
        mTvSubSetting = findViewById(R.id.tv_sub_setting);
        mErrorLayout = findViewById(R.id.error_layout);
        mRefreshLayout = findViewById(R.id.bga_refresh);
        mLvSubscription = findViewById(R.id.lv_subscription);
        mTvAddSub = findViewById(R.id.tv_add_sub);
        mNotificationActionView = findViewById(R.id.notificationActionView);
        mNotificationActionView.setPageType("subscribe");
    }

    private void registerClick() {
        mIvBack.setOnClickListener(this);
        mTvSubSetting.setOnClickListener(this);
        mTvAddSub.setOnClickListener(this);
    }

    private void initRefresh() {
        mRefreshLayout.d(false);
        // Pull-to-refresh reloads through getMySubscriptions directly, without switching to the
        // loading layout as the LayoutLoadingHelper refresh command does.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMySubscriptions();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three header views registered in registerClick; other ids
        // are ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_sub_setting) {
            new MySubSettingTrack(this).asyncCommit();
            Intent intent = new Intent(this, SubscribeSetActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_add_sub) {
            // Clears what cloneParams() returns before opening the add screen, whereas the edit
            // action in bindItemActions passes the row's conditions explicitly as the map extra.
            Options.getInstance().cloneParams().clear();
            // 上报添加按钮
            new MySubAddTrack(this).asyncCommit();
            Intent intent = new Intent(this, AddSubscribeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void deleteSubscribe(final String id, final int position) {
        showProgressDialog();
        // Stored because the delete result carries no position: initRefreshAndDeleteResult removes
        // the list entry at mPosition when the result arrives.
        mPosition = position;
        mViewModel.deleteSubscribe(id);
    }

    // onResume 经 TraceActivity 切面执行
    @Override
    protected void onResume() {
        // Wraps the onResume body for TraceActivity: a closure holding this activity and the join
        // point is handed to activityOnXXXAdvice, which reaches onResume_aroundBody0 through the
        // closure's run.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, point};
            aspect.activityOnXXXAdvice(new MySubscriptionActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the caught Throwable unchanged, so checked exceptions from the advice
            // propagate without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Real onResume body, called through MySubscriptionActivity$AjcClosure1; being static, it
     * reaches super.onResume via superOnResume and then calls refresh(true) on the notification
     * view.
     */
    static final void onResume_aroundBody0(MySubscriptionActivity activity, JoinPoint point) {
        activity.superOnResume();
        activity.mNotificationActionView.refresh(true);
    }

    // onDestroy 经 TraceActivity 切面执行
    @Override
    public void onDestroy() {
        // Same advice wrapping as onResume, running onDestroy_aroundBody2 through
        // MySubscriptionActivity$AjcClosure3.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, point};
            aspect.activityOnXXXAdvice(new MySubscriptionActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onDestroy_aroundBody2(MySubscriptionActivity activity, JoinPoint point) {
        activity.superOnDestroy();
        // Unregisters this activity from the event bus after teardown.
        EventBusService.getInstance().safeUnregister(activity);
    }

    /**
     * Bridges the static body methods to the superclass lifecycle methods, which they cannot call
     * with super themselves.
     */
    private void superOnResume() {
        super.onResume();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    // 切面执行中抛出的异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and not enforced at run time, so any
        // Throwable is thrown as is; the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }

    /**
     * Adapter over the activity's mMySubscribeModelList: positions are indices into that list,
     * rows are recycled through ViewHolder tags, and every row listener captures the position it
     * was bound with.
     */
    class SubscriptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMySubscribeModelList.size();
        }

        @Override
        public MySubscribeModel getItem(int position) {
            return mMySubscribeModelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions, so they shift when entries are removed.
            return position;
        }

        /**
         * Inflates and caches a row's views only when no recycled view is given, then redraws the
         * row from its model; the badge is set by fillItemViews and again below with the same
         * rule.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = convertView;
            if (null == view) {
                // Inflated with a null parent, so the root layout params in item_car_subscription
                // are not applied.
                view = LayoutInflater.from(MySubscriptionActivity.this).inflate(R.layout.item_car_subscription, null);
                viewHolder = new ViewHolder();
                viewHolder.redCircle = view.findViewById(R.id.iv_red_circle);
                viewHolder.updateCarNum = view.findViewById(R.id.tv_update_car_num);
                viewHolder.updateNumLayout = view.findViewById(R.id.ll_update_num);
                viewHolder.orderLabelContainer = view.findViewById(R.id.order_lable_container);
                viewHolder.carListLayout = (LinearLayout) view.findViewById(R.id.ll_car_list);
                viewHolder.deleteView = (TextView) view.findViewById(R.id.tv_delete);
                viewHolder.editView = (TextView) view.findViewById(R.id.tv_edit);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            fillItemViews(position, viewHolder);

            //有标志位数据就显示
            if (getItem(position).mTotal > 0) {
                viewHolder.redCircle.setVisibility(View.VISIBLE);
                viewHolder.updateCarNum.setText("更新" + getItem(position).mTotal + "辆车");
            } else {
                viewHolder.redCircle.setVisibility(View.GONE);
                viewHolder.updateCarNum.setText("暂无更新");
            }

            // Listeners are rebound on every call because a recycled row may now stand for a
            // different position.
            bindItemActions(position, viewHolder);
            return view;
        }

        /**
         * Shared by getView and refreshItem. The badge follows mTotal: with mTotal 3 the red dot
         * shows and the text reads 更新3辆车; with 0 or less the dot is gone and the text is 暂无更新.
         * Labels and car cards are rebuilt from scratch each time because both helpers clear their
         * containers first.
         */
        private void fillItemViews(int position, ViewHolder viewHolder) {
            if (getItem(position).mTotal > 0) {
                viewHolder.redCircle.setVisibility(View.VISIBLE);
                viewHolder.updateCarNum.setText("更新" + getItem(position).mTotal + "辆车");
            } else {
                viewHolder.redCircle.setVisibility(View.GONE);
                viewHolder.updateCarNum.setText("暂无更新");
            }

            renderConditionLabels(viewHolder.orderLabelContainer, position);
            renderPostList(getItem(position), viewHolder.carListLayout);
        }

        /**
         * Swaps in a model by matching mId, so list entries must have a non-null mId; with
         * duplicate ids the last match wins. For ids [a, b, c], replacing b sets index 1 and
         * redraws only that row through refreshItem, without notifyDataSetChanged.
         */
        public void replaceModel(MySubscribeModel mySubscribeModel) {
            //修改列表中的对应数据
            int modtelIndex = -1;
            for (int i = 0; i < mMySubscribeModelList.size(); i++) {
                if (mMySubscribeModelList.get(i).mId.equals(mySubscribeModel.mId)) {
                    modtelIndex = i;
                }
            }
            if (modtelIndex != -1 && modtelIndex < mMySubscribeModelList.size()) {
                mMySubscribeModelList.set(modtelIndex, mySubscribeModel);
                refreshItem(modtelIndex);
            }
        }

        /**
         * Redraws one row in place if it is on screen. ListView children are indexed from the
         * first visible row, so with first visible 2, position 4 maps to child 2. A position
         * outside the visible range yields null, and that row picks up the new model the next time
         * getView binds it.
         */
        public void refreshItem(int position) {
            //得到第一个可显示控件的位置，
            int visiblePosition = mLvSubscription.getFirstVisiblePosition();
            //只有在可见区域才更新
            View view = mLvSubscription.getChildAt(position - visiblePosition);
            if (view == null) {
                return;
            }
            ViewHolder viewHolder;
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.redCircle = view.findViewById(R.id.iv_red_circle);
            viewHolder.updateCarNum = view.findViewById(R.id.tv_update_car_num);
            viewHolder.updateNumLayout = view.findViewById(R.id.ll_update_num);
            viewHolder.orderLabelContainer = view.findViewById(R.id.order_lable_container);
            viewHolder.carListLayout = (LinearLayout) view.findViewById(R.id.ll_car_list);
            viewHolder.deleteView = (TextView) view.findViewById(R.id.tv_delete);
            viewHolder.editView = (TextView) view.findViewById(R.id.tv_edit);
            fillItemViews(position, viewHolder);
        }

        /**
         * Sets the three row actions. Delete opens the confirm dialog. Edit starts
         * AddSubscribeActivity with the row's id and with its conditions as a map extra from
         * buildParamMap. The update area opens SubscribeListActivity.
         */
        private void bindItemActions(final int position, ViewHolder viewHolder) {
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 上报删除按钮
                    new MySubDeleteTrack(MySubscriptionActivity.this).asyncCommit();
                    showDeleteSubDialog(getItem(position).mId, position);
                }

            });

            viewHolder.editView.setOnClickListener(v -> {
                // 上报编辑按钮
                new MySubEditTrack(MySubscriptionActivity.this).asyncCommit();
                Intent intent = new Intent(MySubscriptionActivity.this, AddSubscribeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", buildParamMap(getItem(position)));
                intent.putExtras(bundle);
                intent.putExtra("id", getItem(position).mId);
                startActivity(intent);
            });

            viewHolder.updateNumLayout.setOnClickListener(v -> {
                // Rows without conditions or id do nothing, since both go into the extras below.
                if (getItem(position).mConditionsData == null || getItem(position).mId == null) {
                    return;
                }
                // Only the model changes here; the badge shows 暂无更新 the next time this row is
                // bound, for example after a notifyDataSetChanged from one of the event handlers.
                getItem(position).mTotal = 0;
                //上报查看车辆点击事件
                new MySubCheckCarListClickTrack(MySubscriptionActivity.this).asyncCommit();
                Intent intent = new Intent(MySubscriptionActivity.this, SubscribeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Conditions travel as the JSON string built by getConditionStr.
                intent.putExtra("conditions", getConditionStr(getItem(position).mConditionsData));
                intent.putExtra("id", getItem(position).mId);
                MySubscriptionActivity.this.startActivity(intent);

            });
        }

        /**
         * Groups items across conditions by field name into a Serializable HashMap for the edit
         * screen. A repeated field name appends both the condition name and the value with commas:
         * condition A with (brand, 1) and condition B with (brand, 2) give brand -> name A,B and
         * value 1,2. mConditionsData and every mItem must be non-null.
         */
        private HashMap<String, NValue> buildParamMap(MySubscribeModel mySubscribeModel) {
            HashMap<String, NValue> map = new HashMap<String, NValue>();
            for (MySubscribeModel.ConditionsDataBean conditionsDataBean : mySubscribeModel.mConditionsData) {
                List<MySubscribeModel.ConditionsDataBean.ItemBean> itemBeen = conditionsDataBean.mItem;
                for (MySubscribeModel.ConditionsDataBean.ItemBean itemBean : itemBeen) {
                    String fieldName = itemBean.mFieldName;
                    String value = itemBean.mValue;

                    if (map.containsKey(fieldName)) {
                        NValue nValue = map.get(fieldName);
                        nValue.name = nValue.name + "," + conditionsDataBean.mName;
                        nValue.value = nValue.value + "," + value;
                        map.remove(fieldName);
                        map.put(fieldName, nValue);
                    } else {
                        NValue nValue = new NValue();
                        nValue.name = conditionsDataBean.mName;
                        nValue.value = value;
                        map.put(fieldName, nValue);
                    }

                }
            }
            return map;
        }

        /**
         * Rebuilds one label per condition, labelled from its first item. A condition with no
         * items still gets a label built from an empty CarEntity, and tapping that label reports
         * an empty field name. All labels share the same LayoutParams object.
         */
        private void renderConditionLabels(final FlowLayoutWithFixdCellHeight labelContainer, final int position) {
            labelContainer.removeAllViews();
            final List<MySubscribeModel.ConditionsDataBean> conditions = getItem(position).mConditionsData;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            //筛选条件标签
            for (final MySubscribeModel.ConditionsDataBean conditionsDataBean : conditions) {
                final CarEntity carEntity = new CarEntity();
                final MySubscribeModel.ConditionsDataBean.ItemBean itemBean;
                if (conditionsDataBean.mItem != null && conditionsDataBean.mItem.size() > 0) {
                    itemBean = conditionsDataBean.mItem.get(0);
                    carEntity.mType = itemBean.mValue;
                    carEntity.mText = conditionsDataBean.mName;
                    carEntity.mValue = itemBean.mValue;
                } else {
                    itemBean = null;
                }

                RelativeLayout layout = new LableLayout(MySubscriptionActivity.this, carEntity, null);
                layout.setLayoutParams(params);

                labelContainer.addView(layout);
                // Tapping a label removes its condition through removeCondition, which either
                // sends an update or asks to delete the whole subscription.
                layout.setOnClickListener(v -> {
                    String paramValue = itemBean != null ? itemBean.mFieldName : "";
                    // 上报删除参数
                    new MySubDelParamClickTrack(MySubscriptionActivity.this, paramValue).asyncCommit();
                    removeCondition(conditionsDataBean, position);
                    // conditions is the model's own mConditionsData list, so it already reflects
                    // the removal. When nothing is left, the labels are not redrawn, because
                    // removeCondition has opened the delete dialog instead.
                    if (!Utils.isEmpty(conditions)) {
                        renderConditionLabels(labelContainer, position);
                    }
                });
            }

        }

        /**
         * 找到包含tag字段的条件
         */
        private MySubscribeModel.ConditionsDataBean findTagCondition(MySubscribeModel subscribeItemModel) {
            // When several conditions contain a tag item, the last one wins; null means none does.
            MySubscribeModel.ConditionsDataBean tagCondition = null;
            for (MySubscribeModel.ConditionsDataBean conditionsDataBean : subscribeItemModel.mConditionsData) {
                for (MySubscribeModel.ConditionsDataBean.ItemBean itemBean : conditionsDataBean.mItem) {
                    if ("tag".equals(itemBean.mFieldName)) {
                        tagCondition = conditionsDataBean;
                    }
                }
            }
            return tagCondition;
        }

        /**
         * Edits the row's model locally before the server is asked. Removing a condition that has
         * a minor item also removes the condition holding the tag item, so with conditions [brand,
         * minor, tag], tapping minor leaves [brand]. If conditions remain, the model and its
         * rebuilt parameters are kept in mMySubscribeModel and mParamsJson for the update and the
         * follow-up post query; otherwise the delete dialog opens.
         */
        private void removeCondition(MySubscribeModel.ConditionsDataBean conditionsDataBean, int position) {
            for (MySubscribeModel.ConditionsDataBean.ItemBean itemBeen : conditionsDataBean.mItem) {
                if ("minor".equals(itemBeen.mFieldName)) {
                    //车系筛选特殊处理，同时去掉车系特征
                    MySubscribeModel.ConditionsDataBean tagCondition = findTagCondition(getItem(position));
                    if (tagCondition != null) {
                        getItem(position).mConditionsData.remove(tagCondition);
                    }
                }
            }

            getItem(position).mConditionsData.remove(conditionsDataBean);

            //没有剩余条件时，提示删除整个订阅
            if (getItem(position).mConditionsData.size() > 0) {
                mMySubscribeModel = getItem(position);
                mParamsJson = getParamsJSON(mMySubscribeModel);
                updateSubscribe();
            } else {
                showDeleteSubDialog(getItem(position).mId, position);
            }
        }


        /**
         * Builds a fresh car card for each non-null post; mPostList itself must be non-null. Every
         * card is inflated anew, so a skipped field such as an empty mThumbImg shows the layout
         * default rather than a previous car's data.
         */
        private void renderPostList(MySubscribeModel mySubscribeModel, LinearLayout carListLayout) {
            carListLayout.removeAllViews();
            List<MySubscribeModel.PostListBean> postListBeen = mySubscribeModel.mPostList;
            for (final MySubscribeModel.PostListBean postListBean : postListBeen) {
                if (postListBean == null) {
                    continue;
                }
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Left margin of 5 dp; these params are passed to renderHotParams and applied to
                // each hot-param tag, not to the card.
                containerParams.setMargins(DisplayUtil.dip2px(MySubscriptionActivity.this, 5.0F), 0, 0, 0);
                // 每个item里的车辆布局
                View includeView = getLayoutInflater().inflate(R.layout.item_subscribe_car_info, null);

                SimpleDraweeView carPicView = includeView.findViewById(R.id.iv_car_pic);
                TextView carNameView = includeView.findViewById(R.id.tv_sub_car_name);
                TextView carPriceView = includeView.findViewById(R.id.tv_sub_car_price);
                TextView carYearView = includeView.findViewById(R.id.tv_sub_car_year);
                TextView carKmView = includeView.findViewById(R.id.tv_sub_car_km);
                TextView carCityView = includeView.findViewById(R.id.tv_sub_car_city);
                ImageView newView = includeView.findViewById(R.id.iv_new_flag);
                TextView tem = includeView.findViewById(R.id.tv_remote_tag);
                LinearLayout tagsContainer = includeView.findViewById(R.id.ll_sub_car_label);

                if (!TextUtils.isEmpty(postListBean.mThumbImg)) {
                    carPicView.setImageURI(Uri.parse(postListBean.mThumbImg));
                }

                carNameView.setText(postListBean.mTitle);
                carPriceView.setText(postListBean.mPrice);
                carYearView.setText(postListBean.mLicenseDate);
                carKmView.setText(postListBean.mRoadHaul);
                carCityView.setText(postListBean.mCityName);

                // The new flag hides only for exactly 0; null or any other value shows it.
                if ("0".equals(postListBean.mNewPost)) {
                    newView.setVisibility(View.GONE);
                } else {
                    newView.setVisibility(View.VISIBLE);
                }

                // Same rule for the transfer tag: any value but 0 shows it, so a city name X shows
                // as X过户.
                if ("0".equals(postListBean.mCarCityName)) {
                    tem.setVisibility(View.GONE);
                } else {
                    tem.setVisibility(View.VISIBLE);
                    tem.setText(postListBean.mCarCityName + "过户");
                }

                // 车辆标签
                renderHotParams(containerParams, postListBean, tagsContainer);

                if (includeView.getParent() != null) {
                    ((ViewGroup) includeView.getParent()).removeView(includeView);
                }
                // Tapping a card reports its mClueId, then opens the car detail from mUrl and
                // mPuid.
                includeView.setOnClickListener(v -> {
                    // 上报车辆点击事件
                    new MySubCarClickTrack(MySubscriptionActivity.this, postListBean.mClueId).asyncCommit();

                    DetailUtil.openCarDetail(MySubscriptionActivity.this, postListBean.mUrl, postListBean.mPuid);
                });

                carListLayout.addView(includeView);
            }
        }

        /**
         * Adds one 12 sp tag per hot param, with 5 dp horizontal and 1 dp vertical padding. mColor
         * drives both the border paint and the text colour, so it must be a string
         * Color.parseColor accepts, such as #FF0000, or parseColor throws. mHotParams must be
         * non-null.
         */
        private void renderHotParams(LinearLayout.LayoutParams containerParams, MySubscribeModel.PostListBean postListBean, LinearLayout tagsContainer){
            List<MySubscribeModel.PostListBean.HotParamsBean> hotParams = postListBean.mHotParams;
            for (MySubscribeModel.PostListBean.HotParamsBean hotParamsBean : hotParams) {
                final BorderTextView tag = new BorderTextView(MySubscriptionActivity.this);
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tag.setPadding(DisplayUtil.dip2px(MySubscriptionActivity.this, 5), DisplayUtil.dip2px(MySubscriptionActivity.this, 1),
                        DisplayUtil.dip2px(MySubscriptionActivity.this, 5), DisplayUtil.dip2px(MySubscriptionActivity.this, 1));
                tag.setGravity(Gravity.CENTER);
                String color = hotParamsBean.mColor;
                String hotParam = hotParamsBean.mText;
                tag.setText(hotParam);

                tag.setPaintColor(color);
                tag.setTextColor(Color.parseColor(color));
                tagsContainer.addView(tag, containerParams);
            }
        }
    }

    /**
     * Handles a delete result. The progress dialog from deleteSubscribe is dismissed on every
     * status, but the entry at mPosition is removed only on status 2. When that leaves the list
     * empty, the empty layout shows and a SubscribeEvent with subscribed false is posted; this
     * activity also receives that event and only calls notifyDataSetChanged.
     */
    private void initRefreshAndDeleteResult(Resource<ModelNoData> resource) {
        dismissDialog();
        if (resource.status == 2) {
            if (mMySubscribeModelList.size() > 0) {
                mMySubscribeModelList.remove(mPosition);
                mAdapter.notifyDataSetChanged();
            }

            if (mMySubscribeModelList.size() == 0) {
                mLayoutLoadingHelper.showEmptyLayout(getString(R.string.no_subscription_data));

                SubscribeEvent event = new SubscribeEvent();
                event.setSubscribed(false);
                EventBusService.getInstance().post(event);
            }
        }
    }

    /**
     * Starts both the message request and the list load, using the current latitude and longitude
     * from LocationBasedService; the list result arrives in bindSubsribeList's observer.
     */
    private void getMySubscriptions() {

        requestSubscriptionMessageApi();
        mViewModel.loadMySubscribeList(Common.getInstance().getService(LocationBasedService.class).getLatitude(),
                Common.getInstance().getService(LocationBasedService.class).getLongitude());
    }

    /**
     * Views of one inflated row, stored as the row's tag by getView so recycled rows skip
     * findViewById.
     */
    static class ViewHolder {
        ImageView redCircle;
        TextView updateCarNum;
        LinearLayout updateNumLayout;
        FlowLayoutWithFixdCellHeight orderLabelContainer;
        LinearLayout carListLayout;
        TextView deleteView;
        TextView editView;
    }

    /**
     * 创建get订阅信息参数
     */
    private Map<String, String> createParamMap(JSONObject params) {
        // Builds the post query. Every key of params is copied via optString, so the StringBuilder
        // values put by getParamsJSON become plain strings. Then order, page, pageSize, lat and
        // lng are added and replace any keys with the same name. For params {brand: 1,2} the map
        // is brand 1,2, order 7, page 1, pageSize 3, plus the coordinates.
        Map<String, String> map = new HashMap<>();
        Iterator<?> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next() + "";
            map.put(key, params.optString(key));
        }
        map.put("order", ORDER);
        map.put("page", PAGE);
        map.put("pageSize", PAGE_SIZE);
        map.put("lat", Common.getInstance().getService(LocationBasedService.class).getLatitude());
        map.put("lng", Common.getInstance().getService(LocationBasedService.class).getLongitude());
        return map;
    }

    /**
     * 根据订阅条件组装筛选参数
     */
    private JSONObject getParamsJSON(MySubscribeModel subscribeItemModel) {
        // Builds the update parameters in two passes. The first flattens every item into (field
        // name, value) pairs. The second starts from each item's value and appends every other
        // value under the same field name that differs from it. Equal values are not repeated, so
        // (brand, 1) twice gives 1.
        int count = subscribeItemModel.mConditionsData.size();

        List<NValue> nValueList = new ArrayList<>();
        // 根据mConditionsData组装真实数据
        for (int i = 0; i < count; i++) {
            List<MySubscribeModel.ConditionsDataBean.ItemBean> items = subscribeItemModel.mConditionsData.get(i).mItem;
            for (MySubscribeModel.ConditionsDataBean.ItemBean itemBean : items) {
                NValue nValue = new NValue();
                nValue.name = itemBean.mFieldName;
                nValue.value = itemBean.mValue;
                nValueList.add(nValue);
            }
        }

        JSONObject paramsObj = new JSONObject();

        // 遍历mConditionsData data item组装为param
        for (int i = 0; i < count; i++) {
            List<MySubscribeModel.ConditionsDataBean.ItemBean> items = subscribeItemModel.mConditionsData.get(i).mItem;
            for (MySubscribeModel.ConditionsDataBean.ItemBean itemBean : items) {
                StringBuilder sb = new StringBuilder(itemBean.mValue);
                try {
                    for (int j = 0; j < nValueList.size(); j++) {
                        if (itemBean.mFieldName.equals(nValueList.get(j).name) && !itemBean.mValue.equals(nValueList
                                .get(j).value)) {
                            sb.append(",");
                            sb.append(nValueList.get(j).value);
                        }
                    }
                    // Later items with the same field name overwrite this key: (brand, 1) then
                    // (brand, 2) first stores 1,2 and then 2,1, which is the value kept.
                    paramsObj.put(itemBean.mFieldName, sb);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return paramsObj;
    }


    /**
     * Serialises conditions as [{name, item: [{fieldName, value}]}] for SubscribeListActivity. The
     * catch sits outside the loop, so a JSONException stops at that condition and the array built
     * so far is returned.
     */
    private String getConditionStr(List<MySubscribeModel.ConditionsDataBean> conditionsData) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < conditionsData.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray1 = new JSONArray();
                for (MySubscribeModel.ConditionsDataBean.ItemBean itemBean : conditionsData.get(i).mItem) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("fieldName", itemBean.mFieldName);
                    jsonObject1.put("value", itemBean.mValue);
                    jsonArray1.put(jsonObject1);
                }
                jsonObject.put("name", conditionsData.get(i).mName);
                jsonObject.put("item", jsonArray1);
                jsonArray.put(jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }


    /**
     * Handles list results. Status 2 with a body shows the content layout and hands data.data to
     * parseData, which needs it non-null. Status -1 clears the list. Code -2005 also posts a
     * LogoutEvent, starts login with the MY_SUBSCRIPTION source and shows the error layout with
     * 请先登录!; any other code shows the load-failed layout. Other statuses change nothing.
     */
    private void bindSubsribeList() {
        mViewModel.observeSubscribeList(this, new BaseObserver<Resource<Model<List<MySubscribeModel>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<List<MySubscribeModel>>> resource) {
                if (resource.status == 2) {
                    Model<List<MySubscribeModel>> data = resource.data;
                    if (data != null) {
                        List<MySubscribeModel> subscribeItemModels = data.data;
                        mLayoutLoadingHelper.showContentLayout();
                        parseData(subscribeItemModels);
                    }
                } else if (resource.status == -1) {
                    if (resource.code == -2005) {
                        // Any LoginEvent received later reloads the list through
                        // onEventMainThread(LoginEvent).
                        EventBusService.getInstance().post(new LogoutEvent());
                        //尝试登录
                        Common.getInstance().getService(LoginService.class).loginForResultWithCode
                                (MySubscriptionActivity.this, LoginSourceConfig.MY_SUBSCRIPTION);
                        // 显示错误界面
                        mLayoutLoadingHelper.setErrorText("请先登录!");
                        mLayoutLoadingHelper.showErrorLayout();
                    } else {
                        // 显示错误界面
                        mLayoutLoadingHelper.showLoadFailedLayout();
                    }
                    mMySubscribeModelList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Replaces the whole list with the loaded models and redraws; an empty result shows the empty
     * layout instead of an error.
     */
    private void parseData(List<MySubscribeModel> models) {
        if (mRefreshLayout != null) {
            mRefreshLayout.f();
        }
        mMySubscribeModelList.clear();
        mMySubscribeModelList.addAll(models);
        mAdapter.notifyDataSetChanged();

        // 防止网络数据为空时，显示为数据加载错误
        if (mMySubscribeModelList.size() <= 0) {
            if (mMySubscribeModelList.size() == 0) {
                mLayoutLoadingHelper.showEmptyLayout("您当前暂无订阅信息");
            } else {
                mLayoutLoadingHelper.setErrorText(getString(R.string.data_load_error));
            }
        }
    }

    /**
     * Every update result, whatever its status, triggers the follow-up post query. The full chain
     * runs from removeCondition to updateSubscribe, this observer, getUpdateCarInfos,
     * bindPostListData's observer and finally replaceModel.
     */
    private void bindUpdateDate() {
        mViewModel.observeUpdateSubscribe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                //修改完成后，再次拉取这个订阅的车
                getUpdateCarInfos();
            }
        });
    }

    /**
     * Delete results go to initRefreshAndDeleteResult, which relies on the mPosition set by
     * deleteSubscribe.
     */
    private void bindDeteleSubscribe() {
        mViewModel.observeDeleteSubscribe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                initRefreshAndDeleteResult(resource);
            }
        });
    }

    /**
     * Confirm dialog for deleting a whole subscription; only the positive button calls
     * deleteSubscribe, with the id and position captured here. It is reached from the delete
     * button and from removing a row's last condition.
     */
    private void showDeleteSubDialog(String id, int position) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
        builder.setType(2);
        builder.setTitle(getString(R.string.collection_tip));
        builder.setMessage(getString(R.string.delete_sub));
        builder.setPositiveButton(getString(R.string.collection_btn_ok), view -> deleteSubscribe(id, position));
        builder.setNegativeButton(getString(R.string.collection_btn_cancel), null);
        builder.create().show();
    }

    /**
     * Sends the update only when removeCondition has set both the model and its parameters; the
     * server gets the model's id and the parameters as a JSON string.
     */
    private void updateSubscribe() {
        if (null != mMySubscribeModel && mParamsJson != null) {
            mViewModel.updateSubscribe(mMySubscribeModel.mId, mParamsJson.toString());
        }
    }

    /**
     * Queries the cars matching mParamsJson, the parameters last built by removeCondition; without
     * them there is nothing to query.
     */
    private void getUpdateCarInfos() {
        if (mParamsJson == null) {
            return;
        }
        mViewModel.loadSubscribePosts(createParamMap(mParamsJson));
    }

    /**
     * Handles the post query that follows an update. Status -1 shows the failure message. On
     * status 2 the response holds only cars, so its conditions are replaced by those of
     * mMySubscribeModel, its id is copied and mTotal is set to 0 (badge 暂无更新). replaceModel then
     * puts it into the row with that id. The response's mConditionsData must be non-null for the
     * clear.
     */
    private void bindPostListData() {
        mViewModel.observeSubscribePosts(this, new BaseObserver<Resource<Model<MySubscribeModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<MySubscribeModel>> resource) {
                // resource.data may be missing on a failed result, so it is read null-safely.
                MySubscribeModel subscribeItemModel = resource.data == null ? null : resource.data.data;
                if (resource.status == -1) {
                    ToastUtil.showFailToast(resource.message);
                } else if (resource.status == 2 && mMySubscribeModel != null && subscribeItemModel != null) {
                    //subscribeItemModel 展示的只是更新的车辆数据
                    subscribeItemModel.mConditionsData.clear();
                    subscribeItemModel.mConditionsData.addAll(mMySubscribeModel.mConditionsData);
                    subscribeItemModel.mId = mMySubscribeModel.mId;
                    subscribeItemModel.mTotal = 0;
                    mAdapter.replaceModel(subscribeItemModel);
                }
            }
        });
    }

    /**
     * Each observer is registered once here, with this activity passed as the owner, before
     * refreshData starts the first load.
     */
    private void bindData() {
        bindSubsribeList();
        bindUpdateDate();
        bindPostListData();
        bindDeteleSubscribe();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Switches between the loading, error and content layouts inside the root view; the
        // helper's refresh command shows loading and reloads.
        mLayoutLoadingHelper = new LayoutLoadingHelper(getRootView(this),
                R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRefreshCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoadingLayout();
                getMySubscriptions();
            }
        });
        // The adapter is created only here, so observers that call mAdapter rely on the first load
        // being started after this point.
        mAdapter = new SubscriptionAdapter();
        mLvSubscription.setAdapter(mAdapter);

        mLayoutLoadingHelper.showLoadingLayout();
        getMySubscriptions();
    }

    /*
     * 获取最外部View
     */
    public View getRootView(Activity activity) {
        // Returns the root of the layout set by setContentView, the first child of
        // android.R.id.content; it is null if called before any content view is set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reloads the list behind the loading layout whenever a LoginEvent is posted, handled on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        mLayoutLoadingHelper.showLoadingLayout();
        getMySubscriptions();
    }

    /**
     * A SubscribeEvent with subscribed true reloads the list. False, including the event posted by
     * initRefreshAndDeleteResult after the last delete, only redraws the current rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeEvent event) {
        if (event.isSubscribed()) {
            mLayoutLoadingHelper.showLoadingLayout();
            getMySubscriptions();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same split for ModifySubscribeEvent: modified reloads the list, otherwise the rows are just
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModifySubscribeEvent event) {
        if (event.isModified()) {
            mLayoutLoadingHelper.showLoadingLayout();
            getMySubscriptions();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests a message list from MessageCenterManager for GlobalConfig.gpsCode and the current
     * user id, with the fixed arguments below; it runs on every getMySubscriptions call.
     */
    private void requestSubscriptionMessageApi() {
        final String gpsCode = GlobalConfig.gpsCode + "";
        final String uid = UserHelper.getInstance().getUserId();

        final String msgType = String.valueOf(21);
        MessageCenterManager.getInstance().getMessageListsByGroupId(gpsCode, uid, "1000224", "1", msgType,
                new ResponseCallback<BaseResponse<MessagelistModel>>() {

            @Override
            protected void onFail(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(BaseResponse<MessagelistModel> response) {

            }
        });
    }
}
