// Stand-in for the maker's FileP2pUtil (not served): copies the app's files into the public album.
package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class FileP2pUtil {
    /** Copies the video into the public movies folder; the copy's path, null on failure. */
    public static String copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), src.getName());
        if (!FileUtils.copy(src, dest)) return null;
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return dest.getPath();
    }

    /** Writes the picture as a JPEG into the public pictures folder; its Uri, null on failure. */
    public static Uri saveBitmap2Jpg(Context context, Bitmap bitmap) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        if (!ImageUtils.save(bitmap, dest, Bitmap.CompressFormat.JPEG)) return null;
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return Uri.fromFile(dest);
    }
}
