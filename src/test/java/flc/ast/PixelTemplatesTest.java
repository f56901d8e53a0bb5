/*
 * Robolectric tests for the pixel page and the template and tutorial lists it opens. Most tests
 * use content from the server started before each test. One test serves tag lists from a local
 * HttpServer by changing the stk.api.host system property. pixelPage hosts the page in a plain
 * activity and waits for its five grids to fill. open clicks a view and builds the requested
 * screen from the queued intent, and until drives the main looper while network work runs.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;

import flc.ast.activity.PixelCreateActivity;
import flc.ast.activity.PixelDesActivity;
import flc.ast.activity.PixelTempEditActivity;
import flc.ast.activity.PixelTemplateActivity;
import flc.ast.fragment.MyPixelFragment;
import stark.common.api.ContentServer;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class PixelTemplatesTest {
    /**
     * pixelPage waits for six items in each of these five grids.
     */
    private static final int[] GRIDS = {R.id.rvPixel1, R.id.rvPixel2, R.id.rvPixel3, R.id.rvPixel4, R.id.rvPin};

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    /** Runs the main looper until done holds (or, with done null, for a second). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // With done null, the loop stops after 50 rounds of 20 ms, about one second. Otherwise it
        // runs up to 300 rounds, about six seconds, until done holds.
        for (int i = 0; i < 300 && (done == null ? i < 50 : !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A null condition always passes, so until(null) is only a timed wait.
        assertTrue(done == null || done.getAsBoolean());
    }

    /** The pixel page hosted in a plain activity, once its five grids are filled. */
    private static View pixelPage() throws InterruptedException {
        FragmentActivity ac = Robolectric.setupActivity(FragmentActivity.class);
        MyPixelFragment page = new MyPixelFragment();
        // commitNow attaches the page at once, so its view exists on the next line.
        ac.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();
        for (int id : GRIDS) {
            RecyclerView grid = root.findViewById(id);
            until(() -> grid.getAdapter().getItemCount() == 6);
        }
        return root;
    }

    /** Clicks a view of the pixel page and starts the screen it asks for. */
    private static <T extends Activity> T open(View root, int id) {
        root.findViewById(id).performClick();
        Intent intent = shadowOf((Activity) root.getContext()).getNextStartedActivity();
        // The screen is built with the started intent, so its extras reach it. The unchecked casts
        // mean a wrong screen type fails at the caller's assignment.
        return (T) Robolectric.buildActivity((Class<T>) classOf(intent), intent).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an AssertionError so callers need no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static BaseQuickAdapter<StkResBean, ?> adapter(Activity ac, int list) {
        return (BaseQuickAdapter<StkResBean, ?>) ((RecyclerView) ac.findViewById(list)).getAdapter();
    }

    @Test
    public void pixelPageShowsFiveGridsAndTabsSwitchGroups() throws Exception {
        View root = pixelPage();
        View wind = root.findViewById(R.id.llPixelWind), pin = root.findViewById(R.id.llPinDuoDou);
        RecyclerView grid = root.findViewById(R.id.rvPixel1);
        // The wait lasts until all six items are laid out and the last one's image is set.
        until(() -> grid.getChildCount() == 6 && ((ImageView) grid.getChildAt(5).findViewById(R.id.ivPixelImg)).getDrawable() != null);
        // The two tabs make one group visible and set the other to GONE.
        root.findViewById(R.id.tvPinDuoDou).performClick();
        assertEquals(View.GONE, wind.getVisibility());
        assertEquals(View.VISIBLE, pin.getVisibility());
        root.findViewById(R.id.tvPixelWind).performClick();
        assertEquals(View.VISIBLE, wind.getVisibility());
        assertEquals(View.GONE, pin.getVisibility());
        assertTrue(open(root, R.id.ivPixelCreate) instanceof PixelCreateActivity);
    }

    @Test
    public void lookMoreListsTemplatesPagedAndOneOpensTheEditor() throws Exception {
        PixelTemplateActivity ac = open(pixelPage(), R.id.tvLookMore1);
        BaseQuickAdapter<StkResBean, ?> adapter = adapter(ac, R.id.rvTemplate);
        SmartRefreshLayout srl = ac.findViewById(R.id.srlTemplate);
        // The first page holds 20 templates, and loading more adds 4 to give 24, the last named
        // "Daily 24".
        until(() -> adapter.getItemCount() == 20);
        srl.autoLoadMore();
        until(() -> adapter.getItemCount() == 24);
        assertEquals("Daily 24", adapter.getItem(23).getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A refresh returns the list to the first page of 20.
        srl.autoRefresh();
        until(() -> adapter.getItemCount() == 20);
        RecyclerView list = ac.findViewById(R.id.rvTemplate);
        // Tapping an item opens the template editor with that template's picture in the static
        // sBitmap.
        list.getChildAt(1).performClick();
        assertEquals(PixelTempEditActivity.class, classOf(shadowOf(ac).getNextStartedActivity()));
        assertEquals(Color.rgb(30, 136, 229), PixelTempEditActivity.sBitmap.getPixel(8, 8));
    }

    @Test
    public void drawingListsTutorialsAndOneOpensItsPage() throws Exception {
        Activity drawing = open(pixelPage(), R.id.ivPixelDrawing);
        RecyclerView list = drawing.findViewById(R.id.rvDrawing);
        // The wait also requires a laid-out child, because the next steps click one.
        until(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0);
        // The tag has one page: loading more adds nothing.
        ((SmartRefreshLayout) drawing.findViewById(R.id.srlDrawing)).autoLoadMore();
        // The second list has nothing new to wait for, so it waits a fixed second before
        // recounting.
        until(null);
        assertEquals(8, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(drawing).getNextStartedActivity();
        PixelDesActivity des = Robolectric.buildActivity(PixelDesActivity.class, intent).setup().get();
        // The second item's page loads with n=2 in its query.
        assertTrue(shadowOf((WebView) des.findViewById(R.id.wvPixelDes)).getLastLoadedUrl().endsWith("/tutorial.html?n=2"));
    }

    @Test
    public void lookMoreWaitsForItsTagAndShortTagsShowWhatTheyHave() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress reports after binding.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler lambda read the JSON that the loop stores for each
        // round.
        String[] tags = new String[1];
        server.createContext("/api/tag/getChildTagAndResource/", exchange -> {
            // Every request under this prefix gets the current tag list, whatever tag follows it.
            byte[] body = tags[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The previous host is kept so the finally block can restore it for other tests.
        String host = System.getProperty("stk.api.host");
        System.setProperty("stk.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // Three tags, then four, of two templates each.
            for (int count = 3; count <= 4; count++) {
                StringJoiner json = new StringJoiner(",", "[", "]");
                // With count 3 this yields three tags, t0 to t2, each with a dataList of two empty
                // objects.
                for (int i = 0; i < count; i++) json.add("{\"hashid\":\"t" + i + "\",\"dataList\":[{},{}]}");
                tags[0] = json.toString();
                FragmentActivity ac = Robolectric.setupActivity(FragmentActivity.class);
                MyPixelFragment page = new MyPixelFragment();
                ac.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
                View root = page.getView();
                root.findViewById(R.id.tvLookMore1).performClick();
                // Clicked before the tag list has arrived, look-more starts nothing.
                assertNull(shadowOf(ac).getNextStartedActivity());
                until(null);
                root.findViewById(R.id.tvLookMore4).performClick();
                Intent more = shadowOf(ac).getNextStartedActivity();
                // With three tags, grid 4 stays empty and its look-more starts nothing. With four
                // tags, it holds tag t3's two templates and opens the list.
                assertEquals(count == 4, more != null);
                assertEquals(count == 4 ? 2 : 0, ((RecyclerView) root.findViewById(R.id.rvPixel4)).getAdapter().getItemCount());
            }
            // The last round left urlTemp pointing at the fourth tag, t3.
            assertTrue(PixelTemplateActivity.urlTemp.endsWith("/t3"));
        } finally {
            System.setProperty("stk.api.host", host);
            server.stop(0);
        }
    }

    @Test
    public void emptyOrFailedAnswerLeavesTheListAsItWas() throws Exception {
        // The list screen reads the tag to load from the static urlTemp, which is set before the
        // screen is built.
        PixelTemplateActivity.urlTemp = "http://content.example/api/tag/getTagResourceList/c1Daily";
        PixelTemplateActivity ac = Robolectric.setupActivity(PixelTemplateActivity.class);
        BaseQuickAdapter<StkResBean, ?> adapter = adapter(ac, R.id.rvTemplate);
        SmartRefreshLayout srl = ac.findViewById(R.id.srlTemplate);
        until(() -> adapter.getItemCount() == 20);
        srl.autoLoadMore();
        until(() -> adapter.getItemCount() == 24);
        // Neither a tag with no templates nor an unknown tag clears the 24 items already shown.
        for (String tag : new String[]{"noTemplates", "noSuchTag"}) {
            PixelTemplateActivity.urlTemp = "http://content.example/api/tag/getTagResourceList/" + tag;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            srl.autoRefresh();
            until(null);
            assertEquals(24, adapter.getItemCount());
        }
    }
}
