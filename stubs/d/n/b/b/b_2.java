package d.n.b.b;

/**
 * Stand-in for the PageIndicatorView library (not served): holds, under the obfuscated names the
 * in-tree DropAnimation uses, the listener an animation reports its values to.
 */
public class b_2 {

    /** Told every new animated value (for the drop animation, a d.n.b.c.b.b_2). */
    public interface a_2 {
        void a(Object value);
    }
}
