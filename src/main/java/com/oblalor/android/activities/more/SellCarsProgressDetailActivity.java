/*
 * Shows the progress of one sell-car request, identified by the clue id and status passed in the
 * launching intent. onCreate wires the views, then getSellCarProcessDetail shows the loading state
 * and issues a request whose callback object is given this activity. showData takes the response
 * and finishes the screen with result code 1 when model.a is 1; otherwise it picks the appointment
 * section or the evaluation section from model.c and fills that section according to model.b. The
 * response's model.r list replaces scheduleModels, which ScheduleAdapter reads on every call.
 * onClick reads the stored model for rating submission and phone calls, and showLoading,
 * showContent, showNodata and showError each leave exactly one of four containers visible.
 */
package com.oblalor.android.activities.more;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.activities.EvaluatorLocationActivity;
import com.oblalor.android.g.a;
import com.oblalor.android.g.cv;
import com.oblalor.android.g.cw;
import com.oblalor.android.g.cx;
import com.oblalor.android.g.cy;
import com.oblalor.android.g.cz;
import com.oblalor.android.g.da;
import com.oblalor.android.g.db;
import com.oblalor.android.g.dc;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.i.ac;
import com.oblalor.android.i.h;
import com.oblalor.android.i.r;
import com.oblalor.android.network.model.p;
import com.oblalor.android.view.MyListView;

import java.util.ArrayList;

/**
 * Implements OnClickListener itself so initListeners can register this one activity for every
 * clickable view, with onClick telling the views apart by id.
 */
public class SellCarsProgressDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final int SUBMITCOMMENTERROR = -2026;
    private TextView titleView;
    private ImageView backView;
    private MyListView sellCarProgressView;
    private ScheduleAdapter scheduleAdapter;
    /**
     * Starts as an empty list so ScheduleAdapter.getCount returns 0 before any response arrives;
     * showData later replaces the reference with the response list instead of adding to this one.
     */
    private ArrayList<p.a> scheduleModels = new ArrayList<>();
    private ImageView phoneView;
    private LinearLayout bottomView;
    private LinearLayout contactView;
    private TextView contactEvaluatorView;
    private String clueId;
    /**
     * Holds the last response model and stays null until showData runs, which is why onClick
     * checks it before reading ratings fields or phone numbers.
     */
    private com.oblalor.android.network.model.p model;
    /**
     * Status from the launching intent, or -1 when the extra is missing; -1 makes
     * getSellCarProcessDetail skip the request, and the refresh button reuses this value.
     */
    int status;
    private ScrollView myScrollView;
    /**
     * Public and non-final, so code elsewhere can replace the number that a click on ll_contact
     * dials.
     */
    public static String CUSTOMERSERVICE_PHONE = "400-000-0000";
    private View nodataView, errorView, loadingView;
    private LinearLayout llComment;
    private LinearLayout llCommit, llCheckPosition, llValidateDetail;
    private TextView tvNodataView, refreshView;
    private RatingBar rbServiceAttitude, rbMajorAttitude, rbTimely;
    private TextView tvCommit, tvEvaluateName, tvEvaluateFlag, tvEvaluateLevel, tvSubscribeContent, tvSubscribeTitle, tvEvaluateTitle;
    private LinearLayout llSellCarLabel, llSellCarMaterial;
    private FrameLayout flSellCarProcess;
    private View subscribeView, evaluateView;
    private SimpleDraweeView ivEvaluateImg;
    private ImageView ivTabStatusView, ivSubscribeProgress, ivEvaluateProgress;
    private TextView tvValidatePosition, tvValidateTime;
    private ImageView ivBottom;
    private RelativeLayout rlCheckPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View vContentView = LayoutInflater.from(this).inflate(R.layout.activity_sell_car_progress_detail_layout, null);
        setContentView(vContentView);
        // The adapter must exist before initView runs, because initView attaches it to the
        // timeline list; if it were created afterwards, the list would be given null.
        scheduleAdapter = new ScheduleAdapter();
        initView();
        initListeners();
        // Both extras come from the launching intent; a missing status falls back to -1, which
        // blocks the request below.
        clueId = getIntent().getStringExtra("clue_id");
        status = getIntent().getIntExtra("status", -1);
        getSellCarProcessDetail(clueId, status);

    }

    private void initView() {
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        phoneView = (ImageView) findViewById(R.id.iv_phone);
        bottomView = (LinearLayout) findViewById(R.id.ll_bottom);
        contactView = (LinearLayout) findViewById(R.id.ll_contact);
        // An alpha of 240 out of 255 leaves the contact button's background slightly translucent;
        // the evaluator button below gets the same value.
        contactView.getBackground().setAlpha(240);
        contactEvaluatorView = (TextView) findViewById(R.id.tv_contact_evaluator);
        contactEvaluatorView.getBackground().setAlpha(240);
        myScrollView = (ScrollView) findViewById(R.id.my_scroll);
        llSellCarLabel = (LinearLayout) findViewById(R.id.ll_sell_car_label);
        flSellCarProcess = (FrameLayout) findViewById(R.id.fl_sell_car_process);
        sellCarProgressView = (MyListView) findViewById(R.id.lv_sell_cars_progress_detail);
        ivBottom = (ImageView) findViewById(R.id.iv_bottom);
        sellCarProgressView.setAdapter(scheduleAdapter);
        ivTabStatusView = (ImageView) findViewById(R.id.iv_tab_status);
        subscribeView = findViewById(R.id.subscribe_layout);
        ivSubscribeProgress = (ImageView) subscribeView.findViewById(R.id.iv_subscribe_progress);
        tvSubscribeTitle = (TextView) subscribeView.findViewById(R.id.tv_subscribe_title);
        tvSubscribeContent = (TextView) subscribeView.findViewById(R.id.tv_subscribe_content);
        evaluateView = findViewById(R.id.evaluate_layout);
        ivEvaluateProgress = (ImageView) evaluateView.findViewById(R.id.iv_evaluate_progress);
        tvEvaluateTitle = (TextView) evaluateView.findViewById(R.id.tv_evaluate_title);
        ivEvaluateImg = (SimpleDraweeView) evaluateView.findViewById(R.id.iv_evaluate_img);
        tvEvaluateName = (TextView) evaluateView.findViewById(R.id.tv_evaluate_name);
        tvEvaluateLevel = (TextView) evaluateView.findViewById(R.id.tv_evaluate_level);
        tvEvaluateFlag = (TextView) evaluateView.findViewById(R.id.tv_evaluate_flag);
        llSellCarMaterial = (LinearLayout) evaluateView.findViewById(R.id.ll_sell_car_material);
        rlCheckPosition = (RelativeLayout) evaluateView.findViewById(R.id.rl_check_position);
        llCheckPosition = (LinearLayout) evaluateView.findViewById(R.id.ll_check_position);
        llValidateDetail = (LinearLayout) evaluateView.findViewById(R.id.ll_validate_detail);
        tvValidatePosition = (TextView) evaluateView.findViewById(R.id.tv_validate_position);
        tvValidateTime = (TextView) evaluateView.findViewById(R.id.tv_validate_time);
        llComment = (LinearLayout) evaluateView.findViewById(R.id.ll_comment);
        rbServiceAttitude = (RatingBar) evaluateView.findViewById(R.id.rb_service_attitude);
        rbMajorAttitude = (RatingBar) evaluateView.findViewById(R.id.rb_major_attitude);
        rbTimely = (RatingBar) evaluateView.findViewById(R.id.rb_timely);
        llCommit = (LinearLayout) evaluateView.findViewById(R.id.ll_commit);
        tvCommit = (TextView) evaluateView.findViewById(R.id.tv_commit);
        loadingView = findViewById(R.id.loading_layout);
        nodataView = findViewById(R.id.no_data_layout);
        tvNodataView = (TextView) nodataView.findViewById(R.id.tv_no_data_view);
        errorView = findViewById(R.id.error_layout);
        refreshView = (TextView) errorView.findViewById(R.id.refresh_button);
    }

    /**
     * Every view registered here routes its clicks to onClick, which tells them apart by view id.
     */
    private void initListeners() {
        backView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        contactEvaluatorView.setOnClickListener(this);
        llCheckPosition.setOnClickListener(this);
        llCommit.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        refreshView.setOnClickListener(this);
    }

    /**
     * Two gates run before any request. When the outer check fails, the no-data view is shown.
     * When it passes but status is -1, nothing is requested and the current views stay as they
     * are.
     */
    final void getSellCarProcessDetail(String clueId, int status) {
        if (com.oblalor.android.b.a.b.a.a(SellCarsProgressDetailActivity.this)) {
            if (status != -1) {
                // The loading view goes up before the request so the scroll content is hidden
                // while waiting; status is sent as text, so 3 becomes "3".
                showLoading();
                com.oblalor.android.network.c.a().g(clueId, "" + status, new an(this));
            }
        } else {
            showNodata();
        }
    }

    final void showData(com.oblalor.android.network.a.an result) {
        // The model is stored before the null check, so a response without a model resets the
        // field to null and later clicks take their null branches.
        model = result.a;
        if (model != null) {
            // When model.a is 1 the screen ends: the message in model.f is shown, result code 1 is
            // returned to the caller, and nothing else is drawn.
            if (model.a == 1) {
                Toast.makeText(SellCarsProgressDetailActivity.this, model.f, Toast.LENGTH_SHORT).show();
                setResult(1);
                finish();
            } else {
                // model.c picks the section. Values 1 and 2 show the appointment block with the
                // bottom bar hidden, and 3 shows the evaluation block together with the bottom
                // bar. Value 4 only changes the title and leaves section visibility as it was, and
                // any other value changes neither.
                switch (model.c) {
                    case 1:
                        subscribeView.setVisibility(View.VISIBLE);
                        evaluateView.setVisibility(View.GONE);
                        bottomView.setVisibility(View.GONE);
                        ivBottom.setVisibility(View.GONE);
                        titleView.setText("预约进度");
                        initSubmitStatusView(model);
                        break;
                    case 2:
                        subscribeView.setVisibility(View.VISIBLE);
                        evaluateView.setVisibility(View.GONE);
                        bottomView.setVisibility(View.GONE);
                        ivBottom.setVisibility(View.GONE);
                        titleView.setText("预约进度");
                        initContactStatusView(model);
                        break;
                    case 3:
                        subscribeView.setVisibility(View.GONE);
                        evaluateView.setVisibility(View.VISIBLE);
                        bottomView.setVisibility(View.VISIBLE);
                        ivBottom.setVisibility(View.VISIBLE);
                        titleView.setText("评估进度");
                        initDetectionStatusView(model);
                        break;
                    case 4:
                        titleView.setText("评估进度");
                        break;
                }
                // The adapter reads this field on every call, so assigning the response list here
                // is enough before notifyDataSetChanged; an empty list hides both the label and
                // the timeline frame.
                scheduleModels = model.r;
                if (scheduleModels != null && scheduleModels.size() > 0) {
                    llSellCarLabel.setVisibility(View.VISIBLE);
                    flSellCarProcess.setVisibility(View.VISIBLE);
                    scheduleAdapter.notifyDataSetChanged();
                } else {
                    llSellCarLabel.setVisibility(View.GONE);
                    flSellCarProcess.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the appointment block only when model.b is 0; any other step leaves its images and
     * texts as they were.
     */
    private void initSubmitStatusView(com.oblalor.android.network.model.p model) {
        if (model.b == 0) {
            ivTabStatusView.setBackgroundResource(R.drawable.process_one);
            ivSubscribeProgress.setBackgroundResource(R.drawable.sell_car_01);
            tvSubscribeTitle.setText(model.d);
            // model.e is rendered as HTML, so tags in the text become styling instead of being
            // shown literally.
            tvSubscribeContent.setText(Html.fromHtml(model.e));
        }
    }

    /**
     * Works like initSubmitStatusView but only for step 3, using the second tab image and a
     * different progress image.
     */
    private void initContactStatusView(com.oblalor.android.network.model.p model) {
        if (model.b == 3) {
            ivTabStatusView.setBackgroundResource(R.drawable.process_two);
            ivSubscribeProgress.setBackgroundResource(R.drawable.sell_car_04);
            tvSubscribeTitle.setText(model.d);
            tvSubscribeContent.setText(Html.fromHtml(model.e));
        }
    }

    /**
     * The tab image is set for every step, but the section body is rebuilt only for steps 4, 5 and
     * 8. Each of those three branches sets all four optional parts (detail, material, position,
     * comment), so nothing stays visible from a previous step.
     */
    private void initDetectionStatusView(com.oblalor.android.network.model.p model) {
        ivTabStatusView.setBackgroundResource(R.drawable.process_three);
        switch (model.b) {
            case 4:
                ivEvaluateProgress.setBackgroundResource(R.drawable.sell_car_06);
                tvEvaluateTitle.setText(model.d);
                tvEvaluateFlag.setText(Html.fromHtml(model.e));
                llValidateDetail.setVisibility(View.VISIBLE);
                llSellCarMaterial.setVisibility(View.GONE);
                rlCheckPosition.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
                // A null or empty position or time clears the field to an empty string instead of
                // keeping text from an earlier response.
                if (!TextUtils.isEmpty(model.h)) {
                    tvValidatePosition.setText(model.h);
                } else {
                    tvValidatePosition.setText("");
                }
                if (!TextUtils.isEmpty(model.j)) {
                    tvValidateTime.setText(model.j);
                } else {
                    tvValidateTime.setText("");
                }
                break;
            case 5:
                ivEvaluateProgress.setBackgroundResource(R.drawable.sell_car_07);
                tvEvaluateTitle.setText(model.d);
                tvEvaluateFlag.setText(Html.fromHtml(model.e));
                llValidateDetail.setVisibility(View.GONE);
                llSellCarMaterial.setVisibility(View.GONE);
                rlCheckPosition.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
                // A value of 1 shows the saved scores as read-only bars and hides the submit row.
                // Any other value resets all three bars to 0, makes them editable and shows the
                // submit row, so onClick sees 0 until the user rates.
                if (model.n == 1) {//已点评
                    rbServiceAttitude.setIsIndicator(true);
                    rbServiceAttitude.setRating(model.o);
                    rbMajorAttitude.setIsIndicator(true);
                    rbMajorAttitude.setRating(model.p);
                    rbTimely.setIsIndicator(true);
                    rbTimely.setRating(model.q);
                    llCommit.setVisibility(View.GONE);
                } else {//待点评
                    rbServiceAttitude.setIsIndicator(false);
                    rbServiceAttitude.setRating(0);
                    rbMajorAttitude.setIsIndicator(false);
                    rbMajorAttitude.setRating(0);
                    rbTimely.setIsIndicator(false);
                    rbTimely.setRating(0);
                    llCommit.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                ivEvaluateProgress.setBackgroundResource(R.drawable.sell_car_06);
                tvEvaluateTitle.setText(model.d);
                tvEvaluateFlag.setText(Html.fromHtml(model.e));
                llValidateDetail.setVisibility(View.GONE);
                llSellCarMaterial.setVisibility(View.VISIBLE);
                rlCheckPosition.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
                break;
        }
        // The evaluator's image, name and level are filled for every step, including steps the
        // switch does not handle.
        ivEvaluateImg.setImageURI(Uri.parse(model.l));
        tvEvaluateName.setText(model.k);
        tvEvaluateLevel.setText(model.m);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                a.a(new db());
                if(model!=null)
                {
                    // The float ratings are truncated to int, so a half-star bar of 0.5 counts as
                    // 0 and a bar of 3.5 counts as 3.
                    int serviceAttitude = (int) rbServiceAttitude.getRating();
                    int majorAttitude = (int) rbMajorAttitude.getRating();
                    int timely = (int) rbTimely.getRating();
                    // All three scores must be at least 1 after truncation; otherwise only a
                    // message is shown and nothing is sent. model.g is passed to the request as
                    // the user id.
                    if (serviceAttitude != 0 && majorAttitude != 0 && timely != 0) {
                        evaluateService(clueId, model.g, serviceAttitude, majorAttitude, timely);
                    } else {
                        Toast.makeText(SellCarsProgressDetailActivity.this, "评分不能为0！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_phone:
                // The phone icon dials the number returned by r.a().c(), not
                // CUSTOMERSERVICE_PHONE.
                callPhone(r.a().c());
                break;
            case R.id.ll_contact:
                // The tracking event is skipped while no response has arrived yet. Steps other
                // than 4, 5 and 8 skip the tracking event but still place the call.
                if (model != null)
                switch (model.b) {
                    case 4:
                        a.a(new cw());
                        break;
                    case 5:
                        a.a(new da());
                        break;
                    case 8:
                        a.a(new cy());
                        break;
                }
                callPhone(CUSTOMERSERVICE_PHONE);
                break;
            case R.id.tv_contact_evaluator:
                // As above, model.b is only read once a response has arrived.
                if (model != null)
                switch (model.b) {
                    case 4:
                        a.a(new cv());
                        break;
                    case 5:
                        a.a(new cz());
                        break;
                    case 8:
                        a.a(new cx());
                        break;
                }
                // Dialing the evaluator needs model.i, so with no response yet this click does
                // nothing.
                if(model!=null)
                {
                    callPhone(model.i);
                }
                break;
            case R.id.refresh_button:
                // Retries with the clue id and status from the intent, going through the same
                // gates as the first load.
                getSellCarProcessDetail(clueId, status);
                break;
            case R.id.ll_check_position:
                //查看位置
                a.a(new dc());
                // The location screen gets only the clue id, under the same extra key that this
                // activity reads.
                Intent checkPositionIntent = new Intent(this, EvaluatorLocationActivity.class);
                checkPositionIntent.putExtra("clue_id", clueId);
                startActivity(checkPositionIntent);
                break;

        }
    }

    private void evaluateService(String clueId, String userId, int serviceAttitude, int majorAttitude, int timely) {
        // The callback object is given this activity and the clue id; the three scores arrive here
        // already checked by onClick to be at least 1.
        com.oblalor.android.network.c.a().a(clueId, userId, serviceAttitude, majorAttitude, timely, new ao(this, clueId));
    }

    /**
     * Reads the outer scheduleModels field on every call instead of keeping its own copy, so the
     * reassignment in showData takes effect on the next notifyDataSetChanged.
     */
    class ScheduleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return scheduleModels.size();
        }

        @Override
        public Object getItem(int position) {
            return scheduleModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            p.a scheduleModel = scheduleModels.get(position);
            ViewHolder viewHolder;
            // Rows are recycled: a new row is inflated and its views cached in a ViewHolder tag
            // only when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(SellCarsProgressDetailActivity.this).inflate(R.layout.item_sell_car_progress, null);
                viewHolder.ivPointGreen = (ImageView) convertView.findViewById(R.id.iv_point_green);
                viewHolder.ivPointDark = (ImageView) convertView.findViewById(R.id.iv_point_dark);
                viewHolder.tvProgress = (TextView) convertView.findViewById(R.id.tv_progress);
                viewHolder.tvCurrentTime = (TextView) convertView.findViewById(R.id.tv_current_time);
                viewHolder.ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Only the first entry gets the highlight colour and point image. Both branches set
            // every styled view, so a recycled row never keeps the other row's state.
            if (position == 0) {
                viewHolder.ivPointGreen.setVisibility(View.VISIBLE);
                viewHolder.ivPointDark.setVisibility(View.GONE);
                viewHolder.tvProgress.setTextColor(0xFF22AC38);
                viewHolder.tvCurrentTime.setTextColor(0xFF22AC38);
            } else {
                viewHolder.ivPointGreen.setVisibility(View.GONE);
                viewHolder.ivPointDark.setVisibility(View.VISIBLE);
                viewHolder.tvProgress.setTextColor(0xFFACACAC);
                viewHolder.tvCurrentTime.setTextColor(0xFFACACAC);
            }
            viewHolder.tvProgress.setText(scheduleModel.b);
            // scheduleModel.a holds seconds as text, and multiplying by 1000 gives milliseconds,
            // so "1500000000" becomes 1500000000000, which is passed with the pattern yyyy-MM-dd
            // HH:mm. Text that is not a whole number makes parseLong throw NumberFormatException.
            viewHolder.tvCurrentTime.setText(ac.a(Long.parseLong(scheduleModel.a) * 1000, "yyyy-MM-dd HH:mm"));
            return convertView;
        }


    }

    /**
     * Builds first+call+third and marks only the call part with a click span and an accent colour.
     * With a 5-character first and a call of "12345", both spans cover indices 5 to 10, end
     * exclusive, and text typed at either edge is not absorbed into them.
     */
    private SpannableString getTextStyle(String first, String call, String third, boolean hasPhone) {
        String value = first + call + third;
        SpannableString spanText = new SpannableString(value);
        spanText.setSpan(new ap(this, hasPhone, call), first.length(), (first + call).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(0xFFFF5B35), first.length(), (first + call).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * Caches the views of one timeline row in the row's tag so getView skips findViewById on
     * recycled rows.
     */
    class ViewHolder {
        ImageView ivPointGreen;
        ImageView ivPointDark;
        TextView tvProgress;
        TextView tvCurrentTime;
        ImageView ivLine;
    }

    /**
     * Every dial path in onClick goes through here, handing the number to h.a together with this
     * activity.
     */
    final void callPhone(String mobile) {
        h.a(this, mobile);
    }

    /**
     * Hides the other three containers first. The instanceof test also rules out null, so the
     * background is set and cast to AnimationDrawable only when the view is an ImageView.
     */
    public void showLoading() {
        myScrollView.setVisibility(View.GONE);
        nodataView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        View loadingImageView = loadingView.findViewById(R.id.iv_loading);
        if (loadingImageView != null && loadingImageView instanceof ImageView) {
            loadingImageView.setBackgroundResource(R.drawable.loading_animation);
            AnimationDrawable frameAnimation = (AnimationDrawable) loadingImageView.getBackground();
            frameAnimation.start();
        }
    }

    /**
     * Shows the scroll content and hides the loading, no-data and error containers.
     */
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        nodataView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        myScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Called from getSellCarProcessDetail when its check fails; it hides the other containers and
     * sets a fixed message on the no-data view.
     */
    public void showNodata() {
        loadingView.setVisibility(View.GONE);
        myScrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        tvNodataView.setText("没有在售的车源");
    }

    /**
     * Hides the loading, no-data and content containers so only the error view and its refresh
     * button remain; refresh reruns the load.
     */
    public void showError() {
        loadingView.setVisibility(View.GONE);
        nodataView.setVisibility(View.GONE);
        myScrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
