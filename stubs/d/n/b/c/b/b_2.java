package d.n.b.c.b;

/**
 * Stand-in for the PageIndicatorView library (not served): the animated values of the drop
 * animation, under the obfuscated setters the in-tree DropAnimation calls: the drop's centre x
 * ("width"), its centre y ("height") and its radius.
 */
public class b_2 {

    private int width;
    private int height;
    private int radius;

    /** Centre y of the drop. */
    public void a(int height) {
        this.height = height;
    }

    /** Radius of the drop. */
    public void b(int radius) {
        this.radius = radius;
    }

    /** Centre x of the drop. */
    public void c(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }
}
