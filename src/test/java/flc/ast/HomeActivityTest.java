/*
 * Robolectric test that starts the home screen with the content server running and checks that
 * each tab click leaves exactly one page unhidden, of type 1 for the pixel tab, 2 for the color
 * tab and 3 for the clip tab. It then lets the main looper run for about two seconds and draws the
 * window into a PNG. shownPage reads the fragment manager's pages and fails as soon as a second
 * visible page appears.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.util.List;

import stark.common.api.ContentServer;
import stark.common.basic.base.BaseNoModelFragment;

/** The app's start; the README's start command runs it and leaves target/home.png. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startsOnThePixelPageAndEachTabShowsItsPage() throws Exception {
        // The server is started before the activity is built, so it is already up when the pages
        // are created.
        ContentServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(1, shownPage(home));
        home.mDataBinding.tvTabColor.performClick();
        assertEquals(2, shownPage(home));
        home.mDataBinding.tvTabClip.performClick();
        assertEquals(3, shownPage(home));
        home.mDataBinding.tvTabPixel.performClick();
        assertEquals(1, shownPage(home));
        assertTrue(home.mDataBinding.tvTabPixel.isSelected());

        // Forty rounds of a 50 ms sleep followed by a looper idle give background work about 2000
        // ms of real time. Results that it posts to the main thread are run before the screenshot
        // is taken.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height, so the PNG shows the whole
        // window.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The page type of the one page that shows. */
    private int shownPage(HomeActivity home) {
        List<Fragment> pages = home.getSupportFragmentManager().getFragments();
        // The method returns 0 when no page is visible.
        int shown = 0;
        for (Fragment page : pages) {
            if (!page.isHidden()) {
                // On a second visible page, shown already holds a page type, so this assertion
                // fails.
                assertEquals(0, shown);
                // Any visible page that is not a BaseNoModelFragment makes this cast throw.
                shown = ((BaseNoModelFragment<?>) page).getPageType();
            }
        }
        return shown;
    }
}
