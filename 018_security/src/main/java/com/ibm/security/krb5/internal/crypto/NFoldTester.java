/*
 * Checks NFolder against fixed cases held in three parallel arrays: a string, the bytes it must
 * fold to, and the requested output length. test builds an NFolder from each string, folds it to
 * the given length and compares the result with Arrays.equals. It prints PASSED or FAILED for each
 * case, and prints a closing line only when every case passed.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;

import java.util.Arrays;

class NFoldTester
{
  // arrays of the same size
  String[] inputs;
  byte[][] expectedResults;
  int[] outLens;

  /**
   * All three arrays must be non-null and of equal length, since test indexes them together; they
   * are kept by reference.
   */
  NFoldTester(String[] inputs, byte[][] expectedResults, int[] outLens)
  {
    if (inputs == null || expectedResults == null || outLens == null)
      throw new IllegalArgumentException("Null input");
    if (inputs.length != expectedResults.length || inputs.length != outLens.length)
      throw new IllegalArgumentException("Mismatched inpu array lengths");

    this.inputs = inputs;
    this.expectedResults = expectedResults;
    this.outLens = outLens;
  }

  void test ()
  {
    int failures = 0;

    for (int ii = 0; ii < inputs.length; ii++)
    {
      System.out.println("===");

      // The String constructor encodes with UTF-8 or ISO-8859-1 depending on
      // KerberosString.useUTF8. Every input here is ASCII, so both encodings give the same bytes.
      NFolder folder = new NFolder(inputs[ii]);
      // fold returns exactly outLens[ii] bytes, and Arrays.equals also compares lengths, so each
      // expected array must have that many entries.
      byte[] result = folder.fold(outLens[ii]);

      // if result does not match expected result
      if (!Arrays.equals(result, expectedResults[ii]))
      {
        failures ++;
        // Only the expected bytes are dumped on failure; the computed result is not shown.
        System.out.println("Expected result:\n" + new HexDumpEncoder().encodeBuffer(expectedResults[ii]));
        System.out.println("FAILED");
      }
      else
        System.out.println("PASSED");
    }

    if (failures == 0) System.out.println("ACED IT!!!");
  }

  public static void main (String[] args) throws Exception
  {
    String[] inputs = {"basch", "eichin", "sommerfeld", "MASSACHVSETTS INSTITVTE OF TECHNOLOGY", "012345", "password", "password", "Rough Consensus, and Running Code"};

    byte[][] results =
    {
    {(byte) 0x1a, (byte) 0xab, (byte) 0x6b, (byte) 0x42, (byte) 0x96, (byte) 0x4b, (byte) 0x98, (byte) 0xb2,
     (byte) 0x1f, (byte) 0x8c, (byte) 0xde, (byte) 0x2d, (byte) 0x24, (byte) 0x48, (byte) 0xba, (byte) 0x34,
     (byte) 0x55, (byte) 0xd7, (byte) 0x86, (byte) 0x2c, (byte) 0x97, (byte) 0x31, (byte) 0x64, (byte) 0x3f},

    {(byte) 0x65, (byte) 0x69, (byte) 0x63, (byte) 0x68, (byte) 0x69, (byte) 0x6e, (byte) 0x4b, (byte) 0x73,
     (byte) 0x2b, (byte) 0x4b, (byte) 0x1b, (byte) 0x43, (byte) 0xda, (byte) 0x1a, (byte) 0x5b, (byte) 0x99,
     (byte) 0x5a, (byte) 0x58, (byte) 0xd2, (byte) 0xc6, (byte) 0xd0, (byte) 0xd2, (byte) 0xdc, (byte) 0xca},

    {(byte) 0x2f, (byte) 0x7a, (byte) 0x98, (byte) 0x55, (byte) 0x7c, (byte) 0x6e, (byte) 0xe4, (byte) 0xab,
     (byte) 0xad, (byte) 0xf4, (byte) 0xe7, (byte) 0x11, (byte) 0x92, (byte) 0xdd, (byte) 0x44, (byte) 0x2b,
     (byte) 0xd4, (byte) 0xff, (byte) 0x53, (byte) 0x25, (byte) 0xa5, (byte) 0xde, (byte) 0xf7, (byte) 0x5c},

    {(byte) 0xdb, (byte) 0x3b, (byte) 0x0d, (byte) 0x8f, (byte) 0x0b, (byte) 0x06, (byte) 0x1e, (byte) 0x60,
     (byte) 0x32, (byte) 0x82, (byte) 0xb3, (byte) 0x08, (byte) 0xa5, (byte) 0x08, (byte) 0x41, (byte) 0x22,
     (byte) 0x9a, (byte) 0xd7, (byte) 0x98, (byte) 0xfa, (byte) 0xb9, (byte) 0x54, (byte) 0x0c, (byte) 0x1b},

    {(byte) 0xbe, (byte) 0x07, (byte) 0x26, (byte) 0x31, (byte) 0x27, (byte) 0x6b, (byte) 0x19, (byte) 0x55},

    {(byte) 0x78, (byte) 0xa0, (byte) 0x7b, (byte) 0x6c, (byte) 0xaf, (byte) 0x85, (byte) 0xfa},

    {(byte) 0x59, (byte) 0xe4, (byte) 0xa8, (byte) 0xca, (byte) 0x7c, (byte) 0x03, (byte) 0x85, (byte) 0xc3,
     (byte) 0xc3, (byte) 0x7b, (byte) 0x3f, (byte) 0x6d, (byte) 0x20, (byte) 0x00, (byte) 0x24, (byte) 0x7c,
     (byte) 0xb6, (byte) 0xe6, (byte) 0xbd, (byte) 0x5b, (byte) 0x3e},

    {(byte) 0xbb, (byte) 0x6e, (byte) 0xd3, (byte) 0x08, (byte) 0x70, (byte) 0xb7, (byte) 0xf0, (byte) 0xe0}
    };

    // Each length equals the size of the matching expected array: four 24-byte results, then 8, 7,
    // 21 and 8. The two "password" cases fold one input to two different sizes.
    int[] outputLens = {24, 24, 24, 24, 8, 7, 21, 8};

    NFoldTester tester = new NFoldTester(inputs, results, outputLens);
    // test returns normally even when cases fail, so the outcome is read from the printed lines.
    tester.test();
  }
}
