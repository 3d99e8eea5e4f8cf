package com.soldavan.bitz.widget.LockPattern;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Hashing of a drawn lock pattern. Each cell becomes one byte, row * 3 + column, in the order
 * drawn, and the bytes are hashed with SHA-1, so the same cells in another order hash differently.
 */
public class LockPatternUtil {

    /**
     * SHA-1 of the pattern's cell bytes. A null pattern gives null.
     */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            LockPatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the pattern hashes to the stored hash. No stored hash (null) never matches.
     */
    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] patternHash) {
        if (pattern == null || patternHash == null) {
            return false;
        }
        return MessageDigest.isEqual(patternToHash(pattern), patternHash);
    }

}
