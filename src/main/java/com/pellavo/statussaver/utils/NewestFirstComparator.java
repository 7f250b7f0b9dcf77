/*
 * Orders files by last-modified time, newest first: times 2000 and 1000 put the 2000 file first,
 * and equal times compare as 0.
 */
package com.pellavo.statussaver.utils;

import java.io.File;
import java.util.Comparator;

final class NewestFirstComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        if (first.lastModified() > second.lastModified()) {
            return -1;
        }
        if (first.lastModified() < second.lastModified()) {
            return 1;
        }
        return 0;
    }
}
