// Test-host stand-in for what a bank card terminal keeps and decides behind its protocol (its batch, the bank's answers).
package devicestub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Stands in for what a bank card terminal keeps and decides behind its protocol (the terminal's
 * batch and its link to the acquiring bank): each card operation (payment, refund, reversal) is
 * approved or declined by the amount rules the test sets (all approved until it sets one), gets an
 * RRN and an authorisation code when approved, and a slip; the batch of the day is totalled by the
 * reports and closed by the reconciliation (end of day). The terminal stand-ins (one per kind of
 * terminal the app offers) put this behind their own wire format.
 */
public final class CardTerminalBatch {

    public enum Kind { PAYMENT, REFUND, REVERSAL }

    /** Why an operation was not approved. */
    public enum Refusal { NONE, DECLINED, NOT_FOUND }

    /** One card operation as the terminal recorded it. */
    public static final class Operation {
        public final Kind kind;
        public final BigDecimal amount;
        public final boolean approved;
        public final Refusal refusal;
        public final String rrn;
        public final String authCode;
        public final String card;
        public final String originalRrn;
        public final Date time;
        public final String slip;
        boolean reversed;

        Operation(Kind kind, BigDecimal amount, Refusal refusal, String rrn, String authCode, String card,
                  String originalRrn, Date time, String slip) {
            this.kind = kind;
            this.amount = amount;
            this.approved = refusal == Refusal.NONE;
            this.refusal = refusal;
            this.rrn = rrn;
            this.authCode = authCode;
            this.card = card;
            this.originalRrn = originalRrn;
            this.time = time;
            this.slip = slip;
        }

        @Override
        public String toString() {
            return kind + " " + amount + (approved ? " approved rrn=" + rrn : " " + refusal);
        }
    }

    /** Totals of the batch: approved operations of each kind since the last reconciliation. */
    public static final class Totals {
        public int payCount, refundCount, reversalCount;
        public BigDecimal payAmount = BigDecimal.ZERO, refundAmount = BigDecimal.ZERO, reversalAmount = BigDecimal.ZERO;
        public String slip;

        /** Counts an approved operation in its kind. */
        void add(Operation operation) {
            switch (operation.kind) {
                case PAYMENT:
                    payCount++;
                    payAmount = payAmount.add(operation.amount);
                    break;
                case REFUND:
                    refundCount++;
                    refundAmount = refundAmount.add(operation.amount);
                    break;
                default:
                    reversalCount++;
                    reversalAmount = reversalAmount.add(operation.amount);
            }
        }
    }

    public final String terminalId;
    public final String merchant;
    private final List<Predicate<BigDecimal>> declineRules = new ArrayList<>();
    private final List<Operation> journal = new ArrayList<>();
    private final List<Operation> batch = new ArrayList<>();
    private final List<Totals> reconciliations = new ArrayList<>();
    private String card = "2200701234561234";
    private long nextRrn = 1;
    private int nextAuth = 100001;

    public CardTerminalBatch(String terminalId, String merchant) {
        this.terminalId = terminalId;
        this.merchant = merchant;
    }

    // ---- the test's side ----

    /** Payments and refunds whose amount matches are declined by the bank. */
    public synchronized CardTerminalBatch declineWhen(Predicate<BigDecimal> amountRule) {
        declineRules.add(amountRule);
        return this;
    }

    /** Payments and refunds above the limit are declined. */
    public CardTerminalBatch declineAbove(BigDecimal limit) {
        return declineWhen(amount -> amount.compareTo(limit) > 0);
    }

    /** The card the buyer presents next (its number). */
    public synchronized void presentCard(String number) {
        card = number;
    }

    /** Every operation the terminal made, in order. */
    public synchronized List<Operation> journal() {
        return new ArrayList<>(journal);
    }

    public synchronized Operation last() {
        return journal.isEmpty() ? null : journal.get(journal.size() - 1);
    }

    /** The reconciliations made (end of day), each with the totals it closed. */
    public synchronized List<Totals> reconciliations() {
        return new ArrayList<>(reconciliations);
    }

    // ---- the terminal's side ----

    /** A card operation: the bank's answer by the rules; a reversal or refund names its payment by RRN. */
    public synchronized Operation authorize(Kind kind, BigDecimal amount, String originalRrn) {
        Operation original = originalRrn == null || originalRrn.isEmpty() ? null : find(originalRrn);
        if (kind == Kind.REVERSAL && amount == null && original != null) amount = original.amount;
        if (amount == null) amount = BigDecimal.ZERO;
        amount = amount.setScale(2, RoundingMode.HALF_UP);
        Refusal refusal = Refusal.NONE;
        if (kind != Kind.PAYMENT && originalRrn != null && !originalRrn.isEmpty()
                && (original == null || !original.approved || original.reversed || original.kind != Kind.PAYMENT)) {
            refusal = Refusal.NOT_FOUND;
        } else if (kind == Kind.REVERSAL && original == null) {
            refusal = Refusal.NOT_FOUND;
        } else if (kind != Kind.REVERSAL) {
            for (Predicate<BigDecimal> rule : declineRules) {
                if (rule.test(amount)) refusal = Refusal.DECLINED;
            }
        }
        Date now = new Date();
        String rrn = refusal == Refusal.NONE ? String.format("%012d", nextRrn++) : null;
        String authCode = refusal == Refusal.NONE ? String.valueOf(nextAuth++) : null;
        String slip = slip(kind, amount, refusal, rrn, authCode, now);
        Operation operation = new Operation(kind, amount, refusal, rrn, authCode, card, originalRrn, now, slip);
        journal.add(operation);
        if (operation.approved) {
            batch.add(operation);
            if (kind == Kind.REVERSAL && original != null) original.reversed = true;
        }
        return operation;
    }

    /** Looks an approved operation up by its RRN. */
    public synchronized Operation find(String rrn) {
        for (Operation operation : journal) {
            if (rrn.equals(operation.rrn)) return operation;
        }
        return null;
    }

    /** The totals of the open batch (a report: the batch stays open). */
    public synchronized Totals totals(boolean full) {
        Totals totals = new Totals();
        for (Operation operation : batch) totals.add(operation);
        StringBuilder slip = new StringBuilder(header(new Date()));
        slip.append(full ? "ПОЛНЫЙ ОТЧЕТ\n" : "КРАТКИЙ ОТЧЕТ\n");
        if (full) {
            for (Operation operation : batch) {
                slip.append(name(operation.kind)).append(' ').append(operation.rrn).append(' ')
                        .append(operation.amount.toPlainString()).append('\n');
            }
        }
        appendTotals(slip, totals);
        totals.slip = slip.toString();
        return totals;
    }

    /** Reconciliation (end of day): the batch's totals, agreed with the bank, and a new batch. */
    public synchronized Totals reconcile() {
        Totals totals = totals(false);
        StringBuilder slip = new StringBuilder(header(new Date())).append("СВЕРКА ИТОГОВ\n");
        appendTotals(slip, totals);
        slip.append("ИТОГИ СОВПАЛИ\n");
        totals.slip = slip.toString();
        batch.clear();
        reconciliations.add(totals);
        return totals;
    }

    private String slip(Kind kind, BigDecimal amount, Refusal refusal, String rrn, String authCode, Date time) {
        StringBuilder slip = new StringBuilder(header(time));
        slip.append(name(kind)).append('\n');
        slip.append("СУММА: ").append(amount.toPlainString()).append(" RUB\n");
        slip.append("КАРТА: ************").append(card.substring(card.length() - 4)).append('\n');
        if (refusal == Refusal.NONE) {
            slip.append("КОД АВТОРИЗАЦИИ: ").append(authCode).append('\n');
            slip.append("RRN: ").append(rrn).append('\n');
            slip.append("ОДОБРЕНО\n");
        } else {
            slip.append(refusal == Refusal.DECLINED ? "ОТКАЗАНО\n" : "ОПЕРАЦИЯ НЕ НАЙДЕНА\n");
        }
        return slip.toString();
    }

    private String header(Date time) {
        return merchant + "\nТЕРМИНАЛ: " + terminalId + "\n"
                + new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(time) + "\n";
    }

    private static void appendTotals(StringBuilder slip, Totals totals) {
        slip.append("ОПЛАТА: ").append(totals.payCount).append(" / ").append(totals.payAmount.toPlainString()).append('\n');
        slip.append("ВОЗВРАТ: ").append(totals.refundCount).append(" / ").append(totals.refundAmount.toPlainString()).append('\n');
        slip.append("ОТМЕНА: ").append(totals.reversalCount).append(" / ").append(totals.reversalAmount.toPlainString()).append('\n');
    }

    private static String name(Kind kind) {
        switch (kind) {
            case PAYMENT: return "ОПЛАТА";
            case REFUND: return "ВОЗВРАТ";
            default: return "ОТМЕНА";
        }
    }
}
