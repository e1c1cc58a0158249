/*
 * Holds a scrollY counter for the QSBScroller interface, starting at zero.
 */
package com.welrovan.os14.launcher;

final class Launcher$34 implements Launcher.QSBScroller {
	int scrollY;

	Launcher$34(Launcher launcher) {
		this.scrollY = 0;
	}
}
