package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityPhotoShowBinding extends ViewDataBinding {
    public final TextView a;
    public final ImageView b;

    public ActivityPhotoShowBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivShowBack);
        b = root.findViewById(R.id.ivShowImg);
    }
}
