/*
 * Calls EndTimeUtil and CurrentTimeCompareUtil directly, with no Spring context. These checks pin
 * down how opening times are cut to whole minutes, how minute differences are truncated, and how
 * both time windows and "after" comparisons leave out their bounds.
 */
package com.tormeria.lecture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tormeria.lecture.server.util.CurrentTimeCompareUtil;
import com.tormeria.lecture.server.util.EndTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** The time rules in server/util that the course, sign-in and reminder jobs rest on. */
class ServerUtilTest {

    private static Date at(String time) throws Exception {
        // The text is parsed in the JVM's default time zone, and a string of any other shape
        // throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
    }

    @Test
    void endTimeArithmeticTruncatesToMinutes() throws Exception {
        Date opening = at("2026-03-01 23:50:40");
        // The expected value is 01:20:00 the next day. This means changeTime drops the 40 seconds
        // (23:50:40 becomes 23:50:00) before plusMinute adds 90 minutes.
        assertEquals(at("2026-03-02 01:20:00"), EndTimeUtil.plusMinute(EndTimeUtil.changeTime(opening), "90"));
        // The gap of 1 minute 59 seconds yields "1", so partial minutes are cut off.
        assertEquals("1", EndTimeUtil.subtractTime(opening, at("2026-03-01 23:52:39")));
        // With the arguments reversed, an exact 2-minute gap gives "-2".
        assertEquals("-2", EndTimeUtil.subtractTime(at("2026-03-01 23:52:40"), opening));
        // 23:50:40 to 01:20:45 is 1 hour 30 minutes 5 seconds, printed as zero-padded "01:30:05".
        assertEquals("01:30:05", EndTimeUtil.conversionTime(opening, at("2026-03-02 01:20:45")));
        // The minutes must be a whole number, so "1.5" fails to parse.
        assertThrows(NumberFormatException.class, () -> EndTimeUtil.plusMinute(opening, "1.5"));
    }

    @Test
    void timeSectionAndComparisonsExcludeTheirBounds() throws Exception {
        Date start = at("2026-03-01 10:00:00");
        Date end = at("2026-03-01 11:00:00");
        assertTrue(EndTimeUtil.timeSection(start, end, at("2026-03-01 10:30:00")));
        // Both ends of the window count as outside it.
        assertFalse(EndTimeUtil.timeSection(start, end, start));
        assertFalse(EndTimeUtil.timeSection(start, end, end));
        // This is true only when the first time is strictly after the second, so equal times give
        // false.
        assertTrue(CurrentTimeCompareUtil.currentTimeCompare(end, start));
        assertFalse(CurrentTimeCompareUtil.currentTimeCompare(start, start));
        // With one argument the time is compared against now, and one minute ahead counts as
        // after.
        assertTrue(CurrentTimeCompareUtil.currentTimeCompare(new Date(System.currentTimeMillis() + 60_000)));
        assertFalse(CurrentTimeCompareUtil.currentTimeCompare(start));
    }
}
