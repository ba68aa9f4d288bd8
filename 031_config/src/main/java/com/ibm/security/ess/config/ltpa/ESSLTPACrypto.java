package com.ibm.security.ess.config.ltpa;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Low-level MD2/MD5/SHA-1, RC4, DES and RSA/DSA routines, together with a timer based
 * random generator. When FIPS mode or JCE use is requested, signing, key generation and
 * encryption are delegated to the configured JCE provider instead.
 */
public final class ESSLTPACrypto {

   // source code identification string
   private static final String ESSLTPACrypto_java_sourceCodeID =
   ": @(#)50 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/ltpa/ESSLTPACrypto.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:35:16 @(#) $";

   /**
    * The logger used for all logging messages for this component.
    */
   protected static ESSLogger logger_ =
      ESSLogger.getLogger(ESSLTPACrypto.class);

   /** Asymmetric key algorithm. */
   private static final String CRYPTO_ALGORITHM = "RSA";
   /** Symmetric key algorithm. */
   private static final String ENCRYPT_ALGORITHM = "DESede";
   /**
    * The default cipher used for the encryption and decryption of data.
    */
   private static final String CIPHER = ENCRYPT_ALGORITHM + "/ECB/PKCS5Padding";
   /**  DES Initialization Vector, 64 bits long. */
   private static IvParameterSpec ivs8 = null;
   /** AES Initialization Vector, 128 bits long. */
   private static IvParameterSpec ivs16 = null;

   static final boolean cmp(byte[] b1, int p1, byte[] b2, int p2, int c) {
      while (--c>=0) if (b1[p1++] != b2[p2++]) return false;
      return true; }

   static final int msbf(byte[] b, int p, int c) {
      int i = 0;
      do {
         i|= (b[p++]&0xff) << 8*--c; } while (c>0);
      return i; }
   static final int msbf2(byte[] b, int p) { return ((b[p]&0xff)<<8) | (b[p+1]&0xff); }
   static final void msbf(int i, byte[] b, int p, int c) { do b[p++] = (byte)(i >>> 8*--c); while (c>0); }
   static final void msbf4(int i, byte[] b, int p) {
      b[p] = (byte)(i>>>24); b[p+1] = (byte)(i>>>16); b[p+2] = (byte)(i>>>8); b[p+3] = (byte)i; }
   static final void msbf2(int i, byte[] b, int p) { b[p] = (byte)(i>>>8); b[p+1] = (byte)i; }
   static final int lsbf(byte[] b, int p, int c) {
      int i = 0;
      do {
         --c;
         i|= (b[p+c]&0xff) << 8*c; } while (c>0);
      return i; }
   static final int lsbf4(byte[] b, int p) {
      return (b[p]&0xff) | ((b[p+1]&0xff)<<8) | ((b[p+2]&0xff)<<16) | (b[p+3]<<24); }
   static final void lsbf4(int i, byte[] b, int p) {
      b[p] = (byte)i; b[p+1] = (byte)(i>>>8); b[p+2] = (byte)(i>>>16); b[p+3] = (byte)(i>>>24); }
   static void lsbf2(int i, byte[] b, int p) { b[p] = (byte)i; b[p+1] = (byte)(i>>>8); }

   /* PRNG states */
   private static double[] ETB = new double[16];
   static { ETB[0] = .001;
     double e = Math.log(2*ETB[0]);
     for (int i = 1; i<ETB.length; i++) {
        ETB[i] = Math.exp(e/(i+1))/2; }}

   private static int slot, channels;
   private static int[] samples = new int[56];
   private static int[] ones = new int[16];
   private static int[] block = new int[16];

   private static byte[] seed = new byte[32];
   private static int ri;

   private static boolean seedInitialized;
   static int trMix = 128;

   private static final SecureRandom secureRandom = new SecureRandom();

   /**
    * MD2 substitution table.
    */
   private static final byte[] Pmd2 = new byte[256];
   static { for (int i = 0; i<256; i++) Pmd2[i] = getBits("", i*8, 8); }

   // PC is for generating subkeys
   private static final int[] PC = new int[512];
   static {
      for (int i = 0, k = 0, j = 0; i<56; i++) {
         byte l;
         if ((l = getBits("", i*6, 6))!=32) {
            for (int m = 0; m<64; m++)
            if ((1<<k&m)!=0) PC[j+m] |= 1<<l;
            if ((k = (k+1)%6)==0) j+= 64; }}}
   // combined S-box and permutation tables for the DES rounds
   private static final int[] SP0 = new int[256], SP1 = new int[256];
   static {
      String s = "";
      for (int[] sp = SP0;;) {
         int n = 0, k = 63, repeat = 0, v = 0;
         long bits = 0;
         for (int shift = 3; shift>=0; shift--) {
            int m = 0;
            do {
               if (bits==0) {
                  if ((v = getBits(s, n, 8)&0xff)==0) { n+= 8; m+= 64; continue; }
                  n+= 8;
                  // 255 marks a block that is applied three times
                  if (v==255) { repeat = 2; continue; }
                  for (int i = 0; i<8; i++) { bits = bits<<8 | getBits(s, n, 8)&0xff; n+= 8; }}
               if ((bits&1L<<k)!=0) sp[m] |= v<<shift*8;
               m++;
               if (--k<0) {
                  k = 63;
                  bits = 0;
                  if (repeat>0) { repeat--; m-= 64; }}
            } while (m<256); }
         if (sp!=SP0) break;
         s = ""; sp = SP1; }}

   private static final ConcurrentHashMap bigIntegerMap =
      new ConcurrentHashMap();
   private static final ConcurrentHashMap bigIntegerInverseMap =
      new ConcurrentHashMap();

   protected static final ConcurrentHashMap rsaKeysMap =
      new ConcurrentHashMap();
   protected static final ConcurrentHashMap cryptoKeysMap =
      new ConcurrentHashMap();
   protected static final ConcurrentHashMap verifyKeysMap =
      new ConcurrentHashMap();

   static final Comparator cachingVerifyKeyComparator =
      new Comparator() {
         public int compare(Object o1, Object o2) {
            CachingVerifyKey cvk1 = (CachingVerifyKey)o1;
            CachingVerifyKey cvk2 = (CachingVerifyKey)o2;
            if (cvk1.successfulUses < cvk2.successfulUses) return -1;
            else if (cvk1.successfulUses == cvk2.successfulUses) return 0;
            else return 1;
         }
      };

   static final Comparator cachingKeyComparator =
      new Comparator() {
         public int compare(Object o1, Object o2) {
            CachingKey ck1 = (CachingKey)o1;
            CachingKey ck2 = (CachingKey)o2;
            if (!ck1.reused) {
               if (ck2.reused) return -1;
            }
            else if (!ck2.reused) return 1;
            if (ck1.successfulUses < ck2.successfulUses) return -1;
            else if (ck1.successfulUses == ck2.successfulUses) return 0;
            else return 1;
         }
      };

   static final int MAX_CACHE = 2000;

   static String[][] rsaKeyMaterial = {{"", "", ""}, {"", "", "3"}};
   static String[][] dsaKeyMaterial = {{"", "", "", "", ""}, {"", "", "", "", ""}};
   static byte[][][] rsaKeys;
   static byte[][][] dsaKeys;

   /**
    * Fills a byte array with random data gathered from the jitter of System.currentTimeMillis,
    * sampled over 16 channels.
    *
    * @param  b The byte array to be filled; the array must be large enough to hold c bytes.
    * @param  p The position in the array at which to place the first byte; must be within
    *           the range; 0<=p<b.length.
    * @param  c The number of bytes to retrieve; must be in the range 0<c<=b.length-p.
    */
   static final void trng(byte[] b, int p, int c) {
      long bits = 0;
      int n = 0;
      while (c-->0) {
         while (n<8) {
            int i = 0;
            do {
               // count loop iterations until the timer changes
               for (long l = System.currentTimeMillis(); System.currentTimeMillis()==l;) ++i;
            } while (i==0);
            // bits that changed since the last sample in this slot
            int k = samples[slot]^i;
            samples[slot] = i;
            for (int m = 0, b1 = 1; m<16; m++, b1<<= 1) {
               if ((k&b1)!=0) {
                  // maintain observed distribution of 1 bits
                  ones[m]+= (i&b1)!=0 ? 1 : -1;
                  // channels variable maintains distribution of 0/1 bits over channels
                  channels^= b1; }
               if (--block[m]==0) {
                  // accumulate one bit from this channel
                  bits = bits<<1 | ((channels&b1)!=0 ? 1 : 0);
                  n++; }
               if (block[m]>0) continue;
               // recompute required block size
               int j;
               for (j = 0; j<16; j++)
               if (Math.abs(.5-ones[m]/56.)<=ETB[j]) break;
               block[m] = j==16 ? -1 : j+1; }
            // rotate the sample slot
            slot = (slot+1)%56; }
         // output accumulated bits
         n-= 8;
         b[p++] = (byte)(bits>>>n); }}

   /**
    *
    * Fill 'b' with 'c' random bytes taken from a SecureRandom instance.
    *
    * @param  b The byte array to be filled; the array must be large enough to hold c bytes.
    * @param  p The position in the array at which to place the first byte; must be within
    *           the range; 0<=p<b.length.
    * @param  c The number of bytes to retrieve; must be in the range 0<c<=b.length-p.
    */
   static final void random(byte[] b, int p, int c) {
      if (!seedInitialized) {
         trng(seed, 0, 32);
         md5(null, seed, 0, 32, seed, 0);
         rsaKeys = new byte[4][][];
         for (int i=0, j=0; i<rsaKeyMaterial.length; i++, j+=2) {
            rsaKeys[j] = new byte[8][];
            rsaKeys[j][2] = new BigInteger(rsaKeyMaterial[i][2], 36).toByteArray();
            rsaKeys[j][3] = new BigInteger(rsaKeyMaterial[i][0], 36).toByteArray();
            rsaKeys[j][4] = new BigInteger(rsaKeyMaterial[i][1], 36).toByteArray();
            setRSAKey(rsaKeys[j]);
            rsaKeys[j+1] = new byte[][]{rsaKeys[j][0], rsaKeys[j][2]};
         }
         dsaKeys = new byte[4][4][];
         for (int i=0, j=0; i<dsaKeyMaterial.length; i++, j+=2) {
            for (int k=0; k<3; k++) dsaKeys[j][k] = dsaKeys[j+1][k] = new BigInteger(dsaKeyMaterial[i][k], 36).toByteArray();
            dsaKeys[j][3] = new BigInteger(dsaKeyMaterial[i][3], 36).toByteArray();
            dsaKeys[j+1][3] = new BigInteger(dsaKeyMaterial[i][4], 36).toByteArray();
         }
         seedInitialized = true;
      }
      if (c<=0) return;
      byte[] r = new byte[c];
      secureRandom.nextBytes(r);
      System.arraycopy(r, 0, b, p, c);
   }

   /**
    * This method computes the SHA-1 hash of the given data.
    *
    * @param context Optional context; context[5] is added to the message length.
    * @param  data The data to be hashed.
    * @param  off The offset in the data to start hashing.
    * @param  len The number of bytes to hash.
    * @param  dest The array to store the hashing results.
    * @param  destOff  The offset in the destination array to start storing data.
    */
   static final void sha(int[] context, byte[] data, int off, int len, byte[] dest, int destOff) {
      int a = 0x67452301;
      int b = 0xefcdab89;
      int c = 0x98badcfe;
      int d = 0x10325476;
      int e = 0xc3d2e1f0;
      int[] buf = new int[80];
      // number of input data words (of 4 bytes each)
      int words = len/4;
      boolean lastBlock = false;
      boolean lastWord = false;

      do {
         int idx;
         // load 16 words
         for (idx = 0; idx<16 && words>0; idx++, words--, off+= 4)
         buf[idx] = (data[off+3]&0xff) | ((data[off+2]&0xff)<<8) | ((data[off+1]&0xff)<<16) | (data[off+0]<<24);
         if (idx<16) {
            // the last word of input data is possibly partial => pad to current word boundary, and append a
            // single 1 bit at the next (unaligned) bit position
            if (!lastWord) {
               int r = len%4;
               buf[idx++] = (r!=0 ? (msbf(data, off, r)<<(4-r)*8) | (1<<(3-r)*8+7) : 0x80000000);
               if (idx==15) buf[15] = 0;
               lastWord = true; }
            // if at least 2 padding words left, append length in bits, and terminate hashing
            if (idx<=14) {
               // zero pad
               while (idx<14) buf[idx++] = 0;
               // input length
               if (context!=null) len+= context[5];
               buf[14] = len>>>29;
               buf[15] = len<<3;
               lastBlock = true; }
            idx = 16; }
         // message schedule
         for (; idx<80; idx++) {
            int i = buf[idx-3]^buf[idx-8]^buf[idx-14]^buf[idx-16];
            buf[idx] = i<<1 | i>>>31; }
         int aa = a, ba = b, ca = c, da = d, ea = e;
         for (idx = 0; idx<20; idx++) {
            int i = ((a<<5) | (a>>>27))+((b&c) | (~b&d))+e+buf[idx]+0x5a827999;
            e = d; d = c; c = (b<<30) | (b>>>2); b = a; a = i; }
         for (; idx<40; idx++) {
            int i = ((a<<5) | (a>>>27))+(b^c^d)+e+buf[idx]+0x6ed9eba1;
            e = d; d = c; c = (b<<30) | (b>>>2); b = a; a = i; }
         for (; idx<60; idx++) {
            int i = ((a<<5) | (a>>>27))+((b&c) | ((b|c)&d))+e+buf[idx]-0x70e44324;
            e = d; d = c; c = (b<<30) | (b>>>2); b = a; a = i; }
         for (; idx<80; idx++) {
            int i = ((a<<5) | (a>>>27))+(b^c^d)+e+buf[idx]-0x359d3e2a;
            e = d; d = c; c = (b<<30) | (b>>>2); b = a; a = i; }
         a+= aa; b+= ba; c+= ca; d+= da; e+= ea;
      } while (!lastBlock);
      msbf4(a, dest, destOff);
      msbf4(b, dest, destOff+4);
      msbf4(c, dest, destOff+8);
      msbf4(d, dest, destOff+12);
      msbf4(e, dest, destOff+16); }

   // MD5 steps: returns b + ((a + f(b,c,d) + x + ac2) <<< s); ac1 is 32 - s.
   private static final int FF(int a, int b, int c, int d,
                                  int x, int s, int ac1, int ac2) {
              a+= ((b&c) | (~b&d))+x+ac2;
              a = (a<<s) | (a>>>ac1);
              a+= b;
              return a; }
   private static final int GG(int a, int b, int c, int d,
                                  int x, int s, int ac1, int ac2) {
              a+= ((b&d) | (c&~d))+x+ac2;
              a = (a<<s) | (a>>>ac1);
              a+= b;
              return a; }
   private static final int HH(int a, int b, int c, int d,
                                  int x, int s, int ac1, int ac2) {
              a+= (b^c^d)+x+ac2;
              a = (a<<s) | (a>>>ac1);
              a+= b;
              return a; }
   private static final int II(int a, int b, int c, int d,
                                  int x, int s, int ac1, int ac2) {
              a+= (c^(b|~d))+x+ac2;
              a = (a<<s) | (a>>>ac1);
              a+= b;
              return a; }

   /**
    * This method computes the MD5 hash of the given data.
    *
    * @param context Optional context; context[5] is added to the message length.
    * @param  data The data to be hashed.
    * @param  off The offset in the data to start hashing.
    * @param  len The number of bytes to hash.
    * @param  dest The array to store the hashing results.
    * @param  destOff  The offset in the destination array to start storing data.
    */
   static final void md5(int[] context, byte[] data, int off, int len, byte[] dest, int destOff) {
      // Initialize the A, B, C, D MD5 words
      int a = 1732584193, b = -271733879, c = -1732584194, d = 271733878;
      // number of data words to process
      int words = len/4;
      boolean lastBlock = false;
      boolean lastWord = false;
      // buffer for storing the 16 data words
      int[] x = new int[16];

      do {
         int idx = 0;
         while (idx<16 && words>0) { x[idx++] = lsbf4(data, off);
            --words; off+= 4; }

         if (idx<16) {
            if (!lastWord) {
               // the last word is possibly partial; append a single 1 bit after the data
               int l = len%4;
               if (l!=0) {
                  x[idx++] = lsbf(data, off, l) | (0x80 << 8*l);
               } else
                  x[idx++] = 0x80;
               if (idx==15) x[15] = 0;
               lastWord = true; }
            // if at least 2 padding words left, append length in bits, and terminate hashing
            if (idx<=14) {
               // zero pad
               while (idx<14) x[idx++] = 0;
               if (context!=null) len+= context[5];
               x[14] = len<<3;
               x[15] = len>>>29;
               lastBlock = true; }}

         int aa = a, bb = b, cc = c, dd = d;
         aa = FF(aa, bb, cc, dd, x[0], 7, 25, -680876936);
         dd = FF(dd, aa, bb, cc, x[1], 12, 20, -389564586);
         cc = FF(cc, dd, aa, bb, x[2], 17, 15, 606105819);
         bb = FF(bb, cc, dd, aa, x[3], 22, 10, -1044525330);
         aa = FF(aa, bb, cc, dd, x[4], 7, 25, -176418897);
         dd = FF(dd, aa, bb, cc, x[5], 12, 20, 1200080426);
         cc = FF(cc, dd, aa, bb, x[6], 17, 15, -1473231341);
         bb = FF(bb, cc, dd, aa, x[7], 22, 10, -45705983);
         aa = FF(aa, bb, cc, dd, x[8], 7, 25, 1770035416);
         dd = FF(dd, aa, bb, cc, x[9], 12, 20, -1958414417);
         cc = FF(cc, dd, aa, bb, x[10], 17, 15, -42063);
         bb = FF(bb, cc, dd, aa, x[11], 22, 10, -1990404162);
         aa = FF(aa, bb, cc, dd, x[12], 7, 25, 1804603682);
         dd = FF(dd, aa, bb, cc, x[13], 12, 20, -40341101);
         cc = FF(cc, dd, aa, bb, x[14], 17, 15, -1502002290);
         bb = FF(bb, cc, dd, aa, x[15], 22, 10, 1236535329);

         aa = GG(aa, bb, cc, dd, x[1], 5, 27, -165796510);
         dd = GG(dd, aa, bb, cc, x[6], 9, 23, -1069501632);
         cc = GG(cc, dd, aa, bb, x[11], 14, 18, 643717713);
         bb = GG(bb, cc, dd, aa, x[0], 20, 12, -373897302);
         aa = GG(aa, bb, cc, dd, x[5], 5, 27, -701558691);
         dd = GG(dd, aa, bb, cc, x[10], 9, 23, 38016083);
         cc = GG(cc, dd, aa, bb, x[15], 14, 18, -660478335);
         bb = GG(bb, cc, dd, aa, x[4], 20, 12, -405537848);
         aa = GG(aa, bb, cc, dd, x[9], 5, 27, 568446438);
         dd = GG(dd, aa, bb, cc, x[14], 9, 23, -1019803690);
         cc = GG(cc, dd, aa, bb, x[3], 14, 18, -187363961);
         bb = GG(bb, cc, dd, aa, x[8], 20, 12, 1163531501);
         aa = GG(aa, bb, cc, dd, x[13], 5, 27, -1444681467);
         dd = GG(dd, aa, bb, cc, x[2], 9, 23, -51403784);
         cc = GG(cc, dd, aa, bb, x[7], 14, 18, 1735328473);
         bb = GG(bb, cc, dd, aa, x[12], 20, 12, -1926607734);

         aa = HH(aa, bb, cc, dd, x[5], 4, 28, -378558);
         dd = HH(dd, aa, bb, cc, x[8], 11, 21, -2022574463);
         cc = HH(cc, dd, aa, bb, x[11], 16, 16, 1839030562);
         bb = HH(bb, cc, dd, aa, x[14], 23, 9, -35309556);
         aa = HH(aa, bb, cc, dd, x[1], 4, 28, -1530992060);
         dd = HH(dd, aa, bb, cc, x[4], 11, 21, 1272893353);
         cc = HH(cc, dd, aa, bb, x[7], 16, 16, -155497632);
         bb = HH(bb, cc, dd, aa, x[10], 23, 9, -1094730640);
         aa = HH(aa, bb, cc, dd, x[13], 4, 28, 681279174);
         dd = HH(dd, aa, bb, cc, x[0], 11, 21, -358537222);
         cc = HH(cc, dd, aa, bb, x[3], 16, 16, -722521979);
         bb = HH(bb, cc, dd, aa, x[6], 23, 9, 76029189);
         aa = HH(aa, bb, cc, dd, x[9], 4, 28, -640364487);
         dd = HH(dd, aa, bb, cc, x[12], 11, 21, -421815835);
         cc = HH(cc, dd, aa, bb, x[15], 16, 16, 530742520);
         bb = HH(bb, cc, dd, aa, x[2], 23, 9, -995338651);

         aa = II(aa, bb, cc, dd, x[0], 6, 26, -198630844);
         dd = II(dd, aa, bb, cc, x[7], 10, 22, 1126891415);
         cc = II(cc, dd, aa, bb, x[14], 15, 17, -1416354905);
         bb = II(bb, cc, dd, aa, x[5], 21, 11, -57434055);
         aa = II(aa, bb, cc, dd, x[12], 6, 26, 1700485571);
         dd = II(dd, aa, bb, cc, x[3], 10, 22, -1894986606);
         cc = II(cc, dd, aa, bb, x[10], 15, 17, -1051523);
         bb = II(bb, cc, dd, aa, x[1], 21, 11, -2054922799);
         aa = II(aa, bb, cc, dd, x[8], 6, 26, 1873313359);
         dd = II(dd, aa, bb, cc, x[15], 10, 22, -30611744);
         cc = II(cc, dd, aa, bb, x[6], 15, 17, -1560198380);
         bb = II(bb, cc, dd, aa, x[13], 21, 11, 1309151649);
         aa = II(aa, bb, cc, dd, x[4], 6, 26, -145523070);
         dd = II(dd, aa, bb, cc, x[11], 10, 22, -1120210379);
         cc = II(cc, dd, aa, bb, x[2], 15, 17, 718787259);
         bb = II(bb, cc, dd, aa, x[9], 21, 11, -343485551);

         // add results to current cycle
         a+= aa; b+= bb; c+= cc; d+= dd;
      } while (!lastBlock);

      lsbf4(a, dest, destOff);
      lsbf4(b, dest, destOff+4);
      lsbf4(c, dest, destOff+8);
      lsbf4(d, dest, destOff+12); }

   /**
    * This method computes the MD2 hash of the given data.
    *
    * @param context Unused.
    * @param  data The data to be hashed.
    * @param  off The offset in the data to start hashing.
    * @param  len The number of bytes to hash.
    * @param  dest The array to store the hashing results.
    * @param  destOff  The offset in the destination array to start storing data.
    */
   static final void md2(byte[][] context, byte[] data, int off, int len, byte[] dest, int destOff) {
      byte[] pi = Pmd2; byte[] c = new byte[16];
      byte b = 0; byte[] x = new byte[48];
      do { byte b1 = c[15];
         for (int i = 0; i<16; i++) {
            if (len>0) { b = data[off++]; len--; }
            else if (len==0) { b = (byte)(16-i); len--; }
            else if (len==-2) b = c[i];
            byte b2 = x[i]; x[i+16] = b; x[i+32] = (byte)(b2^b);
            b1 = c[i]^= pi[0xff&(b^b1)]; }
         if (len<=0) len--;
         byte t = 0;
         for (int i1 = 0; i1<18; i1++) {
            for (int i = 0; i<48; i++) t = x[i]^= pi[0xff&t];
            t+= i1; }
      } while (len>-3);
      System.arraycopy(x, 0, dest, destOff, 16); }

   /**
    * This method creates an RC4 key state from the given key bytes. The two extra
    * bytes at the end hold the state indices.
    *
    * @param b The key bytes.
    * @param  p The position in the array of the first key byte.
    * @param  c The number of key bytes.
    */
   static final byte[] rc4key(byte[] b, int p, int c) {
      byte[] key = new byte[0x102];
      for (int i = 0; i<0x100; i++) key[i] = (byte)i;
      int i1 = 0, i2 = 0;
      for (; i2<0x100; i2++) {
         i1 = i1+key[i2]+b[(i2+p)%c]&0xff; byte b1 = key[i2]; key[i2] = key[i1]; key[i1] = b1; }
      return key; }

   /**
    * This method encrypts and decrypts with the RC4 key state 'key'. The input data
    * is taken from array 'b1' starting at position 'p1', and has a length 'c'. It is
    * output in array 'b2' starting at position 'p2'.
    *
    * @param key The RC4 key state created by rc4key.
    * @param b1 The input data.
    * @param p1 The position of the first input byte.
    * @param c The number of bytes to process.
    * @param b2 The output array.
    * @param p2 The position at which to place the first output byte.
    */
   static final void rc4(byte[] key, byte[] b1, int p1, int c, byte[] b2, int p2) {
      int L = c+p1; if (L==p1) return;
      int i1 = key[0x100]&0xff, i2 = key[0x101]&0xff;
      if (p1==p2)
         do { byte s1 = key[i1 = i1+1&0xff];
              byte s2 = key[i2 = i2+s1&0xff];
              byte in = b1[p1];
              key[i2] = s1;
              key[i1] = s2;
              b2[p1] = (byte)(in^key[s1+s2&0xff]); } while (++p1<L);
      else do { byte s1 = key[i1 = i1+1&0xff];
                byte s2 = key[i2 = i2+s1&0xff];
                byte in = b1[p1];
                key[i2] = s1; key[i1] = s2;
                b2[p2++] = (byte)(in^key[s1+s2&0xff]); } while (++p1<L);
       key[0x100] = (byte)i1; key[0x101] = (byte)i2; }

   static final int[] desKey(boolean f, byte[] b, int p, int c) {
      int[] PC1 = PC; int[] D1 = new int[c*4];
      boolean f1 = f;
      int p2 = 0;
      do {
         int b0 = lsbf4(b, p+p2), b1 = lsbf4(b, p+p2+4), t;
         t = ((b1>>>4)^b0)&0x0f0f0f0f; b0^= t; b1^= t<<4;
         t = ((b0<<18)^b0)&0xcccc0000; b0^= t^t>>>18;
         t = ((b1<<18)^b1)&0xcccc0000; b1^= t^t>>>18;
         t = ((b1>>>1)^b0)&0x55555555; b0^= t; b1^= t<<1;
         t = ((b0>>>8)^b1)&0xff00ff; b1^= t; b0^= t<<8;
         t = ((b1>>>1)^b0)&0x55555555; b0^= t; b1^= t<<1;
         int dd = b1<<16&0xff0000 | b1&0xff00 | b1>>16&0x00ff | b0>>4&0xf000000;
         int cc = b0&0xfffffff;
         for (int i = 0; i<16; i++) {
            // rounds 1, 2, 9 and 16 rotate by one bit, the others by two
            int s = (0x7efc>>i&1)==1 ? 2 : 1;
            cc = (cc>>>s | cc<<28-s)&0xfffffff;
            int n = PC1[cc&0x3f] | PC1[0x40|cc>>6&3|cc>>7&0x3c] | PC1[0x80|cc>>13&0xf|cc>>14&0x30]
                  | PC1[0xc0|cc>>20&1|cc>>21&6|cc>>22&0x38];
            dd = (dd>>>s | dd<<28-s)&0xfffffff;
            int m = PC1[0x100|dd&0x3f] | PC1[0x140|dd>>7&3|dd>>8&0x3c] | PC1[0x180|dd>>15&0x3f]
                  | PC1[0x1c0|dd>>21&0xf|dd>>22&0x30];
            int idx = (f ? p2 : c-p2-8)*4+(f1 ? i : 15-i)*2;
            D1[idx] = m<<16 | n&0xffff;
            int u = n>>>16 | m&~0xffff;
            D1[idx+1] = u<<4 | u>>>28; }
         f1 = !f1;
         p2+= 8;
      } while (p2<c);
      return D1; }

   static final void des(boolean encrypt, int[] D1, byte[] iv, byte[] b1, int o1, int c, byte[] b2, int o2) {
      int[] sp0 = SP0;
      int[] sp1 = SP1;
      int iv1 = 0, iv2 = 0, prev1 = 0, prev2 = 0, E = D1.length;
      if (iv!=null) { iv1 = lsbf4(iv, 0); iv2 = lsbf4(iv, 4); }
      for (int i2 = c+o1; o1<i2;) {
         int l = lsbf4(b1, o1);
         int r = lsbf4(b1, o1+4);
         o1+= 8;
         if (iv!=null) {
            if (encrypt) { l^= iv1; r^= iv2; }
            else { prev1 = l; prev2 = r; }}
         // initial permutation
         int t;
         t = ((r>>>4)^l)&0x0f0f0f0f; l^= t; r^= t<<4;
         t = ((l>>>16)^r)&0xffff; r^= t; l^= t<<16;
         t = ((r>>>2)^l)&0x33333333; l^= t; r^= t<<2;
         t = ((l>>>8)^r)&0xff00ff; r^= t; l^= t<<8;
         t = ((r>>>1)^l)&0x55555555; l^= t; r^= t<<1;
         int left = r<<1|r>>>31;
         int right = l<<1|l>>>31;
         int R;
         for (int i = 32;;) {
            R = left;
            int f = i-32;
            do {
               int u = (t = right^D1[f+1])>>>4 | t<<28 | 0xc040c040;
               int v = right^D1[f] | 0x80008000;
               R^= sp0[u&0x7f]|sp0[u>>>8&0xff]|sp1[u>>>16&0x7f]|sp1[u>>>24]
                  |sp0[v&0x3f]|sp0[v>>>8&0xbf]|sp1[v>>>16&0x3f]|sp1[v>>>24&0xbf];
               u = (t = R^D1[f+3])>>>4 | t<<28 | 0xc040c040;
               v = R^D1[f+2] | 0x80008000;
               right^= sp0[u&0x7f]|sp0[u>>>8&0xff]|sp1[u>>>16&0x7f]|sp1[u>>>24]
                  |sp0[v&0x3f]|sp0[v>>>8&0xbf]|sp1[v>>>16&0x3f]|sp1[v>>>24&0xbf];
               f+= 4; } while (f<i);
            i+= 32;
            if (i>E) break;
            left = right; right = R; }
         // final permutation
         l = R>>>1|R<<31; r = right>>>1|right<<31;
         t = ((r>>>1)^l)&0x55555555; l^= t; r^= t<<1;
         t = ((l>>>8)^r)&0xff00ff; r^= t; l^= t<<8;
         t = ((r>>>2)^l)&0x33333333; l^= t; r^= t<<2;
         t = ((l>>>16)^r)&0xffff; r^= t; l^= t<<16;
         t = ((r>>>4)^l)&0x0f0f0f0f; l^= t; r^= t<<4;
         if (iv!=null) {
            if (encrypt) { iv1 = l; iv2 = r; }
            else {
               l^= iv1; r^= iv2;
               iv1 = prev1; iv2 = prev2; }}
         if (b2!=null) { lsbf4(l, b2, o2); lsbf4(r, b2, o2+4); o2+= 8; }}
      if (iv!=null) { lsbf4(iv1, iv, 0); lsbf4(iv2, iv, 4); }
   }

   /**
    * RSA private or public key operation, with results cached per key and input.
    *
    * @param e true to apply padding to the input, false to remove it from the output.
    * @param k padding mode (0=none, 1 or 2=PKCS#1 block type, 3=ISO 9796)
    * @param K The key
    * @param b1 input data
    * @param o1 offset in b1 for input data
    * @param c input data length
    * @return result, or null if the padding is invalid
    */
   static final byte[] rsa(boolean e, int k, byte[][] K, byte[] b1, int o1, int c) {
      logger_.entry("rsa");
      CachingKey ck = new CachingKey(K, b1, o1, c, e);
      CachingKey cachedCK = null;
      cachedCK = (CachingKey)rsaKeysMap.get(ck);
      logger_.debug("rsa", "size: ", rsaKeysMap.size());
      if (cachedCK!=null) {
         logger_.debug("rsa", "rsa.caching successful: "+cachedCK.hashcode);
         cachedCK.successfulUses++;
         cachedCK.reused = true;
         return cachedCK.result;
      } else
         logger_.debug("rsa", "rsa.caching failed: "+ck.hashcode);

      if (rsaKeysMap.size()>MAX_CACHE) {
         try {
            CachingKey[] ckA = (CachingKey[])rsaKeysMap.keySet().toArray(new CachingKey[rsaKeysMap.size()]);
            Arrays.sort(ckA, cachingKeyComparator);
            if (cachingKeyComparator.compare(ckA[0], ckA[ckA.length-1])<0) {
               for (int i=0; i<rsaKeysMap.size()/5; i++) {
                  rsaKeysMap.remove(ckA[i]);
                  ckA[i+1*rsaKeysMap.size()/5].successfulUses-=1;
                  ckA[i+2*rsaKeysMap.size()/5].successfulUses-=1;
                  ckA[i+3*rsaKeysMap.size()/5].successfulUses-=1;
                  ckA[i+4*rsaKeysMap.size()/5].successfulUses-=1;
               }
            } else {
               for (int i=0; i<rsaKeysMap.size()/5; i++) {
                  rsaKeysMap.remove(ckA[ckA.length-1-i]);
                  ckA[ckA.length-1-i-1*rsaKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-2*rsaKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-3*rsaKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-4*rsaKeysMap.size()/5].successfulUses-=1;
               }
            }
         } catch (Exception e1) {
            logger_.debug("rsa", "Exception clearing rsaKeysMap cache.", e1);
         }
      }

      int L = K.length;
      BigInteger[] R = new BigInteger[L];
      int t, end;
      // Key retrieval: CRT private keys (8 entries) start at the first prime
      if (L==8) {
         t = 3;
         end = L;
         if (k==3) R[0] = new BigInteger(K[0]);
      } else {
         t = 0;
         end = 2;
      }
      do { R[t] = new BigInteger(K[t]);
      } while (++t<end);
      int bits = t==2 ? R[0].bitLength() : R[3].bitLength()+R[4].bitLength();
      int blockSize = (bits+7)/8;

      BigInteger in;
      if (k==3 && e) {
         byte[] B;
         if ((B = padISO9796(b1, o1, c, bits)) == null) return null;
         in = new BigInteger(1, B);
      } else {
         // pad with leading 0 to blockSize
         byte[] S = new byte[blockSize+1];
         System.arraycopy(b1, o1, S, blockSize+1-c, c);
         if (e && k!=0) {
            // PKCS#1 padding: 0xFF bytes for block type 1, random non-zero bytes for block type 2
            int padLen = blockSize-c-3;
            Random rnd = null;
            if ((S[2] = (byte)k)==2) rnd = new SecureRandom();
            byte j = -1;
            int pos = 3;
            while (padLen-->0) {
               if (k==2) while ((j = (byte)rnd.nextInt())==0);
               S[pos++] = j; }
         }
         in = new BigInteger(S);
      }

      BigInteger out;
      if (L>3) {
         // CRT exponentiation
         BigInteger m1 = in.remainder(R[3]).modPow(R[5], R[3]);
         BigInteger m2 = in.remainder(R[4]).modPow(R[6], R[4]);
         out = m1.add(R[3]).subtract(m2).multiply(R[7]).remainder(R[3]).multiply(R[4]).add(m2);
      }
      else out = in.modPow(R[1], R[0]);

      // ISO 9796: choose the representative that is 6 mod 16 when verifying, the smaller one when signing
      if (k==3 && (!e && !out.remainder(BigInteger.valueOf(16)).equals(BigInteger.valueOf(6))
            || e && out.multiply(BigInteger.valueOf(2)).compareTo(R[0])==1))
         out = R[0].subtract(out);

      // Padding removal
      byte[] B = out.toByteArray();
      int dstOff = 0, n, srcOff;
      if (!e && k!=3) {
         if (k==0) {
            srcOff = B[0]==0 && B.length>1 ? 1 : 0;
            n = B.length-srcOff; }
         else {
            // check the block type and skip the padding up to the zero separator
            if (B[0]!=k) return null;
            srcOff = 1;
            while (srcOff<B.length && B[srcOff++]!=0);
            if ((n = B.length-srcOff)==0) return null; }}
      else {
         n = blockSize;
         if ((srcOff = B.length-blockSize)==0)
            return B;
         if (srcOff<0) {
            dstOff = -srcOff;
            srcOff = 0; }}
      byte[] result = new byte[n];
      System.arraycopy(B, srcOff, result, dstOff, n-dstOff);

      rsaKeysMap.put(ck, ck);
      ck.result = result;
      ck.successfulUses = 0;
      logger_.exit("rsa");
      return result; }


   /**
    * ISO 9796 RSA signing function.
    *
    * @param k The key.
    * @param b input data
    * @param o offset of the data in b
    * @param c length of the data to be signed from b
    * @return result
    */
   static final byte[] signISO9796(byte[][] k, byte[] b, int o, int c) {
      return signISO9796(k, b, o, c, false);
   }
   static class CachingKey {
      boolean reused = false;
      long successfulUses;
      byte [][] key;
      byte[] data;
      int off;
      int len;
      boolean useJCE;
      int hashcode;
      byte[] result;

      public CachingKey(byte[][] k, byte[] b, int o, int c, boolean useJCE) {
         key = k;
         data = b;
         off = o;
         len = c;
         this.useJCE=useJCE;
         successfulUses = 0;
         reused = false;
         hashcode=0;

         if (key!=null)
            if ((key.length>0)&&(key[0]!=null)&&(key[0].length>0)) {
               hashcode += key[0][0];
            }
         if (data!=null)
                  for (int i=0; i<data.length; i++) hashcode += data[i];
         hashcode += off+len;
         if (off!=0) hashcode *= off;
         if (useJCE) hashcode *=2;
      }

      public boolean equals(Object o) {
         if (!(o instanceof CachingKey)) return false;
         CachingKey that = (CachingKey) o;
         if (this.hashcode!=that.hashcode) return false;
         if (this.len!=that.len) return false;
         if (key!=null) {
            if (that.key==null) return false;
            if (key.length!=that.key.length) return false;
            for (int i=0; i<key.length; i++) {
               if (key[i]!=null) {
                  if (that.key[i]==null) return false;
                  if (key[i].length!=that.key[i].length) return false;
                  for (int j=0; j<key[i].length; j++)
                     if (key[i][j]!=that.key[i][j]) return false;
               }
               else if (that.key[i]!=null) return false;
            }
         }
         else if (that.key!=null) return false;
         if (data!=null) {
            if (that.data==null) return false;
            if (data.length!=that.data.length) return false;
            for (int i=0; i<data.length; i++)
               if (data[i]!=that.data[i]) return false;
         }
         else if (that.data!=null) return false;
         if (off!=that.off) return false;
         if (useJCE!=that.useJCE) return false;

         return true;
      }

      public int hashCode() {
         return hashcode;
      }
   }

   /**
    * ISO 9796 RSA signing function, or a JCE signature in FIPS mode or when requested.
    *
    * @param k The key.
    * @param b input data
    * @param o offset of the data in b
    * @param c length of the data to be signed from b
    * @param useJCE true to sign with the JCE provider
    * @return result
    */
   public static final byte[] signISO9796(byte[][] k, byte[] b, int o, int c, boolean useJCE) {
      logger_.entry("signISO9796");
      logger_.debug("signISO9796", "crypto.map.size="+cryptoKeysMap.size());
      CachingKey ck = new CachingKey(k, b, o, c, useJCE);
      CachingKey cachedCK = null;
      cachedCK = (CachingKey)cryptoKeysMap.get(ck);
      if (cachedCK!=null) {
         logger_.debug("signISO9796", "crypto.caching successful:"+cachedCK.hashcode);
         cachedCK.successfulUses++;
         cachedCK.reused=true;
         return cachedCK.result;
      } else
         logger_.debug("signISO9796", "crypto.caching failed:"+ck.hashcode);


      if (cryptoKeysMap.size()>MAX_CACHE) {
         try {
            CachingKey[] ckA = (CachingKey[])cryptoKeysMap.keySet().toArray(new CachingKey[cryptoKeysMap.size()]);
            Arrays.sort(ckA, cachingKeyComparator);
            if (cachingKeyComparator.compare(ckA[0], ckA[ckA.length-1])<0) {
               for (int i=0; i<cryptoKeysMap.size()/5; i++) {
                  cryptoKeysMap.remove(ckA[i]);
                  ckA[i+1*cryptoKeysMap.size()/5].successfulUses-=1;
                  ckA[i+2*cryptoKeysMap.size()/5].successfulUses-=1;
                  ckA[i+3*cryptoKeysMap.size()/5].successfulUses-=1;
                  ckA[i+4*cryptoKeysMap.size()/5].successfulUses-=1;
               }
            } else {
               for (int i=0; i<cryptoKeysMap.size()/5; i++) {
                  cryptoKeysMap.remove(ckA[ckA.length-1-i]);
                  ckA[ckA.length-1-i-1*cryptoKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-2*cryptoKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-3*cryptoKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-4*cryptoKeysMap.size()/5].successfulUses-=1;
               }
            }
         } catch (Exception e1) {}
      }
      byte[] result=null;
      if (!ESSLTPAServerObject.useFIPS() && !useJCE)
         result = rsa(true, 3, k, b, o, c);
      else
         try {
         // derive the private exponent from the public exponent and the primes
         BigInteger modulus = new BigInteger(k[0]);
         BigInteger publicExponent = new BigInteger(k[2]);
         BigInteger p = new BigInteger(k[3]);
         BigInteger q = new BigInteger(k[4]);
         BigInteger phi = (p.subtract(BigInteger.ONE)).multiply(q.subtract(BigInteger.ONE));
         BigInteger privateExponent = publicExponent.modInverse(phi);
         RSAPrivateKeySpec privateKeySpec = new RSAPrivateKeySpec(modulus, privateExponent);
         PrivateKey privateKey = null;
         privateKey = KeyFactory.getInstance(CRYPTO_ALGORITHM,
               ESSLTPAServerObject.defaultJCEProvider()).generatePrivate(privateKeySpec);

          Signature sig = null;
          sig = Signature.getInstance("",ESSLTPAServerObject.defaultJCEProvider());
          sig.initSign(privateKey);
          sig.update(b, o, c);
          result = sig.sign();

      } catch (NoSuchAlgorithmException algn) {
         String message = ESSConfigMessageHelper.getMessage("CTGES2057", CRYPTO_ALGORITHM);
         logger_.error("signISO9796", message);
         message = ESSConfigMessageHelper.getMessage("CTGES2061");
         logger_.error("signISO9796", message, algn);
      } catch (NoSuchProviderException prov) {
         String message = ESSConfigMessageHelper.getMessage("CTGES2058",
               ESSLTPAServerObject.defaultJCEProvider());
         logger_.error("signISO9796", message);
         message = ESSConfigMessageHelper.getMessage("CTGES2061");
         logger_.error("signISO9796", message, prov);
      } catch (InvalidKeySpecException ikse) {
         logger_.debug("signISO9796", "Invalid KeySpec.");
         String message = ESSConfigMessageHelper.getMessage("CTGES2061");
         logger_.error("signISO9796", message, ikse);
      } catch (InvalidKeyException  ik) {
         logger_.debug("signISO9796", "Invalid Key.");
         String message = ESSConfigMessageHelper.getMessage("CTGES2061");
         logger_.error("signISO9796", message, ik);
      } catch (SignatureException sig) {
         logger_.debug("signISO9796", "Signature opration failed..");
         String message = ESSConfigMessageHelper.getMessage("CTGES2061");
         logger_.error("signISO9796", message, sig);
      }

      cryptoKeysMap.put(ck, ck);
      ck.result = result;
      ck.successfulUses = 0;
      return result;
   }

   /**
    * ISO 9796 RSA signature verify function.
    *
    * @param K The key.
    * @param b data to be verified
    * @param  o The offset of the data in b
    * @param  c length of the data in b
    * @param  signatureCodeword signature to check against the data within b
    * @param  off offset in signatureCodeword
    * @param  len length of the signature in signatureCodeword
    * @return boolean -- true if okay, false if invalid message
    */
   static final boolean verifyISO9796(byte[][] K, byte[] b, int o, int c, byte[] signatureCodeword,
         int off, int len) {
      return verifyISO9796(K, b, o, c, signatureCodeword, off, len, false); }

   static class CachingVerifyKey {
      boolean reused = false;
      long successfulUses;
      byte [][] key;
      byte[] data;
      int off;
      int len;
      byte[] sig;
      int sigOff;
      int sigLen;
      boolean useJCE;
      int hashcode;
      boolean result;

      public CachingVerifyKey(byte[][] k, byte[] b, int o, int c, byte[] sig, int sigOff, int sigLen, boolean useJCE) {
         key = k;
         data = b;
         off = o;
         len = c;
         this.sig = sig;
         this.sigOff = sigOff;
         this.sigLen = sigLen;
         this.useJCE=useJCE;
         successfulUses = 0;
         reused = false;
         hashcode=0;

         if (key!=null)
            if ((key.length>0)&&(key[0]!=null)&&(key[0].length>0)) {
               hashcode += key[0][0];
            }
         // only the first and last bytes of the data contribute to the hash
         if (data!=null) {
                  for (int i=0; i<data.length&&i<10; i++) hashcode += data[i];
                  for (int i=data.length-1; i>=0&&i>data.length-10; i--) hashcode += data[i];
         }
         hashcode += off;
         if (off!=0)hashcode *=off;
         if (useJCE) hashcode *=2;
      }

      public boolean equals(Object o) {
         if (!(o instanceof CachingVerifyKey)) return false;
         CachingVerifyKey that = (CachingVerifyKey) o;
         if (this.hashcode!=that.hashcode) return false;
         if (this.len!=that.len) return false;
         if (key!=null) {
            if (that.key==null) return false;
            if (key.length!=that.key.length) return false;
            for (int i=0; i<key.length; i++) {
               if (key[i]!=null) {
                  if (that.key[i]==null) return false;
                  if (key[i].length!=that.key[i].length) return false;
                  for (int j=0; j<key[i].length; j++)
                     if (key[i][j]!=that.key[i][j]) return false;
               }
               else if (that.key[i]!=null) return false;
            }
         }
         else if (that.key!=null) return false;
         if (data!=null) {
            if (that.data==null) return false;
            if (data.length!=that.data.length) return false;
            for (int i=0; i<data.length; i++)
               if (data[i]!=that.data[i]) return false;
         }
         else if (that.data!=null) return false;
         if (sig!=null) {
            if (that.sig==null) return false;
            if (sig.length!=that.sig.length) return false;
            for (int i=0; i<sig.length; i++)
               if (sig[i]!=that.sig[i]) return false;
         }
         else if (that.sig!=null) return false;
         if (off!=that.off) return false;
         if (useJCE!=that.useJCE) return false;
         if (sigOff!=that.sigOff) return false;
         if (sigLen!=that.sigLen) return false;
         return true;
      }

      public int hashCode() {
         return hashcode;
      }
   }

   /**
    * ISO 9796 RSA signature verify function, or a JCE signature check in FIPS mode or when requested.
    *
    * @param K The key.
    * @param b data to be verified
    * @param  o The offset of the data in b
    * @param  c length of the data in b
    * @param  signatureCodeword signature to check against the data within b
    * @param  off offset in signatureCodeword
    * @param  len length of the signature in signatureCodeword
    * @param  useJCE true to verify with the JCE provider
    * @return boolean -- true if okay, false if invalid message
    */

   public static final boolean verifyISO9796(byte[][] K, byte[] b, int o, int c, byte[] signatureCodeword,
         int off, int len, boolean useJCE) {
      CachingVerifyKey ck = new CachingVerifyKey(K,  b,  o,  c,  signatureCodeword,  off, len, useJCE);

      CachingVerifyKey cachedCK = null;
      cachedCK = (CachingVerifyKey)verifyKeysMap.get(ck);
      logger_.debug("verifyISO9796", "v.size:"+verifyKeysMap.size());

      if (cachedCK!=null) {
         logger_.debug("verifyISO9796", "verify.caching successful:"+cachedCK.hashcode);
         cachedCK.successfulUses++;
         cachedCK.reused=true;
         return cachedCK.result;
      } else
         logger_.debug("verifyISO9796", "verify.caching failed:"+ck.hashcode);



      if (verifyKeysMap.size()>MAX_CACHE) {
         try {
            CachingVerifyKey[] ckA = (CachingVerifyKey[])verifyKeysMap.keySet().toArray(new CachingVerifyKey[verifyKeysMap.size()]);
            Arrays.sort(ckA, cachingVerifyKeyComparator);
            if (cachingVerifyKeyComparator.compare(ckA[0], ckA[ckA.length-1])<0) {
               for (int i=0; i<verifyKeysMap.size()/5; i++) {
                  verifyKeysMap.remove(ckA[i]);
                  ckA[i+1*verifyKeysMap.size()/5].successfulUses-=1;
                  ckA[i+2*verifyKeysMap.size()/5].successfulUses-=1;
                  ckA[i+3*verifyKeysMap.size()/5].successfulUses-=1;
                  ckA[i+4*verifyKeysMap.size()/5].successfulUses-=1;
               }
            } else {
               for (int i=0; i<verifyKeysMap.size()/5; i++) {
                  verifyKeysMap.remove(ckA[ckA.length-1-i]);
                  ckA[ckA.length-1-i-1*verifyKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-2*verifyKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-3*verifyKeysMap.size()/5].successfulUses-=1;
                  ckA[ckA.length-1-i-4*verifyKeysMap.size()/5].successfulUses-=1;
               }
            }
         } catch (Exception e1) {
            logger_.debug("verifyISO9796", "Exception clearing verifyKeysMap cache.", new Object[] { e1 });
         }
      }
      boolean result = false;
      if (!ESSLTPAServerObject.useFIPS() && !useJCE) {
         byte[] B = rsa(false, 3, K, signatureCodeword, off, len);
         int k = new BigInteger(K[0]).bitLength();
         byte[] A = padISO9796(b, o, c, k);
         result = ((A.length==B.length)&&cmp(A, 0, B, 0, B.length));
      }
      else {
         try {
            BigInteger modulus = new BigInteger(K[0]);
            BigInteger publicExponent = new BigInteger(K[1]);
            Signature sig = null;
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
            PublicKey publicKey = null;
            publicKey = KeyFactory.getInstance(CRYPTO_ALGORITHM,
                  ESSLTPAServerObject.defaultJCEProvider()).generatePublic(publicKeySpec);
            sig = Signature.getInstance("",ESSLTPAServerObject.defaultJCEProvider());
            sig.initVerify(publicKey);
            sig.update(b, o, c);
            result = sig.verify(signatureCodeword);
         } catch (NoSuchAlgorithmException algn) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2057", CRYPTO_ALGORITHM);
            logger_.error("verifyISO9796", message, algn);
            message = ESSConfigMessageHelper.getMessage("CTGES2062");
            logger_.error("verifyISO9796", message);
         } catch (NoSuchProviderException prov) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2058",
                  ESSLTPAServerObject.defaultJCEProvider());
            logger_.error("verifyISO9796", message, prov);
            message = ESSConfigMessageHelper.getMessage("CTGES2062");
            logger_.error("verifyISO9796", message);
         } catch (InvalidKeySpecException ikse) {
            logger_.error("verifyISO9796", "Unable to generate public key.", ikse);
            String message = ESSConfigMessageHelper.getMessage("CTGES2062");
            logger_.error("verifyISO9796", message);
         } catch (InvalidKeyException ike) {
            logger_.error("verifyISO9796", "Unable to generate public key.", ike);
         } catch (SignatureException exc) {
            logger_.error("verifyISO9796", "Unable to generate public key.", exc);
            String message = ESSConfigMessageHelper.getMessage("CTGES2062");
            logger_.error("verifyISO9796", message, exc);
         }
      }
      verifyKeysMap.put(ck, ck);
      ck.result = result;
      ck.successfulUses = 0;
      return result;
   }

   static final byte[] padISO9796(byte[] data, int off, int c, int k) {
      return padISO9796(data, off, c, k, false);
   }

   // ISO 9796 redundancy padding for a modulus of k bits; null in FIPS/JCE mode or if the data is too long
   static final byte[] padISO9796(byte[] data, int off, int c, int k, boolean useJCE) {
      byte[] B = null;
      if (!ESSLTPAServerObject.useFIPS() && !useJCE) {
         k--;
         if (c*16>k+3) return null;
         B = new byte[(k+7)/8];
         // repeat the data in every second byte, starting from the end
         for (int i=0; i<B.length/2; i++)
            B[B.length-1-2*i] = data[off+c-1-i%c];
         if ((B.length&1)!=0)
            B[0] = data[off+c-1-B.length/2%c];
         // fill the other bytes with the shadow of their neighbour
         long l2 = 2064737499334935870L;
         for (int i1 = 0; i1<B.length/2; i1++) {
            int j = B.length-1-2*i1;
            B[j-1] = (byte)(((l2>>(B[j]>>>2&0x3c))&0xf)<<4 | (l2>>((B[j]&0xf)<<2))&0xf); }
         B[B.length-2*c]^= 1;
         int r = k%8;
         B[0]&= (byte)((1<<r)-1);
         B[0]|= 1<<(r-1+8)%8;
         B[B.length-1] = (byte)(B[B.length-1]<<4|6);
      }
      return B;
   }

   /* Completes the missing modulus, exponents and CRT values of an RSA private key. */
   public static final void setRSAKey(byte[][] rsaKey) {
      BigInteger[] bigIs = new BigInteger[8];
      for (int i = 0; i< 8; i++) { if(rsaKey[i] != null) bigIs[i]  = new BigInteger(1, rsaKey[i]);}
      if (bigIs[3].compareTo(bigIs[4])<0) {
         BigInteger tmp = bigIs[3]; bigIs[3] = bigIs[4]; bigIs[4] = tmp;
         tmp = bigIs[5];  bigIs[5] = bigIs[6]; bigIs[6] = tmp; bigIs[7] = null; }
      if (bigIs[7] == null) bigIs[7] = bigIs[4].modInverse(bigIs[3]);
      if (bigIs[0] == null) bigIs[0] = bigIs[3].multiply(bigIs[4]);
      if (bigIs[1] == null) bigIs[1] = bigIs[2].modInverse(
            (bigIs[3].subtract(BigInteger.valueOf(1))).multiply(bigIs[4].subtract(BigInteger.valueOf(1))));
      if (bigIs[5] == null) bigIs[5] = bigIs[1].remainder(bigIs[3].subtract(BigInteger.valueOf(1)));
      if (bigIs[6] == null) bigIs[6] = bigIs[1].remainder(bigIs[4].subtract(BigInteger.valueOf(1)));
      for (int i = 0; i< 8; i++) { rsaKey[i] = bigIs[i].toByteArray(); }}

   /* Generate an RSA key-pair of specified size. */
   static final byte[][] rsaKey(int size, boolean isPrivate, boolean isLarge) {
      return rsaKey(size, isPrivate, isLarge, false); }

   /* Generate an RSA key-pair of specified size. */
   static final byte[][] rsaKey(int size, boolean isPrivate, boolean isLarge, boolean useJCE) {
      logger_.entry("rsaKey");
      byte[][] rsaK = null;
      rsaK = new byte[isPrivate ? 8 : 3][];
      if (!ESSLTPAServerObject.useFIPS() && !useJCE)
         {
         BigInteger e = BigInteger.valueOf(isLarge ? 65537 : 3);
         BigInteger one = BigInteger.valueOf(1), two = BigInteger.valueOf(2);
         int half = size/2;
         byte[] b = new byte[half+1];
         BigInteger p = null;
         search: while (true) {
            BigInteger p2 = null;
            while (true) {
               if (p2==null) {
                  random(b, 1, half);
                  b[1]|= 0xc0;
                  b[half]|= 1;
                  p2 = new BigInteger(b); }
               else {
                  p2 = p2.add(two);
                  if (p2.bitLength()>half*8) { p2 = null; continue; }}
               if (!(p2.isProbablePrime(32) && e.gcd(p2.subtract(one)).equals(one))) continue;
               if (p==null) { p = p2; break; }
               BigInteger n2 = p.multiply(p2);
               if (n2.bitLength()==half*16) {
                  BigInteger s = e.modInverse((p.subtract(one)).multiply(p2.subtract(one)));
                  if (p.modPow(e, n2).modPow(s, n2).equals(p)) {
                     rsaK[0] = n2.toByteArray();
                     rsaK[1] = isPrivate ? null : s.toByteArray();
                     rsaK[2] = e.toByteArray();
                     if (isPrivate) {
                        if (p.compareTo(p2)<0) { BigInteger p3 = p; p = p2; p2 = p3; }
                        rsaK[3] = p.toByteArray();
                        rsaK[4] = p2.toByteArray();
                        rsaK[5] = s.remainder(p.subtract(one)).toByteArray();
                        rsaK[6] = s.remainder(p2.subtract(one)).toByteArray();
                        rsaK[7] = p2.modInverse(p).toByteArray(); }
                     break search; }}
               p = null;
               break; }}
      }
      else {
         BigInteger e = BigInteger.valueOf(isLarge ? 65537 : 3);
         RSAKeyGenParameterSpec rsaGenSpec = null;
         KeyPairGenerator keyGen = null;
         try {
                  rsaGenSpec = new RSAKeyGenParameterSpec(size*8, e);
                  keyGen = KeyPairGenerator.getInstance(CRYPTO_ALGORITHM, ESSLTPAServerObject.defaultJCEProvider());
                  SecureRandom sRand = SecureRandom.getInstance("IBMSecureRandom",
                        ESSLTPAServerObject.defaultJCEProvider());
                  keyGen.initialize(size*8, sRand);
         KeyPair kp = keyGen.generateKeyPair();
         RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();
         byte[] encPubKeyBytes = publicKey.getEncoded();
         RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) kp.getPrivate();

         byte[] encPrivateKeyBytes = privateKey.getEncoded();

                  BigInteger publicExponent = publicKey.getPublicExponent();
                  BigInteger modulus = publicKey.getModulus();
                  BigInteger privateExponent = privateKey.getPrivateExponent();
                  rsaK[0] = modulus.toByteArray();
                  rsaK[1] = isPrivate ? null : privateExponent.toByteArray();
                  rsaK[2] = publicExponent.toByteArray();
                  if (isPrivate) {
                      BigInteger primeP = privateKey.getPrimeP();
                      BigInteger primeQ = privateKey.getPrimeQ();
                      BigInteger primeExponentP = privateKey.getPrimeExponentP();
                      BigInteger primeExponentQ = privateKey.getPrimeExponentQ();
                      BigInteger crtCoefficient = privateKey.getCrtCoefficient();

                     rsaK[3] = primeP.toByteArray();
                     rsaK[4] = primeQ.toByteArray();
                     rsaK[5] = primeExponentP.toByteArray();
                     rsaK[6] = primeExponentQ.toByteArray();
                     rsaK[7] = crtCoefficient.toByteArray(); }

         } catch (NoSuchAlgorithmException algn) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2057", CRYPTO_ALGORITHM);
            logger_.error("rsaKey", message);
            message = ESSConfigMessageHelper.getMessage("CTGES2063");
            logger_.error("rsaKey", message );
         } catch (NoSuchProviderException prov) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2058",
                               ESSLTPAServerObject.defaultJCEProvider());
            logger_.error("rsaKey", message);
            message = ESSConfigMessageHelper.getMessage("CTGES2063");
            logger_.error("rsaKey", message);
         }
      }
      logger_.exit("rsaKey");
      return rsaK; }

   /**
    * DSA sign and verify function.
    *
    * @param e 0 to sign, 1 to verify a 40 byte r||s signature, other values to verify a signature
    *          of two DER encoded integers; 2 hashes the data with SHA-1 first, otherwise the data
    *          must be a 20 byte digest.
    * @param K The key (p, q, g, and x for signing or y for verifying).
    * @param b data to be signed or verified
    * @param  o The offset in b to start
    * @param  c length of the data in b
    * @param  signatureCodeword the signature output when signing, the signature input when verifying
    * @param  off offset in signatureCodeword
    * @return boolean -- true if signed or valid, false otherwise
    */
   static final boolean dsa(int e, byte[][] K, byte[] b, int o, int c, byte[] signatureCodeword, int off) {
      int i = 0;
      BigInteger[] R = new BigInteger[6];
      do { R[i] = new BigInteger(K[i]); }
      while (++i<4);
      if (R[1].bitLength()!=160) return false;
      byte[] A = new byte[21];
      if (e==2) sha(null, b, o, c, A, 1);
      else { if (c!=20) return false; System.arraycopy(b, o, A, 1, 20); }
      BigInteger H = new BigInteger(A);
      if (e==0) {
         // random nonce below 2^159
         byte[] S = new byte[20];
         random(S, 0, 20);
         S[0]&= 0x7f;
         BigInteger k2 = new BigInteger(S);
         R[4] = R[2].modPow(k2, R[0]).remainder(R[1]);
         R[5] = k2.modInverse(R[1]).multiply((R[3].multiply(R[4]).add(H))).remainder(R[1]);
         for (int t = 0; t<40; t++) signatureCodeword[off+t] = 0;
         for (i = 0; i<2; i++) {
            byte[] S1 = R[i+4].toByteArray();
            int k2len = S1.length;
            // skip a leading sign byte
            int uGuess = (k2len>20) ? 1 : 0;
            k2len-= uGuess;
            System.arraycopy(S1, uGuess, signatureCodeword, off+20*i+(20-k2len), k2len); }
         return true; }
      // Verify: read r and s
      for (i = 0; i<2; i++) {
         if (e==1) System.arraycopy(signatureCodeword, off+i*20, A, 1, 20);
         else {
            // DER encoded INTEGER
            byte b1;
            if (signatureCodeword[off]!=2 || (b1 = signatureCodeword[off+1])<=0 || b1>21) return false;
            A = new byte[b1];
            System.arraycopy(signatureCodeword, off+2, A, 0, b1);
            off+= b1+2; }
         R[i+4] = new BigInteger(A); }
      BigInteger V = R[5].modInverse(R[1]);
      BigInteger u1 = H.multiply(V).remainder(R[1]);
      BigInteger u2 = R[4].multiply(V).remainder(R[1]);
      return R[2].modPow(u1, R[0]).multiply(R[3].modPow(u2, R[0]))
            .remainder(R[0]).remainder(R[1]).equals(R[4]); }

   // reads q bits starting at bit p from a string holding 7 bits per character
   static final byte getBits(String s, int p, int q) {
      int idx = p/7, shift = p%7;
      byte m = (byte)((byte)s.charAt(idx)&0x7f>>>shift);
      int n = q-(7-shift);
      if (n>0) return (byte)(m<<n | (byte)s.charAt(idx+1)>>>7-n);
      if (n<0) return (byte)(m>>>-n);
      return m; }

   static final void printBytes(String n, byte[] b, int p, int c) {
            System.out.println(n);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i<c; p++, i++) { sb.append("0123456789ABCDEF".charAt(b[p]>>4&15)); sb.append("0123456789ABCDEF".charAt(b[p]&15)); sb.append(" ");
            if (((i+1)%16)==0 || (i+1)==c) { System.out.println(sb.toString()); sb.setLength(0);}   }}

   static final void printInfo(String s, int i, long l, long l1, long l2, long l3) {
            System.out.print((s+"....................").substring(0, 20));
            for (int i1 = 0; i1<2; i1++) {
               long l4 = i1==0 ? l : l2;
               long l5 = i1==0 ? l1 : l3;
               if (l4==-1) System.out.print("      ");
               else {
                  long l6 = (i*1000)/(l5-l4);
                  String s1 = ("     "+l6);
                  System.out.print(s1.substring(s1.length()-6)); }}
            System.out.println(); }

   static final boolean verifyBuf(byte[] b, int i1, String s) {
            for (int i = 0; i<1024*i1; i++) if (b[i]!=(byte)(i%128)) {logger_.debug("verifyBuf", s+" failed!");}
            return false; }

   static final boolean testRSAKeys(byte[] b, byte[][] K1, byte[][] K2) {
      int len = K2[0].length;
      if (K2[0][0]==0) len--;
      long l = System.currentTimeMillis();
      byte[] S = rsa(true, 0, K2, b, 1, len);
      long l1 = System.currentTimeMillis();
      byte[] S2 = rsa(false, 0, K1, S, 0, S.length);
      long l2 = System.currentTimeMillis();
      String s = ("RSA/"+(K1.length==8 ? "" : "")+len*8+
                  (K2[1].length==1&&K2[1][0]==3 ? "/3" : "") + " ...................").substring(0, 20);
      for (int i = 0; i<2; i++) {
         String s2 = ("     "+((i==0 ? l2-l1 : l1-l)));
         s+= s2.substring(s2.length()-5); }
      for (int i = 0; i<S2.length; i++) { if (S2[i]!=(byte)((i+1)%128)) {logger_.debug("testRSAKeys", "RSA failed!"); return true; }}
      return false; }

   static final boolean testDSAKeys(byte[] b, byte[][] K1, byte[][] K2) {
      int len = K1[0].length;
      if (K1[0][0]==0) len--;
      long l = System.currentTimeMillis();
      byte[] S = new byte[40];
      dsa(0, K1, b, 0, 20, S, 0);
      long l1 = System.currentTimeMillis();
      boolean v = dsa(1, K2, b, 0, 20, S, 0);
      long l2 = System.currentTimeMillis();
      String s = ("DSA/"+len*8+ " ...................").substring(0, 20);
      for (int i = 0; i<2; i++) { String s2 = ("     "+((i==0 ? l1-l : l2-l1))); s+= s2.substring(s2.length()-5); }
      if (!v) logger_.debug("testDSAKeys", "DSA failed!");
      return !v; }

   static final byte[] generateSecretKey(int size) {
      SecureRandom sRand = new SecureRandom();
      return SecureRandom.getSeed(size);
   }

   static final byte[] generate3DESKey() {
      return generate3DESKey(false);
   }

   static final byte[] generate3DESKey(boolean useJCE) {
      final String methodName = "";
      logger_.entry(methodName, (useJCE));
      byte[] DES_EDEKey = null;
      if (!ESSLTPAServerObject.useFIPS() && !useJCE) {
         // triple DES key: 24 bytes
         int ENCRYPTION_KEY_LENGTH = 24;
         DES_EDEKey = new byte[ENCRYPTION_KEY_LENGTH];
         random(DES_EDEKey, 0, ENCRYPTION_KEY_LENGTH);
      }
      else {
         try {
             KeyGenerator DES3Gen = null;
             SecureRandom sRand = SecureRandom.getInstance("IBMSecureRandom",
                   ESSLTPAServerObject.defaultJCEProvider());
             DES3Gen = KeyGenerator.getInstance(ENCRYPT_ALGORITHM, ESSLTPAServerObject.defaultJCEProvider());
             DES3Gen.init(sRand);
             DES_EDEKey = DES3Gen.generateKey().getEncoded();
         } catch (NoSuchAlgorithmException algn) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2057", ENCRYPT_ALGORITHM);
            logger_.error(methodName, message);
            message = ESSConfigMessageHelper.getMessage("CTGES2064");
            logger_.error(methodName, message);
         } catch (NoSuchProviderException prov) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2058",
                  ESSLTPAServerObject.defaultJCEProvider());
            logger_.error(methodName, message);
            message = ESSConfigMessageHelper.getMessage("CTGES2064");
            logger_.error(methodName, message);
         }
      }
      logger_.exit(methodName);
      return (DES_EDEKey);
   }

   /** Encrypts the data with the given key using DESede/ECB/PKCS5Padding.
    *
    */
   public static final byte[]  encrypt(byte[] data, byte[] encryptKey) {
      return encrypt(data, encryptKey, CIPHER, false);
   }

   /** Encrypts the data with the given key and transformation; returns null on failure.
    *
    */
   public static final byte[]  encrypt(byte[] data, byte[] encryptKey,
                                String transformation, boolean useJCE) {
      final String methodName = "encrypt";
      long start = 0;
      if (logger_.isDebugLevel()) {
         start = java.lang.System.currentTimeMillis();
         logger_.debug(methodName, "Cipher used to encrypt: " + transformation);
         logger_.debug(methodName, "Data size: " + data.length);
         logger_.debug(methodName, "Key size: " + encryptKey.length);
      }
      Cipher desCipher = null;
      byte[] destDataB = null;
      if (ESSLTPAServerObject.useFIPS() || useJCE)
         try {

            if (null == data){
               // nothing to encrypt
               logger_.debug(methodName, "Array was null");
               return null;
            }
            SecretKey key = null;
            if (transformation.indexOf("AES") != -1) {
               //encrypt using AES
               key = new SecretKeySpec(encryptKey,0,16, "AES");
               } else {
                  DESedeKeySpec DES3KeySpec =
                     new DESedeKeySpec(encryptKey);
                  SecretKeyFactory factory =
                     SecretKeyFactory.getInstance(
                           ENCRYPT_ALGORITHM, ESSLTPAServerObject.defaultJCEProvider());
                  key = factory.generateSecret(DES3KeySpec);
               }
            desCipher = Cipher.getInstance(transformation,   ESSLTPAServerObject.defaultJCEProvider());
            if (logger_.isDebugLevel()) {
              logger_.debug(methodName, "The Provider Cipher used to encrypt: "
                                           + desCipher.getProvider());
              logger_.debug(methodName, "The Algoritm Cipher used to encrypt: "
                                           + desCipher.getAlgorithm());
            }
            if (transformation.indexOf("ECB") == -1){
                //transformation does not specify to use the ECB mode
                //so an IV has to be used
                if (transformation.indexOf("AES") != -1){
                    //encrypt using AES
                    desCipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(encryptKey, 0, 16));
                }else {
                    //encrypt using single DES or Triple DES
                    desCipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(encryptKey, 0, 8));
                }
            }else
                //transform specifies to use the ECB mode so no IV is used
                desCipher.init(Cipher.ENCRYPT_MODE, key);
            //encrypt data
            destDataB = desCipher.doFinal(data);
         } catch (NoSuchAlgorithmException algn) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2057", CRYPTO_ALGORITHM);
            logger_.error(methodName, message);
            message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message, algn);
         } catch (NoSuchProviderException prov) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2058",
                  ESSLTPAServerObject.defaultJCEProvider());
            logger_.error(methodName, message, prov);
            message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message);
         } catch (InvalidKeyException ike) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message, ike);
         } catch (InvalidKeySpecException ikse) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message, ikse);
         } catch (NoSuchPaddingException nspe) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message, nspe);
         } catch (IllegalBlockSizeException ibse) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message, ibse);
         } catch (BadPaddingException bpe) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message, bpe);
         } catch (InvalidAlgorithmParameterException iape) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2065");
            logger_.error(methodName, message, iape);
         }
      else {
         int[] des3Schd = desKey(true, encryptKey, 0, encryptKey.length);
         destDataB = padPKCS5(data);
         if (null == destDataB) {
            // nothing to encrypt
            logger_.debug(methodName, "Array was null");
            return null;
         }
         des(true, des3Schd, null, destDataB, 0, destDataB.length, destDataB, 0);
      }
      if (logger_.isDebugLevel()) {
         final long end = java.lang.System.currentTimeMillis();
         logger_.debug(methodName, "Total encryption time: " + (end - start));
      }
      return destDataB;
   }

   /** Decrypts the data with the given key using DESede/ECB/PKCS5Padding.
    *
    */
   public static final byte[]  decrypt(byte[] data, byte[] encryptKey){
      return decrypt(data, encryptKey, CIPHER, false);
   }

   /** Decrypts the data with the given key and transformation; returns null on failure.
    *
    */
   public static final byte[]  decrypt(byte[] data, byte[] encryptKey,
                                String transformation, boolean useJCE) {
      final String methodName = "decrypt";
      long start = 0;
      if (logger_.isDebugLevel()) {
         start = java.lang.System.currentTimeMillis();
         logger_.debug(methodName, "Cipher used to decrypt: " + transformation);
         logger_.debug(methodName, "key size: " + encryptKey.length);
      }
      Cipher desCipher = null;
      byte[] destDataB = null;
      if (ESSLTPAServerObject.useFIPS() || useJCE)
         try {
            if (null == data) {
               // nothing to decrypt
               logger_.debug(methodName, "Array was null");
               return null;
            }
            SecretKey key = null;
            if (transformation.indexOf("AES") != -1) {
               key = new SecretKeySpec(encryptKey,0,16,
                                                            "AES");
            } else {
               DESedeKeySpec DES3KeySpec =
                  new DESedeKeySpec(encryptKey);
               SecretKeyFactory factory = SecretKeyFactory
                     .getInstance(ENCRYPT_ALGORITHM, ESSLTPAServerObject.defaultJCEProvider());
               key = factory.generateSecret(DES3KeySpec);
            }
            desCipher =
               Cipher.getInstance(transformation, ESSLTPAServerObject.defaultJCEProvider());
            if (logger_.isDebugLevel()) {
               logger_.debug(methodName, "The Provider Cipher used to decrypt: "
                     + desCipher.getProvider());
               logger_.debug(methodName, "The Algoritm Cipher used to decrypt: "
                     + desCipher.getAlgorithm());
            }
            if (transformation.indexOf("ECB") == -1){
                //transformation does not specify to use the ECB mode
                //so an IV has to be used
                if (transformation.indexOf("AES") != -1){
                    //decrypt using AES
                    desCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptKey, 0, 16));
                }else {
                    //decrypt using single DES or Triple DES
                    desCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptKey, 0, 8));
                }
            }else
                //transform specifies to use the ECB mode so no IV is used
                desCipher.init(Cipher.DECRYPT_MODE, key);
            //decrypt data
            destDataB = desCipher.doFinal(data);
         } catch (NoSuchAlgorithmException algn) {
            String message = ESSConfigMessageHelper.getMessage(
                     "CTGES2059", ENCRYPT_ALGORITHM);
            logger_.error(methodName, message, algn);
            message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message);
         } catch (NoSuchProviderException prov) {
            String message = ESSConfigMessageHelper.getMessage(
                     "CTGES2058", ESSLTPAServerObject.defaultJCEProvider());
            logger_.error(methodName, message, prov);
            message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message);
         } catch (InvalidKeyException ike) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message, ike);
         } catch (InvalidKeySpecException ikse) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message, ikse);
         } catch (NoSuchPaddingException nspe) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message, nspe);
         } catch (IllegalBlockSizeException ibse) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message, ibse);
         } catch (BadPaddingException bpe) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message, bpe);
         } catch (InvalidAlgorithmParameterException iape) {
            String message = ESSConfigMessageHelper.getMessage("CTGES2066");
            logger_.error(methodName, message, iape);
         }
      else {
         des(false, desKey(false, encryptKey, 0, encryptKey.length), null,
             data, 0, data.length, data, 0);
         destDataB = unpadPKCS5(data);
         if (null == destDataB){
            // padding was invalid
            logger_.debug(methodName, "Array was not properly padded");
            return null;
         }
      }
      if (logger_.isDebugLevel()) {
         final long end = java.lang.System.currentTimeMillis();
         logger_.debug(methodName, "Total decryption time: " + (end - start));
      }
      return destDataB;
   }

   /**
    *
    *  Returns the contents of the specified array with padding removed.
    *
    *  @param data      Array to unpad.
    *
    *  @return  A new array containing the unpadded data, or null if the array was
    *           not properly padded.
    */
   private static final byte[] unpadPKCS5(byte[] data) {
      if (null == data) {
         return null;
      }
      if (0 == data.length) {
         return null;
      }
      int numPadBytes = data.length;
      byte numBytes;
      numBytes = data[numPadBytes - 1];
      if ((numBytes > 8) || (numBytes < 1)){
         return null;
      }
      for (int ii=(numPadBytes-numBytes); ii < numPadBytes; ii++){
         if (data[ii] != numBytes){
            return null;
         }
      }
      byte[] bytes = new byte[numPadBytes - numBytes];
      System.arraycopy(data, 0, bytes, 0, numPadBytes - numBytes);
      return bytes;
   }

   /**
    *
    *  Returns the contents of the specified array with padding added.
    *
    *  @param data      Array to pad.
    *
    *  @return  A new array containing the pad'ed data, or null if the array was
    *           not valid.
    */
   private static final byte[] padPKCS5(byte[] data) {
      if (null == data) {
         return null;
      }
      int numPadBytes = (data.length) % 8;
      numPadBytes = 8 - numPadBytes;
      byte[] bytes = new byte[data.length + numPadBytes];
      System.arraycopy(data, 0, bytes, 0, data.length);
      for (int ii=data.length; ii<bytes.length;ii++)
         bytes[ii] = (byte)numPadBytes;
      return bytes;
   }

   /**
    * Convert a raw ('byte') string to an hex string. Used for printableness.
    */
    public static String toHexString(byte[] raw) {
      String sRet = "";
      for (int i = 0; i < raw.length; i++) {
        String sTemp = Integer.toHexString(raw[i] & 0xff);
        if (sTemp.length()==1) {
           sTemp = "0" + sTemp;
        }
        sRet+= sTemp;
      }
      return sRet;
   }

   public static synchronized IvParameterSpec getIVS8(){
       return ivs8;
   }

   public static synchronized IvParameterSpec getIVS16(){
       return ivs16;
   }

   public static synchronized void setIVS8(byte[] encryptKey) {
            final String meth = "setIVS8(key)";
            logger_.entry(meth);
            byte[] ivs8B = null;
            if (ivs8 == null) {
                try {
                    ivs8B = new byte[8];
                    for (int ii =0; ii < 8; ii++)
                        ivs8B[ii] = encryptKey[ii];
                    ivs8 = new IvParameterSpec(ivs8B);
                    logger_.debug(meth, "isv8 successfully set.");
                } catch (Exception ex){
                    logger_.debug(meth, "setIVS8 unxepected exception setting initialization vector", new Object[] { ex });
                }
            }
            logger_.exit(meth);
    }

   public static synchronized void setIVS16(byte[] encryptKey) {
       final String meth = "";
       logger_.entry(meth);
       byte[] ivs16B = null;
       if (ivs16 == null) {
           try {
               ivs16B = new byte[16];
               for (int ii =0; ii < 16; ii++)
                   ivs16B[ii] = encryptKey[ii];
               ivs16 = new IvParameterSpec(ivs16B);
               logger_.debug(meth, "ivs16 successfully set.");
           } catch (Exception ex){
               logger_.debug(meth, "setIVS16 unxepected exception setting initialization vector", new Object[] { ex });
           }
       }
       logger_.exit(meth);
   }
}
