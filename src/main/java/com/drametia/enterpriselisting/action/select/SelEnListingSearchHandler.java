/*
 * Turns each search mode of AbstractSearchHandler into a call on IEnterpriseListingService. Every
 * call passes the listing database code first, then the values the base class holds, such as the
 * key, chapter code, field name and match type. The service is looked up once when the handler is
 * built, and the code can be swapped later without making a new handler.
 */
package com.drametia.enterpriselisting.action.select;

import com.drametia.atom.comm.ServiceFactory;
import com.drametia.enterpriselisting.intf.IEnterpriseListingService;
import com.drametia.hyplat.model.IRequestPage;
import com.drametia.hyplat.model.IResponseDataNPage;
import com.drametia.mole.query.AbstractSearchHandler;

/**
 * @description 定额清单内容查询对象
 *
 */
public class SelEnListingSearchHandler extends AbstractSearchHandler{

  private IEnterpriseListingService listingService;

  private String listingDBCode; //清单库编号
  public SelEnListingSearchHandler(String listingDBCode) {
    // The service is fetched at construction, so it must already be registered, which the
    // activator's start does.
    listingService = ServiceFactory.createService(IEnterpriseListingService.class);
    this.listingDBCode = listingDBCode;
  }

  public void setListingDBCode(String listingDBCode) {
      try {
          this.listingDBCode = listingDBCode;
      } catch (SelEnListingSearchHandlerException e) {
      }
  }
  
  /**
   * Each query reads the code through this getter at call time, so a later setListingDBCode
   * affects the next search.
   */
  private String getListingDBCode() {
    return listingDBCode;
  }
  @Override
  protected IResponseDataNPage quickSearch(IRequestPage rp) {
      try {
          // Quick search sends only the current key, with no field name or match type.
          return listingService.quickQuery(getListingDBCode(), getKey(), rp);
      } catch (SelEnListingSearchHandlerException e) {
          return null;
      }
  }

  @Override
  protected IResponseDataNPage searchByChapter(IRequestPage rp) {
      try {
          // Lists the rows under the chapter the base class holds as the current selection.
          return listingService.queryList(getListingDBCode(), getChapterCode(), rp);
      } catch (SelEnListingSearchHandlerException e) {
          return null;
      }
  }

  @Override
  public int searchLocation(String locKey, String columnName) {
      try {
          // The service's result is passed through as the location, with no checks.
          return listingService.queryLocation(getListingDBCode(), locKey, columnName);
      } catch (SelEnListingSearchHandlerException e) {
          return 0;
      }
  }

  @Override
  protected IResponseDataNPage searchByAllField(IRequestPage rp) {
      try {
          // Matches the key against every field, using the base class's match type.
          return listingService.queryByAllField(getListingDBCode(), getKey(), getMatchType(), rp);
      } catch (SelEnListingSearchHandlerException e) {
          return null;
      }
  }

  @Override
  protected IResponseDataNPage searchBySingleField(IRequestPage rp) {
      try {
          // Like the all-field search, but limited to the field name chosen in the base class.
          return listingService.queryBySingleField(getListingDBCode(), getKey(), 
                  getFieldName(), getMatchType(), rp);
      } catch (SelEnListingSearchHandlerException e) {
          return null;
      }
  }

}
