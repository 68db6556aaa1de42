/*
 * Shows the dynamic reminder module: after bind, findViews caches the icon and text views, and
 * each setData runs refresh, which passes the model's icon URL and tips to showRemind. That method
 * hides the view, then fills it only when tips are present and mShowStatus is 0, notifying the
 * host through sendTimer.
 */
package com.cylavik.detail.module;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.CarDetailsModel;
import com.cylavik.detail.R;
import com.cylavik.detail.fragment.NewCarDetailPageFragment;

public class NewDetailRemindViewHolder extends BaseModuleViewHolder<NewCarDetailPageFragment, CarDetailsModel> {

    //动态提醒
    private SimpleDraweeView remindImage;
    private TextView remindText;

    private void showRemind(String imgUrl, String tips) {
        view.setVisibility(View.GONE);
        // Any non-zero mShowStatus suppresses the reminder even when tips exist; for example, a
        // status of 1 leaves it hidden.
        if (TextUtils.isEmpty(tips) || model.mShowStatus != 0) {
            return;
        }
        host.sendTimer(30, 1);
        remindText.setText(tips);
        if (!TextUtils.isEmpty(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            remindImage.setImageURI(uri);
            remindImage.setVisibility(View.VISIBLE);
        } else {
            // The cast picks the Uri overload, because a bare null would be ambiguous with the
            // String one; clearing the image removes the previous model's icon when this holder is
            // refreshed again.
            remindImage.setImageURI((Uri) null);
            remindImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void findViews() {
        remindImage = view.findViewById(R.id.sdv_dynamic_remind);
        remindText = view.findViewById(R.id.tv_dynamic_remind);
    }

    @Override
    protected void refresh() {
        // Values are read from the model set in setData, so bind must have run first for the views
        // to exist.
        showRemind(model.mDynamicRemindIcon, model.mDynamicRemindTips);
    }

    @Override
    protected void afterBind() {

    }

    @Override
    public void onClick(View v) {

    }
}
