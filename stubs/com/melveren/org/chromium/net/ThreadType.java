// Stand-in for the Chromium-based network library's thread kind, written from its caller
// TTThreadConfigInfoProvider$ThreadConfigInfo, which hands the native side only its ordinal.
// The library's kinds of thread are not known here, so none is declared.
package com.melveren.org.chromium.net;

public enum ThreadType {
}
