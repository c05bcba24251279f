package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class DateUtilTest {
    @Test
    public void dayMarksWrittenByTheClaimsReadBackAsToday() {
        String today = DateUtil.getNowString(DateUtil.DATE_FORMAT);
        assertEquals(today, DateUtil.formatDate(DateUtil.DAY_PATTERN));
        assertEquals(today, DateUtil.getDateText(DateUtil.DEFAULT_FORMAT));
        assertEquals(today, DateUtil.formatToday(DateUtil.DATE_PATTERN));
        assertEquals(today, DateUtil.format(DateUtil.pattern));
        assertTrue(DateUtils.getNow().startsWith(DateUtil.formatDate(DateUtil.DATE_FORMAT)));
        long day = DateUtil.parseTime(DateUtil.currentDate(), "", 1) / 86400000L;
        long yesterday = DateUtil.parseTime(DateUtil.formatDate(DateUtil.shiftDate(DateUtil.now(), -1L, 86400000), DateUtil.DATE_PATTERN), "", 1) / 86400000L;
        assertEquals(1, day - yesterday);
    }

    @Test
    public void timedBoxTimeRoundTripsToTheSecond() {
        Date next = new Date(DateUtil.currentTimeMillis() / 1000 * 1000 + 3600_000L);
        assertEquals(next, DateUtil.parseDate(DateUtil.formatDate(next)));
        assertNull(DateUtil.parseDate(""));
    }
}
