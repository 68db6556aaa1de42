/*
 * Declares a serializer that adds no members to BaseSerializer and behaves exactly as its parent
 * does.
 */
package com.newland.me.serializer;

public class AsciiSerializer extends BaseSerializer {

}
