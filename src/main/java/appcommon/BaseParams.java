package appcommon;

/*
 * 请求基础参数组
 */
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

        private com.google.protobuf.Internal.ProtobufList<NativeEvent> nativeEvents_ = emptyProtobufList();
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

        private com.google.protobuf.Internal.ProtobufList<CpuEvent> cpuEvents_ = emptyProtobufList();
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

        private com.google.protobuf.Internal.ProtobufList<MemoryEvent> memoryEvents_ = emptyProtobufList();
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

        private com.google.protobuf.Internal.ProtobufList<BatteryEvent> batteryEvents_ = emptyProtobufList();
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

        private com.google.protobuf.Internal.ProtobufList<OffcacheEvent> offcacheEvents_ = emptyProtobufList();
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

        private com.google.protobuf.Internal.ProtobufList<NativeapiEvent> nativeapiEvents_ = emptyProtobufList();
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

        private com.google.protobuf.Internal.ProtobufList<WebBlankEvent> webblankEvents_ = emptyProtobufList();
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
   * Read view of a memory event; MemoryEvent implements it, as getMemoryEventsOrBuilder shows. As
   * in the other event views, only the event parameters carry a presence check.
   */
  public interface MemoryEventOrBuilder extends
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
    int getDeviceMemory();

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
   * Read view of a native-API call event. Every string field has a paired bytes getter for the
   * same value, and all of them read as empty when unset. The error code is a plain long, so 0 and
   * unset cannot be told apart.
   */
  public interface NativeapiEventOrBuilder extends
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
  
}
