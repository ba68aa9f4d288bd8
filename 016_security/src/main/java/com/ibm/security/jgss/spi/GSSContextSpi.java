/*
 * Defines what a mechanism's security context must offer. It has setters for the services and
 * lifetime requested, getters for the states in force, and token exchange through initSecContext
 * and acceptSecContext. Per-message protection comes through wrap, unwrap, getMIC and verifyMIC,
 * in stream and byte-array forms, along with export and dispose. Krb5Context implements it for
 * Kerberos. Krb5MechFactory builds it from a peer name and credential, from a credential and a
 * GSSContext, or from exported bytes.
 */
package com.ibm.security.jgss.spi;

import com.ibm.security.jgss.InquireType;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Provider;
import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;
import org.ietf.jgss.Oid;

/* A mechanism's security context, driven by GSSContextImpl. */
public interface GSSContextSpi
{
    Provider getProvider();

    void requestMutualAuth(boolean state) throws GSSException;

    void requestReplayDet(boolean state) throws GSSException;

    void requestSequenceDet(boolean state) throws GSSException;

    void requestCredDeleg(boolean state) throws GSSException;

    void requestAnonymity(boolean state) throws GSSException;

    void requestConf(boolean state) throws GSSException;

    void requestInteg(boolean state) throws GSSException;

    void requestDelegPolicy(boolean state) throws GSSException;

    void requestLifetime(int lifetime) throws GSSException;

    void setChannelBinding(ChannelBinding cb) throws GSSException;

    void setNegMechs(Oid[] mechs, GSSCredential cred) throws GSSException;

    boolean getCredDelegState();

    boolean getMutualAuthState();

    boolean getReplayDetState();

    boolean getSequenceDetState();

    boolean getAnonymityState();

    boolean getDelegPolicyState();

    boolean isTransferable() throws GSSException;

    boolean isProtReady();

    boolean getConfState();

    boolean getIntegState();

    int getLifetime();

    boolean isEstablished();

    GSSNameSpi getSrcName() throws GSSException;

    GSSNameSpi getTargName() throws GSSException;

    Oid getMech() throws GSSException;

    GSSCredentialSpi getDelegCred() throws GSSException;

    /**
     * Both calls read the incoming token from the stream, with its size given separately, and
     * return bytes as a byte array.
     */
    byte[] initSecContext(InputStream is, int mechTokenSize) throws GSSException;

    byte[] acceptSecContext(InputStream is, int mechTokenSize) throws GSSException;

    int getWrapSizeLimit(int qop, boolean confReq, int maxTokenSize) throws GSSException;

    void wrap(InputStream is, OutputStream os, MessageProp msgProp) throws GSSException;

    /**
     * The wrap overloads differ only in where input comes from and where output goes: a new array,
     * a caller's array starting at outOffset with an int result, or an OutputStream.
     */
    byte[] wrap(byte[] inBuf, int offset, int len, MessageProp msgProp) throws GSSException;

    int wrap(byte[] inBuf, int offset, int len, byte[] outBuf, int outOffset, MessageProp msgProp)
        throws GSSException;

    void wrap(byte[] inBuf, int offset, int len, OutputStream os, MessageProp msgProp) throws GSSException;

    void unwrap(InputStream is, OutputStream os, MessageProp msgProp) throws GSSException;

    byte[] unwrap(byte[] inBuf, int offset, int len, MessageProp msgProp) throws GSSException;

    int unwrap(byte[] inBuf, int offset, int len, byte[] outBuf, int outOffset, MessageProp msgProp)
        throws GSSException;

    int unwrap(InputStream is, byte[] outBuf, int outOffset, MessageProp msgProp) throws GSSException;

    void getMIC(InputStream is, OutputStream os, MessageProp msgProp) throws GSSException;

    byte[] getMIC(byte[] inMsg, int offset, int len, MessageProp msgProp) throws GSSException;

    void verifyMIC(InputStream tokStream, InputStream msgStream, MessageProp msgProp) throws GSSException;

    /**
     * The token and the message are separate slices, each with its own offset and length.
     */
    void verifyMIC(byte[] inTok, int tokOffset, int tokLen, byte[] inMsg, int msgOffset, int msgLen,
        MessageProp msgProp) throws GSSException;

    /**
     * The result's runtime type depends on the InquireType asked for, so callers must cast it.
     */
    Object inquireSecContext(InquireType type) throws GSSException;

    /**
     * The byte-array form pairs with MechanismFactory.getMechanismContext(byte[] exportedContext).
     */
    byte[] export() throws GSSException;

    void dispose() throws GSSException;
}
