/*
 * Resolves the many views of a pixel page once, under one root: a container, three entry labels,
 * two header rows with their labels, five lists and five look-more labels.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class FragmentMyPixelBinding extends ViewDataBinding {
    /**
     * A FrameLayout, so the page can place other views into it.
     */
    public final FrameLayout flPixelAd;
    public final TextView tvPinTitle;
    public final TextView ivPixelDrawing;
    public final TextView ivPixelTemplate;
    public final TextView ivPixelCreate;
    public final LinearLayout llPinDuoDou;
    public final LinearLayout llPixelWind;
    /**
     * rvPin and rvPixel1 to rvPixel4 are five separate lists; each needs its own adapter and
     * layout manager set by the page's code before it shows items.
     */
    public final RecyclerView rvPin;
    public final RecyclerView rvPixel1;
    public final RecyclerView rvPixel2;
    public final RecyclerView rvPixel3;
    public final RecyclerView rvPixel4;
    /**
     * Five look-more labels sit beside five lists, but this class does not pair them; which label
     * opens which list is up to the code that uses the binding.
     */
    public final TextView tvLookMore1;
    public final TextView tvLookMore2;
    public final TextView tvLookMore3;
    public final TextView tvLookMore4;
    public final TextView tvLookMore5;
    public final TextView tvPinDuoDou;
    public final TextView tvPixelWind;

    public FragmentMyPixelBinding(View root) {
        super(root);
        // Each id is looked up once; a view of another class than its field throws
        // ClassCastException here, and a missing id leaves null.
        flPixelAd = root.findViewById(R.id.flPixelAd);
        tvPinTitle = root.findViewById(R.id.tvPinTitle);
        ivPixelDrawing = root.findViewById(R.id.ivPixelDrawing);
        ivPixelTemplate = root.findViewById(R.id.ivPixelTemplate);
        ivPixelCreate = root.findViewById(R.id.ivPixelCreate);
        llPinDuoDou = root.findViewById(R.id.llPinDuoDou);
        llPixelWind = root.findViewById(R.id.llPixelWind);
        rvPin = root.findViewById(R.id.rvPin);
        rvPixel1 = root.findViewById(R.id.rvPixel1);
        rvPixel2 = root.findViewById(R.id.rvPixel2);
        rvPixel3 = root.findViewById(R.id.rvPixel3);
        rvPixel4 = root.findViewById(R.id.rvPixel4);
        tvLookMore1 = root.findViewById(R.id.tvLookMore1);
        tvLookMore2 = root.findViewById(R.id.tvLookMore2);
        tvLookMore3 = root.findViewById(R.id.tvLookMore3);
        tvLookMore4 = root.findViewById(R.id.tvLookMore4);
        tvLookMore5 = root.findViewById(R.id.tvLookMore5);
        tvPinDuoDou = root.findViewById(R.id.tvPinDuoDou);
        tvPixelWind = root.findViewById(R.id.tvPixelWind);
    }
}
