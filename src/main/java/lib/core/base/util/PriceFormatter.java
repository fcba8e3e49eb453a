package lib.core.base.util;

/**
 * Decimal arithmetic of the price-formatting family.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** a ÷ b as a decimal, e.g. divide(300, 750) = 0.4; callers pass a non-zero b. */
    public static double divide(double a, double b) {
        return a / b;
    }
}
