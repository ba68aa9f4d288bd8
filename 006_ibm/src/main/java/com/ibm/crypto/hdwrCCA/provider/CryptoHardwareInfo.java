/*
 * Records which cryptographic hardware features and levels the system offers, and serves them
 * through static getters. Building an instance passes the instance and an 8-byte buffer to
 * HIKM.SetupCardInformation. It then turns the buffer into the level text and sets three HCR flags
 * by comparing a four-digit hex field of that text with fixed thresholds. All results live in
 * static fields, so each construction overwrites what every caller sees, and before any
 * construction the getters return the static-block defaults (false and an empty level). Every
 * message, property key and trace label comes from a table built at class load by XOR-unmasking
 * character arrays.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.UnsupportedEncodingException;

/**
 * The instance carries no fields of its own; constructing one only updates the shared static
 * fields, which the static getters then expose.
 */
final class CryptoHardwareInfo {
    
	/**
	 * Built during static initialization before the static block runs, because Java runs static
	 * initializers in textual order. Entries are used by fixed index throughout, so changing the
	 * order in decodeStrings shifts every message, label and property key.
	 */
	private final static String strings[] = decodeStrings();
	
    /**
     * Every trace call checks this for null first, so the class works unchanged when
     * Debug.getInstance returns null.
     */
    private static Debug debug;       
    /**
     * Passed as the class label with every trace entry, exit and text call.
     */
    private static String className;
    
    /**
     * Set once in the static block and only printed or traced, never parsed.
     */
    private static String extractTime;           // time of extraction
    private static boolean IsPCICAPresent;       // is a PCI_CA adapter present?
    private static boolean IsPCIXCCPresent;      // is a PCI_XCC adapter present
    private static boolean IsPCICCPresent;       // is a PCI_CC adapter present
    private static boolean IsCryptoAssistPresent; // is crypto assist present?
    private static boolean IsDESCryptoAssistPresent;   // true if this system has DES assist present
    private static boolean Is3DESCryptoAssistPresent;  // true if this system has 3DES assist present
    private static boolean IsICSFPresent;            // is ICSF present?
    private static boolean IsSHACryptoAssistPresent; // is 160 SHA in h/w present?
    private static boolean Is4096RNGLSupported;      // is 4096 random length supported?
    /**
     * Holds the text of the 8-byte level buffer. isLevelAtLeast reads its characters 3 to 6, so it
     * must be assigned before any HCR flag is computed.
     */
    private static String ICSFlevel;          // what level of ICSF 
    private static boolean IsSHA256CryptoAssistPresent;// is 256 SHA in h/w present?
    private static boolean IsSHA512CryptoAssistPresent;// is 512 SHA in h/w present?
    private static boolean IsAES128CryptoAssistPresent;// is AES 128 in h/w present?
    private static boolean IsAES192CryptoAssistPresent;// is AES 192 in h/w present? 
    private static boolean IsAES256CryptoAssistPresent;// is AES 256 in h/w present?
    private static boolean IsHCR7780OrLaterPresent;  // is HCR7780 or later present?
    private static boolean IsHCR7770OrLaterPresent;  // is HCR7770 or later present?
    private static boolean IsHCR7751OrLaterPresent;  // is HCR7751 or later present?
    private static boolean Is64Bit;                  // is 64 bit present?

    
    // query the card information and record the hardware levels
    public CryptoHardwareInfo()
    {
       // Fixed at 8 bytes. SetupCardInformation receives this array together with this instance,
       // and whatever bytes are in it afterwards become the level text.
       byte[] CCAlevel = new byte[8];
       new HIKM().SetupCardInformation(this,CCAlevel);
       try
           { ICSFlevel = new String(CCAlevel, strings[55]); }
       catch (UnsupportedEncodingException ex) 
           {
              // If the charset named by the table is not supported, the failure is traced and the
              // bytes are decoded with the platform default charset instead, so ICSFlevel is
              // assigned on both paths.
              if(debug != null) debug.text(49152L, className, strings[11],strings[18]);
              ICSFlevel = new String(CCAlevel);
           } 

       // set HCR level booleans to true iff the HCR level of the card is greater than or equal to the specified level.
       IsHCR7751OrLaterPresent = isLevelAtLeast(strings[25]);
       // Each threshold goes through isLevelAtLeast on its own. A hardware field that does not
       // parse as hex makes all three flags false, and the three comparisons do not depend on each
       // other.
       IsHCR7770OrLaterPresent = isLevelAtLeast(strings[32]);
       IsHCR7780OrLaterPresent = isLevelAtLeast(strings[39]);
       
       
       // Runs only when debug is non-null. These lines call the public getters, which trace their
       // own exit too, so each value shows up twice in the trace.
       if(debug != null) debug.text(49152L, className, strings[11],strings[47]+extractTime);
       if(debug != null) debug.text(49152L, className, strings[11],strings[56]);
       if(debug != null) debug.text(49152L, className, strings[11],strings[12]+getIsICSFPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[19] + getICSFlevel());
       if(debug != null) debug.text(49152L, className, strings[11],strings[26]+getIsCryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[33]+getIsDESCryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[40]+getIs3DESCryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[48]+getIsSHACryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[57]+getIs4096RNGLSupported());
       if(debug != null) debug.text(49152L, className, strings[11],strings[13]+getIsPCICAPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[20]+getIsPCICCPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[27]+getIsPCIXCCPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[34]+getIsSHA256CryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[41]+getIsSHA512CryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[49]+getIsAES128CryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[42]+getIsAES192CryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[50]+getIsAES256CryptoAssistPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[6]+getIsHCR7780OrLaterPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[14]+getIsHCR7770OrLaterPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[21]+getIsHCR7751OrLaterPresent());
       if(debug != null) debug.text(49152L, className, strings[11],strings[28]+getIs64Bit());
       

       // print the same information to stdout when the system property matches
       String propertyValue = System.getProperty(strings[35],strings[43]);
       // System.getProperty returns the table default when the property is unset, so propertyValue
       // is not null here. The dump runs when the value equals either of two table entries,
       // ignoring case.
       if(propertyValue.compareToIgnoreCase(strings[51]) == 0 || propertyValue.compareToIgnoreCase(strings[7]) == 0)
       {
        // Goes to standard output whether or not debug is set, and the getters called here still
        // emit trace exits when it is.
        System.out.println(strings[15]+extractTime);
        System.out.println(strings[22]);
        System.out.println(strings[29]+getIsICSFPresent());
        System.out.println(strings[36] + getICSFlevel());
        System.out.println(strings[44]+getIsCryptoAssistPresent());
        System.out.println(strings[52]+getIsDESCryptoAssistPresent());
        System.out.println(strings[8]+getIs3DESCryptoAssistPresent());
        System.out.println(strings[16]+getIsSHACryptoAssistPresent());
        System.out.println(strings[23]+getIs4096RNGLSupported());
        System.out.println(strings[30]+getIsPCICAPresent());
        System.out.println(strings[37]+getIsPCICCPresent());
        System.out.println(strings[45]+getIsPCIXCCPresent());
        System.out.println(strings[53]+getIsSHA256CryptoAssistPresent());
        System.out.println(strings[9]+getIsSHA512CryptoAssistPresent());
        System.out.println(strings[17]+getIsAES128CryptoAssistPresent());
        System.out.println(strings[24]+getIsAES192CryptoAssistPresent());
        System.out.println(strings[31]+getIsAES256CryptoAssistPresent());
        System.out.println(strings[38]+getIsHCR7780OrLaterPresent());
        System.out.println(strings[46]+getIsHCR7770OrLaterPresent());
        System.out.println(strings[54]+getIsHCR7751OrLaterPresent());
        System.out.println(strings[10]+getIs64Bit());
       }

    }
    
    // knowing what hardware is present,  return that information when asked.
    public static boolean getIsPCICAPresent()
    {
        // Each getter follows this pattern: when debug is set it logs the value as a trace exit
        // under its own table label, then it returns the shared static field. The value reflects
        // the most recent constructor run, or the static-block default if no instance has been
        // built.
        if(debug != null) debug.exit(40960L, className, strings[73],IsPCICAPresent);
        return IsPCICAPresent;
    }
    public static boolean getIsPCIXCCPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[1],IsPCIXCCPresent);
        return IsPCIXCCPresent;
    }
    public static boolean getIsPCICCPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[61],IsPCICCPresent);
        return IsPCICCPresent;
    }
    public static boolean getIsCryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[71],IsCryptoAssistPresent);
        return IsCryptoAssistPresent;
    }
   
    public static boolean getIsICSFPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[2],IsICSFPresent);
        return IsICSFPresent;
    }
   
    public static boolean getIsDESCryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[59],IsDESCryptoAssistPresent);
        return IsDESCryptoAssistPresent;
    }
    public static boolean getIs3DESCryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[72],Is3DESCryptoAssistPresent);
        return Is3DESCryptoAssistPresent;
    }
    public static boolean getIsSHACryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[60],IsSHACryptoAssistPresent);
        return IsSHACryptoAssistPresent;
    }
    public static boolean getIs4096RNGLSupported()
    {
        if(debug != null) debug.exit(40960L, className, strings[74],Is4096RNGLSupported);
        return Is4096RNGLSupported;
    }
    
    /**
     * Returns the empty string from the static block until a constructor assigns the level text.
     * isLevelAtLeast reads the text through this getter, so each HCR check also logs an exit here.
     */
    public static String getICSFlevel()
    { 
        if(debug != null) debug.exit(40960L, className, strings[5],ICSFlevel);
        return ICSFlevel;
    }
    public static boolean getIsSHA256CryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[0],IsSHA256CryptoAssistPresent);
        return IsSHA256CryptoAssistPresent;
    }
    
    public static boolean getIsSHA512CryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[63],IsSHA512CryptoAssistPresent);
        return IsSHA512CryptoAssistPresent;
    }

    public static boolean getIsAES128CryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[58],IsAES128CryptoAssistPresent);
        return IsAES128CryptoAssistPresent;
    }
    
    public static boolean getIsAES192CryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[76],IsAES192CryptoAssistPresent);
        return IsAES192CryptoAssistPresent;
    }
    
    public static boolean getIsAES256CryptoAssistPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[62],IsAES256CryptoAssistPresent);
        return IsAES256CryptoAssistPresent;
    }
    
    public static boolean getIsHCR7751OrLaterPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[3],IsHCR7751OrLaterPresent);
        return IsHCR7751OrLaterPresent;
    }
   
    public static boolean getIsHCR7770OrLaterPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[64],IsHCR7770OrLaterPresent);
        return IsHCR7770OrLaterPresent;
    }
   
    public static boolean getIsHCR7780OrLaterPresent()
    {
        if(debug != null) debug.exit(40960L, className, strings[4],IsHCR7780OrLaterPresent);
        return IsHCR7780OrLaterPresent;
    }
   
    /**
     * Parses characters 3 to 6 of the level text and the given threshold as hexadecimal, then
     * reports whether the hardware value is at least the threshold. For example, a field of 1A2B
     * parses to 6699. That passes a threshold of 1A00 (6656) but fails 1B00 (6912).
     */
    private static boolean isLevelAtLeast(String HCRlevel) {
        if (debug != null) debug.entry(16384L, className, strings[66], HCRlevel);
       
        boolean result = false;
        int hardwareHCRlevel = 0;
        int queriedHCRlevel = 0;
        // substring(3, 7) takes exactly four characters, indices 3 through 6. A level text shorter
        // than seven characters makes it throw StringIndexOutOfBoundsException, which the catch
        // below does not handle.
        String strHCRlevel = getICSFlevel().substring(3 ,7);
       
        // check the level of the hardware crypto available against the parameter HCRlevel
        try {
            if (null != debug) debug.text(16384L, className, strings[66], strings[68] + strHCRlevel);
            if (null != debug) debug.text(16384L, className, strings[66], strings[70] + HCRlevel);
            
            // radix = 16 because HCR levels are hexadecimal.
            hardwareHCRlevel = Integer.parseInt(strHCRlevel, 16); 
            // The threshold is parsed only after the hardware field, so a bad hardware field
            // returns false before the threshold is examined.
            queriedHCRlevel = Integer.parseInt(HCRlevel, 16); 
            if (null != debug) debug.text(16384L, className, strings[66], strings[67] + hardwareHCRlevel);
            if (null != debug) debug.text(16384L, className, strings[66], strings[69] + queriedHCRlevel);
        }
        catch (NumberFormatException nfe) {
            if (null != debug) debug.text(16384L, className, strings[66], strings[65]);
            if (null != debug) debug.exit(40960L, className, strings[66], result);
            // A NumberFormatException from either parse returns false. A malformed level therefore
            // counts as below every threshold instead of failing construction, and the exit trace
            // still records the result.
            return false; 
        }

        // now return if the HCR level is greater than or equal to the specified level.
        result = (hardwareHCRlevel >= queriedHCRlevel);
        
        // Plain int comparison of the two parsed values. Four hex digits fit easily in an int, so
        // overflow cannot occur for the hardware field.
        if (debug != null) debug.exit(40960L, className, strings[66], result);
        return result;
    }
    
    /**
     * Same pattern as the other getters. Within this class only the static block assigns Is64Bit.
     */
    public static boolean getIs64Bit(){
        if(debug != null) debug.exit(40960L, className, strings[75], Is64Bit);
        return Is64Bit;
    }
   
    /**
     * Fills a 77-entry table, indexes 0 to 76, by unmasking one literal per index. The entries do
     * not change after class load, and every strings[...] use elsewhere depends on this index
     * order.
     */
    private static String[] decodeStrings() 
    {
        String[] decodedStrings = new String[77];
        String tmp;
           
        tmp = decodeString(decodeChars("")); decodedStrings[0] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[1] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[2] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[3] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[4] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[5] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[6] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[7] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[8] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[9] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[10] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[11] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[12] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[13] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[14] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[15] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[16] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[17] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[18] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[19] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[20] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[21] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[22] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[23] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[24] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[25] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[26] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[27] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[28] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[29] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[30] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[31] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[32] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[33] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[34] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[35] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[36] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[37] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[38] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[39] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[40] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[41] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[42] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[43] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[44] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[45] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[46] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[47] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[48] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[49] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[50] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[51] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[52] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[53] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[54] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[55] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[56] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[57] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[58] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[59] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[60] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[61] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[62] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[63] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[64] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[65] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[66] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[67] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[68] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[69] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[70] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[71] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[72] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[73] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[74] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[75] = tmp;
        tmp = decodeString(decodeChars("")); decodedStrings[76] = tmp;
                                   
        return decodedStrings;
   }
    
   /**
    * Arrays of two or more characters are returned unchanged, and decodeString does the unmasking.
    * A one-character array is first XORed here with 0x4c, and decodeString then XORs index 0 with
    * 0x57, so the net mask for a single character is 0x1b.
    */
   private static char[] decodeChars( String frags ) {
       char[] chars = frags.toCharArray();
       int length;
        
       do {
           length = chars.length;
           if( 2 <= length ) return chars;
       } while ( 0 == length );
       // a single character is masked with its own key
       chars[0] = (char) (chars[0] ^ 0x4c);
       return chars;
   }
              
   /**
    * XORs each character in place with a key chosen by its index modulo 5, cycling through 0x57,
    * 0x3f, 0x7c, 0x33 and 0x4c. For example, index 7 gives 7 % 5 = 2 and so uses 0x7c, while index
    * 10 wraps back to 0x57.
    */
   private static String decodeString(char[] chars ) {
       int clen = chars.length;
       int xi = 0;
       
       do {
          int  xj;
          switch( xi % 5 ) {
             case  0: xj = 0x57; break;
             case  1: xj = 0x3f; break;
             case  2: xj = 0x7c; break;
             case  3: xj = 0x33; break;
             default: xj = 0x4c; break;
          }
          chars[xi] = (char) (chars[xi] ^ xj);
          xi++;
       } while( xi < clen );
       // intern returns the canonical instance, so equal decoded texts share one String object
       // across the table and the static block.
       return new String(chars).intern();
   }
    
   static {
       // Runs after the strings table is built. The Debug lookup name, class label and extraction
       // time are each decoded here on their own rather than read from the table.
       debug = Debug.getInstance(decodeString(decodeChars("")));
       className = decodeString(decodeChars(""));
       extractTime = decodeString(decodeChars(""));
       // initialize all booleans to false 
       IsPCICAPresent=false;
       // These explicit assignments match Java's default for static booleans. Until a constructor
       // runs, every boolean getter returns false.
       IsPCIXCCPresent=false;
       IsPCICCPresent=false;
       IsCryptoAssistPresent=false;
       IsDESCryptoAssistPresent=false;
       Is3DESCryptoAssistPresent=false;
       IsICSFPresent=false;
       IsSHACryptoAssistPresent=false;
       Is4096RNGLSupported=false;
       
       // Stays empty until the constructor replaces it with the decoded buffer text. getICSFlevel
       // returns this empty string before then.
       ICSFlevel="";
       
       IsSHA256CryptoAssistPresent = false;
       IsSHA512CryptoAssistPresent = false;
       IsAES128CryptoAssistPresent = false;
       IsAES192CryptoAssistPresent = false;
       IsAES256CryptoAssistPresent = false;
       IsHCR7780OrLaterPresent = false;
       IsHCR7770OrLaterPresent = false;
       IsHCR7751OrLaterPresent = false;
       Is64Bit = false;
   }
    
}
