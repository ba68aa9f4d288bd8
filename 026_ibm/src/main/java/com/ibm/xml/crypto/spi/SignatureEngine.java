package com.ibm.xml.crypto.spi;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * A signature (or MAC) algorithm of XML Signature, named by its algorithm URI: sign or verify
 * the canonical SignedInfo bytes in the form XML Signature writes them.
 */
public interface SignatureEngine {

    void setParameter(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException;

    String getURI();

    void initSign(Key key) throws InvalidKeyException;

    void initVerify(Key key) throws InvalidKeyException;

    void update(byte[] input) throws SignatureException;

    void update(byte[] input, int offset, int length) throws SignatureException;

    byte[] sign() throws SignatureException;

    boolean verify(byte[] signature) throws SignatureException;
}
