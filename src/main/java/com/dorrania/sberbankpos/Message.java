/*
 * Holds one protocol message and converts it to and from its wire form. That form is a 7-byte
 * header (code, little-endian 2-byte body length, little-endian 4-byte number) followed by the
 * body. For sending, toBytes serializes the message and convertToFrames splits it into Frame
 * chunks, flagging the last one. For receiving, createMessageFromFrames joins incoming frames and
 * createMessageFromBytes parses the result. The number's top bit is set when sending and cleared
 * when parsing.
 */
package com.dorrania.sberbankpos;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class Message {
	private static final String TAG = "Message";
	private int code;
	private int number;
	private byte[] body;
	/**
	 * setBody keeps this in step with body. toBytes uses it for both the header length and the
	 * body copy, so a message with no body serializes as the header alone.
	 */
	private int bodyLength = 0;

	int getCode() {
		return code;
	}

	void setCode(int code) {
		this.code = code;
	}

	int getNumber() {
		return number;
	}

	void setNumber(int number) {
		this.number = number;
	}

	byte[] getBody() {
		return body;
	}

	void setBody(byte[] body) {
		this.body = body;
		// body must not be null, since its length is read here.
		bodyLength = body.length;
	}

	private int getLength() {
		// The header is 7 bytes, so a 10-byte body gives 17.
		return bodyLength + 7;
	}

	String getBodyAsString() {
		// The body text is decoded with the cp866 charset.
		return new String(body, 0, body.length, Charset.forName("cp866"));
	}

	static Message getInstance(int code, int number) {
		Message result = new Message();
		result.code = code;
		result.number = number;
		return result;
	}


	private byte[] toBytes() {
		byte[] message = new byte[getLength()];
		message[0] = (byte) code;
		byte[] bodyLen = new byte[2];
		bodyLen[1] = (byte) ((bodyLength >> 8) & 0xFF);
		bodyLen[0] = (byte) (bodyLength & 0xFF);
		System.arraycopy(bodyLen, 0, message, 1, 2);

		ByteBuffer bb = ByteBuffer.allocate(4);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		// The number is written little-endian, so 5 becomes 05 00 00 00 and the next step makes it
		// 05 00 00 80.
		bb.putInt(number);
		System.arraycopy(bb.array(), 0, message, 3, 4);

		// the high bit of the last number byte is set on outgoing messages
		message[6] = (byte) (message[6] | 0x80);
		if (bodyLength > 0) {
			System.arraycopy(body, 0, message, 7, bodyLength);
		}

		return message;
	}

	static Message createMessageFromFrames(List<Frame> frames) {
		int length = 0;
		for (Frame frame : frames) {
			length += frame.getBodyLength();
		}

		// Frame bodies are concatenated in list order, so the frames must be passed in sequence.
		byte[] expectedMessageBytes = new byte[length];
		int expectedMessageBytesPos = 0;
		for (int i = 0; i < frames.size(); i++) {
			Frame frame = frames.get(i);
			System.arraycopy(frame.getBody(), 0, expectedMessageBytes, expectedMessageBytesPos, frame.getBodyLength());
			expectedMessageBytesPos += frame.getBodyLength();
		}

		return createMessageFromBytes(expectedMessageBytes);
	}

	private static Message createMessageFromBytes(byte[] b) {
		Message expectedMessage = new Message();

		byte messageCode = b[0];
		// Masking keeps the code in 0..255, so it can match MessageCode constants such as 0xEF.
		expectedMessage.code = messageCode & 0xFF;

		byte messageLen1 = b[1];
		byte messageLen2 = b[2];

		int messageLen = (messageLen2 & 0xFF) << 8 |
				messageLen1 & 0xFF;
		// The header length is stored as read. The body below is sized from the bytes actually
		// received, so the two values can differ.
		expectedMessage.bodyLength = messageLen;

		byte[] messageNumberBytes = new byte[4];
		messageNumberBytes[0] = b[3];
		messageNumberBytes[1] = b[4];
		messageNumberBytes[2] = b[5];
		messageNumberBytes[3] = b[6];
		// Clears the top bit that toBytes sets, so 05 00 00 80 parses back to 5.
		messageNumberBytes[3] &= ~0x80;
		ByteBuffer bb = ByteBuffer.wrap(messageNumberBytes).order(ByteOrder.LITTLE_ENDIAN);
		expectedMessage.number = (int) HexUtils.getUnsignedInt(bb);

		// 7-byte header: code, 2-byte length, 4-byte number
		expectedMessage.body = new byte[b.length - 7];
		System.arraycopy(b, 7, expectedMessage.body, 0, expectedMessage.body.length);
		return expectedMessage;
	}

	static List<Frame> convertToFrames(Message message) {
		List<Frame> frames = new ArrayList<>();
		byte[] serialized = message.toBytes();
		// Counts frames by ceiling division of the serialized length, header included. A length of
		// 2.5 times MAX_BODY_LENGTH gives three frames, the last holding the half-size remainder.
		int numberOfFrames = (int) Math.ceil((float) message.getLength() / Frame.MAX_BODY_LENGTH);
		for (int i = 0; i < numberOfFrames; i++) {
			int end = Math.min((i + 1) * Frame.MAX_BODY_LENGTH, message.getLength());
			Frame frame = Frame.constructFrame(i,
					Arrays.copyOfRange(serialized, i * Frame.MAX_BODY_LENGTH, end),
					i == (numberOfFrames - 1));
			frames.add(frame);
		}
		return frames;
	}

	@Override
	public String toString() {
		return "MESSAGE" +
				" MessageCode: " + HexUtils.byteArrayToHex(new byte[] {(byte) code}) +
				" Number: " + number +
				" Body: " + HexUtils.byteArrayToHex(body);
	}

	/**
	 * Command and status codes carried in the header's first byte.
	 */
	static class MessageCode {
		static final int CMD_MASTERCALL = 0xA0;
		static final int CMD_CARDTEST = 0xEF;
		static final int CMD_SHOW_SCREEN = 0xC0;
		static final int CMD_GET_PARAMS = 0xA5;
		static final int CMD_SET_PARAMS = 0xEA;
		static final int CMD_GETREADY = 0x50;
		static final int CMD_TRANSACTION = 0x6D;
		static final int NOT_SUPPORTED = 0xFC;
		static final int OK = 0x00;
		static final int NO_CONNECTION = 0x63;
	}

}
