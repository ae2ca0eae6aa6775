/*
 * Checks what the activator's start leaves behind in three stages that build on each other's
 * static state: the service factory's registry and strategy, and the activator's list of database
 * configs. With no service strategy set, start registers no service and leaves the list null. With
 * a local strategy but a workbench folder holding no listing files, the service is registered and
 * the list stays null. After the example host start, the list holds two databases in a fixed order
 * and the service maps each key to its access ID.
 */
package com.drametia.enterpriselisting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drametia.atom.comm.ServiceFactory;
import com.drametia.atom.systemparam.SystemPathInfo;
import com.drametia.enterpriselisting.intf.IEnterpriseListingService;
import com.drametia.example.ListingHostExample;
import com.drametia.mole.query.comm.LocalServiceStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

// The activator keeps its list in a static field, so the cases run in this order.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EnterpriseListingActivatorTest {

    /**
     * Static, so JUnit makes one directory for the whole class and all three cases share it.
     */
    @TempDir
    static File workbench;

    @Test
    @Order(1)
    void withoutLocalStrategyNothingIsRegistered() throws Exception {
        // The start argument is null in every case here.
        new EnterpriseListingActivator().start(null);
        assertNull(ServiceFactory.createService(IEnterpriseListingService.class));
        assertNull(EnterpriseListingActivator.getDbconfigs());
    }

    @Test
    @Order(2)
    void withoutListingDBsXmlTheListIsNull() throws Exception {
        // The subfolder is never created, so nothing can be read from this workbench.
        SystemPathInfo.setWorkBenchPath(new File(workbench, "empty").getPath());
        ServiceFactory.setServiceStrategy(new LocalServiceStrategy());
        new EnterpriseListingActivator().start(null);
        assertNotNull(ServiceFactory.createService(IEnterpriseListingService.class));
        assertNull(EnterpriseListingActivator.getDbconfigs());
    }

    @Test
    @Order(3)
    void startKeepsTheUsableDatabasesAndServesThem() throws Exception {
        ListingHostExample.startHost(workbench);
        List<String> keys = new ArrayList<>();
        for (EnterpriseListingDBFileConfig config : EnterpriseListingActivator.getDbconfigs()) {
            keys.add(config.getDBKey());
        }
        // Only these two keys, in this order, are expected in the list.
        assertEquals(List.of("XMBRTQYLISTING", "SMQYLISTING"), keys);
        IEnterpriseListingService service = ServiceFactory.createService(IEnterpriseListingService.class);
        assertEquals("SMQY", service.getListingDBAccessID("SMQYLISTING"));
        // The locked key is left out of the list above, yet the service still answers its access
        // ID.
        assertEquals("3", service.getListingDBAccessID("LOCKEDQYLISTING"));
    }
}
