/*
 * An activity that shows a file-download screen by hosting a DownloadFileFragment in its
 * fragment_content container. The static launchers pack the file name, URL, privacy flag and,
 * optionally, the chat entity and size into intent extras. renderViewTree copies those extras into
 * a Bundle for the fragment, and createPresenter supplies the DownloadPresenter that
 * SuperiorActivity uses.
 */
package com.cylavik.im.dealersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cylavik.im.dealersdk.contract.DownloadContract;
import com.cylavik.im.dealersdk.fragment.DownloadFileFragment;
import com.cylavik.im.dealersdk.presenter.DownloadPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.ui.base.base.SuperiorActivity;

public class DownloadFileActivity extends SuperiorActivity<DownloadPresenter> implements DownloadContract.View {

    public static void startActivity(Context context, ChatMsgEntity entity, String fileName, long length, String url, String filePrivate) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("chat_entity", entity);
        intent.putExtra("file_name", fileName);
        intent.putExtra("file_length", length);
        intent.putExtra("file_url", url);
        intent.putExtra("file_private", filePrivate);
        context.startActivity(intent);
    }

    /**
     * This shorter launcher omits the chat entity and length, so the fragment receives a null
     * entity and a length of 0.
     */
    public static void startActivity(Context context, String fileName, String url, String filePrivate) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("file_name", fileName);
        intent.putExtra("file_url", url);
        intent.putExtra("file_private", filePrivate);
        context.startActivity(intent);
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.activity_download_file;
    }

    @Override
    protected void renderViewTree() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("file_url", intent.getStringExtra("file_url"));
        bundle.putString("file_name", intent.getStringExtra("file_name"));
        // A missing length defaults to 0.
        bundle.putLong("file_length", intent.getLongExtra("file_length", 0));
        bundle.putString("file_private", intent.getStringExtra("file_private"));
        bundle.putSerializable("chat_entity", intent.getSerializableExtra("chat_entity"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        DownloadFileFragment fragment = DownloadFileFragment.newInstance(bundle);
        transaction.replace(R.id.fragment_content, fragment);
        // commitAllowingStateLoss lets the fragment be placed even after the activity state has
        // been saved. In that case the transaction is not kept across a state restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter(this);
    }
}
