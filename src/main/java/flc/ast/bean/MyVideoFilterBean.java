package flc.ast.bean;

/**
 * One entry of the filter list: an ffmpeg filter expression (empty for none), its name, its
 * picture and whether it is the picked one.
 */
public class MyVideoFilterBean {
    private final String filter;
    public final String name;
    public final int imageRes;
    public boolean c;

    public MyVideoFilterBean(String filter, String name, int imageRes, boolean selected) {
        this.filter = filter;
        this.name = name;
        this.imageRes = imageRes;
        this.c = selected;
    }

    public String a() {
        return filter;
    }
}
