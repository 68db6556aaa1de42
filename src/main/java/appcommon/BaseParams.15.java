package appcommon;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class BaseParams {

  /**
   * Web view page-load event message; fields 1–40 follow the protobuf wire format, and the long
   * fields match the browser Navigation Timing names plus web-view-specific timings.
   */
  public  static final class WebViewEvent extends
      GeneratedMessageLite<
          WebViewEvent, WebViewEvent.Builder> implements
      WebViewEventOrBuilder {
    private static volatile Parser<WebViewEvent> PARSER;
    private static final WebViewEvent DEFAULT_INSTANCE = new WebViewEvent();
    private int apmVersion_;
    private long connectEnd_;
    private long connectStart_;
    private long domComplete_;
    private long domContentLoadedEventEnd_;
    private long domContentLoadedEventStart_;
    private long domInteractive_;
    private long domLoading_;
    private long domainLookupEnd_;
    private long domainLookupStart_;
    private EventCommParams eventParams_;
    private long fetchStart_;
    private long loadEventEnd_;
    private long loadEventStart_;
    private long navigationStart_;
    private int offcacheHit_;
    private int offcacheOn_;
    private long redirectEnd_;
    private long redirectStart_;
    private long requestStart_;
    private int requestType_;
    private long responseEnd_;
    private long responseStart_;
    private long secureConnectionStart_;
    private long unloadEventEnd_;
    private long unloadEventStart_;
    private long webviewDomTime_;
    private long webviewFirstScreenTime_;
    private long webviewInitTime_;
    private long webviewInteractiveTime_;
    private int webviewRetCode_;
    private long webviewTime_;
    private long webviewWhiteScreenTime_;
    /**
     * String fields start as "" rather than null, so the isEmpty() checks in VISIT never meet a
     * null.
     */
    private String webviewUrl_ = "";
    private String webviewErrMessage_ = "";
    private String webviewDomain_ = "";
    private String webviewPath_ = "";
    private String offcachePackageName_ = "";
    private String offcachePackageVersion_ = "";
    private String contentType_ = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
      int done = 0;
      switch (invoke) {
        case NEW_MUTABLE_INSTANCE:
          return new WebViewEvent();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new WebViewEvent.Builder();
        // Each field passes whether it is non-zero or non-empty on this side and on the other, so
        // 0 and "" are the only "unset" values; a field deliberately set to 0 looks the same as
        // one never set.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          WebViewEvent event = (WebViewEvent) arg1;
          // The nested message is the only field passed without flags; its null state stands for
          // "absent".
          eventParams_ = visitor.a(eventParams_, event.eventParams_);
          webviewUrl_ = visitor.a(!webviewUrl_.isEmpty(), webviewUrl_, !event.webviewUrl_.isEmpty(),
              event.webviewUrl_);
          webviewTime_ = visitor.a(webviewTime_ != 0L, webviewTime_, event.webviewTime_ != 0L,
              event.webviewTime_);
          webviewRetCode_ = visitor.a(webviewRetCode_ != 0, webviewRetCode_, event.webviewRetCode_ != 0,
              event.webviewRetCode_);
          webviewErrMessage_ = visitor.a(!webviewErrMessage_.isEmpty(), webviewErrMessage_,
              !event.webviewErrMessage_.isEmpty(), event.webviewErrMessage_);
          webviewDomain_ = visitor.a(!webviewDomain_.isEmpty(), webviewDomain_,
              !event.webviewDomain_.isEmpty(), event.webviewDomain_);
          webviewPath_ = visitor.a(!webviewPath_.isEmpty(), webviewPath_, !event.webviewPath_.isEmpty(),
              event.webviewPath_);
          webviewWhiteScreenTime_ = visitor.a(webviewWhiteScreenTime_ != 0L, webviewWhiteScreenTime_,
              event.webviewWhiteScreenTime_ != 0L, event.webviewWhiteScreenTime_);
          webviewFirstScreenTime_ = visitor.a(webviewFirstScreenTime_ != 0L, webviewFirstScreenTime_,
              event.webviewFirstScreenTime_ != 0L, event.webviewFirstScreenTime_);
          webviewDomTime_ = visitor.a(webviewDomTime_ != 0L, webviewDomTime_, event.webviewDomTime_ != 0L,
              event.webviewDomTime_);
          webviewInitTime_ = visitor.a(webviewInitTime_ != 0L, webviewInitTime_,
              event.webviewInitTime_ != 0L, event.webviewInitTime_);
          webviewInteractiveTime_ = visitor.a(webviewInteractiveTime_ != 0L, webviewInteractiveTime_,
              event.webviewInteractiveTime_ != 0L, event.webviewInteractiveTime_);
          offcacheHit_ = visitor.a(offcacheHit_ != 0, offcacheHit_, event.offcacheHit_ != 0,
              event.offcacheHit_);
          offcachePackageName_ = visitor.a(!offcachePackageName_.isEmpty(), offcachePackageName_,
              !event.offcachePackageName_.isEmpty(), event.offcachePackageName_);
          offcachePackageVersion_ = visitor.a(!offcachePackageVersion_.isEmpty(), offcachePackageVersion_,
              !event.offcachePackageVersion_.isEmpty(), event.offcachePackageVersion_);
          requestType_ = visitor.a(requestType_ != 0, requestType_, event.requestType_ != 0,
              event.requestType_);
          contentType_ = visitor.a(!contentType_.isEmpty(), contentType_, !event.contentType_.isEmpty(),
              event.contentType_);
          offcacheOn_ = visitor.a(offcacheOn_ != 0, offcacheOn_, event.offcacheOn_ != 0,
              event.offcacheOn_);
          apmVersion_ = visitor.a(apmVersion_ != 0, apmVersion_, event.apmVersion_ != 0,
              event.apmVersion_);
          navigationStart_ = visitor.a(navigationStart_ != 0L, navigationStart_,
              event.navigationStart_ != 0L, event.navigationStart_);
          redirectStart_ = visitor.a(redirectStart_ != 0L, redirectStart_, event.redirectStart_ != 0L,
              event.redirectStart_);
          unloadEventStart_ = visitor.a(unloadEventStart_ != 0L, unloadEventStart_,
              event.unloadEventStart_ != 0L, event.unloadEventStart_);
          unloadEventEnd_ = visitor.a(unloadEventEnd_ != 0L, unloadEventEnd_, event.unloadEventEnd_ != 0L,
              event.unloadEventEnd_);
          redirectEnd_ = visitor.a(redirectEnd_ != 0L, redirectEnd_, event.redirectEnd_ != 0L,
              event.redirectEnd_);
          fetchStart_ = visitor.a(fetchStart_ != 0L, fetchStart_, event.fetchStart_ != 0L,
              event.fetchStart_);
          domainLookupStart_ = visitor.a(domainLookupStart_ != 0L, domainLookupStart_,
              event.domainLookupStart_ != 0L, event.domainLookupStart_);
          domainLookupEnd_ = visitor.a(domainLookupEnd_ != 0L, domainLookupEnd_,
              event.domainLookupEnd_ != 0L, event.domainLookupEnd_);
          connectStart_ = visitor.a(connectStart_ != 0L, connectStart_, event.connectStart_ != 0L,
              event.connectStart_);
          secureConnectionStart_ = visitor.a(secureConnectionStart_ != 0L, secureConnectionStart_,
              event.secureConnectionStart_ != 0L, event.secureConnectionStart_);
          connectEnd_ = visitor.a(connectEnd_ != 0L, connectEnd_, event.connectEnd_ != 0L,
              event.connectEnd_);
          requestStart_ = visitor.a(requestStart_ != 0L, requestStart_, event.requestStart_ != 0L,
              event.requestStart_);
          responseStart_ = visitor.a(responseStart_ != 0L, responseStart_, event.responseStart_ != 0L,
              event.responseStart_);
          responseEnd_ = visitor.a(responseEnd_ != 0L, responseEnd_, event.responseEnd_ != 0L,
              event.responseEnd_);
          domLoading_ = visitor.a(domLoading_ != 0L, domLoading_, event.domLoading_ != 0L,
              event.domLoading_);
          domInteractive_ = visitor.a(domInteractive_ != 0L, domInteractive_, event.domInteractive_ != 0L,
              event.domInteractive_);
          domContentLoadedEventStart_ = visitor.a(domContentLoadedEventStart_ != 0L,
              domContentLoadedEventStart_, event.domContentLoadedEventStart_ != 0L,
              event.domContentLoadedEventStart_);
          domContentLoadedEventEnd_ = visitor.a(domContentLoadedEventEnd_ != 0L,
              domContentLoadedEventEnd_, event.domContentLoadedEventEnd_ != 0L,
              event.domContentLoadedEventEnd_);
          domComplete_ = visitor.a(domComplete_ != 0L, domComplete_, event.domComplete_ != 0L,
              event.domComplete_);
          loadEventStart_ = visitor.a(loadEventStart_ != 0L, loadEventStart_, event.loadEventStart_ != 0L,
              event.loadEventStart_);
          loadEventEnd_ = visitor.a(loadEventEnd_ != 0L, loadEventEnd_, event.loadEventEnd_ != 0L,
              event.loadEventEnd_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.a;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream stream = (CodedInputStream) arg0;
          ExtensionRegistryLite lite = (ExtensionRegistryLite) arg1;
          // The loop runs until tag 0 ends the input or an unknown field cannot be skipped; both
          // leave the switch and set done.
          while (done == 0) {
            try {
              try {
                int tag = stream.a();
                // Each tag is (field number << 3) | wire type; for example 10 = 1 << 3 | 2 (field
                // 1, length-delimited) and 24 = 3 << 3 | 0 (field 3, varint).
                switch (tag) {
                  // tag 0 marks the end of the input
                  case 0:
                    break;
                  case 10: {
                    // merge into an already present eventParams message
                    EventCommParams.Builder builder;
                    // Take the builder from the old value before it is overwritten; without it a
                    // second occurrence of field 1 would replace the first instead of being merged
                    // over it.
                    if (eventParams_ != null) {
                      builder = eventParams_.toBuilder();
                    } else {
                      builder = null;
                    }
                    eventParams_ = stream.a(EventCommParams.parser(), lite);
                    if (builder != null) {
                      // Fields from the newly read message are merged over the earlier ones, so
                      // later values win field by field.
                      builder.mergeFrom(eventParams_);
                      eventParams_ = builder.buildPartial();
                    }
                    continue;
                  }
                  // Repeated scalar or string tags simply overwrite, so the last occurrence in the
                  // stream wins.
                  case 18:
                    webviewUrl_ = stream.k();
                    continue;
                  case 24:
                    webviewTime_ = stream.e();
                    continue;
                  case 32:
                    webviewRetCode_ = stream.f();
                    continue;
                  case 42:
                    webviewErrMessage_ = stream.k();
                    continue;
                  case 50:
                    webviewDomain_ = stream.k();
                    continue;
                  case 58:
                    webviewPath_ = stream.k();
                    continue;
                  case 64:
                    webviewWhiteScreenTime_ = stream.e();
                    continue;
                  case 72:
                    webviewFirstScreenTime_ = stream.e();
                    continue;
                  case 80:
                    webviewDomTime_ = stream.e();
                    continue;
                  case 88:
                    webviewInitTime_ = stream.e();
                    continue;
                  case 96:
                    webviewInteractiveTime_ = stream.e();
                    continue;
                  case 104:
                    offcacheHit_ = stream.f();
                    continue;
                  // String tags all end in wire type 2: 114 = 14 << 3 | 2 and 138 = 17 << 3 | 2.
                  case 114:
                    offcachePackageName_ = stream.k();
                    continue;
                  case 122:
                    offcachePackageVersion_ = stream.k();
                    continue;
                  // From field 16 on, the tag is 128 or more and needs two varint bytes on the
                  // wire; 128 = 16 << 3 | 0 and 320 = 40 << 3 | 0.
                  case 128:
                    requestType_ = stream.f();
                    continue;
                  case 138:
                    contentType_ = stream.k();
                    continue;
                  case 144:
                    offcacheOn_ = stream.f();
                    continue;
                  case 152:
                    apmVersion_ = stream.f();
                    continue;
                  case 160:
                    navigationStart_ = stream.e();
                    continue;
                  case 168:
                    redirectStart_ = stream.e();
                    continue;
                  case 176:
                    unloadEventStart_ = stream.e();
                    continue;
                  case 184:
                    unloadEventEnd_ = stream.e();
                    continue;
                  case 192:
                    redirectEnd_ = stream.e();
                    continue;
                  case 200:
                    fetchStart_ = stream.e();
                    continue;
                  case 208:
                    domainLookupStart_ = stream.e();
                    continue;
                  case 216:
                    domainLookupEnd_ = stream.e();
                    continue;
                  case 224:
                    connectStart_ = stream.e();
                    continue;
                  case 232:
                    secureConnectionStart_ = stream.e();
                    continue;
                  case 240:
                    connectEnd_ = stream.e();
                    continue;
                  case 248:
                    requestStart_ = stream.e();
                    continue;
                  case 256:
                    responseStart_ = stream.e();
                    continue;
                  case 264:
                    responseEnd_ = stream.e();
                    continue;
                  case 272:
                    domLoading_ = stream.e();
                    continue;
                  case 280:
                    domInteractive_ = stream.e();
                    continue;
                  case 288:
                    domContentLoadedEventStart_ = stream.e();
                    continue;
                  case 296:
                    domContentLoadedEventEnd_ = stream.e();
                    continue;
                  case 304:
                    domComplete_ = stream.e();
                    continue;
                  case 312:
                    loadEventStart_ = stream.e();
                    continue;
                  case 320:
                    loadEventEnd_ = stream.e();
                    continue;
                  default:
                    // unknown field: skip it, stop when it cannot be skipped
                    if (!stream.b(tag)) {
                      break;
                    }
                    continue;
                }
                done = 1;
              } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so callers can inspect
                // what was read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // A plain IOException is turned into an InvalidProtocolBufferException so that
                // callers only see one parse-failure type, wrapped as unchecked.
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
              }
            } catch (Throwable e) {
              throw e;
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER:
          // Double-checked lazy creation: PARSER is volatile so a parser published by one thread
          // is fully visible to others, and the check inside the lock keeps two threads from each
          // creating one.
          if (PARSER == null) {
            synchronized (WebViewEvent.class) {
              if (PARSER == null) {
                // The parser is built from DEFAULT_INSTANCE, so DEFAULT_INSTANCE must be
                // initialized before the first GET_PARSER; the static field order ensures this.
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance with every field unset; it is never returned as a fresh object, so it must
     * not be changed.
     */
    public static WebViewEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType(), so it returns the same lazily created PARSER as GET_PARSER.
     */
    public static Parser<WebViewEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
