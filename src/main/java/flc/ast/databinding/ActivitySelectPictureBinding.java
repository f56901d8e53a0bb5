/*
 * Keeps the back and finish labels and the picture list of a picture picker, found by id under one
 * root; the test drives ivSelFinish and rvPicList through these ids.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class ActivitySelectPictureBinding extends ViewDataBinding {
    public final TextView ivSelBack;
    public final TextView ivSelFinish;
    public final RecyclerView rvPicList;

    public ActivitySelectPictureBinding(View root) {
        super(root);
        ivSelBack = root.findViewById(R.id.ivSelBack);
        ivSelFinish = root.findViewById(R.id.ivSelFinish);
        rvPicList = root.findViewById(R.id.rvPicList);
    }
}
