// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (p.b_2)
// (firebase-config is not served here). The caller builds it through the constructor with a null
// second argument, as the library's own Builder.build() does.
package d.e.e.a0;

import d.e.e.a0.r.l;

/**
 * How long a fetch may take, and how long a fetched config stays fresh.
 */
public class p {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public p(b_2 builder, Object unused) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /**
     * Builder with the library's defaults: a 60 s fetch timeout and a 12 h minimum fetch interval.
     */
    public static class b_2 {
        long fetchTimeoutInSeconds = 60L;
        long minimumFetchIntervalInSeconds = l.i;
    }
}
