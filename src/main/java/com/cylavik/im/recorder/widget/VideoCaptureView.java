/*
 * Records short videos with a full-screen capture screen that moves through three visible states:
 * idle with the camera preview, recording with a progress timer, and review with looped playback
 * of the recorded file. The record button works on touch: pressing it calls the listener to start,
 * and releasing it calls the same callback to stop, unless the clip is too short or has already
 * reached the limit. recordStartTime is set when the recording state is shown, and the timer
 * runnable and the touch checks both read it. The recorder, the video file and the button listener
 * must be set before the matching touches, review or close actions. Review playback goes through a
 * PlayerManager, which needs the context to be an Activity.
 */
package com.cylavik.im.recorder.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylavik.im.ijkplayer.R;
import com.cylavik.im.player.common.PlayerManager;
import com.cylavik.im.player.media.IjkVideoView;
import com.cylavik.im.recorder.entity.VideoFile;
import com.cylavik.im.recorder.listener.RecordingButtonInterface;
import com.cylavik.im.recorder.preview.CapturePreview;
import com.cylavik.im.recorder.recorder.VideoRecorder;

import java.io.File;

public class VideoCaptureView extends FrameLayout implements View.OnClickListener, PlayerManager.PlayerStateListener {
    private static final String TAG = VideoCaptureView.class.getSimpleName();

    //底部录制布局
    private View bottomRecordLayout;
    //拍摄按钮
    private View recordLayout;
    //拍摄按钮内小圆环
    private View innerCircleView;
    //录制进度条布局
    private RecordProgressLayout progressLayout;
    //发送和重制按钮布局
    private View remakeSendLayout;
    //发送按钮
    private TextView sendTextView;
    //重制按钮
    private TextView remakeTextView;

    //关闭和切换摄像头布局
    private View closeChangeCameraLayout;
    //关闭按钮
    private ImageView closeImageView;
    //切换摄像头
    private ImageView changeCameraImage;

    private IjkVideoView videoView;

    private PlayerManager playerManager;

    private Context context;

    private SurfaceView previewSurfaceView;

    private RecordingButtonInterface recordingButtonListener;

    /**
     * Controls both the progress timer and the too-short and max-length checks on release.
     */
    private boolean timerEnabled;
    private boolean frontCamera;
    private boolean cameraSwitchingEnabled;

    private VideoRecorder videoRecorder;
    /**
     * Compared in milliseconds with getHasRecordedTime() and also used as the progress bar
     * maximum.
     */
    private int maxDuration;

    private VideoFile videoFile;

    /**
     * Created lazily on the first confirmation and then reused; its OK listener is replaced on
     * every confirmation.
     */
    private CustomAlertDialog alertDialog;

    public VideoCaptureView(Context context) {
        super(context);
        initView(context);
    }

    public VideoCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCaptureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.view_videocapture, this);

        bottomRecordLayout = (View) view.findViewById(R.id.bottom_record_layout);
        recordLayout = (View) view.findViewById(R.id.record_layout);
        innerCircleView = (View) recordLayout.findViewById(R.id.inner_cicle_view);

        progressLayout = (RecordProgressLayout) view.findViewById(R.id.record_progress_layout);
        remakeSendLayout = (View) view.findViewById(R.id.remake_send_layout);
        sendTextView = (TextView) view.findViewById(R.id.send_tv);
        remakeTextView = (TextView) view.findViewById(R.id.remake_tv);

        closeChangeCameraLayout = (View) view.findViewById(R.id.close_change_camera_layout);
        closeImageView = (ImageView) view.findViewById(R.id.close_img);
        changeCameraImage = (ImageView) view.findViewById(R.id.change_camera_img);

        videoView = (IjkVideoView) view.findViewById(R.id.video_view);

        // The record button uses a touch listener rather than a click listener, so that press and
        // release can start and stop recording.
        recordLayout.setOnTouchListener(recordTouchListener);
        sendTextView.setOnClickListener(this);
        remakeTextView.setOnClickListener(this);
        changeCameraImage.setOnClickListener(this);
        closeImageView.setOnClickListener(this);


        previewSurfaceView = (SurfaceView) view.findViewById(R.id.videocapture_preview_sv);

        this.context = context;
    }

    public void setRecordingButtonInterface(RecordingButtonInterface listener){
        this.recordingButtonListener = listener;
    }


    public void setVideoRecorder(VideoRecorder videoRecorder){
        this.videoRecorder = videoRecorder;
    }
    public void setVideoFile(VideoFile videoFile){
        this.videoFile = videoFile;
    }

    public void setCameraSwitchingEnabled(boolean enabled){
        cameraSwitchingEnabled = enabled;
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
        changeCameraImage.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCameraFacing(boolean frontCamera){
        // Does nothing unless setCameraSwitchingEnabled(true) was called first.
        if(!cameraSwitchingEnabled){
            return;
        }
        this.frontCamera = frontCamera;
        changeCameraImage.setImageResource(frontCamera ? R.drawable.ic_change_camera : R.drawable.ic_change_camera);
    }

    private void initPlayer(){
        // Builds a new PlayerManager each time review starts. The cast throws ClassCastException
        // if the view was created with a non-Activity context, and videoFile must already be set.
        playerManager = new PlayerManager((Activity)context,videoView);
        playerManager.setPlayerType(0);
        playerManager.setPlayerStateListener(this);
        playerManager.setVideoPath(videoFile.getPath());
    }

    public SurfaceHolder getPreviewSurfaceHolder(){
        return previewSurfaceView.getHolder();
    }

    public void showRecordState(){
        // The switch icon shows only when the device supports switching and switching is enabled
        // here.
        changeCameraImage.setVisibility(isCameraSwitchAvailable() ? VISIBLE : INVISIBLE);

        bottomRecordLayout.setVisibility(VISIBLE);
        remakeSendLayout.setVisibility(GONE);
        previewSurfaceView.setVisibility(VISIBLE);
    }

    public void showRecordingState(){
        bottomRecordLayout.setVisibility(VISIBLE);
        closeChangeCameraLayout.setVisibility(INVISIBLE);
        changeCameraImage.setVisibility(INVISIBLE);
        remakeSendLayout.setVisibility(GONE);
        previewSurfaceView.setVisibility(VISIBLE);
        videoView.setVisibility(GONE);

        if(timerEnabled){
            // Resets the start time for this take; the first timer tick runs 10ms later.
            recordStartTime = SystemClock.uptimeMillis();
            handler.postDelayed(timerRunnable, 10);
        }

        // Set again on every recording, so a changed maxDuration applies to the next take.
        progressLayout.setMax(maxDuration);
        progressLayout.setVisibility(VISIBLE);
    }

    public void showReviewState(){
        bottomRecordLayout.setVisibility(INVISIBLE);
        remakeSendLayout.setVisibility(VISIBLE);
        closeChangeCameraLayout.setVisibility(VISIBLE);
        changeCameraImage.setVisibility(INVISIBLE);
        previewSurfaceView.setVisibility(GONE);
        progressLayout.setVisibility(GONE);

        // The player must exist before startPlayback, because reloadVideo uses playerManager.
        initPlayer();

        // Stops the recording timer so it no longer updates the hidden progress bar.
        handler.removeCallbacks(timerRunnable);
        startPlayback();

    }

    public void hideAll(){
        bottomRecordLayout.setVisibility(GONE);
        remakeSendLayout.setVisibility(GONE);
        videoView.setVisibility(GONE);
        // Without this the timer runnable would keep re-posting itself every 10ms.
        handler.removeCallbacks(timerRunnable);
    }

    /**
     * Passing false shrinks the inner circle to half size when recording starts; passing true
     * restores full size when it stops. Each animation takes 250ms.
     */
    private void animateRecordButton(boolean simpleAnimation){
        float scale1;
        float scale2;
        if (simpleAnimation) {
            scale1 = 1.0F;
            scale2 = 1.0F;
        } else {
            scale1 = 0.5F;
            scale2 = 0.5F;
        }

        innerCircleView.animate().scaleX(scale1).scaleY(scale2).setDuration(250).start();

    }


    //拍摄时间计时runnable
    private Handler handler = new Handler();
    private long recordStartTime = 0l;
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG,"updateTimerThread run");

            // The seconds wrap at 60; for example, 75,300ms elapsed gives 75 % 60 = 15, shown as
            // "15s", while the progress value receives the full 75300ms.
            int time = (int) ((SystemClock.uptimeMillis() - recordStartTime) / 1000) % 60;
            progressLayout.updateProgress(time, (int)getHasRecordedTime());

            // Re-posts itself every 10ms until hideAll or showReviewState removes it.
            handler.postDelayed(this, 10);
        }
    };


    private View.OnTouchListener recordTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(videoRecorder == null){
                // Returning false leaves the touch unconsumed while no recorder is set.
                return false;
            }
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    if(videoRecorder.isRecording()){
                        // A second press during recording is consumed and ignored, so the start
                        // callback runs only once.
                        return true;
                    }
                    animateRecordButton(false);
                    recordingButtonListener.onRecordButtonClicked();
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:

                    // check recording timers
                    if (timerEnabled && videoRecorder.isRecording()) {
                        long hasRecordTime = getHasRecordedTime();
                        if (hasRecordTime <= 1000) {
                            Toast.makeText(context, R.string.video_too_short, Toast.LENGTH_SHORT).show();
                            recordingButtonListener.onDeclineButtonClicked();
                            return true;
                        } else if (hasRecordTime >= maxDuration) {
                            // reached max duration
                            return true;
                        }
                    }

                    animateRecordButton(true);
                    // The same callback used to start recording is called here to stop it.
                    recordingButtonListener.onRecordButtonClicked();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture, such as one taken over by a parent view, discards the
                    // take.
                    recordingButtonListener.onDeclineButtonClicked();
                    break;
            }
            return true;
        }
    };


    /**
     * Only meaningful after showRecordingState has set recordStartTime for the current take.
     */
    public long getHasRecordedTime() {
        long currentSystemTime = SystemClock.uptimeMillis();
        return currentSystemTime - recordStartTime;
    }

    @Override
    public void onClick(View view) {
        if(recordingButtonListener == null)return;
        if(view.getId() == recordLayout.getId()){
            recordingButtonListener.onRecordButtonClicked();
        }else if(view.getId() == sendTextView.getId()){
            //发送
            recordingButtonListener.onAcceptButtonClicked();
        }else if(view.getId() == remakeTextView.getId()){
            //重制
            showConfirmDialog(true,R.string.short_video_remake_notice);
        }else if(view.getId() == changeCameraImage.getId()){
            // The facing is toggled locally before the listener is told, so the listener receives
            // the new value.
            frontCamera = !frontCamera;
            changeCameraImage.setImageResource(frontCamera ? R.drawable.ic_change_camera : R.drawable.ic_change_camera);
            recordingButtonListener.onSwitchCamera(frontCamera);
        }else if(view.getId() == closeImageView.getId()){
            // A missing or zero-length file closes at once; otherwise the user must confirm losing
            // the clip.
            if(isVideoFileEmpty()){
                recordingButtonListener.onCloseRecordPage();
            }else{
                showConfirmDialog(false,R.string.short_video_close_notice);
            }
        }
    }

    public void setTimerEnabled(boolean enabled){
        this.timerEnabled = enabled;
    }

    public void setMaxDuration(int duration){
        this.maxDuration = duration;
    }

    private boolean isCameraSwitchAvailable(){
        return CapturePreview.isCameraSwitchSupported() && cameraSwitchingEnabled;
    }


    /**
     * Passing true for recordCancel makes OK discard the take; passing false makes it close the
     * page. The dialog's own button handler dismisses the dialog after this listener runs. The
     * first call shows the dialog through its constructor, so the show() call below only matters
     * on later calls.
     */
    private void showConfirmDialog(final boolean recordCancel, int messageResource) {
        if (alertDialog == null) {
            alertDialog = new CustomAlertDialog(context, CustomAlertDialog.Style.TWO_BUTTON);
        }

        alertDialog.setOkClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(recordCancel){
                    recordingButtonListener.onDeclineButtonClicked();
                }else{
                    recordingButtonListener.onCloseRecordPage();
                }
            }
        });
        alertDialog.setContent(context.getString(messageResource));
        alertDialog.show();
    }


    @Override
    public void onPlaying() {

    }

    @Override
    public void onCompleted() {
        // Loops the review clip by seeking back to the start when playback ends.
        videoView.seekTo(0);
        videoView.start();
    }

    @Override
    public void onError() {
        // Hides the player on a playback error; the remake and send controls stay visible.
        videoView.setVisibility(GONE);
    }

    @Override
    public void onBuffering() {

    }

    private void startPlayback(){
        reloadVideo();
        videoView.setVisibility(VISIBLE);
    }

    public void stopVideoView(){
        try {
            // Any exception thrown here is swallowed, so this method never fails its caller.
            videoView.a();
        } catch (Exception e) {
            // ignore
        }

    }

    public void reloadVideo(){
        // Throws NullPointerException if called before initPlayer has created playerManager.
        playerManager.play(videoFile.getPath());
    }

    public boolean isVideoFileEmpty(){
        // A file that does not exist counts as empty because getFileLength returns 0 for it.
        return getFileLength(videoFile.getPath()) == 0l;
    }

    public long getFileLength(String videoFile){
        File file = new File(videoFile);
        if(file.exists()){
            return file.length();
        }
        return 0l;
    }

}
