/*
 * Shows the intention money prompt on the car detail page. bind from the base class must come
 * first: it sets view and host, then findViews caches the prompt text and triangle. Each setData
 * then calls refresh, which hides the module and returns unless the model supports intention and
 * has a non-empty prompt. When both hold, it moves the triangle, notifies the host fragment
 * through sendTimer and sets the prompt text.
 */
package com.cylavik.detail.module;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.CarDetailsModel;
import com.cylavik.detail.R;
import com.cylavik.detail.fragment.NewCarDetailPageFragment;

/**
 * 意向金
 */
public class IntentionMoneyViewHolder extends BaseModuleViewHolder<NewCarDetailPageFragment, CarDetailsModel> {

    private TextView promptText;
    private View triangleView;
    /**
     * Used as the triangle's left margin in updatePrompt; the other three margins are kept as they
     * were.
     */
    private int leftMargin;

    @Override
    protected void findViews() {
        promptText = view.findViewById(R.id.tv_intention_money);
        triangleView = view.findViewById(R.id.iv_triangle);
    }

    @Override
    protected void refresh() {
        updatePrompt();
    }

    private void updatePrompt() {
        // Hidden first, so each early return below leaves the module hidden.
        view.setVisibility(View.GONE);
        if (!model.isSupportIntention()) {
            return;
        }
        // Each link of mDetailBottom.mIntentionGold.mPrompt is checked before it is read, so a
        // partial model only hides the module.
        if (model.mDetailBottom == null || model.mDetailBottom.mIntentionGold == null || TextUtils.isEmpty(model.mDetailBottom.mIntentionGold.mPrompt)) {
            return;
        }

        //修改三角形位置
        ViewGroup.LayoutParams layoutParams = triangleView.getLayoutParams();
        // The margin changes only when the triangle sits in a LinearLayout; other layout params
        // leave its position as it is.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            linearLayoutParams.setMargins(leftMargin, linearLayoutParams.topMargin, linearLayoutParams.rightMargin, linearLayoutParams.bottomMargin);
        }

        String str = model.mDetailBottom.mIntentionGold.mPrompt;
        if (!TextUtils.isEmpty(str)) {
            // This runs on every refresh that gets this far, so repeated setData calls notify the
            // host again each time.
            host.sendTimer(10, 4);
            promptText.setText(str);
        }
    }

    @Override
    protected void afterBind() {

    }

    @Override
    public void onClick(View v) {

    }
}
