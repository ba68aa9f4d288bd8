/*
 * Builds a complete serialized keystore image from a key ring during construction, then serves
 * those bytes through the InputStream read methods. The constructor fetches records through a RACF
 * object. getEntry turns each record into a trusted-certificate entry or a hardware-key entry.
 * loadEntries then rebuilds each key entry's certificate chain from the other certificates in the
 * ring. An ObjectOutputStream writes a header, the entry count and the entries, while a
 * DigestOutputStream seeded by passwordDigest hashes the same bytes and the digest is appended at
 * the end. After construction every read only moves the shared current cursor over the encoded
 * array. Messages, provider and algorithm names come from a static string table filled once at
 * class load.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Serves the entries of a RACF key ring as a stream in JCERACFKS keystore format.
 */
public class RACFInputStream extends InputStream {
    /**
     * Written as an int immediately after EYE_CATCHER, ahead of the version and entry count.
     */
    private static final int JCERACFKS_MAGIC = 306006735;
    private static final String EYE_CATCHER;
    /**
     * Written right after the magic number and before the entry count.
     */
    private static final int VERSION_1 = 0x00000001;
    
    /**
     * Holds the TrustedCertEntryRACF and HWKeyEntryRACF objects returned by loadEntries, in the
     * order they are serialized.
     */
    Vector entries = null;
    // OutPut Stream
    ByteArrayOutputStream baos = null;
    ObjectOutputStream oos = null;
    /**
     * Full stream contents, set only when a key ring name was given; the read methods and
     * available rely on it being non-null.
     */
    byte[] encoded = null;
    /**
     * Index of the next byte to hand out; it only grows, because mark and reset cannot rewind it.
     */
    int current = 0;

    /**
     * Must exist before loadEntries runs, because getEntry uses it to parse each certificate
     * record.
     */
    CertificateFactory certFactory = null;
    

    /**
     * Reads the specified RACF key ring and serializes its entries
     * in JCERACFKS format.
     */
    public RACFInputStream(String racfUser, String racfKeyring,
      char[] password) throws IOException {

        // Tracing runs only when the static Debug instance is non-null; every trace call in this
        // class is guarded the same way.
        if (debug != null)
		    debug.entry(16384L, className, strings[19], 
		        new Object[] {racfUser, racfKeyring});

        Date date = null;
        char[] digestPassword = null;
        // A null password is replaced by a fixed default from the string table, so the digest step
        // still has input; a given password is cloned, so later changes to the caller's array do
        // not affect it.
        if(password == null)        
            digestPassword = strings[16].toCharArray();
        else
            digestPassword = password.clone();
        
        MessageDigest digest = null;
        
        String principal = null;

        // The user name is upper-cased before lookup; a null user is passed on to getRecords as
        // null.
        if (racfUser != null) {
            principal = racfUser.toUpperCase();
        }

        // Without a key ring name nothing is built, encoded stays null and the check further down
        // throws.
        if (racfKeyring != null) {
            baos = new ByteArrayOutputStream();
            if (digestPassword != null) {
                try {
                	// Seeding happens before any keystore byte is written, so the final digest
                	// covers the password bytes, a fixed suffix and then the whole stream.
                	digest = passwordDigest(digestPassword);
                } catch (Exception e) {

			        if (debug != null)
				        debug.exception(16384L, className, 
				            strings[19], e);                	
                	
                	throw new IOException(e.getMessage());
                }
            }
            
            try {
                // Created before loadEntries, which parses certificates through it; a failure here
                // aborts construction as an IOException.
                certFactory = CertificateFactory.getInstance(strings[18]);
            } catch (Exception e1) {
		        if (debug != null)
			        debug.exception(16384L, 
			            className, strings[19], e1);                	
		        		
                throw new IOException(e1.getMessage());
            }

            if (digestPassword != null) {
                // ObjectOutputStream writes its stream header in its constructor, so that header
                // already passes through the digest as well as everything written after it.
                oos = new ObjectOutputStream(new DigestOutputStream(baos,
                  digest));
            } else {
                oos = new ObjectOutputStream(baos);
            }

            // Any IOException from loading the ring or building an entry propagates and no stream
            // is produced.
            entries = loadEntries(principal, racfKeyring, digestPassword);

            // Header order is eye-catcher object, magic int, version int, entry count, then one
            // serialized object per entry.
            oos.writeObject(EYE_CATCHER);
            oos.writeInt(JCERACFKS_MAGIC);
            oos.writeInt(VERSION_1);
            oos.writeInt(entries.size());
            for (int i = 0; i < entries.size(); i++) {
                oos.writeObject(entries.elementAt(i));
            }
            if (digestPassword != null) {
                // The digest is taken after the last entry; writing mdBytes still passes through
                // DigestOutputStream, but the value appended has already been computed.
                byte[] mdBytes = digest.digest();
                oos.write(mdBytes);
            }
            // ObjectOutputStream buffers block data internally, so the flush is needed before
            // toByteArray, or the trailing ints and digest bytes could be missing from encoded.
            oos.flush();
            encoded = baos.toByteArray();
            oos.close();
        }
        // Reached with encoded null only when no key ring name was supplied.
        if (encoded == null) {

		    if (debug != null)
			    debug.text(16384L, className, 
			        strings[19], strings[17]);                	
			
            throw new IOException(strings[17]);
        }

	    if (debug != null)
		    debug.exit(16384L, className, 
		        strings[19]);
    }

    /**
     * Reads up to bytes.length bytes into the given array.
     */
    @Override
    public int read(byte[] bytes) throws IOException {

	    if (debug != null)
		    debug.entry(16384L, className, strings[15], 
		        new Object[] {bytes});

        // Reads into the whole array from offset 0; returns -1 once the stream is exhausted.
        return read(bytes, 0, bytes.length);
    }

    /**
     * Copies up to len bytes into the given array starting at off;
     * returns the number copied, or -1 at the end of the stream.
     */
    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
	    if (debug != null)
            debug.entry(16384L, className, strings[15],
                new Object[] {bytes, new Integer(off), new Integer(len)});

        // Returns -1 both at end of stream and when len exceeds the array length. For example,
        // with 100 encoded bytes, current at 90 and len 32, ten bytes are copied, current becomes
        // 100, and the next call returns -1.
        if (bytes.length < len || encoded.length <= current) {
            return -1;
        }
        // Clamps the copy to what remains so arraycopy never reads past encoded.
        len = Math.min(len, encoded.length - current);
        System.arraycopy(encoded, current, bytes, off, len);
        current += len;

	    if (debug != null)
		    debug.exit(16384L, className, strings[15], len);

        return len;
    }

    /**
     * Returns the next byte of the stream, or -1 at its end.
     */
    @Override
    public int read() throws IOException {

	    if (debug != null)
		    debug.entry(16384L, className, strings[15]);

        if (encoded.length <= current) {
            return -1;
        }

        // Masking maps a stored byte such as 0xFF to 255, keeping it distinct from the -1 end
        // marker.
        int b = encoded[current] & 0xFF;
        current++;

	    if (debug != null)
		    debug.exit(16384L, className, strings[15], b);

        return b;
    }

    /**
     * Returns the number of bytes not yet read.
     */
    @Override
    public int available() {
        // Exact count of unread bytes, since the whole stream is already in memory.
        return encoded.length - current;
    }

    /**
     * Mark and reset are not supported.
     */
    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void close() throws IOException {
        // Only the byte buffer is closed; encoded and current are left in place.
        baos.close();
    }

    @Override
    public synchronized void mark(int readLimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
        // Rewinding is never possible; mark records nothing, which matches markSupported returning
        // false.
        throw new IOException(strings[14]);
    }

    /**
     * Returns a vector of all of the RACF keyring entries.
     */
    private Vector loadEntries(String principal, String racfKeyring,
      char[] digestPassword) throws IOException {

        Hashtable racfHashtable = null;
        X509Certificate certChain[] = null;
        CertChainValidator cv = null;
        Vector certs = new Vector();
        Vector checkedEntries = new Vector();
        HashSet trustedCertsSet = null;

	    if (debug != null)
		    debug.entry(16384L, className, strings[11], 
		        new Object[] {principal, racfKeyring});

        // The RACF object fetches the key ring records and exposes them as a hashtable keyed by
        // alias.
        RACF RACFKeyring = new RACF();

	    if (debug != null)
		    RACFKeyring.setDebug(true);
	   
        int rc = 0;
        try {
            // The record kind passed in comes from the string table; any exception from the fetch
            // becomes an IOException.
            rc =
              RACFKeyring.getRecords(principal, strings[7], racfKeyring);
        } catch (Exception e2) {
		    if (debug != null)
			    debug.exception(16384L, className, 
			        strings[11], e2);

            throw new IOException(e2.getMessage());
        }

        // Return codes up to 8 are treated as usable. A higher code skips the table entirely, so
        // an empty list comes back and the stream still gets a header with an entry count of zero.
        if (rc <= 8) {
            racfHashtable = RACFKeyring.getRACFHashtable();

            // Retrieve a collection of all the keys (aliases).
            Enumeration keylist = racfHashtable.keys();
            String alias = null;

            while (keylist.hasMoreElements()) {

                alias = (String)keylist.nextElement();

	            if (debug != null)
		            debug.text(16384L, className, 
		                strings[11], strings[4] + alias);

                // A null result (alias absent or no certificate) is only traced and skipped. An
                // IOException from getEntry is not caught here and aborts the whole load. Entry
                // order follows the hashtable's enumeration order.
                Object entry = getEntry(racfHashtable, alias, digestPassword);
                if (entry == null) {
		            if (debug != null)
			            debug.text(16384L, className, 
			                strings[11], strings[1] + alias + strings[9]);
                } else {
                    certs.addElement(entry);
                }
            } // while(keys.hasMoreElements()

        } // if(rc <= 8)

        //
        // Build the certificate chain of each key entry from the
        // certificates found in the key ring.
        //
        TrustAnchor trustStore = null;
        TrustAnchor trustAnchor = null;
        try {
            // First pass: the pool gets the leaf certificate of each key entry and each trusted
            // certificate; trusted certificates are also wrapped as TrustAnchor objects in
            // trustedCertsSet.
            ArrayList trustStoreCertChains = new ArrayList();
            trustedCertsSet = new HashSet();
		
            Enumeration e = certs.elements();
            while (e.hasMoreElements()) {

                Object entry = e.nextElement();
                if (entry instanceof HWKeyEntryRACF) {

                    if (debug != null) {
                        debug.text(16384L, className, 
                            strings[11], strings[5] + ((HWKeyEntryRACF)entry).chain[0].getClass().getName());
                        debug.text(16384L, className, 
                            strings[11], strings[2] + ((HWKeyEntryRACF)entry).alias);
                    }
                    // At this point chain holds just the single certificate getEntry stored.
                    trustStoreCertChains.add(((HWKeyEntryRACF)entry).chain[0]);

                } else if (entry instanceof TrustedCertEntryRACF) {

                    if (debug != null) {
                        debug.text(16384L, className, 
                            strings[11], strings[5] + ((TrustedCertEntryRACF)entry).cert.getClass().getName());
                        debug.text(16384L, className, 
                           strings[11], strings[2] + ((TrustedCertEntryRACF)entry).alias);
                    }

                    trustAnchor = 
                       new TrustAnchor((X509Certificate)((TrustedCertEntryRACF)entry).cert, null);

                    trustedCertsSet.add(trustAnchor);

                    trustStoreCertChains.add(((TrustedCertEntryRACF)entry).cert);

                }
            }


            // The second pass must follow the first, because each key's chain search uses the pool
            // gathered from all entries.
            e = certs.elements();
            while (e.hasMoreElements()) {
                Object entry = e.nextElement();
                if (entry instanceof HWKeyEntryRACF) {
                    if (debug != null)
                        debug.text(16384L, className, 
                            strings[11], strings[10] + ((HWKeyEntryRACF)entry).alias);
                    try {                           

                        X509Certificate endEntityCert = (X509Certificate)((HWKeyEntryRACF)entry).chain[0];

                        cv = new CertChainValidator();
                        // The validator searches the pool for a path from the key's certificate; a
                        // CertificateException leaves the entry with its one-certificate chain.
                        cv.initPath(endEntityCert, trustStoreCertChains);

                        if (cv != null) {

                            if (entry instanceof HWKeyEntryRACF) {

                                List cc = cv.getCertificates();
                                int j = 0;

                                ((HWKeyEntryRACF)entry).chain = new X509Certificate[cc.size() + 1];

                                Iterator iter = cc.iterator();
                                while (iter.hasNext()) {
                                    ((HWKeyEntryRACF)entry).chain[j++] = (X509Certificate)iter.next();
                                }

                                ((HWKeyEntryRACF)entry).chain[j] = cv.getTrustAnchor();

                            }

                            if (debug != null)
                                debug.text(16384L, className, 
                                    strings[11], strings[6] + ((HWKeyEntryRACF)entry).alias);

                            // Each key entry lands in checkedEntries whether or not its chain was
                            // rebuilt, and trusted entries are added unchanged, so the output
                            // keeps the input order.
                            checkedEntries.addElement(entry);
   
                        }else {
                            //
                            // No validator: add the key anyway.
                            //
                            if (debug != null)
                                debug.text(16384L, className, 
                                    strings[11], strings[6] + ((HWKeyEntryRACF)entry).alias);
                            checkedEntries.addElement(entry);
                        }
                    } catch (CertificateException ce1) {

                        if (debug != null) {
                            debug.exception(16384L, className, 
                                strings[11], ce1);
                            debug.text(16384L, className, 
                                strings[11], strings[3] + ce1.getMessage());
                        }



                        //
                        // Add the unvalidated entry to the collection
                        //
                        if (debug != null)
                            debug.text(16384L, className, 
                                strings[11], strings[6] + ((HWKeyEntryRACF)entry).alias);

                        // A failed chain validation is not fatal: the key is kept with its
                        // original single certificate.
                        checkedEntries.addElement(entry);
                    } 

                } else if (entry instanceof TrustedCertEntryRACF) {
                    if (debug != null)
                        debug.text(16384L, className, 
                            strings[11], strings[0] + ((TrustedCertEntryRACF)entry).alias);

                    checkedEntries.addElement(entry);

                }
            } //while elements()

        } catch (InvalidAlgorithmParameterException iape2) {
            if (debug != null){
                debug.exception(16384L, className, 
                    strings[11], iape2);
                debug.text(16384L, className, 
                    strings[11], strings[8]);
            }

            throw new IOException(strings[8]);
     
        } catch (Exception e3) {
            if (debug != null) {
                debug.exception(16384L, className, 
                    strings[11], e3);
                debug.text(16384L, className, 
                    strings[11], e3.getMessage());
            }

            throw new IOException(e3.getMessage());
        }

	    if (debug != null)
		    debug.exit(16384L, className, 
		        strings[11], checkedEntries);

        //
        // Return a vector of trusted and key entries.
        // Key entries values include single certs and certchains
        //

        return checkedEntries;
    }

    /**
     * Lays out bytes in hex with a byte-count header. A separator follows each group of 4 bytes,
     * and after every 16 bytes the same bytes are appended as text in the charset named in the
     * string table. On a short last line, the padding string is cut at 2*(i%16)+(i%16)/4; for a
     * final index with i%16 = 5 that is offset 11. Text conversion errors are only traced.
     */
    String toHexDump(byte bytes[]) {
        StringBuffer tmpSB = new StringBuffer(bytes.length + 100);
        String paddedBlanks = strings[50];
        
        tmpSB.append(strings[54] + 
          bytes.length + strings[55] + strings[52]);
        for (int i = 0; i < bytes.length; i++) {
		int b = (new Byte(bytes[i])).intValue() & 0xFF;
		if (b < 16)
			tmpSB.append("");
		tmpSB.append(Integer.toHexString(b));
            try {
                if (i % 16 == (16 - 1)) {
                    tmpSB.append(strings[49] + new String(bytes,
	              i - 15, 16, strings[53])
	              + strings[52]);
                }
                else if (i + 1 == bytes.length) {


                    // Pad the hexadecimal value which takes 2 characters
                    // plus add at least one blank for each 4 members.
                    tmpSB.append(paddedBlanks.substring(
                      (2 * (i % 16)) + ((i % 16) / 4)));

                    tmpSB.append(new String(bytes, i -
                      (i % 16), (i % 16) + 1,
                      strings[53]) +
                      strings[52]);
                }
                else if (i % 4 == 3) {
                    tmpSB.append(" ");
                }
            }
            catch (Exception e) {
		       if (debug != null)
			        debug.exception(16384L, className, 
		                strings[51], e);
            }
        } 
        return tmpSB.toString();
    }

    /**
     * Builds the keystore entry for the specified alias, or returns
     * null if the alias does not exist or has no certificate.
     */
    public Object getEntry(Hashtable racfHashtable, String alias,
      char[] digestPassword) throws IOException {

        Date date = null;
        X509Certificate certChain[] = null;
        X509Certificate x509Cert = null;
        char[] password = null;
        PrivateKey privateKey = null;
        
	    if (debug != null)
		    debug.entry(16384L, className, strings[28],
		        racfHashtable, alias);


        // The password only keys the KeyProtector that wraps tokens and key bytes below; null
        // falls back to the same default the constructor uses.
        if (digestPassword == null)        
            password = strings[16].toCharArray();
        else
            password = digestPassword;    
       
        RACFObject RACFObj = (RACFObject)racfHashtable.get(alias);

        //
        // RACFObj is null if the alias is not in the table
        //
        if (RACFObj == null) {

	        if (debug != null) {
			    debug.text(16384L, className, 
			        strings[28], strings[45] + alias);
			    debug.exit(16384L, className, 
			        strings[38], null);
            }
            return null;
        }
        // Entries without a certificate are skipped.
        else if (RACFObj.getCert() == null) {

	        if (debug != null) {
			    debug.text(16384L, className, 
			        strings[28], strings[32] + alias);
			    debug.exit(16384L, className, 
			        strings[48], null);
            }
            return null;
        }

        try {

            ByteArrayInputStream bin = 
                new ByteArrayInputStream(RACFObj.getCert());

            // Relies on certFactory set by the constructor; a certificate that will not parse
            // aborts the whole load as an IOException.
            x509Cert = (X509Certificate)certFactory.generateCertificate(bin);
        } catch (Exception e) {
	        if (debug != null)
	            debug.text(16384L, className, strings[28], 
		            strings[41] + e.toString() + strings[35]);

	        if (debug != null)
			    debug.exception(16384L, className, 
	                strings[28], e);                	


            throw new IOException(e.getMessage());
        }

	    if (debug != null) {
		    debug.text(16384L, className, strings[28], 
		        strings[1] + alias + strings[27]);

            debug.text(16384L, className, strings[28], 
   		       strings[1] + alias + strings[44] + 
   		       RACFObj.getUsage());

        }

        /********************************************************/
        /* Is it a Trusted certificate ?                        */
        /********************************************************/
        if (RACFObj.getUsage() == 2) {

	        if (debug != null)
		        debug.text(16384L, className, strings[28], 
		            strings[1] + alias + strings[37]);

            TrustedCertEntryRACF tce = new TrustedCertEntryRACF();

            tce.alias = new String(alias);
            tce.certOwner = RACFObj.getCertOwner();
            // The entry date is the load time, not a value from the record.
            tce.date = new Date();
            tce.cert = x509Cert;


	        if (debug != null)
		        debug.exit(16384L, className, 
		            strings[31], tce);


            return (Object)tce;


        } else if (RACFObj.getUsage() == 8) {
            /********************************************************/
            /* Is it a private key ?                                */
            /********************************************************/
            
            if (RACFObj.getKeyLength() == 0) {
		        // A private-key record with key length zero is rejected, failing the whole load
		        // rather than skipping the alias.
		        if (debug != null)
			        debug.text(16384L, className, 
			            strings[28], strings[47]
		                + alias + strings[40]);

                throw new IOException(strings[47]
                  + alias + strings[40]);
            }
            
	        if (debug != null) {
		        debug.text(16384L, className, 
		            strings[28], strings[1] + alias + 
		            strings[34]);
            }

	        // HWKeyEntry uses key tokens
	        HWKeyEntryRACF hke = null;

            // Key types 2 and 3 take the token path in the else branch, and type 1 is converted
            // from a software key. Any other type throws; for example, type 4 passes both tests
            // and reaches the throw.
            if (RACFObj.getKeyType() != 2 && RACFObj.getKeyType() != 3) {

                if (RACFObj.getKeyType() != 1) {
	                if (debug != null)
		                debug.text(16384L, className, strings[28], 
		                    strings[47] + alias + strings[36]);

	                throw new IOException(strings[47] + alias + strings[36]);
                }

		        if (debug != null) 
		        {
			        debug.text(16384L, className, 
			            strings[28], strings[1] + alias + 
			            strings[39]);
		        }

		        // Software key: import it as a hardware key.
		        try {
		            hke = new HWKeyEntryRACF();
		            hke.date = new Date();
		            hke.alias = new String(alias);
		            hke.certOwner = RACFObj.getCertOwner();
		            hke.chain = new X509Certificate[1];
		            hke.chain[0] = x509Cert;
		            hke.keyType = RACFObj.getKeyType();

		            PKCS8EncodedKeySpec pkcs8Spec =
		                new PKCS8EncodedKeySpec(RACFObj.getKey());
		            // Algorithm and provider names come from the string table. The cast to
		            // RSAPrivateKey below means a non-RSA key fails, and that failure is rethrown
		            // as an IOException.
		            PrivateKey softKey =
		                KeyFactory.getInstance(strings[30], strings[33]).generatePrivate(pkcs8Spec);

		            KeyPairUtils keyPairUtils = new KeyPairUtils();
		            // The hardware key is sized from the software key's modulus, so a 2048-bit
		            // modulus gives a 2048-bit hardware key.
		            keyPairUtils.initRsa(((RSAPrivateKey) softKey).getModulus().bitLength(), null,
		                    new RSAKeyHWAttributes((byte) 2, (byte) 4), null);
		            RSAPrivateHWKey hwKey = (RSAPrivateHWKey) keyPairUtils.generatePrivateHWKey(
		                    x509Cert.getPublicKey(), softKey);

		            hke.keyAttribs = new RSAKeyHWAttributes(hwKey.getType(), hwKey.getUsage());

		            // The same protector wraps the key token, the optional external token and the
		            // raw PKCS#8 bytes, so all three depend on the keystore password.
		            KeyProtector keyProtector = new KeyProtector(password);
		            hke.encToken = keyProtector.transform(hwKey.getToken());

		            byte[] externalKeyToken = hwKey.getExternalKeyToken();
		            // No external token is stored when the hardware key has none.
		            if (externalKeyToken != null) {
		                if (debug != null)
		                    debug.text(16384L, className, strings[28], strings[25]);

		                hke.externalKeyToken = keyProtector.transform(externalKeyToken);
		            } else {
		                if (debug != null)
		                    debug.text(16384L, className, strings[28], strings[42]);

		                hke.externalKeyToken = null;
		            }
		            hke.encodedPrivateKey = keyProtector.transform(RACFObj.getKey());
		        } catch (Exception e2) {
		            if (debug != null) {
		                debug.text(16384L, className, strings[28], 
		                    strings[41] + e2.toString() + strings[35]);
		                debug.exception(16384L, className, strings[28], e2);
		            }

		            throw new IOException(e2.getMessage());
		        }

            } else {
	    	    	
            	RSAPrivateHWKey jprk1 = null;
            	KeyFactory iKeyFact = null;

		        if (debug != null) 
		        {
			        debug.text(16384L, className, 
			            strings[28], strings[1] + alias + 
			            strings[26] + RACFObj.getKeyType() + strings[43]);
		        }
		        
		    	    hke = new HWKeyEntryRACF();
		    	    hke.date = new Date();
		    	    hke.alias = new String(alias);
		    	    hke.certOwner = RACFObj.getCertOwner();
		    	    hke.chain = new X509Certificate[1];
		    	    hke.chain[0] = x509Cert;
		    	    hke.keyType = RACFObj.getKeyType();
		    	    try {
		    	        // The record's key bytes are used directly as the spec's input, with no
		    	        // software key involved.
		    	        RSAPrivateHWKeySpec jprks1 =
		    	            new RSAPrivateHWKeySpec(RACFObj.getKey(), (byte) 0);

		    	        KeyFactory ik1 = null;

		    	        // Provider choice matches passwordDigest: if the provider named at index
		    	        // 23 is not installed, the one at index 21 is used.
		    	        if (Security.getProvider(strings[23]) == null) {
		    	            ik1 =
		    	                KeyFactory.getInstance(strings[30], strings[21]);
		    	        }
		    	        else {
		    	            ik1 =
		    	                KeyFactory.getInstance(strings[30], strings[23]);
		    	        }

		    	        // Anything other than an RSAPrivateHWKey fails this cast and is rethrown
		    	        // as an IOException.
		    	        jprk1 = (RSAPrivateHWKey)ik1.generatePrivate(jprks1);

		    	        KeyProtector keyProtector = new KeyProtector(password);

		    	        hke.keyAttribs = new RSAKeyHWAttributes(jprk1.getType(),
		    	                jprk1.getUsage());
		    	        hke.encToken = keyProtector.transform(jprk1.getToken());
		    	        // Token-type records keep neither an external token nor encoded key bytes,
		    	        // unlike the converted software keys.
		    	        hke.externalKeyToken = null;
		    	        hke.encodedPrivateKey = null;
		    	    } catch (Exception e3) {
		    	        if (debug != null) {
				        debug.exception(16384L, className, strings[28], e3);                	
                        }

		    	        throw new IOException(e3.getMessage());
		    	    }
            }

		    if (debug != null) 
		    {
		        debug.exit(16384L, className, strings[28], hke);
		    }
		   
		    return (Object) hke;                	
        }
        else {
	        if (debug != null) 
	        {
		        debug.text(16384L, className, strings[28], 
		            strings[29] + alias + strings[46]);
            }
                
            // Any usage other than 2 or 8 aborts the whole load rather than skipping the alias.
            throw new IOException(strings[29] + alias + strings[46]);
        }
    } 
        
    private MessageDigest passwordDigest(char[] data) 
    throws NoSuchAlgorithmException, UnsupportedEncodingException { 
        MessageDigest digest = null;
        try { 
            // Falls back to any provider only on NoSuchProviderException; a missing algorithm
            // still propagates as NoSuchAlgorithmException.
            if (Security.getProvider(strings[23]) == null) { 
                digest = 
                MessageDigest.getInstance(strings[22], 
                strings[21]); 
            } 
            else { 
                digest = 
                MessageDigest.getInstance(strings[22], 
                strings[23]); 
            } 
        } 
        catch (NoSuchProviderException nspe) { 
            /* fall back to any provider */ 
            digest = MessageDigest.getInstance(strings[22]); 
        } 
        // Each char becomes two bytes, high byte first: 'A' (0x0041) gives 0x00 then 0x41, so a
        // 3-char password yields 6 bytes.
        byte[] bdata = new byte[data.length * 2]; 
        int j = 0; 
        for (int i = 0; i < data.length; i++) { 
            bdata[j++] = (byte) (data[i] >> 8); 
            bdata[j++] = (byte) (data[i]); 
        } 
        digest.update(bdata); 
        // The temporary copy of the password bytes is zeroed once hashed.
        for (int i = 0; i < bdata.length; i++) { 
            bdata[i] = 0; 
        } 
        // A fixed suffix, encoded in the charset from the string table, is added. The digest is
        // returned unfinished so the DigestOutputStream can keep updating it.
        digest.update(strings[24].getBytes(strings[20])); 
        return digest; 
    } 
			
    /**
     * Convert a sequence of bytes into a HexDump format for easy
     * reading.
     * 
     * @param data
     *            The bytes to convert.
     * @param width
     *            The number of bytes to put on a line.
     * @param refRelative
     *            If true, omit the offset and character columns.
     * @return string
     *            The HexDump of the bytes.
     */
    static String hexDump(byte[] data, int width, 
           boolean refRelative) {
        String retString = new String();
        StringBuffer asciibuf = new StringBuffer();
       
        for (int i = 0; i < data.length; i++) {
            if ((i % width == 0) && !refRelative)
            // start of line? and ref need be printed?
            {
                // OR-ing in 0x10000 and dropping the first hex digit always gives four digits:
                // i=20 yields "10014", then "0014". Offsets wrap past 0xFFFF.
                retString = retString.concat(Integer.toHexString(
                   i & 0x0000FFFF | 0x00010000).substring(1) + strings[13]);
            }

            // Same trick for two digits: 0x0A becomes "10a", then "0a".
            retString = retString.concat(Integer.toHexString(
                 data[i] & 0x000000FF | 0x00000100).substring(1));

            // Adds a space after every fourth byte, at i = 3, 7, 11 and so on.
            if (((i > 1) & ((i + 1) % 4 == 0))) {
                // more thn two bytes and 4 byte boundary
                retString = retString.concat(" ");
            }

            // A line ends when it holds width bytes or when the last byte is reached.
            if (i % width == (width - 1) || 
                i == (data.length - 1)) {
                // line with a full complement of bytes, or
                // last line, but short...
                int blanks = width - (i % width);
                
                // Fills the columns of missing bytes on a short last line. With width 16 and a
                // last index where i%16 = 5, blanks starts at 11 and the loop pads 10 columns; a
                // full line starts at 1 and pads none.
                while (blanks > 1) {
                    // account for trailing blanks
                    retString = retString.concat(strings[12]);

                    if (blanks % 4 == 0) {
                        retString = retString.concat(" ");
                    }
                    --blanks;
                } // blanks > 1

                if (!refRelative) {
                    retString = retString.concat(strings[13]);
                }

                // Start of the current line; end is i+1 because i is always inside data here.
                int start = (i / width) * width;

                // is this a short buffer?
                int end = (data.length < i + 1) ? data.length : 
                   i + 1;

                // include data on print line
                while (start < end & !refRelative) {
                    // printable ASCII is copied as is
                    if (data[start] < 32 || data[start] > 126)
                        retString = retString.concat("");
                    else
                        retString =
                          retString.concat(String.valueOf(((char) data[start])));

                    start++;
                } // while...
                retString = retString.concat("\n");
            } // if...
        } // for each byte
        // An extra newline follows the last line.
        return retString.concat("\n");
    }                                           
    /**
     * Filled once in the static initializer and indexed across the class for messages, algorithm
     * and provider names, and trace method names.
     */
    private static final String[] strings = new String[56];

    /**
     * XORs each char with a mask picked by its position mod 5, for example position 7 uses 9. A
     * one-char input first gets an extra XOR with 6. XOR is its own inverse, so applying the same
     * masks twice returns the input.
     */
    private static char[] xorToChars(String string) {
        char[] chars = string.toCharArray();

        // a single character also gets the extra mask
        if (chars.length == 1)
            chars[0] ^= 6;

        for (int i=0; i<chars.length; i++)
            switch (i % 5) {
                case 0:  chars[i] ^= 43;  break;
                case 1:  chars[i] ^= 76;  break;
                case 2:  chars[i] ^= 9;   break;
                case 3:  chars[i] ^= 123; break;
                default: chars[i] ^= 6;
            }

        return chars;
    }

    private static String xorToString(char[] chars) {
        // Interning makes equal table entries share one String instance.
        return new String(chars).intern();
    }

    static {
        // debug and className are declared further down without initializers. Giving those
        // declarations an initializer would overwrite the values set here, because static
        // initializers run in textual order.
        EYE_CATCHER = xorToString(xorToChars(""));
        strings[0] = xorToString(xorToChars(""));
        strings[1] = xorToString(xorToChars(""));
        strings[2] = xorToString(xorToChars(""));
        strings[3] = xorToString(xorToChars(""));
        strings[4] = xorToString(xorToChars(""));
        strings[5] = xorToString(xorToChars(""));
        strings[6] = xorToString(xorToChars(""));
        strings[7] = xorToString(xorToChars(""));
        strings[8] = xorToString(xorToChars(""));
        strings[9] = xorToString(xorToChars(""));
        strings[10] = xorToString(xorToChars(""));
        strings[11] = xorToString(xorToChars(""));
        strings[12] = xorToString(xorToChars(""));
        strings[13] = xorToString(xorToChars(""));
        strings[14] = xorToString(xorToChars(""));
        strings[15] = xorToString(xorToChars(""));
        strings[16] = xorToString(xorToChars(""));
        strings[17] = xorToString(xorToChars(""));
        strings[18] = xorToString(xorToChars(""));
        strings[19] = xorToString(xorToChars(""));
        strings[20] = xorToString(xorToChars(""));
        strings[21] = xorToString(xorToChars(""));
        strings[22] = xorToString(xorToChars(""));
        strings[23] = xorToString(xorToChars(""));
        strings[24] = xorToString(xorToChars(""));
        strings[25] = xorToString(xorToChars(""));
        strings[26] = xorToString(xorToChars(""));
        strings[27] = xorToString(xorToChars(""));
        strings[28] = xorToString(xorToChars(""));
        strings[29] = xorToString(xorToChars(""));
        strings[30] = xorToString(xorToChars(""));
        strings[31] = xorToString(xorToChars(""));
        strings[32] = xorToString(xorToChars(""));
        strings[33] = xorToString(xorToChars(""));
        strings[34] = xorToString(xorToChars(""));
        strings[35] = xorToString(xorToChars(""));
        strings[36] = xorToString(xorToChars(""));
        strings[37] = xorToString(xorToChars(""));
        strings[38] = xorToString(xorToChars(""));
        strings[39] = xorToString(xorToChars(""));
        strings[40] = xorToString(xorToChars(""));
        strings[41] = xorToString(xorToChars(""));
        strings[42] = xorToString(xorToChars(""));
        strings[43] = xorToString(xorToChars(""));
        strings[44] = xorToString(xorToChars(""));
        strings[45] = xorToString(xorToChars(""));
        strings[46] = xorToString(xorToChars(""));
        strings[47] = xorToString(xorToChars(""));
        strings[48] = xorToString(xorToChars(""));
        strings[49] = xorToString(xorToChars(""));
        strings[50] = xorToString(xorToChars(""));
        strings[51] = xorToString(xorToChars(""));
        strings[52] = xorToString(xorToChars(""));
        strings[53] = xorToString(xorToChars(""));
        strings[54] = xorToString(xorToChars(""));
        strings[55] = xorToString(xorToChars(""));
        // A null Debug instance disables every trace call in the class.
        debug = Debug.getInstance(xorToString(xorToChars("")));
        className = xorToString(xorToChars(""));
    }

    /**
     * Assigned only in the static initializer above.
     */
    private static Debug debug;
    private static String className;

}
