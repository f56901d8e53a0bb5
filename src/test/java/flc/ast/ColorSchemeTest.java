/*
 * Robolectric tests of the colour page and its pickers, driven through real activities and one
 * fragment. setUp writes a 16-column picture whose column x has colour(x) and serves it from a
 * fake media provider; tests open screens, take each started intent with next(), and check colour
 * codes, records and toasts. The looper is idled so each click is accepted, and background loads
 * are polled with short real sleeps plus looper time.
 */
package flc.ast;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.gh.yangjain.R;
import com.skydoves.colorpickerview.ColorPickerView;

import flc.ast.activity.ImageColorActivity;
import flc.ast.activity.PhotoShowActivity;
import flc.ast.activity.PhotographColorActivity;
import flc.ast.activity.SelectPictureActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorRecordBean;
import flc.ast.adapter.PictureAdapter;
import flc.ast.fragment.ColorSchemeFragment;
import flc.ast.utils.ColorRecordManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ColorSchemeTest {
    /** FastClickUtil keeps its last click across tests while the clock restarts: each test starts later. */
    private static int sRun;
    /**
     * The Robolectric application; it also records the intents any screen starts, read back
     * through next().
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File pic;
    /**
     * The host of the colour page, kept so a test can pause and resume it to make the page reload.
     */
    private ActivityController<FragmentActivity> host;

    /** The device's media store, holding one picture, and newer before it when set. */
    public static class Media extends ContentProvider {
        /**
         * Static so the provider instance Robolectric builds reads the paths the test sets.
         */
        static String path, newer;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is served, one path per row; newer, when set, is row 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (newer != null) cursor.addRow(new Object[]{newer});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // sRun is raised first, so the first run idles 1,000,000 ms and the third 3,000,000 ms,
        // each a million past the previous run.
        idle(1000_000L * ++sRun);
        // 16 columns, one colour each.
        Bitmap bitmap = Bitmap.createBitmap(16, 4, Bitmap.Config.ARGB_8888);
        // Every pixel of a column gets the same colour, so a touch anywhere in column x reads
        // colour(x).
        for (int x = 0; x < 16; x++) for (int y = 0; y < 4; y++) bitmap.setPixel(x, y, colour(x));
        pic = new File(app.getFilesDir(), "pic.png");
        try (OutputStream out = new FileOutputStream(pic)) {
            // PNG at quality 100 is lossless, so decoded pixels keep the exact colours the
            // assertions compare.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.path = pic.getPath();
        // Registers Media under the authority media, where MediaStore URIs point, so picture
        // queries reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    private static int colour(int column) {
        // Red climbs 16 per column and blue falls by 16, with green fixed at 200; column 3 gives
        // rgb(48, 200, 207).
        return Color.rgb(column * 16, 200, 255 - column * 16);
    }

    private static String hex(int column) {
        // Drops alpha and prints six uppercase hex digits: column 3 gives #30C8CF.
        return String.format("#%06X", colour(column) & 0xFFFFFF);
    }

    private static void idle(long ms) {
        // Runs main-looper tasks due within the next ms milliseconds, moving the looper's clock
        // forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and sized before a pick.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Past FastClickUtil's interval after the picker's own pick of the picture's centre.
        idle(600);
        return activity;
    }

    private ImageColorActivity openPicker() {
        return open(ImageColorActivity.class, new Intent(app, ImageColorActivity.class).putExtra("path", pic.getPath()));
    }

    private View showPage() {
        // A bare FragmentActivity hosts the page, so it is tested apart from the app's own
        // screens.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ColorSchemeFragment page = new ColorSchemeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(100);
        return page.getView();
    }

    private Intent next() {
        // Takes one recorded started intent, or null when none is left; once taken it is not
        // returned again.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Touches the colour picker in the middle of the picture's column. */
    private static void pick(Activity activity, int column) {
        ColorPickerView picker = activity.findViewById(R.id.colorPickerView);
        // The picker spans 16 columns, so column 3 on a 160-pixel-wide picker is touched at x =
        // 3.5 × 10 = 35, halfway down.
        float x = (column + 0.5f) * picker.getWidth() / 16, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(600);
    }

    private static List<String> codes(Activity activity) {
        // Reads only the items the list currently holds as child views, in their child order.
        RecyclerView list = activity.findViewById(R.id.rvColor);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            codes.add(((TextView) list.getChildAt(i).findViewById(R.id.tvColor)).getText().toString());
        }
        return codes;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private void refuse() {
        // The permission request runs in UtilsTransActivity, started by the screen that asked; it
        // is opened from that intent.
        Activity ask = open(UtilsTransActivity.class, next());
        next(); // the system's permission dialog
        // Delivers one PERMISSION_DENIED result with request code 1 and no permission names, so
        // the asking screen sees a refusal.
        ask.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void colorsPickedFromAPictureBecomeARecordOnTheColourPage() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
        View page = showPage();
        page.findViewById(R.id.ivImageColor).performClick();
        SelectPictureActivity select = open(SelectPictureActivity.class, next());
        RecyclerView pictures = select.findViewById(R.id.rvPicList);
        // Up to 100 rounds of 10 ms real sleep plus 100 ms of looper time, since the list fills
        // only after both.
        for (int i = 0; i < 100 && pictures.getChildCount() == 0; i++) {
            Thread.sleep(10);
            idle(100);
        }
        // A picture must be checked before finish, or the screen only shows a toast, as
        // finishWithoutAPickedPictureSaysSo shows.
        pictures.getChildAt(0).performClick();
        select.findViewById(R.id.ivSelFinish).performClick();
        assertTrue(select.isFinishing());

        ImageColorActivity picker = open(ImageColorActivity.class, next());
        // With the centre column 8 picked on opening, picks of 3 and 7 leave three codes in the
        // order the list shows them.
        pick(picker, 3);
        pick(picker, 7);
        assertEquals(Arrays.asList(hex(3), hex(7), hex(8)), codes(picker));
        picker.findViewById(R.id.ivBack).performClick();
        assertTrue(picker.isFinishing());

        // Pausing and resuming the host makes the page read the records again, picking up the one
        // just saved.
        host.pause().resume();
        idle(100);
        RecyclerView records = page.findViewById(R.id.rvColorList);
        assertEquals(View.GONE, page.findViewById(R.id.tvColorEmpty).getVisibility());
        assertEquals(1, records.getChildCount());
        ViewGroup chips = records.getChildAt(0).findViewById(R.id.llColors);
        assertEquals(3, chips.getChildCount());
        // The second chip holds column 7, matching the picker's order 3, 7, 8.
        assertEquals(colour(7), ((ColorDrawable) chips.getChildAt(1).findViewById(R.id.ivBg).getBackground()).getColor());
    }

    @Test
    public void aPhotoFromTheCameraOpensTheColourPicker() throws Exception {
        shadowOf(app).grantPermissions(CAMERA);
        showPage().findViewById(R.id.ivPhotographColor).performClick();
        PhotographColorActivity photograph = open(PhotographColorActivity.class, next());
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the picture into the URI the camera intent carries, playing the camera's
        // part.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(pic.toPath(), out);
        }
        shadowOf(photograph).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(photograph.isFinishing());

        ImageColorActivity picker = open(ImageColorActivity.class, next());
        pick(picker, 5);
        assertEquals(Arrays.asList(hex(5), hex(8)), codes(picker));
    }

    @Test
    public void aRecordOpensItsPicture() throws Exception {
        // The record is written straight through the manager; the page lists it when shown.
        ColorRecordManager.getInstance().add(new ColorRecordBean(pic.getPath(), Arrays.asList(hex(1)), 1));
        ((RecyclerView) showPage().findViewById(R.id.rvColorList)).getChildAt(0).performClick();
        PhotoShowActivity show = open(PhotoShowActivity.class, next());
        ImageView image = show.findViewById(R.id.ivShowImg);
        // The image loads in the background, so the test polls until it has a drawable or 100
        // rounds pass.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle(100);
        }
        assertNotNull(image.getDrawable());
        show.findViewById(R.id.ivShowBack).performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void clearAllEmptiesTheColourPage() {
        ColorRecordManager.getInstance().add(new ColorRecordBean(pic.getPath(), Arrays.asList(hex(1)), 1));
        View page = showPage();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rvColorList)).getChildCount());
        page.findViewById(R.id.tvClearAll).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.rvColorList).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvColorEmpty).getVisibility());
        assertEquals(app.getString(R.string.AllCleared), toast());
        assertTrue(ColorRecordManager.getInstance().getCollectList().isEmpty());
    }

    @Test
    public void finishWithoutAPickedPictureSaysSo() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
        SelectPictureActivity select = open(SelectPictureActivity.class, new Intent(app, SelectPictureActivity.class));
        select.findViewById(R.id.ivSelFinish).performClick();
        assertEquals(app.getString(R.string.selectImage), toast());
        assertNull(next());
    }

    @Test
    public void theCheckedPictureOpensAfterTheListReloads() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
        Media.newer = pic.getPath() + ".newer";
        ActivityController<SelectPictureActivity> select = Robolectric.buildActivity(SelectPictureActivity.class).setup();
        RecyclerView pictures = select.get().findViewById(R.id.rvPicList);
        for (int i = 0; i < 100 && pictures.getChildCount() < 2; i++) {
            Thread.sleep(10);
            idle(100);
        }
        pictures.getChildAt(1).performClick();
        // Back on the picker after the newer picture has gone: the list reloads one shorter.
        Media.newer = null;
        // Pausing and resuming reloads the list; without the newer row, pic moves to position 0.
        select.pause().resume();
        // Waits until the reloaded adapter holds one item, the sign that the reload has landed.
        for (int i = 0; i < 100 && pictures.getAdapter().getItemCount() > 1; i++) {
            Thread.sleep(10);
            idle(100);
        }
        select.get().findViewById(R.id.ivSelFinish).performClick();
        // The intent carries pic's path, so the check followed the picture from position 1 to
        // position 0.
        assertEquals(pic.getPath(), next().getStringExtra("path"));
        pictures.getChildAt(0).performClick();
        // A second click on the already checked picture leaves it checked.
        assertTrue(((PictureAdapter) pictures.getAdapter()).getItem(0).isChecked());
    }

    @Test
    public void aRefusedPermissionOpensNothing() {
        showPage().findViewById(R.id.ivPhotographColor).performClick();
        refuse();
        assertEquals(app.getString(R.string.get_camera_permission), toast());
        assertNull(next());

        SelectPictureActivity select = open(SelectPictureActivity.class, new Intent(app, SelectPictureActivity.class));
        refuse();
        assertEquals(app.getString(R.string.get_storage_permission), toast());
        assertEquals(0, ((RecyclerView) select.findViewById(R.id.rvPicList)).getChildCount());
        assertNull(next());
    }

    @Test
    public void atMostFifteenColoursAndNoRepeats() {
        ImageColorActivity picker = openPicker();
        // Picking column 0 twice keeps one entry, giving hex(0) and the centre pick hex(8).
        pick(picker, 0);
        pick(picker, 0);
        assertEquals(Arrays.asList(hex(0), hex(8)), codes(picker));
        // Columns 1 to 7 bring the count to 9, 8 is a repeat, 9 to 14 reach 15, and 15 is refused
        // with the Optional15 toast.
        for (int column = 1; column < 16; column++) pick(picker, column);
        List<String> fifteen = new ArrayList<>();
        for (int column = 0; column < 15; column++) fifteen.add(hex(column));
        assertEquals(fifteen, ((ColorAdapter) ((RecyclerView) picker.findViewById(R.id.rvColor)).getAdapter()).getData());
        assertEquals(app.getString(R.string.Optional15), toast());
    }

    @Test
    public void noRecordWithoutColours() {
        // Left before it shows: the picker has not picked the picture's centre yet.
        ImageColorActivity picker = Robolectric.buildActivity(ImageColorActivity.class,
                new Intent(app, ImageColorActivity.class).putExtra("path", pic.getPath())).create().get();
        // Going back with an empty colour list must write no record.
        picker.findViewById(R.id.ivBack).performClick();
        assertTrue(picker.isFinishing());
        assertTrue(ColorRecordManager.getInstance().getCollectList().isEmpty());
    }

    @Test
    public void recordsSurviveARestart() {
        ImageColorActivity picker = openPicker();
        pick(picker, 2);
        picker.findViewById(R.id.ivBack).performClick();
        // A new manager holds no state of its own and reads the same file, as the app would after
        // a restart.
        List<ColorRecordBean> kept = new ColorRecordManager().getCollectList();
        assertEquals(1, kept.size());
        assertEquals(pic.getPath(), kept.get(0).path);
        assertEquals(Arrays.asList(hex(2), hex(8)), kept.get(0).colors);
    }
}
