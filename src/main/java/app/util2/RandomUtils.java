/*
 * Returns an int from 0 up to but not including maxInt, which must be positive.
 */
package app.util2;

import java.util.Random;

public class RandomUtils {

    public static int randomInt(int maxInt){
        Random rand = new Random();
        return rand.nextInt(maxInt);
    }
}
