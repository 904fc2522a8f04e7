/*
 * Pins a known date and checks the lunar date, the hour branch and all four stem-branch pairs,
 * including the 23:00 rollover.
 */
package com.quamebex.LifeGuide;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LunarTest {
	/** 2024-02-10 00:00 GMT+8, the first day of the lunar year 甲辰. */
	static final long NEW_YEAR = Date.UTC(124, 1, 9, 16, 0, 0);

	String ganzhi(Lunar lunar) {
		return lunar.getGZ(0) + lunar.getGZ(1) + lunar.getGZ(2) + lunar.getGZ(3);
	}

	@Test
	public void dateAndGanzhiFollowTheParsersDate() {
		Lunar lunar = new Lunar();
		lunar.parser.setDate(new Date(NEW_YEAR + 12 * 3600000L));
		assertEquals("2024年1月1日午时", lunar.getYear() + "年" + lunar.getMonth() + "月" + lunar.getDay() + "日" + lunar.getHour() + "时");
		assertEquals("甲辰丙寅甲辰庚午", ganzhi(lunar));
		// 23:30 is already the next day's 子时
		lunar.parser.setDate(new Date(NEW_YEAR + 23 * 3600000L + 1800000L));
		assertEquals("子", lunar.getHour());
		// At 23:30 only the hour pair changes, 庚午 becoming 丙子.
		assertEquals("甲辰丙寅甲辰丙子", ganzhi(lunar));
	}
}
