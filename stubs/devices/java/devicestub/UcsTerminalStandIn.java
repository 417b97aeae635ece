// Test-host stand-in for a card terminal with UCS software on USB.
package devicestub;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;

/**
 * Stands in for a card terminal with UCS software on USB (a PAX Q25, 12216:4354), as the UCS "MM"
 * library (its stand-in, ru.seltano.mm.service.Lazy) talks to it: one request line, then answer
 * lines, in windows-1251. Requests: "SALE|CREDIT|REVERSAL|SETTLEMENT|REPORT|INFO|OPEN tid amount
 * rrn report-type link", amounts in kopecks, "-" for none. Answers: "SLIP text" per slip line, "MSG
 * text", "RRN rrn", "ACODE code", then "OK" or "FAIL". Operations are decided by the rules of
 * {@link #batch()}; OPEN answers OK (the terminal is there), SETTLEMENT closes the batch, REPORT
 * (RepLite / RepFull) totals it, INFO finds an operation by RRN and repeats its slip.
 */
public class UcsTerminalStandIn extends UsbTerminalStandIn {

    private static final Charset CP1251 = Charset.forName("windows-1251");
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();

    public UcsTerminalStandIn() {
        super(12216, 4354, "PAX Q25", new CardTerminalBatch("00117001", "UCS ТЕРМИНАЛ"));
    }

    @Override
    protected void serve() throws InterruptedException {
        while (true) {
            byte[] more = receive(60_000);
            if (more == null) continue;
            input.write(more, 0, more.length);
            byte[] all = input.toByteArray();
            int start = 0;
            for (int i = 0; i < all.length; i++) {
                if (all[i] != '\n') continue;
                answer(new String(all, start, i - start, CP1251).trim());
                start = i + 1;
            }
            input.reset();
            input.write(all, start, all.length - start);
        }
    }

    private void answer(String request) {
        String[] p = request.split(" ");
        StringBuilder out = new StringBuilder();
        String command = p[0];
        BigDecimal amount = p.length > 2 && !p[2].equals("-") ? BigDecimal.valueOf(Long.parseLong(p[2]), 2) : null;
        String rrn = p.length > 3 && !p[3].equals("-") ? p[3] : null;
        boolean ok = true;
        switch (command) {
            case "OPEN":
                break;
            case "SALE":
            case "CREDIT":
            case "REVERSAL": {
                CardTerminalBatch.Kind kind = command.equals("SALE") ? CardTerminalBatch.Kind.PAYMENT
                        : command.equals("CREDIT") ? CardTerminalBatch.Kind.REFUND : CardTerminalBatch.Kind.REVERSAL;
                CardTerminalBatch.Operation operation = batch.authorize(kind, amount, rrn);
                slip(out, operation.slip);
                ok = operation.approved;
                out.append("MSG ").append(ok ? "ОДОБРЕНО" : operation.refusal == CardTerminalBatch.Refusal.DECLINED
                        ? "ОТКАЗАНО" : "ОПЕРАЦИЯ НЕ НАЙДЕНА").append('\n');
                if (ok) {
                    out.append("RRN ").append(operation.rrn).append('\n');
                    out.append("ACODE ").append(operation.authCode).append('\n');
                }
                break;
            }
            case "SETTLEMENT":
                slip(out, batch.reconcile().slip);
                out.append("MSG ИТОГИ СОВПАЛИ\n");
                break;
            case "REPORT":
                slip(out, batch.totals(p.length > 4 && p[4].equals("RepFull")).slip);
                break;
            case "INFO": {
                CardTerminalBatch.Operation operation = rrn == null ? null : batch.find(rrn);
                if (operation == null) {
                    ok = false;
                    out.append("MSG ОПЕРАЦИЯ НЕ НАЙДЕНА\n");
                } else {
                    slip(out, operation.slip);
                }
                break;
            }
            default:
                ok = false;
                out.append("MSG НЕИЗВЕСТНАЯ КОМАНДА\n");
        }
        out.append(ok ? "OK\n" : "FAIL\n");
        send(out.toString().getBytes(CP1251));
    }

    private static void slip(StringBuilder out, String slip) {
        for (String line : slip.split("\n")) out.append("SLIP ").append(line).append('\n');
    }
}
