/*
 * Shows a dialog where the user picks listing entries. On OK it walks the first selected entry's
 * quotas and their content lines through IEnterpriseListingService and prints each quota and each
 * material it finds. The selection composite is stored in a field when the dialog area is built
 * and read back in okPressed, so createDialogArea must run before OK is handled. A content line
 * with a material database code prints only its material code; any other line is looked up and its
 * first material printed.
 */
package com.drametia.enterpriselisting.action.select;

import com.drametia.atom.comm.ServiceFactory;
import com.drametia.atom.shell.listingconv.query.OptionParams;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseContentDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseQuotaDataModel;
import com.drametia.atom.transfer.listing.model.ListingDataModel;
import com.drametia.atom.transfer.listing.model.MaterialDataModel;
import com.drametia.enterpriselisting.EnterpriseListingActivator;
import com.drametia.enterpriselisting.intf.IEnterpriseListingService;
import com.drametia.mole.uiutils.util.CommonDialog;
import com.drametia.support.tools.CollectionUtil;
import com.drametia.support.tools.StringUtil;

import java.util.List;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SelectEnterpriseListingDialog extends CommonDialog {

    /**
     * Assigned in createDialogArea and read in okPressed; it stays null until the dialog area has
     * been built.
     */
    private SelEnpriseListingComposite selEnpriseListingComposite;

    public SelectEnterpriseListingDialog(Shell parentShell) {
        super(parentShell);
    }

    /**
     * Fixed starting size of 800 by 600 pixels; the catch returns null only for the nested
     * unchecked SelectEnterpriseListingDialogException declared below.
     */
    @Override
    protected Point getInitialSize() {
        try {
            return new Point(800, 600);
        } catch (SelectEnterpriseListingDialogException e) {
            return null;
        }
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        try {
            Composite composite = (Composite) super.createDialogArea(parent);
            // FillLayout lets the single selection composite take the whole dialog area.
            composite.setLayout(new FillLayout());
            selEnpriseListingComposite = new SelEnpriseListingComposite(composite, new OptionParams(true, true, true));
            return composite;
        } catch (SelectEnterpriseListingDialogException e) {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void okPressed() {
        List<?> elements = selEnpriseListingComposite.getSelectedElements();
        // An empty selection closes the dialog with nothing printed.
        if (CollectionUtil.isEmpty(elements)) {
            super.okPressed();
            return;
        }
        // Only the first selected element is used, and it must be a ListingDataModel or the cast
        // throws ClassCastException.
        ListingDataModel no3LevelListingDataModel = (ListingDataModel) elements.get(0);
        IEnterpriseListingService service = ServiceFactory.createService(IEnterpriseListingService.class);
        // This fixed listing database code is passed as the access id to every service call below.
        String listingDBCode = EnterpriseListingActivator.XMBRLLISTING_DB_CODE;
        List<EnterpriseQuotaDataModel> quotas = service.getQuotas(listingDBCode, no3LevelListingDataModel.getInerCode());
        if (CollectionUtil.isEmpty(quotas)) {
            super.okPressed();
            return;
        }
        for (EnterpriseQuotaDataModel quota : quotas) {
        	System.err.println(quota);
            List<EnterpriseContentDataModel> contents = service.getContents(listingDBCode, quota.getNumber());
            if (CollectionUtil.isEmpty(contents)) {
                continue;
            }
            for (EnterpriseContentDataModel content : contents) {
                if (!StringUtil.isStringEmptyOrNull(content.getMateDBCode())) {
                    // 其他材料库的材料只输出编码
                    System.out.println(content.getMaterialCode());
                } else {
                    // Only the first material returned for the code is printed; a line with no
                    // match is skipped.
                    List<MaterialDataModel> mates = service.getMaterials(listingDBCode, content.getMaterialCode());
                    if (CollectionUtil.isEmpty(mates)) {
                        continue;
                    }
                    System.out.println(mates.get(0));
                }

            }
        }
        super.okPressed();
    }


    /**
     * Unchecked, so the try blocks above can name it without any call declaring it.
     */
    public static class SelectEnterpriseListingDialogException extends RuntimeException {
    }

}
