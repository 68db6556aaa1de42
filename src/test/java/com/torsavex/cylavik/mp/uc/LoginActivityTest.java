package com.torsavex.cylavik.mp.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.history.BrowseRecordActivity;
import com.torsavex.cylavik.bl.customer.history.BrowseRecordFragment;
import com.torsavex.cylavik.bl.customer.history.model.BrowseRecordModel;
import com.torsavex.cylavik.bl.customer.history.viewmodel.BrowseRecordViewModel;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.UserService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A guest taps a car's favourite button in the browse history: the user service opens the phone
     * login page (/uc/login/phone), telling it where the sign-in was asked for.
     */
    @Test
    public void guestsFavouriteButtonOpensThePhoneLoginPage() throws Exception {
        assertFalse(Common.getService(UserService.class).getUserData().isLoggedIn());
        BrowseService records = Common.getService(BrowseService.class);
        records.clearAllBrowseCars();
        records.saveBrowse("1001");
        BrowseRecordModel cars = new BrowseRecordModel();
        cars.list = new ArrayList<>();
        BrowseService.BrowseCarModel car = new BrowseService.BrowseCarModel();
        car.clueId = "1001";
        cars.list.add(car);
        ShadowPausedAsyncTask.overrideExecutor(request -> { }); // no server: its answer is set below
        ARouter.getInstance().build("/history/browse").navigation(app);
        FragmentActivity history = Robolectric.buildActivity(BrowseRecordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field viewModel = BrowseRecordFragment.class.getDeclaredField("browseViewModel");
        viewModel.setAccessible(true);
        Field answer = BrowseRecordViewModel.class.getDeclaredField("browseCarsLiveData");
        answer.setAccessible(true);
        BrowseRecordFragment page = (BrowseRecordFragment) history.getSupportFragmentManager()
                .findFragmentById(com.torsavex.cylavik.bl.customer.history.R.id.main_container);
        ((MutableLiveData<Object>) answer.get(viewModel.get(page))).setValue(Resource.success(new Model<>(cars)));

        RecyclerView rows = history.findViewById(com.torsavex.cylavik.bl.customer.history.R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 9000);
        rows.findViewById(com.torsavex.cylavik.bl.customer.history.R.id.iv_favorite).performClick();
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(UserService.LoginSourceConfig.LOGIN_FROM_BROWSE_RECORD_COLLECT, login.getIntExtra("LOGIN_SOURCE_KEY", -1));
    }

    /**
     * The phone login page refuses an empty and a malformed phone number with its own tips; a
     * well-formed one sends the code request through the network layer, which fails here, and the
     * page shows the failure.
     */
    @Test
    public void phoneIsCheckedThenTheCodeRequestFailsAndThePageSaysSo() throws Exception {
        ARouter.getInstance().build("/uc/login/phone").navigation(app);
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, next()).setup().get();
        TextView tips = page.findViewById(R.id.hint_view);
        View send = page.findViewById(R.id.sendCode);
        EditText phone = page.findViewById(R.id.password_input);

        send.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the binding shows the tips on the next frame
        assertEquals(page.getString(R.string.login_phone_empty_tips), tips.getText().toString());
        phone.setText("1380013");
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.login_phone_error_tips), tips.getText().toString());

        phone.setText("13800138000");
        send.performClick();
        for (int i = 0; i < 300 && !"发送失败".contentEquals(tips.getText()); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("发送失败", tips.getText().toString());
        assertEquals("13800138000", phone.getText().toString());
    }

    /**
     * The user center's sign-in service that the start registers in the galaxy registry: with the
     * one-key switch off, it tries the operator's one-key login, which can't be had here, and after
     * its 5 s wait falls back to the phone login page (/login/local).
     */
    @Test
    public void oneKeySignInFallsBackToThePhoneLoginPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.torsavex.galaxy.common.base.Common.getInstance().getService(com.torsavex.cylavik.mp.api.UserService.class).login(host);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** ARouter keeps the first test's Application; the pages navigate through it without a context. */
    @Before
    public void routeThroughThisApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    /** The activity the router starts, which it may start off the main thread. */
    private Intent next() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }
}
