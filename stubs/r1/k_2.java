// Stand-in for a library's task, handed to its completion listener.
package r1;

public class k_2 {
}
