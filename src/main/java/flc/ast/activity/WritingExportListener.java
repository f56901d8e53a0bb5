package flc.ast.activity;

/**
 * Hears the end of the text export, as StickerExportListener does for the sticker export.
 */
public class WritingExportListener extends StickerExportListener {
    private final ClipWritingActivity activity;

    public WritingExportListener(ClipWritingActivity activity, String savePath, int type) {
        super(activity, savePath, type);
        this.activity = activity;
    }

    @Override
    void markSaved(String savePath) {
        activity.savePath = savePath;
        activity.isSave = true;
    }
}
