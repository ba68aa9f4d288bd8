package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Vector;

/**
 * An output stream that buffers the serialized entries of a key store
 * and stores them with RACF.
 * <P>
 * The write methods are called to add the content for the entries, and
 * the flush method checks the content and writes it to the database.
 */
public class RACFOutputStream extends OutputStream {

    /**
     * Buffered output stream to save the input.
     */
    ByteArrayOutputStream buffer = null;

    /**
     * Expected header, magic number and version of the buffered content.
     */
    private final static String header;
    private final static int MAGIC_NUMBER = 306006735;
    private final static int VERSION = 1;

    /**
     * Set to true if the stream is opened and has not yet been closed.
     */
    private boolean open = false;

    /**
     * User name to pass to RACF.
     */
    private String userId = null;

    /**
     * The name of the entries to be stored.
     */
    private String name = null;

    /**
     * User name converted to bytes.
     */
    private byte[] userIdBytes = null;

    /**
     * Name converted to bytes.
     */
    private byte[] nameBytes = null;

    /**
     * The password used to check the content and to recover the keys.
     */
    private char[] password = null;
    private final static int FORMAT_TYPE = 1;

    /**
     * Maximum lengths of the name and the user name.
     */
   private final static int MAX_NAME_LENGTH = 237;
   private final static int MAX_USER_ID_LENGTH = 8;

   static private String encoding;
   static private String tokenEncoding;

    /**
     * Creates an output stream to write to the database.
     * @param userId the user name to pass to RACF,
     *               if null an empty user name is used
     * @param name   the name of the entries, 1 to 237 characters
     * @param pw     the password needed to access the secure key,
     *               if null a default is used
     * @exception    IOException generic exception if an I/O error occurs.
     */
    public RACFOutputStream(String userId, String name, char[] pw)
      throws IOException {

       if (debug != null) {
         Object [] o = {userId, name};
         debug.entry(16384L, cn, strings[35], o);
       }

      if (name == null) {
        IllegalArgumentException iae =
          new IllegalArgumentException(strings[30]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[35], iae);
          debug.exit(16384L, cn, strings[35]);
        }
        throw iae;
      }

      if (name.length() < 1) {
        IllegalArgumentException iae =
          new IllegalArgumentException(strings[34]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[35], iae);
          debug.exit(16384L, cn, strings[35]);
        }
        throw iae;
      }

      if (name.length() > MAX_NAME_LENGTH) {
        IllegalArgumentException iae =
          new IllegalArgumentException(strings[29]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[35], iae);
          debug.exit(16384L, cn, strings[35]);
        }
        throw iae;
      } else {
        this.name = new String(name);
      }

      if (pw == null) {
          password = strings[32].toCharArray();
      }
      else {
        password = pw.clone();
      }

      if (userId == null) {
          this.userId = new String("");
      } else {
          this.userId = new String(userId.toUpperCase());
      }

      if (this.userId.length() > MAX_USER_ID_LENGTH) {
        IllegalArgumentException iae =
          new IllegalArgumentException(strings[31]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[35], iae);
          debug.exit(16384L, cn, strings[35]);
        }
        throw iae;
      }

      // Convert to bytes now for use when writing the database.

      try {
          userIdBytes = this.userId.getBytes(encoding);
          nameBytes = this.name.getBytes(encoding);
      } catch (UnsupportedEncodingException uee) {
        IOException ioe = new IOException(strings[33] + uee.getMessage());
        if (debug != null) {
          debug.exception(16384L, cn, strings[35], uee);
          debug.exception(16384L, cn, strings[35], ioe);
          debug.exit(16384L, cn, strings[35]);
        }
        throw ioe;
      }

      buffer = new ByteArrayOutputStream();

      open = true;

      if (debug != null) debug.exit(16384L, cn, strings[35]);
    }

    /**
     * Writes one byte to a buffer to be written to the database.
     * @param b      the next byte of data to write.
     * @exception    IOException generic exception if an I/O error occurs.
     */
    public void write(int b) throws IOException {

      if (debug != null) {
        Object [] o = {b};
        debug.entry(16384L, cn, strings[8], o);
      }

      if (!open) {
        IOException ioe = new IOException(strings[9]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[8], ioe);
          debug.exit(16384L, cn, strings[8]);
        }
        throw ioe;
      }

       buffer.write(b);

      if (debug != null) debug.exit(16384L, cn, strings[8]);
    }

    /**
     * Writes buffer to an output buffer to be written to the database.
     * @param b      the byte array of data to write.
     * @exception    IOException generic exception if an I/O error occurs.
     */
    public void write(byte[] b) throws IOException {

      if (debug != null) {
        HexDumpEncoder hd = new HexDumpEncoder();
        String str = null;
        if (null == b) str = "";
        else str = hd.encodeBuffer(b);
        Object [] o = {str};
        debug.entry(16384L, cn, strings[8], o);
      }

      if (!open) {
        IOException ioe = new IOException(strings[9]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[8], ioe);
          debug.exit(16384L, cn, strings[8]);
        }
        throw ioe;
      }

       buffer.write(b);

      if (debug != null) debug.exit(16384L, cn, strings[8]);
    }

    /**
     * Write the specified bytes from an array to input buffer.
     * @param      b   the data.
     * @param      off   the start offset in the data.
     * @param      len the number of bytes to write.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(byte[] b, int off, int len) throws IOException {

      if (debug != null) {
        HexDumpEncoder hd = new HexDumpEncoder();
        String str = null;
        if (null == b) str = "";
        else str = hd.encodeBuffer(b);
        Object [] o = {str, off, len};
        debug.entry(16384L, cn, strings[8], o);
      }

      if (!open) {
        IOException ioe = new IOException(strings[9]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[8], ioe);
          debug.exit(16384L, cn, strings[8]);
        }
        throw ioe;
      }
       buffer.write(b, off, len);

      if (debug != null) debug.exit(16384L, cn, strings[8]);
    }

    /**
     * Closes the output stream.
     * @exception  IOException generic exception if an I/O error occurs.
     */
    public void close() throws IOException {

      if (debug != null) debug.entry(16384L, cn, strings[37]);

       if (open) {
          open = false;
          if (buffer != null) buffer.close();
       }

      if (debug != null) debug.exit(16384L, cn, strings[37]);
    }

    /**
     * Checks the buffered entries and writes them to the database.
     * @exception  IOException generic exception if an I/O error occurs.
     */
    public void flush() throws IOException {

      if (debug != null) debug.entry(16384L, cn, strings[14]);

      DataOutputStream dos = null;
      int nPlain = 0;
      int nChain = 0;
      int nChained = 0;

      if (!open) {
        IOException ioe = new IOException(strings[9]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[14], ioe);
          debug.exit(16384L, cn, strings[14]);
        }
        throw ioe;
      }
      if (buffer == null) {
        IOException ioe = new IOException(strings[10]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[14], ioe);
          debug.exit(16384L, cn, strings[14]);
        }
        throw ioe;
      }

      // Nothing to write.
      if (buffer.size() == 0) {
        if (debug != null) {
          debug.text(16384L, cn, strings[14], strings[17]);
          debug.exit(16384L, cn, strings[14]);
        }
        return;
      }
      ByteArrayInputStream baos = new ByteArrayInputStream(buffer.toByteArray());

      DigestInputStream digestInputStream = null;
      MessageDigest md = null;

      // Setup the stream for reading the certs and keys.
      ObjectInputStream input = null;
      try {
        md = createDigest(password);
      } catch (NoSuchAlgorithmException nsae) {
        IOException ioe = new IOException(strings[16] + nsae.getMessage());
        if (debug != null) {
          debug.exception(16384L, cn, strings[14], nsae);
          debug.exception(16384L, cn, strings[14], ioe);
          debug.exit(16384L, cn, strings[14]);
        }
        throw ioe;
      }

      try {
        digestInputStream = new DigestInputStream(baos, md);
        input = new ObjectInputStream(digestInputStream);
        input.setObjectInputFilter(JceRACFKeyStore.ENTRY_FILTER);
      } catch (Exception e) {
        IOException ioe = new IOException(strings[12] + e.getMessage());
        if (debug != null) {
          debug.exception(16384L, cn, strings[14], e);
          debug.exception(16384L, cn, strings[14], ioe);
          debug.exit(16384L, cn, strings[14]);
        }
        throw ioe;
      }

      // Read the header information.
      String h;
      int magic;
      int version;
      try {
        h = (String)input.readObject();
        magic = input.readInt();
        version = input.readInt();
        nPlain = input.readInt();
        nChain = input.readInt();
      } catch (Exception e) {
        IOException ioe = new IOException(strings[18] + e.getMessage());
        if (debug != null) {
          debug.exception(16384L, cn, strings[14], e);
          debug.exception(16384L, cn, strings[14], ioe);
          debug.exit(16384L, cn, strings[14]);
        }
        throw ioe;
      }
      nChained = nPlain + nChain;

      // Read the input and create the arrays
      if (magic == MAGIC_NUMBER) {
      if ((version == VERSION) && h.equals(header)) {

        ByteArrayOutputStream certs = new ByteArrayOutputStream();
        dos = new DataOutputStream(certs);

        Vector certList = new Vector();         // list of certificates
        Vector chainList = new Vector();        // list of chain certs to add

        Object o = null;

        for (int i = 0; i < nChained; i ++) {
          if (debug != null) debug.text(16384L, cn, strings[14],
              strings[19] + i + "");

          try {
            o = input.readObject();
          } catch (Exception e) {
            IOException ioe = new IOException(strings[15] + e.getMessage());
            if (debug != null) {
              debug.exception(16384L, cn, strings[14], e);
              debug.exception(16384L, cn, strings[14], ioe);
              debug.exit(16384L, cn, strings[14]);
            }
            throw ioe;
          }

          if (i < nPlain) {
            // This output is a single certificate or key without chain.
              writeEntry(o, dos);
          }
          else {
            // Create a list of chained certs to add only once.
            writeEntryWithChain(o, dos, certList, chainList);
          }
        }

        // Now read in and compare the hashes.
        if ((password != null) && (nChained != 0)) {
          byte[] digest1 = md.digest();
          byte[] digest2 = new byte[digest1.length];
          input.readFully(digest2);

          for (int i = 0; i < digest1.length; i ++) {
              if (digest1[i] != digest2[i]) {
                IOException ioe = new IOException(strings[11]);
                if (debug != null) {
                  debug.exception(16384L, cn, strings[14], ioe);
                  debug.exit(16384L, cn, strings[14]);
                }
                throw ioe;
              }
          }
        }
        // Clear the buffered input.
        buffer.reset();

        // Store the records after writing the remaining chain certs as well.
        int nChain2 = nChain;
        nChain2 += writeChainCertificates(dos, certList, chainList);

        storeRecords(certs, nPlain, nChain2);
    } else {
        IOException ioe = new IOException(strings[13]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[14], ioe);
          debug.exit(16384L, cn, strings[14]);
        }
        throw ioe;
      }
    } else {
        IOException ioe = new IOException(strings[13]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[14], ioe);
          debug.exit(16384L, cn, strings[14]);
        }
        throw ioe;
      }

      if (debug != null) debug.exit(16384L, cn, strings[14]);
    }

    /**
     * Writes a record with the owner and alias of a TrustedCertEntryRACF
     * or HWKeyEntryRACF, without certificate or key material.
     * @param entry the entry to be added.
     * @param dos the stream the record is written to.
     * @exception  IOException generic exception if an I/O error occurs.
     */
    private void writeEntry(Object entry, DataOutputStream dos) throws IOException {

      if (debug != null) {
        Object [] o = {entry, dos};
        debug.entry(16384L, cn, strings[28], o);
      }

      String alias = null;
      String certOwner = null;

      if (entry instanceof TrustedCertEntryRACF) {
        TrustedCertEntryRACF tce = (TrustedCertEntryRACF)entry;
        certOwner = tce.certOwner;
        alias = tce.alias;
      } else if (entry instanceof HWKeyEntryRACF) {
        HWKeyEntryRACF hke = (HWKeyEntryRACF)entry;
        certOwner = hke.certOwner;
        alias = hke.alias;
      } else {
        IOException ioe = new IOException(strings[21]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[28], ioe);
          debug.exit(16384L, cn, strings[28]);
        }
        throw ioe;
      }

      writeRecord(dos, 0, certOwner, alias, null, null);

      if (debug != null) debug.exit(16384L, cn, strings[28]);
    }

    /**
     * Writes a record with the first certificate of a TrustedCertEntryRACF
     * or HWKeyEntryRACF, and the key of a HWKeyEntryRACF.  The other
     * certificates of the chain are collected to be written later.
     * @param entry the entry to be added.
     * @param dos the stream the record is written to.
     * @param processedList the certificates already written.
     * @param chainList the chain certificates still to be written.
     * @exception  IOException generic exception if an I/O error occurs.
     */
    private void writeEntryWithChain(Object entry, DataOutputStream dos,
              Vector processedList, Vector chainList) throws IOException {

      if (debug != null) {
        Object [] o = {entry, dos, processedList, chainList};
        debug.entry(16384L, cn, strings[22], o);
      }

      String alias = null;
      Certificate certificate = null;
      int recordType;
      int chainCount = 1;
      Certificate [] chain3 = null;
      byte[] keystoreMaterial = null;

      if (entry instanceof TrustedCertEntryRACF) {
        TrustedCertEntryRACF tce = (TrustedCertEntryRACF)entry;
        recordType = 2;
        alias = tce.alias;
        certificate = tce.cert;
      } else if (entry instanceof HWKeyEntryRACF) {
        HWKeyEntryRACF hke = (HWKeyEntryRACF)entry;
        recordType = 8;
        alias = hke.alias;
        chainCount = hke.chain.length;
        certificate = hke.chain[0];
        chain3 = hke.chain;
        keystoreMaterial = protectKey(hke);
      } else {
        IOException ioe = new IOException(strings[21]);
        if (debug != null) {
          debug.exception(16384L, cn, strings[22], ioe);
          debug.exit(16384L, cn, strings[22]);
        }
        throw ioe;
      }

      // Encode the first certificate of the entry.
      byte[] certificateMaterial = null;

      try {
        certificateMaterial = certificate.getEncoded();
      } catch (CertificateEncodingException cee) {
        IOException ioe = new IOException(strings[20] + cee.getMessage());
        if (debug != null) {
          debug.exception(16384L, cn, strings[22], cee);
          debug.exception(16384L, cn, strings[22], ioe);
          debug.exit(16384L, cn, strings[22]);
        }
        throw ioe;
      }
      processedList.add(certificate);
      for (int j = 1; j < chainCount; j ++) {
        // Remember the rest of the chain to be written later.
        chainList.add(chain3[j]);
      }

      // Output the single cert and the key.
      writeRecord(dos, recordType, null, alias, certificateMaterial,
      keystoreMaterial);

      if (debug != null) debug.exit(16384L, cn, strings[22]);
    }

    private byte[] protectKey(HWKeyEntryRACF entry) throws IOException {

      if (debug != null) debug.entry(16384L, cn, strings[24], entry);

      byte[] keystoreMaterial = null;

      KeyProtector keyProtector = new KeyProtector(password);

      if ((entry.keyType==2) || 
          (entry.keyType==3)) {
        if (debug != null) debug.text(16384L, cn, strings[24],
            strings[26]+entry.keyType);

        // Recover the token and convert it to the output encoding.
        byte[] cleartextKeyBytes = null;
        try {
          cleartextKeyBytes = keyProtector.transform(entry.encToken);
        } catch (UnrecoverableKeyException uke) {
          IOException ioe = new IOException(strings[23] + uke.getMessage());
          if (debug != null) {
            debug.exception(16384L, cn, strings[24], uke);
            debug.exception(16384L, cn, strings[24], ioe);
            debug.exit(16384L, cn, strings[24]);
          }
          throw ioe;
        } catch (NoSuchAlgorithmException nsae) {
          IOException ioe = new IOException(strings[25] + nsae.getMessage());
          if (debug != null) {
            debug.exception(16384L, cn, strings[24], nsae);
            debug.exception(16384L, cn, strings[24], ioe);
            debug.exit(16384L, cn, strings[24]);
          }
          throw ioe;
        }

        try {
          keystoreMaterial = (new String(cleartextKeyBytes, tokenEncoding)).
                                    getBytes(encoding);
        } catch (UnsupportedEncodingException uee) {
          IOException ioe = new IOException(strings[27] + uee.getMessage());
          if (debug != null) {
            debug.exception(16384L, cn, strings[24], uee);
            debug.exception(16384L, cn, strings[24], ioe);
            debug.exit(16384L, cn, strings[24]);
          }
          throw ioe;
        }

      } else {
        // Other keys use the encoded private key.
        try {
          keystoreMaterial = keyProtector.transform(entry.encodedPrivateKey);
        } catch (UnrecoverableKeyException uke) {
          IOException ioe = new IOException(strings[23] + uke.getMessage());
          if (debug != null) {
            debug.exception(16384L, cn, strings[24], uke);
            debug.exception(16384L, cn, strings[24], ioe);
            debug.exit(16384L, cn, strings[24]);
          }
          throw ioe;
        } catch (NoSuchAlgorithmException nsae) {
          IOException ioe = new IOException(strings[25] + nsae.getMessage());
          if (debug != null) {
            debug.exception(16384L, cn, strings[24], nsae);
            debug.exception(16384L, cn, strings[24], ioe);
            debug.exit(16384L, cn, strings[24]);
          }
          throw ioe;
        }

      }

      if (debug != null) debug.exit(16384L, cn, strings[24]);

      return(keystoreMaterial);
    }

    private int writeChainCertificates(DataOutputStream dos, Vector processedList,
        Vector chainList) throws IOException {

      if (debug != null) {
        Object[] o = {dos, processedList, chainList};
        debug.entry(16384L, cn, strings[36], o);
      }

      byte[] certificateMaterial = null;
      int chainCertCount = 0;

      // Write any additional chain certificates to the stream.
      for (int i = 0; i < chainList.size(); i ++) {
          if (!processedList.contains(chainList.elementAt(i))) {
            chainCertCount++;
            processedList.add(chainList.elementAt(i));
            Certificate c = null;

            c = (Certificate)chainList.elementAt(i);
            try {
              certificateMaterial = c.getEncoded();
            } catch (CertificateEncodingException cee) {
              IOException ioe = new IOException(strings[20] + cee.getMessage());
              if (debug != null) {
                debug.exception(16384L, cn, strings[36], cee);
                debug.exception(16384L, cn, strings[36], ioe);
                debug.exit(16384L, cn, strings[36]);
              }
              throw ioe;
            }

            // Output the cert with no owner or label.
            writeRecord(dos, 2, null, null,
                certificateMaterial, null);
          }
      }
      
      if (debug != null) debug.exit(16384L, cn, strings[36],
          chainCertCount);

      return(chainCertCount);
    }

    /**
     * Writes one record to the output stream: the lengths of its parts
     * followed by the parts themselves.
     * @exception  IOException generic exception if an I/O error occurs.
     */
    private void writeRecord(DataOutputStream dos, int type,
        String certOwner, String alias,
        byte[] certificateMaterial, byte[] keyMaterial) throws IOException {

      if (debug != null) {
        Object[] o = {dos, type, alias, certOwner, alias,
            certificateMaterial};
        debug.entry(16384L, cn, strings[40], o);
      }

      int ownerLength = (certOwner == null) ? 0 : certOwner.length();
      int aliasLength = (alias == null) ? 0 : alias.length();
      int labelLength = certificateMaterial == null? 0:
          certificateMaterial.length;
      int keyLength = keyMaterial == null? 0: keyMaterial.length;

      if (debug != null) debug.text(16384L, cn, strings[40],
          strings[48]+alias+
          strings[45] + type +
          strings[42] + certOwner + strings[38] + ownerLength +
          strings[46] + aliasLength + strings[43] +
          labelLength + strings[39] + keyLength + "");

      dos.writeInt(type);
      dos.writeInt(ownerLength);
      dos.writeInt(aliasLength);
      dos.writeInt(labelLength);
      dos.writeInt(keyLength);
      if (ownerLength > 0) {
        try {
          dos.write(certOwner.getBytes(encoding), 0, certOwner.length());
        } catch (UnsupportedEncodingException uee) {
          IOException ioe = new IOException(strings[47] + certOwner +
              strings[44] + uee.getMessage());
          if (debug != null) {
            debug.exception(16384L, cn, strings[40], uee);
            debug.exception(16384L, cn, strings[40], ioe);
            debug.exit(16384L, cn, strings[40]);
          }
          throw ioe;
        }
      }

      if (aliasLength > 0) {
        try {
          dos.write(alias.getBytes(encoding), 0, alias.length());
        } catch (UnsupportedEncodingException uee) {
          IOException ioe = new IOException(strings[41] + alias +
              strings[44] + uee.getMessage());
          if (debug != null) {
            debug.exception(16384L, cn, strings[40], uee);
            debug.exception(16384L, cn, strings[40], ioe);
            debug.exit(16384L, cn, strings[40]);
          }
          throw ioe;
        }
      }

      if (labelLength > 0) {
        dos.write(certificateMaterial, 0, certificateMaterial.length);
      }

      if (keyLength > 0)
        dos.write(keyMaterial, 0, keyLength);

      if (debug != null) debug.exit(16384L, cn, strings[40]);
    }

    /**
     * Store the records.
     * @exception  IOException generic exception if an I/O error occurs.
     */
    private void storeRecords(ByteArrayOutputStream certs,
        int nPlain, int chainCount) throws IOException {

      if (debug != null) {
        Object[] o = {certs, nPlain, chainCount};
        debug.entry(16384L, cn, strings[0], o);
      }

      RACFResults results = new RACFResults();
      RACF racf = new RACF();

      if (debug != null) racf.setDebug(true);

      try {
        racf.putRecords(results, userIdBytes, nameBytes, nPlain,
            chainCount, certs.toByteArray());
      } catch (Exception e) {
        IOException ioe = new IOException(strings[1] + e.getMessage());
        if (debug != null) {
          debug.exception(16384L, cn, strings[0], e);
          debug.exception(16384L, cn, strings[0], ioe);
          debug.exit(16384L, cn, strings[0]);
        }
        throw ioe;
      }

      // Check the results of the call.
      results.checkResults();

      if (debug != null) debug.exit(16384L, cn, strings[0]);
    }

    private MessageDigest createDigest(char [] password)
        throws NoSuchAlgorithmException, UnsupportedEncodingException {

      if (debug != null)
        debug.entry(16384L, cn, strings[2]);

      MessageDigest md = null;

      try {
        md = MessageDigest.getInstance(strings[4], strings[6]);
      }
      catch (NoSuchProviderException nspe) {
        try {
          md = MessageDigest.getInstance(strings[4], strings[3]);
        } catch (NoSuchProviderException nspe2) {
          md = MessageDigest.getInstance(strings[4]);
        }
      }

      // Convert the password to two bytes per character.
      int byteIndex=0;
      byte [] signature = new byte[password.length * 2];
      for (int i = 0; i < password.length; i ++) {
        signature[byteIndex++] = (byte)(password[i] >> 8);
        signature[byteIndex++] = (byte)password[i];
      }

      md.update(signature);
      // Zeroize the generated byte array so key isn't exposed
      java.util.Arrays.fill(signature, (byte)0);

      md.update(strings[5].getBytes(strings[7]));

      if (debug != null) debug.exit(16384L, cn, strings[2], md);

      return(md);
    }

    private static String cn;

    private static Debug debug;

    private final static String[] strings = new String[49];
    static {
      header = xorString(xorChars(""));
      strings[0] = xorString(xorChars(""));
      strings[1] = xorString(xorChars(""));
      strings[2] = xorString(xorChars(""));
      strings[3] = xorString(xorChars(""));
      strings[4] = xorString(xorChars(""));
      strings[5] = xorString(xorChars(""));
      strings[6] = xorString(xorChars(""));
      strings[7] = xorString(xorChars(""));
      strings[8] = xorString(xorChars(""));
      strings[9] = xorString(xorChars(""));
      strings[10] = xorString(xorChars(""));
      strings[11] = xorString(xorChars(""));
      strings[12] = xorString(xorChars(""));
      strings[13] = xorString(xorChars(""));
      strings[14] = xorString(xorChars(""));
      strings[15] = xorString(xorChars(""));
      strings[16] = xorString(xorChars(""));
      strings[17] = xorString(xorChars(""));
      strings[18] = xorString(xorChars(""));
      strings[19] = xorString(xorChars(""));
      strings[20] = xorString(xorChars(""));
      strings[21] = xorString(xorChars(""));
      strings[22] = xorString(xorChars(""));
      strings[23] = xorString(xorChars(""));
      strings[24] = xorString(xorChars(""));
      strings[25] = xorString(xorChars(""));
      strings[26] = xorString(xorChars(""));
      strings[27] = xorString(xorChars(""));
      strings[28] = xorString(xorChars(""));
      strings[29] = xorString(xorChars(""));
      strings[30] = xorString(xorChars(""));
      strings[31] = xorString(xorChars(""));
      strings[32] = xorString(xorChars(""));
      strings[33] = xorString(xorChars(""));
      strings[34] = xorString(xorChars(""));
      strings[35] = xorString(xorChars(""));
      strings[36] = xorString(xorChars(""));
      strings[37] = xorString(xorChars(""));
      strings[38] = xorString(xorChars(""));
      strings[39] = xorString(xorChars(""));
      strings[40] = xorString(xorChars(""));
      strings[41] = xorString(xorChars(""));
      strings[42] = xorString(xorChars(""));
      strings[43] = xorString(xorChars(""));
      strings[44] = xorString(xorChars(""));
      strings[45] = xorString(xorChars(""));
      strings[46] = xorString(xorChars(""));
      strings[47] = xorString(xorChars(""));
      strings[48] = xorString(xorChars(""));
      encoding = xorString(xorChars(""));
      tokenEncoding = xorString(xorChars(""));
      debug = Debug.getInstance(xorString(xorChars("")));
      cn = xorString(xorChars(""));
    }

    /** Xor the char elements in the incoming array.
     * @param chars  Char array to change.
     * @return  String generated from the changed char array.
     */
    private static String xorString(char[] chars) {
      int i = 0;

      do {
        int xor;
        switch (i % 5) {
          case 0:
            xor = 0x0027;
            break;

          case 1:
            xor = 0x0054;
            break;

          case 2:
            xor = 0x0037;
            break;

          case 3:
            xor = 0x0010;
            break;

          case 4:
          default:
            xor = 0x002e;
            break;
        }

        chars[i] = (char) (chars[i] ^ xor);
        i++;
      } while (i < chars.length);

      return new String(chars).intern();
    }

    /** Converts the string to chars, changing the first char if it is
     * the only one.
     * @param string  String to convert.
     * @return  Char array of the string.
     */
    private static char[] xorChars(String string) {
      char[] chars = string.toCharArray();
      if (chars.length >= 2) {
        return chars;
      }

      // An empty string never leaves this loop.
      while (chars.length == 0) {
      }

      chars[0] ^= 0x002e;

      return chars;
    }
}
