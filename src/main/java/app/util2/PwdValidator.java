package app.util2;

import java.util.regex.Pattern;

/**
 * Input checks for passwords and email addresses. Every check returns false for null.
 */
public class PwdValidator {

    /**
     * Local part of letters, digits and . _ % + -, then "@", a domain of letters, digits, dots and
     * hyphens, and a top-level part of at least two letters. Upper case is accepted here;
     * containsUpperCase is a separate check.
     */
    public static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Characters a password may hold: printable ASCII without the space, i.e. letters, digits and
     * the symbols ! " # $ % & ' ( ) * + , - . / : ; < = > ? @ [ \ ] ^ _ ` { | } ~.
     */
    public static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7E]+$");

    public static final Pattern DIGIT = Pattern.compile("[0-9]");

    public static final Pattern LETTER = Pattern.compile("[A-Za-z]");

    public static final Pattern UPPER_CASE = Pattern.compile("[A-Z]");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean containsNumber(String text) {
        return text != null && DIGIT.matcher(text).find();
    }

    public static boolean containsLetter(String text) {
        return text != null && LETTER.matcher(text).find();
    }

    public static boolean containsUpperCase(String text) {
        return text != null && UPPER_CASE.matcher(text).find();
    }

    /**
     * True when the text is not empty and every character is allowed
     * (PASSWORD_CHARS): its callers show "pwdContainsInvalidSymbol" when this returns false.
     */
    public static boolean hasOnlyValidSymbols(String text) {
        return text != null && PASSWORD_CHARS.matcher(text).matches();
    }

}
