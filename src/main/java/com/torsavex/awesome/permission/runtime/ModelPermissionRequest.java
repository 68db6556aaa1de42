package com.torsavex.awesome.permission.runtime;

import com.torsavex.awesome.permission.Action;
import com.torsavex.awesome.permission.Action2;
import com.torsavex.awesome.permission.checker.PermissionChecker;
import com.torsavex.awesome.permission.checker.StandardChecker;
import com.torsavex.awesome.permission.source.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * A permission request described by models (name, title, rationale): results come back as the
 * granted and denied models, and onRequestShow tells whether the system dialog is shown.
 */
public class ModelPermissionRequest {

    /**
     * Type given to onRequestShow when the system permission dialog is about to show.
     */
    public static final int TYPE_REQUEST_SHOW_SYSTEM = 1;

    private static final PermissionChecker checker = new StandardChecker();

    private final Source source;
    private final PermissionRequest request;
    private final List<PermissionModel> models = new ArrayList<>();
    private Action<Integer> showListener;

    ModelPermissionRequest(Source source, PermissionRequest request, PermissionModel[] models) {
        this.source = source;
        this.request = request;
        if (models != null) {
            for (PermissionModel model : models) {
                if (model != null) {
                    this.models.add(model);
                }
            }
        }
    }

    public ModelPermissionRequest onRequestShow(Action<Integer> listener) {
        this.showListener = listener;
        return this;
    }

    /**
     * @param granted called with all models when every permission is granted
     * @param denied  called with the granted and the denied models when any is denied
     */
    public void request(final Action<List<PermissionModel>> granted, final Action2<List<PermissionModel>> denied) {
        if (showListener != null && !BaseRequest.filterDenied(checker, source, names()).isEmpty()) {
            showListener.call(TYPE_REQUEST_SHOW_SYSTEM);
        }
        request.start(new Action<List<String>>() {
            @Override
            public void call(List<String> data) {
                if (granted != null) {
                    granted.call(toModels(data));
                }
            }
        }, new Action2<List<String>>() {
            @Override
            public void call(List<String> invalid, List<String> deniedNames) {
                if (denied != null) {
                    denied.call(toModels(invalid), toModels(deniedNames));
                }
            }
        });
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (PermissionModel model : models) {
            names.add(model.name);
        }
        return names;
    }

    private List<PermissionModel> toModels(List<String> names) {
        List<PermissionModel> result = new ArrayList<>();
        if (names == null) {
            return result;
        }
        for (String name : names) {
            PermissionModel found = null;
            for (PermissionModel model : models) {
                if (model.name != null && model.name.equals(name)) {
                    found = model;
                    break;
                }
            }
            result.add(found != null ? found : new PermissionModel(name, "", ""));
        }
        return result;
    }
}
