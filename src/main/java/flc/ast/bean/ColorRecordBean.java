package flc.ast.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A colour record: a picture and the colours picked from it.
 */
public class ColorRecordBean {
    /** The picture's path. */
    @SerializedName("a")
    public String path;
    /** The picked colours, as "#RRGGBB". */
    @SerializedName("b")
    public List<String> colors;
    /** When it was kept, in milliseconds. */
    @SerializedName("c")
    public long time;

    public ColorRecordBean(String path, List<String> colors, long time) {
        this.path = path;
        this.colors = colors;
        this.time = time;
    }
}
