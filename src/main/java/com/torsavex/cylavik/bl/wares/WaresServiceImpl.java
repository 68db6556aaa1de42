/*
 * Lazily created singleton implementing WaresServices. The guide-shown flag is stored as
 * OptionService's refresh-required flag. postGuideDialogEvent parses the event's JSON into a
 * ListGuideModel, URL-decodes each entry's subTitle and content, and shows a ListGuideDialog on
 * the current activity. The remaining lifecycle callbacks delegate to ServiceDefaults.
 */
package com.torsavex.cylavik.bl.wares;

import android.content.res.Configuration;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bl.wares.view.ListGuideDialog;
import com.torsavex.cylavik.bls.api.WaresServices;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class WaresServiceImpl implements WaresServices {
    /**
     * Builds the instance on first get, through the private constructor.
     */
    private static final Singleton<WaresServiceImpl> instanceHolder = new Singleton<WaresServiceImpl>() {
        @Override
        protected WaresServiceImpl create() {
            return new WaresServiceImpl();
        }
    };

    public static WaresServiceImpl getInstance() {
        return instanceHolder.get();
    }

    /**
     * The last dialog shown; it is checked so that a second dialog is not opened over a visible
     * one.
     */
    private ListGuideDialog guideDialog;

    @Override
    public boolean isGuideShown() {
        return OptionService.getInstance().isRefreshRequired();
    }

    @Override
    public void setGuideShown(boolean visibility) {
        OptionService.getInstance().setRefreshRequired(visibility);
    }

    @Override
    public void postGuideDialogEvent(WaresServices.GuideDialogEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (guideDialog != null && guideDialog.isShowing()) {
                return;
            }
            ListGuideModel guideModel = JsonUtil.fromJson(event.modelString, ListGuideModel.class);
            List<ListGuideModel.ContentModel> list = guideModel.list;
            List<ListGuideModel.ContentModel> decodedList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ListGuideModel.ContentModel model = list.get(i);
                // Decodes as UTF-8, so "a%20b" and "a+b" both become "a b".
                model.subTitle = URLDecoder.decode(model.subTitle, "utf-8");
                model.content = URLDecoder.decode(model.content, "utf-8");
                decodedList.add(model);
            }
            // Replaces the list with the decoded copy, which holds the same, now changed, model
            // objects.
            guideModel.list = decodedList;
            // The dialog uses whatever activity Common reports as current at this moment.
            guideDialog = new ListGuideDialog(Common.getInstance().getCurrentActivity(), guideModel);
            guideDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same shared instance as getInstance.
     */
    public WaresServiceImpl getSingleton() {
        return instanceHolder.get();
    }

    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }

    private WaresServiceImpl() {
    }
}
