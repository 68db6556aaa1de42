/*
 * Builds converters that turn objects into UTF-8 JSON bytes and back, using a Gson TypeAdapter
 * looked up for the requested type. Serialization writes into an in-memory byte stream and returns
 * a SerializeBody that wraps that stream. Deserialization reads from the byte array and length
 * held by a DeserializeBody. One Gson instance is shared by every converter the factory creates.
 */
package com.torsavex.galaxy.bra;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

final class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory create() {
        // Uses Gson's default configuration.
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public <F> Converter<F, SerializeBody> requestBodyConverter(Type type) {
        // The adapter is resolved once here and reused by the converter for every value it
        // converts.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonSerializeConverter<F>(gson, adapter);
    }

    @Override
    public <T> Converter<DeserializeBody, T> responseBodyConverter(Type type) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonDeserializeConverter<T>(gson, adapter);
    }

    static final class GsonSerializeConverter<T> implements Converter<T, SerializeBody> {

        private static final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public SerializeBody convert(T value) throws IOException {
            return serialize(value);
        }

        GsonSerializeConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        public SerializeBody serialize(T value) throws IOException {
            ByteArrayOutputStreamExtend buffer = new ByteArrayOutputStreamExtend();
            // The body wraps the buffer before any JSON is written and reads the stream's contents
            // only when asked, so it sees the JSON once the writer has been closed.
            SerializeBody body = SerializeBody.wrap(buffer);
            Writer writer = new OutputStreamWriter(buffer, charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            try {
                adapter.write(jsonWriter, value);
            } finally {
                // Closing flushes the OutputStreamWriter's pending characters into the buffer;
                // without it the body could come out empty or cut short.
                jsonWriter.close();
            }

            return body;
        }

    }

    static final class GsonDeserializeConverter<T> implements Converter<DeserializeBody, T> {

        private static final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonDeserializeConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(DeserializeBody value) throws IOException {
            // Only the first length() bytes are read, because the array may be larger than the
            // data it holds.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(value.bytes(), 0, value.length());
            Reader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                // Malformed JSON surfaces as an exception from the adapter, and the streams are
                // closed on either path.
                return adapter.read(jsonReader);
            } finally {
                inputStream.close();
                reader.close();
            }
        }

    }

}
