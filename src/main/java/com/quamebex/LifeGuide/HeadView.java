/*
 * Draws a 40-px header bar with the same dark two-band gradient as BottomView and a white title
 * centred on it. setTitle replaces the text and invalidates, so the next onDraw shows it.
 */
package com.quamebex.LifeGuide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class HeadView extends View {
	private String title = "梅花易数简介";

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public HeadView(Context context,AttributeSet atts) {
		super(context,atts);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint tmpPaint = new Paint();
		// The width comes from the canvas, unlike BottomView, which uses a width its owner sets.
		int w = canvas.getWidth();
		// The bar height is fixed at 40.
		int h = 40;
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
		//绘制Title
		tmpPaint.setTextSize(30);
		tmpPaint.setAntiAlias(true);
		tmpPaint.setColor(Color.rgb(255,255,255));
		tmpPaint.setStyle(Paint.Style.STROKE);
		// Centring assumes each character is as wide as the text size. On a 320-px canvas, the
		// default six-character title starts at (320-180)/2 = 70, with its baseline at y 30.
		canvas.drawText(title,(w-(title.length()*30))/2,30,tmpPaint);
	}

	/**
	 * 页面显示文本
	 * @param title 文本
	 */
	public final void setTitle(String title){
		this.title = title;
		invalidate();
	}
}
