package flc.ast.bean;

/**
 * One entry of the filter list: an ffmpeg filter expression (empty for none), its name, its
 * picture and whether it is the picked one.
 */
public class MyVideoFilterBean {
    private final String filter;
    public final String name;
    public final int imageRes;
    public boolean selected;

    public MyVideoFilterBean(String filter, String name, int imageRes, boolean selected) {
        this.filter = filter;
        this.name = name;
        this.imageRes = imageRes;
        this.selected = selected;
    }

    public String getFilter() {
        return filter;
    }
}
