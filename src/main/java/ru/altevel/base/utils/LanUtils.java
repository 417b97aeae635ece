/*
 * Computes, for each of the four octets of an address, the lowest and highest value inside the
 * network that the address and prefix length define.
 */
package ru.altevel.base.utils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class LanUtils {

    /**
     * <pre>
     * 255.255.255.255
     * |   |   |   |
     * i1-i2-i3-i4
     * </pre>
     * @return first - from,
     *         second - to.
     */
    public static List<Pair<Integer, Integer>> getLanBounds(InetAddress inetAddress, int prefixLen) {
        List<Pair<Integer, Integer>> l = new ArrayList<>();

        // v gets the low 32 - prefixLen bits set, which is the host part; prefix 24 gives 0xFF,
        // prefix 0 gives all 32 bits.
        int v = 0;
        int mask = 32 - prefixLen;
        for (int i = 0; i < mask; i++) {
            v = v | (1 << i);
        }

        int[] res = new int[4];

        // Splits v into octets, most significant first; prefix 24 gives {0, 0, 0, 255}.
        for (int i = 0; i < res.length; i++) {
            int x = ((v) >> (8 * i)) & 0xFF;
            res[3 - i] = x;
        }

        byte[] bytes = inetAddress.getAddress();

        for (int i = 0; i < 4; i++) {
            l.add(new Pair<>(getStart(res[i], bytes[i]), getEnd(res[i], bytes[i])));
        }
        return l;
    }

    private static int getEnd(int res, int i) {
        return res | (i & 0xFF);
    }

    private static int getStart(int res, int i) {
        return ~((byte) res) & 0xFF & i;
    }
}
