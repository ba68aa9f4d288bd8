/*
 * Stand-in for the native part of the JVM health-monitoring agent: the three natives that
 * com.ibm.java.diagnostics.healthcenter.agent.mbean.HealthCenter declares. The real agent
 * collects data inside the JVM; this one only reports its data sources, named one per
 * comma-separated entry of the environment variable HEALTHCENTER_SOURCES (default "environment"),
 * and has no trace subscriber. Built into libhealthcenter.so by 026_ibm's build.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define CLS(name) Java_com_ibm_java_diagnostics_healthcenter_agent_mbean_HealthCenter_##name

JNIEXPORT void JNICALL CLS(isLoaded)(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jobjectArray JNICALL CLS(getProviders)(JNIEnv *env, jclass cls)
{
    const char *sources = getenv("HEALTHCENTER_SOURCES");
    char buf[1024];
    char *names[64];
    int count = 0;
    char *tok;
    char *save = NULL;
    jobjectArray result;
    int i;

    strncpy(buf, sources != NULL ? sources : "environment", sizeof(buf) - 1);
    buf[sizeof(buf) - 1] = '\0';
    for (tok = strtok_r(buf, ",", &save); tok != NULL && count < 64; tok = strtok_r(NULL, ",", &save)) {
        if (*tok != '\0') {
            names[count++] = tok;
        }
    }
    result = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (i = 0; result != NULL && i < count; i++) {
        (*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, names[i]));
    }
    return result;
}

JNIEXPORT jboolean JNICALL CLS(isTraceSubscriberAvailable)(JNIEnv *env, jclass cls)
{
    return JNI_FALSE;
}
