/*
 * Declares the contract shared by main-page fragments: back presses, intents and activity results,
 * tab selection, visibility, a header view, and the HybridService H5 fragment action.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.content.Intent;
import android.view.View;

import com.torsavex.cylavik.mp.api.HybridService;

/**
 * @ClassName IMainFragment
 * @Description 主页Fragment 通用接口
 */
public interface IMainFragment {
    boolean onBackPressed();

    View getFragmentView();

    void selectTab(int targetTab);

    boolean isVisibleToUser();

    boolean handleIntent(Intent intent);

    void setHeaderView(View view);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    HybridService.IH5FragmentAction getH5FragmentAction();
}
