/*
 * Launches MainActivity with the request's action and bundle as extras. Through handleFragment it
 * shows, inside a host fragment, a fragment of the class given to the constructor. Requests need a
 * non-empty source.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.BaseCommand;

import common.mvvm.view.ExpandFragment;

public class OpenQueryConditionPageCommand extends BaseCommand {

    /**
     * Set once in the constructor; decides which ExpandFragment type handleFragment creates.
     */
    Class<? extends ExpandFragment> fragmentClass;

    public OpenQueryConditionPageCommand(Class<? extends ExpandFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    @Override
    public void onExecute(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("action", request.getAction());
        intent.putExtra("params", request.getBundle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    @Override
    public void handleFragment(ExpandFragment fragment, Bundle bundle) {
        if (fragment == null) {
            return;
        }
        ExpandFragment v1Fragment = ExpandFragment.newFragment(fragment.getContext(), fragmentClass, bundle);
        fragment.showFragment(v1Fragment);
    }

    @Override
    public boolean checkParams() {
        String source = request.getBundle().getString("source");
        return !TextUtils.isEmpty(source);
    }
}
