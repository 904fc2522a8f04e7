package com.quamebex.LifeGuide;

/**
 * Receives the index of the touched BottomView button, counted from 0.
 */
public interface BVListener {
	/**
	 * 按钮选择消息
	 * @param index 按钮顺序
	 */
	public void onSelectItem(int index);
}
