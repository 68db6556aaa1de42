/*
 * Stand-in for the Newland card-terminal SDK's ISO helper object (the SDK is only partly in the tree and no registry
 * serves it; the name is the SDK's shrunk one), written from its caller EmvModuleImpl, which keeps the one
 * ISOUtils.b() hands out in its isoHelper field and uses no member of it.
 */
package com.newland.mtypex.d.a.a;

public class a {
}
