/*
 * Displays one car listing and handles every action a buyer can take on it. onCreate reads the
 * puid and push flag and registers on the EventBus, the @AfterViews hook starts the loading
 * helper, getData sends the puid to the network layer, and init lays out each section from
 * carDetailsModel, the model that most methods and listeners read. Clicks arrive in the single
 * clicked switch; collect, cancel collect, the price-drop reminder and a typed bid first check
 * e.a().f(), and when it is false they set a pending flag and open LoginActivity so
 * onEventMainThread can replay that action when the login event arrives. The bargaining dialog
 * picks its content from priceType, a shared Timer runs the reminder task, and setBrowseData keeps
 * a JSON array of viewed cars in LocalStorage, newest first. onNewIntent clears the per-listing
 * views and lists before loading a new puid into the same screen.
 */
package com.oblalor.android.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.CheckReportHtml5Activity_;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.ScrollViewWithScrollListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

@EActivity(R.layout.activity_car_details_layout)
public class CarDetailsActivity extends BaseActivity {

    @ViewById(R.id.rl_hot_analysis)
    RelativeLayout rlHotAnalysis;
    @ViewById(R.id.sv_scroll_car_detail)
    ScrollViewWithScrollListener scrollLayout;
    @ViewById(R.id.vp_car_photo)
    ViewPager carPhotoPager;
    @ViewById(R.id.tv_count)
    TextView carPhotoCountView;
    // 在售车辆
    public static final int ONSALE_STATUS = 0;

    // 预定车辆
    public static final int RESERVATION_STATUS = 1;

    // 已出售车辆
    public static final int SALE_OUT_STATUS = 2;

    @ViewById(R.id.tv_cut_price)
    TextView cutPrice;
    @ViewById(R.id.iv_back_top)
    ImageButton backTop;
    @ViewById(R.id.iv_back)
    ImageView backView;
    @ViewById(R.id.iv_collect)
    ImageView collectButton;
    @ViewById(R.id.iv_share)
    ImageView shareButton;
    @ViewById(R.id.ll_title_layout)
    LinearLayout titleLayout;
    @ViewById(R.id.tv_title_text)
    TextView titleTextView;
    @ViewById(R.id.iv_car_status)
    ImageView carStatusView;
    @ViewById(R.id.tv_price)
    TextView priceView;
    @ViewById(R.id.tv_loan_price)
    TextView loanPriceCarView;
    @ViewById(R.id.tv_new_price)
    TextView newCarPriceView;
    @ViewById(R.id.tv_reduce_price_text)
    TextView reducePriceText;
    @ViewById(R.id.tv_reduce_price_label)
    TextView reducePriceLabel;
    @ViewById(R.id.tv_apply_loan)
    TextView applyLoanView;
    @ViewById(R.id.tv_clue_id)
    TextView clueIdView;
    @ViewById(R.id.tv_service_price)
    TextView servicePriceView;
    @ViewById(R.id.tv_service_price_rule)
    TextView servicePriceRuleView;
    @ViewById(R.id.tv_star_description)
    TextView starDescriptionView;
    @ViewById(R.id.rb_car_hot_params)
    RatingBar carHotParamsView;
    @ViewById(R.id.label_content)
    FlowLayoutWithFixdCellHeight labelContentLayout;
    @ViewById(R.id.ll_detection)
    LinearLayout llDetection;
    @ViewById(R.id.ll_service)
    LinearLayout llService;
    @ViewById(R.id.tv_road_haul)
    TextView roadHaulView;
    @ViewById(R.id.tv_license)
    TextView licenseView;
    @ViewById(R.id.tv_use_date)
    TextView useDataView;
    @ViewById(R.id.tv_card_city)
    TextView cardCityView;
    @ViewById(R.id.tv_emission_standard)
    TextView emissionStandardView;
    @ViewById(R.id.tv_gearbox)
    TextView gearBoxView;
    @ViewById(R.id.tv_air_displacement)
    TextView airDisplacementView;
    @ViewById(R.id.iv_emission_view)
    ImageView emissionView;
    @ViewById(R.id.tv_hot_analysis)
    TextView hotAnalysisView;
    @ViewById(R.id.tv_others_care)
    TextView othersCareView;
    @ViewById(R.id.ll_like_container)
    LinearLayout recommendContainer;
    @ViewById(R.id.sdv_dynamic_remind)
    SimpleDraweeView dynamicRemindImg;
    @ViewById(R.id.tv_dynamic_remind)
    TextView dynamicRemindTips;
    @ViewById(R.id.ll_dynamic_remind)
    LinearLayout dynamicRemindLayout;

    // 车辆特性
    @ViewById(R.id.highlight_driver)
    View highLightDriverView;
    @ViewById(R.id.ll_highlight_config_items)
    LinearLayout highlightConfigItemsView;

    @ViewById(R.id.et_wanted_price)
    TextView wantedPriceView;
    @ViewById(R.id.iv_seller_avatar_other)
    ImageView sellerAvatarOther;
    @ViewById(R.id.tv_seller_name)
    TextView sellerNameView;
    @ViewById(R.id.tv_seller_job)
    TextView sellerJob;
    @ViewById(R.id.tv_watch_car_location)
    TextView watchCarLocationView;
    @ViewById(R.id.tv_seller_description)
    TextView sellerDescriptionView;
    //购车热线栏
    @ViewById(R.id.tv_check_car)
    TextView checkCarView;
    @ViewById(R.id.tv_watch_car)
    TextView watchCarView;

    @ViewById(R.id.tv_audit_date)
    TextView auditDateView;
    @ViewById(R.id.tv_strong_insurance_date)
    TextView strongInsuranceDateView;
    @ViewById(R.id.tv_insurance_date)
    TextView insuranceDateView;
    @ViewById(R.id.tv_transfer_num)
    TextView transferNumView;
    @ViewById(R.id.tv_seller_car_price)
    TextView sellerCarPriceView;

    @ViewById(R.id.iv_note_1)
    ImageView note1;
    @ViewById(R.id.iv_note_2)
    ImageView note2;
    @ViewById(R.id.iv_note_3)
    ImageView note3;
    @ViewById(R.id.iv_note_4)
    ImageView note4;

    @ViewById(R.id.cylavik_description_1)
    TextView cylavikDescription1;
    @ViewById(R.id.cylavik_description_2)
    TextView cylavikDescription2;
    @ViewById(R.id.cylavik_description_3)
    TextView cylavikDescription3;
    @ViewById(R.id.cylavik_description_4)
    TextView cylavikDescription4;

    @ViewById(R.id.cylavik_description_sdv_1)
    SimpleDraweeView servSdv1;
    @ViewById(R.id.cylavik_description_sdv_2)
    SimpleDraweeView servSdv2;
    @ViewById(R.id.cylavik_description_sdv_3)
    SimpleDraweeView servSdv3;
    @ViewById(R.id.cylavik_description_sdv_4)
    SimpleDraweeView servSdv4;
    @ViewById(R.id.ll_description_1)
    LinearLayout description1;
    @ViewById(R.id.ll_description_2)
    LinearLayout description2;
    @ViewById(R.id.ll_description_3)
    LinearLayout description3;
    @ViewById(R.id.ll_description_4)
    LinearLayout description4;

    // 车况报告
    private List<SimpleDraweeView> carPhotoViews = new ArrayList<>();
    /**
     * Holds the page views of the multi-image defect banner; index i here is page i in
     * CarBodyPagerAdapter and dot i in dotList, since setCarBodyView adds to all three in one
     * loop.
     */
    private List<SimpleDraweeView> carBodyViewList = new ArrayList<>();
    /**
     * Holds one indicator dot per banner page; DotPageChangeListener indexes into it by page
     * number, so it must hold at least as many entries as the banner adapter reports.
     */
    private List<ImageView> dotList = new ArrayList<>();

    /**
     * Holds the listing that the sections, click handlers and login replay all read; of the shown
     * code only initDetectionReportView and the detection report click test it for null first.
     */
    CarDetailsModel carDetailsModel;
    @ViewById(R.id.ll_car_body_view_container)
    LinearLayout carBodyContainer;
    @ViewById(R.id.ll_dots_container)
    LinearLayout dotsContainerView;
    @ViewById(R.id.tv_car_body_defect_view)
    TextView carBodyDefectTextView;
    @ViewById(R.id.tv_car_body_view_defect_dec)
    TextView carBodyDefectTextViewDec;
    @ViewById(R.id.banner_car_body_defect_view)
    ViewPager bannerCarBodyDefectView;
    @ViewById(R.id.rl_car_body_defect_view)
    RelativeLayout carBodydefectView;
    @ViewById(R.id.detection_report_part_layout)
    View detectionReportView;
    @ViewById(R.id.ll_phone)
    LinearLayout llPhone;// 电话
    @ViewById(R.id.tv_free_onsultation)
    TextView freeOnsultation;// 免费咨询

    @ViewById(R.id.tv_check_detail_report)
    TextView tvCheckDetailReport;
    // 评估师相关信息
    @ViewById(R.id.iv_evaluate_head_icon)
    SimpleDraweeView ivEvaluateHead;
    @ViewById(R.id.tv_evaluate_name)
    TextView tvEvaluateName;
    @ViewById(R.id.tv_evaluate_level)
    TextView tvEvaluateLevel;
    @ViewById(R.id.tv_evaluate_tips_desc)
    TextView tvEvaluateTipsDesc;
    @ViewById(R.id.tv_evaluator_desc)
    TextView tvEvaluatorDesc;

    /**
     * Created in onCreate, so setBrowseData can only run after onCreate has finished.
     */
    private LocalStorage storage;
    /**
     * Storage key of the browse history, whose value is a JSON array string built by
     * setBrowseData.
     */
    private static final String BROWSE_HISTORY = "post_history";

    @ViewById(R.id.text_gift)
    TextView textGift;

    /**
     * Reassigned every time showDialog builds the bargaining dialog, so PriceTextWatcher always
     * writes its warning into the notice of the most recent dialog.
     */
    TextView notice;

    /**
     * Only the task from the latest setTimer call is kept here; onDestroy cancels it and then
     * cancels the Timer, which also drops any task scheduled earlier.
     */
    private TimerTask timerTask;

    /**
     * Short-lived holder that gathers the child views of one recommendation card inside
     * initRecommendView; it is not attached to the card or kept after the loop body.
     */
    private static class RecommendViewHolder {
        SimpleDraweeView image;
        TextView brand;
        TextView msg;
        TextView price;
        TextView remoteTag;
        ImageView newTag;
        RelativeLayout container;
    }

    /**
     * Creates a new SimpleDraweeView for each photo page, with a 300 ms fade and the placeholder
     * as background. The page count is read live from carDetailsModel.U, so the model must be set
     * before this adapter is given to the pager.
     */
    private class CarPhotoPagerAdapter extends android.support.v4.view.PagerAdapter {

        @Override
        public int getCount() {
            // A null photo list gives zero pages instead of an exception.
            return carDetailsModel.U == null ? 0 : carDetailsModel.U.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object returned by instantiateItem is the view itself, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each entry of carDetailsModel.U is parsed as an image URI for the page at the same
            // position.
            Uri uri = Uri.parse(carDetailsModel.U.get(position));
            // 构建GenericDraweeHierarchy
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                    CarDetailsActivity.this.getResources()).setFadeDuration(300).build();
            // 构建SimpleDraweeView
            SimpleDraweeView simpleView = new SimpleDraweeView(CarDetailsActivity.this);
            simpleView.setHierarchy(hierarchy);
            simpleView.setBackgroundResource(R.drawable.cylavik_zhanwei_liebiao_da);
            simpleView.setImageURI(uri);
            container.addView(simpleView);
            // The listener object receives the page position so it knows which photo was tapped.
            simpleView.setOnClickListener(new af(this, position));
            return simpleView;
        }
    }

    /**
     * Keeps the "n/total" label in step with the photo pager. The total is captured once in the
     * constructor, so the pager must already have its adapter when this listener is created.
     */
    public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

        int count = 0;
        ViewPager pager;

        public PhotoPageChangeListener(ViewPager pager) {
            super();
            count = pager.getAdapter().getCount();
            this.pager = pager;
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            updatePageCount(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        private void updatePageCount(int position) {
            // Positions are zero-based, so the label adds one; for example position 0 of 5 photos
            // shows "1/5".
            carPhotoCountView.setText((position + 1) + "/" + count);
        }
    }

    /**
     * Moves the highlighted dot under the defect banner. The page count is read from the adapter
     * in the constructor, so the adapter must be set first and dotList must already hold one dot
     * per page.
     */
    public class DotPageChangeListener implements ViewPager.OnPageChangeListener {

        int count = 0;
        ViewPager pager;

        public DotPageChangeListener(ViewPager pager) {
            super();
            count = pager.getAdapter().getCount();
            this.pager = pager;
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            updateDots(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        private void updateDots(int i) {
            // Every dot is reset before the selected one is marked; with 3 pages and page 1
            // selected, dots 0 to 2 become unselected and then dot 1 becomes selected.
            for (int j = 0; j < count; j++) {
                dotList.get(j).setImageDrawable(CarDetailsActivity.this.getResources().getDrawable(R.drawable.page_unselected));
            }
            dotList.get(i).setImageDrawable(CarDetailsActivity.this.getResources().getDrawable(R.drawable.page_selected));
        }
    }

    /**
     * Pairs an image view with the URL meant for it; the URL is not applied here, the pair is
     * queued in carDefectViews instead.
     */
    static class DefectView {
        SimpleDraweeView imageView;
        String url;
    }

    /**
     * Shows the prebuilt views of carBodyViewList instead of creating new ones. Position i uses
     * carBodyViewList.get(i) and imageUrls.get(i), so both lists must have the same length, which
     * setCarBodyView ensures by filling the view list from the same URL list.
     */
    private class CarBodyPagerAdapter extends android.support.v4.view.PagerAdapter {

        private List<String> imageUrls;

        CarBodyPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null URL list gives an empty banner.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes by position from the shared list; that is the same view instantiateItem
            // returned for the position, so it matches the object argument.
            container.removeView(carBodyViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The URI is set again every time a page is instantiated, so a page that scrolled out
            // and back reloads its image request.
            carBodyViewList.get(position).setImageURI(Uri.parse(imageUrls.get(position)));
            container.addView(carBodyViewList.get(position));
            return carBodyViewList.get(position);
        }
    }

    private List<Object> carBodyViews = new ArrayList<>();
    List<CarDetailsModel.ImageModel> imageModels = new ArrayList<>();
    public List<String> categorys = new ArrayList<>();

    String puid;// 车辆puid
    boolean isFromPush = false;// 是否从推送进入

    /**
     * collectFlag is read as the state being switched to: true means an add was attempted, false a
     * cancel. changeValue tells whether the request worked, and on failure the flag is put back to
     * its previous value, so a failed add leaves collectFlag false again and a failed cancel
     * leaves it true.
     */
    final void showCollectToast(boolean changeValue) {
        View collectToastView = LayoutInflater.from(this).inflate(R.layout.collect_toast_layout, null);
        LinearLayout collectLayout = (LinearLayout) collectToastView.findViewById(R.id.ll_toast);
        // An alpha of 187 out of 255 makes the toast background about 73 percent opaque.
        collectLayout.getBackground().setAlpha(187);
        ImageView collectIcon = (ImageView) collectToastView.findViewById(R.id.iv_collect_icon);
        TextView collectText = (TextView) collectToastView.findViewById(R.id.tv_collect_flag);

        if (collectFlag) {
            if (changeValue) {
                collectIcon.setVisibility(View.VISIBLE);
                collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_selected));
                collectText.setText("添加收藏成功");
            } else {
                collectIcon.setVisibility(View.GONE);
                collectText.setText("添加收藏失败");
                collectFlag = false;
            }
        } else {
            if (changeValue) {
                collectIcon.setVisibility(View.VISIBLE);
                collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_white));
                collectText.setText("取消收藏成功");
            } else {
                collectIcon.setVisibility(View.GONE);
                collectText.setText("取消收藏失败");
                collectFlag = true;
            }
        }
        // A Toast with a custom view is centred on screen and shown for the short duration.
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(collectToastView);
        toast.show();
    }

    /**
     * The flag picks the success text with its icon or the failure text with the icon hidden;
     * unlike showCollectToast, no state is changed here.
     */
    final void showReduceToast(boolean flag) {
        View reduceToastView = LayoutInflater.from(this).inflate(R.layout.reduce_toast_layout, null);
        LinearLayout reduceLayout = (LinearLayout) reduceToastView.findViewById(R.id.ll_toast);
        reduceLayout.getBackground().setAlpha(187);
        ImageView collectIcon = (ImageView) reduceToastView.findViewById(R.id.iv_reduce_icon);
        TextView collectText = (TextView) reduceToastView.findViewById(R.id.tv_reduce_flag);
        if (flag) {
            collectIcon.setVisibility(View.VISIBLE);
            collectText.setText("订阅降价通知成功");
        } else {
            collectIcon.setVisibility(View.GONE);
            collectText.setText("订阅降价通知失败");
        }
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(reduceToastView);
        toast.show();
    }

    /**
     * When e.a().f() is true the request goes out with carDetailsModel.o and the o callback;
     * otherwise isCollect is set and the login screen opens, and onEventMainThread repeats the
     * toggle after login.
     */
    private void addCollect() {
        com.oblalor.android.g.ba baCollectCarDetail = new com.oblalor.android.g.ba();
        com.oblalor.android.g.a_2.a(baCollectCarDetail);
        if (com.oblalor.android.h.e.a().f()) {
            com.oblalor.android.network.c_2.a().l(carDetailsModel.o, new o(this));
        } else {
            isCollect = true;
            jumpLoginActivity();
        }
    }

    /**
     * Shares the isCollect flag with addCollect; after login the replay picks add or cancel again
     * from collectFlag at that moment.
     */
    private void cancelCollect() {
        if (com.oblalor.android.h.e.a().f()) {
            com.oblalor.android.network.c_2.a().k(carDetailsModel.o, new p(this));
        } else {
            isCollect = true;
            jumpLoginActivity();
        }
    }

    /**
     * Sends i.k.a().d() as a string, the value from e.a().c() and carDetailsModel.o; without a
     * login it sets isReduce so the login event calls this method again.
     */
    final void reduceRemind() {
        if (com.oblalor.android.h.e.a().f()) {
            com.oblalor.android.network.c_2.a().a("" + com.oblalor.android.i.k.a().d(), com.oblalor.android.h.e.a().c(),
                    carDetailsModel.o, new q(this));
        } else {
            isReduce = true;
            jumpLoginActivity();
        }
    }

    /**
     * The h.c_2 event is posted on the EventBus before LoginActivity starts; this screen stays on
     * the back stack, so its subscriber can still receive the later login event.
     */
    final void jumpLoginActivity() {
        EventBus.getDefault().post(new com.oblalor.android.h.c_2());
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    boolean isAddCollectSuccess;
    boolean isCancelCollectSuccess;

    /**
     * Starts false for every new activity; the collect click decides between add and cancel from
     * it, and it is passed negated to the f.a.c_2 call.
     */
    boolean collectFlag = false;
    /**
     * isReduce, isCutPrice and isCollect mark an action waiting for login; onEventMainThread
     * replays only the first one set, in the order cut price, reduce, collect.
     */
    boolean isReduce = false;
    boolean isCutPrice = false;
    boolean isCollect = false;

    /**
     * Registration here is paired with unregister in onDestroy, so the login event handler is only
     * active while the activity exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // A missing extra leaves puid null, and getData then sends no request.
        puid = intent.getStringExtra("puid");
        isFromPush = intent.getBooleanExtra("is_from_push", false);
        storage = new LocalStorage(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, building the f.a_2 object
        // with DETAIL and an is_from_push value of "1" or "0" before calling f() on it.
        new com.oblalor.android.f.a_2(com.oblalor.android.f.b_2.DETAIL, this)
                .a("is_from_push", isFromPush ? "1" : "0").f();
    }

    /**
     * Runs once the views are bound: the helper is built over the content, error and loading
     * layouts, a() is called on it (onNewIntent calls it again before reloading), it gets a t
     * callback, and then data is requested.
     */
    @AfterViews
    void initData() {
        layoutLoadingHelper = new ci(getRootView(this),
                R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.a();
        layoutLoadingHelper.a(new t(this));
        getData();
    }

    /**
     * Null or empty puid sends nothing; otherwise the puid and an empty string go to the network
     * call together with the y callback.
     */
    void getData() {
        if (!TextUtils.isEmpty(puid)) {
            com.oblalor.android.network.c_2.a().k(puid, "", new y
                    (this));
        }
    }

    /**
     * Keeps the history as one JSON array string. A car not yet present is put first; an exact
     * copy of the record is cut out and put first again; a car present with changed values gets
     * the new record put first while the old one stays. Every record is a quoted string value
     * built by concatenation, so all matching below is plain substring matching.
     */
    final void setBrowseData() {
        // 存储到storage中的字段： puid, 标题, 价格, 上牌时间, 表显里程, 新车指导价, 缩略图, 详情页url
        String subString = "{" + "\"puid\":" + "\"" + carDetailsModel.o + "\"" + "," + "\"title\":" + "\"" + carDetailsModel.c + "\"" + "," + "\"price\":" + "\"" + carDetailsModel.f + "\"" + "," + "\"license_date\":" + "\"" + carDetailsModel.i + "\"" + "," + "\"road_haul\":" + "\""
                + carDetailsModel.h + "\"" + "," + "\"zhidaojiage\":" + "\"" + carDetailsModel.w + "\"" + "," + "\"thumb_img\":" + "\"" + carDetailsModel.O + "\"" 
                + "," + "\"url\":" + "\"" + carDetailsModel.B + "\"" + "}";
        String allString = null;
        // The stored text is read every time, so this method always works on the latest saved
        // history.
        String str = storage.get(BROWSE_HISTORY);
        // With no history yet, the array holds just this record.
        if (TextUtils.isEmpty(str)) {
            allString = "[" + subString + "]";
            storage.set(BROWSE_HISTORY, allString);
        } else {
            // The test looks for carDetailsModel.o anywhere in the stored text, not only in a puid
            // field.
            if (!str.contains(carDetailsModel.o)) {
                // 将subString插入到第一个"{"之前
                dealWithBrowseData(subString, new StringBuilder(str));
            } else {
                // Matches only when all eight values equal the stored record; a changed price or
                // title falls through to the else branch below.
                if (str.contains(subString)) {
                    // 先将已有的同一条记录删除
                    str = str.replace(subString, "");
                    // Example: "[A,B,C]" with B removed becomes "[A,,C]", which this turns into
                    // "[A,C]"; dealWithBrowseData then gives "[B,A,C]", so a revisited car moves
                    // to the front.
                    str = str.replace(",,", ",");
                    StringBuilder builder;
                    if ("[]".equals(str)) { // 删除后数组为空
                        storage.set(BROWSE_HISTORY, "[" + subString + "]");
                        return;
                    }
                    // Example: "[B,C]" with B removed becomes "[,C]", which this turns into "[C]"
                    // before B is put back in front as "[B,C]".
                    if (str.startsWith("[,{")) { // 删除后数组开头残留的逗号
                        builder = new StringBuilder(str.replace("[,{", "[{"));
                    } else if (str.endsWith("},]")) { // 删除后数组结尾残留的逗号
                        builder = new StringBuilder(str.replace("},]", "}]"));
                    } else {
                        builder = new StringBuilder(str);
                    }
                    dealWithBrowseData(subString, builder);
                } else {
                    // The older record for the same car stays, and the new one is added in front
                    // of it.
                    dealWithBrowseData(subString, new StringBuilder(str));
                }
            }
        }
    }

    /** 处理浏览历史数据保存。*/
    private void dealWithBrowseData(String subString, StringBuilder str) {
        String allString;
        // Index 1 is just after the opening bracket, so the stored text must start with "["; for
        // example "[X]" becomes "[S,X]".
        allString = str.insert(1, subString + ",").toString();
        storage.set(BROWSE_HISTORY, allString);
    }

    /**
     * Fills every section from carDetailsModel and must run after the model is set. Order matters
     * for the photo pager, since its listener reads the adapter count when it is built; dynamic
     * views are added here and cleared by removeAllViews in onNewIntent.
     */
    void init() {

        // The same aj text is what showGiftDialog shows, so the gift entry is hidden when there is
        // nothing to show.
        if (TextUtils.isEmpty(carDetailsModel.aj)) {
            textGift.setVisibility(View.GONE);
        } else {
            textGift.setVisibility(View.VISIBLE);

        }
        PhotoPageChangeListener pageChangeListener;
        // 车辆展示部分
        carPhotoPager.setAdapter(new CarPhotoPagerAdapter());
        // Must follow setAdapter because the constructor calls getAdapter().getCount().
        pageChangeListener = new PhotoPageChangeListener(carPhotoPager);
        carPhotoPager.setOnPageChangeListener(pageChangeListener);

        clueIdView.setText("车源号 " + carDetailsModel.e);
        // Sets the starting label before any page change; with 8 photos it reads "1/8".
        carPhotoCountView.setText("1/" + carDetailsModel.U.size());

        if (!carDetailsModel.C) {// false是未收藏，true是收藏过
            collectButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_white));
        } else {
            collectButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_selected));
        }

        // The values 1 and 2 match RESERVATION_STATUS and SALE_OUT_STATUS; any other value leaves
        // the status image as the layout defines it.
        if (carDetailsModel.b == 1) {
            carStatusView.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_already));
        } else if (carDetailsModel.b == 2) {
            carStatusView.setImageDrawable(getResources().getDrawable(R.drawable.ic_deal_already));
        }

        // 监听scrollview的变化
        scrollLayout.setOnScrollListener(new z(this));
        // One aa getter serves both Html.fromHtml calls below, which resolve the img tags of the
        // star and seller descriptions.
        Html.ImageGetter imgGetter = new aa(this);
        Spanned spanned = null;

        // 添加星级描述
        String startDescription = "<img src=\"2130837766\"/>"
                + carDetailsModel.J
                + " <img src=\"2130837765\"/>";
        // The text J ends up between two inline images, one before it and one after it.
        spanned = Html.fromHtml(startDescription, imgGetter, null);
        starDescriptionView.setText(spanned);

        titleTextView.setText(carDetailsModel.c);
        priceView.setText(carDetailsModel.f);
        // 设置降价信息
        if (!TextUtils.isEmpty(carDetailsModel.g)
                && !"0".equals(carDetailsModel.g)) {
            // A non-empty reduction other than "0" takes priority: the reduction label and amount
            // show and the new-car price is hidden.
            newCarPriceView.setVisibility(View.GONE);
            reducePriceLabel.setVisibility(View.VISIBLE);
            reducePriceText.setVisibility(View.VISIBLE);
            reducePriceText.setText(carDetailsModel.g + "元");
        } else {
            // 判断是否有新车指导价
            if (Float.valueOf(carDetailsModel.w) > 0) {
                // Reached only when there is no reduction and w parses as a number above zero.
                newCarPriceView.setVisibility(View.VISIBLE);
                reducePriceLabel.setVisibility(View.GONE);
                reducePriceText.setVisibility(View.GONE);
                String newCarPrice = "新车含税" + carDetailsModel.w + "万";
                SpannableString spanText = new SpannableString(newCarPrice);
                // The span runs from index 4, just after the four-character prefix, to one before
                // the end, so only the number is struck out; with w "12.5" the text has 9
                // characters and the span covers indexes 4 to 8, which is "12.5".
                spanText.setSpan(new StrikethroughSpan(), 4, spanText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                newCarPriceView.setTextSize(16);
                newCarPriceView.setTextColor(Color.parseColor("#808080"));
                // 添加中间线
                newCarPriceView.setText(spanText);
            } else {
                newCarPriceView.setVisibility(View.GONE);
                reducePriceLabel.setVisibility(View.GONE);
                reducePriceText.setVisibility(View.GONE);
            }
        }

        // 设置贷款信息
        if (carDetailsModel.x == 0) {
            // An x of 0 means no loan text is built and the apply button is hidden.
            loanPriceCarView.setText("当前城市暂不支持贷款");
            applyLoanView.setVisibility(View.GONE);
        } else {
            // Example: y "3.2" and A "2100" give "首付3.2万丨月供2100元".
            String loanText = "首付" + carDetailsModel.y + "万丨月供" + carDetailsModel.A + "元";
            loanPriceCarView.setText(loanText);
            applyLoanView.setVisibility(View.VISIBLE);
        }

        servicePriceView.setText(carDetailsModel.D + "元");
        servicePriceRuleView.setText("(" + carDetailsModel.E + ")");
        // 车辆服务描述
        initServiceDescData();

        carHotParamsView.setRating(carDetailsModel.I);

        labelContentLayout.setHorizontalSpacing(5);
        // Each entry of S becomes one bordered tag: the key is the text and the value a colour
        // string handed to Color.parseColor, which accepts forms such as "#ff7e00".
        if (carDetailsModel.S.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = carDetailsModel.S.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                BorderTextView textView = new BorderTextView(this);
                ViewGroup.LayoutParams params = new ViewPager.LayoutParams();
                params.height = (int) this.dp2px(19);
                // Tags are 19 dp high and as wide as their text, which keeps every cell of the
                // flow layout the same height.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(params);
                textView.setPadding((int) this.dp2px(6), 0, (int) this.dp2px(6), 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                String paintColor = entry.getValue();
                textView.setText(entry.getKey());
                textView.setTextSize(12);
                textView.setPaintColor(paintColor);
                textView.setTextColor(Color.parseColor(paintColor));
                labelContentLayout.addView(textView);
            }
        } else {
            // 隐藏标签信息
            labelContentLayout.setVisibility(View.GONE);
        }

        // h is shown with a "万公里" unit suffix.
        roadHaulView.setText(carDetailsModel.h + "万公里");
        useDataView.setText(carDetailsModel.F);
        licenseView.setText(carDetailsModel.i);

        // L also gates the emission explanation dialog in clicked, so the icon only shows when
        // that dialog has content.
        if (!TextUtils.isEmpty(carDetailsModel.L)) {
            emissionView.setVisibility(View.VISIBLE);
        } else {
            emissionView.setVisibility(View.GONE);
        }

        cardCityView.setText(carDetailsModel.v);
        emissionStandardView.setText(carDetailsModel.K);
        gearBoxView.setText(carDetailsModel.k);
        airDisplacementView.setText(carDetailsModel.j);

        // An H of 0 hides the label that toggles the hot analysis panel.
        if (carDetailsModel.H == 0) {
            hotAnalysisView.setVisibility(View.GONE);
        } else {
            hotAnalysisView.setVisibility(View.VISIBLE);
        }

        // G is shown in orange between two grey phrases.
        String othersCareStr = "<font color='#707070'>近期有</font><font color='#ff7e00'>"
                + carDetailsModel.G + "</font><font color='#707070'>关注</font>";
        othersCareView.setText(Html.fromHtml(othersCareStr));

        // Each entry of V becomes an icon above a caption, added left to right into the highlight
        // row.
        if (carDetailsModel.V.size() > 0) {
            highLightDriverView.setVisibility(View.VISIBLE);
            highlightConfigItemsView.setVisibility(View.VISIBLE);

            List<CarDetailsModel.b_2> driveList = carDetailsModel.V;
            // layoutParams1 is shared by every item and caption; layoutParams2 fixes the icon at
            // 41 by 41 dp.
            ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams((int) dp2px(41), (int) dp2px(41));
            for (int i = 0; i < driveList.size(); i++) {
                LinearLayout item = new LinearLayout(this);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER);
                item.setLayoutParams(layoutParams1);

                SimpleDraweeView img = new SimpleDraweeView(this);
                img.setLayoutParams(layoutParams2);
                img.setImageURI(Uri.parse(driveList.get(i).b));

                TextView text = new TextView(this);
                text.setText(driveList.get(i).a);
                text.setTextSize(14);
                text.setTextColor(Color.parseColor("#252825"));
                text.setLayoutParams(layoutParams1);
                text.setPadding(0, (int) dp2px(9), 0, 0);

                item.addView(img);
                item.addView(text);
                // The first item gets 17 dp on the left, the last 30 dp left and 17 dp right,
                // middle ones 30 dp left, all with 20 dp top and bottom; a single item takes the
                // first branch and so gets no right padding.
                if (i == 0) {
                    item.setPadding((int) dp2px(17), (int) dp2px(20), 0, (int) dp2px(20));
                } else if (i == driveList.size() - 1) {
                    item.setPadding((int) dp2px(30), (int) dp2px(20), (int) dp2px(17), (int) dp2px(20));
                } else {
                    item.setPadding((int) dp2px(30), (int) dp2px(20), 0, (int) dp2px(20));
                }
                highlightConfigItemsView.addView(item);
            }
        } else {
            highLightDriverView.setVisibility(View.GONE);
            highlightConfigItemsView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(carDetailsModel.L)) {
            emissionView.setVisibility(View.VISIBLE);
        } else {
            emissionView.setVisibility(View.GONE);
        }

        // A P of 1 shows the male seller image; any other value shows the female one.
        if (carDetailsModel.P == 1) {
            sellerAvatarOther.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_seller));
        } else {
            sellerAvatarOther.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_seller));
        }
        sellerNameView.setText(carDetailsModel.l);
        sellerJob.setText(carDetailsModel.m);
        watchCarLocationView.setText(carDetailsModel.q);

        // 添加卖家描述
        String sellerDescription = "<img src=\"2130837793\"/>" + carDetailsModel.r
                + " <img src=\"2130837792\"/>";
        // Built the same way as the star description, with r between two inline images.
        spanned = Html.fromHtml(sellerDescription, imgGetter, null);
        sellerDescriptionView.setText(spanned);
        // 检车
        auditDateView.setText(carDetailsModel.s);
        strongInsuranceDateView.setText(carDetailsModel.t);
        insuranceDateView.setText(carDetailsModel.u);
        // n is followed by the transfer count text.
        transferNumView.setText(carDetailsModel.n + "次过户记录");
        // The owner price f is shown with a "万" unit, the same unit the bid checks compare
        // against.
        sellerCarPriceView.setText(carDetailsModel.f + "万");

        // These four builders each add child views, so calling init twice without removeAllViews
        // would add every row again.
        initDetectionReportView();
        setCarBodyView();

        initRecommendView(carDetailsModel.ai);

        // al is the optional image URL and am the reminder text.
        initDynamicRemind(carDetailsModel.al, carDetailsModel.am);
    }

    /**
     * Fills the four fixed service rows from carDetailsModel.T in order. A count of 2 fills rows 1
     * and 2; more than four entries fill only four rows; zero or a count not listed fills none,
     * and unfilled rows keep whatever state they already had.
     */
    private void initServiceDescData() {
        // 根据服务描述个数显示行数
        int count = carDetailsModel.T.size();
        // Uses >= so that five or more entries still fill the first four rows.
        if (count >= SIZE_SERVICE_FOUR) {
            setServiceDesc(cylavikDescription1, servSdv1, note1, description1,
                    carDetailsModel.T.get(0));
            setServiceDesc(cylavikDescription2, servSdv2, note2, description2,
                    carDetailsModel.T.get(1));
            setServiceDesc(cylavikDescription3, servSdv3, note3, description3,
                    carDetailsModel.T.get(2));
            setServiceDesc(cylavikDescription4, servSdv4, note4, description4,
                    carDetailsModel.T.get(3));
        } else if (count == SIZE_SERVICE_THREE) {
            setServiceDesc(cylavikDescription1, servSdv1, note1, description1,
                    carDetailsModel.T.get(0));
            setServiceDesc(cylavikDescription2, servSdv2, note2, description2,
                    carDetailsModel.T.get(1));
            setServiceDesc(cylavikDescription3, servSdv3, note3, description3,
                    carDetailsModel.T.get(2));
        } else if (count == SIZE_SERVICE_TWO) {
            setServiceDesc(cylavikDescription1, servSdv1, note1, description1,
                    carDetailsModel.T.get(0));
            setServiceDesc(cylavikDescription2, servSdv2, note2, description2,
                    carDetailsModel.T.get(1));
        } else if (count == SIZE_SERVICE_ONE) {
            setServiceDesc(cylavikDescription1, servSdv1, note1, description1,
                    carDetailsModel.T.get(0));
        }
    }

    /**
     * The layout is hidden first and stays hidden in this method; with text present a task is
     * scheduled with TIME_SHOW_DYNAMIC_REMIND and SHOW_DYNAMIC_REMIND, which setTimer turns into a
     * 30000 ms delay.
     */
    private void initDynamicRemind(String imgUrl, String remindTips) {
        dynamicRemindLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(remindTips)) {
            setTimer(TIME_SHOW_DYNAMIC_REMIND, SHOW_DYNAMIC_REMIND);
            dynamicRemindTips.setText(remindTips);
            if (!TextUtils.isEmpty(imgUrl)) {
                Uri uri = Uri.parse(imgUrl);
                dynamicRemindImg.setImageURI(uri);
                dynamicRemindImg.setVisibility(View.VISIBLE);
            } else {
                // Clearing the URI keeps an image from a previous listing from staying in the
                // view.
                dynamicRemindImg.setImageURI(null);
                dynamicRemindImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates one card per recommended car and collects their puids for one f.a.d call after the
     * loop. A null or empty list hides the whole block and makes no such call.
     */
    private void initRecommendView(ArrayList<CarDetailsModel.c_2> recommendList) {
        ArrayList<String> puids = new ArrayList<>();
        if (null != recommendList && recommendList.size() > 0) {
            recommendContainer.setVisibility(View.VISIBLE);

            for (CarDetailsModel.c_2 model : recommendList) {
                puids.add(model.i);

                View view = getLayoutInflater().inflate(R.layout.item_small_buy_car, null);
                RecommendViewHolder holder = new RecommendViewHolder();
                holder.image = (SimpleDraweeView) view.findViewById(R.id.iv_car_pic);
                holder.brand = (TextView) view.findViewById(R.id.tv_car_brand);
                holder.msg = (TextView) view.findViewById(R.id.tv_car_msg);
                holder.price = (TextView) view.findViewById(R.id.tv_car_price);
                // The MSRP line of the shared card layout is always hidden here.
                view.findViewById(R.id.tv_car_msrp).setVisibility(View.GONE);
                holder.remoteTag = (TextView) view.findViewById(R.id.tv_remote_tag);
                holder.newTag = (ImageView) view.findViewById(R.id.iv_new_tag);
                holder.container = (RelativeLayout) view.findViewById(R.id.list_item);

                if (null != holder.image) {
                    // The old bitmap is cleared; the new image URL is not set here but queued in
                    // carDefectViews.
                    holder.image.setImageBitmap(null);
                }
                holder.brand.setText(model.a);

                // Non-empty parts are joined with "/"; for example c "2018", d empty and e "1.6L"
                // give "2018/1.6L", and only d present gives just d.
                StringBuffer msg = new StringBuffer();
                if (!TextUtils.isEmpty(model.c)) {
                    msg.append(model.c);
                }
                if (!TextUtils.isEmpty(model.d)) {
                    if (!TextUtils.isEmpty(msg)) {
                        msg.append("/").append(model.d);
                    } else {
                        msg.append(model.d);
                    }
                }
                if (!TextUtils.isEmpty(model.e)) {
                    if (!TextUtils.isEmpty(msg)) {
                        msg.append("/").append(model.e);
                    } else {
                        msg.append(model.e);
                    }
                }
                if (!TextUtils.isEmpty(msg)) {
                    holder.msg.setText(msg);
                } else {
                    holder.msg.setText("");
                }

                if (!TextUtils.isEmpty(model.b)) {
                    holder.price.setText(model.b);
                } else {
                    holder.price.setText("");
                }
                // Both branches queue the same image view; the URL is null when f is empty.
                DefectView defectView = new DefectView();
                if (!TextUtils.isEmpty(model.f)) {
                    defectView.imageView = holder.image;
                    defectView.url = model.f;
                } else {
                    defectView.imageView = holder.image;
                    defectView.url = null;
                }
                // Recommendation images share carDefectViews with the car body images, so that
                // list holds both kinds in the order they were added.
                carDefectViews.add(defectView);
                holder.newTag.setVisibility(View.GONE);
                holder.remoteTag.setVisibility(View.GONE);
                // The ab listener receives the whole model of this card.
                holder.container.setOnClickListener(new ab(this, model));

                recommendContainer.addView(view);
            }

            // Runs once after all cards are added, passing every collected puid and the push flag.
            new com.oblalor.android.f.a.d(this)
                    .a(puids, isFromPush)
                    .f();

        } else {
            recommendContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each entry of Y with exactly one image becomes a static card; an entry with two or more
     * images fills the single shared banner; an entry with no images is skipped. Each multi-image
     * entry clears and rebuilds the banner, so when several exist the last one is what shows.
     */
    private void setCarBodyView() {
        // The banner stays hidden unless a multi-image entry turns it on below.
        carBodydefectView.setVisibility(View.GONE);
        for (int i = 0; i < carDetailsModel.Y.size(); i++) {
            CarDetailsModel.ImageModel imageModel = carDetailsModel.Y.get(i);
            if (imageModel.c.size() == 1) {
                // 添加车体展示部分
                View view = getLayoutInflater().inflate(R.layout.item_car_body_view, null);
                TextView carBodyViewName = (TextView) view.findViewById(R.id.tv_car_body_view);
                carBodyViewName.setText(carDetailsModel.Y.get(i).a);

                TextView carBodyViewDec = (TextView) view.findViewById(R.id.tv_car_body_view_dec);
                carBodyViewDec.setText(carDetailsModel.Y.get(i).b);

                SimpleDraweeView carBodyImageView = (SimpleDraweeView) view.findViewById(R.id.sdv_car_body_view);
                // The image URL is only queued here; the card's view is not given a URI in this
                // method.
                String imageUrl = carDetailsModel.Y.get(i).c.get(0);
                DefectView defectView = new DefectView();
                defectView.imageView = carBodyImageView;
                defectView.url = imageUrl;
                carDefectViews.add(defectView);
                // The ac listener receives the whole image entry.
                carBodyImageView.setOnClickListener(new ac(this, imageModel));
                carBodyContainer.addView(view);
            } else if (imageModel.c.size() >= 1) {
                carBodydefectView.setVisibility(View.VISIBLE);
                // The adapter is detached before its backing lists are cleared, so the pager never
                // reads emptied lists.
                bannerCarBodyDefectView.setAdapter(null);
                dotList.clear();
                carBodyViewList.clear();
                dotsContainerView.removeAllViews();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Builds one page view and one dot per image at the same index, which the adapter
                // and dot listener both rely on.
                for (int k = 0; k < imageModel.c.size(); k++) {
                    GenericDraweeHierarchy defectHierarchy =
                            new GenericDraweeHierarchyBuilder(getResources())
                                    .build();
                    SimpleDraweeView sdv = new SimpleDraweeView(this);
                    sdv.setLayoutParams(params);
                    defectHierarchy.setPlaceholderImage(R.drawable.cylavik_zhanwei_liebiao_da);
                    sdv.setHierarchy(defectHierarchy);

                    ImageView dot = new ImageView(this);
                    dot.setLayoutParams(params1);
                    // The 7 dp right padding spaces the dots apart.
                    dot.setPadding(0, 0, (int) dp2px(7), 0);
                    dot.setImageDrawable(getResources().getDrawable(R.drawable.page_unselected));
                    // The ad listener gets the tapped index together with the entry.
                    sdv.setOnClickListener(new ad(this, k, imageModel));
                    dotList.add(dot);
                    dotsContainerView.addView(dot);

                    carBodyViewList.add(sdv);
                }

                carBodyDefectTextView.setText(imageModel.a);
                carBodyDefectTextViewDec.setText(imageModel.b);
                // The adapter is set only after both lists are full, and the dot listener after
                // the adapter, since its constructor reads the count.
                bannerCarBodyDefectView.setAdapter(new CarBodyPagerAdapter(imageModel.c));
                bannerCarBodyDefectView.setOnPageChangeListener(new DotPageChangeListener(bannerCarBodyDefectView));
                // The pager starts at page 0, so dot 0 is marked by hand; this branch always has
                // at least two images, so the list is never empty here.
                dotList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.page_selected));
            }
        }
    }

    /**
     * 初始化检测报告内容
     */
    private void initDetectionReportView() {
        // Returns with nothing built when the model is missing.
        if (null != carDetailsModel) {
            ivEvaluateHead.setImageURI(Uri.parse(carDetailsModel.ab));
            tvEvaluateName.setText(carDetailsModel.Z);
            tvEvaluateLevel.setText(carDetailsModel.aa);
            tvEvaluatorDesc.setText(carDetailsModel.ad);
            tvEvaluateTipsDesc.setText(carDetailsModel.ae);

            // 添加了检测分类
            for (int i = 0; i < carDetailsModel.af.size(); i++) {
                // One row is added per entry of af, full width, with a height equal to what i.l.b
                // returns for 60.0F.
                RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.evaluate_item_layout,
                        null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        com.oblalor.android.i.l.b(this, 60.0F));
                item.setLayoutParams(layoutParams);
                SimpleDraweeView img = (SimpleDraweeView) item.findViewById(R.id.iv_detection);
                TextView title = (TextView) item.findViewById(R.id.tv_detection_title);
                TextView okCount = (TextView) item.findViewById(R.id.tv_detection_count);
                ImageView iconOk = (ImageView) item.findViewById(R.id.iv_detection_ok);
                TextView errCount = (TextView) item.findViewById(R.id.tv_detection_fails);
                ImageView iconNo = (ImageView) item.findViewById(R.id.iv_detection_no);

                CarDetailsModel.a_2 detectionModel = carDetailsModel.af.get(i);
                img.setImageURI(Uri.parse(detectionModel.e));
                title.setText(detectionModel.a);
                // Counts above zero show the number with the "项" unit and its icon; for example b
                // 12 shows "12项", and 0 hides both the text and icon.
                if (detectionModel.b > 0) {
                    okCount.setVisibility(View.VISIBLE);
                    iconOk.setVisibility(View.VISIBLE);
                    okCount.setText(detectionModel.b + "项");
                } else {
                    okCount.setVisibility(View.GONE);
                    iconOk.setVisibility(View.GONE);
                }

                if (detectionModel.c > 0) {
                    errCount.setVisibility(View.VISIBLE);
                    iconNo.setVisibility(View.VISIBLE);
                    errCount.setText(detectionModel.c + "项");
                } else {
                    errCount.setVisibility(View.GONE);
                    iconNo.setVisibility(View.GONE);
                }
                // The ae listener receives this row's entry.
                item.setOnClickListener(new ae(this, detectionModel));
                llDetection.addView(item);

            }

            // 添加服务说明
            for (int i = 0; i < carDetailsModel.ag.size(); i++) {
                LinearLayout serviceItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.service_item_layout,
                        null);
                SimpleDraweeView imgService = (SimpleDraweeView) serviceItem.findViewById(R.id.iv_service);
                // A weight of 1.0 gives every service item an equal share of llService along its
                // orientation.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                serviceItem.setLayoutParams(layoutParams);
                TextView tvService = (TextView) serviceItem.findViewById(R.id.tv_service);

                CarDetailsModel.d service = carDetailsModel.ag.get(i);
                imgService.setImageURI(Uri.parse(service.b));
                tvService.setText(service.a);

                // The h listener receives this item's entry.
                serviceItem.setOnClickListener(new com.oblalor.android.activities.h(this, service));
                llService.addView(serviceItem);
            }
        }
    }

    /**
     * AndroidAnnotations routes clicks on all these ids to clicked; every id must exist in the
     * layout for the binding to be made.
     */
    @Click({R.id.iv_back, R.id.tv_check_car, R.id.tv_apply_loan, R.id.tv_emission_standard,
            R.id.iv_emission_view, R.id.tv_hot_analysis, R.id.tv_watch_car, R.id.tv_reduce_car_price,
            R.id.et_wanted_price, R.id.iv_back_top, R.id.iv_collect, R.id.iv_share, R.id.tv_reduce_price_notice,
            R.id.tv_cut_price, R.id.tv_more_params, R.id.text_gift, R.id.ll_phone, R.id.tv_free_onsultation,
            R.id.tv_see_car, R.id.tv_check_detail_report})
    void clicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:// 返回
                // Skips finish when the activity is already finishing, so a second tap does
                // nothing.
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.tv_hot_analysis:// 热度分析
                com.oblalor.android.g.a_2.a(new com.oblalor.android.g.az());
                setHotAnalysisHideOrShow();
                break;
            case R.id.tv_check_car:// 检查车辆
                // Dials the number from com.oblalor.android.i.r and passes carDetailsModel.d as
                // tplNum.
                new com.oblalor.android.f.a.e(this, carDetailsModel.d, com.oblalor.android.i.r.a().c(), isFromPush).f();
                callPhone(com.oblalor.android.i.r.a().c(), carDetailsModel.d);
                break;
            case R.id.tv_apply_loan:// 申请贷款
                com.oblalor.android.g.a_2.a(
                        new com.oblalor.android.g.y());
                // The apply button passes N with no title and no auto-loan flag; an empty N only
                // shows a toast.
                startH5Act(carDetailsModel.N, "", false);
                break;
            case R.id.text_gift:// 礼包
                showGiftDialog();
                break;
            case R.id.tv_emission_standard:
            case R.id.iv_emission_view:// 排放标准说明
                if (!TextUtils.isEmpty(carDetailsModel.L)) {
                    // The dialog shows only when L is non-empty, and then gets L and M.
                    new com.oblalor.android.activities.a.a_2(this)
                            .b(carDetailsModel.L)
                            .c(carDetailsModel.M)
                            .show();
                }
                break;
            case R.id.tv_more_params:// 更多配置参数
                com.oblalor.android.g.a_2.a(new com.oblalor.android.g.as());
                // Only the puid is passed; the next screen gets nothing else from this model.
                Intent intent = new Intent(this, ConfigurationParametersActivity_.class);
                intent.putExtra("puid", puid);
                startActivity(intent);
                break;
            case R.id.tv_watch_car:// 看车
                com.oblalor.android.g.a_2.a(new com.oblalor.android.g.x());
                new com.oblalor.android.f.a.g(this, carDetailsModel.d, com.oblalor.android.i.r.a().c(), isFromPush).f();
                com.oblalor.android.g.a_2.a(new com.oblalor.android.g.x());
                callPhone(com.oblalor.android.i.r.a().c(), carDetailsModel.d);
                break;
            // If the last dialog was the MIDDLE_QUALITY_PRICE result, the type is reset and the
            // plain bid dialog opens without checking the typed price.
            case R.id.tv_reduce_car_price:// 降价
                com.oblalor.android.g.a_2.a(new com.oblalor.android.g.r());
                isInptCutPrice = true;
                if (getPriceType() == MIDDLE_QUALITY_PRICE) {
                    setPriceType(CUT_PRICE);
                    showDialog("", "", "");
                } else {
                    // The input is checked in this order: empty, a zero form or a leading ".",
                    // then a bid above the owner price, when the car has one. Both values must
                    // parse as numbers at the last step.
                    if (TextUtils.isEmpty(wantedPriceView.getText().toString())) {
                        showToast("您还没输入价格");
                    } else if ("0".equals(wantedPriceView.getText().toString())
                            || "0.0".equals(wantedPriceView.getText().toString())
                            || "0.00".equals(wantedPriceView.getText().toString())
                            || wantedPriceView.getText().toString().startsWith(".")) {
                        // Zero forms and a leading dot are turned away here, so a lone "." never
                        // reaches parseDouble below.
                        showToast("请输入正确的价格");
                    } else if (!TextUtils.isEmpty(carDetailsModel.f) && Double.parseDouble(wantedPriceView.getText().toString()) - Double.parseDouble(carDetailsModel.f) > 0) {
                        showToast("您的出价高于原价啦");
                    } else {
                        // Without a connection the method returns at once and nothing is saved or
                        // cleared.
                        if (!com.oblalor.android.b.a.b.a_2.a(this)) {
                            showToast("网络未连接!");
                            return;
                        }
                        if (!com.oblalor.android.h.e.a().f()) {
                            jumpLoginActivity();
                            // The text is copied before the screen changes, because the field is
                            // only cleared in the logged-in branch.
                            wantedPrice = wantedPriceView.getText().toString();
                            // Marks a pending bid so the login event submits the price from
                            // wantedPrice.
                            isCutPrice = true;
                        } else {
                            wantedPrice = wantedPriceView.getText().toString();
                            // Sends the bid with the owner price and push flag, then saves it with
                            // the current priceType as its type before the field is cleared.
                            new com.oblalor.android.f.a.f(this, carDetailsModel.d, com.oblalor.android.h.e.a().c(), carDetailsModel.f, wantedPrice, isFromPush).f();
                            // 保存出价
                            saveBargin(com.oblalor.android.i.k.a().f(), com.oblalor.android.h.e.a().c(), puid, wantedPriceView.getText().toString(), carDetailsModel.f, getPriceType());
                            wantedPriceView.setText("");
                        }
                    }
                }
                break;
            case R.id.et_wanted_price:// 输入降价期望价格
                // The cursor is shown only on tap; dispatchTouchEvent hides it again on a touch
                // outside the field.
                wantedPriceView.setCursorVisible(true);
                break;
            case R.id.iv_back_top:// 顶部
                // Scrolls the whole page back to the top.
                scrollLayout.fullScroll(View.FOCUS_UP);
                break;
            case R.id.iv_collect:// 收藏
                // Passes the state being switched to, the negation of collectFlag, before the
                // request is sent.
                new com.oblalor.android.f.a.c_2(this, carDetailsModel.d, !collectFlag, isFromPush).f();
                // 上传收藏
                if (!collectFlag) {
                    addCollect();
                } else {
                    cancelCollect();
                }
                break;
            case R.id.iv_share:// 分享
                com.oblalor.android.g.a_2.a(new com.oblalor.android.g.ab());
                this.createAndShowShareDialog();
                break;
            case R.id.tv_reduce_price_notice:// 订阅降价通知
                // This branch does not check the login itself; it always opens the reminder dialog
                // after the two calls.
                new com.oblalor.android.f.a.m(this, carDetailsModel.d, com.oblalor.android.h.e.a().c(),
                        isFromPush).f();
                com.oblalor.android.g.a_2
                        .a(new com.oblalor.android.g.af());
                showReduceDialog();
                break;
            case R.id.tv_cut_price:// 点击降价
                // False marks a bid started from this button rather than the typed field;
                // showDialog picks different event classes from it.
                isInptCutPrice = false;
                new com.oblalor.android.f.a.i(this,
                        carDetailsModel.d,
                        isFromPush)
                        .f();
                com.oblalor.android.g.a_2
                        .a(new com.oblalor.android.g.ai());
                // CUT_PRICE sends showDialog to its final branch, the plain request to bargain
                // with the owner.
                setPriceType(CUT_PRICE);
                showDialog("", "", "");
                break;

            case R.id.ll_phone:// 点击电话

                com.oblalor.android.g.a_2.a(new com.oblalor.android.g.aw());

                new com.oblalor.android.f.a.h(this,
                        carDetailsModel.d, com.oblalor.android.i.r.a().c(),
                        isFromPush)
                        .f();
                // The phone branches share the same two-argument call, passing the number from
                // i.r.a().c() and carDetailsModel.d.
                callPhone(com.oblalor.android.i.r.a().c(), carDetailsModel.d);
                break;


            case R.id.tv_free_onsultation:// 点击免费咨询
                new com.oblalor.android.f.a.k(this, carDetailsModel.d,
                        isFromPush)
                        .f();
                com.oblalor.android.g.a_2
                        .a(new com.oblalor.android.g.ap());
                callPhone(com.oblalor.android.i.r.a().c(), carDetailsModel.d);
                break;
            case R.id.tv_see_car:// 点击预约看车
                com.oblalor.android.g.a_2
                        .a(new com.oblalor.android.g.k());
                new com.oblalor.android.f.a.o(this, carDetailsModel.d, com.oblalor.android.i.r.a().c(),
                        isFromPush).f();
                callPhone(com.oblalor.android.i.r.a().c(), carDetailsModel.d);
                break;
            case R.id.tv_check_detail_report:// 点击检测报告
                // Unlike most branches, this one does nothing when the model is null.
                if (carDetailsModel != null) {
                    com.oblalor.android.g.a_2.a(new com.oblalor.android.g.ad());
                    Intent intentCheck = new Intent(this, CheckReportHtml5Activity_.class);
                    // The report screen gets ah, the title c and the image Q.
                    intentCheck.putExtra("shareUrl", carDetailsModel.ah);
                    intentCheck.putExtra("carName", carDetailsModel.c);
                    intentCheck.putExtra("imageUrl", carDetailsModel.Q);
                    startActivity(intentCheck);
                }
                break;
        }
    }

    // 显示大礼包
    private void showGiftDialog() {
        // The dialog gets aj and ak; init hides the gift entry when aj is empty, so this is only
        // reached with text.
        new com.oblalor.android.activities.a.d(this).a(carDetailsModel.aj).b(carDetailsModel.ak)
                .show();
    }

    // 立即降价对话框
    final void showDialog(String evaluateContent, String evaluateDesc, String priceDesc) {
        // priceType picks one of four layouts: LOW_QUALITY_PRICE, HIGE_QUALITY_PRICE or
        // FREE_CONSULTATION_SUCCESSS, MIDDLE_QUALITY_PRICE, and the plain bargaining form for any
        // other value. evaluateContent is used by the two success layouts, evaluateDesc only by
        // the middle one, and priceDesc only by the low-price one.
        if (!isFinishing()) {
            DialogBuilder dialogBuilder = new DialogBuilder().show(R.layout.dialog_cut_price);
            View view = dialogBuilder.getView();
            Dialog dialog = dialogBuilder.getDialog();

            RelativeLayout layoutCutPriceDialogCutPrice = (RelativeLayout) view
                    .findViewById(R.id.rl_cut_price);
            //用户可以输入降价期望价格
            inputPrice = (EditText) view.findViewById(R.id.et_cut_price_input);
            TextView getDiscountsTextView = (TextView) view.findViewById(R.id.tv_price_cancle);
            TextView cutPriceSubmitTextView = (TextView) view
                    .findViewById(R.id.tv_price_submit);
            TextView textPrice = (TextView) view.findViewById(R.id.tv_quote_owners);
            // Reassigned each time so PriceTextWatcher writes into this dialog's notice.
            notice = (TextView) view.findViewById(R.id.tv_price_notice);
            TextView textOtherPrice = (TextView) view.findViewById(R.id.tv_quote_others);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            TextView gazieExp = (TextView) view
                    .findViewById(R.id.tv_cylavik_experience);
            View theBlackLine = view.findViewById(R.id.bg_line);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
            // 免费咨询按钮
            TextView freeConsultationTextView = (TextView)view.findViewById(R.id.tv_submit_free_consultation);

            //元
            TextView priceUnit = (TextView) view.findViewById(R.id.tv_price_unit);
            // The event class depends on whether the bid was typed on the page or started from the
            // button.
            if (getPriceType() == LOW_QUALITY_PRICE) {// 价格太低
                if (isInptCutPrice) {
                    com.oblalor.android.g.a_2.a(new com.oblalor.android.g.s());
                } else {
                    com.oblalor.android.g.a_2.a(new com.oblalor.android.g.aj());
                }
                title.setText("建议您提高出价");
                gazieExp.setVisibility(View.GONE);
                textOtherPrice.setVisibility(View.VISIBLE);
                // priceDesc is shown with a "万" unit as the other buyers' average.
                textOtherPrice.setText(Html
                        .fromHtml("<font color='#707070'>其他买家平均出价:</font><font color='#ff7e00'>"
                                + priceDesc + "万</font>"));
                textPrice.setText(Html
                        .fromHtml("<font color='#707070'>车主报价:</font><font color='#ff7e00'>"
                                + carDetailsModel.f + "万"
                                + "</font>"));
                // The field is pre-filled with price and the cursor put at its end; for "8.5" the
                // selection lands at index 3.
                inputPrice.setText(price);
                Editable etext = inputPrice.getText();
                Selection.setSelection(etext, etext.length());
            }else if (getPriceType() == HIGE_QUALITY_PRICE || getPriceType() == FREE_CONSULTATION_SUCCESSS) {
                if (isInptCutPrice) {
                    com.oblalor.android.g.a_2.a(new com.oblalor.android.g.u());
                } else {
                    com.oblalor.android.g.a_2.a(new com.oblalor.android.g.am());
                }
                title.setText("提交成功");
                gazieExp.setVisibility(View.GONE);
                layoutCutPriceDialogCutPrice.setVisibility(View.GONE);
                textOtherPrice.setVisibility(View.GONE);
                textPrice.setText(evaluateContent);
                textPrice.setTextColor(getResources().getColor(R.color.cut_price_message));
                cutPriceSubmitTextView.setVisibility(View.GONE);
                getDiscountsTextView.setText("我知道了");
                getDiscountsTextView.setTextColor(getResources().getColor(R.color.cut_price_known));
                // Reset right after building the success view so the next open starts from the
                // plain bargaining form.
                setPriceType(CUT_PRICE);
            } else if(getPriceType() == MIDDLE_QUALITY_PRICE){// 交易提交成功
                if (isInptCutPrice) {
                    com.oblalor.android.g.a_2.a(new com.oblalor.android.g.w());
                } else {
                    com.oblalor.android.g.a_2.a(new com.oblalor.android.g.ao());
                }
                title.setText("提交成功");
                gazieExp.setVisibility(View.VISIBLE);
                layoutCutPriceDialogCutPrice.setVisibility(View.GONE);
                textOtherPrice.setVisibility(View.GONE);
                gazieExp.setText(Html
                        .fromHtml("<font color='#ff7e00'>瓜子经验:</font><font color='#707070'>"
                                + evaluateDesc + "</font>"));
                textPrice.setText(evaluateContent);
                textPrice.setTextColor(getResources().getColor(R.color.cut_price_message));
                getDiscountsTextView.setText("暂不");
                // The middle result keeps both buttons, with the submit button relabelled to bid
                // again.
                cutPriceSubmitTextView.setText("重新出价");
            } else {
                title.setText("我们帮你联系车主议价");
                gazieExp.setVisibility(View.GONE);
                textOtherPrice.setVisibility(View.GONE);
                // Without an owner price the quote line keeps its layout text.
                if (!TextUtils.isEmpty(carDetailsModel.f)) {
                    textPrice
                            .setText(Html
                                    .fromHtml("<font color='#707070'>车主报价:</font><font color='#ff7e00'>"
                                            + carDetailsModel.f
                                            + "万</font>"));
                }
            }

            // Listeners are attached last, once every view has its final content.
            setDialogListener(dialog, getDiscountsTextView, cutPriceSubmitTextView,freeConsultationTextView);
        }
    }

    /**
     * Set true by the typed-bid branch and false by the cut price button; showDialog reads it to
     * choose event classes.
     */
    boolean isInptCutPrice = false;// 是否是手动输入价格的出价

    private void setDialogListener(Dialog dialog, TextView getDiscountsTextView,
                                   TextView cutPriceSubmitTextView, TextView freeConsultationTextView) {
        // Each call adds a new watcher to the field of the dialog just built.
        inputPrice.addTextChangedListener(new PriceTextWatcher());
        // The i, j and k listeners each receive the dialog so they can act on it.
        getDiscountsTextView.setOnClickListener(new i(this, dialog));
        cutPriceSubmitTextView.setOnClickListener(new j(this, dialog));
        freeConsultationTextView.setOnClickListener(new k(this, dialog));
    }

    // 显示动画
    final void startUpAnim(ImageView showView) {
        // Slides the view up from the offset that i.l.b returns for 143.0F to 0 while fading in,
        // both over 500 ms.
        ObjectAnimator move = ObjectAnimator.ofFloat(showView, "translationY", com.oblalor.android.i.l.b(this, 143.0F), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(move, alpha);
        set.setDuration(500).start();
    }

    // 隐藏动画
    final void startDownAnim(ImageView hideView) {
        // The reverse of startUpAnim: slides down to the same offset while fading out over 500 ms.
        ObjectAnimator move = ObjectAnimator.ofFloat(hideView, "translationY", 0, com.oblalor.android.i.l.b(this, 143.0F));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(hideView, "alpha", 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(move, alpha);
        set.setDuration(500).start();
    }

    private void setHotAnalysisHideOrShow() {
        // GONE opens the panel with an up arrow; any other state closes it with a down arrow.
        if (rlHotAnalysis.getVisibility() == View.GONE) {
            rlHotAnalysis.setVisibility(View.VISIBLE);
            Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_arrow_up_green_detail);
            // setCompoundDrawables draws only drawables that have bounds, so each one gets its
            // intrinsic size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_analyze_hot);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            hotAnalysisView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        } else {
            rlHotAnalysis.setVisibility(View.GONE);
            Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_arrow_down_green_detail);
            Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_analyze_hot);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            hotAnalysisView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }

    private void createAndShowShareDialog() {
        com.oblalor.android.i.v shareUtil = new com.oblalor.android.i.v();
        com.oblalor.android.i.v.b_2 shareInfo = new com.oblalor.android.i.v.b_2();
        // The share info is filled with B, c, the value 1, Q and r before the l listener gets it.
        shareInfo.d(carDetailsModel.B);
        shareInfo.b(carDetailsModel.c);
        shareInfo.a(1);
        shareInfo.a(carDetailsModel.Q);
        shareInfo.c(carDetailsModel.r);
        com.oblalor.android.i.b_2.a(
                "",
                new l(this, shareInfo, shareUtil));
    }

    /**
     * Sends i.k.a().d(), the text of inputPrice and the puid, so it needs showDialog to have run
     * and set inputPrice.
     */
    final void appointment() {
        com.oblalor.android.network.c_2
                .a().a(
                com.oblalor.android.i.k.a().d(),
                inputPrice.getText().toString(),
                puid,
                new v(this));
    }

    /**
     * Belongs to the most recently built bargaining dialog.
     */
    EditText inputPrice;// 输入的降价价格
    /**
     * Kept across the login screen so the replay can submit the bid typed before it.
     */
    private String wantedPrice;
    /**
     * Read by the low-price branch of showDialog to pre-fill the input field.
     */
    String price;// 车辆要降的价格

    // 出价弹窗的显示类型
    int priceType = CUT_PRICE;

    /**
     * priceType starts at CUT_PRICE and is changed only through setPriceType in the shown code.
     */
    final int getPriceType() {
        return priceType;
    }

    final void setPriceType(int type) {
        priceType = type;
    }

    /**
     * Runs after the login event. It resumes whatever was pending before the login screen opened.
     * Cut price is checked first, then reduce remind, then a pending collect
     * toggle.
     */
    public void onEventMainThread(com.oblalor.android.h.b_2 event) {
        // EventBus delivers this on the main thread because of the onEventMainThread name. The
        // replay passes 0, the CUT_PRICE value, as the bid type.
        if (isCutPrice) {
            new com.oblalor.android.f.a.j(this, carDetailsModel.d,
                    com.oblalor.android.h.e.a().c(), carDetailsModel.f,
                    wantedPrice,
                    isFromPush).f();
            saveBargin(com.oblalor.android.i.k.a().f(), com.oblalor.android.h.e.a().c(), puid,
                    wantedPrice,
                    carDetailsModel.f, 0);
            // Cleared after use so a later login event does not submit the same bid again.
            isCutPrice = false;
        } else if (isReduce) {
            reduceRemind();
            isReduce = false;
        } else if (isCollect) {
            // Cleared before addCollect or cancelCollect runs, because either one sets it again
            // when the user is still not logged in.
            isCollect = false;
            new com.oblalor.android.f.a.c_2(this, carDetailsModel.d, !collectFlag, isFromPush).f();
            if (!collectFlag) {
                addCollect();
            } else {
                cancelCollect();
            }
        }
    }

    private void showReduceDialog() {
        View view = getLayoutInflater().inflate(R.layout.reduce_dialog_layout, null);
        Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // requestFeature must run before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is the screen width less the value that i.l.b returns for 44.0F.
        window.getAttributes().width = dm.widthPixels - com.oblalor.android.i.l.b(this, 44.0F);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_reduce_cancel);
        TextView okView = (TextView) view.findViewById(R.id.tv_reduce_ok);
        // The r and s listeners each receive the dialog.
        cancelView.setOnClickListener(new r(this, dialog));
        okView.setOnClickListener(new s(this, dialog));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Cancelling the task and then the Timer means no scheduled reminder runs once the
        // activity is gone.
        super.onDestroy();
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * show must be called first; getDialog and getView return null until it has run.
     */
    private class DialogBuilder {
        private Dialog dialog;
        private View view;

        public Dialog getDialog() {
            return dialog;
        }

        public View getView() {
            return view;
        }

        public DialogBuilder show(int layoutResID) {
            dialog = new Dialog(CarDetailsActivity.this);
            Window window = dialog.getWindow();
            // The title feature is removed before any content is set, as Android requires.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            view = getLayoutInflater().inflate(layoutResID, null);
            // This width is replaced at the next step by the screen width less a margin.
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.setContentView(view);
            // 修改对话框大小
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is set on the window attributes before dialog.show applies them.
            window.getAttributes().width = dm.widthPixels - com.oblalor.android.i.l.b(CarDetailsActivity.this, 44.0F);
            dialog.show();
            return this;
        }
    }

    private class PriceTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The lone "." test sits before the parse, so parseDouble is never given just a dot;
            // an empty owner price skips the comparison.
            if (!TextUtils.isEmpty(inputPrice.getText().toString())// 出价高于原价时提示
                    && !".".equals(inputPrice.getText().toString())
                    && !TextUtils.isEmpty(carDetailsModel.f)
                    && Double.parseDouble(inputPrice.getText().toString())
                    - Double.parseDouble(carDetailsModel.f) > 0) {
                notice.setVisibility(View.VISIBLE);
                notice.setText("您的出价高于原价啦");
                inputPrice.setBackground(getResources().getDrawable(R.drawable.default_corner_button_dialog));
            } else {
                notice.setVisibility(View.GONE);
                inputPrice.setBackground(getResources().getDrawable(R.drawable.default_corner_button_normal));
            }

            // 小数点后最多保留两位
            String str = s.toString();
            // Example: "12.345" gives pos 2 and three decimals, so the character at index 5 is
            // removed, leaving "12.34"; a text that starts with "." has pos 0 and is not trimmed.
            int pos = str.indexOf(".");
            if (pos > 0 && str.length() - pos - 1 > 2) {
                // Editing s inside afterTextChanged calls the watcher again, so a pasted "1.2345"
                // loses one extra decimal per call until "1.23" is left.
                s.delete(pos + 3, pos + 4);
            }
        }
    }

    /**
     * Maps a fraction to an alpha value capped at 255; for example 0.5 gives 127 and 1.2 gives
     * 255.
     */
    final int getBackgroundTransparency(float top) {
        return top > 1 ? 255 : (int) (255 * top);
    }

    /**
     * 跳转加载h5页面
     *
     * @param url
     * @param title
     * @param isAutoLoan true 时打开车贷页面
     */
    private void startH5Act(String url, String title, boolean isAutoLoan) {
        // isAutoLoan adds the page_type extra; an empty url shows a toast instead of opening a
        // page.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, Html5Activity.class);
            intent.putExtra("url", url);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("extra_title", title);
            }
            if (isAutoLoan) {
                intent.putExtra("page_type", "auto_loan_page");
            }
            startActivity(intent);
        } else {
            showToast("H5 url is null.");
        }
    }

    private float dp2px(float dp) {
        // Adding 0.5 makes the int casts at each call site round to the nearest pixel; at density
        // 2.75, 6 dp gives 16.5 plus 0.5, which casts to 17.
        return getDensity().density * dp + 0.5f;
    }

    /**
     * Returns the application's display metrics; the new DisplayMetrics object is replaced at
     * once.
     */
    final DisplayMetrics getDensity() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = HaoCheApplication.a().getResources().getDisplayMetrics();
        return displayMetrics;
    }

    // value 为页面标题
    final void startH5Act(String url, String value) {
        // Same as the three-argument variant without the auto-loan extra, but it shows its toast
        // through Toast.makeText.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, Html5Activity.class);
            intent.putExtra("url", url);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra("extra_title", value);
            }
            startActivity(intent);
        } else {
            Toast.makeText(this, "H5 url is null.", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Compared with the size of carDetailsModel.T in initServiceDescData to pick how many service
     * rows to fill.
     */
    private static final int SIZE_SERVICE_ONE = 1;
    private static final int SIZE_SERVICE_TWO = 2;
    private static final int SIZE_SERVICE_THREE = 3;
    private static final int SIZE_SERVICE_FOUR = 4;

    // 拨打电话
    private void callPhone(String phoneNum) {
        // Passes only the number, with no second argument.
        com.oblalor.android.i.h.a(this, phoneNum);
    }

    // 调用拨打电话，并传tplNum到拨打电话接口
    private void callPhone(String phoneNum, String tplNum) {
        // Passes both the number and tplNum to the same helper.
        com.oblalor.android.i.h.a(this, phoneNum, tplNum);
    }

    /**
     * The type argument is the priceType at the time of the bid; the u callback gets the result.
     */
    final void saveBargin(int cityId, String userId, String puid, String price, String orgPrice, int type) {
        com.oblalor.android.network.c_2
                .a().a(cityId, userId, puid, price, orgPrice, type,
                new u(this));
    }

    /**
     * The first argument is a delay in seconds, so TIME_SHOW_DYNAMIC_REMIND of 30 schedules the
     * task after 30000 ms. The Timer is created once and shared, each call replaces timerTask, and
     * every task runs only once.
     */
    final void setTimer(int type, int remindType) {
        timerTask = new w(this, remindType);

        if (null == timer) {
            timer = new Timer();
        }
        timer.schedule(timerTask, type * 1000);
    }

    /**
     * Created lazily by setTimer and dropped in onDestroy.
     */
    private Timer timer = null;

    public static final int PHONE_LENGTH = 11;
    //出价合理
    public static final int CUT_PRICE = 0;
    //出价太低
    public static final int LOW_QUALITY_PRICE = 1;
    //出价太高
    public static final int HIGE_QUALITY_PRICE = 2;
    //交易提交成功
    public static final int MIDDLE_QUALITY_PRICE = 3;
    //免费咨询成功
    public static final int FREE_CONSULTATION_SUCCESSS = 12;
    /**
     * Passed as remindType to setTimer, which hands it to the task it schedules.
     */
    public static final int SHOW_DYNAMIC_REMIND = 1;
    public static final int GONE_DYNAMIC_REMIND = 0;

    /**
     * Both values are seconds for setTimer.
     */
    public static final int TIME_SHOW_DYNAMIC_REMIND = 30;
    public static final int TIME_GONE_DYNAMIC_REMIND = 5;

    // 回到顶部
    public static final int SHOW_TOP_BACK = 2;
    /**
     * SHOW_TOP_BACK and GONE_TOP_BACK have the values 2 and 3.
     */
    public static final int GONE_TOP_BACK = 3;

    Handler mHandler = new com.oblalor.android.activities.g(this);

    // 待加载图片的视图
    List<DefectView> carDefectViews = new ArrayList<>();

    // 回到顶部按钮是否可见
    boolean isTopVisiable = false;


    @Override
    protected void onNewIntent(android.content.Intent intent) {
        // The activity is reused for a new car: state from the previous listing is cleared, the
        // loading helper is reset, the page goes to the top and the new puid is requested.
        super.onNewIntent(intent);
        this.puid = intent.getStringExtra("puid");
        this.carPhotoViews.clear();
        this.carDefectViews.clear();
        // The banner adapter is detached before its lists are cleared, so it cannot read emptied
        // lists.
        this.bannerCarBodyDefectView.setAdapter(null);
        this.dotList.clear();
        this.carBodyViewList.clear();
        this.isLoadImg = false;
        removeAllViews();
        layoutLoadingHelper.a();
        //置顶
        scrollLayout.fullScroll(View.FOCUS_UP);
        getData();
    }


    private void removeAllViews() {
        this.labelContentLayout.removeAllViews();
        // The first child of the recommendation container is kept and every card added after it is
        // removed.
        this.recommendContainer.removeViews(1, this.recommendContainer.getChildCount() - 1);
        this.carBodyContainer.removeAllViews();
        this.llDetection.removeAllViews();
        this.llService.removeAllViews();
        this.dotsContainerView.removeAllViews();
        this.highlightConfigItemsView.removeAllViews();
    }


    /**
     * 服务提供条状显示
     */
    private void setServiceDesc(TextView serviceName, SimpleDraweeView serviceImage, ImageView noteImage, LinearLayout parentLayout, com.oblalor.android.network.model.q model){
        // model.c true shows the note icon and attaches the x listener; false clears the listener,
        // so a row reused after onNewIntent keeps no handler from the previous listing.
        serviceName.setText(model.b);
        serviceImage.setImageURI(Uri.parse(model.a));
        if(model.c){
            noteImage.setVisibility(View.VISIBLE);
            parentLayout.setOnClickListener(new x(this, model));
        }else{
            noteImage.setVisibility(View.GONE);
            parentLayout.setOnClickListener(null);
        }

    }



    /**
     * Reset to false in onNewIntent when a new listing loads.
     */
    boolean isLoadImg;
    /**
     * Created in initData and reset again in onNewIntent, which therefore needs initData to have
     * run first.
     */
    ci layoutLoadingHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside a focused EditText, the keyboard is hidden and the bid field's
        // cursor is turned off before the touch goes on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    wantedPriceView.setCursorVisible(false);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and then to onTouchEvent, as
        // Activity.dispatchTouchEvent does after its ACTION_DOWN step.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside it. The
     * bounds come from getLocationInWindow, which matches the window-relative coordinates the
     * activity receives.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};

            //获取输入框当前的location位置

            v.getLocationInWindow(leftTop);

            int left = leftTop[0];

            int top = leftTop[1];

            int bottom = top + v.getHeight();

            int right = left + v.getWidth();

            // Bounds are exclusive, so a touch on the exact edge counts as outside; with a field
            // at left 100, top 400 and size 200 by 60, the point (150, 430) is inside and (50,
            // 430) is outside.
            if (event.getX() > left && event.getX() < right

                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件

                return false;

            } else {

                return true;

            }

        }
        // No focus, or focus on a view that is not an EditText, never hides the keyboard.
        return false;

    }


}
