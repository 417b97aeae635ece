// Test-host stand-in for USB scales behind a USB serial adapter.
package devicestub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for USB scales: a weighing scale behind a USB serial adapter (Prolific PL2303 by
 * default, or CH340 or an STM32 virtual COM port), which the OS lists by the adapter's ids. It
 * answers the requests of the protocol it speaks with the weight on its platform, which the test
 * puts there ({@link #put}; a weight that is still settling is reported unstable):
 * <ul>
 * <li>{@link Protocol#POS} (ATOL Marta, CAS, Mercury): ENQ (0x05) is answered with ACK (0x06);
 * 0x11 with SOH STX, 'S' (stable) or 'U', sign (' ' or '-'), six characters of weight, two of unit
 * ("kg"), a check byte (XOR of the bytes after STX), ETX, EOT.</li>
 * <li>{@link Protocol#MASSA_K}: the request F8 55 CE, length 01 00, command 0x23 and its CRC is
 * answered with F8 55 CE, length 09 00, command 0x24, the weight in grams (4 bytes, little endian),
 * the division code 1 (grams), stability (1/0), net flag, zero flag, CRC-16 (CCITT, little endian)
 * of the body.</li>
 * <li>{@link Protocol#SHTRIH}: the status request 02 02 E8 00 EA is answered with ACK; the weight
 * request 02 05 3A 30 30 33 30 3C with 02 0B, status (6 stable), three reserved bytes, the weight
 * in grams (2 bytes, little endian), the limit 15000 and the division 40 (2 bytes each).</li>
 * </ul>
 */
public class ScalesStandIn extends UsbDeviceStandIn {

    public enum Protocol { POS, MASSA_K, SHTRIH }

    /** Adapters the app knows scales behind (vendor id, product id). */
    public enum Adapter {
        /**
         * STM32_VCOM keeps the base's single vendor-specific interface here, while an STM32
         * virtual COM port describes itself as a CDC device with a communications interface and a
         * CDC data interface.
         */
        PROLIFIC(0x067b, 0x2303), CH340(0x1a86, 0x7523), STM32_VCOM(1155, 22336);

        final int vendorId;
        final int productId;

        Adapter(int vendorId, int productId) {
            this.vendorId = vendorId;
            this.productId = productId;
        }
    }

    private final Protocol protocol;
    private final Input input = new Input();
    private volatile BigDecimal kilograms = BigDecimal.ZERO;
    private volatile boolean stable = true;
    private volatile int weighings;

    public ScalesStandIn(Protocol protocol) {
        this(protocol, Adapter.PROLIFIC);
    }

    public ScalesStandIn(Protocol protocol, Adapter adapter) {
        super(adapter.vendorId, adapter.productId, "USB-Serial Controller");
        this.protocol = protocol;
    }

    /** Puts a load on the platform (kilograms); stable once it has settled. */
    public void put(BigDecimal kilograms, boolean stable) {
        this.kilograms = kilograms;
        this.stable = stable;
    }

    /** How many weight requests the scales answered. */
    public int weighings() {
        return weighings;
    }

    @Override
    protected synchronized void onReceive(byte[] data) {
        input.add(data);
        while (input.size() > 0) {
            byte[] bytes = input.peek();
            int used;
            switch (protocol) {
                case POS:
                    used = pos(bytes);
                    break;
                case MASSA_K:
                    used = massaK(bytes);
                    break;
                default:
                    used = shtrih(bytes);
            }
            if (used == 0) return;
            input.consume(used);
        }
    }

    private int pos(byte[] in) {
        switch (in[0]) {
            case 0x05:
                send(new byte[]{0x06});
                return 1;
            case 0x11:
                weighings++;
                BigDecimal kg = kilograms.setScale(3, RoundingMode.HALF_UP);
                String value = String.format("%6s", kg.abs().toPlainString());
                byte[] frame = new byte[15];
                frame[0] = 0x01;
                frame[1] = 0x02;
                frame[2] = (byte) (stable ? 'S' : 'U');
                frame[3] = (byte) (kg.signum() < 0 ? '-' : ' ');
                System.arraycopy(value.getBytes(StandardCharsets.US_ASCII), 0, frame, 4, 6);
                frame[10] = 'k';
                frame[11] = 'g';
                byte check = 0;
                for (int i = 2; i < 12; i++) check ^= frame[i];
                frame[12] = check;
                frame[13] = 0x03;
                frame[14] = 0x04;
                send(frame);
                return 1;
            default:
                return 1; // not a request of this protocol: ignored
        }
    }

    private int massaK(byte[] in) {
        if ((in[0] & 0xff) != 0xF8) return 1;
        if (in.length < 5) return 0;
        if ((in[1] & 0xff) != 0x55 || (in[2] & 0xff) != 0xCE) return 1;
        int length = (in[3] & 0xff) | (in[4] & 0xff) << 8;
        int total = 5 + length + 2;
        if (in.length < total) return 0;
        if (length >= 1 && in[5] == 0x23) {
            weighings++;
            int grams = kilograms.movePointRight(3).setScale(0, RoundingMode.HALF_UP).intValue();
            byte[] body = {0x24, (byte) grams, (byte) (grams >> 8), (byte) (grams >> 16), (byte) (grams >> 24),
                    1, (byte) (stable ? 1 : 0), 0, (byte) (grams == 0 ? 1 : 0)};
            byte[] frame = new byte[5 + body.length + 2];
            frame[0] = (byte) 0xF8;
            frame[1] = 0x55;
            frame[2] = (byte) 0xCE;
            frame[3] = (byte) body.length;
            frame[4] = 0;
            System.arraycopy(body, 0, frame, 5, body.length);
            int crc = crc16(body);
            frame[frame.length - 2] = (byte) crc;
            frame[frame.length - 1] = (byte) (crc >> 8);
            send(frame);
        }
        return total;
    }

    private int shtrih(byte[] in) {
        if (in[0] != 0x02) return 1;
        if (in.length < 2) return 0;
        int total = 2 + (in[1] & 0xff) + 1;
        if (in.length < total) return 0;
        int command = in[2] & 0xff;
        if (command == 0xE8) {
            send(new byte[]{0x06});
        } else if (command == 0x3A) {
            weighings++;
            int grams = kilograms.movePointRight(3).setScale(0, RoundingMode.HALF_UP).intValue();
            send(new byte[]{0x02, 0x0B, (byte) (stable ? 6 : 0), 0, 0, 0, (byte) grams, (byte) (grams >> 8),
                    (byte) 0x98, 0x3A, 0x28, 0x00});
        }
        return total;
    }

    private static int crc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}
