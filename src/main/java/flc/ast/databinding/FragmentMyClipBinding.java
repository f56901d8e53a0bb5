package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class FragmentMyClipBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final View b;

    public FragmentMyClipBinding(View root) {
        super(root);
        a = root.findViewById(R.id.flClipAd);
        b = root.findViewById(R.id.ivAddVideoCreation);
    }
}
