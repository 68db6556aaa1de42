/*
 * Declares an IntegerSerializer subtype with no members of its own, so all its behavior comes from
 * IntegerSerializer.
 */
package com.newland.me.serializer;

public class AsciiIntegerSerializer extends IntegerSerializer {

}
