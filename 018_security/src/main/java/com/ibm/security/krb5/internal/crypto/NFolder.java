/*
 * Stretches or shrinks a byte string to a requested length by adding bit-shifted copies of it with
 * end-around carry. Either constructor stores the input bytes, and fold builds a fresh output
 * array from them without changing the input, so fold can be called repeatedly.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.util.KerberosString;

final class NFolder
{
  private byte[] input;
  private HexDumpEncoder encoder = new HexDumpEncoder();

  private String NFOLD = "NFold>>> ";

  NFolder(byte[] input)
  {
    if (input == null) I18NException.throwIllegalArgumentException("NullBuffer");

    this.input = input;
  }

  // String is encoded as either UTF-8 or ISO-8859-1
  NFolder(String input)
  {
    if (input == null) I18NException.throwIllegalArgumentException("NullPhrase");

    try
    {
      if (KerberosString.useUTF8())
        this.input = input.getBytes("UTF-8");
      else
        this.input = input.getBytes("8859_1");
    }
    catch (Exception exc)
    {
      this.input = input.getBytes();
    }
  }

  byte[] fold(int outLen)
  {
    if (outLen < 0) I18NException.throwIllegalArgumentException("NegativeNumberFold");

    int inLen = input.length;
    int lcm = 0;
    int c = 0;
    int msbit = 0;
    int bite = 0;

    // Example: a 5-byte input folded to 24 bytes gives gcd(24,5) = 1 and lcm = 120. The loop runs
    // 120 times, taking 24 copies of the input, each offset by a further 13 bits, and each output
    // byte receives five additions.
    int a = outLen;
    int b = inLen;

    // determine gcd(a, b) with the Euclid algorithm
    while (b != 0)
    {
      c = b;
      b = a % b;
      a = c;
    }

    // determine lcm(a, b)
    lcm = outLen * inLen / a;

    byte[] output = new byte[outLen];

    // The loop counts down so each carry moves toward index 0. With empty input and a positive
    // outLen, lcm is 0 and the output stays all zeros.
    for (int ii = lcm - 1; ii >= 0; ii--)
    {
      // N-fold algorithm
      msbit = (((inLen << 3) - 1) + (((inLen << 3) + 13) * (ii / inLen)) +
               ((inLen - (ii % inLen)) << 3)) % (inLen << 3);

      // Joins the two input bytes around bit msbit into 16 bits, wrapping indices with % inLen. It
      // then shifts so that the low 8 bits are the byte ending at that bit.
      bite += ((((input[((inLen - 1) - (msbit >> 3)) % inLen] & 0xff) << 8) |
               (input[((inLen) - (msbit >> 3)) % inLen] & 0xff)) >> ((msbit & 0x7) + 1)) & 0xff;

      bite += output[ii % outLen] & 0xff;

      output[ii % outLen] = (byte) bite;

      // retain overflow
      bite >>= 8;
    }

    // if overflow, add it back
    if (bite != 0)
    {
      // The carry out of byte 0 is added back at the last byte and rippled upward, so the sum
      // wraps around instead of being dropped.
      for (int ii = outLen - 1; ii >= 0; ii--)
      {
        bite += output[ii] & 0xff;
        output[ii] = (byte) bite;

        // retain overflow
        bite >>= 8;
      }
    }

    return output;
  }
}
