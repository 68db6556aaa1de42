package com.torsavex.awesome.bra;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Convert objects to and from their representation.
 *
 */
public interface Converter<F, T> {

    /**
     * Conversion method
     *
     * @param value F type
     * @return T type
     * @throws IOException
     */
    T convert(F value) throws IOException;

    /**
     * Base for converter factories; a null from either method means this factory cannot handle the
     * given type.
     */
    abstract class Factory {

        /**
         * Creates a converter that serializes values of the given type.
         *
         * @param type Java Type
         * @return {@link Converter} object
         */
        public <F> Converter<F, SerializeBody> requestBodyConverter(Type type) {
            // Default declines serialization so subclasses override only the direction they
            // support.
            return null;
        }

        /**
         * Creates a converter that deserializes values of the given type.
         *
         * @param type Java Type
         * @return {@link Converter} object
         */
        public <T> Converter<DeserializeBody, T> responseBodyConverter(Type type) {
            // Default declines deserialization for every type.
            return null;
        }
    }
}
