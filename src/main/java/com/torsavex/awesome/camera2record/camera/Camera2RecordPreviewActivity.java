/*
 * Full-screen preview of a captured photo or video, or playback of a video given by URI. The
 * previewUri extra picks the mode. Without it, the picture and video paths are shown and the save
 * button returns the video path through setResult. With it, the screen is view-only: the save
 * button is hidden and abandon is relabelled. Abandon and close only call finish, so the caller
 * gets the default RESULT_CANCELED unless save set a result first.
 */
package com.torsavex.awesome.camera2record.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.R;

public class Camera2RecordPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_record_preview);

        final ImageView imageView = findViewById(R.id.iv_record_preview_image);
        final VideoView videoView = findViewById(R.id.vv_record_preview_video);
        final TextView tips = findViewById(R.id.tv_record_preview_tips);
        final TextView abandon = findViewById(R.id.tv_record_preview_abandon);
        final TextView finish = findViewById(R.id.tv_record_preview_save);
        final ImageView ivClose = findViewById(R.id.iv_close);

        // Attaching the controller to the VideoView gives the user play, pause and seek controls
        // over both playback modes.
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);

        // With no intent, both modes are skipped and only the abandon and close buttons are wired.
        if (getIntent() != null) {
            String picPath = getIntent().getStringExtra(Camera2Config.savePicPathExtra);
            // A missing or empty picture path hides the image. An unreadable file makes decodeFile
            // return null, which leaves the view blank.
            if (TextUtils.isEmpty(picPath)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setImageBitmap(BitmapFactory.decodeFile(picPath));
            }

            String videoPath = getIntent().getStringExtra(Camera2Config.saveVideoPathExtra);

            String previewUri = getIntent().getStringExtra(Camera2Config.previewUriExtra);

            // Capture-result mode: the screen plays the local video path and offers to hand it
            // back to the caller.
            if (TextUtils.isEmpty(previewUri)){
                if (TextUtils.isEmpty(videoPath)) {
                    videoView.setVisibility(View.GONE);
                    Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
                } else {
                    videoView.setVideoPath(videoPath);
                    videoView.start();
                    tips.setText("");
                }
                finish.setOnClickListener(view -> {
                    // When there is no video path, the activity finishes without setting a result,
                    // so the caller sees RESULT_CANCELED.
                    if (!TextUtils.isEmpty(videoPath)) {
                        // 把视频路径回传给调用方
                        setResult(Activity.RESULT_OK,
                                new Intent().putExtra(Camera2Config.saveVideoPathExtra, videoPath));
                    }
                    finish();
                });
            }else{
                // The check only warns and playback is still attempted. endsWith is
                // case-sensitive, so "clip.MP4" also triggers the toast.
                if (!previewUri.endsWith(VIDEO_SUFFIX)) {
                    Toast.makeText(this, "不支持的文件格式", Toast.LENGTH_SHORT).show();
                }
                videoView.setVideoURI(Uri.parse(previewUri));
                // The tip is cleared only once the player is prepared. In path mode it is cleared
                // right away.
                videoView.setOnPreparedListener(mp -> tips.setText(""));
                videoView.start();
                abandon.setText("返回");
                finish.setVisibility(View.GONE);
            }
        }

        abandon.setOnClickListener(view -> finish());

        ivClose.setOnClickListener(view -> finish());
    }

    public static final String VIDEO_SUFFIX = ".mp4";
}
