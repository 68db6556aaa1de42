/*
 * For "/subpage/createHybrid", builds a web page fragment through ARouter at "/h5/newIndex/webkit"
 * from the url param. A containerId query parameter is added when one is given and the url lacks
 * it. handleRoute stores the fragment and createFragment returns it, so handleRoute must run
 * first; until then createFragment returns null.
 */
package com.torsavex.cylavik.bl.wares.router;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

@Route(path = "/subpage/createHybrid")
public class RouterCreateHybridSubpage extends RouterCreateSubpage  {

    private Fragment hybridFragment;

    @Override
    public Fragment createFragment() {
        return this.hybridFragment;
    }

    @Override
    public void handleRoute(String tag, String parentTag, Map<String, String> params) {
        String url = appendContainerId(
                params.get("url"),
                params.get("containerId")
        );

        Postcard h5Entry = ARouter.getInstance().build("/h5/newIndex/webkit").withString("url", url);
        // The page is opened with its back control hidden and marked as a tab.
        h5Entry.withBoolean("hideBack",true);
        h5Entry.withBoolean("extra_is_tab", true);
        // The cast assumes this route yields a Fragment.
        this.hybridFragment = (Fragment) h5Entry.navigation();
    }


    // 拼接containerId参数
    private String appendContainerId(String originalUrl, String containerId) {
        // A null or empty url or containerId returns the url unchanged, which may itself be null.
        if (TextUtils.isEmpty(originalUrl) || TextUtils.isEmpty(containerId)) {
            return originalUrl;
        }

        // 检查原URL是否存在containerId参数
        Uri uri = Uri.parse(originalUrl);
        // A containerId already present in the query is kept, so the parameter is never added
        // twice.
        String existingContainerId = uri.getQueryParameter("containerId");
        if (!TextUtils.isEmpty(existingContainerId)) {
            // 参数已存在，直接返回原URL（不重复拼接）
            return originalUrl;
        }

        // The id is percent-encoded, e.g. "a/b" becomes "a%2Fb".
        String param = "containerId=" + Uri.encode(containerId);
        if (originalUrl.contains("?")) {
            return originalUrl + "&" + param; // 已有其他参数，用&拼接
        }
        return originalUrl + "?" + param; // 无其他参数，用?拼接
    }
}
