/*
 * Fixed grid sizes: four columns by six rows on a page, three columns inside a folder.
 */
package com.welrovan.os14.launcher;

public class DeviceProfile {
	public final int numColumns = 4;
	public final int numRows = 6;
	public final int folderNumColumns = 3;
}
