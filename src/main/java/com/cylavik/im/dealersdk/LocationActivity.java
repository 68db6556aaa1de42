/*
 * Hosts a LocationFragment inside a container layout and passes the caller's "location" extra on
 * to it as the fragment argument. When the fragment calls returnLocation, the chosen address and
 * coordinates go back to the caller as a RESULT_OK activity result and the screen closes.
 */
package com.cylavik.im.dealersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cylavik.im.dealersdk.contract.LocationContract;
import com.cylavik.im.dealersdk.entity.Location;
import com.cylavik.im.dealersdk.fragment.LocationFragment;
import com.cylavik.im.dealersdk.fragment.presenter.LocationPresenter;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.ui.base.base.SuperiorActivity;
import com.tencent.mars.xlog.Log;

public class LocationActivity extends SuperiorActivity<LocationPresenter> implements LocationContract.View {
    private final static String TAG = "LocationActivity";

    /**
     * Puts no "location" extra on the intent, so the fragment receives a null location argument.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LocationPresenter createPresenter() {
        return null;
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.activity_container;
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so no address reaches the caller.
        finish();
    }

    @Override
    protected void renderViewTree() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        Bundle bundle = new Bundle();
        // getSerializableExtra returns null when the extra is absent, and that null is passed
        // through unchanged.
        bundle.putSerializable("location", intent.getSerializableExtra("location"));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_content, LocationFragment.newInstance(bundle));
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost of the transaction possibly not being restored.
        ft.commitAllowingStateLoss();
    }

    public void returnLocation(String address, double lat, double lng) {
        Log.i(TAG, "address=" + address + ",lat=" + lat + "lng=" + lng);
        // An address that CommonUtils reports as null leaves the activity open and sets no result.
        if (CommonUtils.getInstance().isNull(address)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void startActivity(Context context, Location location) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }
}
