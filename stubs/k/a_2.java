// Stand-in for a library's one-argument function.
package k;

public interface a_2 {
    Object apply(Object input);
}
