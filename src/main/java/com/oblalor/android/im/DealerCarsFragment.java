/*
 * Shows a dealer's cars in a bottom dialog that loads them page by page and gives each car a
 * video-call button. On view creation it subscribes to the view model's dealer-list results, sets
 * up the list and its load-more footer, then asks for the first page. Each load-more requests the
 * current page number, and each successful result is appended to one shared cars list that the
 * adapter shows. A tapped video button asks the hosting chat activity to start a call. The dialog
 * registers as that activity's open-video listener and dismisses itself when onBeforeOpenVideo is
 * called.
 */
package com.oblalor.android.im;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogImDealerCarListBinding;
import com.oblalor.android.network.model.owner.ImDealerCarModel;
import com.oblalor.android.view.RecyclerViewDivider;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商车源弹框
 */
public class DealerCarsFragment extends DialogFragment implements View.OnClickListener, GZDealerImChatActivity.OpenVideoListener {
    private DialogImDealerCarListBinding binding;
    private ImDealerCarListViewModel viewModel;

    private ImDealerCarListAdapter carAdapter;
    private ImDealerCarModel selectedCar;

    /**
     * Accumulates the cars from every page received and is never cleared, so the adapter is always
     * handed this same growing list.
     */
    private List<ImDealerCarModel> cars = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and loadMore advances it as soon as a request is sent,
     * whatever the request's outcome.
     */
    private int page = 1;
    /**
     * Replaced from the arguments in onCreate; Bundle.getString gives null when the key is absent,
     * so this can become null.
     */
    private String dealerId = "";                    // 经销商ID

    @Override
    public void onStart() {
        super.onStart();
        // The window is restyled each time the dialog starts: pinned to the bottom, transparent
        // background, full width, and 412dp converted to pixels for the height.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.myWindowAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtil.dip2px(412.0F);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show event is sent once per fragment creation; onDismiss sends the matching dismiss
        // event.
        new CommonShowTrack(PageType.IM_POP, this.getClass()).setEventId("901577073447").commit();
        viewModel = ViewModelProviders.of(this).get(ImDealerCarListViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dealerId = bundle.getString("dealer_id");
        }

        // Registration happens only when the host is GZDealerImChatActivity; under any other host
        // onBeforeOpenVideo is never triggered.
        if (getActivity() instanceof GZDealerImChatActivity) {
            ((GZDealerImChatActivity) getActivity()).setOpenVideoListener(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An existing binding is reused when the view is recreated on the same fragment instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_im_dealer_car_list, container, false);
        }
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView runs before loadMore, so the adapter already exists when the result
        // handler checks carAdapter.
        observeCars();
        setupRecyclerView();
        loadMore();
    }

    private void observeCars() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeDealerList(this, new BaseObserver<Resource<Model<ImDealerListModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImDealerListModel>> resource) {
                // Status 1 is ignored, 2 is handled as a delivered page, and any other value only
                // ends the footer's loading state.
                switch (resource.status) {
                    case 1:
                        break;
                    case 2:
                        binding.refreshLayout.finishLoadMore();
                        Model<ImDealerListModel> model = resource.data;
                        if (model != null && model.data != null && !EmptyUtil.isEmpty(model.data.carList)) {
                            List<ImDealerCarModel> rawCars = model.data.carList;
                            cars.addAll(rawCars);
                            // Load-more stays on only for a full page: 20 or more cars keep it
                            // enabled, while 13 cars disable it, because a short page is taken as
                            // the last.
                            binding.refreshLayout.setEnableLoadMore(rawCars.size() >= 20);
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                        // The empty view depends on the accumulated list, so an empty later page
                        // leaves the earlier cars on screen.
                        if (EmptyUtil.isEmpty(cars)) {
                            binding.setShowEmpty(true);
                        } else {
                            binding.setShowEmpty(false);
                            if (carAdapter != null) {
                                ((ImDealerCarListAdapter) binding.recyclerView.getAdapter()).setData(cars);
                                carAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        binding.refreshLayout.finishLoadMore();
                        break;
                }
            }
        });
    }

    private void setupRecyclerView() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableFooterTranslationContent(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // 1. RecyclerView 避免嵌套
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // This method runs on every view creation with a possibly reused binding, so the count
        // check keeps the divider from being added twice.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getActivity().getResources().
                    getColor(R.color.common_black_light5)));
        }
        binding.recyclerView.setNestedScrollingEnabled(false);
        // 2. 缓存优化
        binding.recyclerView.setItemViewCacheSize(5);

        // The adapter is created once per fragment; later setups give it the current list again
        // and refresh it.
        if (carAdapter == null) {
            carAdapter = new ImDealerCarListAdapter(getActivity(), R.layout.item_im_dealer_car_list);
            binding.recyclerView.setAdapter(carAdapter);
            ((ImDealerCarListAdapter) binding.recyclerView.getAdapter()).setData(cars);
        } else {
            ((ImDealerCarListAdapter) binding.recyclerView.getAdapter()).setData(cars);
            carAdapter.notifyDataSetChanged();
        }

        carAdapter.setVideoClickListener(new ImDealerCarListAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(ImDealerCarModel car) {
                selectedCar = car;
                if (getActivity() instanceof GZDealerImChatActivity) {
                    // While the small call window is showing, a toast appears and no second call
                    // is started.
                    if (ImAccountManager.getInstance().isSmallWindowShowing()) {       // 拦截
                        ToastUtil.showFail(getActivity().getResources().getString(R.string.pls_dont_touch_calling));
                        return;
                    }
                    ((GZDealerImChatActivity) getActivity()).videoOnline(1001
                            , selectedCar);
                }
            }
        });
    }

    private void loadMore() {
        if (viewModel == null) {
            return;
        }
        viewModel.loadDealerList(dealerId, page);
        page++;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal sends this event, whether it comes from the close button, a touch
        // outside the dialog or onBeforeOpenVideo.
        new CommonClickTrack(PageType.IM_POP, this.getClass()).setEventId("901577073448").commit();
    }

    @Override
    public void onBeforeOpenVideo() {
        // Called by the chat activity on this registered listener, so the dialog closes before the
        // video opens.
        dismiss();
    }
}
