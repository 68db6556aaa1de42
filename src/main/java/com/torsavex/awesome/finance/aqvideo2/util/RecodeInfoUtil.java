/*
 * Builds per-recording file names and saves speech-recognition results as JSON text files. The
 * counters seq, audition and repeat and the answer audio time are set through setters. Together
 * with the media volume read at call time, they form the prefix from getFilePrefixName.
 * saveASRResult appends "_ASR.txt" to that prefix, so the setters should run before saving for the
 * name to match the current item.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.torsavex.awesome.finance.stt.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecodeInfoUtil {

    int seq=0;
    
    /**
     * Starts at 1 while seq and repeat start at 0, so a fresh object yields a prefix beginning
     * "0_1_0_".
     */
    int audition=1;
    
    int repeat=0;

    String answerAudioTime = "";


    private Activity activity;

    public RecodeInfoUtil(Activity activity) {
        this.activity = activity;
    }

     /**
      * Returns the music-stream volume as a truncated whole percent, and a wired headset gives 0.
      * Example: current 7 of max 15 gives 7/15 = 0.466…, times 100 = 46.66…, cast to 46.
      */
     int getCurrentVolume(Activity activity) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        //获得当前音量（范围：0~100）
        if (audioManager == null) {
            return 0;
        }
        if (audioManager.isWiredHeadsetOn()) {
           return 0;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float percentage = (float) currentVolume / maxVolume;
        int result = (int)(percentage*100);
        return result;
    }


    /**
     * 获取文件名前缀
     */
    public String getFilePrefixName(){
        // Underscores separate the numbers but a space comes before the answer time. Seq 3,
        // audition 1, repeat 0, volume 46 and time "12" give "3_1_0_46 12"; with the default empty
        // time the prefix ends in a space.
        return seq + "_" + audition + "_" + repeat + "_" + getCurrentVolume(activity)+" "+answerAudioTime ;
    }


    public void saveASRResult(String eSRRESULT,String eSRRESULTPY,List<String> sureAnswers, List<String> answersFalse ) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ASR RESULT", eSRRESULT);
            jsonObject.put("ASR RESULTPY", eSRRESULTPY);
            JSONArray sureAnswersArray = new JSONArray(sureAnswers);
            JSONArray answersFalseArray = new JSONArray(answersFalse);
            
            jsonObject.put("sureAnswers", sureAnswersArray);
            jsonObject.put("answersFalse", answersFalseArray);

            String jsonString = jsonObject.toString();
            String fileName = getFilePrefixName() + "_ASR.txt";
            File file = new File(FileUtils.getRecordDir(), fileName);
            // FileWriter replaces any file of the same name, and try-with-resources closes the
            // writer even if write fails. Any failure, including a JSON error, is only printed, so
            // the caller gets no signal.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                writer.write(jsonString);
            }
            System.out.println("ASR result saved to " + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAnswerAudioTime(String answerAudioTime) {
        this.answerAudioTime = answerAudioTime;
    }


    public void setAudition(int audition) {
        this.audition = audition;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
