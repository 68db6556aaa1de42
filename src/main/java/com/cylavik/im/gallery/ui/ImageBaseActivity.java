/*
 * Base activity for the gallery screens. On creation it sets up system bar tinting and the status
 * bar mode, and it gives subclasses a permission check and a short toast helper.
 */
package com.cylavik.im.gallery.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cylavik.im.gallery.R;
import com.cylavik.im.gallery.view.SystemBarTintManager;
import com.torsavex.awesome.utils.android.StatusBarUtil;

public class ImageBaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null until that has run.
     */
    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager = new SystemBarTintManager(this);
        tintManager.setTintEnabled(false);
        tintManager.setTintResource(R.color.white);//通知栏颜色
        StatusBarUtil.setStatusBarMode(this, false, false);
    }

    public boolean checkPermission(String permission){
        // Only reports whether the permission is granted right now and makes no request, so
        // callers must request it themselves when this returns false.
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showToast(String msg){
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
