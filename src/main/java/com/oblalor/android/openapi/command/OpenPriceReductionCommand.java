package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

public class OpenPriceReductionCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterUtils.navigate("/mine/pricecut");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
