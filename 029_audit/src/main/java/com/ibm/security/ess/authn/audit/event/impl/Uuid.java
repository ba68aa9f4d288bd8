package com.ibm.security.ess.authn.audit.event.impl;

import java.io.Serializable;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Random;

/**
 * Generates UUID-like identifier strings.
 *
 * The formatted UUID string looks like the following:
 * int-short-short-short-node
 *  int = time_low
 *  short = time_mid
 *  short = time_hi_and_version  (version bits set to 0001)
 *  short = clock_pid_hi_and_reserved  (random, MSB 2 bits always binary '10')
 *  node = random 48-bit pseudo MAC address as 12 hex digits
 */
public class Uuid implements Serializable
{
    public static final String Uuid_java_sourceCodeID  = "1 37 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/Uuid.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:48";
    public static final String Uuid_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	public static final String UUID_PREFIX = "uuid";
	
    /**
     * Placed in the top four bits of the third field, so that field always starts with hex 1.
     */
    static final short UUID_VERSION = 0x1;
    
    private static final int MAC_ADDR_BIT_SIZE = 48;
    /**
     * This is 2^47. The random node value is reduced below this before its top bit is forced on.
     */
    private static final long MAC_ADDR_BIT_SIZE_LONG = 140737488355328L;

	private String uuidString_ = null;
    
    /**
     * Last time value handed out, shared by all threads and guarded by the Uuid.class lock.
     */
    private static long logicalTime_ = 0L;
    private static Random sr_ = null;
    private static String node_ = null;
    
    /**
     * Runs once per class load. It picks a random source, falling back to java.util.Random if the
     * provider lookup throws. It then fixes one node for every UUID made in this JVM.
     */
    static 
    {
        try
        {
            // Try to create an instance of the IBMJCE Secure Random.
            if(Security.getProvider("IBMJCE") != null) 
            {
                sr_ = SecureRandom.getInstance("IBMSecureRandom");
            } 
            else 
            {
                sr_ = SecureRandom.getInstance("SHA1PRNG");
            }
        }
        catch (Exception e)
        {
            sr_ = new java.util.Random();
        }
      
        node_ = getPseudoMACNode();
    } 

    private Uuid() {}
    
    /**
     * Returns a valid UUID string with a prefix of "uuid".
     * 
     * @return the UUID string
     */
    public static String generateUuid() {
    	return UUID_PREFIX + generateUnPrefixedUuid();
    }

    /**
     * Returns a valid UUID string without dashes.
     * 
     * @return the UUID string
     */
    public static String generateUnFormattedUuid()
    {
    	return genUuid(false);
    }

    /**
     * Returns a valid UUID string with dashes and without prefix.
     * 
     * @return the UUID string
     */
    public static String generateUnPrefixedUuid()
    {
    	return genUuid(true);
    }
    
    private static String genUuid(boolean formatted)
    {    
    	long uuidTime;  //current time when UUID is generated

    	int time_low;
    	short time_mid, time_hi_and_version, clock_pid_hi_and_reserved;
    	
		// make sure the time instance is unique to the time up to the millisecond level.
		// protect the logicalTime_ from multiple threads calling this method.
		// This code makes sure that consecutive calls to this method
		// always result in a new unique UUID.
		synchronized (Uuid.class) 
		{
			// get current system time as long
			uuidTime = System.currentTimeMillis();

			// An equal or later stored time means a call in the same millisecond or a clock step
			// back. Bumping by one keeps time values strictly rising, so two calls at 1000 ms
			// yield 1000 and 1001.
			if(logicalTime_ >= uuidTime) 
			{
				// just increment the logicalTime_; it will be
				// synced with the real time when that passes
				// by below.
				uuidTime = ++logicalTime_;
			}
			else 
			{
				// it is safe to update logicalTime_ to the
				// current uuidTime. The uuidTime will only
				// increase.
				logicalTime_ = uuidTime;
			}
		}
		
			// Random bits for the clock sequence
			short ran = (short) sr_.nextInt();
			
			//This is the real time lower part
			time_low =  (int)uuidTime & 0xFFFFFFFF;
			
			//This is also the real time higher parts
			time_mid  = (short)((uuidTime >> 32) & 0xFFFFL);
		
			// Upper time bits are replaced by seeded random bits when they are zero
			time_hi_and_version = (short)((uuidTime >> 48) & 0xFFFFL);
			// Current millisecond clock values fit below 2^48, so these 16 bits are zero and this
			// branch fills them. Seeding with time_low makes the same time value give the same
			// bits.
			if(time_hi_and_version == 0) {  
				 	Random tmpRandom = new Random(time_low);
			        int tHigh = tmpRandom.nextInt();
			        time_hi_and_version = (short)(time_hi_and_version | tHigh | 0xE000);

			}
			// we need to massage the bits for the version field 
			// (prepend 0001 in binary)        
			time_hi_and_version = (short)((time_hi_and_version & 0xFFFL) |  (UUID_VERSION << 12));

			// most significant bits of the clock sequence MUST always be, in binary, '10'
			clock_pid_hi_and_reserved = (short)((ran & 0x3FFF) |  0x8000 );

	        	// Now, we can build the UUID String
	        	if(formatted) {
	        		// Integer.toHexString drops leading zeros, so the first field is 1 to 8
	        		// digits. The short fields are always 4 digits.
	        		return Integer.toHexString(time_low) + "-" + toHexString(time_mid) + "-"
	        				+ toHexString(time_hi_and_version) + "-" + toHexString(clock_pid_hi_and_reserved) + "-"
	        				+ node_;
	        	}
	        	return Integer.toHexString(time_low) + toHexString(time_mid)
	        			+ toHexString(time_hi_and_version) + toHexString(clock_pid_hi_and_reserved) + node_;
    }
    
    /*
     * Returns a string representation of this instance.
     */
    @Override
    public String toString() {
    	return uuidString_;
    }
    
    /*
     * Returns true if uuidString_ variables are equivalent.
     */
    @Override
    public boolean equals(Object o) {
    	if (o instanceof Uuid) {
    		return ((Uuid) o).toString().equals(uuidString_);
    	}
    	
    	return false;
    }
    
    private static char[] hexChars = new char[] { '0', '1', '2', '3', '4', '5',
    	'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    
	/**
	 * Always returns four lowercase digits. Masking with 0xF discards sign extension, so
	 * (short)0x8000 gives "8000".
	 */
	private static String toHexString(short s) {
		char[] c = new char[4];
		c[0] = hexChars[(s >> 12) & 0xF];
		c[1] = hexChars[(s >> 8) & 0xF];
		c[2] = hexChars[(s >> 4) & 0xF];
		c[3] = hexChars[s & 0xF];
		return new String(c, 0, 4);
	}
    
    
    private static String getPseudoMACNode() {
    	/* A pseudo MAC address is built from random bits; the actual MAC address
    	 * of the system is never used.
    	 * The random value is reduced below 2^47 and padded to 48 bits, its most
    	 * significant bit is set to binary 1 and the result is returned as
    	 * 12 hex digits.
    	*/
    	String bitstring = "";
    	long r = Math.abs(sr_.nextLong());
    	long x = r;
    	// Reduces x below 2^47 so that, after padding, it fills 48 binary digits with the top one
    	// still zero.
    	if(x >= MAC_ADDR_BIT_SIZE_LONG) x = x % MAC_ADDR_BIT_SIZE_LONG;
    	bitstring = Long.toString(x,2);
    	if(bitstring.length() < MAC_ADDR_BIT_SIZE) {
    		int paddingNeeded = MAC_ADDR_BIT_SIZE - bitstring.length();
    		String tmpString = new String();
    		for(int i = 0; i < paddingNeeded; i++) {
    			tmpString = tmpString.concat("0");
    		}
    		bitstring = tmpString.concat(bitstring);
    	}
    	// Setting the top of 48 bits puts the value in [2^47, 2^48), which is 12 hex digits
    	// starting with 8 to f.
    	bitstring = changeMostSignificantBit(bitstring);
    	long p = Long.parseLong(bitstring, 2);
    	String mystring = Long.toHexString(p);
    	if(mystring.length() < 12) {
    		String tmpString = new String();
    		for(int i = 0; i < 12 - mystring.length(); i++) {
    			tmpString = tmpString.concat("0");
    		}
    		mystring = tmpString.concat(mystring);
    	}
    	return mystring;
    	 
    }
    /**
     * Changes the most significant bit of the string to a binary 1.
     * @param myStr is the string of 0's and 1's
     * @return the same String with the most significant bit being a binary 1.
     */
    private static String changeMostSignificantBit(String myStr) {
    	// Null passes through. Any other input needs at least one character, and here it is always
    	// 48.
    	if(myStr == null) {
    		return null;
    	} else {
			int len = myStr.length();
    	    String replaceString = "1";
    	    String firstSection = replaceString;
    	    String lastSection = myStr.substring(1,len);
    	    return firstSection + lastSection;
    	}
    }
    
	/**
	 * Get the number of UUIDs to generate from the command line argument.
	 * 
	 * @param args
	 *            command line arguments
	 * @return the number of unique UUIDs to generate or -1 if an invalid value
	 *         has been entered.
	 */
	private static int getNumToGen(String args[]) {
		// Returns -1 for no arguments or a non-numeric first argument. Negative numbers pass
		// through unchanged.
		if (args.length == 0)
			return -1;
		
		int intArg = -1;
		
		try {
			intArg = Integer.parseInt(args[0]);
		} catch (NumberFormatException e) {
			System.err.println(e.getMessage());

			return -1;
		}
		
		return intArg;
	}
	
	/**
	 * Main method.
	 * 
	 * @param args
	 * @throws InterruptedException
	 */
	public static void main(String[] args) throws InterruptedException {

		// Exactly one argument is accepted; otherwise usage is printed and the process exits with
		// status 1.
		if ( args == null || args.length < 1 || args.length > 1) {
			System.out.println("Usage:");
			System.out.println("java -classpath itfim-common.jar " + Uuid.class.getName() + " <# of UUIDs to generate>");
			System.out.println("Example:");
			System.out.println("java -classpath itfim-common.jar " + Uuid.class.getName() + " 1\n");
			
			System.exit(1);
		}

		// A non-numeric argument throws NumberFormatException here, and a zero or negative count
		// prints nothing.
		int numToGen = Integer.parseInt(args[0]);
		for(int i=0;i<numToGen;i++)
		{
			System.out.println(Uuid.generateUnPrefixedUuid());
		}
		
		System.exit(0);
	}

}
