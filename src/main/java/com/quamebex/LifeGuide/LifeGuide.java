/*
 * Runs the app's main screen, which shows a text page loaded from an asset, a header, a
 * four-button bottom bar and an ad strip. onCreate sizes these from the display and registers the
 * activity as the bar's BVListener, so onSelectItem receives indices 0 to 3 in the order the
 * buttons were added. Indices 0 and 2 switch the text and the header title between the dc.txt and
 * about.txt assets. Index 1 opens ZhabuAtv, and index 3 posts mExit, which asks the user before
 * ending the process.
 */
package com.quamebex.LifeGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.adwo.adsdk.AdwoAdView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class LifeGuide extends Activity implements BVListener{
	private Handler mHandler = new Handler();
	AdwoAdView adview = null;
	
	final Runnable mExit = new Runnable() {
		public void run() {
			String msg = "选择确定将退出系统，您是否确定退出？";
			AlertDialog.Builder builder = new AlertDialog.Builder(LifeGuide.this);
			builder.setTitle("退出系统");
			builder.setMessage(msg);
			// Because the dialog is cancelable, Back closes it with the same effect as 取消.
			builder.setCancelable(true);
			builder.setPositiveButton("退出",new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// 杀掉进程
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
					dialog.cancel();
				}
			});
			builder.setNegativeButton("取消",new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			});
			builder.show();
		}
	};
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏显示
        // requestWindowFeature has to run before setContentView; after content is set, Android
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		setContentView(R.layout.main);
		//////////////////显示内容//////////////
		TextView tv = (TextView)this.findViewById(R.id.textView1);
		String str = "";
		
    	// The asset is read one byte at a time, and every byte 13 (ASCII carriage return) is
    	// dropped, so CRLF line ends become LF. Decoding is unaffected, because bytes inside UTF-8
    	// multi-byte characters are all 0x80 or above.
    	try(InputStream in =getResources().getAssets().open("dc.txt")){
			ByteArrayOutputStream bo=new ByteArrayOutputStream();
			int c;
			for(;;){
				c=in.read();
				if(c == -1) break;
				if(c != 13) bo.write(c);
			}
			bo.flush();
			byte[] ds = bo.toByteArray();
			str = EncodingUtils.getString(ds, "utf-8");
			bo.close();
		}
		catch(Exception e){
			tv.setText("error");
		}
		tv.setText(str);
		/////////////////确定宽度/////////////
		Display display = this.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		// h1 steps with screen width: 38 up to 240, 48 up to 320, and 64 above that.
		int h1 = w<=240?38:w<=320?48:64;
	    /////////////滚动区域//////////////
	    ScrollView sv = (ScrollView)this.findViewById(R.id.scrollView1);
	    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.FILL_PARENT, 
	                LinearLayout.LayoutParams.WRAP_CONTENT);
	    // The scroll area gets the screen height minus h1 and 110 px; on a 320x480 display that is
	    // 480-48-110 = 322.
	    params2.height = h-h1-110;
	    sv.setLayoutParams(params2);
	    sv.invalidate();
		//////////////底部菜单//////////////
	    BottomView v2 = (BottomView)findViewById(R.id.view2);
	    v2.setWidth(w);
	    // The order of these four calls fixes the indices onSelectItem sees: 0 简介, 1 占卜, 2 关于, 3
	    // 退出.
	    v2.addButton("简介", android.R.drawable.ic_menu_help);
	    v2.addButton("占卜", android.R.drawable.ic_media_play);
	    v2.addButton("关于", android.R.drawable.ic_menu_agenda);
	    v2.addButton("退出", android.R.drawable.ic_menu_set_as);
	    v2.setBVListener(this);
	    v2.invalidate();
	    /////////////底部广告///////////////
	    LinearLayout ln = (LinearLayout)findViewById(R.id.linearLayout2);
	    adview = new AdwoAdView(getApplicationContext(),"YOUR_ADWO_APP_ID",4194432,16711680,false,30);
	    ln.addView(adview);
	}
	//////////////////////////////////////////////////
	public void finish(){
	    super.finish();
	    // Runs after super.finish and calls finalize on the ad view created in onCreate.
	    if(adview!=null) adview.finalize();
	}
	//////////BVListener//////////////////////////
	public void onSelectItem(int index) {
		if(index == 0){
			TextView tv = (TextView)this.findViewById(R.id.textView1);
			String str = "";
	    	// This repeats the onCreate loading of dc.txt and restores the header's starting
	    	// title.
	    	try(InputStream in =getResources().getAssets().open("dc.txt")){
				ByteArrayOutputStream bo=new ByteArrayOutputStream();
				int c;
				for(;;){
					c=in.read();
					if(c == -1) break;
					if(c != 13) bo.write(c);
				}
				bo.flush();
				byte[] ds = bo.toByteArray();
				str = EncodingUtils.getString(ds, "utf-8");
				bo.close();
			}catch(Exception e){
				tv.setText("error");
			}
			tv.setText(str);
			tv.invalidate();
			//改变头部
			HeadView hv = (HeadView)this.findViewById(R.id.view1);
			hv.setTitle("梅花易数简介");
			hv.invalidate();
		}
		///////////////////////////////////////////
		if(index==1){
			Intent intent = new Intent();
			// ZhabuAtv opens on top of this activity; its 返回 button finishes it and comes back
			// here.
			intent.setClass(LifeGuide.this, ZhabuAtv.class);
			startActivity(intent);
		}
		/////////////////////关于////////////////////
		if(index==2){
			TextView tv = (TextView)this.findViewById(R.id.textView1);
			String str = "";
	    	try(InputStream in =getResources().getAssets().open("about.txt")){
				ByteArrayOutputStream bo=new ByteArrayOutputStream();
				int c;
				for(;;){
					c=in.read();
					if(c == -1) break;
					if(c != 13) bo.write(c);
				}
				bo.flush();
				byte[] ds = bo.toByteArray();
				str = EncodingUtils.getString(ds, "utf-8");
				bo.close();
			}catch(Exception e){
				tv.setText("error");
			}
			tv.setText(str);
			tv.invalidate();
			//改变头部
			HeadView hv = (HeadView)this.findViewById(R.id.view1);
			hv.setTitle("关于此系统");
			hv.invalidate();
		}
		///////////////////退出/////////////////////////
		if(index==3){
			// Posting makes mExit run from mHandler's queue after this callback has returned.
			mHandler.post(mExit);
		}
	}
}
