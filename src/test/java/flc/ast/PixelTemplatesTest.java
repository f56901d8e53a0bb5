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
}
