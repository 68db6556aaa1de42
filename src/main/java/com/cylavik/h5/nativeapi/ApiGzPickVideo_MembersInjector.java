/*
 * Dependency-injection helper that stores a UserInfo provider and assigns it to the public
 * userInfoProvider field of an ApiGzPickVideo instance.
 */
package com.cylavik.h5.nativeapi;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiGzPickVideo_MembersInjector implements MembersInjector<ApiGzPickVideo>
{
    private final Provider<NativeApi.UserInfo> userInfoProvider;

    public ApiGzPickVideo_MembersInjector(Provider<NativeApi.UserInfo> userinfoProvider)
    {
        this.userInfoProvider = userinfoProvider;
    }

    @Override
    public void injectMembers(ApiGzPickVideo instance)
    {
        injectUserInfoProvider(instance, userInfoProvider);
    }

    /**
     * Writes the field directly, which is why userInfoProvider is public on the target class.
     */
    public static void injectUserInfoProvider(ApiGzPickVideo instance, Provider<NativeApi.UserInfo> provider)
    {
        instance.userInfoProvider = provider;
    }
}
