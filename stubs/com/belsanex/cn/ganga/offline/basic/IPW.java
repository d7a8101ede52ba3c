/*
 * Stand-in for IPW, the byte record writer of the payment SDK (com.belsanex.cn.ganga.offline.basic):
 * big-endian integers, UTF-8 strings after a length prefix of the given width in bytes, and
 * writeI32At to patch an int already written.
 */
package com.belsanex.cn.ganga.offline.basic;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class IPW {
	private byte[] buf = new byte[64];
	private int length = 0;

	private void put(long value, int size, int at) {
		for (int i = 0; i < size; i++) {
			buf[at + i] = (byte) (value >>> (8 * (size - 1 - i)));
		}
	}

	private void write(long value, int size) {
		if (length + size > buf.length) {
			buf = Arrays.copyOf(buf, Math.max(buf.length * 2, length + size));
		}
		put(value, size, length);
		length += size;
	}

	public void writeI16(int value) {
		write(value, 2);
	}

	public void writeI32(int value) {
		write(value, 4);
	}

	public void writeU32(long value) {
		write(value, 4);
	}

	public void writeI64(long value) {
		write(value, 8);
	}

	/** The string's UTF-8 byte count in lengthBytes bytes, then the bytes. */
	public void writeUTF8WithLength(String s, int lengthBytes) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		write(bytes.length, lengthBytes);
		for (byte b : bytes) {
			write(b, 1);
		}
	}

	/** Overwrites the four bytes at offset with value. */
	public void writeI32At(int value, int offset) {
		put(value, 4, offset);
	}

	public int getLength() {
		return length;
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(buf, length);
	}
}
