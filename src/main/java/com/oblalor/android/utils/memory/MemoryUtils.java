/*
 * Periodically samples process memory (PSS, ART garbage-collection counters and Java heap), plus
 * process importance, keyguard state and open activities, and submits them as one
 * MemoryMonitorTrack event. start loads the cloud config and, only when collect is "1", posts the
 * first message to a main-thread Handler. Each handled message reports once and re-posts itself
 * after getIntervalMs, until a message finds the config disabled.
 */
package com.oblalor.android.utils.memory;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.cloudconfig.CloudConfigHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.oblalor.android.utils.DLog;

public class MemoryUtils {

    /**
     * Lazily created single instance, so the handler, monitoring flag and config are shared by
     * every caller.
     */
    private static final Singleton<MemoryUtils> singleton=new Singleton<MemoryUtils>() {
        @Override
        protected MemoryUtils create() {
            return new MemoryUtils();
        }
    };
    public static MemoryUtils getInstance(){
        return singleton.get();
    }

    /**
     * Set once the periodic loop has been started and never reset, so later start calls report
     * immediately instead of posting another loop.
     */
    private boolean monitoring=false;

    /**
     * Stays null until loadConfig parses a config with all four fields non-empty; null means
     * disabled and default delays.
     */
    private MemoryConfigModel config;

    private static final int MSG_REPORT_MEMORY_STATUS=10001;
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returning without re-posting ends the loop; because monitoring stays true, a later
            // start only reports once and does not restart it.
            if(!isEnabled()){
                return;
            }
            if(msg.what==MSG_REPORT_MEMORY_STATUS){
                reportMemoryStatus();
            }
            // Re-posts so one message stays pending while enabled; the interval is re-read each
            // round, so a config reloaded by start applies from the next round.
            handler.sendEmptyMessageDelayed(MSG_REPORT_MEMORY_STATUS,getIntervalMs());
        }
    };

    private PssMemoryInfo collectPssMemoryInfo(){
        // 统计进程的内存信息 totalPss
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);
        String processName=ProcessUtils.getProcessName();
        int dalvikPss=memInfo.dalvikPss;
        int nativePss=memInfo.nativePss;
        int otherPss=memInfo.otherPss;
        int totalPss=memInfo.getTotalPss();
        PssMemoryInfo info=new PssMemoryInfo(processName,totalPss,dalvikPss,nativePss,otherPss);
        return info;
    }

    private RuntimeStatInfo collectRuntimeStatInfo(){
        try {
            // Debug.getRuntimeStat exists from API 23 (M); on older devices, or if it throws, this
            // returns null and the GC fields are left out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String gcCount=Debug.getRuntimeStat("art.gc.gc-count");
                String gcTime=Debug.getRuntimeStat("art.gc.gc-time");
                String blockGcCount=Debug.getRuntimeStat("art.gc.blocking-gc-count");
                String blockGcTime=Debug.getRuntimeStat("art.gc.blocking-gc-time");
                RuntimeStatInfo info=new RuntimeStatInfo(gcCount,gcTime,blockGcCount,blockGcTime);
                return info;
            }
        }catch (Exception e){
        }
        return null;
    }

    private JavaMemoryInfo collectJavaMemoryInfo(){
        try{
            Runtime runtime=Runtime.getRuntime();
            long maxMemory=runtime.maxMemory();
            long totalMemory=runtime.totalMemory();
            long freeMemory=runtime.freeMemory();
            // Allocated heap is the used part of the current heap: a 48 MB total minus 16 MB free
            // gives 32 MB.
            long alloc=totalMemory-freeMemory;
            // Divides by maxMemory, so 32 MB used of a 256 MB limit gives 0.125.
            float usedProportion=alloc/(float)maxMemory;
            JavaMemoryInfo info=new JavaMemoryInfo(runtime.maxMemory(),runtime.totalMemory(),runtime.freeMemory(),alloc,usedProportion);
            return info;
        }catch (Exception e){
        }
        return null;
    }

    public int getKeyguardState(){
        // -1 means unknown (no service or an exception); otherwise 1 when the keyguard is locked
        // and 0 when it is not.
        int screenOff=-1;
        try{
            KeyguardManager mKeyguardManager = (KeyguardManager) Common.getInstance().getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
            if (mKeyguardManager != null) {
                screenOff = mKeyguardManager.isKeyguardLocked()?1:0;
            }
        }catch (Exception e){

        }
        return screenOff;
    }

    private void reportMemoryStatus(){
        // 上报内存信息
        Context context=Common.getInstance().getAppContext();
        Activity activity=Common.getInstance().getCurrentActivity();
        // The track needs an activity for its identifiers, so no event is sent while no activity
        // is current.
        if(activity==null){
            return;
        }
       MemoryMonitorTrack memoryMonitorTrack = new MemoryMonitorTrack(activity);
       PssMemoryInfo pssMemoryInfo= collectPssMemoryInfo();
       memoryMonitorTrack.addPssMemoryInfo(pssMemoryInfo);
       if(DLog.isDebug){
           DLog.debug("MemoryUtils","processName = "+pssMemoryInfo.getProcessName()+" ; totalPss = "+pssMemoryInfo.getTotalPss()+" ; dalvikPss = "+pssMemoryInfo.getDalvikPss()+" ; nativePss = "+pssMemoryInfo.getNativePss()+" ; otherPss = "+pssMemoryInfo.getOtherPss());
       }
       // PSS is always added; the GC and heap parts are added only when their collectors return
       // non-null.
       RuntimeStatInfo runtimeStatInfo = collectRuntimeStatInfo();
       if(runtimeStatInfo!=null){
           memoryMonitorTrack.addRuntimeStatInfo(runtimeStatInfo);
           if(DLog.isDebug){
               DLog.debug("MemoryUtils","gcCount = "+runtimeStatInfo.getGcCount()+" ; gcTime = "+runtimeStatInfo.getGcTime()+" ; blockGcCount = "+runtimeStatInfo.getBlockGcCount()+" ; blockGcTime = "+runtimeStatInfo.getBlockGcTime());
           }
       }
       JavaMemoryInfo javaMemoryInfo=collectJavaMemoryInfo();
       if(javaMemoryInfo!=null){
           memoryMonitorTrack.addJavaMemoryInfo(javaMemoryInfo);
           if(DLog.isDebug){
               DLog.debug("MemoryUtils",  "memoryMax = "+javaMemoryInfo.getMaxMemory()
                       +" ;memoryTotal = "+javaMemoryInfo.getTotalMemory()
                       +" ;memoryFree = "+javaMemoryInfo.getFreeMemory()
                       +" ;memoryUsed = "+javaMemoryInfo.getAllocMemory()
                       +" ;usedProportion = "+javaMemoryInfo.getUsedProportion()
               );
           }
       }

        // Importance is sent even when it is -1, while the activity list is sent only when it is
        // non-empty.
        int importance = ProcessUtils.getProcessImportance(context);
        memoryMonitorTrack.addProcessImportance(importance);
        memoryMonitorTrack.addScreenOff(getKeyguardState());
        String allActivity = ProcessUtils.getActivityNames();
        if(!TextUtils.isEmpty(allActivity)) {
            memoryMonitorTrack.addAllActivity(allActivity);
        }
        if(DLog.isDebug){
            DLog.debug("MemoryUtils",  "allActivity = "+ allActivity
                    +" ;isScreenOff = "+ getKeyguardState()
                    +" ; processImportance = "+ importance
            );
        }
        memoryMonitorTrack.submit();
    }

    public void start(){
        // 开始统计
        loadConfig();
        // Config is reloaded on every start, so a changed cloud value can enable the monitor; a
        // config missing any field leaves the previous one in place.
        if(!isEnabled()){
            return;
        }
        // A second start while the loop runs reports once right away instead of posting a second
        // message, which would double the report rate.
        if(monitoring){
            reportMemoryStatus();
            return;
        }
        monitoring=true;
        // Zero delay makes the first report run on the next main-loop pass; later reports follow
        // every getIntervalMs.
        handler.sendEmptyMessageDelayed(MSG_REPORT_MEMORY_STATUS,0);
    }

    private boolean isEnabled(){
        if(config!=null){
            // Only the exact string "1" enables collection; any other value, or no config,
            // disables it.
            if("1".equals(config.collect)) {
                return true;
            }
        }
        return false;
    }

    private long getIntervalMs(){
        // 30-second default, used when no config is loaded; a value that does not parse, such as
        // "30s", also falls back to it.
        long defaultInterval=30*1000;
        if(config!=null){
            try{
                defaultInterval=Long.parseLong(config.autoIntervalMs);
            }catch (Exception e){
                return defaultInterval;
            }
        }
        return defaultInterval;
    }

    public int getHomeDelayMs(){
        // Defaults to 5 seconds; homeDelayMs must fit in an int, so a value above 2147483647 also
        // falls back to the default.
        int defaultDelay=5*1000;
        if(config!=null){
            try{
                defaultDelay=Integer.parseInt(config.homeDelayMs);
            }catch (Exception e){
                return defaultDelay;
            }
        }
        return defaultDelay;
    }

    /**
     * 详情页延时释放内存: the detail page's counterpart of the home page's delayed start.
     */
    public void trimMemory(){
        // Calls start, so it reloads the config and either begins the loop or, if the loop is
        // already running, reports once.
        start();
    }

    /**
     * Delay before the detail page's trimMemory; defaults to 5 seconds when config is absent or
     * not a valid long.
     */
    public long getTrimDelay(){
        long defaultDelay=5*1000;
        if(config!=null){
            try{
                defaultDelay=Long.parseLong(config.detailDelayMs);
            }catch (Exception e){
                return defaultDelay;
            }
        }
        return defaultDelay;
    }

    private void loadConfig(){
        // Reads the raw JSON stored under cloud config key "523"; an empty result keeps the
        // current config.
        String configString = CloudConfigHelper.getInstance().getConfig("523");
        if(TextUtils.isEmpty(configString)){
            return;
        }
        try {
            MemoryConfigModel config = JSON.parseObject(configString,MemoryConfigModel.class);
            if(config==null){
                return;
            }
            // All four fields must be non-empty; otherwise the parsed object is dropped and the
            // previous config, possibly null, stays.
            if(TextUtils.isEmpty(config.autoIntervalMs)||TextUtils.isEmpty(config.collect)
                    ||TextUtils.isEmpty(config.detailDelayMs)||TextUtils.isEmpty(config.homeDelayMs)){
                return;
            }
            this.config=config;
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
