package a;

/**
 * Starts the StringBuilders that build file paths.
 */
public class StringBuilderUtil {
    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }
}
