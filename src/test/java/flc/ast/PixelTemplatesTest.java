package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import flc.ast.activity.PixelDesActivity;
import flc.ast.activity.PixelDrawingActivity;
import flc.ast.activity.PixelTempEditActivity;
import flc.ast.activity.PixelTemplateActivity;
import stark.common.bean.StkResBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.Color;
import stark.common.api.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PixelTemplatesTest {
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void drawingListsTutorialsAndOneOpensItsPage() throws Exception {
        PixelDrawingActivity drawing = Robolectric.setupActivity(PixelDrawingActivity.class);
        RecyclerView list = drawing.findViewById(R.id.rvDrawing);
        until(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0);
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(drawing).getNextStartedActivity();
        PixelDesActivity des = Robolectric.buildActivity(PixelDesActivity.class, intent).setup().get();
        assertTrue(shadowOf((android.webkit.WebView) des.findViewById(R.id.wvPixelDes)).getLastLoadedUrl().endsWith("/tutorial.html?n=2"));
    }

    @Test
    public void templatesPageRefreshLoadMoreAndOpenEditor() throws Exception {
        PixelTemplateActivity.urlTemp = "http://content.example/api/tag/getTagResourceList/c1Daily";
        PixelTemplateActivity ac = Robolectric.setupActivity(PixelTemplateActivity.class);
        RecyclerView list = ac.findViewById(R.id.rvTemplate);
        BaseQuickAdapter<StkResBean, ?> adapter = (BaseQuickAdapter<StkResBean, ?>) list.getAdapter();
        SmartRefreshLayout srl = ac.findViewById(R.id.srlTemplate);
        until(() -> adapter.getItemCount() == 20 && list.getChildCount() > 0);
        srl.autoLoadMore();
        until(() -> adapter.getItemCount() == 24);
        assertEquals("Daily 24", adapter.getItem(23).getName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        srl.autoRefresh();
        until(() -> adapter.getItemCount() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        list.getChildAt(1).performClick();
        assertEquals(PixelTempEditActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Color.rgb(30, 136, 229), PixelTempEditActivity.sBitmap.getPixel(8, 8));
    }
}
