package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityHomeBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final TextView c;

    public ActivityHomeBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvTabPixel);
        b = root.findViewById(R.id.tvTabColor);
        c = root.findViewById(R.id.tvTabClip);
    }
}
