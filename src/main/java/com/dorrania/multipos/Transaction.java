/*
 * Result of one terminal operation. It exposes SkyPos-specific fields that SkyMapper fills in
 * through package access.
 */
package com.dorrania.multipos;

public class Transaction extends BaseTransaction {
	Transaction(Type type) {
		super(type);
	}

	public String getOfdHash() {
		return ofdHash;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public String getSha1() {
		return sha1;
	}

	public String getBankResponseCode() {
		return bankResponseCode;
	}

	public String getBankRrn() {
		return bankRrn;
	}
}
