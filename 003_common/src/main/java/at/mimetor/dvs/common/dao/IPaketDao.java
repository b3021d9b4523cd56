package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Paket;

import org.springframework.transaction.annotation.Transactional;

/**
 * Transactional Paket DAO contract with only the inherited IBaseDao operations.
 */
@Transactional
public interface IPaketDao extends IBaseDao<Paket> {

}
