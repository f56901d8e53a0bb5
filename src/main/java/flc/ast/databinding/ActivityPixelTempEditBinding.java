package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.view.PixelDrawView;

public class ActivityPixelTempEditBinding extends ViewDataBinding {
    public final TextView a, c, e, h, m;
    public final ImageView b, d, f, g, i, j;
    public final PixelDrawView k;
    public final RecyclerView l;

    public ActivityPixelTempEditBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivFill);
        c = root.findViewById(R.id.tvClear);
        d = root.findViewById(R.id.ivEraser);
        e = root.findViewById(R.id.tvComplete);
        f = root.findViewById(R.id.ivPen);
        g = root.findViewById(R.id.ivRedo);
        h = root.findViewById(R.id.tvSave);
        i = root.findViewById(R.id.ivColor);
        j = root.findViewById(R.id.ivUndo);
        k = root.findViewById(R.id.pdvDraw);
        l = root.findViewById(R.id.rvColor);
        m = root.findViewById(R.id.tvClose);
    }
}
