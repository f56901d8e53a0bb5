package flc.ast.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.view.PixelDrawView;

public class ActivityCompletePixelCreateBinding extends ViewDataBinding {
    public final CompoundButton a, b;
    public final TextView c, f, g;
    public final PixelDrawView d;
    public final RecyclerView e;

    public ActivityCompletePixelCreateBinding(View root) {
        super(root);
        a = root.findViewById(R.id.swColorNum);
        b = root.findViewById(R.id.swGridLine);
        c = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.pdvDraw);
        e = root.findViewById(R.id.rvColor);
        f = root.findViewById(R.id.tvSave);
        g = root.findViewById(R.id.tvSize);
    }
}
