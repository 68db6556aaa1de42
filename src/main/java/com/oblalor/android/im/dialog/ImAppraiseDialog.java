/*
 * Bottom-anchored dialog where the user rates a chat by tapping a star, ticks tags offered for
 * that star's score, types a remark and submits. onCreate inflates the layout and calls
 * refreshContent, which loads the title, button text, starting score and star levels from the
 * ImAppraiseInfoModel and rebuilds both adapters. updateAppraiseInfo resets the inputs and reloads
 * with a new model. A star click rewrites the score, the star flags and the tag list shared with
 * the tag adapter. The commit click dismisses, hands the results to CommitListener, posts JSON
 * through ImAppraiseCommitRepository and sends a click track, while each step reads the Activity
 * through a weak reference and stops quietly once it is gone.
 */
package com.oblalor.android.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogImAppraiseBinding;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.im.adapter.ImAppraiseStarAdapter;
import com.oblalor.android.im.adapter.ImAppraiseTagAdapter;
import com.oblalor.android.im.model.ImAppraiseCommitRepository;
import com.oblalor.android.network.model.im.AppraiseCardContent.ImAppraiseTagModel;
import com.oblalor.android.network.model.im.ImAppraiseInfoModel;
import com.oblalor.android.network.model.im.ImAppraiseLevelModel;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImAppraiseDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until onCreate inflates the layout; methods that can run earlier check it before
     * touching views.
     */
    private DialogImAppraiseBinding binding;
    /**
     * Weak so the dialog does not keep the Activity alive; every use re-reads it and returns
     * quietly once it has been cleared.
     */
    private WeakReference<Activity> activityRef;

    private ImAppraiseInfoModel appraiseInfo;
    /**
     * Star rows, refilled in refreshContent with the same model objects as
     * appraiseInfo.allScoreTags, so the selected flags set on a click also change those models.
     */
    private List<ImAppraiseLevelModel> scoreLevels = new ArrayList<>();
    /**
     * All tags offered for the currently chosen score, not only the ticked ones; each tag's
     * selected flag marks the user's pick, and the tag adapter is handed this same list.
     */
    private List<ImAppraiseTagModel> selectedTags = new ArrayList<>();

    private ImAppraiseStarAdapter starAdapter;
    private ImAppraiseTagAdapter tagAdapter;

    private long chatBookId;
    private long chatId;
    /**
     * Copied from the model in refreshContent and sent with the commit request when not empty.
     */
    private String ctx;

    /**
     * Starts at appraiseInfo.score and is replaced by the score of the clicked star; it is the
     * value sent, tracked and passed to the listener on commit.
     */
    private int score;

    private CommitListener commitListener;

    /**
     * Desc of the last clicked star, sent as word_name in the commit click track; null until a
     * star is clicked.
     */
    private String selectedDesc;

    /**
     * Only stores the arguments; views are built in onCreate, so a call to updateAppraiseInfo
     * before the dialog is shown only swaps the model.
     */
    public ImAppraiseDialog(Activity activity, long chatBookId, long chatId, ImAppraiseInfoModel model) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        this.chatBookId = chatBookId;
        this.chatId = chatId;
        this.appraiseInfo = model;
    }

    public void setCommitListener(CommitListener listener) {
        this.commitListener = listener;
    }

    /**
     * Builds the view once the dialog is created: no title and close on outside touch, then the
     * layout, window style, star list and content, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        // Without a live Activity the layout is never inflated and binding stays null, leaving the
        // dialog empty.
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }

        //创建 binding
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_im_appraise, null, false);
        setContentView(binding.getRoot());
        // Clicks wired in the layout reach onClick through this binding variable.
        binding.setOnClickListener(this);

        //设置弹窗样式
        setupWindow();

        // The star list gets its layout manager here, before refreshContent attaches the adapter.
        initStarRecyclerView();
        refreshContent();
    }

    //刷新数据
    private void refreshContent() {
        //更新评级数据
        if (appraiseInfo == null) {
            // A missing model closes the dialog instead of showing empty content.
            dismiss();
            return;
        }
        // ctx is copied before the binding check, so a submit after an early reload still sends
        // it.
        this.ctx = appraiseInfo.ctx;
        if (binding == null) {
            return;
        }

        binding.tvTitle.setText(appraiseInfo.title);

        final String btnText = appraiseInfo.btnText;
        if (!TextUtils.isEmpty(btnText)) {
            binding.tvCommit.setText(btnText);
        }

        // Resets to the score given by the model; a later star click overwrites it.
        score = appraiseInfo.score;

        // Clearing first keeps repeated refreshes from appending duplicate levels; an empty or
        // null allScoreTags leaves no stars.
        if (!EmptyUtil.isEmpty(scoreLevels)) {
            scoreLevels.clear();
        }
        if (!EmptyUtil.isEmpty(appraiseInfo.allScoreTags)) {
            scoreLevels.addAll(appraiseInfo.allScoreTags);
        }

        //更新Tag数据
        updateTagAdapter();
        //更新Star数据
        updateStarAdapter();
    }

    /**
     * Reuses an existing dialog for new data: it clears the score-selected flag, desc and remark,
     * disables commit and reloads, so commit stays off until a star is clicked again.
     */
    public void updateAppraiseInfo(long chatBookId, long chatId, ImAppraiseInfoModel model) {
        this.chatBookId = chatBookId;
        this.chatId = chatId;
        this.appraiseInfo = model;

        if (binding != null) {
            binding.setScoreSelected(false);
            binding.tvScoreDesc.setText("");
            binding.etRemark.setText("");
            binding.tvCommit.setEnabled(false);
        }

        refreshContent();
    }

    /**
     * 初始化 star 列表
     */
    private void initStarRecyclerView() {
        if (binding == null) {
            return;
        }
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }
        // Stars sit in one horizontal row; the count guard keeps the 8dp spacing to a single
        // decoration.
        binding.rvStar.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        if (binding.rvStar.getItemDecorationCount() == 0) {
            binding.rvStar.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(8.0F), 0));
        }
    }

    //根据 adapter 是否存在决定创建/刷新 adapter
    private void updateStarAdapter() {
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }
        // The first call creates the adapter and routes star clicks to onStarSelected; later calls
        // only hand it the refilled scoreLevels and redraw.
        if (starAdapter == null) {
            starAdapter = new ImAppraiseStarAdapter(activity, R.layout.item_im_appraise_star);
            starAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, ViewHolder holder, int position) {
                    onStarSelected(position);
                }

                @Override
                public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                    return false;
                }
            });
            starAdapter.setData(scoreLevels);
            binding.rvStar.setAdapter(starAdapter);
        } else {
            starAdapter.setData(scoreLevels);
            starAdapter.notifyDataSetChanged();
        }
    }

    //设置选中 star
    private void onStarSelected(int position) {
        // Ignores clicks when there is no model, no level, or a position outside the list.
        if (appraiseInfo == null || EmptyUtil.isEmpty(scoreLevels) || position < 0 || position >= scoreLevels.size()) {
            return;
        }

        //设置star的选中状态
        boolean selected;
        String desc = "";
        for (int i = 0; i < scoreLevels.size(); i++) {
            final ImAppraiseLevelModel model = scoreLevels.get(i);
            if (model == null) {
                continue;
            }
            // Every level up to and including the clicked one is marked selected; with five
            // levels, a click on position 2 lights stars 0, 1 and 2 and clears 3 and 4.
            selected = i <= position;
            model.selected = selected;
            // Only the clicked level supplies the description and score; the tag list is then
            // rebuilt from every level in allScoreTags whose score equals it.
            if (position == i) {
                desc = model.desc;
                score = model.score;
                selectedDesc = desc;
                //更新tag
                if (!EmptyUtil.isEmpty(selectedTags)) {
                    selectedTags.clear();
                }
                final List<ImAppraiseLevelModel> allTags = appraiseInfo.allScoreTags;
                if (!EmptyUtil.isEmpty(allTags)) {
                    for (ImAppraiseLevelModel levelModel : allTags) {
                        if (levelModel == null || levelModel.score != score) {
                            continue;
                        }
                        final List<ImAppraiseTagModel> levelTags = levelModel.tags;
                        if (EmptyUtil.isEmpty(levelTags)) {
                            continue;
                        }
                        // Tags are reset to unselected before being added, so switching stars
                        // drops earlier ticks; the tag objects are shared with the model, not
                        // copied.
                        for (ImAppraiseTagModel tag : levelTags) {
                            tag.selected = false;
                        }
                        selectedTags.addAll(levelModel.tags);
                    }
                }
            }
        }
        if (starAdapter != null) {
            starAdapter.setData(scoreLevels);
            starAdapter.notifyDataSetChanged();
        }
        // Re-picks the tag layout for the new tag count before the adapter redraws.
        updateTagLayoutManager();
        if (tagAdapter != null) {
            tagAdapter.setData(selectedTags);
            tagAdapter.notifyDataSetChanged();
        }

        // Marks a score as chosen in the layout and enables commit, which updateAppraiseInfo turns
        // off.
        binding.setScoreSelected(true);
        binding.tvCommit.setEnabled(true);

        binding.tvScoreDesc.setText(desc);
    }

    private void updateTagAdapter() {
        if (binding == null) {
            return;
        }
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }
        updateTagLayoutManager();

        // Same create-or-refresh pattern as the star list, with tag clicks routed to onTagToggled.
        if (tagAdapter == null) {
            tagAdapter = new ImAppraiseTagAdapter(activity, R.layout.item_im_appraise_option);
            tagAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, ViewHolder holder, int position) {
                    onTagToggled(position);
                }

                @Override
                public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                    return false;
                }
            });
            tagAdapter.setData(selectedTags);
            binding.rvTip.setAdapter(tagAdapter);
        } else {
            tagAdapter.setData(selectedTags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only when there are tags; with none, the previous layout manager and decoration stay as
     * they were.
     */
    private void updateTagLayoutManager() {
        if (binding == null) {
            return;
        }
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }
        //tags
        if (!EmptyUtil.isEmpty(selectedTags)) {
            //重新添加item decoration
            if (binding.rvTip.getItemDecorationCount() > 0) {
                // Drops the existing decoration so that exactly one 10dp spacing decoration is
                // added again below.
                binding.rvTip.removeItemDecorationAt(0);
            }
            //根据tag数量确定使用的layoutManager
            boolean grid = selectedTags.size() >= 4;
            if (grid) {
                binding.rvTip.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
                if (binding.rvTip.getItemDecorationCount() == 0) {
                    binding.rvTip.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(10.0F)));
                }
            } else {
                binding.rvTip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                if (binding.rvTip.getItemDecorationCount() == 0) {
                    binding.rvTip.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(10.0F)));
                }
            }
        }
    }

    /**
     * Full-width, content-height window pinned to the bottom, with a transparent background and a
     * custom animation.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.myWindowAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * Flips one tag's selected flag; null entries and out-of-range positions are ignored, and the
     * whole list is redrawn.
     */
    private void onTagToggled(int position) {
        if (EmptyUtil.isEmpty(selectedTags)) {
            return;
        }
        if (position < 0 || position > selectedTags.size() - 1) {
            return;
        }
        //切换tag的选中状态
        ImAppraiseTagModel tag = selectedTags.get(position);
        if (tag == null) {
            return;
        }
        tag.selected = !tag.selected;
        if (tagAdapter != null) {
            updateTagLayoutManager();
            tagAdapter.setData(selectedTags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    private void submitAppraise() {
        //提交评级
        CharSequence descSequence = binding.tvScoreDesc.getText();
        // The desc is read back from the on-screen text set by onStarSelected, and is empty if
        // none is shown.
        final String desc = (descSequence != null) ? descSequence.toString() : "";
        Editable remarkSequence = binding.etRemark.getText();
        String remark = "";
        if (remarkSequence != null) {
            remark = remarkSequence.toString();
        }
        //get appraise tags
        final List<ImAppraiseTagModel> selectTags = new ArrayList<>();
        if (!EmptyUtil.isEmpty(selectedTags)) {
            // Only ticked tags are kept, each copied into a new model with just id and content, so
            // the shared tag objects and their selected flag do not go into the request.
            for (ImAppraiseTagModel model : selectedTags) {
                if (model != null && model.selected) {
                    final ImAppraiseTagModel tag = new ImAppraiseTagModel();
                    tag.id = model.id;
                    tag.content = model.content;
                    selectTags.add(tag);
                }
            }
        }
        //回调Activity
        List<ImAppraiseLevelModel> allScoreTags = new ArrayList<>();
        // The listener gets an empty list when the model has no levels, never null.
        if (appraiseInfo != null && !EmptyUtil.isEmpty(appraiseInfo.allScoreTags)) {
            allScoreTags = appraiseInfo.allScoreTags;
        }
        // The listener is called before the request is built and does not depend on its outcome.
        if (commitListener != null) {
            commitListener.onCommit(score, desc, remark, selectTags, allScoreTags);
        }

        // Request body: chat_id and msg_id come from chatBookId and chatId; ctx, remark and tags
        // are added only when present; score is always sent; extra_notify is fixed at 1.
        JSONObject json = new JSONObject();
        json.put("chat_id", chatBookId);
        json.put("msg_id", chatId);
        if (!TextUtils.isEmpty(ctx)) {
            json.put("ctx", ctx);
        }
        if (!TextUtils.isEmpty(remark)) {
            json.put("remark", remark);
        }
        json.put("score", score);
        if (!EmptyUtil.isEmpty(selectTags)) {
            json.put("tags", selectTags);
        }
        json.put("extra_notify", 1);
        String data = json.toString();

        // A new repository and a MutableLiveData that is not kept are used on each submit, so this
        // dialog does not read the response.
        ImAppraiseCommitRepository repository = new ImAppraiseCommitRepository();
        repository.commitAppraise(new MutableLiveData<>(), data);
    }

    /**
     * Skips showing when the Activity is gone, destroyed (checked only from API 17, where
     * isDestroyed exists), finishing, or when the dialog is already up.
     */
    @Override
    public void show() {
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    /**
     * Does nothing when the Activity is gone, destroyed or finishing, or when the dialog is not
     * showing; otherwise it hides the soft keyboard before dismissing, so a focused remark field
     * does not leave it open.
     */
    @Override
    public void dismiss() {
        final WeakReference<Activity> activityWeakRef = this.activityRef;
        if (activityWeakRef == null) {
            return;
        }
        if (activityWeakRef.get() == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }

        //hide keyboard
        KeyboardUtil.hideKeyboard(activity);

        super.dismiss();
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            // submitAppraise runs even when dismiss returns early, because its result is not
            // checked.
            dismiss();
            //提交评价数据
            submitAppraise();
            HashMap<String, String> map = new HashMap<>();
            String chatBookIdStr = String.valueOf(chatBookId);
            // A long's string form is never empty, so chat_book_id is always put.
            if (!TextUtils.isEmpty(chatBookIdStr)) {
                map.put("chat_book_id", chatBookIdStr);
            }
            //userId
            final String uid = ImAccountManager.getInstance().uid;
            if (!TextUtils.isEmpty(uid)) {
                map.put("userid", uid);
            }
            //score
            map.put("star", String.valueOf(score));
            //desc
            map.put("word_name", selectedDesc);
            // Track params: chat_book_id, userid when the account has one, star as the score and
            // word_name as selectedDesc; the map is sent as its toString text, with key order set
            // by HashMap.
            new CommonClickTrack(PageType.IM_POP, NewImAppraiseDialog.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "evaluation_window", "submit", ""))
                    .putParams("anls_info", map.toString())
                    .asyncCommit();
        }
    }

    /**
     * Receives the chosen score, the shown desc, the remark, the ticked tags (copies with id and
     * content only) and all score levels when the user commits.
     */
    public interface CommitListener {
        void onCommit(int score, String desc, String remark, List<ImAppraiseTagModel> selectTags, List<ImAppraiseLevelModel> allTags);
    }
}
