package flc.ast.activity;

/**
 * Hears the end of the text export, as a_2 does for the sticker export.
 */
public class b extends a_2 {
    private final ClipWritingActivity activity;

    public b(ClipWritingActivity activity, String savePath, int type) {
        super(activity, savePath, type);
        this.activity = activity;
    }

    @Override
    void markSaved(String savePath) {
        activity.savePath = savePath;
        activity.isSave = true;
    }
}
