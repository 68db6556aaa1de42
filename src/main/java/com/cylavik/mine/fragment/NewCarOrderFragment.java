/*
 * Renders the new-car order card on the "my" page and routes its clicks. bindOrderData reads the
 * card model through the parent fragment's view model and stores it in pageModel. It then fills
 * one of several displays: the old-order layout, a running order drawn as a row of process nodes
 * by renderOrderNodes, or a dealt order. onSafeClick and canGoBack read the same pageModel to open
 * pages and send tracking events, so they only act after a bind has stored a model; a logout event
 * clears it. Event bus registration starts when the view is created and ends in safeDestroy.
 */
package com.cylavik.mine.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.owner.NewCarOrderPageModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentCarNewOrderBinding;
import com.cylavik.mine.databinding.ItemMineCarOrderProcessBinding;
import com.cylavik.mine.databinding.LayoutMineOrderDealedBinding;
import com.cylavik.mine.databinding.LayoutMineOrderProcesssBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单卡片 新车
 */
public class NewCarOrderFragment extends ExpandFragment {
    /**
     * Inflated once and then reused: createContentView inflates only while this is null, so later
     * calls return the same root view.
     */
    private FragmentCarNewOrderBinding binding;
    /**
     * Handed to the old-order layout as its show flag; createContentView sets it back to true each
     * time the view is created.
     */
    private ObservableField<Boolean> showFlag = new ObservableField<>();
    /**
     * Fetched lazily from the parent fragment in bindOrderData, so the card reads the same view
     * model instance that the parent holds.
     */
    private NewMineViewModel viewModel;
    /**
     * 卡片的数据模型
     */
    NewCarOrderPageModel pageModel;

    /**
     * Registration here is paired with the unregister call in safeDestroy, so logout events reach
     * onEventMainThread only between those two calls.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_new_order, parent, false);
        }
        showFlag.set(true);
        binding.layoutOldOrder.setClickListener(this);
        binding.layoutOldOrder.setShowFlag(showFlag);

        EventBusService.getInstance().register(this);

        return binding.getRoot();
    }


    @Override
    public boolean onSafeClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_more || id == R.id.tv_more1) {
            // The base tracking key for the "more" click is sent as this event's mti. It is then
            // reused as the prefix that appendTrackParams merges into the target link.
            String mti = MtiTrackCarExchangeConfig.buildTrackKey(
                    PageType.MY.getPageType(), "order", "more", "");
            new CommonClickTrack(PageType.MY, NewCarOrderFragment.class)
                    .setMti(mti)
                    .setEventId("901577075244")
                    .putParams("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                    .commit();

            // With no bound model, the click is only tracked and no page opens.
            if (pageModel != null) {
                //有旧单
                if (pageModel.isOldOrder && pageModel.oldOrderModel != null) {
                    // Old orders take their link from oldOrderModel.moreUrl. The tracking key is
                    // joined to it, and the result is opened as the page address.
                    mti = MtiTrackCarExchangeConfig.appendTrackParams(
                            mti, pageModel.oldOrderModel.moreUrl);
                    Common.getInstance().getService(OpenAPIService.class)
                            .openPageWithParams(getCurrentActivity(), mti, "", "");

                    // The analytics map is sent in its toString form, such as {orderid=...,
                    // isold=1, orderstatus=...}; clue_id is added only when car info exists.
                    NewCarOrderPageModel.NewCarOrderModel orderModel = pageModel.oldOrderModel.getNewCarOrderModel();
                    if (orderModel != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("orderid", orderModel.orderId);
                        map.put("isold", "1");
                        map.put("orderstatus", orderModel.orderStatus + "");
                        if (orderModel.carInfo != null) {
                            map.put("clue_id", orderModel.carInfo.clueId);
                        }
                        new CommonClickTrack(PageType.MY, NewCarOrderFragment.class)
                                .setMti("c2c.android.12.my.order_list-more")
                                .putParams("anls_info", map.toString())
                                .commit();
                    }
                } else {
                    // New orders use the main order's moreUrl. When that order is missing, no page
                    // opens and no second event is sent.
                    if (pageModel.getNewCarOrderModel() != null) {
                        mti = MtiTrackCarExchangeConfig.appendTrackParams(mti, pageModel.getNewCarOrderModel().moreUrl);
                        Common.getInstance().getService(OpenAPIService.class)
                                .openPageWithParams(getCurrentActivity(), mti, "", "");
                        NewCarOrderPageModel.NewCarOrderModel orderModel = pageModel.getNewCarOrderModel();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("orderid", orderModel.orderId);
                        map.put("isold", "0");
                        map.put("orderstatus", orderModel.orderStatus + "");
                        if (orderModel.carInfo != null) {
                            map.put("clue_id", orderModel.carInfo.clueId);
                        }
                        // 节点信息
                        if (orderModel.getCurrentNode() != null && orderModel.getCurrentNode().getSubOrderNodeModel() != null) {
                            map.put("subNodeTitle", orderModel.getCurrentNode().getSubOrderNodeModel().subNodeTitle);
                        }
                        new CommonClickTrack(PageType.MY, NewCarOrderFragment.class)
                                .setMti("c2c.android.12.my.order_list-more")
                                .putParams("anls_info", map.toString())
                                .commit();
                    }
                }
            }
        } else if (id == R.id.layout_order_running || id == R.id.layout_order_dealed) {
            // The detail page opens only for new orders; old-order detail clicks go through the
            // frag_content branch.
            if (pageModel != null && !pageModel.isOldOrder && pageModel.getNewCarOrderModel() != null) {
                // A failure while opening is only logged, with a toast in debug builds. The
                // tracking event below is still sent.
                try {
                    String detailUrl = pageModel.getNewCarOrderModel().detailUrl;
                    Common.getInstance().getService(OpenAPIService.class)
                            .openPageWithParams(getCurrentActivity(), detailUrl, "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalConfig.isDebug) {
                        ToastUtil.showFail("数据为空，无法点击");
                    }
                }
                NewCarOrderPageModel.NewCarOrderModel orderModel = pageModel.getNewCarOrderModel();
                HashMap<String, String> map = new HashMap<>();

                map.put("orderid", orderModel.orderId);
                map.put("orderstatus", orderModel.orderStatus + "");

                if (orderModel.getCurrentNode() != null && orderModel.getCurrentNode().getSubOrderNodeModel() != null) {
                    map.put("subNodeTitle", orderModel.getCurrentNode().getSubOrderNodeModel().subNodeTitle);
                }

                if (orderModel.carInfo != null) {
                    map.put("clue_id", orderModel.carInfo.clueId);
                }


                new CommonClickTrack(PageType.MY, NewCarOrderFragment.class)
                        .setMti("c2c.android.12.my.order_list-detail")
                        .putParams("anls_info", map.toString())
                        .commit();
            }

        } else if (id == R.id.tv_order_button) {
            if (pageModel != null && !pageModel.isOldOrder && pageModel.getNewCarOrderModel() != null) {
                try {
                    // A missing current node or sub-node throws inside this try and lands in the
                    // catch. The button then opens nothing in release builds, and the click is
                    // still tracked below.
                    NewCarOrderPageModel.OrderNodeAction orderNodeAction = pageModel.getNewCarOrderModel().
                            getCurrentNode().getSubOrderNodeModel().orderNodeAction;
                    String url = orderNodeAction.link;
                    Common.getInstance().getService(OpenAPIService.class)
                            .openPageWithParams(getCurrentActivity(), url, "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (GlobalConfig.isDebug) {
                        ToastUtil.showFail("数据为空，无法点击");
                    }
                }

                NewCarOrderPageModel.NewCarOrderModel orderModel = pageModel.getNewCarOrderModel();
                HashMap<String, String> map = new HashMap<>();
                map.put("orderid", orderModel.orderId);
                map.put("orderstatus", orderModel.orderStatus + "");
                if (orderModel.getCurrentNode() != null && orderModel.getCurrentNode().getSubOrderNodeModel() != null) {
                    map.put("subNodeTitle", orderModel.getCurrentNode().getSubOrderNodeModel().subNodeTitle);
                    if (orderModel.getCurrentNode().getSubOrderNodeModel().orderNodeAction != null) {
                        // Appending an empty string turns a null title into the text "null"
                        // instead of leaving the key out.
                        map.put("button_name", orderModel.getCurrentNode().getSubOrderNodeModel().orderNodeAction.title + "");
                    }
                }
                if (orderModel.carInfo != null) {
                    map.put("clue_id", orderModel.carInfo.clueId);
                }
                new CommonClickTrack(PageType.MY, NewCarOrderFragment.class)
                        .setMti("c2c.android.12.my.order_list-operation")
                        .putParams("anls_info", map.toString())
                        .commit();
            }

        } else if (id == R.id.frag_content) {
            // Handles the detail click on the old-order card. The tracking key is joined to
            // detailUrl, and the page opens only when detailUrl is non-empty; the click is tracked
            // either way once an order model exists.
            String mti = MtiTrackCarExchangeConfig.buildTrackKey(
                    PageType.MY.getPageType(), "order", "order", "");
            if (pageModel != null && pageModel.oldOrderModel != null) {
                NewCarOrderPageModel.NewCarOrderModel orderModel = pageModel.oldOrderModel.getNewCarOrderModel();
                if (orderModel != null) {
                    String detailUrl = orderModel.detailUrl;
                    if (!TextUtils.isEmpty(detailUrl)) {
                        String url = MtiTrackCarExchangeConfig.appendTrackParams(mti, detailUrl);
                        Common.getInstance().getService(OpenAPIService.class)
                                .openPageWithParams(getCurrentActivity(), url, "", "");
                    }
                    Map<String, String> map = new HashMap<>();
                    if (orderModel.carInfo != null) {
                        map.put("clue_id", orderModel.carInfo.clueId);
                    }
                    map.put("orderId", orderModel.orderId);
                    map.put("status", orderModel.statusDesc);
                    new CommonClickTrack(PageType.MY, NewCarOrderFragment.class)
                            .setMti(mti)
                            .setEventId("901577075243")
                            .putParams("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                            .putParams("anls_info", map.toString())
                            .commit();
                }
            }
        }
        // The boolean result comes from the base class, after the branch above has acted.
        return super.onSafeClick(view);
    }

    /**
     * Sends an exposure event for the first old order only while the old-order content is fully on
     * screen. getLocalVisibleRect fills rect with the visible part in the view's own coordinates.
     * The content counts as fully visible when the top is 0 or minus the top margin and the bottom
     * equals the height. For a 300 px view shown whole, rect.bottom is 300 and the event fires;
     * with its lower 50 px scrolled off, rect.bottom is 250 and nothing is sent.
     */
    public void canGoBack() {
        if (pageModel == null) {
            return;
        }
        //旧单时
        if (pageModel.isOldOrder && pageModel.oldOrderModel != null) {
            Rect rect = new Rect();
            int mHeightH = binding.layoutOldOrder.layoutContent.getHeight();
            //获取到View可见部分的状态
            binding.layoutOldOrder.layoutContent.getLocalVisibleRect(rect);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.layoutOldOrder.layoutContent.getLayoutParams();

            if (!EmptyUtil.isEmpty(pageModel.oldOrderModel.orders) &&
                    (rect.top == 0 - margin.topMargin || rect.top == 0) && rect.bottom == mHeightH) {

                String mti = MtiTrackCarExchangeConfig.buildTrackKey(
                        PageType.MY.getPageType(), "order", "", "");
                // The emptiness check above guarantees that get(0) has an element.
                NewCarOrderPageModel.NewCarOrderModel order = pageModel.oldOrderModel.orders.get(0);
                new CommonBeseenTrack(PageType.MY, NewCarOrderFragment.class)
                        .setEventId("901577075243")
                        .putParams("orderId", order.orderId)
                        .putParams("status", order.statusDesc)
                        .putParams("mti", mti)
                        .commit();
            }
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        // Starts a refresh through the base class as soon as the view exists.
        refresh();

    }

    @Override
    public void doRefresh() {
        // This can run before createContentView has inflated the binding. In that case nothing is
        // bound or drawn.
        if (binding == null) {
            return;
        }
        bindOrderData();
    }

    /**
     * Rebuilds the process row. It clears nodeLayout, inflates one item per node with its index
     * and the total count for step drawing, and shows actionLayout only when the list has nodes.
     * Calling it again with an empty list leaves the row empty and hides the action area.
     */
    private void renderOrderNodes(LinearLayout nodeLayout, List<NewCarOrderPageModel.OrderNodeModel> nodeModels, View actionLayout) {
        nodeLayout.removeAllViews();
        if (!EmptyUtil.isEmpty(nodeModels)) {
            boolean findCurrentNode = false;
            for (int i = 0; i < nodeModels.size(); i++) {
                NewCarOrderPageModel.OrderNodeModel orderNodeModel = nodeModels.get(i);
                // Inflated without a parent; the layout params added at the end of the loop set
                // the item's place in the row.
                ItemMineCarOrderProcessBinding binding = ItemMineCarOrderProcessBinding.inflate(LayoutInflater.from(getCurrentActivity()));
                binding.setStepIndex(i);
                binding.setStepCount(nodeModels.size());
                // Once the current node has been seen, this flag stays true for every later node.
                findCurrentNode = findCurrentNode || orderNodeModel.currentNodeFlag;
                // Each node gets a state. It is 1 when the node's native state is 1, otherwise 2
                // for the current node and every node after it, otherwise 0. For example, take
                // three nodes with native state 0 and the second marked current: the first gets 0,
                // the second and third get 2. A node with native state 1 gets 1 even when it comes
                // after the current node.
                int orderStatus = 0;
                if (orderNodeModel.getNativeNodeState() == 1) {
                    orderStatus = 1;
                } else if (findCurrentNode) {
                    orderStatus = 2;
                }
                binding.setOrderStatus(orderStatus);
                binding.setOrderNode(orderNodeModel);
                binding.setSubOrderNode(orderNodeModel.getSubOrderNodeModel());

                // State 0 selects both dividers and the text. State 1 unselects only the second
                // divider. State 2 selects none of them.
                if (orderStatus == 0) {
                    binding.firstDivider.setSelected(true);
                    binding.secondDivider.setSelected(true);
                    binding.pickUpText.setSelected(true);
                } else if (orderStatus == 1) {
                    binding.firstDivider.setSelected(true);
                    binding.secondDivider.setSelected(false);
                    binding.pickUpText.setSelected(true);
                } else {
                    binding.firstDivider.setSelected(false);
                    binding.secondDivider.setSelected(false);
                    binding.pickUpText.setSelected(false);
                }

                // 下面首先判断是否是有效的倒计时，非倒计时或倒计时结束的话，修改页面隐藏当前
                if (orderNodeModel.currentNodeFlag && orderNodeModel.countDownExpireTime > 0 && orderNodeModel.now > 0) {
                    // An expiry already in the past yields a span of zero or less, and the node
                    // is then hidden as ended.
                    long countDownTime = orderNodeModel.countDownExpireTime - orderNodeModel.now;
                    if (countDownTime > 0) {
                        // The threshold is one day in milliseconds, 86,400,000. A span of
                        // 90,000,000 ms runs on the second countdown with finished set to true; a
                        // span of 3,600,000 ms runs on the first with finished false. The
                        // countdown not in use is stopped and reset.
                        if (countDownTime > 24 * 60 * 60 * 1000) {
                            binding.setFinished(true);
                            binding.firstCountdown.stop();
                            binding.firstCountdown.reset();
                            binding.secondCountdown.start(countDownTime);
                        } else {
                            binding.setFinished(false);
                            binding.secondCountdown.stop();
                            binding.secondCountdown.reset();
                            // 倒计时开始
                            binding.firstCountdown.start(countDownTime);
                        }
                        // The local binding shadows the field, so both end listeners hide only
                        // this node item's container, not the whole card.
                        binding.firstCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                binding.nodeContainer.setVisibility(View.GONE);
                            }
                        });

                        binding.secondCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                binding.nodeContainer.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        binding.firstCountdown.stop();
                        binding.firstCountdown.reset();
                        binding.secondCountdown.stop();
                        binding.secondCountdown.reset();
                        // The pending bind would show the container again, so it runs first.
                        binding.executePendingBindings();
                        binding.nodeContainer.setVisibility(View.GONE);
                    }
                }

                // 设置权重的比例， 首尾 0.9， 中间 1
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                // With a width of 0, the row is split by weight. For three nodes the weights total
                // 2.8, so each end gets about 32% and the middle about 36%. A single node is both
                // first and last and takes 0.9, which still fills the row on its own.
                if (i == 0 || i == nodeModels.size() - 1) {
                    layoutParams.weight = 0.9f;
                } else {
                    layoutParams.weight = 1.0f;
                }
                nodeLayout.addView(binding.getRoot(), layoutParams);
            }

            actionLayout.setVisibility(View.VISIBLE);
        } else {
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an old-order exposure event only while the parent fragment reports VISIBLE through
     * getVisibility2; the cast requires the parent to be an ExpandFragment. Without a main order
     * model, the map is sent empty, as {}.
     */
    private void trackOldOrderExposure(NewCarOrderPageModel.OldOrderModel model) {
        if (model == null) {
            return;
        }

        // 只有旧单,当前页在显示
        if (getParentFragment() != null
                && ((ExpandFragment) getParentFragment()).getVisibility2() == View.VISIBLE) {
            HashMap<String, String> map = new HashMap<>();
            if (model.getNewCarOrderModel() != null) {
                map.put("orderid", model.getNewCarOrderModel().orderId);
                // clue_id
                if (model.getNewCarOrderModel().carInfo != null) {
                    map.put("clue_id", model.getNewCarOrderModel().carInfo.clueId);
                }
            }
            new CommonBeseenTrack(PageType.MY, NewCarOrderFragment.class)
                    .setMti("c2c.android.12.my.order_list-order")
                    .putParams("anls_info", map.toString())
                    .commit();
        }
    }

    /**
     * Uses the same visibility gate as the old-order exposure. trackId tags the event, so one
     * order can be reported as an order, tip or operation exposure, with the same fields the click
     * events send.
     */
    private void trackNewOrderExposure(NewCarOrderPageModel.NewCarOrderModel orderModel, String trackId) {
        if (orderModel == null) {
            return;
        }

        if (getParentFragment() != null
                && ((ExpandFragment) getParentFragment()).getVisibility2() == View.VISIBLE) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderid", orderModel.orderId);
            map.put("orderstatus", orderModel.orderStatus + "");

            if (orderModel.getCurrentNode() != null && orderModel.getCurrentNode().getSubOrderNodeModel() != null) {
                map.put("subNodeTitle", orderModel.getCurrentNode().getSubOrderNodeModel().subNodeTitle);
            }

            // clue_id
            if (orderModel.carInfo != null) {
                map.put("clue_id", orderModel.carInfo.clueId);
            }
            new CommonBeseenTrack(PageType.MY, NewCarOrderFragment.class)
                    .setMti(trackId)
                    .putParams("anls_info", map.toString())
                    .commit();
        }
    }

    /**
     * Binds the card from the arguments bundle. The view model comes from the parent, so without a
     * parent nothing happens. pageModel is replaced only when the card carries a new-car model;
     * otherwise the previous value stays. When none was ever set, or logout cleared it, the whole
     * card is hidden. The root becomes visible again only at the end of a bind that reaches a
     * model.
     */
    private void bindOrderData() {
        if (getParentFragment() == null) {
            return;
        }
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        PageCardModel pageCardModel = viewModel.getCardFromBundle(getArguments());
        if (pageCardModel == null || binding == null) {
            return;
        }
        // A missing head gives an empty title rather than null.
        String title = pageCardModel.head != null ? pageCardModel.head.title : "";
        if (pageCardModel.newCarOrderModel != null) {
            pageModel = pageCardModel.newCarOrderModel;
        }
        if (pageModel == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        boolean isOldOrder = pageModel.isOldOrder;
        binding.setIsOldOrder(isOldOrder);

        if (isOldOrder) {
            //旧单
            if (pageModel.oldOrderModel != null) {
                trackOldOrderExposure(pageModel.oldOrderModel);
                binding.layoutOldOrder.setTitle(title);
                binding.layoutOldOrder.setMoreText("更多");
                if (pageModel.oldOrderModel.getNewCarOrderModel() != null) {
                    binding.layoutOldOrder.setStatusText(pageModel.oldOrderModel.getNewCarOrderModel().statusDesc);
                    binding.layoutOldOrder.setCarInfo(pageModel.oldOrderModel.getNewCarOrderModel().carInfo);
                }
                trackOldOrderExposure(pageModel.oldOrderModel);
                //无旧单
            } else {
                // If the old-order flag is set without an old-order model, the new-order layout is
                // given status 0.
                binding.layoutNewOrder.setOrderStatus(0);
            }
            //新单
        } else {
            binding.layoutNewOrder.setTitle(title);
            binding.layoutNewOrder.setMoreText("更多");
            binding.layoutNewOrder.layoutProcess.setTitle(title);
            binding.layoutNewOrder.layoutDealed.setSubtitle(title);
            binding.layoutNewOrder.layoutProcess.setSubtitle("更多");
            binding.layoutNewOrder.layoutDealed.setDescription("更多");
            // Only the first entry of newOrderModels is displayed, while the exposure fields come
            // from getNewCarOrderModel().
            if (!EmptyUtil.isEmpty(pageModel.newOrderModels)) {
                trackNewOrderExposure(pageModel.getNewCarOrderModel(), "c2c.android.12.my.order_list-order");
                // 这里取第一个显示
                NewCarOrderPageModel.NewCarOrderModel orderModel = pageModel.newOrderModels.get(0);
                int orderStatus = orderModel.orderStatus;
                binding.layoutNewOrder.setOrderStatus(orderStatus);

                LayoutMineOrderProcesssBinding processBinding = binding.layoutNewOrder.layoutProcess;
                LayoutMineOrderDealedBinding dealedBinding = binding.layoutNewOrder.layoutDealed;

                // Status 1 fills the running-order layout, and 2 or 3 fill the dealt layout. Any
                // other value is only passed to setOrderStatus above.
                if (orderStatus == 1) {
                    processBinding.setBuyCarTips(orderModel.buyCarTips);
                    // The tip exposure is sent only when the tip has detail text.
                    if (orderModel.buyCarTips != null && !TextUtils.isEmpty(orderModel.buyCarTips.getDetailTipString())) {
                        trackNewOrderExposure(pageModel.getNewCarOrderModel(), "c2c.android.12.my.order_list-tip");
                    }
                    NewCarOrderPageModel.OrderNodeModel currentNode = orderModel.getCurrentNode();
                    processBinding.setNodeModel(currentNode);
                    if (currentNode != null) {
                        NewCarOrderPageModel.OrderNodeAction nodeAction = null;
                        if (currentNode.getSubOrderNodeModel() != null) {
                            nodeAction = currentNode.getSubOrderNodeModel().orderNodeAction;
                        }

                        if (nodeAction != null) {
                            trackNewOrderExposure(pageModel.getNewCarOrderModel(), "c2c.android.12.my.order_list-operation");
                        }

                        processBinding.setNodeAction(nodeAction);
                        processBinding.setSubNodeModel(currentNode.getSubOrderNodeModel());
                    } else {
                        // The casts give each null a concrete type so the setter call resolves.
                        processBinding.setNodeAction((NewCarOrderPageModel.OrderNodeAction) null);
                        processBinding.setSubNodeModel((NewCarOrderPageModel.SubOrderNodeModel) null);
                        // 流程节点处理
                        if (EmptyUtil.isEmpty(orderModel.orderNodes)) {
                            binding.layoutNewOrder.setOrderStatus(0);
                        }
                    }

                    // This runs even when orderNodes is empty, which clears the row and hides
                    // tipLayout.
                    renderOrderNodes(processBinding.secondStepLayout, orderModel.orderNodes, processBinding.tipLayout);

                    processBinding.setClickListener(this);
                } else if (orderStatus == 2 || orderStatus == 3) {
                    if (pageModel.getNewCarOrderModel() != null) {
                        // The dealt layout's car info comes from getNewCarOrderModel(), while the
                        // title text uses the displayed order's own carInfo.
                        dealedBinding.setCarInfo(pageModel.getNewCarOrderModel().carInfo);
                        if (orderModel.carInfo != null) {
                            SpannableStringUtils.setSpannableTextWithLogo(orderModel.carInfo.titleTag,
                                    orderModel.carInfo.carTitle,
                                    4,
                                    36,
                                    14,
                                    builder -> dealedBinding.carTitleText.setText(builder));
                        }
                    }
                    NewCarOrderPageModel.OrderNodeModel currentNode = orderModel.getCurrentNode();
                    dealedBinding.setNodeModel(currentNode);
                    dealedBinding.setStatusText(pageModel.getNewCarOrderModel() != null ? pageModel.getNewCarOrderModel().statusDesc : "");
                    if (currentNode != null) {
                        dealedBinding.setNodeAction(currentNode.getSubOrderNodeModel() != null ? currentNode.getSubOrderNodeModel().orderNodeAction : null);
                        dealedBinding.setSubNodeModel(currentNode.getSubOrderNodeModel());
                    } else {
                        dealedBinding.setNodeAction((NewCarOrderPageModel.OrderNodeAction) null);
                        dealedBinding.setSubNodeModel((NewCarOrderPageModel.SubOrderNodeModel) null);
                    }
                    dealedBinding.setClickListener(this);
                }
            } else { // 无数据
                binding.layoutNewOrder.setOrderStatus(0);
            }
        }
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Drops the stored model on logout. Later clicks then do nothing, and the next bind hides the
     * card unless the card supplies a new model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        pageModel = null;
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }
}
