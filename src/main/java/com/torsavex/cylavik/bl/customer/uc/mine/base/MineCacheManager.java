/*
 * Loads the default menu from the bundled asset mine_default_data.json, read as UTF-8, and parses
 * it into a MineMenuModel.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineMenuModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class MineCacheManager {

    public static MineMenuModel loadDefaultMenu(Context context) {
        if (context == null) {
            return null;
        }
        String content = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open("mine_default_data.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            StringBuilder builder = new StringBuilder();
            // Lines are joined without separators, which keeps JSON content intact because line
            // breaks there are only whitespace.
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            inputReader.close();
            bufReader.close();
            content = builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null context, a read failure or an empty file all return null rather than throwing.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JSON.parseObject(content, MineMenuModel.class);
    }
}
