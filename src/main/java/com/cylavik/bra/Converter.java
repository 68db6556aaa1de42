/*
 * Converts between values and serialized bodies; Factory builds, for a given Java type, a
 * deserializer from DeserializeBody and a serializer to SerializeBody.
 */
package com.cylavik.bra;

import java.io.IOException;
import java.lang.reflect.Type;

public interface Converter<F, T> {
  T convert(F value) throws IOException;

  abstract class Factory {
    public abstract <T> Converter<DeserializeBody, T> createDeserializer(Type type);

    public abstract <F> Converter<F, SerializeBody> createSerializer(Type type);
  }
}
