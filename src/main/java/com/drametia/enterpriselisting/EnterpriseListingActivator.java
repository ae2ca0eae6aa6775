/*
 * Finds and connects the listing databases in the workbench's enterprise-data folder, registers
 * the shared listing service, and caches the listing configurations that the user may open. The
 * work happens only when the service factory runs a LocalServiceStrategy; otherwise start returns
 * early and getDbconfigs stays null. start registers the service before it loads the
 * configurations, because the privilege check asks that service for each database's access ID. The
 * static dbconfigs field keeps the loaded list, and UI composites read it through getDbconfigs.
 */
package com.drametia.enterpriselisting;

import com.drametia.atom.comm.ServiceFactory;
import com.drametia.atom.cost.extend.inf.IPrivilegeService;
import com.drametia.atom.systemparam.SystemPathInfo;
import com.drametia.basic.config.xml.ConfigAssistant;
import com.drametia.enterpriselisting.impl.EnterpriseListingOperator;
import com.drametia.enterpriselisting.intf.IEnterpriseListingService;
import com.drametia.mole.query.comm.ConnectionManager;
import com.drametia.mole.query.comm.LocalServiceStrategy;
import com.drametia.mole.query.h2.impl.CommonOperator;
import com.drametia.mole.query.h2.proxy.CommonServiceProxy;
import com.drametia.support.tools.ClassUtil;
import com.drametia.support.tools.FileUtil;
import com.drametia.support.tools.NumberUtil;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class EnterpriseListingActivator implements BundleActivator {
	@SuppressWarnings("unused")
	private static BundleContext context;
	public final static String XMBRLLISTING_DB_CODE = "XMBRTQYLISTING";

	static BundleContext getContext() {
		return context;
	}
	/**
	 * 定义数据库配置数据
	 */
	private static List<EnterpriseListingDBFileConfig> dbconfigs;

	/**
	 * The steps must run in this order: connect the databases, register the service, then load the
	 * configurations. checkEnListingDBPrivilege creates IEnterpriseListingService through
	 * ServiceFactory, so it needs the registration done first.
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		try {
			EnterpriseListingActivator.context = bundleContext;
			// 初始化清单公共服务-注册的服务
			// 获取服务策略
			Object obj = ClassUtil.getFieldValue(ServiceFactory.class,
					"serviceStrategy", null);
			// The strategy comes from a private field read by reflection. If it is null or some
			// other strategy, nothing is connected or registered, and dbconfigs stays null.
			if (!(obj instanceof LocalServiceStrategy)) {
				return;
			}
			LocalServiceStrategy ss = (LocalServiceStrategy) obj;
			String wbPath = SystemPathInfo.getWorkBenchPath();
			// 清单库存放目录就是 ${workbench}/企业数据/清单库
			ConnectionManager cm = ss.getConnectionManager();
			File ld = new File(wbPath, "企业数据");
			// Only the listing-library subfolder of the enterprise-data folder is searched for
			// databases to connect.
			cm.searchAndConnect(ld.getPath(), new String[] { "清单库" });
			// 下面是注册清单公共服务
			IEnterpriseListingService iss = proxyImpl(cm,
					IEnterpriseListingService.class,
					new EnterpriseListingOperator());
			ServiceFactory.registerService(IEnterpriseListingService.class,
					iss);
			// The result is cached in the static field, so later composites get the same filtered
			// list without reading the file again.
			dbconfigs = getEnListingDBs();
        } catch (EnterpriseListingActivatorException e) {
        }
	}

	public static List<EnterpriseListingDBFileConfig> getDbconfigs() {
		return dbconfigs;
	}

	/**
	 * @description 取系统中存在的清单库文件配置信息(约定数据文件在工作目录的企业数据/清单库下)
	 */
	@SuppressWarnings("unchecked")
	public List<EnterpriseListingDBFileConfig> getEnListingDBs() {
		try {
			// A list loaded earlier is returned as is, so the XML file is read and filtered at
			// most once.
			if (dbconfigs != null) {
				return dbconfigs;
			}
			// 取当前工作路径
			String wbPath = SystemPathInfo.getWorkBenchPath();
			// 工作路径下清单库的路径
			File ld = new File(new File(new File(wbPath, "企业数据"), "清单库"),
					"listingDBs.xml");
			// A missing file returns null without caching anything, so a later call looks for the
			// file again.
			if (!FileUtil.fileExist(ld)) {
				return null;
			}
			ConfigAssistant ca = new ConfigAssistant();
			// The loader is told to map the XML elements onto EnterpriseListingDBFileConfig
			// objects before readConfig parses listingDBs.xml.
			ca.addLoaderByClass(
					new Class[] { EnterpriseListingDBFileConfig.class }).autoMark(
					new Class[] { EnterpriseListingDBFileConfig.class });
			dbconfigs = (List<EnterpriseListingDBFileConfig>) ca
					.readConfig(ld);
			// 检查库的权限
			dbconfigs = checkEnListingDBPrivilege(dbconfigs);
			return dbconfigs;
        } catch (EnterpriseListingActivatorException e) {
            return null;
        }
	}

	/**
	 * @description 检查库是否可以使用
	 */
	protected List<EnterpriseListingDBFileConfig> checkEnListingDBPrivilege(
			List<EnterpriseListingDBFileConfig> cfg) {
		try {
			if (cfg == null) {
				return cfg;
			}
			// Entries are removed through the iterator, so the loop stays valid while it filters.
			// This also means the list it is given must support removal.
			Iterator<EnterpriseListingDBFileConfig> cit = cfg.iterator();
			// 清单公共服务
			IEnterpriseListingService iis = ServiceFactory
					.createService(IEnterpriseListingService.class);
			// 权限服务
			IPrivilegeService priviserv = ServiceFactory
					.createService(IPrivilegeService.class);
			while (cit.hasNext()) {
				EnterpriseListingDBFileConfig c = cit.next();
				String key = c.getDBKey();
				String typeS = iis.getListingDBAccessID(key);
				// An entry whose access ID is not numeric skips the privilege check and is kept.
				// For example, with IDs "3" and "" for two entries, only the first can be dropped.
				if (!NumberUtil.isDouble(typeS)) {
					continue;
				}
				String dbname = c.getDBName();
				// The database name is registered with the privilege service before canUse asks
				// about it, so the check runs against the checker that was just added.
				priviserv.addPrivilegeChecker(dbname, Integer.valueOf(typeS));
				if (!priviserv.canUse(dbname)) {
					cit.remove();
				}
			}
			return cfg;
		} catch (EnterpriseListingActivatorException e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T proxyImpl(ConnectionManager cm, Class<T> cls,
			CommonOperator oper) {
	    try {
            // Each call on the returned JDK proxy goes to CommonServiceProxy, which is given the
            // connection manager and the operator that does the work.
            return (T) Proxy.newProxyInstance(cls.getClassLoader(),
                    new Class<?>[] { cls }, new CommonServiceProxy(cm, oper));
        } catch (EnterpriseListingActivatorException e) {
            return null;
        }
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		// Only the context is cleared. The cached dbconfigs list and the registered service stay
		// as they are.
		EnterpriseListingActivator.context = null;
	}

}
