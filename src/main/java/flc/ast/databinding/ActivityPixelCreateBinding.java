package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.view.PixelDrawView;

public class ActivityPixelCreateBinding extends ViewDataBinding {
    public final TextView a, c, g, l;
    public final ImageView b, d, e, f, h, i;
    public final PixelDrawView j;
    public final RecyclerView k;

    public ActivityPixelCreateBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivFill);
        c = root.findViewById(R.id.tvClear);
        d = root.findViewById(R.id.ivEraser);
        e = root.findViewById(R.id.ivPen);
        f = root.findViewById(R.id.ivRedo);
        g = root.findViewById(R.id.tvSave);
        h = root.findViewById(R.id.ivColor);
        i = root.findViewById(R.id.ivUndo);
        j = root.findViewById(R.id.pdvDraw);
        k = root.findViewById(R.id.rvColor);
        l = root.findViewById(R.id.tvComplete);
    }
}
