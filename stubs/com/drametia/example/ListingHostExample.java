/*
 * Stand-in for the host program: does the host's part of the plug-in's start and no more. It makes
 * the sample listing databases under <workbench>/企业数据/清单库 from SQL when they are missing,
 * sets the workbench path, the local service strategy and the privilege service, and starts the
 * activator; then it opens a window whose tab folder gets the plug-in's tab, with a button that
 * opens the plug-in's dialog. What the tab hands on is printed.
 */
package com.drametia.example;

import com.drametia.atom.comm.ServiceFactory;
import com.drametia.atom.cost.extend.PrivilegeService;
import com.drametia.atom.cost.extend.inf.IPrivilegeService;
import com.drametia.atom.systemparam.SystemPathInfo;
import com.drametia.enterpriselisting.EnterpriseListingActivator;
import com.drametia.enterpriselisting.action.select.SelectEnterpriseListingDialog;
import com.drametia.enterpriselisting.tabfolderextend.SelectListingExtend;
import com.drametia.mole.query.comm.ConnectionManager;
import com.drametia.mole.query.comm.LocalServiceStrategy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.h2.tools.RunScript;

public class ListingHostExample {

    private static final String[] SAMPLE_DB_KEYS = { "XMBRTQYLISTING", "SMQYLISTING", "LOCKEDQYLISTING" };

    public static void main(String[] args) throws Exception {
        Display display = new Display();
        startHost(new File(args.length > 0 ? args[0] : "target/workbench"));
        Shell shell = new Shell(display);
        shell.setText("企业清单");
        shell.setLayout(new GridLayout());
        CTabFolder folder = new CTabFolder(shell, SWT.BORDER);
        folder.setLayoutData(new GridData(GridData.FILL_BOTH));
        new CTabItem(folder, SWT.NONE).setText("定额");
        new SelectListingExtend().addTabItem((elements, type) -> System.out.println(type + " " + elements),
                folder, "企业清单", "定额");
        folder.setSelection(1);
        Button btnDialog = new Button(shell, SWT.PUSH);
        btnDialog.setText("选择企业清单...");
        btnDialog.addListener(SWT.Selection, e -> new SelectEnterpriseListingDialog(shell).open());
        shell.setSize(1000, 700);
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
    }

    /**
     * The host's part of the start, for the given workbench folder.
     */
    public static void startHost(File workbench) throws Exception {
        createSampleDatabases(new File(new File(workbench, "企业数据"), "清单库"));
        SystemPathInfo.setWorkBenchPath(workbench.getAbsolutePath());
        ServiceFactory.setServiceStrategy(new LocalServiceStrategy());
        ServiceFactory.registerService(IPrivilegeService.class, new PrivilegeService());
        new EnterpriseListingActivator().start(null);
    }

    private static void createSampleDatabases(File listingDir) throws IOException, SQLException {
        listingDir.mkdirs();
        for (String key : SAMPLE_DB_KEYS) {
            File db = new File(listingDir, key);
            if (new File(listingDir, key + ConnectionManager.H2_EXTENSION).exists()) {
                continue;
            }
            try (Connection conn = DriverManager.getConnection("jdbc:h2:" + db.getAbsolutePath())) {
                runScript(conn, EnterpriseListingActivator.class.getResourceAsStream("impl/listing-schema.sql"));
                runScript(conn, ListingHostExample.class.getResourceAsStream(key + ".sql"));
            }
        }
        File config = new File(listingDir, "listingDBs.xml");
        if (!config.exists()) {
            try (InputStream in = ListingHostExample.class.getResourceAsStream("listingDBs.xml")) {
                Files.copy(in, config.toPath());
            }
        }
    }

    private static void runScript(Connection conn, InputStream script) throws IOException, SQLException {
        try (Reader reader = new InputStreamReader(script, StandardCharsets.UTF_8)) {
            RunScript.execute(conn, reader);
        }
    }
}
