/*
 * Returns the clue ids of cached browse records to a web page: execute reads the browse service's
 * cached list, skips null entries and empty ids, and stops at 30 ids, keeping list order.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.BrowseService;

import java.util.ArrayList;
import java.util.List;

@AutoRegister
@Target
public class ApiGetBrowseRecords implements NativeApi {
	@Override
	public Response execute(@NonNull Context context) {
		List<String> resultList = new ArrayList<>();
		List<BrowseService.BrowseCarModel> list =
				Common.getInstance().getService(BrowseService.class).getCachedList();
		if(EmptyUtil.isEmpty(list)) {
			// An empty or null cache yields an empty Model, with no dataList at all.
			return Response.success(new Model());
		}
		for(BrowseService.BrowseCarModel carModel :list) {
			// Checked before adding, so at most 30 ids go out; for example, 40 valid entries give
			// the first 30.
			if(resultList.size() >= 30) {
				break;
			}
			// Skipped entries do not count toward the cap, so later records can fill their place.
			if(carModel != null && !TextUtils.isEmpty(carModel.clueId)) {
				resultList.add(carModel.clueId);
			}
		}
		Result result = new Result(resultList);
		return Response.success(result);
	}

	@NonNull
	@Override
	public String getName() {
		return "getBrowseRecords";
	}

	public static class Result extends Model {
		/**
		 * Holds the list passed in, not a copy.
		 */
		public List<String> dataList;

		public Result(List<String> result) {
			dataList = result;
		}
	}
}
