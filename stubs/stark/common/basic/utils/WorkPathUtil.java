// Stand-in for the maker's WorkPathUtil (not served).
package stark.common.basic.utils;

public class WorkPathUtil {
    /** A new video file in the app's work folder, of the same type as the source video. */
    public static String generateVideoFilePath(String srcPath) {
        int dot = srcPath.lastIndexOf('.');
        return FileUtil.generateFilePath("/work", dot > srcPath.lastIndexOf('/') ? srcPath.substring(dot) : ".mp4");
    }
}
