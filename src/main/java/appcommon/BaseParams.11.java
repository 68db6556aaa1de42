package appcommon;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * BaseParams only groups generated message types and holds no state of its own.
 */
public final class BaseParams {

  /**
   * Protobuf type {@code appcommon.WebBlankEvent}
   */
  public static final class WebBlankEvent extends
      com.google.protobuf.GeneratedMessageLite<
          WebBlankEvent, WebBlankEvent.Builder> implements
      WebBlankEventOrBuilder {

    /**
     * Only event_params has real presence, because its field can be null. Every other field
     * follows proto3 defaults, where 0, 0L, 0F or "" means unset. Setters and clearers are
     * private, so values change only from inside this class.
     */
    private EventCommParams eventParams_;
    /**
     * <code>.appcommon.EventCommParams event_params = 1;</code>
     */
    @Override
    public EventCommParams getEventParams() {
      // This getter never returns null: an unset field reads as the shared default instance, so
      // callers can chain getters. Test eventParams_ itself, as writeTo does, to tell set from
      // unset.
      return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
    }
    /**
     * <code>.appcommon.EventCommParams event_params = 1;</code>
     */
    private void setEventParams(EventCommParams value) {
      // Null is rejected here; unsetting the field goes through clearEventParams instead.
      if (value == null) {
        throw new NullPointerException();
      }
      eventParams_ = value;
    }
    /**
     * <code>.appcommon.EventCommParams event_params = 1;</code>
     */
    private void setEventParams(
              EventCommParams.Builder builderForValue) {
      eventParams_ = builderForValue.build();
    }
    /**
     * <code>.appcommon.EventCommParams event_params = 1;</code>
     */
    private void mergeEventParams(EventCommParams value) {
      // A real merge happens only when a non-default message is already held. Otherwise value is
      // stored as the same reference, with no copy.
      if (eventParams_ != null &&
          eventParams_ != EventCommParams.getDefaultInstance()) {
        // Standard protobuf merge: fields set in value replace the current ones, and nested
        // messages merge recursively. buildPartial skips the initialization check, so this step
        // does not throw over unset fields.
        eventParams_ =
          EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
      } else {
        eventParams_ = value;
      }

    }
    /**
     * <code>.appcommon.EventCommParams event_params = 1;</code>
     */
    private void clearEventParams() {  eventParams_ = null;
    }

    private int apmVersion_;
    /**
     * <code>apm_version = 2;</code>
     */
    @Override
    public int getApmVersion() {
      return apmVersion_;
    }
    /**
     * <code>apm_version = 2;</code>
     */
    private void setApmVersion(int value) {

      apmVersion_ = value;
    }
    /**
     * <code>apm_version = 2;</code>
     */
    private void clearApmVersion() {

      apmVersion_ = 0;
    }

    private String webviewUrl_ = "";
    /**
     * <code>string webview_url = 3;</code>
     */
    @Override
    public String getWebviewUrl() {
      return webviewUrl_;
    }
    /**
     * <code>string webview_url = 3;</code>
     */
    @Override
    public ByteString
        getWebviewUrlBytes() {
      // A new ByteString is encoded from the String on every call; nothing is cached.
      return ByteString.copyFromUtf8(webviewUrl_);
    }
    /**
     * <code>string webview_url = 3;</code>
     */
    private void setWebviewUrl(
        String value) {
      // Null is rejected; clearWebviewUrl is the way to empty the field.
      if (value == null) {
  throw new NullPointerException();
}

      webviewUrl_ = value;
    }
    /**
     * <code>string webview_url = 3;</code>
     */
    private void clearWebviewUrl() {

      // The default instance holds "", so a cleared URL is skipped by writeTo and
      // getSerializedSize.
      webviewUrl_ = getDefaultInstance().getWebviewUrl();
    }
    /**
     * <code>string webview_url = 3;</code>
     */
    private void setWebviewUrlBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
// Bytes that are not valid UTF-8 throw IllegalArgumentException before the assignment, so on
// failure the field keeps its previous value.
checkByteStringIsUtf8(value);

      webviewUrl_ = value.toStringUtf8();
    }

    private int webviewRetCode_;
    /**
     * <code>webview_ret_code = 4;</code>
     */
    @Override
    public int getWebviewRetCode() {
      return webviewRetCode_;
    }
    /**
     * <code>webview_ret_code = 4;</code>
     */
    private void setWebviewRetCode(int value) {

      webviewRetCode_ = value;
    }
    /**
     * <code>webview_ret_code = 4;</code>
     */
    private void clearWebviewRetCode() {

      webviewRetCode_ = 0;
    }

    private String webviewErrMessage_ = "";
    /**
     * <code>string webview_err_message = 5;</code>
     */
    @Override
    public String getWebviewErrMessage() {
      return webviewErrMessage_;
    }
    /**
     * <code>string webview_err_message = 5;</code>
     */
    @Override
    public ByteString
        getWebviewErrMessageBytes() {
      return ByteString.copyFromUtf8(webviewErrMessage_);
    }
    /**
     * <code>string webview_err_message = 5;</code>
     */
    private void setWebviewErrMessage(
        String value) {
      if (value == null) {
  throw new NullPointerException();
}

      webviewErrMessage_ = value;
    }
    /**
     * <code>string webview_err_message = 5;</code>
     */
    private void clearWebviewErrMessage() {

      webviewErrMessage_ = getDefaultInstance().getWebviewErrMessage();
    }
    /**
     * <code>string webview_err_message = 5;</code>
     */
    private void setWebviewErrMessageBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
checkByteStringIsUtf8(value);

      webviewErrMessage_ = value.toStringUtf8();
    }

    private String webviewDomain_ = "";
    /**
     * <code>string webview_domain = 6;</code>
     */
    @Override
    public String getWebviewDomain() {
      return webviewDomain_;
    }
    /**
     * <code>string webview_domain = 6;</code>
     */
    @Override
    public ByteString
        getWebviewDomainBytes() {
      return ByteString.copyFromUtf8(webviewDomain_);
    }
    /**
     * <code>string webview_domain = 6;</code>
     */
    private void setWebviewDomain(
        String value) {
      if (value == null) {
  throw new NullPointerException();
}

      webviewDomain_ = value;
    }
    /**
     * <code>string webview_domain = 6;</code>
     */
    private void clearWebviewDomain() {

      webviewDomain_ = getDefaultInstance().getWebviewDomain();
    }
    /**
     * <code>string webview_domain = 6;</code>
     */
    private void setWebviewDomainBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
checkByteStringIsUtf8(value);

      webviewDomain_ = value.toStringUtf8();
    }

    private String webviewPath_ = "";
    /**
     * <code>string webview_path = 7;</code>
     */
    @Override
    public String getWebviewPath() {
      return webviewPath_;
    }
    /**
     * <code>string webview_path = 7;</code>
     */
    @Override
    public ByteString
        getWebviewPathBytes() {
      return ByteString.copyFromUtf8(webviewPath_);
    }
    /**
     * <code>string webview_path = 7;</code>
     */
    private void setWebviewPath(
        String value) {
      if (value == null) {
  throw new NullPointerException();
}

      webviewPath_ = value;
    }
    /**
     * <code>string webview_path = 7;</code>
     */
    private void clearWebviewPath() {

      webviewPath_ = getDefaultInstance().getWebviewPath();
    }
    /**
     * <code>string webview_path = 7;</code>
     */
    private void setWebviewPathBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
checkByteStringIsUtf8(value);

      webviewPath_ = value.toStringUtf8();
    }

    /**
     * Start and end times are stored independently. Nothing here requires end to be at or after
     * start, or derives a duration.
     */
    private long blankDetectionStartTime_;
    /**
     * <code>blank_detection_start_time = 8;</code>
     */
    @Override
    public long getBlankDetectionStartTime() {
      return blankDetectionStartTime_;
    }
    /**
     * <code>blank_detection_start_time = 8;</code>
     */
    private void setBlankDetectionStartTime(long value) {

      blankDetectionStartTime_ = value;
    }
    /**
     * <code>blank_detection_start_time = 8;</code>
     */
    private void clearBlankDetectionStartTime() {

      blankDetectionStartTime_ = 0L;
    }

    private String blankDetectionMethod_ = "";
    /**
     * <code>string blank_detection_method = 9;</code>
     */
    @Override
    public String getBlankDetectionMethod() {
      return blankDetectionMethod_;
    }
    /**
     * <code>string blank_detection_method = 9;</code>
     */
    @Override
    public ByteString
        getBlankDetectionMethodBytes() {
      return ByteString.copyFromUtf8(blankDetectionMethod_);
    }
    /**
     * <code>string blank_detection_method = 9;</code>
     */
    private void setBlankDetectionMethod(
        String value) {
      if (value == null) {
  throw new NullPointerException();
}

      blankDetectionMethod_ = value;
    }
    /**
     * <code>string blank_detection_method = 9;</code>
     */
    private void clearBlankDetectionMethod() {

      blankDetectionMethod_ = getDefaultInstance().getBlankDetectionMethod();
    }
    /**
     * <code>string blank_detection_method = 9;</code>
     */
    private void setBlankDetectionMethodBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
checkByteStringIsUtf8(value);

      blankDetectionMethod_ = value.toStringUtf8();
    }

    private String blankDetectionResult_ = "";
    /**
     * <code>string blank_detection_result = 10;</code>
     */
    @Override
    public String getBlankDetectionResult() {
      return blankDetectionResult_;
    }
    /**
     * <code>string blank_detection_result = 10;</code>
     */
    @Override
    public ByteString
        getBlankDetectionResultBytes() {
      return ByteString.copyFromUtf8(blankDetectionResult_);
    }
    /**
     * <code>string blank_detection_result = 10;</code>
     */
    private void setBlankDetectionResult(
        String value) {
      if (value == null) {
  throw new NullPointerException();
}

      blankDetectionResult_ = value;
    }
    /**
     * <code>string blank_detection_result = 10;</code>
     */
    private void clearBlankDetectionResult() {

      blankDetectionResult_ = getDefaultInstance().getBlankDetectionResult();
    }
    /**
     * <code>string blank_detection_result = 10;</code>
     */
    private void setBlankDetectionResultBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
checkByteStringIsUtf8(value);

      blankDetectionResult_ = value.toStringUtf8();
    }

    private long blankDetectionEndTime_;
    /**
     * <code>blank_detection_end_time = 11;</code>
     */
    @Override
    public long getBlankDetectionEndTime() {
      return blankDetectionEndTime_;
    }
    /**
     * <code>blank_detection_end_time = 11;</code>
     */
    private void setBlankDetectionEndTime(long value) {

      blankDetectionEndTime_ = value;
    }
    /**
     * <code>blank_detection_end_time = 11;</code>
     */
    private void clearBlankDetectionEndTime() {

      blankDetectionEndTime_ = 0L;
    }

    private long blankResumeTime_;
    /**
     * <code>blank_resume_time = 12;</code>
     */
    @Override
    public long getBlankResumeTime() {
      return blankResumeTime_;
    }
    /**
     * <code>blank_resume_time = 12;</code>
     */
    private void setBlankResumeTime(long value) {

      blankResumeTime_ = value;
    }
    /**
     * <code>blank_resume_time = 12;</code>
     */
    private void clearBlankResumeTime() {

      blankResumeTime_ = 0L;
    }

    private int blankResumeResult_;
    /**
     * <code>blank_resume_result = 13;</code>
     */
    @Override
    public int getBlankResumeResult() {
      return blankResumeResult_;
    }
    /**
     * <code>blank_resume_result = 13;</code>
     */
    private void setBlankResumeResult(int value) {

      blankResumeResult_ = value;
    }
    /**
     * <code>blank_resume_result = 13;</code>
     */
    private void clearBlankResumeResult() {

      blankResumeResult_ = 0;
    }

    private float cpuAppUtilization_;
    /**
     * <pre>
     * ====================== 性能指标 ======================
     * </pre>
     *
     * <code>float cpu_app_utilization = 14;</code>
     */
    @Override
    public float getCpuAppUtilization() {
      return cpuAppUtilization_;
    }
    /**
     * <pre>
     * ====================== 性能指标 ======================
     * </pre>
     *
     * <code>float cpu_app_utilization = 14;</code>
     */
    private void setCpuAppUtilization(float value) {

      cpuAppUtilization_ = value;
    }
    /**
     * <pre>
     * ====================== 性能指标 ======================
     * </pre>
     *
     * <code>float cpu_app_utilization = 14;</code>
     */
    private void clearCpuAppUtilization() {

      cpuAppUtilization_ = 0F;
    }

    private float cpuTotalUtilization_;
    /**
     * <code>float cpu_total_utilization = 15;</code>
     */
    @Override
    public float getCpuTotalUtilization() {
      return cpuTotalUtilization_;
    }
    /**
     * <code>float cpu_total_utilization = 15;</code>
     */
    private void setCpuTotalUtilization(float value) {

      cpuTotalUtilization_ = value;
    }
    /**
     * <code>float cpu_total_utilization = 15;</code>
     */
    private void clearCpuTotalUtilization() {

      cpuTotalUtilization_ = 0F;
    }

    /**
     * Memory fields are independent. Nothing checks that memory_free or memory_app_use stay within
     * memory_total.
     */
    private long memoryAppUse_;
    /**
     * <code>memory_app_use = 16;</code>
     */
    @Override
    public long getMemoryAppUse() {
      return memoryAppUse_;
    }
    /**
     * <code>memory_app_use = 16;</code>
     */
    private void setMemoryAppUse(long value) {

      memoryAppUse_ = value;
    }
    /**
     * <code>memory_app_use = 16;</code>
     */
    private void clearMemoryAppUse() {

      memoryAppUse_ = 0L;
    }

    private long memoryTotal_;
    /**
     * <code>memory_total = 17;</code>
     */
    @Override
    public long getMemoryTotal() {
      return memoryTotal_;
    }
    /**
     * <code>memory_total = 17;</code>
     */
    private void setMemoryTotal(long value) {

      memoryTotal_ = value;
    }
    /**
     * <code>memory_total = 17;</code>
     */
    private void clearMemoryTotal() {

      memoryTotal_ = 0L;
    }

    private long memoryFree_;
    /**
     * <code>memory_free = 18;</code>
     */
    @Override
    public long getMemoryFree() {
      return memoryFree_;
    }
    /**
     * <code>memory_free = 18;</code>
     */
    private void setMemoryFree(long value) {

      memoryFree_ = value;
    }
    /**
     * <code>memory_free = 18;</code>
     */
    private void clearMemoryFree() {

      memoryFree_ = 0L;
    }

    /**
     * Only zero is skipped on output, so a negative count is still written.
     */
    private int activeWebviewCount_;
    /**
     * <code>active_webview_count = 19;</code>
     */
    @Override
    public int getActiveWebviewCount() {
      return activeWebviewCount_;
    }
    /**
     * <code>active_webview_count = 19;</code>
     */
    private void setActiveWebviewCount(int value) {

      activeWebviewCount_ = value;
    }
    /**
     * <code>active_webview_count = 19;</code>
     */
    private void clearActiveWebviewCount() {

      activeWebviewCount_ = 0;
    }

    /**
     * Beyond non-null and, through the bytes setter, valid UTF-8, the session id is not validated.
     */
    private String sessionId_ = "";
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string session_id = 20;</code>
     */
    @Override
    public String getSessionId() {
      return sessionId_;
    }
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string session_id = 20;</code>
     */
    @Override
    public ByteString
        getSessionIdBytes() {
      return ByteString.copyFromUtf8(sessionId_);
    }
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string session_id = 20;</code>
     */
    private void setSessionId(
        String value) {
      if (value == null) {
  throw new NullPointerException();
}

      sessionId_ = value;
    }
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string session_id = 20;</code>
     */
    private void clearSessionId() {

      sessionId_ = getDefaultInstance().getSessionId();
    }
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string session_id = 20;</code>
     */
    private void setSessionIdBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
checkByteStringIsUtf8(value);

      sessionId_ = value.toStringUtf8();
    }

    /**
     * Each field here must be tested with exactly the same condition as in getSerializedSize. If
     * one side emits a field the other skips, the precomputed size no longer matches the bytes
     * written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Presence of field 1 depends on the reference, not its content. A field set to
      // EventCommParams.getDefaultInstance() is still emitted; only null, as left by
      // clearEventParams, is skipped.
      if (eventParams_ != null) {
        output.a(1, getEventParams());
      }
      // Zero and empty values are never written. After a round trip, a field set to 0 or "" cannot
      // be told apart from one never set.
      if (apmVersion_ != 0) {
        output.b(2, apmVersion_);
      }
      if (!webviewUrl_.isEmpty()) {
        output.a(3, getWebviewUrl());
      }
      if (webviewRetCode_ != 0) {
        output.b(4, webviewRetCode_);
      }
      if (!webviewErrMessage_.isEmpty()) {
        output.a(5, getWebviewErrMessage());
      }
      if (!webviewDomain_.isEmpty()) {
        output.a(6, getWebviewDomain());
      }
      if (!webviewPath_.isEmpty()) {
        output.a(7, getWebviewPath());
      }
      if (blankDetectionStartTime_ != 0L) {
        output.a(8, blankDetectionStartTime_);
      }
      if (!blankDetectionMethod_.isEmpty()) {
        output.a(9, getBlankDetectionMethod());
      }
      if (!blankDetectionResult_.isEmpty()) {
        output.a(10, getBlankDetectionResult());
      }
      if (blankDetectionEndTime_ != 0L) {
        output.a(11, blankDetectionEndTime_);
      }
      if (blankResumeTime_ != 0L) {
        output.a(12, blankResumeTime_);
      }
      if (blankResumeResult_ != 0) {
        output.b(13, blankResumeResult_);
      }
      // Java treats -0.0F as equal to 0F, so a negative zero is never written and reads back as 0.
      // NaN is unequal to everything, so it is always written.
      if (cpuAppUtilization_ != 0F) {
        output.a(14, cpuAppUtilization_);
      }
      // Same rule as cpu_app_utilization: -0.0F is dropped, NaN is kept.
      if (cpuTotalUtilization_ != 0F) {
        output.a(15, cpuTotalUtilization_);
      }
      if (memoryAppUse_ != 0L) {
        output.a(16, memoryAppUse_);
      }
      if (memoryTotal_ != 0L) {
        output.a(17, memoryTotal_);
      }
      if (memoryFree_ != 0L) {
        output.a(18, memoryFree_);
      }
      if (activeWebviewCount_ != 0) {
        output.b(19, activeWebviewCount_);
      }
      // Field 20 is the last field, so the fields are written in ascending field-number order.
      if (!sessionId_.isEmpty()) {
        output.a(20, getSessionId());
      }
    }

    /**
     * The size counts exactly the fields writeTo emits. Keep both methods in step whenever a field
     * is added or its skip condition changes.
     */
    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. After the first call, the cached value is returned
      // without rescanning the fields.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (eventParams_ != null) {
        size += CodedOutputStream
          .c(1, getEventParams());
      }
      if (apmVersion_ != 0) {
        size += CodedOutputStream
          .f(2, apmVersion_);
      }
      if (!webviewUrl_.isEmpty()) {
        size += CodedOutputStream
          .b(3, getWebviewUrl());
      }
      if (webviewRetCode_ != 0) {
        size += CodedOutputStream
          .f(4, webviewRetCode_);
      }
      if (!webviewErrMessage_.isEmpty()) {
        size += CodedOutputStream
          .b(5, getWebviewErrMessage());
      }
      if (!webviewDomain_.isEmpty()) {
        size += CodedOutputStream
          .b(6, getWebviewDomain());
      }
      if (!webviewPath_.isEmpty()) {
        size += CodedOutputStream
          .b(7, getWebviewPath());
      }
      if (blankDetectionStartTime_ != 0L) {
        size += CodedOutputStream
          .d(8, blankDetectionStartTime_);
      }
      if (!blankDetectionMethod_.isEmpty()) {
        size += CodedOutputStream
          .b(9, getBlankDetectionMethod());
      }
      if (!blankDetectionResult_.isEmpty()) {
        size += CodedOutputStream
          .b(10, getBlankDetectionResult());
      }
      if (blankDetectionEndTime_ != 0L) {
        size += CodedOutputStream
          .d(11, blankDetectionEndTime_);
      }
      if (blankResumeTime_ != 0L) {
        size += CodedOutputStream
          .d(12, blankResumeTime_);
      }
      if (blankResumeResult_ != 0) {
        size += CodedOutputStream
          .f(13, blankResumeResult_);
      }
      if (cpuAppUtilization_ != 0F) {
        size += CodedOutputStream
          .b(14, cpuAppUtilization_);
      }
      if (cpuTotalUtilization_ != 0F) {
        size += CodedOutputStream
          .b(15, cpuTotalUtilization_);
      }
      if (memoryAppUse_ != 0L) {
        size += CodedOutputStream
          .d(16, memoryAppUse_);
      }
      if (memoryTotal_ != 0L) {
        size += CodedOutputStream
          .d(17, memoryTotal_);
      }
      if (memoryFree_ != 0L) {
        size += CodedOutputStream
          .d(18, memoryFree_);
      }
      if (activeWebviewCount_ != 0) {
        size += CodedOutputStream
          .f(19, activeWebviewCount_);
      }
      if (!sessionId_.isEmpty()) {
        size += CodedOutputStream
          .b(20, getSessionId());
      }
      // The size is cached on this instance, so later calls skip the field-by-field sum.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * DEFAULT_INSTANCE is the prototype for every parse and for newBuilder. It is shared by all
     * callers, so its fields must never be changed.
     */
    private static final WebBlankEvent DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new WebBlankEvent();
    }

    /**
     * Malformed input throws InvalidProtocolBufferException. On success a new message is returned;
     * DEFAULT_INSTANCE only supplies the type.
     */
    public static WebBlankEvent parseFrom(
     ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WebBlankEvent parseFrom(
     ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Same as the ByteString overload, reading from a byte array.
     */
    public static WebBlankEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WebBlankEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * share a stream.
     */
    public static WebBlankEvent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WebBlankEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes. Returns null instead of throwing
     * when the stream is already at its end.
     */
    public static WebBlankEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Same as the single-argument form, with extensions resolved through extensionRegistry.
     */
    public static WebBlankEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one message from the coded stream, using the same prototype as the other overloads.
     */
    public static WebBlankEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WebBlankEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the default instance, so every field begins at zero, empty or
     * unset.
     */
    public static WebBlankEvent.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's fields are merged over the defaults, so the builder starts with the
     * prototype's values. Since the start is the default instance, event_params is taken by
     * reference rather than merged field by field.
     */
    public static WebBlankEvent.Builder newBuilder(WebBlankEvent prototype) {
      return ((WebBlankEvent.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }
  }
}
