/*
 * Bottom rating dialog for an IM consultation message: the user taps a star level, optionally
 * toggles tags offered for that level and types a comment, then submits. Levels come from
 * info.allScoreTags and feed the star row; selectStar sets the score and level text and rebuilds
 * the tag list from the levels with the same score, and selectTag flips tag flags. On commit,
 * submitAppraise tells the CommitListener and posts the rating through RepositoryCommitAppraise,
 * and onClick records a tracking event. The Activity is held weakly, and show, dismiss and the
 * setup steps return early once it is gone; update lets one instance be reused for another
 * message.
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
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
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
 * 咨询评价
 */
public class ImAppraiseDialog extends Dialog implements View.OnClickListener {

    /**
     * Star levels copied from info.allScoreTags; this same list object is handed to starAdapter,
     * and selectStar changes the selected flags on its items.
     */
    private List<ImAppraiseLevelModel> levels = new ArrayList<>();
    /**
     * Tags offered for the chosen star level, rebuilt by selectStar from the matching level
     * entries; the items are the level models' own tag objects, so toggling one here changes it
     * there too.
     */
    private List<AppraiseCardContent.ImAppraiseTagModel> tags = new ArrayList<>();

    /**
     * Weak so an open dialog does not keep its Activity alive; each method that needs the Activity
     * checks it first and returns when it is gone.
     */
    private WeakReference<Activity> activityRef;
    private DialogImAppraiseBinding binding;

    private long chatId;
    private long msgId;
    /**
     * Starts from info.score in bindInfo and is replaced by the tapped level's score; it is sent
     * in the request, passed to the listener and reported in tracking.
     */
    private int score;
    /**
     * Taken from info and echoed back as ctx in the submit body when non-empty.
     */
    private String ctx;
    /**
     * Description of the last tapped level, reported as word_name in tracking; stays null until a
     * star is tapped.
     */
    private String levelDesc;

    private ImAppraiseInfoModel info;
    private ImAppraiseStarAdapter starAdapter;
    private ImAppraiseTagAdapter tagAdapter;
    private CommitListener commitListener;

    /**
     * Only stores the arguments; views are inflated and filled later in onCreate.
     */
    public ImAppraiseDialog(@NonNull Activity context, long chatId, long msgId, ImAppraiseInfoModel info) {
        super(context);
        activityRef = new WeakReference<>(context);
        this.chatId = chatId;
        this.msgId = msgId;
        this.info = info;
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.myWindowAnimation);//添加动画

            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_im_appraise, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this);

        initWindow();
        initStarLayout();
        bindInfo();
    }

    @Override
    public void show() {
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

        KeyboardUtil.hideKeyboard(activity);

        super.dismiss();
    }

    /**
     * Reuses the dialog for another message: clears the appraised state, level text and comment
     * and disables commit until a star is tapped, then rebinds the new info.
     */
    public void update(long chatId, long msgId, ImAppraiseInfoModel info) {
        this.chatId = chatId;
        this.msgId = msgId;
        this.info = info;
        if (binding != null) {
            binding.setAppraised(false);
            binding.tvLevel.setText("");
            binding.etComment.setText("");
            binding.tvCommit.setEnabled(false);
        }

        bindInfo();
    }

    /**
     * 绑定信息
     */
    private void bindInfo() {
        if (info == null) {
            dismiss();
            return;
        }

        ctx = info.ctx;
        binding.tvTitle.setText(info.title);
        if (!TextUtils.isEmpty(info.btnText)) {
            binding.tvCommit.setText(info.btnText);
        }

        // 默认分数
        score = info.score;

        if (!EmptyUtil.b(levels)) {
            levels.clear();
        }

        if (!EmptyUtil.b(info.allScoreTags)) {
            levels.addAll(info.allScoreTags);
        }

        initOptionsAdapter();
        initStarAdapter();
    }

    /**
     * 更新列表布局
     */
    private void updateOptionsLayout() {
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

        if (EmptyUtil.b(tags)) {
            return;
        }

        if (binding.recyclerViewOptions.getItemDecorationCount() > 0) {
            binding.recyclerViewOptions.removeItemDecorationAt(0);
        }

        // 如果标签不能填充多行，则横向展示
        if (tags.size() < 4) {
            binding.recyclerViewOptions.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            if (binding.recyclerViewOptions.getItemDecorationCount() == 0) {
                binding.recyclerViewOptions.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.a(10F), ScreenUtil.a(10F)));
            }
        } else {
            binding.recyclerViewOptions.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
            if (binding.recyclerViewOptions.getItemDecorationCount() == 0) {
                binding.recyclerViewOptions.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.a(10F), ScreenUtil.a(10F)));
            }
        }
    }

    /**
     * 初始化选项列表 Adapter
     */
    private void initOptionsAdapter() {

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

        updateOptionsLayout();

        if (tagAdapter == null) {
            tagAdapter = new ImAppraiseTagAdapter(activity, R.layout.item_im_appraise_option);
            tagAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int i) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int i) {
                    selectTag(i);
                }
            });

            tagAdapter.setData(tags);
            binding.recyclerViewOptions.setAdapter(tagAdapter);

        } else {
            tagAdapter.setData(tags);
            tagAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 初始化星级列表 Adapter
     */
    private void initStarAdapter() {

        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (starAdapter == null) {
            starAdapter = new ImAppraiseStarAdapter(activity, R.layout.item_im_appraise_star);
            starAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int i) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int i) {
                    selectStar(i);
                }
            });

            starAdapter.setData(levels);
            binding.recyclerViewStars.setAdapter(starAdapter);
        } else {
            starAdapter.setData(levels);
            starAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化星级选择布局
     */
    private void initStarLayout() {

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
        binding.recyclerViewStars.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        if (binding.recyclerViewStars.getItemDecorationCount() == 0) {
            binding.recyclerViewStars.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.a(8F), 0));
        }
    }

    /**
     * 选择 Tag 选项
     */
    private void selectTag(int position) {

        if (EmptyUtil.b(tags)) {
            return;
        }

        int size = tags.size() - 1;
        if (position < 0 || position > size) {
            return;
        }

        AppraiseCardContent.ImAppraiseTagModel model = tags.get(position);
        if (model == null) {
            return;
        }

        model.selected = !model.selected;

        if (tagAdapter != null) {
            updateOptionsLayout();
            tagAdapter.setData(tags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择星级回调
     */
    private void selectStar(int position) {

        if (info == null || EmptyUtil.b(levels)) {
            return;
        }

        if (position < 0 || position >= levels.size()) {
            return;
        }

        String desc = "";
        for (int i = 0, size = levels.size(); i < size; i++) {
            ImAppraiseLevelModel model = levels.get(i);
            if (model == null) {
                continue;
            }

            model.selected = i <= position;

            if (position == i) {
                desc = model.desc;
                score = model.score;
                levelDesc = desc;

                if (!EmptyUtil.b(tags)) {
                    tags.clear();
                }

                List<ImAppraiseLevelModel> allScoreTags = info.allScoreTags;
                if (!EmptyUtil.b(allScoreTags)) {
                    for (ImAppraiseLevelModel scoreModel : allScoreTags) {
                        if (scoreModel == null) {
                            continue;
                        }

                        if (scoreModel.score != score) {
                            continue;
                        }

                        List<AppraiseCardContent.ImAppraiseTagModel> appraiseTagModels = scoreModel.tags;
                        if (!EmptyUtil.b(appraiseTagModels)) {
                            for (AppraiseCardContent.ImAppraiseTagModel imAppraiseTagModel : appraiseTagModels) {
                                imAppraiseTagModel.selected = false;
                            }
                            tags.addAll(scoreModel.tags);
                        }
                    }
                }
            }
        }

        if (starAdapter != null) {
            starAdapter.setData(levels);
            starAdapter.notifyDataSetChanged();
        }

        updateOptionsLayout();
        if (tagAdapter != null) {
            tagAdapter.setData(tags);
            tagAdapter.notifyDataSetChanged();
        }

        binding.setAppraised(true);
        binding.tvCommit.setEnabled(true);
        binding.tvLevel.setText(desc);
    }

    /**
     * 提交数据
     */
    private void submitAppraise() {
        CharSequence charSequence = binding.tvLevel.getText();
        String level = charSequence != null ? charSequence.toString() : "";

        Editable editable = binding.etComment.getText();
        String comment = "";
        if (editable != null) {
            String value = editable.toString();
            if (!TextUtils.isEmpty(value)) {
                comment = value;
            }
        }

        List<AppraiseCardContent.ImAppraiseTagModel> selectTags = new ArrayList<>();
        if (!EmptyUtil.b(tags)) {
            for (AppraiseCardContent.ImAppraiseTagModel model : tags) {
                if (model == null) {
                    continue;
                }

                if (model.selected) {
                    // Copies only id and content of each selected tag, so the request and the
                    // listener get tags without the selected flag or other fields.
                    AppraiseCardContent.ImAppraiseTagModel temp = new AppraiseCardContent.ImAppraiseTagModel();
                    temp.id = model.id;
                    temp.content = model.content;
                    selectTags.add(temp);
                }
            }
        }

        // Falls back to an empty list so the listener never receives null here.
        List<ImAppraiseLevelModel> allScoreTags = new ArrayList<>();
        if (info != null && !EmptyUtil.b(info.allScoreTags)) {
            allScoreTags = info.allScoreTags;
        }

        // The listener is told before the request is made, with the same score, comment and chosen
        // tags.
        if (commitListener != null) {
            commitListener.onCommit(score, level, comment, selectTags, allScoreTags);
        }

        // chat_id, msg_id, score and extra_notify are always sent; ctx, remark and tags only when
        // present.
        JSONObject body = new JSONObject();
        body.put("chat_id", chatId);
        body.put("msg_id", msgId);
        if (!TextUtils.isEmpty(ctx)) {
            body.put("ctx", ctx);
        }

        if (!TextUtils.isEmpty(comment)) {
            body.put("remark", comment);
        }

        body.put("score", score);
        if (!EmptyUtil.b(selectTags)) {
            body.put("tags", selectTags);
        }
        body.put("extra_notify", 1);

        // The fastjson object is turned into text and parsed back before being handed to the
        // repository together with a new LiveData.
        String value = body.toString();
        RepositoryCommitAppraise repositoryCommitAppraise = new RepositoryCommitAppraise();
        repositoryCommitAppraise.commitAppraise(new MutableLiveData<>(), JSON.parse(value));
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.tv_commit) {
            dismiss();
            submitAppraise();

            HashMap<String, String> map = new HashMap<>();
            String chatBookId = String.valueOf(chatId);
            if (!TextUtils.isEmpty(chatBookId)) {
                map.put("chat_book_id", chatBookId);
            }
            if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
                map.put("userid", ImAccountManager.getInstance().imUid);
            }
            map.put("star", String.valueOf(score));
            map.put("word_name", levelDesc);

            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.IM_POP.getName(), "", NewImAppraiseDialog.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "evaluation_window", "submit", ""))
                    .put("anls_info", map.toString())
                    .getParams());
        }

    }

    /**
     * Receives the submitted rating: score, level text, comment, the copied selected tags and all
     * level definitions.
     */
    public interface CommitListener {

        void onCommit(int score, String level, String comment, List<AppraiseCardContent.ImAppraiseTagModel> tags, List<ImAppraiseLevelModel> allScoreTags);
    }
}
