/*
 * Lays out a horizontal row of equal-width buttons for a card, one per BtnInfoModel. setData
 * clears the row and inflates one data-bound layout for each model. Single clicks go to the
 * listener given by setClickListener, along with the model's index, the model and its binding. The
 * listener is read only when a click arrives, so it can be set before or after setData.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarCardBtnLayoutBinding;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

import java.util.List;

/**
 * 该view可通用卡片底部按钮动态布局
 */
public class RtcCarCardBtnView extends LinearLayout {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 点击监听器
     */
    private CarCardBtnClickListener clickListener;

    /**
     * 构造函数
     * @param context 上下文
     */
    public RtcCarCardBtnView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     */
    public RtcCarCardBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    public RtcCarCardBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 视图初始化
     * @param context 上下文
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }


    /**
     * 设置点击监听
     * @param clickListener 点击监听 {@link CarCardBtnClickListener}
     */
    public void setClickListener(CarCardBtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置数据源
     * @param list 数据源
     */
    public void setData(List<RtcCarInfo.BtnInfoModel> list) {
        // An empty list only clears the buttons of an earlier call.
        if (EmptyUtil.isEmpty(list)) {
            removeAllViews();
            return;
        }
        removeAllViews();
        // Runs from last to first, and addView appends, so the last model ends up leftmost.
        // position still holds the model's own index: for [A, B] the row shows B then A, and
        // tapping A reports 0.
        for (int i = list.size() - 1; i >= 0; i--) {
            final int position = i;
            final RtcCarInfo.BtnInfoModel btnInfoModel = list.get(i);

            // Passing this view as parent with attachToRoot false gives the root layout params of
            // this LinearLayout without attaching it. addView below attaches it once.
            final RtcCarCardBtnLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.rtc_car_card_btn_layout, this, false);
            binding.setBtnInfoModel(btnInfoModel);
            binding.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // A missing listener means clicks are ignored.
                    if (clickListener != null) {
                        clickListener.onButtonClick(position, btnInfoModel, binding);
                    }
                }
            });

            //设置权重，使按钮平分宽度
            LayoutParams lp = (LayoutParams) binding.llBtn.getLayoutParams();
            // A width of 0 with weight 1 splits the row's width equally. For example, three
            // buttons each get a third of the space left after margins.
            lp.width = 0;
            lp.height = ScreenUtil.dp2px(26f);
            lp.weight = 1.0F;
            // The first button added, at i == size - 1, is leftmost and gets no margin; each later
            // one gets a 4dp gap. With three models, i = 2 gets 0dp, and i = 1 and i = 0 get 4dp.
            lp.leftMargin = ScreenUtil.dp2px(list.size() - 1 == i ? 0f: 4f);
            binding.llBtn.setLayoutParams(lp);
            addView(binding.getRoot());
        }
    }

    /**
     * 监听器
     */
    public interface CarCardBtnClickListener {
        /**
         * 点击回调
         * @param position 位置
         * @param btnInfoModel 点击数据
         * @param binding binding 实例
         */
        void onButtonClick(int position, RtcCarInfo.BtnInfoModel btnInfoModel, RtcCarCardBtnLayoutBinding binding);
    }
}
