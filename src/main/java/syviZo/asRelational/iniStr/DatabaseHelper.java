/*
 * SQLiteOpenHelper for the database named by representDeviceEnumerators.dbName at
 * DATABASE_VERSION. onCreate runs one SQL statement built from decoded text around
 * representDeviceEnumerators.tableName. onUpgrade only logs the old and new version numbers and
 * changes no schema.
 */
package syviZo.asRelational.iniStr;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

class DatabaseHelper extends SQLiteOpenHelper {
	DatabaseHelper(Context context) {
		super(context, representDeviceEnumerators.dbName, null, representDeviceEnumerators.DATABASE_VERSION);
	}

	@Override
	public void onCreate(
			SQLiteDatabase database) {
		database.execSQL(
				StringDecoder.decode("") + representDeviceEnumerators.tableName
						+  StringDecoder.decode(""));
	}

	@Override
	public void onUpgrade(
			SQLiteDatabase database,
			int oldVersion,
			int newVersion) {
		Logger.log(representDeviceEnumerators.TAG,
								StringDecoder.decode("")+ oldVersion +  StringDecoder.decode("") + newVersion+ StringDecoder.decode(""));
	}
}
