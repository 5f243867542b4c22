// Stand-in for the IDE's Instant Run runtime (served nowhere): thrown when a hot-swapped method is not found.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
