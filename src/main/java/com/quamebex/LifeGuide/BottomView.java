/*
 * Draws a fixed-height bottom bar of equal-width buttons and turns a tap into a button index for a
 * BVListener. Buttons keep the order in which addButton was called, and that position is the index
 * passed to onSelectItem. onTouchEvent works out the index from the x position, highlights that
 * cell and posts mEvent, which later reports the index and clears the highlight. Layout uses the
 * width set through setWidth, not the view's measured size.
 */
package com.quamebex.LifeGuide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

/**
 * 底部按钮栏
 */
public class BottomView extends View {
	
	////////////////按钮相关//////////////////
	//按钮列表
	private Vector<ButtonInfo> list = new Vector<ButtonInfo>();
	//选中索引
	public int selectIndex = -1;
	//宽度
	private int width = 240;
	//高度
	private int height =70;
	//按钮监听事件
	private BVListener listener = null;
	//平滑效果
	private Handler mHandler = new Handler();
	//按钮动作，加入平滑效果
	final Runnable mEvent = new Runnable() {
		public void run() {
			try {
				// mEvent runs from mHandler's queue on the thread that built the view, so this 100
				// ms wait happens there before the listener is called.
				Thread.sleep(100);
			} catch (Exception e) {}
			if(listener!=null){
				listener.onSelectItem(selectIndex);
			}
			// Resetting to -1 and redrawing removes the highlight, because onDraw only fills the
			// cell whose index equals selectIndex.
			selectIndex = -1;
			invalidate();
		}
	};
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public BottomView(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	
	/*
	 * 设置BVListener<br>
	 */
	public final void setBVListener(BVListener l) {
		listener = l;
	}

	/*
	 * 添加一个按钮<br>
	 * text:标题<br>
	 * icon:图标
	 */
	public final void addButton(String text,int icon) {
		ButtonInfo bi = new ButtonInfo();
		bi.text = text;
		bi.icon = BitmapFactory.decodeResource(getResources(),icon);
		list.addElement(bi);
	}
	
	/*
	 * 修改按钮<br>
	 * index:按钮索引<br>
	 * text:标题<br>
	 * icon:图标
	 * */
	public final void changeButton(int index,String text,int icon) {
		ButtonInfo bi = new ButtonInfo();
		bi.text = text;
		bi.icon = BitmapFactory.decodeResource(getResources(),icon);
		// index must be 0 to size()-1, or Vector throws ArrayIndexOutOfBoundsException; removing
		// and then inserting keeps every other button at its position.
		list.removeElementAt(index);
		list.insertElementAt(bi, index);
	}
	
	/**
	 * 清空按钮
	 */
	public final void clear(){
		list.removeAllElements();
	}
	
	/**
	 * 设置宽度
	 * @param width 宽度
	 */
	public final void setWidth(int width){
		this.width = width;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint tmpPaint = new Paint();
		int w = width;
		int h = height;
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG)); 
		//////////////////////////////////////////
		//绘制渐变背景
		LinearGradient gradient = new LinearGradient(0,0,0,h/2,Color.rgb(30, 30, 30),Color.rgb(60, 60, 60),Shader.TileMode.MIRROR);
		tmpPaint.setAntiAlias(true);
		tmpPaint.setShader(gradient);
		canvas.drawRect(new Rect(0,0,w,h/2),tmpPaint);
		gradient = new LinearGradient(0, h/2, 0, h, Color.rgb(60, 60, 60), Color.rgb(30, 30, 30), Shader.TileMode.MIRROR);
		tmpPaint.setShader(gradient);
		canvas.drawRect(new Rect(0,h/2,w,h),tmpPaint);
		tmpPaint.reset();
		/////////////////////////////////////////
		//绘制分割线、图标和文字
		if(list.size()<1) return;
		// Each button gets w/size pixels, rounded down. With width 240 and 4 buttons, len is 60
		// and the dividers fall at x 60, 120 and 180. The early return above keeps this from
		// dividing by zero.
		int len = w/list.size();
		ButtonInfo bi;
		for(int i=1;i<list.size();i++){
			//绘制线
			tmpPaint.setColor(Color.rgb(0,0,0));
			// Each divider is a black line with a grey line one pixel to its right.
			canvas.drawLine(len*i,2,len*i,h,tmpPaint);
			tmpPaint.setColor(Color.rgb(96,96,96));
			canvas.drawLine(len*i+1,2,len*i+1,h,tmpPaint);
		}
		tmpPaint.setTextSize(16);
		tmpPaint.setStyle(Paint.Style.STROKE);
		tmpPaint.setAntiAlias(true);
		for(int i=0;i<list.size();i++){
			if(i==selectIndex){
				//绘制背景
				int a = tmpPaint.getAlpha();
				tmpPaint.setColor(Color.rgb(128,128,128));
				tmpPaint.setAlpha(80);
				tmpPaint.setStyle(Paint.Style.FILL);
				// The translucent fill spans x len*i+1 to len*i+len-2, which keeps it inside the
				// dividers.
				canvas.drawRect(new Rect(len*i+1,2,len*i+len-2,h-1), tmpPaint);
				tmpPaint.setAlpha(a);
			}
			tmpPaint.setColor(Color.rgb(255,255,255));
			tmpPaint.setStyle(Paint.Style.STROKE);
			//绘制图标
			bi = list.elementAt(i);
			// The icon is centred across its cell and within the top two thirds. With h 70, h/3*2
			// is 46, so a 32-px-high icon starts at y (46-32)/2+2 = 9. The label below is centred
			// on the assumption of 16 px per character, with its baseline at 46+3+16 = 65.
			canvas.drawBitmap(bi.icon, len*i+((len-bi.icon.getWidth())/2),(h/3*2-bi.icon.getHeight())/2 + 2, tmpPaint);
			//绘制文字
			canvas.drawText(bi.text,len*i+((len-16*bi.text.length())/2),h/3*2+(h/3-16)/2+16,tmpPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(list.size()<1) return super.onTouchEvent(event);
		int len = width/list.size();
		// For example, x 130 with len 60 gives pos 2. Each event delivered here, whatever its
		// action, updates selectIndex and posts mEvent again.
		int pos = (int)(event.getX()/len);
		selectIndex = pos;
		invalidate();
		mHandler.post(mEvent);
		return super.onTouchEvent(event);
	}
}
