/*
 * Shows an appraiser's profile plus either a form to rate and comment on them or the comment
 * already stored, loading both through AppraiserCommentViewModel. onCreate registers two
 * observers, reads the clue and evaluator ids from the intent, finds the views and starts the
 * first fetch. The load observer stores the model and calls refreshViewByGetDataBack, which picks
 * form or read-only mode by whether mComment is null. submit gathers the three ratings, the
 * selected tags and the text and posts them; the post observer finishes with result code 1 on
 * success. Touches on the comment field are handled so it can scroll inside the page's ScrollView.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process;

import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel.AppraiserCommentViewModel;
import com.oblalor.android.network.model.AppraiserCommentModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.sell_page.AppraiserCommentDescClickTrack;
import com.oblalor.android.statistic.track.sell_page.AppraiserCommentSubmitClickTrack;
import com.oblalor.android.statistic.track.sell_page.AppraiserCommentTagClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.AppraiserTagsLayout;
import com.oblalor.android.view.EditTextLengthIndicate;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AppraiserCommentActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Limit handed to the length indicator bound to the comment field in initViews.
     */
    private static final int COMMENT_MAX_LENGTH = 100;
    private String clueId;
    private String evaluatorId;
    private LayoutLoadingHelper layoutLoadingHelper;
    private AppraiserCommentViewModel mCommentViewModel;
    /**
     * Set only by a successful load; refreshViewByGetDataBack, showTagsData and showStarData read
     * it without a null check, so they must run after that load.
     */
    private AppraiserCommentModel appraiserCommentModel;
    /**
     * Rebuilt on every showTagsData call, either from the sorted tag map or from the stored
     * comment's tags.
     */
    private List<AppraiserCommentModel.Comment.Tag> tags;
    private ImageView backView;
    private TextView titleNameView;
    private SimpleDraweeView evaluatorImageView;
    private TextView evaluatorNameView;
    private TextView evaluatorJobsView;
    private RatingBar serviceStarView;
    private RatingBar majorStarView;
    private RatingBar timelyStarView;
    private AppraiserTagsLayout tagsContainerLayout;
    private EditText commentsContentView;
    private Button submitView;
    private TextView commentContentShowView;
    private EditTextLengthIndicate commentsLengthIndicate;
    private ScrollView scrollViewLayout;
    private LinearLayout submitLayout;
    private LinearLayout viewLayout;

    @Override
    public PageType getTrackingPageType() {
        return PageType.SELL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraiser_comment);
        // Both observers in bindData use mCommentViewModel, so it has to exist before bindData
        // runs.
        mCommentViewModel = ViewModelProviders.of(this).get(AppraiserCommentViewModel.class);
        // Observers are registered before any fetch starts so no result is missed; the
        // layoutLoadingHelper they call is only created later in initData, which must run before
        // getData.
        bindData();
        clueId = getIntent().getStringExtra("clue_id");
        evaluatorId = getIntent().getStringExtra("evaluator_id");
        initViews();
        initData();
    }

    private void bindData() {
        // Status 2 is handled as a loaded result and -1 as a failure; any other status is ignored
        // by this switch.
        mCommentViewModel.observeCommentData(this, new BaseObserver<Resource<Model<AppraiserCommentModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<AppraiserCommentModel>> resource) {
                switch (resource.status) {
                    case 2:
                        layoutLoadingHelper.showContent();
                        // Keeps the payload for the render methods; refreshViewByGetDataBack
                        // dereferences it at once, so a null data field here would fail there.
                        appraiserCommentModel = resource.data.data;
                        refreshViewByGetDataBack();
                        break;
                    case -1:
                        // The -2005 code is handled apart from other errors: a LogoutEvent is
                        // posted, the login screen is opened, and the page shows its empty state
                        // with a log-in prompt instead of the retry error layout.
                        if (resource.code == -2005) {
                            EventBusService.getInstance().post(new LogoutEvent());
                            LoginService loginService = (LoginService) Common.getInstance().getService(LoginService.class);
                            loginService.login(AppraiserCommentActivity.this);
                            ToastUtil.showFailToast(resource.message);
                            layoutLoadingHelper.setEmptyText("请先登录!");
                            layoutLoadingHelper.showEmpty();
                        } else {
                            layoutLoadingHelper.showError();
                        }
                        break;
                }
            }
        });

        // Result of submitAppraiserComment: on status 2 the server message is toasted and the
        // activity closes with result code 1 for its caller; on -1 only a failure toast is shown
        // and the form stays open.
        mCommentViewModel.observePostResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2:
                        ToastUtil.showSuccessToast(resource.data.message);
                        setResult(1);
                        finish();
                        break;
                    case -1:
                        ToastUtil.showFailToast(resource.message);
                        break;
                }
            }
        });
    }

    public void initData() {
        // Switches between the content, error and loading layouts of the root view; the retry
        // command repeats the same show-loading-then-fetch sequence as the first load.
        this.layoutLoadingHelper = new LayoutLoadingHelper(getRootView(this), R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                layoutLoadingHelper.showLoading();
                getData();
            }
        });
        layoutLoadingHelper.showLoading();
        getData();
    }

    public void getData() {
        // Uses the ids read from the intent in onCreate; the result arrives through the observer
        // registered in bindData.
        mCommentViewModel.fetchAppraiserComment(this.clueId, this.evaluatorId);
    }

    public void initViews() {
        scrollViewLayout = (ScrollView) findViewById(R.id.layout_scrollview);
        submitLayout = (LinearLayout) findViewById(R.id.layout_submit);
        viewLayout = (LinearLayout) findViewById(R.id.layout_view);
        backView = (ImageView) findViewById(R.id.iv_back);
        titleNameView = (TextView) findViewById(R.id.tv_title_name);
        evaluatorImageView = (SimpleDraweeView) findViewById(R.id.view_evaluator_image);
        evaluatorNameView = (TextView) findViewById(R.id.tv_evaluator_name);
        evaluatorJobsView = (TextView) findViewById(R.id.tv_evaluator_jobs);
        serviceStarView = (RatingBar) findViewById(R.id.rb_star_service);
        majorStarView = (RatingBar) findViewById(R.id.rb_star_major);
        timelyStarView = (RatingBar) findViewById(R.id.rb_star_timely);
        tagsContainerLayout = (AppraiserTagsLayout) findViewById(R.id.layout_tags_container);
        commentsContentView = (EditText) findViewById(R.id.et_comments_content);
        submitView = (Button) findViewById(R.id.btn_submit);
        commentContentShowView = (TextView) findViewById(R.id.tv_comment_content_show_view);
        commentsLengthIndicate = (EditTextLengthIndicate) findViewById(R.id.et_length_tips);
        // Findings must finish before this line and before the touch and click listeners below,
        // since those use the fields just assigned.
        commentsLengthIndicate.bindEditText(commentsContentView, COMMENT_MAX_LENGTH);

        // 解决EditText中滚动与页面滚动事件冲突
        commentsContentView.setOnTouchListener(this);
        // Keeps the field unfocused on entry so the page opens without the cursor in the comment
        // box.
        commentsContentView.clearFocus();
        commentsContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppraiserCommentDescClickTrack track = new AppraiserCommentDescClickTrack(AppraiserCommentActivity.this);
                track.setCarId(clueId);
                track.asyncCommit();

                // Posted to the thread's looper so the scroll runs after the current click has
                // been handled, letting the page move to the bottom where the comment box sits.
                new Handler().post(new Runnable() {
                    public void run() {
                        //滚动到底部
                        scrollViewLayout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppraiserCommentSubmitClickTrack track = new AppraiserCommentSubmitClickTrack(AppraiserCommentActivity.this);
                track.setCarId(clueId);
                track.asyncCommit();

                // The tracking event is committed before submit, so a click is counted even if the
                // post later fails.
                submit();
            }
        });
    }

    public void refreshViewByGetDataBack() {
        // Profile fields are filled only when an evaluator is present; the image is set only for a
        // non-empty URL, so an empty one leaves the view's default.
        if (appraiserCommentModel.mEvaluator != null) {
            if (!TextUtils.isEmpty(appraiserCommentModel.mEvaluator.mEvaluatorImage)) {
                Uri uri = Uri.parse(appraiserCommentModel.mEvaluator.mEvaluatorImage);
                evaluatorImageView.setImageURI(uri);
            }
            evaluatorNameView.setText(appraiserCommentModel.mEvaluator.mEvaluatorName);
            evaluatorJobsView.setText(appraiserCommentModel.mEvaluator.mEvaluatorJobs);
        }

        // Tags are shown in both modes; showTagsData itself decides between editable and read-only
        // tags.
        showTagsData();

        // A null mComment shows the submit form; otherwise the stored ratings and text are shown
        // read-only and the form is hidden.
        if (appraiserCommentModel.mComment == null) {
            submitLayout.setVisibility(View.VISIBLE);
            viewLayout.setVisibility(View.GONE);
        } else {
            showStarData();
            commentContentShowView.setText(appraiserCommentModel.mComment.mDesc);
            submitLayout.setVisibility(View.GONE);
            viewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showStarData() {

        if (appraiserCommentModel.mComment != null) {
            serviceStarView.setRating(appraiserCommentModel.mComment.mCommentService);
            majorStarView.setRating(appraiserCommentModel.mComment.mCommentMajor);
            timelyStarView.setRating(appraiserCommentModel.mComment.mCommentTimely);

            // setIsIndicator(true) makes the bars display-only, so the stored ratings cannot be
            // changed by touch.
            serviceStarView.setIsIndicator(true);
            majorStarView.setIsIndicator(true);
            timelyStarView.setIsIndicator(true);
        }
    }

    public void showTagsData() {
        tags = new ArrayList<>();
        if (appraiserCommentModel.mComment == null) {

            // Sorts tag ids by plain string order, so ids "10", "2" and "3" appear as "10", "2",
            // "3", not numerically.
            TreeMap<String, String> mapTagsList = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String key1, String key2) {
                    return key1.compareTo(key2);
                }

            });

            // A null tag list leaves the map empty, so the tag layout is bound to an empty list.
            if (appraiserCommentModel.mTagsList != null) {
                mapTagsList.putAll(appraiserCommentModel.mTagsList);
            }

            Iterator<Map.Entry<String, String>> iterator = mapTagsList.entrySet().iterator();
            while (iterator.hasNext()) {
                AppraiserCommentModel.Comment.Tag tag = new AppraiserCommentModel.Comment.Tag();
                Map.Entry entry = (Map.Entry) iterator.next();
                tag.mId = (String) entry.getKey();
                tag.mText = (String) entry.getValue();
                tags.add(tag);
            }

            // The true flag binds the tags as selectable for a new comment; clicks go through the
            // listener's own onClick first and then log a tracking event for the clue.
            tagsContainerLayout.bindTags(tags, true, new AppraiserTagsLayout.TagClickListener() {
                @Override
                public void onClick(View view) {
                    super.onClick(view);

                    AppraiserTagsLayout.TagViewModel title = (AppraiserTagsLayout.TagViewModel) view.getTag();
                    AppraiserCommentTagClickTrack track = new AppraiserCommentTagClickTrack(AppraiserCommentActivity.this);
                    track.setCarId(clueId);
                    track.asyncCommit();
                }
            });

        } else {
            // An existing comment shows its own tags, bound with false and no listener so they
            // cannot be picked.
            tags = appraiserCommentModel.mComment.mTags;
            tagsContainerLayout.bindTags(tags, false, null);
        }
    }

    public void submit() {

        // Ratings come from the RatingBars as floats and are sent as strings by concatenation, so
        // a rating of 4.0 is sent as "4.0".
        float serviceScore = serviceStarView.getRating();
        float majorScore = majorStarView.getRating();
        float timelyScore = timelyStarView.getRating();

        // Selected tags come from the tag layout already joined into one string, so their format
        // is set by AppraiserTagsLayout.
        String commentTagsStr = tagsContainerLayout.getSelectedTags();
        String descContentStr = commentsContentView.getText().toString();

        mCommentViewModel.submitAppraiserComment(clueId,
                evaluatorId,
                "" + serviceScore,
                "" + majorScore,
                "" + timelyScore,
                commentTagsStr,
                descContentStr);
    }

    /**
     * Reports whether the field has hidden content to scroll. With a text layout height of 300 and
     * a visible height of 200 the difference is 100, and any scroll offset from 0 to 99 returns
     * true; with text of 150 in a 200 view the difference is -50, and offset 0 returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // Equal heights mean nothing to scroll, so the parent keeps control of the gesture.
        if (scrollDifference == 0) return false;
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 解决 ScrollView 里存在多个 EditText 可上下滚动
        if (v.getId() == R.id.et_comments_content) {
            if (canVerticalScroll(commentsContentView)) {
                // While the field can scroll, the parent ScrollView is told not to take over the
                // gesture, so vertical drags move the text instead of the page.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releasing the request on ACTION_UP lets the parent intercept touches again
                    // for the next gesture.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles focus, cursor
        // and click as usual.
        return false;
    }
}
