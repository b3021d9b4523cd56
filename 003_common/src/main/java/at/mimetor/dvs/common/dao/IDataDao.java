package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Data;

import org.springframework.transaction.annotation.Transactional;

/**
 * Transactional Data DAO contract with only the inherited IBaseDao operations.
 */
@Transactional
public interface IDataDao extends IBaseDao<Data> {
}
