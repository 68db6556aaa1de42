/*
 * Opens MapLocationActivity with a destination name and coordinates parsed from the request's data
 * JSON. checkParams parses data into the navigationModel field and must run first, since onExecute
 * reads only that field.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.oblalor.android.component.map_navigation.MapLocationActivity;
import com.oblalor.android.network.model.MapNavigationModel;
import com.oblalor.android.openapi.BaseCommand;

public class OpenMapCommand extends BaseCommand {
    private MapNavigationModel navigationModel;

    @Override
    public void onExecute(Context context) {
        try {
            if (navigationModel != null) {
                Intent intent = new Intent(context, MapLocationActivity.class);
                intent.putExtra("endNameDes", navigationModel.mAddress);
                // Latitude and longitude are parsed as doubles here; unparsable text such as "abc"
                // throws, and the catch below ends without opening anything.
                intent.putExtra("endLatDes", Double.parseDouble(navigationModel.mLat));
                intent.putExtra("endLonDes", Double.parseDouble(navigationModel.mLog));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public boolean checkParams() {
        String dataStr = request.getParams().get("data");// 解析数据

        try {
            // Valid only when parsing yields a model with non-empty address, latitude and
            // longitude strings; a JSON parse error is printed and counts as invalid.
            navigationModel = JSON.parseObject(dataStr, MapNavigationModel.class);

            return navigationModel != null && !TextUtils.isEmpty(navigationModel.mAddress)
                    && !TextUtils.isEmpty(navigationModel.mLat) && !TextUtils.isEmpty(navigationModel.mLog);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
}
