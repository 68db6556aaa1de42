/*
 * Walks the browse-history page through the offline error view, a retry, the edit mode and
 * deleting all records. The records are saved in BrowseService, and the server's answer is built
 * from the same ids. That answer is set straight on the fragment's view-model LiveData, because
 * the AsyncTask executor is replaced with one that drops each task. shown lists which of the four
 * state views is visible, so each state check is one string compare.
 */
package com.torsavex.cylavik.bl.customer.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.history.model.BrowseRecordModel;
import com.torsavex.cylavik.bl.customer.history.viewmodel.BrowseRecordViewModel;
import com.torsavex.cylavik.bls.api.BrowseService;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BrowseRecordActivityTest {

    /**
     * Offline, the browse history shows its error view; retry, once online, lists the cars the server
     * returns for the records. Edit shows the select bar, delete disabled until a car is selected; select
     * all, delete and confirm remove the records and leave the no-record view without the edit action.
     */
    @Test
    public void offlineRetryThenEditSelectAllAndDelete() throws Exception {
        BrowseService records = Common.getService(BrowseService.class);
        // Starts from an empty store, so exactly the two records saved below exist and the delete
        // dialog counts 2.
        records.clearAllBrowseCars();
        BrowseRecordModel cars = new BrowseRecordModel();
        cars.list = new ArrayList<>();
        for (String id : new String[] {"1001", "1002"}) {
            // Each id is both stored locally and mirrored in the server answer, so the listed cars
            // match the records.
            records.saveBrowse(id);
            BrowseService.BrowseCarModel car = new BrowseService.BrowseCarModel();
            car.clueId = id;
            cars.list.add(car);
        }
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network makes the page treat itself as offline.
        shadowOf(net).setActiveNetworkInfo(null);
        ARouter.getInstance().build("/history/browse").navigation(app);
        // Builds the activity from the intent that navigation recorded on the shadow application.
        FragmentActivity activity = Robolectric.buildActivity(BrowseRecordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Browsing history", text(activity, R.id.tv_title_name));
        assertEquals("layout_error", shown(activity));

        shadowOf(net).setActiveNetworkInfo(online);
        // From here on, every task sent to AsyncTask's executor is dropped, so no real request
        // runs.
        ShadowPausedAsyncTask.overrideExecutor(request -> { }); // no server: its answer is set below
        activity.findViewById(R.id.layout_error).findViewById(R.id.refresh_button).performClick();
        // browseCarsLiveData is private, so reflection reaches it on the fragment's
        // browseViewModel.
        Field answer = BrowseRecordViewModel.class.getDeclaredField("browseCarsLiveData");
        answer.setAccessible(true);
        // Found by its container id; setValue on the main thread calls active observers at once,
        // so the views change before the next assertion.
        BrowseRecordFragment page = (BrowseRecordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ((MutableLiveData<Object>) answer.get(page.browseViewModel)).setValue(Resource.success(new Model<>(cars)));
        assertEquals("ll_content", shown(activity));
        View edit = activity.findViewById(R.id.tv_action);
        assertEquals(View.VISIBLE, edit.getVisibility());

        // Tapping edit switches the action label and shows the selection controls.
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Browse edit cancel", text(activity, R.id.tv_action));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_select).getVisibility());
        // Nothing is selected yet, so delete stays disabled.
        assertFalse(activity.findViewById(R.id.tv_delete_all).isEnabled());
        activity.findViewById(R.id.ll_select_all).performClick();
        // Select all marks both cars, which enables delete.
        assertTrue(activity.findViewById(R.id.tv_delete_all).isEnabled());

        activity.findViewById(R.id.tv_delete_all).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The count in the message comes from the two selected records.
        assertEquals("确认要删除选中的2辆车源吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The right button confirms the delete.
        dialog.findViewById(R.id.right_btn).performClick();
        assertEquals("layout_no_recod", shown(activity));
        assertEquals(View.GONE, edit.getVisibility());
        // Confirming also clears BrowseService's store, not just the list on screen.
        assertTrue(records.getAllBrowseCars().isEmpty());
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The names of the visible views among the list, loader, no-record and error ones. */
    private static String shown(FragmentActivity activity) {
        // Example: if only the content is visible the result is "ll_content"; if content and
        // loader are visible it is "ll_content loading_layout". The order follows the array, and
        // trim drops the trailing space.
        String out = "";
        for (int id : new int[] {R.id.ll_content, R.id.loading_layout, R.id.layout_no_recod, R.id.layout_error}) {
            out += activity.findViewById(id).getVisibility() == View.VISIBLE ? activity.getResources().getResourceEntryName(id) + " " : "";
        }
        return out.trim();
    }
}
