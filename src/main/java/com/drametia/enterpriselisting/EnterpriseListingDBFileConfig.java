/*
 * One listing database entry read from listingDBs.xml: its display name, its type, and the key
 * that the services use as the database code.
 */
package com.drametia.enterpriselisting;

/**
 * @description 清单库文件配置对象
 *
 */
public class EnterpriseListingDBFileConfig {
	/**
	 * @description 清单库文件名称
	 */
	private String dbName;
	/**
	 * @description 数据库类型
	 */
	private String type;
	/**
	 * @description 库唯一编号
	 */
	private String dbKey;

	public String getDBName() {
		return dbName;
	}

	public String getType() {
		return type;
	}

	public String getDBKey() {
		return dbKey;
	}
}
