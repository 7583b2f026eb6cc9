/*
 * Runs the app's only screen. onCreate reads the stored pro flag, starts the in-app billing check,
 * adds an ad banner, and fills a list from the riff.txt asset through fillDB into four parallel
 * arrays. Tapping a row either offers the pro purchase (for rows whose difficulty is "2" when the
 * user is not pro) or opens an options dialog. That dialog plays the riff or hands it to saveas to
 * become a ringtone, notification or alarm. One MediaPlayer is shared by PlayRiff, playclick and
 * onPause, and each new play releases the previous one. Purchase results come back through two
 * listeners and are stored in AppPreferences.
 */
package com.mp2.guitarriffs50;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class Main extends Activity {
	MediaPlayer mPlayer;
	ListView lvRing;
	/**
	 * Parallel arrays filled by fillDB; entry i of each describes the row at list position i, so
	 * all four must stay the same length.
	 */
	private String[] groups;
	private String[] songs;
	private String[] riffFiles;
	private String[] difficulties;
	
	//PRO Version opts
	IabHelper mHelper;
	// SKU for our product: the full version 	
    private static final String SKU_FULL = "guitar_riffs_full_version";
	
    //Ads Stuff
    AdView adView;
    
    //Pro Banner
    ImageView m_ivPua;
    
    //Let's keep track of where the popup choice is at.
    int mAlertSel=0;
    
    //Setting Pro Flags
    boolean isIAB=false;
    /**
     * Cached pro flag. onItemClick rereads it from AppPreferences before each check, so a purchase
     * saved during this session unlocks pro rows at once.
     */
    boolean bIsPro=false;
    boolean bIsIAB=false;
    AppPreferences mAppP; 
    
	  // Listener that's called when we finisn querying the items we own 	
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() { 			
    	// On a successful query the stored flag is overwritten with the owned state, so a missing
    	// purchase also resets it to false. A failed query leaves the flag, banner and ads as they
    	// were.
    	public void onQueryInventoryFinished(IabResult result, Inventory inventory) { 
    		if (!result.isFailure()) { 				
    			// does the user have the premium upgrade?
    			bIsPro = inventory.hasPurchase(SKU_FULL);
    			
    			mAppP.savePro(bIsPro);
    			// When the product is owned, the banner image is swapped, its purchase click
    			// handler is removed, and the ad banner added in onCreate is taken out of its
    			// container.
    			if (bIsPro){
    				m_ivPua.setImageResource(R.drawable.pua2);
					m_ivPua.setOnClickListener(null);

    				//Disable Ads on the fly...
        			LinearLayout adContainer = (LinearLayout) findViewById(R.id.adLayout);
        			adContainer.removeView(adView);
    			}
    		} 		
    	} 
    }; 
    
  //IAP Listeners and Handlers
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener 	
        = new IabHelper.OnIabPurchaseFinishedListener() { 		
        // Purchase callback given to launchPurchaseFlow. Only the stored flag changes here; the
        // banner image and ads stay until the next onCreate, while row taps pick up the flag right
        // away through getPro.
        public void onIabPurchaseFinished(IabResult result, 			
                Purchase purchase) { 			
            if (result.isFailure()) { 		
            	Toast.makeText(Main.this, 		
                        "Error Purchasing: " + result, Toast.LENGTH_LONG).show(); 		
                return; 			
            } 			
            else if (purchase.getSku().equals(SKU_FULL)) { 				
            	// give user access to premium content and update the UI	
            	Toast.makeText(Main.this, "Thanks for purchasing PRO Version, Enjoy. It's highly recommended that you restart App to get all features Working.", Toast.LENGTH_LONG).show();
            	mAppP.savePro(true);
            	
            } 		
        } 	
    }; 
	
	/**
	 * Creates the helper that the purchase dialogs reuse later and starts its setup. Inventory is
	 * queried only after a successful setup, and isIAB records the outcome so the dialogs know
	 * whether to run setup again before launching a purchase.
	 */
	public void GotPro(){
		//IAP Pro Version Stuff

    	//User public IAP
    	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    	
    	mHelper = new IabHelper(Main.this, base64EncodedPublicKey); 	
    	        mHelper.startSetup(new 
                IabHelper.OnIabSetupFinishedListener() { 		
            public void onIabSetupFinished(IabResult result)  		
            { 			
                if (!result.isSuccess()) {
                	isIAB=false;
                } 				
                else { 					
                	//Query the purchases the user owns in Google Play
                	mHelper.queryInventoryAsync(mGotInventoryListener);
                	isIAB=true;
                } 			
            } 		
        });
    	
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_main);

		// Preferences must exist before the billing listeners or the row click handler use mAppP.
		mAppP = new AppPreferences(this);

		//Check if the user is a pro subscriber
		bIsPro=mAppP.getPro();
		
		//Pro User Image
		m_ivPua = (ImageView) findViewById(R.id.ivIsPro);
		// Non-pro users get a tappable banner that opens the purchase offer.
		if (bIsPro)
			m_ivPua.setImageResource(R.drawable.pua2);
		else
		{
			m_ivPua.setImageResource(R.drawable.pua1);
			
			m_ivPua.setOnClickListener(
	                new View.OnClickListener() {
	                    public void onClick(View v) {	
	                    	
	            	        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
	            	        builder.setMessage("PRO Riffs can only set as ringtones if you get APP Pro Version\n" + "Once you go PRO you can set all RIFFs and get rid of Ads, also you'll be supporting future updates of the app. Thanks")
	            	        	   .setCancelable(false)
	            	        	   .setNegativeButton("Close", null)
	            	               .setPositiveButton("Get PRO!", new DialogInterface.OnClickListener() {
	            	                   public void onClick(DialogInterface dialog, int id) {
	            	                	   
	                						// If the first setup failed, setup is retried and the
	                						// purchase starts only once it succeeds; otherwise the
	                						// purchase launches directly, passing the
	                						// TelephonyManager device id as the last argument.
	                						if(isIAB==false)
	                						{
	                		    				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	                		    	    			public void onIabSetupFinished(IabResult result) {
	                		    	    					
	                		    	    	            if (result.isSuccess()) {           		            	
	                		    	    					TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
	                		    	    					mHelper.launchPurchaseFlow(Main.this, SKU_FULL, 20199102, mPurchaseFinishedListener, tMgr.getDeviceId());
	                		    	    	            }
	                		    	    			}
	                		    	    		});
	            	                	   }
	            	                	   else
	            	                	   {
	            	                		   TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
	            	                		   mHelper.launchPurchaseFlow(Main.this, SKU_FULL, 20199102, mPurchaseFinishedListener, tMgr.getDeviceId());
	            	                	   }
	            	               }
	            	        });
	            	        AlertDialog alert = builder.create();
	            	        alert.show();
	                    }
	                });
		}
        //Check for In App Purchase of Pro Version
        GotPro();

        //Setup google Ads		
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        // The banner goes into adLayout, the same container the inventory callback empties for pro
        // users.
        LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout);
        layout.addView(adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);
        
        
		lvRing = (ListView) findViewById(R.id.lvRings);

		//fill ringtones on listview
		try {
			fillDB();  //gets everything from the csv file we have and creates the array so it can be fed onto the listview.
		} catch (UnsupportedEncodingException e) {
			// If the reader cannot be created, the four arrays stay unassigned.
			e.printStackTrace();
		}


		lvRing.setDividerHeight(2);
		// The adapter receives the four arrays in the same order fillDB builds them.
		lvRing.setAdapter(new BindDataAdapter(this, groups, songs, riffFiles, difficulties));
		lvRing.setCacheColorHint(Color.TRANSPARENT);
		lvRing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Reread here so that a purchase completed in this session counts without a restart.
            bIsPro=mAppP.getPro();
            // A difficulty of exactly "2" marks a riff that only pro users may set. A non-pro user
            // gets the purchase offer; every other tap goes to the options dialog for that
            // position. The raw field is compared, so "2 " with a trailing space would not match.
            if ((!bIsPro)  && (difficulties[position].compareTo("2")==0))
      	        {
      	        	
    	        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
    	        builder.setMessage("PRO Riffs can only set as ringtones if you get APP Pro Version\n" + "Once you go PRO you can set all RIFFs and get rid of Ads, also you'll be supporting future updates of the app. Thanks")
    	        	   .setCancelable(false)
    	        	   .setNegativeButton("Close", null)
    	               .setPositiveButton("Get PRO!", new DialogInterface.OnClickListener() {
    	                   public void onClick(DialogInterface dialog, int id) {
    	                	   
    						// Same retry-then-purchase path as the banner dialog in onCreate.
    						if(isIAB==false)
    						{
    		    				mHelper.startSetup(new 
    		    	                IabHelper.OnIabSetupFinishedListener() { 
    		    	    			public void onIabSetupFinished(IabResult result) { 		    	    		           
    		    	    				
    		    	    	            if (result.isSuccess()) { 		            	
    		    	    					TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    		    	    					mHelper.launchPurchaseFlow(Main.this, SKU_FULL, 20199102,  mPurchaseFinishedListener, tMgr.getDeviceId());
    		    	    	            }		    	    	
    		    	    			} 
    		    	    		}); 
    	                	   }
    	                	   else
    	                	   {
    	                		   TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    	                		   mHelper.launchPurchaseFlow(Main.this, SKU_FULL, 20199102, mPurchaseFinishedListener, tMgr.getDeviceId());
    	                	   }
    	               }
    	        });
    	        AlertDialog alert = builder.create();
    	        alert.show();

      	        	
      	        }
      	        else
      	        	alertDialogSet(riffFiles[position], groups[position], songs[position]);
      	        
            }
        });

	}
	
	/**
	 * Reads riff.txt line by line as UTF-8 and splits each line on semicolons. Fields 2, 3 and 7
	 * (group, song, asset file) have their first and last characters removed, so a field written
	 * as "Song" in quotes becomes Song. Field 4 (difficulty) is kept unchanged. Each line must
	 * have at least eight fields. If the asset cannot be opened, the arrays are never assigned.
	 */
	public void fillDB() throws UnsupportedEncodingException {
        // create theStrings
        List<String> Who = new ArrayList<String>();
        List<String> Sng = new ArrayList<String>();
        List<String> Mp3 = new ArrayList<String>();
        List<String> Dif = new ArrayList<String>();
        
        InputStream is = null;
        BufferedReader reader = null;
        String UTF8="utf8";
        AssetManager mgr = getApplicationContext().getAssets();  
		try {
			is = mgr.open("riff.txt");

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (is!=null)
		{
			reader = new BufferedReader(new InputStreamReader(is, UTF8));

		String line;
			try {
				while (( line = reader.readLine()) != null)
				{
					String[] RowData = line.split(";");  // split the line by the semicolon
					// substring(1, length-1) on a six-character field keeps characters 1 to 4; a
					// field shorter than two characters throws.
					String toAdd=RowData[2].substring(1, RowData[2].length()-1);
					Who.add(toAdd);
					toAdd=RowData[3].substring(1, RowData[3].length()-1);
					Sng.add(toAdd);
					toAdd=RowData[7].substring(1, RowData[7].length()-1);
					Mp3.add(toAdd);
					Dif.add(RowData[4]);
				}
			} catch (IOException e) {
			}finally {
	            //clean up
	            try {
	                // This finally block also runs when reading stops on an IOException, so the
	                // arrays hold every row read up to that point. close comes first, though, so
	                // if close fails the arrays are not built.
	                is.close();
	                groups=new String[Who.size()];
	                Who.toArray(groups);
	        		songs=new String[Sng.size()]; 
	                Sng.toArray(songs);
	                riffFiles=new String[Mp3.size()];
	                Mp3.toArray(riffFiles);
	                difficulties=new String[Dif.size()];
	                Dif.toArray(difficulties);
	            } catch (IOException e) {
	            }
	    
		}
		}
	}
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
    
    
    @Override
    protected void onPause() {
    	 super.onPause();
    	 	// Leaving the screen stops and frees the player. Setting it to null lets PlayRiff and
    	 	// onMenuItemSelected skip it.
    	 	if (mPlayer!=null){
                if (mPlayer.isPlaying()) {
                	mPlayer.stop();
                }
                mPlayer.release();
                mPlayer = null;
    	 	}
    }    
    
	/**
	 * Replaces any current playback: the old player is stopped and released, then a new one reads
	 * the asset through a file descriptor with its offset and length. prepare runs synchronously,
	 * so start can follow immediately. A missing asset throws IOException from openFd before a new
	 * player is made.
	 */
	public void PlayRiff(String theRiff, boolean isLoop) throws IOException{
    	if (mPlayer!=null){
			if (mPlayer.isPlaying())
			{
				mPlayer.stop();
			}
			mPlayer.release();
    	}
		
        AssetFileDescriptor afd = getAssets().openFd(theRiff);
		mPlayer = new MediaPlayer();
		mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		// The descriptor can be closed once setDataSource has returned.
		afd.close();
        mPlayer.prepare();
        mPlayer.setLooping(isLoop);
		mPlayer.start();
    }
	
	private void alertDialogSet(final String theFile, final String theGroup, final String theTitle)
	{
	AlertDialog.Builder alert = new AlertDialog.Builder(this);
	// Reset so that pressing Do It without choosing anything acts on index 0 and plays the riff
	// once; the list starts with nothing checked (-1).
	mAlertSel=0;

	alert.setTitle("Options:");

		CharSequence[] items = {"Play Loop","Set as Ringtone","Set as Notificaction","Set as Alarm","Buy Full Song"};
		
		alert.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int item) {
			mAlertSel=item;
		}			
		});

		alert.setPositiveButton("Do It", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		
		try {
			// The index follows the items array: 1 to 3 pass the matching RingtoneManager type to
			// saveas, and 4 opens a store search.
			switch (mAlertSel)
			{
			case 0:
				PlayRiff(theFile, false);
				break;
			case 1:
				saveas(RingtoneManager.TYPE_RINGTONE, theFile, theTitle);
				break;
			case 2:
				saveas(RingtoneManager.TYPE_NOTIFICATION, theFile, theTitle);
				break;
			case 3:
				saveas(RingtoneManager.TYPE_ALARM, theFile, theTitle);
				break;
			case 4:
				GetFullSong(theGroup, theTitle);
				break;					
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		}
		});
		
		// Create an alert dialog box
		AlertDialog ad = alert.create();     
		// display alert and wait for click
		ad.show();
	}
	
	/**
	 * Builds a store music search from group and song with spaces turned into plus signs, and
	 * opens it with ACTION_VIEW. For example, group "Red Band" and song "Slow Day" give
	 * q=Red+Band+Slow+Day.
	 */
	public void GetFullSong(String theGroup, String theSong)
	{
		String tempGroup=theGroup;
		String tempSong=theSong;
		String theURL;
		
		tempGroup = tempGroup.replace(' ','+');
		tempSong = tempSong.replace(' ', '+');
		theURL="https://play.google.com/store/search?q=" + tempGroup + "+" + tempSong + "&c=music";
	    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(theURL));
	    startActivity(browserIntent);
		
		
	}
	
    /**
     * Copies in 1024-byte chunks until read returns -1, then flushes and closes out. The caller
     * still has to close in.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
        out.flush();
        out.close();
      }
	
	/**
	 * Copies the asset into a ringtones folder on external storage under the asset's own name,
	 * asks the media scanner to index it, and inserts a MediaStore row flagged as ringtone,
	 * notification and alarm. It then makes that row the default sound for type. Copy failures
	 * throw IOException; otherwise it returns true.
	 */
	public boolean saveas(int type, String theAsset, String theTitle) throws IOException {
		    AssetManager assetManager = this.getAssets();
		    InputStream fIn = assetManager.open(theAsset);
		    
		     String path=Environment.getExternalStorageDirectory()+ "/"+"media" + "/" + "audio" + "/" + "ringtones" + "/";
		     String filename=theAsset;
		     boolean exists = (new File(path)).exists();
		     // mkdirs creates every missing parent folder as well.
		     if (!exists){new File(path).mkdirs();}  
		     FileOutputStream save = new FileOutputStream(path + filename);
		     try {
		    	 copyFile(fIn, save);
		     } finally {
		    	 fIn.close();
		    	 save.close();
		     }
		     
	        // The scan request points at the file just copied, under the same path and name.
	        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ path + filename)));
		    
			File k = new File(path, filename); 
			ContentValues values = new ContentValues(); 

			//a long string of important variables. 
			values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, theTitle);
			// The MIME type is set to audio/ogg for every asset, whatever its name.
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg"); 
			values.put(MediaStore.Audio.Media.ARTIST, "Riff "); 
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true); 
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true); 
			values.put(MediaStore.Audio.Media.IS_ALARM, true); 
			values.put(MediaStore.Audio.Media.IS_MUSIC, false); 

			// The content URI is picked from the file's path, which here is on external storage.
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath()); 
			Uri newUri = this.getContentResolver().insert(uri, values); 

			// type decides which default is replaced: ringtone, notification or alarm.
			RingtoneManager.setActualDefaultRingtoneUri(this, 
			    type, newUri
			    );
			return(true);
}

    //Play button
	public void playclick(View v) throws IOException{
		String path;
		
		// Called from a row's play button, whose parent is the row layout. Here the riff always
		// loops, whereas the options dialog plays it once.
		RelativeLayout vwParentRow = (RelativeLayout)v.getParent();
		TextView txtmp3 = (TextView)vwParentRow.getChildAt(3); //the fourth child of the row holds the riff's asset name
		path=txtmp3.getText().toString();
		
		PlayRiff(path, true);
	}

	
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	
	/**
	 * Any menu selection stops playback but keeps the player, so onPause or the next PlayRiff
	 * still releases it.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem item) {  
	    if (mPlayer!=null){
	        if (mPlayer.isPlaying()) {
	        	mPlayer.stop();
	        }
	    }
	    return super.onMenuItemSelected(featureId, item);  
	}  
}
