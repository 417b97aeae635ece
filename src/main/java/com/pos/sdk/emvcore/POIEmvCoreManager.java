/*
 * Singleton facade over the EMV core system service. It forwards transaction start and stop,
 * single-value replies (the onSet* methods), and parameter loading and clearing for AIDs, CAPKs,
 * revocation entries, exception files, DRLs, terminal settings and Rupay services. The nested
 * classes and constants hold the Bundle key strings and int codes used with those calls. Every
 * method looks the service up again and turns a RemoteException into a fixed fallback:
 * EXCEPTION_ERR for int results, null for String results, and nothing at all for void methods.
 */
package com.pos.sdk.emvcore;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.utils.PosUtils;

public class POIEmvCoreManager {
    private static final String TAG = "PosEmvCoreManager";
    private static final boolean DEBUG = PosConstants.DEBUG;
    /**
     * Built eagerly, so the version check in the constructor runs once, at class initialization.
     */
    private static POIEmvCoreManager mInstance = new POIEmvCoreManager();

    private POIEmvCoreManager() {
        PosUtils.checkVersion(TAG);
    }

    public static POIEmvCoreManager getDefault() {
        return mInstance;
    }

    /**
     * Fetched per call rather than cached, so a re-registered service is picked up without
     * rebuilding the singleton.
     */
    private IPosEmvCore getService() {
        return IPosEmvCore.Stub.asInterface(ServiceManager.getService("com.pos.service.emvcore"));
    }

    /**
     * Keys of the transaction data bundle.
     */
    public class EmvTransDataConstrants {
    	public static final String TRANSTYPE	    = "transType"	;
    	public static final String TRANSMODE	    = "transMode"	;
    	public static final String TRANSAMT	        = "transAmt"	;
    	public static final String CASHBACKAMT	    = "cashbackAmt"	;
    	public static final String TRANSTIME	    = "transTime"	;
    	public static final String TRANSDATE	    = "transDate"	;
    	public static final String TRANSFALLBACK    = "transFallback" ;
    	public static final String TRANSTIMEOUTMS   = "transTimeoutMs" ;
    }
	
	/**
	 * These nested classes are non-static but hold only compile-time constants, so code reads them
	 * through the class name and never needs an instance.
	 */
	public class EmvOnlineRequestConstrants {
		public static final String EMVDATA 		= "emvData";
	}
	
	/**
	 * The int results are 0 for approve and negatives for the other outcomes. The key strings must
	 * stay exactly as spelled, because Bundle lookups match on the exact text.
	 */
	public class EmvOnlineResultConstrants {
		public static final int EMV_ONLINE_APPROVE = 0x00;
		public static final int EMV_ONLINE_FAIL 	= -1;
		public static final int EMV_ONLINE_DENIAL 	= -2;
		public static final int EMV_ONLINE_ABORT 	= -3;

		public static final String REQUSETAC 		="RequsetAc";	
		public static final String REQUSETAUTHCODE	="RequsetAuthCode";	
		public static final String REQUSETISSUESCRIPT="RequsetScript";	
	}
	
	 public class EmvPinConstrants {
		 /**
		  * Zero means success and each failure is a distinct negative, so a plain less-than-zero
		  * test separates failure from success.
		  */
		 public static final int EMV_VERIFY_SUC 	= 0x00; //verify pin sucess

		 public static final int EMV_VERIFY_NO_PINPAD 	= -1; //no pad
		 public static final int EMV_VERIFY_NO_PASSWORD = -2; //no pin
		 public static final int EMV_VERIFY_PIN_ERROR 	= -3; //verify fail
		 public static final int EMV_VERIFY_PIN_BLOCK 	= -4; //pin block
		 
		 public static final String PINCARD	= "pinCard"		;
		 public static final String PINTYPE		= "pinType"		;		
		 public static final String OUTPINOFFTRYCNT = "OutPinOffTryCnt"	; 
		 public static final String OUTPINVERIFYRESULT	= "OutPinVerifyResult"	;
		 public static final String OUTPINBLOCK		= "OutPinBlock"		;
		 public static final String PINALLOWBYPASS = "PinAllowByPass"		;
		 
		 public static final String PINCARDRND	= "PinCardRnd"		;
		 public static final String PINPUBMODEL	= "PinPubModel"		;
		 public static final String PINPUBEXP	= "PinPubExp"		;
		 public static final String PINOFFTRYCNT	= "PinOffTryCnt"	;
		 
	 }


	 /**
	  * The CVM codes run from 0x00 to 0x03; the strings that follow are Bundle keys, not codes.
	  */
	 public class EmvProcessResultConstrants {
		 public static final int CVM_NO_CVM		 			= 0x00;
		 public static final int CVM_SIGNATURE	 			= 0x01;	
		 public static final int CVM_CONFIRMATION_CODE_VERIFIED = 0x02;	
		 public static final int CVM_SEE_PHONE	 			= 0x03;

		 public static final String CVM	 = "cvm";
		 public static final String EMVDATA= "emvData";
		 public static final String SCRIPTRESULT= "scriptResult";
	 }

     /**
      * The key texts are matched exactly, so spellings such as LanguateSelect and PreferedOrder
      * must be kept as they are.
      */
     public class EmvTermCfgConstrants {
         public static final String TERMID                  ="TermId"                ;
         public static final String MERCHID                 ="MerchId"               ;
         public static final String IFDSERIALNUMBER         ="IfdSerialNumber"		    ;
         public static final String LANGUATESELECT		    ="LanguateSelect"			;
         public static final String BYPASSPINENTRY          ="BypassPINEntry"        ;
         public static final String TRANSCURRCODE		    ="TransCurrCode"			;
         public static final String REFERCURRCODE			="ReferCurrCode"		;
         public static final String TRANSCURREXP			="TransCurrExp"				;
         public static final String REFERCURREXP		 ="ReferCurrExp"			;
         public static final String MERCHCATECODE      	 ="MerchCateCode"		;
         public static final String FORCEDONLINE            ="ForcedOnline"          ;
         public static final String DEFAULTTDOL             ="DefaultTDOL"           ;
         public static final String DEFAULTDDOL             ="DefaultDDOL"           ;
         public static final String TERMINALCOUNTRYCODE     ="TerminalCountryCode"   ;
         public static final String CARDHOLDERCONFIRM       ="CardHolderConfirm"     ;
         public static final String SUBSEQUENTBYPASSPINENTRY="SubsequentBypassPINEntry";
         public static final String FORCEDACCEPTANCE        ="ForcedAcceptance"      ;
         public static final String PSE                     ="Pse"                   ;
         public static final String REVOCATIONOFISSUERPUBLICKEY="RevocationOfIssuerPublicKey" ;
         public static final String TERMINALCAPABILITY      ="TerminalCapability"    ;
         public static final String MASTERPARAM		        ="MasterParam"				;
         public static final String VISAPARAM               ="VisaParam"         ;
         public static final String QUICSPARAM              ="QuicsParam"        ;
         public static final String AMEXPARAM               ="AmexParam"         ;
         public static final String DISCOVERPARAM           ="DiscoverParam"     ;
         public static final String TERMINALTYPE		    ="TerminalType"				;
         public static final String TERMINALEXCAPABILITY		="TerminalExCapability"		;
         public static final String TRANSACTIONLOG			="TransactionLog"			;
         public static final String RANDOMTRANSACTIONSELECTION="RandomTransactionSelection";
         public static final String VELOCITYCHECKING		 ="VelocityChecking"		;
         public static final String PREFEREDORDER		    ="PreferedOrder"		;
         public static final String GETDATAFORPINCOUNTER	="GetDataForPINCounter"		;
         public static final String MERCHNAME				="MerchName"				;
         public static final String EXCEPTIONFILE           	  ="ExceptionFile"         ;
         //Rupay parameter
         public static final String RUPAYPARAM				= "RupayParam";

     }

    public class EmvDrlConstrants {
        public static final String DRLTYPE 	="DrlType"	;
        public static final String DRLDATA 	= "DrlData"	;
    }

     public class EmvServiceConstrants {
         public static final String RUPAYSERVICEID 	="RupayServiceId"	;
         public static final String RUPAYSERVICEQUALIFIER=  "RupayServiceQualifier"	;
         public static final String RUPAYSERVICEDATA	="RupayServiceData"			;
         public static final String RUPAYSERVICEPRMACQ= "RupayServicePrmacq"	;
     }
	 
	 /**
	  * Transaction type codes. Past 0x09 they continue in hex (0x10 is 16), so decimal values 10
	  * to 15 are not used.
	  */
	 public static final int EMV_CASH		= 0x01;  		// Cash 
	 public static final int EMV_GOODS		= 0x02; 		// Goods 
	 public static final int EMV_SERVICE	= 0x03; 		// Service 
	 public static final int EMV_CASHBACK	= 0x04; 		// Cashback 
	 public static final int EMV_INQUIRY	= 0x05; 		// Inquiry 
	 public static final int EMV_TRANSFER	= 0x06; 		// Transfer 
	 public static final int EMV_PAYMENT	= 0x07; 		// Payment 
	 public static final int EMV_ADMIN		= 0x08; 		// Admin 
	 public static final int EMV_CASHDEPOSIT= 0x09; 		// Cash deposit 
	 public static final int EMV_LOAD		= 0x10; 		//Load 
	 public static final int EMV_PREAUTH          = 0x11;// PREAUTH
     public static final int EMV_LOAD_SPEC        = 0x12;//LOAD special
     public static final int EMV_LOAD_UNSPEC      = 0x13;//LOAD unspecial
     public static final int EMV_RETURN           = 0x14;//RETURN
	 
	 /**
	  * Each value is a distinct bit, 1, 2, 4 and 8, so a combination stays unambiguous; for
	  * example DEVICC | DEVPICC gives 0x05.
	  */
	 public static final int DEVICC = 0x01;  	//IC card 
	 public static final int DEVMAG = 0x02;
	 public static final int DEVPICC = 0x04;  
	 public static final int DEVENCMAG = 0x08;  
	 
	 
	 /**
	  * Card type codes 0x00 to 0x09, where 0x00 means no recognised type.
	  */
	 public static final int EMV_CARD_TYPE_NOT  		= 0x00; 
	 public static final int EMV_CARD_TYPE_EMV  		= 0x01; 
	 public static final int EMV_CARD_TYPE_VISA  	= 0x02;
	 public static final int EMV_CARD_TYPE_QUICS		= 0x03;
	 public static final int EMV_CARD_TYPE_AMEX  		= 0x04;
	 public static final int EMV_CARD_TYPE_DISCOVE  	= 0x05;
	 public static final int EMV_CARD_TYPE_MASTRT  	= 0x06;
	 public static final int EMV_CARD_TYPE_JCB		= 0x07;
	 public static final int EMV_CARD_TYPE_MIR		= 0x08;
	 public static final int EMV_CARD_TYPE_RUPAY 	= 0x09;
	 

     public static final int CMD_SELECT_APP_CONFIRM= 0x01;
     public static final int CMD_TRY_OTHER_APPLICATION= 0xDB;

     public static final int CMD_PAN_CONFIRM = 0xDD;

	 /**
	  * PIN types occupy 0x21 to 0x23. The Rupay codes after them, 0x15 to 0x18, continue
	  * numerically from EMV_RETURN at 0x14.
	  */
	 public static final int PIN_TYPE_OFF_PALIN_PIN = 0x21;
	 public static final int PIN_TYPE_ONLINE_PIN = 0x22;
	 public static final int PIN_TYPE_OFF_CIPHER_PIN = 0x23;
     public static final int RUPAY_MONEY_ADD = 0x15;
     public static final int RUPAY_BALANCE_ENQUIRY = 0x16;
     public static final int RUPAY_VOID = 0x17;
     public static final int RUPAY_SERVICE_CREATION = 0x18;

	/**
	 * Returns the service's own result, or EXCEPTION_ERR (170) if the remote call throws. Because
	 * 170 is positive like the approval codes, callers must compare against it explicitly rather
	 * than test the sign.
	 */
	public int startTransaction(Bundle bundle,final IPosEmvCoreListener listener) {
        try {
            return this.getService().startTransaction(bundle, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
	}

    public int stopTransaction() {
        try {
            return this.getService().stopTransaction();
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
    }
	
    /**
     * Like the other void forwarders, a failed remote call is only printed, so the caller cannot
     * tell whether the service received the value.
     */
    public void onSetSelAppResponse(int selIndex) {
        try {
            this.getService().onSetSelAppResponse(selIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
	}

	
    public void onSetComfirmCardInfo(boolean swipe) {
        try {
            this.getService().onSetComfirmCardInfo(swipe);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
	}

	
    public void onSetComfirmPinpad(Bundle emvData) {
        try {
            this.getService().onSetComfirmPinpad(emvData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
	}

	
    public void onSetOnlineProcResponse(Bundle responseData) {
        try {
            this.getService().onSetOnlineProcResponse(responseData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
	}

    public void onSetComfirmContactlessSecondTap(int confirm) {
        try {
            this.getService().onSetComfirmContactlessSecondTap(confirm);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void EmvSetLoadParamPath(String path){
        try{
            getService().EmvSetLoadParamPath(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service's status; EXCEPTION_ERR is produced locally only when the binder call
     * throws.
     */
    public int EmvAddAid(PosEmvAid aid){
        try{
            return getService().EmvAddAid(aid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
    }

    public int EmvAddCapk(PosEmvCapk capk){
        try{
            return getService().EmvAddCapk(capk);
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
    }

    public int EmvAddCapkRevoc(PosEmvRevocList list){
        try{
            return getService().EmvAddCapkRevoc(list);
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
    }

    public int EmvAddExceptionFile(PosEmvExceptionFile exceptionFile){
        try{
            return getService().EmvAddExceptionFile(exceptionFile);
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
    }

    /**
     * Failures are swallowed, so a clear-then-add sequence can end up adding on top of entries
     * that were never removed.
     */
    public void EmvDelAllAid(){
        try{
            getService().EmvDelAllAid();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void EmvDelAllCapk(){
        try{
            getService().EmvDelAllCapk();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void EmvDelAllExceptionFile(){
        try{
             getService().EmvDelAllExceptionFile();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void EmvDelAllCapkRevoc(){
        try{
            getService().EmvDelAllCapkRevoc();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int EmvAddDRL(Bundle bundle){
        try{
            return getService().EmvAddDRL(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
    }
    /**
     * Unlike the other delete-all methods it takes a Bundle, which is forwarded unchanged to the
     * service.
     */
    public void EmvDelAllDRL(Bundle bundle){
        try{
            getService().EmvDelAllDRL(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int EmvSetTerminal(Bundle bundle){
        try{
            return getService().EmvSetTerminal(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return PosEmvErrCode.EXCEPTION_ERR;
        }
    }

    /**
     * Returns null on a RemoteException, so callers must null-check before using the checksum.
     */
    public String EmvGetCheckSum(){
        try{
            return getService().EmvGetCheckSum();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * nMode is passed through without validation; a RemoteException yields null.
     */
    public String EmvGetKernel(int nMode){
        try{
            return getService().EmvGetKernel(nMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same error mapping as the other int methods: the service's result, or EXCEPTION_ERR when the
     * remote call throws.
     */
    public int EmvAddRupayService(Bundle bundle){
         try{
             return getService().EmvAddRupayService(bundle);
         } catch (RemoteException e) {
             e.printStackTrace();
             return PosEmvErrCode.EXCEPTION_ERR;
         }

    }

    public void EmvDelAllRupayService(){
        try{
            getService().EmvDelAllRupayService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
