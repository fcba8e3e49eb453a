package common.util;

/**
 * Ratios of two whole numbers.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** numerator ÷ denominator as a decimal, e.g. ratio(3, 4) = 0.75; callers pass a positive denominator. */
    public static double ratio(int numerator, int denominator) {
        return (double) numerator / denominator;
    }
}
