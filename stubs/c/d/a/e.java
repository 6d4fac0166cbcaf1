// Stand-in for the colour picker library: the listener the colour wheel tells of each picked colour.
package c.d.a;

public interface e {
    void a(int colour);
}
