/*
 * Holds the fields read from one terminal TLV response, together with the tag byte sequences that
 * TlvParser compares against. The tag constants are plain byte arrays matched with Arrays.equals.
 * TlvParser fills the private fields through the package-private setters. A field whose tag never
 * appears keeps its default: null, or 0 for check.
 */
package com.dorrania.ingenicopos;

import com.dorrania.hexutils.HexUtils;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("unused")
class TlvTransactionStruct {
    /**
     * getTag narrows each int to a byte, so 0x9F is stored as -97 and compares equal to the byte
     * readTag collects from the stream.
     */
    static final byte[] rrnTlvTag             = getTag(0x1F, 0x03);
    static final byte[] authCodeTlvTag        = getTag(0x89);
    static final byte[] cardTlvTag            = getTag(0x5A);
    static final byte[] clientTlvTag          = getTag(0x5F, 0x20);
    static final byte[] checkTlvTag           = getTag(0x1F, 0x06);
    static final byte[] tidTlvTag             = getTag(0x9F, 0x1C);
    /**
     * TlvParser treats this tag specially only when its length byte is 0xA1; the byte after that
     * is then the real length.
     */
    static final byte[] cryptogramTag         = getTag(0xA1);
    static final byte[] terminalNumberTag     = getTag(0x1F, 0x1E);
    static final byte[] datetimeTag           = getTag(0x1F, 0x1D);
    static final byte[] amountTag             = getTag(0x9F, 0x02);
    static final byte[] aIdTag                = getTag(0x4F);
    static final byte[] paymentSystemTag      = getTag(0x1F, 0x26);

    private String rrn;
    private String authCode;
    /**
     * Hex text of the card bytes with each 'D' replaced by '#'.
     */
    private String card;
    private String client;
    /**
     * Little-endian unsigned value from TlvParser.parseLong.
     */
    private long check;
    private String tid;
    /**
     * Kept as raw bytes; toString shows it as hex.
     */
    private byte[] cryptogram;
    private Date datetime;
    /**
     * Scale 2, built from the decimal digits of the amount tag.
     */
    private BigDecimal amount;

    String getRrn() {
        return rrn;
    }

    void setRrn(String rrn) {
        this.rrn = rrn;
    }

    String getAuthCode() {
        return authCode;
    }

    void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    String getCard() {
        return card;
    }

    void setCard(String card) {
        this.card = card;
    }

    String getClient() {
        return client;
    }

    void setClient(String client) {
        this.client = client;
    }

    long getCheck() {
        return check;
    }

    void setCheck(long check) {
        this.check = check;
    }

    String getTid() {
        return tid;
    }

    void setTid(String tid) {
        this.tid = tid;
    }

    byte[] getCryptogram() {
        return cryptogram;
    }

    void setCryptogram(byte[] cryptogram) {
        this.cryptogram = cryptogram;
    }

    Date getDatetime() {
        return datetime;
    }

    void setDatetime(Date datetime) {
        this.datetime = datetime;
    }

    BigDecimal getAmount() {
        return amount;
    }

    void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "TlvTransactionStruct{" +
                "rrn='" + rrn + '\'' +
                ", authCode='" + authCode + '\'' +
                ", card='" + card + '\'' +
                ", client='" + client + '\'' +
                ", check='" + check + '\'' +
                ", tid='" + tid + '\'' +
                ", cryptogram='" + HexUtils.byteArrayToHexNoSpaced(cryptogram) + '\'' +
                ", datetime='" + datetime + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }

    /**
     * The cast keeps only the low eight bits of each int argument.
     */
    private static byte[] getTag(int tag1) {
        return new byte[] { (byte) tag1 };
    }

    private static byte[] getTag(int tag1, int tag2) {
        return new byte[] { (byte) tag1, (byte) tag2 };
    }
}
