/*
 * A screen that shows a loading state and then fetches its data. LayoutLoadingHelper switches
 * between the content, error and loading layouts inside the root view. onCreate shows the loading
 * layout and the progress dialog, then calls refresh. refresh asks ApiClient for the data with a
 * callback that is given this activity.
 */
package com.oblalor.android.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.ApiClient;

public class MySimpleActivity extends BaseActivity {

	LayoutLoadingHelper layoutLoadingHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The root is kept as a variable so the same view can be handed to LayoutLoadingHelper to
		// find the three layout ids.
		View view = LayoutInflater.from(this).inflate(R.layout.my_simple_layout, null);
		setContentView(view);
		layoutLoadingHelper = new LayoutLoadingHelper(view,
				R.id.content_layout, R.id.error_layout, R.id.loading_layout);
		// The retry listener receives this activity.
		layoutLoadingHelper.setOnRetryListener(new LoadingRetryListener(this));
		layoutLoadingHelper.showLoading();

		showProgressDialog();
		refresh();
	}

	final void refresh() {
		ApiClient.getInstance().requestMySimpleData(new MySimpleRefreshCallback(this));
	}
}
