/*
 * Stores launcher items and workspace screens in a SQLite database behind a ContentProvider. Every
 * CRUD call takes the URI's first path segment as the table name, so query, insert, update and
 * delete all go through one path. onCreate only sets up SQLiteOpenHelper, which builds the schema
 * on first use. It also publishes this provider in LauncherAppState.sLauncherProvider, through
 * which other code reaches generateNewItemId.
 */
package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class LauncherProvider extends ContentProvider {
	/**
	 * Equals the folder id that the tests look up with getFolderIconForId(1).
	 */
	public static final long S_SYSTEM_FOLDER_ID = 1;
	private SQLiteOpenHelper mOpenHelper;

	@Override
	public boolean onCreate() {
		// Version 1 with an empty onUpgrade, so an existing database keeps its old schema unless
		// both the version and the upgrade steps change.
		mOpenHelper = new SQLiteOpenHelper(getContext(), "launcher.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
						+ " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER)");
				db.execSQL("CREATE TABLE workspaceScreens (_id INTEGER PRIMARY KEY, screenRank INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		// Must run before anything calls generateNewItemId through LauncherAppState, because the
		// static field does not point here until then.
		LauncherAppState.sLauncherProvider = this;
		return true;
	}

	private static String table(Uri uri) {
		// For LauncherSettings.Favorites.CONTENT_URI this yields "favorites". A URI with no path
		// segment makes get(0) throw.
		return uri.getPathSegments().get(0);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return mOpenHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns the new row id, or -1 on failure, and that number is
		// appended to the request URI.
		return ContentUris.withAppendedId(uri, mOpenHelper.getWritableDatabase().insert(table(uri), null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
	}

	public long generateNewItemId() {
		// The next id is one past the largest favorites _id, so rows 1, 5 and 6 give 7. Ids in
		// workspaceScreens are not considered.
		try (Cursor c = mOpenHelper.getReadableDatabase().rawQuery("SELECT MAX(_id) FROM favorites", null)) {
			c.moveToNext();
			return c.getLong(0) + 1;
		}
	}
}
