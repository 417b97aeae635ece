package devicestub;

import com.sun.jna.NativeLong;
import com.sun.jna.ptr.NativeLongByReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import ru.rutoken.pkcs11jna.CK_SLOT_INFO;
import ru.rutoken.pkcs11jna.RtPkcs11;

/**
 * Stands in for the Rutoken PKCS#11 library (native librtpkcs11ecp, a device driver): a reader slot
 * into which a test inserts or removes a token. Calls it does not know answer
 * CKR_FUNCTION_NOT_SUPPORTED, as a library without that function does.
 */
public class RutokenStandIn implements InvocationHandler {
    static final long CKR_OK = 0, CKR_SLOT_ID_INVALID = 3, CKR_FUNCTION_NOT_SUPPORTED = 0x54,
            CKR_CRYPTOKI_NOT_INITIALIZED = 0x190, CKF_TOKEN_PRESENT = 1;
    static final long SLOT = 0;

    private final Set<Long> tokens = new LinkedHashSet<>();
    private final BlockingQueue<Long> slotEvents = new LinkedBlockingQueue<>();
    private volatile boolean initialized;

    public final RtPkcs11 library = (RtPkcs11) Proxy.newProxyInstance(
            RtPkcs11.class.getClassLoader(), new Class<?>[]{RtPkcs11.class}, this);

    /** The stand-in in the app's library slot, once the host has placed it. */
    public static RutokenStandIn current;

    /**
     * The host's part, before the app starts: the app loads the driver library once and keeps it
     * (RutokenLibrary), so the stand-in goes into that place, as the library would on a device.
     */
    public static void place() throws ReflectiveOperationException {
        current = new RutokenStandIn();
        Class<?> holder = Class.forName("ru.altevel.upd.domain.utils.RutokenLibrary");
        java.lang.reflect.Field instance = holder.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(holder.getField("INSTANCE").get(null), current.library);
    }

    /** The test's hand: puts a token into the reader, or takes it out. */
    public synchronized void setTokenPresent(boolean present) {
        if (present ? tokens.add(SLOT) : tokens.remove(SLOT)) slotEvents.add(SLOT);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, a);
        return new NativeLong(call(method.getName(), a));
    }

    protected long call(String name, Object[] a) throws InterruptedException {
        switch (name) {
            case "C_Initialize":
                initialized = true;
                return CKR_OK;
            case "C_Finalize":
                initialized = false;
                slotEvents.add(-1L);
                return CKR_OK;
            case "C_GetSlotList":
                return slotList((Byte) a[0] != 0, (NativeLong[]) a[1], (NativeLongByReference) a[2]);
            case "C_GetSlotInfo":
                return slotInfo(((NativeLong) a[0]).longValue(), (CK_SLOT_INFO) a[1]);
            case "C_WaitForSlotEvent": {
                // blocks until a token goes in or out, as the library's blocking wait does
                if (!initialized) return CKR_CRYPTOKI_NOT_INITIALIZED;
                long slot = slotEvents.take();
                if (slot < 0) return CKR_CRYPTOKI_NOT_INITIALIZED;
                ((NativeLongByReference) a[1]).setValue(new NativeLong(slot));
                return CKR_OK;
            }
            default:
                return CKR_FUNCTION_NOT_SUPPORTED;
        }
    }

    private synchronized long slotList(boolean onlyWithToken, NativeLong[] list, NativeLongByReference count) {
        long[] slots = onlyWithToken ? tokens.stream().mapToLong(Long::longValue).toArray() : new long[]{SLOT};
        if (list != null) for (int i = 0; i < slots.length && i < list.length; i++) list[i] = new NativeLong(slots[i]);
        count.setValue(new NativeLong(slots.length));
        return CKR_OK;
    }

    private synchronized long slotInfo(long slot, CK_SLOT_INFO info) {
        if (slot != SLOT) return CKR_SLOT_ID_INVALID;
        info.flags = new NativeLong(tokens.contains(slot) ? CKF_TOKEN_PRESENT : 0);
        return CKR_OK;
    }
}
