/*
 * Looks up a title label, a SmartRefreshLayout and a RecyclerView under one root when constructed,
 * keeping each in a public final field so the screen's code can attach refresh listeners and an
 * adapter without further lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPixelTemplateBinding extends ViewDataBinding {
    public final TextView tvPixelTemplateTitle;
    public final SmartRefreshLayout srlTemplate;
    public final RecyclerView rvTemplate;

    public ActivityPixelTemplateBinding(View root) {
        super(root);
        tvPixelTemplateTitle = root.findViewById(R.id.tvPixelTemplateTitle);
        srlTemplate = root.findViewById(R.id.srlTemplate);
        rvTemplate = root.findViewById(R.id.rvTemplate);
    }
}
