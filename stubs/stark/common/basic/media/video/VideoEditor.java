// Stand-in for the maker's video editor (not served): the instance the screens use.
package stark.common.basic.media.video;

public class VideoEditor {
    public static final IVideoEditor INSTANCE = new EpVideoEditor();
}
