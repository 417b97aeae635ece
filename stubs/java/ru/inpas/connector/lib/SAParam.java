/*
 * Stand-in for SAParam of the INPAS DualConnector library (ru.inpas.connector.lib, not served by
 * any registry): the set of request or response fields exchanged with the terminal. Written from
 * the calls in ru/zenlalio/terminal/domain/dual_connector: string values keyed by field id.
 */
package ru.inpas.connector.lib;

import java.util.EnumMap;
import java.util.Map;

public class SAParam {

    public enum ID {
        SAF_TRX_AMOUNT(0),
        SAF_TRX_ADD_AMOUNT(1),
        SAF_TRX_CURRENCY_CODE(4),
        SAF_TRX_DATE_TIME_HOST(6),
        SAF_PAN(10),
        SAF_AUTH_CODE(13),
        SAF_RRN(14),
        SAF_RESPONSE_CODE(15),
        SAF_ADD_RESPONSE_DATA(19),
        SAF_TRX_ORG_DATE_TIME(21),
        SAF_TRX_ID(23),
        SAF_OPER_ID(25),
        SAF_STAN(26),
        SAF_TERMINAL_ID(27),
        SAF_MERCHANT_ID(28),
        SAF_TRX_STATUS(39),
        SAF_FILE_DATA(65),
        SAF_RECEIPT_DATA(90),
        SAF_KKM_COMPLETION_STATUS(91),
        SAF_RECEIPT_NUMBER(92);

        public final int value;

        ID(int value) {
            this.value = value;
        }
    }

    private final Map<ID, String> values = new EnumMap<>(ID.class);

    public void putString(ID id, String value) {
        synchronized (values) {
            values.put(id, value);
        }
    }

    public String getString(ID id) {
        synchronized (values) {
            return values.get(id);
        }
    }

    @Override
    public String toString() {
        synchronized (values) {
            return values.toString();
        }
    }
}
