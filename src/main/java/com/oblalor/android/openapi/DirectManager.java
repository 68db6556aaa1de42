/*
 * A singleton that routes intent-carried actions to one registered fragment. dispatch reads an
 * action string and a params Bundle from the intent extras, finds the shared command in
 * DefaultCommandFactory's map, and calls its handleFragment. Nothing happens until setFragment
 * supplies a fragment, or when the action is unknown, and no request is set along this path.
 */
package com.oblalor.android.openapi;

import android.content.Intent;
import android.os.Bundle;

import common.base.Singleton;
import common.mvvm.view.ExpandFragment;

public class DirectManager {
    private static final Singleton<DirectManager> instance = new Singleton<DirectManager>() {
        @Override
        protected DirectManager create() {
            return new DirectManager();
        }
    };
    /**
     * 接收direct命令的fragment, 为空时不处理
     */
    private ExpandFragment fragment;

    private DirectManager() {

    }

    public static DirectManager getInstance() {
        return instance.get();
    }

    public void dispatch(Intent intent) {
        if (fragment == null) {
            return;
        }
        String action = intent.getStringExtra("action");
        Bundle params = intent.getBundleExtra("params");
        BaseCommand command = DefaultCommandFactory.commands.get(action);
        if (command != null) {
            command.handleFragment(fragment, params);
        }
    }

    /**
     * Replaces any earlier fragment; passing null turns dispatch off again.
     */
    public void setFragment(ExpandFragment fragment) {
        this.fragment = fragment;
    }
}
