package com.ibm.crypto.hdwrCCA.provider;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.Provider;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.util.HexFormat;

import javax.crypto.spec.IvParameterSpec;

/**
 * README example: registers the provider and runs its AlgorithmParameters for AES
 * (an initial vector) and DSA (p, q, g) through JCA: DER encoding and decoding.
 *   args: AES [iv in hex, 16 bytes] | DSA [p q g in decimal]
 */
public class ParametersExample
{
    public static void main(String[] args) throws Exception
    {
        Provider provider = new IBMJCECCA();
        Security.addProvider(provider);
        String alg = args.length > 0 ? args[0] : "AES";
        AlgorithmParameterSpec spec = alg.equals("DSA")
            ? new DSAParameterSpec(big(args, 1, "23"), big(args, 2, "11"), big(args, 3, "4"))
            : new IvParameterSpec(HexFormat.of().parseHex(args.length > 1 ? args[1] : "000102030405060708090a0b0c0d0e0f"));

        AlgorithmParameters params = AlgorithmParameters.getInstance(alg, provider);
        params.init(spec);
        byte[] encoded = params.getEncoded();
        System.out.println(alg + " parameters from " + params.getProvider().getName());
        System.out.println("encoded: " + HexFormat.of().formatHex(encoded));

        AlgorithmParameters decoded = AlgorithmParameters.getInstance(alg, provider);
        decoded.init(encoded);
        System.out.println("decoded: " + decoded);
    }

    private static BigInteger big(String[] args, int i, String dflt)
    {
        return new BigInteger(args.length > i ? args[i] : dflt);
    }
}
