package com.torsavex.galaxy.bra;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Converts a value of type F into type T, reporting failure as an IOException.
 */
public interface Converter<F, T> {

    /**
     * Convert type F to T.
     *
     * @param value type F value
     * @return type T value
     * @throws IOException throws while convert failed.
     */
    public T convert(F value) throws IOException;

    /**
     * Converter Factory
     */
    public static abstract class Factory {
        /**
         * Get request body serializable converter.
         *
         * @param type type
         * @return Converter instance.
         */
        public <F> Converter<F, SerializeBody> requestBodyConverter(Type type) {
            // The base factory supplies no converter; subclasses override the directions they
            // support and callers must handle null.
            return null;
        }

        /**
         * Get response body deserialize converter.
         *
         * @param type type
         * @return Converter instance.
         */
        public <T> Converter<DeserializeBody, T> responseBodyConverter(Type type) {
            // Null here means this factory cannot read the given type.
            return null;
        }

    }

}
