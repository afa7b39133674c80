package net.melsafen.amaroidsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 64-bit FNV-1a hashes that let the server group devices by CPU ABIs and system features without
 * receiving the lists.
 */
class HashUtil {
    /**
     * The standard 64-bit FNV offset basis and prime. Changing either changes every hash the
     * server already holds.
     */
    private static final long FNV_OFFSET = 0xcbf29ce484222325L;
    private static final long FNV_PRIME = 0x100000001b3L;

    /** The ABIs in order (the first is the preferred one); empty entries are skipped. */
    static long hashAbis(List<String> abis) {
        // Order counts here: the same ABIs in another order hash differently.
        return hash(abis);
    }

    /** The feature names as a set: their order does not count. */
    static Long hashFeatures(List<String> features) {
        List<String> sorted = new ArrayList<>(features);
        // Nulls are removed first, as Collections.sort throws on them.
        sorted.removeAll(Collections.singleton(null));
        Collections.sort(sorted);
        return hash(sorted);
    }

    private static long hash(List<String> values) {
        long hash = FNV_OFFSET;
        for (String value : values) {
            if (value == null || value.isEmpty()) continue;
            // The newline ends each entry, so ["ab","c"] and ["a","bc"] hash differently. Chars
            // are UTF-16 units, and the multiply wraps modulo 2^64.
            for (char c : (value + '\n').toCharArray()) {
                hash ^= c;
                hash *= FNV_PRIME;
            }
        }
        return hash;
    }
}
