/*
 * Checks stripTrailingZeros, subtractBalance and the PwdValidator checks on fixed inputs. Table
 * cases pass the input as the assertion message, so a failure names it. Each check that is tried
 * with null answers false rather than throwing.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Amount text (trailing zeros, the amount a withdrawal receives) and the checks the password and
 * e-mail forms make before they send anything.
 */
public class AmountAndPasswordRulesTest {

    @Test
    public void trailingZerosAndADanglingDotAreDropped() {
        // Only zeros after a point go: "100" keeps its own, and a point left bare, as in 20.000…,
        // goes too.
        String[][] cases = {
                {"20.00000000000000", "20"},
                {"20.50", "20.5"},
                {"0.10000000", "0.1"},
                {"100", "100"},
                {"1.05", "1.05"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], NumberFormatter.stripTrailingZeros(c[0]));
        }
    }

    @Test
    public void receivedAmountIsTheExactDecimalDifference() {
        // WithDrawActivity: amount - withdrawal fee - network fee, shown without trailing zeros.
        assertEquals("0.6", BalanceCalculator.subtractBalance(1.0, 0.3, 0.1));
        // The result is the decimal difference: 10 - 2.5 - 0.5 shows as "7", 0.00099 appears in
        // plain notation, and a negative result comes back as it is.
        assertEquals("7", BalanceCalculator.subtractBalance(10, 2.5, 0.5));
        assertEquals("0.00099", BalanceCalculator.subtractBalance(0.001, 0.00001, 0.0));
        assertEquals("-1", BalanceCalculator.subtractBalance(1, 2, 0));
    }

    @Test
    public void passwordNeedsADigitALetterAndOnlyPrintableAsciiWithoutSpaces() {
        // !, # and ~ count as valid symbols beside letters and digits.
        String good = "Abc!#1~xyz";
        assertTrue(PwdValidator.containsNumber(good));
        assertTrue(PwdValidator.containsLetter(good));
        assertTrue(PwdValidator.hasOnlyValidSymbols(good));

        assertFalse(PwdValidator.containsNumber("abcdefgh"));
        assertFalse(PwdValidator.containsLetter("12345678!"));
        // Rejected: a space, characters outside ASCII, empty text and null.
        for (String bad : new String[]{"abc 1234", "abc1234\u00e9", "\u5bc6\u7801abc1", "", null}) {
            assertFalse(String.valueOf(bad), PwdValidator.hasOnlyValidSymbols(bad));
        }
        assertFalse(PwdValidator.containsNumber(null));
        assertFalse(PwdValidator.containsLetter(null));
    }

    @Test
    public void emailNeedsALocalPartADomainAndATopLevelOfTwoLetters() {
        // Dot, plus, underscore, percent and hyphen are accepted in the local part, a hyphen in
        // the domain, and upper case too.
        for (String ok : new String[]{"a.b+c_d%e-f@mail.example.com", "user@x-y.io", "USER@MAIL.COM"}) {
            assertTrue(ok, PwdValidator.isEmail(ok));
        }
        // Rejected: no top level, a one-letter top level, a space, no local part, a double @, a
        // trailing dot and an empty domain label.
        for (String bad : new String[]{"user@example", "user@example.c", "us er@example.com",
                "@example.com", "user@@example.com", "user@example.com.", "user@.com", null}) {
            assertFalse(String.valueOf(bad), PwdValidator.isEmail(bad));
        }
        // The forms refuse upper case separately.
        assertTrue(PwdValidator.containsUpperCase("User@mail.com"));
        assertFalse(PwdValidator.containsUpperCase("user@mail.com"));
    }
}
