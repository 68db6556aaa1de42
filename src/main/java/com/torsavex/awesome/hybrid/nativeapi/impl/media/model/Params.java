package com.torsavex.awesome.hybrid.nativeapi.impl.media.model;

import android.text.TextUtils;

import com.torsavex.awesome.hybrid.nativeapi.Request;

import java.util.ArrayList;
import java.util.List;

public class Params extends Request {
    public int count;
    public int channel;
    public boolean compressed;
    public int maxDuration;
    public boolean autoUpload = true;
    public List<String> sourceType = new ArrayList<String>();
    public String camera;
    public String acl;
    public String accessKey;
    public String secretKey;
    public String bucket;
    public boolean needEdit;

    @Override
    public boolean verify() {
        // channel为2时，accessKey、secretKey、bucket须全部填写或全部为空
        if (channel == 2) {
            // With channel 2 the three credentials are all-or-nothing: either all empty or all
            // set, so a partial set such as key without secret fails verification.
            return (TextUtils.isEmpty(accessKey) && TextUtils.isEmpty(secretKey) && TextUtils.isEmpty(bucket)) ||
                    (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(bucket));
        }

        // Any channel other than 2 passes without checking the credentials.
        return true;
    }
}
