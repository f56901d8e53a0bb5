// Stand-in for the maker's video editor (not served): the instance the screens use.
package e6;

public class a_2 {
    public static final g6.a_2 a = new h6.b();
}
