package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

import flc.ast.activity.ClipActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.fragment.MyClipFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1 of issue 6; it needs 6b's screens, which ClipActivity opens, to compile. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    static String video;

    @Test
    public void picksVideoAndPlaysIt() throws Exception {
        video = VideoEditTest.makeVideo(tmp.getRoot());
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(Videos.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyClipFragment()).commitNow();
        SelectVideoActivity select = VideoEditTest.next(home, home.findViewById(R.id.ivAddVideoCreation));
        RecyclerView list = select.findViewById(R.id.rvVideo);
        VideoEditTest.waitFor(() -> list.getChildCount() > 0);
        ClipActivity clip = VideoEditTest.next(select, list.getChildAt(0));
        VideoEditTest.assertPlays(clip, video);
        assertEquals("/00:02", ((TextView) clip.findViewById(R.id.tvTotalTime)).getText().toString());
    }

    /** The device's media store, holding the one video. */
    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{video});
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
}
