package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Title: STSLTPADigSignature.java
 * Description: Utility to create and verify the digital signature
 */
public final class STSLTPADigSignature{
	
	private static LogHelper log = new LogHelper(STSLTPADigSignature.class.getName());
		
	private static final String MESSAGE_DIGEST_ALGORITHM = STSLTPAConstants.DEFAULT_MESSAGE_DIGEST_ALGORITHM;    
	/* MessageDigest is not Singleton, not thread safe and its construction is expensive */
	static byte[][] testRawPubKey = null;  // test hooks
	static byte[][] testRawPrivKey = null;
	static MessageDigest md1= null;
	static MessageDigest md2= null;
	static MessageDigest md1JCE= null;
	static MessageDigest md2JCE= null;
	
	private static Object lockObj1 = new Object();
	private static Object lockObj2 = new Object();
	
	private boolean useFIPS=false;
	private String defaultJCEProvider="IBMJCE";
	    
    /**
     * Constructor
     * @param useFIPS.  boolean - is this the FIPS version
	 * @param defaultJCEProvider.  String - JCE provider.
     */
	public STSLTPADigSignature(boolean useFIPS, String defaultJCEProvider)throws LTPATokenGenericException {
		final String methodName = "STSLTPADigSignature";
		try {
			log.enterMethod(methodName);
			this.useFIPS = useFIPS;
			this.defaultJCEProvider = defaultJCEProvider;
			/* SHA digests from the JCE provider, always created */
			try {
				md1JCE = MessageDigest.getInstance(STSLTPAConstants.DEFAULT_MESSAGE_DIGEST_ALGORITHM,
						defaultJCEProvider);
				md2JCE = MessageDigest.getInstance(STSLTPAConstants.DEFAULT_MESSAGE_DIGEST_ALGORITHM,
						defaultJCEProvider);
			} catch (NoSuchAlgorithmException ex) {
				throw new LTPATokenGenericException(log, methodName, "no_such_algorithm",
						new Object[] { STSLTPAConstants.DEFAULT_MESSAGE_DIGEST_ALGORITHM }, ex);
			} catch (NoSuchProviderException ex) {
				throw new LTPATokenGenericException(log, methodName, "no_such_provider",
						new Object[] { defaultJCEProvider }, ex);
			}
			
			/* SHA digests for our own use */
			if ( useFIPS ) {	
				try {	
					md1 = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM, defaultJCEProvider );
					md2 = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM, defaultJCEProvider );
				} 
				catch (NoSuchAlgorithmException ex) {
					throw new LTPATokenGenericException(log, methodName, "no_such_algorithm",
							new Object[] { MESSAGE_DIGEST_ALGORITHM }, ex);
				} catch (NoSuchProviderException ex) {
					throw new LTPATokenGenericException(log, methodName, "no_such_provider",
							new Object[] { defaultJCEProvider }, ex);
				}
			} else {
				try {
					md1 = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
					md2 = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
				} catch (NoSuchAlgorithmException ex) {
					throw new LTPATokenGenericException(log, methodName, "no_such_algorithm",
							new Object[] { MESSAGE_DIGEST_ALGORITHM }, ex);
				}
			}
		} finally {
			log.exitMethod(methodName);
		}
	} 
	    	
	    /**
		 * Sign the digest
		 * 
		 * @param digest.
		 *            byte[] .
		 * @param privkey.  STSLTPAPrivateKey.  STS' private RSA key.
	     * @return bytes. Signature.
	     * @throws LTPATokenGenericException 
	     */ 
	    byte[] sign(byte[] digest, STSLTPAPrivateKey privkey) throws  LTPATokenGenericException, java.security.NoSuchAlgorithmException
	    {
	    	return sign( digest, privkey, false );
	    }
	    
		/**
		 * Sign the digest
		 * @param digest
		 * @param privkey
		 * @param bUseJCE
		 * @return
		 * @throws NoSuchAlgorithmException
		 * @throws LTPATokenGenericException
		 */
	   byte[] sign(byte[] digest, STSLTPAPrivateKey privkey, boolean bUseJCE  ) throws 
	             java.security.NoSuchAlgorithmException,
	             LTPATokenGenericException    {
			String methodName = "sign";
			try {
				log.enterMethod(methodName);
				byte[] res = null;
				byte[][] rawPrivKey = privkey.getRawKey();
				MessageDigest clonedMD = null;
				try 
				{   
					if ( bUseJCE )
						clonedMD = (MessageDigest)md1JCE.clone();
					else
						clonedMD = (MessageDigest)md1.clone();
					res = clonedMD.digest(digest);
				} 
				catch (CloneNotSupportedException ex) 
				{	
		        	log.methodException(methodName, ex);
		            synchronized(lockObj1) 
		            {	// paranoid - use only if necessary!
		        	   if ( bUseJCE )
		        		   res = md1JCE.digest( digest );
		        	   else
		        		   res = md1.digest( digest );	
		            }
				}
				STSLTPACrypto.setRSAKey( rawPrivKey );
				return STSLTPACrypto.signISO9796(rawPrivKey, res, 0, res.length, bUseJCE, useFIPS,
						defaultJCEProvider);
			} finally {
				log.exitMethod(methodName);
			}
	    }

	   /**
		 * Verify signature on digest
		 * @param digest.
		 *            byte[].
		 *@param signature.
		 *            byte[].
		 * @param pubkey.  STSLTPAPublicKey.  STS' public RSA key.
		 * @return true.  boolean - true if verification succeeds
		 * @throws LTPATokenGenericException
		 * @throws java.security.NoSuchAlgorithmException
		 */
	   boolean verify(byte[] digest, byte[] signature, STSLTPAPublicKey pubkey)
	   throws LTPATokenGenericException, java.security.NoSuchAlgorithmException    
	   {
	    	return verify( digest, signature, pubkey, false );
	    }
	    
	   
		/**
		 * Verify signature on digest
		 * @param digest.
		 *            byte[].
		 *@param signature.
		 *            byte[].
		 * @param pubkey.  STSLTPAPublicKey.  STS' public RSA key.
		 * @param bUseJCE.  boolean.  If true, use JCE implementation.
		 * @return true.  boolean - true if verification succeeds
		 * @throws LTPATokenGenericException
		 * @throws java.security.NoSuchAlgorithmException
		 */
	   boolean verify(byte[] digest, byte[] signature, STSLTPAPublicKey pubkey, boolean bUseJCE )
	   throws LTPATokenGenericException, java.security.NoSuchAlgorithmException    
	   {
		   String methodName = "verify";
			try {
				log.enterMethod(methodName);
				byte[][]rawPubKey = pubkey.getRawKey();
				MessageDigest clonedMD = null;
				byte[] res = null;
				try 
				{
					if ( bUseJCE )
						clonedMD = (MessageDigest)md2JCE.clone();
					else
						clonedMD = (MessageDigest)md2.clone();	
					res = clonedMD.digest(digest);
				} 
				catch (CloneNotSupportedException ex) 
				{	
		        	log.methodException(methodName, ex);
		            synchronized(lockObj2) 
		            { 	// paranoid - use only if necessary!
		        	   if ( bUseJCE )
		        		   res = md2JCE.digest( digest );
		        	   else
		        		   res = md2.digest( digest );	
		            }
				}   
				return STSLTPACrypto.verifyISO9796(rawPubKey, res, 0, res.length, signature, 0, signature.length, bUseJCE,useFIPS,defaultJCEProvider);
			} finally {
				log.exitMethod(methodName);
			}
	    }

}
