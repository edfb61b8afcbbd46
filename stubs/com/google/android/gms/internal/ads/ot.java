// Stand-in for the Google Mobile Ads internal data of a built ad request (not served here).
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A built ad request: the test device ids it was built with.
 */
public class ot {
    final Set<String> testDeviceIds;

    public ot(nt builder) {
        this.testDeviceIds = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
