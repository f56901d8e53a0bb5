/*
 * Finds an image, a back label and a WebView under the root once, so the screen can set the
 * picture and load content into the WebView.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityPixelDesBinding extends ViewDataBinding {
    public final ImageView ivPixelDesImg;
    public final TextView tvPixelDesBack;
    public final WebView wvPixelDes;

    public ActivityPixelDesBinding(View root) {
        super(root);
        ivPixelDesImg = root.findViewById(R.id.ivPixelDesImg);
        tvPixelDesBack = root.findViewById(R.id.tvPixelDesBack);
        wvPixelDes = root.findViewById(R.id.wvPixelDes);
    }
}
