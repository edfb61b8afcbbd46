// Stand-in for the Google Mobile Ads internal mediation-adapter creator (not served here). The
// stand-in SDK has no mediation adapters, so it carries nothing.
package com.google.android.gms.internal.ads;

/**
 * The mediation adapters an ad loader may use.
 */
public class q50 {
}
