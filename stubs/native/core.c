/* Stand-in for the absent native library "core" behind com.kuaishou.android.platform.jni.Signature.getKey():
 * it holds no key and returns an empty string, so signatures are the MD5 of the sorted parameters alone. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_kuaishou_android_platform_jni_Signature_getKey(JNIEnv *env, jclass cls)
{
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}
