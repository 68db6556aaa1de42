/*
 * Converts objects to and from UTF-8 JSON bytes with Gson. The factory looks up a Gson TypeAdapter
 * for the requested type and hands it to one of two converters. The serializer writes JSON into a
 * growable byte stream wrapped as a SerializeBody. The deserializer reads JSON from the valid
 * prefix of a DeserializeBody's array. Each converter holds only its Gson and its adapter.
 */
package com.cylavik.bra;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

final class GsonConverterFactory extends Converter.Factory {
    public static GsonConverterFactory createDefault() {
        // Uses a Gson with default settings.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public <T> Converter<DeserializeBody, T> createDeserializer(Type type) {
        // T must match the Type passed in, because this cast is not checked at runtime.
        TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type));
        return new GsonDeserializeConverter<>(gson, adapter);
    }

    @Override
    public <F> Converter<F, SerializeBody> createSerializer(Type type) {
        TypeAdapter<F> adapter = (TypeAdapter<F>) gson.getAdapter(TypeToken.get(type));
        return new GsonSerializeConverter<>(gson, adapter);
    }

    static final class GsonSerializeConverter<T> implements Converter<T, SerializeBody> {
        private static final Charset charset = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonSerializeConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public SerializeBody convert(T value) throws IOException {
            ByteArrayOutputStreamExtend stream = new ByteArrayOutputStreamExtend();
            // The body is wrapped around the stream before anything is written and reads the
            // stream only when asked, so it sees the bytes written below.
            SerializeBody body = SerializeBody.wrap(stream);
            OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            try {
                adapter.write(jsonWriter, value);
            } finally {
                // Closing the JsonWriter also closes the OutputStreamWriter, which flushes
                // buffered characters into the stream; without this the body could be missing its
                // tail.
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
        public T convert(DeserializeBody body) throws IOException {
            // Only the first getLength bytes are read, so the array may carry unused bytes after
            // them.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(body.getBytes(), 0, body.getLength());
            InputStreamReader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                return adapter.read(jsonReader);
            } finally {
                // Both streams are closed even when the adapter throws.
                inputStream.close();
                reader.close();
            }
        }
    }
}
