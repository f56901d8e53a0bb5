// Stand-in for the maker's media loader (not served): one picture or video of the device.
package stark.common.basic.media;

public class MediaItem {
    private final String path;
    private boolean checked;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
