/*
 * Resolves every view of a drawing editor once: text buttons, six tool icons, the PixelDrawView
 * canvas and a colour list, all held in public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.stark.pixeldraw.lib.view.PixelDrawView;

public class ActivityPixelCreateBinding extends ViewDataBinding {
    public final TextView ivBack, tvClear, tvSave, tvComplete;
    /**
     * Several fields share one declaration; they are still assigned one by one below, each from
     * its own id.
     */
    public final ImageView ivFill, ivEraser, ivPen, ivRedo, ivColor, ivUndo;
    public final PixelDrawView pdvDraw;
    public final RecyclerView rvColor;

    /**
     * The order of lookups here does not matter, since each call is independent; a view of the
     * wrong class throws ClassCastException.
     */
    public ActivityPixelCreateBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        ivFill = root.findViewById(R.id.ivFill);
        tvClear = root.findViewById(R.id.tvClear);
        ivEraser = root.findViewById(R.id.ivEraser);
        ivPen = root.findViewById(R.id.ivPen);
        ivRedo = root.findViewById(R.id.ivRedo);
        tvSave = root.findViewById(R.id.tvSave);
        ivColor = root.findViewById(R.id.ivColor);
        ivUndo = root.findViewById(R.id.ivUndo);
        pdvDraw = root.findViewById(R.id.pdvDraw);
        rvColor = root.findViewById(R.id.rvColor);
        tvComplete = root.findViewById(R.id.tvComplete);
    }
}
