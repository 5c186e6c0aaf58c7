/*
 * Manages an SQLite file in the app's private databases folder that is shipped as an asset of the
 * same name. createDatabase should run first: when the file cannot be opened, it lets
 * SQLiteOpenHelper create the file, which runs onCreate, and then overwrites it with the asset.
 * openDatabase then opens that file read-write and keeps the handle, which close releases.
 * insertRec writes through the helper's own connection, while findRec and findRec2 read a separate
 * file on external storage.
 */
package tw.gov.prilerix.GarbageTruck.sqlit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "tnepbdb.sqlite";
	public static String DB_PATH="/data/data/tw.gov.prilerix.GarbageTruck/databases/";
	private static final int DATABASE_VERSION = 1;
	private Context mContext;
	private SQLiteDatabase mDatabase;
	private boolean upgradeSuccess = true;
	private int oldVersion;
	private static final String DB_TABLE="regtmp",DB_TABLE2 = "favorites";
	private static final String regtmp_1 = "CREATE TABLE "+DB_TABLE+" ( REG TEXT NOT NULL);";


		/**
		 * Only creates the DB_PATH folder; any failure is printed and ignored, so construction
		 * still succeeds.
		 */
		public DBHelper(Context context) {
			super (context, DB_NAME, null, DATABASE_VERSION);
			this.mContext = context;
			
			try {
				File f = new File(DB_PATH);
				if(! f.exists())
					f.mkdirs();   //mkdir頂多只會建立一層資料夾, mkdirs才能建立多層資料夾
			} catch (Exception e) {
				e.printStackTrace();
			}          
		}
		
		//**********************************
	    //建立資料庫(不存在時由Asset複製)
	    //**********************************		
		public void createDatabase() throws IOException {
			// A file that opens read-only counts as present. Otherwise, opening through the helper
			// creates the file and the regtmp table, and the copy then replaces its contents. An
			// IOException from the copy is dropped, which leaves the helper-created database.
			boolean dbExist = checkDataBase();
			if (dbExist) {
				// 避免資料庫升級 或 降級時, 版本號碼會被資料庫重設
				SQLiteDatabase db = this.getReadableDatabase();
				if (! upgradeSuccess) {
					Log.i("anshun", "升版或降版失敗 oldVersion="+oldVersion);
					db.setVersion(oldVersion);  //還原降版或升版失敗所重設的版本號碼
				}
				

			} else {
				SQLiteDatabase db = this.getReadableDatabase();
				try {
				    // 複製Asset 中的db 到 data
					copyDatabase();
				} catch (IOException e) {
				} finally  {
					try  {
						db.close();
					} catch (Exception db_ex) {
					}
				}
			}
		}
		
		/**
		 * Returns true exactly when DB_PATH + DB_NAME opens read-only. An SQLiteException means
		 * the file is absent or unreadable, and a successful probe is closed at once so it holds
		 * no handle.
		 */
		private boolean checkDataBase() {
			SQLiteDatabase checkDb = null;
			try {
				String path=  DB_PATH + DB_NAME;
				Log.d("database",path);
				
				/* Open the database in read-only mode */
				checkDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
			} catch (SQLiteException e1) {
				// database doesn't exist yet.
			}
			
			if (checkDb != null) {
				checkDb.close();
			}

			return checkDb != null;
		}

		/**
		 * Streams the asset into DB_PATH + DB_NAME in 1024-byte chunks and replaces any existing
		 * file. The loop ends once read returns no more bytes.
		 */
		private void copyDatabase() throws IOException {
			InputStream myInput  = mContext.getAssets().open(DB_NAME);

			String outFileName = DB_PATH + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
		
		/**
		 * Keeps the read-write handle in mDatabase so close can release it. It throws SQLException
		 * when the file is missing, so createDatabase has to run first.
		 */
		public SQLiteDatabase openDatabase() throws SQLException {
			String myPath = DB_PATH + DB_NAME;		
			mDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
			return mDatabase;
		}

		/**
		 * Closes the handle from openDatabase as well as the connection that SQLiteOpenHelper
		 * manages.
		 */
		@Override
		public synchronized void close() {   
			if(mDatabase != null)
				mDatabase.close();	   
			super.close();
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.d("DBHelper","onCreate!!!!!!!!!!");
			db.execSQL(regtmp_1);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,   int newVersion) {
			
		}
		/**
		 * Inserts one regtmp row with REG set to the argument. It returns the new row id, or -1
		 * when SQLite rejects the insert, and closes the connection on every call.
		 */
		public long insertRec(String RECEIVE_EVEN){ //寫入資料

			SQLiteDatabase db = this.getWritableDatabase();
    		ContentValues cv = new ContentValues();
    		cv.put("REG", RECEIVE_EVEN);//將record與上面的TABLE關聯

    		long row = db.insert(DB_TABLE, null, cv);
    		
    		db.close();  
    			return row;
    	}
		/**
		 * Reads all of regtmp from tgwdb.sqlite under TGCar/database on external storage, not from
		 * the helper's file. Each column of each row gets a trailing newline, so two one-column
		 * rows "a" and "b" give "a\nb\n", and an empty table gives "".
		 */
		public String findRec(){
			
			File sdcard_path=new File(Environment.getExternalStorageDirectory(),"/TGCar/database/");
			SQLiteDatabase downloadsBasedSQLite = SQLiteDatabase.openDatabase(sdcard_path.toString()+"/tgwdb.sqlite", null, SQLiteDatabase.OPEN_READONLY);
			Log.d("路徑", sdcard_path.toString()+"/tgwdb.sqlite");
		    Cursor cursor = downloadsBasedSQLite.rawQuery("SELECT * FROM "+DB_TABLE, null) ;
		    //**********************************
			//	總欄位
			//**********************************
		    int i, SumColumn = cursor.getColumnCount();		//總欄位
	  
			String Data = "";
		    //**********************************
			//	取得總筆數
			//**********************************
		    int SumSize = cursor.getCount();

			if (SumSize != 0){
				while(cursor.moveToNext()){					
					for (i=0; i < SumColumn; i++)
						Data += cursor.getString(i)+"\n";		
					}
			}
			cursor.close();
			downloadsBasedSQLite.close();
					return Data;
    	}
		/**
		 * Works the same way as findRec, but dumps the favorites table of that external file.
		 */
		public String findRec2(){
			
			File sdcard_path=new File(Environment.getExternalStorageDirectory(),"/TGCar/database/");
			SQLiteDatabase downloadsBasedSQLite = SQLiteDatabase.openDatabase(sdcard_path.toString()+"/tgwdb.sqlite", null, SQLiteDatabase.OPEN_READONLY);
			Log.d("路徑", sdcard_path.toString()+"/tgwdb.sqlite");
		    Cursor cursor = downloadsBasedSQLite.rawQuery("SELECT * FROM "+DB_TABLE2, null) ;
		    //**********************************
			//	總欄位
			//**********************************
		    int i, SumColumn = cursor.getColumnCount();		//總欄位
	  
			String Data = "";
		    //**********************************
			//	取得總筆數
			//**********************************
		    int SumSize = cursor.getCount();

			if (SumSize != 0){
				while(cursor.moveToNext()){					
					for (i=0; i < SumColumn; i++)
						Data += cursor.getString(i)+"\n";		
					}
			}
			cursor.close();
			downloadsBasedSQLite.close();
					return Data;
    	}
}
