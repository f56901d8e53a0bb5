package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityPixelDesBinding extends ViewDataBinding {
    public final ImageView a;
    public final TextView b;
    public final WebView c;

    public ActivityPixelDesBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivPixelDesImg);
        b = root.findViewById(R.id.tvPixelDesBack);
        c = root.findViewById(R.id.wvPixelDes);
    }
}
