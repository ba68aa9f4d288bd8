package com.ibm.security.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.KDCRep;
import com.ibm.security.krb5.internal.KDCReq;
import com.ibm.security.krb5.internal.KDCReqBody;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.KrbApErrException;

/**
 * <p>
 * The KerberosReplyChecker holds the shared logic used to check
 * whether a Kerberos reply from the KDC matches its request.
 *
 */
abstract class KerberosReplyChecker {
    private static String errorMessage;

    // Decodes the message text
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 86;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        errorMessage = new String(chars).intern();
    }

    //
    // Perform post-processing after getting a response from the KDC.
    // This checks the reply against the request that produced it.
    //
    static void validateReply(KDCReq req, KDCRep rep)
            throws KrbApErrException {

        KDCReqBody reqBody = req.getRequestBody();

        if (reqBody == null) {
            I18NException.throwIllegalArgumentException(errorMessage);
        }

        // Check the client
        if (!reqBody.getClient().match(rep.cname)) {
            rep.encKDCRepPart.key.destroy();

            throw new KrbApErrException(41);
        }

        // check the server
        if (!reqBody.getServer().match(rep.encKDCRepPart.sname)) {
            rep.encKDCRepPart.key.destroy();

            throw new KrbApErrException(41);
        }

        // check the realm
        if (!reqBody.getRealm().equals(rep.encKDCRepPart.srealm)) {
            rep.encKDCRepPart.key.destroy();

            throw new KrbApErrException(41);
        }

        // check the address list
        if (reqBody.getAddresses() != null && rep.encKDCRepPart.caddr != null &&
                !reqBody.getAddresses().equals(rep.encKDCRepPart.caddr)) {
            rep.encKDCRepPart.key.destroy();

            throw new KrbApErrException(41);
        }

        // Check the options: options 1 to 5 and 8 of the request
        // must match the flags in the reply.

        KDCOptions opt = reqBody.getOptions();

        for (int i = 1; i <= 5; i++) {
            if (opt.get(i) != rep.encKDCRepPart.flags.get(i)) {
                throw new KrbApErrException(41);
            }
        }

        if (opt.get(8) != rep.encKDCRepPart.flags.get(8)) {
            throw new KrbApErrException(41);
        }

        // Checks for times.

        KerberosTime from = reqBody.getStartTime();

        if (from == null || from.isZero()) {
            // The time in the request is presumably zero, so we
            // check that against the returned time from the KDC,
            // it should be about "now" plus or minus some time skew.

            if (rep.encKDCRepPart.starttime != null) {
                if (!rep.encKDCRepPart.starttime.inClockSkew()) {
                    rep.encKDCRepPart.key.destroy();

                    throw new KrbApErrException(37);
                }
            }
        } else {
            // check the from value from the request against the
            // starttime value from the KDC.

            if (rep.encKDCRepPart.starttime != null) {
                if (!from.equals(rep.encKDCRepPart.starttime)) {
                    rep.encKDCRepPart.key.destroy();

                    throw new KrbApErrException(41);
                }
            }
        }

        // Now check that the end time in the reply is not later
        // than the requested end time

        KerberosTime tempTime = reqBody.getEndTime();

        if (!tempTime.isZero()) {
            if (rep.encKDCRepPart.endtime.greaterThan(tempTime)) {
                rep.encKDCRepPart.key.destroy();

                throw new KrbApErrException(41);
            }
        }

        // The renew-till time in the reply must not be later than
        // the requested renewable-till time.

        KerberosTime tillTime = reqBody.getRenewableTillTime();

        if (opt.get(8) && tillTime != null &&
                !tillTime.isZero()) {
            if (rep.encKDCRepPart.renewTill == null ||
                    rep.encKDCRepPart.renewTill.greaterThan(tillTime)) {
                rep.encKDCRepPart.key.destroy();

                throw new KrbApErrException(41);
            }
        }

        // With option 27 and a renewable reply, the renew-till time
        // must not be later than the requested end time.
        if (opt.get(27) &&
                rep.encKDCRepPart.flags.get(8) &&
                !tempTime.isZero()) {
            if (rep.encKDCRepPart.renewTill == null ||
                    rep.encKDCRepPart.renewTill.greaterThan(tempTime)) {
                rep.encKDCRepPart.key.destroy();

                throw new KrbApErrException(41);
            }
        }
    }
}
