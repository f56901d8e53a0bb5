package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPixelTemplateBinding extends ViewDataBinding {
    public final TextView a;
    public final SmartRefreshLayout b;
    public final RecyclerView c;

    public ActivityPixelTemplateBinding(View root) {
        super(root);
        a = root.findViewById(R.id.tvPixelTemplateTitle);
        b = root.findViewById(R.id.srlTemplate);
        c = root.findViewById(R.id.rvTemplate);
    }
}
