/*
 * Three-way comparison of longs using relational tests, so no subtraction can overflow.
 */
package app.primitives;

public final class Longs {
    public static int compare(long a, long b) {
        return a < b ? -1 : (a > b ? 1 : 0);
    }
}
