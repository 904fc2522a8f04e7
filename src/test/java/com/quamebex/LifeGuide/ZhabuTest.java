/*
 * Walks the divination flow end to end: from the main screen's bar to the options screen, where a
 * three-digit code and a matter are entered, and then to the result screen, whose text is
 * compared. The tests cover a rejected short code, the extras passed on, a full reading for 123,
 * and match verdicts for 123 and 124.
 */
package com.quamebex.LifeGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ZhabuTest {
	/** 占卜 on the main screen. */
	static Activity options() throws Exception {
		Activity main = Screens.launch();
		Screens.touch(main, 90);
		return Screens.next(main);
	}

	static void enter(Activity options, String code, String matter) {
		((EditText) options.findViewById(R.id.editText1)).setText(code);
		Spinner matters = (Spinner) options.findViewById(R.id.spinner1);
		// Selects the spinner entry equal to matter; if none matches, the current selection stays.
		for (int i = 0; i < matters.getCount(); i++)
			if (matters.getItemAtPosition(i).equals(matter)) matters.setSelection(i);
		// x 10 on the options bar submits the entry.
		Screens.touch(options, 10);
	}

	static String divine(String code, String matter) throws Exception {
		Activity options = options();
		enter(options, code, matter);
		Activity result = Screens.next(options);
		assertEquals("占卜结果", Screens.title(result));
		return Screens.text(result);
	}

	@Test
	public void optionsTakeThreeDigitsAndAMatter() throws Exception {
		Activity options = options();
		assertTrue(options instanceof ZhabuAtv);
		assertEquals("占卜选项", Screens.title(options));
		assertEquals("请输入3位灵动数字：", Screens.text(options));
		enter(options, "12", "球赛");
		assertEquals("灵动数字必须由3个数字组成", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The rejected code opens only an alert; no screen is started.
		assertNull(shadowOf(options).getNextStartedActivity());
		enter(options, "123", "球赛");
		Intent intent = shadowOf(options).getNextStartedActivity();
		assertEquals(ZhabuAtv1.class.getName(), intent.getComponent().getClassName());
		// The digits arrive as the int extra code, and the matter arrives as the extra mode.
		assertEquals(123, intent.getIntExtra("code", 0));
		assertEquals("球赛", intent.getStringExtra("mode"));
		// x 250 on the bar closes the options screen.
		Screens.touch(options, 250);
		assertTrue(options.isFinishing());
	}

	@Test
	public void readingForLowerMovingLine() throws Exception {
		String text = divine("123", "事业");
		Lunar now = new Lunar();
		// The header is built from a fresh Lunar, which defaults to now, so the check follows
		// whatever time the test runs.
		assertTrue(text.startsWith("占卜时间：\n" + now.getYear() + "年" + now.getMonth() + "月" + now.getDay() + "日"
				+ now.getHour() + "时\n干支：\n" + now.getGZ(0) + "年" + now.getGZ(1) + "月" + now.getGZ(2) + "日"));
		assertTrue(text.contains("所占之事：事业\n\n本卦：上乾下兑\n互卦：上乾下乾\n变卦：上乾下坎\n形态：上体下用\n"));
		assertTrue(text.endsWith("预测结果：\n本卦（过去的情况）：\n卦形为体用比和,卦象体现为中平卦。在过去的农历十二、十一、十月中，"
				+ "您的事业情况一般，没什么特别明显的事情。\n\n互卦（现在的情况）：\n卦形为体用比和,卦象体现为中平卦。您的事业情况一般，"
				+ "没什么特别明显的事情。\n\n变卦（将来的情况）：\n卦形为体生用,卦象体现为凶卦。在将来的农历一、二、三月中，您的事业情况较差，事情阻碍较大。"));
	}

	@Test
	public void matchVerdicts() throws Exception {
		assertTrue(divine("123", "球赛").endsWith("预测结果：\n该场比赛为客队胜出。"));
		String upperMoving = divine("124", "球赛");
		// Code 124 turns the form into 下体上用 where 123 gave 上体下用, and the verdict becomes a draw.
		assertTrue(upperMoving.contains("变卦：上兑下兑\n形态：下体上用\n"));
		assertTrue(upperMoving.endsWith("预测结果：\n该场比赛为打平。"));
	}
}
