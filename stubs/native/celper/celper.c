/*
 * Stand-in for libcelper, the native helper that com.anchorfree.tools.Celper loads through
 * ReLinker (not available here). It implements the one member the app calls: NativeDusk(context),
 * the signature of the app, taken as the SHA-256 of the first signing certificate that the package
 * manager reports for the app's own package, in lower-case hex; "" when the package has none.
 * The digest comes from java.security.MessageDigest through JNI.
 */
#include <jni.h>
#include <stdio.h>

#define GET_SIGNATURES 0x40

static jstring empty(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    }
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_anchorfree_tools_Celper_NativeDusk(JNIEnv *env, jclass clazz, jobject context) {
    (void) clazz;
    jclass contextClass = (*env)->GetObjectClass(env, context);
    jmethodID getPackageName = (*env)->GetMethodID(env, contextClass, "getPackageName", "()Ljava/lang/String;");
    jmethodID getPackageManager = (*env)->GetMethodID(env, contextClass, "getPackageManager", "()Landroid/content/pm/PackageManager;");
    if (getPackageName == NULL || getPackageManager == NULL) return empty(env);
    jobject packageName = (*env)->CallObjectMethod(env, context, getPackageName);
    jobject packageManager = (*env)->CallObjectMethod(env, context, getPackageManager);
    if ((*env)->ExceptionCheck(env) || packageName == NULL || packageManager == NULL) return empty(env);

    jclass pmClass = (*env)->GetObjectClass(env, packageManager);
    jmethodID getPackageInfo = (*env)->GetMethodID(env, pmClass, "getPackageInfo", "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;");
    if (getPackageInfo == NULL) return empty(env);
    jobject packageInfo = (*env)->CallObjectMethod(env, packageManager, getPackageInfo, packageName, GET_SIGNATURES);
    if ((*env)->ExceptionCheck(env) || packageInfo == NULL) return empty(env);

    jclass piClass = (*env)->GetObjectClass(env, packageInfo);
    jfieldID signaturesField = (*env)->GetFieldID(env, piClass, "signatures", "[Landroid/content/pm/Signature;");
    if (signaturesField == NULL) return empty(env);
    jobjectArray signatures = (jobjectArray) (*env)->GetObjectField(env, packageInfo, signaturesField);
    if (signatures == NULL || (*env)->GetArrayLength(env, signatures) == 0) return empty(env);
    jobject signature = (*env)->GetObjectArrayElement(env, signatures, 0);
    if (signature == NULL) return empty(env);

    jclass sigClass = (*env)->GetObjectClass(env, signature);
    jmethodID toByteArray = (*env)->GetMethodID(env, sigClass, "toByteArray", "()[B");
    if (toByteArray == NULL) return empty(env);
    jbyteArray certificate = (jbyteArray) (*env)->CallObjectMethod(env, signature, toByteArray);
    if ((*env)->ExceptionCheck(env) || certificate == NULL) return empty(env);

    jclass mdClass = (*env)->FindClass(env, "java/security/MessageDigest");
    if (mdClass == NULL) return empty(env);
    jmethodID getInstance = (*env)->GetStaticMethodID(env, mdClass, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID digestMethod = (*env)->GetMethodID(env, mdClass, "digest", "([B)[B");
    if (getInstance == NULL || digestMethod == NULL) return empty(env);
    jobject md = (*env)->CallStaticObjectMethod(env, mdClass, getInstance, (*env)->NewStringUTF(env, "SHA-256"));
    if ((*env)->ExceptionCheck(env) || md == NULL) return empty(env);
    jbyteArray digest = (jbyteArray) (*env)->CallObjectMethod(env, md, digestMethod, certificate);
    if ((*env)->ExceptionCheck(env) || digest == NULL) return empty(env);

    jsize length = (*env)->GetArrayLength(env, digest);
    jbyte *bytes = (*env)->GetByteArrayElements(env, digest, NULL);
    char hex[2 * 64 + 1];
    int n = 0;
    for (jsize i = 0; i < length && i < 64; i++) {
        n += snprintf(hex + n, sizeof(hex) - (size_t) n, "%02x", (unsigned char) bytes[i]);
    }
    hex[n] = '\0';
    (*env)->ReleaseByteArrayElements(env, digest, bytes, JNI_ABORT);
    return (*env)->NewStringUTF(env, hex);
}
