// Stand-in for the video library of package VideoHandle (not served): a picture drawn over the
// video, scaled to w x h at x,y (a size of 0 keeps the picture's own).
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    float rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Rotation in degrees, clockwise. */
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
