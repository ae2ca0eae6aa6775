/*
 * Stand-in for the host's search handler: holds what the content view sets (key, chapter code,
 * match type and field name) and sends a search to the mode that fits it.
 */
package com.drametia.mole.query;

import com.drametia.hyplat.model.IRequestPage;
import com.drametia.hyplat.model.IResponseDataNPage;
import com.drametia.support.tools.StringUtil;

public abstract class AbstractSearchHandler {

    /**
     * The field name that searches every field.
     */
    public static final String ALL_FIELDS = "全部";

    private String key;
    private String chapterCode;
    private int matchType;
    private String fieldName;

    /**
     * No key lists the chapter; otherwise the quick search, or the search by all fields or by the
     * one field named.
     */
    public IResponseDataNPage search(IRequestPage rp, boolean quick) {
        if (StringUtil.isStringEmptyOrNull(key)) {
            return searchByChapter(rp);
        }
        if (quick) {
            return quickSearch(rp);
        }
        if (ALL_FIELDS.equals(fieldName)) {
            return searchByAllField(rp);
        }
        return searchBySingleField(rp);
    }

    protected abstract IResponseDataNPage quickSearch(IRequestPage rp);

    protected abstract IResponseDataNPage searchByChapter(IRequestPage rp);

    protected abstract IResponseDataNPage searchByAllField(IRequestPage rp);

    protected abstract IResponseDataNPage searchBySingleField(IRequestPage rp);

    public abstract int searchLocation(String locKey, String columnName);

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
