/*
 * Owns the audio device module for a pusher: initADM builds and configures it on the bundle's work
 * handler thread, and release stops and frees it there. Echo and mic-volume changes are posted to
 * the same handler, so they run in order after a setup already posted and apply only if the module
 * exists when the task runs. Device info callbacks from the module are fanned out to the observers
 * registered through addADMInfoObserver.
 */
package com.ss.avframework.live.capture.audio;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.live.VeLiveAudioDevice;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.sdkparams.CaptureBase;
import com.ss.avframework.live.sdkparams.LiveSdkSetting;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class VeLiveAudioDeviceImp implements VeLiveAudioDevice, AudioDeviceModule.Observer {

    private static final String TAG = VeLiveAudioDeviceImp.class.getSimpleName();

    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;
    /**
     * Guarded by its own monitor; duplicates are ignored when adding.
     */
    private final ArrayList<AudioDeviceModule.Observer> mObservers = new ArrayList<>();
    /**
     * Reflects the last volume actually applied to the module, not the last one requested.
     */
    private float mVoiceLoudnessLevel = 1.0f;
    private AudioDeviceModule mAudioDeviceModule;
    private boolean mEnableEchoMode = false;

    public VeLiveAudioDeviceImp(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mObjBundle = objBundle;

        mObjBundle.setAudioDevice(this);
    }

    /**
     * Copies the ear-monitor flag and the raw effect table, then flattens each table entry into
     * per-device keys. For example, an entry "X": {"effect":2,"eq":1} becomes
     * adm_hardware_audio_effect_table_X_effect=2 and adm_hardware_audio_effect_table_X_eq=1. An
     * entry missing effect or eq throws, which ends the loop, but keys already written stay set.
     */
    private void setupHardwareEarMonitor(TEBundle teBundle, PushBase settins) {
        teBundle.setInt("adm_support_hardware_ear_monitor", settins.supportHardWareEarMonitor);
        if (settins.admHardwareAudioEffectTable != null) {
            teBundle.setString("adm_hardware_audio_effect_table", settins.admHardwareAudioEffectTable.toString());
        }

        try {
            JSONObject table = settins.admHardwareAudioEffectTable;
            if (table != null) {
                for (Iterator<String> iterator = table.keys(); iterator.hasNext(); ) {
                    String deviceModule = iterator.next();
                    int effect = table.getJSONObject(deviceModule).getInt("effect");
                    int eq = table.getJSONObject(deviceModule).getInt("eq");
                    teBundle.setInt("adm_hardware_audio_effect_table_" + deviceModule + "_effect", effect);
                    teBundle.setInt("adm_hardware_audio_effect_table_" + deviceModule + "_eq", eq);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addADMInfoObserver(AudioDeviceModule.Observer observer) {
        synchronized (mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    @Override
    public void enableEcho(boolean enable) {
        // The flag changes only inside the task, so a call made before the module exists is
        // dropped and can be repeated later with the same value.
        if (mEnableEchoMode != enable) {
            mObjBundle.getWorkHandler().post(() -> {
                AudioDeviceModule audioDeviceModule = mAudioDeviceModule;
                if (audioDeviceModule != null) {
                    mEnableEchoMode = enable;
                    AVLog.ioi(TAG, "enableEchoMode:" + mEnableEchoMode);
                    // Uses the hardware echo path when the native layer reports hardware
                    // ear-monitor support, and the software path otherwise.
                    if (audioDeviceModule.nativeIsSupportHardwareEarMonitor()) {
                        audioDeviceModule.enableHardwareEchoMode(mEnableEchoMode);
                    } else {
                        audioDeviceModule.enableEchoMode(mEnableEchoMode);
                    }
                }
            });
        }
    }

    @Override
    public float getVoiceLoudness() {
        return mVoiceLoudnessLevel;
    }

    public void initADM() {
        // Re-posts itself so that all module setup runs on the work handler thread.
        if (mObjBundle.getWorkHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getWorkHandler().post(this::initADM);
            return;
        }
        // A second call is a no-op until release has cleared the module.
        if (mAudioDeviceModule != null) {
            return;
        }
        LiveSdkSetting settings = mConfig.getExtraParams();
        PushBase pushBase = settings.mPushBase;
        CaptureBase.AudioCaptureParams audioCaptureParams = settings.captureBase.audioCapture;

        AudioDeviceModule adm = new AudioDeviceModule(this, mConfig.getContext(), mObjBundle.getWorkHandler(), 1, 0, false);
        mAudioDeviceModule = adm;
        mObjBundle.setADM(mAudioDeviceModule);
        mAudioDeviceModule.enableAecOnHeadSetMode(pushBase.enableAecOnHeadsetMode);
        mAudioDeviceModule.enableAecAutoSwitch(pushBase.aecAutoSwitch);
        mAudioDeviceModule.setAudioQuantizeGapPeriod(pushBase.audioQuantizeGapPeriod);
        // The built-in AEC is enabled only when the AEC auto switch is off.
        mAudioDeviceModule.enableBuiltInAEC(!pushBase.aecAutoSwitch);
        mAudioDeviceModule.enableNew3ARmsStatistics(pushBase.enableNew3ARmsStatistics);
        mAudioDeviceModule.enableEchoMode(false);
        mAudioDeviceModule.setupHeadsetListener();
        mAudioDeviceModule.setTimeSyncMode(pushBase.timestampSynMode);
        mAudioDeviceModule.enableEarMonitorRoute(pushBase.enableEarMonitorRoute);
        // The mixer parameters are read, changed and written back so that any other settings they
        // hold are kept, and the bundle is then released.
        mAudioDeviceModule.getRenderMixer().setEnable(true);
        TEBundle mixerParams = new TEBundle();
        mAudioDeviceModule.getRenderMixer().getParameter(mixerParams);
        mixerParams.setBool("adm_render_mix_enable_read_mode", settings.admRenderMode);
        mAudioDeviceModule.getRenderMixer().setParameter(mixerParams);
        mixerParams.release();
        // The ADM parameters are gathered in this bundle and applied in one setParameter call
        // further down.
        TEBundle teBundle = mAudioDeviceModule.getParameter();
        JSONObject samiDiagnosisInVpaas = pushBase.samiDiagnosisInVpaas;
        if (samiDiagnosisInVpaas != null) {
            // The keys are read in order, so a missing key stops the rest while the earlier ones
            // stay set.
            try {
                teBundle.setString("SamiDiagnosisParameters", samiDiagnosisInVpaas.getJSONObject("SamiDiagnosisParameters").toString());
                teBundle.setString("SamiDiagnosisThresholds", samiDiagnosisInVpaas.getJSONObject("SamiDiagnosisThresholds").toString());
                teBundle.setString("SamiDiagnosisSwitch", samiDiagnosisInVpaas.getJSONObject("SamiDiagnosisSwitch").toString());
                teBundle.setLong("SamiDiagnosisSwitchSampleFreq", samiDiagnosisInVpaas.getLong("SamiDiagnosisSwitchSampleFreq"));
                teBundle.setString("SamiDiagnosisModelPath", samiDiagnosisInVpaas.getString("SamiDiagnosisModelPath"));
                teBundle.setBool("SamiEnableDiagnosis", samiDiagnosisInVpaas.getBoolean("SamiEnableDiagnosis"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        teBundle.setInt("audio_db_cal_switch", pushBase.audioCalDBSwitch);
        teBundle.setInt("audio_sample", audioCaptureParams.sample.value());
        teBundle.setInt("audio_channels", audioCaptureParams.channel.value());
        teBundle.setInt("adm_audio_cap_sample_voip_mode", audioCaptureParams.sampleOnVoIP);
        teBundle.setInt("adm_audio_cap_channel_voip_mode", audioCaptureParams.channelOnVoIP);
        // With AecV2, AGC and NS come from the settings; otherwise only the AEC volume coefficient
        // of 2 is set.
        if (settings.enableAecV2Algorithm) {
            teBundle.setInt("adm_enable_agc", settings.agcEnableOnAecV2Mode ? 1 : 0);
            teBundle.setInt("adm_enable_ns", settings.nsModeOnAecV2);
            teBundle.setBool("enable_aec_v2", true);
        } else {
            teBundle.setDouble("adm_aec_volume_coeff", 2);
        }
        teBundle.setDouble("noise_suppress", pushBase.noiseSuppress);
        teBundle.setBool("enable_auto_volume", pushBase.enableAutoVolume);
        teBundle.setBool("enable_ns_work_thread", pushBase.enableNsInWorkThread);
        teBundle.setBool("enableStereoProcess", pushBase.enableStereoProcess);
        teBundle.setBool("adm_enable_audio_high_quality", audioCaptureParams.useHighQuality);
        teBundle.setBool("adm_using_direct_echo", true);

        int admInfoInterval = pushBase.audioQuantizeGapPeriod;
        // A gap of zero or less leaves the module's own power-gap default.
        if (admInfoInterval > 0) {
            teBundle.setInt("adm_audio_record_power_gap_ms", admInfoInterval);
        }

        AVLog.iod(TAG, "ADM: Using audio adm as captuer");
        AVLog.iod(TAG, "ADM: Using audio echo at adm [" + teBundle.getBool("adm_using_direct_echo") + "]");
        AVLog.iod(TAG, "ADM: Using audio high quality [" + audioCaptureParams.useHighQuality + "]");
        AVLog.iod(TAG, "ADM: Using audio AecV2 [" + settings.enableAecV2Algorithm + " ns " + settings.nsModeOnAecV2 + "]");
        AVLog.iod(TAG, "ADM: audio capture config  " + audioCaptureParams.sampleOnVoIP + "HZ@" + audioCaptureParams.channelOnVoIP + "c on VoIP mode");

        teBundle.setInt("adm_audio_player_channel", pushBase.audioChannel.value());
        teBundle.setInt("adm_audio_player_sample", pushBase.audioSample.value());
        teBundle.setInt("audio_bit_width", 16);
        teBundle.setInt("audio_aec_auto_switch", pushBase.aecAutoSwitch ? 1 : 0);

        teBundle.setBool("adm_enable_filter_optimized", pushBase.enableByteAudioFilterOptimized);

        JSONObject admServerConfig = pushBase.admServerConfig;
        // The server config is passed only for admType 1 with a config present; in every other
        // case an empty string is set.
        if (pushBase.admType == 1 && admServerConfig != null) {
            if (pushBase.settinsByteAudioConfigLevel) {
                teBundle.setInt("byteaudio_engine_opt_set_config_level", 1);
            }
            teBundle.setString("adm_server_cfg", admServerConfig.toString());
            AVLog.iod(TAG, "ByteAudio: server config:" + admServerConfig);
        } else {
            teBundle.setString("adm_server_cfg", "");
        }

        teBundle.setBool("adm_audio_player_force_media_mode", true);
        setupHardwareEarMonitor(teBundle, pushBase);
        teBundle.setBool("fix_single_chorus_two_voices", pushBase.enableSingleChorusTwoVoicesFix);
        // The bundle is released only after the module has taken the parameters.
        mAudioDeviceModule.setParameter(teBundle);
        teBundle.release();
        mAudioDeviceModule.enableCalculateAudioLoudness(pushBase.enableCalculateAudioLoudness);
        AVLog.iod(TAG, "enableCalculateAudioLoudness enable: " + pushBase.enableCalculateAudioLoudness);
    }

    @Override
    public boolean isEnableEcho() {
        return mEnableEchoMode;
    }

    @Override
    public boolean isSupportHardwareEcho() {
        // Read into a local because release clears the field on the work handler thread.
        AudioDeviceModule audioDeviceModule = mAudioDeviceModule;
        if (audioDeviceModule != null) {
            return audioDeviceModule.nativeIsSupportHardwareEarMonitor();
        }
        return false;
    }

    @Override
    public void onADMInfo(int infoID, int value, long event_time) {
        // Callbacks run while holding the list lock, so an observer must not add or remove
        // observers from inside onADMInfo.
        synchronized (mObservers) {
            for (AudioDeviceModule.Observer observer : mObservers) {
                observer.onADMInfo(infoID, value, event_time);
            }
        }
    }

    /**
     * Posted, so it runs after any setup or setter tasks already queued; clearing the field makes
     * later queued echo and volume tasks do nothing and lets initADM build a new module.
     */
    public synchronized void release() {
        mObjBundle.getWorkHandler().post(() -> {
            AudioDeviceModule audioDeviceModule = mAudioDeviceModule;
            if (audioDeviceModule != null) {
                audioDeviceModule.stopRecording();
                audioDeviceModule.stopPlayer();
                audioDeviceModule.release();
                mAudioDeviceModule = null;
            }
        });
    }

    public void removeADMInfoObserver(AudioDeviceModule.Observer observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    @Override
    public void setVoiceLoudness(float loudnessLevel) {
        // Values are compared at hundredth precision: 0.501 and 0.509 both truncate to 50 and post
        // nothing, while 0.5 to 0.75 gives 50 against 75 and posts a change.
        if ((int) (mVoiceLoudnessLevel * 100) != (int) (loudnessLevel * 100)) {
            mObjBundle.getWorkHandler().post(() -> {
                AudioDeviceModule audioDeviceModule = mAudioDeviceModule;
                if (audioDeviceModule != null) {
                    mVoiceLoudnessLevel = loudnessLevel;
                    audioDeviceModule.setMicVolume(loudnessLevel);
                }
            });
        }
    }
}
