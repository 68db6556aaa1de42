/*
 * Builds a bottom-anchored DialogPlus sheet from a data-bound layout for a CollectSuccessModel,
 * adding one avatar per headPortraits URL as overlapping SimpleDraweeViews in rootLayout.
 * Everything is built in the constructor, so show and dismiss only toggle the ready dialog, and
 * show commits a show track each time. The close button commits a click track and dismisses. The
 * join button commits its own track, then opens the mini-program URL from SaleMiniProgramService
 * when it is non-empty, or otherwise shows a DetailSocialWxAddFriendDialog built from the model's
 * buttonDocumentVo, and dismisses.
 */
package com.cylavik.detail.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.service.SaleMiniProgramService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogShoppingSuccessBinding;
import com.cylavik.framework.core.service.OpenAPIService;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import common.base.Common;
import common.utils.UiUtils;

/**
 * 收藏成功弹窗
 */

public class ShoppingSuccessDialog implements View.OnClickListener {
    /**
     * Used for inflation, the avatar views, opening the URL and the fallback dialog.
     */
    private Context context;
    /**
     * Assigned by the constructor from builder.create().
     */
    private DialogPlus dialog;

    /**
     * Kept so that onClick can read the model back through getCollectSuccessModel.
     */
    private DialogShoppingSuccessBinding binding;

    public ShoppingSuccessDialog(Context context, CollectSuccessModel model) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.dialog_shopping_success, null, false);
        binding.setClickListener(this);
        binding.setCollectSuccessModel(model);

        DialogPlusBuilder builder = DialogPlus.newDialog(this.context);
        builder.setContentHolder(new ViewHolder(binding.getRoot()));
        builder.setGravity(Gravity.BOTTOM);

        // Keeps the sheet in its non-expanded, content-sized form; the transparent content
        // background leaves the layout's own background visible.
        builder.setExpanded(false);
        builder.setContentBackgroundResource(R.color.transparent);

        dialog = builder.create();

        //头像依次堆叠，每个比后一个向右多偏移半个宽度
        final int headPortraitWidth = UiUtils.dp2px(20.0F);
        final int headPortraitHeight = headPortraitWidth;
        // With size 3 and width w, the margins are w, w/2 and 0 for i = 0, 1, 2 (integer
        // division). The first URL therefore sits rightmost, and each later view, added on top in
        // the FrameLayout, covers the left half of the one before it. An empty list adds no views.
        int size = model.mCollectionDiversion.headPortraits.size();
        for (int i = 0; i < size; i++) {
            // The divisor that makes each step half an avatar width.
            int espand = 2;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(headPortraitWidth, headPortraitHeight);
            layoutParams.leftMargin = ((size - 1 - i) * headPortraitWidth) / espand;
            SimpleDraweeView portrait = new SimpleDraweeView(this.context);
            portrait.setImageURI(model.mCollectionDiversion.headPortraits.get(i));
            binding.rootLayout.addView(portrait, layoutParams);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Commits the show track after dialog.show() on every call, including repeated ones.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            new CommonShowTrack(PageType.DETAIL, ShoppingSuccessDialog.class)
                    .setEventId("901577073315")
                    .asyncCommit();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch commits its own click track, with its own event id, before acting.
        if (id == R.id.iv_close) {
            new CommonClickTrack(PageType.DETAIL, ShoppingSuccessDialog.class)
                    .setEventId("901577073317")
                    .asyncCommit();
            dismiss();
        } else if (id == R.id.join) {
            new CommonClickTrack(PageType.DETAIL, ShoppingSuccessDialog.class)
                    .setEventId("901577073316")
                    .asyncCommit();

            // TextUtils.isEmpty covers both null and empty; either one falls back to the
            // add-friend dialog, created with the same context and the literal source tag
            // "hot_talk".
            String wxChatId = SaleMiniProgramService.getInstance().getMiniProgramUrl();
            if (!TextUtils.isEmpty(wxChatId)) {
                Common.getInstance().getService(OpenAPIService.class).openUrl(context, wxChatId, "", "");
            } else {
                new DetailSocialWxAddFriendDialog(context, binding.getCollectSuccessModel().mCollectionDiversion.buttonDocumentVo, "hot_talk").show();
            }
            // Dismisses in both branches once the page or dialog has been requested.
            dismiss();
        }

    }
}
