// Stand-in for the maker's video editor (not served): its type: speed, crop, format and rotation.
package stark.common.basic.media.video;

public interface IVideoEditor {
    void changeSpeed(String path, float speed, int mode, IVideoEditListener callback);

    void crop(String path, float width, float height, float x, float y, IVideoEditListener callback);

    void convertFormat(String path, VideoFormat format, IVideoEditListener callback);

    void rotate(String path, int degree, boolean isHorizontal, IVideoEditListener callback);
}
