/*
 * Derives the lunar date, the two-hour period and the stem-branch pairs of year, month, day and
 * hour for the moment held in parser. Nothing is cached: each getter reads the parser again, so a
 * setDate call changes every later result. Lunar date fields go through a fresh GMT+8
 * ChineseCalendar, while the day and hour counts come straight from the parser's own calendar;
 * getGZ builds all four pairs from these.
 */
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
		return String.valueOf(ZHI.charAt(hour() % 12));
	}

	/**
	 * 干支
	 * @param index 0年、1月、2日、3时
	 */
	public String getGZ(int index){
		int gan, zhi;
		if(index == 0){
			// Year 2024 gives 2020, which lands on 甲 (index 0) and 辰 (index 4).
			gan = zhi = getYear() - 4;
		}else if(index == 1){
			//正月为寅月，甲己之年起丙寅
			int month = getMonth();
			gan = (getYear() - 4) % 5 * 2 + 1 + month;
			zhi = month + 1;
		}else if(index == 2){
			gan = zhi = day();
		}else{
			//甲己之日起甲子；23点的子时已属次日
			gan = day() % 5 * 2 + hour();
			zhi = hour();
		}
		return "" + GAN.charAt(gan % 10) + ZHI.charAt(zhi % 12);
	}

	//日的六十甲子序号，从2000-01-01（GMT+8）数起
	private int day(){
		Calendar c = parser.calendar;
		long days = Math.floorDiv(c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET), DAY_MS);
		return (int)Math.floorMod(days - DAY_2000 + GZ_2000, 60L);
	}

	//0为子时，12为23点起次日的子时
	private int hour(){
		// 12:00 gives 6 (午); 23:00 gives 12, which getHour folds back to 子.
		return (parser.calendar.get(Calendar.HOUR_OF_DAY) + 1) / 2;
	}
}
