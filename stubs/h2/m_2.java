// Stand-in for Flutter's method-call handler.
package h2;

public interface m_2 {
    void F(g2.r_2 call, g2.p_2 result);
}
