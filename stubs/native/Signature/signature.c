/*
 * Stand-in for the native library "Signature" (libSignature.so) that com.obvivik.scan.SignatureLib
 * loads; the real library is not to be had. It implements the native methods the class declares:
 *  - InitScanner: loads the signatures the app stores (table virusTable of the signature database,
 *    read for it by com.obvivik.scan.SignatureStore in stubs/java) and keeps them in memory;
 *  - checkVirus: searches a file for each signature (a hex byte pattern) and answers
 *    "<virus name>#$#<signature>" for the first one found, "" when none is;
 *  - check4EicharVirus: recognises the EICAR anti-virus test file (the 68-byte test string at the
 *    start of the file, optionally followed by white space, 128 bytes at most);
 *  - GetDexSig: the SHA-1 signature field of a dex file's header, in hex;
 *  - IsGameApp: whether a package is installed (asked of the package manager through
 *    SignatureStore);
 *  - CryptQuarantine: copies a file into its quarantine copy (or a quarantine copy back) through
 *    a reversible byte transform;
 *  - SetUpdateInProgressStatus: while a signature update runs, files are not checked; when it ends
 *    the signatures are loaded again;
 *  - UploadFile / DownloadFile: handed to SignatureStore (HTTP);
 *  - DeInitScanner: drops the loaded signatures.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

#define EICAR_LENGTH 68
#define EICAR_MAX_FILE 128

static const char EICAR[] =
    "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
static const char EICAR_NAME[] = "EICAR-Test-File";

typedef struct {
    char *name;
    char *hex;
    unsigned char *bytes;
    size_t length;
} signature_t;

static signature_t *signatures = NULL;
static size_t signature_count = 0;
static size_t longest_signature = 0;
static int update_in_progress = 0;

static void free_signatures(void) {
    for (size_t i = 0; i < signature_count; i++) {
        free(signatures[i].name);
        free(signatures[i].hex);
        free(signatures[i].bytes);
    }
    free(signatures);
    signatures = NULL;
    signature_count = 0;
    longest_signature = 0;
}

static int hex_value(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    c = (char) tolower((unsigned char) c);
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    return -1;
}

/* Parses a hex string into bytes; returns the length, 0 for an empty or malformed string. */
static size_t parse_hex(const char *hex, unsigned char **out) {
    size_t n = strlen(hex);
    if (n == 0 || n % 2 != 0) return 0;
    unsigned char *bytes = malloc(n / 2);
    if (bytes == NULL) return 0;
    for (size_t i = 0; i < n / 2; i++) {
        int hi = hex_value(hex[2 * i]), lo = hex_value(hex[2 * i + 1]);
        if (hi < 0 || lo < 0) {
            free(bytes);
            return 0;
        }
        bytes[i] = (unsigned char) (hi * 16 + lo);
    }
    *out = bytes;
    return n / 2;
}

static jobject context_of(JNIEnv *env, jobject thiz) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jfieldID field = (*env)->GetFieldID(env, cls, "context", "Landroid/content/Context;");
    if (field == NULL) return NULL;
    return (*env)->GetObjectField(env, thiz, field);
}

static jclass store_class(JNIEnv *env, jobject thiz) {
    /* Called from a native method of SignatureLib, FindClass uses SignatureLib's class loader. */
    (void) thiz;
    return (*env)->FindClass(env, "com/obvivik/scan/SignatureStore");
}

/* Loads (name, hex signature) pairs from SignatureStore.loadSignatures(context); 0 on failure. */
static int load_signatures(JNIEnv *env, jobject thiz) {
    jclass store = store_class(env, thiz);
    if (store == NULL) return 0;
    jmethodID method = (*env)->GetStaticMethodID(env, store, "loadSignatures", "(Landroid/content/Context;)[Ljava/lang/String;");
    if (method == NULL) return 0;
    jobjectArray rows = (jobjectArray) (*env)->CallStaticObjectMethod(env, store, method, context_of(env, thiz));
    if ((*env)->ExceptionCheck(env) || rows == NULL) {
        (*env)->ExceptionClear(env);
        return 0;
    }
    free_signatures();
    jsize count = (*env)->GetArrayLength(env, rows) / 2;
    signatures = calloc(count > 0 ? count : 1, sizeof(signature_t));
    for (jsize i = 0; i < count; i++) {
        jstring name = (jstring) (*env)->GetObjectArrayElement(env, rows, 2 * i);
        jstring hex = (jstring) (*env)->GetObjectArrayElement(env, rows, 2 * i + 1);
        if (name == NULL || hex == NULL) continue;
        const char *name_chars = (*env)->GetStringUTFChars(env, name, NULL);
        const char *hex_chars = (*env)->GetStringUTFChars(env, hex, NULL);
        unsigned char *bytes = NULL;
        size_t length = parse_hex(hex_chars, &bytes);
        if (length > 0) {
            signature_t *s = &signatures[signature_count++];
            s->name = strdup(name_chars);
            s->hex = strdup(hex_chars);
            s->bytes = bytes;
            s->length = length;
            if (length > longest_signature) longest_signature = length;
        }
        (*env)->ReleaseStringUTFChars(env, name, name_chars);
        (*env)->ReleaseStringUTFChars(env, hex, hex_chars);
    }
    return 1;
}

static jboolean call_store_boolean(JNIEnv *env, jobject thiz, const char *method_name,
                                   const char *signature, jstring a, jstring b, jstring c) {
    jclass store = store_class(env, thiz);
    if (store == NULL) {
        (*env)->ExceptionClear(env);
        return JNI_FALSE;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, store, method_name, signature);
    if (method == NULL) {
        (*env)->ExceptionClear(env);
        return JNI_FALSE;
    }
    jboolean result = c != NULL
        ? (*env)->CallStaticBooleanMethod(env, store, method, context_of(env, thiz), a, b, c)
        : (*env)->CallStaticBooleanMethod(env, store, method, context_of(env, thiz), a);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return JNI_FALSE;
    }
    return result;
}

JNIEXPORT jboolean JNICALL
Java_com_obvivik_scan_SignatureLib_InitScanner(JNIEnv *env, jobject thiz, jstring codeversion, jstring data_dir) {
    (void) codeversion;
    (void) data_dir;
    return load_signatures(env, thiz) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_obvivik_scan_SignatureLib_DeInitScanner(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
    free_signatures();
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_com_obvivik_scan_SignatureLib_SetUpdateInProgressStatus(JNIEnv *env, jobject thiz, jboolean value) {
    int was_updating = update_in_progress;
    update_in_progress = value ? 1 : 0;
    if (was_updating && !update_in_progress) {
        return load_signatures(env, thiz) ? JNI_TRUE : JNI_FALSE;
    }
    return JNI_TRUE;
}

/* Streams the file and returns the index of the first signature found in it, or -1. */
static long find_signature(const char *path) {
    if (signature_count == 0) return -1;
    FILE *file = fopen(path, "rb");
    if (file == NULL) return -1;
    size_t overlap = longest_signature - 1;
    size_t chunk = 64 * 1024;
    unsigned char *buffer = malloc(chunk + overlap);
    size_t kept = 0;
    long found = -1;
    while (buffer != NULL && found < 0) {
        size_t read = fread(buffer + kept, 1, chunk, file);
        if (read == 0) break;
        size_t available = kept + read;
        for (size_t s = 0; s < signature_count && found < 0; s++) {
            signature_t *sig = &signatures[s];
            if (sig->length > available) continue;
            for (size_t i = 0; i + sig->length <= available; i++) {
                if (buffer[i] == sig->bytes[0] && memcmp(buffer + i, sig->bytes, sig->length) == 0) {
                    found = (long) s;
                    break;
                }
            }
        }
        kept = available < overlap ? available : overlap;
        memmove(buffer, buffer + available - kept, kept);
    }
    free(buffer);
    fclose(file);
    return found;
}

JNIEXPORT jstring JNICALL
Java_com_obvivik_scan_SignatureLib_checkVirus(JNIEnv *env, jobject thiz, jstring filepath) {
    (void) thiz;
    if (update_in_progress || filepath == NULL) return (*env)->NewStringUTF(env, "");
    const char *path = (*env)->GetStringUTFChars(env, filepath, NULL);
    long index = find_signature(path);
    (*env)->ReleaseStringUTFChars(env, filepath, path);
    if (index < 0) return (*env)->NewStringUTF(env, "");
    signature_t *sig = &signatures[index];
    size_t size = strlen(sig->name) + strlen(sig->hex) + 4;
    char *answer = malloc(size);
    snprintf(answer, size, "%s#$#%s", sig->name, sig->hex);
    jstring result = (*env)->NewStringUTF(env, answer);
    free(answer);
    return result;
}

JNIEXPORT jstring JNICALL
Java_com_obvivik_scan_SignatureLib_check4EicharVirus(JNIEnv *env, jobject thiz, jstring filepath) {
    (void) thiz;
    int is_eicar = 0;
    if (filepath != NULL) {
        const char *path = (*env)->GetStringUTFChars(env, filepath, NULL);
        FILE *file = fopen(path, "rb");
        (*env)->ReleaseStringUTFChars(env, filepath, path);
        if (file != NULL) {
            unsigned char content[EICAR_MAX_FILE + 1];
            size_t read = fread(content, 1, sizeof(content), file);
            fclose(file);
            if (read >= EICAR_LENGTH && read <= EICAR_MAX_FILE
                    && memcmp(content, EICAR, EICAR_LENGTH) == 0) {
                is_eicar = 1;
                for (size_t i = EICAR_LENGTH; i < read; i++) {
                    if (!isspace(content[i]) && content[i] != 0x1a) {
                        is_eicar = 0;
                        break;
                    }
                }
            }
        }
    }
    return (*env)->NewStringUTF(env, is_eicar ? EICAR_NAME : "");
}

JNIEXPORT jstring JNICALL
Java_com_obvivik_scan_SignatureLib_GetDexSig(JNIEnv *env, jobject thiz, jstring package_name) {
    (void) thiz;
    char hex[41] = "";
    if (package_name != NULL) {
        const char *path = (*env)->GetStringUTFChars(env, package_name, NULL);
        FILE *file = fopen(path, "rb");
        (*env)->ReleaseStringUTFChars(env, package_name, path);
        if (file != NULL) {
            unsigned char header[32];
            if (fread(header, 1, sizeof(header), file) == sizeof(header)
                    && memcmp(header, "dex\n", 4) == 0) {
                for (int i = 0; i < 20; i++) {
                    snprintf(hex + 2 * i, 3, "%02x", header[12 + i]);
                }
            }
            fclose(file);
        }
    }
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jboolean JNICALL
Java_com_obvivik_scan_SignatureLib_IsGameApp(JNIEnv *env, jobject thiz, jstring packagename) {
    return call_store_boolean(env, thiz, "isInstalled",
                              "(Landroid/content/Context;Ljava/lang/String;)Z", packagename, NULL, NULL);
}

/* Copies source to target through a byte transform that is its own inverse. */
JNIEXPORT jboolean JNICALL
Java_com_obvivik_scan_SignatureLib_CryptQuarantine(JNIEnv *env, jobject thiz, jstring deviceid, jstring appname) {
    (void) thiz;
    const char *source_path = (*env)->GetStringUTFChars(env, deviceid, NULL);
    const char *target_path = (*env)->GetStringUTFChars(env, appname, NULL);
    int ok = 0;
    FILE *source = source_path[0] ? fopen(source_path, "rb") : NULL;
    FILE *target = (source != NULL && target_path[0]) ? fopen(target_path, "wb") : NULL;
    if (source != NULL && target != NULL) {
        static const unsigned char key[] = "quarantine";
        unsigned char buffer[8192];
        size_t read, offset = 0;
        ok = 1;
        while ((read = fread(buffer, 1, sizeof(buffer), source)) > 0) {
            for (size_t i = 0; i < read; i++, offset++) {
                buffer[i] ^= key[offset % (sizeof(key) - 1)];
            }
            if (fwrite(buffer, 1, read, target) != read) {
                ok = 0;
                break;
            }
        }
        if (ferror(source)) ok = 0;
    }
    if (source != NULL) fclose(source);
    if (target != NULL && fclose(target) != 0) ok = 0;
    if (!ok && target != NULL) remove(target_path);
    (*env)->ReleaseStringUTFChars(env, deviceid, source_path);
    (*env)->ReleaseStringUTFChars(env, appname, target_path);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_obvivik_scan_SignatureLib_UploadFile(JNIEnv *env, jobject thiz, jstring filepath, jstring host, jstring email) {
    return call_store_boolean(env, thiz, "upload",
                              "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z",
                              filepath, host, email);
}

JNIEXPORT jboolean JNICALL
Java_com_obvivik_scan_SignatureLib_DownloadFile(JNIEnv *env, jobject thiz, jstring filepath, jstring host, jstring filename) {
    return call_store_boolean(env, thiz, "download",
                              "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z",
                              filepath, host, filename);
}
