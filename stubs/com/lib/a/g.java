package com.lib.a;

/**
 * Stand-in for the outside library's callback interface.
 */
public interface g {
	void back$505cff1c(String result);
}
