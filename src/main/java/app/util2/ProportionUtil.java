/*
 * Rescales value by the ratio to/from, truncating: scale(100, 50, 30) returns 15.
 */
package app.util2;

/**
 * 比例换算公用类
 * app.util2.ProportionUtil
 */
public class ProportionUtil {
    public static int scale(int from, int to, int value) {
        float proportion = to / (float) from;
        return (int) (value * proportion);
    }
}
