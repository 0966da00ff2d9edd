/*
 * Integer arithmetic helpers that round results according to a RoundingMode. Division, base-2
 * logarithm and square root each compute a truncated or floor value first, then decide per mode
 * whether to step one unit away. The branch-free less-than helper supplies that step for log2 and
 * sqrt, and isPowerOfTwo decides exactness for log2. Checked and saturated operations widen to
 * long, so overflow can be detected or clamped.
 */
package app.math;

import com.google.common.primitives.Ints;
import com.google.common.base.Preconditions;

import java.math.RoundingMode;

public final class IntMath {
    static int[] biggestBinomials = new int[]{Integer.MAX_VALUE, Integer.MAX_VALUE, 65536, 2345, 477, 193, 110, 75, 58, 49, 43, 39, 37, 35, 34, 34, 33};
    private static final int[] factorials = new int[]{1, 1, 2, 6, 24, 120, 720, 5040, 40320, 362880, 3628800, 39916800, 479001600};
    static final byte[] floorLog10Table = new byte[]{(byte)9, (byte)9, (byte)9, (byte)8, (byte)8, (byte)8, (byte)7, (byte)7, (byte)7, (byte)6, (byte)6, (byte)6, (byte)6, (byte)5, (byte)5, (byte)5, (byte)4, (byte)4, (byte)4, (byte)3, (byte)3, (byte)3, (byte)3, (byte)2, (byte)2, (byte)2, (byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0, (byte)0};
    static final int[] powersOf10 = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    static final int[] halfPowersOf10 = new int[]{3, 31, 316, 3162, 31622, 316227, 3162277, 31622776, 316227766, Integer.MAX_VALUE};

    /**
     * The product of two ints always fits in a long, so overflow shows as a value that changes
     * when narrowed back. For example 65536 * 65536 is 2^32, which narrows to 0 and throws.
     */
    public static int checkedMultiply(int a, int b) {
        long result = (long)a * (long)b;
        if (result != (long)((int)result)) throw new ArithmeticException("overflow: checkedMultiply(" + a + ", " + b + ")");
        return (int)result;
    }

    /**
     * Java division truncates toward zero, so div is the DOWN result and only a nonzero remainder
     * needs a mode decision. Trace p = -7, q = 2: div = -3, rem = -1, signum = -1. FLOOR and UP
     * step to -4, while CEILING and DOWN keep -3. The tie gives -4 under HALF_UP and HALF_EVEN
     * (div is odd) and -3 under HALF_DOWN.
     */
    public static int divide(int p, int q, RoundingMode mode) {
        Preconditions.checkNotNull(mode);
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = p / q;
        int rem = p - q * div;
        if (rem == 0) {
            return div;
        }
        // Shifting the XOR right by 31 yields -1 when the operands' signs differ and 0 otherwise.
        // OR-ing in 1 turns that into -1 or +1, which is the sign of the exact quotient and the
        // direction any increment moves.
        int signum = (p ^ q) >> 31 | 1;
        boolean increment = false;
        switch (mode) {
            case UNNECESSARY: {
                // Reaching this point means the remainder is nonzero, so this mode always throws
                // here.
                if (rem != 0) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                // fall through
            }
            case DOWN: {
                break;
            }
            case UP: {
                increment = true;
                break;
            }
            case CEILING: {
                increment = signum > 0;
                break;
            }
            case FLOOR: {
                increment = signum < 0;
                break;
            }
            case HALF_EVEN: 
            case HALF_DOWN: 
            case HALF_UP: {
                int absRem = Math.abs(rem);
                // Compares twice the remainder with the divisor without doubling absRem, so that
                // product cannot overflow; zero means an exact half.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    increment = mode == RoundingMode.HALF_UP | mode == RoundingMode.HALF_EVEN & (div & 1) != 0;
                    break;
                }
                increment = cmpRemToHalfDivisor > 0;
                break;
            }
            default: {
                throw new AssertionError();
            }
        }
        return increment ? div + signum : div;
    }

    /**
     * The floor is the index of the highest set bit, so x = 8 gives 3. The ceiling uses x - 1 so
     * exact powers stay put: 8 gives 3, 9 gives 4 and 1 gives 0. A null mode fails at the switch
     * with a NullPointerException.
     */
    public static int log2(int x, RoundingMode mode) {
        Preconditions.checkArgument(x > 0, "x (%s) must be > 0", x);
        switch (mode) {
            case UNNECESSARY: {
                if (!IntMath.isPowerOfTwo(x)) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                // fall through
            }
            case DOWN:
            case FLOOR: {
                return 31 - Integer.numberOfLeadingZeros(x);
            }
            case UP:
            case CEILING: {
                return 32 - Integer.numberOfLeadingZeros(x - 1);
            }
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // 0xB504F333, sqrt(2) * 2^31: the rounding threshold between two powers of two
                int cmp = -1257966797 >>> leadingZeros;
                int logFloor = 31 - leadingZeros;
                // The shifted threshold lies between 2^logFloor and 2^(logFloor+1), and x above it
                // rounds up. For x = 6, leadingZeros is 29, the threshold becomes 5, and 5 < 6
                // adds 1 to give 3; x = 5 stays at 2. Because x > 0 keeps leadingZeros at 1 or
                // more, the threshold is non-negative.
                return logFloor + IntMath.lessThanBranchFree(cmp, x);
            }
        }
        throw new AssertionError();
    }

    public static int saturatedAdd(int a, int b) {
        // Ints.saturatedCast clamps the exact long sum to the int range, so Integer.MAX_VALUE + 1
        // yields Integer.MAX_VALUE instead of wrapping.
        return Ints.saturatedCast((long)a + (long)b);
    }

    public static int saturatedMultiply(int a, int b) {
        // The product always fits in a long before the cast, so the clamp sees the exact value.
        return Ints.saturatedCast((long)a * (long)b);
    }

    public static int sqrt(int x, RoundingMode mode) {
        Preconditions.checkArgument(x >= 0, "x (%s) must be >= 0", x);
        int sqrtFloor = IntMath.sqrtFloor(x);
        int halfSquare;
        switch (mode) {
            case UNNECESSARY: {
                if (sqrtFloor * sqrtFloor != x) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                return sqrtFloor;
            }
            case DOWN:
            case FLOOR: {
                return sqrtFloor;
            }
            case UP:
            case CEILING: {
                // Steps up only when x is not a perfect square, that is when sqrtFloor squared is
                // below x.
                int halfSquare3 = sqrtFloor * sqrtFloor;
                int lessThanBranchFree = IntMath.lessThanBranchFree(halfSquare3, x);
                return sqrtFloor + lessThanBranchFree;
            }
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                // The exact halfway point (s + 0.5)^2 equals s*s + s + 0.25. For an integer x,
                // being above s*s + s therefore means being above the halfway point, and ties
                // never occur, which lets all three HALF modes share this branch. For x = 12, s =
                // 3 and 12 is not above 12, giving 3; x = 13 gives 4.
                int halfSquare2 = sqrtFloor * sqrtFloor + sqrtFloor;
                halfSquare = IntMath.lessThanBranchFree(halfSquare2, x);
                return sqrtFloor + halfSquare;
            }
        }
        throw new AssertionError();
    }

    private static int sqrtFloor(int x) {
        return (int)Math.sqrt(x);
    }

    public static boolean isPowerOfTwo(int x) {
        // x & (x - 1) clears the lowest set bit and leaves zero only for a single-bit value. x > 0
        // rules out 0 and Integer.MIN_VALUE, whose only bit is the sign bit.
        return x > 0 & (x & x - 1) == 0;
    }

    // 1 if x < y, 0 otherwise, computed without branching
    static int lessThanBranchFree(int x, int y) {
        // The unsigned shift extracts the sign bit of x - y, and the double complement cancels
        // out. Every caller here passes non-negative arguments, so the difference cannot overflow.
        return ~~(x - y) >>> 31;
    }
}
