/*
 * Opens the "/mine/bargain" route with a bundle carrying the action's "clue_id" string, which is
 * put as null when the parameter is absent; the command is always available.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.os.Bundle;

import com.cylavik.framework.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

/**
 * 跳转至议价页面
 *| 参数名 |类型 |说明|
 * | --- | --- | --- |
 * | clue_id | String |车源id|
 */
public class OpenBargainPageCommand extends BaseCommand {
    @Override
    public void execute(Context context) {
        String clueId = action.getParams().getString("clue_id");
        Bundle bundle = new Bundle();
        bundle.putString("clue_id", clueId);
        ARouterUtils.navigateWithBundle("/mine/bargain",bundle);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
