/*
 * Category-based debug tracing that prints to standard output. All instances share one static
 * BitSet of enabled categories 1 to 13, where bit 1 enables every category and 2 is a control
 * value meaning off. Class loading must run first: the static block builds the string tables,
 * reads a debug property through a privileged action, turns its tokens into flags and builds the
 * text that toString returns. Instances only add a per-instance prefix. Any failure while printing
 * replaces the flags with an empty set, which silences all later output until categories are set
 * again.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

public class Krb5Debug
{
  /**
   * Category constants index both flags and categoryPrefixes. ALL and OFF are control values that
   * the out methods never print under.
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
  public static final int LAST = 13;
  private static final int flagCount = 14;
  /**
   * Bit n enables category n. The whole set is replaced, not cleared, whenever output is reset.
   */
  private static BitSet flags = new BitSet(14);
  private static String debugProperty;
  /**
   * Per instance; it turns byte arrays into hex dump text for out(int, byte[]).
   */
  private HexDumpEncoder hexEncoder = new HexDumpEncoder();
  private String prefix;
  private static String helpText;
  private static String description;
  /**
   * Indexed directly by category constant, so it needs one entry for each index from 0 to 13.
   */
  private static final String[] categoryPrefixes;
  /**
   * Fixed message, token and description fragments, each read by its position.
   */
  private static final String[] strings;

  public Krb5Debug()
  {
    this(null);
  }

  /**
   * A null prefix becomes the empty string, so prefix is never null after construction, and the
   * prefix == null tests below always take the prefixed form.
   */
  public Krb5Debug(String paramString)
  {
    if (paramString != null)
      this.prefix = paramString;
    else
      this.prefix = "";
  }

  /**
   * Prints category prefix, instance prefix and text on one line, only when on(paramInt) holds.
   */
  public void out(int paramInt, String paramString)
  {
    try
    {
      if ((paramInt == 1) || (paramInt == 2))
        return;
      if (!on(paramInt))
        return;
      String str1 = prefix == null ? 
        categoryPrefixes[paramInt] + paramString : 
        categoryPrefixes[paramInt] + prefix + paramString;
      System.out.println(str1);
      System.out.flush();
    }
    catch (Exception localException) {
      // A failure prints one message and then disables every category.
      System.out.println(strings[1] + localException.toString());

      flags = new BitSet(14);
      updateDescription();
    }
  }

  /**
   * Like the string variant, but hex-dumps the bytes; a null array prints a fixed message instead.
   */
  public void out(int paramInt, byte[] paramArrayOfByte)
  {
    try
    {
      if ((paramInt == 1) || (paramInt == 2))
        return;
      if (!on(paramInt))
        return;
      String str1 = null;
      if (paramArrayOfByte == null) {
        str1 = prefix == null ? categoryPrefixes[paramInt] + strings[3] : 
          categoryPrefixes[paramInt] + prefix + strings[2];
      }
      else
      {
        String str2 = this.hexEncoder.encodeBuffer(paramArrayOfByte);

        str1 = prefix == null ? categoryPrefixes[paramInt] + str2 : 
          categoryPrefixes[paramInt] + prefix + str2;
      }
      System.out.println(str1);
      System.out.flush();
    } catch (Throwable localThrowable) {
      flags = new BitSet(14);
      updateDescription();
    }
  }

  /**
   * The third argument is not used; only the category and bytes reach out.
   */
  void logBytes(int paramInt, byte[] paramArrayOfByte, String paramString)
  {
    out(paramInt, paramArrayOfByte);
  }

  /**
   * Checks every category bit and ALL, but not OFF, so a set OFF bit on its own still counts as
   * off: a null property sets only bit 2, and this returns false.
   */
  public static boolean on()
  {
    return (flags.get(1)) || (flags.get(9)) || (flags.get(3)) || (flags.get(5)) || (flags.get(6)) || (flags.get(7)) || (flags.get(4)) || (flags.get(11)) || (flags.get(8)) || (flags.get(10)) || (flags.get(13)) || (flags.get(12));
  }

  /**
   * The ALL bit overrides single categories: with only bit 1 set, on(9) is true.
   */
  public static boolean on(int paramInt)
  {
    return (flags.get(paramInt)) || (flags.get(1));
  }

  /**
   * OFF swaps in an empty set; values outside 1 to 13 are ignored. The description is not rebuilt
   * here, so toString keeps the older text.
   */
  public synchronized void set(int paramInt)
  {
    if (paramInt == 2) {
      flags = new BitSet(14);
    }
    else if (isValidCategory(paramInt))
      flags.set(paramInt);
  }

  private boolean isValidCategory(int paramInt)
  {
    return (paramInt >= 1) && (paramInt <= 13);
  }

  /**
   * unset(OFF) does nothing, while unset(ALL) clears every category, not just bit 1.
   */
  public void unset(int paramInt)
  {
    if (paramInt == 2)
      return;
    if (paramInt == 1)
      flags = new BitSet(14);
    else if (isValidCategory(paramInt))
      flags.clear(paramInt);
  }

  @Override
  public String toString()
  {
    return description;
  }

  /**
   * Rebuilds the shared text for toString: a header, then the all-on text, the off text, or one
   * fragment per set category in a fixed order.
   */
  private static synchronized void updateDescription()
  {
    String str1 = strings[33];
    if (flags.get(1))
      description = (str1 + strings[25]);
    else if (!on()) {
      description = (str1 + strings[28]);
    }
    else {
      StringBuffer localStringBuffer = new StringBuffer(str1);
      if (flags.get(9)) {
        localStringBuffer.append(strings[29]);
      }
      if (flags.get(5)) {
        localStringBuffer.append(strings[30]);
      }
      if (flags.get(6)) {
        localStringBuffer.append(strings[36]);
      }
      if (flags.get(3)) {
        localStringBuffer.append(strings[31]);
      }
      if (flags.get(4)) {
        localStringBuffer.append(strings[37]);
      }
      if (flags.get(11)) {
        localStringBuffer.append(strings[32]);
      }
      if (flags.get(7)) {
        localStringBuffer.append(strings[38]);
      }
      if (flags.get(8)) {
        localStringBuffer.append(strings[34]);
      }
      if (flags.get(10)) {
        localStringBuffer.append(strings[26]);
      }
      if (flags.get(13)) {
        localStringBuffer.append(strings[35]);
      }
      if (flags.get(12)) {
        localStringBuffer.append(strings[27]);
      }

      // If the text ends in a space, that space becomes ']'. For example, flags {5, 9} give header
      // + strings[29] + strings[30], and a trailing space there is swapped for ']'.
      int i = localStringBuffer.length();

      if (localStringBuffer.charAt(i - 1) == ' ') {
        localStringBuffer.setCharAt(i - 1, ']');
      }
      else localStringBuffer.append("");

      description = localStringBuffer.toString();
    }
  }

  /**
   * The EXCEPTION category prints even when its flag is clear. Only the exception's toString is
   * printed, with no prefix.
   */
  public void out(int paramInt, Exception paramException)
  {
    try {
      if (paramException == null)
        return;
      if ((paramInt != 6) && (!on(paramInt)))
        return;
      System.out.println(paramException.toString());
      System.out.flush();
    }
    catch (Exception localException) {
      System.out.println(strings[0] + localException.toString());

      flags = new BitSet(14);
      updateDescription();
    }
  }

  /**
   * The prefix line goes to standard output, but printStackTrace writes the trace to standard
   * error, so the two may interleave.
   */
  public void exception(int paramInt, Exception paramException)
  {
    try {
      if (paramException == null)
        return;
      if ((paramInt == 6) || (on(paramInt))) {
        String str1 = prefix != null ? 
          categoryPrefixes[paramInt] + prefix : 
          categoryPrefixes[paramInt];
        System.out.println(str1);
        paramException.printStackTrace();
        System.out.flush();
      }
    }
    catch (Exception localException) {
      System.out.println(strings[4] + localException.toString());

      flags = new BitSet(14);
      updateDescription();
    }
  }

  /**
   * A missing property sets only OFF. Otherwise tokens split on the delimiters in strings[7] are
   * matched case-insensitively, and unknown tokens are ignored.
   */
  private static void parseDebugProperty()
  {
    if (debugProperty == null)
    {
      flags.set(2);
      return;
    }

    StringTokenizer localStringTokenizer = 
      new StringTokenizer(debugProperty, strings[7]);
    while (localStringTokenizer.hasMoreTokens()) {
      String str = localStringTokenizer.nextToken();
      if (str.equalsIgnoreCase(strings[18])) {
        // This reset token discards categories from earlier tokens and stops parsing.
        flags = new BitSet(14);
        break;
      }

      if (str.equalsIgnoreCase(strings[8])) {
        // The ALL token also stops parsing, so later tokens have no effect.
        flags.set(1);
        break;
      }
      if (str.equalsIgnoreCase(strings[19]))
        flags.set(9);
      else if (str.equalsIgnoreCase(strings[9]))
        flags.set(3);
      else if (str.equalsIgnoreCase(strings[20]))
        flags.set(4);
      else if (str.equalsIgnoreCase(strings[11]))
        flags.set(11);
      else if (str.equalsIgnoreCase(strings[23]))
        flags.set(7);
      else if ((str.equalsIgnoreCase(strings[14])) || 
        (str.equalsIgnoreCase(strings[6])))
        flags.set(5);
      else if (str.equalsIgnoreCase(strings[10]))
        flags.set(8);
      else if ((str.equalsIgnoreCase(strings[21])) || 
        (str.equalsIgnoreCase(strings[12])))
        flags.set(6);
      else if (str.equalsIgnoreCase(strings[22]))
        flags.set(10);
      else if (str.equalsIgnoreCase(strings[13]))
        flags.set(13);
      else if ((str.equalsIgnoreCase(strings[24])) || 
        (str.equalsIgnoreCase(strings[15])))
        flags.set(12);
      else if ((str.equalsIgnoreCase(strings[5])) || 
        (str.equalsIgnoreCase(strings[16])) || 
        (str.equalsIgnoreCase("")) || 
        (str.equalsIgnoreCase(strings[17])))
      {
        // Help tokens print helpText and end the whole JVM with status 0, during class
        // initialization.
        System.out.println(helpText);
        System.out.flush();
        System.exit(0);
      }
    }
    if (flags.size() == 0)
      flags.set(9);
  }

  // First step of decoding a stored string: a one-character text has its character masked.
  private static char[] toChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i;
    do
    {
      i = arrayOfChar.length;
      if (i >= 2)
        return arrayOfChar;
    } while (i == 0);
    // 0x43 is applied here before decode applies its own key at index 0.
    arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x43));
    return arrayOfChar;
  }

  // Second step of decoding a stored string: every character is XORed with a five-value key.
  private static String decode(char[] arrayOfChar)
  {
    int i = arrayOfChar.length;
    boolean checked = i > 1;
    for (int k = 0; !checked || k < i; k++)
    {
      int key;
      // Index 6 gives 6 % 5 = 1, so key 30. The result is interned, so equal decoded texts share
      // one String.
      switch (k % 5)
      {
      case 0:
        key = 15;
        break;
      case 1:
        key = 30;
        break;
      case 2:
        key = 11;
        break;
      case 3:
        key = 31;
        break;
      default:
        key = 67;
        break;
      }
      arrayOfChar[k] = ((char)(arrayOfChar[k] ^ key));
      checked = true;
    }
    return new String(arrayOfChar).intern();
  }

  /**
   * Both tables must exist before parseDebugProperty and updateDescription run, since both read
   * them by index.
   */
  static
  {
    strings = new String[] {
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")) };

    categoryPrefixes = new String[] {
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")) };

    String str = decode(toChars(""));
    try
    {
      // Assigned before parsing, because a help token prints it and exits.
      helpText = str;
      // The value from DebugPropertyAction is cast to String and may be null.
      debugProperty = (String)AccessController.doPrivileged(new DebugPropertyAction());

      parseDebugProperty();
      updateDescription();
    }
    catch (Exception localException) {
      // On any failure the KDC category is enabled and the property is dropped. The description is
      // not rebuilt on this path.
      System.err.println(decode(toChars("")) + localException.toString());
      flags.set(9);
      debugProperty = null;
    }
  }
}
