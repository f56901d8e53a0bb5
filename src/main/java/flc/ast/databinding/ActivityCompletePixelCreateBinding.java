/*
 * Binds, by id under a root, the views of a drawing screen: two switches, text buttons, a size
 * label, the PixelDrawView canvas and a colour list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.view.PixelDrawView;

public class ActivityCompletePixelCreateBinding extends ViewDataBinding {
    /**
     * CompoundButton covers any checkable view, so the layout may use a Switch or a CheckBox for
     * these ids, and listeners receive checked-state changes.
     */
    public final CompoundButton swColorNum, swGridLine;
    public final TextView ivBack, tvSave, tvSize;
    public final PixelDrawView pdvDraw;
    public final RecyclerView rvColor;

    public ActivityCompletePixelCreateBinding(View root) {
        super(root);
        swColorNum = root.findViewById(R.id.swColorNum);
        swGridLine = root.findViewById(R.id.swGridLine);
        ivBack = root.findViewById(R.id.ivBack);
        pdvDraw = root.findViewById(R.id.pdvDraw);
        rvColor = root.findViewById(R.id.rvColor);
        tvSave = root.findViewById(R.id.tvSave);
        tvSize = root.findViewById(R.id.tvSize);
    }
}
