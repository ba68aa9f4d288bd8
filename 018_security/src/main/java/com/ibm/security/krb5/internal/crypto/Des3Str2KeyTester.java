/*
 * Derives triple-DES keys from fixed strings with Des3EType.stringToKey and compares each result
 * byte for byte with an expected 24-byte key. main builds the two parallel arrays, the constructor
 * checks that they match in length, and test walks them by a shared index. It prints PASSED or
 * FAILED for each case, and prints a closing line only when no case failed.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;

import java.util.Arrays;

class Des3Str2KeyTester
{
  // arrays of the same size
  String[] inputs;
  byte[][] expectedKeys;

  /**
   * Both arrays must be non-null and of equal length, because test reads expectedKeys[ii] for
   * every index of inputs. The arrays are kept by reference, not copied.
   */
  Des3Str2KeyTester(String[] inputs, byte[][] expectedKeys)
  {
    if (inputs == null || expectedKeys == null)
      throw new IllegalArgumentException("Null input");
    if (inputs.length != expectedKeys.length)
      throw new IllegalArgumentException("Mismatched input array lengths");

    this.inputs = inputs;
    this.expectedKeys = expectedKeys;
  }

  void test () throws Exception
  {
    // Mismatches are counted only to choose the closing message; test does not throw when a
    // comparison fails.
    int failures = 0;
    // etype 16: des3-cbc-hmac-sha1-kd
    EType etype = EType.getInstance(16);

    Des3EType des3 = (Des3EType) etype;

    for (int ii = 0; ii < inputs.length; ii++)
    {
      System.out.println("===");

      byte[] key = Des3EType.stringToKey(inputs[ii]);

      // if key does not match expected result
      if (!Arrays.equals(key, expectedKeys[ii]))
      {
        failures ++;
        // On a mismatch only the expected key is dumped; the computed key is not printed.
        System.out.println("Expected key:\n" + new HexDumpEncoder().encodeBuffer(expectedKeys[ii]));
        System.out.println("FAILED");
      }
      else {
        System.out.println("PASSED");
      }
    }

    if (failures == 0) System.out.println("ACED IT!!!");
  }

  public static void main (String[] args) throws Exception
  {
    String[] inputs = {"passwordATHENA.MIT.EDUraeburn", "potatoeWHITEHOUSE.GOVdanny", "pennyEXAMPLE.COMbuckaroo"};

    byte[][] keys =
    {
    {(byte) 0x85, (byte) 0x0B, (byte) 0xB5, (byte) 0x13, (byte) 0x58, (byte) 0x54, (byte) 0x8C, (byte) 0xD0,
     (byte) 0x5E, (byte) 0x86, (byte) 0x76, (byte) 0x8C, (byte) 0x31, (byte) 0x3E, (byte) 0x3B, (byte) 0xFE,
     (byte) 0xF7, (byte) 0x51, (byte) 0x19, (byte) 0x37, (byte) 0xDC, (byte) 0xF7, (byte) 0x2C, (byte) 0x3E},

    {(byte) 0xDF, (byte) 0xCD, (byte) 0x23, (byte) 0x3D, (byte) 0xD0, (byte) 0xA4, (byte) 0x32, (byte) 0x04,
     (byte) 0xEA, (byte) 0x6D, (byte) 0xC4, (byte) 0x37, (byte) 0xFB, (byte) 0x15, (byte) 0xE0, (byte) 0x61,
     (byte) 0xB0, (byte) 0x29, (byte) 0x79, (byte) 0xC1, (byte) 0xF7, (byte) 0x4F, (byte) 0x37, (byte) 0x7A},

    {(byte) 0x6D, (byte) 0x2F, (byte) 0xCD, (byte) 0xF2, (byte) 0xD6, (byte) 0xFB, (byte) 0xBC, (byte) 0x3D,
     (byte) 0xDC, (byte) 0xAD, (byte) 0xB5, (byte) 0xDA, (byte) 0x57, (byte) 0x10, (byte) 0xA2, (byte) 0x34,
     (byte) 0x89, (byte) 0xB0, (byte) 0xD3, (byte) 0xB6, (byte) 0x9D, (byte) 0x5D, (byte) 0x9D, (byte) 0x4A}
    };

    Des3Str2KeyTester tester = new Des3Str2KeyTester(inputs, keys);

    try
    {
      tester.test();
    }
    catch (Exception exc)
    {
      // The trace is printed and the same exception is rethrown, so main still ends abnormally.
      exc.printStackTrace();
      throw exc;
    }
  }
}
