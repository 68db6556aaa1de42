/*
 * Adapts Gson to the Converter.Factory API: each factory call looks up the Gson TypeAdapter for a
 * Type and wraps it in a converter. The serialize converter writes UTF-8 JSON into a growable byte
 * buffer that a SerializeBody exposes. The deserialize converter reads UTF-8 JSON from only the
 * valid part of a DeserializeBody's array.
 */
package com.torsavex.awesome.bra;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.torsavex.galaxy.bra.ByteArrayOutputStreamExtend;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson for JSON.
 * <p>
 * Because Gson is so flexible in the types it supports, this converter assumes that it can handle
 * all types. For this reason, it is recommended that you add this converter last after all other
 * converters.
 *
 */
final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and decoding from JSON
     * use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }


    @Override
    public <T> Converter<DeserializeBody, T> responseBodyConverter(Type type) {
        // Unchecked cast: the caller must ask for a T that matches type, or a ClassCastException
        // appears where the result is used.
        TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type));
        return new GsonDeserializeConverter<>(gson, adapter);
    }

    @Override
    public <F> Converter<F, SerializeBody> requestBodyConverter(Type type) {
        TypeAdapter<F> adapter = (TypeAdapter<F>) gson.getAdapter(TypeToken.get(type));
        return new GsonSerializeConverter<>(gson, adapter);
    }

    static final class GsonSerializeConverter<T> implements Converter<T, SerializeBody> {
        /**
         * Both converters use UTF-8, so bytes written by one are read back correctly by the other.
         */
        private static final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonSerializeConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public SerializeBody convert(T value) throws IOException {
            ByteArrayOutputStreamExtend buffer = new ByteArrayOutputStreamExtend();
            // The body wraps the same buffer, so it sees whatever the writer has flushed into it
            // by the time it is returned.
            SerializeBody body = SerializeBody.wrap(buffer);

            OutputStreamWriter writer = new OutputStreamWriter(buffer, charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            try {
                adapter.write(jsonWriter, value);
            } finally {
                // Closing the JsonWriter also closes and flushes the OutputStreamWriter, which
                // moves the buffered characters into the byte buffer; without this the body could
                // be short or empty.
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
        public T convert(DeserializeBody responsebody) throws IOException {
            //fixme performance should be optimized.
            ByteArrayInputStream hookInputStream = new ByteArrayInputStream(responsebody.getBytes(), 0, responsebody.getLength());
            // The stream above is bounded by getLength(), so bytes past the valid length in the
            // array are never parsed.
            InputStreamReader reader = new InputStreamReader(hookInputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                // Malformed JSON or a type mismatch surfaces as an exception from read; the
                // finally block still closes both streams.
                T data = adapter.read(jsonReader);
                return data;
            } finally {
                hookInputStream.close();
                reader.close();
            }
        }
    }
}
