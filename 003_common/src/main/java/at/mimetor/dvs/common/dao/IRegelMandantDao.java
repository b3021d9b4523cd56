package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.RegelMandant;

import org.springframework.transaction.annotation.Transactional;

/**
 * Transactional RegelMandant DAO contract that adds one lookup of a single RegelMandant by rule
 * key, mandant, project and list.
 */
@Transactional
public interface IRegelMandantDao extends IBaseDao<RegelMandant> {

	RegelMandant selectValueByRegelMandantProjectList(String parRegelKey, String parMandantId, String parProj, String parList);

}
