package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class ActivitySelectVideoBinding extends ViewDataBinding {
    public final View a;
    public final RecyclerView b;

    public ActivitySelectVideoBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivSelBack);
        b = root.findViewById(R.id.rvVideo);
    }
}
