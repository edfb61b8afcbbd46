// Stand-in for io.realm.internal.OsList, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) names this type, and that
// proxy isn't run: the members are declared (native or abstract, as the work is the core's) under
// the names the proxy calls.
package io.realm.internal;

/**
 * A list property of one row, held by the native core.
 */
public abstract class OsList {

    /**
     * Pointer to the native list (nativePtr in Realm; shortened name kept, as the generated proxy
     * passes it to every native call).
     */
    public long k;

    /**
     * Number of elements.
     */
    public abstract long size();

    public static native void nativeSetRow(long nativePtr, long index, long targetKey);

    public static native void nativeRemoveAll(long nativePtr);

    public static native void nativeAddRow(long nativePtr, long targetKey);

    public static native void nativeAddNull(long nativePtr);

    public static native void nativeAddString(long nativePtr, String value);
}
