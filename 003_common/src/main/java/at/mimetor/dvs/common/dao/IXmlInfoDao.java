package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.XmlInfo;

import org.springframework.transaction.annotation.Transactional;

/**
 * Transactional XmlInfo DAO contract with only the inherited IBaseDao operations.
 */
@Transactional
public interface IXmlInfoDao extends IBaseDao<XmlInfo> {

}
