/*
 * Shows used and free bytes of the data partition in one TextView. start adds NEW_TASK so the
 * screen can open from a non-Activity context.
 */
package com.welrovan.sidebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.widget.TextView;
import com.welrovan.os14.launcher.R;

public class StorageManageActivity extends Activity {
	public static void start(Context context) {
		context.startActivity(new Intent(context, StorageManageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		TextView text = new TextView(this);
		// Used space is total minus available, e.g. 64,000 minus 20,000 gives 44,000. Both are
		// passed as raw byte counts to storage_used_free.
		text.setText(getString(R.string.storage_used_free, stat.getTotalBytes() - stat.getAvailableBytes(), stat.getAvailableBytes()));
		setContentView(text);
	}
}
