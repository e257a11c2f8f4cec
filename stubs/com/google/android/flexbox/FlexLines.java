// Stand-in for the flexbox-layout library, support-library build (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaks a row of item widths into lines and places them by justify-content. Shared by
 * FlexboxLayout and FlexboxLayoutManager (row direction only).
 */
final class FlexLines {

    static final int NOWRAP = 0;
    static final int WRAP = 1;

    static final int FLEX_START = 0;
    static final int FLEX_END = 1;
    static final int CENTER = 2;
    static final int SPACE_BETWEEN = 3;
    static final int SPACE_AROUND = 4;

    private FlexLines() {
    }

    /**
     * Index ranges [start, end) of the items on each line.
     */
    static List<int[]> breakLines(int[] widths, int available, int flexWrap) {
        List<int[]> lines = new ArrayList<>();
        int start = 0;
        int used = 0;
        for (int i = 0; i < widths.length; i++) {
            if (flexWrap != NOWRAP && i > start && used + widths[i] > available) {
                lines.add(new int[]{start, i});
                start = i;
                used = 0;
            }
            used += widths[i];
        }
        if (widths.length > 0) {
            lines.add(new int[]{start, widths.length});
        }
        return lines;
    }

    /**
     * Left edge of each item on one line, relative to the content start.
     */
    static int[] place(int[] widths, int start, int end, int available, int justifyContent) {
        int count = end - start;
        int used = 0;
        for (int i = start; i < end; i++) {
            used += widths[i];
        }
        int free = Math.max(0, available - used);
        float x;
        float gap = 0f;
        switch (justifyContent) {
            case FLEX_END:
                x = free;
                break;
            case CENTER:
                x = free / 2f;
                break;
            case SPACE_BETWEEN:
                x = 0f;
                gap = count > 1 ? free / (float) (count - 1) : 0f;
                break;
            case SPACE_AROUND:
                gap = count > 0 ? free / (float) count : 0f;
                x = gap / 2f;
                break;
            default:
                x = 0f;
                break;
        }
        int[] lefts = new int[count];
        for (int i = start; i < end; i++) {
            lefts[i - start] = Math.round(x);
            x += widths[i] + gap;
        }
        return lefts;
    }
}
