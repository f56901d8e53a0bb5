package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

import flc.ast.utils.MyCutView;

public class ActivityClipCropBinding extends ViewDataBinding {
    public final VideoView a;
    public final MyCutView b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final ImageView h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final TextView o;
    public final View p;
    public final TextView q;
    public final View r;
    public final TextView s;
    public final View t;
    public final TextView u;
    public final View v;
    public final TextView w;
    public final View x;
    public final TextView y;
    public final TextView z;
    public final TextView A;
    public final TextView B;
    public final TextView C;
    public final View D;
    public final TextView E;
    public final View F;
    public final TextView G;
    public final View H;
    public final TextView I;
    public final View J;
    public final TextView K;

    public ActivityClipCropBinding(View root) {
        super(root);
        a = root.findViewById(R.id.videoView);
        b = root.findViewById(R.id.cutView);
        c = root.findViewById(R.id.ivClipBack);
        d = root.findViewById(R.id.vCutLine);
        e = root.findViewById(R.id.ivClipExport);
        f = root.findViewById(R.id.ivClipFullScreen);
        g = root.findViewById(R.id.vRotateLine);
        h = root.findViewById(R.id.ivClipStartPlay);
        i = root.findViewById(R.id.ivCropClose);
        j = root.findViewById(R.id.slClipCut);
        k = root.findViewById(R.id.llCutPanel);
        l = root.findViewById(R.id.slClipRotate);
        m = root.findViewById(R.id.llRotatePanel);
        n = root.findViewById(R.id.sllCut0);
        o = root.findViewById(R.id.tvCut0);
        p = root.findViewById(R.id.sllCut1);
        q = root.findViewById(R.id.tvCut1);
        r = root.findViewById(R.id.sllCut2);
        s = root.findViewById(R.id.tvCut2);
        t = root.findViewById(R.id.sllCut3);
        u = root.findViewById(R.id.tvCut3);
        v = root.findViewById(R.id.sllCut4);
        w = root.findViewById(R.id.tvCut4);
        x = root.findViewById(R.id.sllCut5);
        y = root.findViewById(R.id.tvCut5);
        z = root.findViewById(R.id.tvCutTab);
        A = root.findViewById(R.id.tvRotateTab);
        B = root.findViewById(R.id.tvCurrentTime);
        C = root.findViewById(R.id.tvTotalTime);
        D = root.findViewById(R.id.tvHorizontal);
        E = root.findViewById(R.id.tvHorizontalText);
        F = root.findViewById(R.id.tvLeft);
        G = root.findViewById(R.id.tvLeftText);
        H = root.findViewById(R.id.tvRight);
        I = root.findViewById(R.id.tvRightText);
        J = root.findViewById(R.id.tvVertical);
        K = root.findViewById(R.id.tvVerticalText);
    }
}
