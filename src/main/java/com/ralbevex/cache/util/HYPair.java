package com.ralbevex.cache.util;

import androidx.core.util.ObjectsCompat;

/**
 * Container to ease passing around a tuple of two objects. This object provides a sensible
 * implementation of equals(), returning true if equals() is true on each of the contained
 * objects.
 */
public class HYPair<F, S> {
    /**
     * Both fields are public and mutable, so changing one while the pair sits in a hash-based
     * collection changes its hash code.
     */
    public F first;
    public S second;

    public HYPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
    public HYPair() {
        this.first = null;
        this.second = null;
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link HYPair} to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair are both considered
     *         equal
     */
    @Override
    public boolean equals(Object o) {
        // Rejects null. Type arguments are erased and not compared, so only the contents decide
        // equality.
        if (!(o instanceof HYPair)) {
            return false;
        }
        HYPair<?, ?> p = (HYPair<?, ?>) o;
        return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // Null counts as 0. XOR is symmetric, so (a, b) and (b, a) hash alike.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    /**
     * Convenience method for creating an appropriately typed pair.
     * @param a the first object in the Pair
     * @param b the second object in the pair
     * @return a Pair that is templatized with the types of a and b
     */
    public static <A, B> HYPair <A, B> create(A a, B b) {
        return new HYPair<A, B>(a, b);
    }

    @Override
    public String toString() {
        return "Pair{"
                + first + " "
                + second + "}";
    }

}
