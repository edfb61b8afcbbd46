// Stand-in for Google Mobile Ads' AdSize (not served here). INVALID = the size returned when no size
// can be worked out; anchoredAdaptive marks an anchored adaptive size (a field the SDK keeps to
// itself).
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
