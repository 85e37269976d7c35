/*
 * Declares static entry points whose bodies live in native code reached through JNI, so Java code
 * can call into the native side. Calling any of them before the library that defines it has been
 * loaded throws UnsatisfiedLinkError.
 */
package org.cocos2dx.cpp;

public class NativeHelper {
	public static native void startCoverScene();
	
	public static native void testJNI();
	
	public static native void openingToNext();
	
	public static native boolean isConnect();

	public static native void afterLogin(String num, String pwd);

	public static native void afterLogout();
	
	public static native void videoViewPrepared(String url);
	
	public static native void videoViewCompletion(String url);
	
	public static native void noticeMethed(int type,String data);
	
	public static native void consumeBaodianState(int type,String info,String stimulation, int gold);
	
	public static native void reflashMoney();
	
	public static native void hideWaiting();
	
	public static native void wvUrlMethod(String url);	
	public static native void taoBaoInfo(String outTradeNo,String subject,int type);
	


}
