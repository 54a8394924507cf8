/*
 * Holds a chunk's kind and length. read copies 8 bytes from input into the scratch array, then
 * takes an int kind and a long length from scratch.
 */
package app.chunk;

import I1i.ILL_2;

import LIIIiI.Lil_2;

import java.io.IOException;

public final class ChunkHeader {

	public final int kind;
	public final long length;

	public ChunkHeader(int kind, long length, boolean ignored) {
		this.kind = kind;
		this.length = length;
	}

	/**
	 * Only kinds 0 and 1 count as compact.
	 */
	public boolean isCompact() {
		return kind == 0 || kind == 1;
	}

	public static ChunkHeader read(ILL_2 input, Lil_2 scratch) throws IOException {
		input.Ll丨1(scratch.IL1Iii, 0, 8, false);
		scratch.丨丨(0);
		int type = scratch.iI丨LLL1();
		long length = scratch.ILL();

		return new ChunkHeader(type, length, false);
	}

	public ChunkHeader(int kind, long length) {
		// This constructor requires a non-negative length; the three-argument one skips that
		// check.
		LIIIiI.IL1Iii_2.Ilil(length >= 0L);
		this.kind = kind;
		this.length = length;
	}
}
