package appcommon;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * 基础参数 protobuf 定义
 * 采用 protobuf-lite 运行时
 */
public final class BaseParams {

  /**
   * 白屏事件
   */
  public static final class WebBlankEvent extends
      GeneratedMessageLite<WebBlankEvent, WebBlankEvent.Builder> implements
      WebBlankEventOrBuilder {

    /**
     * Scalar fields start at zero, the proto3 default. Zero doubles as "not set" in the VISIT case
     * below, so an explicit 0 cannot be told apart from an absent value.
     */
    private int activeWebviewCount_;
    private int apmVersion_;
    private long blankDetectionEndTime_;
    private long blankDetectionStartTime_;
    private int blankResumeResult_;
    private long blankResumeTime_;
    private float cpuAppUtilization_;
    private float cpuTotalUtilization_;
    /**
     * This is the only field with no initializer, so it starts null. The parse loop relies on that
     * null to tell a first occurrence of field 1 from a repeated one.
     */
    private EventCommParams eventParams_;
    private long memoryAppUse_;
    private long memoryFree_;
    private long memoryTotal_;
    private int webviewRetCode_;
    /**
     * String fields start as "" rather than null, so the isEmpty() checks in VISIT can run on a
     * fresh instance without a null check.
     */
    private String webviewUrl_ = "";
    private String webviewErrMessage_ = "";
    private String webviewDomain_ = "";
    private String webviewPath_ = "";
    private String blankDetectionMethod_ = "";
    private String blankDetectionResult_ = "";
    private String sessionId_ = "";

    /**
     * The builder holds no field state of its own. Every getter reads from instance, and every
     * mutator first calls copyOnWrite() and then delegates to the matching method on the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<WebBlankEvent, WebBlankEvent.Builder> implements
        WebBlankEventOrBuilder {
      /**
       * This constructor is private, so builders come only from the NEW_BUILDER case. Each one
       * starts from DEFAULT_INSTANCE, which must therefore be set before any builder is made.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasEventParams() {
        return instance.hasEventParams();
      }

      /**
       * 公共参数
       *
       * <code>.appcommon.EventCommParams event_params = 1;</code>
       */
      @Override
      public EventCommParams getEventParams() {
        return instance.getEventParams();
      }

      /**
       * 公共参数
       *
       * <code>.appcommon.EventCommParams event_params = 1;</code>
       */
      public WebBlankEvent.Builder setEventParams(EventCommParams value) {
        // copyOnWrite() must come before every change to instance, so that a message already
        // returned from this builder is not altered by later setter calls. Every setter and clear
        // method below follows this same order.
        copyOnWrite();
        instance.setEventParams(value);
        return this;
        }

      /**
       * 公共参数
       *
       * <code>.appcommon.EventCommParams event_params = 1;</code>
       */
      public WebBlankEvent.Builder setEventParams(
          EventCommParams.Builder builderForValue) {
        // This overload follows the same copy-then-mutate order as the other setters. Taking a
        // Builder argument does not remove the need for copyOnWrite().
        copyOnWrite();
        instance.setEventParams(builderForValue);
        return this;
      }

      /**
       * 公共参数
       *
       * <code>.appcommon.EventCommParams event_params = 1;</code>
       */
      public WebBlankEvent.Builder mergeEventParams(EventCommParams value) {
        copyOnWrite();
        instance.mergeEventParams(value);
        return this;
      }

      /**
       * 公共参数
       *
       * <code>.appcommon.EventCommParams event_params = 1;</code>
       */
      public WebBlankEvent.Builder clearEventParams() {
        copyOnWrite();
        instance.clearEventParams();
        return this;
      }

      /**
       * APM 版本号
       *
       * <code>int32 apm_version = 2;</code>
       */
      @Override
      public int getApmVersion() {
        return instance.getApmVersion();
      }

      /**
       * APM 版本号
       *
       * <code>int32 apm_version = 2;</code>
       */
      public WebBlankEvent.Builder setApmVersion(int value) {
        copyOnWrite();
        instance.setApmVersion(value);
        return this;
      }

      /**
       * APM 版本号
       *
       * <code>int32 apm_version = 2;</code>
       */
      public WebBlankEvent.Builder clearApmVersion() {
        copyOnWrite();
        instance.clearApmVersion();
        return this;
      }

      /**
       * Webview 地址
       *
       * <code>string webview_url = 3;</code>
       */
      @Override
      public String getWebviewUrl() {
        return instance.getWebviewUrl();
      }

      /**
       * Webview 地址
       *
       * <code>string webview_url = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getWebviewUrlBytes() {
        return instance.getWebviewUrlBytes();
      }

      /**
       * Webview 地址
       *
       * <code>string webview_url = 3;</code>
       */
      public WebBlankEvent.Builder setWebviewUrl(
          String value) {
        copyOnWrite();
        instance.setWebviewUrl(value);
        return this;
      }

      /**
       * Webview 地址
       *
       * <code>string webview_url = 3;</code>
       */
      public WebBlankEvent.Builder clearWebviewUrl() {
        copyOnWrite();
        instance.clearWebviewUrl();
        return this;
      }

      /**
       * Webview 地址
       *
       * <code>string webview_url = 3;</code>
       */
      public WebBlankEvent.Builder setWebviewUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWebviewUrlBytes(value);
        return this;
      }

      /**
       * Webview 返回码
       *
       * <code>int32 webview_ret_code = 4;</code>
       */
      @Override
      public int getWebviewRetCode() {
        return instance.getWebviewRetCode();
      }

      /**
       * Webview 返回码
       *
       * <code>int32 webview_ret_code = 4;</code>
       */
      public WebBlankEvent.Builder setWebviewRetCode(int value) {
        copyOnWrite();
        instance.setWebviewRetCode(value);
        return this;
      }

      /**
       * Webview 返回码
       *
       * <code>int32 webview_ret_code = 4;</code>
       */
      public WebBlankEvent.Builder clearWebviewRetCode() {
        copyOnWrite();
        instance.clearWebviewRetCode();
        return this;
      }

      /**
       * Webview错误信息
       *
       * <code>string webview_err_message = 5;</code>
       */
      @Override
      public String getWebviewErrMessage() {
        return instance.getWebviewErrMessage();
      }

      /**
       * Webview错误信息
       *
       * <code>string webview_err_message = 5;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getWebviewErrMessageBytes() {
        return instance.getWebviewErrMessageBytes();
      }

      /**
       * Webview错误信息
       *
       * <code>string webview_err_message = 5;</code>
       */
      public WebBlankEvent.Builder setWebviewErrMessage(
          String value) {
        copyOnWrite();
        instance.setWebviewErrMessage(value);
        return this;
      }

      /**
       * Webview错误信息
       *
       * <code>string webview_err_message = 5;</code>
       */
      public WebBlankEvent.Builder clearWebviewErrMessage() {
        copyOnWrite();
        instance.clearWebviewErrMessage();
        return this;
      }

      /**
       * Webview错误信息
       *
       * <code>string webview_err_message = 5;</code>
       */
      public WebBlankEvent.Builder setWebviewErrMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWebviewErrMessageBytes(value);
        return this;
      }

      /**
       * Webview 域名
       *
       * <code>string webview_domain = 6;</code>
       */
      @Override
      public String getWebviewDomain() {
        return instance.getWebviewDomain();
      }

      /**
       * Webview 域名
       *
       * <code>string webview_domain = 6;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getWebviewDomainBytes() {
        return instance.getWebviewDomainBytes();
      }

      /**
       * Webview 域名
       *
       * <code>string webview_domain = 6;</code>
       */
      public WebBlankEvent.Builder setWebviewDomain(
          String value) {
        copyOnWrite();
        instance.setWebviewDomain(value);
        return this;
      }

      /**
       * Webview 域名
       *
       * <code>string webview_domain = 6;</code>
       */
      public WebBlankEvent.Builder clearWebviewDomain() {
        copyOnWrite();
        instance.clearWebviewDomain();
        return this;
      }

      /**
       * Webview 域名
       *
       * <code>string webview_domain = 6;</code>
       */
      public WebBlankEvent.Builder setWebviewDomainBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWebviewDomainBytes(value);
        return this;
      }

      /**
       * Webview 地址路径
       *
       * <code>string webview_path = 7;</code>
       */
      @Override
      public String getWebviewPath() {
        return instance.getWebviewPath();
      }

      /**
       * Webview 地址路径
       *
       * <code>string webview_path = 7;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getWebviewPathBytes() {
        return instance.getWebviewPathBytes();
      }

      /**
       * Webview 地址路径
       *
       * <code>string webview_path = 7;</code>
       */
      public WebBlankEvent.Builder setWebviewPath(
          String value) {
        copyOnWrite();
        instance.setWebviewPath(value);
        return this;
      }

      /**
       * Webview 地址路径
       *
       * <code>string webview_path = 7;</code>
       */
      public WebBlankEvent.Builder clearWebviewPath() {
        copyOnWrite();
        instance.clearWebviewPath();
        return this;
      }

      /**
       * Webview 地址路径
       *
       * <code>string webview_path = 7;</code>
       */
      public WebBlankEvent.Builder setWebviewPathBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWebviewPathBytes(value);
        return this;
      }

      /**
       * 白屏检测开始时间
       *
       * <code>int64 blank_detection_start_time = 8;</code>
       */
      @Override
      public long getBlankDetectionStartTime() {
        return instance.getBlankDetectionStartTime();
      }

      /**
       * 白屏检测开始时间
       *
       * <code>int64 blank_detection_start_time = 8;</code>
       */
      public WebBlankEvent.Builder setBlankDetectionStartTime(long value) {
        copyOnWrite();
        instance.setBlankDetectionStartTime(value);
        return this;
      }

      /**
       * 白屏检测开始时间
       *
       * <code>int64 blank_detection_start_time = 8;</code>
       */
      public WebBlankEvent.Builder clearBlankDetectionStartTime() {
        copyOnWrite();
        instance.clearBlankDetectionStartTime();
        return this;
      }

      /**
       * 检测方式
       *
       * <code>string blank_detection_method = 9;</code>
       */
      @Override
      public String getBlankDetectionMethod() {
        return instance.getBlankDetectionMethod();
      }

      /**
       * 检测方式
       *
       * <code>string blank_detection_method = 9;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getBlankDetectionMethodBytes() {
        return instance.getBlankDetectionMethodBytes();
      }

      /**
       * 检测方式
       *
       * <code>string blank_detection_method = 9;</code>
       */
      public WebBlankEvent.Builder setBlankDetectionMethod(
          String value) {
        copyOnWrite();
        instance.setBlankDetectionMethod(value);
        return this;
      }

      /**
       * 检测方式
       *
       * <code>string blank_detection_method = 9;</code>
       */
      public WebBlankEvent.Builder clearBlankDetectionMethod() {
        copyOnWrite();
        instance.clearBlankDetectionMethod();
        return this;
      }

      /**
       * 检测方式
       *
       * <code>string blank_detection_method = 9;</code>
       */
      public WebBlankEvent.Builder setBlankDetectionMethodBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBlankDetectionMethodBytes(value);
        return this;
      }

      /**
       * 检测结果
       *
       * <code>string blank_detection_result = 10;</code>
       */
      @Override
      public String getBlankDetectionResult() {
        return instance.getBlankDetectionResult();
      }

      /**
       * 检测结果
       *
       * <code>string blank_detection_result = 10;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getBlankDetectionResultBytes() {
        return instance.getBlankDetectionResultBytes();
      }

      /**
       * 检测结果
       *
       * <code>string blank_detection_result = 10;</code>
       */
      public WebBlankEvent.Builder setBlankDetectionResult(
          String value) {
        copyOnWrite();
        instance.setBlankDetectionResult(value);
        return this;
      }

      /**
       * 检测结果
       *
       * <code>string blank_detection_result = 10;</code>
       */
      public WebBlankEvent.Builder clearBlankDetectionResult() {
        copyOnWrite();
        instance.clearBlankDetectionResult();
        return this;
      }

      /**
       * 检测结果
       *
       * <code>string blank_detection_result = 10;</code>
       */
      public WebBlankEvent.Builder setBlankDetectionResultBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBlankDetectionResultBytes(value);
        return this;
      }

      /**
       * 检测完成时间
       *
       * <code>int64 blank_detection_end_time = 11;</code>
       */
      @Override
      public long getBlankDetectionEndTime() {
        return instance.getBlankDetectionEndTime();
      }

      /**
       * 检测完成时间
       *
       * <code>int64 blank_detection_end_time = 11;</code>
       */
      public WebBlankEvent.Builder setBlankDetectionEndTime(long value) {
        copyOnWrite();
        instance.setBlankDetectionEndTime(value);
        return this;
      }

      /**
       * 检测完成时间
       *
       * <code>int64 blank_detection_end_time = 11;</code>
       */
      public WebBlankEvent.Builder clearBlankDetectionEndTime() {
        copyOnWrite();
        instance.clearBlankDetectionEndTime();
        return this;
      }

      /**
       * 恢复时间
       *
       * <code>int64 blank_resume_time = 12;</code>
       */
      @Override
      public long getBlankResumeTime() {
        return instance.getBlankResumeTime();
      }

      /**
       * 恢复时间
       *
       * <code>int64 blank_resume_time = 12;</code>
       */
      public WebBlankEvent.Builder setBlankResumeTime(long value) {
        copyOnWrite();
        instance.setBlankResumeTime(value);
        return this;
      }

      /**
       * 恢复时间
       *
       * <code>int64 blank_resume_time = 12;</code>
       */
      public WebBlankEvent.Builder clearBlankResumeTime() {
        copyOnWrite();
        instance.clearBlankResumeTime();
        return this;
      }

      /**
       * 恢复结果
       *
       * <code>int32 blank_resume_result = 13;</code>
       */
      @Override
      public int getBlankResumeResult() {
        return instance.getBlankResumeResult();
      }

      /**
       * 恢复结果
       *
       * <code>int32 blank_resume_result = 13;</code>
       */
      public WebBlankEvent.Builder setBlankResumeResult(int value) {
        copyOnWrite();
        instance.setBlankResumeResult(value);
        return this;
      }

      /**
       * 恢复结果
       *
       * <code>int32 blank_resume_result = 13;</code>
       */
      public WebBlankEvent.Builder clearBlankResumeResult() {
        copyOnWrite();
        instance.clearBlankResumeResult();
        return this;
      }

      /**
       * APP CPU 利用率
       *
       * <code>float cpu_app_utilization = 14;</code>
       */
      @Override
      public float getCpuAppUtilization() {
        return instance.getCpuAppUtilization();
      }

      /**
       * APP CPU 利用率
       *
       * <code>float cpu_app_utilization = 14;</code>
       */
      public WebBlankEvent.Builder setCpuAppUtilization(float value) {
        copyOnWrite();
        instance.setCpuAppUtilization(value);
        return this;
      }

      /**
       * APP CPU 利用率
       *
       * <code>float cpu_app_utilization = 14;</code>
       */
      public WebBlankEvent.Builder clearCpuAppUtilization() {
        copyOnWrite();
        instance.clearCpuAppUtilization();
        return this;
      }

      /**
       * 全局 CPU 利用率
       *
       * <code>float cpu_total_utilization = 15;</code>
       */
      @Override
      public float getCpuTotalUtilization() {
        return instance.getCpuTotalUtilization();
      }

      /**
       * 全局 CPU 利用率
       *
       * <code>float cpu_total_utilization = 15;</code>
       */
      public WebBlankEvent.Builder setCpuTotalUtilization(float value) {
        copyOnWrite();
        instance.setCpuTotalUtilization(value);
        return this;
      }

      /**
       * 全局 CPU 利用率
       *
       * <code>float cpu_total_utilization = 15;</code>
       */
      public WebBlankEvent.Builder clearCpuTotalUtilization() {
        copyOnWrite();
        instance.clearCpuTotalUtilization();
        return this;
      }

      /**
       * APP 内存占用
       *
       * <code>int64 memory_app_use = 16;</code>
       */
      @Override
      public long getMemoryAppUse() {
        return instance.getMemoryAppUse();
      }

      /**
       * APP 内存占用
       *
       * <code>int64 memory_app_use = 16;</code>
       */
      public WebBlankEvent.Builder setMemoryAppUse(long value) {
        copyOnWrite();
        instance.setMemoryAppUse(value);
        return this;
      }

      /**
       * APP 内存占用
       *
       * <code>int64 memory_app_use = 16;</code>
       */
      public WebBlankEvent.Builder clearMemoryAppUse() {
        copyOnWrite();
        instance.clearMemoryAppUse();
        return this;
      }

      /**
       * 总内存
       *
       * <code>int64 memory_total = 17;</code>
       */
      @Override
      public long getMemoryTotal() {
        return instance.getMemoryTotal();
      }

      /**
       * 总内存
       *
       * <code>int64 memory_total = 17;</code>
       */
      public WebBlankEvent.Builder setMemoryTotal(long value) {
        copyOnWrite();
        instance.setMemoryTotal(value);
        return this;
      }

      /**
       * 总内存
       *
       * <code>int64 memory_total = 17;</code>
       */
      public WebBlankEvent.Builder clearMemoryTotal() {
        copyOnWrite();
        instance.clearMemoryTotal();
        return this;
      }

      /**
       * 空闲内存
       *
       * <code>int64 memory_free = 18;</code>
       */
      @Override
      public long getMemoryFree() {
        return instance.getMemoryFree();
      }

      /**
       * 空闲内存
       *
       * <code>int64 memory_free = 18;</code>
       */
      public WebBlankEvent.Builder setMemoryFree(long value) {
        copyOnWrite();
        instance.setMemoryFree(value);
        return this;
      }

      /**
       * 空闲内存
       *
       * <code>int64 memory_free = 18;</code>
       */
      public WebBlankEvent.Builder clearMemoryFree() {
        copyOnWrite();
        instance.clearMemoryFree();
        return this;
      }

      /**
       * 活动 webview 数量
       *
       * <code>int32 active_webview_count = 19;</code>
       */
      @Override
      public int getActiveWebviewCount() {
        return instance.getActiveWebviewCount();
      }

      /**
       * 活动 webview 数量
       *
       * <code>int32 active_webview_count = 19;</code>
       */
      public WebBlankEvent.Builder setActiveWebviewCount(int value) {
        copyOnWrite();
        instance.setActiveWebviewCount(value);
        return this;
      }

      /**
       * 活动 webview 数量
       *
       * <code>int32 active_webview_count = 19;</code>
       */
      public WebBlankEvent.Builder clearActiveWebviewCount() {
        copyOnWrite();
        instance.clearActiveWebviewCount();
        return this;
      }

      /**
       * 会话 ID
       *
       * <code>string session_id = 20;</code>
       */
      @Override
      public String getSessionId() {
        return instance.getSessionId();
      }

      /**
       * 会话 ID
       *
       * <code>string session_id = 20;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getSessionIdBytes() {
        return instance.getSessionIdBytes();
      }

      /**
       * 会话 ID
       *
       * <code>string session_id = 20;</code>
       */
      public WebBlankEvent.Builder setSessionId(
          String value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }

      /**
       * 会话 ID
       *
       * <code>string session_id = 20;</code>
       */
      public WebBlankEvent.Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }

      /**
       * 会话 ID
       *
       * <code>string session_id = 20;</code>
       */
      public WebBlankEvent.Builder setSessionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSessionIdBytes(value);
        return this;
      }
    }

    /**
     * This is the single entry point through which the lite runtime asks for instances, builders,
     * parsing and the parser. Every supported MethodToInvoke must return from a case here, because
     * anything left unhandled reaches the exception at the end.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new WebBlankEvent();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        // Each call returns a new builder, so callers never share mutable builder state.
        case NEW_BUILDER: {
          return new WebBlankEvent.Builder();
        }
        // Every scalar and string field is handed over as a pair of flags and values, one from
        // this message and one from other. The flag is "non-zero" or "non-empty", so proto3
        // default values count as unset.
        case VISIT: {
          Visitor visitor = (Visitor)arg0;
          WebBlankEvent other = (WebBlankEvent)arg1;
          // The message field has no flag pair. The references themselves are passed, so null
          // plays the role of "unset" here.
          eventParams_ = visitor.a(eventParams_, other.eventParams_);
          apmVersion_ = visitor.a(apmVersion_ != 0, apmVersion_,
              other.apmVersion_ != 0, other.apmVersion_);
          webviewUrl_ = visitor.a(!webviewUrl_.isEmpty(), webviewUrl_,
              !other.webviewUrl_.isEmpty(), other.webviewUrl_);
          webviewRetCode_ = visitor.a(webviewRetCode_ != 0, webviewRetCode_,
              other.webviewRetCode_ != 0, other.webviewRetCode_);
          webviewErrMessage_ = visitor.a(!webviewErrMessage_.isEmpty(), webviewErrMessage_,
              !other.webviewErrMessage_.isEmpty(), other.webviewErrMessage_);
          webviewDomain_ = visitor.a(!webviewDomain_.isEmpty(), webviewDomain_,
              !other.webviewDomain_.isEmpty(), other.webviewDomain_);
          webviewPath_ = visitor.a(!webviewPath_.isEmpty(), webviewPath_,
              !other.webviewPath_.isEmpty(), other.webviewPath_);
          blankDetectionStartTime_ = visitor.a(blankDetectionStartTime_ != 0L, blankDetectionStartTime_,
              other.blankDetectionStartTime_ != 0L, other.blankDetectionStartTime_);
          blankDetectionMethod_ = visitor.a(!blankDetectionMethod_.isEmpty(), blankDetectionMethod_,
              !other.blankDetectionMethod_.isEmpty(), other.blankDetectionMethod_);
          blankDetectionResult_ = visitor.a(!blankDetectionResult_.isEmpty(), blankDetectionResult_,
              !other.blankDetectionResult_.isEmpty(), other.blankDetectionResult_);
          blankDetectionEndTime_ = visitor.a(blankDetectionEndTime_ != 0L, blankDetectionEndTime_,
              other.blankDetectionEndTime_ != 0L, other.blankDetectionEndTime_);
          blankResumeTime_ = visitor.a(blankResumeTime_ != 0L, blankResumeTime_,
              other.blankResumeTime_ != 0L, other.blankResumeTime_);
          blankResumeResult_ = visitor.a(blankResumeResult_ != 0, blankResumeResult_,
              other.blankResumeResult_ != 0, other.blankResumeResult_);
          // Float fields are compared with 0F, and in Java -0.0F != 0F is false, so a negative
          // zero counts as unset. NaN != 0F is true, so a NaN counts as set.
          cpuAppUtilization_ = visitor.a(cpuAppUtilization_ != 0F, cpuAppUtilization_,
              other.cpuAppUtilization_ != 0F, other.cpuAppUtilization_);
          cpuTotalUtilization_ = visitor.a(cpuTotalUtilization_ != 0F, cpuTotalUtilization_,
              other.cpuTotalUtilization_ != 0F, other.cpuTotalUtilization_);
          memoryAppUse_ = visitor.a(memoryAppUse_ != 0L, memoryAppUse_,
              other.memoryAppUse_ != 0L, other.memoryAppUse_);
          memoryTotal_ = visitor.a(memoryTotal_ != 0L, memoryTotal_,
              other.memoryTotal_ != 0L, other.memoryTotal_);
          memoryFree_ = visitor.a(memoryFree_ != 0L, memoryFree_,
              other.memoryFree_ != 0L, other.memoryFree_);
          activeWebviewCount_ = visitor.a(activeWebviewCount_ != 0, activeWebviewCount_,
              other.activeWebviewCount_ != 0, other.activeWebviewCount_);
          sessionId_ = visitor.a(!sessionId_.isEmpty(), sessionId_,
              !other.sessionId_.isEmpty(), other.sessionId_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
            GeneratedMessageLite.MergeFromVisitor.a;
          return this;
        }
        // Fields may arrive in any order and may repeat. For a scalar or string field, the last
        // occurrence read wins, because each case simply assigns.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag is (field number << 3) | wire type. For example, 26 = (3 << 3) | 2, meaning
              // field 3 with a length-delimited value.
              int tag = input.a();
              switch (tag) {
                // A tag of 0 is never a valid field tag, and the loop treats it as the end of the
                // message.
                case 0:
                  done = true;
                  break;
                // 10 = (1 << 3) | 2, meaning field 1 as a length-delimited embedded message. A
                // repeated occurrence is merged into the earlier value rather than replacing it.
                case 10: {
                  EventCommParams.Builder subBuilder = null;
                  // The builder is taken before the next line overwrites eventParams_. Without it,
                  // the earlier occurrence would be lost instead of merged.
                  if (eventParams_ != null) {
                    subBuilder = eventParams_.toBuilder();
                  }
                  eventParams_ = input.a(EventCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(eventParams_);
                    eventParams_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 16 = (2 << 3) | 0, the varint wire type. The other int32 and int64 cases (32,
                // 64, 88, 96, 104, 136, 144, 152) follow the same rule for their own field
                // numbers.
                case 16: {
                  apmVersion_ = input.f();
                  break;
                }
                case 26: {
                  webviewUrl_ = input.k();
                  break;
                }
                case 32: {
                  webviewRetCode_ = input.f();
                  break;
                }
                case 42: {
                  webviewErrMessage_ = input.k();
                  break;
                }
                case 50: {
                  webviewDomain_ = input.k();
                  break;
                }
                case 58: {
                  webviewPath_ = input.k();
                  break;
                }
                case 64: {
                  blankDetectionStartTime_ = input.e();
                  break;
                }
                case 74: {
                  blankDetectionMethod_ = input.k();
                  break;
                }
                case 82: {
                  blankDetectionResult_ = input.k();
                  break;
                }
                case 88: {
                  blankDetectionEndTime_ = input.e();
                  break;
                }
                case 96: {
                  blankResumeTime_ = input.e();
                  break;
                }
                case 104: {
                  blankResumeResult_ = input.f();
                  break;
                }
                // 117 = (14 << 3) | 5, the fixed 32-bit wire type used for float. Field 15 gives
                // 125 in the same way.
                case 117: {
                  cpuAppUtilization_ = input.c();
                  break;
                }
                case 125: {
                  cpuTotalUtilization_ = input.c();
                  break;
                }
                // 128 = (16 << 3) | 0. From field 16 onward the tag no longer fits in 7 bits, so
                // it takes two bytes on the wire.
                case 128: {
                  memoryAppUse_ = input.e();
                  break;
                }
                case 136: {
                  memoryTotal_ = input.e();
                  break;
                }
                case 144: {
                  memoryFree_ = input.e();
                  break;
                }
                case 152: {
                  activeWebviewCount_ = input.f();
                  break;
                }
                // 162 = (20 << 3) | 2, meaning field 20 as a length-delimited string.
                case 162: {
                  sessionId_ = input.k();
                  break;
                }
                // Any tag not listed above lands here, including a known field number with an
                // unexpected wire type. The loop stops when input.b(tag) returns false, and
                // continues otherwise.
                default: {
                  if (!input.b(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception before it is wrapped in a
            // RuntimeException. Callers that unwrap it can still see the fields read so far.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is first turned into an InvalidProtocolBufferException carrying
            // the same message. That way both failure paths reach the caller in the same wrapped
            // form.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The MERGE_FROM_STREAM case has no return statement. A parse that finishes without an
        // exception falls through into this case and also returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking. The outer check avoids taking the lock once PARSER
          // exists, and the inner check stops two threads that both saw null from each creating a
          // parser.
          if (PARSER == null) {                 synchronized (WebBlankEvent.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any MethodToInvoke value not handled by a case above ends here.
      throw new UnsupportedOperationException();
    }


    /**
     * This instance is created once, when the class is initialized. It serves as the builder
     * starting point, the value returned for GET_DEFAULT_INSTANCE, and the source of the parser.
     */
    private static final WebBlankEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new WebBlankEvent();
    }

    public static WebBlankEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * PARSER is volatile so that a parser published inside the synchronized block is seen fully
     * built by threads that read it in the unlocked outer check.
     */
    private static volatile com.google.protobuf.Parser<WebBlankEvent> PARSER;

    /**
     * The parser is obtained through DEFAULT_INSTANCE, so every caller gets the same lazily
     * created parser from the GET_PARSER case.
     */
    public static com.google.protobuf.Parser<WebBlankEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
