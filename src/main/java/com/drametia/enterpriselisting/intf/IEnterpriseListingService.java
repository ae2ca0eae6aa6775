/*
 * Declares the query contract for enterprise listing databases, and each query call names its
 * database by a dbEntityId. One method gives the listing-structure access ID for a project. Others
 * return a project's chapters, or run list, quick, all-field and single-field lookups from a
 * condition string into a paged response, where a null requestPage returns every row.
 * queryLocation finds an entry by its key code rather than its row ID and returns -1 when nothing
 * matches. Four getters fetch one enterprise's quotas, contents, materials or adjustments by
 * entCode, and getEntListingDataModel fills the model it is given and returns that same instance.
 */
package com.drametia.enterpriselisting.intf;

import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseAdjustDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseContentDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseListingDataModel;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseQuotaDataModel;
import com.drametia.atom.transfer.listing.model.Chapter;
import com.drametia.atom.transfer.listing.model.MaterialDataModel;
import com.drametia.hyplat.model.IRequestPage;
import com.drametia.hyplat.model.IResponseDataNPage;

import java.util.List;

/**
 * @Description : 企业清单查询预留的业务接口
 */
public interface IEnterpriseListingService {
	
	/**
	 * Unchecked exception with no fields or constructors of its own, declared for this service.
	 */
	@SuppressWarnings("serial")
	public static class EnterpriseListingServiceException extends RuntimeException {}
	
	/**
	 * 获取清单结构数据库的访问ID，及StatementConfigParser配置节点路径
	 * @param projectId - 项目号
	 * @return 清单结构访问ID
	 */
	public String getListingDBAccessID(String projectId);
	
	/**
	 * 查询章节集合
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param projectId - 项目，ID的首段标识
	 * @return 章节集合
	 */
	public List<Chapter> queryChapters(String dbEntityId, String projectId);
	
	/**
	 * 查询列表
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param condition - 查询条件的封装
	 * @param requestPage - 分页信息（为null不分页，返回全部数据）
	 * @return 查询结果
	 */
	public IResponseDataNPage queryList(String dbEntityId, String condition, IRequestPage requestPage);
	
	/**
	 * 快速查询功能
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param condition - 查询条件的封装
	 * @param requestPage - 分页信息（为null不分页，返回全部数据）
	 * @return 查询结果
	 */
	public IResponseDataNPage quickQuery(String dbEntityId, String condition, IRequestPage requestPage);
	
	/**
	 * 全字段定位查询
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param condition - 查询条件的封装
	 * @param fieldPageSize - 每字段页大小
	 * @param requestPage - 分页信息（为null不分页，返回全部数据）
	 * @return 查询结果
	 */
	public IResponseDataNPage queryByAllField(String dbEntityId, String condition, int fieldPageSize, IRequestPage requestPage);
	
	/**
	 * 单字段定位查询
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param condition - 查询条件的封装
	 * @param column - 需要查询的字段名
	 * @param fieldPageSize - 每字段页大小
	 * @param requestPage - 分页信息（为null不分页，返回全部数据）
	 * @return 查询结果
	 */
	public IResponseDataNPage queryBySingleField(String dbEntityId, String condition, String column, int fieldPageSize, IRequestPage requestPage);
	
	/**
	 * 查询指定列表条目的位置信息
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param keyCode - 指定的条目键值并非rowId
	 * @param projectId - 项目号
	 * @return -1 表示未查询到
	 */
	public int queryLocation(String dbEntityId, String keyCode, String projectId);
	
	/**
	 * 查询指定企业双单位的所有定额条目
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param entCode - 企业号
	 * @return 该企业的定额集合
	 */
	public List<EnterpriseQuotaDataModel> getQuotas(String dbEntityId, String entCode);
	
	/**
	 * 查询指定企业双单位的清单合同集合
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param entCode - 企业号
	 * @return 该企业的清单合同集合
	 */
	public List<EnterpriseContentDataModel> getContents(String dbEntityId, String entCode);
	
	/**
	 * 查询指定企业双单位的清单材料集合
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param entCode - 企业号
	 * @return 该企业的清单材料集合
	 */
	public List<MaterialDataModel> getMaterials(String dbEntityId, String entCode);
	
	/**
	 * 查询指定企业双单位的调整清单集合
	 * @param dbEntityId - 数据库实体ID，标识一类清单库
	 * @param entCode - 企业号
	 * @return 该企业的调整清单集合
	 */
	public List<EnterpriseAdjustDataModel> getAdjusts(String dbEntityId, String entCode);
	
	/**
	 * 获得双单位的数据
	 * @param projectId - 项目号
	 * @param entnpModel - 双单位模型的实例对象
	 * @return <b>entnpModel</b> - 双单位模型的实例对象（封装了双单位基本信息后并返回该对象）
	 */
	public EnterpriseListingDataModel getEntListingDataModel(String projectId, EnterpriseListingDataModel entnpModel);
	
}
