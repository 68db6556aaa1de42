/*
 * Base for open-API commands: a factory first sets the request, and then execute validates it and
 * runs the subclass. execute logs and stops when no request is set or when checkParams returns
 * false, and calls onExecute only after both checks pass, so subclasses can rely on request inside
 * checkParams and onExecute.
 */
package com.oblalor.android.openapi;

import android.content.Context;
import android.os.Bundle;

import com.oblalor.android.utils.DLog;

import common.mvvm.view.ExpandFragment;

public abstract class BaseCommand extends com.cylavik.framework.openapi.BaseCommand {

    public IBaseRequest request;

    public void setRequest(IBaseRequest request) {
        this.request = request;
    }

    /**
     * The older open-API factory (com.cylavik.framework.openapi) hands its request, which is one
     * of these too.
     */
    @Override
    public void setRequest(com.cylavik.framework.openapi.IBaseRequest request) {
        super.setRequest(request);
        this.request = request;
    }

    public abstract void onExecute(Context context);

    public abstract boolean checkParams();

    /**
     * Does nothing by default. DirectManager calls it for actions dispatched to a fragment,
     * outside execute, so request may be unset here.
     */
    public void handleFragment(ExpandFragment fragment, Bundle params) {

    }

    public void execute(Context context) {
        if (request == null) {
            DLog.e("OPEN_API", "request is null");
            return;
        }
        boolean isParamsOk = checkParams();
        if (!isParamsOk) {
            DLog.e("OPEN_API", "open api params is error");
            return;
        }
        onExecute(context);
    }

}
