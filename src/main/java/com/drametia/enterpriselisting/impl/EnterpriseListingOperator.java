/*
 * Reads enterprise listing data from the LISTING database through CommonOperator's query helpers
 * and serves it as IEnterpriseListingService. Chapters are browsed by code length and code prefix.
 * Listings are found by chapter prefix, by a quick substring search, or by a per-field search that
 * queryByField assembles from a match type. Every paged listing query passes each row to
 * getEntListingDataModel, which attaches quotas, each quota's adjustments and content lines, and,
 * for contents without a material database code, the first matching material. Many methods catch
 * the nested EnterpriseListingOperatorException type and return null instead of throwing.
 */
package com.drametia.enterpriselisting.impl;

import com.drametia.atom.cost.extend.chapter.ChapterManager;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseAdjustDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseContentDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseListingDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseQuotaDataModel;
import com.drametia.atom.transfer.listing.model.Chapter;
import com.drametia.atom.transfer.listing.model.MaterialDataModel;
import com.drametia.enterpriselisting.intf.IEnterpriseListingService;
import com.drametia.hyplat.model.IRequestPage;
import com.drametia.hyplat.model.IResponseDataNPage;
import com.drametia.hyplat.model.impl.ResponseDataNPage;
import com.drametia.mole.query.h2.impl.CommonOperator;
import com.drametia.mole.query.h2.impl.DBSwitcher;
import com.drametia.mole.query.h2.impl.Tools;
import com.drametia.support.tools.CollectionUtil;
import com.drametia.support.tools.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseListingOperator extends CommonOperator implements IEnterpriseListingService {

    /**
     * Returns the LISTING constant on every call.
     */
    public DBSwitcher getSwithcer() {
        return DBSwitcher.LISTING;
    }

    @Override
    public String getListingDBAccessID(String number) {
        try {
            // Reads the ID column of ACCESS with no filter, so queryStringr decides which value
            // comes back.
            String sql = "select ID from ACCESS ";
            Object[] args = {};
            return queryStringr(sql, args);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    @Override
    public List<Chapter> queryChapters(String listingAccessID, String parentChapterCode) {
        try {
            ChapterManager chapterManager = ChapterManager.getInstance();
            if (StringUtil.isStringEmptyOrNull(parentChapterCode)) {
                return queryRootChapter(chapterManager);
            }
            // Children are the codes whose length is exactly the next level's length and which
            // start with the parent code. For example, if getNextLengthOfListing(2) gives 4,
            // parent "01" matches "0101" but neither "01" itself nor "010101".
            int length = chapterManager.getNextLengthOfListing(parentChapterCode.length());
            String sql = "select code as chapterCode,name as chaptername from chapter where length(code)=? and code like ?";
            Object[] args = {length, parentChapterCode + "%"};
            return queryList(Chapter.class, sql, args);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    /**
     * Root chapters are those whose code length equals the first level's length, the value of
     * getNextLengthOfListing(0).
     */
    private List<Chapter> queryRootChapter(ChapterManager chapterManager) {
        try {
            int length = chapterManager.getNextLengthOfListing(0);
            String sql = "select code as chapterCode,name as chapterName from chapter where length(code)=?";
            Object[] args = {length};
            return queryList(Chapter.class, sql, args);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }

    }

    @Override
    public IResponseDataNPage queryList(String listingAccessId, String chapterCode, IRequestPage requestPage) {
        // A null or empty chapter code yields null rather than an empty page.
        if (StringUtil.isStringEmptyOrNull(chapterCode)) {
            return null;
        }
        String sql = "select name ,no as inerCode,ono as number, CHAPTERCODE as sectionCode,unit,feature,DBCODE AS listingDef from Listing where CHAPTERCODE like ? order by no asc";
        String countSql = "select count(*) from Listing where CHAPTERCODE like ?";
        // The trailing % makes this a prefix match, so chapter "0101" also returns listings filed
        // under deeper codes such as "010101".
        String param = chapterCode + "%";
        IResponseDataNPage data = buildPageQuery(EnterpriseListingDataModel.class, sql, countSql)
                .query(requestPage, new Object[]{param});
        if (data == null) {
            return null;
        }
        // Rows are enriched in place and the same list is set back on the page, and the cast
        // assumes the page is a ResponseDataNPage. If the data is not a List, the page is returned
        // without enrichment.
        Object list = data.getData();
        if (list instanceof List) {
            @SuppressWarnings("unchecked")
            List<EnterpriseListingDataModel> listingList = (List<EnterpriseListingDataModel>) list;
            // Each row triggers one quota query, then an adjust query and a content query per
            // quota, then a material query per content line without a material database code.
            for (EnterpriseListingDataModel no3LevelListingDataModel : listingList) {
                getEntListingDataModel(listingAccessId, no3LevelListingDataModel);
            }
            ((ResponseDataNPage) data).setData(listingList);
            return data;
        }
        return data;
    }

    @Override
    public EnterpriseListingDataModel getEntListingDataModel(String listingAccessId, EnterpriseListingDataModel no3LevelListingDataModel) {
        // Quotas are matched on inerCode, which the listing queries here fill from the no column.
        List<EnterpriseQuotaDataModel> quotas = getQuotas(listingAccessId, no3LevelListingDataModel.getInerCode());
        // Set before the empty check so the model carries the quota result even when it is empty
        // or null.
        no3LevelListingDataModel.setQuotaModels(quotas);
        if (CollectionUtil.isEmpty(quotas)) {
            return no3LevelListingDataModel;
        }
        for (EnterpriseQuotaDataModel quota : quotas) {
            String qNumber = quota.getNumber();
            List<EnterpriseAdjustDataModel> adjusts = getAdjusts(listingAccessId, qNumber);
            quota.setAdjustDataModels(adjusts);
            List<EnterpriseContentDataModel> contents = getContents(listingAccessId, qNumber);
            quota.setContentModels(contents);
            if (CollectionUtil.isEmpty(contents)) {
                continue;
            }
            for (EnterpriseContentDataModel content : contents) {
                // Content from another material database keeps its material model unset here.
                if (!StringUtil.isStringEmptyOrNull(content.getMateDBCode())) {
                    // 其他材料库的材料不在此处补充

                } else {
                    List<MaterialDataModel> mates = getMaterials(listingAccessId, content.getMaterialCode());
                    if (CollectionUtil.isEmpty(mates)) {
                        continue;
                    }
                    // When several materials share a code, only the first row is attached.
                    content.setMaterialDataModel(mates.get(0));
                }

            }
        }
        return no3LevelListingDataModel;
    }

    @Override
    public List<EnterpriseQuotaDataModel> getQuotas(String listingAccessId, String listingNo) {
        try {
            // Quotas are linked by lno and ordered by SQno; qty is read into qtyStr and dbcode
            // into spec.
            String sql = "select no as number,name ,unit,qty as qtyStr,dbcode as spec,price as price from quota where lno=? order by SQno";
            Object[] args = {listingNo};
            return queryList(EnterpriseQuotaDataModel.class, sql, args);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    @Override
    public List<EnterpriseContentDataModel> getContents(String listingAccessId, String quotaNo) {
        String sql = "select mno as materialCode,qty,name, nCalcPercent as calcPercent,rcjType as rcjtCode,dbCode as mateDBCode from content where qno=? order by SQno";
        Object[] args = {quotaNo};
        List<EnterpriseContentDataModel> contents = queryList(EnterpriseContentDataModel.class, sql, args);
        // Null or empty results are returned unchanged.
        if (CollectionUtil.isEmpty(contents)) {
            return contents;
        }
        for (EnterpriseContentDataModel content : contents) {
            // The loaded calcPercent flag is inverted for every content line, so a row that maps
            // to true ends as false, and the reverse.
            content.setCalcPercent(!content.isCalcPercent());
        }
        return contents;
    }

    @Override
    public List<MaterialDataModel> getMaterials(String listingAccessId, String materialCode) {
        try {
            // Both number and mateNumber come from No; BPrice fills price and beforeTaxPrice,
            // while the price column fills afterTaxPrice.
            String sql = "select no as number,no as mateNumber,name,unit,spec,RCJType as RCJType,BPrice as price,price as afterTaxPrice, BPrice as beforeTaxPrice from Material where No=?";
            Object[] args = {materialCode};
            return queryList(MaterialDataModel.class, sql, args);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    @Override
    public List<EnterpriseAdjustDataModel> getAdjusts(String listingAccessId, String quotaNo) {
        try {
            // Adjustment rows for one quota, ordered by SQno.
            String sql = "select name,expr,input,type from Adjust where Qno=? order by SQno";
            Object[] args = {quotaNo};
            return queryList(EnterpriseAdjustDataModel.class, sql, args);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    @Override
    public IResponseDataNPage quickQuery(String listingAccessId, String key, IRequestPage requestPage) {
        String sql = "select name ,no as inerCode,ono as number,unit,feature,DBCODE AS listingDef from Listing where no like ? or name like ?  order by no asc";
        // Escaping runs before the key is wrapped in %, so the key is searched as a plain
        // substring. For example, "abc" becomes "%abc%" and is bound to both placeholders.
        key = Tools.escapeSqlStr(key);
        String param = "%" + key + "%";
        String countSql = "select count(*) from Listing where no like ? or name like ? ";
        IResponseDataNPage data = buildPageQuery(EnterpriseListingDataModel.class, sql, countSql)
                .query(requestPage, new Object[]{param, param});
        if (data == null) {
            return null;
        }
        Object list = data.getData();
        if (list instanceof List) {
            @SuppressWarnings("unchecked")
            List<EnterpriseListingDataModel> listingList = (List<EnterpriseListingDataModel>) list;
            for (EnterpriseListingDataModel no3LevelListingDataModel : listingList) {
                getEntListingDataModel(listingAccessId, no3LevelListingDataModel);
            }
            ((ResponseDataNPage) data).setData(listingList);
            return data;
        }
        return data;

    }

    /**
     * Searches one named field; decideField maps the label to a column.
     */
    @Override
    public IResponseDataNPage queryBySingleField(String listingAccessId, String key, String fieldName, int matchType, IRequestPage requestPage) {
        try {
            return queryByField(listingAccessId, key, fieldName, matchType, requestPage);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    /**
     * Passes a null field name so decideField searches both ono and name.
     */
    @Override
    public IResponseDataNPage queryByAllField(String listingAccessId, String key, int matchType, IRequestPage requestPage) {
        try {
            return queryByField(listingAccessId, key, null, matchType, requestPage);
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }

    }

    @Override
    public int queryLocation(String listingAccessID, String chapterCode, String listingNo) {
        // Returns -1 when either argument is empty, and also when count fails with SQLException.
        if (StringUtil.hasEmpty(new String[]{chapterCode, listingNo})) {
            return -1;
        }
        // Counts listings under the chapter prefix whose no sorts before listingNo, which gives
        // its zero-based position in queryList's "order by no asc". For example, with nos 001, 002
        // and 003, listingNo 003 gives 2.
        String sql = "select count(*) from listing where CHAPTERCODE like ? and no < ? ";
        Object[] args = {chapterCode + "%", listingNo};
        int location = -1;
        try {
            location = count(sql, args);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return location;

    }


    /**
     * Builds one WHERE clause: the fields are joined by OR and the keys within a field by AND. For
     * example, fieldName null, match type 0 and key "pipe steel" give "ono like ? and ono like ?
     * or name like ? and name like ?" with args [%pipe%, %steel%, %pipe%, %steel%]. AND binds
     * tighter than OR, so a row must hold every key within one field.
     */
    private IResponseDataNPage queryByField(String listingAccessId, String key, String fieldName, int matchType, IRequestPage requestPage) {
        try {
            if (StringUtil.isStringEmptyOrNull(key)) {
                return null;
            }
            // Trimming first matters for match type 1, where a trailing space would otherwise turn
            // into an extra %.
            key = key.trim();
            String[] keys = resetKeyArrByMatchType(matchType, key);
            String sign = getMatchNameByMatchType(matchType);
            StringBuilder selectSql = new StringBuilder();
            selectSql.append("select name ,no as inerCode,ono as number,unit ,feature,DBCODE AS listingDef from Listing");
            StringBuilder whereStr = new StringBuilder();
            whereStr.append(" where ");
            // 关键字以参数方式传入，查询与计数共用同一组参数
            List<Object> args = new ArrayList<Object>();
            String[] fieldNames = decideField(fieldName);
            for (int i = 0; i < fieldNames.length; i++) {
                String field = fieldNames[i];
                if (i > 0) {
                    whereStr.append(" or ");
                }
                for (int j = 0; j < keys.length; j++) {
                    if (j > 0) {
                        whereStr.append(" and ");
                    }
                    // One placeholder per key per field, added in the same order as the SQL text
                    // so args line up with the ? marks.
                    whereStr.append(field).append(' ').append(sign).append(' ').append('?');
                    args.add(keys[j]);
                }
            }
            selectSql.append(whereStr.toString()).append(" order by no asc");
            // The count statement reuses the same WHERE text, so one args array serves both
            // statements.
            String countSql = "select count(*) from Listing ".concat(whereStr.toString());
            IResponseDataNPage data = buildPageQuery(EnterpriseListingDataModel.class, selectSql.toString(), countSql)
                    .query(requestPage, args.toArray());
            if (data == null) {
                return null;
            }
            Object list = data.getData();
            if (list instanceof List) {
                @SuppressWarnings("unchecked")
                List<EnterpriseListingDataModel> listingList = (List<EnterpriseListingDataModel>) list;
                for (EnterpriseListingDataModel no3LevelListingDataModel : listingList) {
                    getEntListingDataModel(listingAccessId, no3LevelListingDataModel);
                }
                ((ResponseDataNPage) data).setData(listingList);
                return data;
            }
            return data;
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    /**
     * The label "编号" selects ono, "名称" selects name, and any other value, null included, selects
     * both.
     */
    private String[] decideField(String fieldName) {
        try {
            if ("编号".equals(fieldName)) {
                return new String[]{"ono"};
            } else if ("名称".equals(fieldName)) {
                return new String[]{"name"};
            } else {
                return new String[]{"ono", "name"};
            }
        } catch (EnterpriseListingOperatorException e) {
            return null;
        }
    }

    /**
     * Match type 2 gives exact "=", and every other type uses "like".
     */
    private String getMatchNameByMatchType(int matchType) {
        String matchName = "like";
        switch (matchType) {
            case 2:
                matchName = "=";
                break;
            default:
                break;
        }
        return matchName;
    }

    /**
     * Turns the key into bound values according to match type. Type 1 is a prefix match: "steel
     * pipe" becomes "steel%pipe%". Type 2 is the escaped key as is. Any other type yields one
     * "%word%" per space-separated word.
     */
    private String[] resetKeyArrByMatchType(int matchType, String key) {
        String[] keys;
        switch (matchType) {
            case 1:
                key = Tools.escapeSqlStr(key);
                // Escaping runs first, so the % signs put in for spaces stay wildcards.
                key = key.replace(' ', '%');
                keys = new String[]{key + '%'};
                break;
            case 2:
                key = Tools.escapeSqlStr(key);
                keys = new String[]{key};
                break;
            default:
                // Splitting on single spaces makes empty pieces from runs of spaces; those are
                // skipped below, so "a  b" yields [%a%, %b%].
                String[] keysSerial = key.split(" ");
                List<String> keysList = new ArrayList<String>();
                for (String string : keysSerial) {
                    string = Tools.escapeSqlStr(string);
                    if (StringUtil.isStringEmptyOrNull(string)) {
                        continue;
                    }
                    keysList.add('%' + string + '%');

                }
                keys = keysList.toArray(new String[]{});
                break;
        }
        return keys;
    }

    /**
     * Unchecked exception with no members, caught inside this class's methods.
     */
    public static class EnterpriseListingOperatorException extends RuntimeException {}

}
