/*
 * Answers a web page's check with a single boolean, isH5Sell, copied from the isSell field.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

@AutoRegister
@Target
public class ApiCheckIsSellTab implements NativeApi {
	private boolean isSell;

	@Override
	public Response execute(Context context) {
		return Response.success(new Result(isSell));
	}

	@NonNull
	@Override
	public String getName() {
		return "checkIsSellTab";
	}

	/**
	 * Wraps the flag in a Model subclass so Response.success can carry it; the field is final and
	 * set once by the constructor.
	 */
	private static class Result extends Model {

		final boolean isH5Sell;

		private Result(boolean isSell) {
			isH5Sell = isSell;
		}
	}

}
