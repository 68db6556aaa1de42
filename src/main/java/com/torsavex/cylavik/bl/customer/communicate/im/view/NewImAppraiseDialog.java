/*
 * Lets the user rate a chat: tap a star to choose a score, toggle tags offered for that score,
 * type a comment, then submit. info.allScoreTags drives both lists; its level entries are copied
 * into levels for the star row, and choosing a star rebuilds tags from the entries whose score
 * matches. Tapping a star sets score and desc and enables the commit button; on commit,
 * submitAppraise reads the level text, comment and selected tags, reports them to the
 * CommitListener, and posts a JSON body through RepositoryCommitAppraise, after which a tracking
 * event is sent. updateInfo lets one instance be reused for another chat, and it refreshes the
 * views at once only after onCreate has made the binding.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryCommitAppraise;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImAppraiseBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAppraiseStarAdapter;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAppraiseTagAdapter;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AppraiseCardContent;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseInfoModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseLevelModel;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评价
 */
public class NewImAppraiseDialog extends Dialog implements View.OnClickListener {

    /**
     * Held weakly so the dialog does not keep the activity reachable; most setup methods return
     * quietly once get() is null.
     */
    private WeakReference<Activity> activityRef;
    private DialogImAppraiseBinding binding;

    /**
     * Star models for the star row; they are the same objects as info.allScoreTags, refilled by
     * refreshData and handed to the star adapter.
     */
    private List<ImAppraiseLevelModel> levels = new ArrayList<>();
    /**
     * Tags offered for the chosen score; the tag adapter receives this list, and toggleTag flips
     * flags on its items.
     */
    private List<AppraiseCardContent.ImAppraiseTagModel> tags = new ArrayList<>();

    private ImAppraiseStarAdapter starAdapter;
    private ImAppraiseTagAdapter tagAdapter;

    private ImAppraiseInfoModel info;

    private CommitListener commitListener;

    /**
     * Sent as "chat_id" in the commit body and as "chat_book_id" in tracking.
     */
    private long chatId;
    /**
     * Copied from info.ctx in refreshData and sent as "ctx" only when not empty.
     */
    private String chatContext;
    /**
     * Description of the last chosen level, used only for the tracking field "word_name"; it stays
     * null until a star is chosen.
     */
    private String desc;

    /**
     * Starts from info.score in refreshData and is replaced by the chosen level's score in
     * selectScore; it is sent as "score" and "star".
     */
    private int score;

    public NewImAppraiseDialog(@NonNull Activity activity, long id, ImAppraiseInfoModel data) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        chatId = id;
        info = data;
    }

    /**
     * Points the dialog at another chat and resets the view state: the appraised flag, level text
     * and comment are cleared, the commit button is disabled, and every level's selected flag is
     * cleared so no star shows lit.
     */
    public void updateInfo(long id, ImAppraiseInfoModel data) {
        chatId = id;
        info = data;
        if (binding != null) {
            binding.setAppraised(false);
            binding.tvLevel.setText("");
            binding.etComment.setText("");
            binding.tvCommit.setEnabled(false);
        }
        if (!EmptyUtil.isEmpty(info.allScoreTags)) {
            for (int i = 0; i < info.allScoreTags.size(); i++) {
                info.allScoreTags.get(i).selected = false;
            }
        }
        // Before onCreate the binding is null and nothing is refreshed here; onCreate then calls
        // refreshData with the new info.
        if (binding != null) {
            refreshData();
        }
    }

    public void setCommitListener(CommitListener listener) {
        commitListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Only the close icon and the commit button are handled; other ids are ignored.
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            // The dialog is dismissed before submitting; submitAppraise still reads the retained
            // binding's views, so their text is still there.
            dismiss();
            submitAppraise();
            HashMap<String, String> infoMap = new HashMap<>();
            String chat_id = String.valueOf(chatId);
            // String.valueOf of a long always gives digits, so this check always passes and
            // chat_book_id is always put.
            if (!TextUtils.isEmpty(chat_id)) {
                infoMap.put("chat_book_id", chat_id);
            }
            if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
                infoMap.put("userid", ImAccountManager.getInstance().imUid);
            }
            infoMap.put("star", String.valueOf(score));
            // desc may still be null here if no star was tapped, and HashMap accepts the null
            // value.
            infoMap.put("word_name", desc);
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.IM_POP.getName(), "",
                            NewImAppraiseDialog.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat",
                            "evaluation_window", "submit", ""))
                    .put("anls_info", infoMap.toString())
                    .getParams());
        }
    }

    /**
     * Handles a tap on star position: lights stars 0 to position, takes score and desc from the
     * tapped level, and rebuilds tags from each allScoreTags entry with that score, with each
     * tag's selection reset. For example, tapping index 2 of five levels whose scores run 1 to 5
     * lights three stars, sets score to 3 and offers the tags of the score-3 entry.
     */
    private void selectScore(int position) {
        // Out-of-range positions or a missing info leave everything as it was.
        if (info == null || EmptyUtil.isEmpty(levels) || position < 0 || position >= levels.size()) {
            return;
        }
        String desc = "";
        for (int i = 0; i < levels.size(); i++) {
            ImAppraiseLevelModel level = levels.get(i);
            if (level == null) {
                continue;
            }
            // Every star up to and including the tapped one is lit, so the row reads as a filled
            // rating.
            level.selected = (i <= position);
            if (position == i) {
                desc = level.desc;
                score = level.score;
                this.desc = desc;
                if (!EmptyUtil.isEmpty(tags)) {
                    tags.clear();
                }
                List<ImAppraiseLevelModel> models = info.allScoreTags;
                if (EmptyUtil.isEmpty(models)) {
                    // Without allScoreTags no tags are gathered, and tags stays empty after the
                    // clear above.
                    continue;
                }
                for (ImAppraiseLevelModel model : models) {
                    // Entries are matched by score value, not by position, so each entry whose
                    // score equals the chosen one adds its tags.
                    if (model == null || model.score != score) {
                        continue;
                    }
                    List<AppraiseCardContent.ImAppraiseTagModel> tagModels = model.tags;
                    if (EmptyUtil.isEmpty(tagModels)) {
                        continue;
                    }
                    for (AppraiseCardContent.ImAppraiseTagModel tag : tagModels) {
                        tag.selected = false;
                    }
                    tags.addAll(model.tags);
                }
            }
        }
        if (starAdapter != null) {
            starAdapter.setData(levels);
            starAdapter.notifyDataSetChanged();
        }
        // The layout is updated before the new data reaches the adapter, so a change from three to
        // four tags moves the list from a row to a grid; with no tags the old layout is kept.
        updateOptionLayout();
        if (tagAdapter != null) {
            tagAdapter.setData(tags);
            tagAdapter.notifyDataSetChanged();
        }
        // Choosing any star marks the dialog as rated and enables commit, and the level
        // description is shown next to the stars.
        binding.setAppraised(true);
        binding.tvCommit.setEnabled(true);
        binding.tvLevel.setText(desc);
    }

    /**
     * Flips the selection of one offered tag; out-of-range or null entries are ignored.
     */
    private void toggleTag(int position) {
        if (EmptyUtil.isEmpty(tags) || position < 0 || position > tags.size() - 1) {
            return;
        }
        AppraiseCardContent.ImAppraiseTagModel model = tags.get(position);
        if (model == null) {
            return;
        }
        model.selected = !model.selected;
        if (tagAdapter != null) {
            updateOptionLayout();
            tagAdapter.setData(tags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gathers the result from the views and fields and sends it two ways: to the listener, and as
     * a JSON body to the repository.
     */
    private void submitAppraise() {
        String desc;
        // The description is read back from the level text view, so it is whatever selectScore
        // last put there, or empty after updateInfo.
        CharSequence seq = binding.tvLevel.getText();
        if (seq != null) {
            desc = seq.toString();
        } else {
            desc = "";
        }
        String comment = "";
        Editable commentText = binding.etComment.getText();
        if (commentText != null) {
            String content = commentText.toString();
            if (!TextUtils.isEmpty(content)) {
                comment = content;
            }
        }
        // Only selected tags are kept, each copied into a new model holding just id and content,
        // so the selected flag is not carried into the listener or the JSON.
        List<AppraiseCardContent.ImAppraiseTagModel> selectTags = new ArrayList<>();
        if (!EmptyUtil.isEmpty(tags)) {
            for (AppraiseCardContent.ImAppraiseTagModel tag : tags) {
                if (tag == null || !tag.selected) {
                    continue;
                }
                AppraiseCardContent.ImAppraiseTagModel model = new AppraiseCardContent.ImAppraiseTagModel();
                model.id = tag.id;
                model.content = tag.content;
                selectTags.add(model);
            }
        }
        List<ImAppraiseLevelModel> levels = new ArrayList<>();
        // The listener gets the full level list from info, or an empty list when there is none.
        if (info != null && !EmptyUtil.isEmpty(info.allScoreTags)) {
            levels = info.allScoreTags;
        }
        if (commitListener != null) {
            commitListener.onCommit(score, desc, comment, selectTags, levels);
        }
        JSONObject json = new JSONObject();
        json.put("chat_id", this.chatId);
        if (!TextUtils.isEmpty(chatContext)) {
            json.put("ctx", chatContext);
        }
        // Empty remark and tag list are left out of the body, while chat_id, score and
        // extra_notify are always sent.
        if (!TextUtils.isEmpty(comment)) {
            json.put("remark", comment);
        }
        json.put("score", score);
        if (!EmptyUtil.isEmpty(selectTags)) {
            json.put("tags", selectTags);
        }
        json.put("extra_notify", 1);
        String params = json.toString();
        RepositoryCommitAppraise jobRepo = new RepositoryCommitAppraise();
        // The MutableLiveData passed in is created here and not kept, so this dialog does not
        // observe the result of the commit.
        jobRepo.commitAppraise(new MutableLiveData<>(), params);
    }

    /**
     * Creates the tag adapter the first time, with taps routed to toggleTag, and attaches it;
     * later calls only hand it the current tags and redraw.
     */
    private void setupTagAdapter() {
        if (binding == null) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The layout is set before any adapter exists, so the first attach already uses the row or
        // grid that matches the tag count.
        updateOptionLayout();
        if (tagAdapter == null) {
            tagAdapter = new ImAppraiseTagAdapter(activity, R.layout.item_im_appraise_option);
            MultiTypeAdapter.OnItemClickListener itemListener = new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int i) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int i) {
                    toggleTag(i);
                }
            };
            tagAdapter.setOnItemClickListener(itemListener);
            tagAdapter.setData(tags);
            binding.recyclerViewOptions.setAdapter(tagAdapter);
        } else {
            tagAdapter.setData(tags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the star adapter the first time, with taps routed to selectScore, and attaches it;
     * later calls only pass the current levels and redraw.
     */
    private void setupStarAdapter() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (starAdapter == null) {
            starAdapter = new ImAppraiseStarAdapter(activity, R.layout.item_im_appraise_star);
            MultiTypeAdapter.OnItemClickListener itemListener = new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int i) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int i) {
                    selectScore(i);
                }
            };
            starAdapter.setOnItemClickListener(itemListener);
            starAdapter.setData(levels);
            binding.recyclerViewStars.setAdapter(starAdapter);
        } else {
            starAdapter.setData(levels);
            starAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the stars in one horizontal row with right-side spacing; it runs once from onCreate
     * before any star data is loaded.
     */
    private void setupStarLayout() {
        if (binding == null) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        LinearLayoutManager starLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewStars.setLayoutManager(starLayoutManager);
        if (binding.recyclerViewStars.getItemDecorationCount() == 0) {
            RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(0, 0,
                    ScreenUtil.dip2px(8.0F), 0);
            binding.recyclerViewStars.addItemDecoration(itemDecoration);
        }
    }

    private void configureWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Copies info into the views and fields, rebuilds levels from info.allScoreTags, then sets up
     * the tag and star adapters; a null info closes the dialog instead.
     */
    private void refreshData() {
        if (info == null) {
            dismiss();
            return;
        }
        this.chatContext = info.ctx;
        binding.tvTitle.setText(info.title);
        if (!TextUtils.isEmpty(info.btnText)) {
            // The commit button keeps the layout's text unless info supplies one.
            binding.tvCommit.setText(info.btnText);
        }
        score = info.score;
        if (!EmptyUtil.isEmpty(levels)) {
            levels.clear();
        }
        if (!EmptyUtil.isEmpty(info.allScoreTags)) {
            levels.addAll(info.allScoreTags);
        }
        setupTagAdapter();
        setupStarAdapter();
    }

    /**
     * Picks the tag layout from the current tag count: a horizontal row below four, a three-column
     * grid from four, so seven tags fill three rows. It returns without change when tags is empty.
     */
    private void updateOptionLayout() {
        if (binding == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || EmptyUtil.isEmpty(tags)) {
            return;
        }
        RecyclerView.LayoutManager lm;
        // The existing decoration is removed first, so a freshly built one is added below, and the
        // spacing does not build up as the layout switches between row and grid.
        if (binding.recyclerViewOptions.getItemDecorationCount() > 0) {
            binding.recyclerViewOptions.removeItemDecorationAt(0);
        }
        if (tags.size() < 4) {
            lm = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            binding.recyclerViewOptions.setLayoutManager(lm);
            if (binding.recyclerViewOptions.getItemDecorationCount() == 0) {
                RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(0, 0,
                        ScreenUtil.dip2px(10.0F), ScreenUtil.dip2px(10.0F));
                binding.recyclerViewOptions.addItemDecoration(itemDecoration);
            }
        } else {
            lm = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
            binding.recyclerViewOptions.setLayoutManager(lm);
            if (binding.recyclerViewOptions.getItemDecorationCount() == 0) {
                RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(0, 0,
                        ScreenUtil.dip2px(10.0F), ScreenUtil.dip2px(10.0F));
                binding.recyclerViewOptions.addItemDecoration(itemDecoration);
            }
        }
    }

    @Override
    public void show() {
        // Skips showing when the activity is gone, destroyed or finishing, and ignores a repeated
        // show.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Same activity checks as show; while the activity is finishing this returns without
        // closing, and callers such as the commit path still go on to submit.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        // The comment field may have the keyboard open, so it is hidden before the window goes
        // away.
        KeyboardUtil.hideKeyboard(activity);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The binding must exist before refreshData, which uses it without a null check.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_im_appraise, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this);

        configureWindow();
        // The star layout manager is set before refreshData attaches the star adapter.
        setupStarLayout();
        refreshData();
    }


    /**
     * Receives the submitted score, the level description text, the comment, copies of the
     * selected tags, and the full level list from info.
     */
    public interface CommitListener {
        void onCommit(int score, String desc, String comment,
                      List<AppraiseCardContent.ImAppraiseTagModel> tags,
                      List<ImAppraiseLevelModel> levels);
    }
}
