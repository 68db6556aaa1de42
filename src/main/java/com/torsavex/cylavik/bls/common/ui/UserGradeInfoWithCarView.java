/*
 * Shows a membership card that stays hidden until it is bound with a UserGradeInfo. Binding sizes
 * the card to the info's background aspect ratio, paints it with one color, a vertical gradient or
 * a default drawable, and fills a horizontal list with the info's cars. bindInfo drives all of
 * this: it stores the info, sets the data-binding model, applies the background and builds the car
 * list. Clicks on the card root, clicks on a car, and cars seen on screen all go to a single
 * UserGradeInfoCardViewListener. Exposure is reported when scrolling settles or when
 * reportVisibleCars is called, and recycle detaches the list so the view can be bound again.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.model.UserGradeInfo;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutUserGradeInfoWithCarViewBinding;

import java.util.Arrays;
import java.util.List;

/**
 * 带车UI展示的会员UI展示View
 */
public class UserGradeInfoWithCarView extends LinearLayout implements View.OnClickListener {

    /**
     * Created anew by each setupCarList; it is null before the first bind that has cars and after
     * recycle, which makes exposure reporting do nothing.
     */
    private UserGradeCarItemAdapter adapter;
    private LayoutUserGradeInfoWithCarViewBinding binding;
    private Context context;
    /**
     * The last non-null info passed to bindInfo; applyBackground and onClick read it, so they
     * depend on a bind having happened first.
     */
    private UserGradeInfo info;
    /**
     * Keeps repeated binds from stacking scroll listeners; recycle resets it and also clears the
     * listeners it guarded.
     */
    private boolean hasScrollListener;
    private UserGradeInfoCardViewListener listener;

    public void setListener(UserGradeInfoCardViewListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the cars now on screen without waiting for a scroll, for example when the card first
     * appears; failures are printed and swallowed.
     */
    public void reportVisibleCars(){
        try {
            notifyVisibleItems(binding.recyclerView, adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public UserGradeInfoWithCarView(Context context) {
        super(context);
        init(context);
    }

    public UserGradeInfoWithCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserGradeInfoWithCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout attached to this view and hides it; only a bindInfo call with non-null
     * info makes it visible again.
     */
    public void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_user_grade_info_with_car_view, this, true);
        setVisibility(GONE);
    }

    public UserGradeInfo getInfo(){
        return info;
    }

    /**
     * Two or more entries in info.backgroundGradient become a top-to-bottom gradient with 8dp
     * corners on API 24 and above, where Arrays.stream exists, and the default drawable below
     * that. One entry becomes a flat color with no corners, and a null or empty list gives the
     * default drawable. An unparsable gradient color falls back to the default, while an
     * unparsable single color is only printed and the old background stays.
     */
    public void applyBackground(){
        View rlRoot = binding.rlRoot;
        List<String> backgroundGradients = info.backgroundGradient;
        if(context == null){
            return;
        }
        Resources resources = context.getResources();
        if(resources == null){
            return;
        }
        try{
            if(!EmptyUtil.isEmpty(backgroundGradients) && backgroundGradients.size() >=2 ){

                try{
                    Integer[] _backgroundGradients = new Integer[backgroundGradients.size()];
                    for(int i =0;i < backgroundGradients.size();i++){
                        _backgroundGradients[i] = Color.parseColor(backgroundGradients.get(i));
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        int[] custom = Arrays.stream(_backgroundGradients).mapToInt(Integer::intValue).toArray();
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, custom);
                        drawable.setCornerRadius(ScreenUtil.dp2px(8f));
                        rlRoot.setBackground(drawable);
                    }else{
                        rlRoot.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.user_grade_with_car_default_bg, null));
                    }
                }catch (Exception e){
                    rlRoot.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.user_grade_with_car_default_bg, null));
                }
            }else if(!EmptyUtil.isEmpty(backgroundGradients) && backgroundGradients.size() == 1){
                String backgroundColor = backgroundGradients.get(0);
                // An empty single entry leaves the current background untouched.
                if(!TextUtils.isEmpty(backgroundColor)){
                    rlRoot.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            }else{
                rlRoot.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.user_grade_with_car_default_bg, null));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * maxWidth sets the background image width; carsMaxWidth is both the data-binding margin and
     * the width of each car item.
     */
    public void bindInfo(int maxWidth, UserGradeInfo info, int carsMaxWidth) {
        if(info == null){
            setVisibility(GONE);
            return;
        }
        this.info = info;
        String backgroundWidth = info.backgroundWidth;
        String backgroundHeight = info.backgroundHeight;
        // Fallback 718x224 ratio; if the width parses but the height does not, the parsed width is
        // kept with the default height.
        int backgroundWidth1 = 718;
        int backgroundHeight1 =  224;
        try{
            backgroundWidth1 = Integer.parseInt(backgroundWidth);
            backgroundHeight1 = Integer.parseInt(backgroundHeight);
        }catch (Exception e){
        }

        // Height follows the height-to-width ratio, e.g. the default 224/718 with maxWidth 1080
        // gives 336.9, truncated to 336.
        float h = (float)backgroundHeight1 / (float)backgroundWidth1;
        int _w = maxWidth;
        int _h = (int)(_w  * h);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(_w, _h);
        binding.bgSdv.setLayoutParams(layoutParams);

        try{
            // An unparsable text color is ignored, so the layout's own color stays.
            if(!TextUtils.isEmpty(info.rightTextColor)){
                binding.tvText.setTextColor(Color.parseColor(info.rightTextColor));
            }
        }catch (Exception e){

        }

        binding.setModel(info);
        binding.setMargin(carsMaxWidth);
        // The binding gets this view as its click handler; onClick filters by view id.
        binding.setOnClickListener(this);
        setVisibility(VISIBLE);
        // Background and list are built after the model is set and the view shown; applyBackground
        // needs the info stored above.
        applyBackground();
        setupCarList(carsMaxWidth);
    }

    @Override
    public void onClick(View v) {
        // Only the card root counts; other views wired to the same handler are ignored.
        if(v.getId() == R.id.rl_root && listener != null){
            listener.onCardClick(info);
        }
    }

    /**
     * 列表回收时释放车辆列表和滚动监听
     */
    public void recycle() {
        if (binding != null) {
            binding.recyclerView.clearOnScrollListeners();
            binding.recyclerView.setAdapter(null);
        }
        hasScrollListener = false;
        adapter = null;
    }

    /**
     * itemWidth is the width given to each car item. A null or empty car list returns early and
     * leaves the adapter already set in place.
     */
    private void setupCarList(int itemWidth){
        if(info == null || EmptyUtil.isEmpty(info.carList)){
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The 8dp spacing decoration is added only once, because the RecyclerView keeps
        // decorations across binds and adding it each time would pile up spacing.
        if(binding.recyclerView.getItemDecorationCount() == 0){
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(8f),0));
        }
        adapter = new UserGradeCarItemAdapter(context, R.layout.item_user_grade_with_car, itemWidth);
        adapter.setData(info.carList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new UserGradeCarItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(UserGradeInfo.GradeCarModel car, int position) {
                if(listener != null){
                    listener.onCarClick(car, position);
                }
            }
        });
        //report
        if(!hasScrollListener){
            hasScrollListener = true;
            // The listener reads the adapter field when it fires, so after a rebind it reports
            // from the newest adapter.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is reported once scrolling
                    // stops rather than on every frame.
                    if (newState == 0) {
                        try {
                            notifyVisibleItems(binding.recyclerView, adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Walks the positions from the layout manager's first to last visible item and reports each to
     * onCarExposed. When nothing is visible both positions are RecyclerView.NO_POSITION (-1),
     * which the bounds check skips, and a null item ends the walk early. Assumes the
     * LinearLayoutManager set in setupCarList.
     */
    public void notifyVisibleItems(RecyclerView recyclerView, UserGradeCarItemAdapter adapter) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if(layoutManager == null){
            return;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if(adapter == null) {
            return;
        }
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            if(i >= 0 && i < adapter.getItemCount()) {
                UserGradeInfo.GradeCarModel gradeCarModel = adapter.getItem(i);
                if (gradeCarModel == null) {
                    break;
                }
                if (listener != null) {
                    listener.onCarExposed(gradeCarModel, i);
                }
            }
        }
    }



    /**
     * Callbacks from the card; position is the car's adapter index.
     */
    public interface UserGradeInfoCardViewListener{

        void onCardClick(UserGradeInfo userGradeInfo);

        void onCarClick(UserGradeInfo.GradeCarModel carModel, int position);

        void onCarExposed(UserGradeInfo.GradeCarModel carModel, int position);
    }
}
