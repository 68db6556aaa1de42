package appcommon;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/*
 * 请求基础参数组
 */
/**
 * 基础参数 protobuf 定义
 * 采用 protobuf-lite 运行时
 */
@SuppressWarnings("all")
public final class BaseParams {
   /**
    * Protobuf-lite message that holds one repeated list per event kind. Every list field follows
    * the same copy-on-write rule, so a change to how one list is handled usually has to be made
    * for all of them.
    */
   public static final class RequestParams extends com.google.protobuf.GeneratedMessageLite<
          RequestParams, RequestParams.Builder> implements
          RequestParamsOrBuilder {
    /**
     * Null until the first GET_PARSER request creates it.
     */
    private static volatile Parser<RequestParams> PARSER;
    /**
     * Shared empty instance used as the prototype for parsing, builders and default values. It is
     * handed out by getDefaultInstance, so nothing may mutate it.
     */
    private static final RequestParams DEFAULT_INSTANCE = new RequestParams();
    private int bitField0_;
    private RequestCommParams commParams_;
    private Internal.ProtobufList<ColdStartEvent> coldStartEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<ApiEvent> apiEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<PicEvent> picEvents_ =
        emptyProtobufList();
    @Override
    public boolean hasCommParams() {
      return commParams_ != null;
    }
    @Override
    public RequestCommParams getCommParams() {
      return commParams_ == null ? RequestCommParams.getDefaultInstance() : commParams_;
    }
    private void setCommParams(RequestCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      commParams_ = value;
    }
    private void setCommParams(
        RequestCommParams.Builder builderForValue) {
      commParams_ = builderForValue.build();
    }
    private void mergeCommParams(RequestCommParams value) {
      if (commParams_ != null &&
          commParams_ != RequestCommParams.getDefaultInstance()) {
        commParams_ =
          RequestCommParams.newBuilder(commParams_).mergeFrom(value).buildPartial();
      } else {
        commParams_ = value;
      }
    }
    private void clearCommParams() {
      commParams_ = null;
    }

    @Override
    public java.util.List<ColdStartEvent> getColdStartEventsList() {
      return coldStartEvents_;
    }
    @Override
    public int getColdStartEventsCount() {
      return coldStartEvents_.size();
    }
    @Override
    public ColdStartEvent getColdStartEvents(int index) {
      return coldStartEvents_.get(index);
    }
    private void ensureColdStartEventsIsMutable() {
      if (!coldStartEvents_.isModifiable()) {
        coldStartEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(coldStartEvents_);
      }
    }
    private void setColdStartEvents(
        int index, ColdStartEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureColdStartEventsIsMutable();
      coldStartEvents_.set(index, value);
    }
    private void setColdStartEvents(
        int index, ColdStartEvent.Builder builderForValue) {
      ensureColdStartEventsIsMutable();
      coldStartEvents_.set(index, builderForValue.build());
    }
    private void addColdStartEvents(ColdStartEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureColdStartEventsIsMutable();
      coldStartEvents_.add(value);
    }
    private void addColdStartEvents(
        int index, ColdStartEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureColdStartEventsIsMutable();
      coldStartEvents_.add(index, value);
    }
    private void addColdStartEvents(
        ColdStartEvent.Builder builderForValue) {
      ensureColdStartEventsIsMutable();
      coldStartEvents_.add(builderForValue.build());
    }
    private void addColdStartEvents(
        int index, ColdStartEvent.Builder builderForValue) {
      ensureColdStartEventsIsMutable();
      coldStartEvents_.add(index, builderForValue.build());
    }
    private void addAllColdStartEvents(
        Iterable<? extends ColdStartEvent> values) {
      ensureColdStartEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, coldStartEvents_);
    }
    private void clearColdStartEvents() {
      coldStartEvents_ = emptyProtobufList();
    }
    private void removeColdStartEvents(int index) {
      ensureColdStartEventsIsMutable();
      coldStartEvents_.remove(index);
    }

    @Override
    public java.util.List<ApiEvent> getApiEventsList() {
      return apiEvents_;
    }
    @Override
    public int getApiEventsCount() {
      return apiEvents_.size();
    }
    @Override
    public ApiEvent getApiEvents(int index) {
      return apiEvents_.get(index);
    }
    private void ensureApiEventsIsMutable() {
      if (!apiEvents_.isModifiable()) {
        apiEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(apiEvents_);
      }
    }
    private void setApiEvents(
        int index, ApiEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsIsMutable();
      apiEvents_.set(index, value);
    }
    private void setApiEvents(
        int index, ApiEvent.Builder builderForValue) {
      ensureApiEventsIsMutable();
      apiEvents_.set(index, builderForValue.build());
    }
    private void addApiEvents(ApiEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsIsMutable();
      apiEvents_.add(value);
    }
    private void addApiEvents(
        int index, ApiEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsIsMutable();
      apiEvents_.add(index, value);
    }
    private void addApiEvents(
        ApiEvent.Builder builderForValue) {
      ensureApiEventsIsMutable();
      apiEvents_.add(builderForValue.build());
    }
    private void addApiEvents(
        int index, ApiEvent.Builder builderForValue) {
      ensureApiEventsIsMutable();
      apiEvents_.add(index, builderForValue.build());
    }
    private void addAllApiEvents(
        Iterable<? extends ApiEvent> values) {
      ensureApiEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, apiEvents_);
    }
    private void clearApiEvents() {
      apiEvents_ = emptyProtobufList();
    }
    private void removeApiEvents(int index) {
      ensureApiEventsIsMutable();
      apiEvents_.remove(index);
    }

    @Override
    public java.util.List<PicEvent> getPicEventsList() {
      return picEvents_;
    }
    @Override
    public int getPicEventsCount() {
      return picEvents_.size();
    }
    @Override
    public PicEvent getPicEvents(int index) {
      return picEvents_.get(index);
    }
    private void ensurePicEventsIsMutable() {
      if (!picEvents_.isModifiable()) {
        picEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(picEvents_);
      }
    }
    private void setPicEvents(
        int index, PicEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePicEventsIsMutable();
      picEvents_.set(index, value);
    }
    private void setPicEvents(
        int index, PicEvent.Builder builderForValue) {
      ensurePicEventsIsMutable();
      picEvents_.set(index, builderForValue.build());
    }
    private void addPicEvents(PicEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePicEventsIsMutable();
      picEvents_.add(value);
    }
    private void addPicEvents(
        int index, PicEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePicEventsIsMutable();
      picEvents_.add(index, value);
    }
    private void addPicEvents(
        PicEvent.Builder builderForValue) {
      ensurePicEventsIsMutable();
      picEvents_.add(builderForValue.build());
    }
    private void addPicEvents(
        int index, PicEvent.Builder builderForValue) {
      ensurePicEventsIsMutable();
      picEvents_.add(index, builderForValue.build());
    }
    private void addAllPicEvents(
        Iterable<? extends PicEvent> values) {
      ensurePicEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, picEvents_);
    }
    private void clearPicEvents() {
      picEvents_ = emptyProtobufList();
    }
    private void removePicEvents(int index) {
      ensurePicEventsIsMutable();
      picEvents_.remove(index);
    }

    @Override
    public java.util.List<WebViewEvent> getWebviewEventsList() {
      return webviewEvents_;
    }
    @Override
    public int getWebviewEventsCount() {
      return webviewEvents_.size();
    }
        /**
         * Starts as the library's shared empty list, which is not modifiable. Mutate it only after
         * ensureWebviewEventsIsMutable has put a private copy in its place.
         */
        private com.google.protobuf.Internal.ProtobufList<WebViewEvent> webviewEvents_ = emptyProtobufList();
        /**
         * <webview页面包含的事件>
         */
        @Override
        public WebViewEvent getWebviewEvents(int index) {
          // The index must be in 0..size-1; any other index throws IndexOutOfBoundsException. On
          // an empty list every index throws.
          return webviewEvents_.get(index);
        }
        /**
         * <webview页面包含的事件>
         */
        public WebViewEventOrBuilder getWebviewEventsOrBuilder(
            int index) {
          // Returns the same element object as getWebviewEvents. The message type itself serves as
          // its OrBuilder view.
          return webviewEvents_.get(index);
        }
        private void ensureWebviewEventsIsMutable() {
          // Copy-on-write gate: only an unmodifiable list is copied, so a run of mutations pays
          // for one copy. Without this step, set, add or remove would throw on the shared empty
          // list, or would change a list another message may still refer to.
          if (!webviewEvents_.isModifiable()) {
            webviewEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(webviewEvents_);
           }
        }

        /**
         * <webview页面包含的事件>
         */
        private void setWebviewEvents(
            int index, WebViewEvent value) {
          // Null is rejected before the list is copied, so a failed call leaves the field as it
          // was.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWebviewEventsIsMutable();
          // Replaces an existing slot. The index must be 0..size-1, so this can never append.
          webviewEvents_.set(index, value);
        }
        /**
         * <webview页面包含的事件>
         */
        private void setWebviewEvents(
            int index, WebViewEvent.Builder builderForValue) {
          // There is no null check here. A null builder fails with NullPointerException at
          // build(), after the list may already have been copied. The built message is a separate
          // value, so later edits to the builder do not reach the list.
          ensureWebviewEventsIsMutable();
          webviewEvents_.set(index, builderForValue.build());
        }
        /**
         * <webview页面包含的事件>
         */
        private void addWebviewEvents(WebViewEvent value) {
          // Appends at the end. Duplicates are kept, because the field is a plain list.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWebviewEventsIsMutable();
          webviewEvents_.add(value);
        }
        /**
         * <webview页面包含的事件>
         */
        private void addWebviewEvents(
            int index, WebViewEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWebviewEventsIsMutable();
          // The index may equal size, which appends, but may not exceed it. Later elements shift
          // right by one; inserting at 1 into [a, b] gives [a, new, b].
          webviewEvents_.add(index, value);
        }
        /**
         * <webview页面包含的事件>
         */
        private void addWebviewEvents(
            WebViewEvent.Builder builderForValue) {
          ensureWebviewEventsIsMutable();
          // Appends a message built from the builder. Like the other builder overloads, it relies
          // on build() rather than an explicit null check.
          webviewEvents_.add(builderForValue.build());
        }
        /**
         * <webview页面包含的事件>
         */
        private void addWebviewEvents(
            int index, WebViewEvent.Builder builderForValue) {
          ensureWebviewEventsIsMutable();
          webviewEvents_.add(index, builderForValue.build());
        }
        /**
         * <webview页面包含的事件>
         */
        private void addAllWebviewEvents(
            Iterable<? extends WebViewEvent> values) {
          ensureWebviewEventsIsMutable();
          // The copy is made before the bulk add, so the helper always writes into a modifiable
          // list. The library helper throws NullPointerException on a null element. An empty
          // iterable leaves the contents unchanged but still triggers the copy.
          com.google.protobuf.AbstractMessageLite.addAll(
              values, webviewEvents_);
        }
        /**
         * <webview页面包含的事件>
         */
        private void clearWebviewEvents() {
          // Assigns the shared empty list instead of clearing in place, because the current list
          // may be unmodifiable. The next mutation copies again through the ensure step.
          webviewEvents_ = emptyProtobufList();
        }
        /**
         * <webview页面包含的事件>
         */
        private void removeWebviewEvents(int index) {
          ensureWebviewEventsIsMutable();
          // Later elements shift left; removing index 0 from [a, b, c] gives [b, c]. An index
          // outside 0..size-1 throws.
          webviewEvents_.remove(index);
        }
    private Internal.ProtobufList<NativeEvent> nativeEvents_ =
        emptyProtobufList();
        /**
         * <原生页面生命周期事件>
         */
        @Override
        public java.util.List<NativeEvent> getNativeEventsList() {
          // Returns the internal list itself, not a copy. If the list is still unmodifiable, a
          // later mutation replaces the field and this reference stops reflecting the message. If
          // it is already mutable, later mutations show through it.
          return nativeEvents_;
        }
        /**
         * <原生页面生命周期事件>
         */
        public java.util.List<? extends NativeEventOrBuilder> 
            getNativeEventsOrBuilderList() {
          // Same list object as getNativeEventsList, typed with the OrBuilder element type.
          return nativeEvents_;
        }
        /**
         * <原生页面生命周期事件>
         */
        @Override
        public int getNativeEventsCount() {
          // Zero when nothing was added or after clearNativeEvents.
          return nativeEvents_.size();
        }
        /**
         * <原生页面生命周期事件>
         */
        @Override
        public NativeEvent getNativeEvents(int index) {
          return nativeEvents_.get(index);
        }
        /**
         * <原生页面生命周期事件>
         */
        public NativeEventOrBuilder getNativeEventsOrBuilder(
            int index) {
          return nativeEvents_.get(index);
        }
        private void ensureNativeEventsIsMutable() {
          if (!nativeEvents_.isModifiable()) {
            // Same copy-on-write gate as for webview events. Every native-event mutator calls it
            // before touching the list.
            nativeEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(nativeEvents_);
           }
        }

        /**
         * <原生页面生命周期事件>
         */
        private void setNativeEvents(
            int index, NativeEvent value) {
          // Null is rejected before any copy, so the field is unchanged on failure.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNativeEventsIsMutable();
          nativeEvents_.set(index, value);
        }
        /**
         * <原生页面生命周期事件>
         */
        private void setNativeEvents(
            int index, NativeEvent.Builder builderForValue) {
          ensureNativeEventsIsMutable();
          nativeEvents_.set(index, builderForValue.build());
        }
        /**
         * <原生页面生命周期事件>
         */
        private void addNativeEvents(NativeEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNativeEventsIsMutable();
          nativeEvents_.add(value);
        }
        /**
         * <原生页面生命周期事件>
         */
        private void addNativeEvents(
            int index, NativeEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNativeEventsIsMutable();
          nativeEvents_.add(index, value);
        }
        /**
         * <原生页面生命周期事件>
         */
        private void addNativeEvents(
            NativeEvent.Builder builderForValue) {
          ensureNativeEventsIsMutable();
          nativeEvents_.add(builderForValue.build());
        }
        /**
         * <原生页面生命周期事件>
         */
        private void addNativeEvents(
            int index, NativeEvent.Builder builderForValue) {
          ensureNativeEventsIsMutable();
          nativeEvents_.add(index, builderForValue.build());
        }
        /**
         * <原生页面生命周期事件>
         */
        private void addAllNativeEvents(
            Iterable<? extends NativeEvent> values) {
          ensureNativeEventsIsMutable();
          // Copy first, then bulk add. A null element makes the helper throw NullPointerException.
          com.google.protobuf.AbstractMessageLite.addAll(
              values, nativeEvents_);
        }
        /**
         * <原生页面生命周期事件>
         */
        private void clearNativeEvents() {
          // Resets to the shared empty list, as clearWebviewEvents does, instead of clearing a
          // list that may be unmodifiable.
          nativeEvents_ = emptyProtobufList();
        }
        /**
         * <原生页面生命周期事件>
         */
        private void removeNativeEvents(int index) {
          ensureNativeEventsIsMutable();
          nativeEvents_.remove(index);
        }
    private Internal.ProtobufList<CpuEvent> cpuEvents_ =
        emptyProtobufList();
        /**
         * <device cpu能力>
         */
        @Override
        public java.util.List<CpuEvent> getCpuEventsList() {
          // Live internal list, with the same aliasing rule as getNativeEventsList.
          return cpuEvents_;
        }
        /**
         * <device cpu能力>
         */
        public java.util.List<? extends CpuEventOrBuilder> 
            getCpuEventsOrBuilderList() {
          return cpuEvents_;
        }
        /**
         * <device cpu能力>
         */
        @Override
        public int getCpuEventsCount() {
          return cpuEvents_.size();
        }
        /**
         * <device cpu能力>
         */
        @Override
        public CpuEvent getCpuEvents(int index) {
          return cpuEvents_.get(index);
        }
        /**
         * <device cpu能力>
         */
        public CpuEventOrBuilder getCpuEventsOrBuilder(
            int index) {
          return cpuEvents_.get(index);
        }
        private void ensureCpuEventsIsMutable() {
          if (!cpuEvents_.isModifiable()) {
            // Copy-on-write gate for the CPU list. Skipping it before a mutation would throw on
            // the shared empty list.
            cpuEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(cpuEvents_);
           }
        }

        /**
         * <device cpu能力>
         */
        private void setCpuEvents(
            int index, CpuEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCpuEventsIsMutable();
          cpuEvents_.set(index, value);
        }
        /**
         * <device cpu能力>
         */
        private void setCpuEvents(
            int index, CpuEvent.Builder builderForValue) {
          ensureCpuEventsIsMutable();
          cpuEvents_.set(index, builderForValue.build());
        }
        /**
         * <device cpu能力>
         */
        private void addCpuEvents(CpuEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCpuEventsIsMutable();
          cpuEvents_.add(value);
        }
        /**
         * <device cpu能力>
         */
        private void addCpuEvents(
            int index, CpuEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCpuEventsIsMutable();
          cpuEvents_.add(index, value);
        }
        /**
         * <device cpu能力>
         */
        private void addCpuEvents(
            CpuEvent.Builder builderForValue) {
          ensureCpuEventsIsMutable();
          cpuEvents_.add(builderForValue.build());
        }
        /**
         * <device cpu能力>
         */
        private void addCpuEvents(
            int index, CpuEvent.Builder builderForValue) {
          ensureCpuEventsIsMutable();
          cpuEvents_.add(index, builderForValue.build());
        }
        /**
         * <device cpu能力>
         */
        private void addAllCpuEvents(
            Iterable<? extends CpuEvent> values) {
          ensureCpuEventsIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, cpuEvents_);
        }
        /**
         * <device cpu能力>
         */
        private void clearCpuEvents() {
          // Resets to the shared empty list; the next mutation copies again.
          cpuEvents_ = emptyProtobufList();
        }
        /**
         * <device cpu能力>
         */
        private void removeCpuEvents(int index) {
          ensureCpuEventsIsMutable();
          cpuEvents_.remove(index);
        }
    private Internal.ProtobufList<MemoryEvent> memoryEvents_ =
        emptyProtobufList();
        /**
         * <device memory能力>
         */
        @Override
        public java.util.List<MemoryEvent> getMemoryEventsList() {
          // Live internal list, with the same aliasing rule as getNativeEventsList.
          return memoryEvents_;
        }
        /**
         * <device memory能力>
         */
        public java.util.List<? extends MemoryEventOrBuilder> 
            getMemoryEventsOrBuilderList() {
          return memoryEvents_;
        }
        /**
         * <device memory能力>
         */
        @Override
        public int getMemoryEventsCount() {
          return memoryEvents_.size();
        }
        /**
         * <device memory能力>
         */
        @Override
        public MemoryEvent getMemoryEvents(int index) {
          return memoryEvents_.get(index);
        }
        /**
         * <device memory能力>
         */
        public MemoryEventOrBuilder getMemoryEventsOrBuilder(
            int index) {
          return memoryEvents_.get(index);
        }
        private void ensureMemoryEventsIsMutable() {
          if (!memoryEvents_.isModifiable()) {
            // Copy-on-write gate for the memory list.
            memoryEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(memoryEvents_);
           }
        }

        /**
         * <device memory能力>
         */
        private void setMemoryEvents(
            int index, MemoryEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMemoryEventsIsMutable();
          memoryEvents_.set(index, value);
        }
        /**
         * <device memory能力>
         */
        private void setMemoryEvents(
            int index, MemoryEvent.Builder builderForValue) {
          ensureMemoryEventsIsMutable();
          memoryEvents_.set(index, builderForValue.build());
        }
        /**
         * <device memory能力>
         */
        private void addMemoryEvents(MemoryEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMemoryEventsIsMutable();
          memoryEvents_.add(value);
        }
        /**
         * <device memory能力>
         */
        private void addMemoryEvents(
            int index, MemoryEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMemoryEventsIsMutable();
          memoryEvents_.add(index, value);
        }
        /**
         * <device memory能力>
         */
        private void addMemoryEvents(
            MemoryEvent.Builder builderForValue) {
          ensureMemoryEventsIsMutable();
          memoryEvents_.add(builderForValue.build());
        }
        /**
         * <device memory能力>
         */
        private void addMemoryEvents(
            int index, MemoryEvent.Builder builderForValue) {
          ensureMemoryEventsIsMutable();
          memoryEvents_.add(index, builderForValue.build());
        }
        /**
         * <device memory能力>
         */
        private void addAllMemoryEvents(
            Iterable<? extends MemoryEvent> values) {
          ensureMemoryEventsIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, memoryEvents_);
        }
        /**
         * <device memory能力>
         */
        private void clearMemoryEvents() {
          // Resets to the shared empty list; the next mutation copies again.
          memoryEvents_ = emptyProtobufList();
        }
        /**
         * <device memory能力>
         */
        private void removeMemoryEvents(int index) {
          ensureMemoryEventsIsMutable();
          memoryEvents_.remove(index);
        }
    private Internal.ProtobufList<BatteryEvent> batteryEvents_ =
        emptyProtobufList();
        /**
         * <device battery能力>
         */
        @Override
        public java.util.List<BatteryEvent> getBatteryEventsList() {
          // Live internal list, with the same aliasing rule as getNativeEventsList.
          return batteryEvents_;
        }
        /**
         * <device battery能力>
         */
        public java.util.List<? extends BatteryEventOrBuilder> 
            getBatteryEventsOrBuilderList() {
          return batteryEvents_;
        }
        /**
         * <device battery能力>
         */
        @Override
        public int getBatteryEventsCount() {
          return batteryEvents_.size();
        }
        /**
         * <device battery能力>
         */
        @Override
        public BatteryEvent getBatteryEvents(int index) {
          return batteryEvents_.get(index);
        }
        /**
         * <device battery能力>
         */
        public BatteryEventOrBuilder getBatteryEventsOrBuilder(
            int index) {
          return batteryEvents_.get(index);
        }
        private void ensureBatteryEventsIsMutable() {
          if (!batteryEvents_.isModifiable()) {
            // Copy-on-write gate for the battery list.
            batteryEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(batteryEvents_);
           }
        }

        /**
         * <device battery能力>
         */
        private void setBatteryEvents(
            int index, BatteryEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBatteryEventsIsMutable();
          batteryEvents_.set(index, value);
        }
        /**
         * <device battery能力>
         */
        private void setBatteryEvents(
            int index, BatteryEvent.Builder builderForValue) {
          ensureBatteryEventsIsMutable();
          batteryEvents_.set(index, builderForValue.build());
        }
        /**
         * <device battery能力>
         */
        private void addBatteryEvents(BatteryEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBatteryEventsIsMutable();
          batteryEvents_.add(value);
        }
        /**
         * <device battery能力>
         */
        private void addBatteryEvents(
            int index, BatteryEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBatteryEventsIsMutable();
          batteryEvents_.add(index, value);
        }
        /**
         * <device battery能力>
         */
        private void addBatteryEvents(
            BatteryEvent.Builder builderForValue) {
          ensureBatteryEventsIsMutable();
          batteryEvents_.add(builderForValue.build());
        }
        /**
         * <device battery能力>
         */
        private void addBatteryEvents(
            int index, BatteryEvent.Builder builderForValue) {
          ensureBatteryEventsIsMutable();
          batteryEvents_.add(index, builderForValue.build());
        }
        /**
         * <device battery能力>
         */
        private void addAllBatteryEvents(
            Iterable<? extends BatteryEvent> values) {
          ensureBatteryEventsIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, batteryEvents_);
        }
        /**
         * <device battery能力>
         */
        private void clearBatteryEvents() {
          // Resets to the shared empty list; the next mutation copies again.
          batteryEvents_ = emptyProtobufList();
        }
        /**
         * <device battery能力>
         */
        private void removeBatteryEvents(int index) {
          ensureBatteryEventsIsMutable();
          batteryEvents_.remove(index);
        }
    private Internal.ProtobufList<OffcacheEvent> offcacheEvents_ =
        emptyProtobufList();
        /**
         * <离线包事件>
         */
        @Override
        public java.util.List<OffcacheEvent> getOffcacheEventsList() {
          // Live internal list, with the same aliasing rule as getNativeEventsList.
          return offcacheEvents_;
        }
        /**
         * <离线包事件>
         */
        public java.util.List<? extends OffcacheEventOrBuilder> 
            getOffcacheEventsOrBuilderList() {
          return offcacheEvents_;
        }
        /**
         * <离线包事件>
         */
        @Override
        public int getOffcacheEventsCount() {
          return offcacheEvents_.size();
        }
        /**
         * <离线包事件>
         */
        @Override
        public OffcacheEvent getOffcacheEvents(int index) {
          return offcacheEvents_.get(index);
        }
        /**
         * <离线包事件>
         */
        public OffcacheEventOrBuilder getOffcacheEventsOrBuilder(
            int index) {
          return offcacheEvents_.get(index);
        }
        private void ensureOffcacheEventsIsMutable() {
          if (!offcacheEvents_.isModifiable()) {
            // Copy-on-write gate for the offline-package list.
            offcacheEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(offcacheEvents_);
           }
        }

        /**
         * <离线包事件>
         */
        private void setOffcacheEvents(
            int index, OffcacheEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOffcacheEventsIsMutable();
          offcacheEvents_.set(index, value);
        }
        /**
         * <离线包事件>
         */
        private void setOffcacheEvents(
            int index, OffcacheEvent.Builder builderForValue) {
          ensureOffcacheEventsIsMutable();
          offcacheEvents_.set(index, builderForValue.build());
        }
        /**
         * <离线包事件>
         */
        private void addOffcacheEvents(OffcacheEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOffcacheEventsIsMutable();
          offcacheEvents_.add(value);
        }
        /**
         * <离线包事件>
         */
        private void addOffcacheEvents(
            int index, OffcacheEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOffcacheEventsIsMutable();
          offcacheEvents_.add(index, value);
        }
        /**
         * <离线包事件>
         */
        private void addOffcacheEvents(
            OffcacheEvent.Builder builderForValue) {
          ensureOffcacheEventsIsMutable();
          offcacheEvents_.add(builderForValue.build());
        }
        /**
         * <离线包事件>
         */
        private void addOffcacheEvents(
            int index, OffcacheEvent.Builder builderForValue) {
          ensureOffcacheEventsIsMutable();
          offcacheEvents_.add(index, builderForValue.build());
        }
        /**
         * <离线包事件>
         */
        private void addAllOffcacheEvents(
            Iterable<? extends OffcacheEvent> values) {
          ensureOffcacheEventsIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, offcacheEvents_);
        }
        /**
         * <离线包事件>
         */
        private void clearOffcacheEvents() {
          // Resets to the shared empty list; the next mutation copies again.
          offcacheEvents_ = emptyProtobufList();
        }
        /**
         * <离线包事件>
         */
        private void removeOffcacheEvents(int index) {
          ensureOffcacheEventsIsMutable();
          offcacheEvents_.remove(index);
        }
    private Internal.ProtobufList<NativeapiEvent> nativeapiEvents_ =
        emptyProtobufList();
        /**
         * <调用native能力>
         */
        @Override
        public java.util.List<NativeapiEvent> getNativeapiEventsList() {
          // Live internal list, with the same aliasing rule as getNativeEventsList.
          return nativeapiEvents_;
        }
        /**
         * <调用native能力>
         */
        public java.util.List<? extends NativeapiEventOrBuilder> 
            getNativeapiEventsOrBuilderList() {
          return nativeapiEvents_;
        }
        /**
         * <调用native能力>
         */
        @Override
        public int getNativeapiEventsCount() {
          return nativeapiEvents_.size();
        }
        /**
         * <调用native能力>
         */
        @Override
        public NativeapiEvent getNativeapiEvents(int index) {
          return nativeapiEvents_.get(index);
        }
        /**
         * <调用native能力>
         */
        public NativeapiEventOrBuilder getNativeapiEventsOrBuilder(
            int index) {
          return nativeapiEvents_.get(index);
        }
        private void ensureNativeapiEventsIsMutable() {
          if (!nativeapiEvents_.isModifiable()) {
            // Copy-on-write gate for the native-API list.
            nativeapiEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(nativeapiEvents_);
           }
        }

        /**
         * <调用native能力>
         */
        private void setNativeapiEvents(
            int index, NativeapiEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNativeapiEventsIsMutable();
          nativeapiEvents_.set(index, value);
        }
        /**
         * <调用native能力>
         */
        private void setNativeapiEvents(
            int index, NativeapiEvent.Builder builderForValue) {
          ensureNativeapiEventsIsMutable();
          nativeapiEvents_.set(index, builderForValue.build());
        }
        /**
         * <调用native能力>
         */
        private void addNativeapiEvents(NativeapiEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNativeapiEventsIsMutable();
          nativeapiEvents_.add(value);
        }
        /**
         * <调用native能力>
         */
        private void addNativeapiEvents(
            int index, NativeapiEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNativeapiEventsIsMutable();
          nativeapiEvents_.add(index, value);
        }
        /**
         * <调用native能力>
         */
        private void addNativeapiEvents(
            NativeapiEvent.Builder builderForValue) {
          ensureNativeapiEventsIsMutable();
          nativeapiEvents_.add(builderForValue.build());
        }
        /**
         * <调用native能力>
         */
        private void addNativeapiEvents(
            int index, NativeapiEvent.Builder builderForValue) {
          ensureNativeapiEventsIsMutable();
          nativeapiEvents_.add(index, builderForValue.build());
        }
        /**
         * <调用native能力>
         */
        private void addAllNativeapiEvents(
            Iterable<? extends NativeapiEvent> values) {
          ensureNativeapiEventsIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, nativeapiEvents_);
        }
        /**
         * <调用native能力>
         */
        private void clearNativeapiEvents() {
          // Resets to the shared empty list; the next mutation copies again.
          nativeapiEvents_ = emptyProtobufList();
        }
        /**
         * <调用native能力>
         */
        private void removeNativeapiEvents(int index) {
          ensureNativeapiEventsIsMutable();
          nativeapiEvents_.remove(index);
        }
    private Internal.ProtobufList<WebBlankEvent> webblankEvents_ =
        emptyProtobufList();
        /**
         * <webBlank事件>
         */
        @Override
        public java.util.List<WebBlankEvent> getWebblankEventsList() {
          // Live internal list, with the same aliasing rule as getNativeEventsList.
          return webblankEvents_;
        }
        /**
         * <webBlank事件>
         */
        public java.util.List<? extends WebBlankEventOrBuilder> 
            getWebblankEventsOrBuilderList() {
          return webblankEvents_;
        }
        /**
         * <webBlank事件>
         */
        @Override
        public int getWebblankEventsCount() {
          return webblankEvents_.size();
        }
        /**
         * <webBlank事件>
         */
        @Override
        public WebBlankEvent getWebblankEvents(int index) {
          return webblankEvents_.get(index);
        }
        /**
         * <webBlank事件>
         */
        public WebBlankEventOrBuilder getWebblankEventsOrBuilder(
            int index) {
          return webblankEvents_.get(index);
        }
        private void ensureWebblankEventsIsMutable() {
          if (!webblankEvents_.isModifiable()) {
            // Copy-on-write gate for the blank-page list.
            webblankEvents_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(webblankEvents_);
           }
        }

        /**
         * <webBlank事件>
         */
        private void setWebblankEvents(
            int index, WebBlankEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWebblankEventsIsMutable();
          webblankEvents_.set(index, value);
        }
        /**
         * <webBlank事件>
         */
        private void setWebblankEvents(
            int index, WebBlankEvent.Builder builderForValue) {
          ensureWebblankEventsIsMutable();
          webblankEvents_.set(index, builderForValue.build());
        }
        /**
         * <webBlank事件>
         */
        private void addWebblankEvents(WebBlankEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWebblankEventsIsMutable();
          webblankEvents_.add(value);
        }
        /**
         * <webBlank事件>
         */
        private void addWebblankEvents(
            int index, WebBlankEvent value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWebblankEventsIsMutable();
          webblankEvents_.add(index, value);
        }
        /**
         * <webBlank事件>
         */
        private void addWebblankEvents(
            WebBlankEvent.Builder builderForValue) {
          ensureWebblankEventsIsMutable();
          webblankEvents_.add(builderForValue.build());
        }
        /**
         * <webBlank事件>
         */
        private void addWebblankEvents(
            int index, WebBlankEvent.Builder builderForValue) {
          ensureWebblankEventsIsMutable();
          webblankEvents_.add(index, builderForValue.build());
        }
        /**
         * <webBlank事件>
         */
        private void addAllWebblankEvents(
            Iterable<? extends WebBlankEvent> values) {
          ensureWebblankEventsIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, webblankEvents_);
        }
        /**
         * <webBlank事件>
         */
        private void clearWebblankEvents() {
          // Resets to the shared empty list; the next mutation copies again.
          webblankEvents_ = emptyProtobufList();
        }
        /**
         * <webBlank事件>
         */
        private void removeWebblankEvents(int index) {
          ensureWebblankEventsIsMutable();
          webblankEvents_.remove(index);
        }

        /**
         * Starts as the shared unmodifiable empty list. Any change to it must first swap in a
         * mutable copy, the same way the other list fields do.
         */
        private com.google.protobuf.Internal.ProtobufList<ApiEventV2> apiEventsV2_ = emptyProtobufList();
        /**
         * <api 事件类型 v2>
         */
        @Override
        public java.util.List<ApiEventV2> getApiEventsV2List() {
          // Live internal list, with the same aliasing rule as getNativeEventsList.
          return apiEventsV2_;
        }
        /**
         * <api 事件类型 v2>
         */
        public java.util.List<? extends ApiEventV2OrBuilder> 
            getApiEventsV2OrBuilderList() {
          return apiEventsV2_;
        }
        /**
         * <api 事件类型 v2>
         */
        @Override
        public int getApiEventsV2Count() {
          // Zero until events are added.
          return apiEventsV2_.size();
        }

    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    @Override
    public ApiEventV2 getApiEventsV2(int index) {
      // index must lie between 0 and count - 1, as for any List.get.
      return apiEventsV2_.get(index);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    public ApiEventV2OrBuilder getApiEventsV2OrBuilder(
        int index) {
      return apiEventsV2_.get(index);
    }
    /**
     * Every mutator below calls this before writing. When the check fails, the field is pointed at
     * a mutableCopy, so the list it held before is left untouched.
     */
    private void ensureApiEventsV2IsMutable() {
      if (!apiEventsV2_.isModifiable()) {
        apiEventsV2_ = mutableCopy(apiEventsV2_);
       }
    }

    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void setApiEventsV2(
        int index, ApiEventV2 value) {
      // A null element is rejected before the list is touched, so a failed call leaves
      // apiEventsV2_ unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsV2IsMutable();
      apiEventsV2_.set(index, value);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void setApiEventsV2(
        int index, ApiEventV2.Builder builderForValue) {
      // A null builderForValue throws NullPointerException from build(), after the list may
      // already have been replaced by a copy.
      ensureApiEventsV2IsMutable();
      apiEventsV2_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(ApiEventV2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(value);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(
        int index, ApiEventV2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(index, value);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(
        ApiEventV2.Builder builderForValue) {
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(builderForValue.build());
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(
        int index, ApiEventV2.Builder builderForValue) {
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addAllApiEventsV2(
        Iterable<? extends ApiEventV2> values) {
      // The list is prepared once, then the whole batch is appended.
      ensureApiEventsV2IsMutable();
      AbstractMessageLite.addAll(
          values, apiEventsV2_);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void clearApiEventsV2() {
      // A new empty list replaces the field instead of clearing the old one, so a list handed out
      // earlier keeps its elements.
      apiEventsV2_ = emptyProtobufList();
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void removeApiEventsV2(int index) {
      ensureApiEventsV2IsMutable();
      apiEventsV2_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number. commParams_ is written only when non-null,
      // and an empty repeated list writes nothing.
      if (commParams_ != null) {
        output.writeMessage(1, getCommParams());
      }
      for (int i = 0; i < coldStartEvents_.size(); i++) {
        output.writeMessage(2, coldStartEvents_.get(i));
      }
      for (int i = 0; i < apiEvents_.size(); i++) {
        output.writeMessage(3, apiEvents_.get(i));
      }
      for (int i = 0; i < picEvents_.size(); i++) {
        output.writeMessage(4, picEvents_.get(i));
      }
      for (int i = 0; i < webviewEvents_.size(); i++) {
        output.writeMessage(5, webviewEvents_.get(i));
      }
      for (int i = 0; i < nativeEvents_.size(); i++) {
        output.writeMessage(6, nativeEvents_.get(i));
      }
      for (int i = 0; i < cpuEvents_.size(); i++) {
        output.writeMessage(7, cpuEvents_.get(i));
      }
      for (int i = 0; i < memoryEvents_.size(); i++) {
        output.writeMessage(8, memoryEvents_.get(i));
      }
      for (int i = 0; i < batteryEvents_.size(); i++) {
        output.writeMessage(9, batteryEvents_.get(i));
      }
      for (int i = 0; i < offcacheEvents_.size(); i++) {
        output.writeMessage(10, offcacheEvents_.get(i));
      }
      for (int i = 0; i < nativeapiEvents_.size(); i++) {
        output.writeMessage(11, nativeapiEvents_.get(i));
      }
      for (int i = 0; i < webblankEvents_.size(); i++) {
        output.writeMessage(12, webblankEvents_.get(i));
      }
      for (int i = 0; i < apiEventsV2_.size(); i++) {
        output.writeMessage(13, apiEventsV2_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. Once stored, the value is returned without
      // recounting, so a field changed after the first call would not be reflected.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // This must count exactly the fields writeTo emits, under the same conditions. Otherwise
      // length prefixes computed from this size disagree with the bytes actually written.
      if (commParams_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getCommParams());
      }
      for (int i = 0; i < coldStartEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, coldStartEvents_.get(i));
      }
      for (int i = 0; i < apiEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, apiEvents_.get(i));
      }
      for (int i = 0; i < picEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, picEvents_.get(i));
      }
      for (int i = 0; i < webviewEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, webviewEvents_.get(i));
      }
      for (int i = 0; i < nativeEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, nativeEvents_.get(i));
      }
      for (int i = 0; i < cpuEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(7, cpuEvents_.get(i));
      }
      for (int i = 0; i < memoryEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(8, memoryEvents_.get(i));
      }
      for (int i = 0; i < batteryEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(9, batteryEvents_.get(i));
      }
      for (int i = 0; i < offcacheEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(10, offcacheEvents_.get(i));
      }
      for (int i = 0; i < nativeapiEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(11, nativeapiEvents_.get(i));
      }
      for (int i = 0; i < webblankEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(12, webblankEvents_.get(i));
      }
      for (int i = 0; i < apiEventsV2_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(13, apiEventsV2_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RequestParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every parse overload uses DEFAULT_INSTANCE as the prototype for the message it returns.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RequestParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RequestParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestParams parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length ahead of the message bytes, the framing written by writeDelimitedTo.
     */
    public static RequestParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RequestParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RequestParams prototype) {
      // The prototype is merged onto a builder made from the empty default. Repeated fields are
      // appended, and on an empty start that yields the same elements in the same order.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RequestParams();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized, and this case returns one
          // unconditionally.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Every repeated list receives the same call; keep this block in step with the list
          // fields declared above.
          coldStartEvents_.makeImmutable();
          apiEvents_.makeImmutable();
          picEvents_.makeImmutable();
          webviewEvents_.makeImmutable();
          nativeEvents_.makeImmutable();
          cpuEvents_.makeImmutable();
          memoryEvents_.makeImmutable();
          batteryEvents_.makeImmutable();
          offcacheEvents_.makeImmutable();
          nativeapiEvents_.makeImmutable();
          webblankEvents_.makeImmutable();
          apiEventsV2_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          RequestParams other = (RequestParams) arg1;
          commParams_ = visitor.visitMessage(commParams_, other.commParams_);
          coldStartEvents_ = visitor.visitList(coldStartEvents_, other.coldStartEvents_);
          apiEvents_ = visitor.visitList(apiEvents_, other.apiEvents_);
          picEvents_ = visitor.visitList(picEvents_, other.picEvents_);
          webviewEvents_ = visitor.visitList(webviewEvents_, other.webviewEvents_);
          nativeEvents_ = visitor.visitList(nativeEvents_, other.nativeEvents_);
          cpuEvents_ = visitor.visitList(cpuEvents_, other.cpuEvents_);
          memoryEvents_ = visitor.visitList(memoryEvents_, other.memoryEvents_);
          batteryEvents_ = visitor.visitList(batteryEvents_, other.batteryEvents_);
          offcacheEvents_ = visitor.visitList(offcacheEvents_, other.offcacheEvents_);
          nativeapiEvents_ = visitor.visitList(nativeapiEvents_, other.nativeapiEvents_);
          webblankEvents_ = visitor.visitList(webblankEvents_, other.webblankEvents_);
          apiEventsV2_ = visitor.visitList(apiEventsV2_, other.apiEventsV2_);
          // Presence bits are combined only for the merge visitor; any other visitor leaves
          // bitField0_ as it was.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // Each tag is (field number << 3) | wire type, and every field here is
              // length-delimited (wire type 2). For example 10 = (1 << 3) | 2 for comm_params, 18
              // = (2 << 3) | 2 for cold_start_events and 106 = (13 << 3) | 2 for api_events_v2. A
              // new field needs its case here as well as matching entries in writeTo and
              // getSerializedSize.
              switch (tag) {
                // Tag 0 is never a valid field tag; it is read at the end of input and ends the
                // loop.
                case 0:
                  done = true;
                  break;
                case 10: {
                  // A second occurrence of field 1 does not replace the first. The earlier value
                  // is turned into a builder and the newly read message is merged onto it.
                  RequestCommParams.Builder subBuilder = null;
                  if (commParams_ != null) {
                    subBuilder = commParams_.toBuilder();
                  }
                  commParams_ = input.readMessage(RequestCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(commParams_);
                    commParams_ = subBuilder.buildPartial();
                  }
                  break;
                }
                case 18: {
                  // Each occurrence of a repeated tag appends one element, so elements keep the
                  // order they had on the wire.
                  if (!coldStartEvents_.isModifiable()) {
                    coldStartEvents_ = mutableCopy(coldStartEvents_);
                  }
                  coldStartEvents_.add(input.readMessage(ColdStartEvent.parser(), extensionRegistry));
                  break;
                }
                case 26: {
                  if (!apiEvents_.isModifiable()) {
                    apiEvents_ = mutableCopy(apiEvents_);
                  }
                  apiEvents_.add(input.readMessage(ApiEvent.parser(), extensionRegistry));
                  break;
                }
                case 34: {
                  if (!picEvents_.isModifiable()) {
                    picEvents_ = mutableCopy(picEvents_);
                  }
                  picEvents_.add(input.readMessage(PicEvent.parser(), extensionRegistry));
                  break;
                }
                case 42: {
                  if (!webviewEvents_.isModifiable()) {
                    webviewEvents_ = mutableCopy(webviewEvents_);
                  }
                  webviewEvents_.add(input.readMessage(WebViewEvent.parser(), extensionRegistry));
                  break;
                }
                case 50: {
                  if (!nativeEvents_.isModifiable()) {
                    nativeEvents_ = mutableCopy(nativeEvents_);
                  }
                  nativeEvents_.add(input.readMessage(NativeEvent.parser(), extensionRegistry));
                  break;
                }
                case 58: {
                  if (!cpuEvents_.isModifiable()) {
                    cpuEvents_ = mutableCopy(cpuEvents_);
                  }
                  cpuEvents_.add(input.readMessage(CpuEvent.parser(), extensionRegistry));
                  break;
                }
                case 66: {
                  if (!memoryEvents_.isModifiable()) {
                    memoryEvents_ = mutableCopy(memoryEvents_);
                  }
                  memoryEvents_.add(input.readMessage(MemoryEvent.parser(), extensionRegistry));
                  break;
                }
                case 74: {
                  if (!batteryEvents_.isModifiable()) {
                    batteryEvents_ = mutableCopy(batteryEvents_);
                  }
                  batteryEvents_.add(input.readMessage(BatteryEvent.parser(), extensionRegistry));
                  break;
                }
                case 82: {
                  if (!offcacheEvents_.isModifiable()) {
                    offcacheEvents_ = mutableCopy(offcacheEvents_);
                  }
                  offcacheEvents_.add(input.readMessage(OffcacheEvent.parser(), extensionRegistry));
                  break;
                }
                case 90: {
                  if (!nativeapiEvents_.isModifiable()) {
                    nativeapiEvents_ = mutableCopy(nativeapiEvents_);
                  }
                  nativeapiEvents_.add(input.readMessage(NativeapiEvent.parser(), extensionRegistry));
                  break;
                }
                case 98: {
                  if (!webblankEvents_.isModifiable()) {
                    webblankEvents_ = mutableCopy(webblankEvents_);
                  }
                  webblankEvents_.add(input.readMessage(WebBlankEvent.parser(), extensionRegistry));
                  break;
                }
                case 106: {
                  if (!apiEventsV2_.isModifiable()) {
                    apiEventsV2_ = mutableCopy(apiEventsV2_);
                  }
                  apiEventsV2_.add(input.readMessage(ApiEventV2.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // unknown field: stop when it cannot be skipped
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception. It is wrapped in
              // RuntimeException because dynamicMethod declares no checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures take the same path; they are converted to
              // InvalidProtocolBufferException, and only the message text is carried over.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Falls through to the final return, so parsing into this instance returns
          // DEFAULT_INSTANCE, not this.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null
          // also sees a fully built parser, and at most one parser is stored.
          if (PARSER == null) {
            synchronized (RequestParams.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both end here.
      return DEFAULT_INSTANCE;
    }

    public static RequestParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<RequestParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

        /**
         * Every mutator has the same shape: call copyOnWrite(), delegate to instance, then return
         * this so calls can be chained. Getters skip copyOnWrite because reading never needs a
         * private copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestParams, Builder> implements RequestParamsOrBuilder {
      // Construct using appcommon.BaseParams.RequestParams.newBuilder()
      private Builder() {
        // The builder starts from DEFAULT_INSTANCE. Each mutator calls copyOnWrite first so the
        // shared default is never changed in place.
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      @Override
      public boolean hasCommParams() {
        return instance.hasCommParams();
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      @Override
      public RequestCommParams getCommParams() {
        return instance.getCommParams();
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder setCommParams(RequestCommParams value) {
        // copyOnWrite runs before each change, so a message already returned by build() is not
        // altered by later calls on this builder.
        copyOnWrite();
        instance.setCommParams(value);
        return this;
        }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder setCommParams(
          RequestCommParams.Builder builderForValue) {
        copyOnWrite();
        instance.setCommParams(builderForValue);
        return this;
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder mergeCommParams(RequestCommParams value) {
        copyOnWrite();
        instance.mergeCommParams(value);
        return this;
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder clearCommParams() {  copyOnWrite();
        instance.clearCommParams();
        return this;
      }

      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      @Override
      public List<ColdStartEvent> getColdStartEventsList() {
        // The returned view is read-only. Changes must go through the add, set and remove methods,
        // which call copyOnWrite.
        return Collections.unmodifiableList(
            instance.getColdStartEventsList());
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      @Override
      public int getColdStartEventsCount() {
        return instance.getColdStartEventsCount();
      }/**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      @Override
      public ColdStartEvent getColdStartEvents(int index) {
        return instance.getColdStartEvents(index);
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder setColdStartEvents(
          int index, ColdStartEvent value) {
        copyOnWrite();
        // Index bounds and null checks are left to the instance method; the builder adds none of
        // its own.
        instance.setColdStartEvents(index, value);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder setColdStartEvents(
          int index, ColdStartEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setColdStartEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(ColdStartEvent value) {
        copyOnWrite();
        instance.addColdStartEvents(value);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(
          int index, ColdStartEvent value) {
        copyOnWrite();
        instance.addColdStartEvents(index, value);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(
          ColdStartEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addColdStartEvents(builderForValue);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(
          int index, ColdStartEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addColdStartEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addAllColdStartEvents(
          Iterable<? extends ColdStartEvent> values) {
        copyOnWrite();
        instance.addAllColdStartEvents(values);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder clearColdStartEvents() {
        copyOnWrite();
        instance.clearColdStartEvents();
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder removeColdStartEvents(int index) {
        copyOnWrite();
        instance.removeColdStartEvents(index);
        return this;
      }

      /**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      @Override
      public List<ApiEvent> getApiEventsList() {
        return Collections.unmodifiableList(
            instance.getApiEventsList());
      }
      /**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      @Override
      public int getApiEventsCount() {
        return instance.getApiEventsCount();
      }/**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      @Override
      public ApiEvent getApiEvents(int index) {
        return instance.getApiEvents(index);
      }
      /**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      public Builder setApiEvents(
          int index, ApiEvent value) {
        copyOnWrite();
        instance.setApiEvents(index, value);
        return this;
      }

            /**
             * Inserts at index and shifts the element there, and every later one, up by one. index
             * may run from 0 to the current count; using the count appends. Example: with 3
             * events, inserting at 1 moves old entries 1 and 2 to 2 and 3, and the count becomes
             * 4.
             */
            public Builder addApiEvents(int index, ApiEvent.Builder builderForValue) {
                // copyOnWrite() must run before instance is touched. After build(), the instance
                // can be shared with the returned message, and this call gives the builder its own
                // copy first. If the delegate call came first, the edit would reach a message that
                // was already built.
                copyOnWrite();
                instance.addApiEvents(index, builderForValue);
                return this;
            }

            /**
             * Appends the elements of values after the existing ones, in iteration order.
             */
            public Builder addAllApiEvents(Iterable<? extends ApiEvent> values) {
                copyOnWrite();
                instance.addAllApiEvents(values);
                return this;
            }

            /**
             * Still copies first, so clearing never empties the list of a message that was already
             * built.
             */
            public Builder clearApiEvents() {
                copyOnWrite();
                instance.clearApiEvents();
                return this;
            }

            /**
             * index must be from 0 to count minus 1, and later elements shift down by one.
             * Example: with 4 events, removing index 0 moves the rest to 0..2 and leaves a count
             * of 3.
             */
            public Builder removeApiEvents(int index) {
                copyOnWrite();
                instance.removeApiEvents(index);
                return this;
            }

            @Override
            public List<PicEvent> getPicEventsList() {
                // Read-only wrapper. Callers cannot add, set or remove through it, which would
                // change instance without going through copyOnWrite; any such attempt throws
                // UnsupportedOperationException.
                return Collections.unmodifiableList(instance.getPicEventsList());
            }

            @Override
            public int getPicEventsCount() {
                // Reads instance directly with no copy, so a count read before a later mutator may
                // differ from one read after it.
                return instance.getPicEventsCount();
            }

            @Override
            public PicEvent getPicEvents(int index) {
                // index must be from 0 to count minus 1.
                return instance.getPicEvents(index);
            }

            /**
             * Replaces the element in place; the count and the positions of the other elements
             * stay the same.
             */
            public Builder setPicEvents(int index, PicEvent value) {
                copyOnWrite();
                instance.setPicEvents(index, value);
                return this;
            }

            /**
             * Same index rule and copy-first order as the overload that takes a built value.
             */
            public Builder setPicEvents(int index, PicEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setPicEvents(index, builderForValue);
                return this;
            }

            /**
             * Appends at the end, so the new element's index equals the count before the call.
             */
            public Builder addPicEvents(PicEvent value) {
                copyOnWrite();
                instance.addPicEvents(value);
                return this;
            }

            /**
             * Insert variant; the same 0-to-count index rule as addApiEvents(int, ...) applies.
             */
            public Builder addPicEvents(int index, PicEvent value) {
                copyOnWrite();
                instance.addPicEvents(index, value);
                return this;
            }

            public Builder addPicEvents(PicEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addPicEvents(builderForValue);
                return this;
            }

            public Builder addPicEvents(int index, PicEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addPicEvents(index, builderForValue);
                return this;
            }

            /**
             * Bulk append after the current elements, in the iteration order of values.
             */
            public Builder addAllPicEvents(Iterable<? extends PicEvent> values) {
                copyOnWrite();
                instance.addAllPicEvents(values);
                return this;
            }

            public Builder clearPicEvents() {
                copyOnWrite();
                instance.clearPicEvents();
                return this;
            }

            /**
             * Shifts later elements down by one; index must be below the current count.
             */
            public Builder removePicEvents(int index) {
                copyOnWrite();
                instance.removePicEvents(index);
                return this;
            }

            @Override
            public List<WebViewEvent> getWebviewEventsList() {
                // WebviewEvents group: the same rules as PicEvents, a read-only view for reads and
                // copyOnWrite before every change.
                return Collections.unmodifiableList(instance.getWebviewEventsList());
            }

            @Override
            public int getWebviewEventsCount() {
                return instance.getWebviewEventsCount();
            }

            @Override
            public WebViewEvent getWebviewEvents(int index) {
                return instance.getWebviewEvents(index);
            }

            public Builder setWebviewEvents(int index, WebViewEvent value) {
                copyOnWrite();
                instance.setWebviewEvents(index, value);
                return this;
            }

            public Builder setWebviewEvents(int index, WebViewEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setWebviewEvents(index, builderForValue);
                return this;
            }

            public Builder addWebviewEvents(WebViewEvent value) {
                copyOnWrite();
                instance.addWebviewEvents(value);
                return this;
            }

            public Builder addWebviewEvents(int index, WebViewEvent value) {
                copyOnWrite();
                instance.addWebviewEvents(index, value);
                return this;
            }

            public Builder addWebviewEvents(WebViewEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addWebviewEvents(builderForValue);
                return this;
            }

            public Builder addWebviewEvents(int index, WebViewEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addWebviewEvents(index, builderForValue);
                return this;
            }

            public Builder addAllWebviewEvents(Iterable<? extends WebViewEvent> values) {
                copyOnWrite();
                instance.addAllWebviewEvents(values);
                return this;
            }

            public Builder clearWebviewEvents() {
                copyOnWrite();
                instance.clearWebviewEvents();
                return this;
            }

            public Builder removeWebviewEvents(int index) {
                copyOnWrite();
                instance.removeWebviewEvents(index);
                return this;
            }

            @Override
            public List<NativeEvent> getNativeEventsList() {
                // NativeEvents group: the same read-only view and copy-first rules as the groups
                // above.
                return Collections.unmodifiableList(instance.getNativeEventsList());
            }

            @Override
            public int getNativeEventsCount() {
                return instance.getNativeEventsCount();
            }

            @Override
            public NativeEvent getNativeEvents(int index) {
                return instance.getNativeEvents(index);
            }

            public Builder setNativeEvents(int index, NativeEvent value) {
                copyOnWrite();
                instance.setNativeEvents(index, value);
                return this;
            }

            public Builder setNativeEvents(int index, NativeEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setNativeEvents(index, builderForValue);
                return this;
            }

            public Builder addNativeEvents(NativeEvent value) {
                copyOnWrite();
                instance.addNativeEvents(value);
                return this;
            }

            public Builder addNativeEvents(int index, NativeEvent value) {
                copyOnWrite();
                instance.addNativeEvents(index, value);
                return this;
            }

            public Builder addNativeEvents(NativeEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addNativeEvents(builderForValue);
                return this;
            }

            public Builder addNativeEvents(int index, NativeEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addNativeEvents(index, builderForValue);
                return this;
            }

            public Builder addAllNativeEvents(Iterable<? extends NativeEvent> values) {
                copyOnWrite();
                instance.addAllNativeEvents(values);
                return this;
            }

            public Builder clearNativeEvents() {
                copyOnWrite();
                instance.clearNativeEvents();
                return this;
            }

            public Builder removeNativeEvents(int index) {
                copyOnWrite();
                instance.removeNativeEvents(index);
                return this;
            }

            @Override
            public List<CpuEvent> getCpuEventsList() {
                // CpuEvents group: the same read-only view and copy-first rules as the groups
                // above.
                return Collections.unmodifiableList(instance.getCpuEventsList());
            }

            @Override
            public int getCpuEventsCount() {
                return instance.getCpuEventsCount();
            }

            @Override
            public CpuEvent getCpuEvents(int index) {
                return instance.getCpuEvents(index);
            }

            public Builder setCpuEvents(int index, CpuEvent value) {
                copyOnWrite();
                instance.setCpuEvents(index, value);
                return this;
            }

            public Builder setCpuEvents(int index, CpuEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setCpuEvents(index, builderForValue);
                return this;
            }

            public Builder addCpuEvents(CpuEvent value) {
                copyOnWrite();
                instance.addCpuEvents(value);
                return this;
            }

            public Builder addCpuEvents(int index, CpuEvent value) {
                copyOnWrite();
                instance.addCpuEvents(index, value);
                return this;
            }

            public Builder addCpuEvents(CpuEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addCpuEvents(builderForValue);
                return this;
            }

            public Builder addCpuEvents(int index, CpuEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addCpuEvents(index, builderForValue);
                return this;
            }

            public Builder addAllCpuEvents(Iterable<? extends CpuEvent> values) {
                copyOnWrite();
                instance.addAllCpuEvents(values);
                return this;
            }

            public Builder clearCpuEvents() {
                copyOnWrite();
                instance.clearCpuEvents();
                return this;
            }

            public Builder removeCpuEvents(int index) {
                copyOnWrite();
                instance.removeCpuEvents(index);
                return this;
            }

            @Override
            public List<MemoryEvent> getMemoryEventsList() {
                // MemoryEvents group: the same read-only view and copy-first rules as the groups
                // above.
                return Collections.unmodifiableList(instance.getMemoryEventsList());
            }

            @Override
            public int getMemoryEventsCount() {
                return instance.getMemoryEventsCount();
            }

            @Override
            public MemoryEvent getMemoryEvents(int index) {
                return instance.getMemoryEvents(index);
            }

            public Builder setMemoryEvents(int index, MemoryEvent value) {
                copyOnWrite();
                instance.setMemoryEvents(index, value);
                return this;
            }

            public Builder setMemoryEvents(int index, MemoryEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setMemoryEvents(index, builderForValue);
                return this;
            }

            public Builder addMemoryEvents(MemoryEvent value) {
                copyOnWrite();
                instance.addMemoryEvents(value);
                return this;
            }

            public Builder addMemoryEvents(int index, MemoryEvent value) {
                copyOnWrite();
                instance.addMemoryEvents(index, value);
                return this;
            }

            public Builder addMemoryEvents(MemoryEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addMemoryEvents(builderForValue);
                return this;
            }

            public Builder addMemoryEvents(int index, MemoryEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addMemoryEvents(index, builderForValue);
                return this;
            }

            public Builder addAllMemoryEvents(Iterable<? extends MemoryEvent> values) {
                copyOnWrite();
                instance.addAllMemoryEvents(values);
                return this;
            }

            public Builder clearMemoryEvents() {
                copyOnWrite();
                instance.clearMemoryEvents();
                return this;
            }

            public Builder removeMemoryEvents(int index) {
                copyOnWrite();
                instance.removeMemoryEvents(index);
                return this;
            }

            @Override
            public List<BatteryEvent> getBatteryEventsList() {
                // BatteryEvents group: the same read-only view and copy-first rules as the groups
                // above.
                return Collections.unmodifiableList(instance.getBatteryEventsList());
            }

            @Override
            public int getBatteryEventsCount() {
                return instance.getBatteryEventsCount();
            }

            @Override
            public BatteryEvent getBatteryEvents(int index) {
                return instance.getBatteryEvents(index);
            }

            public Builder setBatteryEvents(int index, BatteryEvent value) {
                copyOnWrite();
                instance.setBatteryEvents(index, value);
                return this;
            }

            public Builder setBatteryEvents(int index, BatteryEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setBatteryEvents(index, builderForValue);
                return this;
            }

            public Builder addBatteryEvents(BatteryEvent value) {
                copyOnWrite();
                instance.addBatteryEvents(value);
                return this;
            }

            public Builder addBatteryEvents(int index, BatteryEvent value) {
                copyOnWrite();
                instance.addBatteryEvents(index, value);
                return this;
            }

            public Builder addBatteryEvents(BatteryEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addBatteryEvents(builderForValue);
                return this;
            }

            public Builder addBatteryEvents(int index, BatteryEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addBatteryEvents(index, builderForValue);
                return this;
            }

            public Builder addAllBatteryEvents(Iterable<? extends BatteryEvent> values) {
                copyOnWrite();
                instance.addAllBatteryEvents(values);
                return this;
            }

            public Builder clearBatteryEvents() {
                copyOnWrite();
                instance.clearBatteryEvents();
                return this;
            }

            public Builder removeBatteryEvents(int index) {
                copyOnWrite();
                instance.removeBatteryEvents(index);
                return this;
            }

            @Override
            public List<OffcacheEvent> getOffcacheEventsList() {
                // OffcacheEvents group: the same read-only view and copy-first rules as the groups
                // above.
                return Collections.unmodifiableList(instance.getOffcacheEventsList());
            }

            @Override
            public int getOffcacheEventsCount() {
                return instance.getOffcacheEventsCount();
            }

            @Override
            public OffcacheEvent getOffcacheEvents(int index) {
                return instance.getOffcacheEvents(index);
            }

            public Builder setOffcacheEvents(int index, OffcacheEvent value) {
                copyOnWrite();
                instance.setOffcacheEvents(index, value);
                return this;
            }

            public Builder setOffcacheEvents(int index, OffcacheEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setOffcacheEvents(index, builderForValue);
                return this;
            }

            public Builder addOffcacheEvents(OffcacheEvent value) {
                copyOnWrite();
                instance.addOffcacheEvents(value);
                return this;
            }

            public Builder addOffcacheEvents(int index, OffcacheEvent value) {
                copyOnWrite();
                instance.addOffcacheEvents(index, value);
                return this;
            }

            public Builder addOffcacheEvents(OffcacheEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addOffcacheEvents(builderForValue);
                return this;
            }

            public Builder addOffcacheEvents(int index, OffcacheEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addOffcacheEvents(index, builderForValue);
                return this;
            }

            public Builder addAllOffcacheEvents(Iterable<? extends OffcacheEvent> values) {
                copyOnWrite();
                instance.addAllOffcacheEvents(values);
                return this;
            }

            public Builder clearOffcacheEvents() {
                copyOnWrite();
                instance.clearOffcacheEvents();
                return this;
            }

            public Builder removeOffcacheEvents(int index) {
                copyOnWrite();
                instance.removeOffcacheEvents(index);
                return this;
            }

            @Override
            public List<NativeapiEvent> getNativeapiEventsList() {
                // NativeapiEvents group: the same read-only view and copy-first rules as the
                // groups above.
                return Collections.unmodifiableList(instance.getNativeapiEventsList());
            }

            @Override
            public int getNativeapiEventsCount() {
                return instance.getNativeapiEventsCount();
            }

            @Override
            public NativeapiEvent getNativeapiEvents(int index) {
                return instance.getNativeapiEvents(index);
            }

            public Builder setNativeapiEvents(int index, NativeapiEvent value) {
                copyOnWrite();
                instance.setNativeapiEvents(index, value);
                return this;
            }

            public Builder setNativeapiEvents(int index, NativeapiEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setNativeapiEvents(index, builderForValue);
                return this;
            }

            public Builder addNativeapiEvents(NativeapiEvent value) {
                copyOnWrite();
                instance.addNativeapiEvents(value);
                return this;
            }

            public Builder addNativeapiEvents(int index, NativeapiEvent value) {
                copyOnWrite();
                instance.addNativeapiEvents(index, value);
                return this;
            }

            public Builder addNativeapiEvents(NativeapiEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addNativeapiEvents(builderForValue);
                return this;
            }

            public Builder addNativeapiEvents(int index, NativeapiEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addNativeapiEvents(index, builderForValue);
                return this;
            }

            public Builder addAllNativeapiEvents(Iterable<? extends NativeapiEvent> values) {
                copyOnWrite();
                instance.addAllNativeapiEvents(values);
                return this;
            }

            public Builder clearNativeapiEvents() {
                copyOnWrite();
                instance.clearNativeapiEvents();
                return this;
            }

            public Builder removeNativeapiEvents(int index) {
                copyOnWrite();
                instance.removeNativeapiEvents(index);
                return this;
            }

            @Override
            public List<WebBlankEvent> getWebblankEventsList() {
                // WebblankEvents group: the same read-only view and copy-first rules as the groups
                // above.
                return Collections.unmodifiableList(instance.getWebblankEventsList());
            }

            @Override
            public int getWebblankEventsCount() {
                return instance.getWebblankEventsCount();
            }

            @Override
            public WebBlankEvent getWebblankEvents(int index) {
                return instance.getWebblankEvents(index);
            }

            public Builder setWebblankEvents(int index, WebBlankEvent value) {
                copyOnWrite();
                instance.setWebblankEvents(index, value);
                return this;
            }

            public Builder setWebblankEvents(int index, WebBlankEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setWebblankEvents(index, builderForValue);
                return this;
            }

            public Builder addWebblankEvents(WebBlankEvent value) {
                copyOnWrite();
                instance.addWebblankEvents(value);
                return this;
            }

            public Builder addWebblankEvents(int index, WebBlankEvent value) {
                copyOnWrite();
                instance.addWebblankEvents(index, value);
                return this;
            }

            public Builder addWebblankEvents(WebBlankEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addWebblankEvents(builderForValue);
                return this;
            }

            public Builder addWebblankEvents(int index, WebBlankEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addWebblankEvents(index, builderForValue);
                return this;
            }

            public Builder addAllWebblankEvents(Iterable<? extends WebBlankEvent> values) {
                copyOnWrite();
                instance.addAllWebblankEvents(values);
                return this;
            }

            public Builder clearWebblankEvents() {
                copyOnWrite();
                instance.clearWebblankEvents();
                return this;
            }

            public Builder removeWebblankEvents(int index) {
                copyOnWrite();
                instance.removeWebblankEvents(index);
                return this;
            }

            @Override
            public List<ApiEventV2> getApiEventsV2List() {
                // ApiEventsV2 group: the same read-only view and copy-first rules as the groups
                // above.
                return Collections.unmodifiableList(instance.getApiEventsV2List());
            }

            @Override
            public int getApiEventsV2Count() {
                return instance.getApiEventsV2Count();
            }

            @Override
            public ApiEventV2 getApiEventsV2(int index) {
                return instance.getApiEventsV2(index);
            }

            /**
             * Replaces in place, so index must be below the current count.
             */
            public Builder setApiEventsV2(int index, ApiEventV2 value) {
                copyOnWrite();
                instance.setApiEventsV2(index, value);
                return this;
            }

            public Builder setApiEventsV2(int index, ApiEventV2.Builder builderForValue) {
                copyOnWrite();
                instance.setApiEventsV2(index, builderForValue);
                return this;
            }

            public Builder addApiEventsV2(ApiEventV2 value) {
                copyOnWrite();
                instance.addApiEventsV2(value);
                return this;
            }

            /**
             * Insert at index; index may equal the count, which appends.
             */
            public Builder addApiEventsV2(int index, ApiEventV2 value) {
                copyOnWrite();
                instance.addApiEventsV2(index, value);
                return this;
            }

            public Builder addApiEventsV2(ApiEventV2.Builder builderForValue) {
                copyOnWrite();
                instance.addApiEventsV2(builderForValue);
                return this;
            }

            public Builder addApiEventsV2(int index, ApiEventV2.Builder builderForValue) {
                copyOnWrite();
                instance.addApiEventsV2(index, builderForValue);
                return this;
            }

            /**
             * Appends in iteration order after the current ApiEventsV2 elements.
             */
            public Builder addAllApiEventsV2(Iterable<? extends ApiEventV2> values) {
                copyOnWrite();
                instance.addAllApiEventsV2(values);
                return this;
            }

            /**
             * More ApiEvents mutators, separate from those at the top of the builder; the same
             * copy-first order applies. index must be below the current count.
             */
            public Builder setApiEvents(int index, ApiEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setApiEvents(index, builderForValue);
                return this;
            }

            /**
             * Appends, so the new element's index equals the count before the call.
             */
            public Builder addApiEvents(ApiEvent value) {
                copyOnWrite();
                instance.addApiEvents(value);
                return this;
            }

            /**
             * Insert at index, from 0 to the count; later elements shift up by one.
             */
            public Builder addApiEvents(int index, ApiEvent value) {
                copyOnWrite();
                instance.addApiEvents(index, value);
                return this;
            }

            public Builder addApiEvents(ApiEvent.Builder builderForValue) {
                copyOnWrite();
                instance.addApiEvents(builderForValue);
                return this;
            }

      public RequestParams.Builder clearApiEventsV2() {
        // Detaches the builder's instance first, so messages already built from this builder are
        // not changed.
        copyOnWrite();
        ((RequestParams) instance).clearApiEventsV2();
        return this;
      }

      public RequestParams.Builder removeApiEventsV2(int index) {
        copyOnWrite();
        ((RequestParams) instance).removeApiEventsV2(index);
        return this;
      }
        }
}

  /**
   * Read view shared by RequestParams and its Builder. hasCommParams tells an unset commParams
   * apart from one set to its default.
   */
  public interface RequestParamsOrBuilder extends
      MessageLiteOrBuilder {
    ApiEvent getApiEvents(int index);

    int getApiEventsCount();

    List<ApiEvent> getApiEventsList();

    ApiEventV2 getApiEventsV2(int index);

    int getApiEventsV2Count();

    List<ApiEventV2> getApiEventsV2List();

    BatteryEvent getBatteryEvents(int index);

    int getBatteryEventsCount();

    List<BatteryEvent> getBatteryEventsList();

    ColdStartEvent getColdStartEvents(int index);

    int getColdStartEventsCount();

    List<ColdStartEvent> getColdStartEventsList();

    RequestCommParams getCommParams();

    CpuEvent getCpuEvents(int index);

    int getCpuEventsCount();

    List<CpuEvent> getCpuEventsList();

    MemoryEvent getMemoryEvents(int index);

    int getMemoryEventsCount();

    List<MemoryEvent> getMemoryEventsList();

    NativeEvent getNativeEvents(int index);

    int getNativeEventsCount();

    List<NativeEvent> getNativeEventsList();

    NativeapiEvent getNativeapiEvents(int index);

    int getNativeapiEventsCount();

    List<NativeapiEvent> getNativeapiEventsList();

    OffcacheEvent getOffcacheEvents(int index);

    int getOffcacheEventsCount();

    List<OffcacheEvent> getOffcacheEventsList();

    PicEvent getPicEvents(int index);

    int getPicEventsCount();

    List<PicEvent> getPicEventsList();

    WebBlankEvent getWebblankEvents(int index);

    int getWebblankEventsCount();

    List<WebBlankEvent> getWebblankEventsList();

    WebViewEvent getWebviewEvents(int index);

    int getWebviewEventsCount();

    List<WebViewEvent> getWebviewEventsList();

    boolean hasCommParams();
  }

  /**
   * Battery reading for one page. The field numbers 1 to 3 are the wire identity, so changing one
   * breaks data encoded earlier.
   */
  public  static final class BatteryEvent extends
      GeneratedMessageLite<
          BatteryEvent, BatteryEvent.Builder> implements
      BatteryEventOrBuilder {
    public static final int CURRENT_PAGE_FIELD_NUMBER = 3;
    public static final int DEVICE_BATTERY_FIELD_NUMBER = 2;
    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private static volatile Parser<BatteryEvent> PARSER;
    private static final BatteryEvent DEFAULT_INSTANCE = new BatteryEvent();
    private float deviceBattery_;
    private EventCommParams eventParams_;
    private String currentPage_ = "";

    static {
      // This instance is shared by newBuilder, the parser and the getEventParams fallback, so it
      // must stay frozen.
      DEFAULT_INSTANCE.makeImmutable();
    }

    private BatteryEvent() {}

    @Override
    public boolean hasEventParams() {
      return eventParams_ != null;
    }

    @Override
    public EventCommParams getEventParams() {
      EventCommParams params = this.eventParams_;
      // Never returns null; an unset field reads as the default instance, so use hasEventParams to
      // test presence.
      return params == null ? EventCommParams.getDefaultInstance() : params;
    }

    private void setEventParams(EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.eventParams_ = value;
    }

    private void setEventParams(
        EventCommParams.Builder builderForValue) {
      // Stores a built snapshot, so later edits to the builder do not reach this message.
      eventParams_ = builderForValue.build();
    }

    private void mergeEventParams(EventCommParams value) {
      EventCommParams current = this.eventParams_;
      // An unset or default value has nothing to merge into, so the incoming value is stored as
      // is.
      if (current != null &&
          current != EventCommParams.getDefaultInstance()) {
        this.eventParams_ =
          EventCommParams.newBuilder(this.eventParams_).mergeFrom(value).buildPartial();
      } else {
        this.eventParams_ = value;
      }
    }

    private void clearEventParams() {
      eventParams_ = null;
    }

    @Override
    public float getDeviceBattery() {
      return deviceBattery_;
    }

    /**
     * Any float is kept, but writeTo omits 0.0F and -0.0F, which compare equal to zero in Java;
     * NaN is not equal to zero, so it is written.
     */
    private void setDeviceBattery(float value) {
      this.deviceBattery_ = value;
    }

    private void clearDeviceBattery() {
      deviceBattery_ = 0.0F;
    }

    @Override
    public String getCurrentPage() {
      return currentPage_;
    }

    @Override
    public ByteString getCurrentPageBytes() {
      // Encodes a new ByteString on each call, so cache it if it is read often.
      return ByteString.copyFromUtf8(currentPage_);
    }

    private void setCurrentPage(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.currentPage_ = value;
    }

    private void clearCurrentPage() {
      // Resets to the default's value, which writeTo and getSerializedSize treat as absent.
      currentPage_ = getDefaultInstance().getCurrentPage();
    }

    private void setCurrentPageBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8, so the field never holds a lossy decode.
      checkByteStringIsUtf8(value);
      currentPage_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Tests the field rather than the getter, so an unset eventParams is skipped while one set
      // to the default is still written.
      if (eventParams_ != null) {
        output.writeMessage(1, getEventParams());
      }
      float battery = this.deviceBattery_;
      if (battery != 0.0F) {
        output.writeFloat(2, battery);
      }
      if (!currentPage_.isEmpty()) {
        output.writeString(3, getCurrentPage());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays valid because builders
      // copy before they mutate.
      int cached = this.memoizedSerializedSize;
      if (cached != -1) {
        return cached;
      }
      int size = 0;
      // These conditions must match writeTo exactly, or the computed size will not match the bytes
      // written.
      if (eventParams_ != null) {
        size = CodedOutputStream.computeMessageSize(1, getEventParams());
      }
      float battery = this.deviceBattery_;
      if (battery != 0.0F) {
        size += CodedOutputStream.computeFloatSize(2, battery);
      }
      if (!currentPage_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getCurrentPage());
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static BatteryEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatteryEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatteryEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatteryEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatteryEvent parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatteryEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatteryEvent parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BatteryEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatteryEvent parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatteryEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatteryEvent.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static BatteryEvent.Builder newBuilder(BatteryEvent prototype) {
      // Starts from a fresh default builder and merges the prototype in, giving an independent
      // copy.
      return ((BatteryEvent.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new BatteryEvent();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          // Has no repeated or map fields to freeze.
          return null;
        case NEW_BUILDER:
          return new BatteryEvent.Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          BatteryEvent other = (BatteryEvent) arg1;
          eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
          // The presence flags mirror writeTo: nonzero battery, non-empty page.
          deviceBattery_ = visitor.visitFloat(deviceBattery_ != 0.0F, deviceBattery_,
              other.deviceBattery_ != 0.0F, other.deviceBattery_);
          currentPage_ = visitor.visitString(!currentPage_.isEmpty(), currentPage_,
              !other.currentPage_.isEmpty(), other.currentPage_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // tag = (field number << 3) | wire type
              int tag = input.readTag();
              if (tag != 0) {
                // Field 1, length-delimited: (1 << 3) | 2 = 10.
                if (tag == 10) {
                  EventCommParams.Builder subBuilder;
                  // A repeated field 1 is merged into the value read earlier instead of replacing
                  // it.
                  if (eventParams_ != null) {
                    subBuilder = eventParams_.toBuilder();
                  } else {
                    subBuilder = null;
                  }
                  eventParams_ = input.readMessage(EventCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(eventParams_);
                    eventParams_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                // Field 2, 32-bit float: (2 << 3) | 5 = 21.
                if (tag == 21) {
                  deviceBattery_ = input.readFloat();
                  continue;
                }
                // Field 3, length-delimited string: (3 << 3) | 2 = 26.
                if (tag == 26) {
                  currentPage_ = input.readStringRequireUtf8();
                  continue;
                }
                // unknown fields are skipped
                if (input.skipField(tag)) {
                  continue;
                }
              }
              // Reached on tag 0, or when the skip call above returns false.
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // The partly parsed message travels with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are rethrown as a protocol error with the same message and the
              // partial message attached.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        // Falls through to the final return of the default instance, as MERGE_FROM_STREAM does.
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER:
          // Double-checked locking: the volatile PARSER makes the published parser visible to
          // every thread, and the lock makes sure only one is created.
          if (PARSER == null) {
            synchronized (BatteryEvent.class) {
              if (PARSER == null) {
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

    public static BatteryEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<BatteryEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          BatteryEvent, BatteryEvent.Builder> implements
        BatteryEventOrBuilder {
      /**
       * Builders start from the shared default and copy it on first write.
       */
      private Builder() {
        super(BatteryEvent.DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasEventParams() {
        return instance.hasEventParams();
      }

      @Override
      public EventCommParams getEventParams() {
        return instance.getEventParams();
      }

      public BatteryEvent.Builder setEventParams(EventCommParams value) {
        copyOnWrite();
        ((BatteryEvent) instance).setEventParams(value);
        return this;
      }

      public BatteryEvent.Builder setEventParams(
          EventCommParams.Builder builderForValue) {
        copyOnWrite();
        ((BatteryEvent) instance).setEventParams(builderForValue);
        return this;
      }

      public BatteryEvent.Builder mergeEventParams(EventCommParams value) {
        copyOnWrite();
        ((BatteryEvent) instance).mergeEventParams(value);
        return this;
      }

      public BatteryEvent.Builder clearEventParams() {
        copyOnWrite();
        ((BatteryEvent) instance).clearEventParams();
        return this;
      }

      @Override
      public float getDeviceBattery() {
        return instance.getDeviceBattery();
      }

      public BatteryEvent.Builder setDeviceBattery(float value) {
        copyOnWrite();
        ((BatteryEvent) instance).setDeviceBattery(value);
        return this;
      }

      public BatteryEvent.Builder clearDeviceBattery() {
        copyOnWrite();
        ((BatteryEvent) instance).clearDeviceBattery();
        return this;
      }

      @Override
      public String getCurrentPage() {
        return instance.getCurrentPage();
      }

      @Override
      public ByteString getCurrentPageBytes() {
        return instance.getCurrentPageBytes();
      }

      public BatteryEvent.Builder setCurrentPage(String value) {
        copyOnWrite();
        ((BatteryEvent) instance).setCurrentPage(value);
        return this;
      }

      public BatteryEvent.Builder clearCurrentPage() {
        copyOnWrite();
        ((BatteryEvent) instance).clearCurrentPage();
        return this;
      }

      public BatteryEvent.Builder setCurrentPageBytes(ByteString value) {
        copyOnWrite();
        ((BatteryEvent) instance).setCurrentPageBytes(value);
        return this;
      }
    }
  }
  /**
   * Read view of a battery event; BatteryEvent implements it, as getBatteryEventsOrBuilder shows.
   * Only the event parameters have a has-method, so only that field can be told apart from unset.
   */
  public interface BatteryEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <事件公共参数>
     */
    boolean hasEventParams();
    /**
     * <事件公共参数>
     */
    EventCommParams getEventParams();

    /**
     * There is no has-method for this value, so an unset value and an explicit 0.0 read the same.
     */
    float getDeviceBattery();

    /**
     * Empty when unset; there is no has-method to tell the two apart.
     */
    java.lang.String getCurrentPage();
    /**
     * UTF-8 bytes of the same field that getCurrentPage returns as text.
     */
    com.google.protobuf.ByteString
        getCurrentPageBytes();
  }
	/**
	 * 内存指标事件
	 * <b>用户分析属性</b>: 手机当前内存状态指标;
	 */
	public static final class MemoryEvent extends
			GeneratedMessageLite<MemoryEvent, MemoryEvent.Builder> implements
			MemoryEventOrBuilder {

		/**
		 * Shared and frozen by the static block below; every parseFrom, newBuilder and parser()
		 * call starts from this instance, so it must never be mutated.
		 */
		private static final MemoryEvent DEFAULT_INSTANCE = new MemoryEvent();

		private MemoryEvent() {}

		@Override
		public boolean hasEventParams() {
			return eventParams_ != null;
		}
		/**
		 * Null is rejected here; clearEventParams is the way to unset the field.
		 */
		private void setEventParams(EventCommParams value){
			if(value == null){
				throw new NullPointerException();
			}
			eventParams_ = value;

		}
		private void setEventParams(EventCommParams.Builder builderForValue) {
			eventParams_ = builderForValue.build();
		}

		/**
		 * 合并参数
		 * @param value
		 */
		private void mergeEventParams(EventCommParams value) {
			 // Merges only into a real, non-default value; otherwise the argument is stored as is,
			 // with no null check.
			 if (eventParams_ != null &&
					 eventParams_ != EventCommParams.getDefaultInstance()) {
				 eventParams_ =
						 EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
			  } else {
				  eventParams_ = value;
			  }

		}
		private void clearEventParams() { eventParams_ = null;}

		// optional int32 device_memory = 2;
		public static final int DEVICE_MEMORY_FIELD_NUMBER = 2;
		/**
		 * Zero is the unset value and is never serialized.
		 */
		private int deviceMemory_;
		/**
		 * 内存总量
		 *
		 * <code>optional int32 device_memory = 2;</code>
		 */
		public int getDeviceMemory() {
			return deviceMemory_;
		}
		/**
		 * 内存总量
		 *
		 * <code>optional int32 device_memory = 2;</code>
		 */
		private void setDeviceMemory(int value) {

			deviceMemory_ = value;
		}
		/**
		 * 内存总量
		 *
		 * <code>optional int32 device_memory = 2;</code>
		 */
		private void clearDeviceMemory() {

			deviceMemory_ = 0;
		}

		// optional string current_page = 3;
		public static final int CURRENT_PAGE_FIELD_NUMBER = 3;
		private String currentPage_ = "";
		/**
		 * 当前页面路径
		 *
		 * <code>optional string current_page = 3;</code>
		 */
		public String getCurrentPage() {
			return currentPage_;
		}
		/**
		 * 当前页面路径
		   * <code>optional string current_page = 3;</code>
		 */
		public com.google.protobuf.ByteString
		getCurrentPageBytes() {
			// A new ByteString is encoded on every call; nothing is cached.
			return com.google.protobuf.ByteString.copyFromUtf8(currentPage_);
		}
		/**
		 * 当前页面路径
		   * <code>optional string current_page = 3;</code>
		 */
		private void setCurrentPage(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			currentPage_ = value;
		}
		/**
		 * 当前页面路径
		   * <code>optional string current_page = 3;</code>
		 */
		private void clearCurrentPage() {

			// Resets to the default instance's value, which writeTo then skips.
			currentPage_ = getDefaultInstance().getCurrentPage();
		}
		/**
		 * 当前页面路径
		   * <code>optional string current_page = 3;</code>
		 */
		private void setCurrentPageBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// Bytes that are not valid UTF-8 are rejected before decoding, so the stored string
			// encodes back to the same bytes.
			checkByteStringIsUtf8(value);

			currentPage_ = value.toStringUtf8();
		}
		// optional EventCommParams event_params = 1;
		public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
		private EventCommParams eventParams_;
		/**
		 * <code>optional EventCommParams event_params = 1;</code>
		 */
		public EventCommParams getEventParams() {
			// Never returns null; use hasEventParams to tell an unset field from a default one.
			return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
		}
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// A null message, a zero int and an empty string are not written, so an unset field
			// and one holding its default look the same on the wire.
			if (eventParams_ != null) {
				output.writeMessage(1, getEventParams());
			}
			if (deviceMemory_ != 0) {
				output.writeInt32(2, deviceMemory_);
			}
			if (!currentPage_.isEmpty()) {
				output.writeString(3, getCurrentPage());
			}
		}

		public int getSerializedSize() {
			// -1 means not yet computed. The cached size is reused, so fields must not change
			// after the first call, and the conditions below must match writeTo exactly or the
			// size and the written bytes disagree.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (eventParams_ != null) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, getEventParams());
			}
			if (deviceMemory_ != 0) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(2, deviceMemory_);
			}
			if (!currentPage_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(3, getCurrentPage());
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static MemoryEvent parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MemoryEvent parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MemoryEvent parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MemoryEvent parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MemoryEvent parseFrom(java.io.InputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static MemoryEvent parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static MemoryEvent parseDelimitedFrom(java.io.InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static MemoryEvent parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static MemoryEvent parseFrom(
				com.google.protobuf.CodedInputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static MemoryEvent parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			// Builders start from the frozen default and copy it before their first write.
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(MemoryEvent prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * 内存指标事件
		 * <b>用户分析属性</b>: 手机当前内存状态指标;
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						MemoryEvent, Builder> implements
				MemoryEventOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			// optional EventCommParams event_params = 1;

			/**
			 * <code>optional EventCommParams event_params = 1;</code>
			 */
			public boolean hasEventParams() {
				return instance.hasEventParams();
			}
			/**
			 * <code>optional EventCommParams event_params = 1;</code>
			 */
			public EventCommParams getEventParams() {
				return instance.getEventParams();
			}
			/**
			 * <code>optional EventCommParams event_params = 1;</code>
			 */
			public Builder setEventParams(EventCommParams value) {
				// copyOnWrite runs before every change so a message already handed out by the
				// builder is not altered.
				copyOnWrite();
				instance.setEventParams(value);
				return this;
			}
			/**
			 * <code>optional EventCommParams event_params = 1;</code>
			 */
			public Builder setEventParams(
					EventCommParams.Builder builderForValue) {
				copyOnWrite();
				instance.setEventParams(builderForValue);
				return this;
			}
			/**
			 * <code>optional EventCommParams event_params = 1;</code>
			 */
			public Builder mergeEventParams(EventCommParams value) {
				copyOnWrite();
				instance.mergeEventParams(value);
				return this;
			}
			/**
			 * <code>optional EventCommParams event_params = 1;</code>
			 */
			public Builder clearEventParams() {
				copyOnWrite();
				instance.clearEventParams();
				return this;
			}

			// optional int32 device_memory = 2;
			/**
			 * 内存总量
			 *
			 * <code>optional int32 device_memory = 2;</code>
			 */
			public int getDeviceMemory() {
				return instance.getDeviceMemory();
			}
			/**
			 * 内存总量
			 *
			 * <code>optional int32 device_memory = 2;</code>
			 */
			public Builder setDeviceMemory(int value) {
				copyOnWrite();
				instance.setDeviceMemory(value);
				return this;
			}
			/**
			 * 内存总量
			 *
			 * <code>optional int32 device_memory = 2;</code>
			 */
			public Builder clearDeviceMemory() {
				copyOnWrite();
				instance.clearDeviceMemory();
				return this;
			}

			// optional string current_page = 3;
			/**
			 * 当前页面路径
			 *
			 * <code>optional string current_page = 3;</code>
			 */
			public String getCurrentPage() {
				return instance.getCurrentPage();
			}
			/**
			 * 当前页面路径
			 *
			 * <code>optional string current_page = 3;</code>
			 */
			public com.google.protobuf.ByteString
			getCurrentPageBytes() {
				return instance.getCurrentPageBytes();
			}
			/**
			 * 当前页面路径
			 *
			 * <code>optional string current_page = 3;</code>
			 */
			public Builder setCurrentPage(
					 String value) {
				copyOnWrite();
				instance.setCurrentPage(value);
				return this;
			}
			/**
			 * 当前页面路径
			 *
			 * <code>optional string current_page = 3;</code>
			 */
			public Builder clearCurrentPage() {
				copyOnWrite();
				instance.clearCurrentPage();
				return this;
			}
			/**
			 * 当前页面路径
			 *
			 * <code>optional string current_page = 3;</code>
			 */
			public Builder setCurrentPageBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setCurrentPageBytes(value);
				return this;
			}
		}
		@Override
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new MemoryEvent();
				}
				case IS_INITIALIZED: {
					return DEFAULT_INSTANCE;
				}
				case MAKE_IMMUTABLE: {
					return null;
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case VISIT: {
					Visitor visitor = (Visitor) arg0;
					MemoryEvent other = (MemoryEvent) arg1;
					eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
					// Scalars carry no separate presence bit, so non-zero and non-empty are passed
					// as the presence flags.
					deviceMemory_ = visitor.visitInt(deviceMemory_ != 0, deviceMemory_,
							other.deviceMemory_ != 0, other.deviceMemory_);
					currentPage_ = visitor.visitString(!currentPage_.isEmpty(), currentPage_,
							!other.currentPage_.isEmpty(), other.currentPage_);
					GeneratedMessageLite.MergeFromVisitor
							mergeVisitor = GeneratedMessageLite.MergeFromVisitor
							.INSTANCE;
					return this;
				}
				case MERGE_FROM_STREAM: {
					com.google.protobuf.CodedInputStream input =
							(com.google.protobuf.CodedInputStream) arg0;
					com.google.protobuf.ExtensionRegistryLite extensionRegistry =
							(com.google.protobuf.ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							// Tags combine field number and wire type as (number << 3) | type: 10
							// is field 1 length-delimited, 16 is field 2 varint, 26 is field 3
							// length-delimited. Tag 0 ends the input.
							int tag = input.readTag();
							switch (tag) {
								case 0:
									done = true;
									break;
								default: {
									// Any other tag goes to input.b; the loop stops when that
									// returns false.
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
								case 10: {
									// Field 1 appearing again in the same stream merges into the
									// value already read instead of replacing it; the builder has
									// to be taken before the next line overwrites eventParams_.
									EventCommParams.Builder subBuilder = null;
									if (eventParams_ != null) {
										subBuilder = eventParams_.toBuilder();
									}
									eventParams_ = input.readMessage(EventCommParams.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(eventParams_);
										eventParams_ = subBuilder.buildPartial();
									}

									break;
								}
								case 16: {

									// A repeated field 2 keeps only the last value read.
									deviceMemory_ = input.readInt32();
									break;
								}
								case 26: {
									String s = input.readStringRequireUtf8();

									currentPage_ = s;
									break;
								}
							}
						} catch (com.google.protobuf.InvalidProtocolBufferException e) {
							// The partly filled message is attached to the error; a plain
							// IOException is first turned into InvalidProtocolBufferException so
							// callers see one exception type.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							throw new RuntimeException(
									new com.google.protobuf.InvalidProtocolBufferException(
											e.getMessage()).setUnfinishedMessage(this));
						}
					}
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					// Double-checked locking on the volatile PARSER creates the parser once even
					// under concurrent first calls.
					if (PARSER == null) {
						synchronized (MemoryEvent.class) {
							if (PARSER == null) {
								PARSER = new DefaultInstanceBasedParser(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			throw new UnsupportedOperationException();
		}

		public static MemoryEvent getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<MemoryEvent> PARSER;

		public static com.google.protobuf.Parser<MemoryEvent> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
		static {
			// Runs after DEFAULT_INSTANCE is assigned, freezing it before any other code can reach
			// it.
			DEFAULT_INSTANCE.makeImmutable();
		}

	}

  /**
   * Read view of a memory event; MemoryEvent implements it, as getMemoryEventsOrBuilder shows. As
   * in the other event views, only the event parameters carry a presence check.
   */
  public interface MemoryEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

		/**
		 * <code>optional EventCommParams event_params = 1;</code>
		 */
		boolean hasEventParams();
		/**
		 * <code>optional EventCommParams event_params = 1;</code>
		 */
		EventCommParams getEventParams();

		/**
		 * 内存总量
		 *
		 * <code>optional int32 device_memory = 2;</code>
		 */
		int getDeviceMemory();

		/**
		 * 当前页面路径
		 *
		 * <code>optional string current_page = 3;</code>
		 */
		String getCurrentPage();
		/**
		 * 当前页面路径
		 *
		 * <code>optional string current_page = 3;</code>
		 */
		com.google.protobuf.ByteString
		getCurrentPageBytes();
  }

    /**
     * CPU占有率
     */
    public static final class CpuEvent extends GeneratedMessageLite<CpuEvent, CpuEvent.Builder> implements CpuEventOrBuilder {

        /**
         * 事件通用属性
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        private EventCommParams eventParams_;

        @Override
        public boolean hasEventParams() {
            return this.eventParams_ != null;
        }

        @Override
        public EventCommParams getEventParams() {
            // Never returns null. An unset field yields the shared default instance, so callers
            // must use hasEventParams to tell unset from empty.
            return this.eventParams_ == null ? EventCommParams.getDefaultInstance() : this.eventParams_;
        }

        private void setEventParams(EventCommParams eventcommparams) {
            if (eventcommparams == null) {
                throw new NullPointerException();
            } else {
                this.eventParams_ = eventcommparams;
            }
        }

        private void setEventParams(EventCommParams.Builder builder) {
            // The builder is built at the time of the call, so later changes to that builder do
            // not reach this field.
            this.eventParams_ = builder.build();
        }

        private void mergeEventParams(EventCommParams eventcommparams) {
            // Compared by identity. An unset or default value is replaced outright, and anything
            // else is merged field by field with the new value winning.
            if (this.eventParams_ == null || this.eventParams_ == EventCommParams.getDefaultInstance()) {
                this.eventParams_ = eventcommparams;
            } else {
                // buildPartial skips the initialization check, so a merge never fails on that
                // account.
                this.eventParams_ = EventCommParams.newBuilder(this.eventParams_).mergeFrom(eventcommparams).buildPartial();
            }
        }

        private void clearEventParams() {
            this.eventParams_ = null;
        }

        /**
         * CPU占有率
         */
        public static final int DEVICE_CPU_FIELD_NUMBER = 2;
        private int deviceCpu_;

        @Override
        public int getDeviceCpu() {
            return this.deviceCpu_;
        }

        private void setDeviceCpu(int i) {
            this.deviceCpu_ = i;
        }

        private void clearDeviceCpu() {
            this.deviceCpu_ = 0;
        }

        /**
         * 当前链接地址
         */
        public static final int CURRENT_PAGE_FIELD_NUMBER = 3;
        /**
         * Starts as "" and the setters reject null, so writeTo and getSerializedSize can call
         * isEmpty without a null check.
         */
        private String currentPage_ = "";

        @Override
        public String getCurrentPage() {
            return this.currentPage_;
        }

        @Override
        public ByteString getCurrentPageBytes() {
            // A new UTF-8 copy is encoded on every call, so repeated calls cost an allocation each
            // time.
            return ByteString.copyFromUtf8(this.currentPage_);
        }

        private void setCurrentPage(String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                this.currentPage_ = s;
            }
        }

        private void clearCurrentPage() {
            // Resets to the default instance's value, which is "".
            this.currentPage_ = getDefaultInstance().getCurrentPage();
        }

        private void setCurrentPageBytes(ByteString bytestring) {
            if (bytestring == null) {
                throw new NullPointerException();
            } else {
                // A byte string that is not valid UTF-8 is rejected before the field changes.
                checkByteStringIsUtf8(bytestring);
                this.currentPage_ = bytestring.toStringUtf8();
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            // Fields are written in field-number order, and each one under the same condition that
            // getSerializedSize uses. If these conditions drift apart, the computed size no longer
            // matches the bytes written.
            if (this.eventParams_ != null) {
                codedoutputstream.writeMessage(1, this.getEventParams());
            }

            if (this.deviceCpu_ != 0) {
                codedoutputstream.writeInt32(2, this.deviceCpu_);
            }

            if (!this.currentPage_.isEmpty()) {
                codedoutputstream.writeString(3, this.getCurrentPage());
            }

        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            // -1 means not yet computed. After the first call the cached total is returned without
            // recounting.
            if (i != -1) {
                return i;
            } else {
                i = 0;
                if (this.eventParams_ != null) {
                    i += CodedOutputStream.computeMessageSize(1, this.getEventParams());
                }

                if (this.deviceCpu_ != 0) {
                    i += CodedOutputStream.computeInt32Size(2, this.deviceCpu_);
                }

                if (!this.currentPage_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(3, this.getCurrentPage());
                }

                this.memoizedSerializedSize = i;
                return i;
            }
        }

        public static CpuEvent parseFrom(ByteString bytestring) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytestring);
        }

        public static CpuEvent parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytestring, extensionregistrylite);
        }

        public static CpuEvent parseFrom(byte[] abyte0) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, abyte0);
        }

        public static CpuEvent parseFrom(byte[] abyte0, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, abyte0, extensionregistrylite);
        }

        public static CpuEvent parseFrom(InputStream inputstream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputstream);
        }

        public static CpuEvent parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputstream, extensionregistrylite);
        }

        public static CpuEvent parseDelimitedFrom(InputStream inputstream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputstream);
        }

        public static CpuEvent parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputstream, extensionregistrylite);
        }

        public static CpuEvent parseFrom(CodedInputStream codedinputstream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedinputstream);
        }

        public static CpuEvent parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedinputstream, extensionregistrylite);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodtoinvoke, Object obj, Object obj1) {
            // Reused. Under VISIT it marks a nonzero deviceCpu_ on this message, and under
            // MERGE_FROM_STREAM it ends the read loop.
            boolean flag = false;
            switch (methodtoinvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new CpuEvent();
                case IS_INITIALIZED:
                    // A non-null result reports the message as initialized, since no field here is
                    // required.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new CpuEvent.Builder();
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) obj;
                    CpuEvent event = (CpuEvent) obj1;
                    this.eventParams_ = (EventCommParams) visitor.visitMessage(this.eventParams_, event.eventParams_);
                    // For scalars, presence means a nonzero or non-empty value, and those flags
                    // are passed to the visitor alongside both values.
                    if (this.deviceCpu_ != 0) {
                        flag = true;
                    }
                    int j = this.deviceCpu_;
                    int k = event.deviceCpu_;
                    boolean flag1 = false;
                    if (event.deviceCpu_ != 0) {
                        flag1 = true;
                    }
                    this.deviceCpu_ = visitor.visitInt(flag, j, flag1, k);
                    boolean flag3 = !this.currentPage_.isEmpty();
                    String s = this.currentPage_;
                    boolean flag2 = !event.currentPage_.isEmpty();
                    String s1 = event.currentPage_;
                    this.currentPage_ = visitor.visitString(flag3, s, flag2, s1);
                    Object mergeFromVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedinputstream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionregistrylite = (ExtensionRegistryLite) obj1;
                    while (!flag) {
                        try {
                            int tag = codedinputstream.readTag();
                            // Tag 0 means end of input and stops the loop.
                            if (tag != 0) {
                                // Tag = field number << 3 | wire type. For example, 10 = 1 << 3 |
                                // 2, a length-delimited field 1.
                                if (tag == 10) {
                                    // merge a repeated occurrence of the message field into the existing value
                                    EventCommParams.Builder builder;
                                    // The earlier value is captured first because the next line
                                    // overwrites eventParams_ with the newly read one.
                                    if (this.eventParams_ != null) {
                                        builder = this.eventParams_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    this.eventParams_ = codedinputstream.readMessage(EventCommParams.parser(), extensionregistrylite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.eventParams_);
                                        this.eventParams_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                                // 16 = 2 << 3 | 0, a varint for field 2.
                                if (tag == 16) {
                                    this.deviceCpu_ = codedinputstream.readInt32();
                                    continue;
                                }
                                // 26 = 3 << 3 | 2, a length-delimited field 3. A later occurrence
                                // replaces an earlier one.
                                if (tag == 26) {
                                    this.currentPage_ = codedinputstream.readStringRequireUtf8();
                                    continue;
                                }
                                // Any other tag goes to codedinputstream.b. A false result ends
                                // the loop just as tag 0 does.
                                if (codedinputstream.skipField(tag)) {
                                    continue;
                                }
                            }
                            flag = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as unchecked exceptions carrying the partly
                            // filled message. Plain IOExceptions are first turned into
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    // The parsed data lives in this. The return value only signals completion.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so a thread that skips the
                    // lock still sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (CpuEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;

            }
            throw new UnsupportedOperationException();
        }

        private static volatile Parser<CpuEvent> PARSER;

        private static final CpuEvent DEFAULT_INSTANCE;

        static {
            // The single shared default is frozen before any use. Builders start from it, and
            // getters return it for an unset message field.
            DEFAULT_INSTANCE = new CpuEvent();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CpuEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CpuEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static CpuEvent.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CpuEvent.Builder newBuilder(CpuEvent event) {
            // Starts from the default and merges the given message in, so later builder changes
            // leave that message untouched.
            return ((CpuEvent.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(event);
        }

        private CpuEvent() {
        }

        /**
         * Each setter calls copyOnWrite before changing the instance, so a message already built
         * from this builder keeps its values.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CpuEvent, Builder> implements CpuEventOrBuilder {
            @Override
            public boolean hasEventParams() {
                return this.instance.hasEventParams();
            }

            @Override
            public EventCommParams getEventParams() {
                return this.instance.getEventParams();
            }

            public CpuEvent.Builder setEventParams(EventCommParams eventcommparams) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setEventParams(eventcommparams);
                return this;
            }

            public CpuEvent.Builder setEventParams(EventCommParams.Builder builder) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setEventParams(builder);
                return this;
            }

            public CpuEvent.Builder mergeEventParams(EventCommParams eventcommparams) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).mergeEventParams(eventcommparams);
                return this;
            }

            public CpuEvent.Builder clearEventParams() {
                this.copyOnWrite();
                ((CpuEvent) this.instance).clearEventParams();
                return this;
            }

            @Override
            public int getDeviceCpu() {
                return this.instance.getDeviceCpu();
            }

            public CpuEvent.Builder setDeviceCpu(int i) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setDeviceCpu(i);
                return this;
            }

            public CpuEvent.Builder clearDeviceCpu() {
                this.copyOnWrite();
                ((CpuEvent) this.instance).clearDeviceCpu();
                return this;
            }

            @Override
            public String getCurrentPage() {
                return this.instance.getCurrentPage();
            }

            @Override
            public ByteString getCurrentPageBytes() {
                return this.instance.getCurrentPageBytes();
            }

            public CpuEvent.Builder setCurrentPage(String s) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setCurrentPage(s);
                return this;
            }

            public CpuEvent.Builder clearCurrentPage() {
                this.copyOnWrite();
                ((CpuEvent) this.instance).clearCurrentPage();
                return this;
            }

            public CpuEvent.Builder setCurrentPageBytes(ByteString bytestring) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setCurrentPageBytes(bytestring);
                return this;
            }

            private Builder() {
                super(CpuEvent.DEFAULT_INSTANCE);
            }
        }
    }

  /**
   * Read view of a CPU event; CpuEvent implements it, as getCpuEventsOrBuilder shows. Only the
   * event parameters carry a presence check.
   */
  public interface CpuEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <事件公共参数>
     */
    boolean hasEventParams();
    /**
     * <事件公共参数>
     */
    EventCommParams getEventParams();

    /**
     * An unset value reads as 0, the same as an explicit zero.
     */
    int getDeviceCpu();

    /**
     * Empty when unset.
     */
    java.lang.String getCurrentPage();
    /**
     * UTF-8 bytes of the same field as getCurrentPage.
     */
    com.google.protobuf.ByteString
        getCurrentPageBytes();
  }

  /**
   * Read view of a native-page event. The lifecycle field has two getters: getNativeLifecycleValue
   * returns the raw stored number, and getNativeLifecycle maps it to the enum. Keep the raw form
   * when a value has to survive unchanged. Both time fields are plain longs with no presence
   * check, so unset reads as 0.
   */
  public interface NativeEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <事件公共参数>
     */
    boolean hasEventParams();
    /**
     * <事件公共参数>
     */
    EventCommParams getEventParams();

    /**
     * <原生页面名字>
     */
    java.lang.String getNativePageName();
    /**
     * <原生页面名字>
     */
    com.google.protobuf.ByteString
        getNativePageNameBytes();

    /**
     * <原生页面生命周期>
     */
    int getNativeLifecycleValue();
    /**
     * <原生页面生命周期>
     */
    NativeLifecycle getNativeLifecycle();

    /**
     * <原生页面生命周期时间>
     */
    long getNativeLifecycleTime();

    /**
     * <原生页面时间>
     */
    long getNativeTime();
  }

  /**
   * Immutable once built, with all setters private. Changes go through Builder, which copies
   * before writing.
   */
  public static final class NativeEvent extends
      com.google.protobuf.GeneratedMessageLite<
          NativeEvent, NativeEvent.Builder> implements
      NativeEventOrBuilder {
    /**
     * "" and 0 are the proto3 defaults. writeTo skips fields holding them.
     */
    private NativeEvent() {
      nativePageName_ = "";
      nativeLifecycle_ = 0;
    }

    private static volatile Parser<NativeEvent> PARSER;
    private static final NativeEvent DEFAULT_INSTANCE = new NativeEvent();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private appcommon.BaseParams.EventCommParams eventParams_;

    public boolean hasEventParams() {
      return eventParams_ != null;
    }

    public appcommon.BaseParams.EventCommParams getEventParams() {
      return eventParams_ == null ? appcommon.BaseParams.EventCommParams.getDefaultInstance() : eventParams_;
    }

    private void setEventParams(appcommon.BaseParams.EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventParams_ = value;
    }

    private void setEventParams(
        appcommon.BaseParams.EventCommParams.Builder builderForValue) {
      eventParams_ = builderForValue.build();
    }

    /**
     * Same rule as above: an absent or default sub-message is replaced, and anything else is
     * merged field by field through a builder copy.
     */
    private void mergeEventParams(appcommon.BaseParams.EventCommParams value) {
      if (eventParams_ != null &&
          eventParams_ != appcommon.BaseParams.EventCommParams.getDefaultInstance()) {
        eventParams_ =
            appcommon.BaseParams.EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
      } else {
        eventParams_ = value;
      }
    }

    private void clearEventParams() {  eventParams_ = null;
    }

    public static final int NATIVE_PAGE_NAME_FIELD_NUMBER = 2;
    private String nativePageName_;

    public String getNativePageName() {
      return nativePageName_;
    }

    public com.google.protobuf.ByteString
        getNativePageNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nativePageName_);
    }

    private void setNativePageName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      nativePageName_ = value;
    }

    private void clearNativePageName() {

      nativePageName_ = getDefaultInstance().getNativePageName();
    }

    private void setNativePageNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      nativePageName_ = value.toStringUtf8();
    }

    public static final int NATIVE_TIME_FIELD_NUMBER = 3;
    private long nativeTime_;

    public long getNativeTime() {
      return nativeTime_;
    }

    private void setNativeTime(long value) {

      nativeTime_ = value;
    }

    private void clearNativeTime() {

      nativeTime_ = 0L;
    }

    public static final int NATIVE_LIFECYCLE_FIELD_NUMBER = 4;
    private int nativeLifecycle_;

    public int getNativeLifecycleValue() {
      return nativeLifecycle_;
    }

    /**
     * forNumber yields null for a number this enum does not know. That case maps to UNRECOGNIZED,
     * while getNativeLifecycleValue still returns the raw number.
     */
    public NativeLifecycle getNativeLifecycle() {
      NativeLifecycle result = NativeLifecycle.forNumber(nativeLifecycle_);
      return result == null ? NativeLifecycle.UNRECOGNIZED : result;
    }

    /**
     * Any int is accepted, including numbers with no enum constant. This lets values from newer
     * senders survive a round trip.
     */
    private void setNativeLifecycleValue(int value) {
      nativeLifecycle_ = value;
    }

    private void setNativeLifecycle(NativeLifecycle value) {
      if (value == null) {
        throw new NullPointerException();
      }

      nativeLifecycle_ = value.getNumber();
    }

    private void clearNativeLifecycle() {

      nativeLifecycle_ = 0;
    }

    public static final int NATIVE_LIFECYCLE_TIME_FIELD_NUMBER = 5;
    private long nativeLifecycleTime_;

    public long getNativeLifecycleTime() {
      return nativeLifecycleTime_;
    }

    private void setNativeLifecycleTime(long value) {

      nativeLifecycleTime_ = value;
    }

    private void clearNativeLifecycleTime() {

      nativeLifecycleTime_ = 0L;
    }

    // Fields holding their default value are not written.
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (eventParams_ != null) {
        output.writeMessage(1, getEventParams());
      }
      if (!nativePageName_.isEmpty()) {
        output.writeString(2, getNativePageName());
      }
      long nativeTime = this.nativeTime_;
      if (nativeTime != 0L) {
        output.writeInt64(3, nativeTime);
      }
      // An enum field is written only when its number differs from UNKNOWN_LIFECYCLE's.
      // Unrecognized numbers kept from parsing are still written back.
      if (nativeLifecycle_ != NativeLifecycle.UNKNOWN_LIFECYCLE.getNumber()) {
        output.writeEnum(4, nativeLifecycle_);
      }
      long nativeLifecycleTime = this.nativeLifecycleTime_;
      if (nativeLifecycleTime != 0L) {
        output.writeInt64(5, nativeLifecycleTime);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks "not yet computed". The first computed size is cached and never recomputed, so it
      // assumes the fields no longer change afterwards.
      int memoizedSize = this.memoizedSerializedSize;
      if (memoizedSize != -1) {
        return memoizedSize;
      }
      int size = 0;
      // This is the first field counted, so it assigns rather than adds.
      if (eventParams_ != null) {
        size = 0 + CodedOutputStream.computeMessageSize(1, getEventParams());
      }
      if (!nativePageName_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getNativePageName());
      }
      long nativeTime = this.nativeTime_;
      if (nativeTime != 0L) {
        size += CodedOutputStream.computeInt64Size(3, nativeTime);
      }
      if (nativeLifecycle_ != NativeLifecycle.UNKNOWN_LIFECYCLE.getNumber()) {
        size += CodedOutputStream.computeEnumSize(4, nativeLifecycle_);
      }
      long nativeLifecycleTime = this.nativeLifecycleTime_;
      if (nativeLifecycleTime != 0L) {
        size += CodedOutputStream.computeInt64Size(5, nativeLifecycleTime);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Malformed input surfaces as InvalidProtocolBufferException.
     */
    public static NativeEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NativeEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NativeEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NativeEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NativeEvent parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NativeEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first, then exactly that many bytes as one message.
     */
    public static NativeEvent parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NativeEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NativeEvent parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NativeEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NativeEvent.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the default and merges the prototype in. Fields the prototype leaves at their
     * default are not carried over as explicit values.
     */
    public static NativeEvent.Builder newBuilder(NativeEvent prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object argument, Object otherArgument) {
      int done = 0;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new NativeEvent();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new NativeEvent.Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) argument;
          NativeEvent other = (NativeEvent) otherArgument;
          // Each field is handed to the visitor with a flag saying whether each side holds a
          // non-default value, so the visitor can tell "unset" from "set".
          eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
          nativePageName_ = visitor.visitString(!nativePageName_.isEmpty(), nativePageName_,
              !other.nativePageName_.isEmpty(), other.nativePageName_);
          nativeTime_ = visitor.visitLong(nativeTime_ != 0L, nativeTime_,
              other.nativeTime_ != 0L, other.nativeTime_);
          nativeLifecycle_ = visitor.visitInt(nativeLifecycle_ != 0, nativeLifecycle_,
              other.nativeLifecycle_ != 0, other.nativeLifecycle_);
          nativeLifecycleTime_ = visitor.visitLong(nativeLifecycleTime_ != 0L, nativeLifecycleTime_,
              other.nativeLifecycleTime_ != 0L, other.nativeLifecycleTime_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) argument;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) otherArgument;
          while (done == 0) {
            try {
              try {
                // Each tag packs field number and wire type as (number << 3) | type. For example,
                // 10 = 1 << 3 | 2 is field 1 length-delimited, 18 is field 2 length-delimited, and
                // 24, 32 and 40 are fields 3, 4 and 5 as varints. Changing a field number means
                // changing its tag here too.
                int tag = input.readTag();
                // A tag of 0 ends the loop. A tag not matched below keeps the loop going only
                // while input.b(tag) returns true; otherwise parsing stops.
                if (tag != 0) {
                  if (tag == 10) {
                    // An already set sub-message is merged with the one read.
                    appcommon.BaseParams.EventCommParams.Builder subBuilder;
                    // The current value is captured before the read overwrites eventParams_.
                    // Without this, a second occurrence of field 1 would replace the first instead
                    // of merging with it.
                    if (eventParams_ != null) {
                      subBuilder = eventParams_.toBuilder();
                    } else {
                      subBuilder = null;
                    }
                    eventParams_ = input.readMessage(appcommon.BaseParams.EventCommParams.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(eventParams_);
                      eventParams_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 18) {
                    nativePageName_ = input.readStringRequireUtf8();
                    continue;
                  }
                  if (tag == 24) {
                    nativeTime_ = input.readInt64();
                    continue;
                  }
                  if (tag == 32) {
                    nativeLifecycle_ = input.readEnum();
                    continue;
                  }
                  if (tag == 40) {
                    nativeLifecycleTime_ = input.readInt64();
                    continue;
                  }
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = 1;
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
              }
            } catch (Throwable e) {
              throw e;
            }
          }
          // Cases that break out of the switch reach the final return of DEFAULT_INSTANCE. For
          // GET_DEFAULT_INSTANCE that is the intended answer.
          break;
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER:
          // PARSER is volatile, so the double-checked lazy creation publishes a fully built parser
          // to other threads. At most one instance is created under the class lock.
          if (PARSER == null) {
            synchronized (NativeEvent.class) {
              if (PARSER == null) {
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

    public static NativeEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<NativeEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Every mutator calls copyOnWrite first. The builder starts out on the shared immutable
     * DEFAULT_INSTANCE, and writing to it directly would alter the default for every user.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<NativeEvent, NativeEvent.Builder> implements
        NativeEventOrBuilder {
      private Builder() {
        super(NativeEvent.DEFAULT_INSTANCE);
      }

      public boolean hasEventParams() {
        return instance.hasEventParams();
      }

      public appcommon.BaseParams.EventCommParams getEventParams() {
        return instance.getEventParams();
      }

      public NativeEvent.Builder setEventParams(appcommon.BaseParams.EventCommParams value) {
        copyOnWrite();
        ((NativeEvent) instance).setEventParams(value);
        return this;
      }

      public NativeEvent.Builder setEventParams(
          appcommon.BaseParams.EventCommParams.Builder builderForValue) {
        copyOnWrite();
        ((NativeEvent) instance).setEventParams(builderForValue);
        return this;
      }

      public NativeEvent.Builder mergeEventParams(appcommon.BaseParams.EventCommParams value) {
        copyOnWrite();
        ((NativeEvent) instance).mergeEventParams(value);
        return this;
      }

      public NativeEvent.Builder clearEventParams() {
        copyOnWrite();
        ((NativeEvent) instance).clearEventParams();
        return this;
      }

      public String getNativePageName() {
        return instance.getNativePageName();
      }

      public com.google.protobuf.ByteString
          getNativePageNameBytes() {
        return instance.getNativePageNameBytes();
      }

      public NativeEvent.Builder setNativePageName(
          String value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativePageName(value);
        return this;
      }

      public NativeEvent.Builder clearNativePageName() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativePageName();
        return this;
      }

      public NativeEvent.Builder setNativePageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativePageNameBytes(value);
        return this;
      }

      public long getNativeTime() {
        return instance.getNativeTime();
      }

      public NativeEvent.Builder setNativeTime(long value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeTime(value);
        return this;
      }

      public NativeEvent.Builder clearNativeTime() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativeTime();
        return this;
      }

      public int getNativeLifecycleValue() {
        return instance.getNativeLifecycleValue();
      }

      public NativeEvent.Builder setNativeLifecycleValue(int value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeLifecycleValue(value);
        return this;
      }

      public NativeLifecycle getNativeLifecycle() {
        return instance.getNativeLifecycle();
      }

      public NativeEvent.Builder setNativeLifecycle(NativeLifecycle value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeLifecycle(value);
        return this;
      }

      public NativeEvent.Builder clearNativeLifecycle() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativeLifecycle();
        return this;
      }

      public long getNativeLifecycleTime() {
        return instance.getNativeLifecycleTime();
      }

      public NativeEvent.Builder setNativeLifecycleTime(long value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeLifecycleTime(value);
        return this;
      }

      public NativeEvent.Builder clearNativeLifecycleTime() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativeLifecycleTime();
        return this;
      }
    }

  }

  /**
   * Read view of a native-API call event. Every string field has a paired bytes getter for the
   * same value, and all of them read as empty when unset. The error code is a plain long, so 0 and
   * unset cannot be told apart.
   */
  public interface NativeapiEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

        /**
         * Only the message field has a has-method. For scalars and strings, unset and default
         * cannot be told apart.
         */
        boolean hasEventParams();
    /**
     * <事件公共参数>
     */
    EventCommParams getEventParams();

    /**
     * <h5sdk 版本号>
     */
    java.lang.String getH5SdkVersion();
    /**
     * <h5sdk 版本号>
     */
    com.google.protobuf.ByteString
        getH5SdkVersionBytes();

    /**
     * <客户端sdk 版本号>
     */
    java.lang.String getNativeSdkVersion();
    /**
     * <客户端sdk 版本号>
     */
    com.google.protobuf.ByteString
        getNativeSdkVersionBytes();

    /**
     * <native api 名称>
     */
    java.lang.String getNativeApiName();
    /**
     * <native api 名称>
     */
    com.google.protobuf.ByteString
        getNativeApiNameBytes();

    /**
     * <native api 状态>
     */
    long getErrorCode();

    /**
     * <native api 错误原因>
     */
    java.lang.String getErrorMessage();
    /**
     * <native api 错误原因>
     */
    com.google.protobuf.ByteString
        getErrorMessageBytes();

    /**
     * <native api 额外参数>
     */
    java.lang.String getExtAttributes();
    /**
     * <native api 额外参数>
     */
    com.google.protobuf.ByteString
        getExtAttributesBytes();

    /**
     * <webview页面地址>
     */
    java.lang.String getPageUrl();
    /**
     * <webview页面地址>
     */
    com.google.protobuf.ByteString
        getPageUrlBytes();

    /**
     * <h5参数>
     */
    java.lang.String getH5Params();
    /**
     * <h5参数>
     */
    com.google.protobuf.ByteString
        getH5ParamsBytes();
  }

    /**
     * Message with six fields, numbered 1 to 6. Scalar and string fields count as absent when they
     * hold their default value. Only field 1 tracks presence, through null.
     */
    public static final class OffcacheEvent extends GeneratedMessageLite<OffcacheEvent, OffcacheEvent.Builder> implements OffcacheEventOrBuilder {
        /**
         * Null means field 1 is unset, so writeTo and getSerializedSize both skip it.
         */
        private EventCommParams eventParams_;

        private OffcacheEvent() {
        }

        @Override
        public boolean hasEventParams() {
            return eventParams_ != null;
        }

        @Override
        public EventCommParams getEventParams() {
            // Callers never receive null here. Use hasEventParams to tell an unset field from one
            // set to the default value.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }

        /**
         * Null is rejected, so a null field always means the field was cleared, never set.
         */
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;
        }

        private void setEventParams(EventCommParams.Builder builderForValue) {
            // The builder is built at this call, so changes made to it afterwards do not reach
            // this message.
            eventParams_ = builderForValue.build();
        }

        /**
         * An unset field, or one holding the shared default instance, takes the incoming value as
         * it stands with no merge. Otherwise the two are merged field by field into a new
         * instance.
         */
        private void mergeEventParams(EventCommParams value) {
            // This is an identity comparison with the shared default instance, not an equality
            // check.
            if (eventParams_ == null || eventParams_ == EventCommParams.getDefaultInstance()) {
                eventParams_ = value;
            } else {
                // buildPartial skips the initialization check, so a merge result is stored even if
                // it would fail that check.
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            }
        }

        private void clearEventParams() {
            eventParams_ = null;
        }

        private long errorCode_;

        @Override
        public long getErrorCode() {
            return errorCode_;
        }

        private void setErrorCode(long value) {

            errorCode_ = value;
        }

        private void clearErrorCode() {
            errorCode_ = 0L;
        }

        /**
         * String fields start as "" and their setters reject null, so the isEmpty checks in
         * writeTo and getSerializedSize never see null.
         */
        private String errorMessage_ = "";

        @Override
        public String getErrorMessage() {
            return errorMessage_;
        }

        @Override
        public ByteString getErrorMessageBytes() {
            // A new UTF-8 encoding is made on every call. Nothing is cached.
            return ByteString.copyFromUtf8(errorMessage_);
        }

        private void setErrorMessage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            errorMessage_ = value;
        }

        private void clearErrorMessage() {
            // Resetting to the default instance's value makes the field count as absent on
            // serialization again.
            errorMessage_ = getDefaultInstance().getErrorMessage();
        }

        private void setErrorMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before the field is touched, so the
            // previous value survives a failed call.
            checkByteStringIsUtf8(value);
            errorMessage_ = value.toStringUtf8();
        }

        public static final int OFFCACHE_PACKAGE_NAME_FIELD_NUMBER = 4;
        private String offcachePackageName_ = "";

        @Override
        public String getOffcachePackageName() {
            return offcachePackageName_;
        }

        @Override
        public ByteString getOffcachePackageNameBytes() {
            return ByteString.copyFromUtf8(offcachePackageName_);
        }

        private void setOffcachePackageName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            offcachePackageName_ = value;
        }

        private void clearOffcachePackageName() {
            offcachePackageName_ = getDefaultInstance().getOffcachePackageName();
        }

        private void setOffcachePackageNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            offcachePackageName_ = value.toStringUtf8();
        }

        public static final int OFFCACHE_PACKAGE_VERSION_FIELD_NUMBER = 5;
        private String offcachePackageVersion_ = "";

        @Override
        public String getOffcachePackageVersion() {
            return offcachePackageVersion_;
        }

        @Override
        public ByteString getOffcachePackageVersionBytes() {
            return ByteString.copyFromUtf8(offcachePackageVersion_);
        }

        private void setOffcachePackageVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            offcachePackageVersion_ = value;
        }

        private void clearOffcachePackageVersion() {
            offcachePackageVersion_ = getDefaultInstance().getOffcachePackageVersion();
        }

        private void setOffcachePackageVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            offcachePackageVersion_ = value.toStringUtf8();
        }

        public static final int OFFCACHE_EXTRA_FIELD_NUMBER = 6;
        private String offcacheExtra_ = "";

        @Override
        public String getOffcacheExtra() {
            return offcacheExtra_;
        }

        @Override
        public ByteString getOffcacheExtraBytes() {
            return ByteString.copyFromUtf8(offcacheExtra_);
        }

        private void setOffcacheExtra(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            offcacheExtra_ = value;
        }

        private void clearOffcacheExtra() {
            offcacheExtra_ = getDefaultInstance().getOffcacheExtra();
        }

        private void setOffcacheExtraBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            offcacheExtra_ = value.toStringUtf8();
        }

        /**
         * These numbers must agree with the tags in MERGE_FROM_STREAM. A tag is (field number <<
         * 3) | wire type, so field 1 length-delimited gives 10, and field 2 varint gives 16.
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        public static final int ERROR_CODE_FIELD_NUMBER = 2;
        public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;

        /**
         * Fields are written in ascending field number. A field at its default (null, 0L or "") is
         * not written, so a reader cannot tell it from an unset one.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (eventParams_ != null) {
                output.writeMessage(1, getEventParams());
            }
            // An error code of 0 never reaches the wire. The parsed message then reads 0 again
            // through the field default.
            if (errorCode_ != 0L) {
                output.writeInt64(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                output.writeString(3, getErrorMessage());
            }
            if (!offcachePackageName_.isEmpty()) {
                output.writeString(4, getOffcachePackageName());
            }
            if (!offcachePackageVersion_.isEmpty()) {
                output.writeString(5, getOffcachePackageVersion());
            }
            if (!offcacheExtra_.isEmpty()) {
                output.writeString(6, getOffcacheExtra());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. The cache is only valid while the fields no
            // longer change, which the builders' copyOnWrite keeps true for built messages.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Every skip condition here must match writeTo exactly. Otherwise the computed size
            // and the bytes actually written disagree.
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getEventParams());
            }
            if (errorCode_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getErrorMessage());
            }
            if (!offcachePackageName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getOffcachePackageName());
            }
            if (!offcachePackageVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getOffcachePackageVersion());
            }
            if (!offcacheExtra_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getOffcacheExtra());
            }
            // The size is cached only after every field has been added, so a partly summed value
            // is never stored.
            memoizedSerializedSize = size;
            return size;
        }

        public static OffcacheEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OffcacheEvent parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OffcacheEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OffcacheEvent parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OffcacheEvent parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OffcacheEvent parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OffcacheEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OffcacheEvent parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OffcacheEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OffcacheEvent parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Every builder starts from the immutable default instance and copies it before its
            // first change.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OffcacheEvent prototype) {
            // Fields of the prototype that are at their defaults leave the new builder's defaults
            // as they are.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps a private mutable instance. Every setter calls copyOnWrite first, so messages
         * already built from this builder keep their values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OffcacheEvent, Builder> implements
                OffcacheEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasEventParams() {
                return instance.hasEventParams();
            }

            @Override
            public EventCommParams getEventParams() {
                return instance.getEventParams();
            }

            public Builder setEventParams(EventCommParams value) {
                // This must run before the mutation, or a previously built message sharing the
                // instance would change too.
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }

            public Builder setEventParams(EventCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setEventParams(builderForValue);
                return this;
            }

            public Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                instance.mergeEventParams(value);
                return this;
            }

            public Builder clearEventParams() {
                copyOnWrite();
                instance.clearEventParams();
                return this;
            }

            @Override
            public long getErrorCode() {
                return instance.getErrorCode();
            }

            public Builder setErrorCode(long value) {
                copyOnWrite();
                instance.setErrorCode(value);
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                instance.clearErrorCode();
                return this;
            }

            @Override
            public String getErrorMessage() {
                return instance.getErrorMessage();
            }

            @Override
            public ByteString
            getErrorMessageBytes() {
                return instance.getErrorMessageBytes();
            }

            public Builder setErrorMessage(String value) {
                copyOnWrite();
                instance.setErrorMessage(value);
                return this;
            }

            public Builder clearErrorMessage() {
                copyOnWrite();
                instance.clearErrorMessage();
                return this;
            }

            public Builder setErrorMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setErrorMessageBytes(value);
                return this;
            }

            @Override
            public String getOffcachePackageName() {
                return instance.getOffcachePackageName();
            }

            @Override
            public ByteString
            getOffcachePackageNameBytes() {
                return instance.getOffcachePackageNameBytes();
            }

            public Builder setOffcachePackageName(String value) {
                copyOnWrite();
                instance.setOffcachePackageName(value);
                return this;
            }

            public Builder clearOffcachePackageName() {
                copyOnWrite();
                instance.clearOffcachePackageName();
                return this;
            }

            public Builder setOffcachePackageNameBytes(ByteString value) {
                copyOnWrite();
                instance.setOffcachePackageNameBytes(value);
                return this;
            }

            @Override
            public String getOffcachePackageVersion() {
                return instance.getOffcachePackageVersion();
            }

            @Override
            public ByteString
            getOffcachePackageVersionBytes() {
                return instance.getOffcachePackageVersionBytes();
            }

            public Builder setOffcachePackageVersion(String value) {
                copyOnWrite();
                instance.setOffcachePackageVersion(value);
                return this;
            }

            public Builder clearOffcachePackageVersion() {
                copyOnWrite();
                instance.clearOffcachePackageVersion();
                return this;
            }

            public Builder setOffcachePackageVersionBytes(ByteString value) {
                copyOnWrite();
                instance.setOffcachePackageVersionBytes(value);
                return this;
            }

            @Override
            public String getOffcacheExtra() {
                return instance.getOffcacheExtra();
            }

            @Override
            public ByteString
            getOffcacheExtraBytes() {
                return instance.getOffcacheExtraBytes();
            }

            public Builder setOffcacheExtra(String value) {
                copyOnWrite();
                instance.setOffcacheExtra(value);
                return this;
            }

            public Builder clearOffcacheExtra() {
                copyOnWrite();
                instance.clearOffcacheExtra();
                return this;
            }

            public Builder setOffcacheExtraBytes(ByteString value) {
                copyOnWrite();
                instance.setOffcacheExtraBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // The single dispatch point used by the lite runtime. Any operation not listed throws
            // UnsupportedOperationException.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OffcacheEvent();
                }
                // A non-null result reports the message as initialized. No field here is required.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There are no repeated or map fields, so nothing needs freezing.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    OffcacheEvent other = (OffcacheEvent) arg1;
                    // For each scalar and string field, both sides pass a flag saying whether they
                    // differ from the default, next to their value.
                    eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
                    errorCode_ = visitor.visitLong(errorCode_ != 0L, errorCode_, other.errorCode_ != 0L, other.errorCode_);
                    errorMessage_ = visitor.visitString(!errorMessage_.isEmpty(), errorMessage_,
                            !other.errorMessage_.isEmpty(), other.errorMessage_);
                    offcachePackageName_ = visitor.visitString(
                            !offcachePackageName_.isEmpty(), offcachePackageName_,
                            !other.offcachePackageName_.isEmpty(), other.offcachePackageName_);
                    offcachePackageVersion_ = visitor.visitString(
                            !offcachePackageVersion_.isEmpty(), offcachePackageVersion_,
                            !other.offcachePackageVersion_.isEmpty(), other.offcachePackageVersion_);
                    offcacheExtra_ = visitor.visitString(
                            !offcacheExtra_.isEmpty(), offcacheExtra_,
                            !other.offcacheExtra_.isEmpty(), other.offcacheExtra_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Reading goes tag by tag until tag 0 or until a tag handler signals
                            // the end.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of input.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are not stored in any field. Parsing stops when
                                    // this call returns false.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, length-delimited (1 << 3 | 2).
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.readMessage(EventCommParams.parser(), extensionRegistry);
                                    // When field 1 appears more than once, each new occurrence is
                                    // merged onto the earlier one instead of replacing it.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0). A repeated
                                // occurrence replaces the earlier value.
                                case 16: {
                                    errorCode_ = input.readInt64();
                                    break;
                                }
                                // Tags 26, 34, 42 and 50 are fields 3 to 6, length-delimited. For
                                // strings, the last occurrence wins.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    errorMessage_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    offcachePackageName_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    offcachePackageVersion_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    offcacheExtra_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message rides along on the exception, and the
                            // unchecked wrapper carries it out of dynamicMethod.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException,
                            // so callers unwrap a single exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile field creates the parser at most
                    // once, even under concurrent first calls.
                    if (PARSER == null) {
                        synchronized (OffcacheEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final OffcacheEvent DEFAULT_INSTANCE;

        static {
            // The default instance is frozen here, before any caller can reach it through
            // getDefaultInstance or newBuilder.
            DEFAULT_INSTANCE = new OffcacheEvent();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OffcacheEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<OffcacheEvent> PARSER;

        public static Parser<OffcacheEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

  /**
   * Read view of an offline-package event. The package name, version, message and extra fields
   * each have a text getter and a bytes getter for one value. The error code is a plain long that
   * reads 0 when unset.
   */
  public interface OffcacheEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <事件公共参数>
     */
    boolean hasEventParams();
    /**
     * <事件公共参数>
     */
    EventCommParams getEventParams();

    /**
     * <离线包包名>
     */
    java.lang.String getOffcachePackageName();
    /**
     * <离线包包名>
     */
    com.google.protobuf.ByteString
        getOffcachePackageNameBytes();

    /**
     * <离线包包版本>
     */
    java.lang.String getOffcachePackageVersion();
    /**
     * <离线包包版本>
     */
    com.google.protobuf.ByteString
        getOffcachePackageVersionBytes();

    /**
     * <离线包处理状态码>
     */
    long getErrorCode();

    /**
     * <离线包处理结果信息>
     */
    java.lang.String getErrorMessage();
    /**
     * <离线包处理结果信息>
     */
    com.google.protobuf.ByteString
        getErrorMessageBytes();

    /**
     * <离线包额外信息>
     */
    java.lang.String getOffcacheExtra();
    /**
     * <离线包额外信息>
     */
    com.google.protobuf.ByteString
        getOffcacheExtraBytes();
  }

    /**
     * Message with nineteen fields, numbered 1 to 20 with no gaps. The constants below are listed
     * by name, not by field number.
     */
    public static final class WebBlankEvent extends
            GeneratedMessageLite<
                    WebBlankEvent, WebBlankEvent.Builder> implements
            WebBlankEventOrBuilder {
        public static final int ACTIVE_WEBVIEW_COUNT_FIELD_NUMBER = 19;
        public static final int APM_VERSION_FIELD_NUMBER = 2;
        public static final int BLANK_DETECTION_END_TIME_FIELD_NUMBER = 11;
        public static final int BLANK_DETECTION_METHOD_FIELD_NUMBER = 9;
        public static final int BLANK_DETECTION_RESULT_FIELD_NUMBER = 10;
        public static final int BLANK_DETECTION_START_TIME_FIELD_NUMBER = 8;
        public static final int BLANK_RESUME_RESULT_FIELD_NUMBER = 13;
        public static final int BLANK_RESUME_TIME_FIELD_NUMBER = 12;
        public static final int CPU_APP_UTILIZATION_FIELD_NUMBER = 14;
        public static final int CPU_TOTAL_UTILIZATION_FIELD_NUMBER = 15;
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        public static final int MEMORY_APP_USE_FIELD_NUMBER = 16;
        public static final int MEMORY_FREE_FIELD_NUMBER = 18;
        public static final int MEMORY_TOTAL_FIELD_NUMBER = 17;

    /**
     * PARSER is volatile so that a parser published inside the synchronized block is seen fully
     * built by threads that read it in the unlocked outer check.
     */
    private static volatile com.google.protobuf.Parser<WebBlankEvent> PARSER;
        public static final int SESSION_ID_FIELD_NUMBER = 20;
        public static final int WEBVIEW_DOMAIN_FIELD_NUMBER = 6;
        public static final int WEBVIEW_ERR_MESSAGE_FIELD_NUMBER = 5;
        public static final int WEBVIEW_PATH_FIELD_NUMBER = 7;
        public static final int WEBVIEW_RET_CODE_FIELD_NUMBER = 4;
        public static final int WEBVIEW_URL_FIELD_NUMBER = 3;

    /**
     * The parser is obtained through DEFAULT_INSTANCE, so every caller gets the same lazily
     * created parser from the GET_PARSER case.
     */
    public static com.google.protobuf.Parser<WebBlankEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
        /**
         * This must stay declared above the static block. Static initializers run in textual
         * order, so makeImmutable relies on the instance already existing.
         */
        private static final WebBlankEvent DEFAULT_INSTANCE = new WebBlankEvent();

    public static WebBlankEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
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

    /**
     * Scalar fields start at zero, the proto3 default. Zero doubles as "not set" in the VISIT case
     * below, so an explicit 0 cannot be told apart from an absent value.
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

    /**
     * Beyond non-null and, through the bytes setter, valid UTF-8, the session id is not validated.
     */
    private String sessionId_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every string field starts as "", so the empty-string checks on them never meet null.
         */
        private WebBlankEvent() {
            webviewUrl_ = "";
            webviewErrMessage_ = "";
            webviewDomain_ = "";
            webviewPath_ = "";
            blankDetectionMethod_ = "";
            blankDetectionResult_ = "";
            sessionId_ = "";
        }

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
          eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
          apmVersion_ = visitor.visitInt(apmVersion_ != 0, apmVersion_,
              other.apmVersion_ != 0, other.apmVersion_);
          webviewUrl_ = visitor.visitString(!webviewUrl_.isEmpty(), webviewUrl_,
              !other.webviewUrl_.isEmpty(), other.webviewUrl_);
          webviewRetCode_ = visitor.visitInt(webviewRetCode_ != 0, webviewRetCode_,
              other.webviewRetCode_ != 0, other.webviewRetCode_);
          webviewErrMessage_ = visitor.visitString(!webviewErrMessage_.isEmpty(), webviewErrMessage_,
              !other.webviewErrMessage_.isEmpty(), other.webviewErrMessage_);
          webviewDomain_ = visitor.visitString(!webviewDomain_.isEmpty(), webviewDomain_,
              !other.webviewDomain_.isEmpty(), other.webviewDomain_);
          webviewPath_ = visitor.visitString(!webviewPath_.isEmpty(), webviewPath_,
              !other.webviewPath_.isEmpty(), other.webviewPath_);
          blankDetectionStartTime_ = visitor.visitLong(blankDetectionStartTime_ != 0L, blankDetectionStartTime_,
              other.blankDetectionStartTime_ != 0L, other.blankDetectionStartTime_);
          blankDetectionMethod_ = visitor.visitString(!blankDetectionMethod_.isEmpty(), blankDetectionMethod_,
              !other.blankDetectionMethod_.isEmpty(), other.blankDetectionMethod_);
          blankDetectionResult_ = visitor.visitString(!blankDetectionResult_.isEmpty(), blankDetectionResult_,
              !other.blankDetectionResult_.isEmpty(), other.blankDetectionResult_);
          blankDetectionEndTime_ = visitor.visitLong(blankDetectionEndTime_ != 0L, blankDetectionEndTime_,
              other.blankDetectionEndTime_ != 0L, other.blankDetectionEndTime_);
          blankResumeTime_ = visitor.visitLong(blankResumeTime_ != 0L, blankResumeTime_,
              other.blankResumeTime_ != 0L, other.blankResumeTime_);
          blankResumeResult_ = visitor.visitInt(blankResumeResult_ != 0, blankResumeResult_,
              other.blankResumeResult_ != 0, other.blankResumeResult_);
          // Float fields are compared with 0F, and in Java -0.0F != 0F is false, so a negative
          // zero counts as unset. NaN != 0F is true, so a NaN counts as set.
          cpuAppUtilization_ = visitor.visitFloat(cpuAppUtilization_ != 0F, cpuAppUtilization_,
              other.cpuAppUtilization_ != 0F, other.cpuAppUtilization_);
          cpuTotalUtilization_ = visitor.visitFloat(cpuTotalUtilization_ != 0F, cpuTotalUtilization_,
              other.cpuTotalUtilization_ != 0F, other.cpuTotalUtilization_);
          memoryAppUse_ = visitor.visitLong(memoryAppUse_ != 0L, memoryAppUse_,
              other.memoryAppUse_ != 0L, other.memoryAppUse_);
          memoryTotal_ = visitor.visitLong(memoryTotal_ != 0L, memoryTotal_,
              other.memoryTotal_ != 0L, other.memoryTotal_);
          memoryFree_ = visitor.visitLong(memoryFree_ != 0L, memoryFree_,
              other.memoryFree_ != 0L, other.memoryFree_);
          activeWebviewCount_ = visitor.visitInt(activeWebviewCount_ != 0, activeWebviewCount_,
              other.activeWebviewCount_ != 0, other.activeWebviewCount_);
          sessionId_ = visitor.visitString(!sessionId_.isEmpty(), sessionId_,
              !other.sessionId_.isEmpty(), other.sessionId_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
              int tag = input.readTag();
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
                  eventParams_ = input.readMessage(EventCommParams.parser(), extensionRegistry);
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
                  apmVersion_ = input.readInt32();
                  break;
                }
                case 26: {
                  webviewUrl_ = input.readStringRequireUtf8();
                  break;
                }
                case 32: {
                  webviewRetCode_ = input.readInt32();
                  break;
                }
                case 42: {
                  webviewErrMessage_ = input.readStringRequireUtf8();
                  break;
                }
                case 50: {
                  webviewDomain_ = input.readStringRequireUtf8();
                  break;
                }
                case 58: {
                  webviewPath_ = input.readStringRequireUtf8();
                  break;
                }
                case 64: {
                  blankDetectionStartTime_ = input.readInt64();
                  break;
                }
                case 74: {
                  blankDetectionMethod_ = input.readStringRequireUtf8();
                  break;
                }
                case 82: {
                  blankDetectionResult_ = input.readStringRequireUtf8();
                  break;
                }
                case 88: {
                  blankDetectionEndTime_ = input.readInt64();
                  break;
                }
                case 96: {
                  blankResumeTime_ = input.readInt64();
                  break;
                }
                case 104: {
                  blankResumeResult_ = input.readInt32();
                  break;
                }
                // 117 = (14 << 3) | 5, the fixed 32-bit wire type used for float. Field 15 gives
                // 125 in the same way.
                case 117: {
                  cpuAppUtilization_ = input.readFloat();
                  break;
                }
                case 125: {
                  cpuTotalUtilization_ = input.readFloat();
                  break;
                }
                // 128 = (16 << 3) | 0. From field 16 onward the tag no longer fits in 7 bits, so
                // it takes two bytes on the wire.
                case 128: {
                  memoryAppUse_ = input.readInt64();
                  break;
                }
                case 136: {
                  memoryTotal_ = input.readInt64();
                  break;
                }
                case 144: {
                  memoryFree_ = input.readInt64();
                  break;
                }
                case 152: {
                  activeWebviewCount_ = input.readInt32();
                  break;
                }
                // 162 = (20 << 3) | 2, meaning field 20 as a length-delimited string.
                case 162: {
                  sessionId_ = input.readStringRequireUtf8();
                  break;
                }
                // Any tag not listed above lands here, including a known field number with an
                // unexpected wire type. The loop stops when input.b(tag) returns false, and
                // continues otherwise.
                default: {
                  if (!input.skipField(tag)) {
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
        output.writeMessage(1, getEventParams());
      }
      // Zero and empty values are never written. After a round trip, a field set to 0 or "" cannot
      // be told apart from one never set.
      if (apmVersion_ != 0) {
        output.writeInt32(2, apmVersion_);
      }
      if (!webviewUrl_.isEmpty()) {
        output.writeString(3, getWebviewUrl());
      }
      if (webviewRetCode_ != 0) {
        output.writeInt32(4, webviewRetCode_);
      }
      if (!webviewErrMessage_.isEmpty()) {
        output.writeString(5, getWebviewErrMessage());
      }
      if (!webviewDomain_.isEmpty()) {
        output.writeString(6, getWebviewDomain());
      }
      if (!webviewPath_.isEmpty()) {
        output.writeString(7, getWebviewPath());
      }
      if (blankDetectionStartTime_ != 0L) {
        output.writeInt64(8, blankDetectionStartTime_);
      }
      if (!blankDetectionMethod_.isEmpty()) {
        output.writeString(9, getBlankDetectionMethod());
      }
      if (!blankDetectionResult_.isEmpty()) {
        output.writeString(10, getBlankDetectionResult());
      }
      if (blankDetectionEndTime_ != 0L) {
        output.writeInt64(11, blankDetectionEndTime_);
      }
      if (blankResumeTime_ != 0L) {
        output.writeInt64(12, blankResumeTime_);
      }
      if (blankResumeResult_ != 0) {
        output.writeInt32(13, blankResumeResult_);
      }
      // Java treats -0.0F as equal to 0F, so a negative zero is never written and reads back as 0.
      // NaN is unequal to everything, so it is always written.
      if (cpuAppUtilization_ != 0F) {
        output.writeFloat(14, cpuAppUtilization_);
      }
      // Same rule as cpu_app_utilization: -0.0F is dropped, NaN is kept.
      if (cpuTotalUtilization_ != 0F) {
        output.writeFloat(15, cpuTotalUtilization_);
      }
      if (memoryAppUse_ != 0L) {
        output.writeInt64(16, memoryAppUse_);
      }
      if (memoryTotal_ != 0L) {
        output.writeInt64(17, memoryTotal_);
      }
      if (memoryFree_ != 0L) {
        output.writeInt64(18, memoryFree_);
      }
      if (activeWebviewCount_ != 0) {
        output.writeInt32(19, activeWebviewCount_);
      }
      // Field 20 is the last field, so the fields are written in ascending field-number order.
      if (!sessionId_.isEmpty()) {
        output.writeString(20, getSessionId());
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
          .computeMessageSize(1, getEventParams());
      }
      if (apmVersion_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, apmVersion_);
      }
      if (!webviewUrl_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getWebviewUrl());
      }
      if (webviewRetCode_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(4, webviewRetCode_);
      }
      if (!webviewErrMessage_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getWebviewErrMessage());
      }
      if (!webviewDomain_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(6, getWebviewDomain());
      }
      if (!webviewPath_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(7, getWebviewPath());
      }
      if (blankDetectionStartTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(8, blankDetectionStartTime_);
      }
      if (!blankDetectionMethod_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(9, getBlankDetectionMethod());
      }
      if (!blankDetectionResult_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(10, getBlankDetectionResult());
      }
      if (blankDetectionEndTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(11, blankDetectionEndTime_);
      }
      if (blankResumeTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(12, blankResumeTime_);
      }
      if (blankResumeResult_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(13, blankResumeResult_);
      }
      if (cpuAppUtilization_ != 0F) {
        size += CodedOutputStream
          .computeFloatSize(14, cpuAppUtilization_);
      }
      if (cpuTotalUtilization_ != 0F) {
        size += CodedOutputStream
          .computeFloatSize(15, cpuTotalUtilization_);
      }
      if (memoryAppUse_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(16, memoryAppUse_);
      }
      if (memoryTotal_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(17, memoryTotal_);
      }
      if (memoryFree_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(18, memoryFree_);
      }
      if (activeWebviewCount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(19, activeWebviewCount_);
      }
      if (!sessionId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(20, getSessionId());
      }
      // The size is cached on this instance, so later calls skip the field-by-field sum.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Only event_params has real presence, because its field can be null. Every other field
     * follows proto3 defaults, where 0, 0L, 0F or "" means unset. Setters and clearers are
     * private, so values change only from inside this class.
     */
    private EventCommParams eventParams_;

        @Override
        public boolean hasEventParams() {
            return eventParams_ != null;
        }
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

    }

  public static final class NativeapiEvent extends
      com.google.protobuf.GeneratedMessageLite<
          NativeapiEvent, NativeapiEvent.Builder> implements
      NativeapiEventOrBuilder {
    /**
     * Strings start as "" rather than null. This keeps getters from returning null and lets
     * writeTo call isEmpty without a null check.
     */
    private NativeapiEvent() {
      errorMessage_ = "";
      h5Params_ = "";
      h5SdkVersion_ = "";
      nativeApiName_ = "";
      nativeSdkVersion_ = "";
      pageUrl_ = "";
      extAttributes_ = "";
    }
        /**
         * volatile is required for the double-checked locking in GET_PARSER. Without it, another
         * thread could see a partly built parser.
         */
        private static volatile Parser<NativeapiEvent> PARSER;
        /**
         * Shared instance with every field at its default. It is the prototype for every parse and
         * every new builder, so nothing may change its fields.
         */
        private static final NativeapiEvent DEFAULT_INSTANCE = new NativeapiEvent();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Field numbers identify fields on the wire. Changing one breaks reading data already encoded
     * with the old number.
     */
    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private appcommon.BaseParams.EventCommParams eventParams_;

    public boolean hasEventParams() {
      return eventParams_ != null;
    }

    /**
     * Absence is tracked by null, yet callers never receive null: an unset field reads as the
     * default EventCommParams.
     */
    public appcommon.BaseParams.EventCommParams getEventParams() {
      return eventParams_ == null ? appcommon.BaseParams.EventCommParams.getDefaultInstance() : eventParams_;
    }

    private void setEventParams(appcommon.BaseParams.EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventParams_ = value;
    }

    private void setEventParams(
        appcommon.BaseParams.EventCommParams.Builder builderForValue) {
      eventParams_ = builderForValue.build();
    }

    /**
     * A sub-message that is absent, or is the shared default instance, is replaced outright.
     * Otherwise the fields of value are merged into a copy. buildPartial skips the initialization
     * check.
     */
    private void mergeEventParams(appcommon.BaseParams.EventCommParams value) {
      if (eventParams_ != null &&
          eventParams_ != appcommon.BaseParams.EventCommParams.getDefaultInstance()) {
        eventParams_ =
            appcommon.BaseParams.EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
      } else {
        eventParams_ = value;
      }
    }

    /**
     * Clearing sets the field back to null, so hasEventParams turns false and the field is no
     * longer written.
     */
    private void clearEventParams() {  eventParams_ = null;
    }

    public static final int ERROR_CODE_FIELD_NUMBER = 2;
    private long errorCode_;

    public long getErrorCode() {
      return errorCode_;
    }

    private void setErrorCode(long value) {

      errorCode_ = value;
    }

    private void clearErrorCode() {

      errorCode_ = 0L;
    }

    public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;
        /**
         * Strings start as "" rather than null. writeTo, getSerializedSize and the merge visitor
         * call isEmpty() with no null check, which is why every setter rejects null.
         */
        private String errorMessage_ = "";

    public String getErrorMessage() {
      return errorMessage_;
    }

    public com.google.protobuf.ByteString
        getErrorMessageBytes() {
      // Each call encodes the String to UTF-8 again; no byte form is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(errorMessage_);
    }

    private void setErrorMessage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      errorMessage_ = value;
    }

    private void clearErrorMessage() {

      // Resets to the default instance's value, which the constructor sets to "".
      errorMessage_ = getDefaultInstance().getErrorMessage();
    }

    private void setErrorMessageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before storing, so the String form can be
  // re-encoded to the same bytes.
  checkByteStringIsUtf8(value);
      errorMessage_ = value.toStringUtf8();
    }

    public static final int H5_PARAMS_FIELD_NUMBER = 4;
        private String h5Params_ = "";

    public String getH5Params() {
      return h5Params_;
    }

    public com.google.protobuf.ByteString
        getH5ParamsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(h5Params_);
    }

    private void setH5Params(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      h5Params_ = value;
    }

    private void clearH5Params() {

      h5Params_ = getDefaultInstance().getH5Params();
    }

    private void setH5ParamsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      h5Params_ = value.toStringUtf8();
    }

    public static final int H5_SDK_VERSION_FIELD_NUMBER = 5;
        private String h5SdkVersion_ = "";

    public String getH5SdkVersion() {
      return h5SdkVersion_;
    }

    public com.google.protobuf.ByteString
        getH5SdkVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(h5SdkVersion_);
    }

    private void setH5SdkVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      h5SdkVersion_ = value;
    }

    private void clearH5SdkVersion() {

      h5SdkVersion_ = getDefaultInstance().getH5SdkVersion();
    }

    private void setH5SdkVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      h5SdkVersion_ = value.toStringUtf8();
    }

    public static final int NATIVE_API_NAME_FIELD_NUMBER = 6;
        private String nativeApiName_ = "";

    public String getNativeApiName() {
      return nativeApiName_;
    }

    public com.google.protobuf.ByteString
        getNativeApiNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nativeApiName_);
    }

    private void setNativeApiName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      nativeApiName_ = value;
    }

    private void clearNativeApiName() {

      nativeApiName_ = getDefaultInstance().getNativeApiName();
    }

    public static final int NATIVE_SDK_VERSION_FIELD_NUMBER = 7;
        private String nativeSdkVersion_ = "";

    public static final int PAGE_URL_FIELD_NUMBER = 8;
        private String pageUrl_ = "";

    public static final int EXT_ATTRIBUTES_FIELD_NUMBER = 9;
        private String extAttributes_ = "";

        /**
         * Null is refused, and the bytes must be valid UTF-8 before anything is stored. A rejected
         * value leaves the field unchanged.
         */
        private void setNativeApiNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            nativeApiName_ = value.toStringUtf8();
        }

        public String getNativeSdkVersion() {
            return nativeSdkVersion_;
        }

        public ByteString getNativeSdkVersionBytes() {
            // Encodes the current string into a new ByteString on every call; nothing is cached.
            return ByteString.copyFromUtf8(nativeSdkVersion_);
        }

        /**
         * Null is refused so the field keeps the non-null invariant.
         */
        private void setNativeSdkVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nativeSdkVersion_ = value;
        }

        private void clearNativeSdkVersion() {

            // The default instance holds "", so clearing makes the field empty and writeTo then
            // omits it.
            nativeSdkVersion_ = getDefaultInstance().getNativeSdkVersion();
        }

        private void setNativeSdkVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            nativeSdkVersion_ = value.toStringUtf8();
        }

        public String getPageUrl() {
            return pageUrl_;
        }

        public ByteString getPageUrlBytes() {
            return ByteString.copyFromUtf8(pageUrl_);
        }

        private void setPageUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            pageUrl_ = value;
        }

        private void clearPageUrl() {

            pageUrl_ = getDefaultInstance().getPageUrl();
        }

        private void setPageUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            pageUrl_ = value.toStringUtf8();
        }

        public String getExtAttributes() {
            return extAttributes_;
        }

        public ByteString getExtAttributesBytes() {
            return ByteString.copyFromUtf8(extAttributes_);
        }

        private void setExtAttributes(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            extAttributes_ = value;
        }

        private void clearExtAttributes() {

            extAttributes_ = getDefaultInstance().getExtAttributes();
        }

        private void setExtAttributesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            extAttributes_ = value.toStringUtf8();
        }

        /**
         * Fields are written in ascending field-number order. A field equal to its default (null,
         * 0L or "") is omitted, so a value set to "" or 0 reads back the same as one never set.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (eventParams_ != null) {
                output.writeMessage(1, getEventParams());
            }
            if (errorCode_ != 0L) {
                output.writeInt64(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                output.writeString(3, getErrorMessage());
            }
            if (!h5Params_.isEmpty()) {
                output.writeString(4, getH5Params());
            }
            if (!h5SdkVersion_.isEmpty()) {
                output.writeString(5, getH5SdkVersion());
            }
            if (!nativeApiName_.isEmpty()) {
                output.writeString(6, getNativeApiName());
            }
            if (!nativeSdkVersion_.isEmpty()) {
                output.writeString(7, getNativeSdkVersion());
            }
            if (!pageUrl_.isEmpty()) {
                output.writeString(8, getPageUrl());
            }
            if (!extAttributes_.isEmpty()) {
                output.writeString(9, getExtAttributes());
            }
        }

        /**
         * A result other than -1 is the cached size and is returned without recomputing. Each
         * condition below must match its counterpart in writeTo, or the computed size will
         * disagree with the bytes written.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (eventParams_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getEventParams());
            }
            if (errorCode_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getErrorMessage());
            }
            if (!h5Params_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getH5Params());
            }
            if (!h5SdkVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getH5SdkVersion());
            }
            if (!nativeApiName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getNativeApiName());
            }
            if (!nativeSdkVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getNativeSdkVersion());
            }
            if (!pageUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getPageUrl());
            }
            if (!extAttributes_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getExtAttributes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static NativeapiEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // All parse overloads use DEFAULT_INSTANCE as the prototype for the new message.
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NativeapiEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NativeapiEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NativeapiEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NativeapiEvent parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NativeapiEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a length prefix before the message bytes, unlike parseFrom, which consumes the
         * whole input.
         */
        public static NativeapiEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NativeapiEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NativeapiEvent parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NativeapiEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from all defaults.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The prototype is merged over the defaults, so only its non-default fields are copied.
         */
        public static Builder newBuilder(NativeapiEvent prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Every mutator calls copyOnWrite first. This keeps a message already built from this
         * builder from changing afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<NativeapiEvent, Builder> implements NativeapiEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasEventParams() {
                return instance.hasEventParams();
            }

            public BaseParams.EventCommParams getEventParams() {
                return instance.getEventParams();
            }

            public Builder setEventParams(BaseParams.EventCommParams value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setEventParams(value);
                return this;
            }

            public Builder setEventParams(
                    BaseParams.EventCommParams.Builder builderForValue) {
                copyOnWrite();
                ((NativeapiEvent) instance).setEventParams(builderForValue);
                return this;
            }

            public Builder mergeEventParams(BaseParams.EventCommParams value) {
                copyOnWrite();
                ((NativeapiEvent) instance).mergeEventParams(value);
                return this;
            }

            public Builder clearEventParams() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearEventParams();
                return this;
            }

            public long getErrorCode() {
                return instance.getErrorCode();
            }

            public Builder setErrorCode(long value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setErrorCode(value);
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearErrorCode();
                return this;
            }

            public String getErrorMessage() {
                return instance.getErrorMessage();
            }

            public ByteString
            getErrorMessageBytes() {
                return instance.getErrorMessageBytes();
            }

            public Builder setErrorMessage(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setErrorMessage(value);
                return this;
            }

            public Builder clearErrorMessage() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearErrorMessage();
                return this;
            }

            public Builder setErrorMessageBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setErrorMessageBytes(value);
                return this;
            }

            public String getH5Params() {
                return instance.getH5Params();
            }

            public ByteString
            getH5ParamsBytes() {
                return instance.getH5ParamsBytes();
            }

            public Builder setH5Params(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5Params(value);
                return this;
            }

            public Builder clearH5Params() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearH5Params();
                return this;
            }

            public Builder setH5ParamsBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5ParamsBytes(value);
                return this;
            }

            public String getH5SdkVersion() {
                return instance.getH5SdkVersion();
            }

            public ByteString
            getH5SdkVersionBytes() {
                return instance.getH5SdkVersionBytes();
            }

            public Builder setH5SdkVersion(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5SdkVersion(value);
                return this;
            }

            public Builder clearH5SdkVersion() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearH5SdkVersion();
                return this;
            }

            public Builder setH5SdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5SdkVersionBytes(value);
                return this;
            }

            public String getNativeApiName() {
                return instance.getNativeApiName();
            }

            public ByteString
            getNativeApiNameBytes() {
                return instance.getNativeApiNameBytes();
            }

            public Builder setNativeApiName(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeApiName(value);
                return this;
            }

            public Builder clearNativeApiName() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearNativeApiName();
                return this;
            }

            public Builder setNativeApiNameBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeApiNameBytes(value);
                return this;
            }

            public String getNativeSdkVersion() {
                return instance.getNativeSdkVersion();
            }

            public ByteString
            getNativeSdkVersionBytes() {
                return instance.getNativeSdkVersionBytes();
            }

            public Builder setNativeSdkVersion(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeSdkVersion(value);
                return this;
            }

            public Builder clearNativeSdkVersion() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearNativeSdkVersion();
                return this;
            }

            public Builder setNativeSdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeSdkVersionBytes(value);
                return this;
            }

            public String getPageUrl() {
                return instance.getPageUrl();
            }

            public ByteString
            getPageUrlBytes() {
                return instance.getPageUrlBytes();
            }

            public Builder setPageUrl(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setPageUrl(value);
                return this;
            }

            public Builder clearPageUrl() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearPageUrl();
                return this;
            }

            public Builder setPageUrlBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setPageUrlBytes(value);
                return this;
            }

            public String getExtAttributes() {
                return instance.getExtAttributes();
            }

            public ByteString
            getExtAttributesBytes() {
                return instance.getExtAttributesBytes();
            }

            public Builder setExtAttributes(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setExtAttributes(value);
                return this;
            }

            public Builder clearExtAttributes() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearExtAttributes();
                return this;
            }

            public Builder setExtAttributesBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setExtAttributesBytes(value);
                return this;
            }
        }

        /**
         * Single dispatch point through which the base class creates instances, merges, parses and
         * obtains the parser.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // A fresh mutable instance for builders and parsing. Only DEFAULT_INSTANCE is
                // shared.
                case NEW_MUTABLE_INSTANCE: {
                    return new NativeapiEvent();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // The merge visitor gets, for each field, whether each side differs from its
                // default. A value from other is taken only when it is non-default. Example:
                // this.errorCode_ = 5 and other.errorCode_ = 0 leave 5, while other = 7 gives 7.
                // So merging can never reset a field to 0 or "".
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NativeapiEvent other = (NativeapiEvent) arg1;
                    // The message field carries no flags; null stands for absent.
                    eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
                    errorCode_ = visitor.visitLong(errorCode_ != 0L, errorCode_,
                            other.errorCode_ != 0L, other.errorCode_);
                    errorMessage_ = visitor.visitString(
                            !errorMessage_.isEmpty(), errorMessage_,
                            !other.errorMessage_.isEmpty(), other.errorMessage_);
                    h5Params_ = visitor.visitString(
                            !h5Params_.isEmpty(), h5Params_,
                            !other.h5Params_.isEmpty(), other.h5Params_);
                    h5SdkVersion_ = visitor.visitString(
                            !h5SdkVersion_.isEmpty(), h5SdkVersion_,
                            !other.h5SdkVersion_.isEmpty(), other.h5SdkVersion_);
                    nativeApiName_ = visitor.visitString(
                            !nativeApiName_.isEmpty(), nativeApiName_,
                            !other.nativeApiName_.isEmpty(), other.nativeApiName_);
                    nativeSdkVersion_ = visitor.visitString(
                            !nativeSdkVersion_.isEmpty(), nativeSdkVersion_,
                            !other.nativeSdkVersion_.isEmpty(), other.nativeSdkVersion_);
                    pageUrl_ = visitor.visitString(
                            !pageUrl_.isEmpty(), pageUrl_,
                            !other.pageUrl_.isEmpty(), other.pageUrl_);
                    extAttributes_ = visitor.visitString(
                            !extAttributes_.isEmpty(), extAttributes_,
                            !other.extAttributes_.isEmpty(), other.extAttributes_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // read tag by tag until end of input or an unskippable field
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Field numbers start at 1, so a tag of 0 never belongs to a field
                                // and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is (1 << 3) | 2: field 1, length-delimited. If field 1
                                // appears more than once in the input, the new value is merged
                                // into the earlier one instead of replacing it. That only works
                                // because subBuilder copies the old value before eventParams_ is
                                // overwritten, so these steps must stay in this order.
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.readMessage(EventCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 16 is (2 << 3) | 0: field 2, varint. A repeated scalar or
                                // string field simply overwrites, so the last occurrence wins.
                                case 16:
                                    errorCode_ = input.readInt64();
                                    break;
                                // The string tags follow (n << 3) | 2. Field 3 gives 26, and field
                                // 9 gives 9 * 8 + 2 = 74. Renumbering a field means changing its
                                // tag here, its number in writeTo and its number in
                                // getSerializedSize together.
                                case 26:
                                    errorMessage_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    h5Params_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    h5SdkVersion_ = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    nativeApiName_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    nativeSdkVersion_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    pageUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 74:
                                    extAttributes_ = input.readStringRequireUtf8();
                                    break;
                                // Field numbers not listed above land here. Nothing from them is
                                // stored in any field of this class.
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    // double-checked locking
                        synchronized (NativeapiEvent.class) {
                            if (PARSER == null) {
                                // Built once, from the shared default instance, and reused for all
                                // later parses.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any operation not listed above is refused.
            throw new UnsupportedOperationException();
        }

        public static NativeapiEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NativeapiEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

  }

    /**
     * Read access shared by FPSEvent and its Builder, so code that only reads can take either one.
     */
    public interface FPSEventOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        boolean hasEventParams();

        EventCommParams getEventParams();

        String getFpsPageName();
        com.google.protobuf.ByteString
            getFpsPageNameBytes();

        long getFps();
    }

    /**
     * Immutable once built. Every setter is private and is reached only through Builder, which
     * calls copyOnWrite before each change.
     */
    static public final class FPSEvent extends
            com.google.protobuf.GeneratedMessageLite<
                    FPSEvent, FPSEvent.Builder> implements
            FPSEventOrBuilder {
        /**
         * Starting the page name at "" keeps the isEmpty checks in writeTo, getSerializedSize and
         * VISIT from ever seeing null.
         */
        private FPSEvent() {
            fpsPageName_ = "";
        }

        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        private EventCommParams eventParams_;
        /**
         * A null field means the sub-message is absent. This is the only way to tell an unset
         * field from one set to an empty EventCommParams.
         */
        public boolean hasEventParams() {
            return eventParams_ != null;
        }
        public EventCommParams getEventParams() {
            // Never returns null. An absent field reads as the shared default instance, so callers
            // must use hasEventParams to detect presence.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;

        }
        private void setEventParams(
                EventCommParams.Builder builderForValue) {
            eventParams_ = builderForValue.build();

        }
        private void mergeEventParams(EventCommParams value) {
            // If nothing is stored yet, or only the default instance, the value is stored as it
            // is. Otherwise its set fields are laid over the stored ones.
            if (eventParams_ != null &&
                    eventParams_ != EventCommParams.getDefaultInstance()) {
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            } else {
                eventParams_ = value;
            }

        }
        private void clearEventParams() {  eventParams_ = null;

        }

        public static final int FPS_PAGE_NAME_FIELD_NUMBER = 2;
        private String fpsPageName_;
        public String getFpsPageName() {
            return fpsPageName_;
        }
        public com.google.protobuf.ByteString
        getFpsPageNameBytes() {
            // Encodes the string again on every call, so each call returns a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(fpsPageName_);
        }
        private void setFpsPageName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            fpsPageName_ = value;
        }
        private void clearFpsPageName() {

            // Resets to the default instance's value, which the constructor sets to "".
            fpsPageName_ = getDefaultInstance().getFpsPageName();
        }
        private void setFpsPageNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused here, before toStringUtf8 could turn it into replacement
            // characters.
            checkByteStringIsUtf8(value);

            fpsPageName_ = value.toStringUtf8();
        }

        public static final int FPS_FIELD_NUMBER = 3;
        private long fps_;
        public long getFps() {
            return fps_;
        }
        private void setFps(long value) {

            fps_ = value;
        }
        private void clearFps() {

            // Zero is also the unset value, so a cleared fps and an fps set to 0 serialize the
            // same way: the field is left out.
            fps_ = 0L;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Each field is written only when it differs from its default. getSerializedSize must
            // use the same three tests or the size it reports will not match the bytes written.
            if (eventParams_ != null) {
                output.writeMessage(1, getEventParams());
            }
            if (!fpsPageName_.isEmpty()) {
                output.writeString(2, getFpsPageName());
            }
            if (fps_ != 0L) {
                output.writeInt64(3, fps_);
            }
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value stays correct only
            // because a built message is never changed afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (eventParams_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getEventParams());
            }
            if (!fpsPageName_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getFpsPageName());
            }
            if (fps_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(3, fps_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static FPSEvent parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSEvent parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSEvent parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSEvent parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSEvent parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSEvent parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSEvent parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSEvent parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSEvent parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the empty default and merges the prototype into it, so the prototype itself
         * is never changed.
         */
        public static Builder newBuilder(FPSEvent prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        FPSEvent, Builder> implements
                FPSEventOrBuilder {
            // Construct using appcommon.BaseParams.FPSEvent.newBuilder()
            private Builder() {
                // Builders begin as a copy of the immutable default. Create them through
                // FPSEvent.newBuilder rather than directly.
                super(DEFAULT_INSTANCE);
            }

            public boolean hasEventParams() {
                return instance.hasEventParams();
            }
            public EventCommParams getEventParams() {
                return instance.getEventParams();
            }
            public Builder setEventParams(EventCommParams value) {
                // Copies the shared instance before changing it, so a message already returned by
                // build() is not altered by later builder calls.
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }
            public Builder setEventParams(
                    EventCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setEventParams(builderForValue);
                return this;
            }
            public Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                instance.mergeEventParams(value);
                return this;
            }
            public Builder clearEventParams() {
                copyOnWrite();
                instance.clearEventParams();
                return this;
            }

            public String getFpsPageName() {
                return instance.getFpsPageName();
            }
            public com.google.protobuf.ByteString
            getFpsPageNameBytes() {
                return instance.getFpsPageNameBytes();
            }
            public Builder setFpsPageName(
                    String value) {
                copyOnWrite();
                instance.setFpsPageName(value);
                return this;
            }
            public Builder clearFpsPageName() {
                copyOnWrite();
                instance.clearFpsPageName();
                return this;
            }
            public Builder setFpsPageNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFpsPageNameBytes(value);
                return this;
            }

            public long getFps() {
                return instance.getFps();
            }
            public Builder setFps(long value) {
                copyOnWrite();
                instance.setFps(value);
                return this;
            }
            public Builder clearFps() {
                copyOnWrite();
                instance.clearFps();
                return this;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FPSEvent();
                }
                case IS_INITIALIZED: {
                    // Returning the default instance here is the same reply given for every
                    // FPSEvent, since none of its fields is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FPSEvent other = (FPSEvent) arg1;
                    eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
                    // The presence flags are the same non-default tests used in writeTo, so an
                    // empty string or a zero fps counts as not set.
                    fpsPageName_ = visitor.visitString(
                            !fpsPageName_.isEmpty(), fpsPageName_,
                            !other.fpsPageName_.isEmpty(), other.fpsPageName_);
                    fps_ = visitor.visitLong(fps_ != 0L, fps_,
                            other.fps_ != 0L, other.fps_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is field number times 8 plus wire type. For example, 10 =
                            // 1*8+2 is field 1 as a length-delimited value, 18 = 2*8+2 is field 2
                            // and 24 = 3*8+0 is field 3 as a varint. Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    // When field 1 appears more than once, the later copy is
                                    // merged into the earlier one instead of replacing it, as
                                    // protobuf requires for embedded messages.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.readMessage(
                                            EventCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 18: {
                                    // For the string and the fps field, the last occurrence on the
                                    // wire wins.
                                    String s = input.readStringRequireUtf8();

                                    fpsPageName_ = s;
                                    break;
                                }
                                case 24: {

                                    fps_ = input.readInt64();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as RuntimeException wrapping
                            // InvalidProtocolBufferException, with the partly filled message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (FPSEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FPSEvent>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final FPSEvent DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new FPSEvent();
            // The default instance is shared by every getter and builder, so it must be frozen
            // before anyone can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FPSEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FPSEvent> PARSER;

        public static com.google.protobuf.Parser<FPSEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its builder. Code that only reads fields can accept
     * either.
     */
    public interface WebBlankEventOrBuilder extends MessageLiteOrBuilder {

        /**
         * Only the sub-message field has a presence test. Scalar and string fields report their
         * default when absent.
         */
        boolean hasEventParams();

        EventCommParams getEventParams();

        String getSessionId();

        ByteString getSessionIdBytes();

        String getWebviewUrl();

        ByteString getWebviewUrlBytes();

        String getWebviewDomain();

        ByteString getWebviewDomainBytes();

        String getWebviewPath();

        ByteString getWebviewPathBytes();

        /**
         * A value of 0 cannot be told apart from an unset field, because numeric fields have no
         * presence test.
         */
        int getWebviewRetCode();

        String getWebviewErrMessage();

        ByteString getWebviewErrMessageBytes();

        long getBlankResumeTime();

        int getBlankResumeResult();

        long getBlankDetectionStartTime();

        long getBlankDetectionEndTime();

        String getBlankDetectionMethod();

        ByteString getBlankDetectionMethodBytes();

        String getBlankDetectionResult();

        ByteString getBlankDetectionResultBytes();

        float getCpuTotalUtilization();

        float getCpuAppUtilization();

        long getMemoryTotal();

        long getMemoryFree();

        long getMemoryAppUse();

        int getApmVersion();

        int getActiveWebviewCount();

    }

    /**
     * Immutable once built. Setters and clearers are private, so outside code reads through the
     * public getters and changes values only through WebViewEvent.Builder.
     */
    public static final class WebViewEvent extends GeneratedMessageLite<WebViewEvent, WebViewEvent.Builder> implements WebViewEventOrBuilder {

        private EventCommParams eventParams_;
        /**
         * The strings start as "", so the isEmpty checks in writeTo and getSerializedSize never
         * see null.
         */
        private String webviewUrl_ = "";
        private long webviewTime_;
        private int webviewRetCode_;
        private String webviewErrMessage_ = "";
        private String webviewDomain_ = "";
        private String webviewPath_ = "";
        private long webviewWhiteScreenTime_;
        private long webviewFirstScreenTime_;
        private long webviewDomTime_;
        private long webviewInitTime_;
        private long webviewInteractiveTime_;
        private int offcacheHit_;
        private String offcachePackageName_ = "";
        private String offcachePackageVersion_ = "";
        private int requestType_;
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
          eventParams_ = visitor.visitMessage(eventParams_, event.eventParams_);
          webviewUrl_ = visitor.visitString(!webviewUrl_.isEmpty(), webviewUrl_, !event.webviewUrl_.isEmpty(),
              event.webviewUrl_);
          webviewTime_ = visitor.visitLong(webviewTime_ != 0L, webviewTime_, event.webviewTime_ != 0L,
              event.webviewTime_);
          webviewRetCode_ = visitor.visitInt(webviewRetCode_ != 0, webviewRetCode_, event.webviewRetCode_ != 0,
              event.webviewRetCode_);
          webviewErrMessage_ = visitor.visitString(!webviewErrMessage_.isEmpty(), webviewErrMessage_,
              !event.webviewErrMessage_.isEmpty(), event.webviewErrMessage_);
          webviewDomain_ = visitor.visitString(!webviewDomain_.isEmpty(), webviewDomain_,
              !event.webviewDomain_.isEmpty(), event.webviewDomain_);
          webviewPath_ = visitor.visitString(!webviewPath_.isEmpty(), webviewPath_, !event.webviewPath_.isEmpty(),
              event.webviewPath_);
          webviewWhiteScreenTime_ = visitor.visitLong(webviewWhiteScreenTime_ != 0L, webviewWhiteScreenTime_,
              event.webviewWhiteScreenTime_ != 0L, event.webviewWhiteScreenTime_);
          webviewFirstScreenTime_ = visitor.visitLong(webviewFirstScreenTime_ != 0L, webviewFirstScreenTime_,
              event.webviewFirstScreenTime_ != 0L, event.webviewFirstScreenTime_);
          webviewDomTime_ = visitor.visitLong(webviewDomTime_ != 0L, webviewDomTime_, event.webviewDomTime_ != 0L,
              event.webviewDomTime_);
          webviewInitTime_ = visitor.visitLong(webviewInitTime_ != 0L, webviewInitTime_,
              event.webviewInitTime_ != 0L, event.webviewInitTime_);
          webviewInteractiveTime_ = visitor.visitLong(webviewInteractiveTime_ != 0L, webviewInteractiveTime_,
              event.webviewInteractiveTime_ != 0L, event.webviewInteractiveTime_);
          offcacheHit_ = visitor.visitInt(offcacheHit_ != 0, offcacheHit_, event.offcacheHit_ != 0,
              event.offcacheHit_);
          offcachePackageName_ = visitor.visitString(!offcachePackageName_.isEmpty(), offcachePackageName_,
              !event.offcachePackageName_.isEmpty(), event.offcachePackageName_);
          offcachePackageVersion_ = visitor.visitString(!offcachePackageVersion_.isEmpty(), offcachePackageVersion_,
              !event.offcachePackageVersion_.isEmpty(), event.offcachePackageVersion_);
          requestType_ = visitor.visitInt(requestType_ != 0, requestType_, event.requestType_ != 0,
              event.requestType_);
          contentType_ = visitor.visitString(!contentType_.isEmpty(), contentType_, !event.contentType_.isEmpty(),
              event.contentType_);
          offcacheOn_ = visitor.visitInt(offcacheOn_ != 0, offcacheOn_, event.offcacheOn_ != 0,
              event.offcacheOn_);
          apmVersion_ = visitor.visitInt(apmVersion_ != 0, apmVersion_, event.apmVersion_ != 0,
              event.apmVersion_);
          navigationStart_ = visitor.visitLong(navigationStart_ != 0L, navigationStart_,
              event.navigationStart_ != 0L, event.navigationStart_);
          redirectStart_ = visitor.visitLong(redirectStart_ != 0L, redirectStart_, event.redirectStart_ != 0L,
              event.redirectStart_);
          unloadEventStart_ = visitor.visitLong(unloadEventStart_ != 0L, unloadEventStart_,
              event.unloadEventStart_ != 0L, event.unloadEventStart_);
          unloadEventEnd_ = visitor.visitLong(unloadEventEnd_ != 0L, unloadEventEnd_, event.unloadEventEnd_ != 0L,
              event.unloadEventEnd_);
          redirectEnd_ = visitor.visitLong(redirectEnd_ != 0L, redirectEnd_, event.redirectEnd_ != 0L,
              event.redirectEnd_);
          fetchStart_ = visitor.visitLong(fetchStart_ != 0L, fetchStart_, event.fetchStart_ != 0L,
              event.fetchStart_);
          domainLookupStart_ = visitor.visitLong(domainLookupStart_ != 0L, domainLookupStart_,
              event.domainLookupStart_ != 0L, event.domainLookupStart_);
          domainLookupEnd_ = visitor.visitLong(domainLookupEnd_ != 0L, domainLookupEnd_,
              event.domainLookupEnd_ != 0L, event.domainLookupEnd_);
          connectStart_ = visitor.visitLong(connectStart_ != 0L, connectStart_, event.connectStart_ != 0L,
              event.connectStart_);
          secureConnectionStart_ = visitor.visitLong(secureConnectionStart_ != 0L, secureConnectionStart_,
              event.secureConnectionStart_ != 0L, event.secureConnectionStart_);
          connectEnd_ = visitor.visitLong(connectEnd_ != 0L, connectEnd_, event.connectEnd_ != 0L,
              event.connectEnd_);
          requestStart_ = visitor.visitLong(requestStart_ != 0L, requestStart_, event.requestStart_ != 0L,
              event.requestStart_);
          responseStart_ = visitor.visitLong(responseStart_ != 0L, responseStart_, event.responseStart_ != 0L,
              event.responseStart_);
          responseEnd_ = visitor.visitLong(responseEnd_ != 0L, responseEnd_, event.responseEnd_ != 0L,
              event.responseEnd_);
          domLoading_ = visitor.visitLong(domLoading_ != 0L, domLoading_, event.domLoading_ != 0L,
              event.domLoading_);
          domInteractive_ = visitor.visitLong(domInteractive_ != 0L, domInteractive_, event.domInteractive_ != 0L,
              event.domInteractive_);
          domContentLoadedEventStart_ = visitor.visitLong(domContentLoadedEventStart_ != 0L,
              domContentLoadedEventStart_, event.domContentLoadedEventStart_ != 0L,
              event.domContentLoadedEventStart_);
          domContentLoadedEventEnd_ = visitor.visitLong(domContentLoadedEventEnd_ != 0L,
              domContentLoadedEventEnd_, event.domContentLoadedEventEnd_ != 0L,
              event.domContentLoadedEventEnd_);
          domComplete_ = visitor.visitLong(domComplete_ != 0L, domComplete_, event.domComplete_ != 0L,
              event.domComplete_);
          loadEventStart_ = visitor.visitLong(loadEventStart_ != 0L, loadEventStart_, event.loadEventStart_ != 0L,
              event.loadEventStart_);
          loadEventEnd_ = visitor.visitLong(loadEventEnd_ != 0L, loadEventEnd_, event.loadEventEnd_ != 0L,
              event.loadEventEnd_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
                int tag = stream.readTag();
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
                    eventParams_ = stream.readMessage(EventCommParams.parser(), lite);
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
                    webviewUrl_ = stream.readStringRequireUtf8();
                    continue;
                  case 24:
                    webviewTime_ = stream.readInt64();
                    continue;
                  case 32:
                    webviewRetCode_ = stream.readInt32();
                    continue;
                  case 42:
                    webviewErrMessage_ = stream.readStringRequireUtf8();
                    continue;
                  case 50:
                    webviewDomain_ = stream.readStringRequireUtf8();
                    continue;
                  case 58:
                    webviewPath_ = stream.readStringRequireUtf8();
                    continue;
                  case 64:
                    webviewWhiteScreenTime_ = stream.readInt64();
                    continue;
                  case 72:
                    webviewFirstScreenTime_ = stream.readInt64();
                    continue;
                  case 80:
                    webviewDomTime_ = stream.readInt64();
                    continue;
                  case 88:
                    webviewInitTime_ = stream.readInt64();
                    continue;
                  case 96:
                    webviewInteractiveTime_ = stream.readInt64();
                    continue;
                  case 104:
                    offcacheHit_ = stream.readInt32();
                    continue;
                  // String tags all end in wire type 2: 114 = 14 << 3 | 2 and 138 = 17 << 3 | 2.
                  case 114:
                    offcachePackageName_ = stream.readStringRequireUtf8();
                    continue;
                  case 122:
                    offcachePackageVersion_ = stream.readStringRequireUtf8();
                    continue;
                  // From field 16 on, the tag is 128 or more and needs two varint bytes on the
                  // wire; 128 = 16 << 3 | 0 and 320 = 40 << 3 | 0.
                  case 128:
                    requestType_ = stream.readInt32();
                    continue;
                  case 138:
                    contentType_ = stream.readStringRequireUtf8();
                    continue;
                  case 144:
                    offcacheOn_ = stream.readInt32();
                    continue;
                  case 152:
                    apmVersion_ = stream.readInt32();
                    continue;
                  case 160:
                    navigationStart_ = stream.readInt64();
                    continue;
                  case 168:
                    redirectStart_ = stream.readInt64();
                    continue;
                  case 176:
                    unloadEventStart_ = stream.readInt64();
                    continue;
                  case 184:
                    unloadEventEnd_ = stream.readInt64();
                    continue;
                  case 192:
                    redirectEnd_ = stream.readInt64();
                    continue;
                  case 200:
                    fetchStart_ = stream.readInt64();
                    continue;
                  case 208:
                    domainLookupStart_ = stream.readInt64();
                    continue;
                  case 216:
                    domainLookupEnd_ = stream.readInt64();
                    continue;
                  case 224:
                    connectStart_ = stream.readInt64();
                    continue;
                  case 232:
                    secureConnectionStart_ = stream.readInt64();
                    continue;
                  case 240:
                    connectEnd_ = stream.readInt64();
                    continue;
                  case 248:
                    requestStart_ = stream.readInt64();
                    continue;
                  case 256:
                    responseStart_ = stream.readInt64();
                    continue;
                  case 264:
                    responseEnd_ = stream.readInt64();
                    continue;
                  case 272:
                    domLoading_ = stream.readInt64();
                    continue;
                  case 280:
                    domInteractive_ = stream.readInt64();
                    continue;
                  case 288:
                    domContentLoadedEventStart_ = stream.readInt64();
                    continue;
                  case 296:
                    domContentLoadedEventEnd_ = stream.readInt64();
                    continue;
                  case 304:
                    domComplete_ = stream.readInt64();
                    continue;
                  case 312:
                    loadEventStart_ = stream.readInt64();
                    continue;
                  case 320:
                    loadEventEnd_ = stream.readInt64();
                    continue;
                  default:
                    // unknown field: skip it, stop when it cannot be skipped
                    if (!stream.skipField(tag)) {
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

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fields at their default (null message, empty string, zero) are not written. A reader
            // cannot tell an explicit 0 or "" from an unset field, and both parse back as the
            // default.
            if (this.eventParams_ != null) {
                // These numbers are wire tags, not positions. Renumbering a field makes bytes
                // already encoded decode into the wrong field.
                codedOutputStream.writeMessage(1, this.getEventParams());
            } if (!this.webviewUrl_.isEmpty()) {
                codedOutputStream.writeString(2, this.getWebviewUrl());
            } if (this.webviewTime_ != 0L) {
                codedOutputStream.writeInt64(3, this.webviewTime_);
            } if (this.webviewRetCode_ != 0) {
                codedOutputStream.writeInt32(4, this.webviewRetCode_);
            } if (!this.webviewErrMessage_.isEmpty()) {
                codedOutputStream.writeString(5, this.getWebviewErrMessage());
            } if (!this.webviewDomain_.isEmpty()) {
                codedOutputStream.writeString(6, this.getWebviewDomain());
            } if (!this.webviewPath_.isEmpty()) {
                codedOutputStream.writeString(7, this.getWebviewPath());
            } if (this.webviewWhiteScreenTime_ != 0L) {
                codedOutputStream.writeInt64(8, this.webviewWhiteScreenTime_);
            } if (this.webviewFirstScreenTime_ != 0L) {
                codedOutputStream.writeInt64(9, this.webviewFirstScreenTime_);
            } if (this.webviewDomTime_ != 0L) {
                codedOutputStream.writeInt64(10, this.webviewDomTime_);
            } if (this.webviewInitTime_ != 0L) {
                codedOutputStream.writeInt64(11, this.webviewInitTime_);
            } if (this.webviewInteractiveTime_ != 0L) {
                codedOutputStream.writeInt64(12, this.webviewInteractiveTime_);
            } if (this.offcacheHit_ != 0) {
                codedOutputStream.writeInt32(13, this.offcacheHit_);
            } if (!this.offcachePackageName_.isEmpty()) {
                codedOutputStream.writeString(14, this.getOffcachePackageName());
            } if (!this.offcachePackageVersion_.isEmpty()) {
                codedOutputStream.writeString(15, this.getOffcachePackageVersion());
            } if (this.requestType_ != 0) {
                codedOutputStream.writeInt32(16, this.requestType_);
            } if (!this.contentType_.isEmpty()) {
                codedOutputStream.writeString(17, this.getContentType());
            } if (this.offcacheOn_ != 0) {
                codedOutputStream.writeInt32(18, this.offcacheOn_);
            } if (this.apmVersion_ != 0) {
                codedOutputStream.writeInt32(19, this.apmVersion_);
            } if (this.navigationStart_ != 0L) {
                // From field 16 on, the tag takes two bytes instead of one. For example, field 20
                // holding 1,000,000 costs 2 tag bytes plus 3 varint bytes (20 bits at 7 per byte),
                // 5 bytes in all.
                codedOutputStream.writeInt64(20, this.navigationStart_);
            } if (this.redirectStart_ != 0L) {
                codedOutputStream.writeInt64(21, this.redirectStart_);
            } if (this.unloadEventStart_ != 0L) {
                codedOutputStream.writeInt64(22, this.unloadEventStart_);
            } if (this.unloadEventEnd_ != 0L) {
                codedOutputStream.writeInt64(23, this.unloadEventEnd_);
            } if (this.redirectEnd_ != 0L) {
                codedOutputStream.writeInt64(24, this.redirectEnd_);
            } if (this.fetchStart_ != 0L) {
                codedOutputStream.writeInt64(25, this.fetchStart_);
            } if (this.domainLookupStart_ != 0L) {
                codedOutputStream.writeInt64(26, this.domainLookupStart_);
            } if (this.domainLookupEnd_ != 0L) {
                codedOutputStream.writeInt64(27, this.domainLookupEnd_);
            } if (this.connectStart_ != 0L) {
                codedOutputStream.writeInt64(28, this.connectStart_);
            } if (this.secureConnectionStart_ != 0L) {
                codedOutputStream.writeInt64(29, this.secureConnectionStart_);
            } if (this.connectEnd_ != 0L) {
                codedOutputStream.writeInt64(30, this.connectEnd_);
            } if (this.requestStart_ != 0L) {
                codedOutputStream.writeInt64(31, this.requestStart_);
            } if (this.responseStart_ != 0L) {
                codedOutputStream.writeInt64(32, this.responseStart_);
            } if (this.responseEnd_ != 0L) {
                codedOutputStream.writeInt64(33, this.responseEnd_);
            } if (this.domLoading_ != 0L) {
                codedOutputStream.writeInt64(34, this.domLoading_);
            } if (this.domInteractive_ != 0L) {
                codedOutputStream.writeInt64(35, this.domInteractive_);
            } if (this.domContentLoadedEventStart_ != 0L) {
                codedOutputStream.writeInt64(36, this.domContentLoadedEventStart_);
            } if (this.domContentLoadedEventEnd_ != 0L) {
                codedOutputStream.writeInt64(37, this.domContentLoadedEventEnd_);
            } if (this.domComplete_ != 0L) {
                codedOutputStream.writeInt64(38, this.domComplete_);
            } if (this.loadEventStart_ != 0L) {
                codedOutputStream.writeInt64(39, this.loadEventStart_);
            } if (this.loadEventEnd_ != 0L) {
                codedOutputStream.writeInt64(40, this.loadEventEnd_);
            }

        }
        @Override
        public int getSerializedSize() {
            // A memoizedSerializedSize of -1 means the size has not been computed yet. Any other
            // value is returned as is, so it holds only while the fields stay as they were at the
            // first call.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                i = 0;
                if (this.eventParams_ != null) {
                    i += CodedOutputStream.computeMessageSize(1, this.getEventParams());
                } if (!this.webviewUrl_.isEmpty()) {
                    // The size is tag, length prefix and UTF-8 bytes. For example, "abc" in field
                    // 2 takes 1 + 1 + 3 = 5 bytes.
                    i += CodedOutputStream.computeStringSize(2, this.getWebviewUrl());
                } if (this.webviewTime_ != 0L) {
                    // For example, field 3 holding 5 takes tag 24 in one byte plus one value byte,
                    // 2 bytes in all.
                    i += CodedOutputStream.computeInt64Size(3, this.webviewTime_);
                } if (this.webviewRetCode_ != 0) {
                    // A negative int32 is sign-extended and always takes 10 varint bytes, so a
                    // webviewRetCode_ of -1 costs 11 bytes with its tag.
                    i += CodedOutputStream.computeInt32Size(4, this.webviewRetCode_);
                } if (!this.webviewErrMessage_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(5, this.getWebviewErrMessage());
                } if (!this.webviewDomain_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(6, this.getWebviewDomain());
                } if (!this.webviewPath_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(7, this.getWebviewPath());
                } if (this.webviewWhiteScreenTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(8, this.webviewWhiteScreenTime_);
                } if (this.webviewFirstScreenTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(9, this.webviewFirstScreenTime_);
                } if (this.webviewDomTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(10, this.webviewDomTime_);
                } if (this.webviewInitTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(11, this.webviewInitTime_);
                } if (this.webviewInteractiveTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(12, this.webviewInteractiveTime_);
                } if (this.offcacheHit_ != 0) {
                    i += CodedOutputStream.computeInt32Size(13, this.offcacheHit_);
                } if (!this.offcachePackageName_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(14, this.getOffcachePackageName());
                } if (!this.offcachePackageVersion_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(15, this.getOffcachePackageVersion());
                } if (this.requestType_ != 0) {
                    i += CodedOutputStream.computeInt32Size(16, this.requestType_);
                } if (!this.contentType_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(17, this.getContentType());
                } if (this.offcacheOn_ != 0) {
                    i += CodedOutputStream.computeInt32Size(18, this.offcacheOn_);
                } if (this.apmVersion_ != 0) {
                    i += CodedOutputStream.computeInt32Size(19, this.apmVersion_);
                } if (this.navigationStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(20, this.navigationStart_);
                } if (this.redirectStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(21, this.redirectStart_);
                } if (this.unloadEventStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(22, this.unloadEventStart_);
                } if (this.unloadEventEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(23, this.unloadEventEnd_);
                } if (this.redirectEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(24, this.redirectEnd_);
                } if (this.fetchStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(25, this.fetchStart_);
                } if (this.domainLookupStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(26, this.domainLookupStart_);
                } if (this.domainLookupEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(27, this.domainLookupEnd_);
                } if (this.connectStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(28, this.connectStart_);
                } if (this.secureConnectionStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(29, this.secureConnectionStart_);
                } if (this.connectEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(30, this.connectEnd_);
                } if (this.requestStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(31, this.requestStart_);
                } if (this.responseStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(32, this.responseStart_);
                } if (this.responseEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(33, this.responseEnd_);
                } if (this.domLoading_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(34, this.domLoading_);
                } if (this.domInteractive_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(35, this.domInteractive_);
                } if (this.domContentLoadedEventStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(36, this.domContentLoadedEventStart_);
                } if (this.domContentLoadedEventEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(37, this.domContentLoadedEventEnd_);
                } if (this.domComplete_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(38, this.domComplete_);
                } if (this.loadEventStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(39, this.loadEventStart_);
                } if (this.loadEventEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(40, this.loadEventEnd_);
                }

                // This must equal the number of bytes writeTo produces. A length-prefixed copy,
                // nested in another message or written delimited, uses this value as its prefix,
                // so each condition and field number here has to match writeTo exactly.
                this.memoizedSerializedSize = i;
                return i;
            }
        }

        /**
         * Malformed or truncated bytes throw InvalidProtocolBufferException instead of yielding a
         * partial message.
         */
        public static WebViewEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static WebViewEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static WebViewEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static WebViewEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * This reads the stream to its end, so it cannot be used where more data follows the
         * message. parseDelimitedFrom covers that case.
         */
        public static WebViewEvent parseFrom(InputStream inputStream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebViewEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * This reads a varint length prefix, then exactly that many bytes. It returns null if the
         * stream is already at its end before the prefix.
         */
        public static WebViewEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebViewEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WebViewEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static WebViewEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * The builder starts with every field at its default.
         */
        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(WebViewEvent webViewEvent) {
            // The builder starts from the defaults and merges the argument into it. Only the
            // argument's non-default fields are copied; the rest keep their defaults.
            return (Builder)((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(webViewEvent);
        }
        private int offcacheOn_;
        private int apmVersion_;
        private long navigationStart_;
        private long redirectStart_;
        private long unloadEventStart_;
        private long unloadEventEnd_;
        private long redirectEnd_;
        private long fetchStart_;
        private long domainLookupStart_;
        private long domainLookupEnd_;
        private long connectStart_;
        private long secureConnectionStart_;
        private long connectEnd_;
        private long requestStart_;
        private long responseStart_;
        private long responseEnd_;
        private long domLoading_;
        private long domInteractive_;
        private long domContentLoadedEventStart_;
        private long domContentLoadedEventEnd_;
        private long domComplete_;
        private long loadEventStart_;
        private long loadEventEnd_;
        /**
         * Field numbers are the wire tags used in serialized data. Changing or reusing one makes
         * previously written bytes decode into the wrong field.
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        public static final int WEBVIEW_URL_FIELD_NUMBER = 2;
        public static final int WEBVIEW_TIME_FIELD_NUMBER = 3;
        public static final int WEBVIEW_RET_CODE_FIELD_NUMBER = 4;
        public static final int WEBVIEW_ERR_MESSAGE_FIELD_NUMBER = 5;
        public static final int WEBVIEW_DOMAIN_FIELD_NUMBER = 6;
        public static final int WEBVIEW_PATH_FIELD_NUMBER = 7;
        public static final int WEBVIEW_WHITE_SCREEN_TIME_FIELD_NUMBER = 8;
        public static final int WEBVIEW_FIRST_SCREEN_TIME_FIELD_NUMBER = 9;
        public static final int WEBVIEW_DOM_TIME_FIELD_NUMBER = 10;
        public static final int WEBVIEW_INIT_TIME_FIELD_NUMBER = 11;
        public static final int WEBVIEW_INTERACTIVE_TIME_FIELD_NUMBER = 12;
        public static final int OFFCACHE_HIT_FIELD_NUMBER = 13;
        public static final int OFFCACHE_PACKAGE_NAME_FIELD_NUMBER = 14;
        public static final int OFFCACHE_PACKAGE_VERSION_FIELD_NUMBER = 15;
        public static final int REQUEST_TYPE_FIELD_NUMBER = 16;
        public static final int CONTENT_TYPE_FIELD_NUMBER = 17;
        public static final int OFFCACHE_ON_FIELD_NUMBER = 18;
        public static final int APM_VERSION_FIELD_NUMBER = 19;
        /**
         * Fields 20 to 40 carry the names of the W3C Navigation Timing attributes, in that
         * interface's order. Each is stored as an independent long, and no ordering between them
         * is enforced here.
         */
        public static final int NAVIGATION_START_FIELD_NUMBER = 20;
        public static final int REDIRECT_START_FIELD_NUMBER = 21;
        public static final int UNLOAD_EVENT_START_FIELD_NUMBER = 22;
        public static final int UNLOAD_EVENT_END_FIELD_NUMBER = 23;
        public static final int REDIRECT_END_FIELD_NUMBER = 24;
        public static final int FETCH_START_FIELD_NUMBER = 25;
        public static final int DOMAIN_LOOKUP_START_FIELD_NUMBER = 26;
        public static final int DOMAIN_LOOKUP_END_FIELD_NUMBER = 27;
        public static final int CONNECT_START_FIELD_NUMBER = 28;
        public static final int SECURE_CONNECTION_START_FIELD_NUMBER = 29;
        public static final int CONNECT_END_FIELD_NUMBER = 30;
        public static final int REQUEST_START_FIELD_NUMBER = 31;
        public static final int RESPONSE_START_FIELD_NUMBER = 32;
        public static final int RESPONSE_END_FIELD_NUMBER = 33;
        public static final int DOM_LOADING_FIELD_NUMBER = 34;
        public static final int DOM_INTERACTIVE_FIELD_NUMBER = 35;
        public static final int DOM_CONTENT_LOADED_EVENT_START_FIELD_NUMBER = 36;
        public static final int DOM_CONTENT_LOADED_EVENT_END_FIELD_NUMBER = 37;
        public static final int DOM_COMPLETE_FIELD_NUMBER = 38;
        public static final int LOAD_EVENT_START_FIELD_NUMBER = 39;
        public static final int LOAD_EVENT_END_FIELD_NUMBER = 40;
        /**
         * Shared empty message returned for every unset sub-message and used as the source of
         * string defaults in the clear methods. Every field stays at its zero or empty value.
         */
        private static final WebViewEvent DEFAULT_INSTANCE = new WebViewEvent();
        /**
         * Created lazily on first parse. The field is volatile so a parser published by one thread
         * is seen fully built by others.
         */
        private static volatile Parser<WebViewEvent> PARSER;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private, so instances come only from the default instance or the builder, never from
         * direct construction.
         */
        private WebViewEvent() {
        }

        /**
         * Presence test for the sub-message. It is the only way to tell "never set" from "set to
         * an empty message", because getEventParams returns a non-null value in both cases.
         */
        public boolean hasEventParams() {
            return this.eventParams_ != null;
        }

        /**
         * Never returns null. An unset field yields the immutable default instance, so callers
         * must use hasEventParams to detect absence rather than comparing against null.
         */
        public EventCommParams getEventParams() {
            return this.eventParams_ == null ? EventCommParams.getDefaultInstance() : this.eventParams_;
        }

        /**
         * Rejects null so that null keeps its meaning of unset. Use clearEventParams to remove the
         * value.
         */
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.eventParams_ = value;
            }
        }

        /**
         * The builder is built at call time. A null builderForValue fails with
         * NullPointerException on that call, before the field is touched.
         */
        private void setEventParams(EventCommParams.Builder builderForValue) {
            this.eventParams_ = builderForValue.build();
        }

        /**
         * Combines value into the existing sub-message instead of replacing it. Fields set in
         * value overwrite the current ones, fields left at default in value keep their current
         * setting, and nested messages merge recursively.
         */
        private void mergeEventParams(EventCommParams value) {
            // When nothing is set yet, or the field holds the shared default instance, value is
            // stored directly. This avoids building a copy of the immutable default, and the
            // default must never be handed to a builder for mutation.
            if (this.eventParams_ != null && this.eventParams_ != EventCommParams.getDefaultInstance()) {
                // buildPartial is used so the merged result is kept even if it would fail the
                // initialization check that build applies.
                this.eventParams_ = EventCommParams.newBuilder(this.eventParams_).mergeFrom(value).buildPartial();
            } else {
                // A null value here stores null, which leaves the field reading as unset.
                this.eventParams_ = value;
            }

        }

        /**
         * Null is the unset marker for the sub-message. After this, hasEventParams is false and
         * getEventParams returns the default instance again.
         */
        private void clearEventParams() {
            this.eventParams_ = null;
        }

        public String getWebviewUrl() {
            return this.webviewUrl_;
        }

        /**
         * Encodes the string to UTF-8 on every call and allocates a new ByteString each time.
         * Cache the result if it is needed in a loop.
         */
        public ByteString getWebviewUrlBytes() {
            return ByteString.copyFromUtf8(this.webviewUrl_);
        }

        /**
         * Null is rejected because string fields have no unset state. An empty string is the value
         * that reads as absent.
         */
        private void setWebviewUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewUrl_ = value;
            }
        }

        /**
         * Resets to the empty string taken from the default instance rather than null. String
         * getters therefore never return null.
         */
        private void clearWebviewUrl() {
            this.webviewUrl_ = getDefaultInstance().getWebviewUrl();
        }

        /**
         * Accepts raw bytes but only stores them if they are valid UTF-8. Malformed input throws,
         * and the field keeps its previous value.
         */
        private void setWebviewUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Must run before conversion. Otherwise invalid sequences would be silently
                // replaced during decoding and stored as altered text.
                checkByteStringIsUtf8(value);
                this.webviewUrl_ = value.toStringUtf8();
            }
        }

        public long getWebviewTime() {
            return this.webviewTime_;
        }

        private void setWebviewTime(long value) {
            this.webviewTime_ = value;
        }

        /**
         * Zero is the proto3 default for numeric fields, so a cleared value is not written when
         * serializing and reads back as 0. A field explicitly set to 0 cannot be told apart from
         * one that was never set.
         */
        private void clearWebviewTime() {
            this.webviewTime_ = 0L;
        }

        public int getWebviewRetCode() {
            return this.webviewRetCode_;
        }

        private void setWebviewRetCode(int value) {
            this.webviewRetCode_ = value;
        }

        private void clearWebviewRetCode() {
            this.webviewRetCode_ = 0;
        }

        public String getWebviewErrMessage() {
            return this.webviewErrMessage_;
        }

        public ByteString getWebviewErrMessageBytes() {
            return ByteString.copyFromUtf8(this.webviewErrMessage_);
        }

        private void setWebviewErrMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewErrMessage_ = value;
            }
        }

        private void clearWebviewErrMessage() {
            this.webviewErrMessage_ = getDefaultInstance().getWebviewErrMessage();
        }

        /**
         * Same UTF-8 rule as the other byte setters. Invalid input throws and leaves
         * webviewErrMessage_ unchanged.
         */
        private void setWebviewErrMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.webviewErrMessage_ = value.toStringUtf8();
            }
        }

        public String getWebviewDomain() {
            return this.webviewDomain_;
        }

        public ByteString getWebviewDomainBytes() {
            return ByteString.copyFromUtf8(this.webviewDomain_);
        }

        private void setWebviewDomain(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewDomain_ = value;
            }
        }

        private void clearWebviewDomain() {
            this.webviewDomain_ = getDefaultInstance().getWebviewDomain();
        }

        private void setWebviewDomainBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.webviewDomain_ = value.toStringUtf8();
            }
        }

        public String getWebviewPath() {
            return this.webviewPath_;
        }

        public ByteString getWebviewPathBytes() {
            return ByteString.copyFromUtf8(this.webviewPath_);
        }

        private void setWebviewPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewPath_ = value;
            }
        }

        private void clearWebviewPath() {
            this.webviewPath_ = getDefaultInstance().getWebviewPath();
        }

        private void setWebviewPathBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.webviewPath_ = value.toStringUtf8();
            }
        }

        public long getWebviewWhiteScreenTime() {
            return this.webviewWhiteScreenTime_;
        }

        private void setWebviewWhiteScreenTime(long value) {
            this.webviewWhiteScreenTime_ = value;
        }

        private void clearWebviewWhiteScreenTime() {
            this.webviewWhiteScreenTime_ = 0L;
        }

        public long getWebviewFirstScreenTime() {
            return this.webviewFirstScreenTime_;
        }

        private void setWebviewFirstScreenTime(long value) {
            this.webviewFirstScreenTime_ = value;
        }

        private void clearWebviewFirstScreenTime() {
            this.webviewFirstScreenTime_ = 0L;
        }

        public long getWebviewDomTime() {
            return this.webviewDomTime_;
        }

        private void setWebviewDomTime(long value) {
            this.webviewDomTime_ = value;
        }

        private void clearWebviewDomTime() {
            this.webviewDomTime_ = 0L;
        }

        public long getWebviewInitTime() {
            return this.webviewInitTime_;
        }

        private void setWebviewInitTime(long value) {
            this.webviewInitTime_ = value;
        }

        private void clearWebviewInitTime() {
            this.webviewInitTime_ = 0L;
        }

        public long getWebviewInteractiveTime() {
            return this.webviewInteractiveTime_;
        }

        private void setWebviewInteractiveTime(long value) {
            this.webviewInteractiveTime_ = value;
        }

        private void clearWebviewInteractiveTime() {
            this.webviewInteractiveTime_ = 0L;
        }

        /**
         * Plain int with no range check. Any value the sender writes is returned as is, including
         * values outside the intended set.
         */
        public int getOffcacheHit() {
            return this.offcacheHit_;
        }

        private void setOffcacheHit(int value) {
            this.offcacheHit_ = value;
        }

        private void clearOffcacheHit() {
            this.offcacheHit_ = 0;
        }

        public String getOffcachePackageName() {
            return this.offcachePackageName_;
        }

        public ByteString getOffcachePackageNameBytes() {
            return ByteString.copyFromUtf8(this.offcachePackageName_);
        }

        private void setOffcachePackageName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.offcachePackageName_ = value;
            }
        }

        private void clearOffcachePackageName() {
            this.offcachePackageName_ = getDefaultInstance().getOffcachePackageName();
        }

        private void setOffcachePackageNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.offcachePackageName_ = value.toStringUtf8();
            }
        }

        public String getOffcachePackageVersion() {
            return this.offcachePackageVersion_;
        }

        public ByteString getOffcachePackageVersionBytes() {
            return ByteString.copyFromUtf8(this.offcachePackageVersion_);
        }

        private void setOffcachePackageVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.offcachePackageVersion_ = value;
            }
        }

        private void clearOffcachePackageVersion() {
            this.offcachePackageVersion_ = getDefaultInstance().getOffcachePackageVersion();
        }

        private void setOffcachePackageVersionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.offcachePackageVersion_ = value.toStringUtf8();
            }
        }

        /**
         * No range check is applied. Unexpected values reach callers unchanged.
         */
        public int getRequestType() {
            return this.requestType_;
        }

        private void setRequestType(int value) {
            this.requestType_ = value;
        }

        private void clearRequestType() {
            this.requestType_ = 0;
        }

        public String getContentType() {
            return this.contentType_;
        }

        public ByteString getContentTypeBytes() {
            return ByteString.copyFromUtf8(this.contentType_);
        }

        private void setContentType(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.contentType_ = value;
            }
        }

        private void clearContentType() {
            this.contentType_ = getDefaultInstance().getContentType();
        }

        private void setContentTypeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.contentType_ = value.toStringUtf8();
            }
        }

        /**
         * Plain int with no range check, so any stored value is passed through unchanged.
         */
        public int getOffcacheOn() {
            return this.offcacheOn_;
        }

        private void setOffcacheOn(int value) {
            this.offcacheOn_ = value;
        }

        private void clearOffcacheOn() {
            this.offcacheOn_ = 0;
        }

        public int getApmVersion() {
            return this.apmVersion_;
        }

        private void setApmVersion(int value) {
            this.apmVersion_ = value;
        }

        private void clearApmVersion() {
            this.apmVersion_ = 0;
        }

        public long getNavigationStart() {
            return this.navigationStart_;
        }

        private void setNavigationStart(long value) {
            this.navigationStart_ = value;
        }

        private void clearNavigationStart() {
            this.navigationStart_ = 0L;
        }

        public long getRedirectStart() {
            return this.redirectStart_;
        }

        private void setRedirectStart(long value) {
            this.redirectStart_ = value;
        }

        private void clearRedirectStart() {
            this.redirectStart_ = 0L;
        }

        public long getUnloadEventStart() {
            return this.unloadEventStart_;
        }

        private void setUnloadEventStart(long value) {
            this.unloadEventStart_ = value;
        }

        private void clearUnloadEventStart() {
            this.unloadEventStart_ = 0L;
        }

        public long getUnloadEventEnd() {
            return this.unloadEventEnd_;
        }

        private void setUnloadEventEnd(long value) {
            this.unloadEventEnd_ = value;
        }

        private void clearUnloadEventEnd() {
            this.unloadEventEnd_ = 0L;
        }

        public long getRedirectEnd() {
            return this.redirectEnd_;
        }

        private void setRedirectEnd(long value) {
            this.redirectEnd_ = value;
        }

        private void clearRedirectEnd() {
            this.redirectEnd_ = 0L;
        }

        public long getFetchStart() {
            return this.fetchStart_;
        }

        private void setFetchStart(long value) {
            this.fetchStart_ = value;
        }

        private void clearFetchStart() {
            this.fetchStart_ = 0L;
        }

        public long getDomainLookupStart() {
            return this.domainLookupStart_;
        }

        private void setDomainLookupStart(long value) {
            this.domainLookupStart_ = value;
        }

        private void clearDomainLookupStart() {
            this.domainLookupStart_ = 0L;
        }

        public long getDomainLookupEnd() {
            return this.domainLookupEnd_;
        }

        private void setDomainLookupEnd(long value) {
            this.domainLookupEnd_ = value;
        }

        private void clearDomainLookupEnd() {
            this.domainLookupEnd_ = 0L;
        }

        public long getConnectStart() {
            return this.connectStart_;
        }

        private void setConnectStart(long value) {
            this.connectStart_ = value;
        }

        private void clearConnectStart() {
            this.connectStart_ = 0L;
        }

        public long getSecureConnectionStart() {
            return this.secureConnectionStart_;
        }

        private void setSecureConnectionStart(long value) {
            this.secureConnectionStart_ = value;
        }

        private void clearSecureConnectionStart() {
            this.secureConnectionStart_ = 0L;
        }

        public long getConnectEnd() {
            return this.connectEnd_;
        }

        private void setConnectEnd(long value) {
            this.connectEnd_ = value;
        }

        private void clearConnectEnd() {
            this.connectEnd_ = 0L;
        }

        public long getRequestStart() {
            return this.requestStart_;
        }

        private void setRequestStart(long value) {
            this.requestStart_ = value;
        }

        private void clearRequestStart() {
            this.requestStart_ = 0L;
        }

        public long getResponseStart() {
            return this.responseStart_;
        }

        private void setResponseStart(long value) {
            this.responseStart_ = value;
        }

        private void clearResponseStart() {
            this.responseStart_ = 0L;
        }

        public long getResponseEnd() {
            return this.responseEnd_;
        }

        private void setResponseEnd(long value) {
            this.responseEnd_ = value;
        }

        private void clearResponseEnd() {
            this.responseEnd_ = 0L;
        }

        public long getDomLoading() {
            return this.domLoading_;
        }

        private void setDomLoading(long value) {
            this.domLoading_ = value;
        }

        private void clearDomLoading() {
            this.domLoading_ = 0L;
        }

        public long getDomInteractive() {
            return this.domInteractive_;
        }

        private void setDomInteractive(long value) {
            this.domInteractive_ = value;
        }

        private void clearDomInteractive() {
            this.domInteractive_ = 0L;
        }

        public long getDomContentLoadedEventStart() {
            return this.domContentLoadedEventStart_;
        }

        private void setDomContentLoadedEventStart(long value) {
            this.domContentLoadedEventStart_ = value;
        }

        private void clearDomContentLoadedEventStart() {
            this.domContentLoadedEventStart_ = 0L;
        }

        public long getDomContentLoadedEventEnd() {
            return this.domContentLoadedEventEnd_;
        }

        private void setDomContentLoadedEventEnd(long value) {
            this.domContentLoadedEventEnd_ = value;
        }

        private void clearDomContentLoadedEventEnd() {
            this.domContentLoadedEventEnd_ = 0L;
        }

        public long getDomComplete() {
            return this.domComplete_;
        }

        private void setDomComplete(long value) {
            this.domComplete_ = value;
        }

        private void clearDomComplete() {
            this.domComplete_ = 0L;
        }

        public long getLoadEventStart() {
            return this.loadEventStart_;
        }

        private void setLoadEventStart(long value) {
            this.loadEventStart_ = value;
        }

        private void clearLoadEventStart() {
            this.loadEventStart_ = 0L;
        }

        public long getLoadEventEnd() {
            return this.loadEventEnd_;
        }

        private void setLoadEventEnd(long value) {
            this.loadEventEnd_ = value;
        }

        private void clearLoadEventEnd() {
            this.loadEventEnd_ = 0L;
        }

        /**
         * Edits a private instance of the message. Getters read that instance directly, and every
         * setter, merge and clear calls copyOnWrite first. All of them return this, so calls
         * chain.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WebViewEvent, WebViewEvent.Builder> implements WebViewEventOrBuilder {
            /**
             * Private, so code outside WebViewEvent cannot construct a Builder directly.
             */
            private Builder() {
                // The default instance is only the template handed to the library. Because every
                // write goes through copyOnWrite, edits never land on it.
                super(WebViewEvent.DEFAULT_INSTANCE);
            }

            /**
             * This is the only presence check the message offers. Every other field is a plain
             * value without a has-method, so a cleared field reads the same as one explicitly set
             * to its default.
             */
            public boolean hasEventParams() {
                return ((WebViewEvent) this.instance).hasEventParams();
            }

            /**
             * Reads through without copyOnWrite, since reading does not change the instance.
             */
            public EventCommParams getEventParams() {
                return ((WebViewEvent) this.instance).getEventParams();
            }

            public WebViewEvent.Builder setEventParams(EventCommParams value) {
                // copyOnWrite must run before the write. If a message has already been built from
                // this instance, it first swaps in a private copy, leaving the built message
                // untouched. Putting the delegate call above it would alter a message that other
                // code already holds.
                copyOnWrite();
                ((WebViewEvent) this.instance).setEventParams(value);
                return this;
            }

            /**
             * The builder argument is read once, at call time. Later changes to builderForValue do
             * not reach this message.
             */
            public WebViewEvent.Builder setEventParams(EventCommParams.Builder builderForValue) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setEventParams(builderForValue);
                return this;
            }

            /**
             * Unlike setEventParams, this merges into any EventCommParams already present.
             * Singular fields set in value overwrite, fields unset in value keep their current
             * contents, and repeated fields are appended. Example: existing params with fields a
             * and b set, merged with a value setting only b, keep a and take b from value.
             */
            public WebViewEvent.Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).mergeEventParams(value);
                return this;
            }

            /**
             * Afterwards hasEventParams() returns false again.
             */
            public WebViewEvent.Builder clearEventParams() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearEventParams();
                return this;
            }

            /**
             * getWebviewUrl and getWebviewUrlBytes are two views of one stored field: the String
             * and its UTF-8 encoding.
             */
            public String getWebviewUrl() {
                return ((WebViewEvent) this.instance).getWebviewUrl();
            }

            public ByteString getWebviewUrlBytes() {
                return ((WebViewEvent) this.instance).getWebviewUrlBytes();
            }

            public WebViewEvent.Builder setWebviewUrl(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewUrl(value);
                return this;
            }

            /**
             * Resets the field to its default. With no has-method for it, readers then see exactly
             * what an explicit set to that default would show.
             */
            public WebViewEvent.Builder clearWebviewUrl() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewUrl();
                return this;
            }

            /**
             * Writes the same field as setWebviewUrl, but from UTF-8 bytes instead of a String, so
             * whichever of the two is called last wins.
             */
            public WebViewEvent.Builder setWebviewUrlBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewUrlBytes(value);
                return this;
            }

            /**
             * The builder performs no range check on any numeric field. Zero and negative values
             * are stored as given.
             */
            public long getWebviewTime() {
                return ((WebViewEvent) this.instance).getWebviewTime();
            }

            public WebViewEvent.Builder setWebviewTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewTime();
                return this;
            }

            /**
             * A return code of 0 cannot be told apart from one never set, because the field has no
             * has-method. Readers see both as 0.
             */
            public int getWebviewRetCode() {
                return ((WebViewEvent) this.instance).getWebviewRetCode();
            }

            public WebViewEvent.Builder setWebviewRetCode(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewRetCode(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewRetCode() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewRetCode();
                return this;
            }

            /**
             * Same String/bytes pairing as the URL: both getters read one field, and the String
             * and bytes setters overwrite each other.
             */
            public String getWebviewErrMessage() {
                return ((WebViewEvent) this.instance).getWebviewErrMessage();
            }

            public ByteString getWebviewErrMessageBytes() {
                return ((WebViewEvent) this.instance).getWebviewErrMessageBytes();
            }

            public WebViewEvent.Builder setWebviewErrMessage(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewErrMessage(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewErrMessage() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewErrMessage();
                return this;
            }

            public WebViewEvent.Builder setWebviewErrMessageBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewErrMessageBytes(value);
                return this;
            }

            public String getWebviewDomain() {
                return ((WebViewEvent) this.instance).getWebviewDomain();
            }

            public ByteString getWebviewDomainBytes() {
                return ((WebViewEvent) this.instance).getWebviewDomainBytes();
            }

            public WebViewEvent.Builder setWebviewDomain(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewDomain(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewDomain() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewDomain();
                return this;
            }

            public WebViewEvent.Builder setWebviewDomainBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewDomainBytes(value);
                return this;
            }

            public String getWebviewPath() {
                return ((WebViewEvent) this.instance).getWebviewPath();
            }

            public ByteString getWebviewPathBytes() {
                return ((WebViewEvent) this.instance).getWebviewPathBytes();
            }

            public WebViewEvent.Builder setWebviewPath(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewPath(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewPath() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewPath();
                return this;
            }

            public WebViewEvent.Builder setWebviewPathBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewPathBytes(value);
                return this;
            }

            /**
             * The screen and phase timings from here to webviewInteractiveTime are independent
             * fields. Nothing in the builder ties them to webviewTime or to each other.
             */
            public long getWebviewWhiteScreenTime() {
                return ((WebViewEvent) this.instance).getWebviewWhiteScreenTime();
            }

            public WebViewEvent.Builder setWebviewWhiteScreenTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewWhiteScreenTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewWhiteScreenTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewWhiteScreenTime();
                return this;
            }

            public long getWebviewFirstScreenTime() {
                return ((WebViewEvent) this.instance).getWebviewFirstScreenTime();
            }

            public WebViewEvent.Builder setWebviewFirstScreenTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewFirstScreenTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewFirstScreenTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewFirstScreenTime();
                return this;
            }

            public long getWebviewDomTime() {
                return ((WebViewEvent) this.instance).getWebviewDomTime();
            }

            public WebViewEvent.Builder setWebviewDomTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewDomTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewDomTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewDomTime();
                return this;
            }

            public long getWebviewInitTime() {
                return ((WebViewEvent) this.instance).getWebviewInitTime();
            }

            public WebViewEvent.Builder setWebviewInitTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewInitTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewInitTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewInitTime();
                return this;
            }

            public long getWebviewInteractiveTime() {
                return ((WebViewEvent) this.instance).getWebviewInteractiveTime();
            }

            public WebViewEvent.Builder setWebviewInteractiveTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewInteractiveTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewInteractiveTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewInteractiveTime();
                return this;
            }

            /**
             * offcacheHit, offcacheOn, requestType and apmVersion are plain ints rather than
             * enums, so the builder accepts any int value for them.
             */
            public int getOffcacheHit() {
                return ((WebViewEvent) this.instance).getOffcacheHit();
            }

            public WebViewEvent.Builder setOffcacheHit(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcacheHit(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcacheHit() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcacheHit();
                return this;
            }

            public String getOffcachePackageName() {
                return ((WebViewEvent) this.instance).getOffcachePackageName();
            }

            public ByteString getOffcachePackageNameBytes() {
                return ((WebViewEvent) this.instance).getOffcachePackageNameBytes();
            }

            public WebViewEvent.Builder setOffcachePackageName(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageName(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcachePackageName() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcachePackageName();
                return this;
            }

            public WebViewEvent.Builder setOffcachePackageNameBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageNameBytes(value);
                return this;
            }

            /**
             * The version is held as text, so ordering two versions needs parsing; the builder
             * does none.
             */
            public String getOffcachePackageVersion() {
                return ((WebViewEvent) this.instance).getOffcachePackageVersion();
            }

            public ByteString getOffcachePackageVersionBytes() {
                return ((WebViewEvent) this.instance).getOffcachePackageVersionBytes();
            }

            public WebViewEvent.Builder setOffcachePackageVersion(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageVersion(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcachePackageVersion() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcachePackageVersion();
                return this;
            }

            public WebViewEvent.Builder setOffcachePackageVersionBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageVersionBytes(value);
                return this;
            }

            public int getRequestType() {
                return ((WebViewEvent) this.instance).getRequestType();
            }

            public WebViewEvent.Builder setRequestType(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRequestType(value);
                return this;
            }

            public WebViewEvent.Builder clearRequestType() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRequestType();
                return this;
            }

            public String getContentType() {
                return ((WebViewEvent) this.instance).getContentType();
            }

            public ByteString getContentTypeBytes() {
                return ((WebViewEvent) this.instance).getContentTypeBytes();
            }

            public WebViewEvent.Builder setContentType(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setContentType(value);
                return this;
            }

            public WebViewEvent.Builder clearContentType() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearContentType();
                return this;
            }

            public WebViewEvent.Builder setContentTypeBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setContentTypeBytes(value);
                return this;
            }

            public int getOffcacheOn() {
                return ((WebViewEvent) this.instance).getOffcacheOn();
            }

            public WebViewEvent.Builder setOffcacheOn(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcacheOn(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcacheOn() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcacheOn();
                return this;
            }

            public int getApmVersion() {
                return ((WebViewEvent) this.instance).getApmVersion();
            }

            public WebViewEvent.Builder setApmVersion(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setApmVersion(value);
                return this;
            }

            public WebViewEvent.Builder clearApmVersion() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearApmVersion();
                return this;
            }

            /**
             * From here to loadEventEnd, each timestamp is a separate long and no ordering between
             * them is enforced. Example: requestStart 200 with responseEnd 150 is stored as given,
             * so a reader computing responseEnd minus requestStart gets -50 and must allow for
             * negative spans.
             */
            public long getNavigationStart() {
                return ((WebViewEvent) this.instance).getNavigationStart();
            }

            public WebViewEvent.Builder setNavigationStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setNavigationStart(value);
                return this;
            }

            public WebViewEvent.Builder clearNavigationStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearNavigationStart();
                return this;
            }

            /**
             * The Builder lists redirectStart before the unload fields, while
             * WebViewEventOrBuilder lists the unload fields first. Method order in the source has
             * no effect on the stored values.
             */
            public long getRedirectStart() {
                return ((WebViewEvent) this.instance).getRedirectStart();
            }

            public WebViewEvent.Builder setRedirectStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRedirectStart(value);
                return this;
            }

            public WebViewEvent.Builder clearRedirectStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRedirectStart();
                return this;
            }

            public long getUnloadEventStart() {
                return ((WebViewEvent) this.instance).getUnloadEventStart();
            }

            public WebViewEvent.Builder setUnloadEventStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setUnloadEventStart(value);
                return this;
            }

            public WebViewEvent.Builder clearUnloadEventStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearUnloadEventStart();
                return this;
            }

            public long getUnloadEventEnd() {
                return ((WebViewEvent) this.instance).getUnloadEventEnd();
            }

            public WebViewEvent.Builder setUnloadEventEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setUnloadEventEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearUnloadEventEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearUnloadEventEnd();
                return this;
            }

            public long getRedirectEnd() {
                return ((WebViewEvent) this.instance).getRedirectEnd();
            }

            public WebViewEvent.Builder setRedirectEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRedirectEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearRedirectEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRedirectEnd();
                return this;
            }

            public long getFetchStart() {
                return ((WebViewEvent) this.instance).getFetchStart();
            }

            public WebViewEvent.Builder setFetchStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setFetchStart(value);
                return this;
            }

            public WebViewEvent.Builder clearFetchStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearFetchStart();
                return this;
            }

            public long getDomainLookupStart() {
                return ((WebViewEvent) this.instance).getDomainLookupStart();
            }

            public WebViewEvent.Builder setDomainLookupStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomainLookupStart(value);
                return this;
            }

            public WebViewEvent.Builder clearDomainLookupStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomainLookupStart();
                return this;
            }

            public long getDomainLookupEnd() {
                return ((WebViewEvent) this.instance).getDomainLookupEnd();
            }

            public WebViewEvent.Builder setDomainLookupEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomainLookupEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearDomainLookupEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomainLookupEnd();
                return this;
            }

            public long getConnectStart() {
                return ((WebViewEvent) this.instance).getConnectStart();
            }

            public WebViewEvent.Builder setConnectStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setConnectStart(value);
                return this;
            }

            public WebViewEvent.Builder clearConnectStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearConnectStart();
                return this;
            }

            public long getSecureConnectionStart() {
                return ((WebViewEvent) this.instance).getSecureConnectionStart();
            }

            public WebViewEvent.Builder setSecureConnectionStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setSecureConnectionStart(value);
                return this;
            }

            public WebViewEvent.Builder clearSecureConnectionStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearSecureConnectionStart();
                return this;
            }

            public long getConnectEnd() {
                return ((WebViewEvent) this.instance).getConnectEnd();
            }

            public WebViewEvent.Builder setConnectEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setConnectEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearConnectEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearConnectEnd();
                return this;
            }

            public long getRequestStart() {
                return ((WebViewEvent) this.instance).getRequestStart();
            }

            public WebViewEvent.Builder setRequestStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRequestStart(value);
                return this;
            }

            public WebViewEvent.Builder clearRequestStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRequestStart();
                return this;
            }

            public long getResponseStart() {
                return ((WebViewEvent) this.instance).getResponseStart();
            }

            public WebViewEvent.Builder setResponseStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setResponseStart(value);
                return this;
            }

            public WebViewEvent.Builder clearResponseStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearResponseStart();
                return this;
            }

            public long getResponseEnd() {
                return ((WebViewEvent) this.instance).getResponseEnd();
            }

            public WebViewEvent.Builder setResponseEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setResponseEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearResponseEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearResponseEnd();
                return this;
            }

            public long getDomLoading() {
                return ((WebViewEvent) this.instance).getDomLoading();
            }

            public WebViewEvent.Builder setDomLoading(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomLoading(value);
                return this;
            }

            public WebViewEvent.Builder clearDomLoading() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomLoading();
                return this;
            }

            public long getDomInteractive() {
                return ((WebViewEvent) this.instance).getDomInteractive();
            }

            public WebViewEvent.Builder setDomInteractive(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomInteractive(value);
                return this;
            }

            public WebViewEvent.Builder clearDomInteractive() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomInteractive();
                return this;
            }

            public long getDomContentLoadedEventStart() {
                return ((WebViewEvent) this.instance).getDomContentLoadedEventStart();
            }

            public WebViewEvent.Builder setDomContentLoadedEventStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomContentLoadedEventStart(value);
                return this;
            }

            public WebViewEvent.Builder clearDomContentLoadedEventStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomContentLoadedEventStart();
                return this;
            }

            public long getDomContentLoadedEventEnd() {
                return ((WebViewEvent) this.instance).getDomContentLoadedEventEnd();
            }

            public WebViewEvent.Builder setDomContentLoadedEventEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomContentLoadedEventEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearDomContentLoadedEventEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomContentLoadedEventEnd();
                return this;
            }

            public long getDomComplete() {
                return ((WebViewEvent) this.instance).getDomComplete();
            }

            public WebViewEvent.Builder setDomComplete(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomComplete(value);
                return this;
            }

            public WebViewEvent.Builder clearDomComplete() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomComplete();
                return this;
            }

            public long getLoadEventStart() {
                return ((WebViewEvent) this.instance).getLoadEventStart();
            }

            public WebViewEvent.Builder setLoadEventStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setLoadEventStart(value);
                return this;
            }

            public WebViewEvent.Builder clearLoadEventStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearLoadEventStart();
                return this;
            }

            public long getLoadEventEnd() {
                return ((WebViewEvent) this.instance).getLoadEventEnd();
            }

            public WebViewEvent.Builder setLoadEventEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setLoadEventEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearLoadEventEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearLoadEventEnd();
                return this;
            }
        }

    }

    /**
     * Read-only view implemented by both WebViewEvent and its Builder, so code that only reads can
     * accept either. Reading through a Builder shows its current, not-yet-built values.
     */
    public interface WebViewEventOrBuilder extends MessageLiteOrBuilder {
        String getContentType();

        ByteString getContentTypeBytes();

        /**
         * A message-typed field. Pair it with hasEventParams() to learn whether it was set, since
         * presence is tracked only for this field.
         */
        EventCommParams getEventParams();

        String getOffcachePackageName();

        ByteString getOffcachePackageNameBytes();

        String getOffcachePackageVersion();

        ByteString getOffcachePackageVersionBytes();

        String getWebviewErrMessage();

        ByteString getWebviewErrMessageBytes();

        boolean hasEventParams();

        /**
         * Each String getter here has a Bytes twin that reads the same field as UTF-8.
         */
        String getWebviewUrl();

        ByteString getWebviewUrlBytes();

        long getNavigationStart();

        long getUnloadEventStart();

        long getUnloadEventEnd();

        long getRedirectStart();

        long getRedirectEnd();

        long getFetchStart();

        long getDomainLookupStart();

        long getDomainLookupEnd();

        long getConnectStart();

        long getSecureConnectionStart();

        long getConnectEnd();

        long getRequestStart();

        long getResponseStart();

        long getResponseEnd();

        long getDomLoading();

        long getDomInteractive();

        long getDomContentLoadedEventStart();

        long getDomContentLoadedEventEnd();

        long getDomComplete();

        long getLoadEventStart();

        long getLoadEventEnd();

        String getWebviewDomain();

        ByteString getWebviewDomainBytes();

        String getWebviewPath();

        ByteString getWebviewPathBytes();

        int getWebviewRetCode();

        long getWebviewTime();

        long getWebviewWhiteScreenTime();

        long getWebviewFirstScreenTime();

        long getWebviewDomTime();

        long getWebviewInteractiveTime();

        long getWebviewInitTime();

        int getApmVersion();

        int getOffcacheOn();

        int getOffcacheHit();

        int getRequestType();
    }
  public interface PicEventOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasEventParams();

    EventCommParams getEventParams();

    long getPicLoadTime();

    String getPicLoadUrl();

    ByteString
        getPicLoadUrlBytes();

    long getPicLoadSize();

    String getPicLoadDomain();

    ByteString
        getPicLoadDomainBytes();

    String getPicLoadPath();

    ByteString
        getPicLoadPathBytes();

    int getPicRetCode();

    String getPicErrMessage();

    ByteString
        getPicErrMessageBytes();
  }
  public static final class PicEvent extends
      GeneratedMessageLite<
          PicEvent, PicEvent.Builder> implements
      PicEventOrBuilder {
    /**
     * Strings start empty rather than null, because writeTo, getSerializedSize and VISIT call
     * isEmpty() on them without a null check.
     */
    private PicEvent() {
      picLoadUrl_ = "";
      picLoadDomain_ = "";
      picLoadPath_ = "";
      picErrMessage_ = "";
    }
    /**
     * Field numbers fix the wire tags, for example 1 becomes tag 10. Changing one breaks reading
     * of data already encoded.
     */
    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private EventCommParams eventParams_;

    @Override
    public boolean hasEventParams() {
      // Only the message field has a presence test. For every scalar and string field, the default
      // value and "not set" look the same.
      return eventParams_ != null;
    }

    @Override
    public EventCommParams getEventParams() {
      // Never returns null. While unset, it returns the shared default instance.
      return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
    }

    private void setEventParams(EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventParams_ = value;
    }

    /**
     * The builder is built at call time, so later changes to builderForValue do not reach this
     * message. A null builder fails with NullPointerException.
     */
    private void setEventParams(EventCommParams.Builder builderForValue) {
      eventParams_ = builderForValue.build();
    }

    /**
     * When nothing is set, or the field still holds the shared default, value replaces the field.
     * Otherwise value's fields are merged into a copy of the current one. The identity comparison
     * depends on DEFAULT_INSTANCE being a single object.
     */
    private void mergeEventParams(EventCommParams value) {
      if (eventParams_ != null &&
          eventParams_ != EventCommParams.getDefaultInstance()) {
        eventParams_ =
          EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
      } else {
        eventParams_ = value;
      }
    }

    private void clearEventParams() {
      eventParams_ = null;
    }

    public static final int PIC_LOAD_TIME_FIELD_NUMBER = 2;
    private long picLoadTime_;

    @Override
    public long getPicLoadTime() {
      return picLoadTime_;
    }

    private void setPicLoadTime(long value) {
      picLoadTime_ = value;
    }

    private void clearPicLoadTime() {
      picLoadTime_ = 0L;
    }

    public static final int PIC_LOAD_URL_FIELD_NUMBER = 3;
    private String picLoadUrl_;

    @Override
    public String getPicLoadUrl() {
      return picLoadUrl_;
    }

    @Override
    public ByteString
        getPicLoadUrlBytes() {
      // A new ByteString is encoded from the String on every call. Nothing is cached.
      return ByteString.copyFromUtf8(picLoadUrl_);
    }

    private void setPicLoadUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picLoadUrl_ = value;
    }

    private void clearPicLoadUrl() {
      // Resets to the default instance's value, which the constructor sets to "".
      picLoadUrl_ = getDefaultInstance().getPicLoadUrl();
    }

    private void setPicLoadUrlBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The UTF-8 check runs before the assignment, so rejected bytes leave the previous value in
      // place.
      checkByteStringIsUtf8(value);
      picLoadUrl_ = value.toStringUtf8();
    }

    public static final int PIC_LOAD_SIZE_FIELD_NUMBER = 4;
    private long picLoadSize_;

    @Override
    public long getPicLoadSize() {
      return picLoadSize_;
    }

    private void setPicLoadSize(long value) {
      picLoadSize_ = value;
    }

    private void clearPicLoadSize() {
      picLoadSize_ = 0L;
    }

    public static final int PIC_LOAD_DOMAIN_FIELD_NUMBER = 5;
    private String picLoadDomain_;

    @Override
    public String getPicLoadDomain() {
      return picLoadDomain_;
    }

    @Override
    public ByteString
        getPicLoadDomainBytes() {
      return ByteString.copyFromUtf8(picLoadDomain_);
    }

    private void setPicLoadDomain(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picLoadDomain_ = value;
    }

    private void clearPicLoadDomain() {
      picLoadDomain_ = getDefaultInstance().getPicLoadDomain();
    }

    private void setPicLoadDomainBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      picLoadDomain_ = value.toStringUtf8();
    }

    public static final int PIC_LOAD_PATH_FIELD_NUMBER = 6;
    private String picLoadPath_;

    @Override
    public String getPicLoadPath() {
      return picLoadPath_;
    }

    @Override
    public ByteString
        getPicLoadPathBytes() {
      return ByteString.copyFromUtf8(picLoadPath_);
    }

    private void setPicLoadPath(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picLoadPath_ = value;
    }

    private void clearPicLoadPath() {
      picLoadPath_ = getDefaultInstance().getPicLoadPath();
    }

    private void setPicLoadPathBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      picLoadPath_ = value.toStringUtf8();
    }

    public static final int PIC_RET_CODE_FIELD_NUMBER = 7;
    private int picRetCode_;

    @Override
    public int getPicRetCode() {
      return picRetCode_;
    }

    private void setPicRetCode(int value) {
      picRetCode_ = value;
    }

    private void clearPicRetCode() {
      picRetCode_ = 0;
    }

    public static final int PIC_ERR_MESSAGE_FIELD_NUMBER = 8;
    private String picErrMessage_;

    @Override
    public String getPicErrMessage() {
      return picErrMessage_;
    }

    @Override
    public ByteString
        getPicErrMessageBytes() {
      return ByteString.copyFromUtf8(picErrMessage_);
    }

    private void setPicErrMessage(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picErrMessage_ = value;
    }

    private void clearPicErrMessage() {
      picErrMessage_ = getDefaultInstance().getPicErrMessage();
    }

    private void setPicErrMessageBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      picErrMessage_ = value.toStringUtf8();
    }

    /**
     * Each field is emitted only when it differs from its default: eventParams when non-null,
     * numbers when non-zero, strings when non-empty. These conditions must match getSerializedSize
     * exactly, or the cached size will disagree with the bytes written. Fields go out in ascending
     * field-number order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (eventParams_ != null) {
        output.writeMessage(1, getEventParams());
      }
      // The field is read once into a local, and both the test and the write use that copy.
      long tmpPicLoadTime = picLoadTime_;
      if (tmpPicLoadTime != 0L) {
        output.writeInt64(2, tmpPicLoadTime);
      }
      // An empty string is never written, so on the wire "" cannot be told apart from an unset
      // field. A zero number behaves the same way.
      if (!picLoadUrl_.isEmpty()) {
        output.writeString(3, getPicLoadUrl());
      }
      long tmpPicLoadSize = picLoadSize_;
      if (tmpPicLoadSize != 0L) {
        output.writeInt64(4, tmpPicLoadSize);
      }
      if (!picLoadDomain_.isEmpty()) {
        output.writeString(5, getPicLoadDomain());
      }
      if (!picLoadPath_.isEmpty()) {
        output.writeString(6, getPicLoadPath());
      }
      int tmpPicRetCode = picRetCode_;
      if (tmpPicRetCode != 0) {
        output.writeInt32(7, tmpPicRetCode);
      }
      if (!picErrMessage_.isEmpty()) {
        output.writeString(8, getPicErrMessage());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. After the first call the total is cached, so a
      // change to a field after that point would not be reflected in the size.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (eventParams_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getEventParams());
      }
      long tmpPicLoadTime = picLoadTime_;
      if (tmpPicLoadTime != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, tmpPicLoadTime);
      }
      if (!picLoadUrl_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getPicLoadUrl());
      }
      long tmpPicLoadSize = picLoadSize_;
      if (tmpPicLoadSize != 0L) {
        size += CodedOutputStream
          .computeInt64Size(4, tmpPicLoadSize);
      }
      if (!picLoadDomain_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getPicLoadDomain());
      }
      if (!picLoadPath_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(6, getPicLoadPath());
      }
      int tmpPicRetCode = picRetCode_;
      if (tmpPicRetCode != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, tmpPicRetCode);
      }
      if (!picErrMessage_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(8, getPicErrMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PicEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PicEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PicEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PicEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PicEvent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PicEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, unlike the parseFrom overloads,
     * which read to the end of the input.
     */
    public static PicEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PicEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PicEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PicEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PicEvent prototype) {
      // Starts from the default instance and merges the prototype in, so the builder never shares
      // mutable state with prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite before changing instance, so messages already built from
     * this builder keep their contents.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PicEvent, Builder>
        implements
        PicEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasEventParams() {
        return instance.hasEventParams();
      }

      @Override
      public EventCommParams getEventParams() {
        return instance.getEventParams();
      }

      public Builder setEventParams(EventCommParams value) {
        copyOnWrite();
        instance.setEventParams(value);
        return this;
      }

      public Builder setEventParams(
          EventCommParams.Builder builderForValue) {
        copyOnWrite();
        instance.setEventParams(builderForValue);
        return this;
      }

      public Builder mergeEventParams(EventCommParams value) {
        copyOnWrite();
        instance.mergeEventParams(value);
        return this;
      }

      public Builder clearEventParams() {
        copyOnWrite();
        instance.clearEventParams();
        return this;
      }

      @Override
      public long getPicLoadTime() {
        return instance.getPicLoadTime();
      }

      public Builder setPicLoadTime(long value) {
        copyOnWrite();
        instance.setPicLoadTime(value);
        return this;
      }

      public Builder clearPicLoadTime() {
        copyOnWrite();
        instance.clearPicLoadTime();
        return this;
      }

      @Override
      public String getPicLoadUrl() {
        return instance.getPicLoadUrl();
      }

      @Override
      public ByteString
          getPicLoadUrlBytes() {
        return instance.getPicLoadUrlBytes();
      }

      public Builder setPicLoadUrl(
          String value) {
        copyOnWrite();
        instance.setPicLoadUrl(value);
        return this;
      }

      public Builder clearPicLoadUrl() {
        copyOnWrite();
        instance.clearPicLoadUrl();
        return this;
      }

      public Builder setPicLoadUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicLoadUrlBytes(value);
        return this;
      }

      @Override
      public long getPicLoadSize() {
        return instance.getPicLoadSize();
      }

      public Builder setPicLoadSize(long value) {
        copyOnWrite();
        instance.setPicLoadSize(value);
        return this;
      }

      public Builder clearPicLoadSize() {
        copyOnWrite();
        instance.clearPicLoadSize();
        return this;
      }

      @Override
      public String getPicLoadDomain() {
        return instance.getPicLoadDomain();
      }

      @Override
      public ByteString
          getPicLoadDomainBytes() {
        return instance.getPicLoadDomainBytes();
      }

      public Builder setPicLoadDomain(
          String value) {
        copyOnWrite();
        instance.setPicLoadDomain(value);
        return this;
      }

      public Builder clearPicLoadDomain() {
        copyOnWrite();
        instance.clearPicLoadDomain();
        return this;
      }

      public Builder setPicLoadDomainBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicLoadDomainBytes(value);
        return this;
      }

      @Override
      public String getPicLoadPath() {
        return instance.getPicLoadPath();
      }

      @Override
      public ByteString
          getPicLoadPathBytes() {
        return instance.getPicLoadPathBytes();
      }

      public Builder setPicLoadPath(
          String value) {
        copyOnWrite();
        instance.setPicLoadPath(value);
        return this;
      }

      public Builder clearPicLoadPath() {
        copyOnWrite();
        instance.clearPicLoadPath();
        return this;
      }

      public Builder setPicLoadPathBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicLoadPathBytes(value);
        return this;
      }

      @Override
      public int getPicRetCode() {
        return instance.getPicRetCode();
      }

      public Builder setPicRetCode(int value) {
        copyOnWrite();
        instance.setPicRetCode(value);
        return this;
      }

      public Builder clearPicRetCode() {
        copyOnWrite();
        instance.clearPicRetCode();
        return this;
      }

      @Override
      public String getPicErrMessage() {
        return instance.getPicErrMessage();
      }

      @Override
      public ByteString
          getPicErrMessageBytes() {
        return instance.getPicErrMessageBytes();
      }

      public Builder setPicErrMessage(
          String value) {
        copyOnWrite();
        instance.setPicErrMessage(value);
        return this;
      }

      public Builder clearPicErrMessage() {
        copyOnWrite();
        instance.clearPicErrMessage();
        return this;
      }

      public Builder setPicErrMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicErrMessageBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PicEvent();
        }
        // A non-null result means initialized. No field here is required, so this check always
        // passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or map fields, so nothing needs to be frozen.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Presence for scalar and string fields is passed as "non-zero" or "non-empty", matching
        // the skip rules in writeTo.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PicEvent other = (PicEvent) arg1;
          eventParams_ = visitor.visitMessage(
              eventParams_, other.eventParams_);
          picLoadTime_ = visitor.visitLong(
              picLoadTime_ != 0L, picLoadTime_,
              other.picLoadTime_ != 0L, other.picLoadTime_);
          picLoadUrl_ = visitor.visitString(
              !picLoadUrl_.isEmpty(), picLoadUrl_,
              !other.picLoadUrl_.isEmpty(), other.picLoadUrl_);
          picLoadSize_ = visitor.visitLong(
              picLoadSize_ != 0L, picLoadSize_,
              other.picLoadSize_ != 0L, other.picLoadSize_);
          picLoadDomain_ = visitor.visitString(
              !picLoadDomain_.isEmpty(), picLoadDomain_,
              !other.picLoadDomain_.isEmpty(), other.picLoadDomain_);
          picLoadPath_ = visitor.visitString(
              !picLoadPath_.isEmpty(), picLoadPath_,
              !other.picLoadPath_.isEmpty(), other.picLoadPath_);
          picRetCode_ = visitor.visitInt(
              picRetCode_ != 0, picRetCode_,
              other.picRetCode_ != 0, other.picRetCode_);
          picErrMessage_ = visitor.visitString(
              !picErrMessage_.isEmpty(), picErrMessage_,
              !other.picErrMessage_.isEmpty(), other.picErrMessage_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag of 0 ends the loop. Every other tag is field number shifted left by 3, OR'd
              // with the wire type, so each case label below is fixed by the field number and its
              // type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any tag not listed below lands here, whatever the order of the case labels. When
                // the call returns false, parsing stops.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = (1 << 3) | 2, field 1 as a length-delimited message. buildPartial merges
                // without checking required fields.
                case 10: {
                  // merge into any already-read eventParams instead of replacing it
                  EventCommParams.Builder subBuilder = null;
                  if (eventParams_ != null) {
                    subBuilder = eventParams_.toBuilder();
                  }
                  eventParams_ =
                      input.readMessage(
                          EventCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(eventParams_);
                    eventParams_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 16 = (2 << 3) | 0, field 2 as a varint. A repeated occurrence overwrites the
                // earlier value, so the last one read wins; the same holds for every scalar and
                // string case here.
                case 16: {

                  picLoadTime_ = input.readInt64();
                  break;
                }
                // 26 = (3 << 3) | 2; strings 42, 50 and 66 follow the same rule for fields 5, 6
                // and 8.
                case 26: {
                  String s = input.readStringRequireUtf8();

                  picLoadUrl_ = s;
                  break;
                }
                // 32 = (4 << 3) | 0.
                case 32: {

                  picLoadSize_ = input.readInt64();
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  picLoadDomain_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  picLoadPath_ = s;
                  break;
                }
                // 56 = (7 << 3) | 0; this int field is read with a different call than the two
                // long fields.
                case 56: {

                  picRetCode_ = input.readInt32();
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  picErrMessage_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception carries this partly filled message, so fields read before the failure
            // can still be seen.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException, keeping the
            // message text, so callers see a single exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A successful MERGE_FROM_STREAM has no return of its own and falls through to here, so it
        // returns DEFAULT_INSTANCE; the "fallthrough" suppression on this method covers that path,
        // and adding a case between the two would change what a stream merge returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
          // sees a fully constructed parser.
          if (PARSER == null) {
            synchronized (PicEvent.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PicEvent>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
      throw new UnsupportedOperationException();
    }

    /**
     * Created once and made immutable. It is shared by every parse, by newBuilder, and by the
     * identity check in mergeEventParams, so it must never be mutated.
     */
    private static final PicEvent DEFAULT_INSTANCE;
    static {
      PicEvent defaultInstance = new PicEvent();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PicEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PicEvent> PARSER;

    public static com.google.protobuf.Parser<PicEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ApiEventV2OrBuilder extends
      MessageLiteOrBuilder {
    boolean hasEventParams();

    EventCommParams getEventParams();

    String getApiName();

    ByteString getApiNameBytes();

    int getApiMethodValue();

    HttpMethod getApiMethod();

    long getApiCallStart();

    long getApiCallEnd();

    long getApiProxyselectStart();

    long getApiProxyselectEnd();

    long getApiDnsStart();

    long getApiDnsEnd();

    long getApiConnectStart();

    long getApiConnectEnd();

    long getApiSslStart();

    long getApiSslEnd();

    long getApiConnectAcquired();

    long getApiConnectReleased();

    long getApiRequestHeaderStart();

    long getApiRequestHeaderEnd();

    long getApiRequestBodyStart();

    long getApiRequestBodyEnd();

    long getApiResponseHeaderStart();

    long getApiResponseHeaderEnd();

    long getApiResponseBodyStart();

    long getApiResponseBodyEnd();

    int getApiConnectReused();

    long getApiRequestHeaderBytes();

    long getApiRequestBodyBytes();

    long getApiResponseHeaderBytes();

    long getApiResponseBodyBytes();

    int getApiHttpCode();

    int getApiNetworkErrorCode();

    String getApiNetworkErrorMessage();

    ByteString getApiNetworkErrorMessageBytes();
  }

    /**
     * Lite message for one API call: the call's name, its HTTP method, a run of stage timestamps,
     * byte counts, the HTTP status and a network error. Every setter is private, so code outside
     * this class cannot change a built instance.
     */
    public static final class ApiEventV2 extends
            GeneratedMessageLite<ApiEventV2, ApiEventV2.Builder> implements
            ApiEventV2OrBuilder {
    /**
     * The values are wire field numbers and are not in numeric order. Renumbering any of them
     * breaks data already encoded.
     */
    public static final int API_CALL_END_FIELD_NUMBER = 5;
    public static final int API_CALL_START_FIELD_NUMBER = 4;
    public static final int API_CONNECT_ACQUIRED_FIELD_NUMBER = 14;
    public static final int API_CONNECT_END_FIELD_NUMBER = 11;
    public static final int API_CONNECT_RELEASED_FIELD_NUMBER = 15;
    public static final int API_CONNECT_REUSED_FIELD_NUMBER = 24;
    public static final int API_CONNECT_START_FIELD_NUMBER = 10;

        /**
         * Left null until the first GET_PARSER request, then set once under the class lock.
         */
        private static volatile Parser<ApiEventV2> PARSER;

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case above and triggers the
         * lazy creation on first use.
         */
        public static Parser<ApiEventV2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Shared all-default instance. Parsers and builders start from it, so it must never be
         * mutated.
         */
        private static final BaseParams.ApiEventV2 DEFAULT_INSTANCE = new BaseParams.ApiEventV2();

        static {
            // The shared default instance is frozen once, when the class loads. Every other
            // instance starts from the private constructor, with all fields at zero, empty or
            // null.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private ApiEventV2() {
        }
        public static final class Builder extends
                GeneratedMessageLite.Builder<ApiEventV2, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setApiName(String value) {
                copyOnWrite();
                instance.setApiName(value);
                return this;
            }

            public Builder setApiMethod(HttpMethod value) {
                copyOnWrite();
                instance.setApiMethod(value);
                return this;
            }

            public Builder setApiCallStart(long value) {
                copyOnWrite();
                instance.setApiCallStart(value);
                return this;
            }

            public Builder setApiCallEnd(long value) {
                copyOnWrite();
                instance.setApiCallEnd(value);
                return this;
            }

            public Builder setApiDnsStart(long value) {
                copyOnWrite();
                instance.setApiDnsStart(value);
                return this;
            }

            public Builder setApiDnsEnd(long value) {
                copyOnWrite();
                instance.setApiDnsEnd(value);
                return this;
            }

            public Builder setApiConnectStart(long value) {
                copyOnWrite();
                instance.setApiConnectStart(value);
                return this;
            }

            public Builder setApiConnectEnd(long value) {
                copyOnWrite();
                instance.setApiConnectEnd(value);
                return this;
            }

            public Builder setApiSslStart(long value) {
                copyOnWrite();
                instance.setApiSslStart(value);
                return this;
            }

            public Builder setApiSslEnd(long value) {
                copyOnWrite();
                instance.setApiSslEnd(value);
                return this;
            }

            public Builder setApiConnectAcquired(long value) {
                copyOnWrite();
                instance.setApiConnectAcquired(value);
                return this;
            }

            public Builder setApiConnectReleased(long value) {
                copyOnWrite();
                instance.setApiConnectReleased(value);
                return this;
            }

            public Builder setApiRequestHeaderStart(long value) {
                copyOnWrite();
                instance.setApiRequestHeaderStart(value);
                return this;
            }

            public Builder setApiRequestHeaderEnd(long value) {
                copyOnWrite();
                instance.setApiRequestHeaderEnd(value);
                return this;
            }

            public Builder setApiRequestBodyStart(long value) {
                copyOnWrite();
                instance.setApiRequestBodyStart(value);
                return this;
            }

            public Builder setApiRequestBodyEnd(long value) {
                copyOnWrite();
                instance.setApiRequestBodyEnd(value);
                return this;
            }

            public Builder setApiResponseHeaderStart(long value) {
                copyOnWrite();
                instance.setApiResponseHeaderStart(value);
                return this;
            }

            public Builder setApiResponseHeaderEnd(long value) {
                copyOnWrite();
                instance.setApiResponseHeaderEnd(value);
                return this;
            }

            public Builder setApiResponseBodyStart(long value) {
                copyOnWrite();
                instance.setApiResponseBodyStart(value);
                return this;
            }

            public Builder setApiResponseBodyEnd(long value) {
                copyOnWrite();
                instance.setApiResponseBodyEnd(value);
                return this;
            }

            public Builder setApiRequestHeaderBytes(long value) {
                copyOnWrite();
                instance.setApiRequestHeaderBytes(value);
                return this;
            }

            public Builder setApiRequestBodyBytes(long value) {
                copyOnWrite();
                instance.setApiRequestBodyBytes(value);
                return this;
            }

            public Builder setApiResponseHeaderBytes(long value) {
                copyOnWrite();
                instance.setApiResponseHeaderBytes(value);
                return this;
            }

            public Builder setApiResponseBodyBytes(long value) {
                copyOnWrite();
                instance.setApiResponseBodyBytes(value);
                return this;
            }

            public Builder setApiHttpCode(int value) {
                copyOnWrite();
                instance.setApiHttpCode(value);
                return this;
            }

            public Builder setApiNetworkErrorCode(int value) {
                copyOnWrite();
                instance.setApiNetworkErrorCode(value);
                return this;
            }

            public Builder setApiNetworkErrorMessage(String value) {
                copyOnWrite();
                instance.setApiNetworkErrorMessage(value);
                return this;
            }

            public Builder setApiConnectReused(int value) {
                copyOnWrite();
                instance.setApiConnectReused(value);
                return this;
            }

            public Builder setEventParams(EventCommParams value) {
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }
        }

        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;

        public static ApiEventV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Null means field 1 is absent; the size code only counts it when this is non-null.
         */
        private EventCommParams eventParams_;
        @Override
        public boolean hasEventParams() {
            // Presence is tracked only by null. A message holding an all-default EventCommParams
            // still reports true and is still written as field 1.
            return eventParams_ != null;
        }
        @Override
        public EventCommParams getEventParams() {
            // Never returns null. When the field is unset, this returns the shared default
            // instance, so callers must use hasEventParams() to tell unset from empty.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }
        /**
         * Null is rejected here. Clearing the field goes through clearEventParams() instead.
         */
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;

        }
        private void setEventParams(
                EventCommParams.Builder builderForValue) {
            // The builder is built at the time of the call. Later changes to that builder do not
            // reach this message.
            eventParams_ = builderForValue.build();

        }
        /**
         * When the field is unset or holds the shared default, value is stored as is. Otherwise
         * the two are merged through a builder: scalars set in value override, and nested messages
         * merge. buildPartial() skips the initialization check.
         */
        private void mergeEventParams(EventCommParams value) {
            if (eventParams_ != null &&
                    eventParams_ != EventCommParams.getDefaultInstance()) {
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            } else {
                eventParams_ = value;
            }

        }
        private void clearEventParams() {  eventParams_ = null;

        }

        public static final int API_NAME_FIELD_NUMBER = 2;
        /**
         * Both strings start as "" rather than null because the size and merge code call isEmpty()
         * on them with no null check.
         */
        private String apiName_ = "";
        @Override
        public String getApiName() {
            return apiName_;
        }
        @Override
        public ByteString
        getApiNameBytes() {
            // Encodes the string again on every call and returns a new ByteString each time.
            return ByteString.copyFromUtf8(apiName_);
        }
        private void setApiName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiName_ = value;
        }
        private void clearApiName() {

            // Resets to the default instance's value, the empty string. That value is not written
            // by writeTo, so cleared and never-set look the same.
            apiName_ = getDefaultInstance().getApiName();
        }
        private void setApiNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here with an exception, so a bad byte sequence cannot be
            // stored.
            checkByteStringIsUtf8(value);

            apiName_ = value.toStringUtf8();
        }

        public static final int API_METHOD_FIELD_NUMBER = 3;
        /**
         * Holds the raw enum number as read from the wire. Parsing stores it without checking it
         * against HttpMethod, so numbers with no matching constant are kept.
         */
        private int apiMethod_;
        @Override
        public int getApiMethodValue() {
            return apiMethod_;
        }
        @Override
        public HttpMethod getApiMethod() {
            // A number with no matching constant is reported as UNRECOGNIZED. getApiMethodValue()
            // still returns the raw number.
            HttpMethod result = HttpMethod.forNumber(apiMethod_);
            return result == null ? HttpMethod.UNRECOGNIZED : result;
        }
        private void setApiMethodValue(int value) {
            // Any int is accepted, including numbers that HttpMethod does not define.
            apiMethod_ = value;
        }
        private void setApiMethod(HttpMethod value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiMethod_ = value.getNumber();
        }
        private void clearApiMethod() {

            apiMethod_ = 0;
        }

        /**
         * Written as field 4. A value of 0 is never written, so 0 reads back the same as unset.
         * This applies to every timestamp and count below.
         */
        private long apiCallStart_;
        @Override
        public long getApiCallStart() {
            return apiCallStart_;
        }
        private void setApiCallStart(long value) {

            apiCallStart_ = value;
        }
        private void clearApiCallStart() {

            apiCallStart_ = 0L;
        }

        /**
         * Written as field 5.
         */
        private long apiCallEnd_;
        @Override
        public long getApiCallEnd() {
            return apiCallEnd_;
        }
        private void setApiCallEnd(long value) {

            apiCallEnd_ = value;
        }
        private void clearApiCallEnd() {

            apiCallEnd_ = 0L;
        }

        public static final int API_PROXYSELECT_START_FIELD_NUMBER = 6;
        private long apiProxyselectStart_;
        @Override
        public long getApiProxyselectStart() {
            return apiProxyselectStart_;
        }
        private void setApiProxyselectStart(long value) {

            apiProxyselectStart_ = value;
        }
        private void clearApiProxyselectStart() {

            apiProxyselectStart_ = 0L;
        }

        public static final int API_PROXYSELECT_END_FIELD_NUMBER = 7;
        private long apiProxyselectEnd_;
        @Override
        public long getApiProxyselectEnd() {
            return apiProxyselectEnd_;
        }
        private void setApiProxyselectEnd(long value) {

            apiProxyselectEnd_ = value;
        }
        private void clearApiProxyselectEnd() {

            apiProxyselectEnd_ = 0L;
        }

        public static final int API_DNS_START_FIELD_NUMBER = 8;
        private long apiDnsStart_;
        @Override
        public long getApiDnsStart() {
            return apiDnsStart_;
        }
        private void setApiDnsStart(long value) {

            apiDnsStart_ = value;
        }
        private void clearApiDnsStart() {

            apiDnsStart_ = 0L;
        }

        public static final int API_DNS_END_FIELD_NUMBER = 9;
        private long apiDnsEnd_;
        @Override
        public long getApiDnsEnd() {
            return apiDnsEnd_;
        }
        private void setApiDnsEnd(long value) {

            apiDnsEnd_ = value;
        }
        private void clearApiDnsEnd() {

            apiDnsEnd_ = 0L;
        }

        /**
         * Written as field 10.
         */
        private long apiConnectStart_;
        @Override
        public long getApiConnectStart() {
            return apiConnectStart_;
        }
        private void setApiConnectStart(long value) {

            apiConnectStart_ = value;
        }
        private void clearApiConnectStart() {

            apiConnectStart_ = 0L;
        }

        /**
         * Written as field 11.
         */
        private long apiConnectEnd_;
        @Override
        public long getApiConnectEnd() {
            return apiConnectEnd_;
        }
        private void setApiConnectEnd(long value) {

            apiConnectEnd_ = value;
        }
        private void clearApiConnectEnd() {

            apiConnectEnd_ = 0L;
        }

        public static final int API_SSL_START_FIELD_NUMBER = 12;
        private long apiSslStart_;
        @Override
        public long getApiSslStart() {
            return apiSslStart_;
        }
        private void setApiSslStart(long value) {

            apiSslStart_ = value;
        }
        private void clearApiSslStart() {

            apiSslStart_ = 0L;
        }

        public static final int API_SSL_END_FIELD_NUMBER = 13;
        private long apiSslEnd_;
        @Override
        public long getApiSslEnd() {
            return apiSslEnd_;
        }
        private void setApiSslEnd(long value) {

            apiSslEnd_ = value;
        }
        private void clearApiSslEnd() {

            apiSslEnd_ = 0L;
        }

        /**
         * Written as field 14.
         */
        private long apiConnectAcquired_;
        @Override
        public long getApiConnectAcquired() {
            return apiConnectAcquired_;
        }
        private void setApiConnectAcquired(long value) {

            apiConnectAcquired_ = value;
        }
        private void clearApiConnectAcquired() {

            apiConnectAcquired_ = 0L;
        }

        /**
         * Written as field 15.
         */
        private long apiConnectReleased_;
        @Override
        public long getApiConnectReleased() {
            return apiConnectReleased_;
        }
        private void setApiConnectReleased(long value) {

            apiConnectReleased_ = value;
        }
        private void clearApiConnectReleased() {

            apiConnectReleased_ = 0L;
        }

        public static final int API_REQUEST_HEADER_START_FIELD_NUMBER = 16;
        private long apiRequestHeaderStart_;
        @Override
        public long getApiRequestHeaderStart() {
            return apiRequestHeaderStart_;
        }
        private void setApiRequestHeaderStart(long value) {

            apiRequestHeaderStart_ = value;
        }
        private void clearApiRequestHeaderStart() {

            apiRequestHeaderStart_ = 0L;
        }

        public static final int API_REQUEST_HEADER_END_FIELD_NUMBER = 17;
        private long apiRequestHeaderEnd_;
        @Override
        public long getApiRequestHeaderEnd() {
            return apiRequestHeaderEnd_;
        }
        private void setApiRequestHeaderEnd(long value) {

            apiRequestHeaderEnd_ = value;
        }
        private void clearApiRequestHeaderEnd() {

            apiRequestHeaderEnd_ = 0L;
        }

        public static final int API_REQUEST_BODY_START_FIELD_NUMBER = 18;
        private long apiRequestBodyStart_;
        @Override
        public long getApiRequestBodyStart() {
            return apiRequestBodyStart_;
        }
        private void setApiRequestBodyStart(long value) {

            apiRequestBodyStart_ = value;
        }
        private void clearApiRequestBodyStart() {

            apiRequestBodyStart_ = 0L;
        }

        public static final int API_REQUEST_BODY_END_FIELD_NUMBER = 19;
        private long apiRequestBodyEnd_;
        @Override
        public long getApiRequestBodyEnd() {
            return apiRequestBodyEnd_;
        }
        private void setApiRequestBodyEnd(long value) {

            apiRequestBodyEnd_ = value;
        }
        private void clearApiRequestBodyEnd() {

            apiRequestBodyEnd_ = 0L;
        }

        public static final int API_RESPONSE_HEADER_START_FIELD_NUMBER = 20;
        private long apiResponseHeaderStart_;
        @Override
        public long getApiResponseHeaderStart() {
            return apiResponseHeaderStart_;
        }
        private void setApiResponseHeaderStart(long value) {

            apiResponseHeaderStart_ = value;
        }
        private void clearApiResponseHeaderStart() {

            apiResponseHeaderStart_ = 0L;
        }

        public static final int API_RESPONSE_HEADER_END_FIELD_NUMBER = 21;
        private long apiResponseHeaderEnd_;
        @Override
        public long getApiResponseHeaderEnd() {
            return apiResponseHeaderEnd_;
        }
        private void setApiResponseHeaderEnd(long value) {

            apiResponseHeaderEnd_ = value;
        }
        private void clearApiResponseHeaderEnd() {

            apiResponseHeaderEnd_ = 0L;
        }

        public static final int API_RESPONSE_BODY_START_FIELD_NUMBER = 22;
        private long apiResponseBodyStart_;
        @Override
        public long getApiResponseBodyStart() {
            return apiResponseBodyStart_;
        }
        private void setApiResponseBodyStart(long value) {

            apiResponseBodyStart_ = value;
        }
        private void clearApiResponseBodyStart() {

            apiResponseBodyStart_ = 0L;
        }

        public static final int API_RESPONSE_BODY_END_FIELD_NUMBER = 23;
        private long apiResponseBodyEnd_;
        @Override
        public long getApiResponseBodyEnd() {
            return apiResponseBodyEnd_;
        }
        private void setApiResponseBodyEnd(long value) {

            apiResponseBodyEnd_ = value;
        }
        private void clearApiResponseBodyEnd() {

            apiResponseBodyEnd_ = 0L;
        }

        /**
         * Written as field 24, as int32.
         */
        private int apiConnectReused_;
        @Override
        public int getApiConnectReused() {
            return apiConnectReused_;
        }
        private void setApiConnectReused(int value) {

            apiConnectReused_ = value;
        }
        private void clearApiConnectReused() {

            apiConnectReused_ = 0;
        }

        public static final int API_REQUEST_HEADER_BYTES_FIELD_NUMBER = 25;
        private long apiRequestHeaderBytes_;
        @Override
        public long getApiRequestHeaderBytes() {
            return apiRequestHeaderBytes_;
        }
        private void setApiRequestHeaderBytes(long value) {

            apiRequestHeaderBytes_ = value;
        }
        private void clearApiRequestHeaderBytes() {

            apiRequestHeaderBytes_ = 0L;
        }

        public static final int API_REQUEST_BODY_BYTES_FIELD_NUMBER = 26;
        private long apiRequestBodyBytes_;
        @Override
        public long getApiRequestBodyBytes() {
            return apiRequestBodyBytes_;
        }
        private void setApiRequestBodyBytes(long value) {

            apiRequestBodyBytes_ = value;
        }
        private void clearApiRequestBodyBytes() {

            apiRequestBodyBytes_ = 0L;
        }

        public static final int API_RESPONSE_HEADER_BYTES_FIELD_NUMBER = 27;
        private long apiResponseHeaderBytes_;
        @Override
        public long getApiResponseHeaderBytes() {
            return apiResponseHeaderBytes_;
        }
        private void setApiResponseHeaderBytes(long value) {

            apiResponseHeaderBytes_ = value;
        }
        private void clearApiResponseHeaderBytes() {

            apiResponseHeaderBytes_ = 0L;
        }

        public static final int API_RESPONSE_BODY_BYTES_FIELD_NUMBER = 28;
        private long apiResponseBodyBytes_;
        @Override
        public long getApiResponseBodyBytes() {
            return apiResponseBodyBytes_;
        }
        private void setApiResponseBodyBytes(long value) {

            apiResponseBodyBytes_ = value;
        }
        private void clearApiResponseBodyBytes() {

            apiResponseBodyBytes_ = 0L;
        }

        public static final int API_HTTP_CODE_FIELD_NUMBER = 29;
        private int apiHttpCode_;
        @Override
        public int getApiHttpCode() {
            return apiHttpCode_;
        }
        private void setApiHttpCode(int value) {

            apiHttpCode_ = value;
        }
        private void clearApiHttpCode() {

            apiHttpCode_ = 0;
        }

        public static final int API_NETWORK_ERROR_CODE_FIELD_NUMBER = 30;
        private int apiNetworkErrorCode_;
        @Override
        public int getApiNetworkErrorCode() {
            return apiNetworkErrorCode_;
        }
        private void setApiNetworkErrorCode(int value) {

            apiNetworkErrorCode_ = value;
        }
        private void clearApiNetworkErrorCode() {

            apiNetworkErrorCode_ = 0;
        }

        public static final int API_NETWORK_ERROR_MESSAGE_FIELD_NUMBER = 31;
        /**
         * Follows the same rules as apiName_: never null, defaults to "", and is left out of the
         * output when empty.
         */
        private String apiNetworkErrorMessage_ = "";
        @Override
        public String getApiNetworkErrorMessage() {
            return apiNetworkErrorMessage_;
        }
        @Override
        public ByteString
        getApiNetworkErrorMessageBytes() {
            return ByteString.copyFromUtf8(apiNetworkErrorMessage_);
        }
        private void setApiNetworkErrorMessage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiNetworkErrorMessage_ = value;
        }
        private void clearApiNetworkErrorMessage() {

            apiNetworkErrorMessage_ = getDefaultInstance().getApiNetworkErrorMessage();
        }
        private void setApiNetworkErrorMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            apiNetworkErrorMessage_ = value.toStringUtf8();
        }

        /**
         * Fields are written in ascending field-number order, and each tag here must match the
         * matching *_FIELD_NUMBER constant. Any scalar or string equal to its default is skipped,
         * which yields the shortest output. A message with nothing set serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Checks the raw field, not getEventParams(), so an unset message is left out rather
            // than written as an empty default.
            if (eventParams_ != null) {
                output.writeMessage(1, getEventParams());
            }
            // An empty name is left out, so a reader cannot tell an empty name from a missing one.
            if (!apiName_.isEmpty()) {
                output.writeString(2, getApiName());
            }
            // Skipped only when the raw number equals UNKNOWN_METHOD. Any other value, including
            // one with no enum constant, is written as is.
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                output.writeEnum(3, apiMethod_);
            }
            // int64 uses varint encoding, so small values stay short: 1000 takes 2 bytes after the
            // tag. Any negative value takes 10 bytes.
            if (apiCallStart_ != 0L) {
                output.writeInt64(4, apiCallStart_);
            }
            if (apiCallEnd_ != 0L) {
                output.writeInt64(5, apiCallEnd_);
            }
            if (apiProxyselectStart_ != 0L) {
                output.writeInt64(6, apiProxyselectStart_);
            }
            if (apiProxyselectEnd_ != 0L) {
                output.writeInt64(7, apiProxyselectEnd_);
            }
            if (apiDnsStart_ != 0L) {
                output.writeInt64(8, apiDnsStart_);
            }
            if (apiDnsEnd_ != 0L) {
                output.writeInt64(9, apiDnsEnd_);
            }
            if (apiConnectStart_ != 0L) {
                output.writeInt64(10, apiConnectStart_);
            }
            if (apiConnectEnd_ != 0L) {
                output.writeInt64(11, apiConnectEnd_);
            }
            if (apiSslStart_ != 0L) {
                output.writeInt64(12, apiSslStart_);
            }
            if (apiSslEnd_ != 0L) {
                output.writeInt64(13, apiSslEnd_);
            }
            if (apiConnectAcquired_ != 0L) {
                output.writeInt64(14, apiConnectAcquired_);
            }
            if (apiConnectReleased_ != 0L) {
                output.writeInt64(15, apiConnectReleased_);
            }
            if (apiRequestHeaderStart_ != 0L) {
                output.writeInt64(16, apiRequestHeaderStart_);
            }
            if (apiRequestHeaderEnd_ != 0L) {
                output.writeInt64(17, apiRequestHeaderEnd_);
            }
            if (apiRequestBodyStart_ != 0L) {
                output.writeInt64(18, apiRequestBodyStart_);
            }
            if (apiRequestBodyEnd_ != 0L) {
                output.writeInt64(19, apiRequestBodyEnd_);
            }
            if (apiResponseHeaderStart_ != 0L) {
                output.writeInt64(20, apiResponseHeaderStart_);
            }
            if (apiResponseHeaderEnd_ != 0L) {
                output.writeInt64(21, apiResponseHeaderEnd_);
            }
            if (apiResponseBodyStart_ != 0L) {
                output.writeInt64(22, apiResponseBodyStart_);
            }
            if (apiResponseBodyEnd_ != 0L) {
                output.writeInt64(23, apiResponseBodyEnd_);
            }
            // A negative int32 is sign-extended to 64 bits and takes 10 bytes on the wire. A value
            // of 1 takes 1 byte.
            if (apiConnectReused_ != 0) {
                output.writeInt32(24, apiConnectReused_);
            }
            if (apiRequestHeaderBytes_ != 0L) {
                output.writeInt64(25, apiRequestHeaderBytes_);
            }
            if (apiRequestBodyBytes_ != 0L) {
                output.writeInt64(26, apiRequestBodyBytes_);
            }
            if (apiResponseHeaderBytes_ != 0L) {
                output.writeInt64(27, apiResponseHeaderBytes_);
            }
            if (apiResponseBodyBytes_ != 0L) {
                output.writeInt64(28, apiResponseBodyBytes_);
            }
            // A status of 0 is never written and reads back as 0.
            if (apiHttpCode_ != 0) {
                output.writeInt32(29, apiHttpCode_);
            }
            if (apiNetworkErrorCode_ != 0) {
                output.writeInt32(30, apiNetworkErrorCode_);
            }
            // Same rule as field 2: an empty message is never written.
            if (!apiNetworkErrorMessage_.isEmpty()) {
                output.writeString(31, getApiNetworkErrorMessage());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed. Any field change after the first call would
            // leave this value stale, so fields must be final by then.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Only fields holding a non-default value add to the size. The field numbers here must
            // stay in step with the tag cases in MERGE_FROM_STREAM and with the writer, or sizes
            // and bytes stop matching.
            size = 0;
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getEventParams());
            }
            if (!apiName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getApiName());
            }
            // The method field is skipped when it equals the UNKNOWN_METHOD number, not a literal
            // 0 as for the other ints.
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, apiMethod_);
            }
            if (apiCallStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, apiCallStart_);
            }
            if (apiCallEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(5, apiCallEnd_);
            }
            if (apiProxyselectStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(6, apiProxyselectStart_);
            }
            if (apiProxyselectEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(7, apiProxyselectEnd_);
            }
            if (apiDnsStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(8, apiDnsStart_);
            }
            if (apiDnsEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(9, apiDnsEnd_);
            }
            if (apiConnectStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(10, apiConnectStart_);
            }
            if (apiConnectEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(11, apiConnectEnd_);
            }
            if (apiSslStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(12, apiSslStart_);
            }
            if (apiSslEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(13, apiSslEnd_);
            }
            if (apiConnectAcquired_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(14, apiConnectAcquired_);
            }
            if (apiConnectReleased_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(15, apiConnectReleased_);
            }
            if (apiRequestHeaderStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(16, apiRequestHeaderStart_);
            }
            if (apiRequestHeaderEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(17, apiRequestHeaderEnd_);
            }
            if (apiRequestBodyStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(18, apiRequestBodyStart_);
            }
            if (apiRequestBodyEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(19, apiRequestBodyEnd_);
            }
            if (apiResponseHeaderStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(20, apiResponseHeaderStart_);
            }
            if (apiResponseHeaderEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(21, apiResponseHeaderEnd_);
            }
            if (apiResponseBodyStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(22, apiResponseBodyStart_);
            }
            if (apiResponseBodyEnd_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(23, apiResponseBodyEnd_);
            }
            if (apiConnectReused_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(24, apiConnectReused_);
            }
            if (apiRequestHeaderBytes_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(25, apiRequestHeaderBytes_);
            }
            if (apiRequestBodyBytes_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(26, apiRequestBodyBytes_);
            }
            if (apiResponseHeaderBytes_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(27, apiResponseHeaderBytes_);
            }
            if (apiResponseBodyBytes_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(28, apiResponseBodyBytes_);
            }
            if (apiHttpCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(29, apiHttpCode_);
            }
            if (apiNetworkErrorCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(30, apiNetworkErrorCode_);
            }
            if (!apiNetworkErrorMessage_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(31, getApiNetworkErrorMessage());
            }
            // Stored so later calls return at the early check above without walking all 31 fields.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads parse into a copy of DEFAULT_INSTANCE. Malformed input raises
         * InvalidProtocolBufferException; the InputStream and CodedInputStream forms can also
         * throw plain IOException.
         */
        public static BaseParams.ApiEventV2 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BaseParams.ApiEventV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BaseParams.ApiEventV2 parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. At end of stream this returns null instead of a message.
         */
        public static BaseParams.ApiEventV2 parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BaseParams.ApiEventV2 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the all-default instance, so every field of a new builder is unset.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merging into the default copies only the prototype's set fields. Its zero or empty
         * values are indistinguishable from unset and are not carried over.
         */
        public static Builder newBuilder(BaseParams.ApiEventV2 prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        @SuppressWarnings({"unchecked"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Single entry point the lite runtime calls for creation, merging, parsing and parser
            // lookup. Any method value not handled below reaches the throw at the end.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BaseParams.ApiEventV2();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // No field holds a mutable collection, so there is nothing to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Each set flag is nonzero or non-empty for both this and other. An explicit 0 or
                // "" in other can therefore never overwrite a value here.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    BaseParams.ApiEventV2 other = (BaseParams.ApiEventV2) arg1;
                    eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
                    apiName_ = visitor.visitString(!apiName_.isEmpty(), apiName_,
                            !other.apiName_.isEmpty(), other.apiName_);
                    apiMethod_ = visitor.visitInt(apiMethod_ != 0, apiMethod_,
                            other.apiMethod_ != 0, other.apiMethod_);
                    apiCallStart_ = visitor.visitLong(apiCallStart_ != 0L, apiCallStart_,
                            other.apiCallStart_ != 0L, other.apiCallStart_);
                    apiCallEnd_ = visitor.visitLong(apiCallEnd_ != 0L, apiCallEnd_,
                            other.apiCallEnd_ != 0L, other.apiCallEnd_);
                    apiProxyselectStart_ = visitor.visitLong(apiProxyselectStart_ != 0L, apiProxyselectStart_,
                            other.apiProxyselectStart_ != 0L, other.apiProxyselectStart_);
                    apiProxyselectEnd_ = visitor.visitLong(apiProxyselectEnd_ != 0L, apiProxyselectEnd_,
                            other.apiProxyselectEnd_ != 0L, other.apiProxyselectEnd_);
                    apiDnsStart_ = visitor.visitLong(apiDnsStart_ != 0L, apiDnsStart_,
                            other.apiDnsStart_ != 0L, other.apiDnsStart_);
                    apiDnsEnd_ = visitor.visitLong(apiDnsEnd_ != 0L, apiDnsEnd_,
                            other.apiDnsEnd_ != 0L, other.apiDnsEnd_);
                    apiConnectStart_ = visitor.visitLong(apiConnectStart_ != 0L, apiConnectStart_,
                            other.apiConnectStart_ != 0L, other.apiConnectStart_);
                    apiConnectEnd_ = visitor.visitLong(apiConnectEnd_ != 0L, apiConnectEnd_,
                            other.apiConnectEnd_ != 0L, other.apiConnectEnd_);
                    apiSslStart_ = visitor.visitLong(apiSslStart_ != 0L, apiSslStart_,
                            other.apiSslStart_ != 0L, other.apiSslStart_);
                    apiSslEnd_ = visitor.visitLong(apiSslEnd_ != 0L, apiSslEnd_,
                            other.apiSslEnd_ != 0L, other.apiSslEnd_);
                    apiConnectAcquired_ = visitor.visitLong(apiConnectAcquired_ != 0L, apiConnectAcquired_,
                            other.apiConnectAcquired_ != 0L, other.apiConnectAcquired_);
                    apiConnectReleased_ = visitor.visitLong(apiConnectReleased_ != 0L, apiConnectReleased_,
                            other.apiConnectReleased_ != 0L, other.apiConnectReleased_);
                    apiRequestHeaderStart_ = visitor.visitLong(apiRequestHeaderStart_ != 0L, apiRequestHeaderStart_,
                            other.apiRequestHeaderStart_ != 0L, other.apiRequestHeaderStart_);
                    apiRequestHeaderEnd_ = visitor.visitLong(apiRequestHeaderEnd_ != 0L, apiRequestHeaderEnd_,
                            other.apiRequestHeaderEnd_ != 0L, other.apiRequestHeaderEnd_);
                    apiRequestBodyStart_ = visitor.visitLong(apiRequestBodyStart_ != 0L, apiRequestBodyStart_,
                            other.apiRequestBodyStart_ != 0L, other.apiRequestBodyStart_);
                    apiRequestBodyEnd_ = visitor.visitLong(apiRequestBodyEnd_ != 0L, apiRequestBodyEnd_,
                            other.apiRequestBodyEnd_ != 0L, other.apiRequestBodyEnd_);
                    apiResponseHeaderStart_ = visitor.visitLong(apiResponseHeaderStart_ != 0L, apiResponseHeaderStart_,
                            other.apiResponseHeaderStart_ != 0L, other.apiResponseHeaderStart_);
                    apiResponseHeaderEnd_ = visitor.visitLong(apiResponseHeaderEnd_ != 0L, apiResponseHeaderEnd_,
                            other.apiResponseHeaderEnd_ != 0L, other.apiResponseHeaderEnd_);
                    apiResponseBodyStart_ = visitor.visitLong(apiResponseBodyStart_ != 0L, apiResponseBodyStart_,
                            other.apiResponseBodyStart_ != 0L, other.apiResponseBodyStart_);
                    apiResponseBodyEnd_ = visitor.visitLong(apiResponseBodyEnd_ != 0L, apiResponseBodyEnd_,
                            other.apiResponseBodyEnd_ != 0L, other.apiResponseBodyEnd_);
                    apiConnectReused_ = visitor.visitInt(apiConnectReused_ != 0, apiConnectReused_,
                            other.apiConnectReused_ != 0, other.apiConnectReused_);
                    apiRequestHeaderBytes_ = visitor.visitLong(apiRequestHeaderBytes_ != 0L, apiRequestHeaderBytes_,
                            other.apiRequestHeaderBytes_ != 0L, other.apiRequestHeaderBytes_);
                    apiRequestBodyBytes_ = visitor.visitLong(apiRequestBodyBytes_ != 0L, apiRequestBodyBytes_,
                            other.apiRequestBodyBytes_ != 0L, other.apiRequestBodyBytes_);
                    apiResponseHeaderBytes_ = visitor.visitLong(apiResponseHeaderBytes_ != 0L, apiResponseHeaderBytes_,
                            other.apiResponseHeaderBytes_ != 0L, other.apiResponseHeaderBytes_);
                    apiResponseBodyBytes_ = visitor.visitLong(apiResponseBodyBytes_ != 0L, apiResponseBodyBytes_,
                            other.apiResponseBodyBytes_ != 0L, other.apiResponseBodyBytes_);
                    apiHttpCode_ = visitor.visitInt(apiHttpCode_ != 0, apiHttpCode_,
                            other.apiHttpCode_ != 0, other.apiHttpCode_);
                    apiNetworkErrorCode_ = visitor.visitInt(apiNetworkErrorCode_ != 0, apiNetworkErrorCode_,
                            other.apiNetworkErrorCode_ != 0, other.apiNetworkErrorCode_);
                    apiNetworkErrorMessage_ = visitor.visitString(!apiNetworkErrorMessage_.isEmpty(), apiNetworkErrorMessage_,
                            !other.apiNetworkErrorMessage_.isEmpty(), other.apiNetworkErrorMessage_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Loops one tag at a time until tag 0 or until the default branch stops it. A
                    // field seen twice keeps the last scalar or string value read.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Field numbers start at 1, so 0 is never a real tag and marks the
                                // end of input.
                                case 0:
                                    done = true;
                                    break;
                                // Each case label is (field number << 3) | wire type. For example
                                // 10 = 1<<3|2 is the length-delimited field 1, 24 = 3<<3|0 is
                                // varint field 3, and 250 = 31<<3|2 is string field 31.
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    // When field 1 occurs again, the new submessage is merged into
                                    // the one already held instead of replacing it. The old value
                                    // is captured as a builder before the read overwrites
                                    // eventParams_.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.readMessage(EventCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    apiName_ = s;
                                    break;
                                }
                                case 24: {
                                    // Stored as read, without mapping to an HttpMethod constant.
                                    int rawValue = input.readEnum();

                                    apiMethod_ = rawValue;
                                    break;
                                }
                                case 32: {

                                    apiCallStart_ = input.readInt64();
                                    break;
                                }
                                case 40: {

                                    apiCallEnd_ = input.readInt64();
                                    break;
                                }
                                case 48: {

                                    apiProxyselectStart_ = input.readInt64();
                                    break;
                                }
                                case 56: {

                                    apiProxyselectEnd_ = input.readInt64();
                                    break;
                                }
                                case 64: {

                                    apiDnsStart_ = input.readInt64();
                                    break;
                                }
                                case 72: {

                                    apiDnsEnd_ = input.readInt64();
                                    break;
                                }
                                case 80: {

                                    apiConnectStart_ = input.readInt64();
                                    break;
                                }
                                case 88: {

                                    apiConnectEnd_ = input.readInt64();
                                    break;
                                }
                                case 96: {

                                    apiSslStart_ = input.readInt64();
                                    break;
                                }
                                case 104: {

                                    apiSslEnd_ = input.readInt64();
                                    break;
                                }
                                case 112: {

                                    apiConnectAcquired_ = input.readInt64();
                                    break;
                                }
                                case 120: {

                                    apiConnectReleased_ = input.readInt64();
                                    break;
                                }
                                // From field 16 on, the tag is 128 or more and so takes two bytes
                                // on the wire. 128 = 16<<3|0.
                                case 128: {

                                    apiRequestHeaderStart_ = input.readInt64();
                                    break;
                                }
                                case 136: {

                                    apiRequestHeaderEnd_ = input.readInt64();
                                    break;
                                }
                                case 144: {

                                    apiRequestBodyStart_ = input.readInt64();
                                    break;
                                }
                                case 152: {

                                    apiRequestBodyEnd_ = input.readInt64();
                                    break;
                                }
                                case 160: {

                                    apiResponseHeaderStart_ = input.readInt64();
                                    break;
                                }
                                case 168: {

                                    apiResponseHeaderEnd_ = input.readInt64();
                                    break;
                                }
                                case 176: {

                                    apiResponseBodyStart_ = input.readInt64();
                                    break;
                                }
                                case 184: {

                                    apiResponseBodyEnd_ = input.readInt64();
                                    break;
                                }
                                case 192: {

                                    apiConnectReused_ = input.readInt32();
                                    break;
                                }
                                case 200: {

                                    apiRequestHeaderBytes_ = input.readInt64();
                                    break;
                                }
                                case 208: {

                                    apiRequestBodyBytes_ = input.readInt64();
                                    break;
                                }
                                case 216: {

                                    apiResponseHeaderBytes_ = input.readInt64();
                                    break;
                                }
                                case 224: {

                                    apiResponseBodyBytes_ = input.readInt64();
                                    break;
                                }
                                case 232: {

                                    apiHttpCode_ = input.readInt32();
                                    break;
                                }
                                case 240: {

                                    apiNetworkErrorCode_ = input.readInt32();
                                    break;
                                }
                                case 250: {
                                    String s = input.readStringRequireUtf8();

                                    apiNetworkErrorMessage_ = s;
                                    break;
                                }
                                // Tags not listed above land here; when the call returns false,
                                // parsing stops as if the end had been reached.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so a caller
                            // can still see the fields read before the failure. It is wrapped
                            // unchecked because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException so callers meet one exception type,
                            // with the partial message attached.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. The lock keeps two threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized (BaseParams.ApiEventV2.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<BaseParams.ApiEventV2>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a method value none of the cases handle.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read-only view shared by ApiEvent and its Builder. Scalar getters return 0 or an empty
     * string when a field was never set, so only hasEventParams can tell absent from default.
     */
    public interface ApiEventOrBuilder extends
            MessageLiteOrBuilder {

        long getApiDnsTime();

        String getApiDomain();

        com.google.protobuf.ByteString
        getApiDomainBytes();

        String getApiErrMessage();

        com.google.protobuf.ByteString
        getApiErrMessageBytes();

        HttpMethod getApiMethod();

        int getApiMethodValue();

        String getApiName();

        com.google.protobuf.ByteString
        getApiNameBytes();

        String getApiPath();

        com.google.protobuf.ByteString
        getApiPathBytes();

        long getApiReceiveByte();

        long getApiRequestTime();

        long getApiResponseTime();

        int getApiRetCode();

        long getApiSendByte();

        long getApiSocketTime();

        long getApiSslTime();

        long getApiTime();

        /**
         * 事件公共参数
         */
        EventCommParams getEventParams();

        /**
         * Only the embedded message has presence; an EventCommParams with every field at its
         * default still counts as present.
         */
        boolean hasEventParams();
    }

    /**
     * 冷启动上报
     */
    public static final class ColdStartEvent extends GeneratedMessageLite<ColdStartEvent, ColdStartEvent.Builder>
            implements ColdStartEventOrBuilder {

        private ColdStartEvent() {
        }

        /**
         * All parse overloads start from DEFAULT_INSTANCE as the prototype and return a new
         * message. Malformed input raises InvalidProtocolBufferException.
         */
        public static ColdStartEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ColdStartEvent parseFrom(InputStream inputStream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ColdStartEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        /**
         * Reads a length prefix first and then exactly that many bytes. This allows several
         * messages to share one stream.
         */
        public static ColdStartEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static ColdStartEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ColdStartEvent, Builder> implements
                ColdStartEventOrBuilder {
            /**
             * The builder starts on the shared default. copyOnWrite in each setter swaps in a
             * private copy before the first change.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasEventParams() {
                return instance.hasEventParams();
            }

            @Override
            public EventCommParams getEventParams() {
                return instance.getEventParams();
            }

            public Builder setEventParams(
                    EventCommParams value) {
                // copyOnWrite must come before the write. Otherwise a message already returned
                // from build() would change underneath its holder.
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }

            public Builder setEventParams(
                    EventCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setEventParams(builderForValue);
                return this;
            }

            public Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                instance.mergeEventParams(value);
                return this;
            }

            public Builder clearEventParams() {
                copyOnWrite();
                instance.clearEventParams();
                return this;
            }

            /**
             * The builder reads straight from its current instance, so reads never copy.
             */
            @Override
            public long getColdStart() {
                return instance.getColdStart();
            }

            public Builder setColdStart(long value) {
                copyOnWrite();
                instance.setColdStart(value);
                return this;
            }

            public Builder clearColdStart() {
                copyOnWrite();
                instance.clearColdStart();
                return this;
            }
        }

        /**
         * 事件公共参数
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        private EventCommParams eventParams_;

        /**
         * 事件公共参数
         */

        public boolean hasEventParams() {
            // Only null counts as unset. An explicitly stored default instance reports true here.
            return eventParams_ != null;
        }

        /**
         * 事件公共参数
         */

        public EventCommParams getEventParams() {
            // Never returns null: an unset field reads as the shared default instance. Use
            // hasEventParams to tell unset apart from empty.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }

        /**
         * 事件公共参数
         */
        private void setEventParams(EventCommParams value) {
            // Null is rejected here. Unsetting the field goes through clearEventParams.
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;

        }

        /**
         * 事件公共参数
         */
        private void setEventParams(
                EventCommParams.Builder builderForValue) {
            // build() is used here rather than buildPartial(), so this path goes through the
            // builder's own completeness check.
            eventParams_ = builderForValue.build();

        }

        /**
         * 事件公共参数
         */
        private void mergeEventParams(EventCommParams value) {
            // Merging only happens onto a real, non-default value. In that case a copy of the
            // current value gets the fields of value layered on top, and the result is built
            // without the completeness check.
            if (eventParams_ != null &&
                    eventParams_ != EventCommParams.getDefaultInstance()) {
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            } else {
                // With nothing to merge into, value is stored as the same reference, not copied. A
                // null value here leaves the field unset.
                eventParams_ = value;
            }

        }

        /**
         * 事件公共参数
         */
        private void clearEventParams() {
            // Back to unset: hasEventParams turns false and getEventParams returns the default
            // instance.
            eventParams_ = null;

        }

        /**
         * Field 2 on the wire. It must match the 2 used in writeTo and getSerializedSize, and tag
         * 16 in MERGE_FROM_STREAM.
         */
        public static final int COLD_START_FIELD_NUMBER = 2;
        private long coldStart_;

        public long getColdStart() {
            return coldStart_;
        }

        private void setColdStart(long value) {

            coldStart_ = value;
        }

        private void clearColdStart() {

            // Zero is the unset state, so a cleared field is left out of writeTo and
            // getSerializedSize.
            coldStart_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Field 1 is written only when present. An explicitly set default instance still
            // counts as present, because only null is skipped.
            if (eventParams_ != null) {
                output.writeMessage(1, getEventParams());
            }
            // Zero is never written, so 0 and unset look the same on the wire. After a round trip
            // both read back as 0.
            if (coldStart_ != 0L) {
                output.writeInt64(2, coldStart_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once it is cached it is never
            // recomputed, so the fields must not change after this call. Setters are private, and
            // the builder copies the instance before each write.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each skip condition here must match writeTo exactly. Otherwise the cached size and
            // the bytes actually written would disagree.
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getEventParams());
            }
            if (coldStart_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, coldStart_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static ColdStartEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ColdStartEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ColdStartEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ColdStartEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ColdStartEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Each builder starts from the shared immutable default. Its first write copies that
            // default before changing anything.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ColdStartEvent copy) {
            // The copy is merged onto a fresh default, so the source message is left untouched.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(copy);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Each call hands back a new mutable instance, never DEFAULT_INSTANCE. Parsing
                    // writes into that instance.
                    return new ColdStartEvent();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ColdStartEvent other = (ColdStartEvent) arg1;
                    // The message field is passed as its raw reference, and null stands for unset.
                    eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
                    // Presence of the scalar is judged by a nonzero value. A coldStart of 0 counts
                    // as unset on both sides.
                    coldStart_ = visitor.visitLong(coldStart_ != 0L, coldStart_, other.coldStart_ != 0L, other.coldStart_);
                    MergeFromVisitor mv = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input has no more fields, so the loop
                                // stops.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any other tag goes to the stream call. Parsing stops as soon
                                    // as that call returns false.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2, length-delimited ((1 << 3) |
                                // 2 = 10). These case labels must stay in step with
                                // EVENT_PARAMS_FIELD_NUMBER and COLD_START_FIELD_NUMBER.
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    // If field 1 was already read, the new occurrence is merged
                                    // onto the earlier one, not swapped in. Its fields are layered
                                    // over what was parsed before.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.readMessage(
                                            EventCommParams.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 16: {

                                    // Tag 16 is field 2 with wire type 0, a varint (2 << 3 | 0 =
                                    // 16). A repeated occurrence overwrites the earlier value
                                    // instead of merging.
                                    coldStart_ = input.readInt64();
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so the
                            // caller can still see the fields read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // Plain I/O errors are rewrapped as InvalidProtocolBufferException
                            // with the same message. This way both failure kinds reach the caller
                            // in the same shape.
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall
                }
                // MERGE_FROM_STREAM falls through to here after the loop. A stream merge therefore
                // returns DEFAULT_INSTANCE, not this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy init: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. Only the first caller takes the
                    // lock.
                    if (PARSER == null) {
                        synchronized (ColdStartEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ColdStartEvent>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ColdStartEvent DEFAULT_INSTANCE;

        static {
            // The shared default is made immutable once, at class load. Builders use it as their
            // starting prototype and getEventParams-style getters return it, so it must never
            // change.
            DEFAULT_INSTANCE = new ColdStartEvent();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Created lazily under the class lock in GET_PARSER.
         */
        private static volatile Parser<ColdStartEvent> PARSER;

        public static ColdStartEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ColdStartEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ColdStartEventOrBuilder extends MessageLiteOrBuilder {
        /**
         * 事件公共参数
         */
        boolean hasEventParams();

        /**
         * 事件公共参数
         */
        EventCommParams getEventParams();

        long getColdStart();
    }

    /**
     * Event message with fields 1 to 15. Proto3 rules apply: a field equal to its default (0,
     * empty string, null message) is not written and cannot be told apart from an unset one after
     * parsing.
     */
    public static final class ApiEvent extends
            GeneratedMessageLite<
                    ApiEvent, ApiEvent.Builder> implements
            ApiEventOrBuilder {
        /**
         * Built lazily in GET_PARSER. It is volatile so a thread that sees a non-null value also
         * sees a fully constructed parser.
         */
        private static volatile Parser<ApiEvent> PARSER;
        /**
         * This single instance is the starting prototype for every ApiEvent builder.
         */
        private static final ApiEvent DEFAULT_INSTANCE = new ApiEvent();

        /**
         * Null means the embedded message is absent; writeTo, getSerializedSize and the merge step
         * all test for null.
         */
        private EventCommParams eventParams_;
        private long apiTime_;
        /**
         * String fields start as "" and the setters refuse null, so the isEmpty checks in writeTo
         * and VISIT can never hit a null.
         */
        private String apiName_ = "";
        private int apiRetCode_;
        private String apiErrMessage_ = "";
        private long apiDnsTime_;
        private long apiSocketTime_;
        private long apiSslTime_;
        private long apiRequestTime_;
        private long apiResponseTime_;
        private String apiDomain_ = "";
        private String apiPath_ = "";
        /**
         * Holds the raw enum number, not an HttpMethod, so numbers this build does not know
         * survive a parse and re-serialize.
         */
        private int apiMethod_;
        private long apiReceiveByte_;
        private long apiSendByte_;

        @Override
        public boolean hasEventParams() {
            return eventParams_ != null;
        }

        @Override
        public EventCommParams getEventParams() {
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }

        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;
        }

        private void setEventParams(
                EventCommParams.Builder builderForValue) {
            eventParams_ = builderForValue.build();
        }

        private void mergeEventParams(EventCommParams value) {
            if (eventParams_ != null &&
                    eventParams_ != EventCommParams.getDefaultInstance()) {
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            } else {
                eventParams_ = value;
            }
        }

        private void clearEventParams() {
            eventParams_ = null;
        }

        @Override
        public long getApiTime() {
            return apiTime_;
        }

        private void setApiTime(long value) {

            apiTime_ = value;
        }

        private void clearApiTime() {

            apiTime_ = 0L;
        }

        @Override
        public String getApiName() {
            return apiName_;
        }

        @Override
        public ByteString getApiNameBytes() {
            return ByteString.copyFromUtf8(apiName_);
        }

        private void setApiName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiName_ = value;
        }

        private void clearApiName() {

            apiName_ = getDefaultInstance().getApiName();
        }

        private void setApiNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            apiName_ = value.toStringUtf8();

        }

        @Override
        public int getApiRetCode() {
            return apiRetCode_;
        }

        private void setApiRetCode(int value) {

            apiRetCode_ = value;
        }

        private void clearApiRetCode() {

            apiRetCode_ = 0;
        }

        @Override
        public String getApiErrMessage() {
            return apiErrMessage_;
        }

        @Override
        public ByteString getApiErrMessageBytes() {
            // Encodes the String to UTF-8 again on every call; callers that need the bytes more
            // than once should keep the result.
            return ByteString.copyFromUtf8(apiErrMessage_);
        }

        /**
         * <pre>
         * Api 错误原因
         * </pre>
         *
         * <code>string api_err_message = 5;</code>
         *
         * @param value The apiErrMessage to set.
         */
        private void setApiErrMessage(
                String value) {
            // Null is refused here because every later isEmpty call assumes a non-null string.
            if (value == null) {
                throw new NullPointerException();
            }

            apiErrMessage_ = value;
        }

        private void clearApiErrMessage() {

            // Resets to the default instance's value, which is the empty string from the field
            // initializer.
            apiErrMessage_ = getDefaultInstance().getApiErrMessage();
        }

        private void setApiErrMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes are checked as UTF-8 before they are stored, so a failed call leaves the
            // old value in place.
            checkByteStringIsUtf8(value);
            apiErrMessage_ = value.toStringUtf8();

        }

        @Override
        public long getApiDnsTime() {
            return apiDnsTime_;
        }

        /**
         * <pre>
         * DNS 解析耗时
         * </pre>
         *
         * @param value The apiDnsTime to set.
         */
        private void setApiDnsTime(long value) {

            apiDnsTime_ = value;
        }

        private void clearApiDnsTime() {

            apiDnsTime_ = 0L;
        }

        @Override
        public long getApiSocketTime() {
            return apiSocketTime_;
        }

        /**
         * <pre>
         * Socket 连接耗时
         * </pre>
         *
         * @param value The apiSocketTime to set.
         */
        private void setApiSocketTime(long value) {

            apiSocketTime_ = value;
        }

        private void clearApiSocketTime() {

            apiSocketTime_ = 0L;
        }

        @Override
        public long getApiSslTime() {
            return apiSslTime_;
        }

        /**
         * <pre>
         * SSL 握手耗时
         * </pre>
         *
         * @param value The apiSslTime to set.
         */
        private void setApiSslTime(long value) {

            apiSslTime_ = value;
        }

        private void clearApiSslTime() {

            apiSslTime_ = 0L;
        }

        @Override
        public long getApiRequestTime() {
            return apiRequestTime_;
        }

        /**
         * <pre>
         * 发起请求耗时
         * </pre>
         *
         * @param value The apiRequestTime to set.
         */
        private void setApiRequestTime(long value) {

            apiRequestTime_ = value;
        }

        private void clearApiRequestTime() {

            apiRequestTime_ = 0L;
        }

        @Override
        public long getApiResponseTime() {
            return apiResponseTime_;
        }

        /**
         * <pre>
         * 等待响应耗时
         * </pre>
         *
         * @param value The apiResponseTime to set.
         */
        private void setApiResponseTime(long value) {

            apiResponseTime_ = value;
        }

        private void clearApiResponseTime() {

            apiResponseTime_ = 0L;
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @return The apiDomain.
         */
        @Override
        public String getApiDomain() {
            return apiDomain_;
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @return The bytes for apiDomain.
         */
        @Override
        public ByteString getApiDomainBytes() {
            return ByteString.copyFromUtf8(apiDomain_);
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @param value The apiDomain to set.
         */
        private void setApiDomain(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiDomain_ = value;
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         */
        private void clearApiDomain() {

            apiDomain_ = getDefaultInstance().getApiDomain();
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @param value The bytes for apiDomain to set.
         */
        private void setApiDomainBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            apiDomain_ = value.toStringUtf8();

        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @return The apiPath.
         */
        @Override
        public String getApiPath() {
            return apiPath_;
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @return The bytes for apiPath.
         */
        @Override
        public ByteString getApiPathBytes() {
            return ByteString.copyFromUtf8(apiPath_);
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @param value The apiPath to set.
         */
        private void setApiPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiPath_ = value;
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         */
        private void clearApiPath() {

            apiPath_ = getDefaultInstance().getApiPath();
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @param value The bytes for apiPath to set.
         */
        private void setApiPathBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            apiPath_ = value.toStringUtf8();

        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @return The enum numeric value on the wire for apiMethod.
         */
        @Override
        public int getApiMethodValue() {
            return apiMethod_;
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @return The apiMethod.
         */
        @Override
        public HttpMethod getApiMethod() {
            // forNumber yields null for a number with no constant; mapping that to UNRECOGNIZED
            // means callers never get null, while getApiMethodValue still returns the raw number.
            HttpMethod result = HttpMethod.forNumber(apiMethod_);
            return result == null ? HttpMethod.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @param value The enum numeric value on the wire for apiMethod to set.
         */
        private void setApiMethodValue(int value) {
            // No range check: any int is stored, and a number with no HttpMethod constant reads
            // back as UNRECOGNIZED through getApiMethod.
            apiMethod_ = value;
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @param value The apiMethod to set.
         */
        private void setApiMethod(HttpMethod value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so the field holds the same kind of value whether
            // it is set by enum or by number.
            apiMethod_ = value.getNumber();
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         */
        private void clearApiMethod() {

            apiMethod_ = 0;
        }

        @Override
        public long getApiReceiveByte() {
            return apiReceiveByte_;
        }

        /**
         * <pre>
         * Api 接收字节数（Bytes）
         * </pre>
         *
         * @param value The apiReceiveByte to set.
         */
        private void setApiReceiveByte(long value) {

            apiReceiveByte_ = value;
        }

        private void clearApiReceiveByte() {

            apiReceiveByte_ = 0L;
        }

        @Override
        public long getApiSendByte() {
            return apiSendByte_;
        }

        /**
         * <pre>
         * Api 发送字节数（Bytes）
         * </pre>
         *
         * @param value The apiSendByte to set.
         */
        private void setApiSendByte(long value) {

            apiSendByte_ = value;
        }

        private void clearApiSendByte() {

            apiSendByte_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are emitted in ascending field-number order and only when they differ from
            // their default. Each condition here must match the one in getSerializedSize, or the
            // precomputed size will not match the bytes written.
            if (eventParams_ != null) {
                output.writeMessage(1, getEventParams());
            }
            if (apiTime_ != 0L) {
                output.writeInt64(2, apiTime_);
            }
            if (!apiName_.isEmpty()) {
                output.writeString(3, getApiName());
            }
            if (apiRetCode_ != 0) {
                output.writeInt32(4, apiRetCode_);
            }
            if (!apiErrMessage_.isEmpty()) {
                output.writeString(5, getApiErrMessage());
            }
            if (apiDnsTime_ != 0L) {
                output.writeInt64(6, apiDnsTime_);
            }
            if (apiSocketTime_ != 0L) {
                output.writeInt64(7, apiSocketTime_);
            }
            if (apiSslTime_ != 0L) {
                output.writeInt64(8, apiSslTime_);
            }
            if (apiRequestTime_ != 0L) {
                output.writeInt64(9, apiRequestTime_);
            }
            if (apiResponseTime_ != 0L) {
                output.writeInt64(10, apiResponseTime_);
            }
            if (!apiDomain_.isEmpty()) {
                output.writeString(11, getApiDomain());
            }
            if (!apiPath_.isEmpty()) {
                output.writeString(12, getApiPath());
            }
            // The enum field is skipped when it equals UNKNOWN_METHOD's number rather than a
            // literal 0.
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                output.writeEnum(13, apiMethod_);
            }
            if (apiReceiveByte_ != 0L) {
                output.writeInt64(14, apiReceiveByte_);
            }
            if (apiSendByte_ != 0L) {
                output.writeInt64(15, apiSendByte_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. After the first call the cached size is returned even if
            // a field changes later, so only change fields before the size is first asked for.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Mirrors writeTo field by field; adding, removing or changing a field condition in
            // one place needs the same change in the other.
            size = 0;
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getEventParams());
            }
            if (apiTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, apiTime_);
            }
            if (!apiName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getApiName());
            }
            if (apiRetCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, apiRetCode_);
            }
            if (!apiErrMessage_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getApiErrMessage());
            }
            if (apiDnsTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(6, apiDnsTime_);
            }
            if (apiSocketTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(7, apiSocketTime_);
            }
            if (apiSslTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(8, apiSslTime_);
            }
            if (apiRequestTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(9, apiRequestTime_);
            }
            if (apiResponseTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(10, apiResponseTime_);
            }
            if (!apiDomain_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(11, getApiDomain());
            }
            if (!apiPath_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(12, getApiPath());
            }
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(13, apiMethod_);
            }
            if (apiReceiveByte_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(14, apiReceiveByte_);
            }
            if (apiSendByte_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(15, apiSendByte_);
            }
            // Cached here and reused by later calls through the check at the top.
            memoizedSerializedSize = size;
            return size;
        }

        public static ApiEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ApiEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ApiEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ApiEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ApiEvent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ApiEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ApiEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix before the message body, so several messages can share one
            // stream; plain parseFrom would treat the rest of the stream as one message.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ApiEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ApiEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ApiEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the default instance, so every field of the new builder holds its
            // default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ApiEvent prototype) {
            // Copies the prototype's non-default fields onto a fresh builder; the prototype itself
            // is not changed.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Set when the stream reports tag 0 or an unknown tag cannot be handled, ending the
            // read loop below.
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ApiEvent();
                // Nothing here is required, so this always returns a non-null value and every
                // instance counts as initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ApiEvent other = (ApiEvent) arg1;
                    eventParams_ = visitor.visitMessage(eventParams_, other.eventParams_);
                    // Each scalar is passed together with a non-default flag for both sides. Zero
                    // and the empty string count as "not set", which matches the skip rules in
                    // writeTo.
                    apiTime_ = visitor.visitLong(apiTime_ != 0L, apiTime_, other.apiTime_ != 0L, other.apiTime_);
                    apiName_ = visitor.visitString(!apiName_.isEmpty(), apiName_, !other.apiName_.isEmpty(), other.apiName_);
                    apiRetCode_ = visitor.visitInt(apiRetCode_ != 0, apiRetCode_, other.apiRetCode_ != 0,
                            other.apiRetCode_);
                    apiErrMessage_ = visitor.visitString(!apiErrMessage_.isEmpty(), apiErrMessage_,
                            !other.apiErrMessage_.isEmpty(), other.apiErrMessage_);
                    apiDnsTime_ = visitor.visitLong(apiDnsTime_ != 0L, apiDnsTime_, other.apiDnsTime_ != 0L,
                            other.apiDnsTime_);
                    apiSocketTime_ = visitor.visitLong(apiSocketTime_ != 0L, apiSocketTime_, other.apiSocketTime_ != 0L,
                            other.apiSocketTime_);
                    apiSslTime_ = visitor.visitLong(apiSslTime_ != 0L, apiSslTime_, other.apiSslTime_ != 0L,
                            other.apiSslTime_);
                    apiRequestTime_ = visitor.visitLong(apiRequestTime_ != 0L, apiRequestTime_, other.apiRequestTime_ != 0L,
                            other.apiRequestTime_);
                    apiResponseTime_ = visitor.visitLong(apiResponseTime_ != 0L, apiResponseTime_,
                            other.apiResponseTime_ != 0L, other.apiResponseTime_);
                    apiDomain_ = visitor.visitString(!apiDomain_.isEmpty(), apiDomain_, !other.apiDomain_.isEmpty(),
                            other.apiDomain_);
                    apiPath_ = visitor.visitString(!apiPath_.isEmpty(), apiPath_, !other.apiPath_.isEmpty(), other.apiPath_);
                    apiMethod_ = visitor.visitInt(apiMethod_ != 0, apiMethod_, other.apiMethod_ != 0, other.apiMethod_);
                    apiReceiveByte_ = visitor.visitLong(apiReceiveByte_ != 0L, apiReceiveByte_, other.apiReceiveByte_ != 0L,
                            other.apiReceiveByte_);
                    apiSendByte_ = visitor.visitLong(apiSendByte_ != 0L, apiSendByte_, other.apiSendByte_ != 0L,
                            other.apiSendByte_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads fields by tag until the end of input or a tag that cannot be skipped.
                    while (!done) {
                        try {
                            // Protobuf tag = field number << 3 | wire type; the case labels below
                            // follow that rule.
                            int tag = input.readTag();
                            switch (tag) {
                                // Field numbers start at 1, so a tag of 0 can never name a field
                                // and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // 10 = 1 << 3 | 2: field 1, length-delimited, the embedded
                                // EventCommParams.
                                case 10: {
                                    EventCommParams.Builder subBuilder;
                                    // The builder is taken from the old value before it is
                                    // overwritten. A second occurrence of field 1 is merged into
                                    // the first instead of replacing it.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    eventParams_ = input.readMessage(EventCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // 16 = 2 << 3 | 0: field 2 as a varint. The time, byte-count and
                                // code fields below follow the same pattern.
                                case 16:
                                    apiTime_ = input.readInt64();
                                    break;
                                case 26:
                                    // For scalar and string fields a later occurrence of the same
                                    // tag overwrites the earlier one, so the last value in the
                                    // stream wins.
                                    apiName_ = input.readStringRequireUtf8();
                                    break;
                                case 32:
                                    apiRetCode_ = input.readInt32();
                                    break;
                                case 42:
                                    apiErrMessage_ = input.readStringRequireUtf8();
                                    break;
                                case 48:
                                    apiDnsTime_ = input.readInt64();
                                    break;
                                case 56:
                                    apiSocketTime_ = input.readInt64();
                                    break;
                                case 64:
                                    apiSslTime_ = input.readInt64();
                                    break;
                                case 72:
                                    apiRequestTime_ = input.readInt64();
                                    break;
                                case 80:
                                    apiResponseTime_ = input.readInt64();
                                    break;
                                case 90:
                                    apiDomain_ = input.readStringRequireUtf8();
                                    break;
                                case 98:
                                    apiPath_ = input.readStringRequireUtf8();
                                    break;
                                // 104 = 13 << 3 | 0: the enum is read as a plain number and kept
                                // even if no HttpMethod constant matches it.
                                case 104:
                                    apiMethod_ = input.readEnum();
                                    break;
                                case 112:
                                    apiReceiveByte_ = input.readInt64();
                                    break;
                                case 120:
                                    apiSendByte_ = input.readInt64();
                                    break;
                                default:
                                    // Tags not listed above are never stored in any field of this
                                    // message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so callers
                            // can inspect what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are turned into InvalidProtocolBufferException
                            // first, so callers see one exception type for both cases.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized test avoids taking the lock after
                    // the first call, and the second test inside the lock stops two threads from
                    // both creating a parser.
                    if (PARSER == null) {
                        synchronized (ApiEvent.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break out of the switch and reach this
            // line, so both return the shared default instance.
            return DEFAULT_INSTANCE;
        }

        public static ApiEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ApiEvent> parser() {
            // Goes through GET_PARSER, so all callers share the single lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Getters read the wrapped instance directly, while every setter and clear calls
         * copyOnWrite before changing it. The same rule applies to all fields of ApiEvent.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ApiEvent, Builder> implements
                ApiEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasEventParams() {
                return instance.hasEventParams();
            }

            @Override
            public EventCommParams getEventParams() {
                return instance.getEventParams();
            }

            public Builder setEventParams(
                    EventCommParams value) {
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }

            public Builder setEventParams(
                    EventCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setEventParams(builderForValue);
                return this;
            }

            public Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                instance.mergeEventParams(value);
                return this;
            }

            public Builder clearEventParams() {
                copyOnWrite();
                instance.clearEventParams();
                return this;
            }

            @Override
            public long getApiTime() {
                return instance.getApiTime();
            }

            public Builder setApiTime(long value) {
                copyOnWrite();
                instance.setApiTime(value);
                return this;
            }

            public Builder clearApiTime() {
                copyOnWrite();
                instance.clearApiTime();
                return this;
            }

            @Override
            public java.lang.String getApiName() {
                return instance.getApiName();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiNameBytes() {
                return instance.getApiNameBytes();
            }

            public Builder setApiName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiName(value);
                return this;
            }

            public Builder clearApiName() {
                copyOnWrite();
                instance.clearApiName();
                return this;
            }

            public Builder setApiNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiNameBytes(value);
                return this;
            }

            @Override
            public int getApiRetCode() {
                return instance.getApiRetCode();
            }

            public Builder setApiRetCode(int value) {
                copyOnWrite();
                instance.setApiRetCode(value);
                return this;
            }

            public Builder clearApiRetCode() {
                copyOnWrite();
                instance.clearApiRetCode();
                return this;
            }

            @Override
            public java.lang.String getApiErrMessage() {
                return instance.getApiErrMessage();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiErrMessageBytes() {
                return instance.getApiErrMessageBytes();
            }

            public Builder setApiErrMessage(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiErrMessage(value);
                return this;
            }

            public Builder clearApiErrMessage() {
                copyOnWrite();
                instance.clearApiErrMessage();
                return this;
            }

            public Builder setApiErrMessageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiErrMessageBytes(value);
                return this;
            }

            @Override
            public long getApiDnsTime() {
                return instance.getApiDnsTime();
            }

            public Builder setApiDnsTime(long value) {
                copyOnWrite();
                instance.setApiDnsTime(value);
                return this;
            }

            public Builder clearApiDnsTime() {
                copyOnWrite();
                instance.clearApiDnsTime();
                return this;
            }

            @Override
            public long getApiSocketTime() {
                return instance.getApiSocketTime();
            }

            public Builder setApiSocketTime(long value) {
                copyOnWrite();
                instance.setApiSocketTime(value);
                return this;
            }

            public Builder clearApiSocketTime() {
                copyOnWrite();
                instance.clearApiSocketTime();
                return this;
            }

            @Override
            public long getApiSslTime() {
                return instance.getApiSslTime();
            }

            public Builder setApiSslTime(long value) {
                copyOnWrite();
                instance.setApiSslTime(value);
                return this;
            }

            public Builder clearApiSslTime() {
                copyOnWrite();
                instance.clearApiSslTime();
                return this;
            }

            @Override
            public long getApiRequestTime() {
                return instance.getApiRequestTime();
            }

            public Builder setApiRequestTime(long value) {
                copyOnWrite();
                instance.setApiRequestTime(value);
                return this;
            }

            public Builder clearApiRequestTime() {
                copyOnWrite();
                instance.clearApiRequestTime();
                return this;
            }

            @Override
            public long getApiResponseTime() {
                return instance.getApiResponseTime();
            }

            public Builder setApiResponseTime(long value) {
                copyOnWrite();
                instance.setApiResponseTime(value);
                return this;
            }

            public Builder clearApiResponseTime() {
                copyOnWrite();
                instance.clearApiResponseTime();
                return this;
            }

            @Override
            public java.lang.String getApiDomain() {
                return instance.getApiDomain();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiDomainBytes() {
                return instance.getApiDomainBytes();
            }

            public Builder setApiDomain(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiDomain(value);
                return this;
            }

            public Builder clearApiDomain() {
                copyOnWrite();
                instance.clearApiDomain();
                return this;
            }

            public Builder setApiDomainBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiDomainBytes(value);
                return this;
            }

            @Override
            public java.lang.String getApiPath() {
                return instance.getApiPath();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiPathBytes() {
                return instance.getApiPathBytes();
            }

            public Builder setApiPath(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiPath(value);
                return this;
            }

            public Builder clearApiPath() {
                copyOnWrite();
                instance.clearApiPath();
                return this;
            }

            public Builder setApiPathBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiPathBytes(value);
                return this;
            }

            @Override
            public int getApiMethodValue() {
                return instance.getApiMethodValue();
            }

            /**
             * Stores the raw enum number. getApiMethodValue returns it unchanged, while
             * getApiMethod converts it to HttpMethod.
             */
            public Builder setApiMethodValue(int value) {
                copyOnWrite();
                instance.setApiMethodValue(value);
                return this;
            }

            @Override
            public HttpMethod getApiMethod() {
                return instance.getApiMethod();
            }

            public Builder setApiMethod(HttpMethod value) {
                copyOnWrite();
                instance.setApiMethod(value);
                return this;
            }

            public Builder clearApiMethod() {
                copyOnWrite();
                instance.clearApiMethod();
                return this;
            }

            @Override
            public long getApiReceiveByte() {
                return instance.getApiReceiveByte();
            }

            public Builder setApiReceiveByte(long value) {
                copyOnWrite();
                instance.setApiReceiveByte(value);
                return this;
            }

            public Builder clearApiReceiveByte() {
                copyOnWrite();
                instance.clearApiReceiveByte();
                return this;
            }

            @Override
            public long getApiSendByte() {
                return instance.getApiSendByte();
            }

            public Builder setApiSendByte(long value) {
                copyOnWrite();
                instance.setApiSendByte(value);
                return this;
            }

            public Builder clearApiSendByte() {
                copyOnWrite();
                instance.clearApiSendByte();
                return this;
            }
        }
    }

  /**
   * Each string field has a String getter and a ByteString getter; the ByteString is the UTF-8
   * encoding of the String. The platform field offers both the raw number and the enum.
   */
  public interface RequestCommParamsOrBuilder extends
      MessageLiteOrBuilder {

    int getAppId();

    String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();

    int getPlatformValue();
    Platform getPlatform();

        /**
         * <pre>
         *操作系统版本
         *</pre>
         *
         * <code>string os_version = 5;</code>
         */
        String getOsVersion();
        /**
         * <pre>
         *操作系统版本
         *</pre>
         *
         * <code>string os_version = 5;</code>
         */
        com.google.protobuf.ByteString
        getOsVersionBytes();

        /**
         * <pre>
         *客户端版本号
         *</pre>
         *
         * <code>string app_version = 6;</code>
         */
        String getAppVersion();
        /**
         * <pre>
         *客户端版本号
         *</pre>
         *
         * <code>string app_version = 6;</code>
         */
        com.google.protobuf.ByteString
        getAppVersionBytes();

        /**
         * <pre>
         *手机型号
         *</pre>
         *
         * <code>string model = 7;</code>
         */
        String getModel();
        /**
         * <pre>
         *手机型号
         *</pre>
         *
         * <code>string model = 7;</code>
         */
        com.google.protobuf.ByteString
        getModelBytes();

        /**
         * <pre>
         *屏幕宽高
         *</pre>
         *
         * <code>string screen_wh = 8;</code>
         */
        String getScreenWh();
        /**
         * <pre>
         *屏幕宽高
         *</pre>
         *
         * <code>string screen_wh = 8;</code>
         */
        com.google.protobuf.ByteString
        getScreenWhBytes();

        /**
         * <pre>
         *每寸点像素值，分辨率
         *</pre>
         *
         * <code>string dpi = 9;</code>
         */
        String getDpi();
        /**
         * <pre>
         *每寸点像素值，分辨率
         *</pre>
         *
         * <code>string dpi = 9;</code>
         */
        com.google.protobuf.ByteString
        getDpiBytes();

        /**
         * <pre>
         *运营商
         *</pre>
         *
         * <code>string carrier = 10;</code>
         */
        String getCarrier();
        /**
         * <pre>
         *运营商
         *</pre>
         *
         * <code>string carrier = 10;</code>
         */
        com.google.protobuf.ByteString
        getCarrierBytes();

        /**
         * <pre>
         *厂商
         *</pre>
         *
         * <code>string factory = 11;</code>
         */
        String getFactory();
        /**
         * <pre>
         *厂商
         *</pre>
         *
         * <code>string factory = 11;</code>
         */
        com.google.protobuf.ByteString
        getFactoryBytes();

        /**
         * <code>string province = 12;</code>
         */
        String getProvince();
        /**
         * <code>string province = 12;</code>
         */
        com.google.protobuf.ByteString
        getProvinceBytes();

        /**
         * <code>string city = 13;</code>
         */
        String getCity();
        /**
         * <code>string city = 13;</code>
         */
        com.google.protobuf.ByteString
        getCityBytes();

        /**
         * <pre>
         * 应用启动时间
         * </pre>
         */
        long getAppStartTime();
  }

    /**
     * The common parameters sent with a request. A field at 0 or the empty string counts as unset
     * and is never serialized. As a result, a receiver cannot tell an explicit 0 or "" from a
     * missing field.
     */
    public static final class RequestCommParams extends
            com.google.protobuf.GeneratedMessageLite<
                    RequestCommParams, RequestCommParams.Builder> implements
            RequestCommParamsOrBuilder {
    /**
     * Created lazily under GET_PARSER. volatile is what makes the double-checked locking there
     * work.
     */
    private static volatile Parser<RequestCommParams> PARSER;

        /**
         * Returns the same lazily created parser that the GET_PARSER branch hands out.
         */
        public static com.google.protobuf.Parser<RequestCommParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    private static final RequestCommParams DEFAULT_INSTANCE = new RequestCommParams();

    static {
      // Freezes the shared default instance. Every builder starts from it and every parse uses it
      // as the prototype, so it must never be changed.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Every string field starts as "" rather than null. Together with the null checks in the
     * setters, this means the string getters never return null.
     */
    private RequestCommParams() {
       deviceId_ = "";
       userId_ = "";
       osVersion_ = "";
       appVersion_ = "";
       model_ = "";
       screenWh_ = "";
       dpi_ = "";
       carrier_ = "";
       factory_ = "";
       province_ = "";
       city_ = "";
    }
    /**
     * Field numbers identify fields on the wire. Changing one breaks data written with the old
     * number.
     */
    public static final int APP_ID_FIELD_NUMBER = 1;

        public static RequestCommParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Field 1; the value 0 is treated as unset and is not written.
         */
        private int appId_;
    @Override
    public int getAppId() {
      return appId_;
    }
    /**
     * The setters are private, so only code inside this class can change the fields.
     */
    private void setAppId(int value) {
      
      appId_ = value;
    }
    private void clearAppId() {
      
      appId_ = 0;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 2;
        /**
         * The string fields start as "" rather than null because writeTo and getSerializedSize
         * call isEmpty on them directly.
         */
        private String deviceId_ = "";
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      // Encodes the stored String on each call, so every call yields a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
        String value) {
      // Rejecting null here keeps the rule that string fields are never null.
      if (value == null) {
        throw new NullPointerException();
      }
      deviceId_ = value;
    }
    private void clearDeviceId() {
      
      // Resets to the default instance's value, which the constructor sets for every string field.
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before anything is stored. On failure the
      // field keeps its previous value.
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
        private String userId_ = "";
    @Override
    public String getUserId() {
      return userId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    private void setUserId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      userId_ = value;
    }
    private void clearUserId() {
      
      userId_ = getDefaultInstance().getUserId();
    }
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
    }

    public static final int PLATFORM_FIELD_NUMBER = 4;
        /**
         * Holds the raw enum number for field 4, so numbers without a Platform constant survive
         * parsing and re-serialization.
         */
        private int platform_;
    @Override
    public int getPlatformValue() {
      return platform_;
    }
    @Override
    public Platform getPlatform() {
      // Numbers with no matching Platform constant are kept as-is in platform_. Only this getter
      // maps them to UNRECOGNIZED; getPlatformValue returns the stored number.
      Platform result = Platform.forNumber(platform_);
      return result == null ? Platform.UNRECOGNIZED : result;
    }
    /**
     * Accepts any int, including numbers no Platform constant has. This is how unknown values
     * received from a peer can be kept.
     */
    private void setPlatformValue(int value) {
      platform_ = value;
    }
    private void setPlatform(Platform value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Only the number is stored, so an enum constant and its number are interchangeable for this
      // field.
      platform_ = value.getNumber();
    }
    private void clearPlatform() {
      
      platform_ = 0;
    }

    public static final int OS_VERSION_FIELD_NUMBER = 5;
        /**
         * <pre>
         *操作系统版本
         *</pre>
         *
         * <code>string os_version = 5;</code>
         */
        private String osVersion_ = "";
    @Override
    public String getOsVersion() {
      return osVersion_;
    }
    @Override
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
    }
    private void setOsVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      osVersion_ = value;
    }
    private void clearOsVersion() {
      
      osVersion_ = getDefaultInstance().getOsVersion();
    }
    private void setOsVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      osVersion_ = value.toStringUtf8();
    }

    public static final int APP_VERSION_FIELD_NUMBER = 6;
        /**
         * <pre>
         *客户端版本号
         *</pre>
         *
         * <code>string app_version = 6;</code>
         */
        private String appVersion_ = "";
    @Override
    public String getAppVersion() {
      return appVersion_;
    }
    @Override
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    private void setAppVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      appVersion_ = value;
    }
    private void clearAppVersion() {
      
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();
    }

    public static final int MODEL_FIELD_NUMBER = 7;
        /**
         * <pre>
         *手机型号
         *</pre>
         *
         * <code>string model = 7;</code>
         */
        private String model_ = "";
    @Override
    public String getModel() {
      return model_;
    }
    @Override
    public com.google.protobuf.ByteString
        getModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(model_);
    }
    private void setModel(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      model_ = value;
    }
    private void clearModel() {
      
      model_ = getDefaultInstance().getModel();
    }
    private void setModelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      model_ = value.toStringUtf8();
    }

    public static final int SCREEN_WH_FIELD_NUMBER = 8;
        /**
         * <pre>
         *屏幕宽高
         *</pre>
         *
         * <code>string screen_wh = 8;</code>
         */
        private String screenWh_ = "";
    @Override
    public String getScreenWh() {
      return screenWh_;
    }
    @Override
    public com.google.protobuf.ByteString
        getScreenWhBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(screenWh_);
    }
    private void setScreenWh(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      screenWh_ = value;
    }
    private void clearScreenWh() {
      
      screenWh_ = getDefaultInstance().getScreenWh();
    }
    private void setScreenWhBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      screenWh_ = value.toStringUtf8();
    }

    public static final int DPI_FIELD_NUMBER = 9;
        /**
         * <pre>
         *每寸点像素值，分辨率
         *</pre>
         *
         * <code>string dpi = 9;</code>
         */
        private String dpi_ = "";
    @Override
    public String getDpi() {
      return dpi_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDpiBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(dpi_);
    }
    private void setDpi(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      dpi_ = value;
    }
    private void clearDpi() {
      
      dpi_ = getDefaultInstance().getDpi();
    }
    private void setDpiBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      dpi_ = value.toStringUtf8();
    }

    public static final int CARRIER_FIELD_NUMBER = 10;
        /**
         * <pre>
         *运营商
         *</pre>
         *
         * <code>string carrier = 10;</code>
         */
        private String carrier_ = "";
    @Override
    public String getCarrier() {
      return carrier_;
    }
    @Override
    public com.google.protobuf.ByteString
        getCarrierBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(carrier_);
    }
    private void setCarrier(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      carrier_ = value;
    }
    private void clearCarrier() {
      
      carrier_ = getDefaultInstance().getCarrier();
    }
    private void setCarrierBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      carrier_ = value.toStringUtf8();
    }

    public static final int FACTORY_FIELD_NUMBER = 11;
        /**
         * <pre>
         *厂商
         *</pre>
         *
         * <code>string factory = 11;</code>
         */
        private String factory_ = "";
    @Override
    public String getFactory() {
      return factory_;
    }
    @Override
    public com.google.protobuf.ByteString
        getFactoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(factory_);
    }
    private void setFactory(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      factory_ = value;
    }
    private void clearFactory() {
      
      factory_ = getDefaultInstance().getFactory();
    }
    private void setFactoryBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      factory_ = value.toStringUtf8();
    }

    public static final int PROVINCE_FIELD_NUMBER = 12;
        /**
         * <code>string province = 12;</code>
         */
        private String province_ = "";
    @Override
    public String getProvince() {
      return province_;
    }
    @Override
    public com.google.protobuf.ByteString
        getProvinceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(province_);
    }
    private void setProvince(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      province_ = value;
    }
    private void clearProvince() {
      
      province_ = getDefaultInstance().getProvince();
    }
    private void setProvinceBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      province_ = value.toStringUtf8();
    }

    public static final int CITY_FIELD_NUMBER = 13;
        /**
         * <code>string city = 13;</code>
         */
        private String city_ = "";
    @Override
    public String getCity() {
      return city_;
    }
    @Override
    public com.google.protobuf.ByteString
        getCityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    private void setCity(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      city_ = value;
    }
    private void clearCity() {
      
      city_ = getDefaultInstance().getCity();
    }
    private void setCityBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      city_ = value.toStringUtf8();
    }

    public static final int APP_START_TIME_FIELD_NUMBER = 14;
        /**
         * <pre>
         * 应用启动时间
         * </pre>
         */
        private long appStartTime_;
    @Override
    public long getAppStartTime() {
      return appStartTime_;
    }
    private void setAppStartTime(long value) {
      
      appStartTime_ = value;
    }
    private void clearAppStartTime() {
      
      appStartTime_ = 0L;
    }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Each field is written only when it differs from its default, in ascending
            // field-number order. Every condition here must match the one for the same field in
            // getSerializedSize. Otherwise the computed size will disagree with the bytes actually
            // written.
            if (appId_ != 0) {
                output.writeInt32(1, appId_);
            }
            if (!deviceId_.isEmpty()) {
                output.writeString(2, getDeviceId());
            }
            if (!userId_.isEmpty()) {
                output.writeString(3, getUserId());
            }
            // Keep this test identical to the platform test in getSerializedSize. The field is
            // left out when it holds the number of Platform.UNKNOWN.
            if (platform_ != Platform.UNKNOWN.getNumber()) {
                output.writeEnum(4, platform_);
            }
            if (!osVersion_.isEmpty()) {
                output.writeString(5, getOsVersion());
            }
            if (!appVersion_.isEmpty()) {
                output.writeString(6, getAppVersion());
            }
            if (!model_.isEmpty()) {
                output.writeString(7, getModel());
            }
            if (!screenWh_.isEmpty()) {
                output.writeString(8, getScreenWh());
            }
            if (!dpi_.isEmpty()) {
                output.writeString(9, getDpi());
            }
            if (!carrier_.isEmpty()) {
                output.writeString(10, getCarrier());
            }
            if (!factory_.isEmpty()) {
                output.writeString(11, getFactory());
            }
            if (!province_.isEmpty()) {
                output.writeString(12, getProvince());
            }
            if (!city_.isEmpty()) {
                output.writeString(13, getCity());
            }
            if (appStartTime_ != 0L) {
                output.writeInt64(14, appStartTime_);
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed.
            // Caching is sound only because a built message is never changed afterwards; the
            // Builder copies before every write.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (appId_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, appId_);
            }
            if (!deviceId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getDeviceId());
            }
            if (!userId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getUserId());
            }
            if (platform_ != Platform.UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(4, platform_);
            }
            if (!osVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(5, getOsVersion());
            }
            if (!appVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getAppVersion());
            }
            if (!model_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getModel());
            }
            if (!screenWh_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(8, getScreenWh());
            }
            if (!dpi_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(9, getDpi());
            }
            if (!carrier_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(10, getCarrier());
            }
            if (!factory_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(11, getFactory());
            }
            if (!province_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(12, getProvince());
            }
            if (!city_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(13, getCity());
            }
            if (appStartTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(14, appStartTime_);
            }
            // The cache is filled once here, and later calls return at the check above without
            // walking the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload parses against DEFAULT_INSTANCE and throws
         * InvalidProtocolBufferException for malformed bytes. The overloads taking an
         * ExtensionRegistryLite pass it on, though this message declares no extensions.
         */
        public static RequestCommParams parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RequestCommParams parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RequestCommParams parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RequestCommParams parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RequestCommParams parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RequestCommParams parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another in a single stream.
         */
        public static RequestCommParams parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RequestCommParams parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RequestCommParams parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RequestCommParams parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The cast is needed because toBuilder returns the general builder type. The new builder
         * starts with every field at its default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default instance, then merges prototype into it through mergeFrom.
         */
        public static Builder newBuilder(RequestCommParams prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Holds a RequestCommParams in instance. Getters read it directly, while every set and
         * clear method copies first, then delegates, and returns this for chaining.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        RequestCommParams, Builder> implements
                RequestCommParamsOrBuilder {
            /**
             * Private, so builders come only from newBuilder or toBuilder; each one starts from
             * the shared default instance.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getAppId() {
                return instance.getAppId();
            }
            public Builder setAppId(int value) {
                // copyOnWrite runs before every change. This ensures a message already returned by
                // build() is not altered by later setter calls on the same Builder.
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }
            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }

            public String getDeviceId() {
                return instance.getDeviceId();
            }

            public com.google.protobuf.ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            public Builder setDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            public String getUserId() {
                return instance.getUserId();
            }

            public com.google.protobuf.ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            public Builder setUserIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            public int getPlatformValue() {
                return instance.getPlatformValue();
            }
            /**
             * Accepts any int, including numbers with no Platform constant.
             */
            public Builder setPlatformValue(int value) {
                copyOnWrite();
                instance.setPlatformValue(value);
                return this;
            }

            public Platform getPlatform() {
                return instance.getPlatform();
            }
            public Builder setPlatform(Platform value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */

            public String getOsVersion() {
                return instance.getOsVersion();
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */

            public com.google.protobuf.ByteString
            getOsVersionBytes() {
                return instance.getOsVersionBytes();
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */
            public Builder setOsVersion(
                    String value) {
                copyOnWrite();
                instance.setOsVersion(value);
                return this;
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */
            public Builder clearOsVersion() {
                copyOnWrite();
                instance.clearOsVersion();
                return this;
            }
            /**
             * <pre>
             *操作系统版本
             *</pre>
             *
             * <code>string os_version = 5;</code>
             */
            public Builder setOsVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOsVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */

            public String getAppVersion() {
                return instance.getAppVersion();
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */

            public com.google.protobuf.ByteString
            getAppVersionBytes() {
                return instance.getAppVersionBytes();
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */
            public Builder setAppVersion(
                    String value) {
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */
            public Builder clearAppVersion() {
                copyOnWrite();
                instance.clearAppVersion();
                return this;
            }
            /**
             * <pre>
             *客户端版本号
             *</pre>
             *
             * <code>string app_version = 6;</code>
             */
            public Builder setAppVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAppVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */

            public String getModel() {
                return instance.getModel();
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */

            public com.google.protobuf.ByteString
            getModelBytes() {
                return instance.getModelBytes();
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */
            public Builder setModel(
                    String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */
            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }
            /**
             * <pre>
             *手机型号
             *</pre>
             *
             * <code>string model = 7;</code>
             */
            public Builder setModelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }

            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */

            public String getScreenWh() {
                return instance.getScreenWh();
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */

            public com.google.protobuf.ByteString
            getScreenWhBytes() {
                return instance.getScreenWhBytes();
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */
            public Builder setScreenWh(
                    String value) {
                copyOnWrite();
                instance.setScreenWh(value);
                return this;
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */
            public Builder clearScreenWh() {
                copyOnWrite();
                instance.clearScreenWh();
                return this;
            }
            /**
             * <pre>
             *屏幕宽高
             *</pre>
             *
             * <code>string screen_wh = 8;</code>
             */
            public Builder setScreenWhBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setScreenWhBytes(value);
                return this;
            }

            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */

            public String getDpi() {
                return instance.getDpi();
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */

            public com.google.protobuf.ByteString
            getDpiBytes() {
                return instance.getDpiBytes();
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */
            public Builder setDpi(
                    String value) {
                copyOnWrite();
                instance.setDpi(value);
                return this;
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */
            public Builder clearDpi() {
                copyOnWrite();
                instance.clearDpi();
                return this;
            }
            /**
             * <pre>
             *每寸点像素值，分辨率
             *</pre>
             *
             * <code>string dpi = 9;</code>
             */
            public Builder setDpiBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDpiBytes(value);
                return this;
            }

            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */

            public String getCarrier() {
                return instance.getCarrier();
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */

            public com.google.protobuf.ByteString
            getCarrierBytes() {
                return instance.getCarrierBytes();
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */
            public Builder setCarrier(
                    String value) {
                copyOnWrite();
                instance.setCarrier(value);
                return this;
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */
            public Builder clearCarrier() {
                copyOnWrite();
                instance.clearCarrier();
                return this;
            }
            /**
             * <pre>
             *运营商
             *</pre>
             *
             * <code>string carrier = 10;</code>
             */
            public Builder setCarrierBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCarrierBytes(value);
                return this;
            }

            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */

            public String getFactory() {
                return instance.getFactory();
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */

            public com.google.protobuf.ByteString
            getFactoryBytes() {
                return instance.getFactoryBytes();
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */
            public Builder setFactory(
                    String value) {
                copyOnWrite();
                instance.setFactory(value);
                return this;
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */
            public Builder clearFactory() {
                copyOnWrite();
                instance.clearFactory();
                return this;
            }
            /**
             * <pre>
             *厂商
             *</pre>
             *
             * <code>string factory = 11;</code>
             */
            public Builder setFactoryBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFactoryBytes(value);
                return this;
            }

            /**
             * <code>string province = 12;</code>
             */

            public String getProvince() {
                return instance.getProvince();
            }
            /**
             * <code>string province = 12;</code>
             */

            public com.google.protobuf.ByteString
            getProvinceBytes() {
                return instance.getProvinceBytes();
            }
            /**
             * <code>string province = 12;</code>
             */
            public Builder setProvince(
                    String value) {
                copyOnWrite();
                instance.setProvince(value);
                return this;
            }
            /**
             * <code>string province = 12;</code>
             */
            public Builder clearProvince() {
                copyOnWrite();
                instance.clearProvince();
                return this;
            }
            /**
             * <code>string province = 12;</code>
             */
            public Builder setProvinceBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setProvinceBytes(value);
                return this;
            }

            /**
             * <code>string city = 13;</code>
             */

            public String getCity() {
                return instance.getCity();
            }
            /**
             * <code>string city = 13;</code>
             */

            public com.google.protobuf.ByteString
            getCityBytes() {
                return instance.getCityBytes();
            }
            /**
             * <code>string city = 13;</code>
             */
            public Builder setCity(
                    String value) {
                copyOnWrite();
                instance.setCity(value);
                return this;
            }
            /**
             * <code>string city = 13;</code>
             */
            public Builder clearCity() {
                copyOnWrite();
                instance.clearCity();
                return this;
            }
            /**
             * <code>string city = 13;</code>
             */
            public Builder setCityBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCityBytes(value);
                return this;
            }

            /**
             * <pre>
             * 应用启动时间
             * </pre>
             */

            public long getAppStartTime() {
                return instance.getAppStartTime();
            }
            /**
             * <pre>
             * 应用启动时间
             * </pre>
             */
            public Builder setAppStartTime(long value) {
                copyOnWrite();
                instance.setAppStartTime(value);
                return this;
            }
            /**
             * <pre>
             * 应用启动时间
             * </pre>
             */
            public Builder clearAppStartTime() {
                copyOnWrite();
                instance.clearAppStartTime();
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RequestCommParams();
                }
                // A non-null result reports the message as initialized. There are no required
                // fields, so nothing is checked.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There are no repeated, map or message fields to freeze, so nothing needs doing.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // This message and other pass through the visitor field by field. Each value
                    // is paired with whether it differs from its default. Here the platform field
                    // is tested against 0.
                    Visitor visitor = (Visitor) arg0;
                    RequestCommParams other = (RequestCommParams) arg1;
                    appId_ = visitor.visitInt(appId_ != 0,
                            appId_, other.appId_ != 0, other.appId_);
                    deviceId_ = visitor.visitString(
                            !deviceId_.isEmpty(), deviceId_,
                            !other.deviceId_.isEmpty(), other.deviceId_);
                    userId_ = visitor.visitString(
                            !userId_.isEmpty(), userId_,
                            !other.userId_.isEmpty(), other.userId_);
                    platform_ = visitor.visitInt(platform_ != 0,
                            platform_, other.platform_ != 0, other.platform_);
                    osVersion_ = visitor.visitString(
                            !osVersion_.isEmpty(), osVersion_,
                            !other.osVersion_.isEmpty(), other.osVersion_);
                    appVersion_ = visitor.visitString(
                            !appVersion_.isEmpty(), appVersion_,
                            !other.appVersion_.isEmpty(), other.appVersion_);
                    model_ = visitor.visitString(
                            !model_.isEmpty(), model_,
                            !other.model_.isEmpty(), other.model_);
                    screenWh_ = visitor.visitString(
                            !screenWh_.isEmpty(), screenWh_,
                            !other.screenWh_.isEmpty(), other.screenWh_);
                    dpi_ = visitor.visitString(
                            !dpi_.isEmpty(), dpi_,
                            !other.dpi_.isEmpty(), other.dpi_);
                    carrier_ = visitor.visitString(
                            !carrier_.isEmpty(), carrier_,
                            !other.carrier_.isEmpty(), other.carrier_);
                    factory_ = visitor.visitString(
                            !factory_.isEmpty(), factory_,
                            !other.factory_.isEmpty(), other.factory_);
                    province_ = visitor.visitString(
                            !province_.isEmpty(), province_,
                            !other.province_.isEmpty(), other.province_);
                    city_ = visitor.visitString(
                            !city_.isEmpty(), city_,
                            !other.city_.isEmpty(), other.city_);
                    appStartTime_ = visitor.visitLong(appStartTime_ != 0L,
                            appStartTime_, other.appStartTime_ != 0L, other.appStartTime_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            // Each tag is (field number << 3) | wire type. So 8 is field 1 as a
                            // varint, 18 is field 2 length-delimited (2 × 8 + 2), 32 is field 4 as
                            // a varint, and 112 is field 14 as a varint (14 × 8 + 0). If a field
                            // appears twice, the later value overwrites the earlier one, so the
                            // last occurrence wins.
                            switch (tag) {
                                // Tag 0 marks the end of the input and stops the loop, keeping
                                // whatever fields were read so far. Empty input therefore yields a
                                // message with every field at its default.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any tag not listed below ends up here, including a known
                                    // field number that arrives with an unexpected wire type,
                                    // because the case labels match the whole tag. A false result
                                    // from input.b ends the loop. This default label sits above
                                    // the cases but still runs only when no case matches.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Field 1, tag 8 = 1 × 8 + 0.
                                    appId_ = input.readInt32();
                                    break;
                                }
                                case 18: {
                                    // Field 2, tag 18 = 2 × 8 + 2. The string replaces any device
                                    // id read earlier in the same input.
                                    String s = input.readStringRequireUtf8();

                                    deviceId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    userId_ = s;
                                    break;
                                }
                                case 32: {
                                    // Field 4, tag 32 = 4 × 8 + 0.
                                    int rawValue = input.readEnum();

                                    // The number is stored as read and never checked against
                                    // Platform. A value with no matching constant is kept and
                                    // written back out unchanged by writeTo.
                                    platform_ = rawValue;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    osVersion_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    appVersion_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    model_ = s;
                                    break;
                                }
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    screenWh_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    dpi_ = s;
                                    break;
                                }
                                case 82: {
                                    String s = input.readStringRequireUtf8();

                                    carrier_ = s;
                                    break;
                                }
                                case 90: {
                                    String s = input.readStringRequireUtf8();

                                    factory_ = s;
                                    break;
                                }
                                case 98: {
                                    String s = input.readStringRequireUtf8();

                                    province_ = s;
                                    break;
                                }
                                case 106: {
                                    String s = input.readStringRequireUtf8();

                                    city_ = s;
                                    break;
                                }
                                case 112: {

                                    // Field 14, tag 112 = 14 × 8 + 0. A value of 0 is treated as
                                    // unset by writeTo and is not written back.
                                    appStartTime_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the error, so fields read
                        // before the failure stay reachable. The checked exception is wrapped
                        // because dynamicMethod does not declare it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // A plain IOException becomes an InvalidProtocolBufferException with the
                        // same text. Callers then see one failure type for both read errors and
                        // malformed data.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing ends by returning the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The parser is created lazily with double-checked locking. The volatile
                    // PARSER makes the stored parser visible to other threads, and the local copy
                    // means the common path reads the volatile field only once.
                    com.google.protobuf.Parser<RequestCommParams> parser = PARSER;
                    if (parser == null) {
                        // Two threads can both see null; the second check inside the lock keeps a
                        // later thread from replacing a parser already stored.
                        synchronized (RequestCommParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RequestCommParams>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached for any MethodToInvoke value not handled above.
            throw new UnsupportedOperationException();
        }
    }
  /**
   * Both net and eventLevel come as the raw int and as the enum. Unknown numbers survive only in
   * the int form.
   */
  public interface EventCommParamsOrBuilder extends
      MessageLiteOrBuilder {

    long getTimestamp();

    int getNetValue();
    NetworkStatus getNet();

    int getEventLevelValue();
    EventLevel getEventLevel();
  }
  /**
   * 事件日志，统计日志公共参数
   */
  public  static final class EventCommParams extends
      com.google.protobuf.GeneratedMessageLite<
          EventCommParams, EventCommParams.Builder> implements
      EventCommParamsOrBuilder {
    private static volatile Parser<EventCommParams> PARSER;
    /**
     * Must be created before the static block runs and before any Builder is made, because
     * Builder() passes it to its superclass.
     */
    private static final EventCommParams DEFAULT_INSTANCE = new EventCommParams();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    private EventCommParams() {
    }
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int NET_FIELD_NUMBER = 2;
    private int net_;
    @Override
    public int getNetValue() {
      return net_;
    }
    @Override
    public NetworkStatus getNet() {
      // Same mapping as for platform: an unknown number gives UNRECOGNIZED, and getNetValue keeps
      // the raw number.
      NetworkStatus result = NetworkStatus.forNumber(net_);
      return result == null ? NetworkStatus.UNRECOGNIZED : result;
    }
    private void setNetValue(int value) {
      net_ = value;
    }
    private void setNet(NetworkStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      net_ = value.getNumber();
    }
    private void clearNet() {
      
      net_ = 0;
    }

    public static final int EVENT_LEVEL_FIELD_NUMBER = 3;
    private int eventLevel_;
    @Override
    public int getEventLevelValue() {
      return eventLevel_;
    }
    @Override
    public EventLevel getEventLevel() {
      // An unknown level number gives UNRECOGNIZED, and getEventLevelValue keeps the raw number.
      EventLevel result = EventLevel.forNumber(eventLevel_);
      return result == null ? EventLevel.UNRECOGNIZED : result;
    }
    private void setEventLevelValue(int value) {
      eventLevel_ = value;
    }
    private void setEventLevel(EventLevel value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      eventLevel_ = value.getNumber();
    }
    private void clearEventLevel() {
      
      eventLevel_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields holding their default value are not written
      long timestamp = this.timestamp_;
      if (timestamp != 0L) {
        output.writeInt64(1, timestamp);
      }
      // The skip conditions here must match those in getSerializedSize exactly. Otherwise the
      // computed size disagrees with the bytes written, and length-prefixed output breaks.
      if (net_ != NetworkStatus.NETWORK_TYPE_NONE.getNumber()) {
        output.writeEnum(2, net_);
      }
      if (eventLevel_ != EventLevel.UNKNOWN_LEVEL.getNumber()) {
        output.writeEnum(3, eventLevel_);
      }
    }

    @Override
    public int getSerializedSize() {
      int memoizedSize = this.memoizedSerializedSize;
      // -1 means the size has not been computed yet. The cached value stays correct only because
      // built messages are not changed afterwards: Builder setters call copyOnWrite first.
      if (memoizedSize != -1) {
        return memoizedSize;
      }
      int size = 0;
      long timestamp = this.timestamp_;
      if (timestamp != 0L) {
        // Example: a timestamp of 1000 takes 1 tag byte plus 2 varint bytes, 3 in all. A negative
        // timestamp always takes 10 varint bytes, 11 in all.
        size = CodedOutputStream.computeInt64Size(1, timestamp);
      }
      if (net_ != NetworkStatus.NETWORK_TYPE_NONE.getNumber()) {
        size += CodedOutputStream.computeEnumSize(2, net_);
      }
      if (eventLevel_ != EventLevel.UNKNOWN_LEVEL.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, eventLevel_);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static EventCommParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // Every parseFrom variant uses DEFAULT_INSTANCE as the prototype, so fields absent from the
      // input stay at their defaults.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventCommParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventCommParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventCommParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventCommParams parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventCommParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventCommParams parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first, then exactly that many bytes. This lets several
      // messages sit in one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventCommParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventCommParams parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventCommParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventCommParams.Builder newBuilder() {
      // Each call returns a fresh builder holding default values.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static EventCommParams.Builder newBuilder(EventCommParams prototype) {
      // Starts from the default instance and merges in prototype. Per the VISIT rules, only its
      // non-zero fields are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      boolean done = false;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new EventCommParams();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new EventCommParams.Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          EventCommParams other = (EventCommParams) arg1;
          // Presence is judged by "not zero". A zero in other counts as unset and never overwrites
          // a value already here. So a merge cannot reset a field to 0; use the clear methods for
          // that.
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
          net_ = visitor.visitInt(net_ != 0, net_, other.net_ != 0, other.net_);
          eventLevel_ = visitor.visitInt(eventLevel_ != 0, eventLevel_, other.eventLevel_ != 0,
              other.eventLevel_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Tag 0 ends the input; unknown fields are skipped until skipField reports the end
          while (!done) {
            try {
              try {
                int tag = input.readTag();
                if (tag != 0) {
                  // Tags are (field number << 3) | wire type, and varint fields use wire type 0.
                  // So field 1 is 8, field 2 is 16 and field 3 is 24. Renumbering a field means
                  // changing its tag here and the numbers in writeTo and getSerializedSize as
                  // well.
                  if (tag == 8) {
                    timestamp_ = input.readInt64();
                    continue;
                  }
                  if (tag == 16) {
                    // readEnum keeps the raw number even when no NetworkStatus constant matches
                    // it. getNet then reports UNRECOGNIZED, while getNetValue still returns the
                    // number.
                    net_ = input.readEnum();
                    continue;
                  }
                  if (tag == 24) {
                    eventLevel_ = input.readEnum();
                    continue;
                  }
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so parse failures leave wrapped in
                // a RuntimeException. setUnfinishedMessage attaches this partly filled message, so
                // fields read before the failure can still be inspected.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // A plain IOException is first turned into an InvalidProtocolBufferException. That
                // way callers see a single exception type with the partial message attached.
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
          // break leads to the final return, which hands back DEFAULT_INSTANCE.
          break;
        case GET_PARSER:
          // Double-checked locking creates the parser once. It relies on PARSER being volatile, so
          // other threads never see a half-built parser.
          if (PARSER == null) {
            synchronized (EventCommParams.class) {
              if (PARSER == null) {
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

    public static EventCommParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<EventCommParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventCommParams, EventCommParams.Builder>
        implements EventCommParamsOrBuilder {
      private Builder() {
        // The builder begins on the shared default instance. copyOnWrite must run before the first
        // change so that instance stays untouched.
        super(EventCommParams.DEFAULT_INSTANCE);
      }

      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }

      public EventCommParams.Builder setTimestamp(long value) {
        // Copies the current instance before it is changed. Messages already built from this
        // builder keep their values.
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }

      public EventCommParams.Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public int getNetValue() {
        return instance.getNetValue();
      }

      public EventCommParams.Builder setNetValue(int value) {
        copyOnWrite();
        instance.setNetValue(value);
        return this;
      }

      @Override
      public NetworkStatus getNet() {
        return instance.getNet();
      }

      public EventCommParams.Builder setNet(NetworkStatus value) {
        copyOnWrite();
        instance.setNet(value);
        return this;
      }

      public EventCommParams.Builder clearNet() {
        copyOnWrite();
        instance.clearNet();
        return this;
      }

      @Override
      public int getEventLevelValue() {
        return instance.getEventLevelValue();
      }

      public EventCommParams.Builder setEventLevelValue(int value) {
        copyOnWrite();
        instance.setEventLevelValue(value);
        return this;
      }

      @Override
      public EventLevel getEventLevel() {
        return instance.getEventLevel();
      }

      public EventCommParams.Builder setEventLevel(EventLevel value) {
        copyOnWrite();
        instance.setEventLevel(value);
        return this;
      }

      public EventCommParams.Builder clearEventLevel() {
        copyOnWrite();
        instance.clearEventLevel();
        return this;
      }
    }

  }

    /**
     * 行为所在的页面栈状态
     */
    public enum NativeLifecycle
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN_LIFECYCLE = 0;</code>
         */
        UNKNOWN_LIFECYCLE(0),
        FIRST_FRAME(1),
        ON_CREATE(2),
        ON_START(3),
        ON_RESUME(4),
        ON_PAUSE(5),
        ON_STOP(6),
        ON_DESTROY(7),
        ON_RESTART(8),
        LOAD_VIEW(9),
        VIEW_DID_LOAD(10),
        VIEW_WILL_APPEAR(11),
        VIEW_DID_APPEAR(12),
        /**
         * Sentinel for numbers this build does not know. forNumber never returns it, and getNumber
         * gives -1 for it, which forNumber(-1) turns into null, so it does not round-trip.
         */
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            // Returns the number passed to the constructor, so ON_RESUME gives 4. These numbers
            // are what gets encoded, so renumbering a constant changes how stored or received
            // values are read.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static NativeLifecycle valueOf(int value) {
            // Gives the same result as forNumber, including null for unknown numbers. It is an int
            // overload, separate from the name-based valueOf(String) that every Java enum has.
            return forNumber(value);
        }

        /**
         * Maps a number back to its constant. Only 0 to 12 resolve.
         */
        public static NativeLifecycle forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LIFECYCLE;
                case 1:
                    return FIRST_FRAME;
                case 2:
                    return ON_CREATE;
                case 3:
                    return ON_START;
                case 4:
                    return ON_RESUME;
                case 5:
                    return ON_PAUSE;
                case 6:
                    return ON_STOP;
                case 7:
                    return ON_DESTROY;
                case 8:
                    return ON_RESTART;
                case 9:
                    return LOAD_VIEW;
                case 10:
                    return VIEW_DID_LOAD;
                case 11:
                    return VIEW_WILL_APPEAR;
                case 12:
                    return VIEW_DID_APPEAR;
                // Any other number, including -1 and other negatives, yields null rather than
                // UNRECOGNIZED, so callers must check for null.
                default:
                    return null;
            }
        }

        /**
         * Exposes the shared lookup that the protobuf lite runtime uses to resolve numbers while
         * parsing.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<NativeLifecycle>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber so the runtime and direct callers resolve numbers the same way. A
         * null here marks the number as unknown to this enum.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                NativeLifecycle> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NativeLifecycle>() {
                    public NativeLifecycle findValueByNumber(int number) {
                        return NativeLifecycle.forNumber(number);
                    }
                };
        /**
         * Zero is the protobuf default, so an unset field reads as UNKNOWN_LIFECYCLE.
         */
        public static final int UNKNOWN_LIFECYCLE_VALUE = 0;
        /**
         * 加载完成（渲染出第一帧）
         *
         * <code>FIRST_FRAME = 1;</code>
         */
        public static final int FIRST_FRAME_VALUE = 1;
        /**
         * 创建
         *
         * <code>ON_CREATE = 2;</code>
         */
        public static final int ON_CREATE_VALUE = 2;
        /**
         * 开始
         *
         * <code>ON_START = 3;</code>
         */
        public static final int ON_START_VALUE = 3;
        /**
         * 恢复
         *
         * <code>ON_RESUME = 4;</code>
         */
        public static final int ON_RESUME_VALUE = 4;
        /**
         * 暂停
         *
         * <code>ON_PAUSE = 5;</code>
         */
        public static final int ON_PAUSE_VALUE = 5;
        /**
         * 停止
         *
         * <code>ON_STOP = 6;</code>
         */
        public static final int ON_STOP_VALUE = 6;
        /**
         * 销毁
         *
         * <code>ON_DESTROY = 7;</code>
         */
        public static final int ON_DESTROY_VALUE = 7;
        /**
         * 重新开始
         *
         * <code>ON_RESTART = 8;</code>
         */
        public static final int ON_RESTART_VALUE = 8;
        /**
         * 开始加载页面 *
         *
         * <code>LOAD_VIEW = 9;</code>
         */
        public static final int LOAD_VIEW_VALUE = 9;
        /**
         * 加载完成 *
         *
         * <code>VIEW_DID_LOAD = 10;</code>
         */
        public static final int VIEW_DID_LOAD_VALUE = 10;
        /**
         * 即将显示 *
         *
         * <code>VIEW_WILL_APPEAR = 11;</code>
         */
        public static final int VIEW_WILL_APPEAR_VALUE = 11;
        /**
         * 完全显示 *
         *
         * <code>VIEW_DID_APPEAR = 12;</code>
         */
        public static final int VIEW_DID_APPEAR_VALUE = 12;

        /**
         * The fixed number for this constant, set once in the constructor and never changed.
         */
        private final int value;

        NativeLifecycle(int value) {
            this.value = value;
        }
    }

    /**
     * HTTP请求方式
     */
    public enum HttpMethod
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN_METHOD = 0;</code>
         */
        UNKNOWN_METHOD(0),
        /**
         * Numbering starts at 1 for GET. The numbers are list positions, not any HTTP code, so
         * POST is 3.
         */
        GET(1),
        HEAD(2),
        POST(3),
        PUT(4),
        DELETE(5),
        CONNECT(6),
        OPTIONS(7),
        TRACE(8),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static HttpMethod valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 8 resolve; any other number returns null.
         */
        public static HttpMethod forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_METHOD;
                case 1:
                    return GET;
                case 2:
                    return HEAD;
                case 3:
                    return POST;
                case 4:
                    return PUT;
                case 5:
                    return DELETE;
                case 6:
                    return CONNECT;
                case 7:
                    return OPTIONS;
                case 8:
                    return TRACE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<HttpMethod>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                HttpMethod> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<HttpMethod>() {
                    public HttpMethod findValueByNumber(int number) {
                        return HttpMethod.forNumber(number);
                    }
                };
        /**
         * Zero means no method was set, not GET.
         */
        public static final int UNKNOWN_METHOD_VALUE = 0;
        /**
         * <code>GET = 1;</code>
         */
        public static final int GET_VALUE = 1;
        /**
         * <code>HEAD = 2;</code>
         */
        public static final int HEAD_VALUE = 2;
        /**
         * <code>POST = 3;</code>
         */
        public static final int POST_VALUE = 3;
        /**
         * <code>PUT = 4;</code>
         */
        public static final int PUT_VALUE = 4;
        /**
         * <code>DELETE = 5;</code>
         */
        public static final int DELETE_VALUE = 5;
        /**
         * <code>CONNECT = 6;</code>
         */
        public static final int CONNECT_VALUE = 6;
        /**
         * <code>OPTIONS = 7;</code>
         */
        public static final int OPTIONS_VALUE = 7;
        /**
         * <code>TRACE = 8;</code>
         */
        public static final int TRACE_VALUE = 8;

        private final int value;

        HttpMethod(int value) {
            this.value = value;
        }
    }

    /**
     * 平台类型
     */
    public enum Platform
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知平台
         * </pre>
         * <p>
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * UNKNOWN holds 0, so an unset platform stays distinct from IOS (1) and ANDROID (2).
         */
        IOS(1),
        ANDROID(2),
        WINDOWS_PHONE(3),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Platform valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 3 resolve; any other number returns null.
         */
        public static Platform forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return IOS;
                case 2:
                    return ANDROID;
                case 3:
                    return WINDOWS_PHONE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Platform>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Platform> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
                    public Platform findValueByNumber(int number) {
                        return Platform.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 未知平台
         * </pre>
         * <p>
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <pre>
         * iOS
         * </pre>
         * <p>
         * <code>IOS = 1;</code>
         */
        public static final int IOS_VALUE = 1;
        /**
         * <pre>
         * Android
         * </pre>
         * <p>
         * <code>ANDROID = 2;</code>
         */
        public static final int ANDROID_VALUE = 2;
        /**
         * <pre>
         * WP
         * </pre>
         * <p>
         * <code>WINDOWS_PHONE = 3;</code>
         */
        public static final int WINDOWS_PHONE_VALUE = 3;

        private final int value;

        Platform(int value) {
            this.value = value;
        }
    }

    /**
     * 默认事件等级
     */
    public enum EventLevel
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知
         * </pre>
         * <p>
         * <code>UNKNOWN_LEVEL = 0;</code>
         */
        UNKNOWN_LEVEL(0),
        /**
         * Numbers rise in declaration order from INFO at 1 to FATAL at 4. Comparing getNumber
         * therefore ranks UNKNOWN_LEVEL (0) below INFO, and UNRECOGNIZED (-1) lower still.
         */
        INFO(1),
        NORMAL(2),
        EMERGENT(3),
        FATAL(4),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static EventLevel valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 4 resolve; any other number returns null.
         */
        public static EventLevel forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LEVEL;
                case 1:
                    return INFO;
                case 2:
                    return NORMAL;
                case 3:
                    return EMERGENT;
                case 4:
                    return FATAL;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<EventLevel>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                EventLevel> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<EventLevel>() {
                    public EventLevel findValueByNumber(int number) {
                        return EventLevel.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 未知
         * </pre>
         * <p>
         * <code>UNKNOWN_LEVEL = 0;</code>
         */
        public static final int UNKNOWN_LEVEL_VALUE = 0;
        /**
         * <pre>
         * 信息
         * </pre>
         * <p>
         * <code>INFO = 1;</code>
         */
        public static final int INFO_VALUE = 1;
        /**
         * <pre>
         * 标准
         * </pre>
         * <p>
         * <code>NORMAL = 2;</code>
         */
        public static final int NORMAL_VALUE = 2;
        /**
         * <pre>
         * 紧急
         * </pre>
         * <p>
         * <code>EMERGENT = 3;</code>
         */
        public static final int EMERGENT_VALUE = 3;
        /**
         * <pre>
         * 致命
         * </pre>
         * <p>
         * <code>FATAL = 4;</code>
         */
        public static final int FATAL_VALUE = 4;

        private final int value;

        EventLevel(int value) {
            this.value = value;
        }
    }

    /**
     * 网络状态
     */
    public enum NetworkStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 无连接
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_NONE = 0;</code>
         */
        NETWORK_TYPE_NONE(0),
        /**
         * Numbers are list positions, not generations: NETWORK_TYPE_4G is 3 and NETWORK_TYPE_5G is
         * 4.
         */
        NETWORK_TYPE_2G(1),
        NETWORK_TYPE_3G(2),
        NETWORK_TYPE_4G(3),
        NETWORK_TYPE_5G(4),
        /**
         * Cellular values with a named generation occupy 1 to 4; WIFI at 5 separates them from
         * MOBILE at 6.
         */
        NETWORK_TYPE_WIFI(5),
        NETWORK_TYPE_MOBILE(6),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static NetworkStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 6 resolve; any other number returns null.
         */
        public static NetworkStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return NETWORK_TYPE_NONE;
                case 1:
                    return NETWORK_TYPE_2G;
                case 2:
                    return NETWORK_TYPE_3G;
                case 3:
                    return NETWORK_TYPE_4G;
                case 4:
                    return NETWORK_TYPE_5G;
                case 5:
                    return NETWORK_TYPE_WIFI;
                case 6:
                    return NETWORK_TYPE_MOBILE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<NetworkStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                NetworkStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NetworkStatus>() {
                    public NetworkStatus findValueByNumber(int number) {
                        return NetworkStatus.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 无连接
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_NONE = 0;</code>
         */
        public static final int NETWORK_TYPE_NONE_VALUE = 0;
        /**
         * <pre>
         * 蜂窝2G
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_2G = 1;</code>
         */
        public static final int NETWORK_TYPE_2G_VALUE = 1;
        /**
         * <pre>
         * 3G
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_3G = 2;</code>
         */
        public static final int NETWORK_TYPE_3G_VALUE = 2;
        /**
         * <pre>
         * LTE
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_4G = 3;</code>
         */
        public static final int NETWORK_TYPE_4G_VALUE = 3;
        /**
         * <pre>
         * 5G
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_5G = 4;</code>
         */
        public static final int NETWORK_TYPE_5G_VALUE = 4;
        /**
         * <pre>
         * WIFI
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_WIFI = 5;</code>
         */
        public static final int NETWORK_TYPE_WIFI_VALUE = 5;
        /**
         * <pre>
         * 蜂窝移动（未知具体类型）
         * </pre>
         * <p>
         * <code>NETWORK_TYPE_MOBILE = 6;</code>
         */
        public static final int NETWORK_TYPE_MOBILE_VALUE = 6;

        private final int value;

        NetworkStatus(int value) {
            this.value = value;
        }
    }

    /**
     * 结果状态
     */
    public enum ResultStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知
         * </pre>
         * <p>
         * <code>UNKNOWN_STATUS = 0;</code>
         */
        UNKNOWN_STATUS(0),
        /**
         * Success is 1, not 0, so an unset status reads as UNKNOWN_STATUS and is never taken for
         * STATUS_OK.
         */
        STATUS_OK(1),
        STATUS_INTERNAL_ERROR(2),
        STATUS_REQUEST_ERROR(3),
        UNRECOGNIZED(-1),
        ;

        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static ResultStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 3 resolve; any other number returns null.
         */
        public static ResultStatus forNumber(int value) {
            switch (value) {
                case 0:
                    // Zero, the protobuf default, maps here, so a missing status is reported as
                    // unknown.
                    return UNKNOWN_STATUS;
                case 1:
                    return STATUS_OK;
                case 2:
                    return STATUS_INTERNAL_ERROR;
                case 3:
                    return STATUS_REQUEST_ERROR;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ResultStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ResultStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ResultStatus>() {
                    public ResultStatus findValueByNumber(int number) {
                        return ResultStatus.forNumber(number);
                    }
                };
        /**
         * <pre>
         * 未知状态
         * </pre>
         * <p>
         * <code>UNKNOWN_STATUS = 0;</code>
         */
        public static final int UNKNOWN_STATUS_VALUE = 0;
        /**
         * <pre>
         * 成功
         * </pre>
         * <p>
         * <code>STATUS_OK = 1;</code>
         */
        public static final int STATUS_OK_VALUE = 1;
        /**
         * <pre>
         * 内部错误
         * </pre>
         * <p>
         * <code>STATUS_INTERNAL_ERROR = 2;</code>
         */
        public static final int STATUS_INTERNAL_ERROR_VALUE = 2;
        /**
         * <pre>
         * 请求错误
         * </pre>
         * <p>
         * <code>STATUS_REQUEST_ERROR = 3;</code>
         */
        public static final int STATUS_REQUEST_ERROR_VALUE = 3;

        private final int value;

        ResultStatus(int value) {
            this.value = value;
        }
    }

    /**
     * The server's answer to an upload: result_status = 1 (ResultStatus), result_msg = 2.
     * Unknown fields are skipped.
     */
    public static final class ResponseParams {
        private int resultStatus_;
        private String resultMsg_ = "";

        private ResponseParams() {}

        public int getResultStatusValue() {
            return resultStatus_;
        }

        public String getResultMsg() {
            return resultMsg_;
        }

        public static ResponseParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ResponseParams params = new ResponseParams();
            CodedInputStream input = CodedInputStream.newInstance(data);
            try {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (tag == 8) {
                        params.resultStatus_ = input.readEnum();
                    } else if (tag == 18) {
                        params.resultMsg_ = input.readStringRequireUtf8();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return params;
        }
    }

}
