/*
 * Debug screen for composing one share message of a chosen kind and sending it through the
 * IWeWorkShareService returned by Common.getService. A radio group picks the kind. Its listener
 * shows the matching input form and records the kind in messageType. The share button then
 * dispatches on that field to one send method per kind. Each send method reads its form's fields,
 * checks its one required input where it has one, builds the request, and logs and toasts the
 * callback's response code and message.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.beetle.mp.bsal.api.IWeWorkShareService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;

/**
 * Registered with ARouter under this path, so the screen can be opened by route string instead of
 * by class.
 */
@Route(path = "/beetle_debug/wxWork")
public class WeWorkShareTestActivity extends AppCompatActivity {

    private RadioGroup radioGroup;
    private LinearLayout formText;
    private LinearLayout formMedia;
    private LinearLayout formLink;
    private LinearLayout formMiniProgram;
    /**
     * Assigned only inside the radio group's check-change listener. The share button reads it to
     * pick the send method.
     */
    private IWeWorkShareService.MessageType messageType;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.mp_activity_wxwork_share_debug);

        radioGroup = findViewById(R.id.radioGroup);
        formText = findViewById(R.id.formText);
        formMedia = findViewById(R.id.formMedia);
        formLink = findViewById(R.id.formLink);
        formMiniProgram = findViewById(R.id.formMiniProgram);

        // Image, video and file all show the same media form with its single file-name field, so
        // only messageType tells them apart. A checked id matching none of these branches leaves
        // both the visible form and messageType unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkId) -> {
            if (checkId == R.id.radioText) {
                showFormView(formText);
                messageType = IWeWorkShareService.MessageType.TEXT;
            } else if (checkId == R.id.radioImage) {
                showFormView(formMedia);
                messageType = IWeWorkShareService.MessageType.IMAGE;
            } else if (checkId == R.id.radioVideo) {
                showFormView(formMedia);
                messageType = IWeWorkShareService.MessageType.VIDEO;
            } else if (checkId == R.id.radioFile) {
                showFormView(formMedia);
                messageType = IWeWorkShareService.MessageType.FILE;
            } else if (checkId == R.id.radioLink) {
                showFormView(formLink);
                messageType = IWeWorkShareService.MessageType.LINK;
            } else if (checkId == R.id.radioMiniProgram) {
                showFormView(formMiniProgram);
                messageType = IWeWorkShareService.MessageType.MINI_PROGRAM;
            }
        });
        // This runs after the listener is attached, so if it changes the checked id, the listener
        // shows the text form and sets messageType to TEXT.
        radioGroup.check(R.id.radioText);

        findViewById(R.id.btn_share).setOnClickListener(v -> {
            if (messageType == null) {
                ToastUtil.show("请选择消息类型");
            }
            KeyboardUtil.hideKeyboard(this);
            // The switch has no default branch, so a message type without a case here sends
            // nothing.
            switch (messageType) {
                case TEXT:
                    sendTextMessage();
                    break;
                case IMAGE:
                    sendImageMessage();
                    break;
                case VIDEO:
                    sendVideoMessage();
                    break;
                case FILE:
                    sendFileMessage();
                    break;
                case LINK:
                    sendLinkMessage();
                    break;
                case MINI_PROGRAM:
                    sendMiniProgramMessage();
                    break;
            }
        });
    }

    /**
     * Hides all four forms before showing the one passed in, so exactly one form is visible at a
     * time. Passing formMedia for image, video and file reuses the same fields for all three.
     */
    private void showFormView(LinearLayout form) {
        formText.setVisibility(View.GONE);
        formMedia.setVisibility(View.GONE);
        formLink.setVisibility(View.GONE);
        formMiniProgram.setVisibility(View.GONE);
        form.setVisibility(View.VISIBLE);
    }

    /**
     * Text is the only kind sent as a plain string rather than an activity plus file name or an
     * entity. An empty field shows a prompt and returns before the service is called.
     */
    private void sendTextMessage() {
        String text = ((EditText) findViewById(R.id.et_message)).getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("请输入消息内容");
            return;
        }
        // The callback logs under the tag WWServiceImpl and toasts both the response code and the
        // message.
        Common.getService(IWeWorkShareService.class).shareTextToWork(text, (respCode, message) -> {
            Log.e("WWServiceImpl", "onResp: " + respCode + ", message:" + message);
            ToastUtil.show("发送完成 [" + respCode + ", " + message + "]");
        });
    }

    /**
     * Passes this activity and the file name from the media form. There is no empty check, so an
     * empty name goes to the service unchanged.
     */
    private void sendImageMessage() {
        String fileName = ((EditText) findViewById(R.id.et_file_name)).getText().toString();
        Common.getService(IWeWorkShareService.class).shareImageToWork(this, fileName, (respCode, message) -> {
            Log.e("WWServiceImpl", "onResp: " + respCode + ", message:" + message);
            ToastUtil.show("发送完成 [" + "respCode," + message + "]");
        });
    }

    private void sendVideoMessage() {
        String fileName = ((EditText) findViewById(R.id.et_file_name)).getText().toString();
        Common.getService(IWeWorkShareService.class).shareVideoToWork(this, fileName, (respCode, message) -> {
            Log.e("WWServiceImpl", "onResp: " + respCode + ", message:" + message);
            ToastUtil.show("发送完成 [" + "respCode," + message + "]");
        });
    }

    /**
     * Reads the same et_file_name field as the image and video senders, since all three share the
     * media form.
     */
    private void sendFileMessage() {
        String fileName = ((EditText) findViewById(R.id.et_file_name)).getText().toString();
        Common.getService(IWeWorkShareService.class).shareFileToWork(this, fileName, (respCode, message) -> {
            Log.e("WWServiceImpl", "onResp: " + respCode + ", message:" + message);
            ToastUtil.show("发送完成 [" + "respCode," + message + "]");
        });
    }

    /**
     * Only the web address is required. Title, description and thumbnail URL may be empty strings
     * and are passed to MessageLink in the order title, description, link, thumbnail.
     */
    private void sendLinkMessage() {
        String title = ((EditText) findViewById(R.id.et_title)).getText().toString();
        String desc = ((EditText) findViewById(R.id.et_description)).getText().toString();
        String link = ((EditText) findViewById(R.id.et_web_url)).getText().toString();
        String thumbUrl = ((EditText) findViewById(R.id.et_thumbnail_url)).getText().toString();
        if (TextUtils.isEmpty(link)) {
            ToastUtil.show("请输入要分享网页的地址");
            return;
        }
        IWeWorkShareService.MessageLink entity = new IWeWorkShareService.MessageLink(title, desc, link, thumbUrl);
        Common.getService(IWeWorkShareService.class).shareLink(entity, (respCode, message) -> {
            Log.e("WWServiceImpl", "onResp: " + respCode + ", message:" + message);
            ToastUtil.show("发送完成 [" + "respCode," + message + "]");
        });
    }

    /**
     * Only the user name is required. The remaining fields may be empty.
     */
    private void sendMiniProgramMessage() {
        String title = ((EditText) findViewById(R.id.et_mini_title)).getText().toString();
        String desc = ((EditText) findViewById(R.id.et_mini_description)).getText().toString();
        String userName = ((EditText) findViewById(R.id.et_mini_username)).getText().toString();
        String path = ((EditText) findViewById(R.id.et_mini_path)).getText().toString();
        String thumbUrl = ((EditText) findViewById(R.id.et_mini_thumb_url)).getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show("请输入关联小程序用户名");
            return;
        }
        // The constructor takes userName, desc, title, path and thumbUrl in that order, which
        // differs from the order the fields are read above. Keep this order when adding or moving
        // arguments.
        IWeWorkShareService.MessageMiniProgram entity =
                new IWeWorkShareService.MessageMiniProgram(userName, desc, title, path, thumbUrl);
        Common.getService(IWeWorkShareService.class).shareMiniProgram(entity, (respCode, message) -> {
            Log.e("WWServiceImpl", "onResp: " + respCode + ", message:" + message);
            ToastUtil.show("发送完成 [" + "respCode," + message + "]");
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 257 are forwarded to the share service. Any other result
        // is handled by the superclass alone.
        if (requestCode == 257) {
            Common.getService(IWeWorkShareService.class).onActivityResult(requestCode, resultCode, data);
        }
    }

}
