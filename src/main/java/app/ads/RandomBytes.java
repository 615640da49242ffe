// Stand-in for a crypto library's random bytes helper.
package app.ads;

import java.security.SecureRandom;

public final class RandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Size 0 gives an empty array. A negative size throws NegativeArraySizeException.
     */
    public static byte[] generate(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
