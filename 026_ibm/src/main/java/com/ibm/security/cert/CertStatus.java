/*
 * Holds one certificate's status (good, revoked or unknown) and converts it to and from the DER
 * CertStatus CHOICE shown in encode. Decoding takes the status from the low five bits of the
 * context tag and, for revoked, parses the RevokedInfo sequence for a time and an optional reason;
 * encode writes the same structure back. Revocation time and reason are set only for REVOKED and
 * stay null otherwise.
 */
package com.ibm.security.cert;

import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.util.Date;

public class CertStatus {

    /**
     * Set by the decoder from the tag number, but the int constructor stores any value, which
     * toString and encode then treat as unrecognized.
     */
    private int    status;
    private Date   revocationTime;
    private CRLReason   crlReason;

   /**
    * These equal the context tag numbers [0], [1] and [2] of the CHOICE, which lets the decoder
    * turn a masked tag straight into a status.
    */
   public static final int GOOD = 0;
   public static final int REVOKED = 1;
   public static final int UNKNOWN = 2;
   
   /**
    * For REVOKED a null time throws IllegalArgumentException; for any other status rt and r are
    * ignored.
    */
   public CertStatus (int s, Date rt, CRLReason r) {
 
      status = s;         
      if (status == REVOKED) {
          if (rt == null) {
             throw new IllegalArgumentException
                               ("Revocation time must be specified");
          } else {
             revocationTime = rt;
             crlReason = r;
          }
       }
   }
   
   public CertStatus(byte[] encoding)  throws IOException {
      this(new DerValue(encoding));
   }

   public CertStatus(DerValue dv) throws IOException {
      // Masking with 0x1f keeps only the tag number: a revoked tag 0xA1 gives 1.
      status = dv.getTag() & 0x1f;
      if (status == REVOKED) {
             // The implicit [1] tag hides the SEQUENCE tag, so it is retagged as SEQUENCE before
             // it is read as one.
             dv.resetTag(DerValue.tag_Sequence);
            //  constructs a DER input stream
            DerInputStream dIn = new DerInputStream(dv.toByteArray());
             
            DerValue[] dvOctets = dIn.getSequence(2);
             //  Get timestamp out of the DerValue object
             this.revocationTime = dvOctets[0].getGeneralizedTime();
             
             // A second element means the optional [0] reason is present; getData steps inside
             // that explicit wrapper to reach the ENUMERATED.
             if ( dvOctets.length == 2){

                int value = dvOctets[1].getData().getEnumerated().intValue();
                crlReason = new CRLReason(value);
                if (crlReason == null)
                    throw new IOException ("Invalid CRL reason");
             }
         
      }    
   }

   public int getStatus () {return status;}
   public Date getRevocationTime () {return revocationTime;}
   public CRLReason getRevocationReason () {return crlReason;}


   public String toString() {
      switch (status) {
         case  0 : return "CertStatus: good";
         case  CertStatus.REVOKED : return "CertStatus: revoked";
         case  CertStatus.UNKNOWN : return "CertStatus: unknown";
         default : return "CertStatus:";
         }
   }

   /**
    * Encode the CertStatus object.
    *
    * CertStatus ::= CHOICE {
    *      good        [0]     IMPLICIT NULL,
    *      revoked     [1]     IMPLICIT RevokedInfo,
    *      unknown     [2]     IMPLICIT UnknownInfo }
    *
    * RevokedInfo ::= SEQUENCE {
    *      revocationTime      GeneralizedTime,
    *      revocationReason    [0] EXPLICIT CRLReason OPTIONAL }
    *
    * @return  Byte array of encoded CertStatus object.
    */
   public byte[] encode() throws IOException
   {
      DerOutputStream out = new DerOutputStream();
      DerOutputStream tmp = new DerOutputStream();

      switch (status) {

         case  0 : // good
                out.putNull();
                // writeImplicit replaces the NULL tag with context tag [0].
                tmp.writeImplicit(DerValue.createTag(DerValue.TAG_CONTEXT,
                                  true, (byte)0), out);
                break;
         case  1 : //revoked
                DerOutputStream rev = new DerOutputStream();
                // out holds only the GeneralizedTime here and becomes the first element of
                // RevokedInfo.
                out.putGeneralizedTime(this.revocationTime);
                DerValue dvTime  = new DerValue(out.toByteArray());
                if ( crlReason != null){
                   DerOutputStream tmp2 = new DerOutputStream();
          // Wraps the encoded reason in the explicit [0] tag that RevokedInfo requires.
          tmp2.write(DerValue.createTag(DerValue.TAG_CONTEXT,true,(byte)0),crlReason.encode());
                   DerValue extdata = new DerValue(tmp2.toByteArray());
                   rev.putSequence(new DerValue[] {dvTime, extdata});
                }else{
                   rev.putSequence(new DerValue[] {dvTime});
                }
                tmp.writeImplicit(DerValue.createTag(DerValue.TAG_CONTEXT,
                                  true, (byte)1), rev);
                break;
         case  2 : out.putNull(); // unknown
                tmp.writeImplicit(DerValue.createTag(DerValue.TAG_CONTEXT,
                                  true, (byte)2), out);
                break;
         default :
                // Reached for any status outside 0 to 2, which only the int constructor can store.
                throw new IOException("Invalid cert status code");
      }
        return tmp.toByteArray();
   }

}
