/*
 * Unpacks a gzip file holding deflate data into a byte array sized from the length stored in the
 * trailer. The input comes back untouched when it is short, is not gzip, or fails to decode.
 * inflate skips the header and then loops over deflate blocks. Each Huffman block gets literal and
 * distance trees from buildHuffmanTable, using either the fixed code lengths or lengths read
 * through decodeLengths, and readHuffmanSymbol walks those trees. The read position lives in
 * static fields shared by readBits and readHuffmanSymbol and reset by each inflate, so one decode
 * must finish before another starts.
 */
package app.game;

import java.util.Arrays;

public final class ZlibInflater {
	private static int bitBuffer;
	private static int bitCount;
	private static int bytePos;
	/**
	 * Indexed by length symbol minus 257. Symbol 265 is index 8: base 11 with 1 extra bit, giving
	 * length 11 or 12.
	 */
	private static final int[] lengthExtraBits = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3,
			4, 4, 4, 4, 5, 5, 5, 5, 0, 99, 99 };
	private static final int[] lengthBase = new int[] { 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 17, 19, 23, 27, 31, 35, 43, 51, 59, 67,
			83, 99, 115, 131, 163, 195, 227, 258, 0, 0 };
	private static final int[] distExtraBits = new int[] { 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10,
			10, 11, 11, 12, 12, 13, 13 };
	/**
	 * Indexed by distance symbol. Symbol 4 has base 5 and 1 extra bit, giving distance 5 or 6.
	 */
	private static final int[] distBase = new int[] { 1, 2, 3, 4, 5, 7, 9, 13, 17, 25, 33, 49, 65, 97, 129, 193, 257, 385, 513, 769,
			1025, 1537, 2049, 3073, 4097, 6145, 8193, 12289, 16385, 24577 };
	/**
	 * The order in which the deflate format sends the code-length code lengths.
	 */
	private static final int[] codeLengthOrder = new int[] { 16, 17, 18, 0, 8, 7, 9, 6, 10, 5, 11, 4, 12, 3, 13, 2, 14, 1, 15 };

	// Returns the input unchanged if it is not gzip data or cannot be decoded
	public static byte[] inflate(byte[] data) {
		// Anything under 24 bytes is returned as it is.
		if (data == null || data.length < 24) {
			return data;
		}
		try {
			bitCount = 0;
			bitBuffer = 0;
			bytePos = 0;
			// Bytes are read low bit first, so the magic bytes 0x1f and 0x8b come out as 0x8b1f.
			int header = readBits(data, 16);
			// gzip magic number
			if (header == 0x8b1f) {
				int method = readBits(data, 8);
				if (method == 8) {
					int flags = readBits(data, 8);
					// Skips the four-byte modification time and the two single-byte fields after
					// the flags.
					bytePos += 6;
					// Optional header parts follow the gzip flags: 4 marks a two-byte length
					// followed by extra data, 8 and 16 mark zero-terminated name and comment
					// strings, and 2 marks a two-byte header CRC.
					if ((flags & 4) != 0) {
						int extraLength = readBits(data, 16);
						bytePos += extraLength;
					}
					if ((flags & 8) != 0) {
						while (data[bytePos++] != 0) {
						}
					}
					if ((flags & 16) != 0) {
						while (data[bytePos++] != 0) {
						}
					}
					if ((flags & 2) != 0) {
						bytePos += 2;
					}
					int deflateDataStart = bytePos;
					// uncompressed size is stored in the last four bytes
					bytePos = data.length - 4;
					// A little-endian 32-bit length, read as two 16-bit halves. If the decoded
					// data is longer, writing past the array throws and the input comes back
					// instead.
					int isize = readBits(data, 16) | (readBits(data, 16) << 16);
					byte[] result = new byte[isize];
					bytePos = deflateDataStart;
					int outputPos = 0;
					boolean isFinal = false;
					do {
						int bfinal = readBits(data, 1);
						isFinal = bfinal != 0;
						int btype = readBits(data, 2);
						if (btype == 0) {
							// Stored blocks start on a byte boundary, so the rest of the current
							// byte is dropped and the next readBits loads a fresh byte. The second
							// 16-bit value, the complemented length, is read and ignored.
							bitCount = 0;
							int len = readBits(data, 16);
							readBits(data, 16);
							System.arraycopy(data, bytePos, result, outputPos, len);
							bytePos += len;
							outputPos += len;
						} else {
							int[] literalTree;
							int[] distTree;
							if (btype == 2) {
								int hlit = readBits(data, 5) + 257;
								int hdist = readBits(data, 5) + 1;
								int hclen = readBits(data, 4) + 4;
								byte[] clenLengths = new byte[19];
								for (int i = 0; i < hclen; i++) {
									clenLengths[codeLengthOrder[i]] = (byte) readBits(data, 3);
								}
								// Code-length symbols go up to 18, so the table is built for 19
								// symbols.
								int[] clenTree = buildHuffmanTable(clenLengths, 18);
								// Both sets of lengths are one sequence, so a repeat may run on
								// from the literal lengths into the distance lengths.
								byte[] allLengths = decodeLengths(data, clenTree, hlit + hdist);
								byte[] litLengths = Arrays.copyOfRange(allLengths, 0, hlit);
								literalTree = buildHuffmanTable(litLengths, hlit - 1);
								byte[] distLengths = Arrays.copyOfRange(allLengths, hlit, hlit + hdist);
								distTree = buildHuffmanTable(distLengths, hdist - 1);
							} else {
								// The fixed code gives literals 0-143 8 bits, 144-255 9 bits,
								// 256-279 7 bits and 280-287 8 bits, and gives all 32 distance
								// codes 5 bits. Every block type other than 0 and 2 uses these
								// lengths.
								byte[] fixedLitLengths = new byte[288];
								for (int i = 0; i < 144; i++)
									fixedLitLengths[i] = 8;
								for (int i = 144; i < 256; i++)
									fixedLitLengths[i] = 9;
								for (int i = 256; i < 280; i++)
									fixedLitLengths[i] = 7;
								for (int i = 280; i < 288; i++)
									fixedLitLengths[i] = 8;
								literalTree = buildHuffmanTable(fixedLitLengths, 287);
								byte[] fixedDistLengths = new byte[32];
								for (int i = 0; i < 32; i++)
									fixedDistLengths[i] = 5;
								distTree = buildHuffmanTable(fixedDistLengths, 31);
							}
							while (true) {
								int symbol = readHuffmanSymbol(data, literalTree);
								if (symbol == 256) {
									break;
								}
								// A symbol above 256 starts a back-reference: a length, then a
								// distance symbol with its own extra bits, copying bytes already
								// written out.
								if (symbol > 256) {
									int lengthIndex = symbol - 257;
									int matchLength = lengthBase[lengthIndex];
									int lengthBits = lengthExtraBits[lengthIndex];
									if (lengthBits > 0) {
										matchLength += readBits(data, lengthBits);
									}
									int distSymbol = readHuffmanSymbol(data, distTree);
									int distance = distBase[distSymbol];
									int distBits = distExtraBits[distSymbol];
									if (distBits > 0) {
										distance += readBits(data, distBits);
									}
									int srcPos = outputPos - distance;
									// When the distance is at least the match length, source and
									// target do not overlap, so one copy does it.
									if (distance >= matchLength) {
										System.arraycopy(result, srcPos, result, outputPos, matchLength);
										outputPos += matchLength;
									} else {
										// overlapping match: copy in growing chunks
										while (distance < matchLength) {
											System.arraycopy(result, srcPos, result, outputPos, distance);
											outputPos += distance;
											matchLength -= distance;
											// srcPos stays put while the chunk doubles, because
											// the bytes from srcPos repeat with the original
											// distance as their period. Distance 2 and length 7:
											// copy 2, then 4, leaving 1 for the final copy.
											distance <<= 1;
										}
										System.arraycopy(result, srcPos, result, outputPos, matchLength);
										outputPos += matchLength;
									}
								} else {
									result[outputPos] = (byte) symbol;
									outputPos++;
								}
							}
						}
					} while (!isFinal);
					return result;
				}
			}
		} catch (Exception ex) {
			return data;
		}
		return data;
	}

	private static int readBits(byte[] data, int n) {
		int value;
		// bitCount counts the bits of the current byte already used; 0 means the byte is used up,
		// so a new one is loaded.
		if (bitCount == 0) {
			int b = data[bytePos++] & 0xFF;
			bitBuffer = b;
			value = b;
		} else {
			value = bitBuffer >> bitCount;
		}
		// Each further byte goes above the bits gathered so far. With 3 bits used and n 7, the
		// first 5 bits come from this byte and the top 2 from the next, leaving bitCount at 2.
		for (int shift = 8 - bitCount; shift < n; shift += 8) {
			int b = data[bytePos++] & 0xFF;
			bitBuffer = b;
			value |= b << shift;
		}
		bitCount = (bitCount + n) & 7;
		// Masks off the bits above n that came with the last loaded byte.
		return value & ((1 << n) - 1);
	}

	// Nodes hold the 0-branch in the high 16 bits and the 1-branch in the low 16 bits; leaves are negative
	private static int readHuffmanSymbol(byte[] data, int[] tree) {
		// tree[0] is the root, and its packed children give the first step. Bits are taken one at
		// a time, low bit first, so each code is walked from its first transmitted bit.
		int node = tree[0];
		while (node >= 0) {
			if (bitCount == 0) {
				bitBuffer = data[bytePos++] & 0xFF;
			}
			if ((bitBuffer & (1 << bitCount)) == 0) {
				node = tree[node >> 16];
			} else {
				node = tree[node & 0xFFFF];
			}
			bitCount = (bitCount + 1) & 7;
		}
		// A leaf has bit 31 set and the symbol in its low 16 bits.
		return node & 0xFFFF;
	}

	private static byte[] decodeLengths(byte[] data, int[] clenTree, int count) {
		byte[] lengths = new byte[count];
		int i = 0;
		int prev = 0;
		while (i < count) {
			int symbol = readHuffmanSymbol(data, clenTree);
			if (symbol < 16) {
				lengths[i] = (byte) symbol;
				i++;
			} else {
				int repeat;
				if (symbol == 16) {
					// 16 repeats the previous length 3-6 times, 17 writes 3-10 zeros and 18 writes
					// 11-138 zeros. A run that passes count throws, and inflate then returns its
					// input.
					repeat = 3 + readBits(data, 2);
					symbol = prev;
				} else if (symbol == 17) {
					repeat = 3 + readBits(data, 3);
					symbol = 0;
				} else {
					repeat = 11 + readBits(data, 7);
					symbol = 0;
				}
				while (repeat-- > 0) {
					lengths[i] = (byte) symbol;
					i++;
				}
			}
			// After a run of zeros prev is 0, so a following 16 repeats zeros.
			prev = symbol;
		}
		return lengths;
	}

	private static int[] buildHuffmanTable(byte[] lengths, int maxSymbol) {
		int[] bl_count = new int[17];
		for (int i = 0; i < lengths.length; i++) {
			bl_count[lengths[i]]++;
		}
		// Unused symbols, which have length 0, must not count when codes are assigned.
		bl_count[0] = 0;
		int[] next_code = new int[17];
		int code = 0;
		// Finds where the canonical codes of each length start. Lengths 2, 1, 3, 3 for symbols A
		// to D give next_code 0, 2 and 6 for lengths 1 to 3, so B is 0, A is 10, C is 110 and D is
		// 111.
		for (int bits = 1; bits <= 16; bits++) {
			code = (code + bl_count[bits - 1]) << 1;
			next_code[bits] = code;
		}
		int[] table = new int[16 + (maxSymbol << 1)];
		// Node 0 is the root, so a child field of 0 means no child yet; new nodes are taken in
		// order from 1.
		int nextNode = 1;
		for (int symbol = 0; symbol <= maxSymbol; symbol++) {
			byte len = lengths[symbol];
			if (len != 0) {
				int c = next_code[len]++;
				int node = 0;
				// Walks the code from its highest bit, the first one sent, and creates internal
				// nodes as needed.
				for (int bit = len - 1; bit >= 0; bit--) {
					if ((c & (1 << bit)) == 0) {
						int leftVal = table[node] >> 16;
						if (leftVal == 0) {
							table[node] |= (nextNode << 16);
							node = nextNode++;
						} else {
							node = leftVal;
						}
					} else {
						int rightVal = table[node] & 0xFFFF;
						if (rightVal == 0) {
							table[node] |= nextNode;
							node = nextNode++;
						} else {
							node = rightVal;
						}
					}
				}
				// Sets bit 31 to mark a leaf; this makes the entry negative, so readHuffmanSymbol
				// stops there.
				table[node] = (1 << 31) | symbol;
			}
		}
		return table;
	}
}
