/*
 * Plain holder pairing one button's icon bitmap with its label.
 */
package com.quamebex.LifeGuide;

import android.graphics.Bitmap;

public class ButtonInfo {
	//图标
	public Bitmap icon;
	//显示文本
	public String text;
}
