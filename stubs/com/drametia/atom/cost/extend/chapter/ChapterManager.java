/*
 * Stand-in for the host's chapter rules: a listing chapter code grows by two characters a level.
 */
package com.drametia.atom.cost.extend.chapter;

public class ChapterManager {

    private static final ChapterManager INSTANCE = new ChapterManager();

    public static ChapterManager getInstance() {
        return INSTANCE;
    }

    /**
     * The code length of the level below a code of the given length; 0 gives the first level.
     */
    public int getNextLengthOfListing(int length) {
        return length + 2;
    }
}
