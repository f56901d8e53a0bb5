package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class FragmentMyPixelBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final RecyclerView h;
    public final RecyclerView i;
    public final RecyclerView j;
    public final RecyclerView k;
    public final RecyclerView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;

    public FragmentMyPixelBinding(View root) {
        super(root);
        a = root.findViewById(R.id.flPixelAd);
        b = root.findViewById(R.id.tvPinTitle);
        c = root.findViewById(R.id.ivPixelDrawing);
        d = root.findViewById(R.id.ivPixelTemplate);
        e = root.findViewById(R.id.ivPixelCreate);
        f = root.findViewById(R.id.llPinDuoDou);
        g = root.findViewById(R.id.llPixelWind);
        h = root.findViewById(R.id.rvPin);
        i = root.findViewById(R.id.rvPixel1);
        j = root.findViewById(R.id.rvPixel2);
        k = root.findViewById(R.id.rvPixel3);
        l = root.findViewById(R.id.rvPixel4);
        m = root.findViewById(R.id.tvLookMore1);
        n = root.findViewById(R.id.tvLookMore2);
        o = root.findViewById(R.id.tvLookMore3);
        p = root.findViewById(R.id.tvLookMore4);
        q = root.findViewById(R.id.tvLookMore5);
        r = root.findViewById(R.id.tvPinDuoDou);
        s = root.findViewById(R.id.tvPixelWind);
    }
}
