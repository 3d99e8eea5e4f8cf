package d.s.a.d;

/**
 * Stand-in for the Youth Banner library (not served): its page-click listener, under the
 * obfuscated name the app implements.
 */
public interface b_2 {

    /** A click on the banner page at position (0-based, in the order of the image list). */
    void a(int position);
}
