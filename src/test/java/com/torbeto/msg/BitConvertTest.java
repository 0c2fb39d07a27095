/*
 * Checks that BitConvert turns numbers into bytes in a chosen byte order and reads them back, and
 * turns strings into bytes in a named charset and back.
 */
package com.torbeto.msg;

import static org.junit.Assert.*;

import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;

import org.junit.Test;

public class BitConvertTest {
	private static final ByteOrder LE = ByteOrder.LITTLE_ENDIAN;

	@Test
	public void intInBothOrders() {
		// Little-endian puts the low byte first, so 1 becomes {1,0,0,0}; big-endian puts it last.
		assertArrayEquals(new byte[] { 1, 0, 0, 0 }, BitConvert.toByte(1, LE));
		assertArrayEquals(new byte[] { 0, 0, 0, 1 }, BitConvert.toByte(1, ByteOrder.BIG_ENDIAN));
	}

	@Test
	public void eachTypeAtItsWidthReadsBack() {
		// Each type writes its own width (short 2, int and float 4, long and double 8), and
		// reading those bytes returns the same value.
		assertEquals(2, BitConvert.toByte((short) -2, LE).length);
		assertEquals((short) -2, BitConvert.toShort(BitConvert.toByte((short) -2, LE), LE));
		assertEquals(4, BitConvert.toByte(-3, LE).length);
		assertEquals(-3, BitConvert.toInteger(BitConvert.toByte(-3, LE), LE));
		assertEquals(8, BitConvert.toByte(1L << 40, LE).length);
		assertEquals(1L << 40, BitConvert.toLong(BitConvert.toByte(1L << 40, LE), LE));
		assertEquals(4, BitConvert.toByte(1.5f, LE).length);
		// A delta of 0 demands exact equality, which holds because 1.5 and -2.25 are exact binary
		// fractions.
		assertEquals(1.5f, BitConvert.toFloat(BitConvert.toByte(1.5f, LE), LE), 0f);
		assertEquals(8, BitConvert.toByte(-2.25, LE).length);
		assertEquals(-2.25, BitConvert.toDouble(BitConvert.toByte(-2.25, LE), LE), 0);
	}

	@Test
	public void readerIgnoresExtraBytesAndRefusesTooFew() {
		// Only the first two bytes are read, little-endian: 1 + 2*256 = 0x0201.
		assertEquals(0x0201, BitConvert.toShort(new byte[] { 1, 2, 3, 4 }, LE));
		try {
			// Two bytes are fewer than an int's four, so the read throws BufferUnderflowException.
			BitConvert.toInteger(new byte[] { 1, 2 }, LE);
			fail();
		} catch (BufferUnderflowException expected) {
		}
	}

	@Test
	public void chineseStringThroughUtf8() throws Exception {
		byte[] bytes = BitConvert.toByte("消息a", "UTF-8");
		// Each Chinese character takes three bytes in UTF-8 and 'a' takes one: 3+3+1 = 7.
		assertEquals(7, bytes.length);
		assertEquals("消息a", BitConvert.toString(bytes, "UTF-8"));
	}
}
