/*
 * Integer result codes for the EMV core calls. Codes 0x00 to 0x04 are success-type outcomes and
 * most failures are negative. The exception is EXCEPTION_ERR, which POIEmvCoreManager returns
 * itself when a remote call throws.
 */
package com.pos.sdk.emvcore;

public class PosEmvErrCode {
    public static final int EMV_OK                 = 0x00;
    public static final int EMV_APPROVED           = 0x01;
    public static final int EMV_APPROVED_ONLINE    =0x02;
    public static final int EMV_DECLINED             =0x03;
    public static final int EMV_FORCE_APPROVED     = 0x04;
    public static final int EMV_SEE_PHONE          =-8;
    public static final int EMV_NOT_ACCEPTED       =-10;
    public static final int EMV_COMMAND_FAIL       =-3;
    public static final int EMV_CARD_BLOCK         =-4;
    public static final int EMV_APP_BLOCK          =-6;
    public static final int EMV_APP_EMPTY          =-5;
    public static final int EMV_FALLBACK           =-7;
    public static final int EMV_NOT_ALLOWED        =-9;
    public static final int EMV_TERMINATED         =-11;
    public static final int EMV_CANCEL             = -12;
    public static final int EMV_PARAMETER_ERROR    =-1;
    /**
     * Positive and far from the other codes, so it cannot be confused with a kernel result, but a
     * sign test alone will not treat it as an error.
     */
    public static final int EXCEPTION_ERR          =170;
    public static final int EMV_OTHER_ERROR        =-999;
    public static final int EMV_TIMEOUT            =-13;
    public static final int EMV_OTHER_INTERFACE    =-2;
    public static final int EMV_MUTIL_PICC         =-14;
    public static final int EMV_ICC_INTERFACE      =-15;

}
