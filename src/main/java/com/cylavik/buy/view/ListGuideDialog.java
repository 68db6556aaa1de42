/*
 * Builds a full-screen, bottom-anchored guide dialog from a ListGuideModel, with a title, a
 * vertical list of entries and a jump button that opens the model's URL. The activity is held
 * weakly, and show, dismiss and the build steps do nothing once it is gone; show, dismiss and the
 * jump also stop when it is destroyed or finishing. onCreate styles the window first and then
 * binds the content. model.type 1 selects the special look with a blurred backdrop, any other
 * value selects the normal look, and optional color strings in the model override the defaults.
 * Showing the dialog and tapping jump each send a tracking event.
 */
package com.cylavik.buy.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.beetle.mp.bsl.utils.BlurUtils;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListGuideDialogLayoutBinding;
import com.cylavik.buy.list.adapter.ListGuideAdapter;
import com.cylavik.buy.model.ListGuideModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.lang.ref.WeakReference;

public class ListGuideDialog extends Dialog implements View.OnClickListener {
    private ListGuideModel model;
    /**
     * Weak, so an open or pending dialog does not keep a closed activity in memory.
     */
    private WeakReference<Activity> activityRef;

    private ListGuideDialogLayoutBinding binding;

    public ListGuideDialog(Activity context, ListGuideModel model) {
        super(context, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(context);
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: requestWindowFeature inside applyWindowStyle must run before
        // bindContent calls setContentView, or Android throws.
        applyWindowStyle();
        bindContent();
    }

    private void applyWindowStyle() {
        if (activityRef == null || model == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        StatusBarUtil.setTransparent(window);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);

        // Type 1 uses a blurred bitmap of the activity as the window background; other types get
        // an empty ColorDrawable, which is transparent.
        if (model.type == 1) {
            Bitmap bitmap = BlurUtils.getBlurBitmap(activity);
            window.setBackgroundDrawable(new BitmapDrawable(resources, bitmap));
        } else {
            window.setBackgroundDrawable(new ColorDrawable());
        }

        // The window fills the screen with no dimming, so only the chosen background shows behind
        // the content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.0f;

        window.setAttributes(lp);
    }

    private void bindContent() {
        if (activityRef == null || model == null) {
            return;
        }

        Context context = activityRef.get();
        if (context == null) {
            return;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because setContentView supplies one.
        binding = DataBindingUtil.inflate(inflater, R.layout.list_guide_dialog_layout, null, false);
        setContentView(binding.getRoot());

        binding.setModel(model);
        binding.setClickListener(this);

        // Each non-empty color string must be in a form Color.parseColor accepts, since it throws
        // IllegalArgumentException otherwise. An empty or null value falls back to the resource
        // color for the type.
        String titleColor = model.titleColor;
        String btnTextColor = model.btnTextColor;

        if (model.type == 1) {
            binding.infoLayout.setBackground(ResourcesCompat.getDrawable(resources,
                    R.drawable.list_guide_dialog_special_bg, null));
            binding.titleText.setTextColor(TextUtils.isEmpty(titleColor) ?
                    resources.getColor(R.color.common_orange_light9, null)
                    : Color.parseColor(titleColor));
            binding.recyclerView.setBackground(ResourcesCompat.getDrawable(resources,
                    R.drawable.list_guide_content_special_bg, null));
            binding.confirmButton.setTextColor(TextUtils.isEmpty(btnTextColor) ?
                    resources.getColor(R.color.common_orange_light10, null)
                    : Color.parseColor(btnTextColor));

        } else {
            binding.infoLayout.setBackground(ResourcesCompat.getDrawable(resources,
                    R.drawable.list_guide_dialog_normal_bg, null));
            binding.titleText.setTextColor(TextUtils.isEmpty(titleColor) ?
                    resources.getColor(R.color.common_black, null)
                    : Color.parseColor(titleColor));
            binding.recyclerView.setBackground(ResourcesCompat.getDrawable(resources,
                    R.drawable.list_guide_content_normal_bg, null));
            binding.confirmButton.setTextColor(TextUtils.isEmpty(btnTextColor) ?
                    resources.getColor(R.color.white, null)
                    : Color.parseColor(btnTextColor));
        }

        // A null result leaves the button with its layout background.
        Drawable buttonBg = createButtonBackground();
        if (buttonBg != null) {
            binding.confirmButton.setBackground(buttonBg);
        }

        setupList();
    }

    /**
     * When the model has no entries this step is skipped and the list is left unconfigured.
     */
    private void setupList() {
        if (binding == null || activityRef == null || model == null
                || EmptyUtil.isEmpty(model.list)) {
            return;
        }

        Context context = activityRef.get();
        if (context == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The guard keeps a repeated setup from stacking another 9dp spacing decoration.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(ScreenUtil.dp2px(9), 0, 0, 0));
        }
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With nested scrolling off, the list does not share its scroll gestures with a scrolling
        // parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        ListGuideAdapter adapter = new ListGuideAdapter(context, model.type);
        binding.recyclerView.setAdapter(adapter);

        adapter.setData(model.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the button drawable for the type. When btnBackgroundColor is set, that drawable is
     * replaced by a solid shape of the color with 4dp rounded corners. Example: type 1 with
     * "#FF6600" yields the plain rounded shape, not the special resource. Returns null when the
     * activity, the model or its resources are unavailable.
     */
    private Drawable createButtonBackground() {
        if (activityRef == null || model == null) {
            return null;
        }

        Context context = activityRef.get();
        if (context == null) {
            return null;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }

        Drawable drawable;
        if (model.type == 1) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.list_guide_btn_special_bg, null);
        } else {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.list_guide_btn_normal_bg, null);
        }

        String buttonBgColor = model.btnBackgroundColor;

        if (!TextUtils.isEmpty(buttonBgColor)) {
            GradientDrawable shape = new GradientDrawable();
            drawable = shape;
            shape.setColor(Color.parseColor(buttonBgColor));
            shape.setCornerRadius(ScreenUtil.dp2px(4));
        }

        return drawable;
    }

    /**
     * The dialog is dismissed first. Then the click is tracked and the URL is opened from the
     * still-live activity; if that activity is gone, destroyed or finishing, neither happens.
     */
    private void onJumpClick() {
        dismiss();

        if (activityRef == null || model == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        String trace = MtiTrackCarExchangeConfig.build(PageType.LIST.getPageType(),
                "panel", "entry", "");
        new CommonClickTrack(PageType.LIST, ListGuideDialog.class)
                .setMti(trace)
                .putParams("title", model.title)
                .putParams("button_name", model.tagType)
                .asyncCommit();

        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(activity, model.jumpUrl, "", "");
    }

    /**
     * Each guard returns silently: no activity, a destroyed or finishing activity, the dialog
     * already showing, or no model. The exposure track is committed only when super.show is
     * reached, so repeated calls while the dialog is open record nothing.
     */
    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        if (model == null) {
            return;
        }

        String trace = MtiTrackCarExchangeConfig.build(PageType.LIST.getPageType(), "panel", null, "");
        new CommonBeseenTrack(PageType.LIST, ListGuideDialog.class)
                .setMti(trace)
                .putParams("title", model.title)
                .putParams("button_name", model.tagType)
                .asyncCommit();

        super.show();
    }

    /**
     * Does nothing when the activity is gone, destroyed or finishing; otherwise it dismisses as
     * usual.
     */
    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        super.dismiss();
    }

    /**
     * The close icon and the content area both dismiss the dialog, and only the jump view opens
     * the target; other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.ll_content) {
            dismiss();
        } else if (id == R.id.tv_jump) {
            onJumpClick();
        }
    }
}
