package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AlgorithmId;
import com.ibm.security.x509.X500Name;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * Identifies one certificate by four values: the hash algorithm, a hash of the issuer name's DER
 * encoding, a hash of the issuer public key bits, and the certificate serial number. These follow
 * the CertID SEQUENCE laid out in the byte-array constructor.
 */
public class CertID {
    
    private String       issuerDN       = null;
    private AlgorithmId  hashAlg        = null;
    private PublicKey    issuerPubKey   = null;
    private BigInteger   certSerialNum  = null;
    private byte         issuerNameHash[]  = null;
    private byte         issuerkeyHash[]   = null;
    private static Debug debug = Debug.getInstance("certpath");

    

    
    /**
     * Constructs a CertID object
     */
    public CertID ( X509Certificate  issuerCert,
                   X509Certificate  targetCert )  {
        
        // A null argument prints the exception and returns, so no exception reaches the caller.
        // Every field is then left null.
        if ( issuerCert == null ){
            (new OCSPException("error issuerCert is null")).printStackTrace();
            return;
        }
        
        if ( targetCert == null ){
            (new OCSPException("error targetCert is null")).printStackTrace();
            return;
        }
        
        //  Set hash algorithm type

        try{
            // hashAlg is fixed to SHA-1 here, which matches the SHA-1 digests computed for both
            // hashes below.
            hashAlg =  AlgorithmId.get("SHA-1") ;
        }
        catch (NoSuchAlgorithmException nae){
            if ( debug != null ){
                System.out.println("internal error");
                nae.printStackTrace();
            }
        } 

        //  Set Issuer's Distinguished Name and Certificate Serial Number
        issuerDN = issuerCert.getSubjectDN().toString();
        // The serial number comes from the target certificate, while the name and key come from
        // the issuer certificate. The issuer's subject is the name a target certificate carries as
        // its issuer.
        certSerialNum = targetCert.getSerialNumber();
        if ( debug != null ){
            System.out.println("CertID.java:  CertID():  this.issuerDN      = " + issuerDN);
            System.out.println("                         this.certSerialNum = " + certSerialNum);
        }
        
        //  Set Issuer's Certificate Public Key
        issuerPubKey = issuerCert.getPublicKey();
        
        
        //  Compute the hash value of the DER represenation of the 
        //  Issuer's Name
        MessageDigest nameHashAlgorithm = null;
        try{
            nameHashAlgorithm = MessageDigest.getInstance("SHA-1");
        }  catch (NoSuchAlgorithmException nae) { 
            (nae).printStackTrace();
        }
                
        
        //  update the digest computation for hashing the DER-encoding of
        //  the issuer name used in the certificate request.
        nameHashAlgorithm.update(issuerCert.getSubjectX500Principal().getEncoded());
        // The hash covers the DER bytes of the subject X500Principal, not the issuerDN string. Two
        // names that print alike but encode differently therefore hash differently.
        issuerNameHash = nameHashAlgorithm.digest();
        
        
        //  Compute the hash value of the subject public key of the Issuer
        //  Get the ASN.1 DER-encoded form of the public key
        byte[] subjectPublicKeyInfo = issuerPubKey.getEncoded();
        
        //  Report a public key that cannot be encoded
        if (subjectPublicKeyInfo == null) {
            
            (new IOException("The key does not support encoding.")).printStackTrace();
        }
        
        try{
            
           //  Create a DerValue dv containing the ASN.1 DER-encoded form of the public key.
            DerValue dv = new DerValue(subjectPublicKeyInfo);                
            //  Parse the algorithm identifier and the subjectPublicKey bit string
            //    of the SubjectPublicKeyInfo.
            DerInputStream dInput = dv.getData();
            // SubjectPublicKeyInfo is SEQUENCE { algorithm, subjectPublicKey BIT STRING }. Only
            // the bits of the second element are hashed, so the algorithm identifier and the BIT
            // STRING tag and length never enter the key hash.
            DerValue[] extCatDv = new DerValue[2];
            extCatDv[0] = dInput.getDerValue();
            extCatDv[1] = dInput.getDerValue();
            
            //  Get data associated with derValue.
            byte[] ExtractedBytes = extCatDv[1].getBitString();
            
            //  Compute the hash value of the byte string
            MessageDigest keyHashAlgorithm = null;
            // 20 bytes is the SHA-1 output length. The digest() result below replaces this array.
            issuerkeyHash = new byte[20];
            try{
                keyHashAlgorithm = MessageDigest.getInstance("SHA-1");
            } catch (NoSuchAlgorithmException nae) {
                if ( debug != null ){
                    System.out.println("internal error");
                    nae.printStackTrace();
                }
            } 
            
            
            //  update the digest computation with the bytes
            keyHashAlgorithm.update(ExtractedBytes);
            //  calculate the digest: (this completes the taking of the digest)
            
            issuerkeyHash = keyHashAlgorithm.digest();
            
        } catch (IOException ioe ){
            if ( debug != null ){
                System.out.println("internal error");
                ioe.printStackTrace();
            }
        }
    } 
    
    /**
     * Constructs a CertID object using <code>PublicKey</code>.
     */
    public CertID ( String       issuerDNin,
                   PublicKey    issuerPubKeyin,
                   BigInteger   certSerialNumin,
                   String       hashAlgin){
        
        // As in the certificate constructor, a null argument prints the exception and returns with
        // every field left null.
        if ( issuerDNin == null ){
            (new OCSPException("error issuerDn is null")).printStackTrace();
            return;
        }
        
        if ( issuerPubKeyin == null ){
            (new OCSPException("error issuerPubKey is null")).printStackTrace();
            return;
        }
        
        if ( certSerialNumin == null ){
            (new OCSPException("error certSerialNum is null")).printStackTrace();
            return;
        }
        
        //  Set hash algorithm type
        if (hashAlgin == null ){
            // A null algorithm name defaults to SHA-1.
            try{
                hashAlg =  AlgorithmId.get("SHA-1") ;
            }
            catch (NoSuchAlgorithmException nae){
                if ( debug != null ){
                    System.out.println("internal error");
                    nae.printStackTrace();
                }
            } 
            
        } else {
            
            // hashAlgin only sets the algorithm recorded in hashAlg. The name and key hashes below
            // are computed with SHA-1 whatever this value is.
            try{
                hashAlg =  AlgorithmId.get(hashAlgin) ;
            }
            catch (NoSuchAlgorithmException nae){
                if ( debug != null ){
                    System.out.println("internal error");
                    nae.printStackTrace();
                }
            }
        } 
        
        //  Set Issuer's Distinguished Name and Certificate Serial Number
        issuerDN = issuerDNin;
        issuerPubKey =   issuerPubKeyin;
        certSerialNum = certSerialNumin;
        
        //  Compute the hash value of the DER represenation of the 
        //  Issuer's Name
        MessageDigest nameHashAlgorithm = null;
        try{
            nameHashAlgorithm = MessageDigest.getInstance("SHA-1");
        }  catch (NoSuchAlgorithmException nae){ 
            System.out.println("internal error");
            (nae).printStackTrace();
        }
        
        //  update the digest computation with the bytes containing the DER-encoding of
        //  the issuer name used in the certificate request.
        
        try {
            // The name hash is taken from the string DN re-encoded through X500Name. It matches a
            // hash built from a certificate only when this string re-encodes to the same DER bytes
            // the certificate holds.
            nameHashAlgorithm.update((new X500Name(issuerDN)).getEncoded());
        } catch (IOException ie){
            if ( debug != null ){
                System.out.println("internal error");
                ie.printStackTrace();
            }
            
        }
        
        //  calculate the digest: (this completes the taking of the digest)
        
        issuerNameHash = nameHashAlgorithm.digest();
        
        
        //  Compute the hash value of the subject public key of the Issuer
        //  Get the ASN.1 DER-encoded form of the public key
        byte[] subjectPublicKeyInfo = issuerPubKey.getEncoded();
        
        
        // The key hash is built the same way as in the certificate constructor: SHA-1 over the
        // subjectPublicKey bits only.
        try{

           //    Create a DerValue dv containing the ASN.1 DER-encoded form of the public key.
            DerValue dv = new DerValue(subjectPublicKeyInfo);                
            //  Parse the algorithm identifier and the subjectPublicKey bit string
            //    of the SubjectPublicKeyInfo.
            DerInputStream dInput = dv.getData();
            DerValue[] extCatDv = new DerValue[2];
            extCatDv[0] = dInput.getDerValue();
            extCatDv[1] = dInput.getDerValue();
            
            //  Get data associated with derValue.
            byte[] ExtractedBytes = extCatDv[1].getBitString();
            
            //  Compute the hash value of the byte string
            MessageDigest keyHashAlgorithm = null;
            issuerkeyHash = new byte[20];
            try{
                keyHashAlgorithm = MessageDigest.getInstance("SHA-1");
            } catch (NoSuchAlgorithmException nae) {
                if ( debug != null ){
                    System.out.println("internal error");
                    nae.printStackTrace();
                }
            } 
            
            
            //  update the digest computation with the bytes
            keyHashAlgorithm.update(ExtractedBytes);
            //  calculate the digest: (this completes the taking of the digest)
            
            issuerkeyHash = keyHashAlgorithm.digest();
            
            
        } catch (IOException ioe ){
            if ( debug != null ){
                System.out.println("internal error");
                ioe.printStackTrace();
            }
        }
        
    } 
    
    
    
    /**
     * Constructs a CertID object from a DER encoded byte array.
     */
    
    public CertID (byte[] bytesIn) throws IOException{
        
        //  Parse the DER encoding
        DerValue dv = new DerValue(bytesIn);
        
        //  DER decode the value
        DerInputStream  derStr = new DerInputStream( dv.toByteArray() ); 
        
        
        // certID DER metadata:
        // CertID        ::=     SEQUENCE {
        //                                  hashAlgorithm         AlgorithmIdentifier,
        //                                  issuerNameHash        OCTET STRING,
        //                                  issuerKeyHash         OCTET STRING,
        //                                  serialNumber          CertificateSerialNumber }
        
        // Get parameter 1 of sequence, the hash algorithm
        
        DerValue[] dvOctets = derStr.getSequence(2);
        // Fields are read in SEQUENCE order: algorithm, name hash, key hash, serial number.
        hashAlg = AlgorithmId.parse(dvOctets[0]);
        
        //    Parameter 2,  Get the hash of the Name of the issuer 

        issuerNameHash = dvOctets[1].getOctetString();
        
        //    Get the hash of the Public Key of the issuer 

        issuerkeyHash = dvOctets[2].getOctetString();
        
        //   Get the Certificate Serial Number
        // Get data associated with derValue.
        
        byte[] ExtractedBytes = dvOctets[3].toByteArray();
        // The serial element is parsed again so that only its content bytes, without tag and
        // length, reach BigInteger. BigInteger reads them as two's complement, the same as a DER
        // INTEGER; for example, content 00 FF gives 255.
        DerValue dvInt = new DerValue(ExtractedBytes);
        //  Return byte array holding the same bits as this DerValue.
        byte[] ExtractedBytes2 = dvInt.getDataBytes();
        // This constructor sets only the hashes and the serial number. issuerDN and issuerPubKey
        // stay null.
        certSerialNum = new BigInteger(ExtractedBytes2);
    }
    
    
    /**
     * Constructs a CertID object from an encoded object.  This is used
     * to parse the ASN.1  DER encoding containing the CertId.
     *
     */
    public CertID (DerValue derValIn) throws IOException{
        
        //  DER decode the value
        this(derValIn.toByteArray());    
    }
    
    
    
    /**
     * Get hash algorthm
     */
    public String getHashAlgorithm() 
    { return hashAlg.getName(); }
    
    
    
    /**
     * Any exception is swallowed, and whatever was appended up to that point is returned. When no
     * key hash exists, the encoded public key is dumped in its place.
     */
    public String toString() {
        StringBuffer  sb = new StringBuffer();
        byte[]        b = null;
        
        try{
            sb.append("CertId \n");
            sb.append("Algorithm: " + hashAlg.toString() + "\n");
            sb.append("issuerName: \n");
            sb.append(issuerDN);
            HexDumpEncoder hde = new HexDumpEncoder();
            sb.append("\nissuerNameHash:\n");
            
            b = issuerNameHash;
            sb.append(hde.encode(b));
            sb.append("\nissuerKey: \n");
            
            if (issuerkeyHash == null) {
                b = issuerPubKey.getEncoded();
                
            } else {
                b =  issuerkeyHash;
            }
            sb.append(hde.encode(b));
            sb.append("\ncertSerialNum:\n");
            sb.append("\n" + certSerialNum.toString());
        } catch (Exception e) {}
        return sb.toString();
    }
    
    /**
     * Encodes the CertID config .
     */
    
    public byte[] encode() throws IOException {
        // out collects the four fields in SEQUENCE order, and tmp wraps them in a single SEQUENCE
        // tag.
        DerOutputStream out = new DerOutputStream();
        DerOutputStream tmp = new DerOutputStream();
        
        // encode hash Algorithm hashAlg
        if (hashAlg != null) {
            hashAlg.encode(out);
        } else {
            throw new IOException("hash alg is null");
        }
        
        // Encode the ASN.1 DER encoding of the issuer Name's hash, issuerNameHash
        
               out.putOctetString(issuerNameHash);
            
            // Encode the ASN.1 DER encoding of the issuer's public key,  issuerkeyHash
            
               out.putOctetString(issuerkeyHash);
            
            //  Encode the ASN.1 DER encoding of the Certificate Serial Number, certSerialNum
            
            byte[] sn = certSerialNum.toByteArray();
            // The serial number is written as a DER INTEGER from BigInteger's two's complement
            // bytes, the inverse of the parse in the byte constructor. For example, 255 is written
            // as 00 FF so that it does not read back as negative.
            out.putDerValue(new DerValue(DerValue.tag_Integer, sn));
            
            // Construct the sequence
            tmp.write(DerValue.tag_Sequence, out.toByteArray());
        
        return tmp.toByteArray();
    }
    
    
    /**
     * Compare this CertID with another and return if same.
           * @return true if they match, false otherwise
      */
    public boolean equals(Object other) {
        
        // Equality compares the algorithm name, both hashes and the serial number only. issuerDN
        // and issuerPubKey are ignored, so an instance decoded from bytes can equal one built from
        // a certificate.
        if ( this == other )
            return true;
        
        if ( other == null || !(other instanceof CertID) )
            return false;

        CertID diff = (CertID) other;
        
            
        if ( debug != null ){
            System.out.println("CertID.equal, hash alg: " + hashAlg.getName() +
                    ", tst hash alg: " + diff.getHashAlgorithm());
        }
        
        // Algorithms are compared by the name getName returns, not by the AlgorithmId objects.
        if ( !hashAlg.getName().equals(diff.getHashAlgorithm()) ||
                !Arrays.equals(issuerNameHash, diff.issuerNameHash) )
            return false;
        
        
        if ( debug != null ){
            System.out.println("CertID.equal, name hash is equal");
        }
        
        if ( !Arrays.equals(issuerkeyHash, diff.issuerkeyHash) )
            return false;
        
        if ( debug != null ){
            System.out.println("CertID.equal, key hash is equal");
        }
        
        if ( !certSerialNum.equals(diff.certSerialNum) )
            return false;
        
        
        if ( debug != null ){
            System.out.println("CertID.equal, serial number is equal");
        }
        
        
        
        return true;
    }
    

    /*
     *  Get certificate serial number in this Cert ID
     */
    public BigInteger getTargetCertSerialNumber(){
        return certSerialNum;
    }
    
      
 /*
  *  Get the Issuer Name in this Cert ID
  */
    public String getIssuerName(){
        // Null for instances decoded from an encoding, since those carry only hashes.
        return issuerDN;
    }
    
 /*
  *  Get the Issuer Public Key in this Cert ID
  */
    public PublicKey getIssuerPublicKey(){
        // Null for instances decoded from an encoding.
        return issuerPubKey;
    }

}
