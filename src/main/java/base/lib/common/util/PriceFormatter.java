package base.lib.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for prices and distances.
 */
public class PriceFormatter {

    /** a × b, rounded half-up to scale decimal places. */
    public static double round(double a, double b, int scale) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
