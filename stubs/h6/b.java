// Stand-in for the maker's video editor (not served): changes a video's speed, crops, converts or
// rotates it into a new file with ffmpeg (VideoHandle stand-in); the callback hears on the main thread.
package h6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.EpEditor;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.WorkPathUtil;

public class b implements g6.a_2 {
    final Handler handler = new Handler(Looper.getMainLooper());

    /** Plays the video speed (0.5 to 2) times as fast, its sound too; the int is not used here. */
    public void a(String path, float speed, int mode, g6.b callback) {
        run(path, WorkPathUtil.generateVideoFilePath(path), callback,
                "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed);
    }

    /** Keeps the width x height part at x,y (sizes made even for the encoder). */
    public void b(String path, float width, float height, float x, float y, g6.b callback) {
        run(path, WorkPathUtil.generateVideoFilePath(path), callback,
                "-vf", "crop=" + (int) width / 2 * 2 + ":" + (int) height / 2 * 2 + ":" + (int) x + ":" + (int) y);
    }

    /** Writes the video in the format's container. */
    public void c(String path, VideoFormat format, g6.b callback) {
        run(path, FileUtil.generateFilePath("/work", format.getSuffix()), callback);
    }

    /** Turns the video degree (90, 180, 270) anticlockwise, then mirrors it if isHorizontal. */
    public void d(String path, int degree, boolean isHorizontal, g6.b callback) {
        String filter = degree == 90 ? "transpose=2" : degree == 180 ? "hflip,vflip" : degree == 270 ? "transpose=1" : "null";
        run(path, WorkPathUtil.generateVideoFilePath(path), callback, "-vf", isHorizontal ? filter + ",hflip" : filter);
    }

    private void run(String path, String outPath, g6.b callback, String... options) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", path));
        args.addAll(Arrays.asList(options));
        // 3GP's own codecs (H.263, AMR) take only a few picture sizes.
        if (outPath.endsWith(".3gp")) args.addAll(Arrays.asList("-c:v", "mpeg4", "-c:a", "aac"));
        args.add(outPath);
        EpEditor.execCmd(args, new a_2(this, callback, outPath, "ffmpeg could not write " + outPath));
    }
}
