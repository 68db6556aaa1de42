/*
 * Shows a static map picture of where the evaluator is for the clue id passed in the "clue_id"
 * extra, with a back button, a refresh button and a retry action. onCreate hands onCreateBody to
 * the TraceActivity advice through EvaluatorLocationActivityOnCreateClosure, and onCreateBody sets
 * up the layout, view model, observer and views and then starts the first load. Every load goes
 * through getLocationMsg to the view model, and each result comes back to the observer registered
 * in bindData. That observer switches the loading, error and content layouts, dismisses the
 * progress dialog and rebuilds the map URL from the shared center and zoom fields.
 */
package com.cylavik.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.network.model.EvaluatorLocationMsgModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.sell_page.MapPageBackClickTrack;
import com.oblalor.android.statistic.track.sell_page.MapPageRefreshClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.detail.viewmodel.EvaluatorLocationViewModel;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EvaluatorLocationActivity extends BaseActivity {

    /**
     * Static join point for onCreate, filled once by ajc$preClinit when the class loads; onCreate
     * builds each runtime join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Read from the "clue_id" extra in onCreateBody; a null or empty value makes getLocationMsg
     * skip the request.
     */
    String clueId;
    /**
     * Switches among the content, error and loading layouts inside the inflated root; created in
     * onCreateBody after bindData and initView.
     */
    LayoutLoadingHelper layoutLoadingHelper;

    private EvaluatorLocationViewModel mLocationViewModel;

    private TextView titleView;
    private ImageView backView;
    private ImageView refreshView;

    private SimpleDraweeView evaluatorMap;
    private ImageView locationTagView;
    private TextView locationMsgView;

    /**
     * Query values for the map image, kept as strings because they are only concatenated into the
     * URL; center and zoom are rewritten by every status-2 result, so they hold whatever the last
     * rendered map used.
     */
    private String width = "300";
    private String height = "500";
    private String center = "116.307827,40.059605";
    private String zoom = "17";
    /**
     * Sent as the ak query parameter on every map request.
     */
    private final String AK = "YOUR_BAIDU_MAP_AK";
    /**
     * Base endpoint ending in '?', so the first parameter (ak) is appended without a leading '&'.
     */
    private String mapUrl = "http://api.map.baidu.com/staticimage/v2?";


    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer before any instance exists, so ajc$tjp_0 is already set
     * when onCreate builds its join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EvaluatorLocationActivity.java", EvaluatorLocationActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.cylavik.detail.EvaluatorLocationActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 58);
    }

    /**
     * Registers the single result observer, called once from onCreateBody; results from the first
     * load, refresh and retry all arrive here.
     */
    private void bindData(){
        mLocationViewModel.observeLocation(this, new BaseObserver<Resource<Model<EvaluatorLocationMsgModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<EvaluatorLocationMsgModel>> resource) {
                // A resource without a payload goes to the error layout and closes the dialog
                // before its status is looked at.
                if(resource.data == null) {
                    layoutLoadingHelper.showError();
                    dismissDialog();
                    return;
                }
                // May be null; it is read before the switch but used only in the status-2 branch.
                EvaluatorLocationMsgModel msgModel = resource.data.data;
                // Status -1 shows the error layout, status 2 renders the map, and any other status
                // changes nothing.
                switch(resource.status) {
                    case -1:
                        layoutLoadingHelper.showError();
                        dismissDialog();
                        break;
                    case 2:
                        dismissDialog();
                        layoutLoadingHelper.showContent();
                        // A missing model, an empty coordinate or an empty message counts as
                        // unknown: the map falls back to a wide view (zoom 4) around the default
                        // centre and the markers are hidden.
                        if(msgModel == null || TextUtils.isEmpty(msgModel.mLocationCoordinate)
                                || TextUtils.isEmpty(msgModel.mLocationMsg)) {
                            center = "116.307827,40.059605";
                            // This assignment persists in the field; a later successful fix sets
                            // zoom back to 17.
                            zoom = "4";
                            evaluatorMap.setImageURI(Uri.parse(mapUrl + "ak=" + AK
                                    + "&width=" + width + "&height=" + height
                                    + "&center=" + center + "&zoom=" + zoom));
                            // Both markers are hidden together so no tag is left pointing at the
                            // fallback centre.
                            locationTagView.setVisibility(View.GONE);
                            locationMsgView.setVisibility(View.GONE);
                            ToastUtil.showActionToast("无法获取评估师位置,请与评估师电话联系");
                        } else {
                            // The map URL has this shape:
                            // ...staticimage/v2?ak=..&width=300&height=500&center=lng,lat&zoom=17.
                            center = msgModel.mLocationCoordinate;
                            zoom = "17";
                            evaluatorMap.setImageURI(Uri.parse(mapUrl + "ak=" + AK
                                    + "&width=" + width + "&height=" + height
                                    + "&center=" + center + "&zoom=" + zoom));
                            // Markers are shown again here because an earlier unknown result may
                            // have hidden them.
                            locationTagView.setVisibility(View.VISIBLE);
                            locationMsgView.setVisibility(View.VISIBLE);
                            // Html.fromHtml turns the font tag into styled text, so the location
                            // text appears in #ff5b35 between the fixed words before and after it.
                            locationMsgView.setText(Html.fromHtml("评估师在<font color='#ff5b35'>" + msgModel.mLocationMsg + "</font>附近"));
                        }
                        break;
                    // Other statuses leave the dialog and layouts as they are until a -1 or 2
                    // result arrives.
                    default:
                }
            }
        });
    }

    /**
     * Shared entry point for the first load, refresh and retry; the emptiness guard covers both
     * null and "".
     */
    final void getLocationMsg(String clueId){
        if(!TextUtils.isEmpty(clueId)) {
            mLocationViewModel.loadLocation(clueId);
        }
    }


    /**
     * Must run after initView's findViewById calls, since it uses titleView, backView and
     * refreshView.
     */
    private void initDataAfterViews() {
        titleView.setText("评估师位置");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is committed before finishing so the tap is recorded even
                // though the activity then closes.
                new MapPageBackClickTrack(EvaluatorLocationActivity.this).asyncCommit();
                // Guards against calling finish again when the button is tapped while the activity
                // is already closing.
                if (!isFinishing()) {
                    finish();
                }
            }
        });

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MapPageRefreshClickTrack(EvaluatorLocationActivity.this).asyncCommit();
                // Refresh uses the progress dialog rather than the loading layout, so the current
                // map stays on screen until the observer dismisses the dialog.
                showProgressDialog();
                getLocationMsg(clueId);
            }
        });
    }


    private void initView(){

        // Any of these lookups returns null if the inflated layout lacks that id, so the layout
        // and these ids must stay in step.
        evaluatorMap = (SimpleDraweeView) findViewById(R.id.evaluator_map);
        backView = (ImageView) findViewById(R.id.iv_back);
        refreshView = (ImageView) findViewById(R.id.iv_refresh);
        titleView = (TextView) findViewById(R.id.tv_title);
        locationMsgView = (TextView) findViewById(R.id.tv_location_msg);
        locationTagView = (ImageView) findViewById(R.id.iv_location_tag);

        initDataAfterViews();
    }

    /**
     * The order matters: super first, then the content view before any findViewById, then the view
     * model before bindData observes it. The helper is built from viewRoot and must exist before
     * the first getLocationMsg, because results go through it.
     */
    static final void onCreateBody(final EvaluatorLocationActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        // Inflated with a null parent and kept as viewRoot, because LayoutLoadingHelper needs this
        // root to find its three child layouts.
        View viewRoot = LayoutInflater.from(activity).inflate(R.layout.activity_evaluator_location_layout, null);
        activity.setContentView(viewRoot);
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes, so the observer reattaches to existing data.
        activity.mLocationViewModel = ViewModelProviders.of(activity).get(EvaluatorLocationViewModel.class);
        activity.bindData();
        activity.initView();
        activity.clueId = activity.getIntent().getStringExtra("clue_id");
        activity.layoutLoadingHelper = new LayoutLoadingHelper(viewRoot, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // The retry action on the error layout shows the loading layout again and repeats the load
        // with the stored clue id.
        activity.layoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                activity.layoutLoadingHelper.showLoading();
                activity.getLocationMsg(activity.clueId);
            }
        });
        // First load: the loading layout stays up until the observer receives a payload or status
        // -1.
        activity.layoutLoadingHelper.showLoading();
        activity.getLocationMsg(activity.clueId);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.DETAIL;
    }

    // Runs onCreateBody through the TraceActivity advice.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The state array holds the activity, the bundle and the join point in the order
            // EvaluatorLocationActivityOnCreateClosure.run unpacks them.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new EvaluatorLocationActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, is passed on unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it; the method
     * never returns, and its return type only lets callers write it as a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach BaseActivity.onCreate, which it cannot call through super
     * from a static context.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
