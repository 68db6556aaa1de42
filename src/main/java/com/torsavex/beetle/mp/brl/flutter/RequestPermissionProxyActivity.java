/*
 * A GZBaseActivity with no content of its own. Its preHandle sets up the status bar after the base
 * class's preHandle, and each of its seven page-tracking methods returns the PageTrackDefaults
 * value for this activity.
 */
package com.torsavex.beetle.mp.brl.flutter;

import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.cbl.common.base.GZBaseActivity;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

public class RequestPermissionProxyActivity extends GZBaseActivity
{

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus()
    {
        // The page-tracking getters below all delegate the same way and add no logic here.
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra()
    {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey()
    {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti()
    {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType()
    {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin()
    {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    protected void preHandle()
    {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage()
    {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

}
