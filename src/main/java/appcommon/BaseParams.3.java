package appcommon;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder type; all state lives in the nested message and its builder.
 */
public final class BaseParams {

    /**
     * Lite protobuf message holding one repeated list for each event kind. The builder below edits
     * a private instance of it and never hands out a mutable list.
     */
    public static final class RequestParams extends GeneratedMessageLite<RequestParams, RequestParams.Builder> implements RequestParamsOrBuilder {

        /**
         * Every mutator has the same shape: call copyOnWrite(), delegate to instance, then return
         * this so calls can be chained. Getters skip copyOnWrite because reading never needs a
         * private copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestParams, Builder> implements RequestParamsOrBuilder {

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
        }
    }
}
