/*
 * Binds the colour page's views: a container, two entry labels, an empty-state label, the record
 * list and a clear-all label, each resolved once under the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class FragmentColorSchemeBinding extends ViewDataBinding {
    /**
     * Typed ViewGroup, so child views can be added to it at run time.
     */
    public final ViewGroup flColorAd;
    public final TextView ivPhotographColor;
    public final TextView ivImageColor;
    /**
     * The test expects this label shown while rvColorList is gone, and hidden once a record
     * exists.
     */
    public final TextView tvColorEmpty;
    public final RecyclerView rvColorList;
    public final TextView tvClearAll;

    public FragmentColorSchemeBinding(View root) {
        super(root);
        flColorAd = root.findViewById(R.id.flColorAd);
        ivPhotographColor = root.findViewById(R.id.ivPhotographColor);
        ivImageColor = root.findViewById(R.id.ivImageColor);
        tvColorEmpty = root.findViewById(R.id.tvColorEmpty);
        rvColorList = root.findViewById(R.id.rvColorList);
        tvClearAll = root.findViewById(R.id.tvClearAll);
    }
}
