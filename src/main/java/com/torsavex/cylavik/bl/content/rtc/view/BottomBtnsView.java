/*
 * Shows a horizontal row of room option buttons and keeps the mic (type 1) and car (type 2) items
 * in step with state the caller pushes in. The caller hands over a list with setData; the setters
 * for mic up, wait, wait time, car count and volume write into matching items and redraw the whole
 * adapter. Mic up, wait, wait time and car count are also kept in fields, so a list passed in
 * later gets the current values. The getters then measure that list to place a mic tip and to
 * report the row height.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.BottomBtnCarViewType;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.BottomBtnDefaultViewType;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.LiveBottomMicViewType;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class BottomBtnsView extends RecyclerView {
    public static final int POS_TYPE_BOTTOM = 0;
    public static final int POS_TYPE_MIDDLE = 1;
    public static final int POS_TYPE_TOP = 2;

    /**
     * Held weakly so the view does not keep its context alive; setData reads it only to build an
     * adapter when none exists.
     */
    private WeakReference<Context> weakContext;
    /**
     * Kept apart from the other view types because the mic animation, the forbid-voice state and
     * the kinetic offset go through it.
     */
    private LiveBottomMicViewType micViewType;
    private MultiTypeAdapter<RtcOptionItemModel> adapter;
    private List<RtcOptionItemModel> data;

    private int posType;

    private boolean micUp;
    private boolean micWait;
    private int waitTime;
    private int carNum;

    /**
     * Pixel height shared by every item through showMaxHeight. It includes the mic kinetic offset,
     * which getTotalHeight takes back out.
     */
    private int totalHeight = 0;

    public static final int MARGIN_LEFT_BTN = ScreenUtil.dip2px(2f);
    public static final int MARGIN_TOP_BTN = ScreenUtil.dip2px(0f);

    public BottomBtnsView(@NonNull Context context) {
        this(context, null);
    }

    public BottomBtnsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBtnsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Takes the largest imgHeight, halves it, converts it to pixels and adds the mic kinetic top.
     * If a car item exists it also tries the half height plus the car bubble half and keeps the
     * larger sum. Example: heights 80 and 120 with a car give max(dip2px(60) + kineticTop,
     * dip2px(60) + HEIGHT_HALF_BUBBLE). With an empty list or no mic view type, totalHeight keeps
     * its previous value.
     */
    private void updateMaxHeight() {
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        if (micViewType == null) {
            return;
        }
        totalHeight = 0;
        int imgHeight;
        boolean carExist = false;
        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            imgHeight = itemModel.imgHeight;
            totalHeight = Math.max(totalHeight, imgHeight);
            // 2：车辆图标
            if (itemModel.type == 2) {
                carExist = true;
            }
        }
        totalHeight = Math.max(ScreenUtil.dip2px(totalHeight / 2f) + getMicKineticTop(),
                carExist ? ScreenUtil.dip2px(totalHeight / 2f) + BottomBtnCarViewType.HEIGHT_HALF_BUBBLE : 0);
        // A second pass is needed because the shared maximum is only known after the first loop
        // has seen every item.
        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            itemModel.showMaxHeight = totalHeight;
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        weakContext = new WeakReference<>(context);
        // Falls back to POS_TYPE_BOTTOM when the attribute is absent, which gives the wider
        // margins below.
        posType = context.obtainStyledAttributes(attrs, R.styleable.LiveOptionView).getInt(R.styleable.LiveOptionView_pos_type, POS_TYPE_BOTTOM);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reversed horizontal layout puts item 0 at the right end. This is why
        // getMicTipMarginRight sums the items before the mic from the right edge.
        manager.setReverseLayout(true);
        setLayoutManager(manager);
        ((SimpleItemAnimator)getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MultiTypeAdapter<>(context);
        // The margins are passed to the view types as values here, so a later setPosType does not
        // change them. It only changes what the margin getters return.
        adapter.addViewType(new BottomBtnDefaultViewType(context, getMarginLeft(), getMarginRight()));
        adapter.addViewType(new BottomBtnCarViewType(context, getMarginLeft(), getMarginRight()));
        micViewType = new LiveBottomMicViewType(context, getMarginLeft(), getMarginRight());
        adapter.addViewType(micViewType);
        setAdapter(adapter);
    }

    /**
     * posType 1 is POS_TYPE_MIDDLE: no left margin and an 8dp right margin, against 2dp and 12dp
     * otherwise.
     */
    private int getMarginLeft() {
        if (posType == 1) {
            return 0;
        }
        return ScreenUtil.dip2px(2f);
    }

    private int getMarginRight() {
        if (posType == 1) {
            return ScreenUtil.dip2px(8f);
        }
        return ScreenUtil.dip2px(12f);
    }

    /**
     * 埋点上麦/下麦点击事件
     * @param isMicUp 是否在麦上
     */
    private void trackMicChange(RtcOptionItemModel model, boolean isMicUp) {
        if (model == null) {
            return;
        }
        // Fires only on a real change, so it must run before the caller overwrites model.isMicUp.
        // Otherwise every call would return here. Going up reports the click icon's tracking info,
        // and going down reports the item's own.
        if (model.isMicUp == isMicUp) {
            return;
        }
        if (isMicUp) {
            if (model.clickIconModel != null) {
                LiveTrackUtils.trackJsonEvent(model.clickIconModel.trackingInfo);
            }
        } else {
            LiveTrackUtils.trackJsonEvent(model.trackingInfo);
        }
    }

    /**
     * The volume is clamped to 0..100, so -5 becomes 0 and 130 becomes 100, before it is written
     * to every mic item.
     */
    public void setMicVolume(int volume) {
        volume = volume < 0 ? 0 : volume;
        volume = volume > 100 ? 100 : volume;
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            // 1：麦克风图标
            if (itemModel.type == 1) {
                itemModel.micVolume = volume;
            }
        }
        notifyDataChanged();
    }

    /**
     * Stored even when no data exists yet so that setData can apply it to the car items later.
     */
    public void setCarNum(int carNum) {
        this.carNum = carNum;
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            if (itemModel.type == 2) {
                itemModel.carNum = carNum;
            }
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setForbidVoiceControl(IconControlModel.ForbidVoiceControl forbidVoiceControl) {
        if (forbidVoiceControl == null) {
            return;
        }
        if (micViewType != null) {
            micViewType.setForbidVoiceControl(forbidVoiceControl);
        }
        notifyDataChanged();
    }

    /**
     * The mic animation stops while the user is on the mic and runs otherwise. micViewType is used
     * without a null check, so it relies on init having run.
     */
    public void setMicUp(boolean b) {
        micUp = b;
        if (micUp) {
            micViewType.stopMicAni();
        } else {
            micViewType.startMicAni();
        }
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            if (itemModel.type == 1) {
                trackMicChange(itemModel, micUp);
                itemModel.isMicUp = micUp;
            }
        }
        notifyDataChanged();
    }

    public List<RtcOptionItemModel> getData() {
        return data;
    }

    /**
     * Only the first mic item decides the offset. It is MIC_ANI_MARGIN_TOP when that item shows
     * its kinetic animation, and 0 otherwise or with no mic item.
     */
    public int getMicKineticTop() {
        if (EmptyUtil.isEmpty(data)) {
            return 0;
        }
        for (RtcOptionItemModel model : data) {
            if (model == null) {
                continue;
            }
            if (model.type == 1) {
                if (model.showMicKinetic()) {
                    return LiveBottomMicViewType.MIC_ANI_MARGIN_TOP;
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * The loop does not break, so with several mic items this returns the last one's index. It
     * returns -1 when there is none.
     */
    public int getMicPos() {
        if (EmptyUtil.isEmpty(data)) {
            return -1;
        }
        int res = -1;
        RtcOptionItemModel model;
        for (int i = 0; i < data.size(); i++) {
            model = data.get(i);
            if (model == null) {
                continue;
            }
            if (model.type == 1) {
                res = i;
            }
        }
        return res;
    }

    /**
     * Measures from the right edge to the mic item in the reversed row. Each earlier item adds
     * left margin + dip2px(imgWidth / 2) + right margin, and then the mic's own right margin is
     * added. Example at the bottom position with one earlier item 60 wide: dip2px(2) + dip2px(30)
     * + dip2px(12) + dip2px(12).
     */
    public int getMicTipMarginRight() {
        int pos;
        pos = getMicPos();
        if (pos < 0 || pos > data.size() - 1) {
            return -1;
        }
        if (EmptyUtil.isEmpty(data)) {
            return -1;
        }
        if (pos == 0) {
            return getMarginRight();
        }
        int margin = 0;
        RtcOptionItemModel itemModel;
        for (int i = 0; i < pos; i++) {
            itemModel = data.get(i);
            if (itemModel != null) {
                margin += getMarginLeft() + ScreenUtil.dip2px((itemModel.imgWidth / 2f)) + getMarginRight();
            }
        }
        return margin + getMarginRight();
    }

    /**
     * Returns half the mic item's imgHeight in pixels plus a fixed 20dp and 2dp, or -1 when there
     * is no mic item.
     */
    public int getMicTopY() {
        int pos;
        pos = getMicPos();
        if (pos < 0 || pos > data.size() - 1) {
            return -1;
        }
        if (EmptyUtil.isEmpty(data)) {
            return -1;
        }
        int y = 0;
        RtcOptionItemModel itemModel;
        for (int i = 0; i <= pos; i++) {
            itemModel = data.get(i);
            if (itemModel == null) {
                continue;
            }
            if (itemModel.type == 1) {
                y = ScreenUtil.dip2px((itemModel.imgHeight / 2f));
            }
        }
        return y + ScreenUtil.dip2px(20f) + ScreenUtil.dip2px(2f);
    }

    /**
     * Reports the row height without the mic kinetic offset that updateMaxHeight added.
     */
    public int getTotalHeight() {
        if (micViewType == null) {
            return totalHeight;
        }
        return totalHeight - getMicKineticTop();
    }

    public void setMicWait(boolean micWait) {
        this.micWait = micWait;
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            if (itemModel.type == 1) {
                itemModel.isMicWait = micWait;
            }
        }
        notifyDataChanged();
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            if (itemModel.type == 1) {
                itemModel.waitTime = waitTime;
            }
        }
        notifyDataChanged();
    }

    public void setData(List<RtcOptionItemModel> list,
                        IconControlModel.ForbidVoiceControl forbidVoiceControl) {
        this.data = list;

        // Runs before the stored mic and car state is copied into the new items below.
        updateMaxHeight();

        if (EmptyUtil.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        for (RtcOptionItemModel itemModel : data) {
            if (itemModel == null) {
                continue;
            }
            if (itemModel.type == 2) {
                itemModel.carNum = carNum;
            } else if (itemModel.type == 1) {
                itemModel.isMicUp = micUp;
                itemModel.isMicWait = micWait;
                itemModel.waitTime = waitTime;
            }
        }

        if (micViewType != null) {
            micViewType.setForbidVoiceControl(forbidVoiceControl);
        }

        // The list is handed to the adapter and fully redrawn. A new bare adapter is built only if
        // none exists and the context can still be reached.
        if (adapter == null && weakContext != null && weakContext.get() != null) {
            adapter = new MultiTypeAdapter<>(weakContext.get());
            setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }

    }

    public void setPosType(int posType) {
        this.posType = posType;
    }
}
