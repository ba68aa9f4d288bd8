/*
 * Implements a DES-style cipher on single 64-bit blocks in software. setKey or init checks and
 * stores an 8-byte key, setDirection expands it into the subkeys array for one direction, and
 * encrypt or decrypt then transforms exactly one 8-byte block through cryptBlocks. The static
 * initializer unpacks two combined S-box/permutation tables and a key-schedule table from packed
 * bit strings via extractBits; cryptBlocks and generateSubkeys both read these shared tables. A
 * key must be set and setDirection called before any block is processed, because the direction
 * applied comes only from the order of the subkeys.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;

class CipherCore extends SymmetricCipher implements DESConstants
{
	/**
	 * Two ints per round, built by setDirection: 32 entries for an 8-byte key. It stays null until
	 * setDirection runs, and cryptBlocks then fails when it reads subkeys.length.
	 */
	protected int[] subkeys = null;
	/**
	 * The checked key held in its own array; generateSubkeys walks it in 8-byte blocks.
	 */
	byte[] keyBytes = null;
	/**
	 * Set by setDirection and overwritten by encrypt and decrypt; changing it never reorders the
	 * subkeys.
	 */
	protected boolean decrypting = false;
	private static Debug debug;
	private static String className;
	private static int[] spTableA;
	private static int[] spTableB;
	private static int[] sboxes;
	/**
	 * Method names and messages for debug traces and exceptions, looked up by position, so
	 * reordering entries changes the text at every call site.
	 */
	private static final String[] strings = new String[] {
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")), 
		xorToString(xorToChars("")) };

	static
	{
		debug = Debug.getInstance(
			xorToString(
				xorToChars(
					""))
				);
		className = 
			xorToString(
				xorToChars(
					""));
		// Each table has 256 ints, seen as four 64-entry quarters, and each int is filled one byte
		// lane at a time.
		spTableA = new int[256];
		spTableB = new int[256];

		/* unpack the two combined S-box/permutation tables from their packed bit strings */
		String str = 
			xorToString(
				xorToChars(
					""));
		String nextStr = 
			xorToString(
				xorToChars(
					""));
		int[] table = spTableA;
		while (true)
		{
			int bitOffset = 0;
			int bitPosition = 63;
			int byteRepetitions = 0;
			int currentByte = 0;
			long currentQword = 0L;
			// The lanes are filled from the top byte (3) down to 0, and for each lane tableOffset
			// sweeps all 256 entries in blocks of 64.
			int tableIndex = 3;
			do
			{
				int tableOffset = 0;
				do
				{
					// A new control byte is read only when no 64-bit mask is pending. A 0 skips a
					// whole 64-entry block, 0xFF means the next three value/mask pairs all land on
					// the same block, and any other byte is a value followed by an 8-byte mask.
					if (currentQword == 0L)
					{
						if ((currentByte = extractBits(str, bitOffset, 8) & 0xFF) == 0)
						{
							bitOffset += 8;
							tableOffset += 64;
							continue;
						}
						bitOffset += 8;
						if (currentByte == 0xFF)
						{
							byteRepetitions = 2;
							continue;
						}
						currentQword = 0L;
						int j = 0;
						do
						{
							currentQword = (currentQword << 8) | (extractBits(str, bitOffset, 8) & 0xFF);
							bitOffset += 8;
						}
						while (++j < 8);
					}
					// Mask bits are used from bit 63 down, one per entry. For a set bit the value
					// goes into the current lane; for example, value 0x15 in lane 2 adds
					// 0x00150000.
					if ((currentQword & (1L << bitPosition)) != 0L)
					{
						table[tableOffset] |= (currentByte << (tableIndex * 8));
					}
					tableOffset++;
					if (--bitPosition < 0)
					{
						bitPosition = 63;
						currentQword = 0L;
						// After a used-up mask, tableOffset is wound back 64 while repetitions
						// remain, so the next pair ORs another value into the same block.
						if (byteRepetitions > 0)
						{
							byteRepetitions--;
							tableOffset -= 64;
						}
					}
				}
				while (tableOffset < 256);
			}
			while (--tableIndex >= 0);
			// Runs twice: first spTableA from str, then spTableB from nextStr.
			if (table != spTableA)
			{
				break;
			}
			table = spTableB;
			str = nextStr;
		}

		sboxes = new int[512];
		str = 
			xorToString(
				xorToChars(
					""));
		int counter = 0;
		int columnOffset = 0;
		int i = 0;
		do
		{
			byte value;
			// Each 6-bit value is an output bit number; 32 is skipped without setting bits or
			// advancing counter.
			if ((value = extractBits(str, i * 6, 6)) != 32)
			{
				int iterator = 0;
				do
				{
					// Every entry whose 6-bit index has input bit counter set gets the output bit.
					// For example, counter 0 and value 5 set bit 5 in all odd entries of the
					// group.
					if (0 != ((1 << counter) & iterator))
					{
						sboxes[columnOffset + iterator] |= (1 << value);
					}
				}
				while (++iterator < 64);
				// After six assigned values, the work moves to the next 64-entry group, one group
				// per 6-bit input slice.
				if ((counter = (counter + 1) % 6) == 0)
				{
					columnOffset += 64;
				}
			}
		}
		while (++i < 56);
	}

	/**
	 * The block is always 8 bytes; the debug calls only trace.
	 */
	@Override
	int getBlockSize()
	{
		if (debug != null)
		{
			debug.entry(16384L, className, strings[16]);
		}
		if (debug != null)
		{
			debug.exit(16384L, className, strings[16], 8);
		}

		return 8;
	}

	/**
	 * The checks run in order (null, algorithm name, format, encoded bytes, length 8), and each
	 * failure throws with its own message. Subkeys are not rebuilt here, so setDirection must
	 * follow.
	 */
	@Override
	void setKey(Key key)
		throws InvalidKeyException
	{
		if (debug != null)
		{
			debug.entry(16384L, className, strings[11], key);
		}

		if (key == null)
		{
			if (debug != null)
			{
				debug.text(	16384L, className,
							strings[11],
							strings[6]);
			}
			throw new InvalidKeyException(strings[6]); 
		}
		if (!key.getAlgorithm().equalsIgnoreCase(strings[9]))
		{
			if (debug != null)
			{
				debug.text(	16384L, className,
							strings[11],
							strings[4]);
			}
			throw new InvalidKeyException(strings[4]);
		}
		if (!key.getFormat().equalsIgnoreCase(strings[7]))
		{
			if (debug != null)
			{
				debug.text(	16384L, className,
							strings[11],
							strings[10]);
			}
			throw new InvalidKeyException(strings[10]);
		}

		byte[] encoded = key.getEncoded();
		if (encoded == null)
		{
			if (debug != null)
			{
				debug.text(	16384L, className,
							strings[11],
							strings[5]);
			}
			throw new InvalidKeyException(strings[5]);
		}
		if (encoded.length != 8) 
		{
			if (debug != null)
			{
				debug.text(	16384L, className,
							strings[11],
							strings[8]);
			}
			throw new InvalidKeyException(strings[8]); 
		}

		// A private copy, so keyBytes is not the array returned by getEncoded.
		keyBytes = new byte[encoded.length];
		System.arraycopy(encoded, 0, keyBytes, 0, encoded.length);

		if (debug != null)
		{
			debug.exit(16384L, className, strings[11]);
		}
	}

	/**
	 * The spec is only traced and never used; this method does not choose a direction either.
	 */
	@Override
	void init(Key key, AlgorithmParameterSpec spec)
		throws InvalidKeyException
	{
		if (debug != null)
		{
			debug.entry(16384L, className, strings[11],
					key, spec);
		}

		setKey(key);

		if (debug != null)
		{
			debug.exit(16384L, className, strings[11]);
		}
	}

	/**
	 * The flag passed to cryptBlocks is only traced, so the result depends on the subkeys from the
	 * last setDirection call. Anything but exactly 8 bytes is rejected.
	 */
	@Override
	void encrypt(byte[] in, int off, int len, byte[] out, int outOff)
		throws IllegalBlockSizeException
	{
		decrypting = false; 

		if (debug != null)
		{
			Object[] args = new Object[] {
				(Object) in,
				(Object) new Integer(off),
				(Object) new Integer(len),
				(Object) out,
				(Object) new Integer(outOff)
			};

			debug.entry(16384L, className, strings[3], args);
		}

		if (len != 8) 
		{
			if (debug != null)
			{
				debug.text(	16384L, className,
							strings[3],
							strings[2]+len);
			}
			throw new IllegalBlockSizeException(strings[2]+len);
		}

		cryptBlocks(!decrypting, in, off, out, outOff);

		if (debug != null)
		{
			debug.exit(16384L, className, strings[3]);
		}
	}

	/**
	 * Like encrypt: it decrypts only if setDirection(false) built reversed subkeys.
	 */
	@Override
	void decrypt(byte[] in, int off, int len, byte[] out, int outOff)
		throws IllegalBlockSizeException
	{
		decrypting = true;

		if (debug != null)
		{
			Object[] args = new Object[] {
				(Object) in,
				(Object) new Integer(off),
				(Object) new Integer(len),
				(Object) out,
				(Object) new Integer(outOff)
			};

			debug.entry(16384L, className, strings[12], args);
		}

		if (len != 8) 
		{
			if (debug != null) 
			{
				debug.text(	16384L, className,
							strings[12],
							strings[2]+len);
			}
			throw new IllegalBlockSizeException(strings[2]+len);
		}

		cryptBlocks(!decrypting, in, off, out, outOff);

		if (debug != null)
		{
			debug.exit(16384L, className, strings[12]);
		}
	}


	/**
	 * Reads the 8 bytes at off as two little-endian ints, applies the initial permutation, 16
	 * Feistel rounds and the final permutation, and writes the two ints back little-endian. Any
	 * exception, such as null subkeys or an index out of range, is traced and rethrown as
	 * NullPointerException.
	 */
	private void cryptBlocks(boolean encrypt, byte[] in, int off, byte[] out, int outOff)
	{
		int r3, r4;

		int t1, t2, t4, t8, t16;
		int t1b, t2b, t4b, t8b, t16b;
		int swap;

		int l1, l2, l3, l4, l5, l6, l7, l8;

		int dLo, iHi, iLo;

		try
		{
			final int sA[] = spTableA;
			final int sB[] = spTableB;
			final int sK[] = subkeys;
			// For an 8-byte key this is 32, so the outer do-while below makes one 16-round pass.
			final int len = sK.length;

			if (debug != null) {
				Object[] args = new Object[] {
						(Object) new Boolean(encrypt),
						(Object) in,
						(Object) new Integer(off),
						(Object) out,
						(Object) new Integer(outOff)
					};
				debug.entry(8192L, className, strings[14],args);
			}

			int inPos = off;
			// With a null out, nothing is written.
			int outPos = (out != null ? outOff : 0);

			// inLimit is off + 8, so exactly one block is processed per call.
			for (final int inLimit = off + 8; inPos < inLimit; )
			{

				r3 = lsbf(in, inPos);
				r4 = lsbf(in, inPos + 4);
				inPos += 8;

				int rounds = 32;
				do
				{

					/* initial permutation */
					{ t4 = ((r4 >>> 4) ^ r3) & 0x0f0f0f0f; r3 ^= t4; r4 ^= t4 << 4; }
					{ t16 = ((r3 >>> 16) ^ r4) & 0x0000ffff; r4 ^= t16; r3 ^= t16 << 16; }
					{ t2 = ((r4 >>> 2) ^ r3) & 0x33333333; r3 ^= t2; r4 ^= t2 << 2; }
					{ t8 = ((r3 >>> 8) ^ r4) & 0x00ff00ff; r4 ^= t8; r3 ^= t8 << 8; }
					{ t1 = ((r4 >>> 1) ^ r3) & 0x55555555; r3 ^= t1; r4 ^= t1 << 1; }
					// Rotating both halves left by 1 lines their bits up with the layout that the
					// table indices below expect.
					r3 = r3 << 1 | (r3 >>> 31);
					r4 = r4 << 1 | (r4 >>> 31);

					// Each inner pass does two rounds with four subkey words, so 32 words take
					// eight passes.
					int round = rounds - 32;
					do
					{
						// The ORed constants force each of the eight lookups into its own 64-entry
						// quarter. For example, the low byte of iHi always has 0x40 set, so iHi &
						// 0x7F falls in 64..127, while (iLo >>> 8) & 0xBF keeps 0x80 and falls in
						// 128..191.
						dLo = r3 ^ sK[round+1]; iHi = (dLo >>> 4) | (dLo << 28) | 0xc040c040;
						iLo = (r3 ^ sK[round]) | 0x80008000;
						
						l1 = sA[iHi & 0x7F];
						l2 = sA[(iHi >>> 8) & 0xFF];
						l3 = sB[(iHi >>> 16) & 0x7F];
						l4 = sB[iHi >>> 24];
						l5 = sA[iLo & 0x3F];
						l6 = sA[(iLo >>> 8) & 0xBF];
						l7 = sB[(iLo >>> 16) & 0x3F];
						l8 = sB[(iLo >>> 24) & 0xBF];
						// The eight table entries combine into the round output, which is XORed
						// into the other half; the next block does the same with the halves' roles
						// swapped.
						r4 ^= l1 | l2 | l3 | l4 | l5 | l6 | l7 | l8;
						
						dLo = r4 ^ sK[round+3]; iHi = (dLo >>> 4) | (dLo << 28) | 0xc040c040;
						iLo = (r4 ^ sK[round+2]) | 0x80008000;

						l1 = sA[iHi & 0x7F];
						l2 = sA[(iHi >>> 8) & 0xFF];
						l3 = sB[(iHi >>> 16) & 0x7F];
						l4 = sB[iHi >>> 24];
						l5 = sA[iLo & 0x3F];
						l6 = sA[(iLo >>> 8) & 0xBF];
						l7 = sB[(iLo >>> 16) & 0x3F];
						l8 = sB[(iLo >>> 24) & 0xBF];
						r3 ^= l1 | l2 | l3 | l4 | l5 | l6 | l7 | l8;

						round += 4;
					}
					while (round < rounds);

					/* final permutation; the two halves swap places */
					swap = (r4 >>> 1) | (r4 << 31);
					r4 = (r3 >>> 1) | (r3 << 31);
					r3 = swap;
					{ t1b = ((r4 >>> 1) ^ r3) & 0x55555555; r3 ^= t1b; r4 ^= t1b << 1; }
					{ t8b = ((r3 >>> 8) ^ r4) & 0x00ff00ff; r4 ^= t8b; r3 ^= t8b << 8; }
					{ t2b = ((r4 >>> 2) ^ r3) & 0x33333333; r3 ^= t2b; r4 ^= t2b << 2; }
					{ t16b = ((r3 >>> 16) ^ r4) & 0x0000ffff; r4 ^= t16b; r3 ^= t16b << 16; }
					{ t4b = ((r4 >>> 4) ^ r3) & 0x0f0f0f0f; r3 ^= t4b; r4 ^= t4b << 4; }

					// A further 32-word pass runs only while subkeys remain; for 8-byte keys the
					// loop stops here.
					rounds += 32;
				}
				while (rounds <= len);

				if (out != null)
				{
					lsbf(r3, out, outPos, 4);
					lsbf(r4, out, outPos + 4, 4);
					outPos += 8;
				}

			}
		}
		catch (Exception e0)
		{
			if (debug != null)
			{
				debug.exception(8192L, className, strings[14],e0);
			}
			// Callers see only NullPointerException, whatever the cause; the debug trace keeps the
			// original.
			throw new NullPointerException();
		}

		if (debug != null)
		{
			debug.exit(8192L, className, strings[14]);
		}

	}


	/**
	 * Must run after setKey and before encrypt or decrypt, and again whenever the key or direction
	 * changes.
	 */
	protected void setDirection(boolean forEncryption)
	{
		if (debug != null)
		{
			debug.entry(16384L, className, strings[1],
					new Boolean(forEncryption));
		}

		subkeys = generateSubkeys(forEncryption);
		decrypting = !forEncryption; 

		if (debug != null)
		{
			debug.exit(16384L, className, strings[1]);
		}
	}


	private int[] generateSubkeys(boolean encrypt)
	{
		final int sb[] = sboxes;
		final int len = keyBytes.length;
		// Two ints per round for each 8-byte key block.
		final int sK[] = new int[len*4];

		int key1, key2, n1, n2, t4, t5, t6, t8, t16;
		int keys;

		/*process each 8-byte key block as two 32-bit halves.  Once processed, we increment
		the index by +8 to access the next block */

		keys = 0;
		// Flips for each key block, so round slots alternate between forward and reversed order
		// across blocks.
		boolean forward = encrypt;

		if (debug != null) 
		{
			debug.entry(8192L, className, strings[15],
					(Object)new Boolean(encrypt));
		}

		do
		{
			key1 = lsbf(keyBytes, keys);
			key2 = lsbf(keyBytes, keys + 4);

			{	t4 = ((key2 >>> 4) ^ key1) & 0x0f0f0f0f; key1 ^= t4; key2 ^= t4 << 4; }
			{	t16 = ((key1 << 18) ^ key1) & 0xcccc0000; key1 ^= t16 ^ (t16 >>> 18); }
			{	t16 = ((key2 << 18) ^ key2) & 0xcccc0000; key2 ^= t16 ^ (t16 >>> 18); }
			{	t5 = ((key2 >>> 1) ^ key1) & 0x55555555; key1 ^= t5; key2 ^= t5 << 1; }

			{	t8 = ((key1 >>> 8) ^ key2) & 0xff00ff; key2 ^= t8; key1 ^= t8 << 8; }
			{	t6 = ((key2 >>> 1) ^ key1) & 0x55555555; key1 ^= t6; key2 ^= t6 << 1; }

			{
				// Splits the permuted key into two 28-bit halves: key2 gets its low three bytes
				// reordered plus the top nibble of key1, and key1 is masked to 28 bits.
				key2 = ((key2 << 16) & 0x00ff0000) | (key2 & 0x0000ff00) | ((key2 >> 16) & 0x000000ff) |
					((key1 >> 4) & 0x0f000000) ;
				key1 &= 0x0fffffff;
			}

			int offset = 0;
			int shiftBits;

			do
			{

				// Bit offset of 0x7EFC gives the shift for that round:
				// 1,1,2,2,2,2,2,2,1,2,2,2,2,2,2,1. These total 28, a full turn of each half. For
				// offset 8, (0x7EFC >> 8) & 1 is 0, so the shift is 1.
				int cc = (0x7EFC >> offset) & 1; 
				shiftBits = (cc != 1 ? 1 : 2);		

				/* rotate the 28-bit half */
				{
					// A rotation within 28 bits; the mask drops bits that moved above bit 27.
					key1 = (key1 >>> shiftBits) | (key1 << (28 - shiftBits));
					key1 &= 0x0FFFFFFF;
				} 

				{ 
					// The four lookups, one per 64-entry group of sboxes, gather the 24 selected
					// key bits into n1; n2 does the same from groups 4 to 7.
					n1 = sb[key1&0x3F]
					|	sb[0x40+((key1>>6)&0x03)+((key1>>7)&0x3c)]
					|	sb[0x80+((key1>>13)&0x0f)+((key1>>14)&0x30)]
					|	sb[0xC0+((key1>>20)&0x01)+((key1>>21)&0x06)+((key1>>22)&0x38)]; 
				} 

				/* rotate the 28-bit half */
				{
					key2 = (key2 >>> shiftBits) | (key2 << (28 - shiftBits));
					key2 &= 0x0FFFFFFF;
				} 

				{ 
					n2 = sb[0x100+(key2&0x3F)]
					 |	sb[0x140+((key2>>7)&0x03)+((key2>>8)&0x3c)]
					 |	sb[0x180+((key2>>15)&0x3f)]
					 |	sb[0x1c0+(((key2>>21)&0x0f)|((key2>>22)&0x30))]; 
				} 

				// The slot picks the round order. For one encrypt block, offset 0 goes to index 0;
				// for decrypt, offset 0 goes to index 30, so the rounds run in reverse.
				int index = (encrypt ? keys : len - keys - 8) * 4 + (forward ? offset : 15 - offset) * 2;
				sK[index] = (n2 << 16) | (n1 & 0x0000ffff);
				int mixed = (n1 >>> 16) | (n2 & ~0xffff);
				// Rotated left by 4 because cryptBlocks rotates r3 ^ sK[round+1] right by 4; the
				// two must change together.
				sK[index + 1] = (mixed << 4) | (mixed >>> 28);

			} while (++offset < 16);

			forward = !forward;
			keys += 8;

		} while (keys < len);

		if (debug != null) 
		{
			debug.exit(8192L, className, strings[15], sK);
		}

		return sK;
	}

	/**
	 * Reads bitSize bits starting at bitPosition, treating the string as 7 bits per char, high bit
	 * first. It handles up to 7 bits from the next char, and 8-bit results above 127 come back
	 * negative, so callers mask with 0xFF.
	 */
	private static byte extractBits(String str, int bitPosition, int bitSize)
	{
		if (debug != null)
		{
			Object[] args = new Object[] {
				(Object) str.getBytes(),
				(Object) new Integer(bitPosition),
				(Object) new Integer(bitSize)
			};

			debug.entry(8192L, className, strings[17], args);
		}
		int characterIndex = bitPosition / 7;
		int characterOffset = bitPosition % 7;
		// Keeps only the bits of this char at and after characterOffset.
		byte currentVal = (byte) ((byte) str.charAt(characterIndex) & 
			(0x7F >>> characterOffset));
		int bitSlide = 7 - characterOffset;
		int difference = bitSize - bitSlide;
		if (difference > 0) 
			{
			byte nextVal = (byte) str.charAt(characterIndex+1);
			// For example, bitPosition 10 and bitSize 8 give char 1 at offset 3: the 4 low bits of
			// that char, shifted left by 4, joined with the top 4 of the 7 bits of char 2.
			byte retval = (byte) ( (currentVal << difference) | (nextVal >>> (7 - difference)) );
			if ( debug != null )
			{
				debug.exit(8192L, className, strings[18], retval);
			}
			return retval;
			}
		else
			{
			if (difference < 0)
				{
				// With fewer bits wanted than remain in this char, the extra low bits are shifted
				// away.
				byte retval = (byte) (currentVal >>> -difference);
				if ( debug != null )
				{
					debug.exit(8192L, className, strings[18], retval);
				}
				return retval;
				}
			else
				{
				if (debug != null)
				{
					debug.exit(8192L, className, strings[18], currentVal);
				}
				return currentVal;
				}
			}
	}

    /**
     * Little-endian: bytes 01 02 03 04 give 0x04030201.
     */
    public static int lsbf(byte[] in, int off)
    {
        if (debug != null)
        {
            debug.entry( 
				16384L,
				className, 
				strings[0],
				in, 
				new Integer(off));
        }
        int retval = (((int) in[ off ]) & 0xff) |
        ((((int) in[ off+1 ]) & 0xff) << 8) |
        ((((int) in[ off+2 ]) & 0xff) << 16) |
		((((int) in[ off+3 ]) & 0xff) << 24);

        if (debug != null)
        {
            debug.exit(
				16384L,
				className, 
				strings[0],
				retval);
        }

        return retval;
    }

    /**
     * Writes the low len bytes of outVal, least significant first, at off.
     */
    public static void lsbf( int outVal, byte[] out, int off, int len )
    {
		int i = 0;
        if (debug != null)
        {
            Object args[] = {
                (Object)new Integer( outVal ),
                (Object)out,
                (Object)new Integer(off),
                (Object)new Integer(len)
            };
            debug.entry(
				16384L,
				className, 
				strings[0],
				args);
        }
        do {
			out[off+i] = ( byte ) ( (outVal >>> (i * 8) ) );
		} while (++i < len);

        if (debug != null)
        {
            debug.exit(
				16384L,
				className, 
				strings[0]);
        }
    }
    
	/**
	 * Only one block is handled, with no chaining, so there is no IV to return.
	 */
	@Override
	public byte[] getIV() {
		if ( debug != null )
		{
			debug.entry( 16384L, className, strings[13] );
			debug.exit( 16384L, className, strings[13],null );
		}
    	return null;		
	}
	
	/* first step of decoding an obfuscated string literal */
	private static char[] xorToChars(String str) {
		// Strings of two or more chars come back unchanged; a single char is XORed with 0x6b.
		char[] chars = str.toCharArray();
		int length;
		do {
			length = chars.length;
			if (length >= 2)
				return chars;
		} while (length == 0);
		chars[0] ^= 0x6b;
		return chars;
	}

	/* second step of decoding an obfuscated string literal */
	private static String xorToString(char[] chars){
		// XORs each char in place with a key repeating every five positions (0x3d, 0x5f, 0x29,
		// 0x4b, 0x6b); index 7 uses 7 % 5 = 2, which is 0x29.
		char[] newChars = chars;
		int end = chars.length;
		int i = 0;
		do {
			char xor;
			switch (i%5) {
			case 0:
				xor = 0x3d;
				break;
			case 1:
				xor = 0x5f;
				break;
			case 2:
				xor = 0x29;
				break;
			case 3:
				xor = 0x4b;
				break;
			default:
				xor = 0x6b;
				break;
			}
			newChars[i] ^= xor;
			++i;
		} while (i < end);
		// Interned, so equal results share one String instance.
		return new String(newChars).intern();
		
	}
}
