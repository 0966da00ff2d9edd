/*
 * Treats long values as unsigned 64-bit numbers. Comparison flips the sign bit so that signed
 * order matches unsigned order, and division builds on that comparison. Radix formatting uses the
 * division for values at or above 2^63.
 */
package app.primitives;

import com.google.common.base.Preconditions;

public final class UnsignedLongs {
    private static long flipSign(long a) {
        return a ^ Long.MIN_VALUE;
    }

    public static int compareUnsigned(long a, long b) {
        return Longs.compare(UnsignedLongs.flipSign(a), UnsignedLongs.flipSign(b));
    }

    /**
     * A divisor at or above 2^63 fits at most once into any unsigned dividend, so the quotient is
     * 0 or 1. For a dividend at or above 2^63, halving first makes signed division possible; the
     * doubled estimate is at most one short, and the wrapped remainder corrects it. Trace a = -1,
     * b = 10: the estimate is 1844674407370955160, the remainder 15, and the result
     * 1844674407370955161.
     */
    public static long divideUnsigned(long a, long b) {
        if (b < 0L) {
            if (UnsignedLongs.compareUnsigned(a, b) < 0) {
                return 0L;
            }
            return 1L;
        }
        if (a >= 0L) {
            return a / b;
        }
        long quotient = (a >>> 1) / b << 1;
        long rem = a - quotient * b;
        return quotient + (UnsignedLongs.compareUnsigned(rem, b) < 0 ? 0L : 1L);
    }

    public static String toDecimalString(long x) {
        return UnsignedLongs.toRadixString(x, 10);
    }

    public static String toRadixString(long x, int radix) {
        Preconditions.checkArgument(radix >= 2 && radix <= 36, "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX", radix);
        if (x == 0L) {
            return "0";
        }
        if (x > 0L) {
            return Long.toString(x, radix);
        }
        char[] buf = new char[64];
        int i = buf.length;
        int mask = radix - 1;
        // Power-of-two radixes read digits straight from the bits, so radix 16 turns -1 into
        // sixteen f digits.
        if ((radix & mask) == 0) {
            int shift = Integer.numberOfTrailingZeros(radix);
            do {
                buf[--i] = Character.forDigit((int)x & mask, radix);
                x >>>= shift;
            } while (x != 0L);
        } else {
            // Even radixes halve both numbers, which gives the same floor quotient. For -1 in
            // radix 10, the quotient is 1844674407370955161 and the remainder 5. The remaining
            // digits then fit the signed loop.
            long quotient = (radix & 1) == 0 ? (x >>> 1) / (long)(radix >>> 1) : UnsignedLongs.divideUnsigned(x, radix);
            long rem = x - quotient * (long)radix;
            buf[--i] = Character.forDigit((int)rem, radix);
            x = quotient;
            while (x > 0L) {
                buf[--i] = Character.forDigit((int)(x % (long)radix), radix);
                x /= (long)radix;
            }
        }
        return new String(buf, i, buf.length - i);
    }

}
