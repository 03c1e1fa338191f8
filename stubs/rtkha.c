/*
 * Stand-in for the native library rtkha of the Realtek hearing-aid SDK, which no registry
 * serves. It is not the real DSP: it packs its inputs into a payload, so that
 * HearingAidModelClient can frame and send it.
 *
 * type-3 payload (6 bytes): nrFlag, normal, wind, impulse, de-howling level, fbcEnable.
 * WDRC payload: mode, channel count, gain level, volume upper and lower bound (0.1 dB,
 * int16 LE), then per channel: gain level, centre frequency (Hz, uint16 LE), gain upper and
 * lower bound (0.1 dB, int16 LE), then the count of extra inputs and each as int16 LE.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

static int put16(jbyte *out, int pos, double value) {
    int v = (int) lround(value);
    out[pos] = (jbyte) (v & 0xff);
    out[pos + 1] = (jbyte) ((v >> 8) & 0xff);
    return pos + 2;
}

JNIEXPORT jbyteArray JNICALL
Java_com_realsil_sdk_audioconnect_hearingaid_algorithm_Type3PayloadGenerator_native_1generate_1type3_1payload(
        JNIEnv *env, jclass clazz, jbyte nrFlag, jint normalNrLevel, jint windNrLevel, jint impulseNrLevel,
        jint deHowlingLevel, jboolean fbcEnable) {
    jbyte out[6] = {nrFlag, (jbyte) normalNrLevel, (jbyte) windNrLevel, (jbyte) impulseNrLevel,
                    (jbyte) deHowlingLevel, (jbyte) (fbcEnable ? 1 : 0)};
    jbyteArray result = (*env)->NewByteArray(env, 6);
    (*env)->SetByteArrayRegion(env, result, 0, 6, out);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_realsil_sdk_audioconnect_hearingaid_algorithm_WdrcPayloadGenerator_native_1generate_1wdrc_1payload(
        JNIEnv *env, jclass clazz, jint mode, jint eqChNum, jint gainLevel, jdouble volUbDb, jdouble volLbDb,
        jintArray eqChGainLevel, jdoubleArray centFreqHz, jdoubleArray eqChUbDb, jdoubleArray eqChLbDb,
        jdoubleArray extraIn) {
    jsize extraNum = extraIn == NULL ? 0 : (*env)->GetArrayLength(env, extraIn);
    jsize size = 7 + eqChNum * 7 + 1 + extraNum * 2;
    jbyte *out = calloc(size, 1);
    jint *levels = (*env)->GetIntArrayElements(env, eqChGainLevel, NULL);
    jdouble *freq = (*env)->GetDoubleArrayElements(env, centFreqHz, NULL);
    jdouble *ub = (*env)->GetDoubleArrayElements(env, eqChUbDb, NULL);
    jdouble *lb = (*env)->GetDoubleArrayElements(env, eqChLbDb, NULL);
    int pos = 0;
    out[pos++] = (jbyte) mode;
    out[pos++] = (jbyte) eqChNum;
    out[pos++] = (jbyte) gainLevel;
    pos = put16(out, pos, volUbDb * 10);
    pos = put16(out, pos, volLbDb * 10);
    for (int i = 0; i < eqChNum; i++) {
        out[pos++] = (jbyte) levels[i];
        pos = put16(out, pos, freq[i]);
        pos = put16(out, pos, ub[i] * 10);
        pos = put16(out, pos, lb[i] * 10);
    }
    out[pos++] = (jbyte) extraNum;
    if (extraNum > 0) {
        jdouble *extra = (*env)->GetDoubleArrayElements(env, extraIn, NULL);
        for (int i = 0; i < extraNum; i++) {
            pos = put16(out, pos, extra[i]);
        }
        (*env)->ReleaseDoubleArrayElements(env, extraIn, extra, JNI_ABORT);
    }
    (*env)->ReleaseIntArrayElements(env, eqChGainLevel, levels, JNI_ABORT);
    (*env)->ReleaseDoubleArrayElements(env, centFreqHz, freq, JNI_ABORT);
    (*env)->ReleaseDoubleArrayElements(env, eqChUbDb, ub, JNI_ABORT);
    (*env)->ReleaseDoubleArrayElements(env, eqChLbDb, lb, JNI_ABORT);
    jbyteArray result = (*env)->NewByteArray(env, size);
    (*env)->SetByteArrayRegion(env, result, 0, size, out);
    free(out);
    return result;
}
