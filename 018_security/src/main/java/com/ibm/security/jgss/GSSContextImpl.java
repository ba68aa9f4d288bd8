package com.ibm.security.jgss;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.jgss.spi.GSSContextSpi;
import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.MessageProp;
import org.ietf.jgss.Oid;

public class GSSContextImpl
	implements ExtendedGSSContext
{
	/**
	 * the object responsible for creating this object instance.
	 */
	private GSSManagerImpl manager = null;
	/**
	 * the credential used by this context
	 */
	private GSSCredentialImpl cred = null;
	/**
	 * the mechanism specific credential
	 */
	private GSSCredentialSpi credSpi = null;
	/**
	 * the target name
	 */
	private GSSNameSpi nameSpi = null;
	/**
	 * the mechanism specific SPI context
	 */
	private GSSContextSpi mechContext = null;
	/**
	 * the optional channel binding data, kept for the acceptor until its SPI context exists
	 */
	private ChannelBinding channelBinding = null;
	/**
	 * the lifetime of the context, initialized from caller request.
	 */
	private int lifetime = -1;
	/**
	 * the system time when the context is initiated.
	 */
	private long startTime = 0L; // in seconds
	/**
	 * the mechanism of this context
	 */
	private Oid mech = null;
	/**
	 * the default mechanism
	 */
	private final Oid defaultMech = GSSManagerImpl.getDefaultMech();
	/**
	 * the sec context role
	 */
	private boolean initiator = true;
	/**
	 * flag indicating whether the context is destroyed
	 */
	private boolean disposed = false;
	/**
	 * initialized flags
	 */
	private final int flagNone = 0;
	private final int flagSet = 1;
	private int initialized = flagNone;

	private static Debug debug;

	private GSSCredential negCred = null;
	// filtered out spnego
	private Oid[] negMechs = null;

	private int initCalls = 0;

	// encoded message texts, decoded once at class load
	private static final String[] strings;

	static {
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "" };
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++)
			decoded[n] = decode(encoded[n]);
		strings = decoded;
		debug = new Debug();
	}

	/**
	 * Reverses the XOR encoding of a message text; the key cycles over five values.
	 */
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		int pos = 0;
		do {
			int key;
			switch (pos % 5) {
				case 0:
					key = 49;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 103;
					break;
				case 3:
					key = 124;
					break;
				default:
					key = 78;
					break;
			}
			chars[pos] = (char) (chars[pos] ^ key);
			pos++;
		} while (pos < chars.length);
		return new String(chars).intern();
	}

	/**
	 * Constructor used at the initiator's end; the context can only be used to <code>initiate</code>.
	 * @param manager the GSSManager responsible for creating this object.
	 * @param peer the target name
	 * @param mechOid the desired underlying mechanism, or <code>null</code> for the default mechanism
	 * @param callerCred the caller supplied credential. If <code>null</code> a default credential obtained from <code>
	 * GSSManager.createCredential(null, lifetime, mechOid, INITIATE_ONLY)</code> is used to initiate the context.
	 * @param lifetime the requested lifetime
	 * @exception GSSException thrown when error occurs
	 */
	GSSContextImpl(GSSManagerImpl manager,
	               GSSName peer,
	               Oid mechOid,
	               GSSCredential callerCred,
	               int lifetime)
	throws GSSException {
		if (mechOid == null)
			mechOid = defaultMech;

		this.initialize(manager, true, peer, mechOid, callerCred, lifetime);
	}

	/**
	 * Constructor used at the acceptor's end; the context can only be used to <code>accept</code>.
	 * @param manager the GSSManager responsible for creating this object.
	 * @param callerCred the caller supplied credential. If <code>null</code> a default credential obtained from <code>
	 * GSSManager.createCredential(ACCEPT_ONLY)</code> is used to accept the context.
	 * @exception GSSException
	 */
	GSSContextImpl(GSSManagerImpl manager, GSSCredential callerCred)
	throws GSSException {
		this.initialize(manager, false, null, null, callerCred, 0);
	}

	GSSContextImpl(GSSManagerImpl manager, byte[] token)
	throws GSSException {
		I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[19]);
	}

	private void initialize(GSSManagerImpl m,
	                        boolean asInitiator,
	                        GSSName peer,
	                        Oid mechOid,
	                        GSSCredential callerCred,
	                        int lifetime)
	throws GSSException {
		this.manager = m;

		debug.out(4, strings[56]
		                      + (asInitiator ? strings[50] : strings[55]) + strings[51]
		                      + (callerCred != null ? strings[53] : strings[41]));

		/*
		 * Check out credential
		 */
		if (callerCred == null) {
			GSSCredential defCred;
			if (asInitiator) {
				debug.out(4, strings[46]);
				defCred = m.createCredential(null, lifetime, mechOid, GSSCredential.INITIATE_ONLY);
			} else {
				// the acceptor learns the mechanism from the first token
				debug.out(4, strings[44]);
				defCred = m.createCredential(GSSCredential.ACCEPT_ONLY);
			}

			this.cred = (GSSCredentialImpl) defCred;
		} else {
			if (!(callerCred instanceof GSSCredentialImpl)) {
				I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL, 0, strings[48]);
			}
			this.cred = (GSSCredentialImpl) callerCred;

			if (cred.getName() == null)
				I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL, 0, strings[49]);

			int credUsage = this.cred.getUsage();
			if (asInitiator && credUsage == GSSCredential.ACCEPT_ONLY)
				I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL, 0, strings[52]);
			if (!asInitiator && credUsage == GSSCredential.INITIATE_ONLY)
				I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL, 0, strings[43]);
		}

		debug.out(4, strings[54] + cred.getUsage());

		/*
		 * this is initiator context, and 1. check the remaining lifetime of the credential 2. get the mech specific
		 * credential 3. get the mech specific name 4. create the SPI context
		 */
		if (asInitiator) {
			this.credSpi = this.cred.getCred(mechOid, GSSCredential.INITIATE_ONLY);
			if (this.credSpi == null)
				this.credSpi = this.cred.getCred(mechOid, GSSCredential.INITIATE_AND_ACCEPT);
			if (this.credSpi == null) {
				String[] elements = {mechOid.toString()};
				I18NException.throwGSSException(GSSException.NO_CRED, 0, strings[39], elements);
			}

			int remaining = this.credSpi.getInitLifetime();
			if (remaining <= 0)
				I18NException.throwGSSException(GSSException.CREDENTIALS_EXPIRED, 0, strings[40]);

			this.lifetime = computeLifetime(lifetime, remaining);

			/*
			 * get the internal mechanism specific name
			 */
			if (peer == null)
				I18NException.throwGSSException(GSSException.BAD_NAME, 0, strings[47]);

			if (peer instanceof GSSNameImpl)
				this.nameSpi = ((GSSNameImpl) peer).getMechName(mechOid);

			if (nameSpi == null) {
				String xname = peer.toString();
				Oid nametype = peer.getStringNameType();
				debug.out(4, strings[45] + xname + strings[42] + nametype + strings[57]
				                      + mechOid);
				/*
				 * an exported name is recreated from its exported form; other names from their string form
				 */
				GSSNameImpl gssna = null;
				if (nametype == null) {
					gssna = (GSSNameImpl) m.createName(xname, nametype, mechOid);
				} else if (nametype.equals(GSSName.NT_EXPORT_NAME)) {
					gssna = (GSSNameImpl) m.createName(peer.export(), nametype, mechOid);
				} else {
					gssna = (GSSNameImpl) m.createName(xname, nametype, mechOid);
				}

				this.nameSpi = gssna.getMechName(mechOid);
			}

			/*
			 * create the SPI context for this mechanism
			 */
			this.mechContext = m.createMechContext(nameSpi, credSpi, this.lifetime, mechOid);
			if (this.mechContext == null) {
				String[] elements = {mechOid.toString()};
				I18NException.throwGSSException(GSSException.NO_CONTEXT, 0, strings[30], elements);
			}

			// set the list of negotiable mechanisms; only meaningful to SPNEGO
			try {
				this.mechContext.setNegMechs(buildMechList(cred), cred);
			} catch (GSSException e) {
			}

			this.initialized = flagSet;
		} // if (asInitiator)

		/*
		 * setup context parameters
		 */
		this.mech = mechOid;
		this.startTime = System.currentTimeMillis() / 1000;
		this.initiator = asInitiator;
	}

	/**
	 * Initiates a security context or continues it with a token from the acceptor.
	 * @param orig
	 *            the optional input token from the acceptor; <code>null</code> or empty for the first call.
	 * @param off
	 *            the byte offset in the <code>orig</code> param
	 * @param length
	 *            the number of bytes from the <code>off</code> param to use
	 * @return the token that needs to be sent to the acceptor or <code>null</code> if no token is produced.
	 * @exception <code>GSSException</code> thrown when error occurs.
	 */
	public byte[] initSecContext(byte[] orig, int off, int length)
	throws GSSException {
		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		ByteArrayInputStream istream = null;
		if (orig != null && length > 0) {
			if ((orig.length - off) < length) {
				Integer[] elements = {new Integer(orig.length), new Integer(off), new Integer(length)};
				I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, strings[21], elements);
			}
			debug.out(4, strings[23] + length + strings[24] + off + "");
			debug.out(4, orig);
			istream = new ByteArrayInputStream(orig, off, length);
		}

		initSecContext(istream, ostream);

		if (ostream.size() > 0) {
			byte[] xtoken = ostream.toByteArray();
			debug.out(4, strings[20] + xtoken.length);
			return xtoken;
		}

		debug.out(4, strings[22]);
		return null;
	}

	/**
	 * Initiates a security context or continues it with a token read from the stream.
	 * @param in
	 *            the stream carrying the acceptor's token; not read on the first call.
	 * @param out
	 *            the stream that receives the token for the acceptor.
	 * @return the number of bytes written to <code>out</code>.
	 * @exception GSSException thrown when error occurs
	 */
	public int initSecContext(InputStream in, OutputStream out)
	throws GSSException {
		int n = 0;
		byte[] xtoken = null;

		checkUsable(false);

		if (!initiator)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);

		boolean firstCall = false;
		synchronized (this) {
			if (initCalls == 0) {
				initCalls++;
				firstCall = true;
			}
		}

		debug.out(4, strings[33] + firstCall);

		if (firstCall) {
			if (negMechs != null) {
				try {
					this.mechContext.setNegMechs(negMechs, negCred);
				} catch (GSSException e) {
				}
			}

			xtoken = mechContext.initSecContext((InputStream) null, 0);
		} else {
			int tokenLen = 0;
			if (!GSSUtil.isSpNegoMech(mech)
			    || (GSSUtil.isSpNegoMech(mech) && GSSUtil.is2478Behavior())) {
				TokenHeader xtknHdr = new TokenHeader(in);
				Oid colonoid = xtknHdr.getMechanism();
				if (!colonoid.equals(mech)) {
					String[] testcases = {colonoid.toString(), mech.toString()};
					I18NException.throwGSSException(GSSException.BAD_MECH, 0, strings[34], testcases);
				}
				tokenLen = xtknHdr.getMechTokenLen();
			}

			xtoken = mechContext.initSecContext(in, tokenLen);
		}

		if (xtoken != null) {
			debug.out(4, strings[36] + xtoken.length);

			if (firstCall
			    || !GSSUtil.isSpNegoMech(mech)
			    || (GSSUtil.isSpNegoMech(mech) && GSSUtil.is2478Behavior())) {
				TokenHeader xtknHdr = new TokenHeader(mech, xtoken);
				xtknHdr.asn1Encode(out);
				n = xtknHdr.getEncodedLength();
			} else {
				try {
					out.write(xtoken, 0, xtoken.length);
					out.flush();
				} catch (Exception e) {
					I18NException.throwGSSException(GSSException.FAILURE, 0, strings[35], new String[]{e.toString()});
				}
				n = xtoken.length;
			}
		}

		else {
			debug.out(4, strings[37]);
		}

		return n;
	}

	/**
	 * Accepts a context initiated by a peer.
	 * @param orig
	 *            the token coming from the initiator
	 * @param off
	 *            the byte offset in the <code>orig</code> param
	 * @param len
	 *            the number of bytes from the <code>off</code> param to use
	 * @return the token that needs to be sent to the initiator or null if no token is produced.
	 * @exception <code>GSSException</code> thrown when error occurs
	 */
	public byte[] acceptSecContext(byte[] orig, int off, int len)
	throws GSSException {
		/*
		 * parameter checks
		 */
		if (orig == null)
			I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, strings[59]);
		if ((orig.length - off) < len) {
			Integer[] testcases
			      = {new Integer(orig.length), new Integer(off), new Integer(len)};
			I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, strings[21], testcases);
		}

		InputStream istr = new ByteArrayInputStream(orig, off, len);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		acceptSecContext(istr, baos);
		if (baos.size() > 0) {
			byte[] xtoken = baos.toByteArray();
			return xtoken;
		}

		return null;
	}

	/**
	 * Accepts a context from a token read from the stream. The first call sets up the mechanism context from the
	 * token's mechanism.
	 * @param istr
	 *            stream carrying the initiator's token
	 * @param ostr
	 *            stream that receives the token for the initiator, if one is produced
	 * @exception <code>GSSException</code> thrown when error occurs
	 */
	public void acceptSecContext(InputStream istr, OutputStream ostr)
	throws GSSException {
		/*
		 * parameter checks
		 */
		if (initiator)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[38]);

		TokenHeader myhdr = new TokenHeader(istr);
		Oid tokenMech = myhdr.getMechanism();

		if (initialized == flagNone) {
			/*
			 * 1. determine mechanism
			 */
			this.mech = tokenMech;

			/*
			 * 2. check the remaining lifetime of the credential
			 */
			this.credSpi = cred.getCred(this.mech, GSSCredential.ACCEPT_ONLY);
			if (this.credSpi == null)
				this.credSpi = cred.getCred(this.mech, GSSCredential.INITIATE_AND_ACCEPT);
			if (this.credSpi == null) {
				String[] testcases = {mech.toString()};
				I18NException.throwGSSException(GSSException.NO_CRED, 0, strings[39], testcases);
			}
			int remaining = credSpi.getAcceptLifetime();
			if (remaining <= 0)
				I18NException.throwGSSException(GSSException.CREDENTIALS_EXPIRED, 0, strings[40]);

			this.lifetime = computeLifetime(0, remaining);

			/*
			 * 3. get the underlying SPI context
			 */
			this.mechContext = manager.createMechContext(this.credSpi, this.mech, this);
			if (this.mechContext == null) {
				String[] testcases = {this.mech.toString()};
				I18NException.throwGSSException(GSSException.NO_CRED, 0, strings[30], testcases);
			}

			/*
			 * 4. set the list of negotiable mechanisms; only meaningful to SPNEGO
			 */
			try {
				if (negMechs != null)
					this.mechContext.setNegMechs(negMechs, negCred);
				else
					this.mechContext.setNegMechs(buildMechList(cred), cred);
			} catch (GSSException e) {
			}

			try {
				if (channelBinding != null)
					this.mechContext.setChannelBinding(channelBinding);
			} catch (GSSException e) {
				throw e;
			}

			this.initialized = flagSet;
		} else {
			checkUsable(false);
			if (!tokenMech.equals(this.mech)) {
				String[] testcases = {tokenMech.toString(), mech.toString()};
				I18NException.throwGSSException(GSSException.BAD_MECH, 0, strings[34], testcases);
			}
		}

		byte[] xtoken = mechContext.acceptSecContext(istr, myhdr.getMechTokenLen());

		if (xtoken != null) {
			if (GSSUtil.isSpNegoMech(this.mech)
			    && (!GSSUtil.isSpNegoMech(this.mech) || !GSSUtil.is2478Behavior())) {
				try {
					ostr.write(xtoken);
					ostr.flush();
				} catch (Exception e) {
					I18NException.throwGSSException(GSSException.FAILURE, 0, strings[35],
					                                  new String[]{e.toString()});
				}
			} else {
				TokenHeader xtknHdr = new TokenHeader(tokenMech, xtoken);
				xtknHdr.asn1Encode(ostr);
			}
		}
	}

	public boolean isEstablished() {
		try {
			checkUsable(false);
		} catch (Exception e) {
			return false;
		}

		return mechContext.isEstablished();
	}

	public void dispose()
	throws GSSException {
		disposed = true;

		if (mechContext != null) {
			mechContext.dispose();
			mechContext = null;
		}

		manager = null;
		mech = null;

		cred = null;
		credSpi = null;
		nameSpi = null;
		negCred = null;
		negMechs = null;
	}

	/**
	 * The mechanism's limit is reduced by the size of the GSS token header.
	 */
	public int getWrapSizeLimit(int qop, boolean confReq, int outputSize)
	throws GSSException {
		checkUsable(false);

		int xoutsize = mechContext.getWrapSizeLimit(qop, confReq, outputSize);
		return xoutsize - TokenHeader.headerSize(mech, xoutsize);
	}

	public byte[] wrap(byte[] orig, int off, int len, MessageProp msgProp)
	throws GSSException {
		checkUsable(false);

		byte[] xwrap = mechContext.wrap(orig, off, len, msgProp);

		return xwrap;
	}

	public void wrap(InputStream is, OutputStream os, MessageProp msgProp)
	throws GSSException {
		checkUsable(false);

		mechContext.wrap(is, os, msgProp);
	}

	public byte[] unwrap(byte[] orig, int off, int len, MessageProp msgProp)
	throws GSSException {
		checkUsable(false);

		debug.out(9, strings[32] + len + strings[24] + off
		                                 + strings[31]);
		debug.out(9, orig);

		byte[] xunwrap = mechContext.unwrap(orig, off, len, msgProp);

		return xunwrap;
	}

	public void unwrap(InputStream is, OutputStream os, MessageProp msgProp)
	throws GSSException {
		checkUsable(false);

		mechContext.unwrap(is, os, msgProp);
	}

	public byte[] getMIC(byte[] orig, int off, int len, MessageProp msgProp)
	throws GSSException {
		checkUsable(false);

		byte[] xmic = mechContext.getMIC(orig, off, len, msgProp);

		return xmic;
	}

	public void getMIC(InputStream is, OutputStream os, MessageProp msgProp)
	throws GSSException {
		checkUsable(false);

		mechContext.getMIC(is, os, msgProp);
	}

	public void verifyMIC(byte[] signature, int coff, int clen, byte[] orig, int off,
	                                               int len, MessageProp msgProp)
	throws GSSException {
		checkUsable(false);
		mechContext.verifyMIC(signature, coff, clen, orig, off, len, msgProp);
	}

	public void verifyMIC(InputStream is_tokenBuffer, InputStream is_origBuffer,
	                                               MessageProp msgProp)
	throws GSSException {
		checkUsable(false);

		mechContext.verifyMIC(is_tokenBuffer, is_origBuffer, msgProp);
	}

	/**
	 * See GSSContext
	 */
	public byte[] export()
	throws GSSException {
		/*
		 * context export is not supported
		 */
		I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[19]);
		return null;
	}

	public void requestMutualAuth(boolean state)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestMutualAuth(state);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void requestReplayDet(boolean state)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestReplayDet(state);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void requestSequenceDet(boolean state)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestSequenceDet(state);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void requestCredDeleg(boolean state)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestCredDeleg(state);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void requestAnonymity(boolean state)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestAnonymity(state);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void requestConf(boolean state)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestConf(state);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void requestInteg(boolean state)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestInteg(state);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void requestLifetime(int lifeTime)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestLifetime(lifeTime);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}

	public void setChannelBinding(ChannelBinding cb)
	throws GSSException {
		if (initiator)
			mechContext.setChannelBinding(cb);
		else
			this.channelBinding = cb;
	}

	/*
	 * Extension to GSSContext: sets the mechanisms that may be negotiated. Each one must be supported by the given
	 * credential, or by this context's credential when that is null; SPNEGO itself is left out of the list.
	 */
	public void setNegMechs(Oid[] mechs, GSSCredential peerCred)
	throws GSSException {
		if (mechs == null || mechs.length == 0) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, strings[17]);
		}

		if (mechs.length == 1 && mechs[0].equals(GSSManagerImpl.MECH_TYPE_SPNEGO)) {
			// a lone SPNEGO entry leaves the list unchanged
			return;
		}

		// Check whether each mechanism is supported.
		int k = 0;
		LinkedList inMechs = new LinkedList(); // well-formed mech list
		Oid[] mechTypes = null;
		if (peerCred == null) {
			mechTypes = cred.getMechs(); // get mech oids associated
			// with this credential
		} else {
			mechTypes = peerCred.getMechs();
		}

		List credMechs = Arrays.asList(mechTypes);

		for (k = 0; k < mechs.length; k++) {
			if (!credMechs.contains(mechs[k])) {
				I18NException.throwGSSException(GSSException.FAILURE, 0, strings[18]);
			}
			if (!mechs[k].equals(GSSManagerImpl.MECH_TYPE_SPNEGO)
			    && !inMechs.contains(mechs[k])) {
				inMechs.addLast(mechs[k]);
			}
		}

		negMechs = new Oid[inMechs.size()];
		inMechs.toArray(negMechs);

		if (peerCred != null) {
			negCred = peerCred;
		} else {
			negCred = cred;
		}
	}

	public boolean getCredDelegState() {
		try {
			checkUsable(true);
			return mechContext.getCredDelegState();
		} catch (Exception e) {
			return false;
		}
	}

	public boolean getMutualAuthState() {
		try {
			checkUsable(true);
			return mechContext.getMutualAuthState();
		} catch (Exception e) {
			return false;
		}
	}

	public boolean getReplayDetState() {
		try {
			checkUsable(true);
			return mechContext.getReplayDetState();
		} catch (Exception e) {
			return false;
		}
	}

	public boolean getSequenceDetState() {
		try {
			checkUsable(true);
			return mechContext.getSequenceDetState();
		} catch (Exception e) {
			return false;
		}
	}

	public boolean getAnonymityState() {
		try {
			checkUsable(true);
			return mechContext.getAnonymityState();
		} catch (Exception e) {
			return false;
		}
	}

	public boolean isTransferable()
	throws GSSException {
		checkUsable(true);
		return mechContext.isTransferable();
	}

	public boolean isProtReady() {
		try {
			checkUsable(true);
			return mechContext.isProtReady();
		} catch (Exception e) {
			return false;
		}
	}

	public boolean getConfState() {
		try {
			checkUsable(true);
			return mechContext.getConfState();
		} catch (Exception e) {
			return false;
		}
	}

	public boolean getIntegState() {
		try {
			checkUsable(true);
			return mechContext.getIntegState();
		} catch (Exception e) {
			return false;
		}
	}

	public int getLifetime() {
		try {
			checkUsable(true);
			return mechContext.getLifetime();
		} catch (Exception e) {
			return 0;
		}
	}

	public GSSName getSrcName()
	throws GSSException {
		checkUsable(true);

		GSSNameSpi xname = mechContext.getSrcName();
		if (xname == null)
			I18NException.throwGSSException(GSSException.BAD_NAME, 0, strings[61]);

		GSSName newName = manager.createName(xname);
		return newName;
	}

	public GSSName getTargName()
	throws GSSException {
		checkUsable(true);

		GSSNameSpi xname = mechContext.getTargName();
		if (xname == null)
			I18NException.throwGSSException(GSSException.BAD_NAME, 0, strings[58]);

		GSSName newName = manager.createName(xname);
		return newName;
	}

	public Oid getMech()
	throws GSSException {
		checkUsable(true);
		return mechContext.getMech();
	}

	/*
	 * Extension to GSSContext: returns the mechanisms of the given credential, or of this context's credential when
	 * that is null, without SPNEGO.
	 */
	public Oid[] getNegMechs(GSSCredential peerCred)
	throws GSSException {
		List inMechs = null;
		if (peerCred == null) {
			inMechs = filterMechs(cred); // get mech oids associated with
			// this credential
		} else {
			inMechs = filterMechs(peerCred);
		}

		Oid[] ret = new Oid[inMechs.size()];
		inMechs.toArray(ret);
		return ret;
	}

	public GSSCredential getDelegCred()
	throws GSSException {
		if (initiator)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[38]);

		checkUsable(true);

		GSSCredentialSpi deleg = mechContext.getDelegCred();
		if (deleg == null)
			return null;

		GSSCredential xread = manager.createCredential(deleg);
		return xread;
	}

	public boolean isInitiator()
	throws GSSException {
		if (disposed)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[27]);

		return initiator;
	}

	private boolean isExpired() {
		return (remainingLifetime() <= 0);
	}

	private void checkUsable(boolean allowExpired)
	throws GSSException {
		if (disposed)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[27]);

		if (mechContext == null)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[29]);

		if (!allowExpired && isExpired())
			I18NException.throwGSSException(GSSException.CONTEXT_EXPIRED, 0, strings[28]);
	}

	private int computeLifetime(int userLifetime, int credLifetime)
	throws GSSException {
		int newLifetime = 0;
		if (userLifetime == 0) // 0 requests the credential's lifetime
			newLifetime = credLifetime;
		else {
			if (userLifetime < 0)
				I18NException.throwGSSException(GSSException.FAILURE, 0, strings[60]);
			newLifetime = Math.min(userLifetime, credLifetime);
		}

		return newLifetime;
	}

	/**
	 * Returns the remaining lifetime
	 */
	private int remainingLifetime() {
		if (lifetime == GSSCredential.INDEFINITE_LIFETIME)
			return GSSCredential.INDEFINITE_LIFETIME;
		else {
			long xrem = (startTime + lifetime) - (System.currentTimeMillis() / 1000);
			if (xrem < 0)
				xrem = 0;
			return (int) xrem;
		}
	}

	/*
	 * Describes the names, state, lifetime and flags of this context.
	 */
	public String toString() {
		String xdump = null;

		try {
			PropertyResource pro = PropertyResource.getGeneralInstance();

			String fallback = pro.getString(strings[3]);
			String srcname = (this.cred != null) ? this.cred.getName().toString()
			                                    : fallback;

			GSSName tgtName = null;
			try {
				tgtName = this.getTargName();
			} catch (Exception e) {
			}

			String tgtname = (tgtName != null) ? tgtName.toString() : fallback;

			String state = null;
			if (initialized == flagSet)
				state = pro.getString(strings[4]);
			else if (this.isEstablished())
				state = pro.getString(strings[14]);
			else
				state = pro.getString(strings[10]);

			String lifest = null;
			if (this.lifetime == GSSCredential.INDEFINITE_LIFETIME)
				lifest = pro.getString(strings[2]);
			else if (this.lifetime > 0)
				lifest = pro.getFormattedString(strings[7], new Integer[]{new Integer(this.lifetime)});
			else
				lifest = pro.getString(strings[12]);

			String protst = null;
			if (this.isProtReady())
				protst = pro.getString(strings[13]);
			else
				protst = pro.getString(strings[11]);

			String yesstr = pro.getString(strings[16]);
			String nostr = pro.getString(strings[1]);
			String confst = (this.getConfState()) ? yesstr : nostr;
			String dlgcred = (this.getCredDelegState()) ? yesstr : nostr;
			String inteminst = (this.getIntegState()) ? yesstr : nostr;
			String maust = (this.getMutualAuthState()) ? yesstr : nostr;
			String repltst = (this.getReplayDetState()) ? yesstr : nostr;
			String seqdst = (this.getSequenceDetState()) ? yesstr : nostr;

			String delegredstr = null;
			try {
				GSSCredential cred = this.getDelegCred();
				if (cred != null)
					delegredstr = cred.toString();
				if (delegredstr == null)
					delegredstr = pro.getString(strings[6]);
			} catch (Exception e) {
				delegredstr = fallback;
			}

			xdump = pro.getFormattedString(strings[9],
			                                 new Object[]{srcname, tgtname, state, lifest, protst, confst,
			                                                dlgcred, inteminst, maust, repltst});
			xdump += pro.getFormattedString(strings[8],
			                                  new Object[]{seqdst, delegredstr});

		} catch (Exception e) {
			debug.out(4, strings[5] + e.toString());
			e.printStackTrace();
			xdump = strings[15];
		}

		return xdump;
	}

	private LinkedList filterMechs(GSSCredential cred)
	throws GSSException {
		LinkedList filtered = new LinkedList();
		Oid[] xoid = null;
		try {
			xoid = cred.getMechs();
		} catch (GSSException xe) {
			throw xe;
		}

		if (xoid != null) {
			int i;
			for (i = 0; i < xoid.length; i++) {
				if (!xoid[i].equals(GSSManagerImpl.MECH_TYPE_SPNEGO)) {
					filtered.addLast(xoid[i]);
				}
			}
		}

		return filtered;
	}

	/*
	 * The credential's mechanisms followed by the manager's other mechanisms, without SPNEGO.
	 */
	private Oid[] buildMechList(GSSCredential cred)
	throws GSSException {
		LinkedList badGuys = filterMechs(cred);
		Oid[] mplane = manager.getMechs();
		if (mplane != null) {
			for (int i = 0; i < mplane.length; i++) {
				if (!badGuys.contains(mplane[i])
				    && !mplane[i].equals(GSSManagerImpl.MECH_TYPE_SPNEGO)) {
					badGuys.addLast(mplane[i]);
				}
			}
		}

		Oid[] ret = new Oid[badGuys.size()];

		if (ret.length > 0)
			badGuys.toArray(ret);

		if (debug.on(4)) {
			StringBuffer str = new StringBuffer();
			str.append(strings[25]);
			for (int i = 0; i < ret.length; i++)
				str.append(strings[26] + ret[i].toString() + "\n");

			debug.out(4, str.toString());
		}

		return ret;
	}

	public boolean getDelegPolicyState() {
		try {
			checkUsable(true);
			return mechContext.getDelegPolicyState();
		} catch (Exception e) {
			return false;
		}
	}

	public Object inquireSecContext(InquireType type)
	throws GSSException {
		SecurityManager sman = System.getSecurityManager();
		if (sman != null) {
			// check permission
			sman.checkPermission(new InquireSecContextPermission(type
					.toString()));
		}

		if (mechContext == null) {
			I18NException.throwGSSException(GSSException.NO_CONTEXT, 0, strings[30],
			                                 new String[]{mech.toString()});
		}
		return mechContext.inquireSecContext(type);
	}

	public void requestDelegPolicy(boolean b)
	throws GSSException {
		checkUsable(false);

		if (initiator)
			mechContext.requestDelegPolicy(b);
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[0]);
	}
}
