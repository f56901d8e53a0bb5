/*
 * Robolectric tests for the pixel-drawing screens: the blank-canvas editor, the template editor
 * built from a bitmap, and the finished-picture screen. Each screen takes its input from static
 * fields set before it is built: PixelCreateActivity's pixelDatas and pixelCountOneRow,
 * PixelTempEditActivity.sBitmap, and CompletePixelCreateActivity.sRetInfo. The helpers tap cells
 * by index, pick palette entries, and read toasts, saved JPGs and started screens. waitFor spins
 * the main looper while background work runs on real threads, and waitForWork waits for the latest
 * dialog to close.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.db.PdDbUtil;
import com.stark.pixeldraw.lib.db.PdRecord;
import com.stark.pixeldraw.lib.view.PixelCell;
import com.stark.pixeldraw.lib.view.PixelDrawRetInfo;
import com.stark.pixeldraw.lib.view.PixelDrawView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.CompletePixelCreateActivity;
import flc.ast.activity.PixelCreateActivity;
import flc.ast.activity.PixelTempEditActivity;
import flc.ast.databinding.ActivityCompletePixelCreateBinding;
import flc.ast.databinding.ActivityPixelCreateBinding;
import flc.ast.databinding.ActivityPixelTempEditBinding;

@RunWith(RobolectricTestRunner.class)
public class PixelEditorTest {
    private static final int RED = 0xFFF44336; // palette position 3

    /**
     * Clears the static canvas seed so each test starts from the default blank canvas unless it
     * sets a seed before building the screen, as fillStaysInsideItsArea does.
     */
    @Before
    public void reset() {
        PixelCreateActivity.pixelDatas = null;
        PixelCreateActivity.pixelCountOneRow = 0;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of idling and a 20 ms sleep give about five seconds. The final
        // assertion turns a timeout into a test failure instead of letting the test continue.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void waitForWork() throws InterruptedException {
        // This relies on the action just taken having shown a dialog, which is treated as the
        // progress dialog of the background work.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void touch(PixelDrawView view, int cell, int cols) {
        // The cell side is the smaller of width/cols and height/cols, and the grid is taken to
        // start at the top-left corner. For example, an 800 by 800 view with 32 columns has 25 px
        // cells, and cell 5 is tapped at x = 5.5 × 25 = 137.5 and y = 0.5 × 25 = 12.5.
        float size = Math.min((float) view.getWidth() / cols, (float) view.getHeight() / cols);
        float x = (cell % cols + 0.5f) * size, y = (cell / cols + 0.5f) * size;
        // A down and an up at the same point make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int color(PixelDrawView view, int cell) {
        // Cells never painted read as 0, as the assertions in fillStaysInsideItsArea and
        // undoAndRedo show.
        return view.getPixelDrawRetInfo().pixelCells[cell].color;
    }

    private static void pickColor(RecyclerView palette, int pos) {
        // The palette item must already be laid out; otherwise no view holder is found.
        palette.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static String toast() {
        // Idling first runs a toast that is still posted to the main looper before its text is
        // read.
        shadowOf(getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    private static File[] savedJpgs() {
        // listFiles returns null when the image folder does not exist, and atMostHundredRecords
        // relies on that.
        return new File(PathUtils.getFilesPathExternalFirst() + "/image").listFiles();
    }

    private static Bitmap decode(File jpg) throws IOException {
        byte[] bytes = Files.readAllBytes(jpg.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static String started(Activity activity) {
        // Takes the next intent queued by startActivity; the activity does not start it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static PixelCreateActivity blankCanvas() {
        // Tests that seed pixelDatas must do so before calling this, because the canvas is built
        // from the seed during setup.
        PixelCreateActivity activity = Robolectric.buildActivity(PixelCreateActivity.class).setup().get();
        // The change listener is attached a second after the canvas is made.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void templateEditFromBitmap() throws Exception {
        // The 80×80 source is blue on its left half and green from x = 40 onward. Cell 0 is
        // therefore blue and cell 79, the end of the first row, is green, with one cell per source
        // pixel (6400 cells).
        Bitmap src = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLUE);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        new Canvas(src).drawRect(40, 0, 80, 80, paint);
        PixelTempEditActivity.sBitmap = src;
        PixelTempEditActivity activity = Robolectric.buildActivity(PixelTempEditActivity.class).setup().get();
        ActivityPixelTempEditBinding b = activity.mDataBinding;
        waitForWork();
        assertEquals(6400, b.pdvDraw.getPixelDrawRetInfo().pixelCells.length);
        assertEquals(Color.BLUE, color(b.pdvDraw, 0));
        assertEquals(Color.GREEN, color(b.pdvDraw, 79));

        // Palette position 3 is RED, and tapping cell 0 paints it.
        pickColor(b.rvColor, 3);
        touch(b.pdvDraw, 0, 80);
        assertEquals(RED, color(b.pdvDraw, 0));
        assertTrue(b.ivUndo.isEnabled());
        // An edit marks the drawing unsaved, so Back asks before leaving.
        b.ivBack.performClick();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // isSave reads 1 after an unsaved edit and 2 once a save has finished.
        b.tvSave.performClick();
        waitForWork();
        assertEquals(2, activity.isSave);
        // The first file is kept so the test can later check that the second save deleted it.
        File first = savedJpgs()[0];
        // 1600 px wide for 80 cells means 20 px per cell.
        assertEquals(1600, decode(first).getWidth());
        // A later save replaces the first one's file and record.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        // A second edit makes the next save write a new file.
        touch(b.pdvDraw, 1, 80);
        b.tvSave.performClick();
        waitForWork();
        assertEquals(2, activity.isSave);
        assertEquals(1, PdDbUtil.getPdRecordsCount());
        assertFalse(first.exists());
        Bitmap saved = decode(savedJpgs()[0]);
        assertEquals(1, savedJpgs().length);
        // At 20 px per cell, pixel (30, 10) lies in cell 1 (x 20–39, y 0–19), which was painted
        // red. The loose bounds allow for JPEG loss.
        assertTrue(Color.red(saved.getPixel(30, 10)) > 200 && Color.blue(saved.getPixel(30, 10)) < 100);

        // Complete passes the drawing to the finished-picture screen through the static sRetInfo.
        b.tvComplete.performClick();
        assertEquals(CompletePixelCreateActivity.class.getName(), started(activity));
        assertEquals(RED, CompletePixelCreateActivity.sRetInfo.pixelCells[0].color);
        // The leave-prompt check repeats with a third edit on cell 2.
        saveFromTheLeavePrompt(activity, () -> touch(b.pdvDraw, 2, 80), b.ivBack);
    }

    /** After an edit, Back's prompt saves and the screen closes only once the save has ended. */
    private static void saveFromTheLeavePrompt(Activity activity, Runnable edit, View back) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        edit.run();
        back.performClick();
        // The prompt's save button starts the save; the screen must stay open until the save ends.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSaveConfirm).performClick();
        assertFalse(activity.isFinishing());
        waitForWork();
        assertTrue(activity.isFinishing());
        // The prompt's save replaces the earlier one, so one record and one file remain.
        assertEquals(1, PdDbUtil.getPdRecordsCount());
        assertEquals(1, savedJpgs().length);
    }

    @Test
    public void blankCanvasDrawing() throws Exception {
        PixelCreateActivity activity = blankCanvas();
        ActivityPixelCreateBinding b = activity.mDataBinding;
        // The default blank canvas is 32×32, which gives 1024 cells.
        assertEquals(1024, b.pdvDraw.getPixelDrawRetInfo().pixelCells.length);
        pickColor(b.rvColor, 3);
        touch(b.pdvDraw, 5, 32);
        assertEquals(RED, color(b.pdvDraw, 5));
        assertEquals(1, activity.isSave);

        b.tvSave.performClick();
        waitForWork();
        assertEquals(2, activity.isSave);
        // A later save replaces the first one's file and record.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        touch(b.pdvDraw, 6, 32);
        b.tvSave.performClick();
        waitForWork();
        assertEquals(1, PdDbUtil.getPdRecordsCount());
        assertEquals(1, savedJpgs().length);

        b.tvComplete.performClick();
        assertEquals(CompletePixelCreateActivity.class.getName(), started(activity));
        // Cell 6 is red because the brush still holds the color picked before the first save.
        assertEquals(RED, CompletePixelCreateActivity.sRetInfo.pixelCells[6].color);
        saveFromTheLeavePrompt(activity, () -> touch(b.pdvDraw, 7, 32), b.ivBack);
    }

    @Test
    public void finishedPicture() throws Exception {
        PixelDrawRetInfo info = new PixelDrawRetInfo();
        info.pixelCells = new PixelCell[256];
        // The first 64 cells, four rows of 16, are red, and the other 192 are blue.
        for (int i = 0; i < 256; i++) info.pixelCells[i] = new PixelCell(i < 64 ? Color.RED : Color.BLUE, 0);
        info.pixelCountOneRow = 16;
        CompletePixelCreateActivity.sRetInfo = info;
        CompletePixelCreateActivity activity = Robolectric.buildActivity(CompletePixelCreateActivity.class).setup().get();
        ActivityCompletePixelCreateBinding b = activity.mDataBinding;
        assertTrue(b.tvSize.getText().toString().endsWith("16x16"));
        assertEquals(2, b.rvColor.getAdapter().getItemCount());
        // The adapter lists one entry per distinct color. Entry 1 counts the blue cells, 256 − 64
        // = 192, under the number 2.
        assertEquals("2  ×192", ((TextView) b.rvColor.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        // Grid lines start on and color numbers start off, so one click flips each.
        b.swGridLine.performClick();
        assertFalse(b.pdvDraw.isShowGridLine());
        b.swColorNum.performClick();
        assertTrue(b.pdvDraw.isShowColorNum());

        b.tvSave.performClick();
        waitForWork();
        assertEquals("Saved", toast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // The saved picture is 320 px high for 16 rows, 20 px per cell. It goes to the public
        // Pictures folder, not the app's image folder.
        assertEquals(320, decode(saved[0]).getHeight());
    }

    @Test
    public void fillStaysInsideItsArea() {
        // A 4x4 canvas split by a black wall in column 1.
        PixelCreateActivity.pixelDatas = new int[16];
        // Cells 1, 5, 9 and 13 are column 1 of each row, forming a black wall. Every other cell
        // stays 0.
        for (int i = 1; i < 16; i += 4) PixelCreateActivity.pixelDatas[i] = Color.BLACK;
        PixelCreateActivity.pixelCountOneRow = 4;
        ActivityPixelCreateBinding b = blankCanvas().mDataBinding;
        pickColor(b.rvColor, 3);
        b.ivFill.performClick();
        // Cell 8 is row 2, column 0. The fill spreads up and down column 0, and the wall keeps it
        // out of columns 2 and 3, which stay 0.
        touch(b.pdvDraw, 8, 4);
        for (int i = 0; i < 16; i++) {
            int col = i % 4;
            assertEquals(col == 0 ? RED : col == 1 ? Color.BLACK : 0, color(b.pdvDraw, i));
        }
    }

    @Test
    public void undoAndRedo() {
        ActivityPixelCreateBinding b = blankCanvas().mDataBinding;
        // A fresh canvas has nothing to undo.
        assertFalse(b.ivUndo.isEnabled());
        // No color was picked, so these taps paint with the default brush, which the assertions
        // below show is black.
        touch(b.pdvDraw, 0, 32);
        touch(b.pdvDraw, 1, 32);
        // Undo reverts only the last tap, so cell 0 stays black and cell 1 returns to 0.
        b.ivUndo.performClick();
        assertEquals(Color.BLACK, color(b.pdvDraw, 0));
        assertEquals(0, color(b.pdvDraw, 1));
        assertTrue(b.ivRedo.isEnabled());
        b.ivRedo.performClick();
        assertEquals(Color.BLACK, color(b.pdvDraw, 1));
        // Redo is disabled once the single undone step has been reapplied.
        assertFalse(b.ivRedo.isEnabled());
    }

    @Test
    public void atMostHundredRecords() {
        // 100 stored records reach the limit. The save is then refused with a toast, no record is
        // added, and no image folder is created.
        for (int i = 0; i < 100; i++) PdDbUtil.insert(new PdRecord());
        PixelCreateActivity activity = blankCanvas();
        touch(activity.mDataBinding.pdvDraw, 0, 32);
        activity.mDataBinding.tvSave.performClick();
        assertEquals("At most 100 drawings can be kept", toast());
        assertEquals(100, PdDbUtil.getPdRecordsCount());
        assertNull(savedJpgs());
    }

    @Test
    public void completeBeforeAnyEdit() {
        PixelCreateActivity activity = blankCanvas();
        // Complete on an unedited canvas only shows a toast and starts no screen.
        activity.mDataBinding.tvComplete.performClick();
        assertEquals("Nothing has been drawn yet", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
