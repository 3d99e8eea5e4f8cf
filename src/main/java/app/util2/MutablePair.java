/*
 * A pair whose second value can be replaced after construction. Equality and hashing use both
 * fields and handle null, so as a map key it works only while its fields stay unchanged.
 */
package app.util2;

import android.support.v4.util.Pair;

public class MutablePair<F, S> {
    public F first;

    public S second;

    public MutablePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> MutablePair<A, B> of(A a, B b) {
        return new MutablePair<A, B>(a, b);
    }

    /**
     * True when both are the same reference, including both null, or when a is non-null and
     * a.equals(b).
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        // instanceof ignores type parameters, so pairs with equal values are equal whatever their
        // declared types.
        if (!(o instanceof MutablePair)) {
            return false;
        }
        MutablePair<?, ?> other = (MutablePair<?, ?>) o;
        return equalsNullSafe(other.first, this.first) && equalsNullSafe(other.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR makes swapped pairs hash alike, such as ("a","b") and ("b","a"), and a pair of two
        // equal values hashes to 0.
        return ((first == null) ? 0 : first.hashCode()) ^ ((second == null) ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    public void setSecond(S second) {
        this.second = second;
    }
}
