/*
 * Common item fields: id -1 means the item is not yet stored, and both spans default to one cell.
 */
package com.welrovan.os14.launcher;

public class ItemInfo {
	public long id = -1;
	public long screenId = -1;
	public long container = -1;
	public int cellX;
	public int cellY;
	public int spanX = 1;
	public int spanY = 1;
	public int itemType;
	public CharSequence title;
}
