// Stand-in for the IDE's Instant Run runtime (served nowhere): the hot-swap hook that the decompiled classes test; it stays null here.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String name, Object... args);
}
