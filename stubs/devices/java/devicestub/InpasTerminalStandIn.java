// Test-host stand-in for a card terminal with INPAS DualConnector software on the shop's network (127.0.0.1).
package devicestub;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import ru.inpas.connector.lib.SAParam;
import ru.inpas.connector.lib.SaPacket;

/**
 * Stands in for a card terminal with INPAS DualConnector software on the shop's network (a
 * Verifone terminal at an IP address and port, here 127.0.0.1 and {@link #port()}). It takes one SA
 * packet per connection (see the library's PosExchange) and answers with one: the operation (1
 * payment, 4 cancel of today's operation, 26 connection test, 29 refund, 53 emergency cancel, 59
 * reconciliation) is run against {@link #batch()}; the answer carries the status (1 approved, 16
 * denied), the response code, RRN, authorisation code, PAN, terminal id, date and time and the slip.
 * The terminal is not the cash register's: the test adds it by address, as the user does.
 */
public class InpasTerminalStandIn {

    private final CardTerminalBatch batch = new CardTerminalBatch("PP000451", "INPAS");
    private final ServerSocket server;

    public InpasTerminalStandIn() {
        try {
            server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread thread = new Thread(this::accept, "inpas-terminal");
        thread.setDaemon(true);
        thread.start();
    }

    public CardTerminalBatch batch() {
        return batch;
    }

    public String address() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getLocalPort();
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                SAParam request = SaPacket.decode(socket.getInputStream());
                SAParam response = operate(request);
                OutputStream out = socket.getOutputStream();
                out.write(SaPacket.encode(response));
                out.flush();
            } catch (IOException e) {
                // the cash register went away mid-exchange: nothing to answer
            }
        }
    }

    private SAParam operate(SAParam request) {
        int operation = Integer.parseInt(request.getString(SAParam.ID.SAF_OPER_ID));
        String amountText = request.getString(SAParam.ID.SAF_TRX_AMOUNT);
        BigDecimal amount = amountText == null ? BigDecimal.ZERO : BigDecimal.valueOf(Long.parseLong(amountText), 2);
        SAParam response = new SAParam();
        response.putString(SAParam.ID.SAF_OPER_ID, String.valueOf(operation));
        response.putString(SAParam.ID.SAF_TERMINAL_ID, batch.terminalId);
        response.putString(SAParam.ID.SAF_TRX_DATE_TIME_HOST, new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        CardTerminalBatch.Operation done = null;
        switch (operation) {
            case 1:
                done = batch.authorize(CardTerminalBatch.Kind.PAYMENT, amount, null);
                break;
            case 29:
                done = batch.authorize(CardTerminalBatch.Kind.REFUND, amount, request.getString(SAParam.ID.SAF_RRN));
                break;
            case 4:
            case 53: {
                String rrn = request.getString(SAParam.ID.SAF_RRN);
                if (rrn == null) {
                    CardTerminalBatch.Operation last = batch.last();
                    rrn = last == null || last.rrn == null ? "?" : last.rrn;
                }
                done = batch.authorize(CardTerminalBatch.Kind.REVERSAL, null, rrn);
                break;
            }
            case 59:
                response.putString(SAParam.ID.SAF_RECEIPT_DATA, batch.reconcile().slip);
                response.putString(SAParam.ID.SAF_TRX_STATUS, "1");
                return response;
            case 26:
                response.putString(SAParam.ID.SAF_TRX_STATUS, "1");
                return response;
            default:
                response.putString(SAParam.ID.SAF_TRX_STATUS, "0");
                return response;
        }
        response.putString(SAParam.ID.SAF_TRX_AMOUNT, done.amount.movePointRight(2).toPlainString());
        response.putString(SAParam.ID.SAF_TRX_CURRENCY_CODE, "643");
        response.putString(SAParam.ID.SAF_RECEIPT_DATA, done.slip);
        if (done.approved) {
            response.putString(SAParam.ID.SAF_TRX_STATUS, "1");
            response.putString(SAParam.ID.SAF_RESPONSE_CODE, "00");
            response.putString(SAParam.ID.SAF_RRN, done.rrn);
            response.putString(SAParam.ID.SAF_AUTH_CODE, done.authCode);
            response.putString(SAParam.ID.SAF_PAN, done.card.substring(0, 6) + "******" + done.card.substring(done.card.length() - 4));
        } else {
            response.putString(SAParam.ID.SAF_TRX_STATUS, "16");
            response.putString(SAParam.ID.SAF_RESPONSE_CODE, done.refusal == CardTerminalBatch.Refusal.DECLINED ? "05" : "25");
            response.putString(SAParam.ID.SAF_ADD_RESPONSE_DATA,
                    done.refusal == CardTerminalBatch.Refusal.DECLINED ? "ОТКАЗАНО" : "ОПЕРАЦИЯ НЕ НАЙДЕНА");
        }
        return response;
    }

    /** Switches the terminal off: it no longer answers. */
    public void switchOff() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already off
        }
    }
}
