/*
 * Drives the clip filter, sticker and caption activities under Robolectric against a real
 * two-second 160x120 video that ffmpeg makes before each test, and judges each exported file by
 * decoding its first frame to raw RGB. Each test sets the activity's static videoPath before
 * building it and, where the activity needs the video size, reports the player as prepared. It
 * then clicks through the views and polls the main looper until a toast or a changed path shows
 * that the background edit has ended. The pixel checks look at colour spread, at a tinted patch,
 * or at the per-pixel difference from the source frame.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.gh.yangjain.R;

import flc.ast.activity.ClipFilterActivity;
import flc.ast.activity.ClipStickersActivity;
import flc.ast.activity.ClipWritingActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoOverlayTest {
    /**
     * These must match the testsrc size in makeVideo, because frame() asserts a buffer of W*H*3 =
     * 57600 bytes and the pixel loops index rows by W.
     */
    private static final int W = 160, H = 120;
    private String video;

    @Before
    public void makeVideo() throws Exception {
        video = new File(Files.createTempDirectory("clip").toFile(), "src.mp4").getPath();
        // This needs ffmpeg on the PATH. The second lavfi input adds a sine track, so the output
        // has sound as well as the coloured test pattern.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:duration=2",
                "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p", video).inheritIO().start();
        assertEquals(0, p.waitFor());
        // Robolectric's shadow player only prepares sources it has been told about: this gives a
        // duration of 2000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Without this entry, a duration read through the retriever would not give 2000 for this
        // path.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    /** The player reports the video ready with its size, as the host's player would. */
    private void prepared(VideoView view) throws Exception {
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(video);
        mp.prepare();
        // The shadow has no real decoder, so the size is set by reflection, which makes the player
        // given to the listener report 160x120.
        ReflectionHelpers.setField(Shadow.extract(mp), "videoWidth", W);
        ReflectionHelpers.setField(Shadow.extract(mp), "videoHeight", H);
        // This calls the listener the activity registered on the view, as if playback had become
        // ready.
        shadowOf(view).getOnPreparedListener().onPrepared(mp);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each of up to 400 rounds sleeps 50 ms of real time so the ffmpeg thread can work, then
        // idles the main looper so posted callbacks run. That is about 20 s of wall time at most.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The assertion fails if the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // An empty string when no toast has been shown keeps await polling instead of throwing.
        return t == null ? "" : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void awaitToast(int res) throws InterruptedException {
        // The text is compared, not the id, because a toast only holds its text.
        String text = RuntimeEnvironment.getApplication().getString(res);
        await(() -> text.equals(toast()));
    }

    /** The first frame as RGB bytes. */
    private static byte[] frame(String path) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").start();
        // All output is read before waitFor, so a full pipe cannot stall ffmpeg.
        byte[] rgb = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        assertEquals(W * H * 3, rgb.length);
        return rgb;
    }

    private static int spread(byte[] rgb) {
        int max = 0;
        for (int i = 0; i < rgb.length; i += 3) {
            int r = rgb[i] & 255, g = rgb[i + 1] & 255, b = rgb[i + 2] & 255;
            max = Math.max(max, Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)));
        }
        return max;
    }

    private ClipWritingActivity writeText() throws Exception {
        ClipWritingActivity.videoPath = video;
        ClipWritingActivity a = Robolectric.buildActivity(ClipWritingActivity.class).setup().get();
        prepared(a.mDataBinding.videoView);
        a.mDataBinding.etWriting.setText("HELLO");
        a.mDataBinding.ivWritingShow.performClick();
        return a;
    }

    @Test
    public void monoFilterMakesAGreyVideoAndExportCopiesIt() throws Exception {
        ClipFilterActivity.videoPath = video;
        ClipFilterActivity a = Robolectric.buildActivity(ClipFilterActivity.class).setup().get();
        // Mono
        a.mDataBinding.rvFilter.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sllVideoAll).performClick();
        // The filter writes a new file and replaces the static path, so a changed path marks the
        // end of the edit.
        await(() -> !video.equals(ClipFilterActivity.videoPath));
        String out = ClipFilterActivity.videoPath;
        // The source is checked to be colourful first, so a low spread in the output proves the
        // filter's effect rather than a grey input.
        assertTrue(spread(frame(video)) > 150);
        assertTrue(spread(frame(out)) < 12);

        a.mDataBinding.ivClipExport.performClick();
        awaitToast(R.string.ExportSuccessful);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Equal lengths show that export copied the filtered file into Movies under the same name.
        assertEquals(new File(out).length(), new File(movies, new File(out).getName()).length());
    }

    @Test
    public void stickerIsDrawnIntoTheVideo() throws Exception {
        ClipStickersActivity.videoPath = video;
        ClipStickersActivity a = Robolectric.buildActivity(ClipStickersActivity.class).setup().get();
        prepared(a.mDataBinding.videoView);
        a.mDataBinding.rvSticker.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.mDataBinding.ivClipExport.performClick();
        awaitToast(R.string.ExportSuccessful);
        // iv_tz1 (#F44336) sits in the middle, half its size in the half-size frame.
        byte[] rgb = frame(a.savePath);
        // This samples a grid every 4 px, x 72..84 and y 52..64, around the centre (80,60). For
        // example y=52, x=72 gives index (52*160+72)*3 = 25176. Each channel must lie within 30 of
        // 244, 67, 54.
        for (int y = 52; y < 68; y += 4) {
            for (int x = 72; x < 88; x += 4) {
                int i = (y * W + x) * 3;
                assertTrue(Math.abs((rgb[i] & 255) - 244) < 30 && Math.abs((rgb[i + 1] & 255) - 67) < 30
                        && Math.abs((rgb[i + 2] & 255) - 54) < 30);
            }
        }
    }

    @Test
    public void textIsDrawnIntoTheVideo() throws Exception {
        ClipWritingActivity a = writeText();
        a.mDataBinding.ivClipExport.performClick();
        awaitToast(R.string.ExportSuccessful);
        byte[] src = frame(video), out = frame(a.savePath);
        // The caption changes a band across the middle and (but for a few edge pixels) nothing else.
        int inBand = 0, outside = 0;
        for (int i = 0; i < out.length; i += 3) {
            int d = 0;
            // The absolute differences of the three channels are summed, so d ranges over 0..765,
            // and more than 150 counts as changed.
            for (int c = 0; c < 3; c++) d += Math.abs((out[i + c] & 255) - (src[i + c] & 255));
            if (d > 150) {
                // Pixel index over width gives the row. For example, i=28800 is pixel 9600, which
                // is row 60, inside the band of rows 41..79.
                int y = i / 3 / W;
                if (y > 40 && y < 80) inBand++; else outside++;
            }
        }
        assertTrue(inBand > 100 && outside < 20);
    }

    @Test
    public void nothingToExportBeforeAnEdit() {
        ClipFilterActivity.videoPath = video;
        ClipFilterActivity a = Robolectric.buildActivity(ClipFilterActivity.class).setup().get();
        a.mDataBinding.ivClipExport.performClick();
        // No await is needed, since the refusal toast is shown during the click itself.
        assertEquals(a.getString(R.string.NotBeenProcessed), toast());
        // Exporting without a caption exports nothing either.
        ClipWritingActivity.videoPath = video;
        ClipWritingActivity w = Robolectric.buildActivity(ClipWritingActivity.class).setup().get();
        w.mDataBinding.ivClipExport.performClick();
        assertEquals(a.getString(R.string.enter_text), toast());
    }

    @Test
    public void secondExportSaysSaved() throws Exception {
        ClipWritingActivity a = writeText();
        a.mDataBinding.ivClipExport.performClick();
        awaitToast(R.string.ExportSuccessful);
        a.mDataBinding.ivClipExport.performClick();
        // A second click after a successful export gives SavedToAlbum at once rather than starting
        // another export.
        assertEquals(a.getString(R.string.SavedToAlbum), toast());
    }

    @Test
    public void leavingUnexportedWorkAsksAndSavesFirst() throws Exception {
        ClipWritingActivity a = writeText();
        a.mDataBinding.ivWritingClose.performClick();
        // Closing with an unexported caption opens a dialog instead of finishing the activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSaveConfirm).performClick();
        // Confirming exports first, and the activity finishes only once the success toast has been
        // shown.
        await(a::isFinishing);
        assertEquals(a.getString(R.string.ExportSuccessful), toast());
    }
}
