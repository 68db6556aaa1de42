/*
 * A bottom-anchored dialog that lets the user rate a chat by star level, toggle tags tied to the
 * chosen level, type a remark and submit. The constructor stores the chat id and appraisal data.
 * onCreate inflates the binding, sizes the window and sets up the star list, then refreshContent
 * copies the levels into scoreLevels and rebinds both adapters. Each star tap runs onStarSelected,
 * which rebuilds selectedTags from the tapped level and re-lays-out the tag list. The commit
 * button dismisses, hands the result to the listener, posts it as JSON through the repository, and
 * sends a click track.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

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
import com.oblalor.android.network.model.im.AppraiseCardContent;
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

/**
 * State shared by the handlers: score, selectedDesc and selectedTags change on each star tap, and
 * submitAppraise and onClick read them at commit time.
 */
public class NewImAppraiseDialog extends Dialog implements View.OnClickListener {
    private long chatId;
    private String ctx;
    /**
     * The activity is held weakly, and every method that needs it returns early once get() yields
     * null.
     */
    private WeakReference<Activity> activityRef;
    private DialogImAppraiseBinding binding;
    private ImAppraiseStarAdapter starAdapter;
    private ImAppraiseTagAdapter tagAdapter;
    /**
     * Starts as appraiseInfo.score in refreshContent and is replaced by the tapped level's score
     * in onStarSelected.
     */
    private int score;
    /**
     * Set only in onStarSelected, so it stays null until a star is tapped; onClick sends it as
     * word_name.
     */
    private String selectedDesc;
    private CommitListener commitListener;
    /**
     * Holds the same level objects as appraiseInfo.allScoreTags, because addAll copies references,
     * so selected flags set here also show in the level list given to the listener.
     */
    private List<ImAppraiseLevelModel> scoreLevels;
    /**
     * Holds every tag of the current level, not just the chosen ones; each tag's selected flag
     * marks the user's choice, and the tag adapter renders this list directly.
     */
    private List<AppraiseCardContent.ImAppraiseTagModel> selectedTags;
    private ImAppraiseInfoModel appraiseInfo;


    /**
     * Called from submitAppraise before the network request, with copies of the chosen tags and
     * the full level list.
     */
    public interface CommitListener {
        void onCommit(int score, String selectedDesc, String comment, List<AppraiseCardContent.ImAppraiseTagModel> selectedTags, List<ImAppraiseLevelModel> allLevelList);
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * Both lists are created here so later methods can clear and fill them without null checks; no
     * view work happens until onCreate.
     */
    public NewImAppraiseDialog(Activity activity, long chatId, ImAppraiseInfoModel appraiseInfo) {
        super(activity);
        scoreLevels = new ArrayList<>();
        selectedTags = new ArrayList<>();
        activityRef = new WeakReference<>(activity);

        this.chatId = chatId;
        this.appraiseInfo = appraiseInfo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this must
        // stay ahead of the inflate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_im_appraise, null, false);
        setContentView(binding.getRoot());
        // Routes the layout's close and commit clicks to onClick.
        binding.setClickListener(this);
        // Runs after setContentView so the window attributes apply to the inflated content.
        setupWindow();
        initStarRecyclerView();
        refreshContent();
    }


    /**
     * Copies appraiseInfo into the views and lists, and dismisses the dialog when there is no
     * info. It is called from onCreate and again from updateAppraiseInfo.
     */
    private void refreshContent() {
        if (null == appraiseInfo) {
            dismiss();
            return;
        }
        // ctx is stored before the binding check, so submitAppraise has it even if the views are
        // not built yet.
        ctx = appraiseInfo.ctx;
        if (null == binding) {
            return;
        }
        binding.tvTitle.setText(appraiseInfo.title);
        if (!TextUtils.isEmpty(appraiseInfo.btnText)) {
            binding.tvCommit.setText(appraiseInfo.btnText);
        }
        score = appraiseInfo.score;
        // Clearing first keeps the list from growing across repeated refreshes; the adapters then
        // receive the fresh contents.
        if (!EmptyUtil.isEmpty(scoreLevels)) {
            scoreLevels.clear();
        }
        if (!EmptyUtil.isEmpty(appraiseInfo.allScoreTags)) {
            scoreLevels.addAll(appraiseInfo.allScoreTags);
        }
        updateTagAdapter();
        updateStarAdapter();
    }

    /**
     * Reuses an open dialog for another chat. It resets the view state and disables commit until a
     * star is tapped again, then reloads the content.
     */
    public void updateAppraiseInfo(long chatId, ImAppraiseInfoModel appraiseInfo) {
        this.chatId = chatId;
        this.appraiseInfo = appraiseInfo;
        if (null != binding) {
            binding.setStarSelected(false);
            binding.tvDesc.setText("");
            binding.etRemark.setText("");
            binding.tvCommit.setEnabled(false);
        }
        // Clears every level's selected flag so the stars redraw empty for the new chat.
        if (!EmptyUtil.isEmpty(this.appraiseInfo.allScoreTags)) {
            for (int i = 0; i < this.appraiseInfo.allScoreTags.size(); i++) {
                this.appraiseInfo.allScoreTags.get(i).selected = false;
            }
        }
        refreshContent();
    }

    /**
     * 初始化星级星星的Recyclerview
     */
    private void initStarRecyclerView() {
        if (null == binding || null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        binding.rvStars.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The count check keeps a single 8dp spacing decoration on the star row.
        if (binding.rvStars.getItemDecorationCount() == 0) {
            binding.rvStars.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dpToPx(8.0F), 0));
        }
    }

    /**
     * 更新星级星星的Adapter
     */
    private void updateStarAdapter() {
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        // The first call creates the adapter and attaches it; later calls swap the data into the
        // same adapter and notify it.
        if (null == starAdapter) {
            starAdapter = new ImAppraiseStarAdapter(activity, R.layout.item_im_appraise_star);
            starAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View rootView, ViewHolder vh, int position) {
                    onStarSelected(position);
                }

                @Override
                public boolean onItemLongClick(View rootView, ViewHolder vh, int position) {
                    return false;
                }
            });
            starAdapter.setData(scoreLevels);
            binding.rvStars.setAdapter(starAdapter);
        } else {
            starAdapter.setData(scoreLevels);
            starAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Marks every star up to the tapped index and takes score and text from the tapped level. For
     * example, with 5 levels, tapping index 2 selects items 0 to 2, clears 3 and 4, and uses level
     * 2's score and desc. The tags of every level with that score then replace selectedTags.
     */
    private void onStarSelected(int index) {
        if (null == appraiseInfo || EmptyUtil.isEmpty(scoreLevels)) {
            return;
        }
        // Ignores positions outside the level list, such as a tap arriving after the data shrank.
        if (index < 0 || index >= scoreLevels.size()) {
            return;
        }
        String tempDesc = "";
        for (int i = 0; i < scoreLevels.size(); i++) {
            ImAppraiseLevelModel appraiseLevelModel = scoreLevels.get(i);
            if (null == appraiseLevelModel) {
                continue;
            }
            appraiseLevelModel.selected = (i <= index);
            if (index == i) {
                tempDesc = appraiseLevelModel.desc;
                score = appraiseLevelModel.score;
                selectedDesc = tempDesc;
                if (!EmptyUtil.isEmpty(selectedTags)) {
                    //先清空之前选中的Tag
                    selectedTags.clear();
                }
                // Searches allScoreTags by score rather than by index, so if several levels share
                // a score, their tags are all appended.
                List<ImAppraiseLevelModel> allLevelList = appraiseInfo.allScoreTags;
                if (!EmptyUtil.isEmpty(allLevelList)) {
                    //遍历找到当前选中星级对应的标签
                    for (ImAppraiseLevelModel item : allLevelList) {
                        if (null == item) {
                            continue;
                        }
                        if (item.score == score) {
                            List<AppraiseCardContent.ImAppraiseTagModel> temp = item.tags;
                            if (!EmptyUtil.isEmpty(temp)) {
                                //先去遍历把旧的选中标签取消掉
                                for (AppraiseCardContent.ImAppraiseTagModel imAppraiseTagModel : temp) {
                                    // Resets the flags so that re-picking a level starts with no
                                    // tags chosen.
                                    imAppraiseTagModel.selected = false;
                                }
                                // Adds the tag objects themselves, so later toggles in
                                // onTagToggled change these same models.
                                selectedTags.addAll(item.tags);
                            }
                        }
                    }
                }
            }
        }
        if (null != starAdapter) {
            starAdapter.setData(scoreLevels);
            starAdapter.notifyDataSetChanged();
        }
        // The layout is recomputed before the data swap because the new tag count may cross the
        // four-tag threshold.
        updateTagLayoutManager();

        if (null != tagAdapter) {
            tagAdapter.setData(selectedTags);
            tagAdapter.notifyDataSetChanged();
        }
        // Only a star tap enables the commit button and shows the level's text.
        binding.setStarSelected(true);
        binding.tvCommit.setEnabled(true);
        binding.tvDesc.setText(tempDesc);
    }


    /**
     * 设置tag的Adapter
     */
    private void updateTagAdapter() {
        if (null == binding) {
            return;
        }
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        updateTagLayoutManager();
        if (null == tagAdapter) {
            tagAdapter = new ImAppraiseTagAdapter(activity, R.layout.item_im_appraise_option);
            tagAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View rootView, ViewHolder vh, int position) {
                    onTagToggled(position);
                }

                @Override
                public boolean onItemLongClick(View rootView, ViewHolder vh, int position) {
                    return false;
                }
            });
            tagAdapter.setData(selectedTags);
            binding.rvTags.setAdapter(tagAdapter);
        } else {
            tagAdapter.setData(selectedTags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the tag layout by count. Fewer than 4 tags go in one horizontal row; 4 or more go in a
     * 3-column grid, so 5 tags make rows of 3 and 2. An empty list leaves the current layout
     * untouched.
     */
    private void updateTagLayoutManager() {
        if (null == binding) {
            return;
        }
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        if (!EmptyUtil.isEmpty(selectedTags)) {
            // The first decoration is removed and one 10dp decoration is added back, so spacing
            // does not build up over repeated calls.
            if (binding.rvTags.getItemDecorationCount() > 0) {
                binding.rvTags.removeItemDecorationAt(0);
            }
            if (selectedTags.size() < 4) {
                binding.rvTags.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                if (binding.rvTags.getItemDecorationCount() == 0) {
                    binding.rvTags.addItemDecoration(
                            new RecyclerViewDecoration(0, 0, ScreenUtil.dpToPx(10.0F), ScreenUtil.dpToPx(10.0F))
                    );
                }
            } else {
                binding.rvTags.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
                if (binding.rvTags.getItemDecorationCount() == 0) {
                    binding.rvTags.addItemDecoration(
                            new RecyclerViewDecoration(0, 0, ScreenUtil.dpToPx(10.0F), ScreenUtil.dpToPx(10.0F))
                    );
                }
            }
        }
    }

    /**
     * Anchors the dialog to the bottom with a transparent background, full width and content
     * height.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Flips the selected flag of the tapped tag; submitAppraise later keeps only the flagged tags.
     */
    private void onTagToggled(int position) {
        if (EmptyUtil.isEmpty(selectedTags)) {
            return;
        }
        // Guards against stale positions outside selectedTags.
        if (position < 0 || position > selectedTags.size() - 1) {
            return;
        }
        AppraiseCardContent.ImAppraiseTagModel tagModel = selectedTags.get(position);
        if (null == tagModel) {
            return;
        }
        tagModel.selected = !tagModel.selected;
        if (null != tagAdapter) {
            updateTagLayoutManager();
            tagAdapter.setData(selectedTags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交评价数据
     */
    private void submitAppraise() {
        // The description is read from the text view, which onStarSelected filled with the tapped
        // level's desc.
        CharSequence selectedDesc = binding.tvDesc.getText();
        String tempSelectedDesc = "";
        if (null != selectedDesc) {
            tempSelectedDesc = selectedDesc.toString();
        }
        Editable editContent = binding.etRemark.getText();
        String content = "";
        if (null != editContent && !TextUtils.isEmpty(editContent.toString())) {
            content = editContent.toString();
        }
        // Builds new tag objects carrying only id and content, so the listener and payload get
        // neither the selected flag nor the shared models.
        List<AppraiseCardContent.ImAppraiseTagModel> userSelectedTags = new ArrayList<>();
        if (!EmptyUtil.isEmpty(selectedTags)) {
            for (AppraiseCardContent.ImAppraiseTagModel selectedTag : selectedTags) {
                if (null == selectedTag) {
                    continue;
                }
                if (selectedTag.selected) {
                    AppraiseCardContent.ImAppraiseTagModel tag = new AppraiseCardContent.ImAppraiseTagModel();
                    tag.id = selectedTag.id;
                    tag.content = selectedTag.content;
                    userSelectedTags.add(tag);
                }
            }
        }
        // Falls back to an empty list so the listener never receives null for the levels.
        List<ImAppraiseLevelModel> allLevelList = new ArrayList<>();
        if (null != appraiseInfo && !EmptyUtil.isEmpty(appraiseInfo.allScoreTags)) {
            allLevelList = appraiseInfo.allScoreTags;
        }
        if (null != commitListener) {
            commitListener.onCommit(score, tempSelectedDesc, content, userSelectedTags, allLevelList);
        }
        // ctx, remark and tags are added only when non-empty, while chat_id, score and
        // extra_notify=1 are always sent. For example, a 5-star rating with no remark or tags
        // holds just chat_id, score 5 and extra_notify.
        JSONObject postData = new JSONObject();
        postData.put("chat_id", chatId);
        if (!TextUtils.isEmpty(ctx)) {
            postData.put("ctx", ctx);
        }
        if (!TextUtils.isEmpty(content)) {
            postData.put("remark", content);
        }
        postData.put("score", score);
        if (!EmptyUtil.isEmpty(userSelectedTags)) {
            postData.put("tags", userSelectedTags);
        }
        postData.put("extra_notify", 1);
        String postDataString = postData.toString();

        ImAppraiseCommitRepository imAppraiseCommitRepository = new ImAppraiseCommitRepository();
        // The request gets a fresh MutableLiveData that is not observed here, so the dialog does
        // not read the outcome.
        imAppraiseCommitRepository.commitAppraise(new MutableLiveData<>(), postDataString);
    }


    @Override
    public void show() {
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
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
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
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

    @Override
    public void onClick(View v) {
        if (null == v) {
            return;
        }
        int vid = v.getId();
        if (vid == R.id.iv_close) {
            dismiss();
        } else if (vid == R.id.tv_commit) {
            // Dismissing first is safe for submitAppraise, because the binding's views still hold
            // their text after the window closes.
            dismiss();
            submitAppraise();
            HashMap<String, String> data = new HashMap<>();
            // The track data uses chat_book_id, userid, star and word_name keys; word_name stays
            // null if no star was tapped, and HashMap accepts that.
            String chatIdStr = String.valueOf(chatId);
            if (!TextUtils.isEmpty(chatIdStr)) {
                data.put("chat_book_id", chatIdStr);
            }
            if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
                data.put("userid", ImAccountManager.getInstance().uid);
            }
            data.put("star", String.valueOf(score));
            data.put("word_name", selectedDesc);
            // anls_info gets HashMap.toString output in the {key=value, ...} form, not JSON.
            new CommonClickTrack(PageType.IM_POP, NewImAppraiseDialog.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "evaluation_window", "submit", ""))
                    .putParams("anls_info", data.toString()).commit();
        }
    }
}
