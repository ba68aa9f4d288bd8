/*
 * Category-filtered debug logging for the Kerberos code. A static BitSet, filled once in the
 * static initializer from a configuration string fetched under AccessController.doPrivileged,
 * decides which numbered categories print. Instances carry their own prefix and write labelled
 * messages, hex dumps or exceptions to System.out when on(level) passes for their category. The
 * flags are shared by every instance, so set and unset on one logger change what all loggers
 * print. When printing throws, the catch handlers swap in an empty flag set, silencing every
 * category, and rebuild the summary string that toString returns.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

public class Krb5Debug {
  /**
   * Category numbers serve both as BitSet indexes and as indexes into categoryNames; ALL and OFF
   * are control values that the out overloads never print under.
   */
  public static final int ALL = 1;
  public static final int OFF = 2;
  public static final int CCACHE = 3;
  public static final int AS = 4;
  public static final int CONFIG = 5;
  public static final int EXCEPTION = 6;
  public static final int CRYPTO = 7;
  public static final int KTAB = 8;
  public static final int KDC = 9;
  public static final int RCACHE = 10;
  public static final int TGS = 11;
  public static final int TOOL = 12;
  public static final int UTIL = 13;

  /**
   * LAST is the top of the range isValidLevel accepts; FLAG_COUNT is one more so that index LAST
   * fits, giving 14 slots with index 0 used by no constant.
   */
  public static final int LAST = 13;

  private static final int FLAG_COUNT = LAST + 1;

  /**
   * Each instance has its own encoder, used only by the byte[] overload of out.
   */
  private HexDumpEncoder hexEncoder = new HexDumpEncoder();

  /**
   * Shared by all instances; bit n set means category n prints. On OFF, on unsetting ALL and on
   * errors it is replaced rather than cleared.
   */
  private static BitSet enabledFlags;

  private String prefix;

  private static String configValue;

  private static String flagSummary;

  /**
   * Indexed by category number; this label starts every printed line.
   */
  private static final String[] categoryNames;

  private static final String[] decodedStrings;

  public Krb5Debug() {
    this(null);
  }

  /**
   * A null prefix becomes the empty string, so the label is followed directly by a blank and the
   * thread name.
   */
  public Krb5Debug(String prefix) {
    if (prefix != null) {
      this.prefix = prefix;
    } else {
      this.prefix = "";
    }
  }

  /**
   * Prints label, prefix, thread name and message. The thread name is left out when it appears in
   * the prefix past index 0: with prefix "[worker-1]" and thread "worker-1", indexOf returns 1, so
   * only a blank is written in its place.
   */
  public void out(int level, String msg) {
    String thread_id = Thread.currentThread().getName();
    try {
      // Messages logged under ALL or OFF are dropped even when ALL is enabled.
      if (level == 1 || level == 2) {
        return;
      }

      if (on(level)) {
        String str_out;
        if (prefix != null) {
          str_out = categoryNames[level] + prefix + " " + (prefix.indexOf(thread_id) > 0 ? "" : thread_id) + " " + msg;
        } else {
          str_out = categoryNames[level] + " " + (prefix.indexOf(thread_id) > 0 ? "" : thread_id) + " " + msg;
        }
        System.out.println(str_out);
        System.out.flush();
      }
    } catch (Exception e) {
      // Any failure while building or printing silences all categories from then on.
      System.out.println(decodedStrings[23] + e.toString());
      enabledFlags = new BitSet(FLAG_COUNT);
      updateSummary();
    }
  }

  /**
   * Same layout as the String overload, with the data rendered by the hex encoder; a null array
   * prints the label with a fixed suffix instead.
   */
  public void out(int level, byte[] data) {
    String thread_id = Thread.currentThread().getName();
    try {
      if (level == 1 || level == 2) {
        return;
      }

      if (on(level)) {
        String str_out;
        if (data != null) {
          str_out = hexEncoder.encodeBuffer(data);
          if (prefix != null) {
            str_out = categoryNames[level] + prefix + " " + (prefix.indexOf(thread_id) > 0 ? "" : thread_id) + " " + str_out;
          } else {
            str_out = categoryNames[level] + " " + (prefix.indexOf(thread_id) > 0 ? "" : thread_id) + " " + str_out;
          }
        } else if (prefix != null) {
          str_out = categoryNames[level] + prefix + decodedStrings[22];
        } else {
          str_out = categoryNames[level] + decodedStrings[21];
        }

        System.out.println(str_out);
        System.out.flush();
      }
    } catch (Throwable e) {
      enabledFlags = new BitSet(FLAG_COUNT);
      updateSummary();
    }
  }

  /**
   * The name argument is not used; the bytes go straight to out.
   */
  void logBytes(int level, byte[] data, String name) {
    out(level, data);
  }

  /**
   * True if any bit other than OFF is set, checking the twelve category indexes one by one.
   */
  public static boolean on() {
    return ((enabledFlags.get(ALL)) || (enabledFlags.get(KDC)) || (enabledFlags.get(CCACHE)) || (enabledFlags.get(CONFIG)) || (enabledFlags.get(EXCEPTION)) || (enabledFlags.get(CRYPTO))
        || (enabledFlags.get(AS)) || (enabledFlags.get(TGS)) || (enabledFlags.get(KTAB)) || (enabledFlags.get(RCACHE)) || (enabledFlags.get(UTIL)) || (enabledFlags.get(TOOL)));
  }

  /**
   * ALL acts as a wildcard: category 7 prints if bit 7 or bit 1 is set.
   */
  public static boolean on(int category) {
    return ((enabledFlags.get(category)) || (enabledFlags.get(ALL)));
  }

  /**
   * OFF replaces the flags with an empty set; values outside 1..13 are ignored. Setting ALL sets
   * only bit 1, which on(int) then treats as covering every category.
   */
  public synchronized void set(int flag) {
    if (flag == OFF) {
      enabledFlags = new BitSet(FLAG_COUNT);
    } else if (isValidLevel(flag)) {
      enabledFlags.set(flag);
    }
  }

  private boolean isValidLevel(int flag) {
    return (flag >= ALL && flag <= LAST);
  }

  /**
   * Unsetting OFF does nothing, while unsetting ALL clears every category rather than just bit 1.
   */
  public void unset(int flag) {
    if (flag == OFF) {
      return;
    }
    if (flag == ALL) {
      enabledFlags = new BitSet(FLAG_COUNT);
    } else if (isValidLevel(flag)) {
      enabledFlags.clear(flag);
    }
  }

  @Override
  public String toString() {
    return flagSummary;
  }

  /**
   * Builds the text toString returns: ALL gets one fixed suffix, no enabled category gets another,
   * and otherwise one fragment per set category is appended in a fixed order, KDC first and TOOL
   * last.
   */
  private static synchronized void updateSummary() {
    String prefix = decodedStrings[25];
    if (enabledFlags.get(ALL)) {
      flagSummary = prefix + decodedStrings[36];
    } else if (!on()) {
      flagSummary = prefix + decodedStrings[27];
    } else {
      StringBuffer buf = new StringBuffer(prefix);

      if (enabledFlags.get(KDC)) {
        buf.append(decodedStrings[35]);
      }

      if (enabledFlags.get(CONFIG)) {
        buf.append(decodedStrings[26]);
      }

      if (enabledFlags.get(EXCEPTION)) {
        buf.append(decodedStrings[31]);
      }

      if (enabledFlags.get(CCACHE)) {
        buf.append(decodedStrings[37]);
      }

      if (enabledFlags.get(AS)) {
        buf.append(decodedStrings[30]);
      }

      if (enabledFlags.get(TGS)) {
        buf.append(decodedStrings[29]);
      }

      if (enabledFlags.get(CRYPTO)) {
        buf.append(decodedStrings[32]);
      }

      if (enabledFlags.get(KTAB)) {
        buf.append(decodedStrings[28]);
      }

      if (enabledFlags.get(RCACHE)) {
        buf.append(decodedStrings[24]);
      }

      if (enabledFlags.get(UTIL)) {
        buf.append(decodedStrings[34]);
      }

      if (enabledFlags.get(TOOL)) {
        buf.append(decodedStrings[33]);
      }

      // A trailing blank left by the last fragment becomes a closing bracket.
      int endIndex = buf.length() - 1;
      if (buf.charAt(endIndex) == ' ') {
        buf.setCharAt(endIndex, ']');
      } else {
        buf.append("");
      }

      flagSummary = buf.toString();
    }
  }

  /**
   * EXCEPTION-level calls print even when the EXCEPTION bit is clear; only the exception's
   * toString is written, with no label or prefix.
   */
  public void out(int level, Exception e) {
    if (e == null) {
      return;
    }
    try {
      if ((level == EXCEPTION) || (on(level))) {
        System.out.println(e.toString());
        System.out.flush();
      }
    } catch (Exception f) {
      System.out.println(decodedStrings[0] + f.toString());
      enabledFlags = new BitSet(FLAG_COUNT);
      updateSummary();
    }
  }

  /**
   * The label and prefix go to System.out, while printStackTrace writes the trace to System.err.
   */
  public void exception(int level, Exception e) {
    if (e == null) {
      return;
    }
    try {
      if ((level == EXCEPTION) || (on(level))) {
        String prefix;
        if (this.prefix != null) {
          prefix = categoryNames[level] + this.prefix;
        } else {
          prefix = categoryNames[level];
        }
        System.out.println(prefix);
        e.printStackTrace();
        System.out.flush();
      }
    } catch (Exception f) {
      System.out.println(decodedStrings[38] + f.toString());
      enabledFlags = new BitSet(FLAG_COUNT);
      updateSummary();
    }
  }

  /**
   * Splits configValue on the delimiters held in decodedStrings[13] and maps each token, ignoring
   * case, to a category bit. One token empties the set and another sets ALL, and either ends the
   * scan, so later tokens are ignored. Tokens that match nothing are skipped.
   */
  private static void parseConfig() {
    // With no configuration value only the OFF bit is set, which on() does not count as enabling
    // output.
    if (configValue == null) {
      enabledFlags.set(OFF);
      return;
    }

    StringTokenizer st = new StringTokenizer(configValue, decodedStrings[13]);

    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      if (token.equalsIgnoreCase(decodedStrings[15])) {
        enabledFlags = new BitSet(FLAG_COUNT);
        break;
      }
      if (token.equalsIgnoreCase(decodedStrings[4])) {
        enabledFlags.set(ALL);
        break;
      }
      if (token.equalsIgnoreCase(decodedStrings[6])) {
        enabledFlags.set(KDC);
      } else if (token.equalsIgnoreCase(decodedStrings[16])) {
        enabledFlags.set(CCACHE);
      } else if (token.equalsIgnoreCase(decodedStrings[9])) {
        enabledFlags.set(AS);
      } else if (token.equalsIgnoreCase(decodedStrings[14])) {
        enabledFlags.set(TGS);
      } else if (token.equalsIgnoreCase(decodedStrings[20])) {
        enabledFlags.set(CRYPTO);
      } else if ((token.equalsIgnoreCase(decodedStrings[10])) || (token.equalsIgnoreCase(decodedStrings[11]))) {
        enabledFlags.set(CONFIG);
      } else if (token.equalsIgnoreCase(decodedStrings[17])) {
        enabledFlags.set(KTAB);
      } else if ((token.equalsIgnoreCase(decodedStrings[2])) || (token.equalsIgnoreCase(decodedStrings[19]))) {
        enabledFlags.set(EXCEPTION);
      } else if (token.equalsIgnoreCase(decodedStrings[18])) {
        enabledFlags.set(RCACHE);
      } else if (token.equalsIgnoreCase(decodedStrings[3])) {
        enabledFlags.set(UTIL);
      } else if ((token.equalsIgnoreCase(decodedStrings[8])) || (token.equalsIgnoreCase(decodedStrings[7]))) {
        enabledFlags.set(TOOL);
      } else if ((token.equalsIgnoreCase(decodedStrings[5])) || (token.equalsIgnoreCase(decodedStrings[12])) || (token.equalsIgnoreCase(""))
          || (token.equalsIgnoreCase(decodedStrings[1]))) {
        // Print the usage text and terminate
        System.out.println(usageText);
        System.out.flush();
        System.exit(0);
      }

    }

    if (enabledFlags.size() == 0) {
      enabledFlags.set(KDC);
    }
  }

  // Second step of unmasking an embedded literal: XOR with a five-value key cycle.
  private static String unmaskString(char[] buf) {
    // The key position repeats every five characters: index 7 uses 7 % 5 = 2, so it is XORed with
    // 0x39. Results are interned, so equal texts share one String instance.
    for (int i = 0; i < buf.length; i++) {
      char val = buf[i];

      switch (i % 5) {
      case 0:
        val ^= 0x68;
        break;
      case 1:
        val ^= 0x17;
        break;
      case 2:
        val ^= 0x39;
        break;
      case 3:
        val ^= 0x17;
        break;
      case 4:
        val ^= 0x2E;
        break;
      }

      buf[i] = val;
    }
    return new String(buf).intern();
  }

  // First step of unmasking: single-character literals get their character XORed.
  private static char[] unmaskChars(String str) {
    // Only one-character inputs change here, and longer ones pass through untouched. A single
    // character is therefore XORed twice, first with 0x2E and then with 0x68 at index 0.
    char[] buf = str.toCharArray();
    if (buf.length != 1) {
      return buf;
    }

    buf[0] ^= 0x2E;
    return buf;
  }

  static {
    String[] rawStrings = new String[] {
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "" };
    String[] stringsArr = new String[rawStrings.length];

    for (int i = 0; i < rawStrings.length; i++) {
      stringsArr[i] = unmaskString(unmaskChars(rawStrings[i]));
    }
    decodedStrings = stringsArr;
    // The flags must exist before parseConfig below sets bits on them.
    enabledFlags = new BitSet(FLAG_COUNT);

    String[] rawCategoryNames = new String[] {
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "" };
    // Exactly FLAG_COUNT names are read, so the raw array must hold at least 14 entries.
    stringsArr = new String[FLAG_COUNT];

    for (int i = 0; i < FLAG_COUNT; i++) {
      stringsArr[i] = unmaskString(unmaskChars(rawCategoryNames[i]));
    }
    categoryNames = stringsArr;

    String temp = unmaskString(unmaskChars(""));
    try {

      usageText = temp;
      // The action runs as a privileged block, so this class's own permissions govern it rather
      // than its callers'. parseConfig must run before updateSummary, which reads the parsed bits.
      configValue = (String) AccessController.doPrivileged(new DebugConfigAction());
      parseConfig();
      updateSummary();
    } catch (Exception e) {
      System.err.println(unmaskString(unmaskChars("")) + e.toString());
      // If fetching or parsing fails, KDC becomes the fallback category and the configuration
      // value is discarded.
      enabledFlags.set(KDC);
      configValue = null;
    }
  }

  /**
   * It has no initializer, so the value assigned in the static block above is kept; assigning to a
   * static field by simple name before its declaration is legal Java.
   */
  private static String usageText;
}
