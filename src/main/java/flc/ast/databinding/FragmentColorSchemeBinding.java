package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class FragmentColorSchemeBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final RecyclerView e;
    public final TextView f;

    public FragmentColorSchemeBinding(View root) {
        super(root);
        a = root.findViewById(R.id.flColorAd);
        b = root.findViewById(R.id.ivPhotographColor);
        c = root.findViewById(R.id.ivImageColor);
        d = root.findViewById(R.id.tvColorEmpty);
        e = root.findViewById(R.id.rvColorList);
        f = root.findViewById(R.id.tvClearAll);
    }
}
