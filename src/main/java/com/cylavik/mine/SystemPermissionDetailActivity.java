/*
 * Shows the explanation page for one kind of permission, chosen by the integer mType that arrives
 * as the intent extra "type". onCreate hands its work to the TraceActivity aspect as a closure.
 * When the advice runs that closure, onCreateAroundBody calls the superclass onCreate, injects the
 * extra, binds the layout and fills four text views from string resources picked by mType. The
 * back button in the title bar finishes the activity.
 */
package com.cylavik.mine;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.mine.databinding.ActivitySystemPermissionsDetailBinding;
import com.cylavik.optimus.adapter.ARouterUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemPermissionDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each onCreate wraps it in
     * a fresh join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private ActivitySystemPermissionsDetailBinding mModuleBinding;
    /**
     * The ARouter injector writes this field directly, so it must stay accessible within the
     * package; initData uses it to select the text set.
     */
    public int mType = 0;
    private String mTitle;
    private String mSub;
    private String mUse;
    private String mExplain;

    static {
        initJoinPoints();
    }

    /**
     * Describes onCreate(Bundle) as a method-execution join point for the aspect runtime; these
     * arguments mirror the method's signature and must change with it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SystemPermissionDetailActivity.java", SystemPermissionDetailActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.cylavik.mine.SystemPermissionDetailActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 31);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    // The real onCreate body runs inside the TraceActivity around-advice.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            // The closure reads these three slots in this order, so they must match
            // onCreateAroundBody's parameters.
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new SystemPermissionDetailActivity$OnCreateClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice escape unchanged even though
            // onCreate declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * The order matters: superclass setup comes first, then injection before initData reads mType,
     * then the binding that initData dereferences.
     */
    static final void onCreateAroundBody(SystemPermissionDetailActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.superOnCreate(savedInstanceState);
        ARouterUtils.inject(activity);
        activity.mModuleBinding = DataBindingUtil.setContentView(activity, R.layout.activity_system_permissions_detail);
        activity.initData();
    }

    /**
     * Throws the given throwable as is. Because T is erased, the cast never fails, so a checked
     * throwable leaves without being declared. The return type exists only so callers can write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body reach BaseActivity.onCreate, which it cannot call through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the four fields from one resource group per known mType (0 to 4, 11 and 12), then
     * pushes them into the binding.
     */
    private void initData() {
        mModuleBinding.titleLayout.setClickListener(this);
        switch (mType) {
            case 0:
                mTitle = getString(R.string.permission_loacation_title);
                mSub = getString(R.string.permission_loacation_sub);
                mUse = getString(R.string.permission_loacation_use);
                mExplain = getString(R.string.permission_loacation_explain);
                break;
            case 1:
                mTitle = getString(R.string.permission_notifaction_title);
                mSub = getString(R.string.permission_notifaction_sub);
                mUse = getString(R.string.permission_notifaction_use);
                mExplain = getString(R.string.permission_notifaction_explain);
                break;
            case 2:
                mTitle = getString(R.string.permission_camera_title);
                mSub = getString(R.string.permission_camera_sub);
                mUse = getString(R.string.permission_camera_use);
                mExplain = getString(R.string.permission_camera_explain);
                break;
            case 3:
                mTitle = getString(R.string.permission_album_title);
                mSub = getString(R.string.permission_album_sub);
                mUse = getString(R.string.permission_album_use);
                mExplain = getString(R.string.permission_album_explain);
                break;
            case 4:
                mTitle = getString(R.string.permission_microphone_title);
                mSub = getString(R.string.permission_microphone_sub);
                mUse = getString(R.string.permission_microphone_use);
                mExplain = getString(R.string.permission_microphone_explain);
                break;
            case 11:
                mTitle = getString(R.string.permission_phone_state_title);
                mSub = getString(R.string.permission_phone_state_sub);
                mUse = getString(R.string.permission_phone_state_use);
                mExplain = getString(R.string.permission_phone_state_explain);
                break;
            case 12:
                mTitle = getString(R.string.permission_recommend_title);
                mSub = getString(R.string.permission_recommend_sub);
                mUse = getString(R.string.permission_recommend_use);
                mExplain = getString(R.string.permission_recommend_explain);
                break;
            // An unknown type leaves all four fields null, and those nulls are still passed to the
            // views below.
            default:
                break;
        }
        mModuleBinding.titleLayout.setTitle(mTitle);
        mModuleBinding.titleView.setText(mSub);
        mModuleBinding.useView.setText(mUse);
        mModuleBinding.explainView.setText(mExplain);
    }

    @Override
    public void onClick(View view) {
        // initData registers this activity as the title bar's listener; only the back button's id
        // finishes it.
        if (view.getId() == R.id.btn_title_back) {
            finish();
        }
    }
}
