package appcommon;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * 公共模型参数集合
 */
@SuppressWarnings("all")
public final class BaseParams {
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
				output.a(1, getEventParams());
			}
			if (deviceMemory_ != 0) {
				output.b(2, deviceMemory_);
			}
			if (!currentPage_.isEmpty()) {
				output.a(3, getCurrentPage());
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
						.c(1, getEventParams());
			}
			if (deviceMemory_ != 0) {
				size += com.google.protobuf.CodedOutputStream
						.f(2, deviceMemory_);
			}
			if (!currentPage_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream
						.b(3, getCurrentPage());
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
					eventParams_ = visitor.a(eventParams_, other.eventParams_);
					// Scalars carry no separate presence bit, so non-zero and non-empty are passed
					// as the presence flags.
					deviceMemory_ = visitor.a(deviceMemory_ != 0, deviceMemory_,
							other.deviceMemory_ != 0, other.deviceMemory_);
					currentPage_ = visitor.a(!currentPage_.isEmpty(), currentPage_,
							!other.currentPage_.isEmpty(), other.currentPage_);
					GeneratedMessageLite.MergeFromVisitor
							mergeVisitor = GeneratedMessageLite.MergeFromVisitor
							.a;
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
							int tag = input.a();
							switch (tag) {
								case 0:
									done = true;
									break;
								default: {
									// Any other tag goes to input.b; the loop stops when that
									// returns false.
									if (!input.b(tag)) {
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
									eventParams_ = input.a(EventCommParams.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(eventParams_);
										eventParams_ = subBuilder.buildPartial();
									}

									break;
								}
								case 16: {

									// A repeated field 2 keeps only the last value read.
									deviceMemory_ = input.f();
									break;
								}
								case 26: {
									String s = input.k();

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



	public interface MemoryEventOrBuilder extends
			MessageLiteOrBuilder {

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
}
