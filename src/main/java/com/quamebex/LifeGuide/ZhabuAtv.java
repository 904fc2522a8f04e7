/*
 * Runs the input screen opened from the main screen, where the user types a three-character number
 * and picks an entry from a spinner. A two-button BottomView reports taps to onSelectItem. Index 0
 * checks the number and starts ZhabuAtv1 with both values, and index 1 closes this screen. Sizing
 * follows the same width-based formula as LifeGuide.
 */
package com.quamebex.LifeGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.adwo.adsdk.AdwoAdView;

public class ZhabuAtv extends Activity implements BVListener{
	AdwoAdView adview = null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		setContentView(R.layout.zhanbu);
		//////////////////设置头部/////////////////////////
		HeadView hv = (HeadView)this.findViewById(R.id.view1);
		hv.setTitle("占卜选项");
		hv.invalidate();
		//////////////////////显示提示文字//////////////////
		TextView tv = (TextView)this.findViewById(R.id.textView1);
		tv.setText("请输入3位灵动数字：");
		TextView tv1 = (TextView)this.findViewById(R.id.textView2);
		tv1.setText("请选事占卜事项：");
		Spinner sp1 = (Spinner)this.findViewById(R.id.spinner1);
		// The spinner's entries come from the SpArray resource, and the text of the selected entry
		// is what gets passed on under mode.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.SpArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(adapter);
        
		///////////////////////////////////////////////
		Display display = this.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		//////////////底部菜单//////////////
	    BottomView v2 = (BottomView)findViewById(R.id.view2);
	    v2.setWidth(w);
	    // Button order sets the indices: 0 is 下一步 and 1 is 返回.
	    v2.addButton("下一步", android.R.drawable.ic_media_play);
	    v2.addButton("返回", android.R.drawable.ic_menu_set_as);
	    v2.setBVListener(this);
	    v2.invalidate();
	    // This is the same sizing as the main screen: on a 480x800 display h1 is 64, so the scroll
	    // area is 800-64-110 = 626.
	    int h1 = w<=240?38:w<=320?48:64;
	    /////////////滚动区域//////////////
	    ScrollView sv = (ScrollView)this.findViewById(R.id.scrollView1);
	    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.FILL_PARENT, 
	                LinearLayout.LayoutParams.WRAP_CONTENT);
	    params2.height = h-h1-110;
	    sv.setLayoutParams(params2);
	    sv.invalidate();
	    /////////////底部广告///////////////
	    LinearLayout ln = (LinearLayout)findViewById(R.id.linearLayout2);
	    adview = new AdwoAdView(getApplicationContext(),"YOUR_ADWO_APP_ID",4194432,16711680,false,30);
	    ln.addView(adview);
	}
	//////////////////////////////////////////////////
	public void finish(){
	    super.finish();
	    if(adview!=null) adview.finalize();
	}

	//////////BVListener//////////////////////////
	public void onSelectItem(int index) {
		if(index==0){
			EditText ed = (EditText)findViewById(R.id.editText1);
			// The check counts characters only, and any entry shorter or longer than three shows
			// this dialog and stops before anything is started.
			if(ed.getText().toString().length()!=3){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		        builder.setTitle("提示˾");  
		        builder.setMessage("灵动数字必须由3个数字组成");  
		        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		        public void onClick(DialogInterface dialog, int whichButton){  
		        	dialog.cancel();
		        }  
		    	});     
		    	builder.show();
		    	return;
			}
			Spinner sp1 = (Spinner)this.findViewById(R.id.spinner1);
			Intent intent = new Intent();
			intent.setClass(ZhabuAtv.this, ZhabuAtv1.class);
			Bundle bundle = new Bundle();
			// The text is passed as an int under code, so leading zeros are lost: 052 arrives as
			// 52.
			bundle.putInt("code", Integer.parseInt(ed.getText().toString()));
			bundle.putString("mode", sp1.getSelectedItem().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
		if(index==1){
			// Finishing this screen returns to the activity that started it, and the finish
			// override above also calls finalize on its ad view.
			this.finish();
		}
	}
}
