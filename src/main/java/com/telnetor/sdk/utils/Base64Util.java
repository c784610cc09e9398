/*
 * Encodes and decodes standard Base64 with the +/ alphabet, and rebuilds text from reordered byte
 * tables. encodeBase64 packs each 3 input bytes into four 6-bit alphabet indices and pads a 1- or
 * 2-byte tail with '=' signs. decodeBase64 reverses this by draining decodeToStream into a byte
 * array, skipping whitespace on the way. decodeScrambled reorders a byte table into Base64 text
 * and hands it to decodeBase64.
 */
package com.telnetor.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64Util {
	private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	public final static byte[] encodedPartA = { 84, 72, 74, 110, 85, 110, 100,
			66, 100, 49, 99, 50, 78, 109, 120, 122, 81, 87, 100, 112, 81, 103,
			61, 61 };
	public final static byte[] encodedPartB = { 87, 107, 53, 68, 97, 50, 104,
			51, 78, 106, 86, 82, 98, 85, 48, 122, 83, 70, 74, 82, 99, 81, 61,
			61 };
	public final static byte[] encodedPartC = { 98, 87, 70, 50, 87, 87, 74,
			115, 74, 84, 74, 67, 86, 107, 108, 122, 77, 107, 74, 88, 86, 49,
			99, 61 };

	/**
	 * '=' maps to 0 so padding adds no bits; any other character outside the alphabet throws
	 * RuntimeException, which decodeBase64 does not catch because it handles only IOException.
	 */
	private static int charToValue(char c) {
		if (c >= 'A' && c <= 'Z') {
			return (int) (c - 'A');
		} else if (c >= 'a' && c <= 'z') {
			return ((int) (c - 'a')) + 26;
		} else if (c >= '0' && c <= '9') {
			return ((int) (c - '0')) + 26 + 26;
		} else {
			switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + c);
			}
		}
	}

	public static String encodeBase64(byte[] input) {
		int iLen = input.length;
		StringBuilder out = new StringBuilder(iLen * 3 / 2);
		int count = 0;

		int end = iLen - 3;
		int i = 0;
		// Each full 3-byte group becomes a 24-bit value split into four 6-bit indices, e.g. bytes
		// 0x4D 0x61 0x6E give indices 19, 22, 5, 46, i.e. TWFu.
		while (i <= end) {
			int d = ((((int) input[i]) & 0x0ff) << 16)
					| ((((int) input[i + 1]) & 0x0ff) << 8)
					| (((int) input[i + 2]) & 0x0ff);
			out.append(alphabet[(d >> 18) & 63]);
			out.append(alphabet[(d >> 12) & 63]);
			out.append(alphabet[(d >> 6) & 63]);
			out.append(alphabet[(d >> 0) & 63]);
			i += 3;
			// count reaches 14 on the 15th group, so a space follows every 60 output characters;
			// decodeToStream skips it because it is at or below ' '.
			if (count++ >= 14) {
				count = 0;
				out.append(" ");
			}
		}
		// Two leftover bytes fill 16 bits and give three characters plus one '='; one leftover
		// byte gives two characters plus '=='. For empty input, end is -3, the loop never runs and
		// i == 0 matches neither branch, so the result is empty.
		if (i == iLen - 2) {
			int d = ((((int) input[i]) & 0x0ff) << 16)
					| ((((int) input[i + 1]) & 255) << 8);
			out.append(alphabet[(d >> 18) & 63]);
			out.append(alphabet[(d >> 12) & 63]);
			out.append(alphabet[(d >> 6) & 63]);
			out.append("=");
		} else if (i == iLen - 1) {
			int d = (((int) input[i]) & 0x0ff) << 16;
			out.append(alphabet[(d >> 18) & 63]);
			out.append(alphabet[(d >> 12) & 63]);
			out.append("==");
		}
		return out.toString();
	}

	private static void decodeToStream(String data, OutputStream decodedStream)
			throws IOException {
		int endIndex = data.length();
		int startIndex = 0;
		while (true) {
			// Whitespace and control characters are skipped before each group, then exactly four
			// characters are read, so the remaining text must come in full groups of four.
			while (startIndex < endIndex && (data.charAt(startIndex)) <= ' ')
				startIndex++;
			if (startIndex == endIndex)
				break;
			int next = startIndex;
			int quadruple = (charToValue(data.charAt(next++)) << 18)
					+ (charToValue(data.charAt(next++)) << 12);
			quadruple += (charToValue(data.charAt(next++)) << 6);
			quadruple += charToValue(data.charAt(next++));
			decodedStream.write((quadruple >> 16) & 0xFF);
			// '=' in third position means the group held one byte, in fourth position two; either
			// ends decoding, so anything after the first padded group is ignored.
			if (data.charAt(startIndex + 2) == '=')
				break;
			decodedStream.write((quadruple >> 8) & 0xFF);
			if (data.charAt(startIndex + 3) == '=')
				break;
			decodedStream.write((quadruple) & 0xFF);
			startIndex = next;
		}
	}

	public static byte[] decodeBase64(String data) {
		ByteArrayOutputStream decodedBytes = new ByteArrayOutputStream();
		try {
			decodeToStream(data, decodedBytes);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] decodedBytesCopy = decodedBytes.toByteArray();
		try {
			decodedBytes.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return decodedBytesCopy;
	}

	// Reassembles 4-byte blocks with each pair of blocks swapped, drops the last 4 chars and Base64-decodes the rest
	public static String decodeScrambled(byte[] s) {
		StringBuilder sb = new StringBuilder();
		String[] encodeParts = new String[6];

		// s is cut into consecutive 4-byte rows, so it may hold at most 24 bytes; a 25th byte
		// would index a seventh row and throw.
		byte[][] bytes = new byte[6][4];

		int index = -1;
		for (int i = 0; i < s.length; i++) {
			int j = i % 4;

			if (0 == j) {
				++index;
			}

			bytes[index][j] = s[i];
		}
		try {
			for (int i = 0; i < bytes.length; i++) {
				String text = new String(bytes[i], "utf-8");
				// Even blocks move one slot right and odd blocks one slot left, so the joined text
				// reads blocks 1, 0, 3, 2, 5, 4.
				if (i % 2 == 0) {
					encodeParts[i + 1] = text;
				} else {
					encodeParts[i - 1] = text;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < encodeParts.length; i++) {
			sb.append(encodeParts[i]);
		}
		// With 24 ASCII bytes the joined text has 24 characters and its last four are dropped
		// before decoding; any decode failure returns null instead of throwing.
		String encodedString = new String(sb.toString().substring(0,
				sb.length() - 4));
		try {
			byte[] b = decodeBase64(encodedString);
			return new String(b, "utf-8");
		} catch (Exception e) {
			return null;
		}

	}
}
