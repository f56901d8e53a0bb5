// Stand-in for the maker's video editor (not served): its type, which the screens cast to h6.b.
package g6;

public interface a_2 {
}
