// Stand-in for the video library of package VideoHandle (not served): does the edits by running
// Debian's ffmpeg in a process off the main thread; the listener hears the end on that thread.
package VideoHandle;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EpEditor {
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Writes the video with its filters applied and its drawings laid over every frame. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder graph = new StringBuilder("[0:v]null");
        for (String filter : video.filters) graph.append(',').append(filter);
        graph.append("[v0]");
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            args.add("-i");
            args.add(draw.picPath);
            graph.append(String.format(Locale.US, ";[%d:v]scale=%d:%d", i + 1, (int) draw.width, (int) draw.height));
            if (draw.rotate != 0) graph.append(String.format(Locale.US, ",rotate=%f:c=none", Math.toRadians(draw.rotate)));
            graph.append(String.format(Locale.US, "[p%d];[v%d][p%d]overlay=%d:%d[v%d]", i, i, i, draw.x, draw.y, i + 1));
        }
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v" + video.draws.size() + "]",
                "-map", "0:a?", output.outPath));
        execCmd(args, listener);
    }

    /** Writes the video played backwards (its picture, its sound or both). */
    public static void reverse(String inPath, String outPath, boolean videoReverse, boolean audioReverse,
                               OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", inPath));
        if (videoReverse) args.addAll(Arrays.asList("-vf", "reverse"));
        if (audioReverse) args.addAll(Arrays.asList("-af", "areverse"));
        args.add(outPath);
        execCmd(args, listener);
    }

    /** Runs ffmpeg with these arguments (the output file last) in the background. */
    public static void execCmd(List<String> args, OnEditorListener listener) {
        new Thread(() -> {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-loglevel", "error"));
            cmd.addAll(args);
            File out = new File(args.get(args.size() - 1));
            boolean ok;
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                try (InputStream in = process.getInputStream()) {
                    in.transferTo(System.err);
                }
                ok = process.waitFor() == 0 && out.length() > 0;
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                listener.onProgress(1f);
                listener.onSuccess();
            } else {
                out.delete();
                listener.onFailure();
            }
        }).start();
    }
}
