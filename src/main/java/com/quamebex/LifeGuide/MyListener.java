/*
 * Callback interface with one no-argument method, doConnect, for implementers.
 */
package com.quamebex.LifeGuide;

public interface MyListener {
	/**
	 * 连接服务器事件
	 */
	public void doConnect();
}
