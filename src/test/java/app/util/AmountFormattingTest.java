/*
 * Checks the helpers for amounts and prices, plus account masking, MD5 digests and duration
 * splitting, each against exact expected text. The default locale is set to US once before the
 * tests and restored once after. Edge cases are fixed too: a zero divisor gives zero, a negative
 * scale throws, and empty or non-numeric input gives "0", "" or zeros.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The number rules behind amounts, prices and masked account names on the trade, funds and OTC
 * screens, and the MD5 form in which passwords are sent.
 */
public class AmountFormattingTest {

    /**
     * Holds the default locale found before the class ran, so restore can put it back for later
     * test classes.
     */
    private static Locale saved;

    @BeforeClass
    public static void englishNumbers() {
        // A few formatters follow the device locale; the cases below are written for English.
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void amountsShowTwoDecimalsRoundedHalfUpAndGroupedByThousands() {
        // 1234.567 rounds half up to two decimals and gets a comma for the thousands.
        assertEquals("1,234.57", AmountFormatter.format(1234.567));
        assertEquals("0.20", AmountFormatter.format(0.2));
        // 1.005 is a binary 1.00499...; its decimal text rounds up.
        assertEquals("1.01", AmountFormatter.format(1.005));
        assertEquals("-1,234,567.50", AmountFormatter.format(-1234567.5));
        // This result carries no grouping separator; 2500.456 rounds to 2500.46.
        assertEquals("2500.46", AmountFormatter.formatThousands(2500.456));
        assertEquals("1.23", AmountFormatter.formatDecimal(1.23456, 2, java.math.BigDecimal.ROUND_DOWN));
    }

    @Test
    public void doubleArithmeticWorksOnTheDecimalText() {
        // The zero delta demands exact results: plain double 0.1 * 3 is 0.30000000000000004, which
        // multiply avoids.
        assertEquals(0.3, AmountFormatter.multiply(0.1, 3), 0);
        assertEquals(0.2, AmountFormatter.difference(0.3, 0.1), 0);
        // 3 / 8 = 0.375 rounds half up to 0.38. Without a scale the quotient keeps ten decimals,
        // and a zero divisor returns 0.0.
        assertEquals(0.38, AmountFormatter.divide(3, 8, 2), 0);
        assertEquals(0.3333333333, AmountFormatter.divide(1, 3), 0);
        assertEquals(0.0, AmountFormatter.divide(1, 0), 0);
    }

    @Test
    public void otcAmountsRoundDownSoTheyNeverExceedTheirLimit() throws Exception {
        // 7.5 * 3.333 = 24.9975 is cut to 24.99. 1000 / 7 is cut at eight decimals even though the
        // next digit is 7.
        assertEquals("24.99", MathUtils.multiply("7.5", "3.333", 2));
        assertEquals("142.85714285", MathUtils.divide("1000", "7", 8));
        assertEquals("0", MathUtils.divide("1", "0", 2));
        assertEquals(0.95, MathUtils.divide(19.0, 20.0, 2), 0);
        assertEquals(0.0, MathUtils.divide(1.0, 0.0, 2), 0);
        assertEquals("6.46", MathUtils.formatByAccuracy(2, 6.455));
        // The double overload refuses a negative scale with IllegalAccessException; reaching fail
        // means no exception was thrown.
        try {
            MathUtils.divide(1.0, 3.0, -1);
            fail("a negative scale is refused");
        } catch (IllegalAccessException expected) {
        }
    }

    @Test
    public void adEndPriceIsTheMarketPriceMovedByTheCommissionWithinTheSafePrice() {
        // Buy ads: raised by the commission (hundredths of a percent), capped at the safe price.
        assertEquals("100.25", MathUtils.calcBuyEndPrice("100", "25", "0", 2));
        // 100.25 is above the safe price 100.10 and is cut down to it. A safe price of "0", as in
        // the case above, sets no cap.
        assertEquals("100.10", MathUtils.calcBuyEndPrice("100", "25", "100.10", 2));
        assertEquals("99.75", MathUtils.calcBuyEndPrice("100", "-25", "100.10", 2));
        // Sell ads: floored at the safe price.
        assertEquals("99.75", MathUtils.calcSellEndPrice("100", "-25", "0", 2));
        assertEquals("99.90", MathUtils.calcSellEndPrice("100", "-25", "99.90", 2));
        assertEquals("100.3", MathUtils.calcSellEndPrice("100", "25", "99.90", 1));
    }

    @Test
    public void fixedDecimalsTruncateOrRoundAsEachFormatterSays() {
        // formatDoubleDown truncates, pads whole numbers to the scale and adds no grouping. The
        // BigDecimal 2.675 is exact, so formatDecimal rounds it up to 2.68.
        assertEquals("1.99", NumberFormatUtil.formatDoubleDown(2, 1.999));
        assertEquals("5.00", NumberFormatUtil.formatDoubleDown(2, 5));
        assertEquals("1234567.12", NumberFormatUtil.formatDoubleDown(2, 1234567.129));
        assertEquals("2.68", NumberFormatUtil.formatDecimal(2, new java.math.BigDecimal("2.675")));
        assertEquals("3.14", NumberFormatUtils.toTwoDecimals("3.14159"));
        assertEquals("0.00000001", NumberFormatUtils.toEightDecimals(1e-8));
        assertEquals("0.10000000", NumberFormatUtils.toPlainEightDecimals(0.1));
        assertEquals("0", NumberFormatUtils.formatDecimal(2, ""));
        assertEquals("1,234,567.5", NumberFormatUtils.toGroupedString("1234567.50"));
    }

    @Test
    public void thousandsSeparatorsGoIntoTheIntegerPartOnly() {
        String[][] cases = {
                {"1234567.891", "1,234,567.891"},
                {"123456", "123,456"},
                {"1234", "1,234"},
                {"123", "123"},
                {"0.12345", "0.12345"},
                {"", ""},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], NumberFormatUtils.addThousandsSeparators(c[0]));
        }
    }

    @Test
    public void accountNamesAreMaskedInTheMiddle() {
        // The domain becomes "**" with only its last label kept. A two-letter local part stays
        // whole, and text without @ gives an empty string.
        assertEquals("ab***ef@**.com", StringMaskUtil.maskEmail("abcdef@mail.com"));
        assertEquals("ab****@**.com", StringMaskUtil.maskEmail("abc@mail.com"));
        assertEquals("ab@**.com", StringMaskUtil.maskEmail("ab@mail.example.com"));
        assertEquals("", StringMaskUtil.maskEmail("not-an-email"));
        // Eleven digits keep three at each end and six characters stay unmasked, while maskBytes
        // reduces 1234567 to stars and its last three digits.
        assertEquals("138******678", StringMaskUtil.maskMiddle("13812345678"));
        assertEquals("123456", StringMaskUtil.maskMiddle("123456"));
        assertEquals("138****678", StringMaskUtil.maskBytes("13812345678"));
        assertEquals("****567", StringMaskUtil.maskBytes("1234567"));
    }

    @Test
    public void passwordsAreSentAsLowerCaseHexMd5() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
    }

    @Test
    public void durationsSplitIntoDaysHoursMinutesAndSeconds() {
        // The array holds days, hours, minutes and seconds. 3725 s is 1 h 2 min 5 s, and 90061 s
        // is 86400 + 3600 + 60 + 1.
        assertArrayEquals(new int[]{0, 1, 2, 5}, DateUtil.splitDuration("3725"));
        assertArrayEquals(new int[]{1, 1, 1, 1}, DateUtil.splitDuration("90061"));
        // The fraction of "90.9" is dropped, leaving 1 min 30 s; text that is not a number gives
        // all zeros.
        assertArrayEquals(new int[]{0, 0, 1, 30}, DateUtil.splitDuration("90.9"));
        assertArrayEquals(new int[]{0, 0, 0, 0}, DateUtil.splitDuration("soon"));
        // formatCountdown takes milliseconds and does not wrap hours at 24; 59999 ms truncates to
        // 59 s.
        assertEquals("25:01:01", DateUtil.formatCountdown(90061000L));
        assertEquals("00:00:59", DateUtil.formatCountdown(59999L));
    }
}
