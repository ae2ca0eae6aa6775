/*
 * Calls the listing service directly, on databases set up once by the example host. The tests
 * cover the chapter tree, paging of chapter items with their totals, and items filled out with
 * their features, quotas, adjustments, contents and material prices. They also cover the quick,
 * all-field and single-field searches with each match type, finding an item's position, and a
 * second database answering from its own data. codes turns a result page into the inner codes of
 * its rows, in order.
 */
package com.drametia.enterpriselisting.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drametia.atom.comm.ServiceFactory;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseContentDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseListingDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseQuotaDataModel;
import com.drametia.atom.transfer.listing.model.Chapter;
import com.drametia.enterpriselisting.intf.IEnterpriseListingService;
import com.drametia.example.ListingHostExample;
import com.drametia.hyplat.model.IResponseDataNPage;
import com.drametia.hyplat.model.impl.RequestPage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnterpriseListingOperatorTest {

    private static final String DB = "XMBRTQYLISTING";

    @TempDir
    static File workbench;

    private static IEnterpriseListingService service;

    @BeforeAll
    static void start() throws Exception {
        ListingHostExample.startHost(workbench);
        service = ServiceFactory.createService(IEnterpriseListingService.class);
    }

    private static List<String> codes(IResponseDataNPage page) {
        List<String> codes = new ArrayList<>();
        // The page's data is an untyped object and is cast here to a list of listing models.
        for (Object row : (List<?>) page.getData()) {
            codes.add(((EnterpriseListingDataModel) row).getInerCode());
        }
        return codes;
    }

    @Test
    void chapterItemsArePagedAndEnriched() {
        List<String> roots = new ArrayList<>();
        // A null chapter code asks for the root chapters.
        for (Chapter chapter : service.queryChapters(DB, null)) {
            roots.add(chapter.getChapterCode());
        }
        assertEquals(List.of("01", "02"), roots);
        assertEquals(2, service.queryChapters(DB, "01").size());
        // Page indexes start at 0. With two rows a page, page 0 holds the chapter's first two
        // items and page 1 holds L0003 and L0004.
        IResponseDataNPage page = service.queryList(DB, "01", new RequestPage(1, 2));
        assertEquals(List.of("L0003", "L0004"), codes(page));
        // The total counts the whole chapter, four items, not just the two rows on this page.
        assertEquals(4, page.getTotal());
        assertEquals(4, codes(service.queryList(DB, "01", null)).size());
        // An empty chapter code gives null, not an empty page.
        assertNull(service.queryList(DB, "", null));

        EnterpriseListingDataModel item = (EnterpriseListingDataModel) ((List<?>) service.queryList(DB, "0101", new RequestPage(0, 2)).getData()).get(1);
        assertEquals(List.of("1.土壤类别:二类土", "2.挖土深度:2m", "3.弃土运距:1km"), item.getFeatures());
        List<EnterpriseQuotaDataModel> quotas = item.getQuotaModels();
        // The quotas come back as Q003 before Q002, not sorted by number.
        assertEquals(List.of("Q003", "Q002"), List.of(quotas.get(0).getNumber(), quotas.get(1).getNumber()));
        EnterpriseQuotaDataModel excavator = quotas.get(1);
        assertEquals("土质调整", excavator.getAdjustDataModels().get(0).getName());
        EnterpriseContentDataModel machine = excavator.getContentModels().get(0);
        EnterpriseContentDataModel diesel = excavator.getContentModels().get(1);
        assertFalse(machine.isCalcPercent());
        assertTrue(diesel.isCalcPercent());
        // Only the content that is not a percentage carries a material model, here priced 900. The
        // percentage content has none.
        assertEquals(900, machine.getMaterialDataModel().getPrice(), 0.001);
        assertNull(diesel.getMaterialDataModel());
    }

    @Test
    void quickQueryCountsWhatItLists() {
        IResponseDataNPage page = service.quickQuery(DB, "L000", new RequestPage(0, 50));
        assertEquals(5, codes(page).size());
        assertEquals(5, page.getTotal());
        IResponseDataNPage byName = service.quickQuery(DB, "土方", new RequestPage(0, 50));
        assertEquals(List.of("L0002", "L0003"), codes(byName));
        // A '%' key finds nothing, so it is not taken as a wildcard.
        assertEquals(0, service.quickQuery(DB, "%", new RequestPage(0, 50)).getTotal());
    }

    @Test
    void fieldQueriesFollowTheMatchType() {
        // Two spaces between the words still give two words, and each must appear.
        IResponseDataNPage words = service.queryByAllField(DB, "挖  土方", 0, new RequestPage(0, 50));
        assertEquals(List.of("L0002", "L0003"), codes(words));
        assertEquals(2, words.getTotal());
        // Match type 1 matches a prefix of the field. The same key matches three items by code and
        // none by name.
        assertEquals(List.of("L0001", "L0002", "L0003"), codes(service.queryBySingleField(DB, "010101", "编号", 1, null)));
        assertEquals(List.of(), codes(service.queryBySingleField(DB, "010101", "名称", 1, null)));
        assertEquals(List.of("L0005"), codes(service.queryBySingleField(DB, "砖基础", "名称", 2, null)));
        // Match type 2 needs the whole name, so one character of it finds nothing.
        assertEquals(List.of(), codes(service.queryBySingleField(DB, "砖", "名称", 2, null)));
        // An empty key gives null, just as an empty chapter code does.
        assertNull(service.queryByAllField(DB, "", 0, null));
    }

    @Test
    void locationIsThePositionInTheChapterList() {
        assertEquals(2, service.queryLocation(DB, "0101", "L0003"));
        // With no chapter given, the position is -1.
        assertEquals(-1, service.queryLocation(DB, "", "L0003"));
    }

    @Test
    void eachDatabaseAnswersForItsOwnKey() {
        assertEquals("XMBRT", service.getListingDBAccessID(DB));
        assertEquals("整体面层", service.queryChapters("SMQYLISTING", "01").get(0).getChapterName());
        assertEquals(85, service.getMaterials("SMQYLISTING", "R001").get(0).getPrice(), 0.001);
    }
}
