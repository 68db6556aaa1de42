/*
 * A bottom bar of action buttons for an image preview page. bind stores the preview model and
 * tracking flags, fills a horizontal list with one button per entry, and observes a LiveData that
 * receives consult-url results. A click stores the chosen button and either requests its url at
 * once or, for a logged-out user, starts login; the login event then arrives over the event bus
 * and makes the same request. A handled result opens the returned url as a page. The view
 * registers with the event bus when it is constructed, and unregister removes it.
 */
package com.cylavik.detail.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.network.model.PrePicBtnUrlModel;
import com.oblalor.android.network.model.PrePicModel;
import com.cylavik.detail.R;
import com.cylavik.detail.RepositoryGetConsultUrl;
import com.cylavik.detail.adapter.PreImageBottomAdapter;
import com.cylavik.detail.databinding.CarLayoutImagePreviewBottomForH5Binding;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarImagePreviewBottomForH5View extends LinearLayout {

    /**
     * Created in onFinishInflate, so the view must be inflated from XML before bind runs, because
     * setupButtons reads it.
     */
    private CarLayoutImagePreviewBottomForH5Binding binding;
    private PrePicModel picModel;
    private boolean isIndex;
    private final RepositoryGetConsultUrl consultRepo = new RepositoryGetConsultUrl();
    /**
     * The repository posts its results here, and the observer added in bind handles them.
     */
    private final MutableLiveData<Resource<Model<PrePicBtnUrlModel>>> consultUrlLiveData = new MutableLiveData<>();
    /**
     * Button waiting for a url request: a click sets it, and sending the request clears it.
     */
    private PrePicModel.BtnModel selectedBtn;
    private String cpcTag;

    private Context context;

    public CarImagePreviewBottomForH5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        EventBusService.getInstance().register(this);
    }

    public CarImagePreviewBottomForH5View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        EventBusService.getInstance().register(this);
    }

    public CarImagePreviewBottomForH5View(Context context) {
        this(context, null);
        this.context = context;
        EventBusService.getInstance().register(this);
    }

    /**
     * The observer is added only while the LiveData has none, so repeated binds deliver each
     * result once.
     */
    public void bind(final PrePicModel data, boolean isIndex, String cpcTag, LifecycleOwner lifecycle) {
        this.picModel = data;
        this.isIndex = isIndex;
        this.cpcTag = cpcTag;
        setupButtons();
        if (!consultUrlLiveData.hasObservers()) {
            consultUrlLiveData.observe(lifecycle, new BaseObserver<Resource<Model<PrePicBtnUrlModel>>>() {
                @Override
                protected void onValue(Resource<Model<PrePicBtnUrlModel>> res) {
                    // Only results whose status equals 2 are handled; all other results are
                    // ignored.
                    if (res.status == 2) {
                        PrePicBtnUrlModel model = res.data.data;
                        // A null model or an empty url opens nothing.
                        if (model != null && !TextUtils.isEmpty(model.url)) {
                            Common.getInstance().getService(OpenAPIService.class)
                                    .openPageWithParams(context, model.url, "", "");
                        }
                    }
                }
            });
        }
    }

    private void setupButtons() {
        // A missing model or an empty button list hides the whole bar and skips building the list.
        if (picModel == null || EmptyUtil.isEmpty(picModel.button)) {
            setVisibility(GONE);
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);

        List<PrePicModel.BtnModel> buttonList = this.picModel.button;
        // The empty case already returned above, so this is the button count: 3 buttons give 3
        // columns.
        int columnCount = (EmptyUtil.isEmpty(buttonList)) ? 0 : buttonList.size();

        final PreImageBottomAdapter adapter = new PreImageBottomAdapter(context, R.layout.item_image_preview_bottom_for_h5);

        binding.recyclerView.setAdapter(adapter);
        //设置列数
        adapter.setColumnCount(columnCount);
        adapter.setData(buttonList);
        adapter.notifyDataSetChanged();

        // The listener receives the button and its position, and the position becomes the last
        // part of the tracking id.
        adapter.setClickListener(this::onButtonClick);
    }

    private void onButtonClick(PrePicModel.BtnModel model, int index) {
        selectedBtn = model;
        if (Common.getInstance().getService(UserService.class).getUserState().isLoggedIn()) {
            getConsultUrl();
        } else {
            // The login call casts the context to Activity, so a click from a logged-out user
            // needs an Activity context.
            Common.getInstance().getService(UserService.class).login((Activity) context, UserService.LoginSourceConfig.PRE_PIC_H5_BUTTON);
        }

        if (picModel != null && model != null) {
            CommonClickTrack track = new CommonClickTrack(isIndex ? PageType.DETAIL_PRE_PICTURE_INDEX : PageType.DETAIL_PRE_PICTURE_LIST, CarImagePreviewBottomForH5View.class);
            // The prefix depends on isIndex, and the button position is appended: position 2 ends
            // in "bottom_bar-button.2".
            String mti = isIndex ? "c2c.android.12.pre_picture_index_from_h5.bottom_bar-button." : "c2c.android.12.pre_picture_list_from_h5.bottom_bar-button.";
            track.setMti(mti + index)
                    .setParentMtiByKey("pre_picture_index_from_h5")
                    .putParams("carid", picModel.mClueId)
                    .putParams("sourcefrom", "" + picModel.carType)
                    .putParams("type", model.linkType)
                    .putParams("desc", model.text)
                    .asyncCommit();
        }
    }

    /**
     * The constructors register with the event bus, and this is the only method here that removes
     * the view, so the owner must call it when done.
     */
    public void unregister() {
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.car_layout_image_preview_bottom_for_h5, this, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // A login with no pending button, or one started from another source, sends no request.
        if (selectedBtn == null) {
            return;
        }
        if (event.mLoginFrom == UserService.LoginSourceConfig.PRE_PIC_H5_BUTTON) {
            getConsultUrl();
        }
    }

    private void getConsultUrl() {
        if (picModel == null || selectedBtn == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        // clueId and type are always sent; pos and cpcTag are sent only when not empty.
        paramMap.put("clueId", picModel.mClueId);
        paramMap.put("type", selectedBtn.linkType);
        if (!TextUtils.isEmpty(selectedBtn.pos)) {
            paramMap.put("pos", selectedBtn.pos);
        }
        if (!TextUtils.isEmpty(cpcTag)) {
            paramMap.put("cpcTag", cpcTag);
        }
        consultRepo.loadConsultUrl(consultUrlLiveData, paramMap);
        // Clearing the button means a later login event finds nothing pending, so one click leads
        // to at most one request.
        selectedBtn = null;
    }
}
