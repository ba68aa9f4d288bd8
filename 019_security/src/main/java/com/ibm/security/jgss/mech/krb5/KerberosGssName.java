package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSNameImpl;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Config;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.security.AccessController;
import java.security.Provider;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * Kerberos mechanism implementation of a GSS-API name (GSS name).
 */
class KerberosGssName implements GSSNameSpi {
  private PrincipalName principal = null;
  private Debug debug = new Debug();
  private Oid nameType = null;
  private static Oid krb5NameOid;
  private static Charset charset;
  private static final Oid[] supportedNameTypes;
  private static String[] strings = {
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};
 
  static {
    charset = Charset.forName(decodeString(toXorChars("")));
    try {
      krb5NameOid = new Oid(strings[33]);
    } catch (Exception e) {
      new Debug().out(5,
          decodeString(toXorChars("")) + e);
    }
    supportedNameTypes = new Oid[] { GSSName.NT_HOSTBASED_SERVICE, GSSName.NT_USER_NAME, GSSName.NT_MACHINE_UID_NAME, GSSName.NT_STRING_UID_NAME, GSSName.NT_EXPORT_NAME, GSSName.NT_ANONYMOUS, GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743, krb5NameOid };
  }

  /**
   * @return the provider that this name is from
   */
  public Provider getProvider() {
    return Krb5MechFactory.getProvider();
  }

  /**
   * Determines if two names can refer to the same entity.
   * 
   * @param name
   *          the candidate name to compare to
   * @return true if the names refer to the same entity, otherwise false;
   *         false as well if this or the given name is an Anonymous name
   */
  public boolean equals(GSSNameSpi name) throws GSSException {
    if ((name == null) || !(name instanceof KerberosGssName))
      return false;
    if (this.isAnonymousName() || name.isAnonymousName())
      return false;
    KerberosGssName b = (KerberosGssName) name;
    if ((this.principal == null) || (b.principal == null))
      return false;
    return this.principal.equals(b.principal);
  }

  /**
   * Creates a flat name from this name. The name is flattened as:
   * 
   * <pre>
   * +--------+-------------+
   * | 4 byte |   variable  |
   * | length | principal   |
   * | of the | name        |
   * | princ. |             |
   * +--------+-------------+
   * 
   * </pre>
   * 
   * @return a byte[] containing the flat name, or an empty array if there
   *         is no principal
   * @exception GSSException
   *              with major code GSSException.BAD_NAME if the name cannot be
   *              flattened.
   */
  public byte[] export() throws GSSException {
    if (principal == null)
      return new byte[0];
    try {
      byte[] nameAsBytes = principal.toString().getBytes(charset);
      int length = nameAsBytes.length;
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      os.write((length >>> 24) & 0xff);
      os.write((length >>> 16) & 0xff);
      os.write((length >>> 8) & 0xff);
      os.write((length >>> 0) & 0xff);
      os.write(nameAsBytes, 0, length);
      return os.toByteArray();
    } catch (Exception e) {
      I18NException.throwGSSException(
          GSSException.BAD_NAME,
          GSSException.NO_CODE,
          strings[28],
          new String[] { e.toString() });
    }
    return null;
  }

  /**
   * Returns the name of the mechanism that this GSSName comes from.
   * 
   * @return the mechanism api
   * @see GSSName#getMechanism
   */
  public Oid getMechanism() {
    return Krb5MechFactory.getMechanismOid();
  }

  /**
   * Returns the textual name representation of this GSSName.
   * 
   * @return the textual name
   */
  public String toString() {
    if (principal != null) {
      return principal.toString();
    }
    return null;
  }

  /**
   * Tests if this Name name represents an Anonymous Name.
   * 
   * @return true if the name represents an Anonymous Name, otherwise false
   */
  public boolean isAnonymousName() {
    if ((this.nameType == null) || !this.nameType.equals(GSSName.NT_ANONYMOUS))
      return false;
    return true;
  }

  /**
   * Returns a static array that contains the supported name types for this
   * mechanism.
   */
  static Oid[] getSupportedNameTypes() {
    return supportedNameTypes;
  }

  /**
   * Reads an exported name representation into a PrincipalName.
   */
  private PrincipalName readExportedName(byte[] b) throws GSSException {
    int offset = 0;

    if (b.length < offset + 4)
      I18NException.throwGSSException(GSSException.BAD_NAME,
          GSSException.NO_CODE, strings[32], new Integer[] { new Integer(b.length) });

    /* parse length */
    int length = ((b[offset] & 0xff) << 24) + ((b[offset + 1] & 0xff) << 16)
        + ((b[offset + 2] & 0xff) << 8) + ((b[offset + 3] & 0xff) << 0);
    offset += 4;

    if (b.length < offset + length)
      I18NException.throwGSSException(GSSException.BAD_NAME,
          GSSException.NO_CODE, strings[32],
          new Integer[] { new Integer(b.length) });

    /* principal name */
    byte[] name = new byte[length];
    System.arraycopy(b, offset, name, 0, length);
    String nameAsString = null;
    try {
      nameAsString = new String(name, strings[2]);
    } catch (Exception e) {
      nameAsString = new String(name);
    }
    debug.out(5, strings[31] + nameAsString);

    try {
      return new PrincipalName(nameAsString);
    } catch (KrbException e) {
      I18NException.throwGSSException(
          GSSException.BAD_NAME,
          e.returnCode(),
          strings[11],
          new String[] { e.toString() });
    } catch (Exception e) {
      I18NException.throwGSSException(
          GSSException.BAD_NAME,
          GSSException.NO_CODE,
          strings[14],
          new String[] { e.toString() });
    }
    return null;
  }

  /**
   * Initializes the name with a Kerberos principal name of the given type.
   */
  private void initName(String name, Oid nameType) throws GSSException {
    if (name == null)
      I18NException.throwGSSException(GSSException.BAD_NAME,
          GSSException.NO_CODE, strings[0]);

    if (nameType == null)
      nameType = GSSName.NT_USER_NAME;
    else if (!nameType.containedIn(getSupportedNameTypes()))
      I18NException.throwGSSException(GSSException.BAD_NAMETYPE,
          GSSException.NO_CODE, strings[1], new String[] { nameType.toString() });

    this.nameType = nameType;
    resolvePrincipal(name, nameType);
  }

  /**
   * Constructs a <code>KerberosGssName</code> using a textual name of the
   * given name type.
   * 
   * @param name
   *          the textual representation of the name
   * @param nameType
   *          the OID for the type of the name: one of the supported name
   *          types, or null for GSSName.NT_USER_NAME
   * @exception GSSException
   *              with major codes
   *              <ul>
   *              <li>GSSException.BAD_NAMETYPE if name type specified is not
   *              one among the ones supported by this mechanism
   *              <li>GSSException.BAD_NAME or GSSException.FAILURE for all
   *              other errors.
   */
  KerberosGssName(String name, Oid nameType) throws GSSException {
    initName(name, nameType);
  }

  /**
   * Constructs a <code>KerberosGssName</code> using a flat name for the given
   * name type.
   * 
   * @param buffer
   *          the flat byte array with the name
   * @param nameType
   *          the OID for the nametype of the name: GSSName.NT_EXPORT_NAME for
   *          an exported name, otherwise the buffer is read as a textual name
   *          of this type (null for GSSName.NT_USER_NAME)
   * @exception GSSException
   *              with major codes
   *              <ul>
   *              <li>GSSException.BAD_NAME if the underlying mechanism is
   *              unable to interpret the flat buffer.
   *              <li>GSSException.BAD_NAMETYPE if the underlying mechanism is
   *              unable to support the given name type to create a GSS Name
   *              <li>GSSException.FAILURE for all other errors.
   */
  KerberosGssName(byte[] buffer, Oid nameType) throws GSSException {
    if (buffer == null)
      I18NException.throwGSSException(GSSException.BAD_NAME,
          GSSException.NO_CODE, strings[0]);

    if ((nameType != null) && nameType.equals(GSSName.NT_EXPORT_NAME))
      principal = readExportedName(buffer);
    else {
      String nameAsString;
      try {
        nameAsString = new String(buffer, strings[2]);
      } catch (UnsupportedEncodingException e) {
        nameAsString = new String(buffer);
      }
      initName(nameAsString, nameType);
    }
  }

  /**
   * Constructs a <code>KerberosGssName</code> out of a PrincipalName.
   * 
   * @param principal
   *          the input name already parsed into PrincipalName objects
   * @exception GSSException
   *              with major code GSSException.BAD_NAME if the principal is
   *              null.
   */
  KerberosGssName(PrincipalName principal) throws GSSException {
    if (principal == null)
      I18NException.throwGSSException(GSSException.BAD_NAME,
          GSSException.NO_CODE, strings[0]);
    this.principal = principal;
  }

  /**
   * Resolves the textual principal/name into a PrincipalName.
   */
  private void resolvePrincipal(String nameAsString, Oid nameType)
      throws GSSException {
    if (nameType.equals(GSSName.NT_HOSTBASED_SERVICE)
        || nameType.equals(GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743)) {
      debug.out(5, strings[20] + nameAsString);

      String foundHostName = canonicalizeHost(nameAsString);
      debug.out(5, strings[22] + foundHostName);

      int atSignIndex = -1;
      if ((atSignIndex = foundHostName.indexOf('@')) == -1) {
        String entityName = strings[24];
        I18NException.throwGSSException(GSSException.BAD_NAME,
            GSSException.NO_CODE, strings[26],
            new String[] { entityName, foundHostName });
      }
      nameAsString = foundHostName.replace('@', '/');

      String hostName = nameAsString.substring(atSignIndex + 1);

      // Strip a trailing port number
      int dotIndex = hostName.lastIndexOf(':');
      if (dotIndex > 0) {
        hostName = hostName.substring(0, dotIndex);
      }
      debug.out(5, strings[10] + hostName);

      Config config = null;
      try {
        config = Config.getInstance();
      } catch (KrbException e) {
        I18NException.throwGSSException(
            GSSException.FAILURE,
            GSSException.NO_CODE,
            strings[13],
            new String[] { e.toString() });
      }
      String realmName = (String) AccessController.doPrivileged(new DefaultRealmAction(
          this));
      if (realmName == null) {
        realmName = config.getDefault(hostName, strings[15]);
      }
      if (realmName == null) {
        String nameOfSubdomain = null;
        debug.out(5, strings[17]);
        int dotIndex2 = -1;
        if ((dotIndex2 = hostName.indexOf('.')) != -1) {
          nameOfSubdomain = hostName.substring(dotIndex2);
        }
        if (nameOfSubdomain != null) {
          debug.out(5, strings[18] + nameOfSubdomain);
          realmName = config.getDefault(nameOfSubdomain, strings[15]);
          if (realmName == null) {
            debug.out(5, strings[19]);
            realmName = nameOfSubdomain.substring(1).toUpperCase();
          }
        } else {
          debug.out(5, strings[21]);
          realmName = config.getDefault(strings[23], strings[25]);
        }
      }
      if (realmName == null)
        I18NException.throwGSSException(
            GSSException.BAD_NAME,
            GSSException.NO_CODE,
            strings[9],
            new String[] { nameAsString });

      String realm = realmName;
      debug.out(5, strings[12] + realm);
      nameAsString = nameAsString + "" + realmName;
    } else if (nameType.equals(GSSName.NT_USER_NAME)) {
      Config config = null;
      try {
        config = Config.getInstance();
      } catch (Exception e) {
        I18NException.throwGSSException(
            GSSException.FAILURE,
            GSSException.NO_CODE,
            strings[13],
            new String[] { e.toString() });
      }
      int atSignIndex = -1;
      if ((atSignIndex = nameAsString.indexOf('@')) == -1) {
        nameAsString = nameAsString
            + ""
            + config.getDefault(strings[23],
                strings[25]);
      }
    }
    int type = oidToNameType(nameType);
    try {
      this.principal = new PrincipalName(nameAsString, type);
    } catch (KrbException e) {
      I18NException.throwGSSException(
          GSSException.BAD_NAME,
          e.returnCode(),
          strings[11],
          new String[] { e.toString() });
    } catch (Exception e) {
      I18NException.throwGSSException(
          GSSException.BAD_NAME,
          GSSException.NO_CODE,
          strings[14],
          new String[] { e.toString() });
    }
    debug.out(5, strings[16] + this.principal.toString());
  }

  public Oid getStringNameType() {
    if (principal == null) {
      return null;
    }
    try {
      int nameType = principal.getNameType();
      debug.out(5, strings[27] + nameType);
      return nameTypeToOid(nameType);
    } catch (Exception e) {
      return null;
    }
  }

  private static Oid nameTypeToOid(int nameType) throws GSSException {
    Oid nt = null;
    switch (nameType) {
    case PrincipalName.KRB_NT_UNKNOWN:
    case PrincipalName.KRB_NT_PRINCIPAL:
      nt = GSSName.NT_USER_NAME;
      break;

    case PrincipalName.KRB_NT_SRV_HST:
      nt = GSSName.NT_HOSTBASED_SERVICE;
      break;

    case PrincipalName.KRB_NT_SRV_INST:
    case PrincipalName.KRB_NT_SRV_XHST:
    default:
      I18NException.throwGSSException(
          GSSException.BAD_NAMETYPE,
          GSSException.NO_CODE,
          strings[29],
          new Integer[] { new Integer(nameType) });
      break;
    }
    return nt;
  }

  private static int oidToNameType(Oid nameType) throws GSSException {
    if (nameType.equals(GSSName.NT_USER_NAME)
        || nameType.equals(krb5NameOid))
      return PrincipalName.KRB_NT_PRINCIPAL;
    else if (nameType.equals(GSSName.NT_HOSTBASED_SERVICE)
        || nameType.equals(GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743))
      return PrincipalName.KRB_NT_SRV_HST;
    return PrincipalName.KRB_NT_UNKNOWN;
  }

  private String canonicalizeHost(String nameAsString) throws GSSException {
    try {
      String atStr = new Character('@').toString();
      int atIndex = -1;
      String instance = null;
      String hostName = null;
      if ((atIndex = nameAsString.indexOf('@')) == -1) {
        hostName = InetAddress.getLocalHost().getHostName();
        instance = nameAsString;
      } else {
        if (nameAsString.startsWith(atStr)
            || nameAsString.endsWith(atStr))
          I18NException.throwGSSException(
              GSSException.BAD_NAME,
              GSSException.NO_CODE,
              strings[8],
              new String[] { nameAsString, atStr });
        if (nameAsString.charAt(atIndex - 1) == '\\')
          I18NException.throwGSSException(
              GSSException.BAD_NAME,
              GSSException.NO_CODE,
              strings[4],
              new String[] { nameAsString, atStr });
        if (nameAsString.indexOf('@', atIndex + 1) != -1)
          I18NException.throwGSSException(
              GSSException.BAD_NAME,
              GSSException.NO_CODE,
              strings[5],
              new String[] { nameAsString, atStr });
        hostName = nameAsString.substring(atIndex + 1);
        instance = nameAsString.substring(0, atIndex);
      }
      String canonicalizedHostName = null;
      try {
        InetAddress hostAddr = InetAddress.getByName(hostName);
        String hostAddress = hostAddr.getHostAddress();
        InetAddress canonicalHostAddr = InetAddress.getByName(hostAddress);
        canonicalizedHostName = canonicalHostAddr.getHostName();
        debug.out(5, strings[6] + canonicalizedHostName);
      } catch (Exception e) {
        debug.out(5, strings[7]);
        canonicalizedHostName = null;
      }
      if (canonicalizedHostName != null)
        hostName = canonicalizedHostName;
      return instance + atStr + hostName.toLowerCase();
    } catch (GSSException e) {
      throw e;
    } catch (Exception e) {
      I18NException.throwGSSException(
          GSSException.FAILURE,
          GSSException.NO_CODE,
          strings[3],
          new String[] { e.toString() });
    }
    return null;
  }

  /**
   * Returns the realm of this name, or the default realm if the name has
   * none.
   */
  String getRealm() {
    String realm = null;
    if (principal != null)
      realm = principal.getRealmString();
    if (realm == null) {
      realm = getDefaultRealm();
    }
    return realm;
  }

  /**
   * Returns the internal representation of the Kerberos Principal.
   */
  PrincipalName getPrincipal() {
    return principal;
  }

  static String toPrincipalString(String name) throws GSSException {
    PrincipalName principal = parsePrincipal(name);
    return principal.toString();
  }

  /* Parses the name as a host based service name */
  static PrincipalName parsePrincipal(String name) throws GSSException {
    String n = name;
    if (n == null)
    n = strings[30];
    return new KerberosGssName(n, GSSName.NT_HOSTBASED_SERVICE).getPrincipal();
  }

  /* returns the default realm name */
  static String getDefaultRealm() {
    Config config = null;
    try {
      config = Config.getInstance();
    } catch (KrbException e) {
      return null;
    }
    String realmName = (String) AccessController.doPrivileged(new ConfigRealmAction());
    if (realmName == null)
      realmName = config.getDefault(strings[23], strings[25]);
    return realmName;
  }

  /* First step of restoring a string constant: single characters are XORed */
  private static char[] toXorChars(String text) {
    char[] result = text.toCharArray();
    if (result.length < 2) {
      if (result.length == 0)
        return result;
      result[0] = (char) (result[0] ^ 113);
      return result;
    } 
    return result;
  }

  /* Second step of restoring a string constant: XOR with a five-value key */
  private static String decodeString(char[] encrypted) {
    char[] result = encrypted;
    for (int i = 0; i < result.length; i++) {
      int mask;
      switch (i % 5) {
        default:
          mask = 113;
          break;
        case 1:
          mask = 62;
          break;
        case 2:
          mask = 91;
          break;
        case 0:
          mask = 98;
          break;
        case 3:
          mask = 125;
          break;
      }
      result[i] = (char) (result[i] ^ mask);
    }
    return new String(result).intern();
  }

}
