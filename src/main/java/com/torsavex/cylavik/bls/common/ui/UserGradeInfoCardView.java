/*
 * Card for a user grade. bind sizes the background image to a given width, using the aspect ratio
 * from the data, and matches the left image's height to it. It also applies the right text colour
 * and hands the model, and this view as click handler, to the data binding layout. A click on the
 * view with id rl passes the last bound info to the listener.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bls.common.model.UserGradeInfo;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutUserGradeInfoCardViewBinding;

public class UserGradeInfoCardView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LayoutUserGradeInfoCardViewBinding binding;
    private UserGradeInfo info;
    private UserGradeInfoCardViewListener listener;

    public UserGradeInfoCardView(Context context) {
        super(context);
        init(context);
    }

    public UserGradeInfoCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserGradeInfoCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(UserGradeInfoCardViewListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        this.context = context;
        // Passing true for attachToRoot puts the card layout inside this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_user_grade_info_card_view, this, true);
    }

    public void bind(int width, UserGradeInfo info) {
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        this.info = info;
        String bgWidthStr = info.backgroundWidth;
        String bgHeightStr = info.backgroundHeight;
        // These defaults apply when the width string fails to parse. If only the height fails, the
        // parsed width is kept with the default height.
        int bgWidth = 710;
        int bgHeight = 164;
        try {
            bgWidth = Integer.parseInt(bgWidthStr);
            bgHeight = Integer.parseInt(bgHeightStr);
        } catch (Exception ignored) {
        }
        // The height follows the ratio. A width of 1080 px with the default 164/710 gives (int)
        // 249.46 = 249.
        float ratio = (float) bgHeight / bgWidth;
        int height = (int) (width * ratio);

        // 设置卡片大小
        RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(width, height);
        binding.bgSdv.setLayoutParams(cardLayoutParams);
        RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams) binding.leftSdv.getLayoutParams();
        // The left image takes the card height so that both line up.
        leftLayoutParams.height = height;
        binding.leftSdv.setLayoutParams(leftLayoutParams);

        // 设置右侧文字颜色
        try {
            if (!TextUtils.isEmpty(info.rightTextColor)) {
                // A bad colour string is ignored, and the colour from the layout stays.
                binding.tv.setTextColor(Color.parseColor(info.rightTextColor));
            }
        } catch (Exception ignored) {

        }

        binding.setModel(info);
        // Passes this view to the layout's click variable; onClick then filters by view id.
        binding.setOnClickListener(this);
        setVisibility(VISIBLE);
    }

    /**
     * Returns the last non-null info bound. A null bind hides the card but keeps this value.
     */
    public UserGradeInfo getInfo() {
        return info;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl) {
            if (listener != null) {
                listener.onCardClick(info);
            }
        }
    }

    public interface UserGradeInfoCardViewListener {
        void onCardClick(UserGradeInfo info);
    }

}
