// Stand-in for the Google Mobile Ads internal builder state of an ad request (not served here):
// d = the ids of test devices.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * What an ad request is being built from.
 */
public class nt {
    public final Set<String> d = new HashSet<>();
}
