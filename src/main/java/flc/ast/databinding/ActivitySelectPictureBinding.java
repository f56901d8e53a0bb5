package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class ActivitySelectPictureBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final RecyclerView c;

    public ActivitySelectPictureBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivSelBack);
        b = root.findViewById(R.id.ivSelFinish);
        c = root.findViewById(R.id.rvPicList);
    }
}
