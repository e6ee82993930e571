/*
 * Static holder for the loaded ad settings (null until assigned), plus a random 0-or-1 picker.
 */
package lose.weight.hamzaguide.helper;

import java.util.Random;

import lose.weight.hamzaguide.Model.Ads;

public class AdHelper {
    public static Ads ads = null;
    static public int getRandomNumber() {
        int min = 0;
        int max = 2;
        // nextInt(2 - 0) + 0 returns 0 or 1 with equal chance.
        return new Random().nextInt(max - min) + min;
    }
}
