// Stand-in for Google Mobile Ads' AdSize (not served here). i = the 320x50 banner, q = the size
// returned when no size can be worked out; d_4 marks an anchored adaptive size.
package d.e.b.b.a;

/**
 * A banner size in dp.
 */
public class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 q = new g_2(0, 0);

    private final int width;
    private final int height;
    public boolean d_4;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
