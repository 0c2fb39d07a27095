/*
 * Converts primitive numbers and strings to and from byte arrays, and the caller chooses the byte
 * order for numbers. Each numeric method wraps or allocates a ByteBuffer of exactly the type's
 * width. Encoders therefore return a new array of 2, 4 or 8 bytes, and decoders read from index 0.
 */
package com.torbeto.msg;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 大小端转换
 */
public class BitConvert {
	/**
	 * Writes the int into a 4-byte buffer in the given order. For value 300, LITTLE_ENDIAN yields
	 * {0x2C, 0x01, 0, 0} and BIG_ENDIAN yields {0, 0, 0x01, 0x2C}.
	 */
	public static final byte[] toByte(int value, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.allocate(4).order(byteOrder);
		bb.putInt(value);
		return bb.array();
	}

	public static final byte[] toByte(long value, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.allocate(8).order(byteOrder);
		bb.putLong(value);
		return bb.array();
	}

	public static final byte[] toByte(short value, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.allocate(2).order(byteOrder);
		bb.putShort(value);
		return bb.array();
	}

	public static final byte[] toByte(float value, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.allocate(4).order(byteOrder);
		bb.putFloat(value);
		return bb.array();
	}

	public static final byte[] toByte(double value, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.allocate(8).order(byteOrder);
		bb.putDouble(value);
		return bb.array();
	}

	/**
	 * Uses the platform default charset, so the bytes can differ between machines. The overload
	 * that takes a charset name fixes the encoding.
	 */
	public static final byte[] toByte(String value) {
		return value.getBytes();
	}

	public static final byte[] toByte(String value, String charsetName)
			throws UnsupportedEncodingException {
		return value.getBytes(charsetName);
	}

	/**
	 * Reads only the first four bytes in the given order and ignores any bytes after them. An
	 * array shorter than four bytes throws BufferUnderflowException.
	 */
	public static final int toInteger(byte[] bytes, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.wrap(bytes).order(byteOrder);
		return bb.getInt();
	}

	public static final long toLong(byte[] bytes, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.wrap(bytes).order(byteOrder);
		return bb.getLong();
	}

	public static final short toShort(byte[] bytes, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.wrap(bytes).order(byteOrder);
		return bb.getShort();
	}

	public static final float toFloat(byte[] bytes, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.wrap(bytes).order(byteOrder);
		return bb.getFloat();
	}

	public static final double toDouble(byte[] bytes, ByteOrder byteOrder) {
		ByteBuffer bb = ByteBuffer.wrap(bytes).order(byteOrder);
		return bb.getDouble();
	}

	/**
	 * Decodes with the platform default charset, matching the one-argument toByte.
	 */
	public static final String toString(byte[] bytes) {
		return new String(bytes);
	}

	public static final String toString(byte[] bytes, String charsetName)
			throws UnsupportedEncodingException {
		return new String(bytes, charsetName);
	}
}
