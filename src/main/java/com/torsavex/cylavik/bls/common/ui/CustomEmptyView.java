/*
 * An EmptyView that inflates the error layout into itself and exposes its icon, title and retry
 * button through the base class getters. showTips picks the image and the retry-button visibility
 * from the type code, then sets the title to the message.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.cylavik.bls.common.R;

public class CustomEmptyView extends EmptyView {

    private View contentView;

    private LinearLayout errorLayout;

    private ImageView iconView;

    private TextView titleView;

    private TextView retryView;

    public CustomEmptyView(Context context) {
        this(context, null);
    }

    public CustomEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflater returns this view as the root. contentView is
        // therefore this view, and the lookups below search the inflated children.
        contentView = inflater.inflate(R.layout.error_layout, this, true);
        // Since contentView is this view, this call disables the empty view itself.
        contentView.setEnabled(false);
        errorLayout = contentView.findViewById(R.id.ll_error);
        iconView = contentView.findViewById(R.id.iv_load_failed);
        titleView = contentView.findViewById(R.id.tv_no_data_one);
        retryView = contentView.findViewById(R.id.refresh_button);
    }


    @Override
    public ImageView getIcon() {
        return iconView;
    }

    @Override
    public TextView getMainTitle() {
        return titleView;
    }

    @Override
    public TextView getRetryButton() {
        return retryView;
    }

    private void setBtnShow(boolean flag) {
        if (getRetryButton() != null) {
            if (flag) {
                getRetryButton().setVisibility(VISIBLE);
            } else {
                getRetryButton().setVisibility(GONE);
            }
        }
    }

    private void setImage(int id) {
        if (getIcon() != null) {
            // The drawable is set as the ImageView's background, not as its image source.
            getIcon().setBackgroundResource(id);
        }
    }

    @Override
    public void setRetryListener(OnClickListener listener) {
        getRetryButton().setOnClickListener(listener);
    }

    @Override
    public void showTips(int type, String errorMsg) {
        setVisibility(VISIBLE);
        // 0、1 显示无数据图片；2~4 显示加载失败图片和重试按钮
        switch (type) {
            case 2:
            case 3:
            case 4:
                setBtnShow(true);
                setImage(R.drawable.loading_wifi_failed);
                break;
            case 0:
            case 1:
                setBtnShow(false);
                setImage(R.drawable.load_no_data_msg);
                break;
            default:
                // Types outside 0 to 4 get the failure image but leave the retry button as the
                // previous call set it.
                setImage(R.drawable.loading_wifi_failed);
        }
        if (getMainTitle() != null) {
            // A null message clears the title text.
            getMainTitle().setText(errorMsg);
        }
    }
}
