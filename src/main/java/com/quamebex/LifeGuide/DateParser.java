/*
 * Keeps a Date and a Calendar fixed to GMT+8 in step; every setter ends in setDate(Date).
 */
package com.quamebex.LifeGuide;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateParser {
	private Date date;
	public Calendar calendar = Calendar .getInstance(TimeZone.getTimeZone("GMT+8:00"));
	
	/**
	 * 构造函数
	 */
	public DateParser(){
		setDate(new Date());
	}
	
	/**
	 * 构造函数
	 * @param date Date
	 */
	public DateParser(Date date){
		setDate(date);
	}
	
	/**
	 * 设置日期时间
	 */
	public void setDate(Date date){
		this.date = date;
		calendar.setTime(date); 
	}
	
	/**
	 * 根据年月日设置日期
	 */
	public void setDate(int year,int month,int day){
		calendar.set(Calendar.YEAR, year);
		// The month is taken 1-based and stored 0-based, so 3 becomes Calendar.MONTH 2; the time
		// of day is kept from before.
		calendar.set(Calendar.MONTH, month-1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		setDate(calendar.getTime());
	}
	
	/**
	 * 获得日期时间
	 */
	public Date getDate(){
		return this.date;
	}
}
