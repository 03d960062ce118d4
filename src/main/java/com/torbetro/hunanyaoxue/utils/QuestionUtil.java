package com.torbetro.hunanyaoxue.utils;

import java.util.List;
import java.util.TreeSet;

/**
 * Exam answers are lists of 0-based option indices.
 */
public class QuestionUtil {

    /**
     * True when the chosen options are exactly the right ones (order and repeats do not matter);
     * an unanswered question is never right.
     */
    public static boolean answerIsRight(List<Integer> result, List<Integer> self) {
        if (result == null || self == null || self.isEmpty()) {
            return false;
        }
        // The sets drop order and repeats: [2, 0, 2] equals [0, 2]. An empty right answer never
        // matches a non-empty choice.
        return new TreeSet<>(result).equals(new TreeSet<>(self));
    }

    /**
     * Option letters in order, e.g. [2, 0] gives "AC"; none gives "".
     */
    public static String getSectionByList(List<Integer> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Integer i : new TreeSet<>(list)) {
                // Sorted and unique, with index 0 as 'A'.
                sb.append((char) ('A' + i));
            }
        }
        return sb.toString();
    }
}
