/*
 * Dagger factory that builds the AI_AGENT Retrofit by passing a client from the injected provider
 * to RetrofitModule.provideAiAgentRetrofit.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideAIAgentRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideAIAgentRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() pulls a client from the provider and builds a new Retrofit; this factory keeps no
    // instance.
    return provideAiAgentRetrofit(clientProvider.get());
  }

  public static RetrofitModule_ProvideAIAgentRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideAIAgentRetrofitFactory(clientProvider);
  }

  public static Retrofit provideAiAgentRetrofit(OkHttpClient client) {
    // Throws NullPointerException rather than return null.
    return Preconditions.checkNotNull(RetrofitModule.provideAiAgentRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
