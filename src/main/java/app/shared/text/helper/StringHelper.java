package app.shared.text.helper;

/**
 * String building shorthand.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * A new builder that already holds start.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }
}
