package com.cylavik.framework.openapi;

import android.content.Context;
import android.os.Bundle;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;

/**
 * One open-API action. DefaultCommandFactory hands it the request, then the controller calls
 * execute; commands that run inside a page override the fragment variants.
 */
public abstract class BaseCommand {

    public IBaseRequest request;

    /**
     * The same request as {@link #request}, read through getAction and getParams.
     */
    protected OpenApiData mOpenApiData;

    /**
     * The same object as {@link #mOpenApiData}, under the name the commands use.
     */
    protected OpenApiData action;

    public void setRequest(IBaseRequest request) {
        this.request = request;
        this.mOpenApiData = request == null ? null : new OpenApiData(request);
        this.action = this.mOpenApiData;
    }

    public abstract void execute(Context context);

    /**
     * Whether the request carries what the command needs; true unless a command says otherwise.
     */
    public boolean checkParams() {
        return true;
    }

    public boolean isAvailable() {
        return checkParams();
    }

    /**
     * Called when the action is opened inside an existing page rather than from a link.
     */
    public void executeInFragment(ExpandFragment fragment, Bundle params) {
        openInFragment(fragment, params);
        execute(fragment, params);
    }

    public void openInFragment(ExpandFragment fragment, Bundle bundle) {
    }

    public void execute(ExpandFragment fragment, Bundle bundle) {
    }

    public static class OpenApiData {
        private final IBaseRequest request;

        public OpenApiData(IBaseRequest request) {
            this.request = request;
        }

        public String getAction() {
            return request.getAction();
        }

        /**
         * The request's parameters as a Bundle; an empty Bundle when the request has none.
         */
        public Bundle getParams() {
            Bundle bundle = request.getBundle();
            return bundle != null ? bundle : new Bundle();
        }
    }
}
