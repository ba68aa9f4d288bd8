/*
 * Wraps a GSS channel binding for the Kerberos mechanism, keeping the two addresses as HostAddress
 * objects and a private copy of the application data. serialize() writes initiator address,
 * acceptor address and application data as length-prefixed fields and caches the bytes in
 * encodedBytes. computeDigest() hashes those cached bytes and insists on a 16-byte result.
 * verify() and verifyDigest() compare a received digest with this one, running serialize and
 * computeDigest on demand. Called directly, computeDigest needs serialize to have run first or it
 * throws UNAVAILABLE.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.HostAddress;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSException;

class ChannelBindingDigest extends ChannelBinding
{
	/**
	 * Output of serialize(); computeDigest refuses to run while this is null, and verifyDigest
	 * fills it lazily.
	 */
	private byte[] encodedBytes = null;
	/**
	 * Cached hash of encodedBytes; verifyDigest recomputes only while this is null.
	 */
	private byte[] digest = null;
	HostAddress initiatorAddress = null;
	HostAddress acceptorAddress = null;
	byte[] applicationData = null;
	/**
	 * Four zero bytes, written in place of an absent address type, address length or
	 * application-data length.
	 */
	static final byte zeroAddress[];
	private static Debug debug;
	/**
	 * Message table built by the static initializer; slot 5 also names the digest algorithm.
	 */
	private static final String[] strings;

	// Decodes the message strings and sets up the static fields.
	static 
	{
		// Each pass of the while loop takes the next encoded text, XORs every character with a
		// constant picked by its position modulo 5, interns the result and stores it in
		// table[idx]. The switch on prev then sets the next index, so slots fill in order 0
		// through 7.
		String[] table = new String[8];
		String[] slot = table;
		int idx = 0;
		String enc = "";
		int next = -1;

		label_continue:
		while (true)
		{
			int prev = next;
			char[] chars = enc.toCharArray(); 
			int len = chars.length;
			int pos = 0;
			int limit = len;
			char[] buf = chars;

			for (boolean outerBreak = len <= 1; ;)
			{
				if (outerBreak)
				{
					char[] cur = buf;
					int k = pos;
					char ch;
					for (;;)
					{
						ch = cur[k];
						char c = ch;
						for (boolean innerLabel = (pos % 5) != 0; ;)
						{
							if (innerLabel)
							{
								for (boolean innerLabel_ = (pos % 5) != 1; ;)
								{
									if (innerLabel_)
									{
										for (boolean innerLabel__ = (pos % 5) != 2; ;)
										{
											if (innerLabel__)
											{
												for (boolean innerLabel___ = (pos % 5) == 3; ;)
												{
													if (innerLabel___)
													{
														c ^= 4;
														break;
													}
													else
													{
														c ^= 60;
														break;
													}
												}
												break;
											}
											else
											{
												c ^= 123;
												break;
											}
										}
										break;
									}
									else
									{
										c ^= 39;
										break;
									}
								}
								break;
							}
							else
							{
								c ^= 58;
								break;
							}
						}
						cur[k] = ((char) c);

						++pos;
						limit = limit;
						if (limit != 0)
						{
							break;
						}
						cur = buf;
						k = limit;
					}
					outerBreak = true;
					continue;
				}

				limit = limit;
				if (limit <= pos)
				{
					break;
				}
				outerBreak = false;
			}

			String text = new String(buf).intern();
			int k = limit;
			switch (prev)
			{
			 case 0:
			  slot[idx] = text;
			  slot = table;
			  idx = 2;
			  enc = "";
			  next = 1;
			  break;
			  
			 case 1:
			  slot[idx] = text;
			  slot = table;
			  idx = 3;
			  enc = "";
			  next = 2;
			  break;

			  
			 case 2:
			  slot[idx] = text;
			  slot = table;
			  idx = 4;
			  enc = "";
			  next = 3;
			  break;

			  
			 case 3:
			  slot[idx] = text;
			  slot = table;
			  idx = 5;
			  enc = "";
			  next = 4;
			  break;

			  
			 case 4:
			  slot[idx] = text;
			  slot = table;
			  idx = 6;
			  enc = "";
			  next = 5;
			  break;

			  
			 case 5:
			  slot[idx] = text;
			  slot = table;
			  idx = 7;
			  enc = "";
			  next = 6;
			  break;

			  
			 // Last slot: publish the table, then create zeroAddress and the Debug instance before
			 // leaving, so all static state is ready before any method runs.
			 case 6:
			  slot[idx] = text;
			  strings = table;

		  zeroAddress = new byte[] {
		    0, 0, 0, 0
		    }; 
		    debug = new Debug();
		  
		  break label_continue;
			  
			 default:
			  slot[idx] = text;
			  slot = table;
			  idx = 1;
			  enc = "";
			  next = 0;
			}
		}
	}
	/**
	 * Hands the original values to ChannelBinding and keeps its own copies: a HostAddress for each
	 * non-null address and a fresh array for the application data, so later changes to the
	 * caller's array do not reach the serialized form.
	 */
	ChannelBindingDigest(ChannelBinding c)
	{
		super(c.getInitiatorAddress(),
				c.getAcceptorAddress(),
				c.getApplicationData()				
				);
	    
		InetAddress i = c.getInitiatorAddress();
		InetAddress a = c.getAcceptorAddress();
		byte d[] = c.getApplicationData();
		if (i != null)
			this.initiatorAddress = new HostAddress(i);
		if (a != null)
			this.acceptorAddress = new HostAddress(a);
		if (d != null)
		{
			this.applicationData = new byte[d.length];
			System.arraycopy(d, 0, this.applicationData, 0, d.length);
		}
	}
	
	/**
	 * Field order is fixed: initiator, acceptor, application data. With no addresses and 3 bytes
	 * of data, the output is 16 zero bytes, then intToBytes(3), then the 3 data bytes.
	 */
	byte[] serialize()
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		
		// A missing address becomes two zero blocks, one each for type and length.
		if (this.initiatorAddress == null)
		{
			stream.write(zeroAddress, 0, zeroAddress.length);
			stream.write(zeroAddress, 0, zeroAddress.length);
		}
		else
		{
			byte[] bytes = Krb5Token.intToBytes(this.initiatorAddress.addrType);
			stream.write(bytes, 0, bytes.length);
			if (this.initiatorAddress.address != null)
			{
				bytes = Krb5Token.intToBytes(this.initiatorAddress.address.length);
				stream.write(bytes, 0, bytes.length);
				stream.write(this.initiatorAddress.address,0, this.initiatorAddress.address.length);
			}
			else
			{
				// The address type is still written, followed by a zero length and no address
				// bytes.
				stream.write(zeroAddress, 0, zeroAddress.length);
			}
		}
		if (this.acceptorAddress == null)
		{
			stream.write(zeroAddress, 0, zeroAddress.length);
			stream.write(zeroAddress, 0, zeroAddress.length);
		}
		else
		{
			byte[] bytes = Krb5Token.intToBytes(this.acceptorAddress.addrType);
			stream.write(bytes, 0, bytes.length);
			if (this.acceptorAddress.address != null) 
			{
				bytes = Krb5Token.intToBytes(this.acceptorAddress.address.length);
				stream.write(bytes, 0, bytes.length);
				stream.write(this.acceptorAddress.address, 0, this.acceptorAddress.address.length);
			}
			else
			{
				stream.write(zeroAddress, 0, zeroAddress.length);
			}
		}
		if (this.applicationData == null)
		{
			stream.write(zeroAddress, 0, zeroAddress.length);
		}
		else
		{
			byte[] bytes = Krb5Token.intToBytes(this.applicationData.length);
			stream.write(bytes, 0, bytes.length);
			stream.write(this.applicationData, 0, this.applicationData.length);
		}
		// Rebuilt on every call and cached so computeDigest and verifyDigest can reuse it.
		this.encodedBytes = stream.toByteArray();
		debug.out(6, strings[6]);
		debug.out(6, this.encodedBytes);
		return this.encodedBytes;
	}
	
	byte[] computeDigest()
		throws GSSException
	{
		// Fails fast when serialize() has not produced the encoding yet.
		if (this.encodedBytes == null)
			I18NException.throwGSSException(
					GSSException.UNAVAILABLE,
					0,
					strings[1]);
		try
		{
			// The algorithm name comes from the string table. A missing algorithm surfaces as an
			// exception and is reported through the generic catch below.
			MessageDigest md = MessageDigest.getInstance(strings[5]);
			md.update(this.encodedBytes);
			this.digest = md.digest();
	        if (this.digest.length != 16)
	        {
	        	this.digest = null;
	            I18NException.throwGSSException(
		                GSSException.FAILURE,
		                0,
		                strings[2],
		            new Integer[] {
		                    new Integer(this.digest.length),
		                    new Integer(16)
		                });
	        }
			debug.out(6, strings[3]);
			debug.out(6, this.digest);
			
			return this.digest;
	        
	    }
	    catch (GSSException e)
	    {
	        //re-throw this.
	        throw e;
	    }
	    catch (Exception e)
	    {
	        // Any other failure, such as an unknown algorithm, becomes FAILURE and carries the
	        // exception text.
	        I18NException.throwGSSException(
	                GSSException.FAILURE,
	                0,
	                strings[4],
	                new String[] { e.toString() });
	    }
	    return null;
	}
	
	/*
	 * Returns an all-zero digest.
	 */
	static byte[] zeroDigest()
	{
		// Sixteen bytes, the same length computeDigest demands; a new array is built on each call.
		byte[] zd = new byte[16];
		for (int i=0; i< zd.length; i++)
			zd[i] = 0;
		debug.out(6, strings[7]);
		return zd;
	}
	private boolean verifyDigest(byte[] otherDigest)
		throws GSSException
	{
		// A missing peer digest is a FAILURE, not a mismatch.
		if (otherDigest == null)
			I18NException.throwGSSException(
					GSSException.FAILURE,
					0,
					strings[0]);
		if (this.encodedBytes == null)
			this.serialize();
		if (this.digest == null)
			this.computeDigest();
		
		// Arrays.equals compares content and returns false on any length difference.
		return Arrays.equals(this.digest, otherDigest);
	}

	/**
	 * A null binding counts as a match, so a caller without channel bindings accepts any peer
	 * digest.
	 */
	protected static boolean verify(ChannelBindingDigest channelBindingDigest, byte[] otherDigest)
		throws GSSException
	{
		boolean v = true;
		if (channelBindingDigest != null)
			v = channelBindingDigest.verifyDigest(otherDigest);
		
		return v;
	}

	@Override
	public boolean equals(Object obj) {
		try
		{
			// Null or non-ChannelBinding arguments fall back to the superclass comparison.
			if (obj == null || !(obj instanceof ChannelBinding))
				return super.equals(obj);
			
			ChannelBindingDigest that = (ChannelBindingDigest)obj;
			
			// Application data is compared by content; both being null counts as equal.
			if (!Arrays.equals(this.applicationData, that.applicationData))
				return false;
			boolean t = true;
			
			// Two absent addresses match. Otherwise this side must be present and
			// HostAddress.equals decides.
			if (this.initiatorAddress == null && that.initiatorAddress == null)
				t = true;
			else if (this.initiatorAddress == null || !this.initiatorAddress.equals(that.initiatorAddress))
				t = false;
				
			if (!t)
				return false;
			
			if (this.acceptorAddress == null && that.acceptorAddress == null)
				t = true;
			else if (this.acceptorAddress == null || !this.acceptorAddress.equals(that.acceptorAddress))
				t = false;
			
			return t;
		}
		catch (Exception t)
		{
			// Any exception while comparing yields false rather than propagating out of equals.
			return false;
		}
	}
	/**
	 * Returns the wrapped initiator address, or null when the binding had none.
	 */
	HostAddress getInitiatorHostAddress()
	{
		return initiatorAddress;
	}
}
