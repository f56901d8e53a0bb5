/*
 * Binds a back label, a SmartRefreshLayout and a RecyclerView by id under one root, once; the
 * refresh layout's type gives callers its refresh and load-more listeners without a cast.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPixelDrawingBinding extends ViewDataBinding {
    public final TextView tvPixelDrawingBack;
    public final SmartRefreshLayout srlDrawing;
    public final RecyclerView rvDrawing;

    public ActivityPixelDrawingBinding(View root) {
        super(root);
        tvPixelDrawingBack = root.findViewById(R.id.tvPixelDrawingBack);
        srlDrawing = root.findViewById(R.id.srlDrawing);
        rvDrawing = root.findViewById(R.id.rvDrawing);
    }
}
