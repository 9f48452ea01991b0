// Stand-in for a library's one-argument function.
package y;

public interface a_2 {
    Object apply(Object input);
}
