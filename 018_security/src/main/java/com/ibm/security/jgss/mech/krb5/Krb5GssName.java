/*
 * Represents a Kerberos principal as a GSS-API mechanism name, held as a PrincipalName in the
 * principal field along with the requested name type. String input goes through validateAndInit,
 * which checks the type and calls resolveAndCreatePrincipal. For host-based service names, that
 * method first canonicalizes the host with qualifyHostname and then picks a realm from a
 * privileged lookup, the Kerberos configuration or the host's DNS domain. Bytes of export type are
 * decoded by parseExportedName, and export writes the same length-prefixed layout back. Every
 * message, key and charset name comes from a static table built at class load.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.spi.GSSNameSpi;

import java.security.AccessController;
import java.security.Provider;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

class Krb5GssName implements GSSNameSpi
{
  /**
   * Several methods check this for null before use: equals, export, toString, getStringNameType
   * and getRealm.
   */
  private com.ibm.security.krb5.PrincipalName principal = null;
  private com.ibm.security.jgss.Debug debug = new com.ibm.security.jgss.Debug();
  /**
   * This is set only by validateAndInit. The export-name byte constructor and the PrincipalName
   * constructor leave it null, so isAnonymousName returns false for those names.
   */
  private Oid nameType = null;
  /**
   * Entries are looked up by position throughout the class, so reordering them breaks every use.
   * Index 33 is parsed as the Kerberos name-type OID and index 20 names the charset for decoding
   * bytes. Indexes 2 and 1 are passed together to Config.getDefault for the default realm.
   */
  private static String[] messages = {
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))),
    unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))), unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))) };
  /**
   * This stays null if parsing messages[33] fails. It is still placed in supportedNameTypes, and
   * nameTypeFromOid compares against it.
   */
  static private Oid krb5NameType;
  static private java.nio.charset.Charset charset;
  /**
   * Static initializers run in textual order. So messages is filled before this block indexes it,
   * and krb5NameType is set before supportedNameTypes copies it at the next declaration.
   */
  static
  {
    // Charset.forName runs outside the try below, so an unknown or unsupported charset name makes
    // class initialization fail.
    charset = java.nio.charset.Charset.forName(unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))));
    try
    {
      krb5NameType = new Oid(messages[33]);
    }
    catch (Exception ex)
    {
      com.ibm.security.jgss.Debug dbg = new com.ibm.security.jgss.Debug();
      dbg.out(5, unscrambleString(toXorCharsA(unscrambleStringAlt(toXorCharsB("")))) + ex);
    }
  }
  private final static Oid[] supportedNameTypes = { GSSName.NT_HOSTBASED_SERVICE, GSSName.NT_USER_NAME, GSSName.NT_MACHINE_UID_NAME, GSSName.NT_STRING_UID_NAME, GSSName.NT_EXPORT_NAME, GSSName.NT_ANONYMOUS, com.ibm.security.jgss.GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743, krb5NameType };

  public Provider getProvider()
  {
    return Krb5MechFactory.getKrb5Provider();
  }

  public boolean equals(GSSNameSpi name) throws GSSException
  {
    // Anonymous names never compare equal, not even to themselves. A name of another mechanism's
    // class is also unequal.
    if ((name == null) || (!(name instanceof Krb5GssName)) || (isAnonymousName()) || (name.isAnonymousName())) return false;

    Krb5GssName krb5Name = (Krb5GssName) name;
    if ((principal == null) || (krb5Name.principal == null)) return false;
    return principal.equals(krb5Name.principal);
  }

  /**
   * The layout is a big-endian four-byte length followed by the principal string in the class
   * charset. For example, an 11-byte string gives 00 00 00 0B followed by those 11 bytes. A name
   * with no principal exports as an empty array.
   */
  public byte[] export() throws GSSException
  {
    if (principal == null) return new byte[0];

    try
    {
      byte[] cname = principal.toString().getBytes(charset);
      int length = cname.length;
      java.io.ByteArrayOutputStream bufStream = new java.io.ByteArrayOutputStream();

      bufStream.write((length >>> 24) & 0xFF);
      bufStream.write((length >>> 16) & 0xFF);
      bufStream.write((length >>> 8) & 0xFF);
      bufStream.write((length >>> 0) & 0xFF);
      bufStream.write(cname, 0, length);
      return bufStream.toByteArray();
    }
    catch(Exception e)
    {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[23], new String[] { e.toString() });
    }
    return null;
  }

  public Oid getMechanism()
  {
    return Krb5MechFactory.getKrb5MechOid();
  }

  public String toString()
  {
    if (principal != null) return principal.toString();
    return null;
  }

  public boolean isAnonymousName()
  {
    if ((nameType != null) && (nameType.equals(GSSName.NT_ANONYMOUS))) return true;
    return false;
  }

  static Oid[] getSupportedNameTypes()
  {
    return supportedNameTypes;
  }

  /**
   * Reverses export by reading the big-endian length from the first four bytes and checking that
   * the buffer holds that many more. For example, 00 00 00 05 gives length 5 at offset 4 and needs
   * buf.length of at least 9. Any bytes after that are ignored.
   */
  private com.ibm.security.krb5.PrincipalName parseExportedName(byte[] buf) throws GSSException
  {

    int offset = 0;
    if (buf.length < offset + 4)
    {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[21], new Integer[] { new Integer(buf.length) });
    }
    int length = (((buf[(offset++)] & 0xFF) << 24) + ((buf[(offset++)] & 0xFF) << 16) + ((buf[(offset++)] & 0xFF) << 8) + ((buf[(offset++)] & 0xFF) << 0));
    if (buf.length < offset + length)
    {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[21], new Integer[] { new Integer(buf.length) });
    }
    byte[] cname = new byte[length];
    System.arraycopy(buf, offset, cname, 0, length);
    String cnameStr = null;

    try
    {
      // If the charset named by messages[20] cannot be used, the bytes are decoded with the
      // platform default charset instead.
      cnameStr = new String(cname, messages[20]);
    }
    catch(Exception e)
    {
      cnameStr = new String(cname);
    }

    debug.out(5, messages[22] + cnameStr);

    try
    {
      return new com.ibm.security.krb5.PrincipalName(cnameStr);
    }
    catch (com.ibm.security.krb5.KrbException e) {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, e.returnCode(), messages[5], new String[] { e.toString() });
    }
    catch (Exception e)
    {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[3], new String[] { e.toString() });
    }
    return null;
  }

  /**
   * A null type defaults to NT_USER_NAME. A type not in supportedNameTypes is rejected with major
   * code 4 before any resolution runs.
   */
  private void validateAndInit(String name, Oid nameType)
    throws GSSException
  {
    if (name == null) {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[19]);
    }
    if (nameType == null) {
      nameType = GSSName.NT_USER_NAME;
    }
    else if (!nameType.containedIn(getSupportedNameTypes())) {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(4, 0, messages[18], new String[] { nameType.toString() });
    }

    this.nameType = nameType;
    resolveAndCreatePrincipal(name, nameType);
  }

  Krb5GssName(String name, Oid nameType)
    throws GSSException
  {
    validateAndInit(name, nameType);
  }

  Krb5GssName(byte[] name, Oid nameType)
    throws GSSException
  {
    if (name == null) {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[19]);
    }

    // Only NT_EXPORT_NAME skips validateAndInit. That path sets no nameType and does no realm
    // resolution.
    if ((nameType != null) && (nameType.equals(GSSName.NT_EXPORT_NAME)))
    {
      principal = parseExportedName(name);
      return;
    }

    String nameStr;
    try
    {
      // Only UnsupportedEncodingException is caught here, whereas parseExportedName falls back on
      // any exception.
      nameStr = new String(name, messages[20]);
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      nameStr = new String(name);
    }
    validateAndInit(nameStr, nameType);
  }

  /**
   * Wraps an existing principal as is, without resolving it, and leaves nameType null.
   */
  Krb5GssName(com.ibm.security.krb5.PrincipalName pName)
    throws GSSException
  {
    if (pName == null) {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[19]);
    }
    principal = pName;
  }

  private void resolveAndCreatePrincipal(String name, Oid nameType)
    throws GSSException
  {
    // Both host-based OIDs get the same treatment. The name is canonicalized, its '@' becomes '/',
    // and a realm is chosen for it.
    if ((nameType.equals(GSSName.NT_HOSTBASED_SERVICE)) || (nameType.equals(com.ibm.security.jgss.GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743)))
    {
      debug.out(5, messages[17] + name);
      name = qualifyHostname(name);
      debug.out(5, messages[15] + name);

      int sep = name.indexOf('@');
      if (sep == -1)
      {
        String domainHostMissing = messages[14];

        com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[12], new String[] { domainHostMissing, name });
      }

      String copyname = name.replace('@', '/');

      String realm = copyname.substring(sep + 1);
      debug.out(5, messages[11] + realm);

      com.ibm.security.krb5.internal.Config krbConf = null;
      try {
        krbConf = com.ibm.security.krb5.internal.Config.getInstance();
      }
      catch (com.ibm.security.krb5.KrbException e) {
        com.ibm.security.jgss.i18n.I18NException.throwGSSException(11, 0, messages[10], new String[] { e.toString() });
      }

      // The privileged NameRealmAction is tried first. After that come the configuration entry
      // keyed by the full host, then the one keyed by the part from the first dot onward.
      String finalRealm = (String)AccessController.doPrivileged(new com.ibm.security.jgss.mech.krb5.NameRealmAction(this));

      if (finalRealm == null)
      {
        finalRealm = krbConf.getDefault(realm, messages[9]);
      }
      if (finalRealm == null)
      {
        String domain = null;
        debug.out(5, messages[8]);
        sep = realm.indexOf('.');
        if (sep != -1) {
          // The leading dot is kept. For "host.example.com" the domain is ".example.com", and the
          // last fallback below turns it into "EXAMPLE.COM".
          domain = realm.substring(sep);
        }
        if (domain != null)
        {
          debug.out(5, messages[7] + domain);
          finalRealm = krbConf.getDefault(domain, messages[9]);
          if (finalRealm == null)
          {
            debug.out(5, messages[6]);

            finalRealm = domain.substring(1).toUpperCase();
          }
        }
        else {
          debug.out(5, messages[4]);

          // A host without any dot falls back to the configured default realm.
          finalRealm = krbConf.getDefault(messages[2], messages[1]);
        }
      }

      if (finalRealm == null)
      {
        com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[0], new String[] { copyname });
      }

      debug.out(5, messages[16] + finalRealm);

      name = copyname + "" + finalRealm;
    }
    else if (nameType.equals(GSSName.NT_USER_NAME))
    {
      com.ibm.security.krb5.internal.Config krbConf = null;
      try {
        krbConf = com.ibm.security.krb5.internal.Config.getInstance();
      }
      catch (Exception e) {
        com.ibm.security.jgss.i18n.I18NException.throwGSSException(11, 0, messages[10], new String[] { e.toString() });
      }

      // A user name without '@' gets the configured default realm appended. A name that already
      // contains '@' is passed to PrincipalName unchanged.
      if (name.indexOf('@') == -1)
      {
        name = name + "" + krbConf.getDefault(messages[2], messages[1]);
      }
    }

    // The Kerberos name type follows the GSS type, so user and host-based names parse with
    // different principal rules.
    int ntype = nameTypeFromOid(nameType);
    try {
      principal = new com.ibm.security.krb5.PrincipalName(name, ntype);
    }
    catch (com.ibm.security.krb5.KrbException e) {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, e.returnCode(), messages[5], new String[] { e.toString() });
    }
    catch (Exception e)
    {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[3], new String[] { e.toString() });
    }

    debug.out(5, messages[13] + principal.toString());
  }

  /**
   * Any failure while reading or mapping the principal's type is swallowed, and the method reports
   * null.
   */
  public Oid getStringNameType()
  {
    if (principal == null) {
      return null;
    }
    try
    {
      int ntype = principal.getNameType();
      debug.out(5, messages[25] + ntype);
      return oidFromNameType(ntype);
    }
    catch (Exception e)
    {
    }
    return null;
  }

  /**
   * Types 0 and 1 map to the user-name OID and 3 to the host-based OID. Type 2 and every other
   * value raise a GSSException with major code 4.
   */
  private static Oid oidFromNameType(int nameType)
    throws GSSException
  {
    Oid desiredOid = null;
    switch (nameType)
    {
    case 0:
    case 1:
      desiredOid = GSSName.NT_USER_NAME;
      break;
    case 3:
      desiredOid = GSSName.NT_HOSTBASED_SERVICE;
      break;
    case 2:
    default:
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(4, 0, messages[24], new Integer[] { new Integer(nameType) });
    }

    return desiredOid;
  }

  /**
   * Other supported OIDs, such as NT_MACHINE_UID_NAME or NT_ANONYMOUS, fall through to type 0.
   */
  private static int nameTypeFromOid(Oid oid)
    throws GSSException
  {
    if ((oid.equals(GSSName.NT_USER_NAME)) || (oid.equals(krb5NameType)))
      return 1;
    if ((oid.equals(GSSName.NT_HOSTBASED_SERVICE)) || (oid.equals(com.ibm.security.jgss.GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743)))
    {
      return 3;
    }

    return 0;
  }

  /**
   * Without '@', the whole input becomes the service and the local host name supplies the host.
   * With '@', the input is rejected if it has a leading or trailing '@', a backslash just before
   * the '@', or a second '@'.
   */
  private String qualifyHostname(String name)
    throws GSSException
  {
    try
    {
      String domain;
      String host;
      Character sepChar = new Character('@');
      String separator = sepChar.toString();
      int sep = name.indexOf('@');
      if (sep == -1)
      {
        domain = "" + java.net.InetAddress.getLocalHost().getHostName();
        host = name;
      }
      else
      {
        if ((name.startsWith(separator)) || (name.endsWith(separator)))
        {
          com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[29], new String[] { name, separator });
        }

        if (name.charAt(sep - 1) == '\\')
        {
          com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[26], new String[] { name, separator });
        }

        if (name.indexOf('@', sep + 1) != -1)
        {
          com.ibm.security.jgss.i18n.I18NException.throwGSSException(3, 0, messages[30], new String[] { name, separator });
        }

        domain = name.substring(sep + 1);
        host = name.substring(0, sep);
      }

      String fullHostName = null;

      try
      {
        String address = java.net.InetAddress.getByName(domain).getHostAddress();
        String canonicalName = java.net.InetAddress.getByName(address).getHostName();
        fullHostName = canonicalName;
        debug.out(5, messages[27] + fullHostName);
      }
      catch (Exception e)
      {
        debug.out(5, messages[31]);
      }

      if (fullHostName != null) domain = fullHostName;

      fullHostName = host + separator + domain.toLowerCase();

      return fullHostName;
    }
    catch (GSSException gsse)
    {
      throw gsse;
    }
    catch (Exception e)
    {
      com.ibm.security.jgss.i18n.I18NException.throwGSSException(11, 0, messages[28], new String[] { e.toString() });
    }return null;
  }

  /**
   * The principal's own realm wins. Otherwise the result is getDefaultRealm, which may itself be
   * null.
   */
  String getRealm()
  {
    String realm = null;

    if (principal != null)
    {
      realm = principal.getRealmString();
    }

    if (realm == null)
    {
      realm = getDefaultRealm();
    }

    return realm;
  }

  com.ibm.security.krb5.PrincipalName getPrincipal()
  {
    return principal;
  }

  static String toPrincipalString(String name)
    throws GSSException
  {
    return parsePrincipal(name).toString();
  }

  /**
   * A null name is replaced by messages[32]. Parsing always treats the name as a host-based
   * service, so it goes through the full DNS and realm resolution.
   */
  static com.ibm.security.krb5.PrincipalName parsePrincipal(String name)
    throws GSSException
  {
    if (name == null) {
      name = messages[32];
    }
    return new Krb5GssName(name, GSSName.NT_HOSTBASED_SERVICE).getPrincipal();
  }

  /**
   * If the configuration cannot be loaded, this returns null without trying the privileged action.
   * Otherwise DefaultRealmAction is tried before the configuration default.
   */
  static String getDefaultRealm()
  {
    com.ibm.security.krb5.internal.Config krbConf = null;
    try {
      krbConf = com.ibm.security.krb5.internal.Config.getInstance();
    }
    catch (com.ibm.security.krb5.KrbException e) {
      return null;
    }

    String realm = (String)AccessController.doPrivileged(new com.ibm.security.jgss.mech.krb5.DefaultRealmAction());

    if (realm == null)
    {
      realm = krbConf.getDefault(messages[2], messages[1]);
    }

    return realm;
  }

  // A single-character string has its only character masked with 0x5a; longer ones pass unchanged.
  private static char[] toXorCharsA(String out) {
      char[] formatSymbol = out.toCharArray();
      int length;
      do {
          length = formatSymbol.length;
          if (length >= 2) {
              return formatSymbol;
          }
      } while (length == 0);
      formatSymbol[0] ^= 0x5a;
      return formatSymbol;
  }

  // Applies the repeating five-value mask to every character.
  private static String unscrambleString(char[] in)
  {
    char[] stringSequence = in;
    int r = 0;
    do
    {
      stringSequence[r] = ((char)((char)stringSequence[r] ^ Value(r, 0)));
      r++;
    }
    while (r < stringSequence.length);
    return new String(stringSequence).intern();
  }
  /**
   * The mask values differ from those in BooleanPropertyAction, so the helpers in the two classes
   * are not interchangeable.
   */
  private static char Value(int r, int q) {
    switch (r % 5) {
      case 0:
         q = 68;
          break;
      case 2:
          q = 107;
          break;
      case 1:
          q = 99;
          break;
      case 4:
          q = 90;
          break;
      case 3:
          q = 24;
          break;

      }
      return (char)q;
  }
  
  
  // A single-character string has its only character masked with 0x5a; longer ones pass unchanged.
  private static char[] toXorCharsB(String out) {
      char[] formatSymbol = out.toCharArray();
      int length;
      do {
          length = formatSymbol.length;
          if (length >= 2) {
              return formatSymbol;
          }
      } while (length == 0);
      formatSymbol[0] ^= 0x5a;
      return formatSymbol;
  }

  // Applies the repeating five-value mask to every character.
  private static String unscrambleStringAlt(char[] in)
  {
    char[] stringSequence = in;
    int r = 0;
    do
    {
      stringSequence[r] = ((char)((char)stringSequence[r] ^ Value1(r, 0)));
      r++;
    }
    while (r < stringSequence.length);
    return new String(stringSequence).intern();
  }
  /**
   * Each table string passes through toXorCharsB, this mask, toXorCharsA and then Value's mask.
   * Changing either table therefore changes every message, key and charset name in the class.
   */
  private static char Value1(int r, int q) {
    switch (r % 5) {
      case 0:
         q = 114;
          break;
      case 2:
          q = 20;
          break;
      case 1:
          q = 43;
          break;
      case 4:
          q = 90;
          break;
      case 3:
          q = 94;
          break;

      }
      return (char)q;
  }
}
