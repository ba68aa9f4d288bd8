package com.ibm.crypto.hdwrCCA.provider;

import java.util.Hashtable;

/**
 * This class contains native methods for RACF access.
 */
public class RACF {

  public static final int RACF_SOFTWARE_KEY = 1;   // software (clear)
  public static final int RACF_ICSF_KEY = 2;       // ICSF internal
  public static final int RACF_CERTAUTH = 2;       // Certificate authority
  public static final int RACF_PCICC_KEY = 3;      // PCICC or PCICA
  public static final int RACF_PERSONAL = 8;       // Personal certificate
  public static boolean IsAvailable;
  private byte[] mycert = null;
  private byte[] mykey = null;
  private int mykeytype = 0;
  private Hashtable certentries = new Hashtable();
  private Hashtable keyentries = new Hashtable();
  private Hashtable RACFentries = new Hashtable();
  public boolean debug = false;

  static {
    // Decode the native library name with a position-keyed XOR
    char[] ca = "".toCharArray();
    int j = 0;
    do {
        int k = j % 5;
        switch (k) {
            case 0: ca[j] = (char) (ca[j] ^ 17); break;
            case 1: ca[j] = (char) (ca[j] ^ 9); break;
            case 2: ca[j] = (char) (ca[j] ^ 15); break;
            case 3: ca[j] = (char) (ca[j] ^ 50); break;
            default: ca[j] = (char) (ca[j] ^ 21);
        }
        j++;
    } while (j < ca.length);
    String s = new String(ca).intern();

    try {
      System.loadLibrary(s);
      IsAvailable = true;
    } catch (Throwable e) {
      IsAvailable = false;
    }
  }

  public native void TestLibrary();

  public native int getRecords(String racfUserId, String RACFPasswd,
      String label);

  public native int putRecords(RACFResults theResults, byte[] pubkey,
      byte[] label, int entrytype, int overrideflag, byte[] userdata);

  public native boolean isTrusted(String fullsubjectname,
      String fullissuername, byte[] signature);
  
  // Return the table of RACF entries
  public Hashtable getRACFHashtable()
  {
    return this.RACFentries;
  }
  
  // Debugging routine to turn on/off the debug trace
  public void setDebug(boolean dbg) {
    debug = dbg;
  }

}
