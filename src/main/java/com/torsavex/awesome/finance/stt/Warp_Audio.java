/*
 * Java side of a native audio library that is loaded when the class initializes. init and free
 * wrap native setup and teardown, envDetect and clip pass 16-bit samples down, and solveToFile
 * makes a native call from a source path to a destination path. clip unpacks the native int array
 * into a Result_Audio and converts sample positions to milliseconds using the sampleRate field.
 */
package com.torsavex.awesome.finance.stt;

import java.io.File;
import java.util.Arrays;

public class Warp_Audio {
    static{
        System.loadLibrary("fin-lib");
    }
    private static Warp_Audio warpAudio=null;
    /**
     * Stays 16000 until init stores another rate; clip divides by this value for every millisecond
     * figure.
     */
    public int sampleRate=16000;//采样率
    public float gain=1.0F;//增益

    public static Warp_Audio getInstance() {
        if (warpAudio == null) {
            warpAudio = new Warp_Audio();
        }
        return warpAudio;
    }

    public int init(int sampleRate,float gain){
        this.sampleRate=sampleRate;
        this.gain=gain;
        return this.AudioInit(sampleRate,gain);
    }

    public int free(){
        return this.AudioFree();
    }

    public float envDetect(short[] data,int len){
        return this.EnvDet(data,len);
    }

    public Result_Audio clip(short[] data,int start,int end,int length){
        Result_Audio resultAudio=new Result_Audio();
        // Native result layout as read here: [0] status, [1] start sample, [2] end sample, [3]
        // sample count, [4] the count used for durationMs, and the clipped samples from [5] on.
        int[] result=this.AudioClip(data,start,end,length);
        resultAudio.status=result[0];
        resultAudio.startSample=result[1];
        resultAudio.endSample=result[2];
        resultAudio.sampleCount=result[3];
        // Integer math truncates: 24001 at 16000 Hz gives 24001000/16000 = 1500 ms.
        resultAudio.durationMs=result[4]*1000/this.sampleRate;
        // Any status other than 1 returns with only the status, the sample fields and durationMs
        // filled in.
        if(resultAudio.status!=1){
            return resultAudio;
        }else{
            resultAudio.startMs=resultAudio.startSample*1000/this.sampleRate;
            resultAudio.endMs=resultAudio.endSample*1000/this.sampleRate;
            int[] tempData = Arrays.copyOfRange(result,5,result.length);
            resultAudio.pcmData=new byte[resultAudio.sampleCount*2];
            int i,j;
            // 16位采样按小端序写入字节数组
            for(i=0,j=0;i<tempData.length;i++){
                short tempInt=(short)tempData[i];
                // Example: sample -2 is 0xFFFE, which gives the byte 0xFE and then 0xFF.
                resultAudio.pcmData[j++]=(byte) (tempInt&0x00ff);
                resultAudio.pcmData[j++]=(byte)((tempInt&0xff00)>>8);
            }
            return resultAudio;
        }
    }

    /**
     * Any file already at dst is removed first, so the native call starts with no file at that
     * path.
     */
    public int solveToFile(String src,String dst){
        File file=new File(dst);
        if(file.exists()){
            file.delete();
        }
        return this.QuestionSovlenew(src,dst);
    }


    public native int AudioInit(int samplerate,float gain);

    public native int AudioFree();

    public native float EnvDet(short[] data,int len);

    public native int[] AudioClip(short[] data,int start,int end,int length);

    public native int QuestionSovlenew(String src, String dst);

}
