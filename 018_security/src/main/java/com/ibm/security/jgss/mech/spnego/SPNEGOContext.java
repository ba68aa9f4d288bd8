package com.ibm.security.jgss.mech.spnego;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.ExtendedGSSContext;
import com.ibm.security.jgss.GSSCaller;
import com.ibm.security.jgss.GSSCredentialImpl;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.GSSNameImpl;
import com.ibm.security.jgss.InquireType;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.spi.GSSContextSpi;
import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;
import org.ietf.jgss.Oid;

/**
 * The SPNEGOContext class is the mechanism context for the SPNEGO mechanism.
 */

public class SPNEGOContext implements GSSContextSpi {

	private Provider provider;

	private GSSNameSpi targetName;
	private GSSCredentialSpi credential;

	private int lifetime;
	private long startTime;

	private boolean initiator;
	private boolean disposed;
	private boolean established;
	private boolean optionsOpen = true;

    private static Debug debug;
    private final String spnegoOidString = strings[1];
    private final String altOidString = strings[3];
    private boolean debugOn = debug.on(4);

    // which flags have been requested via the request methods
    private boolean[] contextFlags = new boolean[7];

    private boolean[] savedContextFlags = new boolean[7];

    private Oid [] mechTypes;
    private MechTypeList mechTypeList;  // what the acceptor receives

 	// The negotiated mechanism to use.
	private Oid negotiatedMech;

	// set when the peer proposed the SPNEGO oid itself; tokens then carry the alternate oid
	private boolean useAltOid = false;

	// Underlying mech context.
	private GSSContextSpi mechContext;

	private GSSCredential negCredential;

	private GSSManagerImpl manager;

	private GSSContext initContext;

	// caller used when the manager is created lazily
    private GSSCaller caller = GSSCaller.CALLER_UNKNOWN;
    
    private boolean delegPolicy = false;

	public SPNEGOContext(GSSCredentialSpi credState) throws GSSException {
		if (credState == null) {
			throw new GSSException(GSSException.NO_CRED);
		}
		credential = credState;

		if (credential.getAcceptLifetime() <= 0) {
			throw new GSSException(GSSException.CREDENTIALS_EXPIRED);
		}

		if (credential.isInitiatorCredential()) {
			throw new GSSException(GSSException.NO_CRED, 0,
					strings[2]);
		}

		initiator = false;
		this.lifetime = credential.getAcceptLifetime();
		startTime = System.currentTimeMillis() / 1000;

	}

	public SPNEGOContext(GSSCredentialSpi credState, GSSContext initContext) 
		throws GSSException {
		this(credState);
		this.initContext = initContext;
	}

	public SPNEGOContext(GSSNameSpi peer, GSSCredentialSpi myCred, int lifetime)
			throws GSSException {
		if (peer == null)
			throw new GSSException(GSSException.BAD_NAME, 0,
					strings[33]);
		if (myCred == null)
			throw new GSSException(GSSException.NO_CRED);

		credential = myCred;

		if (credential.getInitLifetime() <= 0) {
			throw new GSSException(GSSException.CREDENTIALS_EXPIRED);
		}

		if (!credential.isInitiatorCredential()) {
			throw new GSSException(GSSException.NO_CRED, 0,
					strings[34]);
		}

		targetName = peer;
		this.lifetime = lifetime;
		startTime = System.currentTimeMillis() / 1000;
		initiator = true;

	}

	/*
	 * Importing an interprocess token is not supported.
	 */
	public SPNEGOContext(byte[] interProcessToken) throws GSSException {
		throw new GSSException(GSSException.UNAVAILABLE, 0,
				strings[31]);
	}
	
    public void setCaller(GSSCaller caller) {
        this.caller = caller;
    }

	/**
	 * Returns the provider of this mechanism context
	 */
	@Override
	public Provider getProvider() {
		return provider;
	}

	/**
	 * Requests the mutual authentication option for the context. Must be set before
	 * context negotiation begins.
	 * 
	 * @param mutualAuth
	 *            the mutual authentication option.
	 * @throws GSSException
	 */
	@Override
	public void requestMutualAuth(boolean mutualAuth) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAVAILABLE);
		contextFlags[4] = mutualAuth;
	}

	/**
	 * Requests the replay detection option for the context. Must be set before
	 * context negotiation begins.
	 * 
	 * @param replayDet
	 *            the replay detection option.
	 * @throws GSSException
	 */
	@Override
	public void requestReplayDet(boolean replayDet) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAVAILABLE);
		contextFlags[5] = replayDet;
	}

	/**
	 * Requests the sequence detection option for the context. Must be set before
	 * context negotiation begins.
	 * 
	 * @param sequenceDet
	 *            the sequence detection option.
	 * @throws GSSException
	 */
	@Override
	public void requestSequenceDet(boolean sequenceDet) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAVAILABLE);
		contextFlags[6] = sequenceDet;
	}

	/**
	 * Requests the credential delegation option for the context. Must be set before
	 * context negotiation begins.
	 * 
	 * @param credDelegation
	 *            the credential delegation option.
	 * @throws GSSException
	 */
	@Override
	public void requestCredDeleg(boolean credDelegation) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAVAILABLE);
		contextFlags[2] = credDelegation;
	}

	/**
	 * Requests the anonymity option for the context. Must be set before context
	 * negotiation begins.
	 * 
	 * @param anonymity
	 *            the anonymity option.
	 * @throws GSSException
	 */
	@Override
	public void requestAnonymity(boolean anonymity) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAVAILABLE);
		contextFlags[0] = anonymity;
	}

	/**
	 * Requests the confidentiality option for the context. Must be set before
	 * context negotiation begins.
	 * 
	 * @param confidentiality
	 *            the confidentiality option.
	 * @throws GSSException
	 */
	@Override
	public void requestConf(boolean confidentiality) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAVAILABLE);
		contextFlags[1] = confidentiality;
	}

	/**
	 * Requests the integrity option for the context. Must be set before context
	 * negotiation begins.
	 * 
	 * @param integrity
	 *            the integrity option.
	 * @throws GSSException
	 */
	@Override
	public void requestInteg(boolean integrity) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAVAILABLE);
		contextFlags[3] = integrity;
	}

	/**
	 * Requests the lifetime for the context. Must be set before context
	 * negotiation begins.
	 * 
	 * @param lifetime
	 *            the requested lifetime.
	 * @throws GSSException
	 */
	@Override
	public void requestLifetime(int lifetime) throws GSSException {
		if (initiator == false || optionsOpen == false)
			throw new GSSException(GSSException.UNAUTHORIZED);
		this.lifetime = lifetime;
	}

	/**
	 * Request that the ChannelBinding parameter be used in the token passing
	 * for this SPNEGOContext.
	 * 
	 * @param cb
	 *            the ChannelBinding parameter
	 * @throws GSSException
	 */
	@Override
	public void setChannelBinding(ChannelBinding cb) throws GSSException {
		if (!established)
			throw new GSSException(GSSException.UNAVAILABLE, 0,
					strings[31]);
		mechContext.setChannelBinding(cb);
	}

	 /**
     * Set the Oid and names of the mechanisms SPNEGO will propose to the peer
     * 
     * @param mechs a list of object identifiers of each mechanism supported
     * @param cred the credential used for the mechanisms
     */
    @Override
    public void setNegMechs(Oid[] mechs, GSSCredential cred) throws GSSException {
        mechTypes = mechs.clone();
        negCredential = cred;
    }

	@Override
	public boolean getCredDelegState() {
		if (!established) {
			return contextFlags[2];
		} else {
			return mechContext.getCredDelegState();
		}
	}

	@Override
	public boolean getMutualAuthState() {
		if (!established) {
			return contextFlags[4];
		} else {
			return mechContext.getMutualAuthState();
		}
	}

	/**
	 * If not established, then just return client's request flag, else ask the
	 * mechanism's context.
	 */
	@Override
	public boolean getReplayDetState() {
		if (!established) {
			return contextFlags[5];
		} else {
			return mechContext.getReplayDetState();
		}
	}

	/**
	 * If not established, then just return client's request flag, else ask the
	 * mechanism's context.
	 */
	@Override
	public boolean getSequenceDetState() {
		if (!established) {
			return contextFlags[6];
		} else {
			return mechContext.getSequenceDetState();
		}
	}

	@Override
	public boolean getAnonymityState() {
		if (!established) {
			return contextFlags[0];
		} else {
			return mechContext.getAnonymityState();
		}
	}

	@Override
	public boolean isTransferable() throws GSSException {
		if (!established) {
			return false;
		} else {
			return mechContext.isTransferable();
		}
	}

	/**
	 * Returns whether the per-message functions can be used on this context
	 * 
	 * @return false if not established, else the mechanism context's answer
	 */
	@Override
	public boolean isProtReady() {
		if (!established) {
			return false;
		} else {
			return mechContext.isProtReady();
		}
	}

	@Override
	public boolean getConfState() {
		if (!established) {
			return contextFlags[1];
		} else {
			return mechContext.getConfState();
		}
	}

	@Override
	public boolean getIntegState() {
		if (!established) {
			return contextFlags[3];
		} else {
			return mechContext.getIntegState();
		}
	}

	/**
	 * Returns the remaining lifetime of the context
	 * 
	 * @return the lifetime in seconds
	 */
	@Override
	public int getLifetime() {
	    if (!established)
		    return lifetime;
		else {
		    final int underneathCtxLifetime = mechContext.getLifetime();
		    final int inmem_lifetime = (int)(startTime+lifetime
		                - System.currentTimeMillis()/1000);
		    return Math.min(underneathCtxLifetime, inmem_lifetime);
		}
	}

	/**
	 * Returns if the context has been successfully established or not.
	 * 
	 * @return true if the establishment is complete
	 */
	@Override
	public boolean isEstablished() {
		return established;
	}

	@Override
	public GSSNameSpi getSrcName() throws GSSException {
		if (established) {
			return mechContext.getSrcName();
		} else {
			if (initiator)
				return credential.getName();
			else
				throw new GSSException(GSSException.NO_CONTEXT);
		}
	}

	@Override
	public GSSNameSpi getTargName() throws GSSException {
		if (established) {
			return mechContext.getTargName();
		} else {
			if (initiator)
				return targetName;
			else
				return credential.getName();
		}
	}

	/**
	 * Returns the negotiated mechanism once established, else the SPNEGO oid
	 * 
	 * @return the Oid of this mechanism type
	 */
	@Override
	public Oid getMech() throws GSSException {
		if (established)
			return negotiatedMech;
		else
			return GSSManagerImpl.MECH_TYPE_SPNEGO;
	}

	/**
	 * Return a GSSCredential for the delegated credential if available.
	 */
	@Override
	public GSSCredentialSpi getDelegCred() throws GSSException {
		if (established && !initiator) {
			return mechContext.getDelegCred();
		} else
			throw new GSSException(GSSException.UNAVAILABLE);
	}

	/**
	 * Initiate a SPNEGO context to be used for authentication. The first call
	 * is made with a null stream.
	 * 
	 * @param is
	 *            an InputStream that contains the GSS token from the peer
	 * @param length
	 *            the minimum expected length of the token
	 * @return a byte array containing the token. The caller should pass this
	 *         byte array to the peer
	 * @exception GSSException
	 *                containing major/minor status: major = FAILURE, on
	 *                receiving a bad token
	 */
	@Override
	public byte[] initSecContext(InputStream is, int length)
			throws GSSException {
		optionsOpen = false;
	
		if (is == null) {
			if (!initiator || disposed) {
				throw new GSSException(GSSException.NO_CONTEXT);
			}
			try {
				return buildInitToken();
			} catch (IOException ioe) {
				throw new GSSException(GSSException.NO_CONTEXT, 0, ioe.getMessage());
			} catch (GSSException gsse) {
				throw gsse;
			}
		}
		
		byte[] inputBuff;
		try {
			inputBuff = readAll(is);
		} catch (IOException ioe) {
			throw new GSSException(GSSException.FAILURE, 0,
					strings[28]);
		}
	
		if (inputBuff.length < length) {
			throw new GSSException(GSSException.FAILURE, 0,
					strings[27]);
		}
	
		try {
			return processTargToken(inputBuff);
		} catch (IOException ioe) {
			throw new GSSException(GSSException.FAILURE, 0, strings[28]);
		} catch (GSSException gsse) {
			throw gsse;
		}
	}

	/**
	 * Accepts a SPNEGO context
	 * 
	 * @param is
	 *            The InputStream that contains the token from the peer
	 * @return byte array containing the token. The caller should send this
	 *         token to the peer
	 */
	@Override
	public byte[] acceptSecContext(InputStream is, int length)
			throws GSSException {
		optionsOpen = false;
	
		if (initiator || disposed)
			throw new GSSException(GSSException.NO_CONTEXT);
	
		byte[] inputBuff;
		try {
			inputBuff = readAll(is);
		} catch (IOException e1) {
			throw new GSSException(GSSException.FAILURE, 0,
					strings[28]);
		}
	
		if (inputBuff.length < length) {
			throw new GSSException(GSSException.FAILURE, 0,
					strings[27]);
		}
	
		try {
			DerValue tmpDerVal = new DerValue(inputBuff);
			if ((tmpDerVal.getTag() & 0x1F) != 0x00)
				throw new GSSException(GSSException.FAILURE, 0,
						strings[26]);
			InitNegToken tmpNegToken = new InitNegToken(tmpDerVal.getData());
			return acceptInitToken(tmpNegToken);
		} catch (IOException ioe) {
			throw new GSSException(GSSException.FAILURE, 0, strings[28]);
		} catch (GSSException gsse) {
			throw gsse;
		}
	}

	/**
	 * Return the maximum size for an input message buffer that will be given to
	 * the context for wrapping
	 * 
	 * @param qop
	 *            the quality of protection desired
	 * @param confReq
	 *            whether or not confidentiality is desired
	 * @param outputSize
	 *            the maximum size for the output token
	 * @return the maximum input size for an input token created under the given
	 *         parameters
	 * @exception GSSException
	 *                containing the following major error codes: UNAVAILABLE
	 */
	@Override
	public int getWrapSizeLimit(int qop, boolean confReq, int outputSize)
			throws GSSException {
		if (established) {
			return mechContext.getWrapSizeLimit(qop, confReq, outputSize);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Wrap a message
	 * 
	 * @param is
	 *            an InputStream hat is to be wrapped.
	 * @param os
	 *            OutputStream to which the wrapped message is written
	 * @param mp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 */
	@Override
	public void wrap(InputStream is, OutputStream os, MessageProp mp)
			throws GSSException {
		if (established) {
			mechContext.wrap(is, os, mp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Returns a buffer containing the wrapped contents.
	 * 
	 * @param inBuf
	 *            The input buffer to be wrapped
	 * @param offset
	 *            the offset within inBuf of the data to be wrapped
	 * @param len
	 *            the length of the data within inBuf that is to be wrapped
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 * @return the wrapped token
	 */
	@Override
	public byte[] wrap(byte[] inBuf, int offset, int len, MessageProp msgProp)
			throws GSSException {
		if (established) {
			return mechContext.wrap(inBuf, offset, len, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Wrap a message and copy the wrapped contents to an output buffer.
	 * 
	 * @param inBuf
	 *            The input buffer to be wrapped.
	 * @param offset
	 *            the offset within inBuf of the data to be wrapped
	 * @param len
	 *            the length of the data within inBuf that is to be wrapped
	 * @param outBuf
	 *            the buffer to which the wrapped token will be written
	 * @param outOffset
	 *            the offset within outBuf at which to write
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 */
	@Override
	public int wrap(byte[] inBuf, int offset, int len, byte[] outBuf,
			int outOffset, MessageProp msgProp) throws GSSException {
		if (established) {
			debug.out(4, strings[29]);
			byte[] wrappedToken = mechContext.wrap(inBuf, offset, len, msgProp);
			if (wrappedToken == null || outBuf == null) {
				debug.out(4, strings[30]);
				return 0;
			}

			// return buffer lengths
			if ((outBuf.length - outOffset) < wrappedToken.length)
				throw new GSSException(GSSException.FAILURE, 0,
						strings[19] + wrappedToken 
						+ strings[21] 
						+ strings[20]);

			System.arraycopy(wrappedToken, 0, outBuf, outOffset,
					wrappedToken.length);
			return wrappedToken.length;
		} else {
			throw new GSSException(GSSException.UNAVAILABLE, 0,
					strings[31]);
		}
	}

	/**
	 * Wrap a message and write it to an OutputStream.
	 * 
	 * @param inBuf
	 *            The input buffer to be wrapped.
	 * @param offset
	 *            the offset within inBuf of the data to be wrapped
	 * @param len
	 *            the length of the data within inBuf that is to be wrapped
	 * @param os
	 *            the out parameter to which wrapped token will be written
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 */
	@Override
	public void wrap(byte[] inBuf, int offset, int len, OutputStream os,
			MessageProp msgProp) throws GSSException {
		if (established) {
			byte[] wrappedToken = mechContext.wrap(inBuf, offset, len, msgProp);
			if (wrappedToken == null || os == null) {
				return;
			}
			try {
				os.write(wrappedToken);
				os.flush();
			} catch (IOException e) {
				throw new GSSException(GSSException.FAILURE, 0, strings[0]
						+ e.toString());
			}
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Unwraps a received message
	 * 
	 * @param is
	 *            the GSS token
	 * @param os
	 *            OutputStream to output the unwrapped contents.
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 */
	@Override
	public void unwrap(InputStream is, OutputStream os, MessageProp msgProp)
			throws GSSException {
		if (established) {
			mechContext.unwrap(is, os, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Unwrap the contents of the received buffer.
	 * 
	 * @param inBuf
	 *            the buffer received from the peer that contains the wrapped
	 *            message
	 * @param offset
	 *            the offset within inBuf at which the data begins
	 * @param len
	 *            the length of the data within inBuf
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 * @return byte array containing the unwrapped message
	 */
	@Override
	public byte[] unwrap(byte[] inBuf, int offset, int len, MessageProp msgProp)
			throws GSSException {
		if (established) {
			return mechContext.unwrap(inBuf, offset, len, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	@Override
	public int unwrap(byte[] inBuf, int offset, int len, byte[] outBuf,
			int outOffset, MessageProp msgProp) throws GSSException {
		byte[] unwrappedToken;
		if (established) {
			unwrappedToken = mechContext.unwrap(inBuf, offset, len, msgProp);
			if (unwrappedToken == null || outBuf == null) {
				return 0;
			}
			// return buffer lengths
			if ((outBuf.length - outOffset) < unwrappedToken.length)
				throw new GSSException(GSSException.FAILURE, 0,
						strings[19] + unwrappedToken
						+ strings[21] 
						+ strings[20]);
			System
					.arraycopy(unwrappedToken, 0, outBuf, outOffset,
							unwrappedToken.length);
			return unwrappedToken.length;
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Unwraps a received message
	 * 
	 * @param is
	 *            The InputStream containing the token to be unwrapped
	 * @param outBuf
	 *            buffer for the output
	 * @param offset
	 *            offset within outBuf to start writing the data
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 * @return length of the unwrapped token
	 */
	@Override
	public int unwrap(InputStream is, byte[] outBuf, int offset,
			MessageProp msgProp) throws GSSException {

		if (established) {
			byte[] token = null;
			try {
				token = readAll(is);
			} catch (IOException ioe) {
				throw new GSSException(GSSException.FAILURE, 0,
						strings[38]);
			}
			return unwrap(token, 0, token.length, outBuf, offset, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Wrap a message with integrity check only
	 * 
	 * @param is
	 *            the input buffer that is to be protected
	 * @param os
	 *            the output buffer for the token
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 */
	@Override
	public void getMIC(InputStream is, OutputStream os, MessageProp msgProp)
			throws GSSException {
		if (established) {
			mechContext.getMIC(is, os, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Returns a byte array with an integrity check enclosed
	 * 
	 * @param inBuf
	 *            the byte array with data to do the integrity check for
	 * @param offset
	 *            the offset within the data of the input where integrity check
	 *            is desired
	 * @param len
	 *            the length of the buffer within the input to be mic'ed
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 * @return the mic token
	 */
	@Override
	public byte[] getMIC(byte[] inBuf, int offset, int len, MessageProp msgProp)
			throws GSSException {
		if (established) {
			return mechContext.getMIC(inBuf, offset, len, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Verify the integrity of the received message as well as the token that
	 * came with it
	 * 
	 * @param msgStr
	 *            the original message
	 * @param tokenStr
	 *            the integrity check token obtained from the peer
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 */
	@Override
	public void verifyMIC(InputStream msgStr, InputStream tokenStr,
			MessageProp msgProp) throws GSSException {
		if (established) {
			mechContext.verifyMIC(msgStr, tokenStr, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * verify the integrity of the received message as well as the token that
	 * came with it
	 * 
	 * @param token
	 *            the token to verify
	 * @param tokenOffset
	 *            the offset within token where the integrity check begins
	 * @param tokenLen
	 *            the length of the integrity check token
	 * @param msg
	 *            the message for which integrity check is desired
	 * @param msgOffset
	 *            the offset within msg where the message begins (and integrity
	 *            check is to begin)
	 * @param msgLen
	 *            the length of the message
	 * @param msgProp
	 *            an instance of MessageProp that is set to default values and
	 *            contains the results of the operation on returning
	 */
	@Override
	public void verifyMIC(byte[] token, int tokenOffset, int tokenLen,
			byte[] msg, int msgOffset, int msgLen, MessageProp msgProp)
			throws GSSException {
		if (established) {
			mechContext.verifyMIC(token, tokenOffset, tokenLen, msg, msgOffset,
					msgLen, msgProp);
		} else {
			throw new GSSException(GSSException.UNAVAILABLE);
		}
	}

	/**
	 * Export the context so it can be used by other processes
	 * 
	 * @return byte array containing the interprocess token
	 * @exception GSSException
	 *                containing the major error code UNAVAILABLE when the
	 *                context is not established
	 */
	@Override
	public byte[] export() throws GSSException {
		if (established) {
			return mechContext.export();
		} else {
			throw new GSSException(GSSException.UNAVAILABLE, 0,
					strings[37]);
		}
	}

	/**
	 * Deletes the context
	 */
	@Override
	public void dispose() throws GSSException {
		disposed = true;
		credential = null;
		targetName = null;
		established = false;
		if (mechContext != null) {
			mechContext.dispose();
			mechContext = null;
		}
	}

	/**
	 * Sets the provider of this mechanism context
	 * 
	 * @param provider
	 */
	void setProvider(Provider provider) {
		this.provider = provider;
	}

	/**
	 * 
	 * @param is
	 *            the InputStream that we want to get in toto.
	 * @return byte array containing all of the contents from the stream
	 * @throws IOException
	 */
	private byte[] readAll(InputStream is) throws IOException {
		final int bufSize = 8192;
		byte[] buf = new byte[bufSize];
		ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);
		bos.reset();
		int length = 0;
		while ((length = is.read(buf, 0, buf.length)) != -1) {
			bos.write(buf, 0, length);
		}
		return bos.toByteArray();
	}

	/**
	 * Initiates the mech context to be used for authentication during establish
	 * contexts.
	 * 
	 * @param mechOid
	 *            mech to use
	 */
	private void initMechContext(Oid mechOid) throws GSSException {
	    if (manager == null) {
		    try {
		        manager = new GSSManagerImpl(caller);
		    } catch (ClassCastException cce) {
		        throw new GSSException(GSSException.FAILURE, 0, strings[23]);
		    } catch (Exception e) {
		        throw new GSSException(GSSException.FAILURE, 0, strings[23]);
		    }
	    }

		if (mechContext != null) {
			mechContext.dispose();
			mechContext = null;
		}
			
		GSSCredentialSpi cred = null;
		
		GSSCredentialImpl gcred = null;
		try {
		    gcred = (GSSCredentialImpl)negCredential;
		} catch (ClassCastException cce) {
		    throw new GSSException(GSSException.FAILURE, 0,
		             strings[25]);
		}
		
		GSSNameImpl gname = null;

		if (initiator) {
		    try {
		        gname = manager.createName(targetName);
				if (gname.getMechName(mechOid) == null) {
				    gname.canonicalize(mechOid);
				}
			} catch (GSSException e) {
			    throw new GSSException(GSSException.FAILURE,
						1,
						strings[22]);
			}

			try {
                cred = gcred.getCred(mechOid,
                        GSSCredential.INITIATE_ONLY);
                if (cred != null) {
                    mechContext = manager.createMechContext(gname.getMechName(mechOid),
                        cred, getLifetime(), mechOid);
                    return;
                }
            } catch (GSSException e) {
                cred = null;
            }
			
            try {
			    if (cred == null) {
                    cred = gcred.getCred(mechOid,
                            GSSCredential.INITIATE_AND_ACCEPT);
                    if (cred != null) {
                        mechContext = manager.createMechContext(gname.getMechName(mechOid),
                         cred, getLifetime(), mechOid);
                        return;
                    }
			    }
		    } catch (GSSException e) {
                cred = null;
            }
		} else {
			try {
			    cred = gcred.getCred(mechOid,
						GSSCredential.ACCEPT_ONLY);
			    if (cred != null) {
			        if (this.initContext != null) {
				        mechContext = manager.createMechContext(cred, mechOid, this.initContext);
			        } else {
			    	    mechContext = manager.createMechContext(cred, mechOid);
			        }
			        return;
			    }
		    } catch (GSSException e) {
                cred = null;
            }
            
            try {
			    if (cred == null) {
                    cred = gcred.getCred(mechOid,
                            GSSCredential.INITIATE_AND_ACCEPT);
                    if (cred != null) {
                        if (this.initContext != null) {
                            mechContext = manager.createMechContext(cred, mechOid, this.initContext);
                        } else {
                        mechContext = manager.createMechContext(cred, mechOid);
                        }
                        return;
                    }
                }
            } catch (GSSException e) {
                cred = null;
            }
        }
		
        // Otherwise create a credential for the mech from the names of
        // negCredential.
        
        if (cred == null) {
        	cred = acquireFallbackCred(manager, mechOid);
        }
        
        if (cred != null) {
        	if (initiator) {
                mechContext = manager.createMechContext(gname.getMechName(mechOid),
						cred, getLifetime(), mechOid);
        	} else {
        	    if (this.initContext != null) {
        	    	mechContext = manager.createMechContext(cred, mechOid, this.initContext);
        	    } else {
        		mechContext = manager.createMechContext(cred, mechOid);
        	    }
        	}
        	return;
        }
        throw new GSSException(GSSException.FAILURE, 0, strings[24]); 
	}

	private GSSCredentialSpi acquireFallbackCred(GSSManagerImpl mgr, Oid mechOid)
			throws GSSException {
	    try {
	    	// default name
	    	try {
	    		return createMechCred(mgr,
	    				((GSSNameImpl) negCredential.getName(mechOid)).getMechName(mechOid),
	    				mechOid);
	    	} catch (GSSException gsse) {
	    		// name of the credential's first mechanism
	    		Oid[] elements = negCredential.getMechs();
	    		if (elements.length > 0) {
	    			return createMechCred(mgr,
	    					((GSSNameImpl) negCredential.getName(elements[0])
	    							.canonicalize(mechOid)).getMechName(mechOid),
	    					mechOid);
	    		}
	    	}
	    } catch (ClassCastException cce) {
	        throw new GSSException(GSSException.FAILURE, 0, strings[18]);
	    }
	    throw new GSSException(GSSException.FAILURE, 0, strings[17]); 
	}

	private GSSCredentialSpi createMechCred(GSSManagerImpl mgr,
			GSSNameSpi mechTarget, Oid mechOid) throws GSSException {
		GSSCredentialSpi cred;
		int initLifetime = getLifetime();
		int acceptLifetime = getLifetime();

		if (initiator) {
			cred = mgr.createMechCredential(mechTarget, initLifetime,
					acceptLifetime, GSSCredential.INITIATE_ONLY, mechOid);
		} else {
			cred = mgr.createMechCredential(mechTarget, initLifetime,
					acceptLifetime, GSSCredential.ACCEPT_ONLY, mechOid);
		}
		return cred;
	}

	private void initContextWithCred(GSSManagerImpl mgr, Oid mechOid,
			GSSCredentialSpi cred) throws GSSException {
		if (initiator) {
			GSSNameImpl mechTarget;
			try {
				mechTarget = mgr.createName(targetName);
				if (mechTarget.getMechName(mechOid) == null) {
				    mechTarget.canonicalize(mechOid);
				}
			} catch (GSSException e) {
				throw new GSSException(GSSException.FAILURE,
						1, strings[22]);
			}

			try {
				mechContext = mgr.createMechContext(mechTarget.getMechName(mechOid), cred,
						getLifetime(), mechOid);
			} catch (GSSException g) {
				throw new GSSException(GSSException.FAILURE, 0, 
						strings[32]);
			}

		} else {
			try {
				mechContext = mgr.createMechContext(cred, mechOid);
			} catch (GSSException g) {
				throw new GSSException(GSSException.FAILURE, 0, 
						strings[32]);
			}
		}
	}

	/**
	 * 
	 * Build the initial NegTokenInit.
	 * 
	 * @return byte array containing the init token
	 */
	private byte[] buildInitToken() throws GSSException, IOException {
		InitNegToken tmpToken = null;
		DerValue tmpVal = null;

		byte[] mechTokenBytes = null;
		byte [] mic = null;

		int mechIndex = -1;
		
		boolean failed = false;
		boolean doDigest = false;
		
		savedContextFlags = contextFlags.clone();

		do {
		    if (doDigest)
		        contextFlags = savedContextFlags.clone();
        
		    mechIndex = selectUsableMech(mechIndex+1);
		    if (mechIndex == -1) {
		        throw new GSSException(GSSException.FAILURE, 0, 
					       strings[14]);
		    }
		    
		    // make preferred mech at the front, if necessary
		    if (mechIndex > 0) {
		        Oid tmp = mechTypes[mechIndex];
		    	mechTypes[mechIndex] = mechTypes[0];
		    	mechTypes[0] = tmp;
		    }

		    failed = false;
		    doDigest = applyContextFlags(contextFlags);

		    try {
	            mechTokenBytes = mechContext.initSecContext(null, 0);
	    	    if (mechTokenBytes != null) {
				mechTokenBytes = new TokenHeader(mechTypes[0],
				    mechTokenBytes).asn1Encode();
	    	    }
		    } catch (GSSException e) {
                failed = true;
            }

		    ContextFlags flags = new ContextFlags(contextFlags);
		    MechTypeList mtl = new MechTypeList(mechTypes);
		    
		    if (mechContext.isEstablished() && 
		            getIntegState()) {
		        mic = computeMechListMic();
		    }
		    try {
			    tmpToken = new InitNegToken(mtl, flags,
					mechTokenBytes, mic);
                tmpVal = new DerValue(
				DerValue.createTag((byte) 0x80, true, (byte) 0),
				tmpToken.encode());
            } catch (IOException ioe) {
                failed = true;
            }
		} while (failed);

		if (debug.on(4)) {
		    StringBuffer sb = new StringBuffer();
		    sb.append(strings[13]);
		    for (int i = 0;
		    i < mechTypes.length; i++) {
			sb.append(strings[12] +
				mechTypes[i].toString());
		    }
		    debug.out(4, sb.toString());
		}

		return tmpVal.toByteArray();
	}

	private int selectUsableMech(int offset) {
	    int selected = -1;
	    
	    for (int i = offset; i < mechTypes.length; i++) {
	        try {
	            initMechContext(mechTypes[i]);
	            selected = i;
	            break;
	        } catch (GSSException e) {
	            if (debug.on(4)) {
	            	e.printStackTrace();
	            }
	        }
	    }
	    return selected;
	}

	/**
	 * 
	 * Accept the InitToken, and construct a TargetToken
	 * 
	 * @param tmpToken
	 *            the init token to accept
	 * @return byte array containing the accept token
	 */
	private byte[] acceptInitToken(InitNegToken tmpToken) throws IOException,
	    GSSException {
		byte[] MechTokenBytes = null;
		byte[] MIC = null;
		
		/*
		 * obtain all of the elements used for negotiation
		 */
		MechTokenBytes = tmpToken.getMechToken();
		MIC = tmpToken.getMechListMIC();
		ContextFlags cntxtFlags = tmpToken.getContextFlags();
        MechTypeList mechTypeList = tmpToken.getMechTypes();
        
        if (cntxtFlags != null) {
            for (int i = 0; i < contextFlags.length; i++)
	            contextFlags[i] = cntxtFlags.get(i);
		}
        
        if (mechTypeList != null) {
            this.mechTypeList = mechTypeList;
            Oid mechOids[] = mechTypeList.getOids();

            if (debug.on(4)) {
                debug.out(4,strings[41]);
                for (int i = 0; i < mechTypes.length; i++) {
                    debug.out(4, mechTypes[i].toString());
                }
                debug.out(4, strings[46]);
                for (int i = 0; i < mechOids.length; i++) {
                    debug.out(4, mechOids[i].toString());
                }
            }

		Integer tokenInfo = Integer.valueOf(-1);

		while (tokenInfo.intValue() < mechOids.length) {
			int start = tokenInfo.intValue() + 1;
			tokenInfo = Integer.valueOf(-1);

			/*
			 * Pick the first mech proposed by the peer that is also supported
			 * here; a leading SPNEGO oid is taken as is on the first pass.
			 */
			List<Oid> serverMechs = Arrays.asList(mechTypes);
			if (!mechOids[0].toString().equals(spnegoOidString) || start != 0) {
				for (int i = start; i < mechOids.length; i++) {
					if (serverMechs.contains(mechOids[i])
					        && !mechOids[i].equals(GSSManagerImpl.MECH_TYPE_SPNEGO)) {
	                	tokenInfo = Integer.valueOf(i);
						break;
					}
				}
			} else {
				if (debug.on(4)) {
					debug.out(4,strings[45]);
				}
				tokenInfo = Integer.valueOf(0);
			}

			if (tokenInfo.intValue() == 0) {
				byte[] resp = null;
				byte[] MIC2 = null;

				try {
				    String otherOid = mechOids[0].toString();
				    if (otherOid.equals(spnegoOidString)) {
				        debug.out(4, strings[44]);
				        useAltOid = true;
				        initMechContext(new Oid(altOidString));
				    } else {
				        initMechContext(mechOids[0]);
				    }

				    if (MechTokenBytes == null) {
				        try {
						resp = mechContext.acceptSecContext(null, 0);
						if (resp != null) {
						    if (useAltOid) {
							resp = new TokenHeader(
							    new Oid(altOidString), resp).asn1Encode();
						    } else {
							resp = new TokenHeader(
							    mechOids[0], resp).asn1Encode();
						    }
						}
				        } catch (GSSException e) {
					    if (debug.on(4))
					    	e.printStackTrace();
					    if (e.getMajor() == GSSException.DEFECTIVE_TOKEN
					        || e.getMajor()==GSSException.FAILURE) {
					    	tokenInfo = Integer.valueOf(-1);
					    }
					    resp = null;
				   	}
				    } else {
				    	byte[] secTokBytes = new TokenHeader(MechTokenBytes,
				        true).getMechToken();

					debug.out(4,strings[53]);
					resp = mechContext.acceptSecContext(
					    	new ByteArrayInputStream(secTokBytes), secTokBytes.length);
				        debug.out(4,strings[55]);

				        if (resp != null) {
					if (useAltOid) {
					    resp = new TokenHeader(
						new Oid(altOidString), resp).asn1Encode();
					} else {
					    resp = new TokenHeader(
						mechOids[0], resp).asn1Encode();
					}
					} else {
						debug.out(4,strings[49]);
				    	}
					}
					
					negotiatedMech = mechOids[0];
				} catch (GSSException e) {
				    if (debug.on(4)) {
				    	e.printStackTrace();
				    }

				    if (e.getMajor() != GSSException.DEFECTIVE_TOKEN 
				        && e.getMajor() != GSSException.FAILURE) {
				    	continue;
				    }
					tokenInfo = Integer.valueOf(-1);
				}

				if (mechContext.isEstablished()) {
				    if (mechContext.getIntegState()) {
					debug.out(4,strings[52]);
						byte[] mechList2 = mechTypeList.encode();
					if (MIC != null) {
						try {
					    		mechContext.verifyMIC(MIC, 0, MIC.length,
									  mechList2, 0, mechList2.length,
									  new MessageProp(true));
					    	} catch (GSSException e) {
					    		if (debug.on(4))
					    	    		e.printStackTrace();
					    	if (e.getMajor() == GSSException.DEFECTIVE_TOKEN
					        || e.getMajor()==GSSException.FAILURE) {
							tokenInfo = Integer.valueOf(-1);
					    		}
					    	continue;
						}
				    } else {
					try {
					MIC2 = mechContext.getMIC(mechList2, 0, mechList2.length,
						null);
					} catch(Exception e) {
					    if (debug.on(4))
						    e.printStackTrace();
					    continue;
					}
				    }
				}
				established = true;
			    }

			    // negotiation state: 0 accept-completed, 1 accept-incomplete
			    int val;
			    if (established) {
				debug.out(4,strings[42]);
							val = 0;
				debug.out(4,strings[50]);
							MIC2 = null;
				        } else {
							val = 1;
				debug.out(4,strings[51]);
				        }
			    try {
					byte[] temp =
					    (new TargNegToken(val, mechOids[0], resp, MIC2)).encode();

					DerValue tmpVal =
					    new DerValue(
					    DerValue.createTag((byte) 0x80,
					    true, (byte) 1),
					    temp);
					debug.out(4,strings[54]);

				return tmpVal.toByteArray();
			    } catch (IOException e) {
					continue;
			    }
			}

			/*
			 * The peer's preferred mech is not usable here; propose the next
			 * supported one.
			 */
			if (tokenInfo.intValue() > 0) {
				try {

			    initMechContext(mechOids[tokenInfo.intValue()]);
			    byte[] resp = null;
					    Oid acceptThisMech = mechOids[tokenInfo.intValue()];
			    try {
							resp = mechContext.acceptSecContext(null, 0);
							if (resp != null) {
							if (useAltOid) {
							    resp = new TokenHeader(
							        new Oid(altOidString), resp).asn1Encode();
							}
						}
					    } catch (GSSException e) {
							resp = null;
				    }
				    // accept-incomplete
				    int val = 1;

					byte[] temp =
					    (new TargNegToken(val, acceptThisMech, resp,
					    null)).encode();

					DerValue tmpVal =
					    new DerValue(
					    DerValue.createTag((byte) 0x80,
					    true, (byte) 1),
					    temp);

			    negotiatedMech = mechOids[tokenInfo.intValue()];
				debug.out(4,strings[48] + acceptThisMech);
				return tmpVal.toByteArray();
				} catch (Exception e) {
					continue;
				}
			}

			/*
			 * No mech in the list sent by the peer could be negotiated; reject.
			 */

			if (tokenInfo.intValue() == -1) {
			    // reject
			    int val = 2;
			    byte[] temp =
					    (new TargNegToken(val, null, null, null)).encode();

					DerValue tmpVal =
					    new DerValue(
					    DerValue.createTag((byte) 0x80,
					    true, (byte) 1),
					    temp);
					negotiatedMech = null;
			    if (mechContext != null) {
				    mechContext.dispose();
				    mechContext = null;
			    }
				established = false; // since no mechs were negotiated.
				debug.out(4,strings[47]);
				return tmpVal.toByteArray();
			}
		}
		return null;
		} else {
			/*
			 * Subsequent token for the already negotiated mech.
			 */

	    if (negotiatedMech == null) {
			throw new GSSException(GSSException.FAILURE, 0,
								   strings[43]);
	    }
			byte[] MIC2 = null;
			byte[] resp = null;
	    if (useAltOid) {
		byte[] secTokBytes = new TokenHeader(MechTokenBytes,
				    true).getMechToken();

		resp = mechContext.acceptSecContext(new ByteArrayInputStream(
						    secTokBytes), secTokBytes.length);
		resp = new TokenHeader(new Oid(altOidString), resp).asn1Encode();
	    } else {
		resp = mechContext.acceptSecContext(new ByteArrayInputStream(
								MechTokenBytes),
							    MechTokenBytes.length);
	    }

			if (mechContext.isEstablished()) {
		    if (mechContext.getIntegState()) {
			if (MIC != null) {
			    byte[] mechList2 = this.mechTypeList.encode();

			    mechContext.verifyMIC(MIC, 0, MIC.length,
						      mechList2, 0, mechList2.length,
						      new MessageProp(true));
			    established = true;
			    return null;
			} else {
			    byte[] mechList2 = this.mechTypeList.encode();
			    MIC2 = mechContext.getMIC(mechList2, 0, mechList2.length, null);
			}
		    }
		    established = true;
		}
		if (resp == null && MIC2 == null) {
		    return null;
		}

		byte[] temp = new TargNegToken(null, null, 
					       resp, MIC2).encode();
		DerValue tmpVal = new DerValue(
					       DerValue.createTag((byte) 0x80,
				      true, (byte) 1), temp);

		return tmpVal.toByteArray();
	}
	}

	/**
	 * Process the TargNegToken token for the init context
	 * 
	 * @param token
	 *            TargToken bytes
	 * @return the response token
	 * @exception IOException
	 *                - if the processing of the TARGET Token fails
	 */
	private byte[] processTargToken(byte[] token) throws IOException,
			GSSException {
		TargNegToken tmpTargToken = null;

		DerValue tmpVal = new DerValue(token);
		
		if ((tmpVal.getTag() & 0x1F) != 0x01) {
			throw new java.io.IOException(strings[9]);
		} else {
			DerInputStream tmpDer = tmpVal.getData();
			tmpTargToken = new TargNegToken(tmpDer);
		}

		byte[] temp;
		byte[] tmpMechTok = tmpTargToken.getResponseToken();

		byte[] MIC2 = null;
		byte [] resp = null;

		Integer tokenInfo = tmpTargToken.getNegResult();
		
		if (tokenInfo != null) {
		    switch(tokenInfo.intValue()) {
		    case 0: { // accept-completed
			setNegotiatedMech(tmpTargToken.getSupportedMech());
			
			if (!negotiatedMech.equals(mechTypes[0])) 
			    throw new GSSException(GSSException.FAILURE, 0,
						   strings[7]);

			if (tmpMechTok != null) {
				byte[] secTokBytes = new TokenHeader(tmpMechTok,
									 true).getMechToken();
				mechContext.initSecContext(new ByteArrayInputStream(
							   secTokBytes), secTokBytes.length);
				
			    if (mechContext.isEstablished() == false) {
				throw new GSSException(GSSException.FAILURE, 0,
						       strings[6]);
			    }
			    if (getIntegState()) {
				debug.out(4, strings[11] + tmpTargToken);
				verifyMechListMic(tmpTargToken.getMechListMIC());
			    }
				debug.out(4,strings[8]);
			    established = true;
			    return null;
			} else {
			    established = true;
			    return null;
			}
		    }
		    case 1: { // accept-incomplete
		    	ContextFlags reqFlags = null;
		    	
			setNegotiatedMech(tmpTargToken.getSupportedMech());
			
			if (!negotiatedMech.equals(mechTypes[0])) {
			    // the acceptor picked a mech other than our preferred
			    // one: restart with the mech it picked
			    initMechContext(negotiatedMech);
			    contextFlags = savedContextFlags.clone(); 
			    if (applyContextFlags(savedContextFlags)) {
			        reqFlags = new ContextFlags(contextFlags);
			    }
				resp = mechContext.initSecContext(null, 0);
			} else {
				resp = mechContext.initSecContext(
						new ByteArrayInputStream(tmpMechTok),
						tmpMechTok.length);
			}

			if (mechContext.isEstablished() && 
			        getIntegState()) {
			    MIC2 = computeMechListMic();
			}

			temp =
			    new InitNegToken(
					     	null,reqFlags,resp,MIC2).encode();

			DerValue derTemp = new DerValue(DerValue.createTag(
					             (byte) 0x80, true,
					             (byte) 0), temp);

			return derTemp.toByteArray();
		    }
		    case 2: // reject
			throw new GSSException(GSSException.FAILURE, 0,
						strings[5]);
		    default:
		    	throw new GSSException(GSSException.BAD_STATUS, 0,
						strings[4]);
		    }
		}
		/*
		 * No negotiation state: the token carries a mech token for the
		 * mechanism context, or only a MIC.
		 */
        else if (tmpMechTok != null) {
            resp = mechContext.initSecContext(new ByteArrayInputStream(
							tmpMechTok), tmpMechTok.length);

		    if (resp != null) {
                if (mechContext.isEstablished() && 
                	getIntegState()) {
                    MIC2 = computeMechListMic();
                }
                temp = new InitNegToken(
                        null, null, resp, MIC2).encode();

                DerValue derTemp = new DerValue(DerValue.createTag(
                        (byte) 0x80, true,
                        (byte) 0), temp);
                return derTemp.toByteArray();
		    } else if (mechContext.isEstablished()) {
		        if (getIntegState()) {
		            if ((MIC2 = tmpTargToken.getMechListMIC()) == null) {
			            throw new GSSException(GSSException.FAILURE, 0,
					               strings[10]);
		            }
		            
		            verifyMechListMic(MIC2);
		        }
                established = true;
		        return null;
		    } else {
				throw new GSSException(GSSException.FAILURE, 0,
						strings[6]);
		    }
		} else {
	            byte[] mic = tmpTargToken.getMechListMIC();
	            if (mic == null && mechContext.getIntegState()) {
	                throw new GSSException(GSSException.FAILURE, 0,
	                        strings[10]);
	            }
	            verifyMechListMic(mic);
        
	            established = true;

	            return null;
	    }
	}

	private void verifyMechListMic (byte[] mic) 
	    throws GSSException {
	    
	    if (mic == null) {
		    if (debugOn)
	            debug.out(4, strings[16]);
		    
	        return;
	    }
	        
	    if (mechContext.getIntegState() == false) {
		    if (debugOn)
	            debug.out(4, strings[15]);
		    return;
	    }
	    
	    byte [] copy;
	    try {
	        copy = (new MechTypeList(mechTypes)).encode();
	    } catch (IOException e) {
	        throw new GSSException(GSSException.FAILURE, 0, e.toString());
	    }
 
	    mechContext.verifyMIC(mic, 0, mic.length, copy, 0, 
	    	copy.length, new MessageProp(true));
	}

	private byte [] computeMechListMic() throws GSSException {
	    byte [] copy;
	    try {
	        copy = (new MechTypeList(mechTypes)).encode();
	    } catch (IOException e) {
	        throw new GSSException(GSSException.FAILURE, 0, e.toString());
	    }
	        
	    return mechContext.getMIC(copy,0,copy.length,null);
	}

	private boolean applyContextFlags(boolean [] flags) {
	    boolean weaken = false;

		try {
	        mechContext.requestAnonymity(flags[0]);
	    } catch (GSSException e) {
	        if (flags[0]) {
	            flags[0] = false;
	            weaken = true;
	        }
	    }

	    try {
	        mechContext.requestConf(flags[1]);
	    } catch (GSSException e) {
	        if (flags[1]) {
	            flags[1] = false;
	            weaken = true;
	        }
	    }

	    try {
	        mechContext.requestCredDeleg(flags[2]);
	    } catch (GSSException e) {
	        if (flags[2]) {
	            flags[2] = false;
	            weaken = true;
	        }
	    }

	    try {
	        mechContext.requestInteg(flags[3]);
	    } catch (GSSException e) {
	        if (flags[3]) {
	            flags[3] = false;
	            weaken = true;
	        }
	    }

	    try {
	        mechContext.requestMutualAuth(flags[4]);
	    } catch (GSSException e) {
	        if (flags[4]) {
	            flags[4] = false;
	            weaken = true;
	        }
	    }

	    try {
	        mechContext.requestReplayDet(flags[5]);
	    } catch (GSSException e) {
	        if (flags[5]) {
	            flags[5] = false;
	            weaken = true;
	        }
	    }

	    try {
	        mechContext.requestSequenceDet(flags[6]);
	    } catch (GSSException e) {
	        if (flags[6]) {
	            flags[6] = false;
	            weaken = true;
	        }
	    }
	    
	    try {
	        mechContext.requestDelegPolicy(delegPolicy);
	    } catch (GSSException ex) {
	    	ex.printStackTrace();
	    }

	    return weaken;
	}

	private void setNegotiatedMech (Oid mech) throws GSSException {
	    negotiatedMech = mech;
	    if (negotiatedMech == null) {
	        throw new GSSException(GSSException.FAILURE, 0,
	            strings[40]);
	    }

	    ArrayList tmpMechs = new ArrayList<Oid>(Arrays.asList(mechTypes));
	    if (!tmpMechs.contains(negotiatedMech)) {
	        throw new GSSException(GSSException.BAD_MECH, 0,
	            strings[39]);
	    }
	}
	
    @Override
    public boolean getDelegPolicyState() {
        if (!established) {
            return delegPolicy;
        } else {
            return mechContext.getDelegPolicyState();
        }
    }

    @Override
    public Object inquireSecContext(InquireType type) throws GSSException {
        
        if (mechContext == null) {
            throw new GSSException(GSSException.NO_CONTEXT, -1, 
	               strings[35]);
        }
        if (mechContext instanceof ExtendedGSSContext) {
            return ((ExtendedGSSContext)mechContext).
                		inquireSecContext(type);
        } else {
            throw new GSSException(GSSException.BAD_MECH, -1, 
		            strings[36]);
        }
    }
    
    @Override
    public void requestDelegPolicy(boolean state) throws GSSException {
        if (initiator == false || optionsOpen == false)
            throw new GSSException(GSSException.UNAVAILABLE);
        delegPolicy = state;
    }

    private static final String[] strings;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", ""
        };
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            strings[index] = decode(encoded[index]);
        }
        debug = new Debug();
    }

    // Reverses the rolling XOR applied to the message texts.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 118;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
