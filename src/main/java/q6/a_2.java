package q6;

import java.util.List;

/**
 * A colour record: a picture and the colours picked from it.
 */
public class a_2 {
    /** The picture's path. */
    public String a;
    /** The picked colours, as "#RRGGBB". */
    public List<String> b;
    /** When it was kept, in milliseconds. */
    public long c;

    public a_2(String path, List<String> colors, long time) {
        a = path;
        b = colors;
        c = time;
    }
}
