/*
 * Robolectric tests for the clip screens that call the real ffmpeg and ffprobe, which must be
 * runnable from the path. Each test makes a two-second sample video in a temporary folder and
 * gives its path to a screen through that screen's static videoPath. The test then clicks an
 * operation, waits for videoPath to change, and probes the new file. Exports are checked through
 * the toast text and the file in the public Movies folder. waitFor pairs looper idling with real
 * sleeps, because the edits run as outside processes.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

import flc.ast.activity.ClipActivity;
import flc.ast.activity.ClipCropActivity;
import flc.ast.activity.ClipFormatActivity;
import flc.ast.activity.ClipFullActivity;
import flc.ast.activity.ClipInvertActivity;
import flc.ast.activity.ClipSpeedActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.fragment.MyClipFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    /**
     * The rule deletes the folder and its videos after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String video;

    @Before
    public void setUp() throws Exception {
        video = makeVideo(tmp.getRoot());
    }

    /** A 2 s 160x120 video fading in from black, with a sine tone, known to the player's shadows. */
    static String makeVideo(File dir) throws Exception {
        String path = dir + "/clip.mp4";
        // The first frames are dark and the later ones white, which lets
        // reversesAndAsksBeforeLeaving tell the ends apart.
        run("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "color=white:s=160x120:d=2,fade=in:0:50",
                "-f", "lavfi", "-i", "sine=d=2", "-shortest", path);
        // The shadow retriever does not read the file, so the 2000 ms duration is registered by
        // path. Screens then show "/00:02" and a seek bar maximum of 2.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return path;
    }

    @Test
    public void picksVideoAndPlaysIt() throws Exception {
        ColorSchemeTest.Media.path = video;
        // The path is given to ColorSchemeTest.Media, and that provider is registered under the
        // authority "media" before the picker opens.
        Robolectric.buildContentProvider(ColorSchemeTest.Media.class).create("media");
        // Granting both media read permissions lets the picker list the video without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyClipFragment()).commitNow();
        SelectVideoActivity select = next(home, home.findViewById(R.id.ivAddVideoCreation));
        RecyclerView list = select.findViewById(R.id.rvVideo);
        waitFor(() -> list.getChildCount() > 0);
        ClipActivity clip = next(select, list.getChildAt(0));
        assertPlays(clip, video);
        assertEquals("/00:02", ((TextView) clip.findViewById(R.id.tvTotalTime)).getText().toString());
    }

    @Test
    public void fullScreenPlays() {
        ClipCropActivity.videoPath = video;
        ClipCropActivity crop = start(ClipCropActivity.class);
        ClipFullActivity full = next(crop, crop.findViewById(R.id.ivClipFullScreen));
        assertPlays(full, video);
        // The seek bar counts whole seconds, giving 2 for 2000 ms.
        assertEquals(2, ((SeekBar) full.findViewById(R.id.sbClipProgress)).getMax());
    }

    @Test
    public void cropsToRatioAndRotates() throws Exception {
        ClipCropActivity.videoPath = video;
        ClipCropActivity crop = start(ClipCropActivity.class);
        // On a device the player reports the video's size and takes its shape; its shadow does not.
        crop.mVideoOriWidth = 160;
        crop.mVideoOriHeight = 120;
        // 320×240 is the video's 4:3 shape at twice its size.
        crop.findViewById(R.id.videoView).setLayoutParams(new FrameLayout.LayoutParams(320, 240, Gravity.CENTER));
        idle();
        click(crop, R.id.sllCut4);
        String cropped = edited(() -> ClipCropActivity.videoPath, video);
        // The crop keeps the full width of 160 and cuts the height to 90, a 16:9 shape.
        assertEquals("160,90", probe(cropped, "stream=width,height"));
        click(crop, R.id.slClipRotate);
        // Rotating left swaps width and height, from 160×90 to 90×160.
        click(crop, R.id.tvLeft);
        String rotated = edited(() -> ClipCropActivity.videoPath, cropped);
        assertEquals("90,160", probe(rotated, "stream=width,height"));
        // A mirror keeps the picture's shape.
        click(crop, R.id.tvHorizontal);
        assertEquals("90,160", probe(edited(() -> ClipCropActivity.videoPath, rotated), "stream=width,height"));
        // The export copies the latest edit, so it has the rotated size.
        click(crop, R.id.ivClipExport);
        assertEquals("90,160", probe(exported(), "stream=width,height"));
    }

    @Test
    public void convertsFormat() throws Exception {
        ClipFormatActivity.videoPath = video;
        ClipFormatActivity format = start(ClipFormatActivity.class);
        click(format, R.id.tvAvi);
        // After conversion the player switches to the new AVI file.
        String avi = edited(() -> ClipFormatActivity.videoPath, video);
        assertEquals("avi", probe(avi, "format=format_name"));
        assertPlays(format, avi);
        click(format, R.id.ivClipExport);
        assertTrue(exported().endsWith(".avi"));
    }

    @Test
    public void reversesAndAsksBeforeLeaving() throws Exception {
        ClipInvertActivity.videoPath = video;
        ClipInvertActivity invert = start(ClipInvertActivity.class);
        click(invert, R.id.tvReverseMode);
        String reversed = edited(() -> ClipInvertActivity.videoPath, video);
        // The reversed video starts on the white end (above 200), while the original starts dark
        // (below 50).
        assertTrue(firstLuma(reversed) > 200 && firstLuma(video) < 50);
        click(invert, R.id.ivInvertClose);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && !invert.isFinishing());
        // With an edit not yet exported, the close button asks first. Confirming exports the video
        // and only then closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSaveConfirm).performClick();
        exported();
        waitFor(invert::isFinishing);
    }

    @Test
    public void changesSpeed() throws Exception {
        ClipSpeedActivity.videoPath = video;
        ClipSpeedActivity speed = start(ClipSpeedActivity.class);
        click(speed, R.id.tvSpeed5);
        click(speed, R.id.ivClipExport);
        // The 2 s clip exported at this speed lasts about 1 s, within a 0.1 s tolerance.
        assertEquals(1.0, Double.parseDouble(probe(exported(), "format=duration")), 0.1);
    }

    @Test
    public void nothingToExportBeforeAnEdit() {
        ClipCropActivity.videoPath = video;
        click(start(ClipCropActivity.class), R.id.ivClipExport);
        assertEquals("The video has not been edited yet", toast());
    }

    @Test
    public void secondExportSaysSaved() {
        ClipInvertActivity.videoPath = video;
        ClipInvertActivity invert = start(ClipInvertActivity.class);
        // This screen allows an export without an edit, so the second export finds the video
        // already saved.
        click(invert, R.id.ivClipExport);
        exported();
        click(invert, R.id.ivClipExport);
        assertEquals("Already saved to the album", toast());
    }

    @Test
    public void failedEditKeepsOldFile() throws Exception {
        String broken = tmp.newFile("broken.mp4").getPath();
        // A text file with a video name makes the conversion fail.
        Files.writeString(new File(broken).toPath(), "not a video");
        ClipFormatActivity.videoPath = broken;
        click(start(ClipFormatActivity.class), R.id.tvMp4);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The video could not be converted", toast());
        // After a failure, videoPath still points to the old file.
        assertEquals(broken, ClipFormatActivity.videoPath);
    }

    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    /** Clicks the view and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity activity, View view) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            // Only the class is taken from the intent, so its extras are not given to the new
            // screen.
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Moves the looper clock 100 ms forward and runs what has become due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds of 100 ms looper time plus a 100 ms real sleep, about 30 seconds,
        // because ffmpeg runs in real time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the screen's video to change from old, and returns the new one. */
    private static String edited(Supplier<String> path, String old) {
        waitFor(() -> !path.get().equals(old));
        return path.get();
    }

    /** Waits for the export's word, and returns the copy's path in the public movies folder. */
    private static String exported() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Exported to the album", toast());
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Each test's storage is expected to hold only its one export, which is taken as the first
        // listed file.
        return movies.listFiles()[0].getPath();
    }

    static void assertPlays(Activity activity, String path) {
        VideoView view = activity.findViewById(R.id.videoView);
        // The shadow records the path set on the VideoView.
        assertEquals(path, shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String probe(String path, String entries) throws Exception {
        // With csv=p=0, ffprobe prints just the values separated by commas, such as "160,90", for
        // the first video stream. trim removes the newline.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries, "-of", "csv=p=0", path).trim();
    }

    /** The brightness (0 to 255) of the video's first frame. */
    private static int firstLuma(String path) throws Exception {
        // The first frame is scaled to a single gray pixel, so the one raw byte on standard output
        // is its mean brightness.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-vf", "scale=1:1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        // read returns -1 if ffmpeg writes nothing.
        int luma = p.getInputStream().read();
        p.waitFor();
        return luma;
    }

    private static String run(String... cmd) throws Exception {
        // Error output is merged into standard output, so a non-zero exit shows ffmpeg's message
        // in the failed assertion.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
