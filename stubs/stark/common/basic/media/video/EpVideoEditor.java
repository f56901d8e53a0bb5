// Stand-in for the maker's video editor (not served): changes a video's speed, crops, converts or
// rotates it into a new file with ffmpeg (VideoHandle stand-in); the callback hears on the main thread.
package stark.common.basic.media.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.EpEditor;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.WorkPathUtil;

public class EpVideoEditor implements IVideoEditor {
    final Handler handler = new Handler(Looper.getMainLooper());

    /** Plays the video speed (0.5 to 2) times as fast, its sound too; the int is not used here. */
    @Override
    public void changeSpeed(String path, float speed, int mode, IVideoEditListener callback) {
        run(path, WorkPathUtil.generateVideoFilePath(path), callback,
                "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed);
    }

    /** Keeps the width x height part at x,y (sizes made even for the encoder). */
    @Override
    public void crop(String path, float width, float height, float x, float y, IVideoEditListener callback) {
        run(path, WorkPathUtil.generateVideoFilePath(path), callback,
                "-vf", "crop=" + (int) width / 2 * 2 + ":" + (int) height / 2 * 2 + ":" + (int) x + ":" + (int) y);
    }

    /** Writes the video in the format's container. */
    @Override
    public void convertFormat(String path, VideoFormat format, IVideoEditListener callback) {
        run(path, FileUtil.generateFilePath("/work", format.getSuffix()), callback);
    }

    /** Turns the video degree (90, 180, 270) anticlockwise, then mirrors it if isHorizontal. */
    @Override
    public void rotate(String path, int degree, boolean isHorizontal, IVideoEditListener callback) {
        String filter = degree == 90 ? "transpose=2" : degree == 180 ? "hflip,vflip" : degree == 270 ? "transpose=1" : "null";
        run(path, WorkPathUtil.generateVideoFilePath(path), callback, "-vf", isHorizontal ? filter + ",hflip" : filter);
    }

    private void run(String path, String outPath, IVideoEditListener callback, String... options) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", path));
        args.addAll(Arrays.asList(options));
        // 3GP's own codecs (H.263, AMR) take only a few picture sizes.
        if (outPath.endsWith(".3gp")) args.addAll(Arrays.asList("-c:v", "mpeg4", "-c:a", "aac"));
        args.add(outPath);
        EpEditor.execCmd(args, new EpEditListener(this, callback, outPath, "ffmpeg could not write " + outPath));
    }
}
