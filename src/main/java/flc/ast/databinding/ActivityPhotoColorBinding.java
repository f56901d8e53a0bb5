package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityPhotoColorBinding extends ViewDataBinding {
    public final ImageView a;

    public ActivityPhotoColorBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivPhotoColor);
    }
}
