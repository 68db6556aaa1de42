/*
 * Dagger members injector that assigns the provider it was built with to an ApiGzPickImage
 * instance's public userInfoProvider field.
 */
package com.cylavik.h5.nativeapi;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiGzPickImage_MembersInjector implements MembersInjector<ApiGzPickImage> {
  private final Provider<NativeApi.UserInfo> userInfoProvider;

  public ApiGzPickImage_MembersInjector(Provider<NativeApi.UserInfo> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(ApiGzPickImage instance) {
    injectUserInfoProvider(instance, userInfoProvider);
  }

  /**
   * Static so callers can assign the field directly; a null provider here leaves execute with null
   * userInfo.
   */
  public static void injectUserInfoProvider(ApiGzPickImage instance,
      Provider<NativeApi.UserInfo> userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}
