// Stand-in for the audio SDK's result of analysing one buffer, written from its caller SongAnalyzeHelper: the status
// (1: a clip is ready), the clip's start, end and cut times and its wave data.
package com.fennevex.av;

public class Result_Audio {
    public int status;
    public long startTime;
    public long endTime;
    public long cutStartTime;
    public byte[] waveData;
}
