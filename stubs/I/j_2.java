// Stand-in for the future adapter's resolver: attaches a completer and answers a label.
package I;

public interface j_2 {
    Object r(i_2 completer);
}
