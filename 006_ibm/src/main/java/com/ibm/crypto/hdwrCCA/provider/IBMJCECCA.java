/*
 * Fills the provider's service table in its constructor: each service or hardware call maps a JCA
 * type and algorithm name, with optional aliases, to a class named by string in this package, so
 * none of those classes is loaded here. The RSA cipher and the RSA and DSA signatures go through
 * hardware, which wraps them in HardwareKeyService and falls back to a plain Service on a
 * LinkageError. The static hardwareStatus is shared by every instance and is filled lazily by
 * initialize. isClassVerified compares code source locations.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.CodeSource;
import java.security.Provider;

/**
 * The provider: registers each service class of this package under its JCA type and
 * algorithm name. The hardware is queried once, on the first use of a service that needs it.
 */
public final class IBMJCECCA extends Provider
{
    private static final String NAME = "IBMJCECCA";
    private static final String PKG = "com.ibm.crypto.hdwrCCA.provider.";

    /**
     * Can be null, so its use in hardware's fallback checks it first.
     */
    private static final Debug debug = Debug.getInstance("hdwrcca");

    /**
     * Null until initialize runs; after that it holds the one CryptoHardwareInfo this class keeps.
     */
    private static CryptoHardwareInfo hardwareStatus;

    public IBMJCECCA()
    {
        super(NAME, "1.0", "Hardware crypto provider (CCA coprocessor)");

        // Cipher
        hardware("Cipher", "RSA", "RSA");
        service("Cipher", "AES", "AESCipher");
        service("Cipher", "DES", "DESCipher");
        service("Cipher", "DESede", "DESedeCipher", "TripleDES");
        service("Cipher", "DCNP", "DCNP");
        service("Cipher", "TDCNP", "TDCNP");
        service("Cipher", "PBEWithMD2AndDES", "PBEWithMD2AndDESCipher");
        service("Cipher", "PBEWithMD2AndTripleDES", "PBEWithMD2AndTripleDESCipher");
        service("Cipher", "PBEWithMD5AndDES", "PBEWithMD5AndDESCipher");
        service("Cipher", "PBEWithMD5AndTripleDES", "PBEWithMD5AndTripleDESCipher");
        service("Cipher", "PBEWithSHA1AndDES", "PBEWithSHA1AndDESCipher");
        service("Cipher", "PBEWithSHA1AndTripleDES", "PBEWithSHA1AndTripleDESCipher");
        service("Cipher", "PBEWithSHAAnd2KeyTripleDES", "PBEWithSHAAnd2KeyTripleDESCipher");
        service("Cipher", "PBEWithSHAAnd3KeyTripleDES", "PBEWithSHAAnd3KeyTripleDESCipher");

        // Signature
        hardware("Signature", "MD2withRSA", "MD2withRSA");
        hardware("Signature", "MD5withRSA", "MD5withRSA");
        hardware("Signature", "SHA1withRSA", "SHA1withRSA");
        hardware("Signature", "SHA256withRSA", "SHA2withRSA");
        hardware("Signature", "SHA384withRSA", "SHA3withRSA");
        hardware("Signature", "SHA512withRSA", "SHA5withRSA");
        hardware("Signature", "NONEwithRSA", "DatawithRSA");
        hardware("Signature", "SHA1withDSA", "SHA1withDSA", "DSA");
        hardware("Signature", "NONEwithDSA", "DatawithDSA");

        // MessageDigest
        service("MessageDigest", "MD5", "MD5");
        service("MessageDigest", "SHA-1", "SHA", "SHA");
        service("MessageDigest", "SHA-256", "SHA2");
        service("MessageDigest", "SHA-384", "SHA3");
        service("MessageDigest", "SHA-512", "SHA5");

        // Mac
        service("Mac", "HmacMD2", "HmacMD2");
        service("Mac", "HmacMD5", "HmacMD5");
        service("Mac", "HmacSHA1", "HmacSHA1");
        service("Mac", "PBM", "PBM");

        // KeyGenerator
        service("KeyGenerator", "AES", "AESKeyGenerator");
        service("KeyGenerator", "DES", "DESKeyGenerator");
        service("KeyGenerator", "DESede", "DESedeKeyGenerator", "TripleDES");
        service("KeyGenerator", "HmacMD2", "HmacMD2KeyGenerator");
        service("KeyGenerator", "HmacMD5", "HmacMD5KeyGenerator");
        service("KeyGenerator", "HmacSHA1", "HmacSHA1KeyGenerator");

        // KeyPairGenerator, KeyFactory, AlgorithmParameterGenerator
        service("KeyPairGenerator", "RSA", "RSAKeyPairGenerator");
        service("KeyPairGenerator", "DSA", "DSAKeyPairGenerator");
        service("KeyFactory", "RSA", "RSAKeyFactory");
        service("KeyFactory", "DSA", "DSAKeyFactory");
        service("AlgorithmParameterGenerator", "DSA", "DSAParameterGenerator");

        // SecretKeyFactory
        service("SecretKeyFactory", "AES", "AESKeyFactory");
        service("SecretKeyFactory", "DES", "DESKeyFactory");
        service("SecretKeyFactory", "DESede", "DESedeKeyFactory", "TripleDES");
        service("SecretKeyFactory", "PKCS5Key", "PKCS5KeyFactory");
        service("SecretKeyFactory", "PKCS5DerivedKey", "PKCS5DerivedKeyFactory");

        // AlgorithmParameters
        service("AlgorithmParameters", "AES", "AESParameters");
        service("AlgorithmParameters", "DES", "DESParameters");
        service("AlgorithmParameters", "DESede", "DESedeParameters", "TripleDES");
        service("AlgorithmParameters", "DSA", "DSAParameters");
        service("AlgorithmParameters", "PBE", "PBEParameters");
        service("AlgorithmParameters", "PBM", "PBMParameters");

        // KeyStore
        service("KeyStore", "Jca4758", "Jca4758KeyStore");
        service("KeyStore", "Jce4758", "Jce4758KeyStore");
        service("KeyStore", "JceCCA", "JceCCAKeyStore");
        service("KeyStore", "JceRACF", "JceRACFKeyStore");

        // SecureRandom
        service("SecureRandom", "CCARNG", "SecureRandom");
        service("SecureRandom", "CCARNGWithCache", "SecureRandomWithCache");
        service("SecureRandom", "CCARNGGSK", "SecureRandomGSK");
    }

    /**
     * With no aliases the list is null rather than empty; "TripleDES" given for DESede makes that
     * name find the same DESedeCipher class.
     */
    private void service(String type, String algorithm, String className, String... aliases)
    {
        putService(new Service(this, type, algorithm, PKG + className,
            aliases.length == 0 ? null : java.util.Arrays.asList(aliases), null));
    }

    // RSA and DSA services check the key they are handed; that check lives in HardwareKeyService,
    // registered without it when that class can't be loaded
    private void hardware(String type, String algorithm, String className, String... aliases)
    {
        try
        {
            // Aliases go in as the array itself, not wrapped in a list as service does.
            putService(new HardwareKeyService(this, type, algorithm, PKG + className,
                aliases.length == 0 ? null : aliases));
        }
        catch (LinkageError e)
        {
            // Tracing happens only with debug on, but the fallback registration runs either way,
            // so a lookup of the algorithm still succeeds.
            if (debug != null)
                debug.exception(16384L, NAME, "hardware", e);
            service(type, algorithm, className, aliases);
        }
    }

    /**
     * Queries the hardware once: every service that works on the card calls this first.
     */
    public static synchronized void initialize()
    {
        // The null test under the class lock keeps the query to at most one, even when services on
        // several threads start at once; if the constructor throws, the field stays null and the
        // next call tries again.
        if (hardwareStatus == null)
            hardwareStatus = new CryptoHardwareInfo();
    }

    public static Debug getDebug()
    {
        return debug;
    }

    public static CryptoHardwareInfo getHardwareStatus()
    {
        // Never returns null, since initialize either sets the field or throws.
        initialize();
        return hardwareStatus;
    }

    /**
     * Only classes loaded from the provider's own code source may use its services.
     */
    public static boolean isClassVerified(Class c)
    {
        if (c == null)
            return false;
        // Only the locations are compared, so two classes from the same jar pass whatever their
        // class loader.
        CodeSource own = IBMJCECCA.class.getProtectionDomain().getCodeSource();
        CodeSource other = c.getProtectionDomain().getCodeSource();
        // If this provider has no code source, only a class that also has none passes.
        return own == null ? other == null
            : other != null && own.getLocation().equals(other.getLocation());
    }
}
