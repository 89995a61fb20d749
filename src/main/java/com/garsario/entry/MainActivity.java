/*
 * A demo screen that connects nine buttons to the AdunionIns singleton. Six buttons request
 * full-screen ads for fixed show-point strings, one shows a banner at the top right, one closes
 * it, and one calls getCb. Every call goes through GetInstance(this), so the first click creates
 * the ad wrapper and initializes it with this Activity. onDestroy tears down the ad state, and the
 * Back key ends the process directly.
 */
package com.garsario.entry;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.garsario.adunion.JoyBannerAdPosition;
import com.garsario.newheyzap.R;

public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Each button sends its clicks to onClick, which picks the action by view ID, so every ID
		// registered here needs a matching case there.
		Button gamestartBtn = (Button) findViewById(R.id.gamestart);
		gamestartBtn.setOnClickListener(this);

		Button gameexitBtn = (Button) findViewById(R.id.gameexit);
		gameexitBtn.setOnClickListener(this);

		Button gamegiftBtn = (Button) findViewById(R.id.gamegift);
		gamegiftBtn.setOnClickListener(this);

		Button gamepauseBtn = (Button) findViewById(R.id.gamepause);
		gamepauseBtn.setOnClickListener(this);

		Button gamedefaultBtn = (Button) findViewById(R.id.gamedefault);
		gamedefaultBtn.setOnClickListener(this);

		Button gamedetailBtn = (Button) findViewById(R.id.gamedetail);
		gamedetailBtn.setOnClickListener(this);

		Button showbannerBtn = (Button) findViewById(R.id.showbanner);
		showbannerBtn.setOnClickListener(this);

		Button closebannerBtn = (Button) findViewById(R.id.closebanner);
		closebannerBtn.setOnClickListener(this);

		Button havesupportBtn = (Button) findViewById(R.id.havesupportad);
		havesupportBtn.setOnClickListener(this);
		

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gamestart:
			AdunionIns.GetInstance(this).ShowAds("gamestart");
			break;
		case R.id.gameexit:
			AdunionIns.GetInstance(this).ShowAds("gameexit");
			break;
		case R.id.gamegift:
			AdunionIns.GetInstance(this).ShowAds("gamegift");
			break;
		case R.id.gamepause:
			// The pause button passes "pause" as its show point, not "gamepause".
			AdunionIns.GetInstance(this).ShowAds("pause");
			break;
		case R.id.gamedefault:
			AdunionIns.GetInstance(this).ShowAds("gamedefault");
			break;
		case R.id.gamedetail:
			AdunionIns.GetInstance(this).ShowAds("gamedetail");
			break;
		case R.id.showbanner:
			// Always requests POS_RIGHT_TOP. On the first click the wrapper still holds its
			// default POS_LEFT_TOP, so the banner is initialized; later clicks only show it again.
			AdunionIns.GetInstance(this).ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_TOP);
			break;
		case R.id.closebanner:
			AdunionIns.GetInstance(this).CloseBannerAd();
			break;
		case R.id.havesupportad:
			// The return value is discarded, so this button only triggers the call.
			AdunionIns.GetInstance(this).getCb();
			break;
		}

	}

	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    boolean result;   
	    if (keyCode == KeyEvent.KEYCODE_BACK) {   
	    	// Ends the process at once on Back without finishing the Activity, so the DestroyAd
	    	// call in onDestroy does not run on this path.
	    	System.exit(0);
	        result = true;   
	    } else {   
	        result = super.onKeyDown(keyCode, event);   
	    }    
	    return result;   
	} 
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// If no instance exists, for example when no button was clicked, GetInstance creates and
		// initializes a wrapper here just before it is destroyed.
		AdunionIns.GetInstance(this).DestroyAd();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	

}
