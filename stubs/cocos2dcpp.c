/* Stand-in for libcocos2dcpp, the game's native engine and scenes: only the exit() hook, which
 * ends the game by finishing the activity in FlappyBird.appContext. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_solriza_SplashyBird_FlappyBird_exit(JNIEnv *env, jclass game) {
	jfieldID field = (*env)->GetStaticFieldID(env, game, "appContext", "Landroid/content/Context;");
	jobject activity = (*env)->GetStaticObjectField(env, game, field);
	jmethodID finish = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, activity), "finish", "()V");
	(*env)->CallVoidMethod(env, activity, finish);
}
