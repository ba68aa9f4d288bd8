/*
 * Stand-in for the native library of com.ibm.lwi.security.nativeproviders.LwiNativeProviderImpl.
 * It does the password checks that LwiNativeProvider sends to the library on Unix, against this
 * system's shadow passwords (getspnam and crypt), or against the shadow-format file named by the
 * environment variable LWI_SHADOW when that is set. The Windows-only natives (user and group
 * queries, locking, notification) and the PAM check are not here: calling them ends in
 * UnsatisfiedLinkError, which LwiNativeProvider logs and turns into a failed result.
 */
#include <jni.h>
#include <crypt.h>
#include <shadow.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* the codes of com.ibm.security.jaas2lwi.Errors */
#define LOGIN_SUCCESS 0
#define ERR_LOGIN_GENERAL 1
#define ERR_LOGIN_PASSWORD_INVALID 2
#define ERR_LOGIN_PASSWORD_EXPIRED 3
#define ERR_LOGIN_USER_INVALID 4
#define ERR_LOGIN_USER_DISABLED 5
#define ERR_LOGIN_USER_LOCKED_BY_OS 7

static int check(const char *user, const char *pass)
{
    struct spwd *sp = NULL;
    const char *file = getenv("LWI_SHADOW");
    FILE *f = NULL;
    int res;

    if (file != NULL && *file != '\0') {
        f = fopen(file, "r");
        if (f == NULL)
            return ERR_LOGIN_GENERAL;
        while ((sp = fgetspent(f)) != NULL && strcmp(sp->sp_namp, user) != 0)
            ;
    } else {
        sp = getspnam(user);
    }

    if (sp == NULL) {
        res = ERR_LOGIN_USER_INVALID;
    } else {
        long today = (long) (time(NULL) / 86400);
        const char *hash = sp->sp_pwdp;
        if (hash[0] == '!') {
            res = ERR_LOGIN_USER_LOCKED_BY_OS;
        } else if (sp->sp_expire > 0 && today >= sp->sp_expire) {
            res = ERR_LOGIN_USER_DISABLED;
        } else {
            struct crypt_data data;
            const char *out;
            memset(&data, 0, sizeof(data));
            out = hash[0] == '\0' || hash[0] == '*' ? NULL : crypt_r(pass, hash, &data);
            if (out == NULL || strcmp(out, hash) != 0)
                res = ERR_LOGIN_PASSWORD_INVALID;
            else if (sp->sp_max >= 0 && sp->sp_lstchg > 0 && today > sp->sp_lstchg + sp->sp_max)
                res = ERR_LOGIN_PASSWORD_EXPIRED;
            else
                res = LOGIN_SUCCESS;
        }
    }
    if (f != NULL)
        fclose(f);
    return res;
}

static int checkJava(JNIEnv *env, jstring user, jstring pass)
{
    const char *u, *p;
    int res;
    if (user == NULL || pass == NULL)
        return ERR_LOGIN_USER_INVALID;
    u = (*env)->GetStringUTFChars(env, user, NULL);
    p = (*env)->GetStringUTFChars(env, pass, NULL);
    res = check(u, p);
    (*env)->ReleaseStringUTFChars(env, user, u);
    (*env)->ReleaseStringUTFChars(env, pass, p);
    return res;
}

JNIEXPORT jint JNICALL Java_com_ibm_lwi_security_nativeproviders_LwiNativeProviderImpl_isValid
  (JNIEnv *env, jclass cls, jstring user, jstring pass)
{
    return checkJava(env, user, pass);
}

JNIEXPORT jboolean JNICALL Java_com_ibm_lwi_security_nativeproviders_LwiNativeProviderImpl_checkUser
  (JNIEnv *env, jclass cls, jstring user, jstring pass)
{
    return checkJava(env, user, pass) == LOGIN_SUCCESS ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_ibm_lwi_security_nativeproviders_LwiNativeProviderImpl_putenv
  (JNIEnv *env, jclass cls, jstring value)
{
    const char *v;
    if (value == NULL)
        return;
    v = (*env)->GetStringUTFChars(env, value, NULL);
    putenv(strdup(v));
    (*env)->ReleaseStringUTFChars(env, value, v);
}
