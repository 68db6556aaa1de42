/*
 * Binds a CarModel to an ItemBuyCarListBinding row and sends the row's taps, long presses and
 * operation clicks to an OnCarListItemClickListener. isForViewType picks the rows this type
 * handles. bindViewHolder then pushes the model, tags, title, rank badge, operation entries and
 * long-press tip into the binding, resets what a recycled row may still carry, and flushes the
 * bindings at once. Each click handler captures the model and position of the bind that created
 * it. Two click timestamps are shared by every row bound through one instance, so the two-second
 * debounce applies across rows, not per row.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ItemViewTypeDefaults;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.wares.R$anim;
import com.torsavex.cylavik.bl.wares.R$drawable;
import com.torsavex.cylavik.bl.wares.R$id;
import com.torsavex.cylavik.bl.wares.R$layout;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListBinding;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.service.ListCardAbInstance;
import com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.RecentBrowseUtils;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class BuyCarListItemViewType implements ItemViewType<CarModel> {
   /**
    * Held weakly; binding stops early once the context has been collected.
    */
   private WeakReference<Context> contextRef;
    /**
     * Last accepted detail tap on any row, used by onCarItemDebouncedClick.
     */
    private long lastCardClickTime;
    /**
     * Last accepted subscribe tap on any row, used by the subscribe button listener.
     */
    private long lastSubscribeClickTime;

    private OnCarListItemClickListener clickListener;


    public BuyCarListItemViewType(Context context, OnCarListItemClickListener clickListener) {
        this.clickListener = clickListener;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getLayoutId() {
        return R$layout.i;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel carModel, final int position) {
        // Any missing input makes the bind a no-op, so the row keeps whatever it last showed.
        if (holder == null || carModel == null || contextRef == null) {
            return;
        }
       final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if(context.getResources() == null){
            return;
        }
        holder.setItem(carModel);
        final ItemBuyCarListBinding binding = (ItemBuyCarListBinding) holder.getBinding();
        binding.setCarModel(carModel);
        // Only the first action of the list is bound. An empty or null list sets null, so a
        // recycled row drops its old action.
        if(!EmptyUtil.isEmpty(carModel.carItemActionList)){
            binding.setCarItemAction(carModel.carItemActionList.get(0));
        }else{
            binding.setCarItemAction(null);
        }
        // Only carType 1 with newCarAb 1 gets the framed background and 1,3,1,2 padding. Every
        // other row is reset to none, because the view may be recycled from such a row.
        if(1 == carModel.carType && carModel.newCarAb == 1){//新车
            binding.styleLayout.setBackground(context.getDrawable(R$drawable.J));
            binding.styleLayout.setPadding(1,3,1,2);
        }else {
            binding.styleLayout.setBackground(null);
            binding.styleLayout.setPadding(0,0,0,0);
        }


        // Shows the first discount tag, or null when there is none.
        binding.priceDiscountTagView.setData(EmptyUtil.isEmpty(carModel.priceDiscountTag) ? null : carModel.priceDiscountTag.get(0));
        binding.subscribeView.setData(carModel.subscribeModel);
        // A new listener is set on every bind, capturing this row's model and position.
        binding.subscribeView.setBtnClickListener(new ListCarSubscribeView.BtnClickListener() {
            @Override
            public void onClick(int status) {
                long currentTime = System.currentTimeMillis();
                // Example: an accepted tap at 10000 ms and another at 11500 ms differ by 1500,
                // which is under 2000, so the second is dropped. Math.abs also drops a tap when
                // the clock has stepped back by less than 2000 ms.
                if (Math.abs(currentTime - lastSubscribeClickTime) < 2000){
                    return;
                }
                lastSubscribeClickTime = currentTime;
                if(clickListener != null) {
                    clickListener.onSubscribeClick(carModel, position, status);
                }
            }
        });

        binding.setPosition(position);

        List<FunctionTagModel> lastTags = binding.imageTagsView.getTagList();
        //避免无意义的重新布局
        if(!EmptyUtil.isEmpty(lastTags) && !EmptyUtil.isEmpty(carModel.imageLeftTags) && lastTags.size() == carModel.imageLeftTags.size()){
            for(int i=0;i<carModel.imageLeftTags.size();i++){
                String url = carModel.imageLeftTags.get(i).icon;
                if(!lastTags.get(i).icon.equals(url)){
                    binding.imageTagsView.setTagList(carModel.imageLeftTags);
                    break;
                }
            }
        }else{
            binding.imageTagsView.setTagList(carModel.imageLeftTags);
        }
        // 标题
        if (!EmptyUtil.isEmpty(carModel.titleIcons)) {
            SpannableStringUtils.buildIconText(carModel.mTitle, carModel.titleIcons,
                    spannableStringBuilder -> setTitleText(binding, spannableStringBuilder));
        } else {
            binding.titleView.setText(carModel.mTitle);
        }
        // Forces a redraw and relayout of the title after the text change.
        binding.titleView.invalidate();
        binding.titleView.requestLayout();
        // Stores the clue id on the title view under the R$id.f2 key.
        binding.titleView.setTag(R$id.f2, carModel.clueId);

        // A row is unread while its clue id is not in the recent-browse record that onCarItemClick
        // fills.
        binding.setUnread(!RecentBrowseUtils.getInstance().contains(carModel.clueId));

        if (EmptyUtil.isEmpty(carModel.rankList)) {
            binding.rankView.setVisibility(View.GONE);
        } else {
            // Only the first rank entry is shown. A null first entry hides the badge.
            HotParamsBean hotParamsBean = carModel.rankList.get(0);
            if (hotParamsBean != null) {
                binding.rankView.setImageUrl(hotParamsBean.icon);
                binding.rankView.setText(hotParamsBean.text);
                binding.rankView.setTextColor(hotParamsBean.textColor);
                binding.rankView.setIconSize(hotParamsBean.iconWidth, hotParamsBean.iconHeight);
                // With no rankAttrMapModel, the arrow gets an empty URL and zero size.
                binding.rankView.setArrowIcon((hotParamsBean.rankAttrMapModel == null) ? "" : hotParamsBean.rankAttrMapModel.clickIcon,
                        (hotParamsBean.rankAttrMapModel == null) ? 0 : hotParamsBean.rankAttrMapModel.arrowIconWidth,
                        (hotParamsBean.rankAttrMapModel == null) ? 0 : hotParamsBean.rankAttrMapModel.arrowIconHeight);
                try {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);

                    String bg = hotParamsBean.background;
                    // An empty background string falls back to white.
                    int bgColor = !TextUtils.isEmpty(bg) ? Color.parseColor(bg) : Color.WHITE;
                    drawable.setColor(bgColor);

                    String strokeColor = hotParamsBean.strokeColor;
                    // Color.parseColor throws on an unparsable or null strokeColor. The catch then
                    // skips setDrawable, so the badge keeps its previous drawable but is still
                    // made visible below.
                    int color = Color.parseColor(strokeColor);
                    drawable.setStroke(1, color);

                    drawable.setCornerRadius(ScreenUtil.dpToPx(2.0f));
                    binding.rankView.setDrawable(drawable);
                } catch (Exception e) {
                    // do nothing
                }
                binding.rankView.setVisibility(View.VISIBLE);
            } else {
                binding.rankView.setVisibility(View.GONE);
            }
        }
        binding.rankView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onValidClick(View v) {
                // Re-reads rankList at click time and passes the first entry's link.
                if (!EmptyUtil.isEmpty(carModel.rankList) && carModel.rankList.get(0) != null) {
                    String url = carModel.rankList.get(0).link;
                    clickListener.onRankClick(carModel, position, url);
                }
            }
        });

      // Operation entries come from global config, not from the model. One entry leaves the second
      // null, and none leaves both null.
      List<OperationItemModel> operationList = GlobleConfigService.getInstance().getOperationList();
        OperationItemModel firstOperation = null, secondOperation = null;
        if (!EmptyUtil.isEmpty(operationList)) {
            firstOperation = operationList.get(0);
            if(operationList.size()>1){
                secondOperation =  operationList.get(1);
            }
        }

        // Animates the entry view only for models flagged showOperation. Otherwise no animation is
        // started.
        if(carModel.showOperation){
            Animation animation = AnimationUtils.loadAnimation(context, R$anim.g);
            binding.operationLayout.operationEntryView.startAnimation(animation);
        }
        binding.operationLayout.setFirstOperation(firstOperation);
        binding.operationLayout.setSecondOperation(secondOperation);

        //长按提示气泡展示策略
        boolean tipHasShown = SharePreferenceManager.getInstance(context).getBoolean("sp_key_list_long_click_tip", false);
        String tip = GlobleConfigService.getInstance().getLongClickTip();
        // The tip is shown only while the stored flag is false. The first eligible bind stores
        // true, so every later bind gets null.
        if(carModel.tipEnable && !tipHasShown && !TextUtils.isEmpty(tip)){
            binding.setLongClickTip(tip);
            SharePreferenceManager.getInstance(context).putBoolean("sp_key_list_long_click_tip", true);
        }else{
            binding.setLongClickTip(null);
        }

        //条目点击事件
        binding.itemLayout.setOnClickListener(view -> onCarItemClick(carModel,position,view));
        binding.detailLayout.setOnClickListener(view -> onCarItemDebouncedClick(carModel,position,view));
        // Only carType 0 gets a long-press listener; other rows have any recycled listener cleared.
        if ( carModel.carType == 0 ) {
            binding.itemLayout.setOnLongClickListener(view -> onCarItemLongClick(carModel,operationList, position,view));
        } else {
            binding.itemLayout.setOnLongClickListener(null);
        }
        binding.operationLayout.operationEntryView.setOnClickListener(view -> onOperationClick(carModel,view));
        // Final copies so the lambdas can capture the operation entries.
        final OperationItemModel firstItem = firstOperation;
        binding.operationLayout.firstOperationView.setOnClickListener(view -> onOperationFirstClick(carModel,firstItem,binding, position,view));
        final OperationItemModel secondItem = secondOperation;
        binding.operationLayout.secondOperationView.setOnClickListener(view -> onOperationSecondClick(carModel,secondItem,binding, position,view));

        // Applies the pending bindings now instead of on the next frame, so the row is measured
        // with its new data.
        binding.executePendingBindings();
    }

    private static void setTitleText(ItemBuyCarListBinding binding, SpannableStringBuilder spannableStringBuilder) {
        binding.titleView.setText(spannableStringBuilder);
    }

    private static void clearRecentBrowse(){
        RecentBrowseUtils.getInstance().clearExpired();
    }

    /**
     * Only carType 0 taps are recorded as browsed. Expired entries are cleared in a task posted
     * with zero delay, outside this click.
     */
    private void onCarItemClick(CarModel model,int position, View view){
        if ( model.carType == 0 ){
            RecentBrowseUtils.getInstance().add(model.clueId);
            ThreadManager.postDelayed(() -> clearRecentBrowse(), 0);
        }
        if(clickListener != null) {
            clickListener.onItemClick(model, position);
        }
    }

    private void onCarItemDebouncedClick(CarModel model,int position,View view){
        long currentTime = System.currentTimeMillis();
        if(Math.abs(currentTime - lastCardClickTime) < 2000){
            return;
        }
        lastCardClickTime = currentTime;
        if(clickListener != null) {
            clickListener.onItemDetailClick(model,position);
        }
    }

    /**
     * Returns true, consuming the long press, only when the model exists and the operation list is
     * non-empty. A null listener still consumes it.
     */
    private boolean onCarItemLongClick(CarModel carModel,List<OperationItemModel> operationList,int position,View view){
        if(carModel == null){
            return false;
        }
        if(EmptyUtil.isEmpty(operationList)){
            return false;
        }
        if(clickListener != null){
            clickListener.onItemLongClick(carModel,position);
        }
        return true;
    }

    private void onOperationClick(CarModel model,View view){
        if(clickListener != null){
            clickListener.onOperationClick(model);
        }
    }

    /**
     * Hands the listener the first operation's icon view along with its entry, which may be null.
     */
    private void onOperationFirstClick(CarModel model,OperationItemModel operationItemModel,ItemBuyCarListBinding binding,int position,View view){
        if(clickListener != null){
            clickListener.onOperationItemClick(model,operationItemModel,binding.operationLayout.firstOperationIcon,position);
        }
    }

    private void onOperationSecondClick(CarModel model,OperationItemModel operationItemModel,ItemBuyCarListBinding binding,int position,View view){
        if(clickListener != null){
            clickListener.onOperationItemClick(model,operationItemModel,binding.operationLayout.secondOperationIcon,position);
        }
    }

    @Override
    public boolean isForViewType(CarModel item, int position) {
        // && binds tighter than ||, so this accepts carType 0, or carType 1 with newCarAb 1, in
        // either case only with the AB flag off. The model also needs no banner style,
        // subscribeCard or pickModel. Example: carType 1 with newCarAb 0 is rejected.
        return item != null && TextUtils.isEmpty(item.mBannerStyleType)
                && ((item.carType == 0 &&  !ListCardAbInstance.getInstance().isAbEnabled())
                || (1 == item.carType && item.newCarAb == 1) &&  !ListCardAbInstance.getInstance().isAbEnabled())
                && item.subscribeCard == null && item.pickModel == null;
    }


    public boolean useItemView() {
        return ItemViewTypeDefaults.useItemView(this);
    }

    @Override
    public View getItemView() {
        return ItemViewTypeDefaults.getItemView(this);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
