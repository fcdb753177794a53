/*
 * Shows a splash screen, prepares shared app state, then opens MainActivity after a fixed 3000 ms
 * delay. onCreate sets up the shared preferences and the image loader, and fills the flag list in
 * GlobalValue. It copies the bundled database from assets when no file exists at the configured
 * path, and starts CheckNewDataService when a network is available. It then posts irun, which
 * onDestroy cancels. The nested bindDataTask stores the server database version, downloads the
 * database, and then posts irun again after the same delay.
 */
package com.gartara.soccerlives.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.gartara.soccerlives.AppController;
import com.gartara.soccerlives.R;
import com.gartara.soccerlives.activity.config.FruitySharedPreferences;
import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.info.DatabaseConfig;
import com.gartara.soccerlives.syncservice.CheckNewDataService;
import com.gartara.soccerlives.utility.FileUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SplashScreenActivity extends Activity {

    /**
     * Holds the handler that has irun pending, so onDestroy can cancel it;
     * bindDataTask.onPostExecute replaces it with a new one.
     */
    private Handler handler;
    Runnable irun = new Runnable() {

        @Override
        public void run() {
            // Finishing the splash before starting MainActivity drops it from the back stack, so
            // Back from MainActivity does not return here.
            finish();
            Intent intent = new Intent(SplashScreenActivity.this,MainActivity.class);
            startActivity(intent);
            // Called right after startActivity, so the custom slide animations replace the default
            // transition.
            overridePendingTransition(R.anim.slide_in_left, R.anim.push_left_out);
        }
    };

    /**
     * Rebuilds the shared list on each call, so it holds 26 entries at indexes 0 to 25. Entry
     * order is what any index lookup depends on: icon_noname sits at both index 0 and index 25.
     */
    public void listImage(){
        GlobalValue.listFlags = new ArrayList<Integer>();
        GlobalValue.listFlags.add(R.drawable.icon_noname);
        GlobalValue.listFlags.add(R.drawable.icon_france);
        GlobalValue.listFlags.add(R.drawable.icon_albania);
        GlobalValue.listFlags.add(R.drawable.icon_romania);
        GlobalValue.listFlags.add(R.drawable.icon_switzerland);
        GlobalValue.listFlags.add(R.drawable.icon_england);
        GlobalValue.listFlags.add(R.drawable.icon_russia);
        GlobalValue.listFlags.add(R.drawable.icon_slovakia);
        GlobalValue.listFlags.add(R.drawable.icon_wales);
        GlobalValue.listFlags.add(R.drawable.icon_germany);
        GlobalValue.listFlags.add(R.drawable.icon_nireland);
        GlobalValue.listFlags.add(R.drawable.icon_poland);
        GlobalValue.listFlags.add(R.drawable.icon_ukraine);
        GlobalValue.listFlags.add(R.drawable.icon_croatia);
        GlobalValue.listFlags.add(R.drawable.icon_czech);
        GlobalValue.listFlags.add(R.drawable.icon_spain);
        GlobalValue.listFlags.add(R.drawable.icon_turkey);
        GlobalValue.listFlags.add(R.drawable.icon_belgium);
        GlobalValue.listFlags.add(R.drawable.icon_italy);
        GlobalValue.listFlags.add(R.drawable.icon_ireland);
        GlobalValue.listFlags.add(R.drawable.icon_sweden);
        GlobalValue.listFlags.add(R.drawable.icon_austria);
        GlobalValue.listFlags.add(R.drawable.icon_hungary);
        GlobalValue.listFlags.add(R.drawable.icon_iceland);
        GlobalValue.listFlags.add(R.drawable.icon_portugal);
        GlobalValue.listFlags.add(R.drawable.icon_noname);
    }
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Preferences are created only if no earlier instance set them, so a recreated splash
        // reuses the existing object.
        if(GlobalValue.prefs == null){
            GlobalValue.prefs = new FruitySharedPreferences(this);
        }
        FileUtility.enableStrictMode();
        AppController.getInstance().initImageLoader(this);
        listImage();
        // The copy runs only when no file exists at the path, so an existing database is never
        // overwritten here. A failed copy is only logged and startup carries on.
        if (!checkExistData()) {
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e("Splash", "Can't install the database", e);
            }
        }
        // The sync service is started only when Wi-Fi or mobile reports as available.
        if (checkNetworkStatus()) {
            startSyncService();
        }
        handler = new Handler();
        // irun runs 3000 ms from now unless onDestroy removes it first.
        handler.postDelayed(irun,3000);
    }

    @Override
    protected void onDestroy() {
        // Back within the 3 s leaves the app, so MainActivity must not open afterwards.
        handler.removeCallbacks(irun);
        super.onDestroy();
    }
	
	

    /**
     * Copies the database from the local assets folder to the database path.
     * This is done by transferring a byte stream.
     * */
    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        DatabaseConfig datConfig = DatabaseConfig.getInstance();
        // The asset name and the target path both come from the DatabaseConfig singleton, so they
        // must match the database that checkExistData tests.
        InputStream myInput = getAssets().open(datConfig.getDB_NAME());
        // Path to the target db
        String outFileName = datConfig.getDatabasefullpath();
        //Open the target db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // actually read, for example 1024, and then a shorter final chunk.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    private void startSyncService(){
        // The running-services check keeps a second start request from being sent when the service
        // is already up.
        if (!isSyncDataServiceRunning()) {
            startService(new Intent(SplashScreenActivity.this, CheckNewDataService.class));
        }
        Log.d("SyncData", "Running :  " + isSyncDataServiceRunning());
    }

    private boolean isSyncDataServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on the list, so every running service is compared by its
        // full class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CheckNewDataService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
	
	public class bindDataTask extends AsyncTask<Void, Void, Boolean>{
    	
    	@Override
        protected void onPreExecute() {
            super.onPreExecute();
    }
    
       
    	@Override
    	protected Boolean doInBackground(Void... params) {
            // The server version is saved before the download starts, whatever the download then
            // returns.
            GlobalValue.prefs.putFloatValue("DATA_VERSION", FileUtility.getServerDbVersion());
            Log.d("Splash", "Download new database");
            return FileUtility.storeFileDatabase(GlobalValue.URL_FILE_DATABASE_HOST);

    	}
    	
    	@Override
    	protected void onPostExecute(Boolean result) {
    		super.onPostExecute(result);
    		
            
            // A fresh handler replaces the field, so onDestroy cancels this later posting rather
            // than the one from onCreate.
            handler = new Handler();
            handler.postDelayed(irun,3000);
    	}
    }

    public boolean checkNetworkStatus(){
        ConnectivityManager connMgr = (ConnectivityManager)  getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // True when either Wi-Fi or mobile is available; available does not mean connected. A device
        // without one of them has no info for it.
        return  (wifiInfo != null && wifiInfo.isAvailable())
                || (mobileInfo != null && mobileInfo.isAvailable());
    }
    /**
     * Tests only whether the file exists, not its size or content, so an empty file at the path
     * also counts as present.
     */
    public boolean checkExistData(){
        DatabaseConfig datConfig = DatabaseConfig.getInstance();
        File file = new File(datConfig.getDatabasefullpath());
        return file.exists();
    }


}
