package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.SystemParameter;

import org.springframework.transaction.annotation.Transactional;

/**
 * Transactional SystemParameter DAO contract that adds a lookup of one parameter by its key.
 */
@Transactional
public interface ISystemParameterDao extends IBaseDao<SystemParameter> {

	/**
	 * Return SystemParameter with key
	 */
	SystemParameter findByKey(final String key);
}
