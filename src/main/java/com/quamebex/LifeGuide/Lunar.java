package com.quamebex.LifeGuide;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;

import java.util.Calendar;

/**
 * 农历日期、时辰与干支。时刻取自DateParser（GMT+8），历法交给ChineseCalendar。
 */
public class Lunar {
	private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
	private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
	//ChineseCalendar的EXTENDED_YEAR减去此数即公历纪年
	private static final int YEAR_OFFSET = 2637;
	//1970-01-01到2000-01-01的天数，那天为戊午（六十甲子第54）
	private static final long DAY_2000 = 10957, GZ_2000 = 54;
	private static final long DAY_MS = 86400000L;

	/**
	 * 占卜时刻，默认为现在；setDate可改动
	 */
	public DateParser parser = new DateParser();

	private ChineseCalendar lunar(){
		ChineseCalendar cc = new ChineseCalendar(TimeZone.getTimeZone("GMT+8"));
		cc.setTime(parser.getDate());
		return cc;
	}

	/**
	 * 农历年
	 */
	public int getYear(){
		return lunar().get(ChineseCalendar.EXTENDED_YEAR) - YEAR_OFFSET;
	}

	/**
	 * 农历月，正月为1
	 */
	public int getMonth(){
		return lunar().get(ChineseCalendar.MONTH) + 1;
	}

	/**
	 * 农历日
	 */
	public int getDay(){
		return lunar().get(ChineseCalendar.DAY_OF_MONTH);
	}

	/**
	 * 时辰的地支，23点起为子时
	 */
	public String getHour(){
		return ZHI.substring(hour() % 12, hour() % 12 + 1);
	}

	/**
	 * 干支
	 * @param index 0年、1月、2日、3时
	 */
	public String getGZ(int index){
		int year = (getYear() - 4) % 60;
		int day = (int)Math.floorMod(days() - DAY_2000 + GZ_2000, 60L);
		int gan, zhi;
		if(index == 0){
			gan = year;
			zhi = year;
		}else if(index == 1){
			//正月为寅月，甲己之年起丙寅
			gan = year % 5 * 2 + 2 + getMonth() - 1;
			zhi = getMonth() + 1;
		}else if(index == 2){
			gan = day;
			zhi = day;
		}else{
			//甲己之日起甲子；23点的子时已属次日
			gan = day % 5 * 2 + hour();
			zhi = hour();
		}
		return GAN.substring(gan % 10, gan % 10 + 1) + ZHI.substring(zhi % 12, zhi % 12 + 1);
	}

	//GMT+8下1970-01-01以来的天数
	private long days(){
		Calendar c = parser.calendar;
		return Math.floorDiv(c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET), DAY_MS);
	}

	//0为子时，12为23点起次日的子时
	private int hour(){
		return (parser.calendar.get(Calendar.HOUR_OF_DAY) + 1) / 2;
	}
}
