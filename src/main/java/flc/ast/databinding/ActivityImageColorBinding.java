package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.skydoves.colorpickerview.ColorPickerView;

public class ActivityImageColorBinding extends ViewDataBinding {
    public final ColorPickerView a;
    public final TextView b;
    public final RecyclerView d;

    public ActivityImageColorBinding(View root) {
        super(root);
        a = root.findViewById(R.id.colorPickerView);
        b = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.rvColor);
    }
}
