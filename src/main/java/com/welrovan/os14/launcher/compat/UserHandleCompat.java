/*
 * A stateless handle; myUserHandle returns a fresh instance on every call.
 */
package com.welrovan.os14.launcher.compat;

public class UserHandleCompat {
	public static UserHandleCompat myUserHandle() {
		return new UserHandleCompat();
	}
}
