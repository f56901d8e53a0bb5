// Stand-in for the maker's FileUtil (not served): new file paths under the app's own files.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    /** A new file in folder dir (such as "/myVideo") of the app's files, named by the time. */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        File file;
        long time = System.currentTimeMillis();
        do {
            file = new File(folder, (time++) + suffix);
        } while (file.exists());
        return file.getPath();
    }

    /** The same, for a file made from the given source file. */
    public static String generateFilePath(String dir, String suffix, String srcPath) {
        return generateFilePath(dir, suffix);
    }
}
