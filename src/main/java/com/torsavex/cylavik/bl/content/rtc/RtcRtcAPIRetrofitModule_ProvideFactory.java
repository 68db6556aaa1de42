/*
 * Adapts the module's static provider to Dagger's Factory interface: each get() takes a Retrofit
 * from the held provider, asks the module for an RtcAPI, and throws with a message if that result
 * is null.
 */
package com.torsavex.cylavik.bl.content.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RtcRtcAPIRetrofitModule_ProvideFactory
  implements Factory<RtcAPI> {
	private final Provider<Retrofit> retrofitProvider;

	public RtcRtcAPIRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	public static RtcRtcAPIRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
		return new RtcRtcAPIRetrofitModule_ProvideFactory(retrofitProvider);
	}

	public static RtcAPI checkedProvideRtcAPI(Retrofit retrofit) {
		return Preconditions.checkNotNull(
		RtcRtcAPIRetrofitModule.provideRtcAPI(retrofit),
		"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RtcAPI get() {
		// This class caches nothing, so each call fetches a Retrofit again and builds another API
		// object.
		return checkedProvideRtcAPI(retrofitProvider.get());
	}
}
