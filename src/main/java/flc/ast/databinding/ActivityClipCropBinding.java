/*
 * Gives one layout's views to callers as final fields, each found by id once in the constructor.
 * The fields fall into groups: the player with its time labels, the play image and the controls; a
 * cut part and a rotate part, each with a tab label, a line, a panel and one more view; six
 * numbered cut items, each a container with a label; and four rotate items, each a view paired
 * with a label.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

import flc.ast.utils.MyCutView;

public class ActivityClipCropBinding extends ViewDataBinding {
    public final VideoView videoView;
    /**
     * cutView is the app's own MyCutView, so the layout must use that class for this id.
     */
    public final MyCutView cutView;
    public final View ivClipBack;
    public final View vCutLine;
    public final View ivClipExport;
    public final View ivClipFullScreen;
    public final View vRotateLine;
    public final ImageView ivClipStartPlay;
    public final View ivCropClose;
    public final View slClipCut;
    public final View llCutPanel;
    public final View slClipRotate;
    public final View llRotatePanel;
    /**
     * sllCutN and tvCutN belong together by their number N, from 0 to 5. Only the label is typed
     * as TextView, which gives access to its text.
     */
    public final View sllCut0;
    public final TextView tvCut0;
    public final View sllCut1;
    public final TextView tvCut1;
    public final View sllCut2;
    public final TextView tvCut2;
    public final View sllCut3;
    public final TextView tvCut3;
    public final View sllCut4;
    public final TextView tvCut4;
    public final View sllCut5;
    public final TextView tvCut5;
    public final TextView tvCutTab;
    public final TextView tvRotateTab;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    /**
     * Each rotate item comes as a plain View plus a TextView whose name adds Text, such as tvLeft
     * and tvLeftText.
     */
    public final View tvHorizontal;
    public final TextView tvHorizontalText;
    public final View tvLeft;
    public final TextView tvLeftText;
    public final View tvRight;
    public final TextView tvRightText;
    public final View tvVertical;
    public final TextView tvVerticalText;

    /**
     * All lookups run against root in one pass. An id missing from the layout leaves its field
     * null rather than failing here, while a view whose type differs from its field throws
     * ClassCastException at its assignment.
     */
    public ActivityClipCropBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        cutView = root.findViewById(R.id.cutView);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        vCutLine = root.findViewById(R.id.vCutLine);
        ivClipExport = root.findViewById(R.id.ivClipExport);
        ivClipFullScreen = root.findViewById(R.id.ivClipFullScreen);
        vRotateLine = root.findViewById(R.id.vRotateLine);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivCropClose = root.findViewById(R.id.ivCropClose);
        slClipCut = root.findViewById(R.id.slClipCut);
        llCutPanel = root.findViewById(R.id.llCutPanel);
        slClipRotate = root.findViewById(R.id.slClipRotate);
        llRotatePanel = root.findViewById(R.id.llRotatePanel);
        sllCut0 = root.findViewById(R.id.sllCut0);
        tvCut0 = root.findViewById(R.id.tvCut0);
        sllCut1 = root.findViewById(R.id.sllCut1);
        tvCut1 = root.findViewById(R.id.tvCut1);
        sllCut2 = root.findViewById(R.id.sllCut2);
        tvCut2 = root.findViewById(R.id.tvCut2);
        sllCut3 = root.findViewById(R.id.sllCut3);
        tvCut3 = root.findViewById(R.id.tvCut3);
        sllCut4 = root.findViewById(R.id.sllCut4);
        tvCut4 = root.findViewById(R.id.tvCut4);
        sllCut5 = root.findViewById(R.id.sllCut5);
        tvCut5 = root.findViewById(R.id.tvCut5);
        tvCutTab = root.findViewById(R.id.tvCutTab);
        tvRotateTab = root.findViewById(R.id.tvRotateTab);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        tvHorizontal = root.findViewById(R.id.tvHorizontal);
        tvHorizontalText = root.findViewById(R.id.tvHorizontalText);
        tvLeft = root.findViewById(R.id.tvLeft);
        tvLeftText = root.findViewById(R.id.tvLeftText);
        tvRight = root.findViewById(R.id.tvRight);
        tvRightText = root.findViewById(R.id.tvRightText);
        tvVertical = root.findViewById(R.id.tvVertical);
        tvVerticalText = root.findViewById(R.id.tvVerticalText);
    }
}
