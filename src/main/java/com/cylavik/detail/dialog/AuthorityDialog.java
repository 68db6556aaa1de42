/*
 * Shows a bottom-sheet privacy (contact) authorization prompt, built once in the constructor from
 * the dialog_authority data-binding layout with the AuthorityDialogInfo bound and this object as
 * the click handler. The type string picks event ids from three static maps. show() reports a show
 * event, and the close and confirm buttons report close and agree clicks before dismissing.
 * Confirm also asks PrivanceSenseService to post a contact-auth change. When the type is null or
 * empty, tracking is skipped, but showing and button handling still work.
 */
package com.cylavik.detail.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.network.model.detail.AuthorityDialogInfo;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogAuthorityBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Map;

/**
 * des: 隐私授权通用dialog
 */

public class AuthorityDialog implements View.OnClickListener {
    private DialogAuthorityBinding mBinding;
    private DialogPlus mDialog;
    private Context mContext;
    private AuthorityDialogInfo mInfo;
    private String mType;

    /**
     * Event ids keyed by dialog type and read with mType on show, close and agree; "collection"
     * and "cart" map to the same three ids, and a type missing here gives a null id from get.
     */
    private static Map<String, String> stMapShowEventIds = new ArrayMap<>();
    private static Map<String, String> stMapAgreeEventIds = new ArrayMap<>();
    private static Map<String, String> stMapCloseEventIds = new ArrayMap<>();

    static {
        stMapShowEventIds.put("subsidy", "901577074787");
        stMapAgreeEventIds.put("subsidy", "901577074788");
        stMapCloseEventIds.put("subsidy", "901577074801");

        stMapShowEventIds.put("collection", "901577074789");
        stMapAgreeEventIds.put("collection", "901577074790");
        stMapCloseEventIds.put("collection", "901577074802");

        stMapShowEventIds.put("cart", "901577074789");
        stMapAgreeEventIds.put("cart", "901577074790");
        stMapCloseEventIds.put("cart", "901577074802");

        stMapShowEventIds.put("offer", "901577074793");
        stMapAgreeEventIds.put("offer", "901577074794");
        stMapCloseEventIds.put("offer", "901577074804");
    }

    /**
     * The dialog is built right away, so show() can be called straight after construction; a null
     * or empty type only turns off tracking.
     */
    public AuthorityDialog(@NonNull Context context, AuthorityDialogInfo info, String type) {
        mContext = context;
        mInfo = info;
        mType = type;

        initDialog();
    }

    private void initDialog() {
        // Inflated without a parent so the root can be handed to DialogPlus as its content;
        // setClickHandler routes the layout's button clicks into onClick.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_authority, null, false);
        mBinding.setClickHandler(this);
        mBinding.setDialogInfo(mInfo);
        DialogPlusBuilder builder = DialogPlus.newDialog(mContext);
        builder.setContentHolder(new ViewHolder(mBinding.getRoot()));
        // Anchored to the bottom, not expanded, with the content container's background set to
        // transparent.
        builder.setGravity(Gravity.BOTTOM);
        builder.setExpanded(false);
        builder.setContentBackgroundResource(R.color.transparent);
        mDialog = builder.create();
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }

        // The show event is logged after the dialog is shown, and only when a type was given.
        if (!TextUtils.isEmpty(mType)) {
            new CommonShowTrack(PageType.DETAIL, AuthorityDialog.class)
                    .setEventId(stMapShowEventIds.get(mType))
                    .asyncCommit();
        }
    }

    @Override
    public void onClick(View view) {
        // Close logs its event first and then dismisses.
        if (view.getId() == R.id.close_button) {
            if (!TextUtils.isEmpty(mType)) {
                new CommonClickTrack(PageType.DETAIL, AuthorityDialog.class)
                        .setEventId(stMapCloseEventIds.get(mType))
                        .asyncCommit();
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (view.getId() == R.id.confirm_button) {
            if (!TextUtils.isEmpty(mType)) {
                new CommonClickTrack(PageType.DETAIL, AuthorityDialog.class)
                        .setEventId(stMapAgreeEventIds.get(mType))
                        .asyncCommit();
            }

            // Requests a contact-auth change with no result callback, passing the negation of the
            // current isContactAuthed() as the second argument; for example, when not yet authed
            // it passes true.
            PrivanceSenseService.getInstance().postContactAuth(null, !PrivanceSenseService.getInstance().isContactAuthed());
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

}
