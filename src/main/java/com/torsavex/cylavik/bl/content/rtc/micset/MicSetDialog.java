/*
 * Bottom sheet with a single switch for the anchor's voice in one room. The constructor only
 * stores its inputs; onCreate inflates the binding and reads title, content and switch state from
 * the anchorVoiceInfo JSON through readString. It then wires the close click and the switch, and
 * finally sizes the window. A switch flip made by the user's press calls postMicStatus, which
 * sends the room id, IM uid and "1"/"0" through the repository. The LiveData it is given is not
 * observed here. If the activity is gone when onCreate runs, nothing is inflated and binding stays
 * null.
 */
package com.torsavex.cylavik.bl.content.rtc.micset;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostLiveMicStatus;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMicSetDialogBinding;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Bottom dialog where the user turns the anchor's voice on or off for this room. Title, text and
 * the current state come from the room's anchorVoiceInfo; a change is posted as the live mic
 * status of the user.
 */
public class MicSetDialog extends Dialog {

    /**
     * Held weakly so an open dialog does not keep a closed activity in memory; onCreate checks it
     * before use.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Raw JSON from the room; it may be null or not an object, and readString handles both.
     */
    private final JsonElement anchorVoiceInfo;

    private final String roomId;

    private final String imUserId;

    /**
     * Set only in onCreate, and only while the activity is alive.
     */
    private RtcMicSetDialogBinding binding;

    private final RepositoryPostLiveMicStatus repository = new RepositoryPostLiveMicStatus();

    public MicSetDialog(@NonNull Activity activity, JsonElement anchorVoiceInfo, String roomId, String imUserId) {
        super(activity, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.anchorVoiceInfo = anchorVoiceInfo;
        this.roomId = roomId;
        this.imUserId = imUserId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it precedes the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity activity = activityRef.get();
        // When the activity is gone or finishing, the dialog gets no content and no listeners.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding = RtcMicSetDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.setMicTitle(readString("title"));
        binding.setMicContent(readString("content"));
        // Only the exact text "1" turns the switch on. Missing, "0" or any other value leaves it
        // off.
        binding.tbStatus.setChecked("1".equals(readString("status")));
        // The binding routes clicks on close here.
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener is attached after the initial setChecked, so filling in the state posts
        // nothing.
        binding.tbStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user's touch; changes made from code are not posted.
            if (buttonView.isPressed()) {
                postMicStatus(isChecked);
            }
        });
        initWindow();
    }

    private void postMicStatus(boolean on) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("imUid", imUserId);
        // Uses the same "1"/"0" encoding that the initial state is read in.
        params.put("status", on ? "1" : "0");
        repository.requestLiveMicStatus(new MutableLiveData<>(), params);
    }

    private String readString(String key) {
        // Any JSON other than an object gives null, so every field falls back to empty.
        if (anchorVoiceInfo == null || !anchorVoiceInfo.isJsonObject()) {
            return null;
        }
        JsonObject object = anchorVoiceInfo.getAsJsonObject();
        JsonElement value = object.get(key);
        // Objects, arrays and JSON null give null. A number such as 1 passes and is read as "1".
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return null;
        }
        String text = value.getAsString();
        // An empty string is turned into null, so callers see a single "no value" case.
        return TextUtils.isEmpty(text) ? null : text;
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        // A ColorDrawable with no colour is transparent, so only the layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        // Spans the full width and is only as tall as the content, at the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }
}
