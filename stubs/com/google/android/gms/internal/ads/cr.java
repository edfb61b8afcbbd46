// Stand-in for the Google Mobile Ads internal client registry (not served here): f is the one
// registry, b the executor the loaders it builds report through.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * The SDK client the ad loader builders are made through.
 */
public class cr {
    public static final cr f = new cr();

    /**
     * Runs the loaders' callbacks on the main thread.
     */
    public final Executor b = new Executor() {
        @Override
        public void execute(Runnable command) {
            gf0.b.post(command);
        }
    };
}
